/*
 * Holds fund-transfer settings as plain mutable fields, each read and written through a matching
 * getter and setter with no checks or conversion. Loan payment options sit in a nested LoanPayType
 * object reached through the loanPayType field. Nothing is computed, so every value comes back
 * exactly as stored. Unset object and string fields read as null and unset booleans as false.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class FundTransfer
{
	/**
	 * Null until setLoanPayType is called, so code reading flags through getLoanPayType must
	 * handle null first.
	 */
	private LoanPayType loanPayType;

	/**
	 * All four are kept as text, so any numeric or yes/no meaning must be parsed by the caller;
	 * each is null until set.
	 */
	private String checkerMaker, isThirdPartyTransferAvailableToSubuser, remarksLength, maxDaysAllowedForFutureTransfers;

	/**
	 * Primitive flags start as false, so an unset flag cannot be told apart from one set to false.
	 */
	private boolean isFutureDateTransferAvailable, isRecurringTransferAvailable, isInfoMessageAvailable;

	public LoanPayType getLoanPayType()
	{
		return this.loanPayType;
	}

	public void setLoanPayType(LoanPayType loanPayType)
	{
		this.loanPayType = loanPayType;
	}

	public String getCheckerMaker()
	{
		return this.checkerMaker;
	}

	public void setCheckerMaker(String checkerMaker)
	{
		this.checkerMaker = checkerMaker;
	}

	public String getIsThirdPartyTransferAvailableToSubuser()
	{
		return this.isThirdPartyTransferAvailableToSubuser;
	}

	public void setIsThirdPartyTransferAvailableToSubuser(String isThirdPartyTransferAvailableToSubuser)
	{
		this.isThirdPartyTransferAvailableToSubuser = isThirdPartyTransferAvailableToSubuser;
	}

	/**
	 * Bean naming exposes this pair as the property futureDateTransferAvailable, while the string
	 * accessors above expose isThirdPartyTransferAvailableToSubuser with the prefix kept.
	 */
	public boolean isFutureDateTransferAvailable()
	{
		return this.isFutureDateTransferAvailable;
	}

	public void setFutureDateTransferAvailable(boolean isFutureDateTransferAvailable)
	{
		this.isFutureDateTransferAvailable = isFutureDateTransferAvailable;
	}

	public boolean isRecurringTransferAvailable()
	{
		return this.isRecurringTransferAvailable;
	}

	public void setRecurringTransferAvailable(boolean isRecurringTransferAvailable)
	{
		this.isRecurringTransferAvailable = isRecurringTransferAvailable;
	}

	public boolean isInfoMessageAvailable()
	{
		return this.isInfoMessageAvailable;
	}

	public void setInfoMessageAvailable(boolean isInfoMessageAvailable)
	{
		this.isInfoMessageAvailable = isInfoMessageAvailable;
	}

	public String getRemarksLength()
	{
		return this.remarksLength;
	}

	public void setRemarksLength(String remarksLength)
	{
		this.remarksLength = remarksLength;
	}

	public String getMaxDaysAllowedForFutureTransfers()
	{
		return this.maxDaysAllowedForFutureTransfers;
	}

	public void setMaxDaysAllowedForFutureTransfers(String maxDaysAllowedForFutureTransfers)
	{
		this.maxDaysAllowedForFutureTransfers = maxDaysAllowedForFutureTransfers;
	}

	/**
	 * Builds one line by string concatenation; a null loanPayType prints as null rather than
	 * throwing, and a set one contributes its own toString text.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [loanPayType = " + this.loanPayType + ", checkerMaker = " + this.checkerMaker + ", isThirdPartyTransferAvailableToSubuser = " + this.isThirdPartyTransferAvailableToSubuser + ", remarksLength = " + this.remarksLength + ", maxDaysAllowedForFutureTransfers = " + this.maxDaysAllowedForFutureTransfers + "]";
	}
}
