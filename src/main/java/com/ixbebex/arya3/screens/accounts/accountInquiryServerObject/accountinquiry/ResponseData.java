/*
 * Single-field wrapper around the account summary; toString embeds the summary's own toString, or
 * null, inside a labelled bracket.
 */
package com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry;

public class ResponseData {
    private AccountSummaryData accountSummaryData;

    public AccountSummaryData getAccountSummaryData() {
        return accountSummaryData;
    }

    public void setAccountSummaryData(AccountSummaryData accountSummaryData) {
        this.accountSummaryData = accountSummaryData;
    }

    @Override
    public String toString() {
        return "ClassPojo [accountSummaryData = " + accountSummaryData + "]";
    }
}
