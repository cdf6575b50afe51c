/*
 * Wraps a single PagewiseConfig reference, stored as given and null until set. toString embeds
 * that object's own toString.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class SystemConfiguration {
    private PagewiseConfig pagewiseConfig;

    public PagewiseConfig getPagewiseConfig ()
    {
        return pagewiseConfig;
    }

    public void setPagewiseConfig (PagewiseConfig pagewiseConfig)
    {
        this.pagewiseConfig = pagewiseConfig;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [pagewiseConfig = "+pagewiseConfig+"]";
    }
}
