/*
 * Holds three text values, User, ACH and Accounts, with plain accessors. The capitalised field
 * names are also used as the toString labels.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Module {

    private String User;

    private String ACH;

    private String Accounts;

    public String getUser ()
    {
        return User;
    }

    public void setUser (String User)
    {
        this.User = User;
    }

    public String getACH ()
    {
        return ACH;
    }

    public void setACH (String ACH)
    {
        this.ACH = ACH;
    }

    public String getAccounts ()
    {
        return Accounts;
    }

    public void setAccounts (String Accounts)
    {
        this.Accounts = Accounts;
    }

    /**
     * Concatenates the three fields, so unset ones print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [User = "+User+", ACH = "+ACH+", Accounts = "+Accounts+"]";
    }
}
