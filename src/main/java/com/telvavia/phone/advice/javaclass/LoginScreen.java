/*
 * Runs the email-and-password login screen. onCreate inflates the binding, reads the launch extras
 * for live stream and Vedic flows, wires the banner pager, the view-model observers and a
 * connectivity receiver, then calls init to style the views and attach listeners. Tapping login
 * validates both fields, picks a device token and starts a LoginApi call. handleLoginResponse
 * takes the parsed result, stores the session in AppPreferences, reports analytics events, and
 * routes to the home, Vedic, live-stream or profile-completion screen. onDestroy cancels the
 * pending call and unregisters the receiver that onCreate registered.
 */
package com.telvavia.phone.advice.javaclass;

import app.listeners.ClickDispatcher;

import app.binding.LoginScreenBinding;

import app.update.DispatchReceiver;

import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

import app.strings.AppUtils;

import app.listeners4.LoginActionListener;
import app.listeners4.CallbackMarkerQ;
import app.listeners4.LoginStateListener;
import listeners.LoginListener;

import app.ui.callbacks.LoginScreenRunnable;
import app.ui.callbacks.DialogDismissListener;
import app.ui.callbacks.AddressInputFilter;
import app.ui.callbacks.LoginScreenObserver;
import app.ui.callbacks.LoginPageChangeListener;
import app.ui.callbacks.LoginInputWatcher;
import app.ui.callbacks.LoginScreenHiltBase;

import app.binding.SimpleItemBinding;

import app.listeners2.ClickHandler;

import app.wallet.CheckedChangeListener2;

import app.dispatch3.TaskRunnable;

import app.preferences.AppPreferences;

import reporting.CrashReporter;

import com.telvavia.phone.advice.R;

import com.telvavia.phone.advice.utils.AdviceUtils;

import com.telvavia.phone.advice.utils.UiHelper;

import com.telvavia.phone.advice.dialoginterface.LoginConfirmDialog;
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog2;
import com.telvavia.phone.advice.dialoginterface.InfoDialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.telvavia.phone.advice.apicall.cleverTapLogin.CleverTapLoginApiCall;
import com.telvavia.phone.advice.apicall.loginuser.apicalllogin.LoginApi;
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.loginsignup.viewmodel.LoginSignUpViewModel;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import android.widget.EditText;
import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Activity that hosts the login form. It is the click listener for the four buttons wired in init,
 * passes itself to LoginApi as both constructor arguments, and is the listener of the 108 error
 * dialog.
 */
