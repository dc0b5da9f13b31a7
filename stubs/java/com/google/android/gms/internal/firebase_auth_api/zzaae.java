// Stand-in for Firebase Auth's copy of protobuf's InvalidProtocolBufferException (minified zzaae; firebase-auth
// is not served): a keyset that could not be parsed.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public class zzaae extends IOException {
    public zzaae(String message) {
        super(message);
    }
}
