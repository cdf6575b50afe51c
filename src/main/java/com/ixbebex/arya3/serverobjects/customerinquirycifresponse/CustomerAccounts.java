/*
 * Holds one account record as twenty-six fields: eighteen strings and eight nested objects from
 * this package (YtdInterest, DueDate, AmountPayoff, AvailableBalance, MaturityDate,
 * PrincipleBalance, LastInterestPostedDate, LedgerBalance). Each field has a getter that returns
 * the stored reference and a setter that overwrites it with no validation. The object therefore
 * only carries values between whoever fills it and whoever reads it. toString joins every field
 * into one line for logging.
 */
package com.ixbebex.arya3.serverobjects.customerinquirycifresponse;

/**
 * No constructor is declared, so the default one leaves every field null until a setter runs.
 * equals and hashCode are not overridden, so two records with equal values still compare unequal.
 */
public class CustomerAccounts {
    /**
     * Kept as text rather than a number: nothing here parses, rounds or checks it, so the getter
     * returns exactly what was set.
     */
    private String installmentAmount;

    /**
     * Nested object; the getter hands back this same instance, so changes made through it are seen
     * by anyone else reading this record.
     */
    private YtdInterest ytdInterest;

    private DueDate dueDate;

    private AmountPayoff amountPayoff;

    /**
     * Also plain text; the class imposes no range, unit or format on the rate.
     */
    private String rateOfInterest;

    private String accountTypeDesc;

    private String productName;

    /**
     * A string, not a boolean, so any text is accepted, and callers compare the value themselves.
     */
    private String isHideStatus;

    private AvailableBalance availableBalance;

    private MaturityDate maturityDate;

    /**
     * Nothing ties this to accountNoSecondary or accountString; each is set on its own and may
     * disagree with the others.
     */
    private String accountNo;

    private String responsibilityType;

    private String productTypeName;

    /**
     * Like isHideStatus, a free string flag with no allowed set of values enforced here.
     */
    private String isFavourite;

    private PrincipleBalance principleBalance;

    private String nickName;

    private String accountType;

    private String accountString;

    private String branchName;

    private String accountNoSecondary;

    private String bankId;

    private LastInterestPostedDate lastInterestPostedDate;

    private LedgerBalance ledgerBalance;

    private String irsPlanNumber;

    /**
     * Stored as a plain string, while dueDate and maturityDate use nested types, so these dates
     * are read in two different ways.
     */
    private String openDate;

    private String statusCode;

    /**
     * Every accessor below follows one pattern: the getter returns the field, and the setter
     * stores its argument as given, null included.
     */
    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public YtdInterest getYtdInterest() {
        return ytdInterest;
    }

    public void setYtdInterest(YtdInterest ytdInterest) {
        this.ytdInterest = ytdInterest;
    }

    public DueDate getDueDate() {
        return dueDate;
    }

    public void setDueDate(DueDate dueDate) {
        this.dueDate = dueDate;
    }

    public AmountPayoff getAmountPayoff() {
        return amountPayoff;
    }

    public void setAmountPayoff(AmountPayoff amountPayoff) {
        this.amountPayoff = amountPayoff;
    }

    public String getRateOfInterest() {
        return rateOfInterest;
    }

    public void setRateOfInterest(String rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    public String getAccountTypeDesc() {
        return accountTypeDesc;
    }

    public void setAccountTypeDesc(String accountTypeDesc) {
        this.accountTypeDesc = accountTypeDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIsHideStatus() {
        return isHideStatus;
    }

    public void setIsHideStatus(String isHideStatus) {
        this.isHideStatus = isHideStatus;
    }

    public AvailableBalance getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(AvailableBalance availableBalance) {
        this.availableBalance = availableBalance;
    }

    public MaturityDate getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(MaturityDate maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getResponsibilityType() {
        return responsibilityType;
    }

    public void setResponsibilityType(String responsibilityType) {
        this.responsibilityType = responsibilityType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public PrincipleBalance getPrincipleBalance() {
        return principleBalance;
    }

    public void setPrincipleBalance(PrincipleBalance principleBalance) {
        this.principleBalance = principleBalance;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAccountNoSecondary() {
        return accountNoSecondary;
    }

    public void setAccountNoSecondary(String accountNoSecondary) {
        this.accountNoSecondary = accountNoSecondary;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public LastInterestPostedDate getLastInterestPostedDate() {
        return lastInterestPostedDate;
    }

    public void setLastInterestPostedDate(LastInterestPostedDate lastInterestPostedDate) {
        this.lastInterestPostedDate = lastInterestPostedDate;
    }

    public LedgerBalance getLedgerBalance() {
        return ledgerBalance;
    }

    public void setLedgerBalance(LedgerBalance ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public String getIrsPlanNumber() {
        return irsPlanNumber;
    }

    public void setIrsPlanNumber(String irsPlanNumber) {
        this.irsPlanNumber = irsPlanNumber;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * toString lists the fields in declaration order by hand, so a field added to the class only
     * appears in log text if it is also added there.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ClassPojo [installmentAmount = " + installmentAmount + ", ytdInterest = " + ytdInterest + ", dueDate = " + dueDate + ", amountPayoff = " + amountPayoff + ", rateOfInterest = " + rateOfInterest + ", accountTypeDesc = " + accountTypeDesc + ", productName = " + productName + ", isHideStatus = " + isHideStatus + ", availableBalance = " + availableBalance + ", maturityDate = " + maturityDate + ", accountNo = " + accountNo + ", responsibilityType = " + responsibilityType + ", productTypeName = " + productTypeName + ", isFavourite = " + isFavourite + ", principleBalance = " + principleBalance + ", nickName = " + nickName + ", accountType = " + accountType + ", accountString = " + accountString + ", branchName = " + branchName + ", accountNoSecondary = " + accountNoSecondary + ", bankId = " + bankId + ", lastInterestPostedDate = " + lastInterestPostedDate + ", ledgerBalance = " + ledgerBalance + ", irsPlanNumber = " + irsPlanNumber + ", openDate = " + openDate + ", statusCode = " + statusCode + "]";
    }
}
