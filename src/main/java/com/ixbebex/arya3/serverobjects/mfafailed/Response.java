/*
 * Holds two independent strings, otpForService and forgotPassOtpUserId, each with a getter and
 * setter and no validation. Both start null, and toString prints null for them until they are set.
 */
package com.ixbebex.arya3.serverobjects.mfafailed;

public class Response {
    private String otpForService;
    private String forgotPassOtpUserId;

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
