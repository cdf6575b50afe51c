/*
 * Holds a provider string and three arrays: design option strings and two int arrays of counts.
 * Setters keep the given array reference and getters return that same reference. A caller that
 * changes an element after setting the array therefore changes what this object holds.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class CheckOrder {

	private String[] designOptions;

	private String provider;

	private int[] noOfCheckLeaves;

	private int[] noOfCheckBooks;

	public String[] getDesignOptions() {
		return designOptions;
	}

	public void setDesignOptions(String[] designOptions) {
		this.designOptions = designOptions;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public int[] getNoOfCheckLeaves() {
		return noOfCheckLeaves;
	}

	public void setNoOfCheckLeaves(int[] noOfCheckLeaves) {
		this.noOfCheckLeaves = noOfCheckLeaves;
	}

	public int[] getNoOfCheckBooks() {
		return noOfCheckBooks;
	}

	public void setNoOfCheckBooks(int[] noOfCheckBooks) {
		this.noOfCheckBooks = noOfCheckBooks;
	}
}
