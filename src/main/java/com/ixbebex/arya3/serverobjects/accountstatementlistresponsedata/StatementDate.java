/*
 * Wraps a single date string behind a getter and setter, with no parsing or format check.
 */
package com.ixbebex.arya3.serverobjects.accountstatementlistresponsedata;

public class StatementDate {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Shows date = null when the value was never set.
        return "ClassPojo [date = " + date + "]";
    }
}
