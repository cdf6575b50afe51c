/*
 * Carries the data part of a customer-inquiry response as a mutable bean: identity and business
 * fields, account totals, contact data and several arrays of per-account entries. Each of the 54
 * fields has a plain getter and setter that stores or returns the value as it is, with no
 * validation, copying or derivation. Fields can therefore be set in any order, and they read back
 * as null until set. Totals and flags are Strings, so any numeric or boolean meaning is left to
 * the code that reads them. toString lists every field.
 */
package com.ixbebex.arya3.serverobjects.customerinquirycifresponse;

/**
 * No constructor is declared, so each field, including each array field, starts as null rather
 * than empty. Code that loops over getCustomerAccounts() or another array getter must check for
 * null first.
 */
public class ResponseData
{	
	private String businessType;
	/**
	 * bussinessCode and businessCode are separate fields with separate accessors, and writing one
	 * never changes the other. Code that reads a business code must use the same accessor as the
	 * code that set it.
	 */
	private String bussinessCode;
	private String customerType;
	private String businessCode;
	private String emailAddress;
	private String preferredName;
	private String partyId;
	private String statementName;
	private String organizationName;
	/**
	 * The totals are held as text and nothing here sums them or checks them against the account
	 * arrays, so they can disagree with the per-account entries.
	 */
	private String totalAssets;
	private String totalChecking; 
	private String ssnOrTinNumber;
	private String motherMaidenName;
	private String totalLiability;
	private String totalInvestments;
	private String totalIrs;
	/**
	 * totalLoan and totalLoans are two independent fields, in the same way as the two
	 * business-code fields above.
	 */
	private String totalLoan;
	private String totalLoans; 
	private String totalSaving;
	private String title;
	private String totalTimeDeposits;
	private String totalLoansYTDInterest;
	private String totalInvestmentsYTDInterest;
	/**
	 * The field name starts with an upper-case letter, while its accessors are getPartyAcctRelData
	 * and setPartyAcctRelData. toString labels it with the capitalised field name.
	 */
	private String PartyAcctRelData;
	private DateOfBirth dateOfBirth;
	private String userName;
	private String routingNumber;
	private String middleName;
	private String maritalStatus;
	private String gender;
	private DefaultAddress defaultAddress;
	private String firstName;
	private String prefixName;
	private String suffixName;
	private String fullName;
	private String lastName;
	/**
	 * isSubUser and ofacChecked are String flags, so their values are compared as text and may be
	 * null.
	 */
	private String isSubUser;
	private String ofacChecked;
	private String oedCode;
	private String officerCode;
	/**
	 * The C-style declaration is the same as CustomerAccounts[] customerAccounts, and the same
	 * holds for the next three arrays.
	 */
	private CustomerAccounts customerAccounts[];
	private CustomerTransferAccounts customerTransferAccounts[];
	private CustomerAchAccounts customerAchAccounts[];
	private RegistrationIdentityDatas registrationIdentityDatas[];
	/**
	 * customerPositivePayAccounts, achAccounts and customerWireAccounts hold plain Strings rather
	 * than entry objects.
	 */
	private String[] customerPositivePayAccounts;
	private CellPhoneNumberData cellPhoneNumberData;
	private WorkPhoneNumbersData workPhoneNumbersData;
	private HomePhoneNumbersData homePhoneNumbersData;
	private DriversLicenseData driversLicenseData;
	/**
	 * achAccounts and customerAchAccounts are independent: one is a String array and the other an
	 * object array, and setting one leaves the other as it was.
	 */
	private String[] achAccounts;
	private String customerId;
	private String occupation;
	private CustomerEStatementsAccounts customerEStatementsAccounts[];
	private String[] customerWireAccounts;
	
	
	/**
	 * Getter and setter pairs appear in no declaration-based order. Each getter returns the field
	 * as stored, and each setter overwrites it, including with null.
	 */
	public String getTotalTimeDeposits() {
		return totalTimeDeposits;
	}
	public void setTotalTimeDeposits(String totalTimeDeposits) {
		this.totalTimeDeposits = totalTimeDeposits;
	}
	public String getOccupation() {
		return occupation;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public String getTotalLoansYTDInterest() {
		return totalLoansYTDInterest;
	}
	public void setTotalLoansYTDInterest(String totalLoansYTDInterest) {
		this.totalLoansYTDInterest = totalLoansYTDInterest;
	}
	/**
	 * Returns the stored array itself, so changing an element through the returned array changes
	 * this object.
	 */
	public CustomerEStatementsAccounts[] getCustomerEStatementsAccounts() {
		return customerEStatementsAccounts;
	}
	public void setCustomerEStatementsAccounts(
			CustomerEStatementsAccounts[] customerEStatementsAccounts) {
		this.customerEStatementsAccounts = customerEStatementsAccounts;
	}
	public String getTotalAssets() {
		return totalAssets;
	}
	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}
	public String getTotalChecking() {
		return totalChecking;
	}
	public void setTotalChecking(String totalChecking) {
		this.totalChecking = totalChecking;
	}
	public String getCustomerType() {
		return customerType;
	}
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	public String getBusinessCode() {
		return businessCode;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getTotalInvestments() {
		return totalInvestments;
	}
	public void setTotalInvestments(String totalInvestments) {
		this.totalInvestments = totalInvestments;
	}
	public String getOedCode() {
		return oedCode;
	}
	public void setOedCode(String oedCode) {
		this.oedCode = oedCode;
	}
	public String getOfficerCode() {
		return officerCode;
	}
	public void setOfficerCode(String officerCode) {
		this.officerCode = officerCode;
	}
	public String getPreferredName() {
		return preferredName;
	}
	public void setPreferredName(String preferredName) {
		this.preferredName = preferredName;
	}
	public String getPartyId() {
		return partyId;
	}
	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}
	public String getStatementName() {
		return statementName;
	}
	public void setStatementName(String statementName) {
		this.statementName = statementName;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getSsnOrTinNumber() {
		return ssnOrTinNumber;
	}
	public void setSsnOrTinNumber(String ssnOrTinNumber) {
		this.ssnOrTinNumber = ssnOrTinNumber;
	}
	public String getMotherMaidenName() {
		return motherMaidenName;
	}
	public void setMotherMaidenName(String motherMaidenName) {
		this.motherMaidenName = motherMaidenName;
	}
	public String getTotalLiability() {
		return totalLiability;
	}
	public void setTotalLiability(String totalLiability) {
		this.totalLiability = totalLiability;
	}
	public String getPrefixName() {
		return prefixName;
	}
	public void setPrefixName(String prefixName) {
		this.prefixName = prefixName;
	}
	public HomePhoneNumbersData getHomePhoneNumbersData() {
		return homePhoneNumbersData;
	}
	public void setHomePhoneNumbersData(HomePhoneNumbersData homePhoneNumbersData) {
		this.homePhoneNumbersData = homePhoneNumbersData;
	}
	public DriversLicenseData getDriversLicenseData() {
		return driversLicenseData;
	}
	public void setDriversLicenseData(DriversLicenseData driversLicenseData) {
		this.driversLicenseData = driversLicenseData;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getIsSubUser() {
		return isSubUser;
	}
	public void setIsSubUser(String isSubUser) {
		this.isSubUser = isSubUser;
	}
	public String[] getCustomerPositivePayAccounts() {
		return customerPositivePayAccounts;
	}
	/**
	 * Stores the caller's array reference, not a copy, so later changes the caller makes to its
	 * array show through this object.
	 */
	public void setCustomerPositivePayAccounts(String[] customerPositivePayAccounts) {
		this.customerPositivePayAccounts = customerPositivePayAccounts;
	}
	/**
	 * Each element is a CustomerTransferAccounts entry. The array may be null or may hold null
	 * elements, because nothing here checks either.
	 */
	public CustomerTransferAccounts[] getCustomerTransferAccounts() {
		return customerTransferAccounts;
	}
	public void setCustomerTransferAccounts(
			CustomerTransferAccounts[] customerTransferAccounts) {
		this.customerTransferAccounts = customerTransferAccounts;
	}
	public String getMaritalStatus() {
		return maritalStatus;
	}
	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	public String getTotalSaving() {
		return totalSaving;
	}
	public void setTotalSaving(String totalSaving) {
		this.totalSaving = totalSaving;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public CellPhoneNumberData getCellPhoneNumberData() {
		return cellPhoneNumberData;
	}
	public void setCellPhoneNumberData(CellPhoneNumberData cellPhoneNumberData) {
		this.cellPhoneNumberData = cellPhoneNumberData;
	}
	public String getTotalLoan() {
		return totalLoan;
	}
	public void setTotalLoan(String totalLoan) {
		this.totalLoan = totalLoan;
	}
	public WorkPhoneNumbersData getWorkPhoneNumbersData() {
		return workPhoneNumbersData;
	}
	public void setWorkPhoneNumbersData(WorkPhoneNumbersData workPhoneNumbersData) {
		this.workPhoneNumbersData = workPhoneNumbersData;
	}
	public String getOfacChecked() {
		return ofacChecked;
	}
	public void setOfacChecked(String ofacChecked) {
		this.ofacChecked = ofacChecked;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * The same rules apply here: the array is returned by reference and may be null or contain
	 * null records.
	 */
	public RegistrationIdentityDatas[] getRegistrationIdentityDatas() {
		return registrationIdentityDatas;
	}
	public void setRegistrationIdentityDatas(RegistrationIdentityDatas[] registrationIdentityDatas) {
		this.registrationIdentityDatas = registrationIdentityDatas;
	}
	public String getTotalIrs() {
		return totalIrs;
	}
	public void setTotalIrs(String totalIrs) {
		this.totalIrs = totalIrs;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getSuffixName() {
		return suffixName;
	}
	public void setSuffixName(String suffixName) {
		this.suffixName = suffixName;
	}
	public String[] getCustomerWireAccounts() {
		return customerWireAccounts;
	}
	public void setCustomerWireAccounts(String[] customerWireAccounts) {
		this.customerWireAccounts = customerWireAccounts;
	}
	public CustomerAchAccounts[] getCustomerAchAccounts() {
		return customerAchAccounts;
	}
	public void setCustomerAchAccounts(CustomerAchAccounts[] customerAchAccounts) {
		this.customerAchAccounts = customerAchAccounts;
	}
	public String getPartyAcctRelData() {
		return PartyAcctRelData;
	}
	/**
	 * The lower-case parameter is assigned to the capitalised field, so the two names differ only
	 * in the first letter.
	 */
	public void setPartyAcctRelData(String partyAcctRelData) {
		this.PartyAcctRelData = partyAcctRelData;
	}
	public String[] getAchAccounts() {
		return achAccounts;
	}
	public void setAchAccounts(String[] achAccounts) {
		this.achAccounts = achAccounts;
	}
	/**
	 * Returns bussinessCode, not businessCode, because the two are stored separately.
	 */
	public String getBussinessCode()
	{
		return bussinessCode;
	}
	public void setBussinessCode(String bussinessCode)
	{
		this.bussinessCode = bussinessCode;
	}
	public String getTotalInvestmentsYTDInterest() {
		return totalInvestmentsYTDInterest;
	}
	public void setTotalInvestmentsYTDInterest(String totalInvestmentsYTDInterest) {
		this.totalInvestmentsYTDInterest = totalInvestmentsYTDInterest;
	}
	/**
	 * Returns the stored array without a null check; callers must test for null before reading its
	 * length.
	 */
	public CustomerAccounts[] getCustomerAccounts() {
		return customerAccounts;
	}
	public void setCustomerAccounts(CustomerAccounts[] customerAccounts) {
		this.customerAccounts = customerAccounts;
	}
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public DateOfBirth getDateOfBirth() {
		return dateOfBirth;
	}
	public void setDateOfBirth(DateOfBirth dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getRoutingNumber() {
		return routingNumber;
	}
	public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
	}
	/**
	 * Reads totalLoans only; getTotalLoan reads the separate totalLoan field.
	 */
	public String getTotalLoans() {
		return totalLoans;
	}
	public void setTotalLoans(String totalLoans) {
		this.totalLoans = totalLoans;
	}
	public String getMiddleName() {
		return middleName;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public DefaultAddress getDefaultAddress() {
		return defaultAddress;
	}
	public void setDefaultAddress(DefaultAddress defaultAddress) {
		this.defaultAddress = defaultAddress;
	}
	/**
	 * Lists all 54 fields in the order their accessors appear, not in declaration order. Nested
	 * objects are rendered by their own toString, and unset fields print as null.
	 */
	@Override
	public String toString()
	{
		// The eight array fields are joined directly into the string, so each prints as the
		// array's identity text, a type code and a hash, rather than its elements. An unset array
		// prints as null.
		return "ClassPojo [totalTimeDeposits = "+totalTimeDeposits+", occupation = "+occupation+", totalLoansYTDInterest = "+totalLoansYTDInterest+", customerEStatementsAccounts = "+customerEStatementsAccounts+", totalAssets = "+totalAssets+", totalChecking = "+totalChecking+", customerType = "+customerType+", businessCode = "+businessCode+", emailAddress = "+emailAddress+", totalInvestments = "+totalInvestments+", oedCode = "+oedCode+", officerCode = "+officerCode+", preferredName = "+preferredName+", partyId = "+partyId+", statementName = "+statementName+", organizationName = "+organizationName+", ssnOrTinNumber = "+ssnOrTinNumber+", motherMaidenName = "+motherMaidenName+", totalLiability = "+totalLiability+", prefixName = "+prefixName+", homePhoneNumbersData = "+homePhoneNumbersData+", driversLicenseData = "+driversLicenseData+", firstName = "+firstName+", isSubUser = "+isSubUser+", customerPositivePayAccounts = "+customerPositivePayAccounts+", customerTransferAccounts = "+customerTransferAccounts+", maritalStatus = "+maritalStatus+", totalSaving = "+totalSaving+", lastName = "+lastName+", gender = "+gender+", cellPhoneNumberData = "+cellPhoneNumberData+", totalLoan = "+totalLoan+", workPhoneNumbersData = "+workPhoneNumbersData+", ofacChecked = "+ofacChecked+", title = "+title+", registrationIdentityDatas = "+registrationIdentityDatas+", totalIrs = "+totalIrs+", bussinessCode = "+bussinessCode+", customerId = "+customerId+", suffixName = "+suffixName+", customerWireAccounts = "+customerWireAccounts+", customerAchAccounts = "+customerAchAccounts+", PartyAcctRelData = "+PartyAcctRelData+", achAccounts = "+achAccounts+", totalInvestmentsYTDInterest = "+totalInvestmentsYTDInterest+", customerAccounts = "+customerAccounts+", fullName = "+fullName+", dateOfBirth = "+dateOfBirth+", userName = "+userName+", routingNumber = "+routingNumber+", totalLoans = "+totalLoans+", middleName = "+middleName+", businessType = "+businessType+", defaultAddress = "+defaultAddress+"]";
	}
}
