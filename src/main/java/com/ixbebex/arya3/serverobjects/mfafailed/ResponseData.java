/*
 * Holds a message string, a nextStep string and a nested Response object, each stored and returned
 * unchanged through its getter and setter. Callers read the message and nextStep directly and
 * reach deeper detail through getResponse. No value is checked, so any may be null.
 */
package com.ixbebex.arya3.serverobjects.mfafailed;

public class ResponseData {
    private String message;
    private String nextStep;
    private Response response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The nested response prints through its own toString, and unset fields show as null.
        return "ClassPojo [message = " + message + ", nextStep = " + nextStep + ", response = " + response + "]";
    }
}
