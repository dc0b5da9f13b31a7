/*
 * Static helpers for launcher shortcuts on Android. The factory methods create a
 * ShortcutInfo.Builder with a fixed id, and the label and disabled-message helpers each set one
 * text on a given builder and return that same builder, so calls can be chained. A caller creates
 * a builder, applies labels, builds it, and passes the finished list to publishShortcuts. Each
 * text is a word or phrase followed by a character written as a Unicode escape.
 */
package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

/**
 * Abstract with only static members, so it is never instantiated and serves as a namespace.
 */
public abstract class ShortcutBuilders {
    public static ShortcutInfo.Builder callDisabledMessage(
            ShortcutInfo.Builder builder) {
        // The same text is built separately in callShortLabel and callLongLabel, so changing one
        // leaves the other two as they are.
        String callStatus = "Call " + "\uD83D\uDCDE";
        return builder.setDisabledMessage(callStatus);
    }

    public static ShortcutInfo.Builder liveDisabledMessage(
            ShortcutInfo.Builder builder) {
        String liveStatus = "Live " + "\uD83D\uDD34";
        return builder.setDisabledMessage(liveStatus);
    }

    public static ShortcutInfo.Builder horoscopeDisabledMessage(
            ShortcutInfo.Builder builder) {
        String horoscopeStatus = "Today's Horoscope " + "\uD83D\uDD2E";
        return builder.setDisabledMessage(horoscopeStatus);
    }

    public static ShortcutInfo.Builder mallDisabledMessage(
            ShortcutInfo.Builder builder) {
        String mallStatus = "Visit Orbit Store " + "\uD83D\uDED2";
        return builder.setDisabledMessage(mallStatus);
    }

    /**
     * The short label is what the launcher shows when space is tight, and the long label is used
     * when there is room.
     */
    public static ShortcutInfo.Builder callShortLabel(
            ShortcutInfo.Builder builder) {
        String callStatus = "Call " + "\uD83D\uDCDE";
        return builder.setShortLabel(callStatus);
    }

    public static ShortcutInfo.Builder liveShortLabel(
            ShortcutInfo.Builder builder) {
        String liveStatus = "Live " + "\uD83D\uDD34";
        return builder.setShortLabel(liveStatus);
    }

    public static ShortcutInfo.Builder horoscopeShortLabel(
            ShortcutInfo.Builder builder) {
        String horoscopeStatus = "Today's Horoscope " + "\uD83D\uDD2E";
        return builder.setShortLabel(horoscopeStatus);
    }

    public static ShortcutInfo.Builder mallShortLabel(
            ShortcutInfo.Builder builder) {
        String mallStatus = "Visit Orbit Store " + "\uD83D\uDED2";
        return builder.setShortLabel(mallStatus);
    }

    public static ShortcutInfo.Builder callLongLabel(
            ShortcutInfo.Builder builder) {
        String callStatus = "Call " + "\uD83D\uDCDE";
        return builder.setLongLabel(callStatus);
    }

    public static ShortcutInfo.Builder liveLongLabel(
            ShortcutInfo.Builder builder) {
        String liveStatus = "Live " + "\uD83D\uDD34";
        return builder.setLongLabel(liveStatus);
    }

    public static ShortcutInfo.Builder horoscopeLongLabel(
            ShortcutInfo.Builder builder) {
        String horoscopeStatus = "Today's Horoscope " + "\uD83D\uDD2E";
        return builder.setLongLabel(horoscopeStatus);
    }

    public static ShortcutInfo.Builder mallLongLabel(
            ShortcutInfo.Builder builder) {
        String mallStatus = "Visit Orbit Stores " + "\uD83D\uDED2";
        return builder.setLongLabel(mallStatus);
    }

    /**
     * The second argument is the shortcut id, which identifies the shortcut to ShortcutManager, so
     * each factory here must keep a distinct id or one shortcut would replace another.
     */
    public static ShortcutInfo.Builder callShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "Call");
    }

    public static ShortcutInfo.Builder liveShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "Live");
    }

    public static ShortcutInfo.Builder horoscopeShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "Today's Horoscope");
    }

    public static ShortcutInfo.Builder mallShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "Visit Yogii Mall");
    }

    /**
     * Replaces every dynamic shortcut the app published before with this list, so an empty list
     * clears them all. A list longer than the platform's per-activity limit makes the call throw
     * IllegalArgumentException.
     */
    public static void publishShortcuts(ShortcutManager shortcutManager, List<ShortcutInfo> dynamicShortcuts) {
        shortcutManager.setDynamicShortcuts(dynamicShortcuts);
    }
}
