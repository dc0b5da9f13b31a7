// Stand-in for a Play services measurement flag group holder (minified s4_2; not served): b.get() gives the
// group's flags (r4_2, implemented by u4_2).
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final s4_2 b = new s4_2();
    private final r4_2 flags = new u4_2();

    public r4_2 get() {
        return flags;
    }
}
