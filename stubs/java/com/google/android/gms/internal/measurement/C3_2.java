// Stand-in for a Play services measurement flag group holder (minified C3_2; not served): b.get() gives the
// group's flags (B3_2, implemented by E3_2).
package com.google.android.gms.internal.measurement;

public final class C3_2 {
    public static final C3_2 b = new C3_2();
    private final B3_2 flags = new E3_2();

    public B3_2 get() {
        return flags;
    }
}
