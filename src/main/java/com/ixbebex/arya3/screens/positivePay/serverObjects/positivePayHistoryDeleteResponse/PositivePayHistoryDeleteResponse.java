/*
 * Reuses SuccessResponse unchanged, under its own name for the history-delete reply.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayHistoryDeleteResponse;

import com.ixbebex.arya3.serverobjects.commonsuccess.SuccessResponse;

public class PositivePayHistoryDeleteResponse extends SuccessResponse {
}
