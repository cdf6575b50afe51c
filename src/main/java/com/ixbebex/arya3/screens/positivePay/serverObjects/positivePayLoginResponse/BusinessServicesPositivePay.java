/*
 * Holds four text settings as a mutable bean: issueFileImport, exceptionReview, issueInput and
 * consolidatedTransaction. Each field starts as null. Each setter overwrites its field without any
 * check, and each getter returns the stored reference unchanged.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class BusinessServicesPositivePay {
    private String issueFileImport;

    private String exceptionReview;

    private String issueInput;

    private String consolidatedTransaction;

    public String getIssueFileImport ()
    {
        return issueFileImport;
    }

    public void setIssueFileImport (String issueFileImport)
    {
        this.issueFileImport = issueFileImport;
    }

    public String getExceptionReview ()
    {
        return exceptionReview;
    }

    public void setExceptionReview (String exceptionReview)
    {
        this.exceptionReview = exceptionReview;
    }

    public String getIssueInput ()
    {
        return issueInput;
    }

    public void setIssueInput (String issueInput)
    {
        this.issueInput = issueInput;
    }

    public String getConsolidatedTransaction ()
    {
        return consolidatedTransaction;
    }

    public void setConsolidatedTransaction (String consolidatedTransaction)
    {
        this.consolidatedTransaction = consolidatedTransaction;
    }

    /**
     * Builds a one-line dump by string concatenation, so a field that was never set prints as the
     * word null instead of throwing. The label reads ClassPojo, not the class name, so it cannot
     * tell this dump apart from the other beans here.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [issueFileImport = "+issueFileImport+", exceptionReview = "+exceptionReview+", issueInput = "+issueInput+", consolidatedTransaction = "+consolidatedTransaction+"]";
    }
}
