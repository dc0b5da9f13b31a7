// Stand-in for a Play services measurement flag group holder (minified l3_2; not served): b.get() gives the
// group's flags (o3, implemented by n3_2).
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public static final l3_2 b = new l3_2();
    private final o3 flags = new n3_2();

    public o3 get() {
        return flags;
    }
}
