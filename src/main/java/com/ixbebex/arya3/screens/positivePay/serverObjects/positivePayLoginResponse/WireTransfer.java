/*
 * Keeps seven wire transfer settings as strings: two showâ€¦Acc values, two month range values, a
 * special-instruction length limit, a future-transfer day limit and a checkerMaker value. The
 * getters and setters only read and write the fields. Any caller that treats a value as a number
 * must parse it, and a null or non-numeric value reaches that parsing unchanged.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class WireTransfer {
    private String showCheckingsAcc;

    /**
     * dateMaxRangeInMonth and dateRangeInMonth are independent fields, and this class does not
     * check how one relates to the other.
     */
    private String dateMaxRangeInMonth;

    /**
     * The class never converts this value. If a caller reads it with Integer.parseInt, null or
     * non-digit text throws NumberFormatException; for example, "250" gives 250, while "250 chars"
     * throws.
     */
    private String maxLengthForSpecialInstruction;

    private String dateRangeInMonth;

    /**
     * This is also text. A caller computing a latest allowed date must parse it first; for
     * example, "30" added to today's date gives the date thirty days ahead.
     */
    private String maxDaysAllowedForFutureTransfers;

    private String showSavingsAcc;

    private String checkerMaker;

    public String getShowCheckingsAcc() {
        return showCheckingsAcc;
    }

    public void setShowCheckingsAcc(String showCheckingsAcc) {
        this.showCheckingsAcc = showCheckingsAcc;
    }

    public String getDateMaxRangeInMonth() {
        return dateMaxRangeInMonth;
    }

    public void setDateMaxRangeInMonth(String dateMaxRangeInMonth) {
        this.dateMaxRangeInMonth = dateMaxRangeInMonth;
    }

    public String getMaxLengthForSpecialInstruction() {
        return maxLengthForSpecialInstruction;
    }

    public void setMaxLengthForSpecialInstruction(String maxLengthForSpecialInstruction) {
        this.maxLengthForSpecialInstruction = maxLengthForSpecialInstruction;
    }

    public String getDateRangeInMonth() {
        return dateRangeInMonth;
    }

    public void setDateRangeInMonth(String dateRangeInMonth) {
        this.dateRangeInMonth = dateRangeInMonth;
    }

    public String getMaxDaysAllowedForFutureTransfers() {
        return maxDaysAllowedForFutureTransfers;
    }

    public void setMaxDaysAllowedForFutureTransfers(String maxDaysAllowedForFutureTransfers) {
        this.maxDaysAllowedForFutureTransfers = maxDaysAllowedForFutureTransfers;
    }

    public String getShowSavingsAcc() {
        return showSavingsAcc;
    }

    public void setShowSavingsAcc(String showSavingsAcc) {
        this.showSavingsAcc = showSavingsAcc;
    }

    public String getCheckerMaker() {
        return checkerMaker;
    }

    public void setCheckerMaker(String checkerMaker) {
        this.checkerMaker = checkerMaker;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, and concatenation writes null for any
        // field left unset.
        return "ClassPojo [showCheckingsAcc = " + showCheckingsAcc + ", dateMaxRangeInMonth = " + dateMaxRangeInMonth + ", maxLengthForSpecialInstruction = " + maxLengthForSpecialInstruction + ", dateRangeInMonth = " + dateRangeInMonth + ", maxDaysAllowedForFutureTransfers = " + maxDaysAllowedForFutureTransfers + ", showSavingsAcc = " + showSavingsAcc + ", checkerMaker = " + checkerMaker + "]";
    }
}
