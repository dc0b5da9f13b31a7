/* Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (see FirebaseAuth): an account already exists for the credential. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {

    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(message);
    }
}
