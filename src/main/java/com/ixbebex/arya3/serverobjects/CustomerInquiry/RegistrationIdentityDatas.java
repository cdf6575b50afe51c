/*
 * Plain data holder for one registered identity entry: four strings and an ExpiryDate object, each
 * stored and returned as given with no validation, plus a toString for logging.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class RegistrationIdentityDatas {
    private String registeredIdValue;

    /**
     * Held by reference, so changes made through getExpiryDate() are visible here; it stays null
     * until set.
     */
    private ExpiryDate expiryDate;

    private String state;

    private String registeredIdType;

    private String registeredName;

    public String getRegisteredIdValue() {
        return registeredIdValue;
    }

    public void setRegisteredIdValue(String registeredIdValue) {
        this.registeredIdValue = registeredIdValue;
    }

    public String getRegisteredName() {
        return registeredName;
    }

    public void setRegisteredName(String registeredName) {
        this.registeredName = registeredName;
    }

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRegisteredIdType() {
        return registeredIdType;
    }

    public void setRegisteredIdType(String registeredIdType) {
        this.registeredIdType = registeredIdType;
    }

    /**
     * Lists the fields in a different order than they are declared, with registeredName second;
     * null values print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [registeredIdValue = " + registeredIdValue + ", registeredName = " + registeredName + ", expiryDate = " + expiryDate + ", state = " + state + ", registeredIdType = " + registeredIdType + "]";
    }
}
