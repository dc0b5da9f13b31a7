// Stand-in for a Play services measurement flag group holder (minified J3_2; not served): b.get() gives the
// group's flags (M3_2, implemented by L3_2).
package com.google.android.gms.internal.measurement;

public final class J3_2 {
    public static final J3_2 b = new J3_2();
    private final M3_2 flags = new L3_2();

    public M3_2 get() {
        return flags;
    }
}
