// Stand-in for Firebase Auth's key-URI check (minified F2_2; firebase-auth is not served): a() gives the keystore
// alias of an android-keystore:// URI (Tink's Validators).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import com.google.crypto.tink.subtle.Validators;

public final class F2_2 {
    private F2_2() {
    }

    public static String a(String keyUri) {
        return Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, keyUri);
    }
}
