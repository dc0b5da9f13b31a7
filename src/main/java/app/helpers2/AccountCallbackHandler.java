package app.helpers2;

import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

/**
 * Requests the login OTP once the preceding task finishes, whether it succeeded or failed.
 */
public final class AccountCallbackHandler implements M2.f, M2.e_2 {
    public final LoginSignUpActivity activity;
    public final String phone;
    public final String countryCode;

    /**
     * Phone and country code are fixed at construction and reused by both outcomes.
     */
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

    @Override
    public void v(Exception exc) {
        String phone = this.phone;
        String code = this.countryCode;
        activity.requestLoginOtp(phone, code);
    }
}
