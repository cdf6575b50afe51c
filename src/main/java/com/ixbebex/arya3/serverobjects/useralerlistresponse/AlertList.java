/*
 * Represents one alert entry. It holds identifiers, timestamps as strings, message and type text,
 * two delivery flags, an AlertTime window and an AccountInfo block. Gson fills the fields from the
 * JSON keys named in @SerializedName, and Android's Parcel machinery moves the object through
 * CREATOR, the Parcel constructor and writeToParcel. The last two form a pair: fourteen values are
 * written and read in one fixed order, and the nested AlertTime and AccountInfo are flattened
 * through their own writeToParcel.
 */
package com.ixbebex.arya3.serverobjects.useralerlistresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertList implements Parcelable {

    /**
     * Android finds this by the exact name CREATOR when rebuilding an AlertList, including entries
     * read back inside ResponseData's list; renaming it breaks unparceling.
     */
    public static final Creator<AlertList> CREATOR = new Creator<AlertList>() {
        @Override
        public AlertList createFromParcel(Parcel source) {
            return new AlertList(source);
        }

        @Override
        public AlertList[] newArray(int size) {
            return new AlertList[size];
        }
    };
    /**
     * The JSON key "_id" differs from the Java name id, and only this annotation links them;
     * renaming the field is harmless, but changing the string breaks the mapping.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("updatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("institutionId")
    @Expose
    private String institutionId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("alertId")
    @Expose
    private String alertId;
    @SerializedName("alertCoreId")
    @Expose
    private String alertCoreId;
    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("alertMessage")
    @Expose
    private String alertMessage;
    @SerializedName("alertType")
    @Expose
    private String alertType;
    /**
     * These Boolean wrappers stay null when the key is missing from the JSON, so check them before
     * unboxing.
     */
    @SerializedName("alertThroughEmail")
    @Expose
    private Boolean alertThroughEmail;
    @SerializedName("alertThroughPhone")
    @Expose
    private Boolean alertThroughPhone;
    /**
     * AlertTime and AccountInfo are nested Parcelables, written and read through writeValue and
     * readValue like the strings.
     */
    @SerializedName("alertTime")
    @Expose
    private AlertTime alertTime;
    @SerializedName("accountInfo")
    @Expose
    private AccountInfo accountInfo;

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so swapping two lines would silently put, for example, the createdOn text into
     * updatedOn.
     */
    protected AlertList(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.updatedOn = (String) in.readValue(String.class.getClassLoader());
        this.createdOn = (String) in.readValue(String.class.getClassLoader());
        this.institutionId = (String) in.readValue(String.class.getClassLoader());
        this.userId = (String) in.readValue(String.class.getClassLoader());
        this.alertId = (String) in.readValue(String.class.getClassLoader());
        this.alertCoreId = (String) in.readValue(String.class.getClassLoader());
        this.module = (String) in.readValue(String.class.getClassLoader());
        this.alertMessage = (String) in.readValue(String.class.getClassLoader());
        this.alertType = (String) in.readValue(String.class.getClassLoader());
        // Casting to the Boolean wrapper lets a null written by writeValue come back as null.
        this.alertThroughEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alertThroughPhone = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A nested Parcelable needs its own class loader here so that readValue can locate its
        // CREATOR.
        this.alertTime = (AlertTime) in.readValue(AlertTime.class.getClassLoader());
        this.accountInfo = (AccountInfo) in.readValue(AccountInfo.class.getClassLoader());
    }

    /**
     * The no-argument constructor builds an empty object, which Gson or setter-based code then
     * fills.
     */
    public AlertList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertCoreId() {
        return alertCoreId;
    }

    public void setAlertCoreId(String alertCoreId) {
        this.alertCoreId = alertCoreId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public Boolean getAlertThroughEmail() {
        return alertThroughEmail;
    }

    public void setAlertThroughEmail(Boolean alertThroughEmail) {
        this.alertThroughEmail = alertThroughEmail;
    }

    public Boolean getAlertThroughPhone() {
        return alertThroughPhone;
    }

    public void setAlertThroughPhone(Boolean alertThroughPhone) {
        this.alertThroughPhone = alertThroughPhone;
    }

    public AlertTime getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(AlertTime alertTime) {
        this.alertTime = alertTime;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * 0 means the flattened data holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue tags its value with a type, so nulls and nested Parcelables round-trip; the
     * order here must mirror the Parcel constructor, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.updatedOn);
        dest.writeValue(this.createdOn);
        dest.writeValue(this.institutionId);
        dest.writeValue(this.userId);
        dest.writeValue(this.alertId);
        dest.writeValue(this.alertCoreId);
        dest.writeValue(this.module);
        dest.writeValue(this.alertMessage);
        dest.writeValue(this.alertType);
        dest.writeValue(this.alertThroughEmail);
        dest.writeValue(this.alertThroughPhone);
        dest.writeValue(this.alertTime);
        dest.writeValue(this.accountInfo);
    }
}
