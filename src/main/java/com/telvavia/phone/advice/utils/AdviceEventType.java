/*
 * Lists the kinds of advice event as enum constants and exposes them through a Kotlin EnumEntries
 * list.
 */
package com.telvavia.phone.advice.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdviceEventType {
    AstrologerStatus,
    NewAstrologerStatus,
    TarotRequest,
    JoinQueStatus,
    NewJoinQueStatus,
    PromoStatus,
    SESSION_REQUEST,
    ChatStatus,
    NewUserRedial,
    RechargeOnTheGo,
    YogiLiveSendGiftUser,
    yogiLiveTriggerROTG,
    userYogiliveTriggerRotgExtend;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdviceEventType> getEntries() {
        return $ENTRIES;
    }
}
