/*
 * Verifies a phone number with a one-time SMS code through Firebase Auth, then registers the
 * verified number with the backend. onCreate reads the number, country code and flow type from the
 * launching intent, sets up the views in init and calls requestOtp. requestOtp builds the
 * verification callbacks and starts Firebase verification along with a two-minute countdown.
 * Either a typed code or a credential that Firebase completes by itself goes through
 * signInWithCredential. A successful sign-in sends the user's ID token to the update API, and its
 * reply in getMobileNumberUpdateData saves the number and closes the screen; error paths, back
 * navigation and number changes each stop the shared timer and flag.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import databinding.OtpVerifyBinding;

import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;
import dialogs.LoadingDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.apicall.UpdateNoApiCall;
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.utils.NetworkChecker;
import com.telvavia.phone.advice.services.AuthUtils;

import app.listeners4.CountryDialogListener;
import app.listeners4.PhoneNumberListener;
import app.listeners4.CountryCodeListener;
import app.listeners4.MobileNumberUpdateListener;
import app.preferences.AppPreferences;

import java.util.concurrent.TimeUnit;

import common.AppState;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The listener overrides near the end of the class receive the backend reply, a changed number or
 * a back action from the loading dialog, and country picks from the country dialog.
 */
public class NewOtpVerefingScreen extends BaseActivityMain implements MobileNumberUpdateListener, PhoneNumberListener , CountryCodeListener , CountryDialogListener {
    // Views bound by the view binding.
    @BindView(R.id.tvResendOTP)
    RelativeLayout tvResendOTP;
    @BindView(R.id.tvSitBack)
    TextView tvSitBack;
    @BindView(R.id.relvResendSmsText)
    RelativeLayout relvResendSmsText;
    @BindView(R.id.tvResendOtpTimer)
    TextView tvResendOtpTimer;
    @BindView(R.id.tvVerfyOTP_text)
    TextView tvVerfyOTP_text;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgvPandit)
    ImageView imgvPandit;
    @BindView(R.id.rlmainotp)
    RelativeLayout rlmainotp;
    @BindView(R.id.etvEnterOtp)
    EditText etvEnterOtp;
    @BindView(R.id.ln)
    TextInputLayout material_edittext;
    @BindView(R.id.tvVerfyOTP)
    RelativeLayout tvVerfyOTP;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendOTP_text)
    TextView tvResendOTP_text;
    @BindView(R.id.tvPleaseWait)
    TextView tvPleaseWait;
    @BindView(R.id.tvchangenumber_rl)
    LinearLayout tvchangenumber_rl;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.tvchangenumber)
    TextView tvChangeNumber_tx;
    @BindView(R.id.tvSkip)
    ImageView tvSkip;
    @BindView(R.id.proBarCenter)
    ProgressBar proBarCenter;

    private FirebaseAuth firebaseAuth;
    private boolean timerStarted;
    private LoadingDialog loadingDialog;
    private OtpVerifyBinding binding;
    /**
     * verificationId stays null until onCodeSent stores it, and the verify button does nothing
     * while it is null or empty.
     */
    private String phoneCode, mobileNumber, verificationId, otpCode, countryName, verifyType, firstName, lastName, dialogTitle;
    private long timeoutMillis;
    private Animation enterAnimation, exitAnimation;
    /**
     * Being static, this reference is shared by every instance of the screen, so each startTimer
     * call replaces whatever timer was stored before.
     */
    private static CountDownTimer otpTimer; // Static timer reference
    private CountryCodeDialog countryDialog;
    private countryBean selectedCountry;
    /**
     * Seconds elapsed in the current countdown, recomputed on each tick and reset to zero whenever
     * a countdown starts or a resend is clicked.
     */
    private int remainingSeconds = 0;
    private boolean isVerifying = false;
    private UpdateNoApiCall updateApiCall;
    private FirebaseAnalytics analytics;
    /**
     * Set to true to stop the countdown; onTick checks it and cancels the timer from inside,
     * alongside the direct cancel calls.
     */
    private boolean timerCancelled;
    private boolean isLogin;
    long totalSeconds;
    /**
     * Records which view is shown in the image slot, either "imgvPandit" while counting or
     * "progressBar" once the resend button replaces it.
     */
    String progressTag;

    // Handle too many requests
    private void handleTooManyRequests() {
        // In the sign-up flow the Firebase session is also signed out, and the user gets a
        // different message. Both branches then stop the countdown so it cannot keep running after
        // verification was refused.
        if (verifyType != null && verifyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
            FirebaseAuth.getInstance().signOut();
            Toast.makeText(this, getResources().getString(R.string.please_login_after_some_time), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_try_after_some_time), Toast.LENGTH_SHORT).show();
        }
        timerCancelled = true;
        if (otpTimer != null) otpTimer.cancel();
    }

    PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;

    /**
     * Does nothing when the country code or the number is null. Otherwise the E.164 number is
     * built by prefixing "+", so code "91" and number "9876543210" become "+919876543210".
     * verificationCallbacks must already be assigned, which requestOtp does before calling here.
     * The Firebase timeout and the on-screen countdown are both two minutes.
     */
    private void startPhoneVerification(String number) {
        if (phoneCode != null && number != null) {
            PhoneAuthOptions options = PhoneAuthOptions.newBuilder(firebaseAuth)
                    .setPhoneNumber("+" + phoneCode + number)
                    .setTimeout(120L, TimeUnit.SECONDS)
                    .setActivity(this)
                    .setCallbacks(verificationCallbacks)
                    .build();
            PhoneAuthProvider.verifyPhoneNumber(options);
            setResendVisible(false);
            setTimer();
            startTimer();
        }
    }

    /**
     * Despite its name, this receiver is registered in onCreate for connectivity changes and only
     * refreshes AppState.isOnline, which gates analytics events and the sign-up API call.
     */
    private final BroadcastReceiver smsReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppState.isOnline = NetworkChecker.isConnected(NewOtpVerefingScreen.this);
        }
    };

    /**
     * Triggered when Firebase rejects the number itself. It stops the countdown and shows the
     * number in red inside the message, then swaps the image for the resend button. Finally it
     * reopens the loading dialog with an invalid-number title so the user can enter another
     * number.
     */
    private void handleInvalidNumber() {
        analytics.logEvent("OTP_InValid_MobileNumber", new Bundle());
        if (verifyType != null && verifyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
            FirebaseAuth.getInstance().signOut();
        }
        timerCancelled = true;
        if (otpTimer != null) otpTimer.cancel();

        binding.timerLayout.setVisibility(View.GONE);
        binding.messageText.setText(Html.fromHtml(getResources().getString(R.string.InvalidmobileNumer) + "<font color=#f44234> " + mobileNumber + "</font>"));
        binding.timerText.setText(Html.fromHtml("00.00"));
        binding.panditImage.startAnimation(exitAnimation);
        binding.panditImage.setVisibility(View.GONE);
        binding.resendButton.setVisibility(View.VISIBLE);
        binding.resendButton.startAnimation(enterAnimation);
        progressTag="progressBar";
        binding.progressView.setVisibility(View.VISIBLE);
        binding.timerLayout.setVisibility(View.GONE);
        dialogTitle = getResources().getString(R.string.InvalidmobileNumer);
        showLoadingDialog(countryName, dialogTitle);
        Toast.makeText(this, getResources().getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the progress view while the sign-in runs. The result arrives on the main thread
     * through onSignInResult, tied to this activity's lifecycle.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        binding.verifyProgress.setVisibility(View.VISIBLE);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, this::onSignInResult);
    }

    /**
     * On success the user's ID token is read without forcing a refresh and handed to signUpUser2
     * together with the current number and code. If either the user or the token is null, nothing
     * further happens. On failure, only an invalid-code error produces a message; other failures
     * just hide the progress view.
     */
    private void onSignInResult(Task<AuthResult> task) {
        binding.verifyProgress.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            binding.verifyProgress.setVisibility(View.GONE);
            FirebaseUser user = task.getResult().getUser();
            if (user != null) {
                String idToken = user.getIdToken(false).getResult().getToken();
                if (idToken != null) {
                    signUpUser2(idToken, mobileNumber, phoneCode);
                }
            }
        } else {
            binding.verifyProgress.setVisibility(View.GONE);
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                Snackbar.make(binding.rootLayout, getResources().getString(R.string.code_is_invalid), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void showVerifyMessage(String number) {
        binding.messageText.setText(Html.fromHtml(getResources().getString(R.string.we_verify_your_mobile_number) + " <font color=#333333> " + number + " </font> secure your account"));
    }

    /**
     * Any dialog already showing is dismissed first, so only one is on screen at a time. The
     * country label shown comes from selectedCountry, not from the countryName argument, so
     * selectedCountry must be non-null, either from the intent or from a country pick.
     */
    private void showLoadingDialog(String countryName, String dialogTitle) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this, this, this, selectedCountry.getCountryName(), dialogTitle, "OtpVerfiy");
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * Besides stopping the countdown, this always signs out of Firebase. Any sign-in from an
     * earlier code or number therefore does not carry over into the next verification.
     */
    private void cancelVerification() {
        timerCancelled = true;
        if (otpTimer != null) otpTimer.cancel();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Must run before startTimer, which reads timeoutMillis to size the countdown.
     */
    private void setTimer() {
        binding.timerText.setText("00.00");
        binding.timerLayout.setVisibility(View.VISIBLE);
        timeoutMillis = 120000; // 2 minutes
    }

    /**
     * The first call after onCreate only records that a timer has started. Later calls, which are
     * resends or number changes, also swap the resend button back out for the image. Every call
     * resets the elapsed count and the cancel flag before building a new timer.
     */
    private void startTimer() {
        if (timerStarted) {
            binding.resendButton.startAnimation(exitAnimation);
            binding.resendButton.setVisibility(View.GONE);
            binding.panditImage.setVisibility(View.VISIBLE);
            binding.panditImage.startAnimation(enterAnimation);
            progressTag="imgvPandit";
            binding.progressView.setVisibility(View.GONE);
        } else {
            timerStarted = true;
        }

        remainingSeconds = 0;
        totalSeconds = timeoutMillis / 1000;
        timerCancelled = false;

        // Counts down from timeoutMillis in one-second steps. For 120000 ms, totalSeconds is 120,
        // and a tick at 95400 ms shows "95" and sets remainingSeconds to 25.
        otpTimer = new CountDownTimer(timeoutMillis, 1000) {
            // When time runs out, the timer view is hidden and the resend button is shown in place
            // of the image, the same layout handleInvalidNumber produces.
            public void onFinish() {
                binding.timerText.setText(Html.fromHtml("00.00"));
                binding.panditImage.startAnimation(exitAnimation);
                binding.panditImage.setVisibility(View.GONE);
                binding.resendButton.setVisibility(View.VISIBLE);
                binding.resendButton.startAnimation(enterAnimation);
                progressTag="progressBar";
                binding.progressView.setVisibility(View.VISIBLE);
                binding.timerLayout.setVisibility(View.GONE);
            }

            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                remainingSeconds = (int) (totalSeconds - seconds);
                String timeRemaining = String.valueOf(seconds);
                binding.timerText.setText(Html.fromHtml(timeRemaining));
                if (timerCancelled) {
                    cancel();
                }
            }
        }.start();
    }

    /**
     * Returns the trimmed text of the code field and caches it in otpCode.
     */
    public String getEnteredOtp() {
        otpCode = binding.otpInput.getText().toString().trim();
        return otpCode;
    }

    /**
     * The verify label only takes the dark colour when exactly six characters are entered, and it
     * returns to the default colour otherwise. It is called on every text change.
     */
    public void updateSubmitColor() {
        otpCode = getEnteredOtp();
        if (otpCode.length() == 6) {
            binding.verifyButtonText.setTextColor(ContextCompat.getColor(NewOtpVerefingScreen.this, R.color.primaryTextColorDark));
        } else {
            binding.verifyButtonText.setTextColor(ContextCompat.getColor(NewOtpVerefingScreen.this, R.color.DefaultOtpVerfy));
        }
    }

    /**
     * The update call is skipped with a toast when AppState.isOnline is false. The activity is
     * passed as both constructor arguments and implements MobileNumberUpdateListener, whose
     * getMobileNumberUpdateData handles the reply.
     */
    public void signUpUser2(String idToken, String number, String code) {
        try {
            if (AppState.isOnline) {
                updateApiCall = new UpdateNoApiCall(this, this);
                updateApiCall.signUpUser(idToken, number, code);
            } else {
                Toast.makeText(NewOtpVerefingScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void setResendVisible(boolean visible) {
    }

    /**
     * Rebuilds the callbacks on each call, so a number change from setPhoneNumber gets fresh
     * handlers before verification restarts with the current mobileNumber.
     */
    public void requestOtp() {
        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                setResendVisible(true);
            }

            @Override
            public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                if (AppState.isOnline) analytics.logEvent("OTP_Send", new Bundle());
                // The verification id from this callback is what the verify button pairs with the
                // typed code to build a credential.
                verificationId = s;
            }

            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                if (AppState.isOnline) analytics.logEvent("OTP_Send_AutoVerify", new Bundle());
                // Firebase resolved the code without user input, so sign-in starts at once without
                // the verify button.
                signInWithCredential(phoneAuthCredential);
            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                if (AppState.isOnline) analytics.logEvent("OTP_Validation_Failed", new Bundle());
                // An invalid-credentials error at this stage means the number was rejected. Other
                // failures show a generic message.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    handleInvalidNumber();
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    handleTooManyRequests();
                } else {
                    Toast.makeText(NewOtpVerefingScreen.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            }
        };

        startPhoneVerification(mobileNumber);
    }

    @Override
    public void getMobileNumberUpdateData(UpdateMobileMainBean updateMobileMainBean, String fail) {
        // Any response, success or failure, first stops the timer and the pending verification.
        // A body with data is the success: the number is stored as "+" code number, the code and
        // the bare number apart, and the screen closes.
        cancelVerification();
        if (updateMobileMainBean != null && updateMobileMainBean.getData() != null) {
            // The stored full number joins "+", the current phoneCode and the number from the
            // response, so code "44" and "7700900123" give "+447700900123".
            AppPreferences.setMobileNumber(this, "+" + phoneCode + updateMobileMainBean.getData().getPhoneNumber());
            AppPreferences.setMobileNumberCode(this, phoneCode);
            AppPreferences.setMobileNumberDeactivate(this, updateMobileMainBean.getData().getPhoneNumber());
            finish();
        } else if (fail != null) {
            // The literal "fail" maps to a generic message; any other string is shown to the user
            // as given.
            if (fail.equalsIgnoreCase("fail")) {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the fonts and both slide animations used by the timer and resend swaps. It then wires
     * the code field, the verify, change-number and resend buttons, and the back button. It must
     * run before requestOtp, because the timer callbacks use the animations.
     */
    public void init() {
        Typeface opensansregular = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface opensansBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        Typeface opensansSemiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.descriptionText.setTypeface(opensansregular);
        binding.otpInput.setTypeface(opensansregular);
        binding.verifyButtonText.setTypeface(opensansBold);
        binding.timerText.setTypeface(opensansSemiBold);
        binding.subtitleText.setTypeface(opensansregular);

        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.enter_from_right);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.exit_to_left);

        binding.titleText.setTypeface(opensansBold);
        binding.headerLabel.setTypeface(opensansSemiBold);
        binding.messageText.setTypeface(opensansSemiBold);
        binding.changeNumberText.setTypeface(opensansregular);
        binding.footerText.setTypeface(opensansSemiBold);

        // The change-number label is drawn in grey through an HTML font tag.
        String changeNO = "<font color=#" + "999999" + " >" + getResources().getString(R.string.ChangeNumber);
        binding.changeNumberText.setText(Html.fromHtml(changeNO));
        binding.verifyProgress.setVisibility(View.GONE);

        if (mobileNumber != null) {
            showVerifyMessage(mobileNumber);
        }

        isVerifying = false;

        binding.backButton.setOnClickListener(v -> onBackPressed());

        binding.otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the code hides any sign-in progress left from an earlier attempt.
                binding.verifyProgress.setVisibility(View.GONE);
                updateSubmitColor();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.verifyButtonText.setTextColor(ContextCompat.getColor(this, R.color.DefaultOtpVerfy));

        binding.verifyButton.setOnClickListener(v -> {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.otpInput.getWindowToken(), 0);
            } catch (Exception e) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // A code shorter than six characters, such as "12345", only shows a toast. Anything
            // six characters or longer goes on to build a credential.
            if (getEnteredOtp() != null) {
                if (getEnteredOtp().length() < 6) {
                    Toast.makeText(this, getResources().getString(R.string.enter_verification_code), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Until onCodeSent has delivered a verification id, a full-length code is
                        // silently ignored.
                        if (verificationId != null && !verificationId.isEmpty()) {
                            PhoneAuthCredential credential1 = PhoneAuthProvider.getCredential(verificationId, getEnteredOtp());
                            isVerifying = true;
                            signInWithCredential(credential1);
                        }
                    } catch (Exception e) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        });

        // Opens the loading dialog titled for changing the number; a new number comes back through
        // setPhoneNumber.
        binding.changeNumberButton.setOnClickListener(v -> {
            dialogTitle = getResources().getString(R.string.ChangeMobileNumber);
            showLoadingDialog(countryName, dialogTitle);
        });

        // Resending restarts Firebase verification for the current number and begins a fresh
        // countdown through startPhoneVerification.
        binding.resendButton.setOnClickListener(v -> {
            try {
                if (AppState.isOnline) analytics.logEvent("Resend_Otp", new Bundle());
                remainingSeconds = 0;
                startPhoneVerification(mobileNumber);
            } catch (Exception e) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        });

        setResendVisible(false);
    }

    /**
     * Stops the countdown before leaving so no tick updates a finished screen.
     */
    @Override
    public void onBackPressed() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        timerCancelled = true;
        super.onBackPressed();
        finish();
    }

    /**
     * Keeps the picked country, closes the country dialog and reopens the loading dialog with the
     * current title, so its country label reflects the new pick.
     */
    @Override
    public void onClickCountryCode(countryBean CountryBean) {
        selectedCountry = CountryBean;
        if (countryDialog != null && countryDialog.isShowing()) {
            countryDialog.dismiss();
        }
        countryName = CountryBean.getCountryName();
        showLoadingDialog(CountryBean.getCountryName(), dialogTitle);
    }

    /**
     * Order matters here. The binding must exist before init, analytics before any callback logs,
     * and the intent extras before requestOtp. requestOtp silently skips verification if the
     * number or code extras are missing.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);

        IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(smsReceiver, networkFilter);

        timerStarted = false;

        // Restores the base activity's saved view state by hand; the fields read from the intent
        // below are set again either way.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
        timerCancelled = false;
        dialogTitle = getResources().getString(R.string.ChangeMobileNumber);
        firebaseAuth = FirebaseAuth.getInstance();

        countryName = AuthUtils.getSavedCountry(this);

        try {
            analytics.logEvent("Otp_Verify_Screen", new Bundle());

            Intent intent = getIntent();
            mobileNumber = intent.getStringExtra("MobileNumber");
            phoneCode = intent.getStringExtra("selectcountryPhoneCode");
            selectedCountry = intent.getParcelableExtra("selectcountrydetails");
            verifyType = intent.getStringExtra("verfyType");

            lastName = getIntent().getStringExtra("UserLastNameName");
            firstName = getIntent().getStringExtra("UserFirstNameName");
            isLogin = getIntent().getBooleanExtra("Login", false);
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The sign-up entry event is logged only when online, like the other analytics events on
        // this screen.
        if (verifyType != null && verifyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType)) && AppState.isOnline) {
            analytics.logEvent("SignUp_To_OTP", new Bundle());
        }

        init();
        requestOtp();
    }

    /**
     * Sets the cancel flag so a still-running countdown stops at its next tick. It also cancels
     * any pending update call and unregisters the receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        timerCancelled = true;
        if (updateApiCall != null) {
            updateApiCall.canelCall();
        }
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the connectivity flag on each return to the screen, because the flag gates the
        // API call and analytics.
        AppState.isOnline = NetworkChecker.isConnected(this);
    }

    @Override
    protected void onStart() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        super.onStart();
    }

    /**
     * When the flag is true, a new number and country replace the current ones. The old session is
     * signed out with its timer stopped, and verification restarts for the new number. When false,
     * the screen closes unless this is the sign-up flow, where the user stays on it.
     */
    @Override
    public void setPhoneNumber(String phone_no, countryBean CountryBean, boolean onBackpressed) {
        if (onBackpressed) {
            selectedCountry = CountryBean;
            mobileNumber = phone_no;
            phoneCode = CountryBean.getPhoneCode();
            showVerifyMessage(mobileNumber);
            cancelVerification();
            requestOtp();
        } else {
            if (!verifyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
                onBackPressed();
            }
        }
    }

    @Override
    public void showCountryDialog(boolean showDialog) {
        // The loading dialog is closed first so the country dialog is the only one showing. Any
        // earlier country dialog is replaced.
        if (showDialog) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (countryDialog != null && countryDialog.isShowing()) {
                countryDialog.dismiss();
            }
            countryDialog = new CountryCodeDialog(NewOtpVerefingScreen.this, NewOtpVerefingScreen.this, true);
            countryDialog.show();
        }
    }
}
