// Stand-in for Play services' Gservices value cache (minified O1_2; not served): the values read so far,
// by type, the prefixes preloaded, and a version token that changes whenever the cache is reset.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class O1_2 {
    public static final O1_2 a = new O1_2();

    public Object cachedValues;
    public final AtomicBoolean invalidated = new AtomicBoolean();
    public Object versionToken;
    public final HashMap booleanValues = new HashMap(16, 1.0f);
    public final HashMap intValues = new HashMap(16, 1.0f);
    public final HashMap longValues = new HashMap(16, 1.0f);
    public final HashMap floatValues = new HashMap(16, 1.0f);
    public boolean prefixesLoaded;
    public Object prefixes = new String[0];
}
