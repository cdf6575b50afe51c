/*
 * Holds a check-number range as two strings, checkFrom and checkTo, mapped from JSON by Gson and
 * written inside AccountInfo as a Parcelable.
 */
package com.ixbebex.arya3.serverobjects.useralerlistresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckNo implements Parcelable {

    public static final Creator<CheckNo> CREATOR = new Creator<CheckNo>() {
        @Override
        public CheckNo createFromParcel(Parcel source) {
            return new CheckNo(source);
        }

        @Override
        public CheckNo[] newArray(int size) {
            return new CheckNo[size];
        }
    };

    /**
     * There are no defaults, so a key absent from the JSON leaves its field null.
     */
    @SerializedName("checkFrom")
    @Expose
    private String checkFrom;
    @SerializedName("checkTo")
    @Expose
    private String checkTo;

    /**
     * Reads checkFrom and then checkTo in the order writeToParcel writes them. Both stay text, so
     * a range such as "100" to "99" is not rejected, and comparing the ends needs numeric parsing.
     */
    protected CheckNo(Parcel in) {
        this.checkFrom = (String) in.readValue(String.class.getClassLoader());
        this.checkTo = (String) in.readValue(String.class.getClassLoader());
    }

    public CheckNo() {
    }

    public String getCheckFrom() {
        return checkFrom;
    }

    public void setCheckFrom(String checkFrom) {
        this.checkFrom = checkFrom;
    }

    public String getCheckTo() {
        return checkTo;
    }

    public void setCheckTo(String checkTo) {
        this.checkTo = checkTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.checkFrom);
        dest.writeValue(this.checkTo);
    }
}
