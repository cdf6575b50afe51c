/*
 * Holds eight Boolean flags plus two nested groups, Module and Visibility, each itself a set of
 * Boolean flags. Every value is stored and returned without checks. Both nested classes are inner
 * rather than static, so each of their instances is tied to an enclosing Alerts object.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class Alerts {

	/**
	 * All flags here are boxed Boolean, so each can be null, true or false. Code that unboxes an
	 * unset flag into a boolean throws NullPointerException.
	 */
	private Boolean showSavingsAcc;

	private Boolean showCheckingsAcc;

	private Boolean showCDAcc;

	private Boolean showLoanAcc;

	private Boolean showInvestmentAcc;

	/**
	 * The field keeps its is prefix but the accessors drop it, so by JavaBeans naming the property
	 * is infoMessageAvailableForSms.
	 */
	private Boolean isInfoMessageAvailableForSms;

	/**
	 * Same pattern: getEmailAlwaysEnabled and setEmailAlwaysEnabled expose the property
	 * emailAlwaysEnabled.
	 */
	private Boolean isEmailAlwaysEnabled;

	/**
	 * getSMSAvailable gives the property SMSAvailable unchanged, because JavaBeans decapitalizing
	 * leaves a name alone when its first two letters are upper case.
	 */
	private Boolean isSMSAvailable;

	private Module module;

	private Visibility visibility;

	public Boolean getShowSavingsAcc() {
		return showSavingsAcc;
	}

	public void setShowSavingsAcc(Boolean showSavingsAcc) {
		this.showSavingsAcc = showSavingsAcc;
	}

	public Boolean getShowCheckingsAcc() {
		return showCheckingsAcc;
	}

	public void setShowCheckingsAcc(Boolean showCheckingsAcc) {
		this.showCheckingsAcc = showCheckingsAcc;
	}

	public Boolean getShowCDAcc() {
		return showCDAcc;
	}

	public void setShowCDAcc(Boolean showCDAcc) {
		this.showCDAcc = showCDAcc;
	}

	public Boolean getShowLoanAcc() {
		return showLoanAcc;
	}

	public void setShowLoanAcc(Boolean showLoanAcc) {
		this.showLoanAcc = showLoanAcc;
	}

	public Boolean getShowInvestmentAcc() {
		return showInvestmentAcc;
	}

	public void setShowInvestmentAcc(Boolean showInvestmentAcc) {
		this.showInvestmentAcc = showInvestmentAcc;
	}

	public Boolean getInfoMessageAvailableForSms() {
		return isInfoMessageAvailableForSms;
	}

	public void setInfoMessageAvailableForSms(Boolean isInfoMessageAvailableForSms) {
		this.isInfoMessageAvailableForSms = isInfoMessageAvailableForSms;
	}

	public Boolean getEmailAlwaysEnabled() {
		return isEmailAlwaysEnabled;
	}

	public void setEmailAlwaysEnabled(Boolean isEmailAlwaysEnabled) {
		this.isEmailAlwaysEnabled = isEmailAlwaysEnabled;
	}

	public Boolean getSMSAvailable() {
		return isSMSAvailable;
	}

	public void setSMSAvailable(Boolean isSMSAvailable) {
		this.isSMSAvailable = isSMSAvailable;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public Visibility getVisibility() {
		return visibility;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	/**
	 * Inner, not static, so a new instance needs an enclosing Alerts, written as alerts.new
	 * Visibility(). Each of its eleven Boolean flags is null until its setter is called.
	 */
	public class Visibility {

		private Boolean CURRENT_BALANCE;

		private Boolean BALANCE_GREATER_THAN;

		private Boolean BALANCE_LESS_THAN;

		private Boolean WITHDRAWL_GREATER_THAN;

		private Boolean DEPOSIT_GREATER_THAN;

		private Boolean ACCOUNT_TRANSFER;

		private Boolean UNPROCESSED_RECURRING_TRANSFER;

		private Boolean CHECK_NUMBER_CLEARING;

		private Boolean CHECK_REORDERING;

		private Boolean LOGIN_RESET;

		private Boolean USER_LOCKED;

		/**
		 * The accessors repeat the field names after get and set. The property is therefore
		 * CURRENT_BALANCE, kept upper case because its first two letters are capitals.
		 */
		public Boolean getCURRENT_BALANCE() {
			return CURRENT_BALANCE;
		}

		public void setCURRENT_BALANCE(Boolean value) {
			this.CURRENT_BALANCE = value;
		}

		public Boolean getBALANCE_GREATER_THAN() {
			return BALANCE_GREATER_THAN;
		}

		public void setBALANCE_GREATER_THAN(Boolean value) {
			this.BALANCE_GREATER_THAN = value;
		}

		public Boolean getBALANCE_LESS_THAN() {
			return BALANCE_LESS_THAN;
		}

		public void setBALANCE_LESS_THAN(Boolean value) {
			this.BALANCE_LESS_THAN = value;
		}

		public Boolean getWITHDRAWL_GREATER_THAN() {
			return WITHDRAWL_GREATER_THAN;
		}

		public void setWITHDRAWL_GREATER_THAN(Boolean value) {
			this.WITHDRAWL_GREATER_THAN = value;
		}

		public Boolean getDEPOSIT_GREATER_THAN() {
			return DEPOSIT_GREATER_THAN;
		}

		public void setDEPOSIT_GREATER_THAN(Boolean value) {
			this.DEPOSIT_GREATER_THAN = value;
		}

		public Boolean getACCOUNT_TRANSFER() {
			return ACCOUNT_TRANSFER;
		}

		public void setACCOUNT_TRANSFER(Boolean value) {
			this.ACCOUNT_TRANSFER = value;
		}

		public Boolean getUNPROCESSED_RECURRING_TRANSFER() {
			return UNPROCESSED_RECURRING_TRANSFER;
		}

		public void setUNPROCESSED_RECURRING_TRANSFER(Boolean value) {
			this.UNPROCESSED_RECURRING_TRANSFER = value;
		}

		public Boolean getCHECK_NUMBER_CLEARING() {
			return CHECK_NUMBER_CLEARING;
		}

		public void setCHECK_NUMBER_CLEARING(Boolean value) {
			this.CHECK_NUMBER_CLEARING = value;
		}

		public Boolean getCHECK_REORDERING() {
			return CHECK_REORDERING;
		}

		public void setCHECK_REORDERING(Boolean value) {
			this.CHECK_REORDERING = value;
		}

		public Boolean getLOGIN_RESET() {
			return LOGIN_RESET;
		}

		public void setLOGIN_RESET(Boolean value) {
			this.LOGIN_RESET = value;
		}

		public Boolean getUSER_LOCKED() {
			return USER_LOCKED;
		}

		public void setUSER_LOCKED(Boolean value) {
			this.USER_LOCKED = value;
		}

	}

	/**
	 * Also an inner class that needs an enclosing Alerts; its three Boolean flags are null until
	 * set.
	 */
	public class Module
	{
		private Boolean Accounts;
		private Boolean User;
		private Boolean ACH;
		public Boolean getAccounts() { return Accounts; }
		public void setAccounts(Boolean value) { this.Accounts = value; }

		public Boolean getUser() { return User; }
		public void setUser(Boolean value) { this.User = value; }

		/**
		 * getACH gives the property ACH unchanged, while getAccounts and getUser give accounts and
		 * user, since only a single leading capital is lowered.
		 */
		public Boolean getACH() { return ACH; }
		public void setACH(Boolean value) { this.ACH = value; }
	}
}
