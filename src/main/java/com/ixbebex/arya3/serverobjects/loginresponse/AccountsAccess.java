/*
 * Wraps one account number String, with a getter, a setter and a toString for logging.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class AccountsAccess {
    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    @Override
    public String toString() {
        return "ClassPojo [accountNo = " + accountNo + "]";
    }
}
