/*
 * Holds an alert's time window as two strings, alertFrom and alertTo, mapped from JSON keys of the
 * same names and written inside AlertList as a Parcelable.
 */
package com.ixbebex.arya3.serverobjects.useralerlistresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertTime implements Parcelable {

    public static final Creator<AlertTime> CREATOR = new Creator<AlertTime>() {
        @Override
        public AlertTime createFromParcel(Parcel source) {
            return new AlertTime(source);
        }

        @Override
        public AlertTime[] newArray(int size) {
            return new AlertTime[size];
        }
    };
    @SerializedName("alertFrom")
    @Expose
    private String alertFrom;
    @SerializedName("alertTo")
    @Expose
    private String alertTo;

    /**
     * Reads alertFrom and then alertTo, matching the write order in writeToParcel. Nothing ties
     * the two values together, so either may be null, and no check keeps alertFrom before alertTo.
     */
    protected AlertTime(Parcel in) {
        this.alertFrom = (String) in.readValue(String.class.getClassLoader());
        this.alertTo = (String) in.readValue(String.class.getClassLoader());
    }

    public AlertTime() {
    }

    public String getAlertFrom() {
        return alertFrom;
    }

    public void setAlertFrom(String alertFrom) {
        this.alertFrom = alertFrom;
    }

    public String getAlertTo() {
        return alertTo;
    }

    public void setAlertTo(String alertTo) {
        this.alertTo = alertTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay matched with the Parcel constructor, because Parcel data holds
        // values by position only.
        dest.writeValue(alertFrom);
        dest.writeValue(alertTo);
    }
}
