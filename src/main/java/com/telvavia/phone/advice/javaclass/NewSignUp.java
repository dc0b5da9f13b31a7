/*
 * Runs the phone-number sign-up screen. The user picks a country and types a mobile number, the
 * server checks whether the number is free, and Firebase phone verification then sends a six-digit
 * code; the code is typed into a bottom sheet or filled in automatically. A successful Firebase
 * sign-in goes through SendToOTPScreen to a progress view, while getSignupapi stores the bearer
 * token and user details and, after a short check-mark delay, opens NewSignUpUserDetail above
 * MainActivity. Alongside this, onCreate starts a public IP lookup, a country-list load that ends
 * by offering the phone-number hint picker, and a location chain whose coordinates and place names
 * are saved to Preferences. The shared CommenUtil.networkConnectionCheck flag, kept current by a
 * connectivity receiver and by onResume, gates most actions and analytics events.
 */
package com.telvavia.phone.advice.javaclass;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.getipaddress.IPAddressData;
import com.telvavia.phone.advice.apicall.getipaddress.getIpAddressLisnear;
import com.telvavia.phone.advice.apicall.getipaddress.getipaddressapicall.GetIpAddressAPiCall;
import com.telvavia.phone.advice.apicall.newsignupapicall.NewSigupInterfaceData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.ErrorSignUp;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewSignupData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsigupapi.NewSignuAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.PhoneNumberAvailabiltyAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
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
import com.telvavia.phone.advice.services.FetchAddressIntentService;
import com.telvavia.phone.advice.services.JobSchdulerFetchAddressIntentService;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bluecabin.textoo.Textoo;
import org.json.JSONObject;

/**
 * Implements many callback interfaces so the dialogs, API helpers and Google API client can report
 * straight back to the activity; each helper is built with this activity as its listener. Fields
 * bound with BindView stay null until ButterKnife.bind runs in onCreate after setContentView, so
 * no view may be touched before that point.
 */
public class NewSignUp extends BaseActivity implements View.OnClickListener,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CountryListGetCountryCode, OnlyRefreshTokeninterFace, getIpAddressLisnear, ShowCountryDialoginterface, PermotingUserToSignUpOrLoginInterFace, View.OnFocusChangeListener, PhoneNumberAvalibiltyInterFaceLisner, NewSigupInterfaceData, phoneNumberUpdateLisner {

    /**
     * relSigupPoint and relSigupPoint1 are shown only when a sign-up loyalty text is stored;
     * relSigupPoint1 carries the repeating fade pulse started by animateFadeInOut.
     */
    @BindView(R.id.relSigupPoint1)
    RelativeLayout relSigupPoint1;
    @BindView(R.id.coordinata)
    CoordinatorLayout coordinata;
    /**
     * Bottom sheet that holds the six code fields; its BottomSheetBehavior, set up in init, drives
     * the reset and lock logic of the whole form through its state callback.
     */
    @BindView(R.id.bootamSheet)
    View bootamSheet;
    private BottomSheetBehavior behavior;
    /**
     * Set to true only when Firebase completes verification without the user typing;
     * signInWithPhoneAuthCredential then copies the received SMS code into the six fields for
     * display.
     */
    private boolean autoVerify;

