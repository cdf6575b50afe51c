/*
 * Holds two per-transaction limit availability values, one for wire and one for transfer money.
 * Both are strings rather than booleans, so the caller decides which text counts as available, and
 * a null value means the field was never set.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class TransactionLimitsAvailability {
    /**
     * The field name starts with "is", but the type is String. The accessor is therefore getIsâ€¦
     * rather than isIsâ€¦, and callers get text back, not a flag.
     */
    private String isLimitPerTransactionForWireAvailable;

    private String isLimitPerTransactionForTransferMoneyAvailable;

    public String getIsLimitPerTransactionForWireAvailable() {
        return isLimitPerTransactionForWireAvailable;
    }

    public void setIsLimitPerTransactionForWireAvailable(String isLimitPerTransactionForWireAvailable) {
        this.isLimitPerTransactionForWireAvailable = isLimitPerTransactionForWireAvailable;
    }

    public String getIsLimitPerTransactionForTransferMoneyAvailable() {
        return isLimitPerTransactionForTransferMoneyAvailable;
    }

    public void setIsLimitPerTransactionForTransferMoneyAvailable(String isLimitPerTransactionForTransferMoneyAvailable) {
        this.isLimitPerTransactionForTransferMoneyAvailable = isLimitPerTransactionForTransferMoneyAvailable;
    }

    @Override
    public String toString() {
        return "ClassPojo [isLimitPerTransactionForWireAvailable = " + isLimitPerTransactionForWireAvailable + ", isLimitPerTransactionForTransferMoneyAvailable = " + isLimitPerTransactionForTransferMoneyAvailable + "]";
    }
}
