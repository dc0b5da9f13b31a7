/*
 * Runs a phone-number login screen. The user picks a country and types a number, and an
 * availability call checks it: a false isAvailable flag starts Firebase phone verification, while
 * true with no error ends in a sign-up prompt. The six-digit code is entered in a bottom sheet.
 * The verified Firebase ID token then goes to a sign-in API call, whose bearer token is stored
 * before MainActivity opens. Expanding the sheet locks the main form through setClickAction, and
 * collapsing it resets the code boxes. A static 80-second CountDownTimer, matching the Firebase
 * timeout, drives the resend countdown. The shared fields selectcountryPhoneCode,
 * SelectedCountryShortName and UserSelectedMobileNumber are written by the country task, dialogs
 * and text fields, and read when verification starts.
 */
package com.telvavia.phone.advice.javaclass;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.getipaddress.IPAddressData;
import com.telvavia.phone.advice.apicall.getipaddress.getIpAddressLisnear;
import com.telvavia.phone.advice.apicall.getipaddress.getipaddressapicall.GetIpAddressAPiCall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.PhoneNumberAvailabiltyAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.apicall.signInwithotpapi.SigninWithOtpDataInterFace;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpapicall.SignInWithOTPApiCall;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.MainDataSignInWithOTP;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.SigninOtpError;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.CountryListDialog;
import com.telvavia.phone.advice.dialoginterface.Mobilenumber_change_Dialog;
import com.telvavia.phone.advice.dialoginterface.PermotingUserToSignUpOrLogin;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.PermotingUserToSignUpOrLoginInterFace;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.phoneNumberUpdateLisner;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.bluecabin.textoo.Textoo;

/**
 * Acts as the callback target for every helper it creates: API calls report to
 * getPhoneNumberAvalibiltyData, getSignInWithOtpDataSuccess/Fail, getTokenRefresh and
 * getIpAddress. Dialogs report to onClickCountryCode, setPhoneNumber, showCountryDialog and
 * PermotToSignUpToLogin.
 */
