/*
 * Process-wide list of account transactions; every piece of code that uses the field shares this
 * one mutable list.
 */
package com.ixbebex.arya3.utils;

import com.ixbebex.arya3.dto.AccountTransactionData;

import java.util.ArrayList;
import java.util.List;

public class StaticAccountTransactionsList {

    public static List<AccountTransactionData> accountTransactionData = new ArrayList<>();

}
