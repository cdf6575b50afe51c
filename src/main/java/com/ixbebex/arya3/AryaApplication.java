/*
 * Initialises MySingleton with the application object once per process, before any activity's
 * onCreate runs.
 */
package com.ixbebex.arya3;

import android.app.Application;

import com.ixbebex.arya3.volleyService.MySingleton;

public class AryaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MySingleton.init(this);
    }
}
