/*
 * Holds nine string fields describing one menu entry, kept in an array on the policy ResponseData.
 * Each accessor pair reads or replaces one field with no validation, so any field may be null or
 * empty. toString lists every field in declaration order.
 */
package com.ixbebex.arya3.serverobjects.policyresponse;

public class LinkMenu {
    private String geo;

    private String helpLink;

    /**
     * Stored as a plain string; nothing in this class ties it to the institutionId held on
     * ResponseData.
     */
    private String institutionId;

    private String menuLink;

    /**
     * Renaming this field means renaming get__v and set__v too, since they follow its exact
     * spelling.
     */
    private String __v;

    private String _id;

    /**
     * Both timestamps are kept as raw strings, so ordering or comparing them needs parsing by the
     * caller.
     */
    private String updatedOn;

    private String type;

    private String createdOn;

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getMenuLink() {
        return menuLink;
    }

    public void setMenuLink(String menuLink) {
        this.menuLink = menuLink;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    @Override
    public String toString() {
        return "ClassPojo [geo = " + geo + ", helpLink = " + helpLink + ", institutionId = " + institutionId + ", menuLink = " + menuLink + ", __v = " + __v + ", _id = " + _id + ", updatedOn = " + updatedOn + ", type = " + type + ", createdOn = " + createdOn + "]";
    }
}
