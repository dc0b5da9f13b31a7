// Stand-in for a Play services measurement flag group holder (minified y4; not served): b.get() gives the
// group's flags (x4_2, implemented by A4_2).
package com.google.android.gms.internal.measurement;

public final class y4 {
    public static final y4 b = new y4();
    private final x4_2 flags = new A4_2();

    public x4_2 get() {
        return flags;
    }
}
