/*
 * Plain data holder for one transfer account: eleven strings and four balance objects (available,
 * payoff, principle and ledger), each with a getter and setter that store the reference as given.
 * Nothing is validated or defaulted, so every field is null until set. The balance objects are
 * shared with whoever set them or read them, so changing a returned object changes this holder.
 * toString prints all fifteen fields on one line.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

public class CustomerTransferAccounts {

    private String responsibilityType;

    private String accountNo;

    /**
     * Held by reference, not copied; a caller that modifies the object returned by
     * getAvailableBalance() modifies this account's value as well.
     */
    private AvailableBalance availableBalance;

    private String irsPlanNumber;

    private String bankId;

    private String statusCode;

    /**
     * nickName is the field that this holder has and the wire account holder lacks.
     */
    private String nickName;

    private String productTypeName;

    private AmountPayoff amountPayoff;

    private String branchName;

    private String accountType;

    /**
     * accountString and accountNo are independent fields; setting one does not update the other,
     * so callers must keep them consistent if both are used.
     */
    private String accountString;

    /**
     * Like the other balance fields, this stays null until setPrincipleBalance is called, and
     * getters return that null unchanged.
     */
    private PrincipleBalance principleBalance;

    private LedgerBalance ledgerBalance;

    private String productName;

    public LedgerBalance getLedgerBalance() {
        return ledgerBalance;
    }

    public void setLedgerBalance(LedgerBalance ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public String getResponsibilityType() {
        return responsibilityType;
    }

    public void setResponsibilityType(String responsibilityType) {
        this.responsibilityType = responsibilityType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public AvailableBalance getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(AvailableBalance availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getIrsPlanNumber() {
        return irsPlanNumber;
    }

    public void setIrsPlanNumber(String irsPlanNumber) {
        this.irsPlanNumber = irsPlanNumber;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public AmountPayoff getAmountPayoff() {
        return amountPayoff;
    }

    public void setAmountPayoff(AmountPayoff amountPayoff) {
        this.amountPayoff = amountPayoff;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountString() {
        return accountString;
    }

    public void setAccountString(String accountString) {
        this.accountString = accountString;
    }

    public PrincipleBalance getPrincipleBalance() {
        return principleBalance;
    }

    public void setPrincipleBalance(PrincipleBalance principleBalance) {
        this.principleBalance = principleBalance;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Concatenates all fifteen fields, starting with ledgerBalance. Each balance object
     * contributes its own toString, and null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [ledgerBalance = "+ledgerBalance+", responsibilityType = "+responsibilityType+", accountNo = "+accountNo+", availableBalance = "+availableBalance+", irsPlanNumber = "+irsPlanNumber+", bankId = "+bankId+", statusCode = "+statusCode+", nickName = "+nickName+", productTypeName = "+productTypeName+", amountPayoff = "+amountPayoff+", branchName = "+branchName+", accountType = "+accountType+", accountString = "+accountString+", principleBalance = "+principleBalance+", productName = "+productName+"]";
    }
}