public class NewLoginScreen extends BaseActivity implements View.OnClickListener, CountryListGetCountryCode, OnlyRefreshTokeninterFace, getIpAddressLisnear, ShowCountryDialoginterface, PermotingUserToSignUpOrLoginInterFace, View.OnFocusChangeListener, PhoneNumberAvalibiltyInterFaceLisner, SigninWithOtpDataInterFace, phoneNumberUpdateLisner {
    /**
     * Static, so a running countdown is not tied to one instance. startTimer cancels the previous
     * timer before replacing it, and the skip, back, sign-out and destroy paths cancel it too.
     */
    private static CountDownTimer countDownTimer;
    @BindView(R.id.RelMainImage)
    RelativeLayout RelMainImage;
    @BindView(R.id.bootamSheet)
    View bootamSheet;
    @BindView(R.id.btvLogin)
    RelativeLayout btvLogin;
    @BindView(R.id.coordinata)
    CoordinatorLayout coordinata;
    @BindView(R.id.deviderMobileNumber)
    ImageView deviderMobileNumber;
    @BindView(R.id.deviderPhoneCode)
    ImageView deviderPhoneCode;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.et6)
    EditText et6;
    @BindView(R.id.etvMobileNumber)
    AppCompatEditText etvMobileNumber;
    @BindView(R.id.imgvCheck)
    ImageView imgvCheck;
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progressBarOtp)
    ProgressBar progressBarOtp;
    @BindView(R.id.progressVerifyOPT)
    ProgressBar progressVerifyOPT;
    @BindView(R.id.relMain)
    RelativeLayout relMain;
    @BindView(R.id.relMainLogin)
    RelativeLayout relMainLogin;
    @BindView(R.id.relMobileCountryCode)
    RelativeLayout relMobileCountryCode;
    @BindView(R.id.relTextInputLMobileNumber)
    RelativeLayout relTextInputLMobileNumber;
    @BindView(R.id.relativProgress)
    RelativeLayout relativProgress;
    @BindView(R.id.relativProgressBootamSheetDialog)
    RelativeLayout relativProgressBootamSheetDialog;
    @BindView(R.id.relvResendSmsText)
    RelativeLayout relvResendSmsText;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.tvHeadingLogin)
    TextView tvHeadingLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvLoginSubHeading)
    TextView tvLoginSubHeading;
    @BindView(R.id.tvLoginWithEmail)
    TextView tvLoginWithEmail;
    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;
    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;
    @BindView(R.id.tvPleaseWait)
    TextView tvPleaseWait;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendOTP)
    RelativeLayout tvResendOTP;
    @BindView(R.id.tvResendOTP_text)
    TextView tvResendOTP_text;
    @BindView(R.id.tvResendOtpTimer)
    TextView tvResendOtpTimer;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.tvSitBack)
    TextView tvSitBack;
    @BindView(R.id.tvSkip)
    ImageView tvSkip;
    @BindView(R.id.tvVerfiy)
    TextView tvVerfiy;
    @BindView(R.id.tvVerfyOTP)
    RelativeLayout tvVerfyOTP;
    private boolean ShowHint = true;
    /**
     * Set to "progressBar" whenever the resend button replaces the countdown text.
     */
    String FadeCheck;
    /**
     * Filled line by line by the getCounteryList background task. The hint-picker fallback and the
     * picker result scan it to map a dialing code to a country.
     */
    private ArrayList<countryBean> countryList;
    private String SelectedCountryShortName;
    private String countryname_st;
    private boolean feedBackDialogShow;
    private String selectcountryPhoneCode;
    /**
     * Receives the confirmed number from the change-number dialog in setPhoneNumber.
     */
    private String phoneNumber;
    private String utm_urlmst;
    private String campaignid;
    private ArrayList<countryBean> data;
    /**
     * Country chosen by the list task, the picker or the country dialog. showUpdatePhoneNember
     * dereferences it, so it must be set before the Edit link is used.
     */
    private countryBean selectcountrydetails;
    CountryListDialog country = null;
    /**
     * Read from the launching intent. A true value triggers one token refresh in onCreate, and
     * getTokenRefresh sets it back to true when the refresh returns no data.
     */
    private boolean Deeplink = false;
    private GetIpAddressAPiCall getIpAddressAPiCall;
    private String UserIpAddress;
    /**
     * Instance created from the change-number dialog flow, kept apart from the one opened by the
     * country selector.
     */
    private CountryListDialog countryListDialog;
    private PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin;
    private PhoneNumberAvailabiltyAPICall phoneNumberAvailabiltyAPICall;
    private String UserPhoneNumber;
    private String UserName;
    private String UserFirstNameName;
    private String UserLastNameName;
    private String MobileDialogHeading;
    private Mobilenumber_change_Dialog mobilenumber_change_dialog;
    private String otpUser;
    private Animation myAnimEnterRight;
    private Animation myAnimExitLeft;
    private Animation myAnimEnterFromLeftOTP;
    private Animation myAnimationFadeIn;
    private Animation myAnimationFadeOut;
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    private HintRequest hintRequest;
    /**
     * National part of the number with no "+" or dialing code. Verification and the saved mobile
     * number join it as "+" + selectcountryPhoneCode + this value.
     */
    private String UserSelectedMobileNumber;
    private SignInWithOTPApiCall signInWithOTPApiCall;
    /**
     * Polled by the timer's onTick; setting it true makes the running countdown cancel itself on
     * its next tick.
     */
    private boolean isTimeCalcel;
    /**
     * National number cut from the hint picker's result. It keeps its previous value, null at
     * first, when no country code prefixes the picked number.
     */
    private String PhoneNumberWithoutCode = null;
    /**
     * Same value as the literal request code passed to startIntentSenderForResult and checked in
     * onActivityResult.
     */
    private final int RESOLVE_HINT = 931;
    private final int SignupError = 951;
    /**
     * True when Firebase completed verification by itself rather than from typed digits, false
     * after a verification failure.
     */
    private boolean autoVerify;
    private Typeface typeJosefinSemiBold;
    /**
     * False until the first startTimer call, which then skips the swap animation from resend
     * button back to countdown text.
     */
    private boolean checkForFirstTime;
    /**
     * Countdown length in milliseconds, set to 80000 by setTimer to match the 80-second Firebase
     * timeout.
     */
    private long totalTimeCountInMilliseconds;
    /**
     * Countdown length in whole seconds (80), used by onTick to compute elapsed seconds.
     */
    long totaltime;
    private String msg;
    private FirebaseAuth mAuth;
    private String verfyType;
    /**
     * Stored by onCodeSent and paired with the typed code in PhoneAuthProvider.getCredential; it
     * is null until a code has been sent.
     */
    private String mVerificationId;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Resend token stored by onCodeSent alongside the verification id.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private String PhoneCode;
    private boolean isAdded = false;
    /**
     * Elapsed seconds of the current countdown, reset to 0 on each start or resend.
     */
    private int progressStatus = 0;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean verfingButtonFlag = false;
    private boolean Login;
    /**
     * Controls the bottom sheet holding the OTP boxes. Its state callback in init keeps form
     * locking and box resets in step with the sheet.
     */
    private BottomSheetBehavior behavior;
    /**
     * Rewrites the global CommenUtil.networkConnectionCheck on each connectivity broadcast; most
     * buttons and analytics calls in this screen are gated on that flag.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(NewLoginScreen.this);
        }
    };

    /**
     * Tears down everything the screen may have started: open dialogs, in-flight API calls and the
     * static countdown. It finishes by unregistering the connectivity receiver.
     */
    protected void onDestroy() {
        super.onDestroy();
        Mobilenumber_change_Dialog mobilenumber_change_Dialog = this.mobilenumber_change_dialog;
        if (mobilenumber_change_Dialog != null) {
            mobilenumber_change_Dialog.dismiss();
        }
        GetIpAddressAPiCall getIpAddressAPiCall2 = this.getIpAddressAPiCall;
        if (getIpAddressAPiCall2 != null) {
            getIpAddressAPiCall2.canelCall();
        }
        CountryListDialog countryListDialog2 = this.country;
        // Dismisses only when the dialog exists and is showing; the repeated null test adds
        // nothing beyond the first.
        if (!(countryListDialog2 == null || !countryListDialog2.isShowing() || this.country == null)) {
            this.country.dismiss();
        }
        CountryListDialog countryListDialog3 = this.countryListDialog;
        if (!(countryListDialog3 == null || !countryListDialog3.isShowing() || this.countryListDialog == null)) {
            this.countryListDialog.dismiss();
        }
        PhoneNumberAvailabiltyAPICall phoneNumberAvailabiltyAPICall2 = this.phoneNumberAvailabiltyAPICall;
        if (phoneNumberAvailabiltyAPICall2 != null) {
            phoneNumberAvailabiltyAPICall2.canelCall();
        }
        PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin2 = this.permotingUserToSignUpOrLogin;
        if (!(permotingUserToSignUpOrLogin2 == null || !permotingUserToSignUpOrLogin2.isShowing() || this.permotingUserToSignUpOrLogin == null)) {
            this.permotingUserToSignUpOrLogin.dismiss();
        }
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        SignInWithOTPApiCall signInWithOTPApiCall2 = this.signInWithOTPApiCall;
        if (signInWithOTPApiCall2 != null) {
            signInWithOTPApiCall2.canelCall();
        }
        RefreshTokenOnlyApi refreshTokenOnlyApi2 = this.refreshTokenOnlyApi;
        if (refreshTokenOnlyApi2 != null) {
            refreshTokenOnlyApi2.canelCall();
        }
        // Both onCreate paths register the receiver before anything can finish the activity, so
        // this unregister has a matching registration. Without one, unregisterReceiver throws
        // IllegalArgumentException.
        unregisterReceiver(this.mChangeConnectionReceiver);
    }

    protected void onResume() {
        super.onResume();
        // Reads connectivity directly so the shared flag is current when the screen comes back,
        // independent of when the last broadcast arrived.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored real token means a session already exists, so the screen closes at once. The
        // receiver is still registered first because onDestroy unregisters it unconditionally.
        if (Preferences.getREAL_TOKEN(this) != null) {
            registerReceiver(this.mChangeConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            finish();
            return;
        } else {
            // Shared-element transitions need API 21, so older devices get none; both directions
            // use 2-second ChangeBounds transitions.
            if (!(getWindow() == null || Build.VERSION.SDK_INT < 21)) {
                getWindow().setSharedElementEnterTransition(enterTransition());
                getWindow().setSharedElementReturnTransition(returnTransition());
            }
        }
        setContentView(R.layout.newloginscreenmobilenumber);
        ButterKnife.bind(this);
        this.countryList = new ArrayList<>();
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.countryname_st = Preferences.getCountryShortName(this);
        this.SelectedCountryShortName = Preferences.getCountryShortName(this);
        this.myAnimationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_fast);
        this.myAnimationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_fast);
        this.checkForFirstTime = false;
        // Restores saved view state manually on re-creation, before the remaining setup runs.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
        this.isTimeCalcel = false;
        this.MobileDialogHeading = getResources().getString(R.string.ChangeMobileNumber);
        this.mAuth = FirebaseAuth.getInstance();
        // Analytics and the intent extra are read inside one guard, so a NullPointerException from
        // either is recorded rather than crashing; Deeplink then stays false.
        try {
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.NewLogin_OTP_Screen), new Bundle());
            this.Deeplink = getIntent().getBooleanExtra("Deeplink", false);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // A deep-link launch refreshes a token once: the real token with true if one is stored,
        // otherwise the access token with false. The result arrives in getTokenRefresh.
        if (this.Deeplink) {
            if (Preferences.getREAL_TOKEN(this) != null) {
                String refreshToken = Preferences.getREAL_TOKEN(this);
                this.refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                this.refreshTokenOnlyApi.getRefreshTokenApi(refreshToken, "Real", true);
            } else {
                String accessToken = Preferences.getAccessToken(this);
                this.refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                this.refreshTokenOnlyApi.getRefreshTokenApi(accessToken, "Access", false);
            }
            this.Deeplink = false;
        }
        // Registered here for the normal path; the early-finish path above registers its own copy
        // so onDestroy stays balanced.
        registerReceiver(this.mChangeConnectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.data = new ArrayList<>();
        this.countryname_st = Preferences.getCountryShortName(this);
        this.SelectedCountryShortName = Preferences.getCountryShortName(this);
        // Fetches the public IP; getIpAddress stores it in preferences, falling back to a local
        // address when the reply is empty.
        this.getIpAddressAPiCall = new GetIpAddressAPiCall(this, this);
        this.getIpAddressAPiCall.getIpAddress();
        // Loads the country list off the UI thread. Its onPostExecute selects the default country
        // and then launches the phone-number hint picker, so that picker always follows the list
        // load.
        new getCounteryList(this).execute(new Void[0]);
        this.checkForFirstTime = false;
        // Copies stored campaign tracking values when present; null values leave the fields
        // untouched.
        if (Preferences.getuserUtmUrl(this) != null) {
            this.utm_urlmst = Preferences.getuserUtmUrl(this);
        }
        if (Preferences.getuserUtmcampaignid(this) != null) {
            this.campaignid = Preferences.getuserUtmcampaignid(this);
        }
        // Binds fonts, text watchers, click handlers and the sheet callback; it needs the views
        // bound above.
        init();
    }

    /**
     * Sets up every view behaviour: fonts from assets, OTP box focus chaining, the number field's
     * live validation, the sheet state callback and click routing. The sheet starts collapsed.
     */
    private void init() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        this.typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        this.et1.setTypeface(typeface);
        this.et2.setTypeface(typeface);
        this.et3.setTypeface(typeface);
        this.et4.setTypeface(typeface);
        this.et5.setTypeface(typeface);
        this.et6.setTypeface(typeface);
        this.behavior = BottomSheetBehavior.from(this.bootamSheet);
        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
        // Starts the sheet collapsed (state 4) with its progress layer hidden, so only the number
        // form is visible at launch.
        this.behavior.setState(4);
        this.tvResendOtpTimer.setTypeface(typeface);
        this.tvResend.setTypeface(typeface);
        this.myAnimEnterRight = AnimationUtils.loadAnimation(this, R.anim.enter_from_right);
        this.myAnimExitLeft = AnimationUtils.loadAnimation(this, R.anim.exit_to_left);
        this.myAnimEnterFromLeftOTP = AnimationUtils.loadAnimation(this, R.anim.enter_from_left_otp);
        this.tvPleaseWait.setTypeface(typeface2);
        this.tvResendOTP_text.setTypeface(typeface);
        this.tvSitBack.setTypeface(typeface);
        this.tvHeadingLogin.setTypeface(typeface2);
        this.tvLoginSubHeading.setTypeface(typeface);
        this.etvMobileNumber.setOnFocusChangeListener(this);
        this.etvMobileNumber.setTypeface(typeface);
        this.tvPhoneCode_number.setTypeface(typeface);
        this.tvLoginWithEmail.setTypeface(typeface);
        this.tvLoginWithEmail.setText(Html.fromHtml(getResources().getString(R.string.LoginWithEmailId)));
        this.tvSignUp.setTypeface(typeface);
        this.tvSignUp.setText(Html.fromHtml(getResources().getString(R.string.Singu_Up_Login)));
        this.tvLoginWithEmail.requestFocus();
        this.verfingButtonFlag = false;
        // Each OTP digit box moves focus forward on input and back when cleared.
        this.et1.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The first box has no previous box, so clearing it just drops focus. Every box then
            // re-joins all six through GetOPT and passes the length to checkOTPLength, e.g.
            // "4","7" and four empty boxes give length 2, so the button stays gray.
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    NewLoginScreen.this.et2.requestFocus();
                } else if (s.length() == 0) {
                    NewLoginScreen.this.et1.clearFocus();
                }
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.checkOTPLength(newLoginScreen.GetOPT().length());
            }
        });
        this.et2.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A digit moves focus to the third box, and clearing moves it back to the first; the
            // later boxes follow the same forward/back pattern.
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    NewLoginScreen.this.et3.requestFocus();
                } else if (s.length() == 0) {
                    NewLoginScreen.this.et1.requestFocus();
                }
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.checkOTPLength(newLoginScreen.GetOPT().length());
            }
        });
        this.et3.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    NewLoginScreen.this.et4.requestFocus();
                } else if (s.length() == 0) {
                    NewLoginScreen.this.et2.requestFocus();
                }
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.checkOTPLength(newLoginScreen.GetOPT().length());
            }
        });
        this.et4.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    NewLoginScreen.this.et5.requestFocus();
                } else if (s.length() == 0) {
                    NewLoginScreen.this.et3.requestFocus();
                }
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.checkOTPLength(newLoginScreen.GetOPT().length());
            }
        });
        this.et5.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    NewLoginScreen.this.et6.requestFocus();
                } else if (s.length() == 0) {
                    NewLoginScreen.this.et4.requestFocus();
                }
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.checkOTPLength(newLoginScreen.GetOPT().length());
            }
        });
        this.et6.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The last box has no next box, so a digit clears focus; six filled boxes give length
            // 6 and turn the verify button orange.
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    NewLoginScreen.this.et6.clearFocus();
                } else if (s.length() == 0) {
                    NewLoginScreen.this.et5.requestFocus();
                }
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.checkOTPLength(newLoginScreen.GetOPT().length());
            }
        });
        this.tvSkip.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                NewLoginScreen.this.onSkipClicked(view);
            }
        });
        this.submit_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                NewLoginScreen.this.onSubmitClicked(view);
            }
        });
        this.tvResendOTP.setOnClickListener(new View.OnClickListener() {

            // Resend reuses the number currently in the field and the selected dialing code.
            // callFireBaseAuth builds fresh callbacks and starts a new 80-second countdown.
            public void onClick(View v) {
                try {
                    if (NewLoginScreen.this.etvMobileNumber.getText() != null) {
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle bundle = new Bundle();
                            NewLoginScreen.this.mFirebaseAnalytics.logEvent(NewLoginScreen.this.getResources().getString(R.string.Resend_Otp), bundle);
                        }
                        NewLoginScreen.this.progressStatus = 0;
                        NewLoginScreen.this.UserSelectedMobileNumber = NewLoginScreen.this.etvMobileNumber.getText().toString();
                        NewLoginScreen newLoginScreen = NewLoginScreen.this;
                        newLoginScreen.callFireBaseAuth(newLoginScreen.selectcountryPhoneCode, NewLoginScreen.this.UserSelectedMobileNumber);
                        NewLoginScreen.this.setResendButton(false);
                        NewLoginScreen.this.setTimer();
                        NewLoginScreen.this.startTimer();
                    }
                } catch (Exception err) {
                    FirebaseCrashlytics.getInstance().recordException(err);
                    err.printStackTrace();
                }
            }
        });
        // Sheet states: 1 dragging, 3 expanded, 4 collapsed, 5 hidden.
        this.behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            public void onStateChanged(View bottomSheet, int newState) {
                // Expanded: the main form is locked so the number cannot change while a code is
                // pending, and the sheet's progress layer shows.
                if (newState == 3) {
                    NewLoginScreen.this.isAdded = true;
                    NewLoginScreen.this.setClickAction(false);
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                } else if (newState == 4) {
                    NewLoginScreen.this.setClickAction(true);
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    NewLoginScreen.this.relvResendSmsText.setVisibility(View.VISIBLE);
                    NewLoginScreen.this.tvResendOTP.setVisibility(View.GONE);
                    NewLoginScreen.this.tvResend.setText("00");
                    NewLoginScreen.this.et1.setText("");
                    NewLoginScreen.this.et2.setText("");
                    NewLoginScreen.this.et3.setText("");
                    NewLoginScreen.this.et4.setText("");
                    NewLoginScreen.this.et5.setText("");
                    NewLoginScreen.this.et6.setText("");
                    NewLoginScreen.this.et1.requestFocus();
                    NewLoginScreen.this.setClickAction(true);
                    NewLoginScreen.this.tvVerfyOTP.setBackground(ContextCompat.getDrawable(NewLoginScreen.this, R.drawable.textfillsignupgray));
                    NewLoginScreen.this.tvVerfiy.setTextColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                    NewLoginScreen.this.hideKewboard();
                    NewLoginScreen.this.isAdded = false;
                } else if (newState == 5) {
                    NewLoginScreen.this.hideKewboard();
                    NewLoginScreen.this.isAdded = false;
                } else if (newState == 1) {
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                    NewLoginScreen.this.behavior.setState(3);
                }
            }

            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        this.etvMobileNumber.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke. It hides the error line, then styles the divider: 4 px
            // orange while text is present, 2 px gray when empty.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                NewLoginScreen.this.showError(false, "");
                if (!s.toString().isEmpty()) {
                    NewLoginScreen.this.deviderMobileNumber.getLayoutParams().height = 4;
                    NewLoginScreen.this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(NewLoginScreen.this, R.color.orange));
                } else {
                    NewLoginScreen.this.deviderMobileNumber.getLayoutParams().height = 2;
                    NewLoginScreen.this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                }
                // An empty field disables the login button and shows the country selector again.
                if (s.toString().equals("")) {
                    NewLoginScreen.this.btvLogin.setBackground(ContextCompat.getDrawable(NewLoginScreen.this, R.drawable.textfillsignupgray));
                    NewLoginScreen.this.tvLogin.setTextColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                    NewLoginScreen.this.btvLogin.setFocusable(false);
                    NewLoginScreen.this.btvLogin.setClickable(false);
                    NewLoginScreen.this.relMobileCountryCode.setVisibility(View.VISIBLE);
                } else {
                    // Fewer than 5 characters keeps the button disabled. From 5 on,
                    // CommenUtil.isMobileValid decides for the selected country; with no country
                    // selected, any 5 or more characters enable it. Example: "98765" under a
                    // country the validator rejects stays gray.
                    if (s.toString().length() >= 5) {
                        if (NewLoginScreen.this.SelectedCountryShortName != null) {
                            if (CommenUtil.isMobileValid(NewLoginScreen.this.SelectedCountryShortName, s.toString())) {
                                NewLoginScreen.this.btvLogin.setBackground(ContextCompat.getDrawable(NewLoginScreen.this, R.drawable.textfillsignuporange));
                                NewLoginScreen.this.tvLogin.setTextColor(ContextCompat.getColor(NewLoginScreen.this, R.color.primaryTextColorDark));
                                NewLoginScreen.this.btvLogin.setFocusable(true);
                                NewLoginScreen.this.btvLogin.setClickable(true);
                            } else {
                                NewLoginScreen.this.btvLogin.setBackground(ContextCompat.getDrawable(NewLoginScreen.this, R.drawable.textfillsignupgray));
                                NewLoginScreen.this.tvLogin.setTextColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                                NewLoginScreen.this.btvLogin.setFocusable(false);
                                NewLoginScreen.this.btvLogin.setClickable(false);
                            }
                        } else {
                            NewLoginScreen.this.btvLogin.setBackground(ContextCompat.getDrawable(NewLoginScreen.this, R.drawable.textfillsignuporange));
                            NewLoginScreen.this.tvLogin.setTextColor(ContextCompat.getColor(NewLoginScreen.this, R.color.primaryTextColorDark));
                            NewLoginScreen.this.btvLogin.setFocusable(true);
                            NewLoginScreen.this.btvLogin.setClickable(true);
                        }
                    } else {
                        NewLoginScreen.this.btvLogin.setBackground(ContextCompat.getDrawable(NewLoginScreen.this, R.drawable.textfillsignupgray));
                        NewLoginScreen.this.tvLogin.setTextColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                        NewLoginScreen.this.btvLogin.setFocusable(false);
                        NewLoginScreen.this.btvLogin.setClickable(false);
                    }
                    // A leading "+" hides the country selector, since the typed text then carries
                    // its own dialing code.
                    if (!s.toString().startsWith("+")) {
                        NewLoginScreen.this.relMobileCountryCode.setVisibility(View.VISIBLE);
                    } else {
                        NewLoginScreen.this.relMobileCountryCode.setVisibility(View.GONE);
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Replaces the earlier sign-up text with the same string wrapped in a dark font colour.
        this.tvSignUp.setText(Html.fromHtml(" <font color=#333333>" + getResources().getString(R.string.Singu_Up_Login) + "</font>"));
        this.tvSignUp.setOnClickListener(this);
        this.tvLoginWithEmail.setOnClickListener(this);
        this.tvPhoneCode_number.setOnClickListener(this);
        this.relMobileCountryCode.setOnClickListener(this);
        this.btvLogin.setOnClickListener(this);
        this.tvLogin.setOnClickListener(this);
        this.imgvClose.setOnClickListener(this);
        this.etvMobileNumber.setOnClickListener(this);
        this.tvVerfyOTP.setOnClickListener(this);
        if (Preferences.getuserUtmUrl(this) != null) {
            this.utm_urlmst = Preferences.getuserUtmUrl(this);
        }
        if (Preferences.getuserUtmcampaignid(this) != null) {
            this.campaignid = Preferences.getuserUtmcampaignid(this);
        }
        // Final visible state for launch: form and header shown, check mark and spinners hidden,
        // all controls clickable.
        this.RelMainImage.setVisibility(View.VISIBLE);
        this.relMainLogin.setVisibility(View.VISIBLE);
        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
        this.imgvCheck.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.progressBar1.setVisibility(View.GONE);
        setClickAction(true);
    }

    /**
     * Abandons the pending code: it stops the countdown, signs out of Firebase and resets the
     * boxes. Collapsing the sheet then also fires the state-4 callback, which repeats the reset.
     */
    private void onSkipClicked(View v) {
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        signOutFireBaseAuth();
        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
        this.relvResendSmsText.setVisibility(View.VISIBLE);
        this.tvResendOTP.setVisibility(View.GONE);
        this.tvResend.setText("00");
        this.et1.setText("");
        this.et2.setText("");
        this.et3.setText("");
        this.et4.setText("");
        this.et5.setText("");
        this.et6.setText("");
        this.et1.requestFocus();
        setClickAction(true);
        this.tvVerfyOTP.setBackground(ContextCompat.getDrawable(this, R.drawable.textfillsignupgray));
        this.tvVerfiy.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        this.behavior.setState(4);
    }

    /**
     * Hides the keyboard first; getCurrentFocus can be null, and the resulting exception is
     * caught. Then it requires all six digits before building a credential from the stored
     * verification id.
     */
    private void onSubmitClicked(View v) {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
        if (GetOPT() != null) {
            if (GetOPT().length() < 6) {
                Toast.makeText(this, "Please enter 6 digit verification code", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Any exception while building the credential is recorded, and nothing more
                // happens for this tap.
                PhoneAuthCredential verificationCredential = PhoneAuthProvider.getCredential(this.mVerificationId, GetOPT());
                this.verfingButtonFlag = true;
                signInWithPhoneAuthCredential(verificationCredential);
            } catch (Exception ex2) {
                FirebaseCrashlytics.getInstance().recordException(ex2);
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Asks Google credentials for a picker of device phone numbers. A picked number comes back to
     * onActivityResult with request code 931.
     */
    private void SetUserPhoneNumberHint() {
        this.hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build()).setPhoneNumberIdentifierSupported(true).build();
        if (this.hintRequest != null) {
            PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(this.hintRequest);
            try {
                // Show the system picker of phone numbers known on the device.
                startIntentSenderForResult(intent.getIntentSender(), 931, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // When the picker cannot start, the user types manually: the field gets focus and
                // keyboard. The country whose short name equals countryname_st is re-applied to
                // the code display and selection fields.
                e.printStackTrace();
                this.etvMobileNumber.requestFocus();
                showSoftKeyboard(this.etvMobileNumber);
                Iterator<countryBean> it = this.countryList.iterator();
                while (it.hasNext()) {
                    countryBean bean = it.next();
                    if (bean.getCountryShoetName().equalsIgnoreCase(this.countryname_st)) {
                        String country_imagetext = Integer.toString(bean.getCountrImageName());
                        String code = bean.getCountryCode();
                        this.selectcountrydetails = bean;
                        this.tvPhoneCode.setImageResource(bean.getCountrImageName());
                        this.tvPhoneCode_number.setText(" +" + bean.getCountryCode());
                        this.deviderPhoneCode.getLayoutParams().height = 4;
                        this.deviderPhoneCode.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                        this.selectcountryPhoneCode = bean.getCountryCode();
                        this.SelectedCountryShortName = bean.getCountryShoetName();
                        this.countryname_st = bean.getCountryCode();
                    }
                }
            }
        }
    }

    /**
     * Shows the number being verified plus an inline Edit link; Textoo routes clicks on that link
     * to onSitBackLinkClicked.
     */
    private void setPhoneNumberTextMessage(String phone) {
        this.tvSitBack.setText(Html.fromHtml(getResources().getString(R.string.we_verify_your_mobile_number) + "<font color=#333333>" + phone + " </font><font color=#FFCB00><a href=internal:/settings/Edit>Edit</a></font>"));
        Textoo.config(this.tvSitBack).addLinksHandler((textView, url) -> onSitBackLinkClicked(url)).apply();
    }

    /**
     * Returns false for any URL other than the Edit link, and true once the Edit link is handled
     * (dialog or offline toast).
     */
    private boolean onSitBackLinkClicked(String url) {
        if (!"internal:/settings/Edit".equals(url)) {
            return false;
        }
        if (CommenUtil.networkConnectionCheck) {
            this.MobileDialogHeading = getResources().getString(R.string.ChangeMobileNumber);
            // The change-number dialog reads selectcountrydetails, which has to be set by the
            // country list, picker or dialog first.
            showUpdatePhoneNember(this.countryname_st, this.MobileDialogHeading, "LogIn");
        } else {
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Handles only the hint picker's result. Any result code other than -1 (RESULT_OK) falls back
     * to manual entry with the selector visible.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 931) {
            if (resultCode != -1) {
                this.etvMobileNumber.requestFocus();
                showSoftKeyboard(this.etvMobileNumber);
                this.relMobileCountryCode.setVisibility(View.VISIBLE);
            } else {
                // The credential id is the full number with a leading "+". The first bean in list
                // order whose code prefixes it wins: "+441234567890" with code "44" leaves
                // substring(3) = "1234567890".
                Credential Credentials = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (Credentials != null) {
                    this.UserPhoneNumber = Credentials.getId();
                    ArrayList<countryBean> arrayList = this.countryList;
                    if (arrayList != null) {
                        Iterator<countryBean> it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            countryBean bean = it.next();
                            if (this.UserPhoneNumber.startsWith("+" + bean.getCountryCode())) {
                                this.PhoneNumberWithoutCode = this.UserPhoneNumber.substring(bean.getCountryCode().length() + 1);
                                this.tvPhoneCode.setImageResource(bean.getCountrImageName());
                                this.tvPhoneCode_number.setText(" +" + bean.getCountryCode());
                                this.selectcountryPhoneCode = bean.getCountryCode();
                                this.SelectedCountryShortName = bean.getCountryShoetName();
                                break;
                            }
                        }
                        // Sets the field even when no country matched, in which case the previous
                        // PhoneNumberWithoutCode value is used.
                        this.etvMobileNumber.setText(this.PhoneNumberWithoutCode);
                        try {
                            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.NewLogin_AutoFilNumber_Sucess), new Bundle());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the success check, then leaves for MainActivity after a 500 ms delay.
     */
    private void VisableCheck() {
        this.imgvCheck.setVisibility(View.VISIBLE);
        VisabelProgress();
    }

    private void VisabelProgress() {
        new Handler().postDelayed(new Runnable() {

            public void run() {
                NewLoginScreen.this.goToNextScreen();
            }
        }, 500);
    }

    /**
     * Returns from the waiting overlay to the number form: the sheet collapses, and the overlay
     * slides out and hides with its spinner and check mark.
     */
    private void returnToMainScreen() {
        this.behavior.setState(4);
        this.relativProgress.startAnimation(this.myAnimExitLeft);
        this.relativProgress.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.imgvCheck.setVisibility(View.GONE);
    }

    /**
     * Called once the sign-in API call is sent: it collapses the sheet and shows the full-screen
     * waiting overlay until the result callback arrives.
     */
    private void netxScreen() {
        hideKewboard();
        this.behavior.setState(4);
        showProgress(true);
    }

    private void goToNextScreen() {
        // Clearing the task makes MainActivity the only screen left, so back does not return to
        // login.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    /**
     * Routes clicks for every view given this listener in init. The login button and its label
     * follow one path: online check, field validation, then the availability call, whose reply
     * lands in getPhoneNumberAvalibiltyData.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btvLogin:
                if (!CommenUtil.networkConnectionCheck) {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.Login_WithOpt), new Bundle());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                setErroMessage(false);
                // Validation shows its own error text; the toast here is an extra notice when it
                // fails.
                boolean data = getLoginFromEditText();
                if (data) {
                    try {
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.Login_WithOpt_Number), new Bundle());
                    } catch (Exception ex2) {
                        FirebaseCrashlytics.getInstance().recordException(ex2);
                    }
                    // The trimmed number is kept so later steps use exactly what was checked; the
                    // dialing code comes from the current selection.
                    if (this.etvMobileNumber.getText() != null) {
                        this.UserSelectedMobileNumber = this.etvMobileNumber.getText().toString().trim();
                        this.phoneNumberAvailabiltyAPICall = new PhoneNumberAvailabiltyAPICall(this, this);
                        this.phoneNumberAvailabiltyAPICall.GetPhoneConsultCallApi(this.UserSelectedMobileNumber, this.selectcountryPhoneCode);
                        return;
                    }
                    return;
                }
                Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
                return;
            case R.id.etvMobileNumber:
                this.deviderMobileNumber.getLayoutParams().height = 4;
                this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
                return;
            // Close behaves like back, including its sheet handling, after hiding any open
            // keyboard.
            case R.id.imgvClose:
                if (CommenUtil.networkConnectionCheck) {
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Close), new Bundle());
                }
                View view2 = getCurrentFocus();
                if (view2 != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                onBackPressed();
                return;
            case R.id.relMobileCountryCode:
                if (CommenUtil.networkConnectionCheck) {
                    openCountryDialog();
                    return;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.tvLogin:
                if (!CommenUtil.networkConnectionCheck) {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.Login_WithOpt), new Bundle());
                } catch (Exception ex3) {
                    FirebaseCrashlytics.getInstance().recordException(ex3);
                }
                setErroMessage(false);
                boolean data2 = getLoginFromEditText();
                if (data2) {
                    try {
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.Login_WithOpt_Number), new Bundle());
                    } catch (Exception ex4) {
                        FirebaseCrashlytics.getInstance().recordException(ex4);
                    }
                    if (this.etvMobileNumber.getText() != null) {
                        this.UserSelectedMobileNumber = this.etvMobileNumber.getText().toString().trim();
                        this.phoneNumberAvailabiltyAPICall = new PhoneNumberAvailabiltyAPICall(this, this);
                        this.phoneNumberAvailabiltyAPICall.GetPhoneConsultCallApi(this.UserSelectedMobileNumber, this.selectcountryPhoneCode);
                        return;
                    }
                    return;
                }
                Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
                return;
            // Opens the email login screen without finishing this one, so back returns here.
            case R.id.tvLoginWithEmail:
                try {
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Loginwith_Email), new Bundle());
                } catch (Exception ex5) {
                    FirebaseCrashlytics.getInstance().recordException(ex5);
                }
                startActivity(new Intent(this, LoginScreen.class).putExtra("Signup", false));
                return;
            case R.id.tvPhoneCode_number:
                if (CommenUtil.networkConnectionCheck) {
                    openCountryDialog();
                    return;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.tvSignUp:
                goToSignUpScreen();
                return;
            // Opens the terms screen only when online.
            case R.id.tvTermAndCondetion:
                if (CommenUtil.networkConnectionCheck) {
                    startActivity(new Intent(this, New_TermsAndConditions.class));
                    return;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
            // Verify button: it checks the network and code length before building a credential.
            // The inline spinner replaces the sheet's progress layer while Firebase checks the
            // code.
            case R.id.tvVerfyOTP:
                hideKewboard();
                if (GetOPT() != null) {
                    if (!CommenUtil.networkConnectionCheck) {
                        Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_OTP_Verification_Click), new Bundle());
                    if (GetOPT().length() < 6) {
                        if (CommenUtil.networkConnectionCheck) {
                            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_OTP_Verification_Fail), new Bundle());
                        }
                        Toast.makeText(this, "Please enter 6 digit verification code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (CommenUtil.networkConnectionCheck) {
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_OTP_Verification_True), new Bundle());
                    }
                    try {
                        this.progressVerifyOPT.setVisibility(View.VISIBLE);
                        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    } catch (Exception ex6) {
                        this.progressVerifyOPT.setVisibility(View.GONE);
                        this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                        FirebaseCrashlytics.getInstance().recordException(ex6);
                        ex6.printStackTrace();
                        return;
                    }
                    try {
                        // If the credential cannot be built, the inline verify progress is hidden
                        // and the user is asked to try again.
                        PhoneAuthCredential verificationCredential = PhoneAuthProvider.getCredential(this.mVerificationId, GetOPT());
                        this.verfingButtonFlag = true;
                        signInWithPhoneAuthCredential(verificationCredential);
                        return;
                    } catch (Exception ex7) {
                        this.progressVerifyOPT.setVisibility(View.GONE);
                        this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                        FirebaseCrashlytics.getInstance().recordException(ex7);
                        Toast.makeText(this, getResources().getString(R.string.Please_Try), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Receives the Firebase ID token after the code is accepted. It logs Facebook registration
     * events, then sends the number and token to the sign-in API. The reply arrives in
     * getSignInWithOtpDataSuccess or getSignInWithOtpDataFail.
     */
    private void SendToOTPScreen(String firebasetoken) {
        hideKewboard();
        try {
            runOnUiThread(new Runnable() {

                public void run() {
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Re-reads the field so the API gets the number currently shown, trimmed.
        if (this.etvMobileNumber.getText() != null) {
            this.UserSelectedMobileNumber = this.etvMobileNumber.getText().toString().trim();
        }
        try {
            if (CommenUtil.networkConnectionCheck) {
                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);
                    Bundle params = new Bundle();
                    params.putString("fb_content_type", "email");
                    logger.logEvent("fb_registration_method", params);
                } catch (Exception ex2) {
                    FirebaseCrashlytics.getInstance().recordException(ex2);
                    ex2.printStackTrace();
                }
                try {
                    AppEventsLogger.newLogger(this).logEvent("fb_mobile_complete_registration");
                } catch (Exception ex3) {
                    FirebaseCrashlytics.getInstance().recordException(ex3);
                    ex3.printStackTrace();
                }
                if (CommenUtil.networkConnectionCheck) {
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_SignIn_APICall), new Bundle());
                }
                // The sign-in call is started before the waiting overlay appears; the overlay
                // stays until a result callback calls returnToMainScreen or VisableCheck.
                this.signInWithOTPApiCall = new SignInWithOTPApiCall(this, this);
                this.signInWithOTPApiCall.LoginApiCall(this.UserSelectedMobileNumber, null, firebasetoken);
                netxScreen();
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        } catch (Exception ex4) {
            FirebaseCrashlytics.getInstance().recordException(ex4);
            ex4.printStackTrace();
            returnToMainScreen();
        }
    }

    /**
     * Reuses one country dialog instance and only shows it when it is not already visible; the
     * pick returns through onClickCountryCode.
     */
    private void openCountryDialog() {
        if (this.country == null) {
            this.country = new CountryListDialog(this, this, true);
        }
        if (!this.country.isShowing()) {
            this.country.show();
        }
    }

    public void onFocusChange(View view, boolean hasFocus) {
        view.getId();
    }

    /**
     * Decides the next step from the availability reply. Null data gives a retry toast. A false
     * isAvailable flag starts verification. An error shows its message, and an available number
     * with no error becomes a not-registered prompt.
     */
    public void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber data, String message) {
        if (data != null) {
            if (data.getData() == null) {
                Toast.makeText(this, "Check", Toast.LENGTH_SHORT).show();
            } else if (!data.getData().getIsAvailable()) {
                if (this.UserSelectedMobileNumber != null) {
                    // UserSelectedMobileNumber is set by the login click before the call, so this
                    // branch is the usual one; the typed-number branch covers a null field.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            NewLoginScreen.this.startVerificationForSelectedNumber();
                        }
                    });
                } else if (this.etvMobileNumber.getText() != null) {
                    runOnUiThread(new Runnable() {

                        public void run() {
                            NewLoginScreen.this.startVerificationForTypedNumber();
                        }
                    });
                }
            } else if (data.getData().getError() != null) {
                if (data.getData().getError().getUserMessage() != null) {
                    showError(true, data.getData().getError().getUserMessage());
                }
            } else {
                // Error code 108 is built locally so ValidteErrorCode opens the sign-up prompt
                // dialog, the same as a server 108.
                SigninOtpError error = new SigninOtpError();
                error.setErrorCode(108);
                error.setUserMessage(this.UserSelectedMobileNumber + " is not registered with Skyreader.");
                error.setUserTitle("Not registered with Skyreader.");
                ValidteErrorCode(error);
                showError(true, this.UserSelectedMobileNumber + " is not registered with Skyreader.");
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_Try), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expands the sheet, shows the target number with its Edit link, and starts Firebase
     * verification with the selected dialing code.
     */
    private void startVerificationForSelectedNumber() {
        try {
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Number_Valid), new Bundle());
        } catch (Exception ex) {
        }
        hideKewboard();
        this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
        this.behavior.setState(3);
        setPhoneNumberTextMessage("+" + this.selectcountryPhoneCode + this.UserSelectedMobileNumber);
        callFireBaseAuth(this.selectcountryPhoneCode, this.UserSelectedMobileNumber);
    }

    /**
     * Same as the selected-number path but first copies the untrimmed field text into
     * UserSelectedMobileNumber.
     */
    private void startVerificationForTypedNumber() {
        try {
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Number_Valid), new Bundle());
        } catch (Exception ex) {
        }
        hideKewboard();
        this.UserSelectedMobileNumber = this.etvMobileNumber.getText().toString();
        this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
        this.behavior.setState(3);
        setPhoneNumberTextMessage("+" + this.selectcountryPhoneCode + this.UserSelectedMobileNumber);
        callFireBaseAuth(this.selectcountryPhoneCode, this.UserSelectedMobileNumber);
    }

    /**
     * Posts to the UI thread so it can be called from API callbacks as well as from watchers; the
     * text may contain HTML.
     */
    private void showError(final boolean status, final String errorMessage) {
        runOnUiThread(new Runnable() {

            public void run() {
                NewLoginScreen.this.applyError(errorMessage, status);
            }
        });
    }

    /**
     * Sets the message and a 4 px red divider. On API 20 and up, the visibility change is animated
     * with a delayed transition on the form layout.
     */
    private void applyError(String errorMessage, boolean status) {
        this.tvErrorMessage.setText(Html.fromHtml(errorMessage));
        this.deviderMobileNumber.getLayoutParams().height = 4;
        this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        if (Build.VERSION.SDK_INT >= 20) {
            TransitionManager.beginDelayedTransition(this.relMainLogin);
            this.tvErrorMessage.setVisibility(status ? View.VISIBLE : View.GONE);
            return;
        }
        this.tvErrorMessage.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void showProgress(final boolean status) {
        runOnUiThread(new Runnable() {

            public void run() {
                NewLoginScreen.this.applyProgress(status);
            }
        });
    }

    /**
     * Shows the full-screen waiting overlay with its slide-in animation and hides the small
     * spinner, whatever the argument.
     */
    private void applyProgress(boolean status) {
        if (Build.VERSION.SDK_INT >= 20) {
            this.relativProgress.setVisibility(View.VISIBLE);
            this.relativProgress.startAnimation(this.myAnimEnterFromLeftOTP);
            this.progressBar.setVisibility(View.GONE);
            return;
        }
        this.relativProgress.setVisibility(View.VISIBLE);
        this.relativProgress.startAnimation(this.myAnimEnterFromLeftOTP);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles the sign-in reply in three cases: success with a bearer token, success without one,
     * and unsuccessful or empty data. Only the first stores a session and proceeds to
     * MainActivity.
     */
    public void getSignInWithOtpDataSuccess(MainDataSignInWithOTP data) {
        if (data == null) {
            return;
        }
        if (data.getData() != null) {
            if (data.getData().getSuccess()) {
                if (data.getData().getBearerToken() != null) {
                    if (CommenUtil.networkConnectionCheck) {
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Success), new Bundle());
                    }
                    Bundle bundle = new Bundle();
                    Preferences.setuserLoginId(this, data.getData().getUserContext().getUserLoginId().toString());
                    this.mFirebaseAnalytics.logEvent("login", bundle);
                    // The server country id replaces the stored country only when present and
                    // non-empty.
                    if (!(data.getData().getUserContext().getCountryId() == null || data.getData().getUserContext().getCountryId().isEmpty())) {
                        Preferences.setCountryShortName(this, data.getData().getUserContext().getCountryId());
                    }
                    // Storing the real token is what makes onCreate finish immediately on later
                    // launches.
                    Preferences.setREAL_TOKEN(this, data.getData().getBearerToken());
                    Preferences.setuserLoginId(this, data.getData().getUserContext().getUserLoginId().toString());
                    if (Preferences.getuserLoginId(this) != null) {
                        AppsFlyerLib.getInstance().setCustomerUserId(Preferences.getuserLoginId(this));
                    }
                    if (data.getData().getUserCompleteness() != null) {
                        // Saved as "+", dialing code and national number, e.g. "+44" +
                        // "1234567890".
                        Preferences.setMobileNumber(this, "+" + this.selectcountryPhoneCode + this.UserSelectedMobileNumber);
                        FirebaseCrashlytics.getInstance().setUserId("" + data.getData().getUserCompleteness().getUserLoginId());
                        if (data.getData().getUserCompleteness().getName()) {
                            Preferences.setUserName(this, true);
                        }
                    }
                    if (data.getData().getUserContext() != null) {
                        Preferences.setIsOtpRegistered(this, data.getData().getUserContext().getIsOtpRegistered());
                        if (data.getData().getUserContext().getEmailAddress() != null) {
                            Preferences.setuserEmailId(this, data.getData().getUserContext().getEmailAddress());
                        }
                    }
                    Intent resultIntent = new Intent();
                    if (data.getMessage() != null) {
                        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        resultIntent.putExtra("Message", data.getMessage());
                    }
                    VisableCheck();
                } else {
                    returnToMainScreen();
                    if (CommenUtil.networkConnectionCheck) {
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), new Bundle());
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Fail), new Bundle());
                    }
                    if (data.getMessage() != null) {
                        Toast.makeText(getApplicationContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("item_id", "= Message= " + data.getMessage());
                        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Failed_Message), bundle2);
                        showError(true, data.getMessage());
                    }
                }
            } else {
                // Unsuccessful reply: a server error goes through ValidteErrorCode (prompt or
                // inline text), otherwise a generic retry message is shown.
                returnToMainScreen();
                if (CommenUtil.networkConnectionCheck) {
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), new Bundle());
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Fail), new Bundle());
                }
                if (data.getData().getError() != null) {
                    ValidteErrorCode(data.getData().getError());
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("item_id", "= Message= " + data.getData().getError().getUserMessage());
                    this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Failed_Message), bundle3);
                } else if (!data.getData().getSuccess()) {
                    showError(true, getResources().getString(R.string.places_try_again));
                }
            }
        } else {
            // No data object at all: it shows the server message if one came, else a generic
            // technical-difficulty toast.
            returnToMainScreen();
            Bundle bundle4 = new Bundle();
            bundle4.putString("item_id", "= Message= Get Null Data From API");
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Failed_Message), bundle4);
            if (CommenUtil.networkConnectionCheck) {
                this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), new Bundle());
                this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Fail), new Bundle());
            }
            if (data.getMessage() != null) {
                Toast.makeText(getApplicationContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                showError(true, data.getMessage());
                return;
            }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Network or server failure of the sign-in call. The literal "fail" maps to a generic message;
     * any other text is shown both as a toast and inline.
     */
    public void getSignInWithOtpDataFail(String msg2) {
        returnToMainScreen();
        this.behavior.setState(4);
        if (CommenUtil.networkConnectionCheck) {
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), new Bundle());
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Fail), new Bundle());
        }
        if (msg2 != null) {
            if (msg2.equalsIgnoreCase("fail")) {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, msg2, Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "= Message= " + msg2);
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_Login_Failed_Message), bundle);
            showError(true, msg2);
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the change-number dialog. Only a confirmed change acts: it clears the boxes,
     * adopts the new country and number, signs out any earlier Firebase session and restarts
     * verification.
     */
    public void setPhoneNumber(String phoneNumber2, countryBean countryBean, boolean confirmtionTrue) {
        if (confirmtionTrue) {
            runOnUiThread(new Runnable() {

                public void run() {
                    NewLoginScreen.this.tvResend.setText("00");
                    NewLoginScreen.this.et1.setText("");
                    NewLoginScreen.this.et2.setText("");
                    NewLoginScreen.this.et3.setText("");
                    NewLoginScreen.this.et4.setText("");
                    NewLoginScreen.this.et5.setText("");
                    NewLoginScreen.this.et6.setText("");
                    NewLoginScreen.this.et1.requestFocus();
                }
            });
            this.selectcountrydetails = countryBean;
            this.selectcountryPhoneCode = countryBean.getCountryCode();
            this.SelectedCountryShortName = countryBean.getCountryShoetName();
            this.countryname_st = countryBean.getCountryCode();
            this.phoneNumber = phoneNumber2;
            this.PhoneCode = countryBean.getCountryCode();
            signOutFireBaseAuth();
            this.progressStatus = 0;
            this.UserSelectedMobileNumber = phoneNumber2;
            this.etvMobileNumber.setText(phoneNumber2);
            // Verification restarts with the new dialing code, which also restarts the countdown.
            callFireBaseAuth(this.selectcountryPhoneCode, this.UserSelectedMobileNumber);
            setPhoneNumberTextMessage(phoneNumber2);
            setResendButton(false);
        }
    }

    /**
     * Applies a country picked in the list dialog: it updates the code display, focuses the number
     * field and opens the keyboard after 800 ms.
     */
    public void onClickCountryCode(countryBean countrybean) {
        this.selectcountrydetails = countrybean;
        try {
            runOnUiThread(new Runnable() {

                public void run() {
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    NewLoginScreen.this.tvPhoneCode.setImageResource(countrybean.getCountrImageName());
                    NewLoginScreen.this.tvPhoneCode_number.setText(" +" + countrybean.getCountryCode());
                    NewLoginScreen.this.deviderPhoneCode.getLayoutParams().height = 4;
                    NewLoginScreen.this.deviderPhoneCode.setBackgroundColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                    NewLoginScreen.this.etvMobileNumber.requestFocus();
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            NewLoginScreen.this.showSoftKeyboard(NewLoginScreen.this.etvMobileNumber);
                        }
                    }, 800);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.selectcountryPhoneCode = countrybean.getCountryCode();
        this.SelectedCountryShortName = countrybean.getCountryShoetName();
        this.countryname_st = countrybean.getCountryCode();
    }

    /**
     * Signs out and leaves for the sign-up/login activity when online; both API branches open it
     * with Signup=false and finish this screen.
     */
    private void goToSignUpScreen() {
        signOutFireBaseAuth();
        hideKewboard();
        if (CommenUtil.networkConnectionCheck) {
            signOutFireBaseAuth();
            hideKewboard();
            setErroMessage(false);
            if (Build.VERSION.SDK_INT >= 21) {
                this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_To_Signup), new Bundle());
                startLogin();
                return;
            }
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_To_Signup), new Bundle());
            startActivity(new Intent(this, LoginSignUpActivity.class).putExtra("Signup", false));
            finish();
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Thin static wrapper over ActivityOptionsCompat for shared-element launches.
     */
    @SafeVarargs
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    }

    private void startLogin() {
        startActivity(new Intent(this, LoginSignUpActivity.class).putExtra("Signup", false));
        finish();
    }

    /**
     * Shows or hides the error line without changing its text; API 20 and up animates the change.
     */
    private void setErroMessage(boolean status) {
        if (Build.VERSION.SDK_INT >= 20) {
            TransitionManager.beginDelayedTransition(this.relMainLogin);
            this.tvErrorMessage.setVisibility(status ? View.VISIBLE : View.GONE);
            return;
        }
        this.tvErrorMessage.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * A null refresh result re-arms the deep-link flag; a non-null result changes nothing here.
     */
    public void getTokenRefresh(OnlyRefreshDataMain data, String msg2) {
        if (data == null) {
            this.Deeplink = true;
        }
    }

    /**
     * Checks in order: null text, blank text, then CommenUtil.isMobileValid for the selected
     * country. Each failure shows its own error and returns false; success logs a validation event
     * when online.
     */
    public boolean getLoginFromEditText() {
        if (this.etvMobileNumber.getText() == null) {
            showError(true, "Please enter the Mobile Number");
            return false;
        } else if (this.etvMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
            showError(true, "Please enter the Mobile Number");
            return false;
        } else if (!CommenUtil.isMobileValid(this.SelectedCountryShortName, this.etvMobileNumber.getText().toString().trim())) {
            showError(true, "Please enter the valid Mobile Number");
            return false;
        } else {
            if (CommenUtil.networkConnectionCheck) {
                this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_ValidationTrue), new Bundle());
            }
            return true;
        }
    }

    /**
     * Applies the semi-bold face over the whole text; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private Spannable wrapInCustomfont(String text) {
        Spannable s = new SpannableString(text);
        s.setSpan(new TypefaceSpan(this.typeJosefinSemiBold), 0, s.length(), 33);
        return s;
    }

    /**
     * Back stops the countdown and signs out first. With the sheet expanded it only collapses the
     * sheet; otherwise it logs and leaves the screen.
     */
    public void onBackPressed() {
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        signOutFireBaseAuth();
        if (this.behavior.getState() == 3) {
            this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
            this.behavior.setState(4);
            return;
        }
        CountDownTimer countDownTimer3 = countDownTimer;
        if (countDownTimer3 != null) {
            countDownTimer3.cancel();
        }
        this.isTimeCalcel = true;
        if (CommenUtil.networkConnectionCheck) {
            this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_BackPress), new Bundle());
        }
        super.onBackPressed();
    }

    /**
     * Shared-element enter transition: bounds change over 2 seconds.
     */
    private Transition enterTransition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setDuration(2000);
        return bounds;
    }

    /**
     * Return transition: same 2-second bounds change, decelerating toward the end.
     */
    private Transition returnTransition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setInterpolator(new DecelerateInterpolator());
        bounds.setDuration(2000);
        return bounds;
    }

    /**
     * Stores the reported IP. An empty string falls back to the device's local address; null data
     * or a null IP stores nothing.
     */
    public void getIpAddress(IPAddressData data, String msg2) {
        if (data != null && data.getIp() != null) {
            if (!data.getIp().isEmpty()) {
                Preferences.setIPADDRESS(this, data.getIp());
            } else {
                Preferences.setIPADDRESS(this, CommenUtil.getLocalIpAddress(this));
            }
        }
    }

    /**
     * Replaces any open change-number dialog with a new one for the selected country; its results
     * return through setPhoneNumber and showCountryDialog.
     */
    private void showUpdatePhoneNember(String countryShortName, String dialogHeading, String msg2) {
        Mobilenumber_change_Dialog mobilenumber_change_Dialog = this.mobilenumber_change_dialog;
        if (mobilenumber_change_Dialog != null && mobilenumber_change_Dialog.isShowing()) {
            this.mobilenumber_change_dialog.dismiss();
        }
        this.mobilenumber_change_dialog = new Mobilenumber_change_Dialog(this, this, this, this.selectcountrydetails.getCountryShoetName(), dialogHeading, msg2);
        this.mobilenumber_change_dialog.setCancelable(true);
        this.mobilenumber_change_dialog.show();
    }

    /**
     * Called by the change-number dialog to pick a country. It closes that dialog and any earlier
     * list dialog, then opens a fresh list whose pick arrives in onClickCountryCode.
     */
    public void showCountryDialog(boolean showCountry) {
        if (showCountry) {
            Mobilenumber_change_Dialog mobilenumber_change_Dialog = this.mobilenumber_change_dialog;
            if (mobilenumber_change_Dialog != null && mobilenumber_change_Dialog.isShowing()) {
                this.mobilenumber_change_dialog.dismiss();
            }
            CountryListDialog countryListDialog2 = this.countryListDialog;
            if (countryListDialog2 != null && countryListDialog2.isShowing()) {
                this.countryListDialog.dismiss();
            }
            this.countryListDialog = new CountryListDialog(this, this, true);
            this.countryListDialog.show();
        }
    }

    /**
     * Maps server error codes. 108 shows the message inline and opens the sign-up prompt with
     * action 1; 110 and 111 only show the message inline; any other code or a null error changes
     * nothing.
     */
    private void ValidteErrorCode(SigninOtpError error) {
        if (error != null) {
            int errorCode = error.getErrorCode();
            if (errorCode != 108) {
                if (errorCode != 110) {
                    if (errorCode == 111) {
                        this.tvErrorMessage.setVisibility(View.VISIBLE);
                        this.tvErrorMessage.setText(error.getUserMessage());
                    }
                } else {
                    this.tvErrorMessage.setVisibility(View.VISIBLE);
                    this.tvErrorMessage.setText(error.getUserMessage());
                }
            } else {
                PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin2 = this.permotingUserToSignUpOrLogin;
                if (permotingUserToSignUpOrLogin2 != null && permotingUserToSignUpOrLogin2.isShowing()) {
                    this.permotingUserToSignUpOrLogin.dismiss();
                }
                this.tvErrorMessage.setVisibility(View.VISIBLE);
                this.tvErrorMessage.setText(error.getUserMessage());
                this.permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(this, this, error.getUserMessage(), error.getUserTitle(), 1);
                this.permotingUserToSignUpOrLogin.show();
            }
        }
    }

    /**
     * Action 1 from the prompt signs out and, when online, starts a stack of MainActivity with
     * LoginSignUpActivity on top, then finishes. Other actions just close the prompt.
     */
    public void PermotToSignUpToLogin(int action) {
        if (action == 1) {
            signOutFireBaseAuth();
            hideKewboard();
            PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin2 = this.permotingUserToSignUpOrLogin;
            if (permotingUserToSignUpOrLogin2 != null && permotingUserToSignUpOrLogin2.isShowing()) {
                this.permotingUserToSignUpOrLogin.dismiss();
            }
            if (CommenUtil.networkConnectionCheck) {
                if (Build.VERSION.SDK_INT >= 21) {
                    Intent intent = new Intent(this, MainActivity.class);
                    TaskStackBuilder builder = TaskStackBuilder.create(this);
                    builder.addParentStack(MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    builder.addNextIntent(intent);
                    builder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false));
                    builder.startActivities();
                    finish();
                } else {
                    // Below API 21, the sign-up intent also clears and starts a new task, so it
                    // replaces the built stack.
                    Intent intent2 = new Intent(this, MainActivity.class);
                    TaskStackBuilder builderiLeaguesActivity = TaskStackBuilder.create(this);
                    builderiLeaguesActivity.addParentStack(MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    builderiLeaguesActivity.addNextIntent(intent2);
                    Intent backintent = new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false);
                    backintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    builderiLeaguesActivity.addNextIntent(backintent);
                    builderiLeaguesActivity.startActivities();
                    finish();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } else {
            PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin3 = this.permotingUserToSignUpOrLogin;
            if (permotingUserToSignUpOrLogin3 != null && permotingUserToSignUpOrLogin3.isShowing()) {
                this.permotingUserToSignUpOrLogin.dismiss();
            }
        }
    }

    /**
     * Requests focus and shows the keyboard with flag 1 (SHOW_IMPLICIT). For the number field it
     * also styles the divider: 4 px gray when empty, 4 px orange when filled.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 1);
        }
        if (view.getId() != R.id.etvMobileNumber) {
            return;
        }
        if (this.etvMobileNumber.getText() == null) {
            this.deviderMobileNumber.getLayoutParams().height = 4;
            this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        } else if (this.etvMobileNumber.getText().toString().isEmpty()) {
            this.deviderMobileNumber.getLayoutParams().height = 4;
            this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        } else {
            this.deviderMobileNumber.getLayoutParams().height = 4;
            this.deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
        }
    }

    /**
     * Hides the keyboard for the focused view, if any; failures are recorded and ignored.
     */
    private void hideKewboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh callback set before each verification request, so handlers from an earlier
     * request are not the ones passed to the new one.
     */
    public void runCallbackFierBase() {
        this.mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Firebase verified the number on its own, e.g. by instant verification or
            // auto-retrieval, so sign-in continues with no typed code.
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                NewLoginScreen.this.autoVerify = true;
                if (CommenUtil.networkConnectionCheck) {
                    NewLoginScreen.this.mFirebaseAnalytics.logEvent(NewLoginScreen.this.getResources().getString(R.string.New_LogIn_OTP_Send_AutoVerify), new Bundle());
                }
                NewLoginScreen.this.signInWithPhoneAuthCredential(credential);
            }

            public void onVerificationFailed(FirebaseException e) {
                NewLoginScreen.this.autoVerify = false;
                if (CommenUtil.networkConnectionCheck) {
                    NewLoginScreen.this.mFirebaseAnalytics.logEvent(NewLoginScreen.this.getResources().getString(R.string.New_LogIN_OTP_Verification_Faild), new Bundle());
                }
                // Only invalid-number and rate-limit failures change the UI; any other failure is
                // logged and leaves the sheet as it is.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    NewLoginScreen.this.invalidMobileNumber();
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    NewLoginScreen.this.TooManyMobileNumberRequest();
                }
            }

            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                if (CommenUtil.networkConnectionCheck) {
                    NewLoginScreen.this.mFirebaseAnalytics.logEvent(NewLoginScreen.this.getResources().getString(R.string.New_Login_OTP_OTP_Send), new Bundle());
                }
                // The id is required by getCredential when the user submits the typed code.
                NewLoginScreen.this.mVerificationId = verificationId;
                NewLoginScreen.this.mResendToken = token;
            }

            // Fires when auto-retrieval gives up after the 80-second request timeout.
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                if (CommenUtil.networkConnectionCheck) {
                    NewLoginScreen.this.mFirebaseAnalytics.logEvent(NewLoginScreen.this.getResources().getString(R.string.New_Login_OTP_OTP_TimeOut), new Bundle());
                }
                NewLoginScreen.this.setResendButton(true);
            }
        };
    }

    /**
     * Stops the countdown, swaps the countdown text for the resend button, collapses the sheet and
     * shows the number in red with the invalid-number message. It signs out only when verfyType
     * equals the sign-up type string.
     */
    private void invalidMobileNumber() {
        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_OTP_InValid_MobileNumber), new Bundle());
        String str = this.verfyType;
        if (str != null && str.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
            FirebaseAuth.getInstance().signOut();
        }
        this.isTimeCalcel = true;
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        ProgressBar progressBar2 = this.progressBarOtp;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
        }
        this.tvResendOtpTimer.setText(Html.fromHtml("00.00"));
        this.relvResendSmsText.startAnimation(this.myAnimExitLeft);
        this.relvResendSmsText.setVisibility(View.GONE);
        this.tvResendOTP.setVisibility(View.VISIBLE);
        this.tvResendOTP.startAnimation(this.myAnimEnterRight);
        this.FadeCheck = "progressBar";
        this.progressBarOtp.setVisibility(View.GONE);
        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
        this.behavior.setState(4);
        showError(true, getResources().getString(R.string.InvalidmobileNumer) + "<font color=#f44234> " + this.UserSelectedMobileNumber + "</font>");
        Toast.makeText(this, "Invalid mobile number", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rate-limited by Firebase: it stops the countdown, collapses the sheet, signs out and asks
     * the user to retry later.
     */
    private void TooManyMobileNumberRequest() {
        this.isTimeCalcel = true;
        this.mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Login_OTP_ToManny_OTP_Request), new Bundle());
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.progressBarOtp.setVisibility(View.GONE);
        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
        this.behavior.setState(4);
        showError(true, "Please try after some time");
        FirebaseAuth.getInstance().signOut();
        Toast.makeText(this, "Please try after some time", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the number as "+", code and national number, e.g. "91" and "9876543210" give
     * "+919876543210". The request uses a 80-second timeout matching the countdown. With a null
     * code or number nothing is sent and no timer starts, but the progress layer stays visible.
     */
    private void callFireBaseAuth(String selectcountryPhoneCode2, String phonenumber) {
        this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
        runCallbackFierBase();
        if (!(selectcountryPhoneCode2 == null || phonenumber == null)) {
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber("+" + selectcountryPhoneCode2 + phonenumber).setTimeout(80L, TimeUnit.SECONDS).setActivity(this).setCallbacks(this.mCallbacks).build());
            setTimer();
            startTimer();
        }
    }

    /**
     * Resets the countdown display and sets its length to 80000 ms; call before startTimer.
     */
    private void setTimer() {
        this.tvResendOtpTimer.setText("00.00");
        this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
        this.totalTimeCountInMilliseconds = 80000;
    }

    /**
     * Starts a fresh countdown. After the first run, it animates the resend button out and the
     * countdown text in. It clears the cancel flag and replaces any running timer.
     */
    private void startTimer() {
        this.relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
        if (this.checkForFirstTime) {
            this.tvResendOTP.startAnimation(this.myAnimExitLeft);
            this.tvResendOTP.setVisibility(View.GONE);
            this.relvResendSmsText.setVisibility(View.VISIBLE);
            this.relvResendSmsText.startAnimation(this.myAnimEnterRight);
        } else {
            this.checkForFirstTime = true;
        }
        this.progressStatus = 0;
        this.totaltime = this.totalTimeCountInMilliseconds / 1000;
        this.isTimeCalcel = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(this.totalTimeCountInMilliseconds, 1000) {

            // Each 1-second tick shows whole seconds left and tracks elapsed seconds: with 62 s
            // left, progressStatus is 80 - 62 = 18. A set cancel flag stops the timer from inside.
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                NewLoginScreen newLoginScreen = NewLoginScreen.this;
                newLoginScreen.progressStatus = (int) (newLoginScreen.totaltime - seconds);
                String time = String.valueOf(seconds);
                NewLoginScreen.this.tvResendOtpTimer.setText(Html.fromHtml(time));
                if (NewLoginScreen.this.isTimeCalcel) {
                    cancel();
                }
            }

            // Countdown over: the countdown text slides out and the resend button slides in.
            public void onFinish() {
                NewLoginScreen.this.tvResendOtpTimer.setText(Html.fromHtml("00.00"));
                NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                NewLoginScreen.this.relvResendSmsText.startAnimation(NewLoginScreen.this.myAnimExitLeft);
                NewLoginScreen.this.relvResendSmsText.setVisibility(View.GONE);
                NewLoginScreen.this.tvResendOTP.setVisibility(View.VISIBLE);
                NewLoginScreen.this.tvResendOTP.startAnimation(NewLoginScreen.this.myAnimEnterRight);
                NewLoginScreen.this.FadeCheck = "progressBar";
            }
        }.start();
    }

    /**
     * Signs in to Firebase with a typed or auto-verified credential when online. Listeners are
     * tied to this activity, and success forwards the user's ID token to SendToOTPScreen.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        if (CommenUtil.networkConnectionCheck) {
            this.mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {

                public void onComplete(Task<AuthResult> task) {
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    NewLoginScreen.this.progressVerifyOPT.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        if (NewLoginScreen.this.autoVerify && NewLoginScreen.this.mVerificationId != null && !NewLoginScreen.this.mVerificationId.isEmpty() && NewLoginScreen.this.mVerificationId.length() == 6) {
                            char[] axis = NewLoginScreen.this.mVerificationId.toCharArray();
                            NewLoginScreen.this.et1.setText(axis[0]);
                            NewLoginScreen.this.et2.setText(axis[1]);
                            NewLoginScreen.this.et3.setText(axis[2]);
                            NewLoginScreen.this.et4.setText(axis[3]);
                            NewLoginScreen.this.et5.setText(axis[4]);
                            NewLoginScreen.this.et6.setText(axis[5]);
                        }
                        // The ID token is what the app's sign-in API receives; a null token only
                        // shows an invalid-code toast.
                        String idToken = task.getResult().getUser().getIdToken(false).getResult().getToken();
                        if (idToken != null) {
                            if (CommenUtil.networkConnectionCheck) {
                                NewLoginScreen.this.mFirebaseAnalytics.logEvent(NewLoginScreen.this.getResources().getString(R.string.New_Login_OTP_FirebaseVerification_Success), new Bundle());
                            }
                            NewLoginScreen.this.SendToOTPScreen(idToken);
                            return;
                        }
                        Toast.makeText(NewLoginScreen.this, "The verification code is invalid", Toast.LENGTH_SHORT).show();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {

                // Hides both progress views; only an invalid-credential failure shows a message.
                public void onFailure(Exception e) {
                    NewLoginScreen.this.relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    NewLoginScreen.this.progressVerifyOPT.setVisibility(View.GONE);
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(NewLoginScreen.this, "The verification code is invalid", Toast.LENGTH_SHORT).show();
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {

                public void onCanceled() {
                    Toast.makeText(NewLoginScreen.this, "The verification is Canceled", Toast.LENGTH_SHORT).show();
                }
            });
            hideKewboard();
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the six trimmed boxes and never returns null; empty boxes add nothing, so
     * "1","","3","","","" gives "13", length 2.
     */
    public String GetOPT() {
        this.otpUser = this.et1.getText().toString().trim() + this.et2.getText().toString().trim()
                + this.et3.getText().toString().trim() + this.et4.getText().toString().trim()
                + this.et5.getText().toString().trim() + this.et6.getText().toString().trim();
        return this.otpUser;
    }

    /**
     * Stops the countdown (flag and cancel) and signs out of Firebase whether or not a user is
     * signed in.
     */
    private void signOutFireBaseAuth() {
        this.isTimeCalcel = true;
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAuth.getInstance().signOut();
        } else {
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * Exactly six characters turns the verify button orange; any other length keeps it gray.
     */
    private void checkOTPLength(int length) {
        if (length == 6) {
            this.tvVerfyOTP.setBackground(ContextCompat.getDrawable(this, R.drawable.textfillsignuporange));
            this.tvVerfiy.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColorDark));
            return;
        }
        this.tvVerfyOTP.setBackground(ContextCompat.getDrawable(this, R.drawable.textfillsignupgray));
        this.tvVerfiy.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
    }

    private void setResendButton(boolean clickAction) {
    }

    /**
     * true unlocks and false locks the number form: close, sign-up, country selector, number
     * field, login button and email link. The sheet callback switches this as the sheet opens and
     * closes.
     */
    private void setClickAction(boolean action) {
        if (action) {
            this.imgvClose.setClickable(true);
            this.tvSignUp.setClickable(true);
            this.relMobileCountryCode.setClickable(true);
            this.tvPhoneCode_number.setEnabled(true);
            this.etvMobileNumber.setClickable(true);
            this.etvMobileNumber.setEnabled(true);
            this.tvSignUp.setClickable(true);
            this.tvLogin.setClickable(true);
            this.btvLogin.setClickable(true);
            this.tvLoginWithEmail.setClickable(true);
            return;
        }
        this.imgvClose.setClickable(false);
        this.tvSignUp.setClickable(false);
        this.relMobileCountryCode.setClickable(false);
        this.etvMobileNumber.setClickable(false);
        this.etvMobileNumber.setEnabled(false);
        this.tvPhoneCode_number.setEnabled(false);
        this.tvSignUp.setClickable(false);
        this.btvLogin.setClickable(false);
        this.tvLogin.setClickable(false);
        this.tvLoginWithEmail.setClickable(false);
    }

    /**
     * Loads the bundled country list in the background and picks the default country on the UI
     * thread afterwards.
     */
    private class getCounteryList extends AsyncTask<Void, Void, ArrayList<countryBean>> {
        Context mContext;

        public getCounteryList(Context mContext2) {
            this.mContext = mContext2;
        }

        protected ArrayList<countryBean> doInBackground(Void... voids) {
            BufferedReader reader = null;
            try {
                // Reads the asset as UTF-8; API 19 and up uses the StandardCharsets constant,
                // older devices the charset name.
                reader = Build.VERSION.SDK_INT >= 19 ? new BufferedReader(new InputStreamReader(this.mContext.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8)) : new BufferedReader(new InputStreamReader(this.mContext.getAssets().open("listofcountry.dat"), "UTF-8"));
                int id = 0;
                while (true) {
                    String mLine = reader.readLine();
                    if (mLine == null) {
                        break;
                    }
                    // Each line becomes one countryBean with an id counting from 0 in file order,
                    // added straight into the screen's shared list.
                    NewLoginScreen.this.countryList.add(new countryBean(this.mContext, mLine, id));
                    id++;
                }
            } catch (IOException e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
                e2.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e3) {
                        FirebaseCrashlytics.getInstance().recordException(e3);
                        e3.printStackTrace();
                    }
                }
            }
            return NewLoginScreen.this.countryList;
        }

        /**
         * Selects the bean whose short name equals countryname_st, which starts as the stored
         * country. It then launches the hint picker, so the picker's result can map the number
         * against the loaded list.
         */
        protected void onPostExecute(ArrayList<countryBean> list) {
            Context context = this.mContext;
            if (context != null && list != null) {
                NewLoginScreen.this.countryList = list;
                Iterator<countryBean> it = NewLoginScreen.this.countryList.iterator();
                while (it.hasNext()) {
                    final countryBean cb = it.next();
                    if (cb.getCountryShoetName().equalsIgnoreCase(NewLoginScreen.this.countryname_st)) {
                        String imageId = Integer.toString(cb.getCountrImageName());
                        String countryCode = cb.getCountryCode();
                        NewLoginScreen.this.runOnUiThread(new Runnable() {

                            public void run() {
                                NewLoginScreen.this.selectcountrydetails = cb;
                                NewLoginScreen.this.deviderPhoneCode.getLayoutParams().height = 4;
                                NewLoginScreen.this.deviderPhoneCode.setBackgroundColor(ContextCompat.getColor(NewLoginScreen.this, R.color.textColorPrimary));
                                NewLoginScreen.this.tvPhoneCode.setImageResource(cb.getCountrImageName());
                                NewLoginScreen.this.tvPhoneCode_number.setText(" +" + cb.getCountryCode());
                            }
                        });
                        NewLoginScreen.this.selectcountryPhoneCode = cb.getCountryCode();
                        NewLoginScreen.this.SelectedCountryShortName = cb.getCountryShoetName();
                        NewLoginScreen.this.countryname_st = cb.getCountryCode();
                    }
                }
                NewLoginScreen.this.SetUserPhoneNumberHint();
            }
        }
    }
}
