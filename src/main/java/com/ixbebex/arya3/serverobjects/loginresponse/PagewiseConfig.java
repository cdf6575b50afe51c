/*
 * Groups feature settings into one object per section (check capture, check order, stop pay, wire
 * transfer and so on); callers fetch a section with a getter and then read its values one by one.
 * None of the methods compute anything: every getter returns its field and every setter overwrites
 * it, so values are exactly what the filling code stored. The sections declared here are
 * non-static inner classes, so creating one in code needs an enclosing instance, as in config.new
 * PositivePay(). Primitive fields start as false or 0, while Boolean, String, array and section
 * fields start as null until set.
 */
package com.ixbebex.arya3.serverobjects.loginresponse;

public class PagewiseConfig {

	/**
	 * Sections whose classes are declared elsewhere (accountActivitiesDetails, alerts,
	 * fundTransfer) are held by reference in the same way as the inner ones. A getter for any
	 * section that was never set returns null, so callers must check it before reading its flags.
	 */
	private AccountActivitiesDetails accountActivitiesDetails;
	private Alerts alerts;
	private ViewPersonalInfo viewPersonalInfo;
	private CheckCapture checkCapture;
	private InterBankTransfer interBankTransfer;
	private FundTransfer fundTransfer;
	private PositivePay positivePay;
	private StopPay stopPay;
	private InMail inMail;
	private WireTransfer wireTransfer;
	private CheckOrder checkOrder;

	/**
	 * Each section accessor returns or replaces the stored reference itself, with no copy and no
	 * null check, so a change made through a returned section shows up in this config.
	 */
	public CheckOrder getCheckOrder() {
		return checkOrder;
	}

	public void setCheckOrder(CheckOrder checkOrder) {
		this.checkOrder = checkOrder;
	}

	public WireTransfer getWireTransfer() {
		return wireTransfer;
	}

	public void setWireTransfer(WireTransfer wireTransfer) {
		this.wireTransfer = wireTransfer;
	}

	public InMail getInMail() {
		return inMail;
	}

	public void setInMail(InMail inMail) {
		this.inMail = inMail;
	}

	public StopPay getStopPay() {
		return stopPay;
	}

	public void setStopPay(StopPay stopPay) {
		this.stopPay = stopPay;
	}

	public FundTransfer getFundTransfer() {
		return fundTransfer;
	}

	public void setFundTransfer(FundTransfer fundTransfer) {
		this.fundTransfer = fundTransfer;
	}

	public ViewPersonalInfo getViewPersonalInfo() {
		return viewPersonalInfo;
	}

	public void setViewPersonalInfo(ViewPersonalInfo viewPersonalInfo) {
		this.viewPersonalInfo = viewPersonalInfo;
	}

	public CheckCapture getCheckCapture() {
		return checkCapture;
	}

	public void setCheckCapture(CheckCapture checkCapture) {
		this.checkCapture = checkCapture;
	}

	public Alerts getAlerts() {
		return alerts;
	}

	public void setAlerts(Alerts alerts) {
		this.alerts = alerts;
	}

	public AccountActivitiesDetails getAccountActivitiesDetails() {
		return accountActivitiesDetails;
	}

	public void setAccountActivitiesDetails(
			AccountActivitiesDetails accountActivitiesDetails) {
		this.accountActivitiesDetails = accountActivitiesDetails;
	}

	public PositivePay getPositivePay() {

		return positivePay;
	}

	public void setPositivePay(PositivePay positivePay) {
		this.positivePay = positivePay;
	}

	/**
	 * This is the only writer of the field that getInterBankTransfer reads, so callers must use
	 * exactly this method name to fill it.
	 */
	public void setInterBiankTransfer(InterBankTransfer interBankTransfer) {
		this.interBankTransfer = interBankTransfer;

	}

	public InterBankTransfer getInterBankTransfer() {
		return interBankTransfer;
	}

