/*
 * Holds three boxed Boolean flags, each read and written through a getter and setter. Any of them
 * may be null until its setter runs, and unboxing an unset one throws NullPointerException.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class BusinessServices {

	private Boolean BusinessThirdPartyTransfer;
	
	private Boolean BusinessFundsTransfer;
	
	private Boolean BillPay;
	
	public Boolean getBillPay() {
		return BillPay;
	}
	public void setBillPay(Boolean value) {
		this.BillPay = value;
	}

	public Boolean getBusinessThirdPartyTransfer() { return BusinessThirdPartyTransfer; }
	public void setBusinessThirdPartyTransfer(Boolean value) { this.BusinessThirdPartyTransfer = value; }
	
	public Boolean getBusinessFundsTransfer() { return BusinessFundsTransfer; }
	public void setBusinessFundsTransfer(Boolean value) { this.BusinessFundsTransfer = value; }
}
