// Stand-in for Play services measurement's (not served) event data (minified d_2): its name and
// parameters; a copy is taken before a rule runs so the rule's changes can be undone.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class d_2 implements Cloneable {
    public String name;
    public Map<String, Object> params = new HashMap<>();

    @Override
    public d_2 clone() {
        d_2 copy = new d_2();
        copy.name = name;
        copy.params = new HashMap<>(params);
        return copy;
    }
}