	/**
	 * Transfer options: three independent flags named neft, rtgs and imps, two availability flags,
	 * and the list of recipient account types offered. All five flags start false, so a section
	 * built without setting them reports every option as off.
	 */
	public class InterBankTransfer {
		private boolean neft, rtgs, imps;
		/**
		 * The field keeps the is prefix but its accessors drop it (isFutureDateTransferAvailable /
		 * setFutureDateTransferAvailable). Reflection on fields therefore sees
		 * isFutureDateTransferAvailable, while bean introspection sees a property called
		 * futureDateTransferAvailable. The same holds for isRecurringTransferAvailable.
		 */
		private boolean isFutureDateTransferAvailable;

		private boolean isRecurringTransferAvailable;
		/**
		 * Null until set; null and an empty array are different states, and callers may need to
		 * handle them separately.
		 */
		private RecipientAccountType[] recipientAccountTypes;

		public boolean isNeft() {
			return neft;
		}

		public void setNeft(boolean neft) {
			this.neft = neft;
		}

		public boolean isRtgs() {
			return rtgs;
		}

		public void setRtgs(boolean rtgs) {
			this.rtgs = rtgs;
		}

		public boolean isImps() {
			return imps;
		}

		public void setImps(boolean imps) {
			this.imps = imps;
		}

		public boolean isFutureDateTransferAvailable() {
			return isFutureDateTransferAvailable;
		}

		public void setFutureDateTransferAvailable(
				boolean isFutureDateTransferAvailable) {
			this.isFutureDateTransferAvailable = isFutureDateTransferAvailable;
		}

		public boolean isRecurringTransferAvailable() {
			return isRecurringTransferAvailable;
		}

		public void setRecurringTransferAvailable(
				boolean isRecurringTransferAvailable) {
			this.isRecurringTransferAvailable = isRecurringTransferAvailable;
		}

		/**
		 * Returns the stored array itself, so writing into its elements changes this section's
		 * list.
		 */
		public RecipientAccountType[] getRecipientAccountTypes() {
			return recipientAccountTypes;
		}

		public void setRecipientAccountTypes(
				RecipientAccountType[] recipientAccountTypes) {
			this.recipientAccountTypes = recipientAccountTypes;
		}

		/**
		 * One code/value pair for each recipient account type. As an inner class of
		 * InterBankTransfer it needs an enclosing InterBankTransfer instance, e.g. transfer.new
		 * RecipientAccountType(). Both strings stay null until set.
		 */
		public class RecipientAccountType {
			private String code, value;

			public String getCode() {
				return code;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

		}
	}

	/**
	 * Settings for choosing which account categories to show and whether to show a check link,
	 * plus three integer sizes. All eight fields are primitives, so an unset flag reads false and
	 * an unset size reads 0.
	 */
	public class PositivePay {
		private boolean showSavingsAcc;
		private boolean showCheckingsAcc;
		private boolean showCDAcc;
		private boolean showLoanAcc;
		private boolean showCheckLink;
		/**
		 * No range check is made: zero or negative values are stored as given and returned
		 * unchanged.
		 */
		private int checkNoLength;
		private int paddedAccountNoLength;
		private int defaultRangeInMonth;

		public boolean isShowSavingsAcc() {
			return showSavingsAcc;
		}

		public void setShowSavingsAcc(boolean showSavingsAcc) {
			this.showSavingsAcc = showSavingsAcc;
		}

		public boolean isShowCheckingsAcc() {
			return showCheckingsAcc;
		}

		public void setShowCheckingsAcc(boolean showCheckingsAcc) {
			this.showCheckingsAcc = showCheckingsAcc;
		}

		public boolean isShowCDAcc() {
			return showCDAcc;
		}

		public void setShowCDAcc(boolean showCDAcc) {
			this.showCDAcc = showCDAcc;
		}

		public boolean isShowLoanAcc() {
			return showLoanAcc;
		}

		public void setShowLoanAcc(boolean showLoanAcc) {
			this.showLoanAcc = showLoanAcc;
		}

		public boolean isShowCheckLink() {
			return showCheckLink;
		}

		public void setShowCheckLink(boolean showCheckLink) {
			this.showCheckLink = showCheckLink;
		}

