/*
 * Holds the result of a customer inquiry and lets it pass between Android components as a
 * Parcelable. The result is a status string, an iat string, a nested responseData object and an
 * array of ACH accounts. writeToParcel flattens these fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must always change together. responseData goes through its own Parcelable code. The ACH account
 * array travels as a single Gson JSON string, so AchAccounts needs no parcel code of its own.
 */
package com.ixbebex.arya3.serverobjects.CustomerInquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class CustomerInquiry implements Parcelable{
    private responseData responseData;
    private AchAccounts[] achAccounts;
    private String status;
    private String iat;

    /**
     * Reads in exactly the order writeToParcel wrote: two strings, the parcelable, then the JSON
     * string. Reordering either side shifts every later read onto the wrong field. A null array
     * was written as the JSON text null and comes back as null.
     */
    public CustomerInquiry(Parcel in){
        status=in.readString();
        iat=in.readString();
        // The class loader of responseData is passed so the nested object's CREATOR can be found
        // when it is rebuilt.
        responseData=in.readParcelable(responseData.class.getClassLoader());
        achAccounts=new Gson().fromJson(in.readString(), AchAccounts[].class);
    }

    public static final Parcelable.Creator<CustomerInquiry> CREATOR = new Parcelable.Creator<CustomerInquiry>() {
        @Override
        public CustomerInquiry createFromParcel(Parcel in) {
            return new CustomerInquiry(in);
        }

        @Override
        public CustomerInquiry[] newArray(int size) {
            return new CustomerInquiry[size];
        }
    };

    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public CustomerInquiry() {
    }

    public responseData getResponseData ()
    {
        return responseData;
    }

    public void setResponseData (responseData responseData)
    {
        this.responseData = responseData;
    }

    public AchAccounts[] getAchAccounts () {
        return achAccounts;
    }

    public void setAchAccounts (AchAccounts[] achAccounts) {
        this.achAccounts = achAccounts;
    }

    public String getStatus () {
        return status;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public String getIat () {
        return iat;
    }

    public void setIat (String iat) {
        this.iat = iat;
    }

/**
 * responseData must implement Parcelable for this call to compile, and the flags are handed on to
 * it unchanged.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(iat);
        dest.writeParcelable(responseData, flags);
        dest.writeString(new Gson().toJson(achAccounts));

        }

/**
 * Zero means the flattened form holds no file descriptors.
 */
@Override
public int describeContents() {
        return 0;
        }

    /**
     * Every value here, including flags such as sameDayACH and preFundingRequired, is kept as a
     * String, so callers must interpret them themselves.
     */
    public class AchAccounts {
        private String achId;

        private String accountNo;

        private String accountType;

        private String sameDayACH;

        private String achCompanyName;

        private String _id;

        private SecCodes secCodes;

        private String preFundingRequired;


        public String getAchId() {
            return achId;
        }

        public void setAchId(String achId) {
            this.achId = achId;
        }

        public SecCodes getSecCodes() {
            return secCodes;
        }

        public void setSecCodes(SecCodes secCodes) {
            this.secCodes = secCodes;
        }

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

        public String getSameDayACH() {
            return sameDayACH;
        }

        public void setSameDayACH(String sameDayACH) {
            this.sameDayACH = sameDayACH;
        }

        public String getAchCompanyName() {
            return achCompanyName;
        }

        public void setAchCompanyName(String achCompanyName) {
            this.achCompanyName = achCompanyName;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getPreFundingRequired() {
            return preFundingRequired;
        }

        public void setPreFundingRequired(String preFundingRequired) {
            this.preFundingRequired = preFundingRequired;
        }


        /**
         * Lists the fields under the label ClassPojo; secCodes appears through its own toString,
         * or as null.
         */
        @Override
        public String toString() {
            return "ClassPojo [achId = " + achId + ", secCodes = " + secCodes + ", accountNo = " + accountNo + ", accountType = " + accountType + ", sameDayACH = " + sameDayACH + ", achCompanyName = " + achCompanyName + ", _id = " + _id + ", preFundingRequired = " + preFundingRequired + "]";
        }
    }

}
