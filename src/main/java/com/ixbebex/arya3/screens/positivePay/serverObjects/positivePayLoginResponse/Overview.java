/*
 * Carries a single String setting, showBranch, that is null until set; toString prints it after
 * the shared "ClassPojo" prefix.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class Overview {
    private String showBranch;

    public String getShowBranch() {
        return showBranch;
    }

    public void setShowBranch(String showBranch) {
        this.showBranch = showBranch;
    }

    @Override
    public String toString() {
        return "ClassPojo [showBranch = " + showBranch + "]";
    }
}
