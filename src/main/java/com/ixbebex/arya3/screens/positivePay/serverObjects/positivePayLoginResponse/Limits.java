/*
 * Groups three nested limit objects of types FundsLimits, WireLimits and AchLimits. They are
 * stored by reference through plain accessors, and each one may be null when it has not been set.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Limits {
    private FundsLimits fundsLimits;

    private WireLimits wireLimits;

    private AchLimits achLimits;

    public FundsLimits getFundsLimits ()
    {
        return fundsLimits;
    }

    public void setFundsLimits (FundsLimits fundsLimits)
    {
        this.fundsLimits = fundsLimits;
    }

    public WireLimits getWireLimits ()
    {
        return wireLimits;
    }

    public void setWireLimits (WireLimits wireLimits)
    {
        this.wireLimits = wireLimits;
    }

    public AchLimits getAchLimits ()
    {
        return achLimits;
    }

    public void setAchLimits (AchLimits achLimits)
    {
        this.achLimits = achLimits;
    }

    /**
     * Calls the toString of each nested object through concatenation, so a missing one prints as
     * null and does not throw.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [fundsLimits = "+fundsLimits+", wireLimits = "+wireLimits+", achLimits = "+achLimits+"]";
    }
}
