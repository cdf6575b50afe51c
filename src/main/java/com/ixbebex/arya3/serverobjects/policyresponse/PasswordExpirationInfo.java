/*
 * Holds two expiry settings as strings, nested in the policy ResponseData, with plain accessors
 * and a one-line toString.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class PasswordExpirationInfo {
    /**
     * Both values are text; code that compares them as day counts must parse them and handle null
     * or non-numeric input itself.
     */
    private String expiryWarningAfter;

    private String numberOfDaysPasswordExpire;

    public String getExpiryWarningAfter() {
        return expiryWarningAfter;
    }

    public void setExpiryWarningAfter(String expiryWarningAfter) {
        this.expiryWarningAfter = expiryWarningAfter;
    }

    public String getNumberOfDaysPasswordExpire() {
        return numberOfDaysPasswordExpire;
    }

    public void setNumberOfDaysPasswordExpire(String numberOfDaysPasswordExpire) {
        this.numberOfDaysPasswordExpire = numberOfDaysPasswordExpire;
    }

    @Override
    public String toString() {
        return "ClassPojo [expiryWarningAfter = " + expiryWarningAfter + ", numberOfDaysPasswordExpire = " + numberOfDaysPasswordExpire + "]";
    }
}
