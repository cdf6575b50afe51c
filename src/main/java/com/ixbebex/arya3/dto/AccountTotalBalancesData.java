/*
 * Mutable holder pairing a title with a balance; both stay strings exactly as set, with no parsing
 * or formatting.
 */
package com.ixbebex.arya3.dto;

public class AccountTotalBalancesData {

    private String title;
    private String balance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
