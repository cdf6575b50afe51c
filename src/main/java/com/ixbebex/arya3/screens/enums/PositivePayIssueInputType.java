/*
 * Lists the sources of issue input; toString returns each constant's name in lowercase, so ALL
 * gives "all" and FILE gives "file".
 */
package com.ixbebex.arya3.screens.enums;

public enum PositivePayIssueInputType {
	
	ALL,
	MANUAL,
	SYSTEM,
	FILE;
	
	public String toString() {
		switch(this) {
		case ALL:
			return "all";
		case MANUAL:
			return "manual";
		case SYSTEM:
			return "system";
		case FILE:
			return "file";
		}
		return null;
	}

}
