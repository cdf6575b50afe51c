/*
 * Groups an array of TransactionsData entries under one date string; the setter keeps the caller's
 * array reference, so later edits to that array show through the getter.
 */
package com.ixbebex.arya3.serverobjects.cutransactionhistory;

public class Transactions {
    private String date;

    private TransactionsData[] transactionsData;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TransactionsData[] getTransactionsData() {
        return transactionsData;
    }

    public void setTransactionsData(TransactionsData[] transactionsData) {
        this.transactionsData = transactionsData;
    }

    @Override
    public String toString() {
        // Arrays use Object.toString, so the output shows the array type and hash, not its
        // entries.
        return "ClassPojo [date = " + date + ", transactionsData = " + transactionsData + "]";
    }
}
