/*
 * Holds four boolean service flags, each with a plain get and set pair and a default of false.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class OtherServices
{
	/**
	 * Bean property names come from the accessors, so these read as alerts, bankMail, orderChecks
	 * and stopPayments, not the capitalised field names.
	 */
	private boolean Alerts, BankMail, OrderChecks, StopPayments;

	public boolean getBankMail()
	{
		return this.BankMail;
	}

	public void setBankMail(boolean BankMail)
	{
		this.BankMail = BankMail;
	}

	public boolean getOrderChecks()
	{
		return this.OrderChecks;
	}

	public void setOrderChecks(boolean OrderChecks)
	{
		this.OrderChecks = OrderChecks;
	}

	public boolean getStopPayments()
	{
		return this.StopPayments;
	}

	public void setStopPayments(boolean StopPayments)
	{
		this.StopPayments = StopPayments;
	}

	public boolean getAlerts()
	{
		return this.Alerts;
	}

	public void setAlerts(boolean Alerts)
	{
		this.Alerts = Alerts;
	}
}
