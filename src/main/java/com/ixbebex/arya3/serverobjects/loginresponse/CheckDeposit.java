/*
 * Holds two primitive boolean flags with get-prefixed accessors. Unset flags read as false, and
 * toString prints both as true or false.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class CheckDeposit {

	private boolean DepositCheck;

	private boolean DepositHistory;

	public boolean getDepositCheck() {
		return DepositCheck;
	}

	public void setDepositCheck(boolean depositCheck) {
		DepositCheck = depositCheck;
	}

	public boolean getDepositHistory() {
		return DepositHistory;
	}

	public void setDepositHistory(boolean depositHistory) {
		DepositHistory = depositHistory;
	}

	@Override
	public String toString() {
		return "ClassPojo [DepositCheck = " + DepositCheck + ", DepositHistory = " + DepositHistory + "]";
	}
}
