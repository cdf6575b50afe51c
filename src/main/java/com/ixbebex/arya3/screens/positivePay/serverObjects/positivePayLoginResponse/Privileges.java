/*
 * Bundles three nested objects, Access, Limits and UserViews, each stored by reference without
 * checks and null until set. ResponseData holds one of these through getPrivileges.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Privileges {
    private Access access;

    private Limits limits;

    private UserViews userViews;

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public UserViews getUserViews() {
        return userViews;
    }

    public void setUserViews(UserViews userViews) {
        this.userViews = userViews;
    }

    public Limits getLimits() {
        return limits;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and a null one as "null".
        return "ClassPojo [access = " + access + ", userViews = " + userViews + ", limits = " + limits + "]";
    }
}
