/*
 * Reports whether the device has a connected active network by asking the system
 * ConnectivityManager.
 */
package com.ixbebex.arya3.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkConnection {

    public static boolean isNetworkStatusAvialable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline, as does a network that
        // is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
