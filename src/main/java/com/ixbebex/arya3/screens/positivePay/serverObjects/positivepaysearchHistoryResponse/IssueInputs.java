/*
 * One record of a positive-pay issue search history: id, account, check number, date, payee, type,
 * amount and status, each a settable String. Any field left unset reads as null. toString joins
 * all eight fields in declaration order, for logging.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivepaysearchHistoryResponse;

public class IssueInputs {
    private String issueInputId;
    private String accountNo;
    private String checkNo;
    private String date;
    private String payeeName;
    private String type;
    /**
     * Kept as text, so an amount like "1,250.00" keeps its grouping; CommonUtil.recognizedAmount
     * strips it to "1250.00" before any comparison or arithmetic.
     */
    private String amount;
    private String status;

    public String getIssueInputId() {
        return issueInputId;
    }

    public void setIssueInputId(String issueInputId) {
        this.issueInputId = issueInputId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Null fields print as the word null rather than being left out.
        return "ClassPojo [issueInputId = " + issueInputId + ", accountNo = " + accountNo + ", checkNo = " + checkNo + ", date = " + date + ", payeeName = " + payeeName + ", type = " + type + ", amount = " + amount + ", status = " + status + "]";
    }
}
