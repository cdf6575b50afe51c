/*
 * Process-wide list of scheduled transfers; every piece of code that uses the field shares this
 * one mutable list.
 */
package com.ixbebex.arya3.utils;

import com.ixbebex.arya3.dto.AccountTransferScheduledData;

import java.util.ArrayList;
import java.util.List;

public class StaticTransferScheduledList {

    public static List<AccountTransferScheduledData> accountTransferScheduledData = new ArrayList<>();
}
