// Stand-in for Play services measurement's (not served) extension (minified t_2): the function
// names it handles (a_2); b runs one call of them in a scope.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public abstract class t_2 {
    public final ArrayList<F_2> a_2 = new ArrayList<>();

    public abstract o_2 b(String name, Object scope, List<o_2> args);
}
