/*
 * Holds two case-sensitivity flags as strings, read and written through plain accessors, and is
 * nested inside the policy ResponseData.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class AuthRestrictions {
    /**
     * The flags are strings, not booleans, so a caller must compare or parse the text itself; no
     * conversion happens in this class.
     */
    private String isSecurityAnswerCaseSensitive;

    private String isUserNameCaseSensitive;

    public String getIsSecurityAnswerCaseSensitive() {
        return isSecurityAnswerCaseSensitive;
    }

    public void setIsSecurityAnswerCaseSensitive(String isSecurityAnswerCaseSensitive) {
        this.isSecurityAnswerCaseSensitive = isSecurityAnswerCaseSensitive;
    }

    public String getIsUserNameCaseSensitive() {
        return isUserNameCaseSensitive;
    }

    public void setIsUserNameCaseSensitive(String isUserNameCaseSensitive) {
        this.isUserNameCaseSensitive = isUserNameCaseSensitive;
    }

    @Override
    public String toString() {
        return "ClassPojo [isSecurityAnswerCaseSensitive = " + isSecurityAnswerCaseSensitive + ", isUserNameCaseSensitive = " + isUserNameCaseSensitive + "]";
    }
}
