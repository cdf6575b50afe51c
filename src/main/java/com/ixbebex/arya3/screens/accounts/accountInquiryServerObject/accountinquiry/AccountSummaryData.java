/*
 * Mutable model of one account's summary, made of flat fields plus small nested wrappers. Identity
 * and status are plain strings, while dates, branch, owner and most money values sit in
 * single-field nested classes, and the loan breakdown figures are primitive doubles. The wrappers
 * differ in number type: Amount holds a string, OverdraftLimit an int and LedgerBalance a double.
 * Every value is stored as set with no checks, and toString concatenates all fields for logging.
 */
package com.ixbebex.arya3.screens.accounts.accountInquiryServerObject.accountinquiry;

public class AccountSummaryData {
    /**
     * Account number, type code, type description and status are strings kept exactly as received;
     * no normalisation or lookup happens here.
     */
    private String accountNo;
    private String accountType;
    private String accountTypeDesc;
    private String accountStatus;
    private String productTypeName;
    /**
     * Null until set, so getBranch().getName() needs a null check on the wrapper first.
     */
    private Branch branch;
    /**
     * Owner details sit two levels deep, primaryOwnerData and then customer, and either level can
     * be null when not set.
     */
    private PrimaryOwnerData primaryOwnerData;
    /**
     * Each date is a DateValue wrapper whose date is a string, so any format or parsing is left to
     * the caller; a missing date leaves the wrapper itself null.
     */
    private DateValue openDate;
    private DateValue statementDate;
    private DateValue maturityDate;
    private DateValue dateNextPayment;
    /**
     * Rates, term, tenure, pending instalment count and next eligible date are strings, not
     * numbers, so arithmetic on them needs parsing first.
     */
    private String interestRate;
    private String annualPercentage;
    private String term;
    private String tenure;
    private String noofPendingInstallments;
    private String nextLoanEligibleDate;
    /**
     * The overdraft limit is wrapped as an int, so unlike LedgerBalance and Amount it cannot hold
     * fractional amounts.
     */
    private OverdraftLimit overdraftLimit;
    /**
     * The ledger balance is a double inside its wrapper; a null wrapper and a zero balance are
     * different states.
     */
    private LedgerBalance ledgerBalance;
    /**
     * These five money values use Amount, whose amount is a string, so they keep whatever text
     * formatting they were given.
     */
    private Amount principleBalance;
    private Amount amountPayoff;
    private Amount loanAmount;
    private Amount amountNextPayment;
    private Amount ytdInterest;
    private Amount previousYtdInterestPaid;
    /**
     * Null until set; the getter hands back this same array, not a copy.
     */
    private Guarantors[] guarantorList;
    /**
     * Loan breakdown values are primitive doubles that default to 0.0, so an unset value cannot be
     * told apart from a real zero.
     */
    private double shareAmount;
    private double oldLoanPrincpal;
    private double interest;
    private double otherDeduction;
    private double netsanctionAmount;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountTypeDesc() {
        return accountTypeDesc;
    }

