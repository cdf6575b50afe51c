/*
 * Holds six payment feature settings as Strings with no parsing or checks; all start null, and
 * each setter stores any value given. The fields are capitalised, so each accessor simply prefixes
 * the same name, for example getBillPay reads BillPay.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Payments {
    private String PayOtherPeople;

    private String TransferMoneyAtOtherFI;

    private String ThirdPartyTransfer;

    private String FundsTransfer;

    private String PendingTransfer;

    private String BillPay;

    public String getPayOtherPeople() {
        return PayOtherPeople;
    }

    /**
     * The parameter shares the field's name and hides it, so the this qualifier is what makes the
     * assignment reach the field, as in every setter here; without it the parameter would be
     * assigned to itself and the field would stay unchanged.
     */
    public void setPayOtherPeople(String PayOtherPeople) {
        this.PayOtherPeople = PayOtherPeople;
    }

    public String getTransferMoneyAtOtherFI() {
        return TransferMoneyAtOtherFI;
    }

    public void setTransferMoneyAtOtherFI(String TransferMoneyAtOtherFI) {
        this.TransferMoneyAtOtherFI = TransferMoneyAtOtherFI;
    }

    public String getThirdPartyTransfer() {
        return ThirdPartyTransfer;
    }

    public void setThirdPartyTransfer(String ThirdPartyTransfer) {
        this.ThirdPartyTransfer = ThirdPartyTransfer;
    }

    public String getFundsTransfer() {
        return FundsTransfer;
    }

    public void setFundsTransfer(String FundsTransfer) {
        this.FundsTransfer = FundsTransfer;
    }

    public String getPendingTransfer() {
        return PendingTransfer;
    }

    public void setPendingTransfer(String PendingTransfer) {
        this.PendingTransfer = PendingTransfer;
    }

    public String getBillPay() {
        return BillPay;
    }

    public void setBillPay(String BillPay) {
        this.BillPay = BillPay;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each null as "null".
        return "ClassPojo [PayOtherPeople = " + PayOtherPeople + ", TransferMoneyAtOtherFI = " + TransferMoneyAtOtherFI + ", ThirdPartyTransfer = " + ThirdPartyTransfer + ", FundsTransfer = " + FundsTransfer + ", PendingTransfer = " + PendingTransfer + ", BillPay = " + BillPay + "]";
    }
}
