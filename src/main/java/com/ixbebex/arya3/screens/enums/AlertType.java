/*
 * Three alert outcomes, success, error and warning, with no extra behaviour.
 */
package com.ixbebex.arya3.screens.enums;

public enum AlertType {
	
	SUCCESS,
	ERROR,
	WARNING;

}
