/*
 * totalRecords is stored separately from the Transactions array, so the two need not agree;
 * iterate using the array's own length. toString shows the array's reference, not its elements.
 */
package com.ixbebex.arya3.serverobjects.transactionInquiry;

public class ResponseData {
    private int totalRecords;
    private Transactions[] transactions;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public Transactions[] getTransactions() {
        return transactions;
    }

    public void setTransactions(Transactions[] transactions) {
        this.transactions = transactions;
    }

    @Override
    public String toString() {
        return "ClassPojo [totalRecords = " + totalRecords + ", transactions = " + transactions + "]";
    }
}
