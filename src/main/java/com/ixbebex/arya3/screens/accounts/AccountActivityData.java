/*
 * Holds one account number string, set and read through its accessor pair.
 */
package com.ixbebex.arya3.screens.accounts;

class AccountActivityData {
    private String AccNo;

    public String getAccNo() {
        return AccNo;
    }

    public void setAccNo(String accNo) {
        AccNo = accNo;
    }
}
