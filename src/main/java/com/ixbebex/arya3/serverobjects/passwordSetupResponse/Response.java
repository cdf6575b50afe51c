/*
 * Holds two string values, otpForService and forgotPassOtpUserId, set and read through plain
 * accessors that store whatever is passed, null included.
 */
package com.ixbebex.arya3.serverobjects.passwordSetupResponse;

public class Response {
    /**
     * Both fields share one declaration and stay null until their setters run.
     */
    private String otpForService,forgotPassOtpUserId;

    public String getOtpForService() {
        return otpForService;
    }

    public void setOtpForService(String otpForService) {
        this.otpForService = otpForService;
    }

    public String getForgotPassOtpUserId() {
        return forgotPassOtpUserId;
    }

    public void setForgotPassOtpUserId(String forgotPassOtpUserId) {
        this.forgotPassOtpUserId = forgotPassOtpUserId;
    }

    @Override
    public String toString() {
        return "ClassPojo [otpForService = " + otpForService + ", forgotPassOtpUserId = " + forgotPassOtpUserId + "]";
    }
}
