/*
 * Holds six primitive boolean flags, each read through an is-prefixed getter and written through a
 * setter.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class DownloadTypesConfig {

	/**
	 * The flags are independent, and nothing here requires any one of them to be set, so all may
	 * be false or all true together. An unset flag reads as false.
	 */
	private boolean pdf;

	private boolean commaSeperated;

	private boolean tabSeperated;

	private boolean fixedLength;

	private boolean quicken;

	private boolean quickBooks;

	/**
	 * is-prefixed getters on primitive booleans give JavaBeans properties named pdf,
	 * commaSeperated and so on.
	 */
	public boolean isPdf() {
		return pdf;
	}

	public void setPdf(boolean pdf) {
		this.pdf = pdf;
	}

	public boolean isCommaSeperated() {
		return commaSeperated;
	}

	public void setCommaSeperated(boolean commaSeperated) {
		this.commaSeperated = commaSeperated;
	}

	public boolean isTabSeperated() {
		return tabSeperated;
	}

	public void setTabSeperated(boolean tabSeperated) {
		this.tabSeperated = tabSeperated;
	}

	public boolean isFixedLength() {
		return fixedLength;
	}

	public void setFixedLength(boolean fixedLength) {
		this.fixedLength = fixedLength;
	}

	public boolean isQuicken() {
		return quicken;
	}

	public void setQuicken(boolean quicken) {
		this.quicken = quicken;
	}

	public boolean isQuickBooks() {
		return quickBooks;
	}

	public void setQuickBooks(boolean quickBooks) {
		this.quickBooks = quickBooks;
	}
}
