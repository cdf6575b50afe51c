/*
 * Stores seven text values: principal, interest, lateCharge, escrow, loanPayoff, regular and
 * curtailment. Each has a plain getter and setter. FundTransfer holds an instance of this class
 * and nests its toString output.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

//For Getting Loan Pay type details
public class LoanPayType {

    private String principal;

    private String interest;

    private String lateCharge;

    private String escrow;

    private String loanPayoff;

    private String regular;

    private String curtailment;

    public String getPrincipal ()
    {
        return principal;
    }

    public void setPrincipal (String principal)
    {
        this.principal = principal;
    }

    public String getInterest ()
    {
        return interest;
    }

    public void setInterest (String interest)
    {
        this.interest = interest;
    }

    public String getLateCharge ()
    {
        return lateCharge;
    }

    public void setLateCharge (String lateCharge)
    {
        this.lateCharge = lateCharge;
    }

    public String getEscrow ()
    {
        return escrow;
    }

    public void setEscrow (String escrow)
    {
        this.escrow = escrow;
    }

    public String getLoanPayoff ()
    {
        return loanPayoff;
    }

    public void setLoanPayoff (String loanPayoff)
    {
        this.loanPayoff = loanPayoff;
    }

    public String getRegular ()
    {
        return regular;
    }

    public void setRegular (String regular)
    {
        this.regular = regular;
    }

    public String getCurtailment ()
    {
        return curtailment;
    }

    public void setCurtailment (String curtailment)
    {
        this.curtailment = curtailment;
    }

    /**
     * The output appears inside FundTransfer's dump when a LoanPayType is set. It lists all seven
     * fields in declaration order, and unset fields show as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [principal = "+principal+", interest = "+interest+", lateCharge = "+lateCharge+", escrow = "+escrow+", loanPayoff = "+loanPayoff+", regular = "+regular+", curtailment = "+curtailment+"]";
    }

}
