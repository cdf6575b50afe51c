/*
 * Collects display and paging settings for account activity: flags, month ranges and a page size,
 * all kept as text. It also holds nested Overview and Details objects from this package and a
 * TableType imported from the loginresponse server objects. Getters and setters only move values
 * in and out, and nothing here parses, checks or links the fields. Any meaning of the flag and
 * number strings comes from the code that reads them.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

import com.ixbebex.arya3.serverobjects.loginresponse.TableType;

public class AccountActivitiesDetails
{
    private String showCheckLink;

    private Overview overview;

    private TableType tableType;

    /**
     * Flags such as this one are strings, not booleans. A caller comparing against a value must
     * also cope with null when the field was never set.
     */
    private String isCorePagination;

    /**
     * The getter and setter follow this field's spelling exactly, so renaming any one of the three
     * means renaming all three together.
     */
    private String showRefernceColumn;

    /**
     * Month counts are stored as text with no range check. Converting them with Integer.parseInt
     * throws NumberFormatException on null or non-numeric input, and nothing checks that the
     * default and plain ranges stay within the max.
     */
    private String historyDateMaxRangeInMonth;

    private String historyDateRangeInMonth;

    /**
     * pageSize is text as well, with the same parsing caveat, and a value of zero or a negative
     * value is not rejected here.
     */
    private String pageSize;

    private Details details;

    private String showTransactionTypeFilter;

    private String defaultRangeInMonth;

    private String showSourceFilter;

    public String getShowCheckLink ()
    {
        return showCheckLink;
    }

    public void setShowCheckLink (String showCheckLink)
    {
        this.showCheckLink = showCheckLink;
    }

    public Overview getOverview ()
    {
        return overview;
    }

    public void setOverview (Overview overview)
    {
        this.overview = overview;
    }

    public TableType getTableType ()
    {
        return tableType;
    }

    public void setTableType (TableType tableType)
    {
        this.tableType = tableType;
    }

    public String getIsCorePagination ()
    {
        return isCorePagination;
    }

    public void setIsCorePagination (String isCorePagination)
    {
        this.isCorePagination = isCorePagination;
    }

    public String getShowRefernceColumn ()
    {
        return showRefernceColumn;
    }

    public void setShowRefernceColumn (String showRefernceColumn)
    {
        this.showRefernceColumn = showRefernceColumn;
    }

    public String getHistoryDateMaxRangeInMonth ()
    {
        return historyDateMaxRangeInMonth;
    }

    public void setHistoryDateMaxRangeInMonth (String historyDateMaxRangeInMonth)
    {
        this.historyDateMaxRangeInMonth = historyDateMaxRangeInMonth;
    }

    public String getHistoryDateRangeInMonth ()
    {
        return historyDateRangeInMonth;
    }

    public void setHistoryDateRangeInMonth (String historyDateRangeInMonth)
    {
        this.historyDateRangeInMonth = historyDateRangeInMonth;
    }

    public String getPageSize ()
    {
        return pageSize;
    }

    public void setPageSize (String pageSize)
    {
        this.pageSize = pageSize;
    }

    public Details getDetails ()
    {
        return details;
    }

    public void setDetails (Details details)
    {
        this.details = details;
    }

    public String getShowTransactionTypeFilter ()
    {
        return showTransactionTypeFilter;
    }

    public void setShowTransactionTypeFilter (String showTransactionTypeFilter)
    {
        this.showTransactionTypeFilter = showTransactionTypeFilter;
    }

    public String getDefaultRangeInMonth ()
    {
        return defaultRangeInMonth;
    }

    public void setDefaultRangeInMonth (String defaultRangeInMonth)
    {
        this.defaultRangeInMonth = defaultRangeInMonth;
    }

    public String getShowSourceFilter ()
    {
        return showSourceFilter;
    }

    public void setShowSourceFilter (String showSourceFilter)
    {
        this.showSourceFilter = showSourceFilter;
    }

    /**
     * The nested overview, tableType and details objects print through their own toString,
     * whatever that yields. Unset fields print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [showCheckLink = "+showCheckLink+", overview = "+overview+", tableType = "+tableType+", isCorePagination = "+isCorePagination+", showRefernceColumn = "+showRefernceColumn+", historyDateMaxRangeInMonth = "+historyDateMaxRangeInMonth+", historyDateRangeInMonth = "+historyDateRangeInMonth+", pageSize = "+pageSize+", details = "+details+", showTransactionTypeFilter = "+showTransactionTypeFilter+", defaultRangeInMonth = "+defaultRangeInMonth+", showSourceFilter = "+showSourceFilter+"]";
    }
}
