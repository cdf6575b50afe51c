/*
 * Groups fourteen parts of a user's view: twelve section objects, a UserType string and an
 * Accounts object. Each part is kept in its own field and exposed through a getter and setter that
 * only return or assign the reference. Nothing is copied, checked or defaulted, so any section not
 * supplied stays null, and callers must null-check before reading into a nested object. toString
 * chains every section's own toString into one line, so its output depends on all the nested
 * classes.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class UserViews {
    /**
     * Each field here is named exactly like its type. The file has no imports, so the simple type
     * names used for this field, BusinessServicesACH and Accounts resolve to this package.
     */
    private BusinessServicesPositivePay BusinessServicesPositivePay;

    /**
     * The fully qualified type names on this field and the ones that follow name this same
     * package, except ProfileManagement. Writing the simple name instead would resolve to the same
     * class, because a type position is read as a type even though a field with that name exists.
     */
    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.Calculators Calculators;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.BusinessServices BusinessServices;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.CheckDeposit CheckDeposit;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.Payments Payments;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.AdministrativeToolsUserManagement AdministrativeToolsUserManagement;

    /**
     * ProfileManagement is the only field whose type comes from a different package,
     * com.ixbebex.arya3.serverobjects.loginresponse. Changes to classes in this package do not
     * affect it. Switching it to a simple name would need an import, and a same-named class in
     * this package would take precedence.
     */
    private com.ixbebex.arya3.serverobjects.loginresponse.ProfileManagement ProfileManagement;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.PaymentsWireTransfer PaymentsWireTransfer;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.BusinessServicesWireTransfer BusinessServicesWireTransfer;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.OtherServices OtherServices;

    private com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.AdministrativeTools AdministrativeTools;

    private BusinessServicesACH BusinessServicesACH;

    /**
     * UserType is the only plain String field, and nothing here checks it against a set of allowed
     * values.
     */
    private String UserType;

    /**
     * Accounts is written with its simple type name, which, with no import, resolves to this
     * package.
     */
    private Accounts Accounts;

    public BusinessServicesPositivePay getBusinessServicesPositivePay() {
        return BusinessServicesPositivePay;
    }

    public void setBusinessServicesPositivePay(BusinessServicesPositivePay BusinessServicesPositivePay) {
        this.BusinessServicesPositivePay = BusinessServicesPositivePay;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.Calculators getCalculators() {
        return Calculators;
    }

    public void setCalculators(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.Calculators Calculators) {
        this.Calculators = Calculators;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.BusinessServices getBusinessServices() {
        return BusinessServices;
    }

    public void setBusinessServices(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.BusinessServices BusinessServices) {
        this.BusinessServices = BusinessServices;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.CheckDeposit getCheckDeposit() {
        return CheckDeposit;
    }

    public void setCheckDeposit(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.CheckDeposit CheckDeposit) {
        this.CheckDeposit = CheckDeposit;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.Payments getPayments() {
        return Payments;
    }

    public void setPayments(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.Payments Payments) {
        this.Payments = Payments;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.AdministrativeToolsUserManagement getAdministrativeToolsUserManagement() {
        return AdministrativeToolsUserManagement;
    }

    public void setAdministrativeToolsUserManagement(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.AdministrativeToolsUserManagement AdministrativeToolsUserManagement) {
        this.AdministrativeToolsUserManagement = AdministrativeToolsUserManagement;
    }

    public com.ixbebex.arya3.serverobjects.loginresponse.ProfileManagement getProfileManagement() {
        return ProfileManagement;
    }

    public void setProfileManagement(com.ixbebex.arya3.serverobjects.loginresponse.ProfileManagement ProfileManagement) {
        this.ProfileManagement = ProfileManagement;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.PaymentsWireTransfer getPaymentsWireTransfer() {
        return PaymentsWireTransfer;
    }

    public void setPaymentsWireTransfer(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.PaymentsWireTransfer PaymentsWireTransfer) {
        this.PaymentsWireTransfer = PaymentsWireTransfer;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.BusinessServicesWireTransfer getBusinessServicesWireTransfer() {
        return BusinessServicesWireTransfer;
    }

    public void setBusinessServicesWireTransfer(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.BusinessServicesWireTransfer BusinessServicesWireTransfer) {
        this.BusinessServicesWireTransfer = BusinessServicesWireTransfer;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.OtherServices getOtherServices() {
        return OtherServices;
    }

    public void setOtherServices(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.OtherServices OtherServices) {
        this.OtherServices = OtherServices;
    }

    public com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.AdministrativeTools getAdministrativeTools() {
        return AdministrativeTools;
    }

    public void setAdministrativeTools(com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse.AdministrativeTools AdministrativeTools) {
        this.AdministrativeTools = AdministrativeTools;
    }

    public BusinessServicesACH getBusinessServicesACH() {
        return BusinessServicesACH;
    }

    public void setBusinessServicesACH(BusinessServicesACH BusinessServicesACH) {
        this.BusinessServicesACH = BusinessServicesACH;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public Accounts getAccounts() {
        return Accounts;
    }

    public void setAccounts(Accounts Accounts) {
        this.Accounts = Accounts;
    }

    @Override
    public String toString() {
        // Each section is appended through concatenation, which calls that object's toString and
        // writes null for an absent section. The line therefore grows with every nested object and
        // breaks only if a nested toString throws.
        return "ClassPojo [BusinessServicesPositivePay = "+BusinessServicesPositivePay+", Calculators = "+Calculators+", BusinessServices = "+BusinessServices+", CheckDeposit = "+CheckDeposit+", Payments = "+Payments+", AdministrativeToolsUserManagement = "+AdministrativeToolsUserManagement+", ProfileManagement = "+ProfileManagement+", PaymentsWireTransfer = "+PaymentsWireTransfer+", BusinessServicesWireTransfer = "+BusinessServicesWireTransfer+", OtherServices = "+OtherServices+", AdministrativeTools = "+AdministrativeTools+", BusinessServicesACH = "+BusinessServicesACH+", UserType = "+UserType+", Accounts = "+Accounts+"]";
    }
}
