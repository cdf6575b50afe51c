/*
 * Reuses exportresponse.ResponseData unchanged, under the statement-file package.
 */
package com.ixbebex.arya3.serverobjects.statementfilereponse;

public class ResponseData extends com.ixbebex.arya3.serverobjects.exportresponse.ResponseData {
}
