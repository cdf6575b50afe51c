/*
 * Holds eight text values for per-day and per-transaction limits, covering wire, funds, ACH debit
 * and ACH credit. Values are kept as Strings with no parsing or range check, so "5000" is text and
 * not a number here. The fields are declared in a mixed order, not grouped by transfer type, and
 * toString follows that declaration order.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class LimitsAvailable {
    /**
     * Together with wirePerTrancLimit, this forms the wire pair. The class does not enforce any
     * relationship between a per-day and a per-transaction value.
     */
    private String wirePerDayLimit;

    /**
     * ACH is split into debit and credit, and each has its own per-transaction and per-day field,
     * which makes four ACH values in total.
     */
    private String achDebitPerTrancLimit;

    private String achDebitPerDayLimit;

    private String wirePerTrancLimit;

    private String fundsPerTrancLimit;

    private String achCreditPerDayLimit;

    private String fundsPerDayLimit;

    private String achCreditPerTrancLimit;

    public String getWirePerDayLimit ()
    {
        return wirePerDayLimit;
    }

    public void setWirePerDayLimit (String wirePerDayLimit)
    {
        this.wirePerDayLimit = wirePerDayLimit;
    }

    public String getAchDebitPerTrancLimit ()
    {
        return achDebitPerTrancLimit;
    }

    public void setAchDebitPerTrancLimit (String achDebitPerTrancLimit)
    {
        this.achDebitPerTrancLimit = achDebitPerTrancLimit;
    }

    public String getAchDebitPerDayLimit ()
    {
        return achDebitPerDayLimit;
    }

    public void setAchDebitPerDayLimit (String achDebitPerDayLimit)
    {
        this.achDebitPerDayLimit = achDebitPerDayLimit;
    }

    public String getWirePerTrancLimit ()
    {
        return wirePerTrancLimit;
    }

    public void setWirePerTrancLimit (String wirePerTrancLimit)
    {
        this.wirePerTrancLimit = wirePerTrancLimit;
    }

    public String getFundsPerTrancLimit ()
    {
        return fundsPerTrancLimit;
    }

    public void setFundsPerTrancLimit (String fundsPerTrancLimit)
    {
        this.fundsPerTrancLimit = fundsPerTrancLimit;
    }

    public String getAchCreditPerDayLimit ()
    {
        return achCreditPerDayLimit;
    }

    public void setAchCreditPerDayLimit (String achCreditPerDayLimit)
    {
        this.achCreditPerDayLimit = achCreditPerDayLimit;
    }

    public String getFundsPerDayLimit ()
    {
        return fundsPerDayLimit;
    }

    public void setFundsPerDayLimit (String fundsPerDayLimit)
    {
        this.fundsPerDayLimit = fundsPerDayLimit;
    }

    public String getAchCreditPerTrancLimit ()
    {
        return achCreditPerTrancLimit;
    }

    public void setAchCreditPerTrancLimit (String achCreditPerTrancLimit)
    {
        this.achCreditPerTrancLimit = achCreditPerTrancLimit;
    }

    /**
     * Prints all eight fields in declaration order, which is not grouped by transfer type. Unset
     * fields appear as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [wirePerDayLimit = "+wirePerDayLimit+", achDebitPerTrancLimit = "+achDebitPerTrancLimit+", achDebitPerDayLimit = "+achDebitPerDayLimit+", wirePerTrancLimit = "+wirePerTrancLimit+", fundsPerTrancLimit = "+fundsPerTrancLimit+", achCreditPerDayLimit = "+achCreditPerDayLimit+", fundsPerDayLimit = "+fundsPerDayLimit+", achCreditPerTrancLimit = "+achCreditPerTrancLimit+"]";
    }
}
