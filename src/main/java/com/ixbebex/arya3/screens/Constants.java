package com.ixbebex.arya3.screens;

import java.util.LinkedHashMap;
import java.util.Map;

// values handed from one screen to the next
public class Constants {

    public static String userType;
    public static String accountTypeNew, accountNumber, accountBalance, accountName, coreBankId;
    public static String from_Filters;
    public static String phoneNumber, MobileNumber;
    // the positive-pay account numbers the spinners offer
    public static Map<String, String> account_number = new LinkedHashMap<>();
    public static String more, less;
}
