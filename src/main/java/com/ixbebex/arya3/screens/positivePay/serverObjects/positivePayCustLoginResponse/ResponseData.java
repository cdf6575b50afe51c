/*
 * A mutable holder for a next-step String and a Result object, with plain getters and setters.
 * toString prints both values, and Result is rendered through its own toString.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayCustLoginResponse;

public class ResponseData {
    private String nextStep;
    private Result result;

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ClassPojo [nextStep = " + nextStep + ", result = " + result + "]";
    }
}
