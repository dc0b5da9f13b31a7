// Stand-in for Play services measurement's (not served) script helpers (minified W_2): h checks
// a scope is there, k turns a number value into an int (NaN and infinities give 0).
package com.google.android.gms.internal.measurement;

public final class W_2 {
    private W_2() {
    }

    public static void h(Object scope) {
        if (scope == null) {
            throw new NullPointerException("scope");
        }
    }

    public static int k(Double value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0;
        }
        return value.intValue();
    }
}
