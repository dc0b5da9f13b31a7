// Stand-in for Firebase Auth's copy of protobuf's ExtensionRegistryLite (minified n4_2; firebase-auth is not
// served): a() gives the empty registry of the protobuf inside Tink.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class n4_2 {
    private n4_2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
