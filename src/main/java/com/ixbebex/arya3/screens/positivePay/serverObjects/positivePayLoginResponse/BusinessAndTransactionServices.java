/*
 * Holds seven text settings for business services and transfers. Each is a private String that
 * starts null, with a getter and setter that store and return it unchanged. Nothing here parses or
 * cross-checks them, so no setting constrains another and readers must handle null for any value
 * never set.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class BusinessAndTransactionServices
{
    /**
     * This billPay is lowercase. BusinessServices holds a separate BillPay field, and the code
     * does not link the two.
     */
    private String billPay;

    private String positivePay;

    private String transferMoneyInSameFI;

    /**
     * Stored as free text, and nothing restricts it to a fixed set of values.
     */
    private String positivePayDefaultCutoffDecision;

    private String wireTransfer;

    /**
     * Independent of transferMoneyInSameFI, so setting one leaves the other as it was.
     */
    private String transferMoneyInSameFIThirdParty;

    private String achTransfer;

    public String getBillPay ()
    {
        return billPay;
    }

    public void setBillPay (String billPay)
    {
        this.billPay = billPay;
    }

    public String getPositivePay ()
    {
        return positivePay;
    }

    public void setPositivePay (String positivePay)
    {
        this.positivePay = positivePay;
    }

    public String getTransferMoneyInSameFI ()
    {
        return transferMoneyInSameFI;
    }

    public void setTransferMoneyInSameFI (String transferMoneyInSameFI)
    {
        this.transferMoneyInSameFI = transferMoneyInSameFI;
    }

    public String getPositivePayDefaultCutoffDecision ()
    {
        return positivePayDefaultCutoffDecision;
    }

    public void setPositivePayDefaultCutoffDecision (String positivePayDefaultCutoffDecision)
    {
        this.positivePayDefaultCutoffDecision = positivePayDefaultCutoffDecision;
    }

    public String getWireTransfer ()
    {
        return wireTransfer;
    }

    public void setWireTransfer (String wireTransfer)
    {
        this.wireTransfer = wireTransfer;
    }

    public String getTransferMoneyInSameFIThirdParty ()
    {
        return transferMoneyInSameFIThirdParty;
    }

    public void setTransferMoneyInSameFIThirdParty (String transferMoneyInSameFIThirdParty)
    {
        this.transferMoneyInSameFIThirdParty = transferMoneyInSameFIThirdParty;
    }

    public String getAchTransfer ()
    {
        return achTransfer;
    }

    public void setAchTransfer (String achTransfer)
    {
        this.achTransfer = achTransfer;
    }

    /**
     * Lists all seven fields in declaration order, each shown as its value or null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [billPay = "+billPay+", positivePay = "+positivePay+", transferMoneyInSameFI = "+transferMoneyInSameFI+", positivePayDefaultCutoffDecision = "+positivePayDefaultCutoffDecision+", wireTransfer = "+wireTransfer+", transferMoneyInSameFIThirdParty = "+transferMoneyInSameFIThirdParty+", achTransfer = "+achTransfer+"]";
    }
}
