/*
 * Holds one pending transfer: the checking account, frequency, start and expiry dates as strings,
 * and a float amount. It has only plain accessors; the strings start as null and the amount as 0.
 */
package com.ixbebex.arya3.dto;

public class AccountTransferPendingData {

    private String CheckingAccount;

    private String frequency;

    private String transDate;

    private String transExpiryDate;

    public String getCheckingAccount() {
        return CheckingAccount;
    }

    public void setCheckingAccount(String checkingAccount) {
        CheckingAccount = checkingAccount;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransExpiryDate(String transExpiryDate) {
        return this.transExpiryDate;
    }

    public void setTransExpiryDate(String transExpiryDate) {
        this.transExpiryDate = transExpiryDate;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * A float, so fractional amounts are held with limited binary precision; for example, 0.1f is
     * not exactly 0.1.
     */
    private float amount;


}