    /**
     * False until the first startTimer call flips it. From the second call on, startTimer plays
     * the swap from the resend link back to the countdown text; that swap only makes sense once an
     * earlier countdown has ended and shown the link.
     */
    private boolean checkForFirstTime;
    private boolean ShowHint = true;
    @BindView(R.id.relSigupPoint)
    RelativeLayout relSigupPoint;
    /**
     * Full-screen progress overlay. showProgress shows it after verification, and
     * returnToMainScreen hides it again on any sign-up failure.
     */
    @BindView(R.id.relativProgress)
    RelativeLayout relativProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.imgvCheck)
    ImageView imgvCheck;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvResendOTP)
    RelativeLayout tvResendOTP;
    @BindView(R.id.RelMainImage)
    RelativeLayout RelMainImage;
    @BindView(R.id.tvVerfiy)
    TextView tvVerfiy;
    @BindView(R.id.tvVerfyOTP)
    RelativeLayout tvVerfyOTP;
    @BindView(R.id.relMobileCountryCode)
    RelativeLayout relMobileCountryCode;
    @BindView(R.id.tvResendOTP_text)
    TextView tvResendOTP_text;
    @BindView(R.id.relMain)
    RelativeLayout relMain;
    @BindView(R.id.relvResendSmsText)
    RelativeLayout relvResendSmsText;
    @BindView(R.id.tvHeadingShareYourDetails)
    TextView tvHeadingShareYourDetails;
    @BindView(R.id.tvHeadingShareYourDetailsloyltiPoint)
    TextView tvHeadingShareYourDetailsloyltiPoint;
    @BindView(R.id.progressBarOtp)
    ProgressBar progressBarOtp;
    @BindView(R.id.progressVerifyOPT)
    ProgressBar progressVerifyOPT;
    @BindView(R.id.tvSignupOffer)
    TextView tvSignupOffer;
    @BindView(R.id.relMainSigup)
    RelativeLayout relMainSigup;
    @BindView(R.id.tvSitBack)
    TextView tvSitBack;
    @BindView(R.id.etvMobileNumber)
    AppCompatEditText etvMobileNumber;
    /**
     * et1 to et6 each hold one digit of the verification code. GetOPT joins them in order, and the
     * watchers in init move focus forward on entry and back on deletion.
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
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.relTextInputLMobileNumber)
    RelativeLayout relTextInputLMobileNumber;
    @BindView(R.id.tvPleaseWait)
    TextView tvPleaseWait;
    @BindView(R.id.mShimmerViewContainer)
    ShimmerFrameLayout mShimmerViewContainer;

    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;

    @BindView(R.id.deviderPhoneCode)
    ImageView deviderPhoneCode;

    @BindView(R.id.deviderMobileNumber)
    ImageView deviderMobileNumber;

    @BindView(R.id.btvSignUp)
    RelativeLayout btvSignUp;

    @BindView(R.id.imgvFreeSignupGift)
    ImageView imgvFreeSignupGift;

    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;

    @BindView(R.id.tvTermAndCondetion)
    TextView tvTermAndCondetion;

    @BindView(R.id.tvSignUp)
    TextView tvSignUp;

    /**
     * Overlay inside the bottom sheet. It becomes visible while a code request or countdown is
     * running and is hidden when a result, an error or a collapse arrives.
     */
    @BindView(R.id.relativProgressBootamSheetDialog)
    RelativeLayout relativProgressBootamSheetDialog;

    @BindView(R.id.tvResendOtpTimer)
    TextView tvResendOtpTimer;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.imgvClose)
    ImageView imgvClose;

    @BindView(R.id.tvSkip)
    ImageView tvSkip;

    String FadeCheck;

    /**
     * Static, so every instance of this activity shares one timer. startTimer cancels any previous
     * timer before creating a new one, and onDestroy cancels it.
     */
    private static CountDownTimer countDownTimer;
    private String UserName;
    private String UserLastNameName;
    private String UserIpAddress;
    private String UserFirstNameName;
    private String UserPhoneNumber;

    private String UserSelectedMobileNumber;
    private ArrayList<countryBean> data;
    private ArrayList<countryBean> countryList;

    private String deviceId;
    private String Fuid;
    private String utm_urlmst;
    private String campaignid;
    private Animation myAnimEnterFromLeftOTP;
    private Animation myAnimEnterRight;
    private Animation myAnimExitLeft;
    private String countryname_st;
    private boolean verfingButtonFlag;

    /**
     * Seconds elapsed in the current countdown, computed in onTick as the full length minus the
     * seconds left.
     */
    private int progressStatus;
    private String phoneNumber;
    /**
     * True while the bottom sheet is expanded; the sheet callback sets it and clears it.
     */
    private boolean isAdded;
    private String PhoneCode;

    private GoogleApiClient googleApiClient;
    private HintRequest hintRequest;
    /**
     * Request code for the phone-number hint picker result in onActivityResult. SignupError is the
     * request code whose result either continues to the progress view or shows sign-up errors.
     */
    private final int RESOLVE_HINT = 931;
    private final int SignupError = 951;
    /**
     * When true, the next countdown tick cancels the timer. Back navigation, sign-out and
     * verification errors set it, and startTimer clears it.
     */
    private boolean isTimeCalcel;

    /**
     * Filled by onCodeSent. The typed code is paired with it in PhoneAuthProvider.getCredential,
     * so a verify tap before a code has been sent has no id to pair with.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private String verfyType;
    /**
     * Full countdown length in seconds. It is 80 after startTimer divides the 80000 ms set by
     * setTimer.
     */
    long  totaltime;
    private long totalTimeCountInMilliseconds;
    private FirebaseAuth mAuth;
    /**
     * Dialing code without the plus sign, for example "44". Every verification request and every
     * stored number is built as "+" + this code + the typed number.
     */
    private String selectcountryPhoneCode;
    /**
     * Short country name passed to CommenUtil.isMobileValid. While it is null, the number field
     * watcher enables sign-up for any input of five or more characters.
     */
    private String SelectedCountryShortName;
    private boolean Login;
    private String otpUser;
    private countryBean selectcountrydetails;

    private PhoneNumberAvailabiltyAPICall phoneNumberAvailabiltyAPICall;
    CountryListDialog country;
    private Mobilenumber_change_Dialog mobilenumber_change_dialog;
    private String MobileDialogHeading;

    /**
     * Read from the launching intent. When true, onCreate starts one token refresh and then clears
     * the flag.
     */
    private boolean Deeplink;
    private PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin;
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    NewSignuAPICall signUpApi;
    private boolean feedBackDialogShow;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private CountryListDialog countryListDialog;
    private boolean ckeckLocation;
    private GetIpAddressAPiCall getIpAddressAPiCall;
    /**
     * Location update intervals in milliseconds: every 10 s normally and no faster than every 5 s.
     * The request built in checkLocationSettings uses both.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    private final int REQUEST_CHECK_SETTINGS = 953;
    private final int REQUEST_CODE_UPDATE = 921;
    protected LocationRequest mLocationRequest;
    private Intent serviceIntent;
    protected LocationSettingsRequest mLocationSettingsRequest;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Location loc;
    private FusedLocationProviderClient mLocationClient;
    private LocationCallback mLocationUpdatesCallback;


    /**
     * Refreshes the shared connectivity flag on every connectivity broadcast. Click handlers,
     * analytics and the location chain all read that flag, so it has to be current before they
     * run.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck= ConnectionHelper.isConnectedOrConnecting(NewSignUp.this);

        }
    };

    /**
     * Receives the local address broadcast registered in onCreate. It stops the address service if
     * an intent for it exists, then saves city, state and country from the address list.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (serviceIntent != null){
                stopService(serviceIntent);
            }
            ArrayList<Address> addressList = null;
            try {
                boolean isAddress = intent.getBooleanExtra("isAddress", false);
                addressList = intent.getParcelableArrayListExtra("Address");
            }catch (NullPointerException ex){
                ex.printStackTrace();
            }
            // If the extra is missing, the list stays null and nothing is saved.
            if (addressList != null){
                setPlaceDetails(addressList);
            }
        }
    };


    /**
     * Releases everything this activity started: open dialogs, pending API calls, the shared
     * countdown, the Google API client, location updates and both receivers. The connectivity
     * receiver is unregistered without a guard; this relies on onCreate registering it on every
     * path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mobilenumber_change_dialog) {
            mobilenumber_change_dialog.dismiss();
        }
        if (getIpAddressAPiCall != null){
            getIpAddressAPiCall.canelCall();
        }
        if (country != null && country.isShowing()) {
            country.dismiss();
        }
        if (null != countryListDialog && countryListDialog.isShowing()) {
            countryListDialog.dismiss();
        }
        if (phoneNumberAvailabiltyAPICall != null) {
            phoneNumberAvailabiltyAPICall.canelCall();
        }
        if (null != permotingUserToSignUpOrLogin && permotingUserToSignUpOrLogin.isShowing()) {
            permotingUserToSignUpOrLogin.dismiss();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != signUpApi) {
            signUpApi.canelCall();
        }
        if (null != refreshTokenOnlyApi) {
            refreshTokenOnlyApi.canelCall();
        }
        if (null != googleApiClient) {
            googleApiClient.disconnect();
        }
        // Location updates exist only if getLocationUpdates ran, and that method stores the client
        // and its callback together.
        if (null != mLocationClient && null != mLocationUpdatesCallback) {
            mLocationClient.removeLocationUpdates(mLocationUpdatesCallback);
        }
        if (mMessageReceiver !=null){
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            }catch (Exception ep){
                ep.printStackTrace();
            }
        }
        unregisterReceiver(mChangeConnectionReceiver);
    }

    /**
     * Re-reads connectivity each time the screen comes back to the front, so the shared flag
     * matches the current network.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommenUtil.networkConnectionCheck= ConnectionHelper.isConnectedOrConnecting(this);
    }


    /**
     * Sets up state in a fixed order. The layout and ButterKnife binding must come before init,
     * fetchData and any callback that touches views, and countryList must exist before the country
     * AsyncTask appends to it. A stored real token means the user has already signed up, so the
     * activity finishes, but the rest of onCreate still executes because finish only schedules
     * destruction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String Token = Preferences.getREAL_TOKEN(NewSignUp.this);
        if (Token != null) {
            IntentFilter intentFilter = new IntentFilter(
                    "android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(mChangeConnectionReceiver, intentFilter);
            finish();
        } else {
            // Shared-element transitions are set only when no token is stored, and only from
            // Lollipop on, where this window API exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                if (window != null) {
                    window.setSharedElementEnterTransition(enterTransition());
                    window.setSharedElementReturnTransition(returnTransition());
                }
            }
        }
        setContentView(R.layout.new_signup_screen);
        ButterKnife.bind(this);

        countryList = new ArrayList<countryBean>();
        ckeckLocation =true;

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("com.telvavia.phone.advice.addressRecive"));

        // The device id and the Firebase installation id are later attached to the sign_up
        // analytics event and the AppsFlyer registration event. A missing installation id is
        // fetched asynchronously and saved only if the task succeeds, so it can still be null when
        // sign-up completes.
        deviceId = Preferences.getDeviceId(NewSignUp.this);

        if (deviceId == null) {
            deviceId = CommenUtil.getID(this);
        }

        Fuid = Preferences.getFuId(NewSignUp.this);

        if (Fuid == null) {
            FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {

                    if (task.isSuccessful()) {
                        Fuid = task.getResult();
                        Preferences.setFuId(NewSignUp.this, Fuid);
                    }
                }
            });
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewSignUp.this);

        countryname_st = Preferences.getCountryShortName(NewSignUp.this);
        SelectedCountryShortName =  Preferences.getCountryShortName(NewSignUp.this);

        myAnimationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_fast);
        myAnimationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_fast);
        checkForFirstTime = false;
        // Saved state is restored here, after the views are bound, so restored values have views
        // to land in.
        if (savedInstanceState != null){
            onRestoreInstanceState(savedInstanceState);
        }
        isTimeCalcel = false;
        MobileDialogHeading = getResources().getString(R.string.ChangeMobileNumber);

        mAuth = FirebaseAuth.getInstance();

        try {

            Bundle params = new Bundle();

            mFirebaseAnalytics.logEvent(getResources().getString(R.string.NewSignUpScreen), params);

            Deeplink = getIntent().getBooleanExtra("Deeplink", false);

        } catch (NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
            ex.printStackTrace();
        }
        // With a stored real token, the refresh sends that token with type "Real"; otherwise it
        // sends the access token with type "Access". getTokenRefresh sets Deeplink back to true
        // only when the refresh returns no data.
        if (Deeplink) {

            if (Preferences.getREAL_TOKEN(NewSignUp.this) != null) {
                String getRealToken = Preferences.getREAL_TOKEN(NewSignUp.this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(getRealToken, "Real", true);

            } else {

                String getAccessToken = Preferences.getAccessToken(NewSignUp.this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(getAccessToken, "Access", false);
            }
            Deeplink = false;
        }

        // Registered here on every path, so onDestroy can unregister it unconditionally.
        IntentFilter intentFilter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mChangeConnectionReceiver, intentFilter);


        data = new ArrayList<countryBean>();

        countryname_st = Preferences.getCountryShortName(NewSignUp.this);
        SelectedCountryShortName = Preferences.getCountryShortName(NewSignUp.this);


        // Starts three independent background jobs. The public IP lookup reports to getIpAddress,
        // the country list load ends in the hint picker, and fetchData at the end of onCreate
        // starts the location chain.
        getIpAddressAPiCall = new GetIpAddressAPiCall(this, this);
        getIpAddressAPiCall.getIpAddress();
        new getCounteryList(NewSignUp.this).execute();

        checkForFirstTime = false;

        if (Preferences.getuserUtmUrl(NewSignUp.this) != null) {
            utm_urlmst = Preferences.getuserUtmUrl(NewSignUp.this);
        }


        if (Preferences.getuserUtmcampaignid(NewSignUp.this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(NewSignUp.this);
        }
        init();
        fetchData();
    }

    /**
     * Applies fonts, wires every listener and puts the form into its starting state: bottom sheet
     * collapsed, progress views hidden and all form controls enabled. The loyalty branch depends
     * only on whether a sign-up loyalty text is stored; it decides which heading shows and whether
     * the shimmer and pulse run.
     */
    private void init() {

        Typeface typeOpenSans = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeOpenSansBold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        // Kept in a field because wrapInCustomfont uses it later.
        typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        et1.setTypeface(typeOpenSans);
        et2.setTypeface(typeOpenSans);
        et3.setTypeface(typeOpenSans);
        et4.setTypeface(typeOpenSans);
        et5.setTypeface(typeOpenSans);
        et6.setTypeface(typeOpenSans);
        // The behavior must exist before the sheet callback and the skip and resend listeners
        // below use it.
        behavior = BottomSheetBehavior.from(bootamSheet);
        relativProgressBootamSheetDialog.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        tvResendOtpTimer.setTypeface(typeOpenSans);
        tvResend.setTypeface(typeOpenSans);

        myAnimEnterRight = AnimationUtils.loadAnimation(this, R.anim.enter_from_right);
        myAnimExitLeft = AnimationUtils.loadAnimation(this, R.anim.exit_to_left);
        myAnimEnterFromLeftOTP = AnimationUtils.loadAnimation(this, R.anim.enter_from_left_otp);
        tvPleaseWait.setTypeface(typeOpenSansBold);
        tvResendOTP_text.setTypeface(typeOpenSans);

        tvSitBack.setTypeface(typeOpenSans);
        tvSignupOffer.setTypeface(typeOpenSans);
        tvHeadingShareYourDetails.setTypeface(typeOpenSansBold);
        tvHeadingShareYourDetailsloyltiPoint.setTypeface(typeOpenSansBold);
        etvMobileNumber.setTypeface(typeOpenSans);
        tvPhoneCode_number.setTypeface(typeOpenSans);

        tvTermAndCondetion.setTypeface(typeOpenSans);


        // The handler further down matches the two internal links in this HTML by exact string, so
        // the href values and the handler must change together.
        tvTermAndCondetion.setText(Html.fromHtml("<font color=#999999>By continuing you agree to the </font><font color=#333333><u><a href=internal:/settings/Terms >T&amp;C</a></u></font><font color=#999999> and </font><font color=#333333><u><a href=internal:/settings/Privacy>Privacy policy </a></u></font><font color=#999999>of sampleapp.example</font>"));

        tvLogin.setTypeface(typeOpenSans);

        String logintext = "<font color=#333333>" + getResources().getString(R.string.LoginScreen_textone) + "</font>";
        tvLogin.setText(Html.fromHtml(" " + logintext));

        btvSignUp.requestFocus();
        verfingButtonFlag = false;

        // The shimmer runs only on Lollipop and later; earlier versions show the offer text
        // without it.
        if (Preferences.getSigupLoytText(NewSignUp.this) != null){
            relSigupPoint.setVisibility(View.VISIBLE);
            relSigupPoint1.setVisibility(View.VISIBLE);
            animateFadeInOut();
            tvSignupOffer.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mShimmerViewContainer.setBackgroundColor(ContextCompat.getColor(NewSignUp.this,R.color.white));
                mShimmerViewContainer.startShimmer();
            }
            else {
                mShimmerViewContainer.stopShimmer();
            }
            tvHeadingShareYourDetailsloyltiPoint.setVisibility(View.VISIBLE);
            tvHeadingShareYourDetails.setVisibility(View.GONE);
            tvSignupOffer.setText(Preferences.getSigupLoytText(NewSignUp.this));
        }
        else {
            tvHeadingShareYourDetailsloyltiPoint.setVisibility(View.GONE);
            tvHeadingShareYourDetails.setVisibility(View.VISIBLE);
            relSigupPoint1.setVisibility(View.GONE);
            relSigupPoint.setVisibility(View.GONE);
            mShimmerViewContainer.stopShimmer();
            tvSignupOffer.setVisibility(View.GONE);
        }


        // Each digit watcher runs after its text changes. One character moves focus to the next
        // field, an empty field sends focus back, and every change re-evaluates the verify button
        // through checkOTPLength on the joined code.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For et1 an empty field only drops focus, since there is no earlier field to go
                // back to.
                if (s.length() == 1) {
                    et2.requestFocus();
                } else if (s.length() == 0) {
                    et1.clearFocus();
                }

                checkOTPLength(GetOPT().length());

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
                    et1.requestFocus();
                }
                checkOTPLength(GetOPT().length());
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
                checkOTPLength(GetOPT().length());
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
                checkOTPLength(GetOPT().length());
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
                checkOTPLength(GetOPT().length());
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
                // A sixth digit moves focus off the fields and onto the verify button, so further
                // typing no longer lands in the code.
                if (s.length() == 1) {
                    et6.clearFocus();
                    tvVerfyOTP.requestFocus();
                } else if (s.length() == 0) {
                    et5.requestFocus();
                }
                checkOTPLength(GetOPT().length());
            }
        });

        // Closing the sheet stops the countdown and signs out of Firebase before resetting the
        // code fields and unlocking the form. The collapse at the end also fires the sheet
        // callback, which runs the same reset again.
        tvSkip.setOnClickListener(v -> {
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Otp_Verfication_Close), params);
            signOutFireBaseAuth();
            relativProgressBootamSheetDialog.setVisibility(View.GONE);
            relvResendSmsText.setVisibility(View.VISIBLE);
            tvResendOTP.setVisibility(View.GONE);
            tvResend.setText("00");
            et1.requestFocus();
            et1.setText("");
            et2.setText("");
            et3.setText("");
            et4.setText("");
            et5.setText("");
            et6.setText("");
            setClickAction(true);

            tvVerfyOTP.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignupgray));
            tvVerfiy.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        // Verifies the typed code without the spinner handling of the tvVerfyOTP case in onClick;
        // fewer than six digits only shows a toast. The credential pairs mVerificationId from
        // onCodeSent with the typed code, and any exception while building it is recorded rather
        // than shown.
        submit_btn.setOnClickListener(v -> {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm && null != getCurrentFocus()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }

            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            if (GetOPT() != null) {
                if (GetOPT().length() < 6) {
                    Toast.makeText(NewSignUp.this, "Please enter 6 digit verification code", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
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

        // Requests a fresh code for the number now in the field, using the country code already
        // selected, and restarts the 80 second countdown. callFireBaseAuth also sets and starts
        // the timer, but startTimer cancels any earlier countdown, so only one timer keeps
        // running.
        tvResendOTP.setOnClickListener(v -> {
            try {
               if (etvMobileNumber.getText() != null){

                   if (CommenUtil.networkConnectionCheck) {
                       Bundle params = new Bundle();
                       mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Resend_Otp_), params);
                   }

                   progressStatus = 0;
                   UserSelectedMobileNumber = etvMobileNumber.getText().toString();
                   callFireBaseAuth(selectcountryPhoneCode,UserSelectedMobileNumber);
                   setResendButton(false);
                   setTimer();
                   startTimer();
               }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        });
        // The sheet's state switches between the number form and the code step. Expanding locks
        // the form through setClickAction(false). Collapsing clears all six digits, shows the
        // countdown text again, hides the resend link and unlocks the form. Hiding only closes the
        // keyboard.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isAdded = true;
                    setClickAction(false);
                    relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    relvResendSmsText.setVisibility(View.VISIBLE);
                    tvResendOTP.setVisibility(View.GONE);
                    tvResend.setText("00");
                    et1.requestFocus();
                    et1.setText("");
                    et2.setText("");
                    et3.setText("");
                    et4.setText("");
                    et5.setText("");
                    et6.setText("");
                    setClickAction(true);

                    tvVerfyOTP.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignupgray));
                    tvVerfiy.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                    setClickAction(true);
                    hideKewboard();
                    isAdded = false;
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideKewboard();
                    isAdded = false;
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Recomputes the sign-up button on every keystroke. The button turns orange and clickable
        // only at five or more characters that CommenUtil.isMobileValid accepts for the selected
        // country, or at five or more characters when no country is selected. The country picker
        // hides when the input starts with "+". For example, "98765" with a passing validation
        // enables the button, while "9876" never does.
        etvMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // showError runs at once here because runOnUiThread called on the UI thread
                // executes immediately. Its red divider is painted first, and the lines below then
                // replace it with orange or textColorPrimary; the call also hides any earlier
                // error text.
                showError(false, "");
                if (!s.toString().isEmpty()) {
                    deviderMobileNumber.getLayoutParams().height = 4;
                    deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(NewSignUp.this, R.color.orange));
                } else {
                    deviderMobileNumber.getLayoutParams().height = 2;
                    deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                }

                if (!s.toString().equals("")) {
                    if (s.toString().length() >= 5) {
                        if (SelectedCountryShortName != null) {
                            boolean checkValidaton = CommenUtil.isMobileValid(SelectedCountryShortName, s.toString());

                            if (checkValidaton) {
                                btvSignUp.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignuporange));
                                tvSignUp.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.primaryTextColorDark));
                                btvSignUp.setFocusable(true);
                                btvSignUp.setClickable(true);
                            } else {
                                btvSignUp.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignupgray));
                                tvSignUp.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                                btvSignUp.setFocusable(false);
                                btvSignUp.setClickable(false);
                            }
                        } else {
                            btvSignUp.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignuporange));
                            tvSignUp.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.primaryTextColorDark));
                            btvSignUp.setFocusable(true);
                            btvSignUp.setClickable(true);
                        }
                    } else {
                        btvSignUp.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignupgray));
                        tvSignUp.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                        btvSignUp.setFocusable(false);
                        btvSignUp.setClickable(false);
                    }
                    if (!s.toString().startsWith("+")) {
                        relMobileCountryCode.setVisibility(View.VISIBLE);
                    } else {
                        relMobileCountryCode.setVisibility(View.GONE);
                    }
                } else {
                    btvSignUp.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignupgray));
                    tvSignUp.setTextColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                    btvSignUp.setFocusable(false);
                    btvSignUp.setClickable(false);
                    relMobileCountryCode.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returns true only for the two known internal links, and each opens its screen only when
        // the network flag is set.
        Textoo.config(tvTermAndCondetion).addLinksHandler((widget, link) -> {
            boolean isHandled = false;

            if ("internal:/settings/Terms".equals(link)) {
                isHandled = true;
                if (CommenUtil.networkConnectionCheck) {
                    Intent terms_intent = new Intent(NewSignUp.this, New_TermsAndConditions.class);
                    startActivity(terms_intent);
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            } else if ("internal:/settings/Privacy".equals(link)) {
                isHandled = true;
                if (CommenUtil.networkConnectionCheck) {
                    Intent terms_intent = new Intent(NewSignUp.this, NewPeivacyPolicy.class);
                    startActivity(terms_intent);
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
            return isHandled;
        }).apply();
        // Both the whole country area and its code text open the country picker. Both sign-up
        // views run the same validation flow in onClick.
        tvPhoneCode_number.setOnClickListener(this);
        relMobileCountryCode.setOnClickListener(this);
        btvSignUp.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        imgvClose.setOnClickListener(this);
        etvMobileNumber.setOnClickListener(this);
        tvVerfyOTP.setOnClickListener(this);


        if (Preferences.getuserUtmUrl(NewSignUp.this) != null) {
            utm_urlmst = Preferences.getuserUtmUrl(NewSignUp.this);
        }
        if (Preferences.getuserUtmcampaignid(NewSignUp.this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(NewSignUp.this);
        }
        RelMainImage.setVisibility(View.VISIBLE);
        relMainSigup.setVisibility(View.VISIBLE);
        relativProgressBootamSheetDialog.setVisibility(View.GONE);
        imgvCheck.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressBar1.setVisibility(View.GONE);
        setClickAction(true);
    }


    /**
     * Called once the country list has loaded, so the fallback branch can search countryList. It
     * connects a Google API client with the credentials API and launches the hint picker. If the
     * picker cannot start, it focuses the number field, opens the keyboard and selects the country
     * whose short name matches countryname_st.
     */
    private void SetUserPhoneNumberHint() {

        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        googleApiClient.connect();

        hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();

        if (hintRequest != null) {

            // Offer the device's phone numbers; the pick comes back in onActivityResult
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
            try {
                startIntentSenderForResult(intent.getIntentSender(), RESOLVE_HINT, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                etvMobileNumber.requestFocus();
                showSoftKeyboard(etvMobileNumber);

                for (countryBean countryWithCodeBeen : countryList) {
                    String countryName = countryWithCodeBeen.getCountryShoetName();
                    if (countryName.equalsIgnoreCase(countryname_st)) {

                        Integer countryImage = countryWithCodeBeen.getCountrImageName();
                        String countryCode = countryWithCodeBeen.getCountryCode();
                        selectcountrydetails = countryWithCodeBeen;
                        tvPhoneCode.setImageResource(countryImage);
                        tvPhoneCode_number.setText(" +" + countryCode);
                        deviderPhoneCode.getLayoutParams().height = 4;
                        deviderPhoneCode.setBackgroundColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                        selectcountryPhoneCode = countryCode;
                        SelectedCountryShortName = countryWithCodeBeen.getCountryShoetName();
                        // After a match, countryname_st holds the dialing code rather than the
                        // short name; that is the value later passed to showUpdatePhoneNember.
                        countryname_st =  selectcountryPhoneCode;
                    }
                }
            }
        }

    }

    /**
     * Local part of the hinted number, kept between hint results. If no country prefix matches,
     * the previous value, null at first, is written into the field.
     */
    private String PhoneNumberWithoutCode = null;

    /**
     * Rebuilds the verification prompt with the given number and an Edit link. The link opens the
     * change-number dialog only when the network flag is set, passing countryname_st and the
     * change-number heading.
     */
    private void setPhoneNumberTextMessage(String phoneNumber) {

        tvSitBack.setText(Html.fromHtml (getResources().getString(R.string.we_verify_your_mobile_number)+"<font color=#333333>" +phoneNumber+" </font><font color=#FFCB00><a href=internal:/settings/Edit>Edit</a></font>"));

        Textoo.config(tvSitBack).addLinksHandler((widget, link) -> {
            boolean isHandled = false;

            if ("internal:/settings/Edit".equals(link)) {
                isHandled = true;
                if (CommenUtil.networkConnectionCheck) {
                    MobileDialogHeading = getResources().getString(R.string.ChangeMobileNumber);
                    showUpdatePhoneNember(countryname_st, MobileDialogHeading);
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
            return isHandled;
        }).apply();
    }

    /**
     * Handles two request codes. For RESOLVE_HINT, the chosen credential's id is a full
     * international number. It is split at the first country in countryList whose "+code" is a
     * prefix, and that country is selected. For example, "+441234567890" with code "44" is cut at
     * index 1 + 2 = 3, giving "1234567890". A cancelled picker focuses the field for manual entry
     * instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (credential != null) {
                    UserPhoneNumber = credential.getId();
                    if (countryList != null) {
                        for (countryBean countryWithCodeBeen : countryList) {
                            // The loop stops at the first prefix match, so list order decides
                            // between codes that are prefixes of one another.
                            if (!UserPhoneNumber.startsWith("+" + countryWithCodeBeen.getCountryCode())) {
                                continue;
                            }
                            PhoneNumberWithoutCode = UserPhoneNumber.substring(1 + countryWithCodeBeen.getCountryCode().length());

                            tvPhoneCode.setImageResource(countryWithCodeBeen.getCountrImageName());
                            tvPhoneCode_number.setText(" +" + countryWithCodeBeen.getCountryCode());
                            selectcountryPhoneCode = countryWithCodeBeen.getCountryCode();
                            SelectedCountryShortName = countryWithCodeBeen.getCountryShoetName();
                            selectcountrydetails = countryWithCodeBeen;
                            break;
                        }
                        etvMobileNumber.setText(PhoneNumberWithoutCode);
                        try {
                            Bundle params = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.NewLogin_AutoFilNumber_Sucess), params);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                etvMobileNumber.requestFocus();
                showSoftKeyboard(etvMobileNumber);
                relMobileCountryCode.setVisibility(View.VISIBLE);
            }
        }
        else if (requestCode == SignupError) {
            // RESULT_OK continues to the progress view on the UI thread. Any other result restores
            // the form and shows the mapped error from the "ErrorCode" extra; without that extra,
            // it shows the plain "Message" text when "ShowErroMessage" is set.
            if (resultCode == RESULT_OK) {
                runOnUiThread(() -> {
                    RelMainImage.setVisibility(View.GONE);
                    relMainSigup.setVisibility(View.GONE);
                    relativProgress.setVisibility(View.VISIBLE);
                    imgvCheck.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    netxScreen();
                });
            } else {
                RelMainImage.setVisibility(View.VISIBLE);
                relMainSigup.setVisibility(View.VISIBLE);
                relativProgressBootamSheetDialog.setVisibility(View.GONE);

                imgvCheck.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (data != null) {
                    String Message = data.getStringExtra("Message");
                    boolean ShowErroMessage = data.getBooleanExtra("ShowErroMessage", false);
                    boolean ErrorDialod = data.getBooleanExtra("ErrorDialod", false);
                    ErrorSignUp mErrorSignUp = data.getParcelableExtra("ErrorCode");
                    if (mErrorSignUp != null) {
                        ValidteErrorCode(mErrorSignUp);
                    }
                    else if (ShowErroMessage) {
                        if (Message != null) {
                            tvErrorMessage.setText(Message);
                            setErroMessage(true);
                            Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the check mark, and through VisabelProgress leaves the screen 1300 ms later, so the
     * mark stays visible for that long.
     */
    private void VisableCheck() {
        imgvCheck.setVisibility(View.VISIBLE);
        VisabelProgress();
    }

    private void VisabelProgress() {
        Handler someHandler = new Handler();
        someHandler.postDelayed(() -> goToNextScreen(), 1300);
    }

    /**
     * Slides the progress overlay out and hides it together with its spinner and check, uncovering
     * the number form. Every failed sign-up path uses it to get back to the form.
     */
    private void returnToMainScreen() {
        relativProgress.startAnimation(myAnimExitLeft);
        relativProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        imgvCheck.setVisibility(View.GONE);
    }

    /**
     * Closes the keyboard, collapses the sheet and shows the progress overlay. Collapsing also
     * fires the sheet callback, which clears the code fields and unlocks the form underneath.
     */
    private void netxScreen() {
        hideKewboard();
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        showProgress(true);
    }

    /**
     * Opens the details screen above MainActivity in a fresh task. The TaskStackBuilder holds
     * MainActivity's parent stack, then MainActivity with task-clearing flags, then
     * NewSignUpUserDetail on top, so going back from the details screen lands on MainActivity. The
     * full number is stored first: code "44" and "1234567890" give "+441234567890". The same two
     * parts go to the details screen as extras.
     */
    private void goToNextScreen() {
        hideKewboard();
        try {
            Bundle params = new Bundle();
            mFirebaseAnalytics.logEvent(getString(R.string.New_SignUp_OTP_To_UserDetailScreen), params);

        } catch (NullPointerException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }

        Intent intent = new Intent(NewSignUp.this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        stackBuilder.addNextIntent(intent);
        Preferences.setMobileNumber(NewSignUp.this,"+"+selectcountryPhoneCode + UserSelectedMobileNumber);
        Intent secondActivity = new Intent(NewSignUp.this, NewSignUpUserDetail.class)
                .putExtra("selectcountryPhoneCode", selectcountryPhoneCode)
                .putExtra("UserSelectedMobileNumber", UserSelectedMobileNumber);

        stackBuilder.addNextIntent(secondActivity);
        stackBuilder.startActivities();
        finish();
    }

    /**
     * Dispatches clicks for the views registered at the end of init. btvSignUp and tvSignUp run
     * the same flow: when online, clear the old error, validate the number with
     * getLoginFromEditText, then ask the server whether the number is free. The answer arrives in
     * getPhoneNumberAvalibiltyData. Analytics failures are swallowed, so they never block the
     * flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btvSignUp:
                if (CommenUtil.networkConnectionCheck) {
                    try {

                        Bundle params = new Bundle();

                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Submit), params);

                    } catch (Exception ex) {

                    }

                    setErroMessage(false);
                    if (getLoginFromEditText()) {

                        try {

                            Bundle params = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_InAppValidation_True), params);
                        } catch (Exception e) {

                        }


                        if (etvMobileNumber.getText() != null) {
                            btvSignUp.requestFocus();

                            // The trimmed number is kept in UserSelectedMobileNumber, which later
                            // builds the verification request, the prompt text and the stored
                            // number.
                            UserSelectedMobileNumber = etvMobileNumber.getText().toString().trim();
                            phoneNumberAvailabiltyAPICall = new PhoneNumberAvailabiltyAPICall(this, this);
                            phoneNumberAvailabiltyAPICall.GetPhoneConsultCallApi(UserSelectedMobileNumber,selectcountryPhoneCode);
                        }
                    } else {
                        try {

                            Bundle params = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_InAppValidation_False), params);
                        } catch (Exception e) {

                        }
                        Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.etvMobileNumber:
                deviderMobileNumber.getLayoutParams().height = 4;
                deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));

                break;

            case R.id.tvPhoneCode_number:
                if (CommenUtil.networkConnectionCheck) {
                    openCountryDialog();
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.relMobileCountryCode:
                if (CommenUtil.networkConnectionCheck) {
                    openCountryDialog();
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvLogin:
                goToLoginScreen();
                break;

            case R.id.imgvClose:
                if (CommenUtil.networkConnectionCheck) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Back), params);
                }
                // The keyboard is closed before going back, so it does not stay open over the
                // previous screen.
                View view = getCurrentFocus();
                if (null != view) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }


                onBackPressed();

                break;

            case R.id.tvSignUp:
                if (CommenUtil.networkConnectionCheck) {
                    try {

                        Bundle params = new Bundle();

                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Submit), params);

                    } catch (Exception ex) {

                    }

                    setErroMessage(false);
                    if (getLoginFromEditText()) {

                        try {

                            Bundle params = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_InAppValidation_True), params);
                        } catch (Exception e) {

                        }


                        if (etvMobileNumber.getText() != null) {
                            btvSignUp.requestFocus();

                            UserSelectedMobileNumber = etvMobileNumber.getText().toString().trim();
                            phoneNumberAvailabiltyAPICall = new PhoneNumberAvailabiltyAPICall(this, this);
                            phoneNumberAvailabiltyAPICall.GetPhoneConsultCallApi(UserSelectedMobileNumber,selectcountryPhoneCode);
                        }
                    } else {
                        try {

                            Bundle params = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_InAppValidation_False), params);
                        } catch (Exception e) {

                        }
                        Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvTermAndCondetion:

                if (CommenUtil.networkConnectionCheck) {
                    Intent terms_intent = new Intent(NewSignUp.this, New_TermsAndConditions.class);
                    startActivity(terms_intent);
                } else {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }


                break;
            // Verifies the six typed digits with a spinner. The spinner shows and the sheet
            // overlay hides before sign-in, and both are switched back if building the credential
            // throws. Once sign-in runs, its result listeners hide the spinner on success and on
            // failure.
            case R.id.tvVerfyOTP:
                try {
                    hideKewboard();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                if (GetOPT() != null) {
                    if (CommenUtil.networkConnectionCheck) {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Intup_OTP_Validation_Click), params);
                    }
                    if (GetOPT().length() < 6) {
                        Toast.makeText(this, "Please enter 6 digit verification code", Toast.LENGTH_SHORT).show();
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle params = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Intup_OTP_Validation_Fail), params);
                        }
                    }
                    else {
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle params = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Intup_OTP_Validation_True), params);
                        }
                        try {
                            progressVerifyOPT.setVisibility(View.VISIBLE);
                            relativProgressBootamSheetDialog.setVisibility(View.GONE);
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, GetOPT());
                            verfingButtonFlag = true;
                            signInWithPhoneAuthCredential(credential);
                        } catch (Exception e) {
                            progressVerifyOPT.setVisibility(View.GONE);
                            relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }

                    }
                }
                break;
        }
    }


    /**
     * Runs after a successful Firebase sign-in. It shows the progress view, fixes the final
     * number, fills a missing IP address and country short name from local sources, logs the
     * registration events when online, and then checks the stored coordinates. Every online branch
     * ends in netxScreen; without network it shows a toast and returns to the form.
     */
    private void SendToOTPScreen(String idToken){
        hideKewboard();
        netxScreen();
        try {
            runOnUiThread(() -> {
                relativProgressBootamSheetDialog.setVisibility(View.GONE);
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if (etvMobileNumber.getText() != null){
            UserSelectedMobileNumber = etvMobileNumber.getText().toString().trim();
        }

        // A missing stored IP is replaced by the device's local address.
        if (Preferences.getIPADDRESS(NewSignUp.this) == null) {
            Preferences.setIPADDRESS(NewSignUp.this, CommenUtil.getLocalIpAddress(NewSignUp.this));
        }

        if (SelectedCountryShortName == null) {
            SelectedCountryShortName = Preferences.getCountryShortName(NewSignUp.this);
        }
        try {

            if (CommenUtil.networkConnectionCheck) {
                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);
                    Bundle params = new Bundle();
                    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "email");
                    logger.logEvent("fb_registration_method", params);
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }

                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);
                    logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }
                signUpApi = new NewSignuAPICall(NewSignUp.this, this);
                JSONObject object = new JSONObject();

                // Stored coordinates count as usable only when both are non-empty and neither is
                // the text "null"; otherwise the method stops right after showing the progress
                // view.
                if ((Preferences.getLatLocation(NewSignUp.this) != null) && (Preferences.getLonLocation(NewSignUp.this) != null)) {
                    if (Preferences.getLatLocation(NewSignUp.this).isEmpty() || Preferences.getLonLocation(NewSignUp.this).isEmpty() || Preferences.getLatLocation(NewSignUp.this).equalsIgnoreCase("null") || Preferences.getLonLocation(NewSignUp.this).equalsIgnoreCase("null")) {
                        netxScreen();
                        return;
                    }
                    try {
                        // Parse failures of the stored coordinates are ignored, and the flow still
                        // reaches netxScreen below.
                        double lat = Double.parseDouble(Preferences.getLatLocation(NewSignUp.this));
                        double lng = Double.parseDouble(Preferences.getLonLocation(NewSignUp.this));
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle params = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_Otp_Signup_APICall), params);
                        }
                        // The IP is looked up in this order: the stored value first, then the
                        // local address, which is saved for next time.
                        UserIpAddress = Preferences.getIPADDRESS(NewSignUp.this);
                        if (UserIpAddress == null) {
                            UserIpAddress = CommenUtil.getLocalIpAddress(NewSignUp.this);
                            Preferences.setIPADDRESS(NewSignUp.this,UserIpAddress);
                        }
                    } catch (NullPointerException | NumberFormatException e) {
                    }
                    netxScreen();
                } else {
                    netxScreen();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                returnToMainScreen();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
            returnToMainScreen();
        }
    }




    /**
     * Reuses one country dialog for the form's picker and shows it only if it is not already
     * showing, so repeated taps cannot stack dialogs. The change-number path uses a separate
     * countryListDialog.
     */
    private void openCountryDialog() {
        if (null == country) {
            country = new CountryListDialog(NewSignUp.this, NewSignUp.this, true);
        }
        if (!country.isShowing()) {
            country.show();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etvMobileNumber:

                break;
        }
    }

    /**
     * Server answer to the availability check. An available number opens the code step: the sheet
     * expands, the prompt shows "+code+number" and Firebase verification starts; if
     * UserSelectedMobileNumber is null, the number is read from the field first. An unavailable
     * number maps its error code to inline text or a dialog and also shows the server's user
     * message. A null response only shows a retry toast, and a response with null data changes
     * nothing.
     */
    @Override
    public void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber mainDataAvailabilPhoneNumber, String getmessage) {
        if (mainDataAvailabilPhoneNumber != null) {
            if (mainDataAvailabilPhoneNumber.getData() != null) {
                if (mainDataAvailabilPhoneNumber.getData().getIsAvailable()) {
                    if (UserSelectedMobileNumber != null) {
                        // runOnUiThread lets this callback arrive on any thread and still touch
                        // views safely.
                        runOnUiThread(() -> {

                            try {
                                Bundle params = new Bundle();

                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_Number_Avilb), params);
                            } catch (Exception e) {

                            }
                            hideKewboard();
                            relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            showSoftKeyboard(et1);
                            setPhoneNumberTextMessage("+"+selectcountryPhoneCode+UserSelectedMobileNumber);
                            callFireBaseAuth(selectcountryPhoneCode,UserSelectedMobileNumber);
                        });

                    } else {
                        if (etvMobileNumber.getText() != null) {
                                runOnUiThread(() -> {
                                    try {
                                        Bundle params = new Bundle();

                                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_Number_Avilb), params);
                                    } catch (Exception e) {

                                    }
                                    UserSelectedMobileNumber  = etvMobileNumber.getText().toString();
                                    relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    setPhoneNumberTextMessage("+"+selectcountryPhoneCode+UserSelectedMobileNumber);
                                    callFireBaseAuth(selectcountryPhoneCode,UserSelectedMobileNumber);
                                });
                           }
                    }
                } else if (!mainDataAvailabilPhoneNumber.getData().getIsAvailable()) {

                    try {

                        Bundle params = new Bundle();

                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_Numbere_Already_Use), params);

                    } catch (Exception e) {

                    }
                    if (mainDataAvailabilPhoneNumber.getData().getError() != null) {
                        ValidtePhoneNumberErrorCode(mainDataAvailabilPhoneNumber.getData().getError());
                        if (mainDataAvailabilPhoneNumber.getData().getError().getUserMessage() != null) {
                            showError(true, mainDataAvailabilPhoneNumber.getData().getError().getUserMessage());
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_Try), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows or hides the error text after parsing it as HTML, so callers can colour parts of the
     * message, as invalidMobileNumber does. The divider turns red even when hiding, and the only
     * hiding caller, the number watcher, resets the divider right after. From API 20 the
     * visibility change is animated with a delayed transition on the form.
     */
    private void showError(boolean ErrorFlag, String getErorText) {
        runOnUiThread(() -> {
            Spanned finalText = Html.fromHtml(getErorText);
            tvErrorMessage.setText(finalText);
            deviderMobileNumber.getLayoutParams().height = 4;
            deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(NewSignUp.this, R.color.red));

            if (Build.VERSION.SDK_INT >= 20) {
                TransitionManager.beginDelayedTransition(relMainSigup);
                if (ErrorFlag) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMessage.setVisibility(View.GONE);
                }
            } else {
                if (ErrorFlag) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the progress overlay with the enter-from-left animation and keeps its spinner hidden;
     * every caller reaches it through netxScreen.
     */
    private void showProgress(boolean ErrorFlag) {
        runOnUiThread(() -> {
            if (Build.VERSION.SDK_INT >= 20) {
                relativProgress.setVisibility(View.VISIBLE);
                relativProgress.startAnimation(myAnimEnterFromLeftOTP);
                progressBar.setVisibility(View.GONE);
            } else {
                relativProgress.setVisibility(View.VISIBLE);
                relativProgress.startAnimation(myAnimEnterFromLeftOTP);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Handles the sign-up response in four outcomes: success with a bearer token, success without
     * one, a reported failure, and missing data or no response at all. Only the first moves on,
     * through VisableCheck and goToNextScreen. Every other outcome returns to the form with
     * returnToMainScreen and a message.
     */
    @Override
    public void getSignupapi(NewSignupData data, String getError) {
        if (data != null) {
            if (data.getData() != null) {
                boolean sucess = data.getData().getSuccess();
                if (sucess) {
                    if (data.getData().getBearerToken() != null) {

                        if (CommenUtil.networkConnectionCheck) {
                            Bundle params = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Success), params);

                            Bundle successParams = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Success), successParams);
                        }

                        Bundle params = new Bundle();

                        // The ITEM_ID value joins login id, device id and installation id, for
                        // example "123 - deviceid=abc-fuidxyz".
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, data.getData().getUserContext().getUserLoginId()
                                + " - deviceid=" + deviceId+"-fuid"+Fuid);

                        Date dt = new Date();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                        String dateString = formatter.format(dt);

                        Preferences.setuserLoginId(NewSignUp.this, data.getData().getUserContext().getUserLoginId().toString());

                        mFirebaseAnalytics.logEvent("sign_up", params);
                        mFirebaseAnalytics.setUserProperty("sign_up_method", "OTP");



                        // AppsFlyer receives the login id as its customer user id, plus a
                        // registration event carrying whichever of login id, device id and
                        // installation id are set.
                        if (data.getData().getUserContext() != null){

                            Preferences.setuserLoginId(NewSignUp.this, data.getData().getUserContext().getUserLoginId().toString());
                            AppsFlyerLib.getInstance().setCustomerUserId(data.getData().getUserContext().getUserLoginId().toString());
                            Map<String, Object> eventValue = new HashMap<String, Object>();



                            if (Preferences.getuserLoginId(NewSignUp.this) != null){
                                eventValue.put(AFInAppEventParameterName.CUSTOMER_USER_ID, Preferences.getuserLoginId(NewSignUp.this));
                            }

                            if (deviceId != null){
                                eventValue.put("device", deviceId);
                            }
                            if (Fuid != null){
                                eventValue.put("fuid", Fuid);
                            }

                            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Registration_Success", eventValue);
                        }


                        try {

                            Bundle locationParams = new Bundle();

                           // City, state and country are the values setPlaceDetails saved from
                           // reverse geocoding.
                           String LocationAnalitec = Preferences.getCityName(NewSignUp.this) + "," + Preferences.getStateName(NewSignUp.this) + ", " + Preferences.getCountryName(NewSignUp.this);

                            locationParams.putString(FirebaseAnalytics.Param.ITEM_NAME, LocationAnalitec);

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Success_Location), locationParams);

                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }

                        // A non-empty country id from the server replaces the stored country short
                        // name.
                        if (data.getData().getUserContext().getCountryId() != null) {
                            if (!data.getData().getUserContext().getCountryId().isEmpty()) {
                                Preferences.setCountryShortName(NewSignUp.this, data.getData().getUserContext().getCountryId());
                            }
                        }
                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(this);
                            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
                        } catch (Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            ex.printStackTrace();
                        }


                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(this);
                            Bundle methodParams = new Bundle();
                            methodParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Social");
                            logger.logEvent("fb_registration_method", methodParams);

                        } catch (Exception ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            ex.printStackTrace();
                        }
                        // Storing the real token is what makes onCreate finish this screen at once
                        // on any later launch.
                        Preferences.setREAL_TOKEN(NewSignUp.this, data.getData().getBearerToken());
                        Preferences.setuserLoginId(NewSignUp.this, data.getData().getUserContext().getUserLoginId().toString());

                        if (data.getData().getUserCompleteness() != null){
                            FirebaseCrashlytics.getInstance().setUserId(""+data.getData().getUserCompleteness().getUserLoginId());
                            if (data.getData().getUserCompleteness().getName()){
                                Preferences.setUserName(NewSignUp.this , true);
                            }
                        }

                        if (data.getData().getUserContext() != null) {
                            Preferences.setIsOtpRegistered(NewSignUp.this, data.getData().getUserContext().getIsOtpRegistered());

                            if (data.getData().getUserContext().getEmailAddress() != null) {
                                Preferences.setuserEmailId(this, data.getData().getUserContext().getEmailAddress());
                            }

                        }
                        if (data.getData().getUserContext().getFirstName() != null) {
                            UserName = data.getData().getUserContext().getFirstName();
                        }

                        Intent returnIntent = new Intent();
                        if (data.getMessage() != null) {
                            String message = data.getMessage();
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                            returnIntent.putExtra("Message", message);
                        }

                        // The loyalty success flag records whether a sign-up loyalty text was
                        // stored for this screen. The popup flag and message are stored only when
                        // the server asks for the popup.
                        if (Preferences.getSigupLoytText(NewSignUp.this) != null){
                            Preferences.setShowLoyteBonusSuccess(NewSignUp.this , true);}
                        else {
                            Preferences.setShowLoyteBonusSuccess(NewSignUp.this , false);
                        }

                        if (data.getData().getShowSignUpLoyaltyBonusPopup()){
                            Preferences.setShowLoyteBonusPoup(NewSignUp.this , data.getData().getShowSignUpLoyaltyBonusPopup());
                            Preferences.setShowLoyteBonusPoupString(NewSignUp.this , data.getData().getSignUpLoyaltyBonusMessage());

                        }

                        VisableCheck();
                    } else {
                        // Success without a bearer token is handled as a failure: the sheet
                        // collapses, the form comes back, and the server message is shown if there
                        // is one.
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        returnToMainScreen();
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle params = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), params);

                            Bundle failedParams = new Bundle();

                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Failed), failedParams);
                        }

                        if (data.getMessage() != null) {

                            Toast.makeText(getApplicationContext(), data.getMessage(), Toast.LENGTH_LONG).show();

                            Bundle params = new Bundle();

                            params.putString(FirebaseAnalytics.Param.ITEM_ID, "= Message= " + data.getMessage());
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed_Message), params);

                            showError(true, data.getMessage());

                        }
                    }
                } else {
                    returnToMainScreen();
                    if (CommenUtil.networkConnectionCheck) {
                        Bundle params = new Bundle();

                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), params);

                        Bundle failedParams = new Bundle();

                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Failed), failedParams);
                    }

                    // A structured error goes through ValidteErrorCode; without one, a generic
                    // retry text is shown inline.
                    if (data.getData().getError() != null) {
                        Bundle params = new Bundle();

                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "= Message= " + data.getData().getError().getUserMessage());
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed_Message), params);

                        ValidteErrorCode(data.getData().getError());
                    } else {
                        if (!data.getData().getSuccess()) {
                            showError(true, getResources().getString(R.string.places_try_again));
                        }
                    }
                }
            } else {


                // The response arrived but its data is null: log the failure, return to the form
                // and show the server message or the generic difficulty text.
                returnToMainScreen();

                Bundle params = new Bundle();

                params.putString(FirebaseAnalytics.Param.ITEM_ID, "= Message= " + "Get Null Data From API");
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed_Message), params);

                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (CommenUtil.networkConnectionCheck) {
                    Bundle failedParams = new Bundle();

                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), failedParams);

                    Bundle newFailedParams = new Bundle();

                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Failed), newFailedParams);
                }
                if (data.getMessage() != null) {

                    Toast.makeText(getApplicationContext(), data.getMessage(), Toast.LENGTH_LONG).show();
                    showError(true, data.getMessage());
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
                }

            }
        } else {

            // No response object at all. A getError of "fail" maps to the generic difficulty
            // message; any other text is shown as given, both in a toast and inline.
            returnToMainScreen();

            Bundle params = new Bundle();

            params.putString(FirebaseAnalytics.Param.ITEM_ID, "= Message=  Null Data From API");
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed_Message), params);

            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (CommenUtil.networkConnectionCheck) {
                Bundle failedParams = new Bundle();

                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), failedParams);
            }

            if (getError != null) {
                if (getError.equalsIgnoreCase("fail")) {
                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NewSignUp.this, getError, Toast.LENGTH_SHORT).show();
                    showError(true, getError);
                }
            } else {
                Toast.makeText(NewSignUp.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by the change-number dialog. Only when check is true, it clears the code fields,
     * adopts the dialog's country, and signs out of Firebase to drop the earlier verification. It
     * then starts a new verification for the new number, which restarts the countdown. The prompt
     * is rebuilt with the number as given, without the dialing code.
     */
    @Override
    public void setPhoneNumber(String phoneNumber, countryBean selectcountrydetails , boolean check) {


        if (check){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    et1.requestFocus();
                    et1.setText("");
                    et2.setText("");
                    et3.setText("");
                    et4.setText("");
                    et5.setText("");
                    et6.setText("");
                }
            });

            this.selectcountrydetails = selectcountrydetails;

            this.selectcountryPhoneCode = selectcountrydetails.getCountryCode();
            this.SelectedCountryShortName = selectcountrydetails.getCountryShoetName().toUpperCase();

            countryname_st =  selectcountryPhoneCode;
            this.phoneNumber = phoneNumber;
            PhoneCode = selectcountrydetails.getCountryCode();
            signOutFireBaseAuth();

            progressStatus = 0;
            UserSelectedMobileNumber = phoneNumber;
            etvMobileNumber.setText(phoneNumber);
            callFireBaseAuth(selectcountryPhoneCode ,UserSelectedMobileNumber );

            setPhoneNumberTextMessage(phoneNumber);
            setResendButton(false);
        }
    }

    /**
     * Handles a country chosen in the picker. The flag, code text and divider update on the UI
     * thread, and the keyboard opens on the number field after 800 ms. The code fields are
     * assigned after the posted UI work, which does not read them.
     */
    @Override
    public void onClickCountryCode(countryBean selectcountrydetails) {
        this.selectcountrydetails = selectcountrydetails;

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativProgressBootamSheetDialog.setVisibility(View.GONE);
                    tvPhoneCode.setImageResource(selectcountrydetails.getCountrImageName());
                    tvPhoneCode_number.setText(" +" + selectcountrydetails.getCountryCode());

                    deviderPhoneCode.getLayoutParams().height = 4;
                    deviderPhoneCode.setBackgroundColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                    etvMobileNumber.requestFocus();
                    Handler handler = new Handler();
                    handler.postDelayed(() -> showSoftKeyboard(etvMobileNumber), 800);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        selectcountryPhoneCode = selectcountrydetails.getCountryCode();
        SelectedCountryShortName = selectcountrydetails.getCountryShoetName().toUpperCase();

        countryname_st = selectcountryPhoneCode;
    }

    /**
     * Leaves for the login flow only when online. It first signs out of Firebase, which also stops
     * the countdown, and clears the error; both SDK branches then start LoginSignUpActivity with
     * Signup false and finish this screen.
     */
    private void goToLoginScreen() {

        if (CommenUtil.networkConnectionCheck) {
            signOutFireBaseAuth();
            hideKewboard();
            setErroMessage(false);

            try {
                Bundle params = new Bundle();

                mFirebaseAnalytics.logEvent(getString(R.string.New_SignUp_OTP_To_NewLoginScreen), params);

            } catch (NullPointerException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);

                ex.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startLogin();

            } else {
                startActivity(new Intent(NewSignUp.this, LoginSignUpActivity.class).putExtra("Signup", false));
                finish();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Static wrapper around ActivityOptionsCompat.makeSceneTransitionAnimation that passes the
     * shared elements through unchanged.
     */
    @SafeVarargs
    public static ActivityOptionsCompat makeSceneTransitionAnimation(@NonNull Activity activity, @Nullable Pair<View, String>... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    }

    private void startLogin() {
        Intent intent = new Intent(NewSignUp.this, LoginSignUpActivity.class).putExtra("Signup", false);
        startActivity(intent);
        finish();
    }

    /**
     * Only toggles the error text's visibility, animated from API 20; unlike showError, it leaves
     * the text and the divider alone.
     */
    private void setErroMessage(boolean ShowError) {
        if (Build.VERSION.SDK_INT >= 20) {
            TransitionManager.beginDelayedTransition(relMainSigup);
            if (ShowError) {
                tvErrorMessage.setVisibility(View.VISIBLE);

            } else {
                tvErrorMessage.setVisibility(View.GONE);
            }
        } else {
            if (ShowError) {
                tvErrorMessage.setVisibility(View.VISIBLE);
            } else {
                tvErrorMessage.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * A refresh that returns no data sets Deeplink back to true.
     */
    @Override
    public void getTokenRefresh(OnlyRefreshDataMain refreshData, String getAccessToken) {

        if (refreshData == null) {
            Deeplink = true;
        }
    }

    /**
     * Returns false for an empty field without showing an error, and the caller then shows a
     * toast. It returns false with an inline error when CommenUtil.isMobileValid rejects the
     * number for SelectedCountryShortName, and true otherwise. It reads the field directly, so it
     * checks whatever is there, including text set by the hint picker.
     */
    public boolean getLoginFromEditText() {
        if (etvMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        } else {
            boolean checkValidaton = CommenUtil.isMobileValid(SelectedCountryShortName, etvMobileNumber.getText().toString().trim());
            if (!checkValidaton) {
                showError(true, "Please enter the valid Mobile Number");
                return false;
            }
            else {
                if (CommenUtil.networkConnectionCheck) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_OTP_Signup_ValidationTrue), params);
                }
                return true;
            }
        }
    }

    private Typeface typeJosefinSemiBold;

    /**
     * Wraps the whole text in one TypefaceSpan using the semi-bold font loaded in init, so it must
     * not be called before init. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * outside the span.
     */
    private Spannable wrapInCustomfont(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Back first closes the code step. With the sheet expanded, it collapses the sheet and signs
     * out while keeping the user on this screen; only with the sheet collapsed does it sign out,
     * log the back event and leave. The countdown is cancelled on both paths.
     */
    @Override
    public void onBackPressed() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        isTimeCalcel = true;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            relativProgressBootamSheetDialog.setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            signOutFireBaseAuth();
        }
        else {
            signOutFireBaseAuth();
            if (CommenUtil.networkConnectionCheck) {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_Back), params);
            }
            super.onBackPressed();
        }
    }

    /**
     * Shared-element enter transition that animates bounds over 2000 ms; the return variant below
     * adds deceleration.
     */
    private Transition enterTransition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setDuration(2000);
        return bounds;
    }

    private Transition returnTransition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setInterpolator(new DecelerateInterpolator());
        bounds.setDuration(2000);
        return bounds;
    }

    /**
     * Stores the public IP from the lookup, or the device's local address when the lookup returns
     * an empty string. A null response or a null IP leaves the stored value unchanged.
     */
    @Override
    public void getIpAddress(IPAddressData ipAddressData, String getIpAdress) {
        if (ipAddressData != null) {
            if (ipAddressData.getIp() != null) {
                if (!ipAddressData.getIp().isEmpty()) {
                    Preferences.setIPADDRESS(NewSignUp.this, ipAddressData.getIp());


                } else {
                    Preferences.setIPADDRESS(NewSignUp.this,  CommenUtil.getLocalIpAddress(this));
                }
            }

        }
    }

    /**
     * Replaces any open change-number dialog with a new one. It reads the short name from
     * selectcountrydetails, which is set only after a country has been matched or chosen.
     */
    private void showUpdatePhoneNember(String phoneNumberCode, String mobileCurrentNumber) {
        if (null != mobilenumber_change_dialog && mobilenumber_change_dialog.isShowing()) {
            mobilenumber_change_dialog.dismiss();
        }

        mobilenumber_change_dialog = new Mobilenumber_change_Dialog(NewSignUp.this, NewSignUp.this, this, selectcountrydetails.getCountryShoetName(), mobileCurrentNumber,"NewSignUp");
        mobilenumber_change_dialog.setCancelable(true);
        mobilenumber_change_dialog.show();
    }

    /**
     * Called from the change-number dialog. It closes that dialog and any open country list, then
     * shows a new country list whose pick arrives in onClickCountryCode.
     */
    @Override
    public void showCountryDialog(boolean Country) {
        if (Country) {
            if (null != mobilenumber_change_dialog && mobilenumber_change_dialog.isShowing()) {
                mobilenumber_change_dialog.dismiss();
            }
            if (null != countryListDialog && countryListDialog.isShowing()) {
                countryListDialog.dismiss();
            }
            countryListDialog = new CountryListDialog(NewSignUp.this, NewSignUp.this, true);
            countryListDialog.show();
        }
    }

    /**
     * Maps availability error codes to the UI. 111 shows the message inline. 107 and 109 also open
     * the sign-up-or-login prompt with the server's title and message and choice value 2,
     * replacing any prompt already showing. Other codes change nothing here.
     */
    private void ValidtePhoneNumberErrorCode(com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.Error error) {
        if (error != null) {
            switch (error.getErrorCode()) {
                case 111:
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    break;
                case 107:
                    if (null != permotingUserToSignUpOrLogin && permotingUserToSignUpOrLogin.isShowing()) {
                        permotingUserToSignUpOrLogin.dismiss();
                    }
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(NewSignUp.this, NewSignUp.this, error.getUserMessage(), error.getUserTitle(), 2);
                    permotingUserToSignUpOrLogin.show();
                    break;
                case 109:
                    if (null != permotingUserToSignUpOrLogin && permotingUserToSignUpOrLogin.isShowing()) {
                        permotingUserToSignUpOrLogin.dismiss();
                    }
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(NewSignUp.this, NewSignUp.this, error.getUserMessage(), error.getUserTitle(), 2);
                    permotingUserToSignUpOrLogin.show();
                    break;
            }
        }
    }

    /**
     * Same mapping for sign-up errors, except that 107 marks the number and country boxes with red
     * borders instead of opening the prompt.
     */
    private void ValidteErrorCode(ErrorSignUp error) {
        if (error != null) {
            switch (error.getErrorCode()) {
                case 111:
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    break;
                case 107:
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    relTextInputLMobileNumber.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.newsignuborderred));
                    relMobileCountryCode.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.newsignupborderrightopenred));
                    break;
                case 109:
                    if (null != permotingUserToSignUpOrLogin && permotingUserToSignUpOrLogin.isShowing()) {
                        permotingUserToSignUpOrLogin.dismiss();
                    }
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(NewSignUp.this, NewSignUp.this, error.getUserMessage(), error.getUserTitle(), 2);
                    permotingUserToSignUpOrLogin.show();
                    break;
            }
        }
    }

    /**
     * Result of the prompt: 2 goes to login when online, and any other value only closes the
     * prompt.
     */
    @Override
    public void PermotToSignUpToLogin(int SignupLogin) {
        if (SignupLogin == 2) {
            if (null != permotingUserToSignUpOrLogin && permotingUserToSignUpOrLogin.isShowing()) {
                permotingUserToSignUpOrLogin.dismiss();
            }
            if (CommenUtil.networkConnectionCheck) {
                try {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getString(R.string.New_SignUp_OTP_To_NewLoginScreen), params);

                } catch (NullPointerException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setErroMessage(false);
                    Intent intent = new Intent(NewSignUp.this, LoginSignUpActivity.class).putExtra("Signup", false);
                    startActivity(intent);
                    finish();
                } else {
                    setErroMessage(false);
                    startActivity(new Intent(NewSignUp.this, LoginSignUpActivity.class).putExtra("Signup", false));
                    finish();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (null != permotingUserToSignUpOrLogin && permotingUserToSignUpOrLogin.isShowing()) {
                permotingUserToSignUpOrLogin.dismiss();
            }
        }
    }


    /**
     * The keyboard is requested only if the view accepts focus. For the number field, the divider
     * is set to a height of 4: orange when the field has text and textColorPrimary when empty.
     */
    public void showSoftKeyboard(View v) {
        if (v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
        if (v.getId() == R.id.etvMobileNumber) {
            if (null != etvMobileNumber.getText()) {
                if (etvMobileNumber.getText().toString().isEmpty()) {
                    deviderMobileNumber.getLayoutParams().height = 4;
                    deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                } else {
                    deviderMobileNumber.getLayoutParams().height = 4;
                    deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
                }

            } else {
                deviderMobileNumber.getLayoutParams().height = 4;
                deviderMobileNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            }
        }
    }

    /**
     * Hides the keyboard from whichever view has focus; with nothing focused, it does nothing.
     */
    private void hideKewboard() {
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }

    /**
     * Creates a fresh callback set each time a verification starts. onCodeSent saves the
     * verification id and resend token that manual verification needs. onVerificationCompleted,
     * fired when the code is confirmed without typing, signs in directly. onVerificationFailed
     * routes invalid-credential and too-many-requests errors to their handlers; other failure
     * types only log the analytics event. The auto-retrieval timeout calls setResendButton.
     */
    public void runCallbackFierBase() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                autoVerify = true;
                if ((CommenUtil.networkConnectionCheck)) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_Send_AutoVerify), params);
                }
                signInWithPhoneAuthCredential(credential);

            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                autoVerify = false;
                if ((CommenUtil.networkConnectionCheck)) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_OTP_Validation_Failed), params);
                }

                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    invalidMobileNumber();

                } else if (e instanceof FirebaseTooManyRequestsException) {
                    TooManyMobileNumberRequest();
                }
            }

            @Override
            public void onCodeSent(@NonNull String verificationId,
                                   @NonNull PhoneAuthProvider.ForceResendingToken token) {
                if ((CommenUtil.networkConnectionCheck)) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_OTP_Send), params);
                }
                mVerificationId = verificationId;
                mResendToken = token;
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
                if ((CommenUtil.networkConnectionCheck)) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_TimeOut), params);
                }
                setResendButton(true);
            }
        };
    }

    /**
     * Stops the countdown, swaps the countdown text for the resend link, collapses the sheet and
     * shows an inline error with the rejected number in red. Firebase sign-out happens here only
     * when verfyType matches the sign-up type string.
     */
    private void invalidMobileNumber() {

        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_InValid_MobileNumber), params);

        if (verfyType != null) {
            if (verfyType.equalsIgnoreCase(getResources().getString(R.string.SignupVerfyType))) {
                FirebaseAuth.getInstance().signOut();
            }
        }

        isTimeCalcel = true;

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        if (null != progressBarOtp) {
            progressBarOtp.setVisibility(View.GONE);
        }
        tvResendOtpTimer.setText(Html.fromHtml("00" + "." + "00"));
        relvResendSmsText.startAnimation(myAnimExitLeft);
        relvResendSmsText.setVisibility(View.GONE);
        tvResendOTP.setVisibility(View.VISIBLE);
        tvResendOTP.startAnimation(myAnimEnterRight);
        FadeCheck = "progressBar";
        progressBarOtp.setVisibility(View.GONE);
        relativProgressBootamSheetDialog.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        showError(true, getResources().getString(R.string.InvalidmobileNumer)+"<font color=#f44234> "+UserSelectedMobileNumber+"</font>");
        Toast.makeText(this, "Invalid mobile number", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops the countdown, collapses the sheet, signs out, and asks the user to retry later both
     * inline and in a toast.
     */
    private void TooManyMobileNumberRequest() {
        isTimeCalcel = true;
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUp_OTP_ToManny), params);

        progressBarOtp.setVisibility(View.GONE);
        relativProgressBootamSheetDialog.setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        showError(true, "Please try after some time");
        FirebaseAuth.getInstance().signOut();
        Toast.makeText(this, "Please try after some time", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts Firebase phone verification for "+" + code + number, so "44" and "1234567890" give
     * "+441234567890". The 80 second timeout matches the countdown length in setTimer. Callbacks
     * are rebuilt first so the request uses a new set. If either part is null, only the overlay
     * becomes visible and no request or timer starts.
     */
    private void callFireBaseAuth(String countrycode , String PhoneNumber) {
        relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
        runCallbackFierBase();
        if (countrycode != null && PhoneNumber != null) {
            PhoneAuthProvider.getInstance().verifyPhoneNumber("+" + countrycode + PhoneNumber, 80, TimeUnit.SECONDS, this, mCallbacks);
            setResendButton(false);
            setTimer();
            startTimer();
        }
    }

    private void setResendButton(boolean resendButton) {
    }

    /**
     * Resets the timer text and sets the countdown to 80 * 1000 = 80000 ms. It must run before
     * startTimer, which reads that length.
     */
    private void setTimer() {
        tvResendOtpTimer.setText("00.00");
        relativProgressBootamSheetDialog.setVisibility(View.GONE);
        totalTimeCountInMilliseconds = 80 * 1000;
    }

    /**
     * Starts a countdown that ticks once per second over totalTimeCountInMilliseconds, replacing
     * any running one and clearing the cancel flag.
     */
    private void startTimer() {
        relativProgressBootamSheetDialog.setVisibility(View.VISIBLE);
        if (checkForFirstTime) {
            tvResendOTP.startAnimation(myAnimExitLeft);
            tvResendOTP.setVisibility(View.GONE);
            relvResendSmsText.setVisibility(View.VISIBLE);
            relvResendSmsText.startAnimation(myAnimEnterRight);
        } else {
            checkForFirstTime = true;
        }
        progressStatus = 0;
        totaltime = totalTimeCountInMilliseconds;
        totaltime = totaltime / 1000;
        isTimeCalcel = false;

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 1000) {
            public void onTick(long millisUntilFinished) {
                long FinalTime = millisUntilFinished;
                FinalTime = FinalTime / 1000;
                // Worked example: with 45300 ms left, FinalTime is 45, progressStatus is 80 - 45 =
                // 35, and the label shows "45".
                progressStatus = (int) (totaltime - FinalTime);
                String finalText = String.valueOf(FinalTime);
                tvResendOtpTimer.setText(Html.fromHtml(finalText));
                // Cancelling from inside a tick lets code that only sets isTimeCalcel stop the
                // timer.
                if (isTimeCalcel) {
                    cancel();
                }
            }

            // On expiry, the countdown text slides out and the resend link slides in.
            public void onFinish() {
                tvResendOtpTimer.setText(Html.fromHtml("00" + "." + "00"));
                relativProgressBootamSheetDialog.setVisibility(View.GONE);
                relvResendSmsText.startAnimation(myAnimExitLeft);
                relvResendSmsText.setVisibility(View.GONE);
                tvResendOTP.setVisibility(View.VISIBLE);
                tvResendOTP.startAnimation(myAnimEnterRight);
                FadeCheck = "progressBar";
            }
        }.start();
    }

    /**
     * Signs in to Firebase with the credential when online. On success, an auto-verified code of
     * exactly six characters is copied into the digit fields, one per field, which fires their
     * watchers. The user's ID token is then read with getIdToken(false), which keeps a cached
     * token while it is valid, and a non-null token continues to SendToOTPScreen. Invalid-code
     * failures show a toast from either listener.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {

        if (CommenUtil.networkConnectionCheck) {
            mAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
                relativProgressBootamSheetDialog.setVisibility(View.GONE);
                progressVerifyOPT.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    if (autoVerify) {
                        String smsCode = credential.getSmsCode();
                        if (smsCode != null && !smsCode.isEmpty()){
                            if (smsCode.length() == 6){
                                String str = smsCode;
                                char[] charArray = str.toCharArray();

                                et1.setText(String.valueOf(charArray[0]));
                                et2.setText(String.valueOf(charArray[1]));
                                et3.setText(String.valueOf(charArray[2]));
                                et4.setText(String.valueOf(charArray[3]));
                                et5.setText(String.valueOf(charArray[4]));
                                et6.setText(String.valueOf(charArray[5]));

                            }
                        }
                    }

                    Task<GetTokenResult> getTokenResultTask = task.getResult().getUser().getIdToken(false);
                    GetTokenResult result = getTokenResultTask.getResult();
                    String idToken = result.getToken();
                    if (idToken != null) {
                        if ((CommenUtil.networkConnectionCheck)) {
                            Bundle params = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_Signup_Otp_FirebaseVerification_Success), params);
                        }
                        SendToOTPScreen(idToken);
                    }
                } else {
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(NewSignUp.this, "The verification code is invalid", Toast.LENGTH_SHORT).show();
                    }
                }

            }).addOnFailureListener(e -> {
                relativProgressBootamSheetDialog.setVisibility(View.GONE);
                progressVerifyOPT.setVisibility(View.GONE);
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(NewSignUp.this, "The verification code is invalid", Toast.LENGTH_SHORT).show();
                    if ((CommenUtil.networkConnectionCheck)) {
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.New_SignUP_Otp_Verification_Code), params);
                    }
                }

            });
        }
        else {
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the six trimmed fields in order and keeps the result in otpUser. Empty fields add
     * nothing, so "1","2","","4","5","6" gives "12456", length 5, which keeps the verify button
     * gray.
     */
    public String GetOPT() {

        otpUser = et1.getText().toString().trim()
                + et2.getText().toString().trim()
                + et3.getText().toString().trim()
                + et4.getText().toString().trim()
                + et5.getText().toString().trim()
                + et6.getText().toString().trim();

        return otpUser;
    }

    /**
     * Sets the cancel flag and cancels the countdown, then signs out of Firebase whether or not a
     * user is signed in.
     */
    private void signOutFireBaseAuth() {
        isTimeCalcel = true;

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
            FirebaseAuth.getInstance().signOut();
        }
        else {
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * Exactly six characters turns the verify button orange; any other length, shorter or longer,
     * turns it gray.
     */
    private void checkOTPLength(int length) {
        if (length == 6) {
            tvVerfyOTP.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignuporange));
            tvVerfiy.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColorDark));

        } else {
            tvVerfyOTP.setBackground(ContextCompat.getDrawable(NewSignUp.this, R.drawable.textfillsignupgray));
            tvVerfiy.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        }
    }

    /**
     * Locks or unlocks the number form as a whole. The number field and code text are also
     * disabled, not only made unclickable, so they cannot take input while the code step is open.
     */
    private void setClickAction(boolean clickAction) {
        if (clickAction) {
            imgvClose.setClickable(true);
            tvLogin.setClickable(true);
            relMobileCountryCode.setClickable(true);
            etvMobileNumber.setClickable(true);
            etvMobileNumber.setEnabled(true);
            tvSignUp.setClickable(true);
            tvPhoneCode_number.setEnabled(true);
            btvSignUp.setClickable(true);
            tvTermAndCondetion.setClickable(true);
            tvSignUp.setClickable(true);
        } else {
            imgvClose.setClickable(false);
            tvLogin.setClickable(false);
            relMobileCountryCode.setClickable(false);
            etvMobileNumber.setClickable(false);
            etvMobileNumber.setEnabled(false);
            tvPhoneCode_number.setEnabled(false);
            tvSignUp.setClickable(false);
            btvSignUp.setClickable(false);
            tvTermAndCondetion.setClickable(false);
            tvSignUp.setClickable(false);
        }
    }

    private Animation myAnimationFadeIn;
    private Animation myAnimationFadeOut;

    /**
     * One pulse fades relSigupPoint1 from 0 to 0.7 alpha over 600 ms, holds for 350 ms, then fades
     * to 0 over 600 ms, so a pulse spans 600 + 350 + 600 = 1550 ms. setAnimation attaches the set
     * to start when the view next draws, rather than starting it now.
     */
    private void animateFadeInOut() {

        relSigupPoint1.setVisibility(View.VISIBLE);
        relSigupPoint.setVisibility(View.VISIBLE);

        Animation fadeIn = new AlphaAnimation(0, 0.7f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(600);

        Animation fadeOut = new AlphaAnimation(0.7f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(600 + 350);
        fadeOut.setDuration(600);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);
        animation.setRepeatCount(AlphaAnimation.INFINITE);
        relSigupPoint1.setAnimation(animation);

        // Restart the pulse each time it ends
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                animateFadeInOut();
            }
        });
    }

    /**
     * Starts the location chain. Below Android M, permissions are granted at install, so it goes
     * straight to the settings check. From M on, it runs only when both fine and coarse location
     * are already granted, and it does not ask for them here.
     */
    public void fetchData() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkLocationSettings();
        } else {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int checkPermissionCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission == PackageManager.PERMISSION_GRANTED && checkPermissionCoarse == PackageManager.PERMISSION_GRANTED) {
                try {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.Location_Permission_Granted), params);
                } catch (Exception e) {

                }
                checkLocationSettings();
            }
        }
    }

    /**
     * Builds a high-accuracy request with 10 s and 5 s intervals and asks the settings client
     * whether the device meets it. Satisfied settings and RESOLUTION_REQUIRED both go on to read
     * the location when online, and no resolution dialog is shown. SETTINGS_CHANGE_UNAVAILABLE
     * passes false, and the offline paths run without network, so checkLocationOption saves
     * nothing on either.
     */
    protected void checkLocationSettings() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                client.checkLocationSettings(mLocationSettingsRequest);

        locationSettingsResponseTask.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult(ApiException.class) rethrows a settings failure as ApiException,
                    // so its status code can be examined in the catch.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    if (CommenUtil.networkConnectionCheck) {
                       UserAfterSttingCheckLocation();
                    } else {
                        Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        checkLocationOption(true);
                    }
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                if (CommenUtil.networkConnectionCheck) {
                                    UserAfterSttingCheckLocation();
                                } else {
                                    Toast.makeText(NewSignUp.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                                    checkLocationOption(true);
                                }
                            } catch (ClassCastException e) {
                                checkLocationOption(true);
                            } catch (Exception e) {
                                checkLocationOption(true);
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied and cannot be fixed here.
                            checkLocationOption(false);
                            break;
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * First step of the location fallback. It tries the last known location; on a failure or null
     * result it moves to getLastLocation, then to live updates in getLocationUpdates, and finally
     * to getLocation. Each step that gets a fix stores it in loc and calls
     * checkLocationOption(true).
     */
    private void UserAfterSttingCheckLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            try {
                fusedLocationProviderClient.getLastLocation()
                        .addOnCompleteListener(new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    loc = task.getResult();
                                    checkLocationOption(true);
                                } else {
                                    getLastLocation();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                getLastLocation();
            }
        } else {
            checkLocationOption(true);
        }
    }

    /**
     * Subscribes to updates with mLocationRequest on the current looper and keeps the client and
     * callback so onDestroy can remove them. Every result refreshes loc and saves it again, and
     * when location becomes unavailable, getLocation makes a final attempt. mLocationRequest is
     * built in checkLocationSettings, the only start of the chain that reaches this method.
     */
    private void getLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            LocationCallback mLocationCallback = new LocationCallback() {

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    if (!locationAvailability.isLocationAvailable()) {
                        getLocation();
                    }
                }

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult != null) {
                        loc = locationResult.getLastLocation();
                        checkLocationOption(true);
                    } else {
                        getLocation();
                    }
                }
            };
            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            mLocationClient = fusedLocationProviderClient;
            mLocationUpdatesCallback = mLocationCallback;
        } else {
            checkLocationOption(true);
        }
    }

    /**
     * Second attempt at a last known location; a null fix or a failure moves on to live updates.
     */
    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                loc = location;
                                checkLocationOption(true);
                            } else {
                                getLocationUpdates();
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                            getLocationUpdates();
                        }
                    });
        } else {
            checkLocationOption(true);
        }
    }

    /**
     * Final step. It reads the last location again only if loc is still null; otherwise it saves
     * the existing loc again. Every outcome ends in checkLocationOption(true).
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (loc == null) {
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
                fusedLocationProviderClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    loc = location;
                                    checkLocationOption(true);
                                } else {
                                    checkLocationOption(true);
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                e.printStackTrace();
                                checkLocationOption(true);
                            }
                        });
            } else {
                checkLocationOption(true);
            }
        } else {
            checkLocationOption(true);
        }
    }

    /**
     * Saves the coordinates and starts reverse geocoding, but only when getallow is true, the
     * network flag is set and loc exists. On Android O and later it schedules a job with the
     * coordinates in its extras; earlier versions start the intent service directly.
     */
    private void checkLocationOption(boolean getallow) {
            if ((getallow)&&(CommenUtil.networkConnectionCheck)){
                if (loc != null){
                    String lat = String.valueOf(loc.getLatitude());
                    String lng = String.valueOf(loc.getLongitude());
                    Preferences.setLatLocation(this, lat);
                    Preferences.setLonLocation(this, lng);
                    serviceIntent = new Intent(this, FetchAddressIntentService.class);
                    serviceIntent.putExtra("lat", lat);
                    serviceIntent.putExtra("latlong", lng);
                    serviceIntent.putExtra("Type", "Location");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PersistableBundle b = new PersistableBundle();
                        b.putString("latlong", lng);
                        b.putString("lat", lat);
                        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService( Context.JOB_SCHEDULER_SERVICE );
                        ComponentName serviceName = new ComponentName(this, JobSchdulerFetchAddressIntentService.class);
                        // setOverrideDeadline(0) lets the job run without waiting on other
                        // conditions. Scheduling again with id 1 replaces a pending job that has
                        // the same id.
                        JobInfo jobinfo = new JobInfo.Builder(1, serviceName).setExtras(b).setOverrideDeadline(0).build();
                        if (jobScheduler != null) {
                            jobScheduler.schedule(jobinfo);
                        }
                    } else {
                        startService(serviceIntent);
                    }
                }
            }
    }

    /**
     * Saves city, state and country from each address in turn, so later addresses overwrite
     * earlier ones. City prefers the sub-admin area and falls back to the locality; null fields
     * leave the stored value unchanged.
     */
    private void setPlaceDetails(ArrayList<Address> addresslist) {
        if (addresslist.size() > 0) {
            for (Address address : addresslist) {
                if (address.getSubAdminArea() != null) {
                    Preferences.setCityName(this, address.getSubAdminArea());
                } else if (address.getLocality() != null) {
                    Preferences.setCityName(this, address.getLocality());
                }
                if (address.getAdminArea() != null) {
                    Preferences.setStateName(this, address.getAdminArea());
                }
                if (address.getCountryName() != null) {
                    Preferences.setCountryName(this, address.getCountryName());
                }
            }
        }
    }

