/*
 * Holds a response of a nested ResponseData, an iat string and an int status. The nested class
 * carries a boolean availability flag and a message string. Callers go through getResponseData and
 * then isAvailability and getMessage to read the result. Because both status and availability are
 * primitives, an unset response reads as status 0 and availability false.
 */
package com.ixbebex.arya3.serverobjects;

public class UserIdAvailabilityResponse {
    private ResponseData responseData;
    private String iat;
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
        // The nested ResponseData has no toString of its own, so it prints here as its class name
        // and hash code.
        return "ClassPojo [responseData = " + responseData + ", iat = " + iat + ", status = " + status + "]";
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class ResponseData {
        /**
         * Defaults to false, so a missing value cannot be told apart from an explicit false.
         */
        private boolean availability;
        private String message;

        public boolean isAvailability() {
            return availability;
        }

        public void setAvailability(boolean availability) {
            this.availability = availability;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
