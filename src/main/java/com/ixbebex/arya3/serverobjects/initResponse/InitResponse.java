/*
 * Carries start-up configuration from the server: site flags and text, nested objects for
 * branding, captcha, currency, PIN, keyboard and notification settings, and an array of
 * positive-pay entries. Many flag-like or numeric values, such as isChatbotAvailable, showHelpIcon
 * and otpLength, are Strings, so callers must parse them. Every field starts null except
 * validCheckNumber, which starts as an empty string, and isMFAEnabledInClient, which starts false.
 * The accessors only read or assign the field; none of them validates its input.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class InitResponse {
    /**
     * Because the field starts as "", getValidCheckNumber returns a non-null value unless
     * setValidCheckNumber is given null.
     */
    private String validCheckNumber = "";
    
    /**
     * This is a primitive boolean that is false by default; under bean naming,
     * isMFAEnabledInClient and setMFAEnabledInClient expose it as the property MFAEnabledInClient.
     */
    private boolean isMFAEnabledInClient;

    public boolean isMFAEnabledInClient() {
		return isMFAEnabledInClient;
	}

	public void setMFAEnabledInClient(boolean isMFAEnabledInClient) {
		this.isMFAEnabledInClient = isMFAEnabledInClient;
	}

	private VirtualKerboard virtualKerboard;
    
    private String isChatbotAvailable;

    private Branding branding;
    
    private NotyTickerTime notyTickerTime;

    private String showHelpIcon;

    private String bankName;

    /**
     * The value is kept as text; Integer.parseInt("6") gives 6, but Integer.parseInt throws
     * NumberFormatException on null or blank text.
     */
    private String otpLength;
    
    /**
     * Two accessor pairs, getmPinConfig/setmPinConfig and getMPinConfig/setMPinConfig, read and
     * write this same field, so a value set through either pair is visible through the other.
     */
    private MPinConfig mPinConfig;

    private String message;

    private String phoneNoInputMask;

    private String siteCustomisedOn;

    private Captcha captcha;

    private Currency currency;
    
    /**
     * The setter stores the caller's array reference, so later changes to that array show through
     * the getter.
     */
    private CustomerPositivePayTransactions[] customerPositivePayTransactions;
    
    private RestrictedCharSet restrictedCharSet;

	private String status;

    public VirtualKerboard getVirtualKerboard() {
		return virtualKerboard;
	}

	public void setVirtualKerboard(VirtualKerboard virtualKerboard) {
		this.virtualKerboard = virtualKerboard;
	}

	public String getIsChatbotAvailable() {
		return isChatbotAvailable;
	}

	public void setIsChatbotAvailable(String isChatbotAvailable) {
		this.isChatbotAvailable = isChatbotAvailable;
	}

	public Branding getBranding() {
        return branding;
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    public CustomerPositivePayTransactions[] getCustomerPositivePayTransactions() {
		return customerPositivePayTransactions;
	}

	public void setCustomerPositivePayTransactions(CustomerPositivePayTransactions[] customerPositivePayTransactions) {
		this.customerPositivePayTransactions = customerPositivePayTransactions;
	}

	public NotyTickerTime getNotyTickerTime() {
		return notyTickerTime;
	}

	public void setNotyTickerTime(NotyTickerTime notyTickerTime) {
		this.notyTickerTime = notyTickerTime;
	}

	public String getShowHelpIcon() {
        return showHelpIcon;
    }

    public void setShowHelpIcon(String showHelpIcon) {
        this.showHelpIcon = showHelpIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(String otpLength) {
        this.otpLength = otpLength;
    }

    /**
     * Under java.beans naming, this pair yields the property mPinConfig, while getMPinConfig
     * yields MPinConfig, because a name that starts with two capitals is not decapitalised; both
     * pairs reach the same field.
     */
    public MPinConfig getmPinConfig() {
		return mPinConfig;
	}

	public void setmPinConfig(MPinConfig mPinConfig) {
		this.mPinConfig = mPinConfig;
	}

	public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhoneNoInputMask() {
        return phoneNoInputMask;
    }

    public void setPhoneNoInputMask(String phoneNoInputMask) {
        this.phoneNoInputMask = phoneNoInputMask;
    }

    public String getSiteCustomisedOn() {
        return siteCustomisedOn;
    }

    public void setSiteCustomisedOn(String siteCustomisedOn) {
        this.siteCustomisedOn = siteCustomisedOn;
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public void setCaptcha(Captcha captcha) {
        this.captcha = captcha;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public RestrictedCharSet getRestrictedCharSet() {
        return restrictedCharSet;
    }

    public void setRestrictedCharSet(RestrictedCharSet restrictedCharSet) {
        this.restrictedCharSet = restrictedCharSet;
    }

    public MPinConfig getMPinConfig() {
		return mPinConfig;
	}

	public void setMPinConfig(MPinConfig mPinConfig) {
		this.mPinConfig = mPinConfig;
	}

	public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The output lists every field except validCheckNumber and isMFAEnabledInClient, and the
        // array prints as its type and hash.
        return "ClassPojo [virtualKerboard = " + virtualKerboard + ", isChatbotAvailable = " + isChatbotAvailable + ", branding = " + branding + ", notyTickerTime = " + notyTickerTime + ", showHelpIcon = " + showHelpIcon + ", bankName = " + bankName + ", message = " + message + ", phoneNoInputMask = " + phoneNoInputMask + ", siteCustomisedOn = " + siteCustomisedOn + ", captcha = " + captcha + ", currency = " + currency + ", customerPositivePayTransactions = " + customerPositivePayTransactions + ", restrictedCharSet = " + restrictedCharSet + ", mPinConfig = " + mPinConfig + ", status = " + status + "]";
    }

	public String getValidCheckNumber() {
		return validCheckNumber;
	}

	public void setValidCheckNumber(String validCheckNumber) {
		this.validCheckNumber = validCheckNumber;
	}
}
