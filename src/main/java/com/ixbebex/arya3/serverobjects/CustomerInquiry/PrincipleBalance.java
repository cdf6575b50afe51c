/*
 * Pairs an amount kept as a string with an int debitOrCredit value, each exposed through its
 * getter and setter.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class PrincipleBalance {
    private String amount;
    /**
     * Starts at 0 as a primitive int until setDebitOrCredit assigns it.
     */
    private int debitOrCredit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDebitOrCredit() {
        return debitOrCredit;
    }

    public void setDebitOrCredit(int debitOrCredit) {
        this.debitOrCredit = debitOrCredit;
    }

    @Override
    public String toString() {
        // Before any setter is called, this returns ClassPojo [amount = null, debitOrCredit = 0].
        return "ClassPojo [amount = " + amount + ", debitOrCredit = " + debitOrCredit + "]";
    }
}
