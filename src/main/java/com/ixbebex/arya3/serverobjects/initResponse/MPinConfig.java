/*
 * Pairs a PIN size, kept as a String, with a primitive boolean enabled flag that defaults to
 * false.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class MPinConfig {
    private String loginPinSize;

    private boolean isLoginPinEnabled;

    public String getLoginPinSize() {
        return loginPinSize;
    }

    public void setLoginPinSize(String loginPinSize) {
        this.loginPinSize = loginPinSize;
    }

    /**
     * Because the getter is named getIsLoginPinEnabled, bean tools see the property as
     * isLoginPinEnabled.
     */
    public boolean getIsLoginPinEnabled() {
        return isLoginPinEnabled;
    }

    public void setIsLoginPinEnabled(boolean isLoginPinEnabled) {
        this.isLoginPinEnabled = isLoginPinEnabled;
    }

    @Override
    public String toString() {
        return "ClassPojo [loginPinSize = " + loginPinSize + ", isLoginPinEnabled = " + isLoginPinEnabled + "]";
    }
}
