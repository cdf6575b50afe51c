/*
 * Holds three text values, one each for wire, fund and ACH transfers, using plain accessors. It
 * has the same fields, accessors and toString output as CustomerCounts, so the dumps of the two
 * cannot be told apart.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class CheckerMaker {
    /**
     * Even when the content looks numeric or flag-like, it is kept as text, and no conversion
     * happens here.
     */
    private String wireTransfer;

    private String fundTransfer;

    private String achTransfer;

    public String getWireTransfer ()
    {
        return wireTransfer;
    }

    public void setWireTransfer (String wireTransfer)
    {
        this.wireTransfer = wireTransfer;
    }

    public String getFundTransfer ()
    {
        return fundTransfer;
    }

    public void setFundTransfer (String fundTransfer)
    {
        this.fundTransfer = fundTransfer;
    }

    public String getAchTransfer ()
    {
        return achTransfer;
    }

    public void setAchTransfer (String achTransfer)
    {
        this.achTransfer = achTransfer;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [wireTransfer = "+wireTransfer+", fundTransfer = "+fundTransfer+", achTransfer = "+achTransfer+"]";
    }
}
