/*
 * Runs the sign-up screen: an email form plus Google and Facebook sign-up, each ending on the OTP
 * verification screen. The form path validates the fields, posts a LocationBody through SignUpApi
 * and handles the reply in getSignupapi, which stores the bearer token and may save a Smart Lock
 * credential before StartActivity. The social paths sign in to Firebase to obtain an ID token,
 * sign Firebase out again, ask for a phone number in Mobilenumber_change_Dialog, and send the
 * token with that number through SocailSignUpApiCall in setPhoneNumber. Country selection, the
 * Smart Lock hint picker and the connectivity flag fill shared fields that these paths read.
 * SigoutFromAll resets every provider session before each new attempt.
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
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.getipaddress.IPAddressData;
import com.telvavia.phone.advice.apicall.getipaddress.getIpAddressLisnear;
import com.telvavia.phone.advice.apicall.getipaddress.getipaddressapicall.GetIpAddressAPiCall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.apicall.signUp.apicall.SignUpApi;
import com.telvavia.phone.advice.apicall.signUp.beandata.ErrorSignUp;
import com.telvavia.phone.advice.apicall.signUp.beandata.GeoCoordinate;
import com.telvavia.phone.advice.apicall.signUp.beandata.LocationBody;
import com.telvavia.phone.advice.apicall.signUp.beandata.Signup;
import com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.SocailSignUpApiCall;
import com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.socialloginbeatdata.LocationBodysocial;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.CountryListDialog;
import com.telvavia.phone.advice.dialoginterface.Mobilenumber_change_Dialog;
import com.telvavia.phone.advice.dialoginterface.NotIdentfy;
import com.telvavia.phone.advice.dialoginterface.PermotingUserToSignUpOrLogin;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.EnterManually;
import com.telvavia.phone.advice.interfaces.PermotingUserToSignUpOrLoginInterFace;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.SiggnupUserGetDataInterface;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements many listener interfaces so that the dialogs and API helpers it creates, each built
 * with this, can call back into the screen. The GoogleApiClient callbacks are empty and exist for
 * requestHint.
 */
