// Stand-in for Firebase Auth's Android Keystore client (minified C0_2; firebase-auth is not served): hands on to
// Tink's AndroidKeystoreKmsClient. b() says whether the key of a URI exists, a() gives its AEAD.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

public final class C0_2 {
    private final AndroidKeystoreKmsClient client;

    public C0_2() throws GeneralSecurityException {
        client = new AndroidKeystoreKmsClient();
    }

    public l0_2 a(String keyUri) throws GeneralSecurityException {
        return new l0_2(client.getAead(keyUri));
    }

    public boolean b(String keyUri) throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            keyStore.load(null);
        } catch (IOException e) {
            throw new KeyStoreException(e);
        }
        return keyStore.containsAlias(F2_2.a(keyUri));
    }
}
