/*
 * Holds three boxed Boolean flags, each with its own getter and setter and no checks. An unset
 * flag is null, and unboxing it into a boolean throws NullPointerException.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class BusinessServicesPositivePay {

	private Boolean ExceptionReview;
	private Boolean IssueInput;
	private Boolean IssueFileImport;
	
	public Boolean getExceptionReview() { return ExceptionReview; }
	public void setExceptionReview(Boolean value) { this.ExceptionReview = value; }
	
	public Boolean getIssueInput() { return IssueInput; }
	public void setIssueInput(Boolean value) { this.IssueInput = value; }
	
	public Boolean getIssueFileImport() { return IssueFileImport; }
	public void setIssueFileImport(Boolean value) { this.IssueFileImport = value; }
}
