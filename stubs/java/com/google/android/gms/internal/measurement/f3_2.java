// Stand-in for Play services measurement's (not served) event value (minified f3_2): the event
// being processed, as the value rule programs are called with.
package com.google.android.gms.internal.measurement;

public final class f3_2 implements o_2 {
    public final c_2 a;

    public f3_2(c_2 a) {
        this.a = a;
    }
}
