/*
 * Groups one view object per feature area, such as payments, wire transfers, ACH, positive pay,
 * check deposit, accounts, profile and user management, together with a user type string. Each
 * area sits behind a plain getter and setter. Nothing is derived: each getter returns what its
 * setter last stored, or null if it was never set.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class UserViews {
    /**
     * Each field has exactly the same name as its type. Java allows this, but inside the class a
     * bare name such as Payments in an expression resolves to the field rather than the type.
     * Static members of these types therefore need a fully qualified name here.
     */
    private BusinessServicesPositivePay BusinessServicesPositivePay;
    private BusinessServices BusinessServices;
    private CheckDeposit CheckDeposit;
    private Payments Payments;
    private ProfileManagement ProfileManagement;
    private AdministrativeToolsUserManagement AdministrativeToolsUserManagement;
    private PaymentsWireTransfer PaymentsWireTransfer;
    private BusinessServicesWireTransfer BusinessServicesWireTransfer;
    private OtherServices OtherServices;
    private BusinessServicesACH BusinessServicesACH;
    /**
     * UserType is the only plain String field; every other field holds a typed view object.
     */
    private String UserType;
    private Accounts Accounts;

    public BusinessServicesPositivePay getBusinessServicesPositivePay() {
        return BusinessServicesPositivePay;
    }

    public void setBusinessServicesPositivePay(BusinessServicesPositivePay businessServicesPositivePay) {
        // Parameters start lower-case and fields start upper-case, so the names never collide; the
        // this. only marks the field.
        this.BusinessServicesPositivePay = businessServicesPositivePay;
    }

    public BusinessServices getBusinessServices() {
        return BusinessServices;
    }

    public void setBusinessServices(BusinessServices businessServices) {
        this.BusinessServices = businessServices;
    }

    public CheckDeposit getCheckDeposit() {
        return CheckDeposit;
    }

    public void setCheckDeposit(CheckDeposit checkDeposit) {
        this.CheckDeposit = checkDeposit;
    }

    public Payments getPayments() {
        return Payments;
    }

    public void setPayments(Payments payments) {
        this.Payments = payments;
    }

    public AdministrativeToolsUserManagement getAdministrativeToolsUserManagement() {
        return AdministrativeToolsUserManagement;
    }

    public void setAdministrativeToolsUserManagement(AdministrativeToolsUserManagement administrativeToolsUserManagement) {
        this.AdministrativeToolsUserManagement = administrativeToolsUserManagement;
    }

    public ProfileManagement getProfileManagement() {
        return ProfileManagement;
    }

    public void setProfileManagement(ProfileManagement profileManagement) {
        this.ProfileManagement = profileManagement;
    }

    public PaymentsWireTransfer getPaymentsWireTransfer() {
        return PaymentsWireTransfer;
    }

    public void setPaymentsWireTransfer(PaymentsWireTransfer paymentsWireTransfer) {
        this.PaymentsWireTransfer = paymentsWireTransfer;
    }

    public BusinessServicesWireTransfer getBusinessServicesWireTransfer() {
        return BusinessServicesWireTransfer;
    }

    public void setBusinessServicesWireTransfer(BusinessServicesWireTransfer businessServicesWireTransfer) {
        this.BusinessServicesWireTransfer = businessServicesWireTransfer;
    }

    public OtherServices getOtherServices() {
        return OtherServices;
    }

    public void setOtherServices(OtherServices otherServices) {
        this.OtherServices = otherServices;
    }

    public BusinessServicesACH getBusinessServicesACH() {
        return BusinessServicesACH;
    }

    public void setBusinessServicesACH(BusinessServicesACH businessServicesACH) {
        this.BusinessServicesACH = businessServicesACH;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        this.UserType = userType;
    }

    public Accounts getAccounts() {
        return Accounts;
    }

    /**
     * Stores the single Accounts object it is given, replacing any earlier one. Passing null
     * clears it.
     */
    public void setAccounts(Accounts accounts) {
        this.Accounts = accounts;
    }
}
