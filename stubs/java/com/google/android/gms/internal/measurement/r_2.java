// Stand-in for Play services measurement's (not served) function-call value (minified r_2): the
// function's name (a) and its argument values (b).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class r_2 implements o_2 {
    public final String a;
    public final List<o_2> b;

    public r_2(String a, List<o_2> b) {
        this.a = a;
        this.b = b;
    }
}
