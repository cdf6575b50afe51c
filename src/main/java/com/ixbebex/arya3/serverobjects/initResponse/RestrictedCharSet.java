/*
 * Wraps one charSet string behind a getter and setter. The string is stored as given, and nothing
 * here applies it to any input.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class RestrictedCharSet {
    private String charSet;

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    @Override
    public String toString() {
        // Shows charSet = null while it is unset.
        return "ClassPojo [charSet = " + charSet + "]";
    }
}
