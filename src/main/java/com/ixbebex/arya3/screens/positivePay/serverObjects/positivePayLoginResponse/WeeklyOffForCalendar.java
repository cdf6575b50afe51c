/*
 * Stores four string arrays, for funds transfer, positive pay cutoff, wire transfer and ACH
 * transfer. Each setter keeps the given array reference and each getter returns that same
 * reference, so any edit made through a returned array changes this object, and a null array stays
 * null.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class WeeklyOffForCalendar {

    private String[] fundsTransfer;

    private String[] positivePayCutoff;

    private String[] wireTransfer;

    private String[] achTransfer;

    public String[] getFundsTransfer() {
        return fundsTransfer;
    }

    public void setFundsTransfer(String[] fundsTransfer) {
        this.fundsTransfer = fundsTransfer;
    }

    public String[] getPositivePayCutoff() {
        return positivePayCutoff;
    }

    public void setPositivePayCutoff(String[] positivePayCutoff) {
        this.positivePayCutoff = positivePayCutoff;
    }

    public String[] getWireTransfer() {
        return wireTransfer;
    }

    public void setWireTransfer(String[] wireTransfer) {
        this.wireTransfer = wireTransfer;
    }

    public String[] getAchTransfer() {
        return achTransfer;
    }

    public void setAchTransfer(String[] achTransfer) {
        this.achTransfer = achTransfer;
    }

    @Override
    public String toString() {
        // The arrays are concatenated directly, so each prints in Java's default array form of
        // type and hash code. Two objects holding equal elements therefore print differently.
        return "ClassPojo [fundsTransfer = " + fundsTransfer + ", positivePayCutoff = " + positivePayCutoff + ", wireTransfer = " + wireTransfer + ", achTransfer = " + achTransfer + "]";
    }
}
