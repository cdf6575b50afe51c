/*
 * Stores two text values, showAnnualPercYield and showIntrestRate, with plain accessors. They keep
 * these spellings, including Intrest, in the getters, the setters and the toString labels.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Details {
    private String showAnnualPercYield;

    private String showIntrestRate;

    public String getShowAnnualPercYield ()
    {
        return showAnnualPercYield;
    }

    public void setShowAnnualPercYield (String showAnnualPercYield)
    {
        this.showAnnualPercYield = showAnnualPercYield;
    }

    public String getShowIntrestRate ()
    {
        return showIntrestRate;
    }

    public void setShowIntrestRate (String showIntrestRate)
    {
        this.showIntrestRate = showIntrestRate;
    }

    /**
     * Concatenates both fields, so unset values print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [showAnnualPercYield = "+showAnnualPercYield+", showIntrestRate = "+showIntrestRate+"]";
    }
}
