/*
 * Keeps two text values, Deposit and DepositHistory, behind plain accessors that perform no
 * checks. The toString method concatenates them, so unset values appear as null.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class CheckDeposit {
    private String Deposit;

    private String DepositHistory;

    public String getDeposit ()
    {
        return Deposit;
    }

    public void setDeposit (String Deposit)
    {
        this.Deposit = Deposit;
    }

    public String getDepositHistory ()
    {
        return DepositHistory;
    }

    public void setDepositHistory (String DepositHistory)
    {
        this.DepositHistory = DepositHistory;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Deposit = "+Deposit+", DepositHistory = "+DepositHistory+"]";
    }
}
