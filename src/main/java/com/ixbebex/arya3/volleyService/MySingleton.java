/*
 * Keeps one Volley request queue for the whole process, built on the application context so that
 * it is not tied to any activity. getInstance gives null until init has run, and every
 * addToRequestQueue call depends on that.
 */
package com.ixbebex.arya3.volleyService;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MySingleton {

    private static MySingleton mInstance;
    private final RequestQueue mRequestQueue;

    private MySingleton(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    // called by the Application at start: the queue always runs on the current application context
    public static void init(Context context) {
        if (mInstance != null) {
            // Stopping the old queue's dispatchers keeps two queues from running at once. Requests
            // still waiting in the old queue are never sent.
            mInstance.mRequestQueue.stop();
        }
        mInstance = new MySingleton(context);
    }

    public static MySingleton getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        mRequestQueue.add(req);
    }
}
