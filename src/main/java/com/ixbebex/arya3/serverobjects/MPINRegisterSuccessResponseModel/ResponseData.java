/*
 * Mutable holder for an MPIN registration reply: the validation factor, a changed flag kept as
 * text, an untyped x-factor, a message and a Status. Getters and setters pass values through
 * unchanged, and toString joins all five fields for logging.
 */
package com.ixbebex.arya3.serverobjects.MPINRegisterSuccessResponseModel;

public class ResponseData {
    private String mPinValidationFactor;
    /**
     * Held as a String rather than a boolean, so testing it means comparing text.
     */
    private String isXfactorChanged;
    /**
     * Typed as Object, so a caller must check its runtime type before casting.
     */
    private Object xFactor;
    private String message;
    private Status status;

    public String getMPinValidationFactor() {
        return mPinValidationFactor;
    }

    public void setMPinValidationFactor(String mPinValidationFactor) {
        this.mPinValidationFactor = mPinValidationFactor;
    }

    public String getIsXfactorChanged() {
        return isXfactorChanged;
    }

    public void setIsXfactorChanged(String isXfactorChanged) {
        this.isXfactorChanged = isXfactorChanged;
    }

    public Object getXFactor() {
        return xFactor;
    }

    public void setXFactor(Object xFactor) {
        this.xFactor = xFactor;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ClassPojo [mPinValidationFactor = " + mPinValidationFactor + ", isXfactorChanged = " + isXfactorChanged + ", xFactor = " + xFactor + ", message = " + message + ", status = " + status + "]";
    }
}
