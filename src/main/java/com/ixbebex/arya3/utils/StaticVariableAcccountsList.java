/*
 * Process-wide lists of accounts grouped as favourites, deposits, loans and shares, plus the flat
 * list used for reordering. All are static mutable ArrayLists, so a change made by any writer is
 * seen by every reader.
 */
package com.ixbebex.arya3.utils;

import com.ixbebex.arya3.dto.AccountData;
import com.ixbebex.arya3.dto.AccountsReorderData;

import java.util.ArrayList;
import java.util.List;

public class StaticVariableAcccountsList {

    public static List<AccountData> dataFavAcctList = new ArrayList<>();
    public static List<AccountData> dataDepositAcctList = new ArrayList<>();
    public static List<AccountData> dataLoanAccList = new ArrayList<>();
    public static List<AccountData> dataShareAccList = new ArrayList<>();

    public static List<AccountsReorderData> accountList = new ArrayList<>();
}
