/*
 * Handles the buttons of the account activation dialog, which LoginSignUpActivity holds
 * statically. Case 0 abandons the pending sign-in by clearing the Truecaller token or signing out
 * of Firebase, then closes the dialog. Any other case closes the dialog and continues. With a
 * Truecaller login and a stored token it sends an activation request to accountActivationApi;
 * otherwise it hands off to LoginSignUpRunnable case 10 or 11 on the UI thread to start phone
 * verification.
 */
package app.helpers2;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerRequest;
import com.telvavia.phone.advice.utils.AdviceUtils;

/**
 * Click listener for the activation dialog; case 0 cancels, any other case continues.
 */
public final class LoginSignUpClickListener implements View.OnClickListener {
    public final int caseId;
    public final LoginSignUpActivity activity;

    public LoginSignUpClickListener(LoginSignUpActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginSignUpActivity activity = this.activity;
        switch (this.caseId) {
            case 0:
                // The shared isTrueCallerLogin flag decides which session is dropped, and it is
                // reset here so that later flows do not see a Truecaller login.
                if (AdviceUtils.isTrueCallerLogin) {
                    AdviceUtils.isTrueCallerLogin = false;
                    activity.trueCallerAccessToken = null;
                } else {
                    FirebaseAuth.getInstance().signOut();
                }
                LoginSignUpActivity.activationDialog.dismiss();
                return;
            default:
                LoginSignUpActivity.activationDialog.dismiss();
                if (AdviceUtils.isTrueCallerLogin) {
                    activity.trueCallerBody = new TrueCallerBody();
                    activity.trueCallerRequest = new TrueCallerRequest();
                    activity.trueCallerBody.setTrueCallerAccessToken(activity.trueCallerAccessToken);
                    // A new body is built on each click, and this check reads back the stored
                    // access token. When that token is null, nothing is sent and case 10 starts
                    // phone verification instead.
                    if (activity.trueCallerBody.getTrueCallerAccessToken() != null) {
                        // On this path the Firebase OTP token is left null. The body carries the
                        // Truecaller token, an empty TrueCallerRequest, the entered phone number
                        // and its phone code.
                        activity.trueCallerBody.setFireBaseTokenOtp(null);
                        activity.trueCallerBody.setTrueCallerVerify(activity.trueCallerRequest);
                        activity.trueCallerBody.setPhoneNumber(activity.enteredPhone);
                        activity.trueCallerBody.setPhoneCode(activity.phoneCode);
                        activity.accountActivationApi.getaccountactivationresponse(activity.trueCallerBody);
                        try {
                            Bundle bundle = new Bundle();
                            activity.firebaseAnalytics.a(bundle, "L_S_Activate_Phonenoavailable");
                            return;
                        } catch (Exception e) {
                            crashlogging.CrashReporter.getInstance().recordException(e);
                            return;
                        }
                    } else {
                        activity.runOnUiThread(new LoginSignUpRunnable(activity, 10));
                        return;
                    }
                } else {
                    activity.runOnUiThread(new LoginSignUpRunnable(activity, 11));
                    return;
                }
        }
    }
}
