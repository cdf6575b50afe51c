/*
 * Holds four user ID rule values as strings, nested in the policy ResponseData, with plain
 * accessors and a one-line toString.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class UserIdRestrictions {
    /**
     * The special-character, length and numeric fields share names with PasswordRestrictions but
     * belong to separate objects, so setting one leaves the other unchanged.
     */
    private String minimumSpecialChars;

    private String minimumLength;

    /**
     * Unlike PasswordRestrictions, user IDs get one letter count here instead of separate upper
     * and lower case counts; all four values need parsing before numeric use.
     */
    private String minimumAlphaChars;

    private String minimumNumericChars;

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

    public String getMinimumAlphaChars() {
        return minimumAlphaChars;
    }

    public void setMinimumAlphaChars(String minimumAlphaChars) {
        this.minimumAlphaChars = minimumAlphaChars;
    }

    public String getMinimumNumericChars() {
        return minimumNumericChars;
    }

    public void setMinimumNumericChars(String minimumNumericChars) {
        this.minimumNumericChars = minimumNumericChars;
    }

    @Override
    public String toString() {
        return "ClassPojo [minimumSpecialChars = " + minimumSpecialChars + ", minimumLength = " + minimumLength + ", minimumAlphaChars = " + minimumAlphaChars + ", minimumNumericChars = " + minimumNumericChars + "]";
    }
}
