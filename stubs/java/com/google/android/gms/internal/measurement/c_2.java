// Stand-in for Play services measurement's (not served) event being processed (minified c_2):
// b is its current data.
package com.google.android.gms.internal.measurement;

public final class c_2 {
    public d_2 b = new d_2();
}
