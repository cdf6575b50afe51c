/*
 * Holds a userId and two separate arrays: securityQuestions of type SecurityQuestions and
 * securityQuestion of type SecurityQuestion. Each accessor pair reads or writes only its own
 * field, so setting one array leaves the other untouched.
 */
package com.ixbebex.arya3.serverobjects.getMFA;

public class ResponseData {
	private SecurityQuestions[] securityQuestions;
    private String userId;

    private SecurityQuestion[] securityQuestion;

    public SecurityQuestions[] getSecurityQuestions() {
		return securityQuestions;
	}

	public void setSecurityQuestions(SecurityQuestions[] securityQuestions) {
		this.securityQuestions = securityQuestions;
	}

	public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SecurityQuestion[] getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(SecurityQuestion[] securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    @Override
    public String toString() {
        // The array prints via Object.toString, which shows its type and hash rather than its
        // elements.
        return "ClassPojo [userId = " + userId + ", securityQuestion = " + securityQuestion + "]";
    }
}
