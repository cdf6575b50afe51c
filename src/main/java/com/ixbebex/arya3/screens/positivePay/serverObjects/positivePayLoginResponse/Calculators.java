/*
 * Stores the same three values as Calculator (Savings, Loan and Bond) but with capitalised field
 * names and a different order. The getter and setter names are identical across the two classes,
 * yet their toString labels differ in case.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Calculators {
    private String Savings;

    private String Loan;

    private String Bond;

    public String getSavings ()
    {
        return Savings;
    }

    public void setSavings (String Savings)
    {
        this.Savings = Savings;
    }

    public String getLoan ()
    {
        return Loan;
    }

    public void setLoan (String Loan)
    {
        this.Loan = Loan;
    }

    public String getBond ()
    {
        return Bond;
    }

    public void setBond (String Bond)
    {
        this.Bond = Bond;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Savings = "+Savings+", Loan = "+Loan+", Bond = "+Bond+"]";
    }
}
