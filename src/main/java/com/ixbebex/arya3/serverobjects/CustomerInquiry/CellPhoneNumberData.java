/*
 * Wraps a single phoneNumber string behind one getter and one setter.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class CellPhoneNumberData {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Prints null when no number has been set.
        return "ClassPojo [phoneNumber = " + phoneNumber + "]";
    }
}
