/*
 * A single enabled flag that reads false until it is set, with a getter, a setter and a toString.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class CheckfreeBillPay {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "ClassPojo [enabled = " + enabled + "]";
    }
}
