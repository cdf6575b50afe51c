/*
 * Holds the settings for one feature: String flags and values, one DefaultRejectReason object and
 * an array of PositivePayRejectReason entries. Every value is kept as given, with no parsing,
 * defaults or validation, so each is null until its setter runs. PagewiseConfig reaches it through
 * getPositivePay.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class PositivePay {
    private String showCheckingsAcc;

    private String isPaidIncludedInEod;

    private String showCheckLink;

    private String showLoanAcc;

    private DefaultRejectReason defaultRejectReason;

    /**
     * Held as a String, as are checkNoLength and defaultRangeInMonth. A caller that needs an int
     * must parse it, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    private String paddedAccountNoLength;

    private String reconcileMailForChangeCheckNo;

    private String showSavingsAcc;

    private String checkNoLength;

    private String defaultRangeInMonth;

    private String showCDAcc;

    /**
     * The array is stored and returned by reference, so writing into the array returned by the
     * getter changes the one this object holds. It may be null or empty, and nothing here checks
     * either case.
     */
    private PositivePayRejectReason[] positivePayRejectReason;

    public String getShowCheckingsAcc() {
        return showCheckingsAcc;
    }

    public void setShowCheckingsAcc(String showCheckingsAcc) {
        this.showCheckingsAcc = showCheckingsAcc;
    }

    public String getIsPaidIncludedInEod() {
        return isPaidIncludedInEod;
    }

    public void setIsPaidIncludedInEod(String isPaidIncludedInEod) {
        this.isPaidIncludedInEod = isPaidIncludedInEod;
    }

    public String getShowCheckLink() {
        return showCheckLink;
    }

    public void setShowCheckLink(String showCheckLink) {
        this.showCheckLink = showCheckLink;
    }

    public String getShowLoanAcc() {
        return showLoanAcc;
    }

    public void setShowLoanAcc(String showLoanAcc) {
        this.showLoanAcc = showLoanAcc;
    }

    public DefaultRejectReason getDefaultRejectReason() {
        return defaultRejectReason;
    }

    public void setDefaultRejectReason(DefaultRejectReason defaultRejectReason) {
        this.defaultRejectReason = defaultRejectReason;
    }

    public String getPaddedAccountNoLength() {
        return paddedAccountNoLength;
    }

    public void setPaddedAccountNoLength(String paddedAccountNoLength) {
        this.paddedAccountNoLength = paddedAccountNoLength;
    }

    public String getReconcileMailForChangeCheckNo() {
        return reconcileMailForChangeCheckNo;
    }

    public void setReconcileMailForChangeCheckNo(String reconcileMailForChangeCheckNo) {
        this.reconcileMailForChangeCheckNo = reconcileMailForChangeCheckNo;
    }

    public String getShowSavingsAcc() {
        return showSavingsAcc;
    }

    public void setShowSavingsAcc(String showSavingsAcc) {
        this.showSavingsAcc = showSavingsAcc;
    }

    public String getCheckNoLength() {
        return checkNoLength;
    }

    public void setCheckNoLength(String checkNoLength) {
        this.checkNoLength = checkNoLength;
    }

    public String getDefaultRangeInMonth() {
        return defaultRangeInMonth;
    }

    public void setDefaultRangeInMonth(String defaultRangeInMonth) {
        this.defaultRangeInMonth = defaultRangeInMonth;
    }

    public String getShowCDAcc() {
        return showCDAcc;
    }

    public void setShowCDAcc(String showCDAcc) {
        this.showCDAcc = showCDAcc;
    }

    public PositivePayRejectReason[] getPositivePayRejectReason() {
        return positivePayRejectReason;
    }

    /**
     * The setter keeps the caller's array itself, so later changes the caller makes to it show
     * through getPositivePayRejectReason.
     */
    public void setPositivePayRejectReason(PositivePayRejectReason[] positivePayRejectReason) {
        this.positivePayRejectReason = positivePayRejectReason;
    }

    @Override
    public String toString() {
        // Most fields print as their text or as "null", and defaultRejectReason prints through its
        // own toString. Concatenating the positivePayRejectReason array yields only its type name
        // and hash code, not its elements.
        return "ClassPojo [showCheckingsAcc = " + showCheckingsAcc + ", isPaidIncludedInEod = " + isPaidIncludedInEod + ", showCheckLink = " + showCheckLink + ", showLoanAcc = " + showLoanAcc + ", defaultRejectReason = " + defaultRejectReason + ", paddedAccountNoLength = " + paddedAccountNoLength + ", reconcileMailForChangeCheckNo = " + reconcileMailForChangeCheckNo + ", showSavingsAcc = " + showSavingsAcc + ", checkNoLength = " + checkNoLength + ", defaultRangeInMonth = " + defaultRangeInMonth + ", showCDAcc = " + showCDAcc + ", positivePayRejectReason = " + positivePayRejectReason + "]";
    }
}
