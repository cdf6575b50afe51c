/*
 * Carries one transaction entry: several date strings plus a Date, a transaction code and sequence
 * number, account and check numbers, and debit and credit titles, descriptions, amounts and
 * balances, all stored as text. It also holds interest, principal, two Boolean flags, a
 * totalRecords count and an int itemType. Every member is a plain accessor with no parsing or
 * checks, so callers must keep the string dates and dateTime consistent themselves.
 */
package com.ixbebex.arya3.dto;

import java.util.Date;

public class AccountTransactionData {

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Defaults to 0 until set.
     */
    private int totalRecords;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stored as text. dateTime holds a separate Date, and neither value is derived from the other.
     */
    private String date;
    private String transCode;
    private String sequenceNumber;


    /**
     * The debit and credit fields, transactionType, accountNumber and checkNumber start as empty
     * strings, so they read as blank rather than null until set. Amounts and balances are text,
     * not numbers, so any arithmetic needs parsing elsewhere.
     */
    private String transactionDebitTitle = "";
    private String transactionDebitDescription = "";
    private String transactionDebitAmount = "";
    private String transactionDebitBalance = "";

    private String transactionType = "";
    private String accountNumber = "";
    private String checkNumber = "";

    private String transactionCreditTitle = "";
    private String transactionCreditDescription = "";
    private String transactionCreditAmount = "";
    private String transactionCreditBalance = "";
    /**
     * interest, principal, date, transCode and sequenceNumber have no default and stay null until
     * set.
     */
    private String interest;
    private String principal;

    public Boolean getPaperItem() {
        return paperItem;
    }

    public void setPaperItem(Boolean paperItem) {
        this.paperItem = paperItem;
    }

    /**
     * Boxed, so an unset value is null rather than false; the same holds for v2.
     */
    private Boolean paperItem;
    /**
     * Three independent date strings; the class neither relates nor converts them.
     */
    private String dateOfTrans;
    private String entryDate;
    private String postedDate;
    /**
     * A plain int that defaults to 0; this class assigns no meaning to its values.
     */
    private int itemType;

    public Boolean getV2() {
        return v2;
    }

    public void setV2(Boolean v2) {
        this.v2 = v2;
    }

    private Boolean v2;
    /**
     * Not derived from the string dates; it changes only through setDateTime.
     */
    private Date dateTime;

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }


    public String getDateOfTrans() {
        return dateOfTrans;
    }

    public void setDateOfTrans(String dateOfTrans) {
        this.dateOfTrans = dateOfTrans;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionDebitTitle() {
        return transactionDebitTitle;
    }

    public void setTransactionDebitTitle(String transactionDebitTitle) {
        this.transactionDebitTitle = transactionDebitTitle;
    }

    public String getTransactionDebitDescription() {
        return transactionDebitDescription;
    }

    public void setTransactionDebitDescription(String transactionDebitDescription) {
        this.transactionDebitDescription = transactionDebitDescription;
    }

    public String getTransactionDebitAmount() {
        return transactionDebitAmount;
    }

    public void setTransactionDebitAmount(String transactionDebitAmount) {
        this.transactionDebitAmount = transactionDebitAmount;
    }

    public String getTransactionDebitBalance() {
        return transactionDebitBalance;
    }

    public void setTransactionDebitBalance(String transactionDebitBalance) {
        this.transactionDebitBalance = transactionDebitBalance;
    }

    public String getTransactionCreditTitle() {
        return transactionCreditTitle;
    }

    public void setTransactionCreditTitle(String transactionCreditTitle) {
        this.transactionCreditTitle = transactionCreditTitle;
    }

    public String getTransactionCreditDescription() {
        return transactionCreditDescription;
    }

    public void setTransactionCreditDescription(String transactionCreditDescription) {
        this.transactionCreditDescription = transactionCreditDescription;
    }

    public String getTransactionCreditAmount() {
        return transactionCreditAmount;
    }

    public void setTransactionCreditAmount(String transactionCreditAmount) {
        this.transactionCreditAmount = transactionCreditAmount;
    }

    public String getTransactionCreditBalance() {
        return transactionCreditBalance;
    }

    public void setTransactionCreditBalance(String transactionCreditBalance) {
        this.transactionCreditBalance = transactionCreditBalance;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored Date itself, so if a caller changes that object, this entry sees the
     * change.
     */
    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }
}
