/*
 * Declares two callbacks, one for a yes answer and one for no.
 */
package com.ixbebex.arya3.utils;

public interface CommonAlertWithActions {
    void actionYes();

    void actionNo();
}
