/*
 * Gives each account transfer target a fixed string code, which toString returns in place of the
 * constant name.
 */
package com.ixbebex.arya3.screens.enums;

public enum AccountTransferType {

	MYACCOUNTS,
	SOMEONE_ELSE;

	public String toString() {
		switch (this) {
			case MYACCOUNTS:
				return "ownAcc";
			case SOMEONE_ELSE:
				return "thirdPartyAcc";
		}
		return null;
	}

}
