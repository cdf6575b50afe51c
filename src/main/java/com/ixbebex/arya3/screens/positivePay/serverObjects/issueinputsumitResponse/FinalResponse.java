/*
 * An empty class, distinct from the file-import FinalResponse only by its package.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.issueinputsumitResponse;

public class FinalResponse {
}
