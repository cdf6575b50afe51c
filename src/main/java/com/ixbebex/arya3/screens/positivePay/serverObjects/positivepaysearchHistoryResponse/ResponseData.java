/*
 * Data holder for a response's count and its array of IssueInputs, with plain getters and setters;
 * toString prints the array reference, not its elements.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivepaysearchHistoryResponse;

public class ResponseData {
    private String count;

    private IssueInputs[] issueInputs;

    public String getCount ()
    {
        return count;
    }

    public void setCount (String count)
    {
        this.count = count;
    }

    public IssueInputs[] getIssueInputs() {
        return issueInputs;
    }

    public void setIssueInputs(IssueInputs[] issueInputs) {
        this.issueInputs = issueInputs;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [count = "+count+", issueInputs = "+issueInputs+"]";
    }
}
