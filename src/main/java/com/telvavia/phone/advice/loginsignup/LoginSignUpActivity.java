package com.telvavia.phone.advice.loginsignup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.cleverTapLogin.CleverTapLoginApiCall;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.loginsignup.apicall.accountactivation.AccountActivationInterface;
import com.telvavia.phone.advice.loginsignup.apicall.accountactivation.ApiCallAccountActivation;
import com.telvavia.phone.advice.loginsignup.apicall.accountactivation.DataResponseActivation;
import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.ApiCallSignUpandSignInwithOtp;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.Signinandsignupinterface;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerRequest;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignupData;
import com.telvavia.phone.advice.loginsignup.viewmodel.LoginSignUpViewModel;
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel;
import com.telvavia.phone.advice.panchang.fragments.SwitchTaskRunnable;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.binding.LoginSignUpBinding;
import app.dispatch4.TaskRunnable;
import app.feedback.MultiTextWatcher;
import app.helpers2.AccountCallbackHandler;
import app.helpers2.ClickableLinkSpan;
import app.helpers2.LoginSignUpActivityBase;
import app.helpers2.LoginSignUpClickListener;
import app.helpers2.LoginSignUpObserver;
import app.helpers2.LoginSignUpPageChangeListener;
import app.helpers2.LoginSignUpRunnable;
import app.helpers2.PhoneVerificationHandler;
import app.preferences.AppPreferences;
import app.ui.callbacks.PhoneAuthCallbacks;
import app.wallet.CheckedChangeListener2;
import butterknife.ButterKnife;

/**
 * Log in or sign up with a mobile number. The number is verified by an SMS code (Firebase phone
 * auth, the code typed in the bottom sheet or read automatically); the verified account's token is
 * then exchanged with the backend (SignUpAndSignInWithOtpV6) for the app's bearer token, and the
 * user goes on to onboarding (a new account), the home screen, a live stream or the Vedic home
 * (LoginSignUpRunnable case 2). A deactivated account is offered reactivation first.
 *
 * Extras: "Signup" (opens as sign-up), "Deeplink" (started over the home screen, so closing just
 * finishes), the live stream tag with "liveStreamId", "isFromVedic".
 */
