/*
 * Holds an account number and a transaction code type as two strings, both null until their
 * setters are called.
 */
package com.ixbebex.arya3.screens.positivePay;

public class PositivePayCustomerAccountsDataModel {

    String accountNumber;
    String transCodeType;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getTransCodeType() {
        return transCodeType;
    }

    public void setTransCodeType(String transCodeType) {
        this.transCodeType = transCodeType;
    }
}
