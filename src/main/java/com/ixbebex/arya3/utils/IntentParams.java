/*
 * Shared constants passed between screens: integer codes for the payment, transfer and
 * message-center flows, and string keys for intent extras.
 */
package com.ixbebex.arya3.utils;

public class IntentParams {

    public static final int STOP_PAYMENT = 200, ACCOUNT_TRANSFER = 100, MESSAGE_CENTER = 300,
                            UPI_PAYMENT = 350, BILL_PAYMENT = 380;
    public static final String CUSTOMER_ID = "CUSTOMERID";
    public static final String STOP_PAYMENT_SUCCESS = "stopPaymentSuccess";
    public static final String SELECTED_ACCOUNT_FROM_OVERVIEW = "SELECTED_ACCOUNT_FROM_OVERVIEW";


}
