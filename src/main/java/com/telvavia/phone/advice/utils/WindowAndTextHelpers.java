package com.telvavia.phone.advice.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Shared helper of the app code: the dialogs call
 * WindowAndTextHelpers.A(window, 0) to give their window a plain background of that colour, 0 being transparent.
 */
public final class WindowAndTextHelpers {

    private WindowAndTextHelpers() {}

    public static void A(Window window, int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * The message followed by the number: f(-2, "More produced than requested: ") gives
     * "More produced than requested: -2".
     */
    public static String f(long value, String message) {
        return message + value;
    }

    /** Appends the two parts to the builder and returns its whole text. */
    public static String n(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** The element n places from the end of the list, 1 being the last (the last action of a history). */
    public static Object c(java.util.List list, int n) {
        return list.get(list.size() - n);
    }

    /** The same with the arguments the other way round: the element n places from the end. */
    public static Object b(int n, java.util.List list) {
        return list.get(list.size() - n);
    }

    /** The two parts joined, a null part as "null" (a directory and a file name). */
    public static String h(String first, String second) {
        return first + second;
    }

    /** The three parts joined, a null part as "null" (the price texts, query paths, key=value pairs). */
    public static String D(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the text and the closing character to the builder and returns its whole text. */
    public static String l(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
