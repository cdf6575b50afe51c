/*
 * Holds one cheque issue record as strings, a delete flag and two bitmaps, each reached through a
 * plain getter and setter. The constructor fills every string field and leaves isDelete false and
 * both images null until their setters run. The string fields default to empty strings, but the
 * constructor overwrites them with whatever it is given, null included.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.graphics.Bitmap;

public class IssueInputDataModel {
    String accountNumber = "";
    String chqNumber = "";
    String amount = "";
    String status = "";
    String issueDate = "";
    String payee = "";
    boolean isDelete;
    Bitmap frontImage;
    Bitmap rareImage;
    String transactionCode = "";
    String micrCode = "";
    String san = "";

    /**
     * The argument order is not the field order: status comes after payee, so callers pass
     * issueDate, payee, then status, and swapping two of these strings goes unnoticed because all
     * are String.
     */
    public IssueInputDataModel(String accountNumber, String chqNumber, String amount, String issueDate, String payee, String status , String transactionCode , String micrCode, String san) {
        this.accountNumber = accountNumber;
        this.chqNumber = chqNumber;
        this.amount = amount;
        this.status = status;
        this.issueDate = issueDate;
        this.payee = payee;
        this.transactionCode = transactionCode;
        this.micrCode = micrCode;
        this.san = san;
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

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    /**
     * Uses the get prefix with the field name, so the accessor is getIsDelete rather than
     * isDelete.
     */
    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns null until setFrontImage is called, because the constructor never sets either image.
     */
    public Bitmap getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(Bitmap frontImage) {
        this.frontImage = frontImage;
    }

    public Bitmap getRareImage() {
        return rareImage;
    }

    public void setRareImage(Bitmap rareImage) {
        this.rareImage = rareImage;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public void setMicrCode(String micrCode) {
        this.micrCode = micrCode;
    }

    public String getSan() {
        return san;
    }

    public void setSan(String san) {
        this.san = san;
    }
}
