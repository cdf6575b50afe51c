/*
 * Carries a message string and an array of FinalResponse values through getter and setter pairs.
 * FinalResponse resolves within this package because nothing is imported.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.fileimportResponse;

public class ResponseData
{
    private String message;

    private FinalResponse[] finalResponse;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public FinalResponse[] getFinalResponse ()
    {
        return finalResponse;
    }

    public void setFinalResponse (FinalResponse[] finalResponse)
    {
        this.finalResponse = finalResponse;
    }

    /**
     * The finalResponse array shows as its default identity text rather than its elements. An
     * unset message prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [message = "+message+", finalResponse = "+finalResponse+"]";
    }
}
