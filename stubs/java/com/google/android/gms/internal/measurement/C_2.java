// Stand-in for Play services measurement's (not served) scope binder (minified C_2): g gives the
// scope a value is bound in.
package com.google.android.gms.internal.measurement;

public interface C_2 {
    Object g(o_2 value);
}
