/*
 * Holds the data of one response as a flat set of String values plus references to nested objects
 * such as Privileges, CheckOrder and CheckfreeBillPay. No method parses, converts or validates
 * anything: each getter returns its field and each setter overwrites it. Every value is therefore
 * null until set, and strings that look like flags, counts or times are left for callers to
 * interpret. Nested objects are shared by reference, so a change through a returned Privileges is
 * visible to every holder of this object. toString flattens the whole tree into one line.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

import com.ixbebex.arya3.serverobjects.loginresponse.CheckfreeBillPay;

public class ResponseData {
    private String alertBefore;

    private String bankNameId;

    /**
     * CheckOrder is the same type PagewiseConfig uses for its checkOrder field, since both resolve
     * in this package, so changing that class affects both.
     */
    private CheckOrder checkOrder;

    private CheckerMaker checkerMaker;

    private CheckfreeBillPay checkfreeBillPay;

    private Currency currency;

    private CustomerCounts customerCounts;

    private String customerId;

    private String customerName;

    private String customerType;

    /**
     * Held as a String, so a caller that needs it as a number must parse it, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    private String daysBeforeExpiry;

    private String disableUserId;

    private HolidayCalender holidayCalender;

    /**
     * The is-prefixed fields, isAccountMasked, isMXDemoEnabled, isSubUser and isSupervisor, are
     * Strings rather than booleans, so each getIs getter returns text that the caller must compare
     * itself. The value may be null, and calling equals on a null reference throws
     * NullPointerException.
     */
    private String isAccountMasked;

    private String isMXDemoEnabled;

    private String isSubUser;

    private String isSupervisor;

    /**
     * Stored as raw text with no date parsing, so whatever format the setter receives is kept
     * unchanged.
     */
    private String lastLogin;

    private LimitsAvailable limitsAvailable;

    private String message;

    private ModuleConfig moduleConfig;

    private String nextStep;

    private Payveris payveris;

    /**
     * The Access, Limits and UserViews inside a Privileges are reached through its own getters,
     * for example getPrivileges().getLimits(). That chain throws NullPointerException when
     * privileges has not been set.
     */
    private Privileges privileges;

    /**
     * Kept as text. Nothing here relates it to lastLogin or checks it, so any arithmetic on it
     * happens in callers after parsing.
     */
    private String sessionValidity;

    private String showExpiryWarning;

    private SystemConfiguration systemConfiguration;

    private TransactionLimitsAvailability transactionLimitsAvailability;

    private String userId;

    private String userName;

    private WeeklyOffForCalendar weeklyOffForCalendar;

    public Privileges getPrivileges() {
        return privileges;
    }

    /**
     * Replaces the whole Privileges reference; the old object is not changed, only no longer held
     * here.
     */
    public void setPrivileges(Privileges privileges) {
        this.privileges = privileges;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getSessionValidity() {
        return sessionValidity;
    }

    public void setSessionValidity(String sessionValidity) {
        this.sessionValidity = sessionValidity;
    }

    public CheckfreeBillPay getCheckfreeBillPay() {
        return checkfreeBillPay;
    }

    public void setCheckfreeBillPay(CheckfreeBillPay checkfreeBillPay) {
        this.checkfreeBillPay = checkfreeBillPay;
    }

    public String getBankNameId() {
        return bankNameId;
    }

    public void setBankNameId(String bankNameId) {
        this.bankNameId = bankNameId;
    }

    public TransactionLimitsAvailability getTransactionLimitsAvailability() {
        return transactionLimitsAvailability;
    }

    public void setTransactionLimitsAvailability(TransactionLimitsAvailability transactionLimitsAvailability) {
        this.transactionLimitsAvailability = transactionLimitsAvailability;
    }

    public Payveris getPayveris() {
        return payveris;
    }

    public void setPayveris(Payveris payveris) {
        this.payveris = payveris;
    }

    public LimitsAvailable getLimitsAvailable() {
        return limitsAvailable;
    }

    public void setLimitsAvailable(LimitsAvailable limitsAvailable) {
        this.limitsAvailable = limitsAvailable;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public CustomerCounts getCustomerCounts() {
        return customerCounts;
    }

    public void setCustomerCounts(CustomerCounts customerCounts) {
        this.customerCounts = customerCounts;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public WeeklyOffForCalendar getWeeklyOffForCalendar() {
        return weeklyOffForCalendar;
    }

    public void setWeeklyOffForCalendar(WeeklyOffForCalendar weeklyOffForCalendar) {
        this.weeklyOffForCalendar = weeklyOffForCalendar;
    }

    public String getShowExpiryWarning() {
        return showExpiryWarning;
    }

    public void setShowExpiryWarning(String showExpiryWarning) {
        this.showExpiryWarning = showExpiryWarning;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public CheckOrder getCheckOrder() {
        return checkOrder;
    }

    /**
     * Only the reference is assigned, so the same CheckOrder object can also be placed in a
     * PagewiseConfig, and then both see the same changes.
     */
    public void setCheckOrder(CheckOrder checkOrder) {
        this.checkOrder = checkOrder;
    }

    public HolidayCalender getHolidayCalender() {
        return holidayCalender;
    }

    public void setHolidayCalender(HolidayCalender holidayCalender) {
        this.holidayCalender = holidayCalender;
    }

    public String getAlertBefore() {
        return alertBefore;
    }

    public void setAlertBefore(String alertBefore) {
        this.alertBefore = alertBefore;
    }

    public String getIsAccountMasked() {
        return isAccountMasked;
    }

    public void setIsAccountMasked(String isAccountMasked) {
        this.isAccountMasked = isAccountMasked;
    }

    public String getDaysBeforeExpiry() {
        return daysBeforeExpiry;
    }

    public void setDaysBeforeExpiry(String daysBeforeExpiry) {
        this.daysBeforeExpiry = daysBeforeExpiry;
    }

    public String getIsMXDemoEnabled() {
        return isMXDemoEnabled;
    }

    public void setIsMXDemoEnabled(String isMXDemoEnabled) {
        this.isMXDemoEnabled = isMXDemoEnabled;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public SystemConfiguration getSystemConfiguration() {
        return systemConfiguration;
    }

    public void setSystemConfiguration(SystemConfiguration systemConfiguration) {
        this.systemConfiguration = systemConfiguration;
    }

    public ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    public void setModuleConfig(ModuleConfig moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    public String getIsSubUser() {
        return isSubUser;
    }

    public void setIsSubUser(String isSubUser) {
        this.isSubUser = isSubUser;
    }

    public String getIsSupervisor() {
        return isSupervisor;
    }

    public void setIsSupervisor(String isSupervisor) {
        this.isSupervisor = isSupervisor;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public String getDisableUserId() {
        return disableUserId;
    }

    public void setDisableUserId(String disableUserId) {
        this.disableUserId = disableUserId;
    }

    public CheckerMaker getCheckerMaker() {
        return checkerMaker;
    }

    public void setCheckerMaker(CheckerMaker checkerMaker) {
        this.checkerMaker = checkerMaker;
    }

    @Override
    public String toString() {
        // All 31 fields appear, in an order unlike their declarations and starting with
        // privileges, and a null field prints as "null". Nested objects expand through their own
        // toString, so a Privileges with nothing set adds "ClassPojo [access = null, userViews =
        // null, limits = null]" in place. The result holds every stored value, including userId,
        // userName and customerName.
        return "ClassPojo [privileges = " + privileges + ", lastLogin = " + lastLogin + ", sessionValidity = " + sessionValidity + ", checkfreeBillPay = " + checkfreeBillPay + ", bankNameId = " + bankNameId + ", transactionLimitsAvailability = " + transactionLimitsAvailability + ", payveris = " + payveris + ", limitsAvailable = " + limitsAvailable + ", customerType = " + customerType + ", customerCounts = " + customerCounts + ", customerId = " + customerId + ", weeklyOffForCalendar = " + weeklyOffForCalendar + ", showExpiryWarning = " + showExpiryWarning + ", currency = " + currency + ", checkOrder = " + checkOrder + ", holidayCalender = " + holidayCalender + ", alertBefore = " + alertBefore + ", isAccountMasked = " + isAccountMasked + ", daysBeforeExpiry = " + daysBeforeExpiry + ", isMXDemoEnabled = " + isMXDemoEnabled + ", userName = " + userName + ", message = " + message + ", userId = " + userId + ", customerName = " + customerName + ", systemConfiguration = " + systemConfiguration + ", moduleConfig = " + moduleConfig + ", isSubUser = " + isSubUser + ", isSupervisor = " + isSupervisor + ", nextStep = " + nextStep + ", disableUserId = " + disableUserId + ", checkerMaker = " + checkerMaker + "]";
    }
}
