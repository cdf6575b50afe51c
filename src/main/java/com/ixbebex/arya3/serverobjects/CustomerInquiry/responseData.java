/*
 * Holds a customer inquiry response as a mutable data holder: the user name, e-mail, several typed
 * account arrays, phone, address and licence data, and string-valued totals, each reached through
 * plain getters and setters. The Android Parcelable path is the only part with its own behaviour.
 * writeToParcel writes the user name and the customer account array, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Nested non-static classes describe
 * ACH and positive-pay account rows, while several date and interest classes have no members. No
 * method validates, converts or totals any value, and every field starts null, or 0 for the int
 * rate, until a setter runs.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so an instance can be flattened into an Android Parcel and rebuilt from
 * one by the CREATOR below.
 */
public class responseData implements Parcelable {

    private String userName;
    /**
     * The field has the same name as its element type customerAccounts. Java keeps type and
     * variable names apart, so customerAccounts.class below still means the type.
     */
    private customerAccounts[] customerAccounts;
    private CellPhoneNumberData cellPhoneNumberData;
    /**
     * Each array field stays null, not empty, until its setter is called, so readers must check
     * for null before iterating.
     */
    private CustomerTransferAccounts[] customerTransferAccounts;
    private CustomerPositivePayAccounts[] customerPositivePayAccounts;
    private CustomerAchAccounts[] customerAchAccounts;
    private CustomerWireAccounts[] customerWireAccounts;
    private DefaultAddress defaultAddress;
    private AchAccounts[] achAccounts;
    private DriversLicenseData driversLicenseData;
    /**
     * All totals are kept as strings exactly as set. Nothing here parses or sums them, so a caller
     * doing arithmetic must parse them itself and handle null.
     */
    private String totalINAssets;
    private String totalINLiability;
    private String totalINShares;

    /**
     * Returns the stored array reference itself, so changing an element through the result changes
     * this object too.
     */
    public customerAccounts[] getCustomerAccounts() {
        return customerAccounts;
    }

    public void setCustomerAccounts(customerAccounts[] customerAccounts) {
        this.customerAccounts = customerAccounts;
    }

    /**
     * emailAddress is not written by writeToParcel, so it is null on an instance rebuilt from a
     * Parcel.
     */
    private String emailAddress;

    private String totalLoan;
    private String totalTimeDeposits;
    private String totalAssets;
    private String totalLiability;
    private String totalSaving;
    private String totalChecking;

    /**
     * Must read values in exactly the order writeToParcel writes them: userName first, then the
     * account array. Changing the order on only one side would misread the parcel. Every other
     * field stays at its default here.
     */
    protected responseData(Parcel in) {
        userName = in.readString();
        // The class loader of customerAccounts lets the framework find each element's CREATOR. If
        // a null array was written, tmp is null and customerAccounts stays null. A written empty
        // array comes back with length 0.
        Parcelable[] tmp = in.readParcelableArray(customerAccounts.class.getClassLoader());
        if (tmp != null) {
            // readParcelableArray yields a Parcelable[], which cannot be assigned to the typed
            // field, so a new array of the same length is allocated and filled.
            this.customerAccounts = new customerAccounts[tmp.length];
            // System.arraycopy checks each element's runtime type and would throw
            // ArrayStoreException for an element that is not a customerAccounts. For example, a
            // parcel holding two accounts gives a new array of length 2 that holds those same two
            // objects.
            System.arraycopy(tmp, 0, this.customerAccounts, 0, tmp.length);
        }
    }