		public int getCheckNoLength() {
			return checkNoLength;
		}

		public void setCheckNoLength(int checkNoLength) {
			this.checkNoLength = checkNoLength;
		}

		public int getPaddedAccountNoLength() {
			return paddedAccountNoLength;
		}

		public void setPaddedAccountNoLength(int paddedAccountNoLength) {
			this.paddedAccountNoLength = paddedAccountNoLength;
		}

		public int getDefaultRangeInMonth() {
			return defaultRangeInMonth;
		}

		public void setDefaultRangeInMonth(int defaultRangeInMonth) {
			this.defaultRangeInMonth = defaultRangeInMonth;
		}

	}

	/**
	 * One boolean for each personal-info field (user name, two address lines, city, state, zip,
	 * country, three phones and email), eleven in all, each defaulting to false. This differs from
	 * the single boolean of the same name in ProfileManagement, which carries one flag for the
	 * whole feature.
	 */
	public class ViewPersonalInfo {
		private boolean userName, addressLine1, addressLine2, city, state, zip, country, homePhone, workPhone, cellPhone,
				emailId;

		public boolean isUserName() {
			return userName;
		}

		public void setUserName(boolean userName) {
			this.userName = userName;
		}

		public boolean isAddressLine1() {
			return addressLine1;
		}

		public void setAddressLine1(boolean addressLine1) {
			this.addressLine1 = addressLine1;
		}

		public boolean isAddressLine2() {
			return addressLine2;
		}

		public void setAddressLine2(boolean addressLine2) {
			this.addressLine2 = addressLine2;
		}

		public boolean isCity() {
			return city;
		}

		public void setCity(boolean city) {
			this.city = city;
		}

		public boolean isState() {
			return state;
		}

		public void setState(boolean state) {
			this.state = state;
		}

		public boolean isZip() {
			return zip;
		}

		public void setZip(boolean zip) {
			this.zip = zip;
		}

		public boolean isCountry() {
			return country;
		}

		public void setCountry(boolean country) {
			this.country = country;
		}

		public boolean isHomePhone() {
			return homePhone;
		}

		public void setHomePhone(boolean homePhone) {
			this.homePhone = homePhone;
		}

		public boolean isWorkPhone() {
			return workPhone;
		}

		public void setWorkPhone(boolean workPhone) {
			this.workPhone = workPhone;
		}

		public boolean isCellPhone() {
			return cellPhone;
		}

		public void setCellPhone(boolean cellPhone) {
			this.cellPhone = cellPhone;
		}

		public boolean isEmailId() {
			return emailId;
		}

		public void setEmailId(boolean emailId) {
			this.emailId = emailId;
		}

	}

	/**
	 * Uses Boolean wrappers rather than boolean, so each flag has three states: true, false, or
	 * null when never set. Unboxing a null flag in a condition such as if
	 * (capture.getShowLoanAcc()) throws NullPointerException.
	 */
	public class CheckCapture {

		private Boolean showLoanAcc, showSavingsAcc, showCDAcc, showCheckingsAcc;

		/**
		 * The maximum number of checks is kept as text and nothing here parses it. Callers that
		 * convert it with Integer.parseInt must handle null and non-numeric values.
		 */
		private String maxNoOfCheck;

		public Boolean getShowCheckingsAcc() {
			return showCheckingsAcc;
		}

		public void setShowCheckingsAcc(Boolean showCheckingsAcc) {
			this.showCheckingsAcc = showCheckingsAcc;
		}

		public String getMaxNoOfCheck() {
			return maxNoOfCheck;
		}

		public void setMaxNoOfCheck(String maxNoOfCheck) {
			this.maxNoOfCheck = maxNoOfCheck;
		}

		public Boolean getShowLoanAcc() {
			return showLoanAcc;
		}

		public void setShowLoanAcc(Boolean showLoanAcc) {
			this.showLoanAcc = showLoanAcc;
		}

		public Boolean getShowSavingsAcc() {
			return showSavingsAcc;
		}

