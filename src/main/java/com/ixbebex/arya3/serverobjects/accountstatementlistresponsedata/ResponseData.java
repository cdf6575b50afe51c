/*
 * Groups a year string with an array of StatementList entries for that year. Both values are
 * exposed through plain getters and setters.
 */
package com.ixbebex.arya3.serverobjects.accountstatementlistresponsedata;

public class ResponseData {
    private String year;
    private StatementList[] statementList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public StatementList[] getStatementList() {
        return statementList;
    }

    public void setStatementList(StatementList[] statementList) {
        this.statementList = statementList;
    }

    @Override
    public String toString() {
        // The statementList array prints as its type and identity hash, not as its entries.
        return "ClassPojo [year = " + year + ", statementList = " + statementList + "]";
    }
}