public class SignUpScreen extends BaseActivity implements PhoneNumberAvalibiltyInterFaceLisner, EnterManually,
        View.OnClickListener, CountryListGetCountryCode, SiggnupUserGetDataInterface, phoneNumberUpdateLisner, ShowCountryDialoginterface, getIpAddressLisnear, OnlyRefreshTokeninterFace, PermotingUserToSignUpOrLoginInterFace, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created anew for each form submission in signupApiRunCall, and cancelled in onDestroy if
     * set.
     */
    SignUpApi signUpApi;
    @BindView(R.id.imgvGmail)
    ImageView imgvGmail;
    @BindView(R.id.pandit_tv_one_acc)
    TextView pandit_tv_one_acc;
    @BindView(R.id.imgvFacebook)
    ImageView imgvFacebook;
    @BindView(R.id.btn_signup)
    RelativeLayout btn_signup;
    @BindView(R.id.imgvClose_acc)
    ImageView imgvClose_acc;
    @BindView(R.id.etvFirstname)
    AppCompatEditText etvFirstname;
    @BindView(R.id.etvLastName)
    AppCompatEditText etvLastName;
    @BindView(R.id.etvEmailId)
    AppCompatEditText etvEmailId;
    @BindView(R.id.etvPassword)
    AppCompatEditText etvPassword;
    @BindView(R.id.edittxt_signup_referral)
    AppCompatEditText edittxt_signup_referral;
    @BindView(R.id.etvMobileNumber)
    AppCompatEditText etvMobileNumber;
    @BindView(R.id.textInputLfirstname)
    TextInputLayout textInputLfirstname;
    @BindView(R.id.textInputLLastname)
    TextInputLayout textInputLLastname;
    @BindView(R.id.textInputLMobileNumber)
    TextInputLayout textInputLMobileNumber;
    @BindView(R.id.textInputLEmailId)
    TextInputLayout textInputLEmailId;
    @BindView(R.id.textInputLPassword)
    TextInputLayout textInputLPassword;
    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;
    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;
    @BindView(R.id.text_login_sign)
    TextView text_login_sign;
    @BindView(R.id.tvPhoneCodem)
    RelativeLayout tvPhoneCodem;
    @BindView(R.id.relativProgressDialog)
    RelativeLayout relativProgressDialog;
    @BindView(R.id.imgvSignUp)
    ImageView imgvSignUp;
    /**
     * Phone-number dialog for social sign-up, kept so that a new one can replace any dialog still
     * showing instead of stacking on it.
     */
    private Mobilenumber_change_Dialog mobilenumber_change_dialog;
    private Animation myAnimEnterLeft;
    private CallbackManager callbackManager;
    /**
     * Holds the stored country short name until the country list loads. onPostExecute then
     * overwrites it with the matched country's dialing code, and a country pick during a social
     * flow sets it back to a short name.
     */
    private String countryname_st;
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    /**
     * Set only by the Facebook Graph callback. SigoutFromAll passes it on so
     * disconnectFromFacebook can revoke permissions; it stays null for Google and form sign-ups.
     */
    private AccessToken accessToken;
    private Typeface typeJosefinSemiBold;
    public LoginManager mFbLoginManager;
    @BindView(R.id.tvTermAndCondetion)
    TextView tvTermAndCondetion;
    @BindView(R.id.tvDontAccount)
    TextView tvDontAccount;
    @BindView(R.id.tvsignup)
    TextView tvsignup;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    private GetIpAddressAPiCall getIpAddressAPiCall;
    /**
     * Phone number sent to the API and forwarded to the OTP screen, filled from the form field or
     * from the social phone dialog.
     */
    private String UserSelectedMobileNumber;
    private SocailSignUpApiCall socailSignUpApiCall;
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;
    /**
     * Firebase ID token string taken after a Google or Facebook credential sign-in, and sent as
     * the first LocationBodysocial argument in setPhoneNumber.
     */
    private String FirebaseIdTokenPartnerName;
    /**
     * Country list shared with the background loader: filled in doInBackground and scanned in
     * onPostExecute.
     */
    private ArrayList<countryBean> data;
    private FirebaseAnalytics mFirebaseAnalytics;
    private PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin;
    /**
     * True while a Google or Facebook flow is in progress. onClickCountryCode uses it to decide
     * whether a country pick reopens the phone dialog or only updates the form's code picker.
     */
    boolean Sociallogin;
    @BindView(R.id.relMainHead_acc)
    RelativeLayout relMainHead_acc;
    /**
     * The request codes 986, 987, 977 and 921 are distinct, so onActivityResult can route Google
     * sign-in, credential save, phone hint and account hint results apart.
     */
    private int RC_SIGN_IN = 986;
    /**
     * Read from the intent extra. When true, onCreate asks RefreshTokenOnlyApi to refresh a stored
     * token.
     */
    private boolean Deeplink;
    private String SelectedCountryShortName;
    /**
     * Method label sent with the Firebase SIGN_UP event and user property: Email/Phone, FaceBook
     * or google.
     */
    private String SiguUpMethod;
    /**
     * Email from the account hint picker. When set, it is shown, stored and passed to
     * SingUpWithCredantiols.
     */
    private String UserEmailId;
    private int RC_SAVE = 987;
    /**
     * Display name sent to the OTP screen and stored in a saved credential. It is set from the
     * form, the hint picker or the sign-up reply.
     */
    private String UserName;
    private CredentialsClient mCredentialsClient;
    private String UserNameFull;
    /**
     * Gates saveCerdantial. The form button and a picked account hint set it; the social buttons
     * and any non-OK activity result clear it. getSignupapi reaches the OTP screen only through
     * saveCerdantial when this is true.
     */
    private boolean AutosignIn;
    private int RESOLVE_HINT = 977;
    String lastName = "", firstName = "";
    /**
     * Country chosen for the phone number, set by the country list task or by a pick.
     * showUpdatePhoneNember reads it without a null check, so it must be set before a social flow
     * reaches that dialog.
     */
    private countryBean selectcountrydetails;
    /**
     * Dialing code sent with both sign-up requests and to the OTP screen. It is null until the
     * country list loads or a country is picked.
     */
    private String selectcountryPhoneCode;
    /**
     * List dialog opened from the phone dialog, kept so onClickCountryCode and showCountryDialog
     * can close it.
     */
    private CountryListDialog countryListDialog;
    /**
     * Attribution strings read from preferences in init; null when none were stored.
     */
    private String utm_urlmst;
    private String campaignid;
    private int RC_HINT = 921;
    /**
     * Intent extra that can turn off the account hint picker started in init.
     */
    private boolean ShowHint = true;

    /**
     * Signs out any Google account left from an earlier session, and Firebase with it, so each
     * visit starts with no provider session.
     */
    @Override
    public void onStart() {
        super.onStart();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        SignOutGplusUI(account);
    }

    /**
     * Refreshes the shared CommenUtil connectivity flag that the click handlers read before any
     * network action; the receiver keeps it current afterwards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored real token means the user is already signed up, so the screen closes at once.
        // The receiver is still registered because onDestroy unregisters it without a check, and
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        if (Preferences.getREAL_TOKEN(SignUpScreen.this) != null) {
            IntentFilter mNetworkStateFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(mChangeConnectionReceiver, mNetworkStateFilter);
            finish();
        } else {
            if (getWindow() != null) {
                // Shared-element window transitions exist from API 21, so older devices skip them;
                // both transitions are the ChangeBounds built further down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setSharedElementEnterTransition(enterTransition());
                    getWindow().setSharedElementReturnTransition(returnTransition());
                }
            }
            setContentView(R.layout.newsignupscreen);
            ButterKnife.bind(this);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // A missing intent would surface here as NullPointerException. It is reported to
            // Crashlytics, and the field defaults (Deeplink false, ShowHint true) remain.
            try {
                //SignUp ScreenOpen
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUpScreen), bundle);
                Intent in = getIntent();
                Deeplink = in.getBooleanExtra("Deeplink", false);
                ShowHint = getIntent().getBooleanExtra("ShowHint", true);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            // Refreshes whichever token is stored, passing its kind (Real or Access) and a flag.
            // The result arrives in getTokenRefresh, and Deeplink is cleared so this runs once per
            // creation.
            if (Deeplink) {
                if (Preferences.getREAL_TOKEN(SignUpScreen.this) != null) {
                    String realtoken = Preferences.getREAL_TOKEN(SignUpScreen.this);
                    refreshTokenOnlyApi = new RefreshTokenOnlyApi(SignUpScreen.this, SignUpScreen.this);
                    refreshTokenOnlyApi.getRefreshTokenApi(realtoken, "Real", true);
                } else {
                    String realtoken = Preferences.getAccessToken(SignUpScreen.this);
                    refreshTokenOnlyApi = new RefreshTokenOnlyApi(SignUpScreen.this, SignUpScreen.this);
                    refreshTokenOnlyApi.getRefreshTokenApi(realtoken, "Access", false);
                }
                Deeplink = false;
            }
            Sociallogin = false;
            IntentFilter ins = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // Stays registered for the rest of the activity's life; onDestroy removes it.
            registerReceiver(mChangeConnectionReceiver, ins);
            data = new ArrayList<>();
            // Both fields start as the stored short name; the loader and country picks later
            // change them independently.
            countryname_st = Preferences.getCountryShortName(SignUpScreen.this);
            SelectedCountryShortName = Preferences.getCountryShortName(SignUpScreen.this);
            // Loads the country list off the main thread. Its onPostExecute picks the row matching
            // countryname_st and fills the code picker, so both country fields above must be set
            // first.
            new getCounteryList().execute();
            mFbLoginManager = LoginManager.getInstance();
            // The Google options request an ID token and the email, so firebaseAuthWithGoogle can
            // build a Firebase credential from the returned account.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            // Looks up the public IP now so it can be cached in preferences before either sign-up
            // call reads it; the reply lands in getIpAddress.
            getIpAddressAPiCall = new GetIpAddressAPiCall(SignUpScreen.this, this);
            getIpAddressAPiCall.getIpAddress();
            // Loaded before init, which starts it on the sign-up image.
            myAnimEnterLeft = AnimationUtils.loadAnimation(this, R.anim.enter_from_left);
            init();
        }
    }

    /**
     * Applies fonts and texts, wires the click and text listeners, creates the Facebook callback
     * manager and the credentials client, and may show the account hint picker after a one-second
     * delay.
     */
    public void init() {
        Typeface typeJosefinRegular = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typePanditBold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        // Kept in a field because wrapInCustomfont uses it for every field error, so no validation
        // error can be shown before this line runs.
        typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tvErrorMessage.setTypeface(typeJosefinRegular);
        setErroMessage(false);
        mAuth = FirebaseAuth.getInstance();
        imgvSignUp.startAnimation(myAnimEnterLeft);
        textInputLfirstname.setTypeface(typeJosefinRegular);
        textInputLLastname.setTypeface(typeJosefinRegular);
        textInputLMobileNumber.setTypeface(typeJosefinRegular);
        textInputLEmailId.setTypeface(typeJosefinRegular);
        textInputLPassword.setTypeface(typeJosefinRegular);
        tvTermAndCondetion.setTypeface(typeJosefinRegular);
        // Grey lead-in text followed by an underlined dark link label. The whole view opens the
        // terms screen through the listener set further down.
        tvTermAndCondetion.setText(Html.fromHtml("<font color=" + "#999999" + ">by continuing, you agree to </font><font color=" + "#333333" + "><u> Terms & Conditions</u></font>"));
        pandit_tv_one_acc.setTypeface(typePanditBold);
        tvPhoneCode_number.setTypeface(typeJosefinRegular);
        etvFirstname.setTypeface(typeJosefinRegular);
        etvLastName.setTypeface(typeJosefinRegular);
        etvMobileNumber.setTypeface(typeJosefinRegular);
        etvEmailId.setTypeface(typeJosefinRegular);
        etvPassword.setTypeface(typeJosefinRegular);
        edittxt_signup_referral.setTypeface(typeJosefinRegular);
        text_login_sign.setTypeface(typeJosefinRegular);
        tvDontAccount.setTypeface(typeJosefinRegular);
        // Underlined login label. The click handler routes it to goToLoginScreen.
        text_login_sign.setText(Html.fromHtml(" " + "<font color=" + "#333333" + "><u>" + getResources().getString(R.string.LoginScreen_textone) + "</u></font>"));

        tvsignup.setTypeface(typeJosefinRegular);
        btn_signup.setOnClickListener(this);
        text_login_sign.setOnClickListener(this);
        imgvClose_acc.setOnClickListener(this);
        tvPhoneCodem.setOnClickListener(this);
        imgvFacebook.setOnClickListener(this);
        imgvGmail.setOnClickListener(this);
        //facebook call back Response
        callbackManager = CallbackManager.Factory.create();
        // Process-wide counter of how often this screen has initialised. The hint picker shows
        // only while the incremented value is below 2, so from a starting value of 0 only the
        // first init shows it.
        CommenUtil.SmartLockHintShow = CommenUtil.SmartLockHintShow + 1;
        // forceEnableSaveDialog makes Smart Lock show the save prompt that saveCerdantial relies
        // on.
        mCredentialsClient = Credentials.getClient(this, new CredentialsOptions.Builder().forceEnableSaveDialog().build());
        if (ShowHint && CommenUtil.SmartLockHintShow < 2) {
            // Runs one second after init. The chosen account returns to onActivityResult under
            // RC_HINT, where it may hand off to SingUpWithCredantiols.
            new Handler().postDelayed(() -> {
                HintRequest hintRequest = new HintRequest.Builder()
                        .setHintPickerConfig(new CredentialPickerConfig.Builder()
                                .setShowCancelButton(true)
                                .build())
                        .setEmailAddressIdentifierSupported(true)
                        .setAccountTypes(IdentityProviders.GOOGLE, IdentityProviders.YAHOO, IdentityProviders.FACEBOOK, IdentityProviders.MICROSOFT)
                        .build();
                PendingIntent intent = mCredentialsClient.getHintPickerIntent(hintRequest);
                // A failed send is only printed, which leaves the user on the empty form.
                try {
                    startIntentSenderForResult(
                            intent.getIntentSender(),
                            RC_HINT, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }, 1000);
        }
        // Pre-fills the email with the one stored under the Play Store key, when present.
        if (Preferences.getPlayStoreEmailId(SignUpScreen.this) != null) {
            etvEmailId.setText(Preferences.getPlayStoreEmailId(SignUpScreen.this));
        }
        // These attribution values are appended to the SIGN_UP event's ITEM_ID in getSignupapi;
        // the campaign id takes precedence over the UTM URL.
        if (Preferences.getuserUtmUrl(SignUpScreen.this) != null) {
            utm_urlmst = Preferences.getuserUtmUrl(SignUpScreen.this);
        }
        if (Preferences.getuserUtmcampaignid(SignUpScreen.this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(SignUpScreen.this);
        }
        // The terms screen opens only while the connectivity flag is set; otherwise a toast
        // appears.
        tvTermAndCondetion.setOnClickListener(v -> {
            if (CommenUtil.networkConnectionCheck) {
                Intent in = new Intent(SignUpScreen.this, New_TermsAndConditions.class);
                startActivity(in);
            } else
                Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        });

        // Each field watcher clears its own TextInputLayout error and hides the banner as soon as
        // the user types, so a validation message disappears once its field is edited.
        etvLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setErroMessage(false);

                if (textInputLLastname.isErrorEnabled()) {
                    textInputLLastname.setError(null);
                    textInputLLastname.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etvFirstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setErroMessage(false);
                if (textInputLfirstname.isErrorEnabled()) {
                    textInputLfirstname.setError(null);
                    textInputLfirstname.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etvPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setErroMessage(false);
                if (textInputLPassword.isErrorEnabled()) {
                    textInputLPassword.setError(null);
                    textInputLPassword.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etvMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the banner directly, without the animated transition the other watchers
                // get through setErroMessage.
                tvErrorMessage.setVisibility(View.GONE);
                if (textInputLMobileNumber.isErrorEnabled()) {
                    textInputLMobileNumber.setError(null);
                    textInputLMobileNumber.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etvEmailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setErroMessage(false);
                if (textInputLEmailId.isErrorEnabled()) {
                    textInputLEmailId.setError(null);
                    textInputLEmailId.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // On a successful login, the access token is stored only inside the Graph callback, after
        // the me request for name, email and id completes. That field is what later sign-outs use
        // to revoke Facebook permissions. Cancel or error resets every session.
        mFbLoginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResutl) {
                // The Graph callback ignores the returned user object and only moves on to the
                // Firebase exchange with the login's token.
                GraphRequest request = GraphRequest.newMeRequest(loginResutl.getAccessToken(), (object, response) -> {
                    accessToken = loginResutl.getAccessToken();
                    handleFacebookAccessToken(accessToken);
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "name,email,id");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                SigoutFromAll();
            }

            @Override
            public void onError(FacebookException error) {
                SigoutFromAll();
            }
        });
    }

    /**
     * Routes results by request code. RC_SAVE is handled first, whatever the result code, because
     * saveCerdantial waits on it to move to the OTP screen. Every other code needs RESULT_OK; any
     * other outcome clears AutosignIn and signs out of all providers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SAVE) {
            if (resultCode == Activity.RESULT_OK) {
                StartActivity();
            } else {
                // Save canceled.

                StartActivity();
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            //success
            if (requestCode == RESOLVE_HINT) {
                // Phone hint from requestHint; it only fills the mobile field.
                Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (cred != null) {
                    // The user selected a phone number hint
                    setSelectedPhoneNumber(cred.getId());
                }
            } else if (requestCode == RC_HINT) {
                // Account hint from the init picker. The email is the credential id, and the full
                // and given names are taken when present.
                Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (cred != null) {
                    AutosignIn = true;
                    // User selected a credential, populate auth methods list...
                    UserEmailId = cred.getId();
                    if (cred.getName() != null) {
                        UserNameFull = cred.getName();
                    }
                    if (cred.getGivenName() != null) {
                        UserName = cred.getGivenName();
                    }
                }
                // If an email was picked, it is shown and stored, and the flow leaves for
                // SingUpWithCredantiols with names split from the full name. Without an email, the
                // names only fill the form.
                runOnUiThread(() -> {
                    if (relativProgressDialog != null)
                        relativProgressDialog.setVisibility(View.GONE);

                    if (UserEmailId != null) {
                        etvEmailId.setText(UserEmailId);
                        Preferences.setuserEmailId(SignUpScreen.this, UserEmailId);
                    }

                    if (UserNameFull != null) {
                        try {
                            // Splitting on runs of word characters leaves the separators. "Ann
                            // Lee" gives ["", " "], length 2, so lastName becomes "lee" and
                            // firstName "ann". A single word such as "Ann" gives length 0 and
                            // takes the else branch, which sends the whole lowercased name as
                            // UserName.
                            if (UserNameFull.split("\\w+").length > 1) {
                                lastName = UserNameFull.substring(UserNameFull.lastIndexOf(" ") + 1).toLowerCase();
                                // A name with a non-space separator, such as "Ann-Lee", also
                                // splits into two pieces but contains no space. lastIndexOf then
                                // returns -1, this substring throws, and the empty catch leaves
                                // the user on the form.
                                firstName = UserNameFull.substring(0, UserNameFull.lastIndexOf(' ')).toLowerCase();
                                etvFirstname.setText(firstName);
                                etvLastName.setText(lastName);
                                if (UserEmailId != null) {
                                    Bundle bundle = new Bundle();
                                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.Auto_File_Click), bundle);
                                    // The auto-fill hand-off carries the email and the lowercased
                                    // names, and finishes this screen.
                                    startActivity(new Intent(SignUpScreen.this, SingUpWithCredantiols.class)
                                            .putExtra("Email", UserEmailId)
                                            .putExtra("firstName", firstName)
                                            .putExtra("lastName", lastName));
                                    finish();
                                }

                            } else {
                                if (UserEmailId != null) {
                                    Bundle bundle = new Bundle();
                                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.Auto_File_Click), bundle);
                                    startActivity(new Intent(SignUpScreen.this, SingUpWithCredantiols.class)
                                            .putExtra("Email", UserEmailId)
                                            .putExtra("firstName", firstName)
                                            .putExtra("lastName", lastName)
                                            .putExtra("UserName", UserNameFull.toLowerCase()));
                                    finish();
                                }

                            }
                        } catch (StringIndexOutOfBoundsException ee) {

                        }
                    } else {
                        // Without a full name, the given name fills the first-name field and is
                        // sent alone as UserName.
                        if (UserName != null) {
                            etvFirstname.setText(UserName);
                            if (UserEmailId != null) {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.Auto_File_Click), bundle);
                                startActivity(new Intent(SignUpScreen.this, SingUpWithCredantiols.class)
                                        .putExtra("Email", UserEmailId)
                                        .putExtra("UserName", UserName.toLowerCase()));
                                finish();
                            }
                        }
                    }
                });
            } else if (requestCode == RC_SIGN_IN) {
                // Google result. getSignedInAccountFromIntent returns a completed task, so
                // getResult either yields the account or throws ApiException, which is only
                // printed.
                AutosignIn = false;
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account != null) {
                        // Continues in firebaseAuthWithGoogle, which needs the ID token requested
                        // in onCreate.
                        firebaseAuthWithGoogle(account);
                    } else {
                        // With no account, only the overlay is hidden and the user stays on the
                        // form.
                        runOnUiThread(() -> {
                            if (relativProgressDialog != null) {
                                relativProgressDialog.setVisibility(View.GONE);
                            }
                        });

                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }

            } else {
                // Any other code is taken as the Facebook login result. The overlay stays up until
                // the Graph and Firebase steps hide it.
                AutosignIn = false;
                runOnUiThread(() -> {
                    if (relativProgressDialog != null) {
                        relativProgressDialog.setVisibility(View.VISIBLE);
                    }
                });
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            AutosignIn = false;
            SigoutFromAll();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Cancels each API call this screen may have started, and removes the connectivity receiver
     * that both onCreate branches register.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIpAddressAPiCall != null)
            getIpAddressAPiCall.canelCall();
        if (signUpApi != null)
            signUpApi.canelCall();
        if (socailSignUpApiCall != null)
            socailSignUpApiCall.canelCall();
        if (refreshTokenOnlyApi != null)
            refreshTokenOnlyApi.canelCall();
        unregisterReceiver(mChangeConnectionReceiver);
    }

    /**
     * Opens the country list for the form's code picker. This dialog is not stored in
     * countryListDialog, unlike the one from showCountryDialog.
     */
    private void openCountryDialog() {
        new CountryListDialog(SignUpScreen.this, SignUpScreen.this, true).show();

    }

    /**
     * Handles the sign-up reply. Success needs a non-null signup with data, a success flag and a
     * bearer token. The token, login id, email and display name are then stored, analytics events
     * are sent, and saveCerdantial runs when AutosignIn is set. A false success flag goes to
     * ValidteErrorCode. Every other failure signs out of all providers and shows the server
     * message or a generic text.
     */
    @Override
    public void getSignupapi(Signup signup, String Error) {

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativProgressDialog.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (signup != null)
            if (signup.getData() != null) {
                if (signup.getData().getSuccess()) {
                    if (signup.getData().getBearerToken() != null) {
                        if (CommenUtil.networkConnectionCheck) {
                            //user Account creted
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Success), bundle);
                        }


                        Bundle bundlesucess = new Bundle();
                        bundlesucess.putString(FirebaseAnalytics.Param.METHOD, SiguUpMethod);
                        // ITEM_ID joins the returned email with the campaign id, else with the UTM
                        // URL, else with the word Generic, always separated by " & ".
                        if (campaignid != null) {
                            bundlesucess.putString(FirebaseAnalytics.Param.ITEM_ID, signup.getData().getUserContext().getEmailAddress() + " & " + campaignid);
                        } else if (utm_urlmst != null) {
                            bundlesucess.putString(FirebaseAnalytics.Param.ITEM_ID, signup.getData().getUserContext().getEmailAddress() + " & " + utm_urlmst);
                        } else {
                            bundlesucess.putString(FirebaseAnalytics.Param.ITEM_ID, signup.getData().getUserContext().getEmailAddress() + " & Generic");
                        }

                        java.util.Date date2 = new Date();
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                        String formattedDate1 = sdf1.format(date2);
                        Preferences.setuserLoginId(SignUpScreen.this, signup.getData().getUserContext().getUserLoginId().toString());
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundlesucess);
                        // Records the method as a user property as well as in the event.
                        mFirebaseAnalytics.setUserProperty("sign_up_method", SiguUpMethod);

                        try {
                            // Each Facebook app-event call is wrapped, so a logging failure is
                            // only recorded and the token below is still stored.
                            AppEventsLogger logger = AppEventsLogger.newLogger(this);
                            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(this);

                            Bundle parameters = new Bundle();
                            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Social");
                            logger.logEvent("fb_registration_method", parameters);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }

                        // Stored as the real token. On later visits, onCreate closes this screen
                        // as soon as it is present.
                        Preferences.setREAL_TOKEN(SignUpScreen.this, signup.getData().getBearerToken());
                        if (signup.getData().getUserCompleteness() != null) {
                            // The Crashlytics user id and the name-complete preference come from
                            // the completeness block, when present.
                            FirebaseCrashlytics.getInstance().setUserId(signup.getData().getUserCompleteness().getUserLoginId() + "");
                            if (signup.getData().getUserCompleteness().getName()) {
                                Preferences.setUserName(SignUpScreen.this, true);
                            }
                        }
                        if (signup.getData().getUserContext() != null) {
                            if (signup.getData().getUserContext().getEmailAddress() != null) {
                                Preferences.setuserEmailId(SignUpScreen.this, signup.getData().getUserContext().getEmailAddress());
                            }
                        }

                        // Display name for the OTP screen and the saved credential: first and last
                        // name when a last name exists, else the first name alone.
                        if (signup.getData().getUserContext().getLastName() != null) {
                            UserName = signup.getData().getUserContext().getFirstName() + " " + signup.getData().getUserContext().getLastName();
                        } else {
                            UserName = signup.getData().getUserContext().getFirstName();
                        }

                        // Navigation happens only inside saveCerdantial, so this branch moves on
                        // to the OTP screen only when AutosignIn is set.
                        if (AutosignIn)
                            saveCerdantial();

                    } else {
                        // A success flag without a bearer token counts as a failure. Sessions are
                        // cleared, and any server message goes to a toast and the banner.
                        SigoutFromAll();
                        if (CommenUtil.networkConnectionCheck) {
                            //user Account not Creted
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                        }
                        if (signup.getMessage() != null) {
                            Toast.makeText(getApplicationContext(), signup.getMessage(), Toast.LENGTH_LONG).show();
                            tvErrorMessage.setText(signup.getMessage());
                            setErroMessage(true);
                        }
                    }
                } else {
                    if (CommenUtil.networkConnectionCheck) {
                        //user Account not Creted
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                    }
                    // Field-level or dialog handling by error code; no sign-out happens on this
                    // branch.
                    ValidteErrorCode(signup.getData().getError());

                }


            } else {
                // When data is missing entirely, an error dialog, the banner and a toast all show
                // the server message if there is one.
                SigoutFromAll();
                if (CommenUtil.networkConnectionCheck) {
                    //user Account not Creted
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                }
                if (signup.getMessage() != null) {
                    showErrorDialog(signup.getMessage());
                    tvErrorMessage.setText(signup.getMessage());
                    setErroMessage(true);
                    Toast.makeText(getApplicationContext(), signup.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
                }

            }
        else {
            SigoutFromAll();
            if (CommenUtil.networkConnectionCheck) {

                //user Account not Creted
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
            }
            // An Error of "fail", in any letter case, shows the generic text. Any other string is
            // shown in a toast and in the banner.
            if (Error != null)
                if (Error.equalsIgnoreCase("fail")) {
                    Toast.makeText(SignUpScreen.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SignUpScreen.this, Error, Toast.LENGTH_SHORT).show();
                    tvErrorMessage.setText(Error);
                    setErroMessage(true);

                }
            else {
                Toast.makeText(SignUpScreen.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Called by CountryListDialog. During a social flow, the pick closes the stored list and
     * reopens the phone dialog for the new country. Otherwise it updates the form's flag, dialing
     * code and short name.
     */
    @Override
    public void onClickCountryCode(countryBean selectcountrydetails) {
        this.selectcountrydetails = selectcountrydetails;
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativProgressDialog.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Sociallogin) {
            if (countryListDialog != null) {
                if (countryListDialog.isShowing()) {
                    countryListDialog.dismiss();
                }
            }

            // Both country fields switch to the picked short name before the phone dialog reopens.
            countryname_st = selectcountrydetails.getCountryShoetName();
            SelectedCountryShortName = selectcountrydetails.getCountryShoetName();
            showUpdatePhoneNember(selectcountrydetails.getCountryShoetName());
        } else {
            // Form path: the flag image and a " +code" label show the pick; for example, code 1 is
            // shown as " +1".
            tvPhoneCode.setImageResource(selectcountrydetails.getCountrImageName());
            tvPhoneCode_number.setText(" " + "+" + selectcountrydetails.getCountryCode());
            selectcountryPhoneCode = selectcountrydetails.getCountryCode();
            SelectedCountryShortName = selectcountrydetails.getCountryShoetName();
        }
    }


    /**
     * Stores the public IP when one came back, and an empty value falls back to the device's local
     * address. A null reply stores nothing, and the sign-up calls then fill the fallback
     * themselves.
     */
    @Override
    public void getIpAddress(IPAddressData ipAddressData, String errormessage) {

        if (ipAddressData != null && ipAddressData.getIp() != null) {
            if (!ipAddressData.getIp().isEmpty()) {

                Preferences.setIPADDRESS(this, ipAddressData.getIp());
            } else
                Preferences.setIPADDRESS(this, CommenUtil.getLocalIpAddress(this));

        }
    }

    /**
     * Only a null result is acted on, by setting Deeplink back to true; a successful refresh
     * changes nothing here.
     */
    @Override
    public void getTokenRefresh(OnlyRefreshDataMain onlyRefreshDataMain, String Error) {
        if (onlyRefreshDataMain == null)
            Deeplink = true;
    }


    /**
     * Second half of SigoutFromAll: revokes Facebook permissions when a token is known, logs out
     * of Facebook and signs out of Firebase.
     */
    private void signOutFireBaseAuth(AccessToken accessToken) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativProgressDialog.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // disconnectFromFacebook returns early without a token, so the logout below still runs.
        disconnectFromFacebook(accessToken);
        if (mFbLoginManager != null) {
            mFbLoginManager.logOut();
        }
        FirebaseAuth.getInstance().signOut();

        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            FirebaseAuth.getInstance().signOut();
        else
            FirebaseAuth.getInstance().signOut();
    }

    /**
     * Clears all provider sessions and logs the back event before the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        SigoutFromAll();
        if (CommenUtil.networkConnectionCheck)
            //SignUp Back Button
        {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Back), bundle);
        }
        super.onBackPressed();
    }

    /**
     * Resets every provider: hides the overlay, signs out of Facebook and Google, then revokes
     * Facebook permissions and signs out of Firebase. All three sign-up buttons call it first, so
     * each attempt starts without an earlier session.
     */
    private void SigoutFromAll() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativProgressDialog.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        signOut();
        signOutFireBaseAuth(accessToken);
    }

    /**
     * With a null token, only the overlay is hidden. Otherwise an asynchronous Graph DELETE on
     * /me/permissions runs, and the Facebook login is cleared once it completes.
     */
    public void disconnectFromFacebook(AccessToken accessToken) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relativProgressDialog.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (accessToken == null) {
            return;
        }
        new GraphRequest(accessToken, "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    /**
     * Called by the phone dialog. A confirmed number and its country become the social sign-up
     * request, sent with the Firebase ID token, the stored country short name, the IP, the number,
     * the dialing code and, when valid coordinates are stored, a GeoCoordinate. A dismissed dialog
     * signs out of every provider.
     */
    @Override
    public void setPhoneNumber(String number, countryBean selectcountrydetails, boolean selected) {
        if (selected) {
            this.UserSelectedMobileNumber = number;
            selectcountryPhoneCode = selectcountrydetails.getCountryCode();
            SelectedCountryShortName = selectcountrydetails.getCountryShoetName();
            this.selectcountrydetails = selectcountrydetails;
            if (CommenUtil.networkConnectionCheck) {
                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);
                    logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // A new helper per submission; onDestroy cancels it if it is still set.
                socailSignUpApiCall = new SocailSignUpApiCall(SignUpScreen.this, SignUpScreen.this);
                // Falls back to the device's local IP, and caches it, when getIpAddress stored
                // nothing.
                String ipAddress = Preferences.getIPADDRESS(SignUpScreen.this);
                if (ipAddress == null) {
                    ipAddress = CommenUtil.getLocalIpAddress(SignUpScreen.this);
                    Preferences.setIPADDRESS(SignUpScreen.this, ipAddress);
                }
                GeoCoordinate geoCoordinate;
                JSONObject jsonObjectGeoCoordinates = new JSONObject();
                JSONObject jsonObjectGeo = new JSONObject();
                // Coordinates are used only when both stored strings are non-null, non-empty and
                // not the literal "null". If either then fails to parse, the exception is printed
                // and no request is sent.
                if (Preferences.getLatLocation(SignUpScreen.this) != null && Preferences.getLonLocation(SignUpScreen.this) != null && !Preferences.getLatLocation(SignUpScreen.this).isEmpty() && !Preferences.getLonLocation(SignUpScreen.this).isEmpty() && !Preferences.getLatLocation(SignUpScreen.this).equalsIgnoreCase("null") && !Preferences.getLonLocation(SignUpScreen.this).equalsIgnoreCase("null")) {
                    try {
                        jsonObjectGeoCoordinates.put("Latitude", Double.parseDouble(Preferences.getLatLocation(SignUpScreen.this)));
                        jsonObjectGeoCoordinates.put("Longitude", Double.parseDouble(Preferences.getLonLocation(SignUpScreen.this)));
                        jsonObjectGeo.put("GeoCoordinate", jsonObjectGeoCoordinates);
                        geoCoordinate = new GeoCoordinate(Double.parseDouble(Preferences.getLatLocation(SignUpScreen.this)), Double.parseDouble(Preferences.getLonLocation(SignUpScreen.this)));
                        socailSignUpApiCall.socialSignUpUser(new LocationBodysocial(FirebaseIdTokenPartnerName, Preferences.getCountryShortName(this), ipAddress, UserSelectedMobileNumber, selectcountryPhoneCode, geoCoordinate, null));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    socailSignUpApiCall.socialSignUpUser(new LocationBodysocial(FirebaseIdTokenPartnerName, Preferences.getCountryShortName(this), ipAddress, UserSelectedMobileNumber, selectcountryPhoneCode, null, null));
                }
            } else
                Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        } else {
            SigoutFromAll();
        }
    }

    /**
     * Requested by the phone dialog. It closes that dialog and any open list, then opens a stored
     * country list so that onClickCountryCode can close it and reopen the phone dialog.
     */
    @Override
    public void showCountryDialog(boolean show) {

        if (show) {
            if (mobilenumber_change_dialog != null) {
                if (mobilenumber_change_dialog.isShowing()) {
                    mobilenumber_change_dialog.dismiss();
                }
            }
            if (countryListDialog != null) {
                if (countryListDialog.isShowing()) {
                    countryListDialog.dismiss();
                }
            }
            countryListDialog = new CountryListDialog(SignUpScreen.this, SignUpScreen.this, true);
            countryListDialog.show();
        }
    }

    /**
     * Modal message with an OK button, used when the sign-up reply has no data.
     */
    private void showErrorDialog(String messgae) {
        NotIdentfy notIdentfy = new NotIdentfy(this, this, messgae, "OK");
        notIdentfy.show();
    }

    //sign up user onclick of the signup Button..
    @Override
    public void onClick(View v) {
        // Each network action first checks the shared connectivity flag; without a connection it
        // only shows a toast.
        switch (v.getId()) {
            // Form sign-up. Sessions are cleared and AutosignIn is set, so a successful reply
            // saves the credential and continues to the OTP screen. Validation runs here and again
            // inside signupApiRunCall.
            case R.id.btn_signup:
                SigoutFromAll();
                AutosignIn = true;
                if (CommenUtil.networkConnectionCheck) {
                    SiguUpMethod = "Email/Phone";
                    Sociallogin = false;
                    try {
                        Bundle bundle = new Bundle();
                        //SignUp
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_NormalClick), bundle);
                    } catch (Exception ignored) {

                    }
                    setErroMessage(false);
                    // getLoginFromEditText marks the failing field itself; the toast is a general
                    // prompt.
                    if (getLoginFromEditText()) {
                        signupApiRunCall();
                    } else
                        Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();

                } else
                    Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_login_sign:
                if (CommenUtil.networkConnectionCheck)
                    goToLoginScreen();
                else
                    Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvPhoneCodem:
                if (CommenUtil.networkConnectionCheck) {
                    Sociallogin = false;
                    openCountryDialog();
                } else
                    Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                break;
            // Facebook sign-up. AutosignIn is cleared, so no credential is saved. The login result
            // returns through onActivityResult to callbackManager and the callback registered in
            // init.
            case R.id.imgvFacebook:
                try {
                    SiguUpMethod = "FaceBook";
                    AutosignIn = false;
                    //SignUp Facebook Click
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_FacebookClick), bundle);
                } catch (Exception ignored) {

                }
                SigoutFromAll();
                if (CommenUtil.networkConnectionCheck) {
                    setErroMessage(false);
                    Sociallogin = true;
                    // The overlay stays hidden while the Facebook login UI is up; onActivityResult
                    // shows it when the result arrives.
                    relativProgressDialog.setVisibility(View.GONE);
                    // Requests the email, public profile and birthday read permissions.
                    mFbLoginManager.logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_birthday"));

                } else
                    Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();


                break;
            // Google sign-up. The overlay shown below stays visible until the RC_SIGN_IN result
            // and the Firebase step hide it.
            case R.id.imgvGmail:
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_GmailClick), bundle);
                } catch (Exception ignored) {

                }

                AutosignIn = false;
                SigoutFromAll();
                if (CommenUtil.networkConnectionCheck) {
                    setErroMessage(false);
                    Sociallogin = true;
                    SiguUpMethod = "google";
                    relativProgressDialog.setVisibility(View.VISIBLE);
                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, RC_SIGN_IN);

                } else
                    Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                break;
            // Close: clears sessions, logs the back event, hides the soft keyboard, then finishes.
            case R.id.imgvClose_acc:
                SigoutFromAll();
                AutosignIn = false;
                if (CommenUtil.networkConnectionCheck)
                    //SignUp Back Button
                {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Back), bundle);
                }
                // The keyboard is hidden through the focused view's window token; with no focused
                // view there is nothing to hide.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    /**
     * On API 21 and later, LoginScreen opens with a shared-element transition and this activity
     * stays open. On older devices it opens plainly with Signup false, and this activity finishes.
     */
    private void goToLoginScreen() {
        if (CommenUtil.networkConnectionCheck) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SigoutFromAll();
                AutosignIn = false;
                setErroMessage(false);
                {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_Login_Click), bundle);
                }
                startLogin();
            } else {
                SigoutFromAll();
                AutosignIn = false;
                setErroMessage(false);
                {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_Login_Click), bundle);
                }
                // Older path: Signup false and no transition options.
                startActivity(new Intent(SignUpScreen.this, LoginScreen.class).putExtra("Signup", false));
                finish();
            }
        } else
            Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
    }

    @SafeVarargs
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity,
                                                                     Pair<View, String>... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);

    }

    /**
     * The three pairs share the Facebook icon, the login link and the Google icon under the names
     * FaceBook, Login and Gmail. LoginScreen's views need the same transition names for the
     * shared-element animation to match them.
     */
    private void startLogin() {
        String transitionNameFb = "FaceBook";
        String transitionNametxt = "Login";
        String transitionNameG = "Gmail";

        Pair<View, String> p1 = Pair.create((View) imgvFacebook, transitionNameFb);
        Pair<View, String> p2 = Pair.create((View) text_login_sign, transitionNametxt);
        Pair<View, String> p3 = Pair.create((View) imgvGmail, transitionNameG);


        Intent in = new Intent(SignUpScreen.this, LoginScreen.class);
        in.putExtra("Signup", true);
        ActivityOptionsCompat options = makeSceneTransitionAnimation(SignUpScreen.this, p1, p2, p3);

        ActivityCompat.startActivity(SignUpScreen.this, in, options.toBundle());
    }

    /**
     * Updates the shared connectivity flag on each connectivity broadcast while the activity
     * exists.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(SignUpScreen.this);
        }
    };

    /**
     * Required by EnterManually; there is nothing to do on this screen.
     */
    @Override
    public void enterManuallyGrant(boolean granted) {
    }

    /**
     * Checks the form in order: first name, last name, mobile present, mobile valid for
     * SelectedCountryShortName, email present, email pattern, password present, password of at
     * least 6 trimmed characters. The first failure puts an error on its field and returns false.
     * Only a fully valid form logs the validation event and returns true.
     */
    public boolean getLoginFromEditText() {
        // Each check compares trimmed text with the empty string, so whitespace-only input counts
        // as empty.
        if (etvFirstname.getText().toString().trim().equalsIgnoreCase("")) {
            textInputLfirstname.setErrorEnabled(true);
            textInputLfirstname.setError(wrapInCustomfont("First Name is Required"));
            return false;
        } else if (etvLastName.getText().toString().trim().equalsIgnoreCase("")) {
            textInputLLastname.setErrorEnabled(true);
            textInputLLastname.setError(wrapInCustomfont("Last Name is Required"));
            return false;
        } else if (etvMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
            textInputLMobileNumber.setErrorEnabled(true);
            textInputLMobileNumber.setError(wrapInCustomfont("Mobile Number is Required"));
            return false;
        } else if (!CommenUtil.isMobileValid(SelectedCountryShortName,etvMobileNumber.getText().toString().trim())) {
            textInputLMobileNumber.setErrorEnabled(true);
            textInputLMobileNumber.setError(wrapInCustomfont("Please enter the valid Mobile Number"));
            return false;
        } else if (etvEmailId.getText().toString().trim().equalsIgnoreCase("")) {
            textInputLEmailId.setErrorEnabled(true);
            textInputLEmailId.setError(wrapInCustomfont("Email id is required"));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etvEmailId.getText().toString().trim()).matches()) {

            textInputLEmailId.setErrorEnabled(true);
            textInputLEmailId.setError(wrapInCustomfont("Please enter the valid Email id "));
            return false;
        } else if (etvPassword.getText().toString().trim().equalsIgnoreCase("")) {
            textInputLPassword.setErrorEnabled(true);
            textInputLPassword.setError(wrapInCustomfont("Password is required"));
            return false;
        } else if (etvPassword.getText().toString().trim().length() < 6) {
            textInputLPassword.setErrorEnabled(true);
            textInputLPassword.setError(wrapInCustomfont("The password must be of minimum length 6 characters"));
            return false;
        } else {
            if (CommenUtil.networkConnectionCheck) {
                //Event Name Fill Data
                final Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_ValidationTrue), bundle);

            }
        }
        return true;
    }

    /**
     * Both transitions animate size and position over 2000 ms; the return transition also
     * decelerates.
     */
    private Transition enterTransition() {
        // Slide transition without using a Slide object
        ChangeBounds bounds = new ChangeBounds();
        bounds.setDuration(2000);

        return bounds;
    }

    private Transition returnTransition() {
        // Slide transition without using a Slide object
        ChangeBounds bounds = new ChangeBounds();
        bounds.setInterpolator(new DecelerateInterpolator());
        bounds.setDuration(2000);

        return bounds;
    }

    /**
     * Logs out of Facebook and starts an asynchronous Google sign-out whose completion is not
     * waited for.
     */
    private void signOut() {
        if (mFbLoginManager != null) {
            mFbLoginManager.logOut();
        }

        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut()
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase sign-in and reads the Firebase ID token into
     * FirebaseIdTokenPartnerName. It then opens the phone dialog and signs Firebase out through
     * updateUI, so the token string alone carries the identity on to setPhoneNumber. Failure shows
     * a toast and clears every session.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            // getIdToken(false) asks for the cached token rather than forcing a
                            // refresh.
                            FirebaseIdTokenPartnerName = user.getIdToken(false).getResult().getToken();
                        }
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    relativProgressDialog.setVisibility(View.GONE);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The phone dialog opens before updateUI signs Firebase out; the token
                        // string is already held by then.
                        showUpdatePhoneNember(countryname_st);
                        updateUI(user);
                    } else {
                        // If sign in fails, display a message to the user.
                        Toast.makeText(SignUpScreen.this, "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                        SigoutFromAll();
                        updateUI(null);
                    }
                });
    }

    /**
     * Only a signed-in user triggers an action, a Firebase sign-out; null leaves the state as it
     * is.
     */
    private void updateUI(FirebaseUser user) {
        if (user != null) {
            FirebaseAuth.getInstance().signOut();

        } else {
        }
    }

    /**
     * Called from onStart with the last Google account; a null account means there is nothing to
     * clear.
     */
    private void SignOutGplusUI(GoogleSignInAccount acct) {
        if (acct != null) {
            signOut();
            FirebaseAuth.getInstance().signOut();
        }
    }


    /**
     * Same exchange as the Google path, using a Facebook credential. On failure, the exception is
     * rethrown into a catch ladder. A weak password and an invalid credential show their own
     * messages, a user collision shows a fixed text about an existing account with other
     * credentials, and anything else shows a toast. Every failure then clears all sessions.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                FirebaseIdTokenPartnerName = user.getIdToken(false).getResult().getToken();
                            }
                            try {
                                runOnUiThread(() -> relativProgressDialog.setVisibility(View.GONE));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showUpdatePhoneNember(countryname_st);
                            updateUI(user);
                        } else {
                            // If sign in fails, display a message to the user.
                            try {
                                if (task.getException() != null) {
                                    // Rethrowing lets the typed catch blocks choose the message. A
                                    // null exception skips them all and still reaches the sign-out
                                    // below.
                                    throw task.getException();
                                }
                            } catch (FirebaseAuthWeakPasswordException weakPassword) {
                                setErrorMessage(weakPassword.getMessage());

                            } catch (FirebaseAuthInvalidCredentialsException malformedEmail) {
                                setErrorMessage(malformedEmail.getMessage());

                            } catch (FirebaseAuthUserCollisionException existEmail) {
                                setErrorMessage("An account already exists with the same email address but different sign-in credentials");

                            } catch (Exception e) {
                                Toast.makeText(SignUpScreen.this, "Authentication failed.",
                                        Toast.LENGTH_SHORT).show();
                            }
                            SigoutFromAll();
                            updateUI(null);
                        }
                    }

                });
    }

    /**
     * Posts a non-null message to the banner on the main thread and reveals it; null is ignored.
     * setErroMessage, by contrast, only toggles visibility.
     */
    private void setErrorMessage(String sms) {
        if (sms != null) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvErrorMessage.setText(sms);
                        setErroMessage(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any open phone dialog with a new one, built from selectcountrydetails, which must
     * be non-null. The dialog reports back through setPhoneNumber and showCountryDialog, and
     * setCancelable lets back dismiss it.
     */
    private void showUpdatePhoneNember(String shortName) {
        if (mobilenumber_change_dialog != null) {
            if (mobilenumber_change_dialog.isShowing()) {
                mobilenumber_change_dialog.dismiss();
            }
        }
        mobilenumber_change_dialog = new Mobilenumber_change_Dialog(this, this, this, selectcountrydetails.getCountryShoetName(), getResources().getString(R.string.notabletofetchmobile), "Signup");
        mobilenumber_change_dialog.setCancelable(true);
        mobilenumber_change_dialog.show();
    }


    /**
     * GoogleApiClient callbacks for requestHint; connect, suspend and failure take no action.
     */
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
     * Builds a credentials-API client, starts connecting and asks for a phone-number hint picker.
     * The chosen number returns under RESOLVE_HINT and fills the mobile field.
     */
    private void requestHint() {
        HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true)
                .build();
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mGoogleApiClient, hintRequest);

        try {
            startIntentSenderForResult(
                    intent.getIntentSender(),
                    RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void setSelectedPhoneNumber(String phoneNumber) {
        // A null hint leaves the field unchanged.
        if (phoneNumber != null)
            etvMobileNumber.setText(phoneNumber);
    }

    /**
     * Spans the whole text with the semibold typeface, so TextInputLayout errors use it. It
     * requires init to have loaded typeJosefinSemiBold.
     */
    private Spannable wrapInCustomfont(final String input) {
        SpannableString spannableString = new SpannableString(input);
        spannableString.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Validates again, reads the trimmed fields, falls back to the local IP when none is cached,
     * logs the Facebook registration events and posts a LocationBody through a new SignUpApi. The
     * reply lands in getSignupapi. UserName and UserSelectedMobileNumber are set here because the
     * OTP screen and the saved credential read them later.
     */
    private void signupApiRunCall() {
        if (getLoginFromEditText()) {
            String firstname = etvFirstname.getText().toString().trim();
            String lastname = etvLastName.getText().toString().trim();
            this.UserName = firstname + " " + lastname;
            UserSelectedMobileNumber = etvMobileNumber.getText().toString().trim();
            String emilId = etvEmailId.getText().toString().trim();
            String password = etvPassword.getText().toString().trim();
            String referalcode = edittxt_signup_referral.getText().toString().trim();
            String ipAddress = Preferences.getIPADDRESS(SignUpScreen.this);
            if (ipAddress == null) {
                ipAddress = CommenUtil.getLocalIpAddress(SignUpScreen.this);
                Preferences.setIPADDRESS(SignUpScreen.this, ipAddress);
            }
            // The stored country short name goes as the country field; the selected dialing code
            // travels separately as selectcountryPhoneCode.
            String countryCode = Preferences.getCountryShortName(SignUpScreen.this);
            LocationBody locationBody;
            JSONObject jsonObjectGeoCoordinates = new JSONObject();
            JSONObject jsonObjectGeo = new JSONObject();
            GeoCoordinate geoCoordinate;
            if (CommenUtil.networkConnectionCheck) {
                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(this);

                    Bundle parameters = new Bundle();
                    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "email");
                    logger.logEvent("fb_registration_method", parameters);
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
                // A new SignUpApi per call; onDestroy cancels the latest one.
                signUpApi = new SignUpApi(this, this);
                // Same coordinate rule as setPhoneNumber: both values present, non-empty and not
                // "null". A parse failure is printed, and no request is sent.
                if (Preferences.getLatLocation(SignUpScreen.this) != null && Preferences.getLonLocation(SignUpScreen.this) != null && !Preferences.getLatLocation(SignUpScreen.this).isEmpty() && !Preferences.getLonLocation(SignUpScreen.this).isEmpty() && !Preferences.getLatLocation(SignUpScreen.this).equalsIgnoreCase("null") && !Preferences.getLonLocation(SignUpScreen.this).equalsIgnoreCase("null")) {
                    try {
                        jsonObjectGeoCoordinates.put("Latitude", Double.parseDouble(Preferences.getLatLocation(SignUpScreen.this)));
                        jsonObjectGeoCoordinates.put("Longitude", Double.parseDouble(Preferences.getLonLocation(SignUpScreen.this)));
                        jsonObjectGeo.put("GeoCoordinate", jsonObjectGeoCoordinates);
                        geoCoordinate = new GeoCoordinate(Double.parseDouble(Preferences.getLatLocation(SignUpScreen.this)), Double.parseDouble(Preferences.getLonLocation(SignUpScreen.this)));
                        locationBody = new LocationBody(
                                firstname,
                                lastname,
                                emilId,
                                password,
                                countryCode,
                                referalcode,
                                ipAddress,
                                "Phone Advice Android App",
                                UserSelectedMobileNumber,
                                selectcountryPhoneCode, geoCoordinate, null);
                        signUpApi.signUpUser(locationBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    locationBody = new LocationBody(
                            firstname,
                            lastname,
                            emilId,
                            password,
                            countryCode,
                            referalcode,
                            ipAddress,
                            "Phone Advice Android App",
                            UserSelectedMobileNumber,
                            selectcountryPhoneCode, null, null);
                    signUpApi.signUpUser(locationBody);
                }
            } else {
                Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
    }


    /**
     * Phone availability reply. An available number goes straight to signupApiRunCall. An
     * unavailable one shows the server's message on the mobile field, or else a toast with its
     * message or a generic text. A null reply shows the error text, with "fail" mapped to the
     * generic message.
     */
    @Override
    public void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber mainDataAvailabilPhoneNumber, String errorMessage) {
        if (mainDataAvailabilPhoneNumber != null) {
            if (mainDataAvailabilPhoneNumber.getData() != null)
                if (mainDataAvailabilPhoneNumber.getData().getIsAvailable()) {
                    if (CommenUtil.networkConnectionCheck) {
                        //phone Number Available so signUp user Account.
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Phone_Available), bundle);
                    }
                    signupApiRunCall();
                } else {
                    if (mainDataAvailabilPhoneNumber.getData().getError() != null) {
                        textInputLMobileNumber.setErrorEnabled(true);
                        textInputLMobileNumber.setError(wrapInCustomfont(mainDataAvailabilPhoneNumber.getData().getError().getUserMessage()));
                        if (CommenUtil.networkConnectionCheck) {
                            //phone Not Available and show message.
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Phone_Not_Available), bundle);
                        }
                    } else {
                        if (mainDataAvailabilPhoneNumber.getMessage() != null && !mainDataAvailabilPhoneNumber.getMessage().isEmpty()) {

                            Toast.makeText(this, mainDataAvailabilPhoneNumber.getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        } else {
            if (CommenUtil.networkConnectionCheck) {
                //phone Not Available
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.Phone_NotAvailable_Error), bundle);
            }
            if (errorMessage != null)
                if (errorMessage.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Offers to save the email, the trimmed password and the display name to Smart Lock, then
     * moves to StartActivity: directly on success, after the RC_SAVE resolution returns, or at
     * once when no resolution exists or no client is set.
     */
    private void saveCerdantial() {
        if (AutosignIn) {
            // With AutosignIn set and an empty email, both the save and the navigation are
            // skipped.
            if (!etvEmailId.getText().toString().isEmpty()) {

                Credential credential = new Credential.Builder(etvEmailId.getText().toString())
                        .setPassword(etvPassword.getText().toString().trim())
                        .setName(UserName)
                        .build();
                if (mCredentialsClient != null) {
                    mCredentialsClient.save(credential).addOnCompleteListener(
                            new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        StartActivity();
                                        return;
                                    }
                                    Exception e = task.getException();
                                    // A resolvable failure means the user must confirm the save.
                                    // The result comes back to onActivityResult under RC_SAVE,
                                    // which starts the OTP screen whatever the user chose.
                                    if (e instanceof ResolvableApiException) {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        try {
                                            rae.startResolutionForResult(SignUpScreen.this, RC_SAVE);
                                        } catch (IntentSender.SendIntentException f) {
                                            StartActivity();
                                        }
                                    } else {
                                        // Request has no resolution
                                        StartActivity();
                                    }
                                }
                            });
                } else {
                    StartActivity();
                }
            }
        } else {
            StartActivity();
        }
    }

    /**
     * Opens the OTP verification screen in sign-up mode with the number, dialing code, country
     * bean and display name, then finishes this screen so back does not return to it.
     */
    private void StartActivity() {
        startActivity(new Intent(SignUpScreen.this, NewOtpVerefingScreen.class).putExtra("verfyType", getResources().getString(R.string.SignupVerfyType)).putExtra("MobileNumber", UserSelectedMobileNumber).putExtra("selectcountryPhoneCode", selectcountryPhoneCode).putExtra("selectcountrydetails", selectcountrydetails).putExtra("UserFirstNameName", UserName).putExtra("Login", false));
        finish();
    }

    /**
     * On API 20 and later, the visibility change is animated within relMainHead_acc by a delayed
     * transition.
     */
    private void setErroMessage(boolean visble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            TransitionManager.beginDelayedTransition(relMainHead_acc);
            tvErrorMessage.setVisibility(visble ? View.VISIBLE : View.GONE);
        } else {
            tvErrorMessage.setVisibility(visble ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps server error codes. 107 puts the message on the mobile field; 109 shows the banner and
     * a prompt dialog (case 2) offering to log in; 111 shows only the banner. Other codes and a
     * null error show nothing.
     */
    private void ValidteErrorCode(ErrorSignUp error) {
        if (error != null) {
            switch (error.getErrorCode()) {
                case 107:
                    textInputLMobileNumber.setErrorEnabled(true);
                    textInputLMobileNumber.setError(wrapInCustomfont(error.getUserMessage()));
                    break;
                case 109:
                    // offer the user to log in instead
                    if (permotingUserToSignUpOrLogin != null) {
                        if (permotingUserToSignUpOrLogin.isShowing()) {
                            permotingUserToSignUpOrLogin.dismiss();
                        }
                    }
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    // Case 2 identifies this prompt when it replies through PermotToSignUpToLogin.
                    permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(this, this, error.getUserMessage(), error.getUserTitle(), 2);
                    permotingUserToSignUpOrLogin.show();
                    break;
                case 111:
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    break;
            }
        }

    }

    /**
     * Reply from that prompt. Case 2 opens LoginSignUpActivity, with a shared-element transition
     * on API 21 and later, or with a plain start that finishes this screen on older devices. Any
     * other case only closes the prompt.
     */
    @Override
    public void PermotToSignUpToLogin(int Case) {
        if (Case == 2) {
            if (permotingUserToSignUpOrLogin != null) {
                if (permotingUserToSignUpOrLogin.isShowing()) {
                    permotingUserToSignUpOrLogin.dismiss();
                }
            }
            if (CommenUtil.networkConnectionCheck) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    SigoutFromAll();
                    AutosignIn = false;
                    setErroMessage(false);
                    {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_Login_Click), bundle);
                    }
                    String transitionNameFb = "FaceBook";
                    Pair<View, String> p1 = Pair.create((View) imgvFacebook, transitionNameFb);
                    ActivityOptionsCompat options = makeSceneTransitionAnimation(this, p1);

                    // This path keeps the activity open, while the older-device path finishes it.
                    ActivityCompat.startActivity(this, new Intent(this, LoginSignUpActivity.class).putExtra("Signup", true), options.toBundle());
                } else {
                    SigoutFromAll();
                    AutosignIn = false;
                    setErroMessage(false);
                    {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_Login_Click), bundle);
                    }
                    startActivity(new Intent(this, LoginSignUpActivity.class).putExtra("Signup", false));
                    finish();
                }
            } else
                Toast.makeText(SignUpScreen.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        } else {
            if (permotingUserToSignUpOrLogin != null) {
                if (permotingUserToSignUpOrLogin.isShowing()) {
                    permotingUserToSignUpOrLogin.dismiss();
                }
            }
        }

    }

    /**
     * Reads listofcountry.dat, one line per country, into the shared data list in the background,
     * then selects the entry matching countryname_st on the main thread. Both version branches
     * read UTF-8 and differ only in how the charset is named.
     */
    private class getCounteryList extends AsyncTask<Void, Void, ArrayList<countryBean>> {

        @Override
        protected ArrayList<countryBean> doInBackground(Void... params) {
            BufferedReader bf = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String text = "";
                    bf = new BufferedReader(new InputStreamReader(getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                    int i = 0;
                    // Each line becomes a countryBean with its zero-based index.
                    while ((text = bf.readLine()) != null) {
                        countryBean bean = new countryBean(SignUpScreen.this, text, i);
                        data.add(bean);
                        i++;
                    }
                } else {
                    String text = "";
                    bf = new BufferedReader(new InputStreamReader(getAssets().open("listofcountry.dat"), "UTF-8"));
                    int i = 0;
                    while ((text = bf.readLine()) != null) {
                        countryBean bean = new countryBean(SignUpScreen.this, text, i);
                        data.add(bean);
                        i++;
                    }
                }

            } catch (IOException e) {
                // A read failure is reported, and the lines read so far are still returned.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                try {
                    if (bf != null)
                        bf.close();
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            // Returns the same list object held in data, so onPostExecute assigns the field to
            // itself.
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<countryBean> result) {


            data = result;

            for (countryBean b : data
            ) {
                // Matching is case-insensitive on the short name. A match fills the picker and the
                // selection fields, and overwrites countryname_st with the dialing code; later
                // entries are then compared against that code.
                if (b.getCountryShoetName().equalsIgnoreCase(countryname_st)) {
                    String CountryImage = Integer.toString(b.getCountrImageName());
                    String CountryCode = b.getCountryCode();
                    selectcountrydetails = b;
                    tvPhoneCode.setImageResource(b.getCountrImageName());
                    tvPhoneCode_number.setText(" " + "+" + b.getCountryCode());
                    selectcountryPhoneCode = b.getCountryCode();
                    SelectedCountryShortName = b.getCountryShoetName();
                    countryname_st = b.getCountryCode();
                }
            }


        }
    }
}
