/*
 * Three transaction detail levels, Basic, Detailed and Standard, with no other behaviour.
 */
package com.ixbebex.arya3.screens.enums;

public enum TransactionType {

    Basic,
    Detailed,
    Standard
}
