/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class CustomerPositivePayTransactions {
}
