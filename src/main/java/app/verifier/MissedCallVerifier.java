package app.verifier;

import android.os.Bundle;
import android.os.Handler;

import com.truecaller.android.sdk.common.TrueException;
import com.truecaller.android.sdk.common.VerificationCallback;

/**
 * Verification of a phone number by a missed call: while it waits, handler holds the pending
 * timeout (timeoutRunnable); the ringing call's number is stored in phoneNumber and the
 * verification completes. callback is the VerificationCallback told of the outcome.
 */
public class MissedCallVerifier {
    /** Request code of the callback when the missed call was received. */
    public static final int MISSED_CALL_RECEIVED = 2;

    public Handler handler;
    public Runnable timeoutRunnable;
    public Object callback;
    public String phoneNumber;

    public MissedCallVerifier(VerificationCallback callback) {
        this.callback = callback;
    }

    /**
     * Ends the wait: the pending timeout is cancelled, then the callback hears the received call
     * (with "phoneNumber" in its bundle), or a failure when the wait timed out.
     */
    public void completeVerification(boolean timedOut) {
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
        VerificationCallback verificationCallback = (VerificationCallback) callback;
        if (timedOut) {
            verificationCallback.onRequestFailure(MISSED_CALL_RECEIVED,
                    new TrueException(MISSED_CALL_RECEIVED, "Missed call not received in time"));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        verificationCallback.onRequestSuccess(MISSED_CALL_RECEIVED, new ug.a(bundle));
    }
}
