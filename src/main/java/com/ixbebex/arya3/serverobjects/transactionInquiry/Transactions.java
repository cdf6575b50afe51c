/*
 * Groups an array of TransactionsData rows with a date string. The setter stores the given array
 * itself, so later changes to that array show through the getter.
 */
package com.ixbebex.arya3.serverobjects.transactionInquiry;

public class Transactions {
	private TransactionsData[] transactionsData;
	
	private String date;

	public TransactionsData[] getTransactionsData ()
	{
		return transactionsData;
	}

	public void setTransactionsData (TransactionsData[] transactionsData)
	{
		this.transactionsData = transactionsData;
	}

	public String getDate ()
	{
		return date;
	}

	public void setDate (String date)
	{
		this.date = date;
	}

	
}
