/*
 * Holds the same twelve text values as the MICR class in processcheckresponse, but in its own
 * package and in a different field order: six numbered fields, rawMICR, value, reason, eligible,
 * flipped and rotated. Each value has a getter and setter that do no checks, and toString prints
 * the values in declaration order.
 */
package com.ixbebex.arya3.serverobjects.processcheckresponsedata;

/**
 * Neither MICR class extends the other, so an instance of one cannot be stored where the other is
 * declared. ResponseDataforProcessCheck uses this one.
 */
public class MICR {
    private String reason;
    private String flipped;
    private String field1;
    private String eligible;
    /**
     * rotated is a plain string like the rest, and any text given to its setter, including null,
     * is kept unchanged.
     */
    private String rotated;
    private String field6;
    private String field3;
    private String value;
    private String field2;
    private String field5;
    private String rawMICR;
    private String field4;

    public String getReason() {
        return this.reason;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public String getFlipped() {
        return this.flipped;
    }

    public void setFlipped(final String flipped) {
        this.flipped = flipped;
    }

    public String getField1() {
        return this.field1;
    }

    public void setField1(final String field1) {
        this.field1 = field1;
    }

    public String getEligible() {
        return this.eligible;
    }

    public void setEligible(final String eligible) {
        this.eligible = eligible;
    }

    public String getRotated() {
        return this.rotated;
    }

    public void setRotated(final String rotated) {
        this.rotated = rotated;
    }

    public String getField6() {
        return this.field6;
    }

    public void setField6(final String field6) {
        this.field6 = field6;
    }

    public String getField3() {
        return this.field3;
    }

    public void setField3(final String field3) {
        this.field3 = field3;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String getField2() {
        return this.field2;
    }

    public void setField2(final String field2) {
        this.field2 = field2;
    }

    public String getField5() {
        return this.field5;
    }

    public void setField5(final String field5) {
        this.field5 = field5;
    }

    public String getRawMICR() {
        return this.rawMICR;
    }

    public void setRawMICR(final String rawMICR) {
        this.rawMICR = rawMICR;
    }

    public String getField4() {
        return this.field4;
    }

    public void setField4(final String field4) {
        this.field4 = field4;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. The shared ClassPojo prefix does not say which of
        // the two MICR classes produced the line.
        return "ClassPojo [reason = " + this.reason + ", flipped = " + this.flipped + ", field1 = " + this.field1 + ", eligible = " + this.eligible + ", rotated = " + this.rotated + ", field6 = " + this.field6 + ", field3 = " + this.field3 + ", value = " + this.value + ", field2 = " + this.field2 + ", field5 = " + this.field5 + ", rawMICR = " + this.rawMICR + ", field4 = " + this.field4 + "]";
    }
}