    public void setAccountTypeDesc(String accountTypeDesc) {
        this.accountTypeDesc = accountTypeDesc;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public PrimaryOwnerData getPrimaryOwnerData() {
        return primaryOwnerData;
    }

    public void setPrimaryOwnerData(PrimaryOwnerData primaryOwnerData) {
        this.primaryOwnerData = primaryOwnerData;
    }

    public DateValue getOpenDate() {
        return openDate;
    }

    public void setOpenDate(DateValue openDate) {
        this.openDate = openDate;
    }

    public DateValue getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(DateValue statementDate) {
        this.statementDate = statementDate;
    }

    public DateValue getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(DateValue maturityDate) {
        this.maturityDate = maturityDate;
    }

    public DateValue getDateNextPayment() {
        return dateNextPayment;
    }

    public void setDateNextPayment(DateValue dateNextPayment) {
        this.dateNextPayment = dateNextPayment;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getAnnualPercentage() {
        return annualPercentage;
    }

    public void setAnnualPercentage(String annualPercentage) {
        this.annualPercentage = annualPercentage;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    /**
     * The pending instalment count is kept as text, so "0" and an unset null are distinct.
     */
    public String getNoofPendingInstallments() {
        return noofPendingInstallments;
    }

    public void setNoofPendingInstallments(String noofPendingInstallments) {
        this.noofPendingInstallments = noofPendingInstallments;
    }

    public String getNextLoanEligibleDate() {
        return nextLoanEligibleDate;
    }

    public void setNextLoanEligibleDate(String nextLoanEligibleDate) {
        this.nextLoanEligibleDate = nextLoanEligibleDate;
    }

    /**
     * Returns the wrapper, which is null when unset; callers read getAmount() from it.
     */
    public OverdraftLimit getOverdraftLimit() {
        return overdraftLimit;
    }

    public void setOverdraftLimit(OverdraftLimit overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public LedgerBalance getLedgerBalance() {
        return ledgerBalance;
    }

    public void setLedgerBalance(LedgerBalance ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    /**
     * The money getters from here on return the Amount wrapper, and the text inside must be parsed
     * before any sum.
     */
    public Amount getPrincipleBalance() {
        return principleBalance;
    }

    public void setPrincipleBalance(Amount principleBalance) {
        this.principleBalance = principleBalance;
    }

    public Amount getAmountPayoff() {
        return amountPayoff;
    }

    public void setAmountPayoff(Amount amountPayoff) {
        this.amountPayoff = amountPayoff;
    }

    public Amount getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Amount loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Amount getAmountNextPayment() {
        return amountNextPayment;
    }

    public void setAmountNextPayment(Amount amountNextPayment) {
        this.amountNextPayment = amountNextPayment;
    }

    public Amount getYtdInterest() {
        return ytdInterest;
    }

    public void setYtdInterest(Amount ytdInterest) {
        this.ytdInterest = ytdInterest;
    }

    public Amount getPreviousYtdInterestPaid() {
        return previousYtdInterestPaid;
    }

    public void setPreviousYtdInterestPaid(Amount previousYtdInterestPaid) {
        this.previousYtdInterestPaid = previousYtdInterestPaid;
    }

    /**
     * Returns the stored array itself, so element changes made by the caller are visible through
     * this object.
     */
    public Guarantors[] getGuarantorList() {
        return guarantorList;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show up here.
     */
    public void setGuarantorList(Guarantors[] guarantorList) {
        this.guarantorList = guarantorList;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public double getOldLoanPrincpal() {
        return oldLoanPrincpal;
    }

    public void setOldLoanPrincpal(double oldLoanPrincpal) {
        this.oldLoanPrincpal = oldLoanPrincpal;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(double otherDeduction) {
        this.otherDeduction = otherDeduction;
    }

    /**
     * Returns the stored double, which is 0.0 when never set.
     */
    public double getNetsanctionAmount() {
        return netsanctionAmount;
    }

    public void setNetsanctionAmount(double netsanctionAmount) {
        this.netsanctionAmount = netsanctionAmount;
    }

    @Override
    public String toString() {
        // Converts each value by string concatenation, so null fields print as null.
        return "ClassPojo [accountNo = " + accountNo + ", accountType = " + accountType + ", accountTypeDesc = " + accountTypeDesc + ", accountStatus = " + accountStatus + ", productTypeName = " + productTypeName + ", branch = " + branch + ", primaryOwnerData = " + primaryOwnerData + ", openDate = " + openDate + ", statementDate = " + statementDate + ", maturityDate = " + maturityDate + ", dateNextPayment = " + dateNextPayment + ", interestRate = " + interestRate + ", annualPercentage = " + annualPercentage + ", term = " + term + ", tenure = " + tenure + ", noofPendingInstallments = " + noofPendingInstallments + ", nextLoanEligibleDate = " + nextLoanEligibleDate + ", overdraftLimit = " + overdraftLimit + ", ledgerBalance = " + ledgerBalance + ", principleBalance = " + principleBalance + ", amountPayoff = " + amountPayoff + ", loanAmount = " + loanAmount + ", amountNextPayment = " + amountNextPayment + ", ytdInterest = " + ytdInterest + ", previousYtdInterestPaid = " + previousYtdInterestPaid + ", guarantorList = " + guarantorList + ", shareAmount = " + shareAmount + ", oldLoanPrincpal = " + oldLoanPrincpal + ", interest = " + interest + ", otherDeduction = " + otherDeduction + ", netsanctionAmount = " + netsanctionAmount + "]";
    }

    /**
     * Static nested wrapper, so it can be created without an AccountSummaryData instance; its
     * amount is text kept as given.
     */
    public static class Amount {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Wrapper whose amount is an int that defaults to 0.
     */
    public static class OverdraftLimit {
        private int amount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * Wrapper whose amount is a double that defaults to 0.0.
     */
    public static class LedgerBalance {
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }

    /**
     * Shared by the open, statement, maturity and next-payment dates; holds one date string.
     */
    public static class DateValue {
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Holds only the branch name.
     */
    public static class Branch {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Indirection layer: the owner's customer details are reached through getCustomer.
     */
    public static class PrimaryOwnerData {
        private Customer customer;

        public Customer getCustomer() {
            return customer;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }
    }

    /**
     * Customer details as strings; organizationName and fullName are stored independently and may
     * both be set.
     */
    public static class Customer {
        private String customerType;
        private String organizationName;
        private String fullName;

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }

    /**
     * One entry of guarantorList: a customer name and an account number, both strings.
     */
    public static class Guarantors {
        private String customerName;
        private String accountNumber;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }
    }
}
