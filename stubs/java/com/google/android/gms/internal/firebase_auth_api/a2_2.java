// Stand-in for Firebase Auth's copy of Tink's Keyset proto (minified a2_2; firebase-auth is not served): hands on
// to com.google.crypto.tink.proto.Keyset. o() a new builder, q() parses, m() the key count, h(5) a new builder
// (protobuf-lite's NEW_BUILDER, numbered from 1).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class a2_2 {
    final Keyset keyset;

    a2_2(Keyset keyset) {
        this.keyset = keyset;
    }

    public static X1_2 o() {
        return new X1_2(Keyset.newBuilder());
    }

    public static a2_2 q(byte[] bytes, ExtensionRegistryLite registry) throws GeneralSecurityException {
        try {
            return new a2_2(Keyset.parseFrom(bytes, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid keyset", e);
        }
    }

    public int m() {
        return keyset.getKeyCount();
    }

    public Object h(int method) {
        if (method != 5) {
            throw new UnsupportedOperationException("method " + method);
        }
        return new X1_2(Keyset.newBuilder());
    }
}