public class LoginSignUpActivity extends LoginSignUpActivityBase implements Signinandsignupinterface,
        AccountActivationInterface, MainViewInterface {

    public static final String SIGN_UP = "Sign up";
    public static final String LOGIN = "Login";
    private static final String SCREEN_TYPE = "LoginSignUp";
    private static final long RESEND_WAIT_MILLIS = 30_000L;

    /** The reactivation question for a deactivated account; shown one at a time. */
    public static Dialog activationDialog;

    // Views bound by LoginSignUpActivity_ViewBinding (ButterKnife).
    public AppCompatEditText etvMobileNumber;
    public RelativeLayout relMobileCountryCode;
    public TextView tvPhoneCode_number;
    public ImageView tvPhoneCode;
    public RelativeLayout relativProgressBootamSheetDialog;
    public TextView tvLoginWithEmail;
    public TextView tvLoginSubHeading;
    public TextView tvLoginSubHeadingone;
    public RelativeLayout relMainLogin;
    public TextView tvErrorMessage;
    public RelativeLayout btvLogin;
    public RelativeLayout relTextInputLMobileNumber;
    public TextView tvLogin;
    public ImageView imgvClose;
    public RelativeLayout relativProgress;
    public ImageView imgvCheck;
    public ProgressBar progressBar;
    public ProgressBar progressBar1;
    public ImageView deviderMobileNumber;
    public ImageView deviderPhoneCode;
    public RelativeLayout relMain;
    public EditText et1;
    public EditText et2;
    public EditText et3;
    public EditText et4;
    public EditText et5;
    public EditText et6;
    public RelativeLayout tvVerfyOTP;
    public ProgressBar progressBarOtp;
    public RelativeLayout tvResendOTP;
    public TextView tvSitBack;
    public TextView tvnumber;
    public TextView entermanually;
    public TextView tvTermAndCondetion;
    public TextView tvor;
    public RelativeLayout relvResendSmsText;
    public TextView tvResendOtpTimer;
    public TextView tvResend;
    public TextView tvResendOTP_text;
    public TextView tvPleaseWait;
    public View bootamSheet;
    public TextView submit_btn;
    public CoordinatorLayout coordinata;
    public ImageView tvSkip;
    public TextView tvVerfiy;
    public ProgressBar progressVerifyOPT;

    public LoginSignUpBinding binding;
    public Context activityContext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FirebaseAnalytics firebaseAnalytics;
    /** The same instance as firebaseAnalytics (the helpers name it both ways). */
    public FirebaseAnalytics analytics;
    public CleverTapLoginApiCall cleverTapLoginApi;
    /** The same instance as cleverTapLoginApi (the helpers name it both ways). */
    public CleverTapLoginApiCall cleverTapLoginAPI;
    public ApiCallSignUpandSignInwithOtp signInApi;
    public ApiCallAccountActivation accountActivationApi;
    public LoginSignUpViewModel viewModel;
    public HomeViewModel homeViewModel;

    /** "Sign up" or "Login": which flow the events and the route after verification follow. */
    public String currentAction = LOGIN;
    public boolean isLiveStream;
    public int liveStreamId;
    public boolean isFromVedic;
    public boolean isFromDeeplink;

    // The number being verified.
    public String enteredPhone = "";
    public String phoneCode = "91";
    public String countryIso;
    public String dialCode;
    public String countryCode;
    public String countryName;
    public String phoneNumber = "";
    public String localNumber = "";
    public final ArrayList<countryBean> countryList = new ArrayList<>();
    public countryBean selectedCountry;
    public boolean isWhatsAppOpted = true;

    // Phone verification state.
    public String verificationId;
    public boolean isAutoVerified;
    public Integer userLoginId;
    /** False while a continue tap is being handled; LoginSignUpRunnable's default case sets it back. */
    public boolean continueEnabled = true;
    /** A sheet shown over this screen; dismissed before the number is verified again. */
    public BottomSheetDialogFragment bottomSheetFragment;
    public BottomSheetBehavior<View> otpSheetBehavior;
    public CountDownTimer resendTimer;
    /**
     * Set when a deactivated account was found; a number verified again while it is set
     * reactivates the account instead of signing in. A new continue tap clears it.
     */
    public boolean pendingActivation;

    // Truecaller sign-in (a token set by the Truecaller profile callback).
    public String trueCallerAccessToken;
    public TrueCallerBody trueCallerBody;
    public TrueCallerRequest trueCallerRequest;

    // Banners above the form.
    public final ArrayList imageArray = new ArrayList();
    public Integer pageCount = 0;
    public int currentPage;
    public Timer bannerTimer;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sign_up);
        ButterKnife.bind(this);
        binding = LoginSignUpBinding.bind(coordinata);
        activityContext = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = firebaseAnalytics;
        cleverTapLoginApi = new CleverTapLoginApiCall(this);
        cleverTapLoginAPI = cleverTapLoginApi;
        signInApi = new ApiCallSignUpandSignInwithOtp(this, this);
        accountActivationApi = new ApiCallAccountActivation(this, this, this);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

        if (getIntent().getBooleanExtra("Signup", false)) {
            currentAction = SIGN_UP;
        }
        isFromDeeplink = getIntent().getBooleanExtra("Deeplink", false);
        isLiveStream = getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
                || getIntent().getBooleanExtra("LiveStreamSignup", false);
        liveStreamId = getIntent().getIntExtra("liveStreamId", 0);
        isFromVedic = getIntent().getBooleanExtra("isFromVedic", false);

        // The country list is read off the main thread; case 4 then selects the stored country.
        dialCode = AppPreferences.getCountryShortName(this);
        new Thread(new LoginSignUpRunnable(this, 4)).start();

        binding.phoneEditText.addTextChangedListener(new MultiTextWatcher(this, 16));
        binding.continueButton.setOnClickListener(v -> onContinueClick());
        binding.whatsAppCheck.setChecked(isWhatsAppOpted);
        binding.whatsAppCheck.setOnCheckedChangeListener(new CheckedChangeListener2(this, 7));
        setTermsText();
        tvVerfiy.setOnClickListener(v -> onVerifyClick());
        tvResendOTP.setOnClickListener(v -> onResendClick());
        submit_btn.setOnClickListener(v -> hideOtpSheet());
        imgvClose.setOnClickListener(v -> onCloseClick("Close"));
        tvSkip.setOnClickListener(v -> onCloseClick("Skip"));
        otpSheetBehavior = BottomSheetBehavior.from(bootamSheet);
        otpSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        viewModel = new ViewModelProvider(this).get(LoginSignUpViewModel.class);
        viewModel.statusData.observe(this, new LoginSignUpObserver(this, 1));
        viewModel.loginData.observe(this, new LoginSignUpObserver(this, 2));
        viewModel.signUpData.observe(this, new LoginSignUpObserver(this, 3));
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.getResendOtpApiResponse().observe(this, new LoginSignUpObserver(this, 0));
        bannerTimer = new Timer();
        binding.bannerViewPager.addOnPageChangeListener(new LoginSignUpPageChangeListener(this));
        viewModel.launchCoroutine();

        // The keyboard opens on the number once the screen has settled (case 8).
        mainHandler.postDelayed(new LoginSignUpRunnable(this, 8), 500);
    }

    @Override
    public void onDestroy() {
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        signInApi.cancelCall();
        accountActivationApi.cancelCall();
        if (activationDialog != null && activationDialog.isShowing()) {
            activationDialog.dismiss();
        }
        activationDialog = null;
        super.onDestroy();
    }

    /** "By continuing you agree to our Terms of Use and Privacy Policy", both links. */
    private void setTermsText() {
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.screens_terms_prefix));
        int start = text.length();
        text.append(getString(R.string.screens_terms));
        text.setSpan(new ClickableLinkSpan(this, 0), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(getString(R.string.screens_and));
        start = text.length();
        text.append(getString(R.string.screens_privacy));
        text.setSpan(new ClickableLinkSpan(this, 1), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.termsText.setText(text);
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Continue on the number: ignored while a tap is being handled or the number is not valid for
     * the country (MultiTextWatcher makes the button clickable only then).
     */
    public void onContinueClick() {
        if (!continueEnabled || !binding.continueButton.isClickable()) {
            return;
        }
        continueEnabled = false;
        pendingActivation = false;
        mainHandler.postDelayed(new LoginSignUpRunnable(this, 16), 1500);
        trackButtonClick("Continue");
        String number = binding.phoneEditText.getText() == null ? "" : binding.phoneEditText.getText().toString().trim();
        if (number.length() < 5) {
            showError(getString(R.string.screens_enter_valid_number), true);
            return;
        }
        // Case 5 starts a sign-up, case 14 a login; both read the number from the field.
        runOnUiThread(new LoginSignUpRunnable(this, SIGN_UP.equalsIgnoreCase(currentAction) ? 5 : 14));
    }

    /**
     * Starts verifying the number: the SMS retriever is started first so the code can be read from
     * the SMS, and whether it starts or not the code is then requested (AccountCallbackHandler).
     */
    public void startPhoneVerification(String code, String phone) {
        showError("", false);
        isAutoVerified = false;
        SmsRetriever.getClient(this).startSmsRetriever()
                .addOnSuccessListener(new AccountCallbackHandler(this, phone, code))
                .addOnFailureListener(new AccountCallbackHandler(this, phone, code));
    }

    /** Asks Firebase to send the code to +code phone and shows the sheet the code is typed in. */
    public void requestLoginOtp(String phone, String code) {
        enteredPhone = phone;
        phoneCode = code;
        showOtpSheet();
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + code + phone, 60, TimeUnit.SECONDS, this,
                new PhoneAuthCallbacks(this, 2));
    }

    /** The sheet with the six code boxes; the phone block slides out behind it (case 1 reverses). */
    public void showOtpSheet() {
        tvnumber.setText("+" + phoneCode + " " + enteredPhone);
        for (EditText box : otpBoxes()) {
            box.setText("");
        }
        runOnUiThread(new LoginSignUpRunnable(this, 0));
        otpSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        startResendTimer();
        showSoftKeyboard(et1);
    }

    public void hideOtpSheet() {
        otpSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        runOnUiThread(new LoginSignUpRunnable(this, 1));
    }

    /** Resend is offered only after RESEND_WAIT_MILLIS; until then the seconds left are shown. */
    public void startResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        relvResendSmsText.setVisibility(View.VISIBLE);
        tvResendOTP.setVisibility(View.GONE);
        resendTimer = new CountDownTimer(RESEND_WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResendOtpTimer.setText(String.format("00:%02d s", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                relvResendSmsText.setVisibility(View.GONE);
                tvResendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private EditText[] otpBoxes() {
        return new EditText[]{et1, et2, et3, et4, et5, et6};
    }

    /** The six boxes read as one code; a box left empty makes the code short. */
    public String getEnteredOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : otpBoxes()) {
            otp.append(box.getText() == null ? "" : box.getText().toString().trim());
        }
        return otp.toString();
    }

    public void onVerifyClick() {
        String otp = getEnteredOtp();
        if (otp.length() != 6 || verificationId == null) {
            Toast.makeText(this, getString(R.string.screens_enter_otp), Toast.LENGTH_SHORT).show();
            return;
        }
        trackButtonClick("VerifyOtp");
        progressVerifyOPT.setVisibility(View.VISIBLE);
        signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otp));
    }

    public void onResendClick() {
        trackButtonClick("ResendOtp");
        homeViewModel.resendOtp(AdviceUtils.getBearerToken(this), enteredPhone, phoneCode, countryIso,
                "Android", androidId(), "SMS");
        startResendTimer();
    }

    /**
     * A typed or auto-read code: Firebase signs in, PhoneVerificationHandler gets the result (a
     * wrong code fails the task: its failure and cancel callbacks show the message).
     */
    public void signInWithCredential(PhoneAuthCredential credential) {
        PhoneVerificationHandler handler = new PhoneVerificationHandler(this);
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(this, handler)
                .addOnFailureListener(this, handler)
                .addOnCanceledListener(this, handler);
    }

    /** The verified number's Firebase token is exchanged for the app's bearer token. */
    public void loginWithFirebaseToken(String token) {
        TrueCallerBody body = new TrueCallerBody();
        body.setFireBaseTokenOtp(token);
        body.setPhoneNumber(enteredPhone);
        body.setPhoneCode(phoneCode);
        body.setIsWhatsAppOpted(isWhatsAppOpted);
        body.setDeviceId(androidId());
        body.setDeviceType("Android");
        trueCallerBody = body;
        if (pendingActivation) {
            accountActivationApi.getaccountactivationresponse(body);
        } else {
            signInApi.getsigninsignupstatus(body);
        }
    }

    public String androidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onSigninandsignupSuccessdata(LoginSignUpResponseModel response) {
        progressVerifyOPT.setVisibility(View.GONE);
        LoginSignupData data = response == null ? null : response.getData();
        if (data == null || !Boolean.TRUE.equals(data.getSuccess())) {
            String message = data != null && data.getError() != null && data.getError().getUserMessage() != null
                    ? data.getError().getUserMessage() : getString(R.string.server_problem);
            showError(message, true);
            return;
        }
        if (data.getUserContext() != null && Boolean.FALSE.equals(data.getUserContext().getIsActive())) {
            pendingActivation = true;
            showActivationDialog();
            return;
        }
        onSignedIn(data.getBearerToken(), data.getUserContext() == null ? null : data.getUserContext().getUserLoginId(),
                data.getUserCompleteness() != null && Boolean.FALSE.equals(data.getUserCompleteness().getName()));
        // Events: a new account as a sign-up (task 26), else a login (task 20).
        if (SIGN_UP.equalsIgnoreCase(currentAction)) {
            runOnUiThread(new TaskRunnable(26, this, response));
        } else {
            runOnUiThread(new SwitchTaskRunnable(this, String.valueOf(userLoginId), response, 20));
        }
        runOnUiThread(new LoginSignUpRunnable(this, 2));
    }

    /** Stores the account; an account without a name yet goes through sign-up onboarding. */
    public void onSignedIn(String bearerToken, Integer loginId, boolean isNewAccount) {
        userLoginId = loginId;
        AppPreferences.setRealToken(this, bearerToken);
        if (loginId != null) {
            AppPreferences.setUserLoginId(this, String.valueOf(loginId));
        }
        AdviceUtils.loadUserSession(this);
        if (isNewAccount) {
            currentAction = SIGN_UP;
        }
        hideOtpSheet();
    }

    @Override
    public void onSigninandsignupError(String message) {
        progressVerifyOPT.setVisibility(View.GONE);
        showError(message, true);
    }

    /** Reactivate (LoginSignUpClickListener case 1) or cancel (case 0). */
    public void showActivationDialog() {
        if (activationDialog != null && activationDialog.isShowing()) {
            return;
        }
        activationDialog = new Dialog(this);
        activationDialog.setContentView(R.layout.dialog_account_activation);
        activationDialog.setCancelable(false);
        activationDialog.findViewById(R.id.tvCancelActivation).setOnClickListener(new LoginSignUpClickListener(this, 0));
        activationDialog.findViewById(R.id.tvActivateAccount).setOnClickListener(new LoginSignUpClickListener(this, 1));
        activationDialog.show();
    }

    @Override
    public void onAccountActivationSuccessdata(BaseResponseActivation body) {
        DataResponseActivation data = body == null ? null : body.getData();
        if (data == null || !Boolean.TRUE.equals(data.getSuccess())) {
            onAccountActivationError(data != null && data.getError() != null && data.getError().getUserMessage() != null
                    ? data.getError().getUserMessage() : getString(R.string.y_something_went_wrong));
            return;
        }
        pendingActivation = false;
        onSignedIn(data.getBearerToken(), data.getUserContext() == null ? null : data.getUserContext().getUserLoginId(), false);
        runOnUiThread(new LoginSignUpRunnable(this, 2));
    }

    @Override
    public void onAccountActivationError(String message) {
        progressVerifyOPT.setVisibility(View.GONE);
        showError(message, true);
    }

    @Override
    public void showDialog() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialog() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** Shows (or with show false, clears) the message under the number. */
    public void showError(String message, boolean show) {
        binding.messageText.setText(show ? message : "");
        binding.messageText.setVisibility(show && message != null && !message.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** As showError, for a message with markup (the number in red). */
    public void showInputError(String html, boolean show) {
        binding.messageText.setText(show ? Html.fromHtml(html) : "");
        binding.messageText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The number field and continue button take input again only when enabled. */
    public void setInputsEnabled(boolean enabled) {
        binding.phoneEditText.setEnabled(enabled);
        binding.countryCodeLayout.setEnabled(enabled);
        binding.continueButton.setEnabled(enabled);
    }

    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public View getViewForSnackBar() {
        // AppUtils.showSnackbar places its card at the top of the window's content frame.
        return findViewById(android.R.id.content);
    }

    public void trackButtonClick(String buttonName) {
        if (cleverTapAPI == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("screen", SCREEN_TYPE);
        params.put("ButtonName", buttonName);
        params.put("Platform", "Android");
        cleverTapAPI.pushEvent("ButtonClicked", params);
    }

    /** Leaving without signing in; started from the splash over the home screen, it just closes. */
    public void onCloseClick(String buttonName) {
        trackButtonClick(buttonName);
        hideKewboard();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (otpSheetBehavior != null && otpSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hideOtpSheet();
            return;
        }
        super.onBackPressed();
    }
}
