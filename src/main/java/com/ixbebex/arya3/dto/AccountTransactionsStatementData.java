/*
 * Mutable bean for one statement entry: an int type, the year, month and day of month as separate
 * strings, and an account number, account tag id, statement id and url, all stored as given
 * without checks.
 */
package com.ixbebex.arya3.dto;

public class AccountTransactionsStatementData {

    /**
     * Primitive int, so it reads 0 until setType is called.
     */
    private int type;
    /**
     * Date parts stay strings, so callers that need ordering or arithmetic must parse year, month
     * and dateOfMonth themselves.
     */
    private String year;
    private String month;
    private String dateOfMonth;
    private String accountNumber;
    private String accountTagId;
    private String statementId;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDateOfMonth() {
        return dateOfMonth;
    }

    public void setDateOfMonth(String dateOfMonth) {
        this.dateOfMonth = dateOfMonth;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountTagId() {
        return accountTagId;
    }

    public void setAccountTagId(String accountTagId) {
        this.accountTagId = accountTagId;
    }

    public String getStatementId() {
        return statementId;
    }

    public void setStatementId(String statementId) {
        this.statementId = statementId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
