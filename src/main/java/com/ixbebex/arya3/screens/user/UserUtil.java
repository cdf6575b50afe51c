/*
 * Holds six public string constants, fixed at compile time, which other code can refer to by name
 * instead of repeating the literal text.
 */
package com.ixbebex.arya3.screens.user;

public class UserUtil {

    public static final String FROM_PROFILE = "PROFILEACTIVITY";
    public static final String FIRST_TIME_LOGIN = "firstTimeLogin";
    public static final String FROM_REMEMBER_ME = "fromRememberMePrefs";
    public static final String NEXT_STEP_AFTER = "nextStepAfter";
    public static final String NEXT_ACCOUNT_OVERVIEW = "nextAccOverview";
    public static final String INTERNET_DISCLOSURE = "internetDisclosure";

}
