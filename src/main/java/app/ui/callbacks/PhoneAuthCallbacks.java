/*
 * Handles Firebase phone-number verification events for three screens, and mode selects which one
 * the held activity is cast to: 0 for the AstroProfile phone update, 1 for the DeleteDeactivateOTP
 * screen, and any other value for LoginSignUpActivity. Firebase calls onCodeSent with a
 * verification id that each screen stores in a field. It calls onVerificationCompleted when a
 * credential is obtained without the user typing a code, onVerificationFailed on errors, and
 * onCodeAutoRetrievalTimeOut when automatic retrieval gives up. The mode must match the activity's
 * real class, because every branch casts it and a mismatch throws ClassCastException.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.HashMap;

import crashreport.CrashReporter;

public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final int mode;
    public final AppCompatActivity activity;

    public PhoneAuthCallbacks(AppCompatActivity appCompatActivity, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String str) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (mode) {
            case 0:
                if (AdviceUtils.analyticsEnabled) {
                    SharedHelpers.logEvent(((AstroProfile) appCompatActivity).firebaseAnalytics, "Ph_Update_AutoRetrievalTimeOut");
                    break;
                }
                break;
            case 1:
                int zeroValue = DeleteDeactivateOTP.ZERO_VALUE;
                ((DeleteDeactivateOTP) appCompatActivity).hideProgress();
                break;
            default:
                if (AdviceUtils.analyticsEnabled) {
                    // The map and its push happen only when analytics is enabled. A currentAction
                    // equal to "Sign up" in any letter case selects the sign-up key and event;
                    // anything else counts as login.
                    HashMap map = new HashMap();
                    LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) appCompatActivity;
                    if (loginSignUpActivity.currentAction.equalsIgnoreCase("Sign up")) {
                        map.put("Signup Mode", "Firebase");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseSignup_Timeout");
                    } else {
                        map.put("Login Mode", "Firebase");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseLogin_Timeout");
                    }
                    // The push is wrapped so that an exception from it is recorded and the
                    // callback still returns normally; the break inside try leaves the switch
                    // either way.
                    try {
                        map.put("Reason", "timeOut");
                        loginSignUpActivity.cleverTapAPI.pushEvent("Login Fail", map);
                        break;
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onCodeSent(String str,
      PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        // str is the verification id from Firebase. Each mode saves it on its activity: in
        // astroName for mode 0 and in verificationId for the other two.
        AppCompatActivity appCompatActivity = this.activity;
        switch (mode) {
            case 0:
                boolean loggingEnabled = AdviceUtils.analyticsEnabled;
                AstroProfile astroProfile = (AstroProfile) appCompatActivity;
                if (loggingEnabled) {
                    SharedHelpers.logEvent(astroProfile.firebaseAnalytics, "Phone_No_Update_Otp_Send");
                }
                // The id overwrites astroName on every call, including resends.
                astroProfile.astroName = str;
                break;
            case 1:
                DeleteDeactivateOTP deleteDeactivateOTP = (DeleteDeactivateOTP) appCompatActivity;
                // This branch tells the user the code was sent and logs its event without checking
                // analyticsEnabled, unlike the other two modes.
                Toast.makeText(deleteDeactivateOTP, "OTP has been sent to your given number", Toast.LENGTH_SHORT).show();
                int zeroValue = DeleteDeactivateOTP.ZERO_VALUE;
                deleteDeactivateOTP.hideProgress();
                deleteDeactivateOTP.verificationId = str;
                SharedHelpers.logEvent(deleteDeactivateOTP.analytics, "delete_deactivate_otp_send");
                break;
            default:
                boolean loginLoggingEnabled = AdviceUtils.analyticsEnabled;
                LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) appCompatActivity;
                if (loginLoggingEnabled) {
                    if (loginSignUpActivity.currentAction.equalsIgnoreCase("Sign up")) {
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "New_Signup_OTP_Send");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseSignup_Otpsent");
                    } else {
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "Login_OTP_OTP_Send");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseLogin_Otpsent");
                    }
                }
                // Each call replaces verificationId, so only the id from the latest code sent is
                // kept.
                loginSignUpActivity.verificationId = str;
                break;
        }
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (mode) {
            case 0:
                boolean loggingEnabled = AdviceUtils.analyticsEnabled;
                AstroProfile astroProfile = (AstroProfile) appCompatActivity;
                if (loggingEnabled) {
                    SharedHelpers.logEvent(astroProfile.firebaseAnalytics, "Phone_No_Updated_AutoVerify");
                }
                int noValue = AstroProfile.NO_VALUE;
                // No code was typed, so the credential goes straight to verifyPhoneCredential.
                astroProfile.verifyPhoneCredential(phoneAuthCredential);
                break;
            case 1:
                DeleteDeactivateOTP deleteDeactivateOTP = (DeleteDeactivateOTP) appCompatActivity;
                // Instead of signing in, the delete screen marks itself auto-verified, locks the
                // OTP field and keeps the credential in pendingCredential.
                deleteDeactivateOTP.autoVerified = true;
                // Disabling the field and making it unclickable stops the user from typing over
                // the masked value set below.
                deleteDeactivateOTP.binding.otpInput.setClickable(false);
                deleteDeactivateOTP.binding.otpInput.setEnabled(false);
                deleteDeactivateOTP.hideProgress();
                // The six asterisks only fill the field for display; the credential itself is what
                // pendingCredential holds.
                deleteDeactivateOTP.binding.otpInput.setText("******");
                deleteDeactivateOTP.pendingCredential = phoneAuthCredential;
                SharedHelpers.logEvent(deleteDeactivateOTP.analytics, "delete_deactivate_otp_auto_verified");
                break;
            default:
                LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) appCompatActivity;
                // isAutoVerified is set before signing in and is set back to false in
                // onVerificationFailed.
                loginSignUpActivity.isAutoVerified = true;
                if (AdviceUtils.analyticsEnabled) {
                    if (loginSignUpActivity.currentAction.equalsIgnoreCase("Sign up")) {
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "SignUp_OTP_Send_AutoVerify");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_Signup_Firebase_AutoVerify");
                    } else {
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "LogIn_OTP_Send_AutoVerify");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_Login_Firebase_AutoVerify");
                    }
                }
                loginSignUpActivity.signInWithCredential(phoneAuthCredential);
                break;
        }
    }

    @Override
    public final void onVerificationFailed(FirebaseException firebaseException) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (mode) {
            case 0:
                boolean loggingEnabled = AdviceUtils.analyticsEnabled;
                AstroProfile astroProfile = (AstroProfile) appCompatActivity;
                if (loggingEnabled) {
                    SharedHelpers.logEvent(astroProfile.firebaseAnalytics, "OTP_Validation_Failed");
                }
                // Only invalid credentials and too many requests change the UI here; any other
                // failure on this screen is only logged.
                if (firebaseException instanceof FirebaseAuthInvalidCredentialsException) {
                    Fragment fragment = astroProfile.chatPaymentDialog;
                    // The error is written into the verify sheet only when the sheet is visible
                    // and the string is non-empty, and the sheet's static countdown timer is
                    // cancelled there. The toast below is shown whether or not the sheet is open.
                    if (fragment != null && fragment.isVisible()) {
                        PhoneVerifySheet phoneVerifySheet = astroProfile.chatPaymentDialog;
                        String string = astroProfile.getApplicationContext().getResources().getString(2132018411);
                        phoneVerifySheet.getClass();
                        if (string != null && !string.isEmpty()) {
                            phoneVerifySheet.binding.errorText.setText(string);
                            phoneVerifySheet.binding.errorText.setVisibility(View.VISIBLE);
                            CountDownTimer countDownTimer = PhoneVerifySheet.timer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }
                    }
                    // Both toasts in this mode read their text from resources through the
                    // application context rather than the activity.
                    Toast.makeText(astroProfile, astroProfile.getApplicationContext().getResources().getString(2132018411), Toast.LENGTH_LONG).show();
                    break;
                } else if (firebaseException instanceof FirebaseTooManyRequestsException) {
                    Toast.makeText(astroProfile, astroProfile.getApplicationContext().getResources().getString(2132019439), Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            case 1:
                int zeroValue = DeleteDeactivateOTP.ZERO_VALUE;
                DeleteDeactivateOTP deleteDeactivateOTP = (DeleteDeactivateOTP) appCompatActivity;
                deleteDeactivateOTP.hideProgress();
                // Apart from hiding progress, only a too-many-requests failure is acted on here,
                // and only by logging when analytics is on.
                if ((firebaseException instanceof FirebaseTooManyRequestsException) && AdviceUtils.analyticsEnabled) {
                    SharedHelpers.logEvent(deleteDeactivateOTP.analytics, "delete_deactivate_otp_limit_cross");
                    break;
                }
                break;
            default:
                LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) appCompatActivity;
                // This flag is reset on every failure, whatever the exception type.
                loginSignUpActivity.isAutoVerified = false;
                if (AdviceUtils.analyticsEnabled) {
                    if (loginSignUpActivity.currentAction.equalsIgnoreCase("Sign up")) {
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "SignUp_OTP_Vali_Failed");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_SignUp_Fireabse_Vali_Failed");
                    } else {
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "Login_OTP_Veri_Fail");
                        SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_Login_Fireabse_Vali_Failed");
                    }
                }
                if (firebaseException instanceof FirebaseAuthInvalidCredentialsException) {
                    if (AdviceUtils.analyticsEnabled) {
                        if (loginSignUpActivity.currentAction.equalsIgnoreCase("Sign up")) {
                            SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseLogin_Invalidmbno");
                        } else {
                            SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseLogin_Invalidmbno");
                        }
                    }
                    // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss
                    // can throw once the activity's state has been saved.
                    Fragment loginSignUpFragment = loginSignUpActivity.bottomSheetFragment;
                    if (loginSignUpFragment != null && loginSignUpFragment.isVisible()) {
                        loginSignUpActivity.bottomSheetFragment.dismissAllowingStateLoss();
                    }
                    // The message wraps enteredPhone in a font tag with a red colour, and passes
                    // true to showInputError as the too-many-requests branch also does.
                    loginSignUpActivity.showInputError(loginSignUpActivity.getResources().getString(2132017256) + "<font color=#f44234> " + loginSignUpActivity.enteredPhone + "</font>", true);
                    Toast.makeText(loginSignUpActivity, loginSignUpActivity.getResources().getString(2132018411), Toast.LENGTH_SHORT).show();
                    HashMap map = new HashMap();
                    try {
                        map.put("Login Mode", "Firebase");
                        map.put("Reason", "invalidMobileNumber");
                        loginSignUpActivity.cleverTapAPI.pushEvent("Login Fail", map);
                        break;
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        break;
                    }
                } else if (firebaseException instanceof FirebaseTooManyRequestsException) {
                    if (AdviceUtils.analyticsEnabled) {
                        if (loginSignUpActivity.currentAction.equalsIgnoreCase("Sign up")) {
                            SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseLogin_Toomanyreq");
                        } else {
                            SharedHelpers.logEvent(loginSignUpActivity.firebaseAnalytics, "L_S_FireabseLogin_Toomanyreq");
                        }
                    }
                    Fragment loginSignUpFragment2 = loginSignUpActivity.bottomSheetFragment;
                    if (loginSignUpFragment2 != null && loginSignUpFragment2.isVisible()) {
                        loginSignUpActivity.bottomSheetFragment.dismissAllowingStateLoss();
                    }
                    // Unlike the invalid-credentials case, this error text is a fixed resource
                    // string without the entered number.
                    loginSignUpActivity.showInputError(loginSignUpActivity.getResources().getString(2132018943), true);
                    // On too many requests, the current FirebaseAuth user is also signed out,
                    // which the invalid-credentials branch does not do.
                    FirebaseAuth.getInstance().signOut();
                    Toast.makeText(loginSignUpActivity, loginSignUpActivity.getResources().getString(2132019440), Toast.LENGTH_SHORT).show();
                    // Both failure branches report a Login Fail event with a reason. The push is
                    // wrapped so that its exception is recorded instead of escaping the callback.
                    HashMap map2 = new HashMap();
                    try {
                        map2.put("Login Mode", "Firebase");
                        map2.put("Reason", "tooManyOtpRequest");
                        loginSignUpActivity.cleverTapAPI.pushEvent("Login Fail", map2);
                        break;
                    } catch (Exception e2) {
                        CrashReporter.getInstance().recordException(e2);
                        break;
                    }
                }
                // Failures of any other type end here, after only the analytics events and the
                // isAutoVerified reset.
                break;
        }
    }
}
