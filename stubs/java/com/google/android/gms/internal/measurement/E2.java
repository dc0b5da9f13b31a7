// Stand-in for Play services measurement's value wrapper (minified E2; not served): carries one value
// handed over from a holder.
package com.google.android.gms.internal.measurement;

public final class E2 {
    public final Object a;

    public E2(Object value) {
        this.a = value;
    }
}
