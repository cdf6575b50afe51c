/*
 * Adds nothing to ExportResponse and only gives that type a positive-pay name.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.exportResponse;

import com.ixbebex.arya3.serverobjects.exportresponse.ExportResponse;

public class PositivePayHistoryExportResponse extends ExportResponse {
}
