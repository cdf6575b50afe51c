/*
 * Holds the same fifteen values as processcheckresponse.ResponseData, in a different field order.
 * The one difference is that its MICR type comes from this package, while amount, duplicate,
 * IQResult, IUResult, SPN, status and threshold come from processcheckresponse. Values go in and
 * out through setters and getters with no checks or copies, and toString prints all of them in
 * declaration order. Because the MICR types differ, a MICR object held by the other holder cannot
 * be placed here as it is.
 */
package com.ixbebex.arya3.serverobjects.processcheckresponsedata;

import com.ixbebex.arya3.serverobjects.processcheckresponse.Duplicate;
import com.ixbebex.arya3.serverobjects.processcheckresponse.IQResult;
import com.ixbebex.arya3.serverobjects.processcheckresponse.IUResult;
import com.ixbebex.arya3.serverobjects.processcheckresponse.SPN;
import com.ixbebex.arya3.serverobjects.processcheckresponse.Status;
import com.ixbebex.arya3.serverobjects.processcheckresponse.Threshold;

public class ResponseDataforProcessCheck {
    /**
     * Amount is written fully qualified, which ties it to processcheckresponse.Amount without an
     * import. The getter's return type and the setter's parameter use the same full name.
     */
    private com.ixbebex.arya3.serverobjects.processcheckresponse.Amount amount;
    private String returnValue;
    private String errorDesc;
    private IQResult IQResult;
    private String frontImage;
    private String errorCode;
    private Threshold threshold;
    private Duplicate duplicate;
    /**
     * MICR is not imported, so this name resolves to the MICR class in processcheckresponsedata,
     * not the one used by processcheckresponse.ResponseData.
     */
    private MICR MICR;
    private String backImage;
    private SPN SPN;
    private IUResult IUResult;
    private String requestDuration;
    private String requestId;
    private Status status;

    public com.ixbebex.arya3.serverobjects.processcheckresponse.Amount getAmount() {
        return this.amount;
    }

    /**
     * Unlike the other setters, this parameter is named amount1 and is not final. Its value is
     * stored as given, null included.
     */
    public void setAmount(com.ixbebex.arya3.serverobjects.processcheckresponse.Amount amount1) {
        this.amount = amount1;
    }

    public String getReturnValue() {
        return this.returnValue;
    }

    public void setReturnValue(final String returnValue) {
        this.returnValue = returnValue;
    }

    public String getErrorDesc() {
        return this.errorDesc;
    }

    public void setErrorDesc(final String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public IQResult getIQResult() {
        return this.IQResult;
    }

    public void setIQResult(final IQResult iQResult) {
        this.IQResult = iQResult;
    }

    public String getFrontImage() {
        return this.frontImage;
    }

    public void setFrontImage(final String frontImage) {
        this.frontImage = frontImage;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public Threshold getThreshold() {
        return this.threshold;
    }

    public void setThreshold(final Threshold threshold) {
        this.threshold = threshold;
    }

    public Duplicate getDuplicate() {
        return this.duplicate;
    }

    public void setDuplicate(final Duplicate duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * Returns the stored reference, so edits made to the returned MICR change this holder's value.
     */
    public MICR getMICR() {
        return this.MICR;
    }

    public void setMICR(final MICR mICR) {
        this.MICR = mICR;
    }

    public String getBackImage() {
        return this.backImage;
    }

    public void setBackImage(final String backImage) {
        this.backImage = backImage;
    }

    public SPN getSPN() {
        return this.SPN;
    }

    public void setSPN(final SPN sPN) {
        this.SPN = sPN;
    }

    public IUResult getIUResult() {
        return this.IUResult;
    }

    public void setIUResult(final IUResult iUResult) {
        this.IUResult = iUResult;
    }

    public String getRequestDuration() {
        return this.requestDuration;
    }

    public void setRequestDuration(final String requestDuration) {
        this.requestDuration = requestDuration;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, or as null when unset. The front and
        // back image strings are included whole.
        return "ClassPojo [amount = " + this.amount + ", returnValue = " + this.returnValue + ", errorDesc = " + this.errorDesc + ", IQResult = " + this.IQResult + ", frontImage = " + this.frontImage + ", errorCode = " + this.errorCode + ", threshold = " + this.threshold + ", duplicate = " + this.duplicate + ", MICR = " + this.MICR + ", backImage = " + this.backImage + ", SPN = " + this.SPN + ", IUResult = " + this.IUResult + ", requestDuration = " + this.requestDuration + ", requestId = " + this.requestId + ", status = " + this.status + "]";
    }
}
