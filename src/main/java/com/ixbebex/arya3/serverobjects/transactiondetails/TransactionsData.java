/*
 * Holds one transaction row for the details view. Every scalar value, including the flags
 * showPostedDate and isPaperItem, is stored as a string, and the posting date is a PostedDate
 * object. Getters and setters only read and write fields, with no conversion or checks, so all
 * fields stay null until they are set. Unlike the transactionInquiry class of the same name, it
 * has no entryDate or sequence and its flags are strings, so code moving data between the two must
 * convert them.
 */
package com.ixbebex.arya3.serverobjects.transactiondetails;

public class TransactionsData {

    private String debitOrCredit;
    private String lastFourDigitsCardNumber;
    /**
     * Kept as text, so callers compare or parse it themselves; null means it was never set.
     */
    private String showPostedDate;
    private String checkNumber;
    /**
     * Amount and running balance are strings; convert them before adding or comparing, since text
     * order puts "10" before "9".
     */
    private String currentAmount;
    private String transcode;
    private String stmtRunningBal;
    private String reference;
    /**
     * Also a string; for example, Boolean.parseBoolean turns "true" (in any case) into true, and
     * null or any other text into false.
     */
    private String isPaperItem;
    private String accountNumber;
    private PostedDate postedDate;

    private String traceNumber;
    private String principal;
    private String interest;
    private String description;

    public String getDebitOrCredit() {
        return debitOrCredit;
    }

    public void setDebitOrCredit(String debitOrCredit) {
        this.debitOrCredit = debitOrCredit;
    }

    public String getLastFourDigitsCardNumber() {
        return lastFourDigitsCardNumber;
    }

    public void setLastFourDigitsCardNumber(String lastFourDigitsCardNumber) {
        this.lastFourDigitsCardNumber = lastFourDigitsCardNumber;
    }

    public String getShowPostedDate() {
        return showPostedDate;
    }

    public void setShowPostedDate(String showPostedDate) {
        this.showPostedDate = showPostedDate;
    }

    public String getCheckNumber ()
    {
        return checkNumber;
    }

    public void setCheckNumber (String checkNumber)
    {
        this.checkNumber = checkNumber;
    }

    public String getCurrentAmount ()
    {
        return currentAmount;
    }

    public void setCurrentAmount (String currentAmount)
    {
        this.currentAmount = currentAmount;
    }

    public String getTranscode ()
    {
        return transcode;
    }

    public void setTranscode (String transcode)
    {
        this.transcode = transcode;
    }

    public String getStmtRunningBal ()
    {
        return stmtRunningBal;
    }

    public void setStmtRunningBal (String stmtRunningBal)
    {
        this.stmtRunningBal = stmtRunningBal;
    }

    public String getReference ()
    {
        return reference;
    }

    public void setReference (String reference)
    {
        this.reference = reference;
    }

    public String getIsPaperItem ()
    {
        return isPaperItem;
    }

    public void setIsPaperItem (String isPaperItem)
    {
        this.isPaperItem = isPaperItem;
    }

    public String getAccountNumber ()
    {
        return accountNumber;
    }

    public void setAccountNumber (String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public PostedDate getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(PostedDate postedDate) {
        this.postedDate = postedDate;
    }

    public String getTraceNumber ()
    {
        return traceNumber;
    }

    public void setTraceNumber (String traceNumber)
    {
        this.traceNumber = traceNumber;
    }

    public String getPrincipal ()
    {
        return principal;
    }

    public void setPrincipal (String principal)
    {
        this.principal = principal;
    }

    public String getInterest ()
    {
        return interest;
    }

    public void setInterest (String interest)
    {
        this.interest = interest;
    }

    public String getDescription ()
    {
        return description;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    @Override
    public String toString()
    {
        // Prints every field in declaration order under the fixed label "ClassPojo", with
        // postedDate shown through its own toString.
        return "ClassPojo [debitOrCredit = "+debitOrCredit+", lastFourDigitsCardNumber = "+lastFourDigitsCardNumber+", showPostedDate = "+showPostedDate+", checkNumber = "+checkNumber+", currentAmount = "+currentAmount+", transcode = "+transcode+", stmtRunningBal = "+stmtRunningBal+", reference = "+reference+", isPaperItem = "+isPaperItem+", accountNumber = "+accountNumber+", postedDate = "+postedDate+", traceNumber = "+traceNumber+", principal = "+principal+", interest = "+interest+", description = "+description+"]";
    }
}
