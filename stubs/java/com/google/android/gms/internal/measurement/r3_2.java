// Stand-in for a Play services measurement flag group holder (minified r3_2; not served): b.get() gives the
// group's flags (u3_2, implemented by t3_2).
package com.google.android.gms.internal.measurement;

public final class r3_2 {
    public static final r3_2 b = new r3_2();
    private final u3_2 flags = new t3_2();

    public u3_2 get() {
        return flags;
    }
}
