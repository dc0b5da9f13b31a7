// Stand-in for Firebase Auth's hybrid-decryption primitive (minified S_2; firebase-auth is not served): hands on
// to Tink's HybridDecrypt; zza() decrypts with empty context info.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.HybridDecrypt;

import java.security.GeneralSecurityException;

public final class S_2 {
    private final HybridDecrypt decrypt;

    S_2(HybridDecrypt decrypt) {
        this.decrypt = decrypt;
    }

    public byte[] zza(byte[] ciphertext) throws GeneralSecurityException {
        return decrypt.decrypt(ciphertext, new byte[0]);
    }
}
