/*
 * Wraps the single text setting restrictEdit with a getter, setter and toString. It starts null
 * and is stored without checks.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class AchLimits
{
    private String restrictEdit;

    public String getRestrictEdit ()
    {
        return restrictEdit;
    }

    public void setRestrictEdit (String restrictEdit)
    {
        this.restrictEdit = restrictEdit;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [restrictEdit = "+restrictEdit+"]";
    }
}
