/*
 * Holds three primitive boolean flags with get-prefixed getters and plain setters. An unset flag
 * reads as false, since primitive fields default to false.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class AdministrativeToolsUserManagement {

	private boolean Users;

	private boolean CreateNewUsers;

	private boolean ActivityReport;

	public boolean getUsers() {
		return Users;
	}

	public void setUsers(boolean users) {
		Users = users;
	}

	public boolean getCreateNewUsers() {
		return CreateNewUsers;
	}

	public void setCreateNewUsers(boolean createNewUsers) {
		CreateNewUsers = createNewUsers;
	}

	public boolean getActivityReport() {
		return ActivityReport;
	}

	public void setActivityReport(boolean activityReport) {
		ActivityReport = activityReport;
	}
}
