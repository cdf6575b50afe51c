/*
 * Holds six password rule values as strings, nested in the policy ResponseData. Accessors store
 * and return values unchanged, and this class applies none of the rules itself.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class PasswordRestrictions {
    /**
     * Every count is a string, so a check such as a minimumLength of 8 needs Integer.parseInt("8")
     * first, and a null or non-numeric value makes that parse throw NumberFormatException.
     */
    private String minimumSpecialChars;

    private String minimumLength;

    private String minimumLowerCaseChars;

    private String minimumNumericChars;

    /**
     * Sits among the password minimums but counts login failures, not characters, so it is a
     * different kind of limit from the other five fields.
     */
    private String failedLoginAttempts;

    private String minimumUpperCaseChars;

    public String getMinimumSpecialChars() {
        return minimumSpecialChars;
    }

    public void setMinimumSpecialChars(String minimumSpecialChars) {
        this.minimumSpecialChars = minimumSpecialChars;
    }

    public String getMinimumLength() {
        return minimumLength;
    }

    public void setMinimumLength(String minimumLength) {
        this.minimumLength = minimumLength;
    }

    public String getMinimumLowerCaseChars() {
        return minimumLowerCaseChars;
    }

    public void setMinimumLowerCaseChars(String minimumLowerCaseChars) {
        this.minimumLowerCaseChars = minimumLowerCaseChars;
    }

    public String getMinimumNumericChars() {
        return minimumNumericChars;
    }

    public void setMinimumNumericChars(String minimumNumericChars) {
        this.minimumNumericChars = minimumNumericChars;
    }

    public String getFailedLoginAttempts() {
        return failedLoginAttempts;
    }

    public void setFailedLoginAttempts(String failedLoginAttempts) {
        this.failedLoginAttempts = failedLoginAttempts;
    }

    public String getMinimumUpperCaseChars() {
        return minimumUpperCaseChars;
    }

    public void setMinimumUpperCaseChars(String minimumUpperCaseChars) {
        this.minimumUpperCaseChars = minimumUpperCaseChars;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, unset ones as null.
        return "ClassPojo [minimumSpecialChars = " + minimumSpecialChars + ", minimumLength = " + minimumLength + ", minimumLowerCaseChars = " + minimumLowerCaseChars + ", minimumNumericChars = " + minimumNumericChars + ", failedLoginAttempts = " + failedLoginAttempts + ", minimumUpperCaseChars = " + minimumUpperCaseChars + "]";
    }
}
