// Stand-in for Firebase Auth's keyset-info helper (minified i0_2; firebase-auth is not served): a() gives a
// keyset's info without key material (Tink's KeysetHandle.getKeysetInfo); n() its first key, whose m() is the key id.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.proto.KeysetInfo;

import java.security.GeneralSecurityException;

public final class i0_2 {
    private final KeysetInfo info;

    private i0_2(KeysetInfo info) {
        this.info = info;
    }

    public static i0_2 a(a2_2 keyset) throws GeneralSecurityException {
        return new i0_2(CleartextKeysetHandle.fromKeyset(keyset.keyset).getKeysetInfo());
    }

    public Key n() {
        return new Key(info.getKeyInfo(0));
    }

    /** One key's info. */
    public static final class Key {
        private final KeysetInfo.KeyInfo info;

        Key(KeysetInfo.KeyInfo info) {
            this.info = info;
        }

        public int m() {
            return info.getKeyId();
        }
    }
}
