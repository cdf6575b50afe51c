/*
 * Reuses CustomerInquiry.DefaultAddress unchanged, under this package's name.
 */
package com.ixbebex.arya3.serverobjects.customerinquirycifresponse;

public class DefaultAddress extends com.ixbebex.arya3.serverobjects.CustomerInquiry.DefaultAddress {
}
