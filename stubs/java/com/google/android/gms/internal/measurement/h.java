// Stand-in for Play services measurement's (not served) number value (minified h): a_2 holds it.
package com.google.android.gms.internal.measurement;

public final class h implements o_2 {
    public final Double a_2;

    public h(Double a_2) {
        this.a_2 = a_2;
    }
}
