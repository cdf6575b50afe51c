/*
 * Holds three String fields whose names start with a capital letter, each set and read through a
 * getter and setter with no checks.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class Accounts {

	private String Overview;

	private String Statements;

	private String DetailsHistory;

	/**
	 * By JavaBeans naming the property read here is overview in lower case, even though the field
	 * is Overview.
	 */
	public String getOverview() {
		return Overview;
	}

	public void setOverview(String overview) {
		Overview = overview;
	}

	public String getStatements() {
		return Statements;
	}

	public void setStatements(String statements) {
		Statements = statements;
	}

	public String getDetailsHistory() {
		return DetailsHistory;
	}

	public void setDetailsHistory(String detailsHistory) {
		DetailsHistory = detailsHistory;
	}

	@Override
	public String toString() {
		return "ClassPojo [Overview = " + Overview + ", Statements = " + Statements + ", DetailsHistory = "
				+ DetailsHistory + "]";
	}
}
