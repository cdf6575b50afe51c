/*
 * Exposes a static saved-customer-ID lookup that returns an empty string without reading the
 * context.
 */
package com.ixbebex.arya3.screens.preferences;

import android.content.Context;

public class Preferences {

    public static String getSavedCustomerID(Context context){
        return "";
    }
}
