/*
 * Holds four string settings keyed by account feature, each with a getter and setter and no
 * validation. Values start null and are stored unchanged.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Accounts
{
    private String StatementsEnrollment;

    /**
     * This is a String named Overview, unrelated in type to the Overview class that
     * AccountActivitiesDetails uses from this package. Inside this class, the name in an
     * expression refers to this field.
     */
    private String Overview;

    private String Statements;

    private String DetailsHistory;

    public String getStatementsEnrollment ()
    {
        return StatementsEnrollment;
    }

    public void setStatementsEnrollment (String StatementsEnrollment)
    {
        this.StatementsEnrollment = StatementsEnrollment;
    }

    public String getOverview ()
    {
        return Overview;
    }

    public void setOverview (String Overview)
    {
        this.Overview = Overview;
    }

    public String getStatements ()
    {
        return Statements;
    }

    public void setStatements (String Statements)
    {
        this.Statements = Statements;
    }

    public String getDetailsHistory ()
    {
        return DetailsHistory;
    }

    public void setDetailsHistory (String DetailsHistory)
    {
        this.DetailsHistory = DetailsHistory;
    }

    /**
     * All four values print in declaration order, each shown as null when unset.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [StatementsEnrollment = "+StatementsEnrollment+", Overview = "+Overview+", Statements = "+Statements+", DetailsHistory = "+DetailsHistory+"]";
    }
}
