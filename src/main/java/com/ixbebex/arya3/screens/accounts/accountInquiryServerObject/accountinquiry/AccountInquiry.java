/*
 * Envelope of an account inquiry reply: the nested response data, an iat string and an int status,
 * with toString joining all three for logging.
 */
package com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry;

public class AccountInquiry {
    private ResponseData responseData;
    private String iat;
    /**
     * Primitive int, so it reads 0 when the status was never set.
     */
    private int status;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ClassPojo [responseData = " + responseData + ", iat = " + iat + ", status = " + status + "]";
    }
}
