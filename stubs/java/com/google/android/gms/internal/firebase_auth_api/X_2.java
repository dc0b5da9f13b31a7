// Stand-in for Firebase Auth's copy of Tink's KeysetManager (minified X_2; firebase-auth is not served): hands on
// to com.google.crypto.tink.KeysetManager. c() adds a key of a template, d() makes a key id primary, b() gives the
// keyset handle.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetManager;
import com.google.crypto.tink.proto.Keyset;

import java.security.GeneralSecurityException;

public final class X_2 {
    private final KeysetManager manager;

    public X_2(X1_2 builder) throws GeneralSecurityException {
        Keyset keyset = builder.builder.build();
        manager = keyset.getKeyCount() == 0
                ? KeysetManager.withEmptyKeyset()
                : KeysetManager.withKeysetHandle(CleartextKeysetHandle.fromKeyset(keyset));
    }

    public X_2 c(U template) throws GeneralSecurityException {
        manager.add(template.template);
        return this;
    }

    public X_2 d(int keyId) throws GeneralSecurityException {
        manager.setPrimary(keyId);
        return this;
    }

    public l_2 b() throws GeneralSecurityException {
        return new l_2(manager.getKeysetHandle());
    }
}