    /**
     * Leaves every field at its default, so callers fill instances through the setters.
     */
    public responseData() {
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getTotalINAssets() {
        return totalINAssets;
    }

    public void setTotalINAssets(String totalINAssets) {
        this.totalINAssets = totalINAssets;
    }

    public String getTotalINLiability() {
        return totalINLiability;
    }

    public void setTotalINLiability(String totalINLiability) {
        this.totalINLiability = totalINLiability;
    }

    public String getTotalLoan() {
        return totalLoan;
    }

    public void setTotalLoan(String totalLoan) {
        this.totalLoan = totalLoan;
    }

    public String getTotalTimeDeposits() {
        return totalTimeDeposits;
    }

    public void setTotalTimeDeposits(String totalTimeDeposits) {
        this.totalTimeDeposits = totalTimeDeposits;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getTotalLiability() {
        return totalLiability;
    }

    public void setTotalLiability(String totalLiability) {
        this.totalLiability = totalLiability;
    }

    public String getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(String totalSaving) {
        this.totalSaving = totalSaving;
    }

    public String getTotalChecking() {
        return totalChecking;
    }


    /**
     * Writes only userName and then customerAccounts. The writeParcelableArray signature requires
     * the element type to implement Parcelable. flags is passed on to each element's own
     * writeToParcel. To carry another field, write it here and read it at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeParcelableArray(customerAccounts, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no contained value is marked as holding a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds instances. createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<responseData> CREATOR = new Creator<responseData>() {
        @Override
        public responseData createFromParcel(Parcel in) {
            return new responseData(in);
        }

        @Override
        public responseData[] newArray(int size) {
            // The returned array has every slot null; the framework fills it afterwards.
            return new responseData[size];
        }
    };

    public DriversLicenseData getDriversLicenseData() {
        return driversLicenseData;
    }

    public void setDriversLicenseData(DriversLicenseData driversLicenseData) {
        this.driversLicenseData = driversLicenseData;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CustomerTransferAccounts[] getCustomerTransferAccounts() {
        return customerTransferAccounts;
    }

    public void setCustomerTransferAccounts(CustomerTransferAccounts[] customerTransferAccounts) {
        this.customerTransferAccounts = customerTransferAccounts;
    }

    public CellPhoneNumberData getCellPhoneNumberData() {
        return cellPhoneNumberData;
    }

    public CustomerPositivePayAccounts[] getCustomerPositivePayAccounts() {
        return customerPositivePayAccounts;
    }

    public void setCustomerPositivePayAccounts(CustomerPositivePayAccounts[] customerPositivePayAccounts) {
        this.customerPositivePayAccounts = customerPositivePayAccounts;
    }

    public void setTotalChecking(String totalChecking) {
        this.totalChecking = totalChecking;
    }

    public void setCellPhoneNumberData(CellPhoneNumberData cellPhoneNumberData) {
        this.cellPhoneNumberData = cellPhoneNumberData;
    }

    public DefaultAddress getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(DefaultAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public CustomerAchAccounts[] getCustomerAchAccounts() {
        return customerAchAccounts;
    }

    public void setCustomerAchAccounts(CustomerAchAccounts[] customerAchAccounts) {
        this.customerAchAccounts = customerAchAccounts;
    }

    public AchAccounts[] getAchAccounts() {
        return achAccounts;
    }

    public void setAchAccounts(AchAccounts[] achAccounts) {
        this.achAccounts = achAccounts;
    }

    public CustomerWireAccounts[] getCustomerWireAccounts() {
        return customerWireAccounts;
    }

    public void setCustomerWireAccounts(CustomerWireAccounts[] customerWireAccounts) {
        this.customerWireAccounts = customerWireAccounts;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing responseData and must be
     * created as outer.new CustomerAchAccounts(). Every member is a plain field with a getter and
     * a setter, and toString is its only other method. Its date and interest members use the empty
     * nested classes of this file, so they carry no values of their own.
     */
    public class CustomerAchAccounts {
        private String accountNo;
        private String accountNoSecondary;
        private String accountType;
        private String accountString;
        private String bankId;
        private String nickName;
        private String branchName;
        private LastInterestPostedDate lastInterestPostedDate;
        private LedgerBalance ledgerBalance;
        private String irsPlanNumber;
        /**
         * isFavourite and isHideStatus are strings, not booleans, so callers compare their text
         * instead of testing a flag.
         */
        private String isFavourite;
        private String isHideStatus;
        private AvailableBalance availableBalance;
        private AmountPayoff amountPayoff;
        private DueDate dueDate;
        private MaturityDate maturityDate;
        private String accountTypeDesc;
        private String openDate;
        private String responsibilityType;
        private String statusCode;
        private String productTypeName;
        private String installmentAmount;
        private String rateOfInterest;
        private YtdInterest ytdInterest;
        private PrincipleBalance principleBalance;
        private String productName;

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

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Prints every field as name = value inside a ClassPojo [ ... ] wrapper, in an order that
         * differs from the declarations. Nested objects print through their own toString. For
         * LastInterestPostedDate, YtdInterest, DueDate and MaturityDate this is the default
         * class-name-and-hash form, because they declare no members.
         */
        @Override
        public String toString() {
            return "ClassPojo [installmentAmount = " + installmentAmount + ", ytdInterest = " + ytdInterest + ", dueDate = " + dueDate + ", amountPayoff = " + amountPayoff + ", rateOfInterest = " + rateOfInterest + ", accountTypeDesc = " + accountTypeDesc + ", productName = " + productName + ", isHideStatus = " + isHideStatus + ", availableBalance = " + availableBalance + ", maturityDate = " + maturityDate + ", accountNo = " + accountNo + ", responsibilityType = " + responsibilityType + ", productTypeName = " + productTypeName + ", isFavourite = " + isFavourite + ", principleBalance = " + principleBalance + ", nickName = " + nickName + ", accountType = " + accountType + ", accountString = " + accountString + ", branchName = " + branchName + ", accountNoSecondary = " + accountNoSecondary + ", bankId = " + bankId + ", lastInterestPostedDate = " + lastInterestPostedDate + ", ledgerBalance = " + ledgerBalance + ", irsPlanNumber = " + irsPlanNumber + ", openDate = " + openDate + ", statusCode = " + statusCode + "]";
        }
    }

    /**
     * Declares no members, so an instance carries nothing beyond being present or null. Like the
     * other nested classes, it needs an enclosing responseData to be created.
     */
    public class LastInterestPostedDate {
    }

    public class YtdInterest {
    }

    /**
     * Row type holding a few identifying and descriptive fields also found on CustomerAchAccounts.
     * It is an inner class, so it too needs an enclosing responseData instance.
     */
    public class CustomerPositivePayAccounts {
        private String accountNo;
        private String bankId;
        private String accountNoSecondary;
        private String accountTypeDesc;
        private String openDate;
        /**
         * Unlike the String rateOfInterest of CustomerAchAccounts, this one is an int, so it reads
         * 0 rather than null when never set and cannot hold a fractional rate.
         */
        private int rateOfInterest;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getAccountNoSecondary() {
            return accountNoSecondary;
        }

        public void setAccountNoSecondary(String accountNoSecondary) {
            this.accountNoSecondary = accountNoSecondary;
        }

        public String getAccountTypeDesc() {
            return accountTypeDesc;
        }

        public void setAccountTypeDesc(String accountTypeDesc) {
            this.accountTypeDesc = accountTypeDesc;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public int getRateOfInterest() {
            return rateOfInterest;
        }

        public void setRateOfInterest(int rateOfInterest) {
            this.rateOfInterest = rateOfInterest;
        }
    }

    /**
     * Empty like LastInterestPostedDate, so the dueDate of an ACH row can only be null or a bare
     * instance.
     */
    public class DueDate {
    }

    /**
     * Empty as well, so maturityDate carries no date value in this file.
     */
    public class MaturityDate {
    }

    public String getTotalINShares() {
        return totalINShares;
    }

    /**
     * The setter is spelled setTotalInShares, while the field and getter use INShares. Code that
     * pairs getters and setters by name must use these exact spellings.
     */
    public void setTotalInShares(String totalINShares) {
        this.totalINShares = totalINShares;
    }

}
