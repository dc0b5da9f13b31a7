/*
 * Stand-in for Firebase Authentication (not served by a registry): the members the base screens
 * and the phone sign-in screens call. One process-wide instance. A phone credential signs in when
 * the service stand-in (IdentityToolkit) takes its code for that verification's session; the
 * signed-in user's id token names the verified number.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Executor SERVICE = Executors.newCachedThreadPool();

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
        JsonObject body = new JsonObject();
        body.addProperty("sessionInfo", phone.getVerificationId());
        body.addProperty("code", phone.getSmsCode());
        return Tasks.call(SERVICE, () -> {
            FirebaseUser user = new FirebaseUser(IdentityToolkit.call("signInWithPhoneNumber", body).get("phoneNumber").getAsString());
            f_2 = user;
            return new com.google.firebase.auth.internal.zzr(user);
        });
    }

    public void signOut() {
        f_2 = null;
    }
}
