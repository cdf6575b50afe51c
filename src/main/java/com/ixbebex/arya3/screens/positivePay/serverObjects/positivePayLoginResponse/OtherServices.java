/*
 * Holds four service settings, each kept as a raw String with no parsing or checking. Every field
 * stays null until its setter runs, and each setter stores whatever it receives, including null.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class OtherServices {
    private String alerts;

    private String bankMail;

    private String orderChecks;

    private String stopPayment;

    public String getAlerts() {
        return alerts;
    }

    public void setAlerts(String alerts) {
        this.alerts = alerts;
    }

    public String getOrderChecks() {
        return orderChecks;
    }

    public void setOrderChecks(String orderChecks) {
        this.orderChecks = orderChecks;
    }

    public String getStopPayment() {
        return stopPayment;
    }

    public void setStopPayment(String stopPayment) {
        this.stopPayment = stopPayment;
    }

    public String getBankMail() {
        return bankMail;
    }

    public void setBankMail(String bankMail) {
        this.bankMail = bankMail;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text "null", and the fields appear in a
        // different order from their declarations, with bankMail last.
        return "ClassPojo [alerts = " + alerts + ", orderChecks = " + orderChecks + ", stopPayment = " + stopPayment + ", bankMail = " + bankMail + "]";
    }
}
