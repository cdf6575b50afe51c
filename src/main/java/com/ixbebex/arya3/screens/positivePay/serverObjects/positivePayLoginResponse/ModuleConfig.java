/*
 * Aggregates eight nested configuration objects through plain getters and setters. Calculator and
 * BusinessServicesPositivePay come from this package, while CheckCapture and ProfileManagement are
 * imported from another package. Each reference is stored as passed, with no copying, so every
 * field stays null until its setter is called. toString walks through all eight in declaration
 * order.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

import com.ixbebex.arya3.serverobjects.loginresponse.PagewiseConfig.CheckCapture;
import com.ixbebex.arya3.serverobjects.loginresponse.ProfileManagement;

public class ModuleConfig {

    /**
     * Holds the three-value Calculator from this package, not Calculators.
     */
    private Calculator calculator;

    private BusinessServicesPositivePay businessServicesPositivePay;

    /**
     * The field is named eStatements, but the accessors are getEStatements and setEStatements.
     */
    private EStatements eStatements;

    /**
     * This type and CheckCapture are imported from a different package than the rest of the
     * fields, so changes to them happen outside this package.
     */
    private ProfileManagement profileManagement;

    private OtherServices otherServices;

    private PaymentsAndTransfers paymentsAndTransfers;

    private BusinessAndTransactionServices businessAndTransactionServices;

    private CheckCapture checkCapture;


    public Calculator getCalculator ()
    {
        return calculator;
    }

    public void setCalculator (Calculator calculator)
    {
        this.calculator = calculator;
    }

    public BusinessServicesPositivePay getBusinessServicesPositivePay ()
    {
        return businessServicesPositivePay;
    }

    public void setBusinessServicesPositivePay (BusinessServicesPositivePay businessServicesPositivePay)
    {
        this.businessServicesPositivePay = businessServicesPositivePay;
    }

    public EStatements getEStatements ()
    {
        return eStatements;
    }

    public void setEStatements (EStatements eStatements)
    {
        this.eStatements = eStatements;
    }

    public ProfileManagement getProfileManagement ()
    {
        return profileManagement;
    }

    public void setProfileManagement (ProfileManagement profileManagement)
    {
        this.profileManagement = profileManagement;
    }

    public OtherServices getOtherServices ()
    {
        return otherServices;
    }

    public void setOtherServices (OtherServices otherServices)
    {
        this.otherServices = otherServices;
    }

    public PaymentsAndTransfers getPaymentsAndTransfers ()
    {
        return paymentsAndTransfers;
    }

    public void setPaymentsAndTransfers (PaymentsAndTransfers paymentsAndTransfers)
    {
        this.paymentsAndTransfers = paymentsAndTransfers;
    }

    public BusinessAndTransactionServices getBusinessAndTransactionServices ()
    {
        return businessAndTransactionServices;
    }

    public void setBusinessAndTransactionServices (BusinessAndTransactionServices businessAndTransactionServices)
    {
        this.businessAndTransactionServices = businessAndTransactionServices;
    }

    public CheckCapture getCheckCapture ()
    {
        return checkCapture;
    }

    public void setCheckCapture (CheckCapture checkCapture)
    {
        this.checkCapture = checkCapture;
    }

    /**
     * Builds a nested dump by calling the toString of each child through concatenation. A null
     * child prints as null, so the method does not throw on a partly filled config.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [calculator = "+calculator+", businessServicesPositivePay = "+businessServicesPositivePay+", eStatements = "+eStatements+", profileManagement = "+profileManagement+", otherServices = "+otherServices+", paymentsAndTransfers = "+paymentsAndTransfers+", businessAndTransactionServices = "+businessAndTransactionServices+", checkCapture = "+checkCapture+"]";
    }
}
