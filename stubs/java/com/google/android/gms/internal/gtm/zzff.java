/*
 * Stand-in for the Google Analytics (v4) parameter parser the app reaches under its
 * library-internal name (play-services-analytics is not served by a registry).
 */
package com.google.android.gms.internal.gtm;

import java.util.HashMap;
import java.util.Map;

public final class zzff {

    private zzff() {}

    /** "utm_source=ads&gclid=77" gives {utm_source=ads, gclid=77}; a name without "=" maps to null. */
    public static Map<String, String> zzf(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, null);
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
