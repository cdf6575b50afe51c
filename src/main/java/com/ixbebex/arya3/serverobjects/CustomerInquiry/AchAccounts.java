/*
 * Plain data holder for one ACH account record: eight private values, each with a getter and
 * setter that store and return the reference without checks, plus a toString for logging. Every
 * field stays null until set. The nested SecCodes object is held by reference, so changes made
 * through getSecCodes() show up here too.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class AchAccounts {
    private String achId;

    private String accountNo;

    private String accountType;

    private String sameDayACH;

    private String achCompanyName;

    private String _id;

    /**
     * Nested code pair; toString prints it through SecCodes.toString, and a null value prints as
     * the text null.
     */
    private SecCodes secCodes;

    private String preFundingRequired;


    public String getAchId() {
        return achId;
    }

    public void setAchId(String achId) {
        this.achId = achId;
    }

    public SecCodes getSecCodes() {
        return secCodes;
    }

    public void setSecCodes(SecCodes secCodes) {
        this.secCodes = secCodes;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getSameDayACH() {
        return sameDayACH;
    }

    public void setSameDayACH(String sameDayACH) {
        this.sameDayACH = sameDayACH;
    }

    public String getAchCompanyName() {
        return achCompanyName;
    }

    public void setAchCompanyName(String achCompanyName) {
        this.achCompanyName = achCompanyName;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPreFundingRequired() {
        return preFundingRequired;
    }

    public void setPreFundingRequired(String preFundingRequired) {
        this.preFundingRequired = preFundingRequired;
    }


    /**
     * Builds one bracketed line of all eight fields. Null fields print as null, and the order
     * differs from the declaration order, placing secCodes second.
     */
    @Override
    public String toString() {
        return "ClassPojo [achId = " + achId + ", secCodes = " + secCodes + ", accountNo = " + accountNo + ", accountType = " + accountType + ", sameDayACH = " + sameDayACH + ", achCompanyName = " + achCompanyName + ", _id = " + _id + ", preFundingRequired = " + preFundingRequired + "]";
    }
}
