/*
 * Process-wide list of transfer recipients, shared through a static field by any screen that reads
 * or fills it.
 */
package com.ixbebex.arya3.utils;

import com.ixbebex.arya3.dto.AccountTransferRecipientsData;

import java.util.ArrayList;
import java.util.List;

public class StaticAccountRecipientsList {

    public static List<AccountTransferRecipientsData> accountTransferRecipientsData = new ArrayList<>();
}
