/*
 * Holds a single shortDate string, stored and returned unchanged, with null allowed.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class DateTimeFormats {

    private String shortDate;

    public String getShortDate ()
    {
        return shortDate;
    }

    public void setShortDate (String shortDate)
    {
        this.shortDate = shortDate;
    }

}
