/*
 * Holds one customer's profile values as a mutable bean: first, middle and last name, email,
 * mobile number, two bank codes, an id and an array of accounts. Each getter and setter only reads
 * or writes its matching field, with no validation, copying or defaults, so every field stays null
 * until something sets it. toString joins all ten fields into one labelled line.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

import com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse.CustomerAccounts;

public class Result {
    private String IFSCcode;

    private String EmailId;

    private String MICRNumber;

    /**
     * The field has the same name as its type, and Java tells them apart by context, so this
     * declaration and the setter parameter compile as written. The array is stored and returned as
     * the same reference, so a caller that edits the returned array edits this object's state.
     */
    private CustomerAccounts[] CustomerAccounts;

    private String institutionId;

    private String FirstName;

    private String _id;

    private String LastName;

    private String mobileNo;

    private String MiddleName;

    public String getIFSCcode() {
        return IFSCcode;
    }

    public void setIFSCcode(String IFSCcode) {
        this.IFSCcode = IFSCcode;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    public String getMICRNumber() {
        return MICRNumber;
    }

    public void setMICRNumber(String MICRNumber) {
        this.MICRNumber = MICRNumber;
    }

    public CustomerAccounts[] getCustomerAccounts() {
        return CustomerAccounts;
    }

    public void setCustomerAccounts(CustomerAccounts[] CustomerAccounts) {
        this.CustomerAccounts = CustomerAccounts;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String MiddleName) {
        this.MiddleName = MiddleName;
    }

    @Override
    public String toString() {
        // String concatenation writes null for any unset field. The CustomerAccounts array appears
        // in Java's default array form, its type and hash code, rather than as its elements.
        return "ClassPojo [IFSCcode = " + IFSCcode + ", EmailId = " + EmailId + ", MICRNumber = " + MICRNumber + ", CustomerAccounts = " + CustomerAccounts + ", institutionId = " + institutionId + ", FirstName = " + FirstName + ", _id = " + _id + ", LastName = " + LastName + ", mobileNo = " + mobileNo + ", MiddleName = " + MiddleName + "]";
    }
}
