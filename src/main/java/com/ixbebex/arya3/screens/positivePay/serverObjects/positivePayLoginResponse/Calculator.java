/*
 * Stores three text values (loan, savings and bond) with one getter and setter each and no other
 * logic. A value is null until it is set, and it keeps whatever text was last passed in.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Calculator {
    private String loan;

    private String savings;

    private String bond;

    public String getLoan ()
    {
        return loan;
    }

    public void setLoan (String loan)
    {
        this.loan = loan;
    }

    public String getSavings ()
    {
        return savings;
    }

    public void setSavings (String savings)
    {
        this.savings = savings;
    }

    public String getBond ()
    {
        return bond;
    }

    public void setBond (String bond)
    {
        this.bond = bond;
    }

    /**
     * Prints the lower-case field names as labels, so the dump reads "loan = …" rather than the
     * capitalised form used by Calculators.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [loan = "+loan+", savings = "+savings+", bond = "+bond+"]";
    }
}
