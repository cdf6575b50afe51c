/*
 * Holds a transfer recipient's name, account number, third-party beneficiary id and account type.
 * It implements Parcelable so it can be passed in Intents or Bundles. writeToParcel writes the
 * four strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.ixbebex.arya3.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountTransferRecipientsData implements Parcelable {

    private String beneficiaryName;
    private String beneficiaryAccNo;
    private String thirdPartyBeneficiaryId;
    private String beneficiaryAccType;

    /**
     * Empty constructor for building an instance through the setters; every field starts as null.
     */
    public AccountTransferRecipientsData() {

    }

    /**
     * Reads must follow writeToParcel's order exactly: name, account number, third-party id,
     * account type. Because all four are strings, reordering one side without the other swaps
     * values silently instead of failing.
     */
    protected AccountTransferRecipientsData(Parcel in) {
        beneficiaryName = in.readString();
        beneficiaryAccNo = in.readString();
        thirdPartyBeneficiaryId = in.readString();
        beneficiaryAccType=in.readString();
    }

    public String getBeneficiaryAccNo() {
        return beneficiaryAccNo;
    }

    public String getThirdPartyBeneficiaryId() {
        return thirdPartyBeneficiaryId;
    }

    public void setThirdPartyBeneficiaryId(String thirdPartyBeneficiaryId) {
        this.thirdPartyBeneficiaryId = thirdPartyBeneficiaryId;
    }

    public String getBeneficiaryAccType() {
        return beneficiaryAccType;
    }

    public void setBeneficiaryAccType(String beneficiaryAccType) {
        this.beneficiaryAccType = beneficiaryAccType;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryAccNo(String beneficiaryAccNo) {
        this.beneficiaryAccNo = beneficiaryAccNo;
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<AccountTransferRecipientsData> CREATOR = new Creator<AccountTransferRecipientsData>() {
        @Override
        public AccountTransferRecipientsData createFromParcel(Parcel in) {
            return new AccountTransferRecipientsData(in);
        }

        @Override
        public AccountTransferRecipientsData[] newArray(int size) {
            return new AccountTransferRecipientsData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel writes null strings and reads them back as null, so unset fields survive the
        // round trip.
        parcel.writeString(beneficiaryName);
        parcel.writeString(beneficiaryAccNo);
        parcel.writeString(thirdPartyBeneficiaryId);
        parcel.writeString(beneficiaryAccType);
    }
}
