/*
 * Holds one positive pay history record as plain strings, read and written through paired getters
 * and setters that do no validation, so every field is null until set.
 */
package com.ixbebex.arya3.screens.positivePay;

public class PositivePayHistoryDataModel {
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without the accessors.
     */
    String payee,orgination, accountNumber, chqNumber,status,issueDate;
    /**
     * amount is a String, so no parsing, rounding or currency formatting happens here; callers
     * convert it as they need.
     */
    String amount;
    String issueInputId;

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getOrgination() {
        return orgination;
    }

    public void setOrgination(String orgination) {
        this.orgination = orgination;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getChqNumber() {
        return chqNumber;
    }

    public void setChqNumber(String chqNumber) {
        this.chqNumber = chqNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIssueInputId() {
        return issueInputId;
    }

    public void setIssueInputId(String issueInputId) {
        this.issueInputId = issueInputId;
    }
}
