// Stand-in for a Play services measurement flag group holder (minified t4_2; not served): b.get() gives the
// group's flags (w4_2, implemented by v4_2).
package com.google.android.gms.internal.measurement;

public final class t4_2 {
    public static final t4_2 b = new t4_2();
    private final w4_2 flags = new v4_2();

    public w4_2 get() {
        return flags;
    }
}
