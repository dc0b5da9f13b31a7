/*
 * Watches phone call state for a missed-call verifier and acts only when a call is ringing. A
 * ringing call with no number cancels the verifier's pending timeout and reports failure code 4 to
 * its callback. A ringing call with a number stores that number on the verifier and completes
 * verification.
 */
package app.verification;

import android.telephony.PhoneStateListener;

import com.truecaller.android.sdk.common.TrueException;
import com.truecaller.android.sdk.common.VerificationCallback;

import app.verifier.MissedCallVerifier;

public final class CallStateListener extends PhoneStateListener {
    public final MissedCallVerifier verifier;

    public CallStateListener(MissedCallVerifier instance) {
        this.verifier = instance;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        TrueException trueProfileEx;
        // Other states, such as idle or off-hook, pass through the super call and are then
        // ignored.
        super.onCallStateChanged(state, phoneNumber);
        // State 1 is an incoming (ringing) call
        if (state == 1) {
            MissedCallVerifier verification = this.verifier;
            // Both null and an empty string count as no number.
            if (phoneNumber == null || phoneNumber.length() == 0) {
                if (verification.handler != null) {
                    // The timeout runnable is removed and the handler dropped before failure is
                    // reported, so nothing is left scheduled on it.
                    verification.handler.removeCallbacks(verification.timeoutRunnable);
                    verification.handler = null;
                }
                trueProfileEx = new TrueException(4, "Required permissions missing");
                ((VerificationCallback) verification.callback).onRequestFailure(4, trueProfileEx);
                return;
            }
            // The number must be stored before completeVerification runs; this path passes false.
            verification.phoneNumber = phoneNumber;
            verification.completeVerification(false);
        }
    }
}
