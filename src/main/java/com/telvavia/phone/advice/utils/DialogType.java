package com.telvavia.phone.advice.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Five dialog kinds; $ENTRIES is built once from values(), so getEntries() returns the same list
 * in declaration order.
 */
public enum DialogType {
    AstrologerAcceptReject,
    RedialDialog,
    OutRedialDialog,
    TarotCardDialog,
    FeedbackToCEO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DialogType> getEntries() {
        return $ENTRIES;
    }
}
