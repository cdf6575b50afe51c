/*
 * Holds five wire-transfer feature switches as Boolean wrappers, so each one is true, false, or
 * null when never set; there is no logic beyond storing and returning them.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class PaymentsWireTransfer {

	/**
	 * Field names are capitalized, and the accessors take lowercase parameters. Unboxing a null
	 * getter result, as in if (w.getListBeneficiary()), throws NullPointerException.
	 */
	private Boolean ListBeneficiary, WireTransferRequest, WireTransferInstruction, WireTransferHistory,
			WireTransferAuthorization;

	public Boolean getListBeneficiary() {
		return ListBeneficiary;
	}

	public void setListBeneficiary(Boolean listBeneficiary) {
		this.ListBeneficiary = listBeneficiary;
	}

	public Boolean getWireTransferRequest() {
		return WireTransferRequest;
	}

	public void setWireTransferRequest(Boolean wireTransferRequest) {
		this.WireTransferRequest = wireTransferRequest;
	}

	public Boolean getWireTransferInstruction() {
		return WireTransferInstruction;
	}

	public void setWireTransferInstruction(Boolean wireTransferInstruction) {
		this.WireTransferInstruction = wireTransferInstruction;
	}

	public Boolean getWireTransferHistory() {
		return WireTransferHistory;
	}

	public void setWireTransferHistory(Boolean wireTransferHistory) {
		this.WireTransferHistory = wireTransferHistory;
	}

	public Boolean getWireTransferAuthorization() {
		return WireTransferAuthorization;
	}

	public void setWireTransferAuthorization(Boolean wireTransferAuthorization) {
		this.WireTransferAuthorization = wireTransferAuthorization;
	}
}
