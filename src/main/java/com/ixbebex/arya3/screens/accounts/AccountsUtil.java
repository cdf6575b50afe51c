/*
 * Holds shared values for the accounts screens: string keys for filter values passed between
 * screens, request and result codes, and a static CustomerAccounts reference that any class in the
 * app can read or replace.
 */
package com.ixbebex.arya3.screens.accounts;

import com.ixbebex.arya3.serverobjects.customerinquirycifresponse.CustomerAccounts;

public class AccountsUtil {

    public static final String FROM_FILTERS_ACTIVITY ="fromFiltersActivity";
    public static  final String FILTERS_PRODUCT_NAME = "productName";
    public static  final String FILTERS_TO_CHECK = "toCheck";
    public static  final String FILTERS_FROM_CHECK = "fromCheck";
    public static  final String FILTERS_TO_AMOUNT = "toAmount";
    public static  final String FILTERS_FROM_DATE = "fromDate";
    public static  final String FILTERS_TO_DATE = "toDate";
    public static  final String FILTERS_ACCOUNT_TYPE = "accType";
    public static  final String FILTERS_ACCOUNT_CATEGORY = "accCategory";
    public static  final String FILTERS_AVAILABLE_BALANCE = "availableBalance";
    public static  final String FILTERS_ACC_NO = "accNo";
    public static  final String FILTERS_LAST_STATEMENT = "lastStatementDate";
    public static  final String FILTERS_INTERESTRATE= "interestRate";
    /**
     * These codes are package-private, so only classes in this package can use them.
     */
    static final int FILTERS_REQUEST_CODE = 100;
    static final int FILTERS_RESULT_CODE = 200;
    static final int ACCOUNTS_ADAPTER_REQUEST_CODE = 10;
    static final int ACCOUNTS_ADAPTER_RESULT_CODE = 11;
    public static final int INVESTMENT_ACCOUNT = 0;
    public static final int LOAN_ACCOUNT = 0;

    public static  final String FILTERS_FROM_AMOUNT = "fromAmount";
    /**
     * This is a single static slot for the whole process, and its value lasts until it is replaced
     * or the process ends.
     */
    public static CustomerAccounts customerAccounts;

}
