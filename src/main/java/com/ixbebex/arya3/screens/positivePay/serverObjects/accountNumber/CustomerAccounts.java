/*
 * Holds four text values for one account entry (IFSCcode, MICRNumber, accountNo and
 * TransactionCodeType), each behind a plain getter and setter with no checks. The ResponseData
 * type in this package keeps an array of these entries.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.accountNumber;

public class CustomerAccounts
{
    private String IFSCcode;

    private String MICRNumber;

    private String accountNo;

    private String TransactionCodeType;

    public String getIFSCcode ()
    {
        return IFSCcode;
    }

    public void setIFSCcode (String IFSCcode)
    {
        this.IFSCcode = IFSCcode;
    }

    public String getMICRNumber ()
    {
        return MICRNumber;
    }

    public void setMICRNumber (String MICRNumber)
    {
        this.MICRNumber = MICRNumber;
    }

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
     * Builds a one-line text of all four fields in declaration order. Any field never set prints
     * as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [IFSCcode = "+IFSCcode+", MICRNumber = "+MICRNumber+", accountNo = "+accountNo+", TransactionCodeType = "+TransactionCodeType+"]";
    }
}
