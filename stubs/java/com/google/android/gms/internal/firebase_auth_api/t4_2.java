// Stand-in for Firebase Auth's copy of protobuf's message builder base (minified t4_2; firebase-auth is not
// served): a() merges a message into the builder.
package com.google.android.gms.internal.firebase_auth_api;

public abstract class t4_2 {
    public abstract t4_2 a(Object message);
}
