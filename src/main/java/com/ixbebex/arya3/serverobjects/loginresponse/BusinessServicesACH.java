/*
 * Holds seven boxed Boolean flags, each with one getter and setter and no checks between them;
 * setting one flag never changes another.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class BusinessServicesACH {

	/**
	 * Every field starts null. A caller that tests a flag with a plain if must set it first, or
	 * use Boolean.TRUE.equals(...), which reads null as false.
	 */
	private Boolean AddBatchHeader;
	private Boolean CreateNewBatch;
	private Boolean ACHAddNewRecipients;
	private Boolean ACHBatchAuthorization;
	private Boolean AddBatchOrphan;
	private Boolean ACHFileImport;
	private Boolean ACHFileImportAuthorization;
	
	public Boolean getAddBatchHeader() { return AddBatchHeader; }
	public void setAddBatchHeader(Boolean value) { this.AddBatchHeader = value; }
	
	public Boolean getCreateNewBatch() { return CreateNewBatch; }
	public void setCreateNewBatch(Boolean value) { this.CreateNewBatch = value; }
	
	/**
	 * By JavaBeans naming the property here is ACHAddNewRecipients, kept as-is because its first
	 * two letters are capitals. getAddBatchHeader, by contrast, gives addBatchHeader.
	 */
	public Boolean getACHAddNewRecipients() { return ACHAddNewRecipients; }
	public void setACHAddNewRecipients(Boolean value) { this.ACHAddNewRecipients = value; }
	
	public Boolean getACHBatchAuthorization() { return ACHBatchAuthorization; }
	public void setACHBatchAuthorization(Boolean value) { this.ACHBatchAuthorization = value; }
	
	public Boolean getAddBatchOrphan() { return AddBatchOrphan; }
	public void setAddBatchOrphan(Boolean value) { this.AddBatchOrphan = value; }
	
	public Boolean getACHFileImport() { return ACHFileImport; }
	public void setACHFileImport(Boolean value) { this.ACHFileImport = value; }
	
	public Boolean getACHFileImportAuthorization() { return ACHFileImportAuthorization; }
	public void setACHFileImportAuthorization(Boolean value) { this.ACHFileImportAuthorization = value; }
	
	
}
