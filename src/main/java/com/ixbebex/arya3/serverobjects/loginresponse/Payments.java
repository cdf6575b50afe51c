/*
 * Carries six on/off switches for payment features, each a primitive boolean that reads false
 * until set, with a toString that prints all six under the label ClassPojo.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class Payments {

	/**
	 * Field names start with a capital letter and the accessors use get rather than is. Bean
	 * introspection therefore names the property fundsTransfer, while anything that reads fields
	 * directly sees FundsTransfer.
	 */
	private boolean FundsTransfer;

	private boolean BillPay;

	private boolean PayOtherPeople;

	private boolean PendingTransfer;

	private boolean ThirdPartyTransfer;

	private boolean TransferMoneyAtOtherFI;

	public boolean getFundsTransfer() {
		return FundsTransfer;
	}

	public void setFundsTransfer(boolean FundsTransfer) {
		this.FundsTransfer = FundsTransfer;
	}

	public boolean getBillPay() {
		return BillPay;
	}

	public void setBillPay(boolean BillPay) {
		this.BillPay = BillPay;
	}

	public boolean getPayOtherPeople() {
		return PayOtherPeople;
	}

	public void setPayOtherPeople(boolean PayOtherPeople) {
		this.PayOtherPeople = PayOtherPeople;
	}

	public boolean getPendingTransfer() {
		return PendingTransfer;
	}

	public void setPendingTransfer(boolean pendingTransfer) {
		this.PendingTransfer = pendingTransfer;
	}

	public boolean getThirdPartyTransfer() {
		return ThirdPartyTransfer;
	}

	public void setThirdPartyTransfer(boolean ThirdPartyTransfer) {
		this.ThirdPartyTransfer = ThirdPartyTransfer;
	}

	public boolean getTransferMoneyAtOtherFI() {
		return TransferMoneyAtOtherFI;
	}

	public void setTransferMoneyAtOtherFI(boolean TransferMoneyAtOtherFI) {
		this.TransferMoneyAtOtherFI = TransferMoneyAtOtherFI;
	}

	@Override
	public String toString() {
		return "ClassPojo [FundsTransfer = " + FundsTransfer + ", BillPay = " + BillPay + ", PayOtherPeople = "
				+ PayOtherPeople + ", PendingTransfer = " + PendingTransfer + ", ThirdPartyTransfer = "
				+ ThirdPartyTransfer + ", TransferMoneyAtOtherFI = " + TransferMoneyAtOtherFI + "]";
	}
}
