/*
 * Groups alerts under one category, holding an alertCategory string and a list of AlertList
 * entries. Gson fills it from JSON, and it moves between Android components as a Parcelable. The
 * Parcel constructor rebuilds the list into a fresh ArrayList, reading each entry with AlertList's
 * class loader.
 */
package com.ixbebex.arya3.serverobjects.useralerlistresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseData implements Parcelable {

    public static final Creator<ResponseData> CREATOR = new Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel source) {
            return new ResponseData(source);
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };
    @SerializedName("alertCategory")
    @Expose
    private String alertCategory;
    @SerializedName("alertList")
    @Expose
    private List<AlertList> alertList = null;

    public ResponseData() {
    }

    protected ResponseData(Parcel in) {
        this.alertCategory = (String) in.readValue(String.class.getClassLoader());
        // readList appends into a list the caller supplies, so one must be created first; a null
        // list written by writeList is read back as an empty list here, not as null.
        this.alertList = new ArrayList<>();
        in.readList(this.alertList, AlertList.class.getClassLoader());
    }

    public String getAlertCategory() {
        return alertCategory;
    }

    public void setAlertCategory(String alertCategory) {
        this.alertCategory = alertCategory;
    }

    public List<AlertList> getAlertList() {
        return alertList;
    }

    public void setAlertList(List<AlertList> alertList) {
        this.alertList = alertList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.alertCategory);
        // The list is written after alertCategory, matching the read order in the Parcel
        // constructor.
        dest.writeList(this.alertList);
    }
}
