/*
 * Carries the account number, amount and check-number range attached to an alert. Gson maps these
 * fields from the JSON keys named in the annotations, and the object moves between Android
 * components as a Parcelable. writeToParcel writes accountNo, amount and checkNo in that order,
 * and the Parcel constructor reads them back in the same order, so the two must change together.
 */
package com.ixbebex.arya3.serverobjects.useralerlistresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountInfo implements Parcelable {

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding the object; renaming
     * or removing it breaks unparceling.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("checkNo")
    @Expose
    private CheckNo checkNo;

    protected AccountInfo(Parcel in) {
        this.accountNo = (String) in.readValue(String.class.getClassLoader());
        this.amount = (String) in.readValue(String.class.getClassLoader());
        // checkNo is itself Parcelable, so readValue is given CheckNo's class loader to find it; a
        // null written by writeValue comes back as null.
        this.checkNo = (CheckNo) in.readValue(CheckNo.class.getClassLoader());
    }

    public AccountInfo() {
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public CheckNo getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(CheckNo checkNo) {
        this.checkNo = checkNo;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets null and the nested CheckNo
        // round-trip; flags is not used.
        dest.writeValue(accountNo);
        dest.writeValue(amount);
        dest.writeValue(checkNo);
    }
}
