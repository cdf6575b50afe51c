/*
 * Holds the two string fields of an OTP validation response, iat and status, each read and written
 * through its own getter and setter.
 */
package com.ixbebex.arya3.serverobjects.otpvalidateresponse;

public class PositivePayOtpValidateResponse {
    private String iat;
    private String status;

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ClassPojo [iat = " + iat + ", status = " + status + "]";
    }
}
