/*
 * A check-image status String and an Images array, with getters and setters; images stays null
 * when unset. toString prints the array's reference, not its elements.
 */
package com.ixbebex.arya3.serverobjects.checkimageresponse;

public class ResponseData {
    private String checkImageStatus;
    private Images[] images;

    public String getCheckImageStatus() {
        return checkImageStatus;
    }

    public void setCheckImageStatus(String checkImageStatus) {
        this.checkImageStatus = checkImageStatus;
    }

    public Images[] getImages() {
        return images;
    }

    public void setImages(Images[] images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return "ClassPojo [checkImageStatus = " + checkImageStatus + ", images = " + images + "]";
    }
}
