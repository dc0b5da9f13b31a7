/*
 * Stand-in for Firebase Authentication's PhoneAuthProvider (see FirebaseAuth). No SMS goes out:
 * verifyPhoneNumber asks the service stand-in (IdentityToolkit) to send a code to the number, which
 * keeps it, and reports it sent (onCodeSent, on the main thread) with the session the code is
 * checked against. A number that is not "+" and 8 to 15 digits fails verification.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+\\d{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The phone number is not valid.")));
            return;
        }
        new Thread(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("phoneNumber", phoneNumber);
            try {
                String session = IdentityToolkit.call("sendVerificationCode", body).get("sessionInfo").getAsString();
                main.post(() -> callbacks.onCodeSent(session, new ForceResendingToken()));
            } catch (FirebaseAuthInvalidCredentialsException e) {
                main.post(() -> callbacks.onVerificationFailed(e));
            }
        }).start();
    }

    /** The same verification from its options. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        INSTANCE.verifyPhoneNumber(options.phoneNumber, options.timeout, options.unit, options.activity, options.callbacks);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
