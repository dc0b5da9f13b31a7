// Stand-in for Firebase Auth's locale helper (minified q_2; firebase-auth is not served): f gives the
// Accept-Language value, the default locale's tag followed by en-US when that is not the default.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Locale;

public final class q_2 {
    private q_2() {
    }

    public static String f() {
        Locale locale = Locale.getDefault();
        String tag = locale.toLanguageTag();
        return Locale.US.equals(locale) ? tag : tag + ", " + Locale.US.toLanguageTag();
    }
}
