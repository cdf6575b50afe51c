/*
 * Extends SecurityQuestion without adding anything, giving a plural type name.
 */
package com.ixbebex.arya3.serverobjects.getMFA;

public class SecurityQuestions extends SecurityQuestion {
}
