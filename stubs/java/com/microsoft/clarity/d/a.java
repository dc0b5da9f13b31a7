/*
 * Stand-in for a Microsoft Clarity SDK item (minified name, not served by a registry): an entry its
 * comparator (d.c_2) orders by the time it was taken.
 */
package com.microsoft.clarity.d;

public class a {
    public final long timestamp;

    public a(long timestamp) {
        this.timestamp = timestamp;
    }
}
