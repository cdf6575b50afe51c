/*
 * Carries three array-valued fields: account access entries, plain strings, and transfer access
 * entries. Each is set and read through its own getter and setter, with no checks.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class Access {

	private AccountsAccess[] accountsAccess;

	private String[] accountsEStatementsAccess;

	private AccountsTransferAccess[] accountsTransferAccess;

	public AccountsAccess[] getAccountsAccess() {
		return accountsAccess;
	}

	/**
	 * The setter stores the given array reference as-is, and the getter returns that same
	 * reference. Changes a caller makes to the array therefore show up here, and null is accepted
	 * and kept.
	 */
	public void setAccountsAccess(AccountsAccess[] accountsAccess) {
		this.accountsAccess = accountsAccess;
	}

	public String[] getAccountsEStatementsAccess() {
		return accountsEStatementsAccess;
	}

	public void setAccountsEStatementsAccess(String[] accountsEStatementsAccess) {
		this.accountsEStatementsAccess = accountsEStatementsAccess;
	}

	public AccountsTransferAccess[] getAccountsTransferAccess() {
		return accountsTransferAccess;
	}

	public void setAccountsTransferAccess(AccountsTransferAccess[] accountsTransferAccess) {
		this.accountsTransferAccess = accountsTransferAccess;
	}

	@Override
	public String toString() {
		return "ClassPojo [accountsAccess = " + accountsAccess + ", accountsEStatementsAccess = "
				+ accountsEStatementsAccess + ", accountsTransferAccess = " + accountsTransferAccess + "]";
	}
}
