/*
 * Stand-in for Firebase Authentication (not served by a registry): the members the base screens
 * and the phone sign-in screens call. One process-wide instance. A phone credential signs in when
 * its code is the one PhoneAuthProvider sent for that verification; the signed-in user's id token
 * names the verified number.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    protected FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The credential is not supported."));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String number = PhoneAuthProvider.numberFor(phone.getVerificationId(), phone.getSmsCode());
        if (number == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The verification code is not valid."));
        }
        FirebaseUser user = new FirebaseUser(number);
        currentUser = user;
        return Tasks.forResult(new com.google.firebase.auth.internal.zzr(user));
    }

    public void signOut() {
        currentUser = null;
    }
}
