/*
 * Holds three int values, one each for error, success and warning messages, stored and returned
 * unchanged.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class NotifyTickerTime
{
	/**
	 * Each starts at zero and has no range check, so zero or negative values pass through as
	 * given.
	 */
	private int errorMsg, successMsg, warningMsg;

	public int getErrorMsg()
	{
		return this.errorMsg;
	}

	public void setErrorMsg(int errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public int getSuccessMsg()
	{
		return this.successMsg;
	}

	public void setSuccessMsg(int successMsg)
	{
		this.successMsg = successMsg;
	}

	public int getWarningMsg()
	{
		return this.warningMsg;
	}

	public void setWarningMsg(int warningMsg)
	{
		this.warningMsg = warningMsg;
	}
}
