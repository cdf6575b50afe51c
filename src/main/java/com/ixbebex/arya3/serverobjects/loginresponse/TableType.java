/*
 * Wraps a single loan string behind a getter and setter, with no check on its value.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class TableType {
    private String loan;

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    @Override
    public String toString() {
        // Prints loan = null when the value was never set.
        return "ClassPojo [loan = " + loan + "]";
    }
}