public class LoginScreen extends LoginScreenHiltBase implements View.OnClickListener, LoginActionListener, CallbackMarkerQ, LoginStateListener, LoginListener {
    // Views bound by the view binding.
    @BindView(R.id.edittxt_email)
    EditText edittxt_email;
    @BindView(R.id.edittxt_password)
    EditText edittxt_password;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputEmail;
    @BindView(R.id.textInputPassword)
    TextInputLayout textInputPassword;
    @BindView(R.id.relativProgressDialog)
    RelativeLayout relativProgressDialog;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.crdvMain)
    RelativeLayout crdvMain;
    @BindView(R.id.relMainLogin)
    RelativeLayout relMainLogin;
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.fogetpassword)
    RelativeLayout fogetpassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.lineCreateAccount)
    RelativeLayout lineCreateAccount;
    @BindView(R.id.tvHeadingLogin)
    TextView tvHeadingLogin;
    @BindView(R.id.tvLoginSubHeading)
    TextView tvLoginSubHeading;
    @BindView(R.id.btvLogin)
    RelativeLayout btvLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Inflated first in onCreate. Every view access in the methods below goes through this
     * binding, so none of them can run before setContentView.
     */
    public LoginScreenBinding binding;

    /**
     * Stays null until init loads it from assets. The validation messages in onClick wrap it in a
     * TypefaceSpan, so init has to run before the login button is handled.
     */
    @Nullable
    public Typeface semiBoldTypeface;

    /**
     * Kept so that a repeated 108 response dismisses the visible dialog before it builds a new
     * one.
     */
    public LoginConfirmDialog errorDialog;

    /**
     * Replaced on each login attempt. onDestroy cancels only the call held by the most recent
     * instance.
     */
    public LoginApi loginApi;

    public final ArrayList imageList = new ArrayList<>();

    /**
     * Passed as the remember-me argument of LoginApiCall. Starts true.
     */
    public boolean rememberMeEnabled = true;
    public CleverTapLoginApiCall cleverTapLoginApi;
    public LoginSignUpViewModel viewModel;
    public String androidId;
    /**
     * Set to Normal in onClick just before the API call, and read back on success for the
     * analytics bundle and user property.
     */
    public String loginMethod;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Passed as the second argument of DialogDismissListener for the close icon of the
     * expired-password dialog.
     */
    public static final int NO_VALUE = 0;
    public int retryAttempts;
    /**
     * Read from the launch intent in onCreate. These flags choose the destination after a
     * successful login and are forwarded to the sign-up and profile-completion screens.
     */
    public boolean isLiveStream;
    public boolean isLiveStreamSignup;
    /**
     * -1 when the launching intent has no liveStreamId extra. It stays 0 if reading the extras
     * throws before this one is reached.
     */
    public int liveStreamId;
    public boolean isFromVedic;
    /**
     * Created lazily by showLoadingDialog and then reused. onDestroy dismisses it if it is still
     * showing.
     */
    public InfoDialog2 loadingDialog;
    /**
     * Loaded in init from stored preferences. On success the analytics item_id is the email, " &
     * ", and then campaignSource if set, otherwise this URL, otherwise Generic; for example,
     * source ads gives "<email> & ads".
     */
    public String utmUrl;
    public String campaignSource;

    public Integer statusCode;

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 9);
    /**
     * Placed on the password field in onCreate, ahead of the 20-character length filter.
     */
    public final AddressInputFilter blockSpaceFilter = new AddressInputFilter(0);
    public Timer autoSlideTimer;
    // How many banners the image pager shows; the auto-slide wraps around after the last.
    public int bannerCount;
    public boolean isFirstLaunch = true;

    /**
     * Callback for a finished login call. loginApiMain is the parsed response; mess is read only
     * when loginApiMain itself is null. It handles success, a false success flag, null data, and a
     * null response, each with its own analytics reason.
     */
    public final void handleLoginResponse(LoginAPiMain loginApiMain, String mess) {
        try {
            // Posted to the UI thread instead of run inline. An exception from posting is only
            // printed, and the response is still processed.
            runOnUiThread(new LoginScreenRunnable(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Failure comes in three shapes: a null response, which uses mess; null data, which uses
        // the response message; and data whose success flag is false, which uses the error code.
        if (loginApiMain != null) {
            if (loginApiMain.getData() != null) {
                if (loginApiMain.getData().getSuccess()) {
                    // The success path expects a user context with a login id. toString() turns
                    // that id into the string stored in the static field, in preferences and in
                    // the analytics profiles.
                    String userLoginId = loginApiMain.
                            getData().getUserContext().getUserLoginId().toString();


                    // The id goes into the shared static field and into AppPreferences, together
                    // with the bearer token of this session.
                    AdviceUtils.userLoginId = userLoginId;
                    AppPreferences.setRealToken(this, loginApiMain.getData().getBearerToken());

                    AppPreferences.setUserLoginId(this, loginApiMain.
                            getData().getUserContext().getUserLoginId().toString());

                    AppPreferences.setOnlyOneTimePromotion(this, true);

                    Clarity.setCustomUserId(userLoginId);

                    Bundle bundle = new Bundle();
                    bundle.putString("method", loginMethod);
                    Bundle bundle1 = new Bundle();
                    firebaseAnalytics.a(bundle1, "LogIn_Success");

                    // Login Mode is always EmailId on this screen, for the success event and for
                    // every failure event.
                    HashMap<String, Object> map = new HashMap<>();

                    map.put("Login Mode", "EmailId");
                    // Parses the string id back into an Integer for the event map. A non-numeric
                    // id throws NumberFormatException here, which leaves handleLoginResponse
                    // before any navigation happens.
                    map.put("User LoginId", Integer.parseInt("" + userLoginId));
                    cleverTapAPI.pushEvent("Login Success",map);

                    // cleverTapCount gets the raw id object, while the event map above holds the
                    // parsed Integer.
                    cleverTapLoginApi.cleverTapCount("Login Success", loginApiMain.getData().getUserContext().getUserLoginId(), true);
                    AppPreferences.setCleverProfileSaved(this);

                    HashMap<String, Object> userTypeProfile = new HashMap<>();
                    userTypeProfile.put("User Type", "registered");
                    userTypeProfile.put("Platform Type", "Android");
                    userTypeProfile.put("Identity", userLoginId);
                    cleverTapAPI.onUserLogin(userTypeProfile);

                    // Clears inline error text left over from an earlier failed attempt.
                    binding.loginErrorText.setText("");
                    // Picks the suffix of item_id: campaignSource wins over utmUrl, and Generic is
                    // used only when both are null.
                    if (campaignSource != null) {
                        bundle.putString("item_id", loginApiMain.getData().getUserContext().getEmailAddress() + " & " + campaignSource);
                    } else if (utmUrl != null) {
                        bundle.putString("item_id", loginApiMain.getData().getUserContext().getEmailAddress() + " & " + utmUrl);
                    } else {
                        bundle.putString("item_id", loginApiMain.getData().getUserContext().getEmailAddress() + " & " + "Generic");
                    }
                    firebaseAnalytics.a(bundle, "login");
                    firebaseAnalytics.c("LOG_IN_METHOD", loginMethod);

                    if (loginApiMain.getData().getUserContext() != null) {
                        String loginId = loginApiMain.
                                getData().getUserContext().getUserLoginId().toString();
                        // Copies profile details into preferences. Country, email and first name
                        // are written only when present, so a missing field leaves the stored
                        // value untouched.
                        AppPreferences.setOtpRegistered(this, loginApiMain.getData().getUserContext().getIsOtpRegistered());

                        CrashReporter.getInstance().setUserId("" + loginId);
                        firebaseAnalytics.b(loginId);

                        if (loginApiMain.getData().getUserContext().getCountryId() != null &&
                                !loginApiMain.getData().getUserContext().getCountryId().isEmpty()) {
                            AppPreferences.setCountryShortName(this, loginApiMain.getData().getUserContext().getCountryId());
                        }

                        if (loginApiMain.getData().getUserContext() != null
                                && loginApiMain.getData().getUserContext().getEmailAddress() != null) {
                            AppPreferences.setUserEmailId(this, loginApiMain.getData().getUserContext().getEmailAddress());
                        }

                        if (loginApiMain.getData().getUserContext().getFirstName() != null) {
                            AppPreferences.setLoggedInUserName(this, loginApiMain.getData().getUserContext().getFirstName());
                        }
                    }
                    // On success the toast appears only when the server sent a message.
                    if (loginApiMain.getMessage() != null) {
                        Toast.makeText(this, loginApiMain.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                    AppPreferences.setFcmTokenIsTrue(this, true);

                    // The profile counts as complete when the name is set and at least one of date
                    // of birth, gender or intent is set. For example, name and gender true with
                    // the rest false goes to a home route; name false always goes to profile
                    // completion.
                    if ((loginApiMain.getData().getUserCompleteness().getDateOfBirth()
                            || loginApiMain.getData().getUserCompleteness().getGender()
                            || loginApiMain.getData().getUserCompleteness().getIntent())
                            && loginApiMain.getData().getUserCompleteness().getName()) {
                        AppPreferences.setUserName(this, true);
                        // Stored as a plus sign followed by the phone code and the number, so code
                        // 91 and number 9876543210 become +919876543210.
                        AppPreferences.setMobileNumber(this, "+" +
                                loginApiMain.getData().getUserContext().getPhoneCode() +
                                loginApiMain.getData().getUserContext().getPhoneNumber());
                        AppPreferences.setMobileNumberCode(this, loginApiMain.getData().getUserContext().getPhoneCode());
                        AppPreferences.setMobileNumberDeactivate(this, loginApiMain.getData().getUserContext().getPhoneNumber());
                        // Vedic is checked before live stream. CLEAR_TASK combined with NEW_TASK
                        // replaces the existing task, so back does not return to this screen.
                        if (isFromVedic) {
                            Intent intent = new Intent(this, VedicHomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isFinish", true);
                            intent.putExtra("isNewLogged", true);
                            startActivity(intent);
                        } else if(!isLiveStream){
                            AdviceUtils.openedAfterLogin = true;
                            startActivity(new Intent(this, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else {
                            // The live-stream route sets the pending flag and passes liveStreamId
                            // to LiveStreamingActivity.
                            AdviceUtils.isPendingFlag = true;

                            Intent intent = new Intent(this, LiveStreamingActivity.class);
                            intent.putExtra("liveStreamId", liveStreamId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            this.finish();
                        }
                        // Reached after each of the three routes above, so this screen closes
                        // whichever destination was started.
                        finish();
                    } else {
                        // Name missing: the email is forwarded only when it is non-empty,
                        // otherwise the emailId extra is null.
                        if (!loginApiMain.getData().getUserCompleteness().getName()) {
                            AppPreferences.setUserName(this, loginApiMain.getData().getUserCompleteness().getName());

                            String email = null;
                            if (loginApiMain.getData().getUserContext().getEmailAddress() != null &&
                                    !loginApiMain.getData().getUserContext().getEmailAddress().isEmpty())
                                email = loginApiMain.getData().getUserContext().getEmailAddress();

                            startActivity(new Intent(LoginScreen.this, NewSignUpUserDetail.class)
                                    .putExtra("selectcountryPhoneCode", loginApiMain.
                                            getData().getUserContext().getPhoneCode())
                                    .putExtra("UserSelectedMobileNumber", loginApiMain.
                                            getData().getUserContext().getPhoneNumber())
                                    .putExtra("emailId", email)
                                    .putExtra("isFromVedic", isFromVedic)
                                    .putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, isLiveStream)
                                    .putExtra("LiveStreamSignup", isLiveStreamSignup)
                                    .putExtra("liveStreamId", liveStreamId)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            finish();
                        } else {
                            // Name present but no date of birth, gender or intent: opens the same
                            // profile screen, without the email extra.
                            AppPreferences.setUserName(this, true);
                            startActivity(new Intent(LoginScreen.this, NewSignUpUserDetail.class)
                                    .putExtra("selectcountryPhoneCode", loginApiMain.
                                            getData().getUserContext().getPhoneCode())
                                    .putExtra("UserSelectedMobileNumber", loginApiMain.
                                            getData().getUserContext().getPhoneNumber())
                                    .putExtra("isFromVedic", isFromVedic)
                                    .putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, isLiveStream)
                                    .putExtra("LiveStreamSignup", isLiveStreamSignup)
                                    .putExtra("liveStreamId", liveStreamId)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                            finish();
                        }
                    }
                } else {
                    // The server answered but success is false. The failure event carries the
                    // numeric error code as its reason. If getError() is null, the exception is
                    // recorded by the catch, and the null check below skips the switch.
                    Bundle bundle = new Bundle();
                    firebaseAnalytics.a(bundle, "LogIn_Fail");

                    HashMap<String, Object> map = new HashMap<>();

                    try {

                        map.put("Login Mode", "EmailId");
                        map.put("Reason", loginApiMain.getData().getError().getErrorCode());
                        cleverTapAPI.pushEvent("Login Fail",map);

                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                    com.telvavia.phone.advice.apicall.loginuser.loginbeandata.Error error =
                            loginApiMain.getData().getError();



                    if (error != null) {
                        // Only codes 108, 110, 111 and 115 change the UI. Any other code leaves
                        // the screen without a message.
                        switch (error.getErrorCode()) {
                            case 108:
                                // A dialog cannot be shown on an activity that is finishing, so
                                // this branch returns early.
                                if (isFinishing()) return;
                                try {
                                    String message = error.getUserMessage();
                                    String oops = error.getUserTitle();
                                    if (errorDialog != null && errorDialog.isShowing()) {
                                        errorDialog.dismiss();
                                    }
                                    String backEndError108 = error.getUserMessage();
                                    binding.loginErrorText.setText(backEndError108);
                                    // The user message is assigned to title and the user title to
                                    // confirmText. Mode 1 and this activity as listener are set
                                    // before show().
                                    errorDialog = new LoginConfirmDialog(this);
                                    errorDialog.context = this;
                                    errorDialog.listener = this;
                                    errorDialog.mode = 1;
                                    errorDialog.confirmText = oops;
                                    errorDialog.title = message;
                                    errorDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            // 110 and 111 only set the inline error text, with no dialog.
                            case 110:
                            case 111:
                                binding.loginErrorText.setText(error.getUserMessage());
                                break;
                            case 115:
                                // Code 115 opens a non-cancelable dialog that back and outside
                                // touches cannot close. The icon gets a DialogDismissListener and
                                // the label a ClickDispatcher. The window is sized after show() so
                                // that the full-width layout applies to the window being shown.
                                final Dialog dialogExpirePassword = new Dialog(this);
                                dialogExpirePassword.setCancelable(false);
                                SimpleItemBinding simpleItemBinding = SimpleItemBinding.inflate(getLayoutInflater());
                                View view = simpleItemBinding.getRoot();
                                dialogExpirePassword.setContentView(view);
                                ImageView crossButton = simpleItemBinding.icon;
                                crossButton.setOnClickListener(new DialogDismissListener(dialogExpirePassword, NO_VALUE));
                                TextView textView0 = simpleItemBinding.label;
                                textView0.setOnClickListener(new ClickDispatcher(15, this, dialogExpirePassword));
                                dialogExpirePassword.show();
                                Window window = dialogExpirePassword.getWindow();
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                break;
                        }
                    }
                }
            } else {
                // Data is null: the reason is NullData, and the response message, if any, goes to
                // both the inline error and a toast; otherwise the generic went_wrong string is
                // shown.
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "LogIn_Fail");
                HashMap<String, Object> map = new HashMap<>();
                try {

                    map.put("Login Mode", "EmailId");
                    map.put("Reason", "NullData");
                    cleverTapAPI.pushEvent("Login Fail",map);

                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                if (loginApiMain.getMessage() != null) {
                    binding.loginErrorText.setText(loginApiMain.getMessage());
                    Toast.makeText(this, loginApiMain.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } else {

            // No response object: the literal fail in any case, or a null mess, shows went_wrong.
            // Any other text is shown as it is, inline and as a toast.
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(bundle, "LogIn_Fail");

            HashMap<String, Object> map = new HashMap<>();

            try {

                map.put("Login Mode", "EmailId");
                map.put("Reason", "NullResponse");
                cleverTapAPI.pushEvent("Login Fail", map);

            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }


            if (mess != null) {
                if (mess.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    binding.loginErrorText.setText(mess);
                    Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Builds a back stack of MainActivity under LoginSignUpActivity with TaskStackBuilder, so back
     * from sign-up lands on home, then finishes this screen. Deeplink is always false, and the
     * live-stream and Vedic extras are added only when isFromSignUp is true.
     */
    public final void openLoginSignUp(Boolean isFromSignUp) {
        Intent intent1 = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(this);
        stackBuilder1.addParentStack(MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stackBuilder1.addNextIntent(intent1);
        Intent intent = new Intent(this, LoginSignUpActivity.class)
                .putExtra("Deeplink", false);
        if (isFromSignUp) {
            intent.putExtra(LiveStreamingActivity.LIVE_STREAM_TAG, isLiveStream)
                    .putExtra("liveStreamId", liveStreamId)
                    .putExtra("LiveStreamSignup", isLiveStreamSignup)
                    .putExtra("isFromVedic", isFromVedic);
        }
        stackBuilder1.addNextIntent(intent);
        stackBuilder1.startActivities();
        this.finish();
    }
    /**
     * Creates one InfoDialog2 lazily and reuses it. A dialog that is already visible is dismissed
     * and shown again instead of stacking a second one.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new InfoDialog2(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }
    /**
     * Runs at the end of onCreate, once the binding exists. It loads two fonts from assets,
     * applies them, reads the stored UTM URL and campaign source used in the success analytics,
     * and attaches click and text listeners.
     */
    public final void init() {
        Typeface regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        semiBoldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.regularLabel.setTypeface(regularTypeface);
        binding.semiBoldTextView.setTypeface(semiBoldTypeface);
        binding.semiBoldLabel.setTypeface(semiBoldTypeface);
        binding.loginErrorText.setTypeface(regularTypeface);
        binding.loginErrorText.setText("");

        // The UTM URL lives in its own preferences file, whose file name and key are the same
        // string. utmUrl stays null when nothing is stored.
        if (getSharedPreferences("com.telvavia.phone.advice_userUtmUrl", Context.MODE_PRIVATE)
                .getString("com.telvavia.phone.advice_userUtmUrl", null) != null) {
            SharedPreferences prefs = getSharedPreferences("com.telvavia.phone.advice_userUtmUrl", Context.MODE_PRIVATE);
            utmUrl = prefs.getString("com.telvavia.phone.advice_userUtmUrl", null);
        }
        if (AppPreferences.getCampaignSource(this) != null) {
            campaignSource = AppPreferences.getCampaignSource(this);
        }


        binding.emailErrorText.setTypeface(regularTypeface);
        binding.passwordErrorText.setTypeface(regularTypeface);
        binding.loginButtonText.setTypeface(semiBoldTypeface);
        binding.emailEditText.setTypeface(regularTypeface);
        // setAutofillHints exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.emailEditText.setAutofillHints("emailAddress");
        }
        binding.passwordEditText.setTypeface(regularTypeface);
        binding.regularTextView.setTypeface(regularTypeface);

        binding.countryCodeLayout.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.signUpButton.setOnClickListener(this);

        // The button starts with the inactive drawable and hint colour. setClickable(false) has to
        // stay after setOnClickListener, because setting a click listener makes a view clickable
        // again.
        binding.loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.email_otp_inactive));
        binding.loginButtonText.setTextColor(ContextCompat.getColor(this, R.color.textHintColorOne));
        binding.loginButton.setClickable(false);

        // Each field gets its own watcher, with mode 0 for the password and 1 for the email, so
        // both are notified of every edit.
        binding.passwordEditText.addTextChangedListener(new LoginInputWatcher(this, 0));
        binding.emailEditText.addTextChangedListener(new LoginInputWatcher(this, 1));


    }
    /**
     * Logs the back event only when the cached connectivity flag is true, hides the keyboard, and
     * then finishes with any shared-element return transition.
     */
    @Override
    public final void onBackPressed() {
        if (AdviceUtils.isInternetAvailable) {
            com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "LogIn_Back");
        }
        hideKewboard();
        supportFinishAfterTransition();

    }
    /**
     * Compares raw resource id values, so these branches stop matching if the generated ids
     * change. The login branch checks the email first and then the password, and shows one field
     * error at a time before any network call.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == 2131366209) { // Open login sign up
            openLoginSignUp(true);
        } else if (id == 2131363381) { // Back

            onBackPressed();
        } else if (id == 2131362894) { // Country code dialog
            new CountryCodeDialog2(this, this).show();
        } else if (id == 2131362173) { // Login button
            // While login is blocked, a styled snackbar is shown and nothing is validated or sent.
            if (AdviceUtils.isLoginBlocked) {
                String validate = ContextCompat.getString(this, 2132017868);
                UiHelper.showStyledSnackbar(
                        binding.rootLayout,
                        validate,
                        -1,
                        false
                );
            } else {
                binding.loginErrorText.setText("");
                hideKewboard();

                CharSequence emailText = binding.emailEditText.getText();
                // Whitespace-only input counts as empty, so typing three spaces shows the email
                // error.
                if (emailText != null && emailText.toString().trim().equalsIgnoreCase("")) {
                    String wrongEmailError = getApplicationContext()
                            .getResources().getString(R.string.enter_valid_email);

                    TextView textView = binding.emailErrorText;
                    SpannableString spannableString = new SpannableString(wrongEmailError);
                    // The span covers the whole message so that it renders in the semi-bold face
                    // loaded by init.
                    spannableString.setSpan(new TypefaceSpan(semiBoldTypeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    textView.setText(spannableString);

                } else {

                    Editable passwordText = binding.passwordEditText.getText();
                    if (passwordText != null && passwordText.toString().trim().equalsIgnoreCase("")) {

                        String wrongEmailError = getApplicationContext()
                                .getResources()
                                .getString(R.string.enter_password);

                        TextView textView = binding.passwordErrorText;
                        SpannableString spannableString = new SpannableString(wrongEmailError);
                        spannableString.setSpan(new TypefaceSpan(semiBoldTypeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        textView.setText(spannableString);
                    } else {
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "LogIn_ValiTrue");
                        // Both values are trimmed before they are sent, so spaces at the start or
                        // end of the password are not part of the request.
                        String email = binding.emailEditText.getText().toString().trim();
                        String password = binding.passwordEditText.getText().toString().trim();
                        try {
                            Bundle bundle = new Bundle();
                            firebaseAnalytics.a(bundle, "Login_NormalClick");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Prefer the device id, then the cached token; otherwise request one
                        String deviceToken = "";
                        String testDeviceToken = AdviceUtils.deviceToken;

                        // Device token order: ANDROID_ID, then the cached AdviceUtils.deviceToken.
                        // When both are empty, checkPlayServicesAvailability is invoked and the
                        // call still goes out with an empty token.
                        if (androidId != null && !androidId.isEmpty()) {
                            deviceToken = androidId;
                        } else if (testDeviceToken != null && !testDeviceToken.isEmpty()) {
                            deviceToken = testDeviceToken;
                        } else {
                            AdviceUtils.checkPlayServicesAvailability(this);
                        }

                        // Reads the flag refreshed in onResume. When it is false, no call is made
                        // and only the no_internet toast appears.
                        if (AdviceUtils.isInternetAvailable) {
                            loginMethod = "Normal";
                            Bundle bundle = new Bundle();
                            bundle.putString("method", loginMethod);
                            firebaseAnalytics.a(bundle, "Log_In_Click");
                            // A new LoginApi is created for each attempt and replaces the previous
                            // reference.
                            loginApi = new LoginApi(this, this);
                            loginApi.LoginApiCall(email, password, rememberMeEnabled, deviceToken);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }


    }
    /**
     * Order matters here: the binding and content view come first, the launch extras are read
     * before anything that depends on them, the receiver is registered to pair with onDestroy, and
     * init runs last among the view setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Read once here. It is the first choice for the device token sent at login.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // The extras are read inside the try, so a failure leaves the defaults: false flags and a
        // liveStreamId of 0, not -1.
        try {
            Bundle bundle = new Bundle();

            firebaseAnalytics.a(bundle, "New_Email_Login_Screen_22");
            isLiveStreamSignup = getIntent().getBooleanExtra("LiveStreamSignup", false);
            isLiveStream = getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false);
            liveStreamId = getIntent().getIntExtra("liveStreamId", -1);
            isFromVedic = getIntent().getBooleanExtra("isFromVedic", false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Filters apply in array order: the space filter first, then the 20-character cap. A
        // 25-character paste keeps only what fits in 20.
        binding.passwordEditText.setFilters(new InputFilter[]{blockSpaceFilter, new InputFilter.LengthFilter(20)});


        cleverTapLoginApi = new CleverTapLoginApiCall(this);

        ((ViewPagerCustomDuration) binding.imagePager).setScrollDurationFactor(2d);
        autoSlideTimer = new Timer();

        ((ViewPagerCustomDuration) binding.imagePager).addOnPageChangeListener(new LoginPageChangeListener(this));


        ((ToggleButton) binding.rememberMeToggle).setOnCheckedChangeListener(new CheckedChangeListener2(this, 1));

        // Three LiveData streams are observed with this activity as lifecycle owner, so delivery
        // stops once it is destroyed. Each observer gets a distinct mode number.
        viewModel = new ViewModelProvider(this).get(LoginSignUpViewModel.class);


        viewModel.statusData.observe(this, new LoginScreenObserver(this, 0));

        viewModel.loginData.observe(this, new LoginScreenObserver(this, 1));

        viewModel.signUpData.observe(this, new LoginScreenObserver(this, 2));

        // Banners passed in the imageArray extra go straight to the pager and the static image is
        // hidden. An absent or empty list falls back to viewModel.launchCoroutine().
        if (getIntent() != null
                && getIntent().getParcelableArrayListExtra("imageArray") != null) {
            List list = getIntent().getParcelableArrayListExtra("imageArray");
            if (list != null && !list.isEmpty()) {

                binding.bannerImage.setVisibility(View.GONE);
                ((ViewPagerCustomDuration) binding.imagePager).setVisibility(View.VISIBLE);
                runOnUiThread(new TaskRunnable(28, this, list));

            } else {
                viewModel.launchCoroutine();
            }
        } else {
            viewModel.launchCoroutine();
        }

        // Registered at runtime for connectivity broadcasts, and matched by the unregister call in
        // onDestroy.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        init();
        // Attached after init, alongside the four click listeners that init wires.
        binding.actionIcon.setOnClickListener(new ClickHandler(this, 19));

    }
    /**
     * Cancels the latest login call so that its result does not reach a destroyed activity, and
     * dismisses a visible loading dialog to avoid a leaked window. It unregisters the receiver
     * before super.onDestroy().
     */
    @Override
    public final void onDestroy() {
        if (loginApi != null) {
            loginApi.canelCall();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }
    /**
     * Refreshes the shared connectivity flag each time the screen comes back to the foreground.
     * onClick and onBackPressed read this cached value instead of querying the network.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdviceUtils.isInternetAvailable = AppUtils.isNetworkAvailable(this);
    }
    /**
     * Posts a LoginScreenRunnable in mode 2 on every start, including returns from other
     * activities.
     */
    @Override
    public final void onStart() {
        super.onStart();
        runOnUiThread(new LoginScreenRunnable(this, 2));
    }


}
