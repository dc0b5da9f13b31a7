// Stand-in for Play services measurement's (not served) function name (minified F_2): a name an
// extension handles, keyed by its text.
package com.google.android.gms.internal.measurement;

public final class F_2 {
    private final String name;

    public F_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
