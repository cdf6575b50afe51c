/*
 * Holds four boolean display flags, each read through an is-prefixed getter and written through a
 * matching setter with no other logic.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class Overview
{
	/**
	 * Each flag starts as false, so a flag that was never set reads the same as one explicitly
	 * turned off.
	 */
	private boolean showBranch, showOpenDate, showNoOfPendingInstallments, showNextLoanEligibleDate;

	public boolean isShowBranch()
	{
		return this.showBranch;
	}

	public void setShowBranch(boolean showBranch)
	{
		this.showBranch = showBranch;
	}

	public boolean isShowOpenDate()
	{
		return this.showOpenDate;
	}

	public void setShowOpenDate(boolean showOpenDate)
	{
		this.showOpenDate = showOpenDate;
	}

	public boolean isShowNoOfPendingInstallments()
	{
		return this.showNoOfPendingInstallments;
	}

	public void setShowNoOfPendingInstallments(boolean showNoOfPendingInstallments)
	{
		this.showNoOfPendingInstallments = showNoOfPendingInstallments;
	}

	public boolean isShowNextLoanEligibleDate()
	{
		return this.showNextLoanEligibleDate;
	}

	public void setShowNextLoanEligibleDate(boolean showNextLoanEligibleDate)
	{
		this.showNextLoanEligibleDate = showNextLoanEligibleDate;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [showBranch = " + this.showBranch + "]";
	}
}
