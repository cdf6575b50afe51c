/*
 * Holds seven independent boolean flags for kinds of loan payment, each with a get and set pair;
 * FundTransfer keeps one instance of it.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class LoanPayType
{
	/**
	 * All start as false and no rule links them, so any combination, including all or none, can be
	 * set.
	 */
	private boolean escrow, principal, lateCharge, regular, interest, loanPayoff, curtailment;

	public boolean getEscrow()
	{
		return this.escrow;
	}

	public void setEscrow(boolean escrow)
	{
		this.escrow = escrow;
	}

	public boolean getPrincipal()
	{
		return this.principal;
	}

	public void setPrincipal(boolean principal)
	{
		this.principal = principal;
	}

	public boolean getLateCharge()
	{
		return this.lateCharge;
	}

	public void setLateCharge(boolean lateCharge)
	{
		this.lateCharge = lateCharge;
	}

	public boolean getRegular()
	{
		return this.regular;
	}

	public void setRegular(boolean regular)
	{
		this.regular = regular;
	}

	public boolean getInterest()
	{
		return this.interest;
	}

	public void setInterest(boolean interest)
	{
		this.interest = interest;
	}

	public boolean getLoanPayoff()
	{
		return this.loanPayoff;
	}

	public void setLoanPayoff(boolean loanPayoff)
	{
		this.loanPayoff = loanPayoff;
	}

	public boolean getCurtailment()
	{
		return this.curtailment;
	}

	public void setCurtailment(boolean curtailment)
	{
		this.curtailment = curtailment;
	}

	/**
	 * Lists all seven flags in declaration order, each printed as true or false, so the output
	 * never contains null.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [escrow = " + this.escrow + ", principal = " + this.principal + ", lateCharge = " + this.lateCharge + ", regular = " + this.regular + ", interest = " + this.interest + ", loanPayoff = " + this.loanPayoff + ", curtailment = " + this.curtailment + "]";
	}
}
