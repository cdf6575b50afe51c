/*
 * Holds only two public String constants, imageType and errorMessage, usable as keys; there is no
 * instance state.
 */
package com.ixbebex.arya3.dto;

public class CheckCaptureData {

    public static final String IMAGE_TYPE = "imageType";
    public static final String ERROR_MESSAGE = "errorMessage";
}
