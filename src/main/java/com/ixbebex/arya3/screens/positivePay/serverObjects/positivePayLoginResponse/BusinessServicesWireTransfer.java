/*
 * Holds four text values (ListBeneficiary, WireTransferRequest, WireTransferAuthorization and
 * WireTransferHistory) behind plain getters and setters. It does no parsing, validation or
 * defaulting, so every value stays null until its setter is called.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class BusinessServicesWireTransfer {
    /**
     * These field names start with a capital letter, and the accessors and the toString labels use
     * the same spelling. Renaming a field therefore also changes the text that toString prints for
     * it.
     */
    private String ListBeneficiary;

    private String WireTransferRequest;

    private String WireTransferAuthorization;

    private String WireTransferHistory;

    public String getListBeneficiary ()
    {
        return ListBeneficiary;
    }

    public void setListBeneficiary (String ListBeneficiary)
    {
        this.ListBeneficiary = ListBeneficiary;
    }

    public String getWireTransferRequest ()
    {
        return WireTransferRequest;
    }

    public void setWireTransferRequest (String WireTransferRequest)
    {
        this.WireTransferRequest = WireTransferRequest;
    }

    public String getWireTransferAuthorization ()
    {
        return WireTransferAuthorization;
    }

    public void setWireTransferAuthorization (String WireTransferAuthorization)
    {
        this.WireTransferAuthorization = WireTransferAuthorization;
    }

    public String getWireTransferHistory ()
    {
        return WireTransferHistory;
    }

    public void setWireTransferHistory (String WireTransferHistory)
    {
        this.WireTransferHistory = WireTransferHistory;
    }

    /**
     * Concatenates all four fields in declaration order, and an unset field prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ListBeneficiary = "+ListBeneficiary+", WireTransferRequest = "+WireTransferRequest+", WireTransferAuthorization = "+WireTransferAuthorization+", WireTransferHistory = "+WireTransferHistory+"]";
    }
}
