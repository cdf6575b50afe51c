/*
 * Holds two strings, frontImage and rearImage, each with its own getter and setter. The values are
 * stored exactly as given, with no decoding or check.
 */
package com.ixbebex.arya3.serverobjects.checkimageresponse;

public class Images {
    private String frontImage;
    private String rearImage;

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getRearImage() {
        return rearImage;
    }

    public void setRearImage(String rearImage) {
        this.rearImage = rearImage;
    }

    @Override
    public String toString() {
        // Prints both image strings in full, so long values make long output.
        return "ClassPojo [frontImage = " + frontImage + ", rearImage = " + rearImage + "]";
    }
}
