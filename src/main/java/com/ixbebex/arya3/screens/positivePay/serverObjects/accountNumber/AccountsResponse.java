/*
 * Holds the outer response of three values: a ResponseData object from this package, an iat string
 * and a status string. Each value is stored and read only through its own getter and setter. None
 * of them is checked, so any one may stay null until it is set.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.accountNumber;

public class AccountsResponse {
    private ResponseData responseData;
    private String iat;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The label is ClassPojo, not the class name, and a null field prints as the word null.
        return "ClassPojo [responseData = " + responseData + ", iat = " + iat + ", status = " + status + "]";
    }
}
