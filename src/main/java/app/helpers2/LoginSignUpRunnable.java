/*
 * Bundles the login screen's deferred steps into one Runnable, with the step chosen by the case id
 * fixed at construction. Instances are posted to the UI thread, to a Handler or to the activity's
 * main handler. All state lives on the shared activity: the cases read and write its phone fields,
 * country list, pager position and binding views. Some cases chain: case 3 schedules case 12, case
 * 4 posts case 9, and the verification cases copy the edit text into enteredPhone before calling
 * startPhoneVerification. Case 2 navigates after a successful login or sign-up.
 */
package app.helpers2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.userOnboarding.UserOnboardingActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.dispatch4.TaskRunnable;
import app.preferences.AppPreferences;

/**
 * Runnable for the login screen; the case id selects which UI or navigation step runs.
 */
public final class LoginSignUpRunnable implements Runnable {
    public final int caseId;
    public final LoginSignUpActivity activity;

    public LoginSignUpRunnable(LoginSignUpActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginSignUpActivity activity = this.activity;
        switch (this.caseId) {
            case 0:
                // Case 0 hides the sliding panel and plays slideInAnimation on it. Case 1 shows
                // the panel with slideOutAnimation and also hides the progress bar.
                activity.binding.slidingLayout.setVisibility(View.GONE);
                activity.binding.slidingLayout.startAnimation(activity.slideInAnimation);
                return;
            case 1:
                activity.binding.slidingLayout.setVisibility(View.VISIBLE);
                activity.binding.slidingLayout.startAnimation(activity.slideOutAnimation);
                activity.binding.progressBar.setVisibility(View.GONE);
                return;
            case 2:
                // Inputs are disabled and the FCM-token preference is set to true before any
                // navigation starts.
                activity.setInputsEnabled(false);
                AppPreferences.setFcmTokenIsTrue(activity, true);
                // A case-insensitive match on "Sign up" sends the user to onboarding; any other
                // action is treated as a login.
                if (activity.currentAction.equalsIgnoreCase("Sign up")) {
                    try {
                        Bundle bundle = new Bundle();
                        activity.firebaseAnalytics.a(bundle, "l_S_To_UserDetailScreen");
                    } catch (NullPointerException e) {
                        crashlogging.CrashReporter.getInstance().recordException(e);
                    }
                    // The number is stored with a leading plus. For example, phoneCode "44" and
                    // enteredPhone "7000000000" give "+447000000000".
                    AppPreferences.setMobileNumber(activity, "+" + activity.phoneCode + activity.enteredPhone);
                    if (!activity.isLiveStream) {
                        AdviceUtils.isFromLogin = true;
                        Intent intent = new Intent(activity, UserOnboardingActivity.class);
                        intent.putExtra("selectcountryPhoneCode", activity.phoneCode);
                        intent.putExtra("isFromVedic", activity.isFromVedic);
                        intent.putExtra("UserSelectedMobileNumber", activity.enteredPhone);
                        // CLEAR_TASK together with NEW_TASK starts onboarding as the root of a
                        // fresh task. finishAffinity then closes the activities of this task below
                        // this one.
                        Intent flagged = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(flagged);
                        activity.finishAffinity();
                    } else {
                        AdviceUtils.isFromLogin = true;
                        // The live stream path starts onboarding without task flags. It forwards
                        // the live stream flag, the liveStreamData extra from this screen's intent
                        // and liveStreamId.
                        activity.startActivity(new Intent(activity, UserOnboardingActivity.class).putExtra("selectcountryPhoneCode", activity.phoneCode).putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, true).putExtra("isFromVedic", activity.isFromVedic).putExtra("liveStreamData", activity.getIntent().getSerializableExtra("liveStreamData")).putExtra("liveStreamId", activity.liveStreamId).putExtra("UserSelectedMobileNumber", activity.enteredPhone));
                        activity.finishAffinity();
                    }
                } else if (!activity.isFromVedic) {
                    if (!activity.isLiveStream) {
                        com.instabug.bug.SharedHelpers.logEvent(activity.firebaseAnalytics, "L_S_LoginSuccess_MainScreen");
                        AdviceUtils.isFromLogin = true;
                        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        activity.finishAffinity();
                    } else {
                        Intent liveIntent = new Intent(activity, LiveStreamingActivity.class);
                        liveIntent.putExtra("liveStreamId", activity.liveStreamId);
                        liveIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(liveIntent);
                        activity.finish();
                    }
                }
                // finish runs on every path of case 2, including after finishAffinity or the
                // finish above.
                activity.finish();
                return;
            case 3:
                activity.binding.flagImage.setImageResource(activity.selectedCountry.flagResource);
                // A leading space separates the code from the flag; for example, dialCode "44"
                // shows " +44".
                activity.binding.countryCodeText.setText(" +" + activity.selectedCountry.dialCode);
                activity.binding.phoneEditText.requestFocus();
                // Focus is requested at once, but the keyboard is shown by case 12 only after 800
                // ms. The Handler created here binds to the calling thread's looper.
                new Handler().postDelayed(new LoginSignUpRunnable(activity, 12), 800);
                return;
            case 4:
                // Loads the country list from assets, then selects the default country
                BufferedReader bufferedReader = null;
                try {
                    // Each line of the listofcountry.dat asset becomes one countryBean, built with
                    // the activity context and the line's zero-based position as its index.
                    bufferedReader = new BufferedReader(new InputStreamReader(activity.activityContext.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                    int index = 0;
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        countryBean bean = new countryBean(activity.activityContext, line, index);
                        activity.countryList.add(bean);
                        index++;
                    }
                } catch (IOException e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            crashlogging.CrashReporter.getInstance().recordException(e);
                        }
                    }
                }
                // Posting case 9 to mainHandler runs the default country selection after the list
                // is filled, on that handler's thread.
                activity.mainHandler.post(new LoginSignUpRunnable(activity, 9));
                return;
            case 5:
                activity.hideKewboard();
                // Cases 5, 6 and 7 trim the typed number before verification. They differ only in
                // that case 6 first closes a visible bottom sheet and case 7 passes a second event
                // name to the analytics call.
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString().trim();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_signupfirebase_otp_initiate");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 6:
                activity.hideKewboard();
                Fragment bottomSheetFragment = activity.bottomSheetFragment;
                // dismissAllowingStateLoss lets the sheet close even if the activity's state has
                // already been saved.
                if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
                    activity.bottomSheetFragment.dismissAllowingStateLoss();
                }
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString().trim();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_signupfirebase_otp_initiate");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 7:
                activity.hideKewboard();
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString().trim();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_signupfirebase_otp_initiate");
                    Bundle eventBundle = new Bundle();
                    activity.firebaseAnalytics.a(eventBundle, "New_SignUp_PhoneNumber_Available");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 8:
                if (activity.binding.phoneEditText.getText() != null) {
                    AppCompatEditText phoneEdit = activity.binding.phoneEditText;
                    // Moves the cursor to the end of the current text before the keyboard opens;
                    // nothing happens if getText returns null.
                    phoneEdit.setSelection(phoneEdit.getText().length());
                    activity.showSoftKeyboard(activity.binding.phoneEditText);
                    return;
                }
                return;
            case 9:
                // When no country has been chosen yet, the stored country short name is used as
                // the code to match.
                if (TextUtils.isEmpty(activity.dialCode)) {
                    activity.dialCode = AppPreferences.getCountryShortName(activity);
                }
                if (activity.activityContext != null && activity.countryList != null) {
                    for (countryBean bean : (ArrayList<countryBean>) activity.countryList) {
                        // dialCode is compared with each bean's isoCode, ignoring case. On a
                        // match, TaskRunnable 28 runs on the UI thread with that bean, the phone
                        // fields take the bean's values, and dialCode becomes the bean's dial
                        // code. Later beans are then compared with that new value, and the loop
                        // does not stop at the first match.
                        if (bean.isoCode.equalsIgnoreCase(activity.dialCode)) {
                            activity.runOnUiThread(new TaskRunnable(28, activity, bean));
                            activity.phoneCode = bean.dialCode;
                            activity.countryIso = bean.isoCode;
                            activity.dialCode = bean.dialCode;
                        }
                    }
                    return;
                }
                return;
            case 10:
                activity.hideKewboard();
                // Cases 10, 11, 14 and 15 read the number without trimming. Cases 10 and 11 pass
                // the activation event name, 14 and 15 pass the login one, and case 15 also passes
                // a valid-number event.
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_activatefirebase_otp_initiate");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 11:
                activity.hideKewboard();
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_activatefirebase_otp_initiate");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 12:
                activity.showSoftKeyboard(activity.binding.phoneEditText);
                return;
            case 13:
                // Advances the banner pager, wrapping around after the last page
                if (activity.currentPage == activity.pageCount.intValue()) {
                    activity.currentPage = 0;
                }
                // With pageCount 3, a currentPage of 3 first becomes 0. Page 0 is then shown with
                // smooth scrolling and currentPage becomes 1, so the next run shows page 1.
                if (activity.currentPage < activity.pageCount.intValue()) {
                    int page = activity.currentPage;
                    activity.currentPage = page + 1;
                    // The page shown is the value before the increment, which leaves currentPage
                    // one past the displayed page.
                    activity.binding.bannerViewPager.setCurrentItem(page, true);
                    return;
                }
                return;
            case 14:
                activity.hideKewboard();
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_loginfirebase_otp_initiate");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            case 15:
                activity.hideKewboard();
                activity.enteredPhone = activity.binding.phoneEditText.getText().toString();
                activity.startPhoneVerification(activity.phoneCode, activity.enteredPhone);
                try {
                    Bundle bundle = new Bundle();
                    activity.firebaseAnalytics.a(bundle, "L_S_loginfirebase_otp_initiate");
                    Bundle eventBundle = new Bundle();
                    activity.firebaseAnalytics.a(eventBundle, "Login_OTP_Login_valid_number");
                    return;
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                    return;
                }
            default:
                // Any case id not handled above, whether 16 or more or negative, only sets
                // continueEnabled.
                activity.continueEnabled = true;
                return;
        }
    }
}
