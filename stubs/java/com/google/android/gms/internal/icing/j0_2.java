// Stand-in for App Indexing's default Thing metadata (not served): h() gives the defaults, e() works offline,
// f() score, g() account email.
package com.google.android.gms.internal.icing;

public final class j0_2 {
    private static final j0_2 DEFAULTS = new j0_2();

    public static j0_2 h() {
        return DEFAULTS;
    }

    public boolean e() {
        return false;
    }

    public int f() {
        return 1;
    }

    public String g() {
        return null;
    }
}
