/*
 * Holds one row of an account list, either a header row with its text or an account row with
 * number, name, type, nickname and balance text. The constructor sets every field. Afterwards only
 * the favourite and hidden flags change, through setFav and setAccHidden. The balance is kept as a
 * String, so any sorting or summing has to parse it first, for example through
 * CommonUtil.recognizedAmount.
 */
package com.ixbebex.arya3.dto;

public class AccountsReorderData {

    /**
     * Public and non-final, so unlike the other fields it can be reassigned directly, bypassing
     * the constructor.
     */
    public int type;
    private String text;
    private String accNo;
    private String accName;
    private String accType;
    private int creditORDebit;
    private boolean isFav;
    private String nickName;
    private String availBalance;
    private boolean isHeader;
    private boolean isAccHidden;

    /**
     * Arguments are stored in the order given, and the last two are both booleans (header, then
     * hidden), so swapping them still compiles.
     */
    public AccountsReorderData(int type, String text, String accNo, String accName, String accType, int creditORDebit,
                               boolean isFav, String nickName, String availBalance, boolean isHeader, boolean isAccHidden) {
        this.type = type;
        this.text = text;
        this.accNo = accNo;
        this.accName = accName;
        this.accType = accType;
        this.creditORDebit = creditORDebit;
        this.isFav = isFav;
        this.nickName = nickName;
        this.availBalance = availBalance;
        this.isHeader = isHeader;
        this.isAccHidden = isAccHidden;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccName() {
        return accName;
    }

    public String getAccType() {
        return accType;
    }

    public int getCreditORDebit() {
        return creditORDebit;
    }

    public boolean getIsFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvailBalance() {
        return availBalance;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isAccHidden() {
        return isAccHidden;
    }

    public void setAccHidden(boolean accHidden) {
        isAccHidden = accHidden;
    }
}