/**
 * Loads the country list off the main thread, then on the main thread selects the stored country
 * and starts the hint picker. It appends straight into the activity's countryList, so that list
 * must exist before execute, as onCreate ensures.
 */
private class getCounteryList extends AsyncTask<Void, Void, ArrayList<countryBean>> {

    Context mContext;

    public getCounteryList(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Reads the bundled country list asset, one country per line.
     */
    @Override
    protected ArrayList<countryBean> doInBackground(Void... params) {

        // Before KitKat the charset is named as a string, because StandardCharsets is not
        // available there.
        BufferedReader reader = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                reader = new BufferedReader(
                        new InputStreamReader(mContext.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
            }

            else {
                reader = new BufferedReader(
                        new InputStreamReader(mContext.getAssets().open("listofcountry.dat"), "UTF-8"));
            }
            String mLine;
            int count = 0;
            while ((mLine = reader.readLine()) != null) {
                // countryBean parses each line and receives its zero-based line index.
                countryBean m = new countryBean(mContext, mLine, count);
                countryList.add(m);
                count++;
            }

        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }

        // Returns the same list it filled, so a read error partway through keeps the countries
        // read so far.
        return countryList;
    }

    /**
     * Selects the stored country and then offers the phone number hint picker.
     */
    @Override
    protected void onPostExecute(ArrayList<countryBean> countryLists) {
        // On a match, the short name is upper-cased and countryname_st takes the dialing code. The
        // loop continues with that new value, so later entries are compared against the code.
        if (null != mContext && null != countryLists) {
            countryList = countryLists;
            for (final countryBean m : countryList) {
                String countryName = m.getCountryShoetName();
                if (countryName.equalsIgnoreCase(countryname_st)) {
                    Integer countryImage = m.getCountrImageName();
                    String countryCode = m.getCountryCode();
                    // onPostExecute already runs on the main thread, so runOnUiThread executes
                    // this block at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            selectcountrydetails = m;
                            deviderPhoneCode.getLayoutParams().height = 4;
                            deviderPhoneCode.setBackgroundColor(ContextCompat.getColor(NewSignUp.this, R.color.textColorPrimary));
                            tvPhoneCode.setImageResource(m.getCountrImageName());
                            tvPhoneCode_number.setText(" +" + m.getCountryCode());
                        }
                    });


                    selectcountryPhoneCode = m.getCountryCode();
                    SelectedCountryShortName = m.getCountryShoetName().toUpperCase();
                    countryname_st = selectcountryPhoneCode;

                }
            }

            // The hint picker is offered only after the country list is ready, because its result
            // is matched against countryList.
            SetUserPhoneNumberHint();
        }
    }


}
}
