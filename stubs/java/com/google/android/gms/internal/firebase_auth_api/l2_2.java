// Stand-in for Firebase Auth's copy of Tink's OutputPrefixType proto enum (minified l2_2; firebase-auth is not
// served): the prefix kinds in Tink's order, so ordinal() is the proto number.
package com.google.android.gms.internal.firebase_auth_api;

public enum l2_2 {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
