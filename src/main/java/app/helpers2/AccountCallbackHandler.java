/*
 * Bridges a Google Play services task to the login screen: whether the task succeeds or fails, it
 * asks the activity to request a login OTP for the phone number and country code captured at
 * construction. Neither the task's result nor its exception is read.
 */
package app.helpers2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

/**
 * Requests the login OTP once the preceding task finishes, whether it succeeded or failed.
 */
public final class AccountCallbackHandler implements OnSuccessListener, OnFailureListener {
    public final LoginSignUpActivity activity;
    public final String phone;
    public final String countryCode;

    public AccountCallbackHandler(LoginSignUpActivity activity, String phone, String countryCode) {
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    @Override
    public void onSuccess(Object obj) {
        String phone = this.phone;
        String code = this.countryCode;
        activity.requestLoginOtp(phone, code);
    }

    /**
     * The exception is neither inspected nor reported, so a failure takes the same path as a
     * success.
     */
    @Override
    public void onFailure(Exception exc) {
        String phone = this.phone;
        String code = this.countryCode;
        activity.requestLoginOtp(phone, code);
    }
}
