/*
 * Wraps a single message string behind a getter and setter. The failed-response class also reuses
 * this type.
 */
package com.ixbebex.arya3.serverobjects.commonsuccess;

public class ResponseData {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Shows message = null when no message was set.
        return "ClassPojo [message = " + message + "]";
    }
}
