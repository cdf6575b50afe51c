/*
 * Keeps six string arrays, one per access category named by its field, each with a getter and
 * setter that pass the array reference through unchanged. Nothing here copies, deduplicates or
 * handles null. An array read back is the same object that was stored, and a never-set list reads
 * as null rather than as an empty array.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Access
{
    private String[] accountsAccess;

    private String[] accountsEStatementsAccess;

    private String[] accountsWireAccess;

    private String[] accountsACHAccess;

    private String[] accountsPositivePayAccess;

    private String[] accountsTransferAccess;

    public String[] getAccountsAccess ()
    {
        return accountsAccess;
    }

    /**
     * Shares the caller's array, so editing it afterwards changes what every later getter call
     * returns.
     */
    public void setAccountsAccess (String[] accountsAccess)
    {
        this.accountsAccess = accountsAccess;
    }

    public String[] getAccountsEStatementsAccess ()
    {
        return accountsEStatementsAccess;
    }

    public void setAccountsEStatementsAccess (String[] accountsEStatementsAccess)
    {
        this.accountsEStatementsAccess = accountsEStatementsAccess;
    }

    public String[] getAccountsWireAccess ()
    {
        return accountsWireAccess;
    }

    public void setAccountsWireAccess (String[] accountsWireAccess)
    {
        this.accountsWireAccess = accountsWireAccess;
    }

    public String[] getAccountsACHAccess ()
    {
        return accountsACHAccess;
    }

    public void setAccountsACHAccess (String[] accountsACHAccess)
    {
        this.accountsACHAccess = accountsACHAccess;
    }

    public String[] getAccountsPositivePayAccess ()
    {
        return accountsPositivePayAccess;
    }

    public void setAccountsPositivePayAccess (String[] accountsPositivePayAccess)
    {
        this.accountsPositivePayAccess = accountsPositivePayAccess;
    }

    public String[] getAccountsTransferAccess ()
    {
        return accountsTransferAccess;
    }

    public void setAccountsTransferAccess (String[] accountsTransferAccess)
    {
        this.accountsTransferAccess = accountsTransferAccess;
    }

    /**
     * Each array prints as its default identity text, so this string shows no account entries.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [accountsAccess = "+accountsAccess+", accountsEStatementsAccess = "+accountsEStatementsAccess+", accountsWireAccess = "+accountsWireAccess+", accountsACHAccess = "+accountsACHAccess+", accountsPositivePayAccess = "+accountsPositivePayAccess+", accountsTransferAccess = "+accountsTransferAccess+"]";
    }
}