		public void setShowSavingsAcc(Boolean showSavingsAcc) {
			this.showSavingsAcc = showSavingsAcc;
		}

		public Boolean getShowCDAcc() {
			return showCDAcc;
		}

		public void setShowCDAcc(Boolean showCDAcc) {
			this.showCDAcc = showCDAcc;
		}

		/**
		 * Builds a one-line dump of all five fields under the fixed label ClassPojo; null values
		 * print as the text null.
		 */
		@Override
		public String toString() {
			return "ClassPojo [showCheckingsAcc = " + showCheckingsAcc + ", maxNoOfCheck = " + maxNoOfCheck
					+ ", showLoanAcc = " + showLoanAcc + ", showSavingsAcc = " + showSavingsAcc + ", showCDAcc = "
					+ showCDAcc + "]";
		}
	}

	/**
	 * Seven nullable account-type flags; as in CheckCapture, an unset flag is null rather than
	 * false.
	 */
	public class CheckOrder {

		private Boolean showCRAcc, showODAcc, showSBAcc, showCheckingsAcc, showSavingsAcc, showCDAcc, showLoanAcc;

		public Boolean getShowCheckingsAcc() {
			return showCheckingsAcc;
		}

		public void setShowCheckingsAcc(Boolean showCheckingsAcc) {
			this.showCheckingsAcc = showCheckingsAcc;
		}

		public Boolean getShowSBAcc() {
			return showSBAcc;
		}

		public void setShowSBAcc(Boolean showSBAcc) {
			this.showSBAcc = showSBAcc;
		}

		public Boolean getShowCRAcc() {
			return showCRAcc;
		}

		public void setShowCRAcc(Boolean showCRAcc) {
			this.showCRAcc = showCRAcc;
		}

		public Boolean getShowODAcc() {
			return showODAcc;
		}

		public void setShowODAcc(Boolean showODAcc) {
			this.showODAcc = showODAcc;
		}

		public Boolean getShowLoanAcc() {
			return showLoanAcc;
		}

		public void setShowLoanAcc(Boolean showLoanAcc) {
			this.showLoanAcc = showLoanAcc;
		}

		public Boolean getShowSavingsAcc() {
			return showSavingsAcc;
		}

		public void setShowSavingsAcc(Boolean showSavingsAcc) {
			this.showSavingsAcc = showSavingsAcc;
		}

		public Boolean getShowCDAcc() {
			return showCDAcc;
		}

		public void setShowCDAcc(Boolean showCDAcc) {
			this.showCDAcc = showCDAcc;
		}

		/**
		 * Prints four of the seven flags (checkings, loan, savings, CD). showCRAcc, showODAcc and
		 * showSBAcc do not appear in the output, so read them through their getters when
		 * debugging.
		 */
		@Override
		public String toString() {
			return "ClassPojo [showCheckingsAcc = " + showCheckingsAcc + ", showLoanAcc = " + showLoanAcc
					+ ", showSavingsAcc = " + showSavingsAcc + ", showCDAcc = " + showCDAcc + "]";
		}
	}

	/**
	 * Two groups of Boolean settings: eleven account-type flags ending with overrideCheck, and ten
	 * flags whose names split into single-check and multiple-check variants. Every one reads null
	 * until set.
	 */
	public class StopPay {
		private Boolean showCRAcc, showODAcc, showSBAcc, showRDAcc, showFDAcc, showPGAcc, showCheckingsAcc,
				showSavingsAcc, showCDAcc, showLoanAcc, overrideCheck;

		/**
		 * The multiple-check flags use both the Multi and Multiple prefixes, and each accessor
		 * follows its field name exactly, e.g. getShowMultiCheckNo but getShowMultipleCheckReason.
		 */
		private Boolean showSingleCheckCheckNo, showSingleCheckAmount, showSingleCheckReason, showSingleCheckPayee,
				showSingleCheckComments, showMultiCheckAmount, showMultiCheckNo, showMultipleCheckComments,
				showMultipleCheckPayee, showMultipleCheckReason;

