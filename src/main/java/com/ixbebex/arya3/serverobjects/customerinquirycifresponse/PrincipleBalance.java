/*
 * Holds one amount as a primitive double behind a getter and setter.
 */
package com.ixbebex.arya3.serverobjects.customerinquirycifresponse;

public class PrincipleBalance {
    /**
     * Reads as 0.0 until setAmount assigns a value.
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "ClassPojo [amount = " + amount + "]";
    }
}
