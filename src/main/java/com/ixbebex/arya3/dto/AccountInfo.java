/*
 * Pairs a label with its detail text. Both are set in the constructor and can be changed through
 * setters, with no checks, so either may be null.
 */
package com.ixbebex.arya3.dto;

public class AccountInfo {

    private String labelNAme;
    private String details;

    public AccountInfo(String labelNAme, String details) {
        this.labelNAme = labelNAme;
        this.details = details;
    }

    public String getLabelNAme() {
        return labelNAme;
    }

    public void setLabelNAme(String labelNAme) {
        this.labelNAme = labelNAme;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }


}
