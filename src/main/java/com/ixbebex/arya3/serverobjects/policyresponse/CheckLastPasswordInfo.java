/*
 * Wraps one string count, numberOfPasswordCheck, held by the policy ResponseData; the value is
 * stored as text, so any numeric use needs parsing by the caller.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class CheckLastPasswordInfo {
    private String numberOfPasswordCheck;

    public String getNumberOfPasswordCheck() {
        return numberOfPasswordCheck;
    }

    public void setNumberOfPasswordCheck(String numberOfPasswordCheck) {
        this.numberOfPasswordCheck = numberOfPasswordCheck;
    }

    @Override
    public String toString() {
        return "ClassPojo [numberOfPasswordCheck = " + numberOfPasswordCheck + "]";
    }
}
