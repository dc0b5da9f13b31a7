/*
 * Activity that confirms a phone number with Firebase phone authentication and then reports the
 * verified number to the backend. onCreate reads the number, country code, flow type and user
 * details from the launching intent. init wires the six digit boxes and the buttons, and
 * runCallbackFierBase starts verification together with a 120-second resend countdown. A code that
 * is detected automatically, or one typed and submitted with the verify button, goes to
 * signInWithPhoneAuthCredential. On success that method passes the user's ID token to
 * callUpdateAPi. Results come back through the listener interface methods, which save preferences,
 * set the activity result and finish. State is shared through the static countDownTimer, the
 * isTimeCalcel stop flag and CommenUtil.networkConnectionCheck, which gates analytics and the API
 * call.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newsignupapicall.NewSigupInterfaceData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewSignupData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsigupapi.NewSignuAPICall;
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.CountryListDialog;
import com.telvavia.phone.advice.dialoginterface.Mobilenumber_change_Dialog;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.MobileNumberUpdateDataGetInterFace;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.phoneNumberUpdateLisner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements the country-list, number-change and signup listener interfaces, so the dialogs and
 * the API call report their results back into this activity.
 */
public class NewOtpScreen extends BaseActivity implements ShowCountryDialoginterface, CountryListGetCountryCode, MobileNumberUpdateDataGetInterFace,
        phoneNumberUpdateLisner, NewSigupInterfaceData {



    private final int SignupError = 951;
    private String PhoneCode;
    private String phoneNumber;
    String FadeCheck;
    /**
     * Flow selector taken from the intent and compared case-insensitively with
     * R.string.SignupVerfyType. onBackPressed, getMobileNumberUpdateData and setPhoneNumber call
     * equalsIgnoreCase on it without a null check, so the launching intent must supply it.
     */
    private String verfyType;
    /**
     * First of six single-character boxes. GetOPT reads them in the order et1 to et6 to build the
     * code.
     */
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
    private FirebaseAuth mAuth;
    /**
     * Filled in onCodeSent and used by the verify button to build a credential. It stays null
     * until Firebase reports that a code was sent.
     */
    private String mVerificationId;
    private String UserIpAddress;
    @BindView(R.id.tvResendOtpTimer)
    TextView tvResendOtpTimer;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendOTP_text)
    TextView tvResendOTP_text;
    @BindView(R.id.tvSitBack)
    TextView tvSitBack;
    @BindView(R.id.tvPleaseWait)
    TextView tvPleaseWait;
    @BindView(R.id.tvchangenumber)
    TextView tvChangeNumber_tx;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.tvVerfyOTP_text)
    TextView tvVerfyOTP_text;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.proBarCenter)
    ProgressBar proBarCenter;
    @BindView(R.id.tvResendOTP)
    RelativeLayout tvResendOTP;
    @BindView(R.id.tvVerfyOTP)
    RelativeLayout tvVerfyOTP;
    @BindView(R.id.relvResendSmsText)
    RelativeLayout relvResendSmsText;
    @BindView(R.id.rlmainotp)
    RelativeLayout rlmainotp;
    /**
     * Countdown length in seconds, derived in startTimer (120000 ms becomes 120). onTick subtracts
     * the remaining seconds from it.
     */
    long totaltime;
    private long totalTimeCountInMilliseconds;
    /**
     * Static, so one timer slot is shared by every instance of this activity. startTimer cancels
     * whatever timer is stored before creating the next one, and onDestroy cancels it too.
     */
    private static  CountDownTimer countDownTimer;
    /**
     * Cooperative stop flag. While it is true, each onTick cancels its own timer. Sign-out, error
     * paths and back navigation set it; startTimer clears it.
     */
    private boolean isTimeCalcel;
    private String msg;
    private String otpUser;
    private Animation myAnimEnterRight, myAnimExitLeft;
    private String UserFirstNameName;
    private String UserLastNameName, UserName;
    /**
     * Passed through unchanged to the Onboarding screen in the signup flow.
     */
    private boolean Login;
    @BindView(R.id.tvchangenumber_rl)
    LinearLayout tvchangenumber_rl;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Attribution value read from Preferences in onCreate. getSignupapi appends campaignid if
     * present, otherwise this value, otherwise "Generic" to the analytics item id.
     */
    private String utm_urlmst;
    private String campaignid;
    /**
     * Only one number-change dialog is kept. showUpdatePhoneNember dismisses the old one before
     * creating a new one.
     */
    private Mobilenumber_change_Dialog mobilenumber_change_dialog;
    private countryBean selectcountrydetails;
    private CountryListDialog countryListDialog;
    private String countryname_st;
    /**
     * Heading passed to the number-change dialog. The invalid-number path switches it to the
     * invalid text; the change-number link and onCreate reset it to the change-number text.
     */
    private String MobileDialogHeading;


    /**
     * Handles Firebase rejecting the number as malformed. It logs the event, signs out in the
     * signup flow and stops the countdown. It then shows the rejected number in the message, swaps
     * the countdown panel for the resend button and reopens the number-change dialog headed with
     * the invalid-number text.
     */
    private void invalidMobileNumber() {

        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.OTP_InValid_MobileNumber), bundle);

        if (verfyType != null && verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
            FirebaseAuth.getInstance().signOut();
        }

        // The flag and the cancel go together: cancel stops the stored timer, and the flag makes
        // any timer still ticking cancel itself on its next tick.
        isTimeCalcel = true;

        if (countDownTimer != null)
            countDownTimer.cancel();

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);


        if (tvSitBack != null) {
            tvSitBack.setText(Html.fromHtml(getResources().getString(R.string.InvalidmobileNumer) + "<font color=#f44234> " + phoneNumber + "</font>"));
        }
        tvResendOtpTimer.setText(Html.fromHtml("00.00"));
        // Same panel swap that CountDownTimer.onFinish performs, so the screen looks as if the
        // countdown had ended.
        relvResendSmsText.startAnimation(myAnimExitLeft);
        relvResendSmsText.setVisibility(View.GONE);
        tvResendOTP.setVisibility(View.VISIBLE);
        tvResendOTP.startAnimation(myAnimEnterRight);
        FadeCheck = "progressBar";
        progressBar.setVisibility(View.GONE);

        MobileDialogHeading = getResources().getString(R.string.InvalidmobileNumer);
        // showUpdatePhoneNember reads selectcountrydetails, which must have come from the intent
        // or a later country pick.
        showUpdatePhoneNember(countryname_st, MobileDialogHeading);


        Toast.makeText(this, "Invalid mobile number", Toast.LENGTH_SHORT).show();
    }

    public void load() {
    }

    /**
     * Handles Firebase's request-quota error. The signup flow also signs out, and each flow stops
     * the countdown and shows a toast; the countdown and resend panels are left as they are.
     */
    private void TooManyMobileNumberRequest() {

        if (verfyType != null && verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
            FirebaseAuth.getInstance().signOut();
             Toast.makeText(this, "Please Login after some time", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, "Please try after some time", Toast.LENGTH_SHORT).show();
        }
        isTimeCalcel = true;

        if (countDownTimer != null)
            countDownTimer.cancel();

    }


    /**
     * Stops the shared timer and any signup request still running, then unregisters the receiver
     * registered in onCreate. unregisterReceiver throws if the receiver is not registered, so
     * these two calls must stay paired.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (signUpApi != null) {
            signUpApi.canelCall();
        }
        unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shared connectivity flag that gates analytics logging and callUpdateAPi.
        CommenUtil.networkConnectionCheck = (ConnectionHelper.isConnectedOrConnecting(this));
    }

    /**
     * Order matters here. Views are bound before init uses them, and init must run before
     * runCallbackFierBase, because verification immediately calls setTimer and startTimer, which
     * use the bound views and the animations loaded in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newotpscreen);
        ButterKnife.bind(this);
        mFirebaseAnalytics= FirebaseAnalytics.getInstance(this);
        IntentFilter networkChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, networkChangeFilter);
        // False makes the first startTimer call skip the panel animation. Later calls, such as
        // resend or a number change, animate the panels.
        checkForFirstTime=false;
        if(savedInstanceState!=null)
        {
            // Restores saved view state before the fields are refilled from the intent below.
            onRestoreInstanceState(savedInstanceState);
        }
        isTimeCalcel = false;
        MobileDialogHeading = getResources().getString(R.string.ChangeMobileNumber);
        mAuth = FirebaseAuth.getInstance();

        countryname_st = Preferences.getCountryShortName(this);

        // If reading the extras fails, the exception goes to Crashlytics and the fields stay null.
        // callFireBaseAuth then does nothing, because it requires both PhoneCode and phoneNumber.
        try {

            Bundle bundle=new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.OtpScreen),bundle);

            Intent intent = getIntent();
            UserIpAddress = intent.getStringExtra("UserIpAddress");
            phoneNumber = intent.getStringExtra("MobileNumber");
            PhoneCode = intent.getStringExtra("selectcountryPhoneCode");
            selectcountrydetails = intent.getParcelableExtra("selectcountrydetails");
            verfyType = intent.getStringExtra("verfyType");
            UserFirstNameName = getIntent().getStringExtra("UserFirstNameName");
            Login = getIntent().getBooleanExtra("Login", false);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Signup-entry analytics are logged only in the signup flow, and only while the
        // connectivity flag is true.
        if(verfyType!=null&&verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType)))
        {
            if(CommenUtil.networkConnectionCheck)
            {
                Bundle bundle=new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_OTP),bundle);
            }

        }

        if (Preferences.getuserUtmUrl(this) != null) {
            utm_urlmst = Preferences.getuserUtmUrl(this);
        }

        if (Preferences.getuserUtmcampaignid(this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(this);
        }

        init();
        // Verification starts as soon as the screen opens. No user action is needed to send the
        // first code.
        runCallbackFierBase();
    }

    /**
     * Creates a new callbacks object and starts verification for the current phoneNumber.
     * setPhoneNumber calls this again after a number change, so each change triggers a fresh send.
     */
    public void runCallbackFierBase() {

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                if(CommenUtil.networkConnectionCheck)
                {
                    Bundle bundle=new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.OTP_Send_AutoVerify),bundle);
                }
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {

                if(CommenUtil.networkConnectionCheck)
                {
                    Bundle bundle=new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.OTP_Validation_Failed),bundle);
                }
                // Only malformed-number and quota errors get dedicated handling. Any other failure
                // only logs the event, when online.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    invalidMobileNumber();

                } else if (e instanceof FirebaseTooManyRequestsException) {
                    TooManyMobileNumberRequest();
                }
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {

                if(CommenUtil.networkConnectionCheck)
                {
                    Bundle bundle=new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.OTP_Send),bundle);
                }
                // The verify button needs this id to pair it with the typed code. The token is
                // stored alongside it.
                mVerificationId = verificationId;
                mResendToken = token;

            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                setResendButton(true);
            }
        };
        callFireBaseAuth(phoneNumber);
    }

    /**
     * Assigned in runCallbackFierBase before callFireBaseAuth passes it to Firebase.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Keeps CommenUtil.networkConnectionCheck current on every connectivity broadcast, from
     * registration in onCreate until onDestroy.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = (ConnectionHelper.isConnectedOrConnecting(NewOtpScreen.this));
        }
    };

    private boolean verfingButtonFlag = false;

    private PhoneAuthProvider.ForceResendingToken mResendToken;

    /**
     * Seconds elapsed in the current countdown. onTick recomputes it, and each new countdown
     * resets it to 0.
     */
    private int progressStatus = 0;
    private boolean checkForFirstTime;

    /**
     * Builds the international number by prefixing "+" to the country code, e.g. code "1" and
     * number "5550100" become "+15550100". It asks Firebase to verify it with a 120-second timeout
     * bound to this activity, then restarts the countdown. It does nothing when either part is
     * null.
     */
    private void callFireBaseAuth(String phoneNumber) {

        if(PhoneCode!=null&&phoneNumber!=null)
        {
            PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + PhoneCode + phoneNumber, 120, TimeUnit.SECONDS, this, mCallbacks);
            setResendButton(false);
            setTimer();
            startTimer();
        }

    }


    @Override
    public void onBackPressed() {

        // The countdown is stopped in both flows before leaving.
        if(countDownTimer!=null)
            countDownTimer.cancel();

        // The signup flow signs out of Firebase and simply finishes. Other flows set the stop flag
        // and take the normal back navigation.
        if (verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {

            if(CommenUtil.networkConnectionCheck)
            {
                Bundle bundle=new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SKIP_OTP_SignUp),bundle);
            }

            signOutFireBaseAuth();
            finish();

        } else {
            if(countDownTimer!=null)
                countDownTimer.cancel();
            isTimeCalcel=true;
            super.onBackPressed();
            finish();
        }
    }

    private void setPhoneNumberTextMessage(String PhoneNumber) {
        // The number is inserted as HTML font markup, so Html.fromHtml renders it in its own
        // colour within the sentence.
        tvSitBack.setText(Html.fromHtml(getResources().getString(R.string.we_verify_your_mobile_number) + " to <font color=#333333>" + PhoneNumber + "</font> secure your account"));
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStart() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Applies the asset fonts and loads the enter and exit animations. It also attaches
     * auto-advance watchers to the digit boxes and click handlers for verify, change number and
     * resend. Both the fonts and the animations must be ready before the first countdown starts.
     */
    public void init() {

        Typeface tvOtpVerstionType = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface OPEN_SANS_BOLD  = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        Typeface OPEN_SANS_SEMIBOLD  = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");

        et1.setTypeface(tvOtpVerstionType);
        et2.setTypeface(tvOtpVerstionType);
        et3.setTypeface(tvOtpVerstionType);
        et4.setTypeface(tvOtpVerstionType);
        et5.setTypeface(tvOtpVerstionType);
        et6.setTypeface(tvOtpVerstionType);
        tvResendOtpTimer.setTypeface(OPEN_SANS_SEMIBOLD);
        tvResend.setTypeface(tvOtpVerstionType);




        // Shared by startTimer, onFinish and invalidMobileNumber to slide the resend button and
        // the countdown panel in and out.
        myAnimEnterRight = AnimationUtils.loadAnimation(this, R.anim.enter_from_right);
        myAnimExitLeft = AnimationUtils.loadAnimation(this, R.anim.exit_to_left);


        tvPleaseWait.setTypeface(OPEN_SANS_BOLD);
        tvResendOTP_text.setTypeface(OPEN_SANS_SEMIBOLD);
        tvSitBack.setTypeface(OPEN_SANS_SEMIBOLD);





        proBarCenter.setVisibility(View.GONE);

        if (phoneNumber != null) {
            setPhoneNumberTextMessage(phoneNumber);
        }




        verfingButtonFlag = false;

        // Each digit field moves focus forward when filled and back when cleared.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Length 1 means a digit was just typed, so focus moves to the next box. Length 0
                // means it was deleted. et1 has no earlier box, so clearing it only drops focus.
                if (s.length() == 1) {
                    et2.requestFocus();

                } else if (s.length() == 0) {
                    et1.clearFocus();
                }
            }
        });

        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 1) {
                    et3.requestFocus();

                } else if (s.length() == 0) {
                    // Deleting this box's digit sends focus back one box, so repeated deletes walk
                    // backwards through the code.
                    et1.requestFocus();
                }
            }
        });

        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 1) {
                    et4.requestFocus();

                } else if (s.length() == 0) {
                    et2.requestFocus();
                }
            }
        });

        et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 1) {
                    et5.requestFocus();

                } else if (s.length() == 0) {
                    et3.requestFocus();
                }
            }
        });

        et5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 1) {
                    et6.requestFocus();
                } else if (s.length() == 0) {
                    et4.requestFocus();
                }
            }
        });


        et6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // There is no seventh box, so a filled last box only drops focus.
                if (s.length() == 1) {
                    et6.clearFocus();
                } else if (s.length() == 0) {
                    et5.requestFocus();
                }
            }
        });

        tvVerfyOTP.setOnClickListener(view -> {


            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus() is null when no view has focus, for example after the last box
                // drops focus. The resulting exception is caught and logged, and verification
                // still proceeds.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            if (GetOPT() != null) {
                // Any code shorter than six characters is refused with a toast; e.g. five filled
                // boxes give length 5. Six or more characters go to Firebase.
                if (GetOPT().length() < 6) {

                    Toast.makeText(this, "Please enter 6 digit verification code", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        // Throws when no code has been sent yet, because mVerificationId is still
                        // null. The catch logs the exception and no sign-in happens.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, GetOPT());
                        verfingButtonFlag = true;
                        signInWithPhoneAuthCredential(credential);

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        });

        tvchangenumber_rl.setOnClickListener(view -> {
            // Opening the dialog from the link always uses the change-number heading, replacing
            // any earlier invalid-number heading.
            MobileDialogHeading = getResources().getString(R.string.ChangeMobileNumber);

            showUpdatePhoneNember(countryname_st, MobileDialogHeading);
        });
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    if(CommenUtil.networkConnectionCheck)
                    {
                        Bundle bundle=new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Resend_Otp),bundle);
                    }
                    // The elapsed counter is reset before verification is requested again and a
                    // new countdown begins.
                    progressStatus = 0;
                    callFireBaseAuth(phoneNumber);
                    setResendButton(false);
                    setTimer();
                    startTimer();

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            }
        });
        setResendButton(false);
    }

    /**
     * Resets the label and shows the progress bar. It sets the countdown to 1000 × 120 = 120000
     * ms, which matches the 120-second timeout passed to verifyPhoneNumber.
     */
    private void setTimer() {
        tvResendOtpTimer.setText("00.00");
        progressBar.setVisibility(View.VISIBLE);
        totalTimeCountInMilliseconds = 1000 * 120;
    }

    /**
     * On every call after the first, slides the resend button out and the countdown panel in. It
     * then replaces any running timer with a new one that ticks once per second.
     */
    private void startTimer() {

        if(checkForFirstTime)
        {
            tvResendOTP.startAnimation(myAnimExitLeft);
            tvResendOTP.setVisibility(View.GONE);
            relvResendSmsText.setVisibility(View.VISIBLE);
            relvResendSmsText.startAnimation(myAnimEnterRight);


        }


        else {
            checkForFirstTime=true;
        }

        progressStatus = 0;
        totaltime = totalTimeCountInMilliseconds;
        // Example: 120000 ms / 1000 = 120 seconds.
        totaltime = totaltime / 1000;
        isTimeCalcel = false;
        if (countDownTimer != null)
            countDownTimer.cancel();
        // The previous timer was cancelled just above, so only this one updates the label.
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 1000) {

            public void onTick(long millisUntilFinished) {
                // Example: at 95000 ms left the label shows "95" and progressStatus is 120 - 95 =
                // 25. The label shows plain seconds, while the reset and finish states show
                // "00.00".
                int timeout = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                progressStatus = (int) (totaltime - (millisUntilFinished / 1000));
                String ad = String.valueOf(timeout);
                
                tvResendOtpTimer.setText(Html.fromHtml(ad));

                // The flag is checked after the label is updated, so a stopped countdown shows one
                // last value before it cancels.
                if (isTimeCalcel) {
                    cancel();
                }
            }

            // Only a countdown that runs to the end reaches this. A timer cancelled early keeps
            // the countdown panel and does not reveal the resend button.
            public void onFinish() {
                tvResendOtpTimer.setText(Html.fromHtml("00.00"));
                relvResendSmsText.startAnimation(myAnimExitLeft);
                relvResendSmsText.setVisibility(View.GONE);
                tvResendOTP.setVisibility(View.VISIBLE);
                tvResendOTP.startAnimation(myAnimEnterRight);
                FadeCheck = "progressBar";
                progressBar.setVisibility(View.GONE);

            }
        }.start();
    }

    private void setResendButton(boolean set) {
    }

    /**
     * Shows the centre spinner and signs in with the credential. On success it reads the user's ID
     * token (false allows a cached token) and sends it to callUpdateAPi with the number and
     * country code. Invalid-code failures show a snackbar; other failures only hide the spinner.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {

        proBarCenter.setVisibility(View.VISIBLE);

        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                proBarCenter.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    proBarCenter.setVisibility(View.GONE);
                    String token=task.getResult().getUser().getIdToken(false).getResult().getToken();
                    // A null token stops the flow here, with no message and no API call.
                    if(token!=null){
                       callUpdateAPi(token,phoneNumber,PhoneCode);
                    }

                } else {
                    // Sign in failed, display a message
                    proBarCenter.setVisibility(View.GONE);
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        Snackbar snackbar = Snackbar
                                .make(rlmainotp, "The verification code is invalid", Snackbar.LENGTH_SHORT);
                        snackbar.show();

                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@androidx.annotation.NonNull Exception e) {
                proBarCenter.setVisibility(View.GONE);
                // Any other failure type only hides the spinner.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // The verification code entered was invalid

                    Snackbar snackbar = Snackbar
                            .make(rlmainotp, "The verification code is invalid", Snackbar.LENGTH_SHORT);
                    snackbar.show();

                }
            }
        });
    }

    /**
     * Recolours the verify label: exactly six characters use the dark text colour, and any other
     * length uses the default OTP colour.
     */
    public void GetOPTLength() {

        otpUser = GetOPT();
        if (otpUser.length() == 6) {
            tvVerfyOTP_text.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColorDark));
        } else
            tvVerfyOTP_text.setTextColor(ContextCompat.getColor(this, R.color.DefaultOtpVerfy));

    }

    /**
     * Kept as a field so onDestroy can cancel the request while it is still running.
     */
    NewSignuAPICall signUpApi;
    /**
     * Receives the Firebase ID token as API_KEY_SIGNUP. When online, it logs two Facebook
     * registration events, creates the signup call with this activity as both context and
     * listener, and builds a JSON body. Offline, it only shows a toast.
     */
    public void callUpdateAPi(String API_KEY_SIGNUP,String phoneNumber,String PhoneCode) {

        try
        {
            if (CommenUtil.networkConnectionCheck) {


                String countryShortName= Preferences.getCountryShortName(this);
                try {
                    // Each Facebook log has its own try, so a logger failure is recorded in
                    // Crashlytics without stopping the rest of the method.
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("fb_content_type", "email");
                    logger.logEvent("fb_registration_method", bundle);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);
                    logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                signUpApi = new NewSignuAPICall(NewOtpScreen.this, NewOtpScreen.this);
                JSONObject jObjUpdate = new JSONObject();
                // Stored coordinates are parsed only when both exist, are non-empty and are not
                // the literal text "null". A parse failure is caught inside.
                if (Preferences.getLatLocation(this) != null && Preferences.getLonLocation(this) != null && !Preferences.getLatLocation(this).isEmpty() && !Preferences.getLonLocation(this).isEmpty() && !Preferences.getLatLocation(this).equalsIgnoreCase("null") && !Preferences.getLonLocation(this).equalsIgnoreCase("null")) {
                    try {
                        double Latitude = Double.parseDouble(Preferences.getLatLocation(this));
                        double Longitude = Double.parseDouble(Preferences.getLonLocation(this));
                    } catch (NullPointerException | NumberFormatException e) {
                        RuntimeException rex = e;
                    }
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }



        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


    }

    // Joins the six digit fields into the entered code.
    public String GetOPT() {

        // Each box is trimmed before joining, so an empty box adds nothing. For example, boxes
        // 1,2,(empty),4,5,6 give "12456", of length 5.
        otpUser = et1.getText().toString().trim() + et2.getText().toString().trim() + et3.getText().toString().trim() + et4.getText().toString().trim() + et5.getText().toString().trim() + et6.getText().toString().trim();

        return otpUser;
    }


    /**
     * Handles the number-update result. With data present, it stops the countdown, saves the
     * returned country id, saves the number and finishes; the signup flow also opens Onboarding
     * with the user's names and the Login flag. Missing data or a missing response signs out and
     * shows the server message or a generic text.
     */
    @Override
    public void getMobileNumberUpdateData(UpdateMobileMainBean updateMobileBean, String error) {

        if (updateMobileBean != null) {
            if (updateMobileBean.getData() != null) {

                if (countDownTimer != null)
                    countDownTimer.cancel();

                if (updateMobileBean.getData().getCountryId() != null && !updateMobileBean.getData().getCountryId().isEmpty()) {
                    Preferences.setCountryShortName(this, updateMobileBean.getData().getCountryId());
                }

                // verfyType must be non-null here, as in onBackPressed.
                if (verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {

                    Preferences.setMobileNumber(this, phoneNumber);

                    startActivity(new Intent(this, Onboarding.class).putExtra("UserFirstNameName", UserFirstNameName).putExtra("UserLastNameName", UserLastNameName).putExtra("Login", Login));
                    finish();
                }
                // Saved in every flow, including signup, before the screen closes.
                Preferences.setMobileNumber(this, phoneNumber);
                finish();

            } else {
                signOutFireBaseAuth();
                if (updateMobileBean.getMessage() != null) {
                    Toast.makeText(this, updateMobileBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            signOutFireBaseAuth();
            if (error != null) {
                // The literal error "fail" is replaced by the generic technical-difficulties text.
                // Any other error string is shown to the user as it is.
                if (error.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stops the countdown through both the flag and cancel, then signs out of Firebase whether or
     * not a user is currently signed in.
     */
    private void signOutFireBaseAuth() {
        isTimeCalcel = true;

        if (countDownTimer != null)
            countDownTimer.cancel();

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAuth.getInstance().signOut();
        } else
            FirebaseAuth.getInstance().signOut();
    }

    /**
     * Replaces any open number-change dialog with a new cancelable one. The country comes from
     * selectcountrydetails, which must be non-null, and the heading comes from mobHead.
     */
    private void showUpdatePhoneNember(String shotName, String mobHead) {

        if (mobilenumber_change_dialog != null && mobilenumber_change_dialog.isShowing()) {
            mobilenumber_change_dialog.dismiss();
        }

        mobilenumber_change_dialog = new Mobilenumber_change_Dialog(this, this, NewOtpScreen.this, selectcountrydetails.getCountryShoetName(), mobHead, "NewOtp");

        mobilenumber_change_dialog.setCancelable(true);
        mobilenumber_change_dialog.show();
    }


    /**
     * After a country is picked, it replaces the stored country, closes the list and reopens the
     * number dialog with the same heading. This brings the user back to number entry.
     */
    @Override
    public void onClickCountryCode(countryBean selectcountrydetails) {
        this.selectcountrydetails = selectcountrydetails;

        if (countryListDialog != null && countryListDialog.isShowing()) {
            countryListDialog.dismiss();
        }

        countryname_st = selectcountrydetails.getCountryShoetName();
        showUpdatePhoneNember(selectcountrydetails.getCountryShoetName(), MobileDialogHeading);

    }

    /**
     * Closes both dialogs so only the new country list is visible. A false argument does nothing.
     */
    @Override
    public void showCountryDialog(boolean isShow) {
        if (isShow) {
            if (mobilenumber_change_dialog != null && mobilenumber_change_dialog.isShowing()) {
                mobilenumber_change_dialog.dismiss();
            }
            if (countryListDialog != null && countryListDialog.isShowing()) {
                countryListDialog.dismiss();
            }
            countryListDialog = new CountryListDialog(this, this, true);
            countryListDialog.show();
        }

    }

    /**
     * With isupdate true, it replaces the number, country and country code, rewrites the message,
     * signs out and starts verification again, which sends a new code and restarts the countdown.
     * Otherwise non-signup flows go back, and the signup flow stays on this screen.
     */
    @Override
    public void setPhoneNumber(String phoneNumber, countryBean selectcountrydetails, boolean isupdate) {


        if (isupdate) {
            this.selectcountrydetails = selectcountrydetails;
            this.phoneNumber = phoneNumber;
            PhoneCode = selectcountrydetails.getCountryCode();
            setPhoneNumberTextMessage(phoneNumber);
            signOutFireBaseAuth();
            runCallbackFierBase();
        } else {
            if (!verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
                onBackPressed();
            }
        }


    }

    @Override
    public void getSignupapi(NewSignupData signupRes, String error) {
        try {
            // runOnUiThread lets the spinner be hidden whichever thread delivers this callback.
            runOnUiThread(() -> {
                proBarCenter.setVisibility(View.GONE);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outcomes: success with a bearer token saves the session and finishes with RESULT_OK.
        // Every failure path with a message, or with an error other than "fail", finishes with
        // RESULT_CANCELED and ShowErroMessage true. Paths without a usable message only show a
        // toast and keep the screen open.
        if (signupRes != null) {
            if (signupRes.getData() != null) {

                if (signupRes.getData().getSuccess()) {
                    if (signupRes.getData().getBearerToken() != null) {

                        Bundle params = new Bundle();

                        if (campaignid != null) {
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, signupRes.getData().getUserContext().getEmailAddress() + " & " + campaignid);
                        } else if (utm_urlmst != null) {
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, signupRes.getData().getUserContext().getEmailAddress() + " & " + utm_urlmst);
                        } else {
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, signupRes.getData().getUserContext().getEmailAddress() + " & Generic");
                        }

                        Date currentTime = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                        String strDate = sdf.format(currentTime);
                        Preferences.setuserLoginId(this, signupRes.getData().getUserContext().getUserLoginId().toString());
                        mFirebaseAnalytics.logEvent("sign_up", params);
                        mFirebaseAnalytics.setUserProperty("sign_up_method", "OTP");

                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(this);
                            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(this);
                            Bundle bundle = new Bundle();
                            bundle.putString("fb_content_type", "Social");
                            logger.logEvent("fb_registration_method", bundle);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }

                        // The bearer token and login id are stored for later requests.
                        // getUserContext is read here without a null check, so the response must
                        // include it.
                        Preferences.setREAL_TOKEN(this, signupRes.getData().getBearerToken());
                        Preferences.setuserLoginId(this, signupRes.getData().getUserContext().getUserLoginId().toString());


                        // The Crashlytics user id and the name-present flag are set only when
                        // completeness data is included in the response.
                        if (signupRes.getData().getUserCompleteness() != null) {
                            FirebaseCrashlytics.getInstance().setUserId(signupRes.getData().getUserCompleteness().getUserLoginId()+"");
                            if (signupRes.getData().getUserCompleteness().getName()) {
                                Preferences.setUserName(this, true);

                            }
                        }


                        if (signupRes.getData().getUserContext() != null && signupRes.getData().getUserContext().getEmailAddress() != null) {
                            Preferences.setuserEmailId(this, signupRes.getData().getUserContext().getEmailAddress());
                        }

                        if (signupRes.getData().getUserContext().getFirstName() != null) {
                            UserName = signupRes.getData().getUserContext().getFirstName();

                        }


                        Intent intent = new Intent();


                        if (signupRes.getMessage() != null) {
                            Toast.makeText(this, signupRes.getMessage(), Toast.LENGTH_SHORT).show();
                            intent.putExtra("Message", signupRes.getMessage());
                        }

                        // The false flags tell the calling screen that no error dialog or message
                        // is needed.
                        intent.putExtra("ErrorDialod", false);
                        intent.putExtra("ShowErroMessage", false);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                        }

                        // Without a message, this branch neither sets a result nor finishes, so
                        // the user stays on this screen.
                        if (signupRes.getMessage() != null) {
                            Toast.makeText(getApplicationContext(), signupRes.getMessage(), Toast.LENGTH_LONG).show();

                            Intent intent = new Intent();
                            intent.putExtra("Message", signupRes.getMessage());
                            intent.putExtra("ShowErroMessage", true);
                            setResult(RESULT_CANCELED, intent);
                            finish();

                        }
                    }

                } else {

                    if (CommenUtil.networkConnectionCheck) {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                    }

                    Intent intent = new Intent();
                    intent.putExtra("Message", signupRes.getMessage());
                    intent.putExtra("ShowErroMessage", true);
                    // The server's error code is passed back so the caller can act on it,
                    // alongside the message, which may be null here.
                    intent.putExtra("ErrorCode", signupRes.getData().getError());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            } else {
                if (CommenUtil.networkConnectionCheck) {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                }

                if (signupRes.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), signupRes.getMessage(), Toast.LENGTH_LONG).show();

                    Intent intent = new Intent();
                    intent.putExtra("Message", signupRes.getMessage());
                    intent.putExtra("ShowErroMessage", true);
                    setResult(RESULT_CANCELED, intent);
                    finish();

                } else {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (CommenUtil.networkConnectionCheck) {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
            }

            if (error != null) {
                // The literal "fail" shows the generic text and keeps the screen open. Any other
                // error is shown and returned to the caller as the message.
                if (error.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();


                    Intent intent = new Intent();
                    intent.putExtra("Message", error);
                    intent.putExtra("ShowErroMessage", true);
                    setResult(RESULT_CANCELED, intent);
                    finish();

                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

            }
        }
    }

}
