// Stand-in for Play services' Gservices change observer (minified Q1_2; not served): any change of the
// provider marks the cache invalid, so the next read reloads it.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class Q1_2 extends ContentObserver {
    private final O1_2 cache;
    private final int kind;

    public Q1_2(O1_2 cache, int kind) {
        super(null);
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        cache.invalidated.set(true);
    }
}
