/*
 * Account entry held inside Result, with account number, transaction code type and MICR number
 * kept as text behind getters and setters.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse;

public class CustomerAccounts
{
    /**
     * Only TransactionCodeType gets the empty-string start. In a multi-variable declaration an
     * initializer binds to its own declarator, so accountNo starts as null.
     */
    private String accountNo,TransactionCodeType="";

    /**
     * Starts empty rather than null, so a read before any set gives "".
     */
    private String MICRNumber= "";

    public String getAccountNo ()
    {
        return accountNo;
    }

    public void setAccountNo (String accountNo)
    {
        this.accountNo = accountNo;
    }

    public String getTransactionCodeType ()
    {
        return TransactionCodeType;
    }

    public void setTransactionCodeType (String TransactionCodeType)
    {
        this.TransactionCodeType = TransactionCodeType;
    }

    /**
     * Covers accountNo and TransactionCodeType only, so MICRNumber never appears in this text.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [accountNo = "+accountNo+", TransactionCodeType = "+TransactionCodeType+"]";
    }

    public String getMICRNumber() {
        return MICRNumber;
    }

    public void setMICRNumber(String MICRNumber) {
        this.MICRNumber = MICRNumber;
    }
}
