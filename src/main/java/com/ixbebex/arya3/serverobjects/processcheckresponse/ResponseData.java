/*
 * Gathers the parts of one processcheckresponse result in a single mutable holder. Plain text
 * values (request id, error code and description, return value, duration, front and back images)
 * sit beside nested objects for duplicate, status, IUResult, IQResult, MICR, amount, SPN and
 * threshold. Callers fill the holder through setters and read it back through getters, and nothing
 * is checked, copied or derived along the way. toString walks every value and hands each nested
 * object to its own toString.
 */
package com.ixbebex.arya3.serverobjects.processcheckresponse;

public class ResponseData {
    private Duplicate duplicate;
    private Status status;
    private String requestId;
    private String errorDesc;
    private String returnValue;
    private IUResult IUResult;
    private IQResult IQResult;
    /**
     * The fields IUResult, IQResult, MICR and SPN share their names with their types. Java reads
     * the name as the type in declarations and as the field in expressions. This MICR is the one
     * from the same processcheckresponse package.
     */
    private MICR MICR;
    private Amount amount;
    private SPN SPN;
    /**
     * frontImage and backImage are held exactly as set, with no decoding or length limit applied.
     */
    private String frontImage;
    private String backImage;
    private String requestDuration;
    private Threshold threshold;
    private String errorCode;

    /**
     * Getters return the stored reference itself, so any change a caller makes to a returned
     * nested object also shows up in this holder.
     */
    public Duplicate getDuplicate() {
        return this.duplicate;
    }

    public void setDuplicate(final Duplicate duplicate) {
        this.duplicate = duplicate;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    public String getErrorDesc() {
        return this.errorDesc;
    }

    public void setErrorDesc(final String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getReturnValue() {
        return this.returnValue;
    }

    public void setReturnValue(final String returnValue) {
        this.returnValue = returnValue;
    }

    public IUResult getIUResult() {
        return this.IUResult;
    }

    public void setIUResult(final IUResult iUResult) {
        this.IUResult = iUResult;
    }

    public IQResult getIQResult() {
        return this.IQResult;
    }

    public void setIQResult(final IQResult iQResult) {
        this.IQResult = iQResult;
    }

    public String getBackImage() {
        return this.backImage;
    }

    public void setBackImage(final String backImage) {
        this.backImage = backImage;
    }

    public MICR getMICR() {
        return this.MICR;
    }

    public void setMICR(final MICR mICR) {
        this.MICR = mICR;
    }

    public Threshold getThreshold() {
        return this.threshold;
    }

    public void setThreshold(final Threshold threshold) {
        this.threshold = threshold;
    }

    public Amount getAmount() {
        return this.amount;
    }

    public void setAmount(final Amount amount) {
        this.amount = amount;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public String getFrontImage() {
        return this.frontImage;
    }

    public void setFrontImage(final String frontImage) {
        this.frontImage = frontImage;
    }

    public String getRequestDuration() {
        return this.requestDuration;
    }

    public void setRequestDuration(final String requestDuration) {
        this.requestDuration = requestDuration;
    }

    public SPN getSPN() {
        return this.SPN;
    }

    public void setSPN(final SPN sPN) {
        this.SPN = sPN;
    }

    @Override
    public String toString() {
        // Both image strings are included in full, so the output grows with them. A null nested
        // object prints as null instead of calling its toString.
        return "ClassPojo [duplicate = " + this.duplicate + ", status = " + this.status + ", requestId = " + this.requestId + ", errorDesc = " + this.errorDesc + ", returnValue = " + this.returnValue + ", IUResult = " + this.IUResult + ", IQResult = " + this.IQResult + ", backImage = " + this.backImage + ", MICR = " + this.MICR + ", threshold = " + this.threshold + ", amount = " + this.amount + ", errorCode = " + this.errorCode + ", frontImage = " + this.frontImage + ", requestDuration = " + this.requestDuration + ", SPN = " + this.SPN + "]";
    }
}
