/*
 * Holds seven text settings for ACH features (file import, recipients, batches and their
 * authorizations), each behind a getter and setter that store and return the value unchanged. No
 * field depends on another in this class. For example, setting CreateNewBatch does not touch
 * ACHBatchAuthorization, so any rule tying them together must live in the code that reads these
 * values.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class BusinessServicesACH
{
    private String ACHFileImport;

    private String ACHRecipients;

    private String ACHBatchSummary;

    private String ACHAddNewRecipients;

    /**
     * Independent of ACHFileImport, and each has its own setter.
     */
    private String ACHFileImportAuthorization;

    /**
     * The only field here without the ACH prefix. Its accessors are getCreateNewBatch and
     * setCreateNewBatch.
     */
    private String CreateNewBatch;

    private String ACHBatchAuthorization;

    /**
     * Getter names keep the ACH capitals, as in getACHFileImport. This matters to any code that
     * finds properties by accessor name.
     */
    public String getACHFileImport ()
    {
        return ACHFileImport;
    }

    public void setACHFileImport (String ACHFileImport)
    {
        this.ACHFileImport = ACHFileImport;
    }

    public String getACHRecipients ()
    {
        return ACHRecipients;
    }

    public void setACHRecipients (String ACHRecipients)
    {
        this.ACHRecipients = ACHRecipients;
    }

    public String getACHBatchSummary ()
    {
        return ACHBatchSummary;
    }

    public void setACHBatchSummary (String ACHBatchSummary)
    {
        this.ACHBatchSummary = ACHBatchSummary;
    }

    public String getACHAddNewRecipients ()
    {
        return ACHAddNewRecipients;
    }

    public void setACHAddNewRecipients (String ACHAddNewRecipients)
    {
        this.ACHAddNewRecipients = ACHAddNewRecipients;
    }

    public String getACHFileImportAuthorization ()
    {
        return ACHFileImportAuthorization;
    }

    public void setACHFileImportAuthorization (String ACHFileImportAuthorization)
    {
        this.ACHFileImportAuthorization = ACHFileImportAuthorization;
    }

    public String getCreateNewBatch ()
    {
        return CreateNewBatch;
    }

    public void setCreateNewBatch (String CreateNewBatch)
    {
        this.CreateNewBatch = CreateNewBatch;
    }

    public String getACHBatchAuthorization ()
    {
        return ACHBatchAuthorization;
    }

    public void setACHBatchAuthorization (String ACHBatchAuthorization)
    {
        this.ACHBatchAuthorization = ACHBatchAuthorization;
    }

    /**
     * Fields appear in declaration order, each shown as its value or null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ACHFileImport = "+ACHFileImport+", ACHRecipients = "+ACHRecipients+", ACHBatchSummary = "+ACHBatchSummary+", ACHAddNewRecipients = "+ACHAddNewRecipients+", ACHFileImportAuthorization = "+ACHFileImportAuthorization+", CreateNewBatch = "+CreateNewBatch+", ACHBatchAuthorization = "+ACHBatchAuthorization+"]";
    }
}
