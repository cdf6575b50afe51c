/*
 * Reuses CustomerInquiry.CellPhoneNumberData unchanged, under this package's name.
 */
package com.ixbebex.arya3.serverobjects.customerinquirycifresponse;

public class CellPhoneNumberData extends com.ixbebex.arya3.serverobjects.CustomerInquiry.CellPhoneNumberData {
}
