/*
 * Holds four profile-management switches as primitive booleans that default to false, plus a
 * toString that lists them under the label ClassPojo.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class ProfileManagement {

	private boolean ChangePassword;

	/**
	 * A single boolean, unlike PagewiseConfig.ViewPersonalInfo, which holds one flag for each
	 * personal-info field; nothing in this class connects the two.
	 */
	private boolean ViewPersonalInfo;

	private boolean Reminders;

	private boolean ChangeSecurityQuestion;

	public boolean getChangePassword() {
		return ChangePassword;
	}

	public void setChangePassword(boolean ChangePassword) {
		this.ChangePassword = ChangePassword;
	}

	public boolean getViewPersonalInfo() {
		return ViewPersonalInfo;
	}

	public void setViewPersonalInfo(boolean ViewPersonalInfo) {
		this.ViewPersonalInfo = ViewPersonalInfo;
	}

	public boolean getReminders() {
		return Reminders;
	}

	public void setReminders(boolean reminders) {
		this.Reminders = reminders;
	}

	public boolean getChangeSecurityQuestion() {
		return ChangeSecurityQuestion;
	}

	public void setChangeSecurityQuestion(boolean ChangeSecurityQuestion) {
		this.ChangeSecurityQuestion = ChangeSecurityQuestion;
	}

	@Override
	public String toString() {
		return "ClassPojo [ChangePassword = " + ChangePassword + ", ViewPersonalInfo = " + ViewPersonalInfo
				+ ", Reminders = " + Reminders + ", ChangeSecurityQuestion = " + ChangeSecurityQuestion + "]";
	}
}
