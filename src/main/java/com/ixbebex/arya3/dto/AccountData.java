/*
 * Holds one account row: number, name, nickname, type, balance, favourite and hidden flags, a
 * credit-or-debit marker, and last debit and credit transaction details stored as doubles. It also
 * carries an int data value, a text string and a row type. Two static constants, 0 and 1, are
 * exposed through getHeaderType and getListType. Every member is a plain getter or setter, with no
 * validation or derived values.
 */
package com.ixbebex.arya3.dto;

public class AccountData {

    private String accNo;
    private String accName;

    /**
     * A boxed Boolean, so it stays null until set, unlike isFav, which defaults to false.
     */
    private Boolean isHIdden;
    private boolean isFav;
    /**
     * Starts at 0 until set; this class assigns no other meaning to its values.
     */
    private int creditORDebit = 0;
    /**
     * acctType and nickName start as empty strings rather than null, so they read as blank until a
     * caller sets them.
     */
    private String acctType="";
    private String nickName = "";

    private int data;

private String text;

    public int getCreditORDebit() {
        return creditORDebit;
    }

    public void setCreditORDebit(int creditORDebit) {
        this.creditORDebit = creditORDebit;
    }

    /**
     * Row-kind constants. This class never compares them with type, which is set independently.
     */
    private static final int HEADER_TYPE = 0;
    private static final int LIST_TYPE = 1;

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, which equals HEADER_TYPE, until setType is called.
     */
    private int type;

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    /**
     * Backs both setAmount/getAmount and setAccountBalance/getAccountBalance, so either pair reads
     * and writes the same value. Starts as an empty string.
     */
    private String accountBalance = "";
    private String transactionDebitTitle;
    private String transactionDebitDescription;
    /**
     * Amounts and balances here are doubles that default to 0.0, while the titles and descriptions
     * start as null.
     */
    private double transactionDebitAmount;
    private double transactionDebitBalance;
    private String transactionCreditTitle;
    private String transactionCreditDescription;
    private double transactionCreditAmount;
    private double transactionCreditBalance;


    /**
     * Writes the same field as setAccountBalance.
     */
    public void setAmount(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAmount() {
        return accountBalance;
    }


    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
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

    public double getTransactionDebitAmount() {
        return transactionDebitAmount;
    }

    public void setTransactionDebitAmount(double transactionDebitAmount) {
        this.transactionDebitAmount = transactionDebitAmount;
    }

    public double getTransactionDebitBalance() {
        return transactionDebitBalance;
    }

    public void setTransactionDebitBalance(double transactionDebitBalance) {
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

    public double getTransactionCreditAmount() {
        return transactionCreditAmount;
    }

    public void setTransactionCreditAmount(double transactionCreditAmount) {
        this.transactionCreditAmount = transactionCreditAmount;
    }

    public double getTransactionCreditBalance() {
        return transactionCreditBalance;
    }

    public void setTransactionCreditBalance(double transactionCreditBalance) {
        this.transactionCreditBalance = transactionCreditBalance;
    }


    public Boolean getHIdden() {
        return isHIdden;
    }

    public void setHIdden(Boolean HIdden) {
        isHIdden = HIdden;
    }

    /**
     * Static, so callers can read the constant without an instance.
     */
    public static int getHeaderType() {
        return HEADER_TYPE;
    }

    public static int getListType() {
        return LIST_TYPE;
    }

}
