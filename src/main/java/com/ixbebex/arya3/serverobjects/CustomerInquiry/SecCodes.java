/*
 * Holds two code values, ccd and ppd, as strings with plain getters and setters. toString prints
 * both values and shows null for any that is unset.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class SecCodes {
    private String ccd;

    private String ppd;

    public String getCcd() {
        return ccd;
    }

    public void setCcd(String ccd) {
        this.ccd = ccd;
    }

    public String getPpd() {
        return ppd;
    }

    public void setPpd(String ppd) {
        this.ppd = ppd;
    }

    @Override
    public String toString() {
        return "ClassPojo [ccd = " + ccd + ", ppd = " + ppd + "]";
    }
}
