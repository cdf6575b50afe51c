/*
 * A LinkMovementMethod subclass that only declares a LinkType enum and a listener interface for
 * link clicks and long clicks; it overrides nothing.
 */
package com.ixbebex.arya3.screens.user;

import android.text.method.LinkMovementMethod;

public class TextViewClickMovement extends LinkMovementMethod {

    public enum LinkType {
        WEB_URL, EMAIL_ADDRESS, PHONE, NONE
    }

    public interface OnTextViewClickMovementListener {
        void onLinkClicked(String linkText, LinkType linkType);

        void onLongClick(String text);
    }
}
