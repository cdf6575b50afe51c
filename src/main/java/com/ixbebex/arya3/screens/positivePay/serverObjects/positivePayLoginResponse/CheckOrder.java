/*
 * Carries four text values, one for each kind of account (checkings, loan, savings and CD), behind
 * plain getters and setters. Nothing converts them to booleans, so any text (or null) passes
 * through as given. EStatementsEnrollment has exactly the same four fields and accessors.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class CheckOrder {
    /**
     * Stored as String, not boolean, so comparing it with an expected value is done as text by
     * whatever reads it, and null is possible.
     */
    private String showCheckingsAcc;

    private String showLoanAcc;

    private String showSavingsAcc;

    private String showCDAcc;

    public String getShowCheckingsAcc ()
    {
        return showCheckingsAcc;
    }

    public void setShowCheckingsAcc (String showCheckingsAcc)
    {
        this.showCheckingsAcc = showCheckingsAcc;
    }

    public String getShowLoanAcc ()
    {
        return showLoanAcc;
    }

    public void setShowLoanAcc (String showLoanAcc)
    {
        this.showLoanAcc = showLoanAcc;
    }

    public String getShowSavingsAcc ()
    {
        return showSavingsAcc;
    }

    public void setShowSavingsAcc (String showSavingsAcc)
    {
        this.showSavingsAcc = showSavingsAcc;
    }

    public String getShowCDAcc ()
    {
        return showCDAcc;
    }

    public void setShowCDAcc (String showCDAcc)
    {
        this.showCDAcc = showCDAcc;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [showCheckingsAcc = "+showCheckingsAcc+", showLoanAcc = "+showLoanAcc+", showSavingsAcc = "+showSavingsAcc+", showCDAcc = "+showCDAcc+"]";
    }
}
