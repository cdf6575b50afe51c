/*
 * Holds one registered identity record: four String values and an expiry date object, each read
 * and written by plain accessors with no checks. ResponseData keeps these records in its
 * registrationIdentityDatas array.
 */
package com.ixbebex.arya3.serverobjects.customerinquirycifresponse;

public class RegistrationIdentityDatas
{	
	private ExpiryDate expiryDate;
	private String registeredIdValue;
	private String registeredName;
	private String registeredIdType;
	private String state;
	
	public ExpiryDate getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(ExpiryDate expiryDate) {
		this.expiryDate = expiryDate;
	}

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
	
	public String getRegisteredIdType() {
		return registeredIdType;
	}

	public void setRegisteredIdType(String registeredIdType) {
		this.registeredIdType = registeredIdType;
	}
	

		
		public String getState() {
			return state;
		}
	
		public void setState(String state) {
			this.state = state;
		}
		
	@Override
	public String toString() {
		// Prints all five fields in declaration order; expiryDate is rendered by its own toString,
		// and any unset field shows as null.
		return "ClassPojo [expiryDate = " + expiryDate + ", registeredIdValue = "+ registeredIdValue + ", registeredName = " + registeredName +", registeredIdType = " + registeredIdType +", state = "+state+"]";
	}
}
