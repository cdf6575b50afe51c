/*
 * Holds one String field and three primitive boolean flags. Two flags are read through is-prefixed
 * getters and one through a get-prefixed getter.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class Details {

	private String showAnnualPercYield;

	/**
	 * Primitive booleans, so unset flags read as false.
	 */
	private boolean showGuarantor;

	private boolean showDeductions;

	private boolean showIntrestRate;

	public String getShowAnnualPercYield() {
		return showAnnualPercYield;
	}

	public void setShowAnnualPercYield(String showAnnualPercYield) {
		this.showAnnualPercYield = showAnnualPercYield;
	}

	public boolean isShowGuarantor() {
		return showGuarantor;
	}

	public void setShowGuarantor(boolean showGuarantor) {
		this.showGuarantor = showGuarantor;
	}

	public boolean isShowDeductions() {
		return showDeductions;
	}

	public void setShowDeductions(boolean showDeductions) {
		this.showDeductions = showDeductions;
	}

	public boolean getShowIntrestRate() {
		return showIntrestRate;
	}

	public void setShowIntrestRate(boolean showIntrestRate) {
		this.showIntrestRate = showIntrestRate;
	}

	@Override
	public String toString() {
		// The text lists only showAnnualPercYield and showIntrestRate; showGuarantor and
		// showDeductions do not appear in it.
		return "ClassPojo [showAnnualPercYield = " + showAnnualPercYield + ", showIntrestRate = " + showIntrestRate
				+ "]";
	}
}
