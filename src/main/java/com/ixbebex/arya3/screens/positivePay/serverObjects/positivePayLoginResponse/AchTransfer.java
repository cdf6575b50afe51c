/*
 * Holds two text settings for ACH transfers, with getters and setters and no validation. Both
 * start null.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class AchTransfer
{
    /**
     * A day count held as text. Parse it before comparing dates, and expect null when unset or a
     * NumberFormatException from Integer.parseInt on non-numeric text.
     */
    private String maxDaysAllowedForFutureTransfers;

    private String checkerMaker;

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

    @Override
    public String toString()
    {
        return "ClassPojo [maxDaysAllowedForFutureTransfers = "+maxDaysAllowedForFutureTransfers+", checkerMaker = "+checkerMaker+"]";
    }
}
