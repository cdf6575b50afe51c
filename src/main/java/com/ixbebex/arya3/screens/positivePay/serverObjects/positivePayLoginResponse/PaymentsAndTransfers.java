/*
 * Stores six String settings for transfer and payment features, with no parsing, defaults or
 * validation, so each stays null until its setter runs. It shares the name payOtherPeople with the
 * PayOtherPeople field in Payments and has its own wireTransfer String, but nothing here links it
 * to either of those classes.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class PaymentsAndTransfers {

    private String transferMoneyInSameFI;

    private String transferMoneyInOtherFI;

    private String payOtherPeople;

    private String wireTransfer;

    private String payBills;

    /**
     * This field and transferMoneyInSameFI are separate values, so setting one leaves the other
     * unchanged.
     */
    private String transferMoneyInSameFIThirdParty;

    public String getTransferMoneyInSameFI() {
        return transferMoneyInSameFI;
    }

    public void setTransferMoneyInSameFI(String transferMoneyInSameFI) {
        this.transferMoneyInSameFI = transferMoneyInSameFI;
    }

    public String getTransferMoneyInOtherFI() {
        return transferMoneyInOtherFI;
    }

    public void setTransferMoneyInOtherFI(String transferMoneyInOtherFI) {
        this.transferMoneyInOtherFI = transferMoneyInOtherFI;
    }

    public String getPayOtherPeople() {
        return payOtherPeople;
    }

    public void setPayOtherPeople(String payOtherPeople) {
        this.payOtherPeople = payOtherPeople;
    }

    public String getWireTransfer() {
        return wireTransfer;
    }

    public void setWireTransfer(String wireTransfer) {
        this.wireTransfer = wireTransfer;
    }

    public String getPayBills() {
        return payBills;
    }

    public void setPayBills(String payBills) {
        this.payBills = payBills;
    }

    public String getTransferMoneyInSameFIThirdParty() {
        return transferMoneyInSameFIThirdParty;
    }

    public void setTransferMoneyInSameFIThirdParty(String transferMoneyInSameFIThirdParty) {
        this.transferMoneyInSameFIThirdParty = transferMoneyInSameFIThirdParty;
    }

    @Override
    public String toString() {
        // Output lists fields in declaration order, and a null value appears as the text "null"
        // rather than being left out; a fresh instance prints six "= null" entries.
        return "ClassPojo [transferMoneyInSameFI = " + transferMoneyInSameFI + ", transferMoneyInOtherFI = " + transferMoneyInOtherFI + ", payOtherPeople = " + payOtherPeople + ", wireTransfer = " + wireTransfer + ", payBills = " + payBills + ", transferMoneyInSameFIThirdParty = " + transferMoneyInSameFIThirdParty + "]";
    }
}
