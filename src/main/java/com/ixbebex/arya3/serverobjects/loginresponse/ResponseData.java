/*
 * Holds a login response's user, customer and session details as mutable fields, with one getter
 * and setter per field, plus nested configuration objects and a Privileges pair of user views and
 * access. No method computes anything: each getter returns exactly what its setter last stored. An
 * unset field reads as null, except daysBeforeExpiry, which reads 0, and showTotalBalance, which
 * reads false. The two flags isRdcDisclosureAccepted and isAccountMasked can each be reached
 * through two getter and setter pairs.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class ResponseData {
    private String geo;
    private String customerType;
    private String message;
    /**
     * A primitive int, so an absent value cannot be told apart from a real 0. For example, if the
     * value is never set, getDaysBeforeExpiry() returns 0.
     */
    private int daysBeforeExpiry;
    /**
     * A boxed Boolean, unlike showTotalBalance, so it stays null until set. Unboxing it in that
     * state, as in if (data.getShowExpiryWarning()), throws NullPointerException.
     */
    private Boolean showExpiryWarning;
    private NotifyTickerTime notyTickerTime;
    private String alertBefore;
    private String userName;
    /**
     * Shared by getIsAccountMasked/setIsAccountMasked and getAccountMasked/setAccountMasked. A
     * write through either pair is what both getters then return.
     */
    private Boolean isAccountMasked;
    private String customerId;
    /**
     * A primitive boolean, so it defaults to false and isShowTotalBalance() can never return null.
     */
    private boolean showTotalBalance;
    /**
     * Shared by getIsRdcDisclosureAccepted/setIsRdcDisclosureAccepted and
     * getRdcDisclosureAccepted/setRdcDisclosureAccepted. A write through either pair changes what
     * both getters return.
     */
    private Boolean isRdcDisclosureAccepted;
    private String lastLogin;
    private String transactionViewType;
    private String userId;
    private FileSystemConfiguration fileSystemConfiguration;
    private CheckfreeBillPay checkfreeBillPay;
    /**
     * Kept as text rather than a number. A caller that needs a count must parse it itself and deal
     * with null or non-numeric values.
     */
    private String userCount;
    private String customerRole;
    private String nextStepAfter;
    private String nextStep;
    private DownloadTypesConfig downloadTypesConfig;
    private String sessionValidity;
    private HolidayCalender holidayCalender;
    private CheckOrder checkOrder;
    /**
     * Like isSupervisor, this is a String, not a Boolean. Tests must compare its text, because no
     * conversion happens in this class.
     */
    private String isSubUser;
    private SystemConfiguration systemConfiguration;
    private DateTimeFormats dateTimeFormats;
    private String isSupervisor;
    private String disableUserId;
    private String customerName;
    private Privileges privileges;

    public Boolean getIsRdcDisclosureAccepted() {
        return isRdcDisclosureAccepted;
    }

    public void setIsRdcDisclosureAccepted(Boolean isRdcDisclosureAccepted) {
        this.isRdcDisclosureAccepted = isRdcDisclosureAccepted;
    }

    public String getNextStepAfter() {
        return nextStepAfter;
    }

    public void setNextStepAfter(String nextStepAfter) {
        this.nextStepAfter = nextStepAfter;
    }

    public SystemConfiguration getSystemConfiguration() {
        return systemConfiguration;
    }

    public void setSystemConfiguration(SystemConfiguration systemConfiguration) {
        this.systemConfiguration = systemConfiguration;
    }

    public DownloadTypesConfig getDownloadTypesConfig() {
        return downloadTypesConfig;
    }

    public void setDownloadTypesConfig(DownloadTypesConfig downloadTypesConfig) {
        this.downloadTypesConfig = downloadTypesConfig;
    }

    public String getAlertBefore() {
        return alertBefore;
    }

    public void setAlertBefore(String alertBefore) {
        this.alertBefore = alertBefore;
    }

    public String getIsSubUser() {
        return isSubUser;
    }

    public void setIsSubUser(String isSubUser) {
        this.isSubUser = isSubUser;
    }

    public Privileges getPrivileges() {
        return privileges;
    }

    public void setPrivileges(Privileges privileges) {
        this.privileges = privileges;
    }

    public CheckfreeBillPay getCheckfreeBillPay() {
        return checkfreeBillPay;
    }

    public void setCheckfreeBillPay(CheckfreeBillPay checkfreeBillPay) {
        this.checkfreeBillPay = checkfreeBillPay;
    }

    public String getDisableUserId() {
        return disableUserId;
    }

    public void setDisableUserId(String disableUserId) {
        this.disableUserId = disableUserId;
    }

    public String getCustomerRole() {
        return customerRole;
    }

    public void setCustomerRole(String customerRole) {
        this.customerRole = customerRole;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public Boolean getIsAccountMasked() {
        return isAccountMasked;
    }

    public void setIsAccountMasked(Boolean isAccountMasked) {
        this.isAccountMasked = isAccountMasked;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getIsSupervisor() {
        return isSupervisor;
    }

    public void setIsSupervisor(String isSupervisor) {
        this.isSupervisor = isSupervisor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionValidity() {
        return sessionValidity;
    }

    public void setSessionValidity(String sessionValidity) {
        this.sessionValidity = sessionValidity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getDaysBeforeExpiry() {
        return daysBeforeExpiry;
    }

    public void setDaysBeforeExpiry(int daysBeforeExpiry) {
        this.daysBeforeExpiry = daysBeforeExpiry;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Boolean getShowExpiryWarning() {
        return showExpiryWarning;
    }

    public void setShowExpiryWarning(Boolean showExpiryWarning) {
        this.showExpiryWarning = showExpiryWarning;
    }

    public HolidayCalender getHolidayCalender() {
        return holidayCalender;
    }

    public void setHolidayCalender(HolidayCalender holidayCalender) {
        this.holidayCalender = holidayCalender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public CheckOrder getCheckOrder() {
        return checkOrder;
    }

    public void setCheckOrder(CheckOrder checkOrder) {
        this.checkOrder = checkOrder;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    /**
     * Reads the same isRdcDisclosureAccepted field as getIsRdcDisclosureAccepted, so the two
     * getters always agree.
     */
    public Boolean getRdcDisclosureAccepted() {
        return isRdcDisclosureAccepted;
    }

    /**
     * Assigns without this., which works only because the parameter name rdcDisclosureAccepted
     * differs from the field name isRdcDisclosureAccepted. If the parameter were renamed to match,
     * the assignment would write the parameter and leave the field unchanged.
     */
    public void setRdcDisclosureAccepted(Boolean rdcDisclosureAccepted) {
        isRdcDisclosureAccepted = rdcDisclosureAccepted;
    }

    public FileSystemConfiguration getFileSystemConfiguration() {
        return fileSystemConfiguration;
    }

    public void setFileSystemConfiguration(FileSystemConfiguration fileSystemConfiguration) {
        this.fileSystemConfiguration = fileSystemConfiguration;
    }

    public String getTransactionViewType() {
        return transactionViewType;
    }

    public void setTransactionViewType(String transactionViewType) {
        this.transactionViewType = transactionViewType;
    }

    /**
     * Reads the same isAccountMasked field as getIsAccountMasked. Either getter returns null until
     * one of the two setters has run.
     */
    public Boolean getAccountMasked() {
        return isAccountMasked;
    }

    /**
     * Assigns without this. for the same reason as setRdcDisclosureAccepted: the parameter name
     * accountMasked does not shadow the field isAccountMasked.
     */
    public void setAccountMasked(Boolean accountMasked) {
        isAccountMasked = accountMasked;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, while the boxed Boolean flags
     * above use get prefixes.
     */
    public boolean isShowTotalBalance() {
        return showTotalBalance;
    }

    public void setShowTotalBalance(boolean showTotalBalance) {
        this.showTotalBalance = showTotalBalance;
    }

    public NotifyTickerTime getNotyTickerTime() {
        return notyTickerTime;
    }

    public void setNotyTickerTime(NotifyTickerTime notyTickerTime) {
        this.notyTickerTime = notyTickerTime;
    }

    public DateTimeFormats getDateTimeFormats() {
        return dateTimeFormats;
    }

    public void setDateTimeFormats(DateTimeFormats dateTimeFormats) {
        this.dateTimeFormats = dateTimeFormats;
    }

    /**
     * A non-static inner class, so each Privileges is bound to an enclosing ResponseData and must
     * be created through one, as in responseData.new Privileges(). It holds a UserViews and an
     * Access, both null until set.
     */
    public class Privileges {
        private UserViews userViews;
        private Access access;

        public UserViews getUserViews() {
            return userViews;
        }

        public void setUserViews(UserViews userViews) {
            this.userViews = userViews;
        }

        public Access getAccess() {
            return access;
        }

        public void setAccess(Access access) {
            this.access = access;
        }

        @Override
        public String toString() {
            // String concatenation prints a null access as the text null instead of throwing.
            return "ClassPojo [limits = , access = " + access + "]";
        }
    }
}
