/*
 * Holds five boxed Boolean flags, each stored and returned through a one-line getter and setter,
 * with no checks or links between them.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class BusinessServicesWireTransfer {

	
	/**
	 * Each flag is null until set. Boolean.TRUE.equals(getListBeneficiary()) reads that null as
	 * false, while a plain if on the getter throws NullPointerException.
	 */
	private Boolean ListBeneficiary;
	private Boolean WireTransferRequest;
	private Boolean WireTransferInstruction;
	private Boolean WireTransferHistory;
	private Boolean WireTransferAuthorization;
	
	public Boolean getListBeneficiary() { return ListBeneficiary; }
	public void setListBeneficiary(Boolean value) { this.ListBeneficiary = value; }
	
	public Boolean getWireTransferRequest() { return WireTransferRequest; }
	public void setWireTransferRequest(Boolean value) { this.WireTransferRequest = value; }
	
	public Boolean getWireTransferInstruction() { return WireTransferInstruction; }
	public void setWireTransferInstruction(Boolean value) { this.WireTransferInstruction = value; }
	
	public Boolean getWireTransferHistory() { return WireTransferHistory; }
	public void setWireTransferHistory(Boolean value) { this.WireTransferHistory = value; }
	
	public Boolean getWireTransferAuthorization() { return WireTransferAuthorization; }
	public void setWireTransferAuthorization(Boolean value) { this.WireTransferAuthorization = value; }
	
}
