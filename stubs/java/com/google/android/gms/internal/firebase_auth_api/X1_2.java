// Stand-in for Firebase Auth's copy of Tink's Keyset.Builder proto (minified X1_2; firebase-auth is not served):
// hands on to com.google.crypto.tink.proto.Keyset.Builder.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.proto.Keyset;

public final class X1_2 extends t4_2 {
    final Keyset.Builder builder;

    X1_2(Keyset.Builder builder) {
        this.builder = builder;
    }

    @Override
    public X1_2 a(Object message) {
        builder.mergeFrom(((a2_2) message).keyset);
        return this;
    }
}
