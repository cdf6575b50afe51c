/*
 * Holds one text setting, SessionsReport, through a getter and setter. The value starts null, is
 * stored unchanged and is printed by toString.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class AdministrativeTools
{
    private String SessionsReport;

    public String getSessionsReport ()
    {
        return SessionsReport;
    }

    public void setSessionsReport (String SessionsReport)
    {
        this.SessionsReport = SessionsReport;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [SessionsReport = "+SessionsReport+"]";
    }
}
