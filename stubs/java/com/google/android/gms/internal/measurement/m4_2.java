// Stand-in for a Play services measurement flag group holder (minified m4_2; not served): b.get() gives the
// group's flags (l4_2, implemented by o4_2).
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final m4_2 b = new m4_2();
    private final l4_2 flags = new o4_2();

    public l4_2 get() {
        return flags;
    }
}
