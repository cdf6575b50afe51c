/*
 * Holds web-side branding settings under the same six property names as App, but here every value,
 * including infoOne, infoTwo and infoThree, is a String that starts null. Code that reads both
 * classes must handle a null String here where App yields false.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class Web {
    private String quickLinks;

    /**
     * infoThree, infoTwo and infoOne are text; Boolean.parseBoolean turns "true" into true and
     * turns null or any other text into false.
     */
    private String infoThree;

    private String infoTwo;

    private String section1;

    private String infoOne;

    private String section2;

    public String getQuickLinks() {
        return quickLinks;
    }

    public void setQuickLinks(String quickLinks) {
        this.quickLinks = quickLinks;
    }

    public String getInfoThree() {
        return infoThree;
    }

    public void setInfoThree(String infoThree) {
        this.infoThree = infoThree;
    }

    public String getInfoTwo() {
        return infoTwo;
    }

    public void setInfoTwo(String infoTwo) {
        this.infoTwo = infoTwo;
    }

    public String getSection1() {
        return section1;
    }

    public void setSection1(String section1) {
        this.section1 = section1;
    }

    public String getInfoOne() {
        return infoOne;
    }

    public void setInfoOne(String infoOne) {
        this.infoOne = infoOne;
    }

    public String getSection2() {
        return section2;
    }

    public void setSection2(String section2) {
        this.section2 = section2;
    }

    @Override
    public String toString() {
        return "ClassPojo [quickLinks = " + quickLinks + ", infoThree = " + infoThree + ", infoTwo = " + infoTwo + ", section1 = " + section1 + ", infoOne = " + infoOne + ", section2 = " + section2 + "]";
    }
}
