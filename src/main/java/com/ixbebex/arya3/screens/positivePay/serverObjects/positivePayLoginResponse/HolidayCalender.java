/*
 * Holds three String arrays, one each for funds, wire and ACH transfers. Each setter stores the
 * array reference it receives and each getter returns that same reference. A change made to the
 * array by any holder is therefore visible to all of them.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class HolidayCalender {
    private String[] fundsTransfer;

    private String[] wireTransfer;

    private String[] achTransfer;

    public String[] getFundsTransfer ()
    {
        return fundsTransfer;
    }

    /**
     * Keeps the caller's array rather than a copy, and a null argument is stored as null.
     */
    public void setFundsTransfer (String[] fundsTransfer)
    {
        this.fundsTransfer = fundsTransfer;
    }

    public String[] getWireTransfer ()
    {
        return wireTransfer;
    }

    public void setWireTransfer (String[] wireTransfer)
    {
        this.wireTransfer = wireTransfer;
    }

    public String[] getAchTransfer ()
    {
        return achTransfer;
    }

    public void setAchTransfer (String[] achTransfer)
    {
        this.achTransfer = achTransfer;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [fundsTransfer = "+fundsTransfer+", wireTransfer = "+wireTransfer+", achTransfer = "+achTransfer+"]";
    }
}
