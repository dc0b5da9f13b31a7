/*
 * Receives Truecaller SDK verification results and ignores failures. For request codes 5 and 6
 * with a non-null bundle, the "accessToken" entry is read from the bundle's map and cast to
 * String.
 */
package app.helpers2;

import com.truecaller.android.sdk.common.TrueException;
import com.truecaller.android.sdk.common.VerificationCallback;

/**
 * Truecaller verification callback; reads the access token for request codes 5 and 6 without using it.
 */
public final class TrueCallerVerificationCallback implements VerificationCallback {

    @Override
    public final void onRequestFailure(int requestCode, TrueException trueException) {
    }

    @Override
    public final void onRequestSuccess(int requestCode, ug.a dataBundle) {
        if (requestCode == 5 && dataBundle != null) {
            Object token = dataBundle.a.get("accessToken");
            try {
                // A value that is not a String raises ClassCastException, which is caught with no
                // further effect; a null value casts without error.
                String accessToken = (String) token;
            } catch (ClassCastException classCastException) {
            }
        }
        if (requestCode == 6 && dataBundle != null) {
            Object token = dataBundle.a.get("accessToken");
            try {
                String accessToken = (String) token;
            } catch (ClassCastException classCastException) {
            }
        }
    }
}
