/*
 * Top-level alert-list response holding a status code, a list of ResponseData category groups and
 * an iat value. Each is a nullable Integer or List field that Gson maps from JSON. Being
 * Parcelable, a parsed response can be handed to another Android component. writeToParcel and the
 * Parcel constructor both use the order status, responseData, iat, and nested groups and alerts
 * are flattened through their own writeToParcel.
 */
package com.ixbebex.arya3.serverobjects.useralerlistresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserAlertResponse implements Parcelable {
    public static final Creator<UserAlertResponse> CREATOR = new Creator<UserAlertResponse>() {
        @Override
        public UserAlertResponse createFromParcel(Parcel source) {
            return new UserAlertResponse(source);
        }

        @Override
        public UserAlertResponse[] newArray(int size) {
            return new UserAlertResponse[size];
        }
    };
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("responseData")
    @Expose
    private List<ResponseData> responseData = null;
    /**
     * An Integer here, unlike the String iat in TemplateDetailsLinkRecipientsResponse, so the JSON
     * value must parse as an int.
     */
    @SerializedName("iat")
    @Expose
    private Integer iat;

    public UserAlertResponse() {
    }

    protected UserAlertResponse(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh list is needed because readList fills a given list instead of returning one; a
        // null list written earlier comes back empty.
        this.responseData = new ArrayList<>();
        in.readList(this.responseData, ResponseData.class.getClassLoader());
        // Read last because writeToParcel writes it after the list; moving this line would misread
        // the stream.
        this.iat = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<ResponseData> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseData> responseData) {
        this.responseData = responseData;
    }

    public Integer getIat() {
        return iat;
    }

    public void setIat(Integer iat) {
        this.iat = iat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.status);
        // Each ResponseData in the list is flattened through its own writeToParcel, which writes
        // its AlertList entries in turn.
        dest.writeList(this.responseData);
        dest.writeValue(this.iat);
    }
}
