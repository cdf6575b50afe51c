/*
 * Wraps a single statusCode string behind its getter and setter, with no checks.
 */
package com.ixbebex.arya3.serverobjects.MPINRegisterSuccessResponseModel;

public class Status {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Shows statusCode = null when the code was never set.
        return "ClassPojo [statusCode = " + statusCode + "]";
    }
}
