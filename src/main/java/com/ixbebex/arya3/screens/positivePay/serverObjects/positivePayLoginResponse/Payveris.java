/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Payveris {
}
