// Stand-in for Firebase Auth's hybrid-encryption config (minified x0_2; firebase-auth is not served): a() registers
// Tink's hybrid key managers (com.google.crypto.tink.hybrid.HybridConfig).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.hybrid.HybridConfig;

import java.security.GeneralSecurityException;

public final class x0_2 {
    private x0_2() {
    }

    public static void a() throws GeneralSecurityException {
        HybridConfig.register();
    }
}
