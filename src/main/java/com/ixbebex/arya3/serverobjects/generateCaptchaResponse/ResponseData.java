/*
 * Pairs a uuid string with a captchaImage string, each behind its own getter and setter. The two
 * values are set and read independently, and nothing here ties one to the other.
 */
package com.ixbebex.arya3.serverobjects.generateCaptchaResponse;

public class ResponseData {
    private String uuid;
    private String captchaImage;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }

    @Override
    public String toString() {
        // Prints the full captchaImage string, which may make the output long.
        return "ClassPojo [uuid = " + uuid + ", captchaImage = " + captchaImage + "]";
    }
}
