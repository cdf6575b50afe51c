/*
 * Holds three int settings, one each for warning, success and error messages, and each defaults to
 * 0 when never set.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class NotyTickerTime {
	/**
	 * These are primitive ints, so an unset value cannot be told apart from an explicit 0.
	 */
	private int warningMsg;

    private int successMsg;

    private int errorMsg;

	public int getWarningMsg() {
		return warningMsg;
	}

	public void setWarningMsg(int warningMsg) {
		this.warningMsg = warningMsg;
	}

	public int getSuccessMsg() {
		return successMsg;
	}

	public void setSuccessMsg(int successMsg) {
		this.successMsg = successMsg;
	}

	public int getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(int errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
    public String toString() {
        return "ClassPojo [warningMsg = " + warningMsg + ", successMsg = " + successMsg + ", errorMsg = " + errorMsg + "]";
    }
}
