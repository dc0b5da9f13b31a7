/*
 * Stand-in for Firebase Authentication's PhoneAuthProvider (see FirebaseAuth). No SMS goes out:
 * verifyPhoneNumber keeps a six-digit code per verification and reports it sent (onCodeSent, on the
 * main thread); lastCode gives a test the code a user would have received. A number that is not
 * "+" and 8 to 15 digits fails verification.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();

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
        String verificationId = "verification:" + phoneNumber + ":" + (SENT.size() + 1);
        String code = String.format(Locale.ROOT, "%06d", Math.floorMod(verificationId.hashCode(), 1_000_000));
        SENT.put(verificationId, new String[]{phoneNumber, code});
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** The same verification from its options. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        INSTANCE.verifyPhoneNumber(options.phoneNumber, options.timeout, options.unit, options.activity, options.callbacks);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The code last sent to the number, or null. */
    public static String lastCode(String phoneNumber) {
        String code = null;
        int last = -1;
        for (Map.Entry<String, String[]> sent : SENT.entrySet()) {
            int n = Integer.parseInt(sent.getKey().substring(sent.getKey().lastIndexOf(':') + 1));
            if (sent.getValue()[0].equals(phoneNumber) && n > last) {
                last = n;
                code = sent.getValue()[1];
            }
        }
        return code;
    }

    /** The number a verification was sent to, when the code is the one sent; else null. */
    static String numberFor(String verificationId, String smsCode) {
        String[] sent = verificationId == null ? null : SENT.get(verificationId);
        return sent != null && sent[1].equals(smsCode) ? sent[0] : null;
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
