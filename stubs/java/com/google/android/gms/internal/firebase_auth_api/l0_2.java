// Stand-in for Firebase Auth's AEAD primitive (minified l0_2; firebase-auth is not served): holds the Tink Aead
// (the Android Keystore master key) that keysets are encrypted with.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.Aead;

public final class l0_2 {
    final Aead aead;

    l0_2(Aead aead) {
        this.aead = aead;
    }
}
