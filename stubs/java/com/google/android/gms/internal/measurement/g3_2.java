// Stand-in for a Play services measurement flag group holder (minified g3_2; not served): b.get() gives the
// group's flags (i3_2, implemented by h3_2).
package com.google.android.gms.internal.measurement;

public final class g3_2 {
    public static final g3_2 b = new g3_2();
    private final i3_2 flags = new h3_2();

    public i3_2 get() {
        return flags;
    }
}
