/*
 * Groups the settings for fund transfers. Four of them are plain text values: remarksLength,
 * isThirdPartyTransferAvailableToSubuser, maxDaysAllowedForFutureTransfers and checkerMaker. The
 * fifth is a nested LoanPayType object. Setters store their arguments without conversion, so a
 * numeric-looking value such as maxDaysAllowedForFutureTransfers stays a String. The nested object
 * is shared by reference with whoever set it.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class FundTransfer {
    private String remarksLength;

    private String isThirdPartyTransferAvailableToSubuser;

    private String maxDaysAllowedForFutureTransfers;

    /**
     * Declared as a plain String, not as the CheckerMaker class from this package, so it holds a
     * single text value.
     */
    private String checkerMaker;

    /**
     * Holds the object passed to the setter itself, not a copy, so later changes made through that
     * reference show up here.
     */
    private LoanPayType loanPayType;


    public String getRemarksLength ()
    {
        return remarksLength;
    }

    public void setRemarksLength (String remarksLength)
    {
        this.remarksLength = remarksLength;
    }

    public String getIsThirdPartyTransferAvailableToSubuser ()
    {
        return isThirdPartyTransferAvailableToSubuser;
    }

    public void setIsThirdPartyTransferAvailableToSubuser (String isThirdPartyTransferAvailableToSubuser)
    {
        this.isThirdPartyTransferAvailableToSubuser = isThirdPartyTransferAvailableToSubuser;
    }

    public String getMaxDaysAllowedForFutureTransfers ()
    {
        return maxDaysAllowedForFutureTransfers;
    }

    public void setMaxDaysAllowedForFutureTransfers (String maxDaysAllowedForFutureTransfers)
    {
        this.maxDaysAllowedForFutureTransfers = maxDaysAllowedForFutureTransfers;
    }

    public String getCheckerMaker ()
    {
        return checkerMaker;
    }

    public void setCheckerMaker (String checkerMaker)
    {
        this.checkerMaker = checkerMaker;
    }

    public LoanPayType getLoanPayType()
    {
        return loanPayType;
    }

    public void setLoanPayType (LoanPayType loanPayType)
    {
        this.loanPayType = loanPayType;
    }

    /**
     * Embeds loanPayType through its own toString, giving a nested ClassPojo [...] block, or null
     * when no LoanPayType was set.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [remarksLength = "+remarksLength+", isThirdPartyTransferAvailableToSubuser = "+isThirdPartyTransferAvailableToSubuser+", maxDaysAllowedForFutureTransfers = "+maxDaysAllowedForFutureTransfers+", checkerMaker = "+checkerMaker+", loanPayType = "+loanPayType+"]";
    }
}
