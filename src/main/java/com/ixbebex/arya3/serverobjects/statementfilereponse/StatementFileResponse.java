/*
 * Wraps one ResponseData together with iat and status strings, with plain getters, setters and a
 * one-line toString.
 */
package com.ixbebex.arya3.serverobjects.statementfilereponse;

public class StatementFileResponse {
    /**
     * ResponseData is not imported, so it names the class in the statementfilereponse package, not
     * processcheckresponse.ResponseData.
     */
    private ResponseData responseData;
    private String iat;
    private String status;

    public ResponseData getResponseData() {
        return this.responseData;
    }

    public void setResponseData(final ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getIat() {
        return this.iat;
    }

    public void setIat(final String iat) {
        this.iat = iat;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ClassPojo [responseData = " + this.responseData + ", iat = " + this.iat + ", status = " + this.status + "]";
    }
}
