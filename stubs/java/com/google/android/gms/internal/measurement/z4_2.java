// Stand-in for a Play services measurement flag group holder (minified z4_2; not served): b.get() gives the
// group's flags (C4_2, implemented by B4_2).
package com.google.android.gms.internal.measurement;

public final class z4_2 {
    public static final z4_2 b = new z4_2();
    private final C4_2 flags = new B4_2();

    public C4_2 get() {
        return flags;
    }
}
