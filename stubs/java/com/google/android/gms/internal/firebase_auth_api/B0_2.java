// Stand-in for Firebase Auth's hybrid key templates (minified B0_2; firebase-auth is not served): a is Tink's
// ECIES P-256 / HKDF-HMAC-SHA256 / AES128-GCM template (com.google.crypto.tink.hybrid.HybridKeyTemplates).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.hybrid.HybridKeyTemplates;

public final class B0_2 {
    public static final V1_2 a = new V1_2(HybridKeyTemplates.ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM);

    private B0_2() {
    }
}
