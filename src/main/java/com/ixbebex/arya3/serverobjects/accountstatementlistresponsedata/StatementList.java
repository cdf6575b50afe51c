/*
 * Describes one statement entry with five strings (month, accountNumber, accountTagId, statementId
 * and url) and a nested StatementDate. Each field is stored and returned through its own getter
 * and setter. The entry lives in the statementList array of ResponseData, which groups entries by
 * year. No field is validated, so any may be null.
 */
package com.ixbebex.arya3.serverobjects.accountstatementlistresponsedata;

public class StatementList {
    private String month;
    /**
     * Holds a StatementDate object rather than a plain string, so callers read the text through
     * getDate().getDate().
     */
    private StatementDate date;
    private String accountNumber;
    private String accountTagId;
    private String statementId;
    private String url;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public StatementDate getDate() {
        return date;
    }

    public void setDate(StatementDate date) {
        this.date = date;
    }

    public String getAccountNumber() {
        return accountNumber;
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
        // Returns the url string as stored, and it may be null if the response had none.
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The date field prints through StatementDate.toString, so the output nests a second
        // ClassPojo [date = ...] inside this one.
        return "ClassPojo [month = " + month + ", date = " + date + ", accountNumber = " + accountNumber + ", accountTagId = " + accountTagId + ", statementId = " + statementId + ", url = " + url + "]";
    }
}
