// Stand-in for Play services' Gservices reader (minified y2_2; not served). The static d reads every
// key under the prefixes, c one key, from the Gservices provider; both throw zzgt when it can't be read.
// An instance is a step of the reader chosen by kind (2 makes the result map).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public final class y2_2 {
    public final int kind;

    public y2_2(int kind) {
        this.kind = kind;
    }

    /** A new result map (kind 2). */
    public Map<String, String> newMap(int size) {
        return new HashMap<>(size, 1.0f);
    }

    public static Map<String, String> d(ContentResolver resolver, String[] prefixes, y2_2 factory) throws zzgt {
        Cursor cursor = resolver.query(N1_2.b, null, null, prefixes, null);
        if (cursor == null) {
            throw new zzgt("Unable to query ContentResolver for " + N1_2.b);
        }
        try {
            Map<String, String> values = factory.newMap(cursor.getCount());
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            cursor.close();
        }
    }

    public static String c(ContentResolver resolver, String key) throws zzgt {
        Cursor cursor = resolver.query(N1_2.a, null, null, new String[] {key}, null);
        if (cursor == null) {
            throw new zzgt("ContentProvider query returned null cursor for " + key);
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(1);
        } finally {
            cursor.close();
        }
    }
}
