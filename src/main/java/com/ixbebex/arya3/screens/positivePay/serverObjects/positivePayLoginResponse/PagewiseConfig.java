/*
 * Groups one settings object per feature area into a single holder, each reached through a plain
 * getter and setter pair with no checking, so any field may be null until set. Alerts and
 * CheckCapture come from the separate loginresponse package through the imports. The other nine
 * field types are named without qualification and resolve in this package, among them PositivePay.
 * The class only stores references and neither copies nor builds the nested objects, so a change
 * made through a returned object is seen by everything that holds that same reference.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

import com.ixbebex.arya3.serverobjects.loginresponse.Alerts;
import com.ixbebex.arya3.serverobjects.loginresponse.PagewiseConfig.CheckCapture;

public class PagewiseConfig {
    private AccountActivitiesDetails accountActivitiesDetails;

    private AchTransfer achTransfer;

    private Alerts alerts;

    private CheckCapture checkCapture;

    private CheckOrder checkOrder;

    /**
     * Its accessors are getEStatements and setEStatements, with a capital E after get and set, not
     * a lower-case e.
     */
    private EStatements eStatements;

    private EStatementsEnrollment eStatementsEnrollment;

    private FundTransfer fundTransfer;

    private PositivePay positivePay;

    private StopPay stopPay;

    private WireTransfer wireTransfer;

    public Alerts getAlerts() {
        return alerts;
    }

    public void setAlerts(Alerts alerts) {
        this.alerts = alerts;
    }

    public PositivePay getPositivePay() {
        return positivePay;
    }

    public void setPositivePay(PositivePay positivePay) {
        this.positivePay = positivePay;
    }

    public EStatements getEStatements() {
        return eStatements;
    }

    public void setEStatements(EStatements eStatements) {
        this.eStatements = eStatements;
    }

    public AccountActivitiesDetails getAccountActivitiesDetails() {
        return accountActivitiesDetails;
    }

    public void setAccountActivitiesDetails(AccountActivitiesDetails accountActivitiesDetails) {
        this.accountActivitiesDetails = accountActivitiesDetails;
    }

    public WireTransfer getWireTransfer() {
        return wireTransfer;
    }

    public void setWireTransfer(WireTransfer wireTransfer) {
        this.wireTransfer = wireTransfer;
    }

    public StopPay getStopPay() {
        return stopPay;
    }

    public void setStopPay(StopPay stopPay) {
        this.stopPay = stopPay;
    }

    public FundTransfer getFundTransfer() {
        return fundTransfer;
    }

    public void setFundTransfer(FundTransfer fundTransfer) {
        this.fundTransfer = fundTransfer;
    }

    public CheckCapture getCheckCapture() {
        return checkCapture;
    }

    public void setCheckCapture(CheckCapture checkCapture) {
        this.checkCapture = checkCapture;
    }

    public EStatementsEnrollment getEStatementsEnrollment() {
        return eStatementsEnrollment;
    }

    public void setEStatementsEnrollment(EStatementsEnrollment eStatementsEnrollment) {
        this.eStatementsEnrollment = eStatementsEnrollment;
    }

    public CheckOrder getCheckOrder() {
        return checkOrder;
    }

    public void setCheckOrder(CheckOrder checkOrder) {
        this.checkOrder = checkOrder;
    }

    public AchTransfer getAchTransfer() {
        return achTransfer;
    }

    public void setAchTransfer(AchTransfer achTransfer) {
        this.achTransfer = achTransfer;
    }

    @Override
    public String toString() {
        // Each nested object is rendered through its own toString by concatenation, and a null one
        // as "null", so the output nests one bracketed block per feature set.
        return "ClassPojo [alerts = " + alerts + ", positivePay = " + positivePay + ", eStatements = " + eStatements + ", accountActivitiesDetails = " + accountActivitiesDetails + ", wireTransfer = " + wireTransfer + ", stopPay = " + stopPay + ", fundTransfer = " + fundTransfer + ", checkCapture = " + checkCapture + ", eStatementsEnrollment = " + eStatementsEnrollment + ", checkOrder = " + checkOrder + ", achTransfer = " + achTransfer + "]";
    }
}
