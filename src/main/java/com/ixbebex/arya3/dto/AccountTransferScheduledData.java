/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.ixbebex.arya3.dto;

public class AccountTransferScheduledData {
}
