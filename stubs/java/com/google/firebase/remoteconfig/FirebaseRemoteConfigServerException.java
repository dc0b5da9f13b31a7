// Stand-in for Firebase Remote Config's server error (not served): the HTTP status the backend answered, its
// message and the error code.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigServerException extends FirebaseException {
    private final int httpStatusCode;
    private final s4.c_2 code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String detailMessage, s4.c_2 code) {
        super(detailMessage);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public s4.c_2 getCode() {
        return code;
    }
}
