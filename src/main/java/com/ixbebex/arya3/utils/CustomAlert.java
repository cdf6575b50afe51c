/*
 * Declares a single callback that runs once an alert is done.
 */
package com.ixbebex.arya3.utils;

public interface CustomAlert {
    void alertComplete();
}
