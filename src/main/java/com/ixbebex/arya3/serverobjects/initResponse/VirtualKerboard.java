/*
 * Wraps a single String setting, virtualKerboardForPassword, which stays null until set; a caller
 * that needs a flag must parse the text.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class VirtualKerboard {
	private String virtualKerboardForPassword;
	
	public String getVirtualKerboardForPassword() {
		return virtualKerboardForPassword;
	}

	public void setVirtualKerboardForPassword(String virtualKerboardForPassword) {
		this.virtualKerboardForPassword = virtualKerboardForPassword;
	}

	@Override
    public String toString() {
        return "ClassPojo [virtualKerboardForPassword = " + virtualKerboardForPassword + "]";
    }
}
