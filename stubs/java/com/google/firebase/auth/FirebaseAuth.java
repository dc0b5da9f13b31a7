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

    /** The signed-in user (Firebase's minified current-user field). */
    public volatile FirebaseUser f_2;

    protected FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Every Firebase app shares the one instance. */
    public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        return INSTANCE;
    }

    /** The user's id token fetched again (forced or not), as the refresher's pending result. */
    public app.async.PendingResult h(FirebaseUser user, boolean forceRefresh) {
        return new app.async.PendingResult(user.getIdToken(forceRefresh));
    }

    public FirebaseUser getCurrentUser() {
        return f_2;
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
        f_2 = user;
        return Tasks.forResult(new com.google.firebase.auth.internal.zzr(user));
    }

    public void signOut() {
        f_2 = null;
    }
}
