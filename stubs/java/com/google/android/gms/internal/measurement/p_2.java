// Stand-in for Play services measurement's (not served) rule program (minified p_2): c runs it in
// a scope with its arguments and gives its result value.
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class p_2 {
    public abstract o_2 c(Object scope, List<? extends o_2> args);
}