		public Boolean getShowODAcc() {
			return showODAcc;
		}

		public void setShowODAcc(Boolean showODAcc) {
			this.showODAcc = showODAcc;
		}

		public Boolean getShowCRAcc() {
			return showCRAcc;
		}

		public void setShowCRAcc(Boolean showCRAcc) {
			this.showCRAcc = showCRAcc;
		}

		public Boolean getShowSBAcc() {
			return showSBAcc;
		}

		public void setShowSBAcc(Boolean showSBAcc) {
			this.showSBAcc = showSBAcc;
		}

		public Boolean getShowFDAcc() {
			return showFDAcc;
		}

		public void setShowFDAcc(Boolean showFDAcc) {
			this.showFDAcc = showFDAcc;
		}

		public Boolean getShowPGAcc() {
			return showPGAcc;
		}

		public void setShowPGAcc(Boolean showPGAcc) {
			this.showPGAcc = showPGAcc;
		}

		public Boolean getShowRDAcc() {
			return showRDAcc;
		}

		public void setShowRDAcc(Boolean showRDAcc) {
			this.showRDAcc = showRDAcc;
		}

		public Boolean getShowSingleCheckCheckNo() {
			return showSingleCheckCheckNo;
		}

		public void setShowSingleCheckCheckNo(Boolean showSingleCheckCheckNo) {
			this.showSingleCheckCheckNo = showSingleCheckCheckNo;
		}

		public Boolean getShowSingleCheckAmount() {
			return showSingleCheckAmount;
		}

		public void setShowSingleCheckAmount(Boolean showSingleCheckAmount) {
			this.showSingleCheckAmount = showSingleCheckAmount;
		}

		public Boolean getShowSingleCheckReason() {
			return showSingleCheckReason;
		}

		public void setShowSingleCheckReason(Boolean showSingleCheckReason) {
			this.showSingleCheckReason = showSingleCheckReason;
		}

		public Boolean getShowSingleCheckPayee() {
			return showSingleCheckPayee;
		}

		public void setShowSingleCheckPayee(Boolean showSingleCheckPayee) {
			this.showSingleCheckPayee = showSingleCheckPayee;
		}

		public Boolean getShowSingleCheckComments() {
			return showSingleCheckComments;
		}

		public void setShowSingleCheckComments(Boolean showSingleCheckComments) {
			this.showSingleCheckComments = showSingleCheckComments;
		}

		public Boolean getShowMultiCheckNo() {
			return showMultiCheckNo;
		}

		public void setShowMultiCheckNo(Boolean showMultiCheckNo) {
			this.showMultiCheckNo = showMultiCheckNo;
		}

		public Boolean getShowMultiCheckAmount() {
			return showMultiCheckAmount;
		}

		public void setShowMultiCheckAmount(Boolean showMultiCheckAmount) {
			this.showMultiCheckAmount = showMultiCheckAmount;
		}

		public Boolean getShowMultipleCheckReason() {
			return showMultipleCheckReason;
		}

		public void setShowMultipleCheckReason(Boolean showMultipleCheckReason) {
			this.showMultipleCheckReason = showMultipleCheckReason;
		}

		public Boolean getShowMultipleCheckPayee() {
			return showMultipleCheckPayee;
		}

		public void setShowMultipleCheckPayee(Boolean showMultipleCheckPayee) {
			this.showMultipleCheckPayee = showMultipleCheckPayee;
		}

		public Boolean getShowMultipleCheckComments() {
			return showMultipleCheckComments;
		}

		public void setShowMultipleCheckComments(Boolean showMultipleCheckComments) {
			this.showMultipleCheckComments = showMultipleCheckComments;
		}

		public Boolean getShowCheckingsAcc() {
			return showCheckingsAcc;
		}

		public void setShowCheckingsAcc(Boolean showCheckingsAcc) {
			this.showCheckingsAcc = showCheckingsAcc;
		}

		public Boolean getShowLoanAcc() {
			return showLoanAcc;
		}

		public void setShowLoanAcc(Boolean showLoanAcc) {
			this.showLoanAcc = showLoanAcc;
		}

