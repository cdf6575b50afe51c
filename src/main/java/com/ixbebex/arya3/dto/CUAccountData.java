/*
 * Holds one account's summary: number, name and balance as strings, maturity, next interest and
 * next payment dates, year-to-date interest, interest rate and monthly payment. It has only plain
 * accessors, and nothing is computed.
 */
package com.ixbebex.arya3.dto;

import java.util.Date;

public class CUAccountData {

    private String accNo;
    private String accName;

    private String accountBalance;

    /**
     * The Date fields stay null until set, so readers must allow for null.
     */
    private Date maturityDate;
    /**
     * Numeric fields default to 0.0. accountBalance and monthlyPayment are text, so they carry
     * whatever formatting the caller stores.
     */
    private double ytdInterest;
    private double interestRate;
    private Date nextInterestDate;
    private String monthlyPayment;
    private Date nextPaymentDueDate;


    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    /**
     * Returns the mutable Date itself, so a caller that changes it also changes this object.
     */
    public Date getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    public double getYtdInterest() {
        return ytdInterest;
    }

    public void setYtdInterest(double ytdInterest) {
        this.ytdInterest = ytdInterest;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public Date getNextInterestDate() {
        return nextInterestDate;
    }

    public void setNextInterestDate(Date nextInterestDate) {
        this.nextInterestDate = nextInterestDate;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(String monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public Date getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    public void setNextPaymentDueDate(Date nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

}
