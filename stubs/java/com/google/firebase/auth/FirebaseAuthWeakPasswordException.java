/* Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException (see FirebaseAuth): a password the service rejects as weak. */
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {

    public FirebaseAuthWeakPasswordException(String errorCode, String message) {
        super(errorCode, message);
    }
}
