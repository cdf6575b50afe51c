/*
 * Carries two strings, touchIdFactor and nextStep, each stored and returned unchanged by its
 * setter and getter. Neither is validated, and both are null until set.
 */
package com.ixbebex.arya3.serverobjects.biometricResponse;

public class ResponseData {
    private String touchIdFactor;
    private String nextStep;

    public String getTouchIdFactor() {
        return touchIdFactor;
    }

    public void setTouchIdFactor(String touchIdFactor) {
        this.touchIdFactor = touchIdFactor;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public String toString() {
        // Both values print as null before any setter is called.
        return "ClassPojo [touchIdFactor = " + touchIdFactor + ", nextStep = " + nextStep + "]";
    }
}
