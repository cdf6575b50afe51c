/*
 * Gathers one set of password and user ID policy settings: scalar settings as strings, grouped
 * rules in nested holder objects, and two arrays. Callers reach a rule through a chain such as
 * getPasswordRestrictions().getMinimumLength(), where any link may be null if it was never set.
 * The accessors neither copy nor validate, and toString prints each field in declaration order.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class ResponseData {
    /**
     * Sits beside the nested passwordExpirationInfo holder further down; this class does nothing
     * to keep the string and the holder consistent.
     */
    private String passwordExpiration;

    /**
     * The array is stored and returned by reference, so changing an element through the getter's
     * result changes this object's keywords too.
     */
    private String[] passwordKeywords;

    private String institutionId;

    private String restrictPasswordKeywords;

    /**
     * Same pattern as checkLastPassword: a string alongside a nested holder, here
     * CheckLastPasswordInfo with its numberOfPasswordCheck count.
     */
    private CheckLastPasswordInfo checkLastPasswordInfo;

    /**
     * updatedOn and createdOn are unparsed strings; comparing them as times needs parsing first.
     */
    private String updatedOn;

    private String checkLastPassword;

    private String createdOn;

    /**
     * restrictUserIdInPassword, restrictNameInPassword and restrictPasswordKeywords are strings
     * rather than booleans, so callers compare the text themselves.
     */
    private String restrictUserIdInPassword;

    private UserIdRestrictions userIdRestrictions;

    private AuthRestrictions authRestrictions;

    private PasswordRestrictions passwordRestrictions;

    /**
     * Array of LinkMenu entries kept by reference like passwordKeywords; a caller looping over it
     * must handle null, since no default empty array is assigned.
     */
    private LinkMenu[] linkMenu;

    /**
     * __v and _id keep their odd names; their accessors get__v, set__v, get_id and set_id must
     * change with them.
     */
    private String __v;

    private String bankPolicy;

    private PasswordExpirationInfo passwordExpirationInfo;

    private String _id;

    private String restrictNameInPassword;

    public String getPasswordExpiration() {
        return passwordExpiration;
    }

    public void setPasswordExpiration(String passwordExpiration) {
        this.passwordExpiration = passwordExpiration;
    }

    public String[] getPasswordKeywords() {
        return passwordKeywords;
    }

    /**
     * Passing null clears the keywords, and the next getPasswordKeywords call then returns null.
     */
    public void setPasswordKeywords(String[] passwordKeywords) {
        this.passwordKeywords = passwordKeywords;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getRestrictPasswordKeywords() {
        return restrictPasswordKeywords;
    }

    public void setRestrictPasswordKeywords(String restrictPasswordKeywords) {
        this.restrictPasswordKeywords = restrictPasswordKeywords;
    }

    public CheckLastPasswordInfo getCheckLastPasswordInfo() {
        return checkLastPasswordInfo;
    }

    public void setCheckLastPasswordInfo(CheckLastPasswordInfo checkLastPasswordInfo) {
        this.checkLastPasswordInfo = checkLastPasswordInfo;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getCheckLastPassword() {
        return checkLastPassword;
    }

    public void setCheckLastPassword(String checkLastPassword) {
        this.checkLastPassword = checkLastPassword;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getRestrictUserIdInPassword() {
        return restrictUserIdInPassword;
    }

    public void setRestrictUserIdInPassword(String restrictUserIdInPassword) {
        this.restrictUserIdInPassword = restrictUserIdInPassword;
    }

    public UserIdRestrictions getUserIdRestrictions() {
        return userIdRestrictions;
    }

    public void setUserIdRestrictions(UserIdRestrictions userIdRestrictions) {
        this.userIdRestrictions = userIdRestrictions;
    }

    public AuthRestrictions getAuthRestrictions() {
        return authRestrictions;
    }

    public void setAuthRestrictions(AuthRestrictions authRestrictions) {
        this.authRestrictions = authRestrictions;
    }

    public PasswordRestrictions getPasswordRestrictions() {
        return passwordRestrictions;
    }

    public void setPasswordRestrictions(PasswordRestrictions passwordRestrictions) {
        this.passwordRestrictions = passwordRestrictions;
    }

    public LinkMenu[] getLinkMenu() {
        return linkMenu;
    }

    /**
     * Replaces the whole array reference; it does not merge with entries already held.
     */
    public void setLinkMenu(LinkMenu[] linkMenu) {
        this.linkMenu = linkMenu;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public String getBankPolicy() {
        return bankPolicy;
    }

    public void setBankPolicy(String bankPolicy) {
        this.bankPolicy = bankPolicy;
    }

    public PasswordExpirationInfo getPasswordExpirationInfo() {
        return passwordExpirationInfo;
    }

    public void setPasswordExpirationInfo(PasswordExpirationInfo passwordExpirationInfo) {
        this.passwordExpirationInfo = passwordExpirationInfo;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getRestrictNameInPassword() {
        return restrictNameInPassword;
    }

    public void setRestrictNameInPassword(String restrictNameInPassword) {
        this.restrictNameInPassword = restrictNameInPassword;
    }

    @Override
    public String toString() {
        // Nested objects such as passwordRestrictions print through their own toString, and null
        // ones print as the word null.
        return "ClassPojo [passwordExpiration = " + passwordExpiration + ", passwordKeywords = " + passwordKeywords + ", institutionId = " + institutionId + ", restrictPasswordKeywords = " + restrictPasswordKeywords + ", checkLastPasswordInfo = " + checkLastPasswordInfo + ", updatedOn = " + updatedOn + ", checkLastPassword = " + checkLastPassword + ", createdOn = " + createdOn + ", restrictUserIdInPassword = " + restrictUserIdInPassword + ", userIdRestrictions = " + userIdRestrictions + ", authRestrictions = " + authRestrictions + ", passwordRestrictions = " + passwordRestrictions + ", linkMenu = " + linkMenu + ", __v = " + __v + ", bankPolicy = " + bankPolicy + ", passwordExpirationInfo = " + passwordExpirationInfo + ", _id = " + _id + ", restrictNameInPassword = " + restrictNameInPassword + "]";
    }
}
