/*
 * Carries one transaction line: identifiers, a debit/credit marker, amounts, a running balance and
 * two nested date objects, all kept exactly as received. Every value except entryDate and
 * postedDate is a String, so numeric and flag fields such as currentAmount, interest or
 * isPaperItem are never parsed or checked here. Callers must convert them and handle null, since
 * each field stays null until its setter is called. The accessors only read or assign the field
 * and have no side effects.
 */
package com.ixbebex.arya3.serverobjects.cutransactionhistory;

public class TransactionsData {
    /**
     * checkNumber and traceNumber are Strings, so any leading zeros are kept; compare them as
     * numbers only after an explicit parse.
     */
    private String checkNumber;

    private String traceNumber;

    private EntryDate entryDate;

    /**
     * The value is stored as given; nothing here enforces four characters or digits only.
     */
    private String lastFourDigitsCardNumber;

    /**
     * This is a free-form String, and no enumeration limits it to two values, so compare against
     * whatever text the server sends.
     */
    private String debitOrCredit;

    private String transcode;

    private String description;

    /**
     * The flag is kept as a String, so a test such as Boolean.parseBoolean is needed; null or any
     * text other than true, ignoring case, yields false.
     */
    private String isPaperItem;

    /**
     * The amount is text; for example, new BigDecimal("12.50") gives 12.50, but the constructor
     * throws on null or on non-numeric text.
     */
    private String currentAmount;

    private String accountNumber;

    /**
     * showPostedDate is a separate String and does not depend on whether postedDate itself is
     * null.
     */
    private String showPostedDate;

    private PostedDate postedDate;

    private String principal;

    private String reference;

    private String sequence;

    private String interest;

    private String stmtRunningBal;

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public EntryDate getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(EntryDate entryDate) {
        this.entryDate = entryDate;
    }

    public String getLastFourDigitsCardNumber() {
        return lastFourDigitsCardNumber;
    }

    public void setLastFourDigitsCardNumber(String lastFourDigitsCardNumber) {
        this.lastFourDigitsCardNumber = lastFourDigitsCardNumber;
    }

    public String getDebitOrCredit() {
        return debitOrCredit;
    }

    public void setDebitOrCredit(String debitOrCredit) {
        this.debitOrCredit = debitOrCredit;
    }

    public String getTranscode() {
        return transcode;
    }

    public void setTranscode(String transcode) {
        this.transcode = transcode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsPaperItem() {
        return isPaperItem;
    }

    public void setIsPaperItem(String isPaperItem) {
        this.isPaperItem = isPaperItem;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getShowPostedDate() {
        return showPostedDate;
    }

    public void setShowPostedDate(String showPostedDate) {
        this.showPostedDate = showPostedDate;
    }

    public PostedDate getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(PostedDate postedDate) {
        this.postedDate = postedDate;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getStmtRunningBal() {
        return stmtRunningBal;
    }

    public void setStmtRunningBal(String stmtRunningBal) {
        this.stmtRunningBal = stmtRunningBal;
    }

    @Override
    public String toString() {
        // The nested dates are appended through their own toString, and any null field prints as
        // the word null.
        return "ClassPojo [checkNumber = " + checkNumber + ", traceNumber = " + traceNumber + ", entryDate = " + entryDate + ", lastFourDigitsCardNumber = " + lastFourDigitsCardNumber + ", debitOrCredit = " + debitOrCredit + ", transcode = " + transcode + ", description = " + description + ", isPaperItem = " + isPaperItem + ", currentAmount = " + currentAmount + ", accountNumber = " + accountNumber + ", showPostedDate = " + showPostedDate + ", postedDate = " + postedDate + ", principal = " + principal + ", reference = " + reference + ", sequence = " + sequence + ", interest = " + interest + ", stmtRunningBal = " + stmtRunningBal + "]";
    }
}
