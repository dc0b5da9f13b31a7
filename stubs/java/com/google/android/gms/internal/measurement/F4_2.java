// Stand-in for a Play services measurement flag group holder (minified F4_2; not served): b.get() gives the
// group's flags (I4_2, implemented by H4_2).
package com.google.android.gms.internal.measurement;

public final class F4_2 {
    public static final F4_2 b = new F4_2();
    private final I4_2 flags = new H4_2();

    public I4_2 get() {
        return flags;
    }
}
