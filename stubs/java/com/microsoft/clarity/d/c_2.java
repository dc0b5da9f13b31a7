/*
 * Stand-in for a Microsoft Clarity SDK comparison helper (minified name, not served by a registry):
 * orders two longs, or two items (d.a) by their time, earlier first.
 */
package com.microsoft.clarity.d;

public final class c_2 {

    private c_2() {
    }

    public static int a(Long first, Long second) {
        return Long.compare(first, second);
    }

    public static int a(a first, a second) {
        return Long.compare(first.timestamp, second.timestamp);
    }
}
