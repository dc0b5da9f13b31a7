// Stand-in for Firebase Auth's JSON request interface (minified n3_2; firebase-auth is not served): zza() gives
// the request body as JSON text.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;

public interface n3_2 {
    String zza() throws JSONException;
}
