/*
 * Holds two captured images, each as both a Bitmap and a String, in static fields that the whole
 * process shares.
 */
package com.ixbebex.arya3.serverobjects;

import android.graphics.Bitmap;

public class CheckCaptureResponse {

    public static Bitmap frontBitmap;
    public static Bitmap rareBitmap;
    public static String frontImage;
    public static String rareImage;

}