		/**
		 * overrideCheck is declared in the same list as the account-type flags but is a separate
		 * flag; like the others it stays null until set.
		 */
		public Boolean getOverrideCheck() {
			return overrideCheck;
		}

		public void setOverrideCheck(Boolean overrideCheck) {
			this.overrideCheck = overrideCheck;
		}

		public Boolean getShowSavingsAcc() {
			return showSavingsAcc;
		}

		public void setShowSavingsAcc(Boolean showSavingsAcc) {
			this.showSavingsAcc = showSavingsAcc;
		}

		public Boolean getShowCDAcc() {
			return showCDAcc;
		}

		public void setShowCDAcc(Boolean showCDAcc) {
			this.showCDAcc = showCDAcc;
		}
	}

	/**
	 * Two file limits, fileCountLimit and fileSizeLimit, both int and 0 until set. The fields are
	 * declared after their accessors, which Java allows.
	 */
	public class InMail {
		public int getFileCountLimit() {
			return fileCountLimit;
		}

		public void setFileCountLimit(int fileCountLimit) {
			this.fileCountLimit = fileCountLimit;
		}

		public int getFileSizeLimit() {
			return fileSizeLimit;
		}

		public void setFileSizeLimit(int fileSizeLimit) {
			this.fileSizeLimit = fileSizeLimit;
		}

		private int fileCountLimit;
		private int fileSizeLimit;
	}

	/**
	 * Mixes three kinds of field: primitive flags (false by default), primitive ints (0 by
	 * default) and a String day limit (null by default).
	 */
	public class WireTransfer {

		private boolean showSavingsAcc, showCheckingsAcc, checkerMaker;

		/**
		 * Nothing here relates dateRangeInMonth to dateMaxRangeInMonth. A range larger than the
		 * maximum, e.g. 12 against 6, is stored without complaint, so any ordering between them
		 * must be checked by the caller.
		 */
		private int dateRangeInMonth, dateMaxRangeInMonth, maxLengthForSpecialInstruction;

		/**
		 * Held as text, like maxNoOfCheck in CheckCapture: parse it before doing date arithmetic
		 * and expect null when it is unset.
		 */
		private String maxDaysAllowedForFutureTransfers;

		public String getMaxDaysAllowedForFutureTransfers() {
			return maxDaysAllowedForFutureTransfers;
		}

		public void setMaxDaysAllowedForFutureTransfers(String maxDaysAllowedForFutureTransfers) {
			this.maxDaysAllowedForFutureTransfers = maxDaysAllowedForFutureTransfers;
		}

		public int getDateMaxRangeInMonth() {
			return dateMaxRangeInMonth;
		}

		public void setDateMaxRangeInMonth(int dateMaxRangeInMonth) {
			this.dateMaxRangeInMonth = dateMaxRangeInMonth;
		}

		public int getDateRangeInMonth() {
			return dateRangeInMonth;
		}

		public void setDateRangeInMonth(int dateRangeInMonth) {
			this.dateRangeInMonth = dateRangeInMonth;
		}

		public boolean isCheckerMaker() {
			return checkerMaker;
		}

		public void setCheckerMaker(boolean checkerMaker) {
			this.checkerMaker = checkerMaker;
		}

		public int getMaxLengthForSpecialInstruction() {
			return maxLengthForSpecialInstruction;
		}

		public void setMaxLengthForSpecialInstruction(int maxLengthForSpecialInstruction) {
			this.maxLengthForSpecialInstruction = maxLengthForSpecialInstruction;
		}

		public boolean isShowSavingsAcc() {
			return showSavingsAcc;
		}

		public void setShowSavingsAcc(boolean showSavingsAcc) {
			this.showSavingsAcc = showSavingsAcc;
		}

		public boolean isShowCheckingsAcc() {
			return showCheckingsAcc;
		}

		public void setShowCheckingsAcc(boolean showCheckingsAcc) {
			this.showCheckingsAcc = showCheckingsAcc;
		}

	}
}
