/*
 * Holds one address as seven strings: two address lines, an address type, city, state, zip and
 * country code. Each field has its own getter and setter pair, which stores and returns the value
 * unchanged. Nothing checks the format or presence of any part, so any field may be null.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class DefaultAddress {
    /**
     * Both address lines are separate fields, and a caller must join them itself to show a full
     * street address.
     */
    private String addressLine1;
    private String addressLine2;
    private String addressType;
    private String city;
    private String state;
    private String zip;
    private String countryCode;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order under the label ClassPojo, with null for any
        // unset part, for example ending in countryCode = null.
        return "ClassPojo [addressLine1 = " + addressLine1 + ", addressLine2 = " + addressLine2 + ", addressType = " + addressType + ", city = " + city + ", state = " + state + ", zip = " + zip + ", countryCode = " + countryCode + "]";
    }
}
