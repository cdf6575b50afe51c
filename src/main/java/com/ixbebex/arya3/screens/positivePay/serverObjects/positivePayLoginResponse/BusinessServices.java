/*
 * Holds three text settings for business transfer and bill-pay features, each with a getter and
 * setter and no validation. Values start null and are stored unchanged.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class BusinessServices
{
    private String BusinessThirdPartyTransfer;

    private String BusinessFundsTransfer;

    /**
     * The capitalised BillPay is separate from the lowercase billPay in
     * BusinessAndTransactionServices, and each is set on its own.
     */
    private String BillPay;

    public String getBusinessThirdPartyTransfer ()
    {
        return BusinessThirdPartyTransfer;
    }

    public void setBusinessThirdPartyTransfer (String BusinessThirdPartyTransfer)
    {
        this.BusinessThirdPartyTransfer = BusinessThirdPartyTransfer;
    }

    public String getBusinessFundsTransfer ()
    {
        return BusinessFundsTransfer;
    }

    public void setBusinessFundsTransfer (String BusinessFundsTransfer)
    {
        this.BusinessFundsTransfer = BusinessFundsTransfer;
    }

    public String getBillPay ()
    {
        return BillPay;
    }

    public void setBillPay (String BillPay)
    {
        this.BillPay = BillPay;
    }

    /**
     * Prints all three values, each shown as null when unset.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [BusinessThirdPartyTransfer = "+BusinessThirdPartyTransfer+", BusinessFundsTransfer = "+BusinessFundsTransfer+", BillPay = "+BillPay+"]";
    }
}
