/*
 * Holds one customer account and passes it between Android components as a Parcelable. The account
 * is made of twelve string fields, four nested balance objects and a nullable hide-status flag.
 * writeToParcel writes the strings, then each balance object as a Gson JSON string, then the
 * Boolean. The private Parcel constructor, reached only through CREATOR, reads them back in that
 * same order. Because the balance types travel as JSON text they need no Parcelable code of their
 * own, but any field added here has to be added at the same position in both methods.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class customerAccounts implements Parcelable {

    private String responsibilityType;

    private String accountNo;

    private AvailableBalance availableBalance;

    private String irsPlanNumber;

    private String bankId;

    private String statusCode;

    private String nickName;

    private String productTypeName;

    /**
     * Kept as a String rather than a boolean, so nothing here checks what values it holds.
     */
    private String isFavourite;

    private AmountPayoff amountPayoff;

    private String branchName;

    private String accountType;

    private String accountString;

    private PrincipleBalance principleBalance;

    private String productName;

    private LedgerBalance ledgerBalance;

    /**
     * Boxed so it can be null; the parcel code preserves that null through writeValue and
     * readValue.
     */
    private Boolean isHideStatus;

    /**
     * Private, so outside code can only reach it through CREATOR; each read matches the write at
     * the same position in writeToParcel.
     */
    private customerAccounts(Parcel in) {
        responsibilityType = in.readString();
        accountNo = in.readString();
        irsPlanNumber = in.readString();
        bankId = in.readString();
        statusCode = in.readString();
        nickName = in.readString();
        productTypeName = in.readString();
        branchName = in.readString();
        accountType = in.readString();
        accountString = in.readString();
        productName = in.readString();
        // isFavourite is read last among the strings because writeToParcel writes it after
        // productName, not where it is declared.
        isFavourite = in.readString();
        // One Gson instance serves all four balance reads. Each string was produced by toJson of
        // the matching type, and the JSON text null yields a null field.
        Gson gson = new Gson();
        availableBalance = gson.fromJson(in.readString(), AvailableBalance.class);
        amountPayoff = gson.fromJson(in.readString(), AmountPayoff.class);
        principleBalance = gson.fromJson(in.readString(), PrincipleBalance.class);
        ledgerBalance = gson.fromJson(in.readString(), LedgerBalance.class);
        // readValue with the Boolean class loader returns the boxed value or null, matching the
        // writeValue at the end of writeToParcel.
        isHideStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild single
     * instances and arrays.
     */
    public static final Creator<customerAccounts> CREATOR = new Creator<customerAccounts>() {
        @Override
        public customerAccounts createFromParcel(Parcel in) {
            return new customerAccounts(in);
        }

        @Override
        public customerAccounts[] newArray(int size) {
            return new customerAccounts[size];
        }
    };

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

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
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

    public Boolean getIsHideStatus() {
        return isHideStatus;
    }

    public void setIsHideStatus(Boolean isHideStatus) {
        this.isHideStatus = isHideStatus;
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor. For
     * example, swapping branchName and accountType on one side alone would put each value into the
     * other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responsibilityType);
        dest.writeString(accountNo);
        dest.writeString(irsPlanNumber);
        dest.writeString(bankId);
        dest.writeString(statusCode);
        dest.writeString(nickName);
        dest.writeString(productTypeName);
        dest.writeString(branchName);
        dest.writeString(accountType);
        dest.writeString(accountString);
        dest.writeString(productName);
        dest.writeString(isFavourite);
        // The balance objects are written in the order available, payoff, principle, ledger.
        // Reading them in another order would make Gson parse one type's JSON into a different
        // type.
        Gson gson = new Gson();
        dest.writeString(gson.toJson(availableBalance));
        dest.writeString(gson.toJson(amountPayoff));
        dest.writeString(gson.toJson(principleBalance));
        dest.writeString(gson.toJson(ledgerBalance));
        // writeValue records a type tag before the value, so a null isHideStatus is written and
        // read back as null rather than failing.
        dest.writeValue(isHideStatus);
    }

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
