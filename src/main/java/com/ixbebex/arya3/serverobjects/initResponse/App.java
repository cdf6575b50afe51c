/*
 * Holds app-side branding settings: quickLinks, section1 and section2 as Strings, and infoOne,
 * infoTwo and infoThree as primitive booleans. Web uses the same property names but types every
 * one as a String, so values cannot be copied between the two without conversion.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class App {
    private String quickLinks;

    /**
     * Primitive booleans default to false, so an unset value reads the same as an explicit false.
     */
    private boolean infoThree;

    private boolean infoTwo;

    private String section1;

    private boolean infoOne;

    private String section2;

    public String getQuickLinks() {
        return quickLinks;
    }

    public void setQuickLinks(String quickLinks) {
        this.quickLinks = quickLinks;
    }

    /**
     * The boolean getters here use the get prefix rather than is.
     */
    public boolean getInfoThree() {
        return infoThree;
    }

    public void setInfoThree(boolean infoThree) {
        this.infoThree = infoThree;
    }

    public boolean getInfoTwo() {
        return infoTwo;
    }

    public void setInfoTwo(boolean infoTwo) {
        this.infoTwo = infoTwo;
    }

    public String getSection1() {
        return section1;
    }

    public void setSection1(String section1) {
        this.section1 = section1;
    }

    public boolean getInfoOne() {
        return infoOne;
    }

    public void setInfoOne(boolean infoOne) {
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
