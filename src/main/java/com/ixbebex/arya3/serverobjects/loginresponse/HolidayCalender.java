/*
 * Holds three string arrays, one per transfer kind (funds, wire, ACH), each set and returned
 * through a plain getter and setter.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class HolidayCalender
{
	/**
	 * Arrays are stored and returned by reference, so changes the caller makes to an array show
	 * here; each is null until set.
	 */
	private String[] fundsTransfer, wireTransfer, achTransfer;

	public String[] getFundsTransfer()
	{
		return this.fundsTransfer;
	}

	public void setFundsTransfer(String[] fundsTransfer)
	{
		this.fundsTransfer = fundsTransfer;
	}

	public String[] getWireTransfer()
	{
		return this.wireTransfer;
	}

	public void setWireTransfer(String[] wireTransfer)
	{
		this.wireTransfer = wireTransfer;
	}
	public String[] getAchTransfer()
	{
		return this.achTransfer;
	}

	public void setAchTransfer(String[] achTransfer)
	{
		this.achTransfer = achTransfer;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [fundsTransfer = " + this.fundsTransfer + ", wireTransfer = " + this.wireTransfer + ", achTransfer = " + this.achTransfer + "]";
	}
}
