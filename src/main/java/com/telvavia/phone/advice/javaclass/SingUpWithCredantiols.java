/*
 * Runs the sign-up screen for a user whose name and email arrive as Intent extras: the user adds a
 * mobile number, country dial code and password, and the screen creates the account, stores the
 * session, offers to save the login and moves on to OTP verification. onCreate starts a public-IP
 * lookup and a background load of the country list, which picks the default dial code, and
 * registers a receiver that keeps the shared CommenUtil.networkConnectionCheck flag current.
 * Tapping sign up validates the fields, then signupApiRunCall posts a LocationBody through
 * SignUpApi. The result returns in getSignupapi. On success it stores the token and user data,
 * then calls saveCerdantial, whose save result (directly or through onActivityResult) opens the
 * OTP screen via StartActivity. Failures surface as field errors, the banner, toasts or dialogs,
 * and the login link, close button and back key rebuild a MainActivity → LoginSignUpActivity back
 * stack.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements the listener interfaces so that the API helpers and dialogs it creates can call back
 * into this activity with results. enterManuallyGrant and setPhoneNumber have empty bodies here.
 */
public class SingUpWithCredantiols extends BaseActivity implements PhoneNumberAvalibiltyInterFaceLisner, EnterManually, View.OnClickListener, CountryListGetCountryCode, SiggnupUserGetDataInterface, phoneNumberUpdateLisner, ShowCountryDialoginterface, getIpAddressLisnear, PermotingUserToSignUpOrLoginInterFace {


    /**
     * Email is read from the launching Intent in onCreate. It is sent as the account email in the
     * sign-up body and becomes the identifier of the credential saved in saveCerdantial.
     */
    String Email, Password;

    /*
    Toolbar
     */
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.tvPleaseFillDetail)
    TextView tvPleaseFillDetail;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserEmailId)
    TextView tvUserEmailId;
    /**
     * Layout wrapping the password input; validation errors are set on it and cleared by the
     * password TextWatcher.
     */
    @BindView(R.id.ln_acc)
    TextInputLayout ln_acc;
    @BindView(R.id.edittxt_password_acc)
    AppCompatEditText edittxt_password_acc;
    @BindView(R.id.edittxt_signup_mobile_acc)
    AppCompatEditText edittxt_signup_mobile_acc;
    /**
     * Layout wrapping the mobile input; it carries local validation errors, server error 107 and
     * the availability error, and the mobile TextWatcher clears it.
     */
    @BindView(R.id.edittxt_signup_mobile)
    TextInputLayout edittxt_signup_mobile;
    /**
     * Shows the selected dial code in the form " +<code>", set both by the country-list load and
     * by a country pick.
     */
    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;
    /**
     * Clickable area around the flag and code that opens the country picker when the device is
     * connected.
     */
    @BindView(R.id.tvPhoneCodem)
    RelativeLayout tvPhoneCodem;
    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;

    /**
     * Shared error banner; its visibility goes through setErroMessage or direct setVisibility
     * calls, and either watcher hides it again on typing.
     */
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.btn_signup)
    RelativeLayout btn_signup;
    @BindView(R.id.tvDontAccount)
    TextView tvDontAccount;
    @BindView(R.id.text_login_sign)
    TextView text_login_sign;
    @BindView(R.id.tvSignup)
    TextView tvSignup;
    /**
     * Progress overlay that is hidden on the UI thread when a sign-up response or a country
     * selection arrives.
     */
    @BindView(R.id.relativProgressDialog)
    RelativeLayout relativProgressDialog;

    /**
     * Region used by CommenUtil.isMobileValid. It starts from the saved preference and is replaced
     * when the user picks a country, so the same digits can pass or fail depending on the
     * selection.
     */
    private String SelectedCountryShortName;
    /**
     * Short country name matched against the loaded list in onPostExecute; once a match is found
     * it is overwritten with that entry's dial code.
     */
    private String countryname_st;
    /**
     * Country list, created empty in onCreate before init starts the loader, then filled on the
     * background thread and reassigned in onPostExecute.
     */
    private ArrayList<countryBean> data;
    /**
     * Country chosen by the list load or the picker. It stays null until one of them sets it, and
     * it is passed to the OTP screen and to the phone-update dialog.
     */
    private countryBean selectcountrydetails;
    /**
     * selectcountryPhoneCode is sent in the sign-up body; UserSelectedMobileNumber is captured
     * just before the request. StartActivity passes both to the OTP screen.
     */
    private String selectcountryPhoneCode, UserSelectedMobileNumber;

    /**
     * Constant "Normal"; it is the method value in the sign_up analytics event and the
     * sign_up_method user property.
     */
    private String SiguUpMethod;
    /**
     * Semibold face created in init and used by wrapInCustomfont, so init must run before any
     * field error is built.
     */
    private Typeface typeJosefinSemiBold;

    private FirebaseAnalytics mFirebaseAnalytics;
    //dialog
    private CountryListDialog countryListDialog;
    /**
     * Kept so that a dialog already showing can be dismissed before a new one replaces it.
     */
    private Mobilenumber_change_Dialog mobilenumber_change_dialog;
    /**
     * Created when the server returns error 109; PermotToSignUpToLogin dismisses it and acts on
     * the option chosen.
     */
    private PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin;
    /**
     * Started in onCreate and cancelled in onDestroy; its result arrives in getIpAddress.
     */
    private GetIpAddressAPiCall getIpAddressAPiCall;
    //google save password


    private CredentialsOptions options;
    /**
     * Built from options that force the save dialog, and used only by saveCerdantial.
     */
    private CredentialsClient mCredentialsClient;

    /**
     * Request code that links the resolution started in saveCerdantial to its result in
     * onActivityResult.
     */
    private int RC_SAVE = 887;
    /**
     * Fallback name from the Intent. It is used for the greeting, the credential name and the
     * sign-up first name when the firstName extra is missing, and it is passed on to the OTP
     * screen.
     */
    private String UserName = "";

    String lastName = "";
    String firstName = "";
    /**
     * Display name built in init from the first and last names or UserName; the saved credential
     * carries it as its name.
     */
    private String SaveUserName = "";
    /**
     * Re-reads connectivity each time the screen returns to the foreground, so the shared flag
     * that gates the click handlers is current even if no broadcast has arrived.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(SingUpWithCredantiols.this);
    }

    /**
     * Order matters: ButterKnife.bind must come before init touches the views, and the extras must
     * be read before init builds the greeting. The receiver registered here is paired with the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsignupwithcrediantials);
        ButterKnife.bind(this);
        // getStringExtra returns null for an extra that is absent, so missing names or email leave
        // these fields null. init and signupApiRunCall fall back from firstName to UserName in
        // that case.
        try {
            UserName = getIntent().getStringExtra("UserName");
            Email = getIntent().getStringExtra("Email");
            firstName = getIntent().getStringExtra("firstName");
            lastName = getIntent().getStringExtra("lastName");
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        SiguUpMethod = "Normal";

        // The credentials client built a few lines below takes these options, so the save prompt
        // is forced for this screen.
        options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        //get country short name
        SelectedCountryShortName = Preferences.getCountryShortName(SingUpWithCredantiols.this);

        mCredentialsClient = Credentials.getClient(SingUpWithCredantiols.this, options);

        getIpAddressAPiCall = new GetIpAddressAPiCall(SingUpWithCredantiols.this, SingUpWithCredantiols.this);
        // The IP lookup starts early so its result is usually stored before the user submits. If
        // the preference is still empty then, signupApiRunCall falls back to the local address.
        getIpAddressAPiCall.getIpAddress();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(SingUpWithCredantiols.this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_WithCredentials), bundle);
        //connection check
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Keeps CommenUtil.networkConnectionCheck updated on connectivity broadcasts for the life
        // of the activity. onDestroy unregisters it, and unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        //country set
        countryname_st = Preferences.getCountryShortName(this);
        data = new ArrayList<>();
        init();

    }


    /**
     * Applies the fonts, builds the greeting, wires the click listeners and field watchers, and
     * starts the background country-list load that fills in the default dial code.
     */
    private void init() {
        Typeface font1 = Typeface.createFromAsset(SingUpWithCredantiols.this.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface font2 = Typeface.createFromAsset(SingUpWithCredantiols.this.getAssets(), "OPENSANS-BOLD.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(SingUpWithCredantiols.this.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tvPleaseFillDetail.setTypeface(font1);
        tvUserName.setTypeface(font2);
        // Greeting choice: with a first name "Sam" and last name "Lee" it shows "Hi Sam Lee"; with
        // only "Sam" it shows "Hi Sam"; with no first name it uses UserName whatever the last name
        // is.
        if(firstName != null)
        {
            if(lastName != null)
            {
                SaveUserName = firstName + " "+lastName;
                tvUserName.setText("Hi " + SaveUserName);
            }
            else {
                SaveUserName = firstName;
                tvUserName.setText("Hi " + firstName);

            }
        }
        else {
            SaveUserName = UserName;
            tvUserName.setText("Hi " + UserName);
        }

        tvUserEmailId.setTypeface(typeJosefinSemiBold);
        if (Email != null)
            tvUserEmailId.setText(Email);
        tvUserName.setTypeface(typeJosefinSemiBold);
        tvErrorMessage.setTypeface(font1);
        tvPhoneCode_number.setTypeface(font1);
        edittxt_signup_mobile.setTypeface(font1);
        edittxt_signup_mobile.setTypeface(font1);
        ln_acc.setTypeface(font1);
        edittxt_password_acc.setTypeface(font1);
        tvSignup.setTypeface(typeJosefinSemiBold);
        tvDontAccount.setTypeface(font1);
        text_login_sign.setTypeface(font1);
        // The HTML wrapper renders the link text in dark grey and underlined.
        String login = "<font color=#333333><u>Login</u></font>";
        text_login_sign.setText(Html.fromHtml(login));
        // Loads the countries off the UI thread; onPostExecute then selects the entry matching the
        // saved short name.
        new getCounteryList().execute();

        // All four views share the single onClick handler, which dispatches on the view id.
        btn_signup.setOnClickListener(this);
        text_login_sign.setOnClickListener(this);
        imgvClose.setOnClickListener(this);
        tvPhoneCodem.setOnClickListener(this);

        // The campaign id and UTM URL only change the ITEM_ID of the sign_up analytics event after
        // a successful registration.
        if (Preferences.getuserUtmUrl(this) != null) {
            utm_urlmst = Preferences.getuserUtmUrl(this);

        }
        if (Preferences.getuserUtmcampaignid(this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(this);
        }


        // Every edit of the password hides the banner and clears a pending password error, so a
        // stale message disappears as soon as the user starts correcting it.
        edittxt_password_acc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setErroMessage(false);

                if (ln_acc.isErrorEnabled()) {
                    ln_acc.setError(null);
                    ln_acc.setErrorEnabled(false);

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same clearing for the mobile field. The banner is hidden directly here, which has the
        // same effect as setErroMessage(false).
        edittxt_signup_mobile_acc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvErrorMessage.setVisibility(View.GONE);
                if (edittxt_signup_mobile.isErrorEnabled()) {
                    edittxt_signup_mobile.setError(null);
                    edittxt_signup_mobile.setErrorEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Posts the text and banner visibility to the UI thread so callers on a worker thread can use
     * it. A null message changes nothing.
     */
    private void setErrorMessage(final String Message) {
        if (Message != null) {
            try {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvErrorMessage.setText(Message);
                        setErroMessage(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Dismisses any dialog still showing and opens a new one for the selected country's short
     * name. It needs selectcountrydetails to be set, or the call on it throws.
     */
    private void showUpdatePhoneNember(String Message) {

        if (mobilenumber_change_dialog != null) {
            if (mobilenumber_change_dialog.isShowing()) {
                mobilenumber_change_dialog.dismiss();
            }
        }

        mobilenumber_change_dialog = new Mobilenumber_change_Dialog(SingUpWithCredantiols.this, SingUpWithCredantiols.this, SingUpWithCredantiols.this, selectcountrydetails.getCountryShoetName(), getResources().getString(R.string.notabletofetchmobile), "SignUpWithCredentials");
        mobilenumber_change_dialog.setCancelable(true);
        mobilenumber_change_dialog.show();

    }


    /**
     * Checks stop at the first failure, so only one field error shows at a time, mobile before
     * password. For example, an empty mobile with password "abc" flags only the mobile field.
     * Password "abc12" (5 characters after trim) fails the length check, while "  abc123 " trims
     * to 6 and passes.
     */
    public boolean getLoginFromEditText() {

        final String edittxt_user_name = edittxt_signup_mobile_acc.getText().toString().trim();

        if (edittxt_user_name.equalsIgnoreCase("")) {
            edittxt_signup_mobile.setErrorEnabled(true);
            edittxt_signup_mobile.setError(wrapInCustomfont("Mobile Number is Required"));
            return false;
        } else if (!CommenUtil.isMobileValid(SelectedCountryShortName, edittxt_signup_mobile_acc.getText().toString().trim())) {
            edittxt_signup_mobile.setErrorEnabled(true);
            edittxt_signup_mobile.setError(wrapInCustomfont("Please enter the valid Mobile Number"));
            return false;
        }

        final String edittxt_password = edittxt_password_acc.getText().toString().trim();
        if (edittxt_password.equalsIgnoreCase("")) {
            ln_acc.setErrorEnabled(true);
            ln_acc.setError(wrapInCustomfont("Password is required"));
            return false;
        } else if (edittxt_password_acc.getText().toString().trim().length() < 6) {
            ln_acc.setErrorEnabled(true);
            ln_acc.setError(wrapInCustomfont("The password must be of minimum length 6 characters"));
            return false;
        }
        // The validation-passed event is logged only while the shared flag reports a connection.
        if(CommenUtil.networkConnectionCheck)
        {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_ValidationTrue), bundle);
        }

        return true;
    }


    /**
     * Spans the whole message with the semibold face so TextInputLayout errors match the screen's
     * font.
     */
    private Spannable wrapInCustomfont(String str) {

        Spannable spannablestring2 = new SpannableString(str);

        spannablestring2.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, spannablestring2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannablestring2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Hides the soft keyboard from whichever view has focus, then goes through
            // onBackPressed so the close button builds the same back stack as the back key.
            case R.id.imgvClose:

                if(CommenUtil.networkConnectionCheck)
                {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Back), bundle);
                }
                View vieww = SingUpWithCredantiols.this.getCurrentFocus();
                if (vieww != null) {
                    InputMethodManager imm = (InputMethodManager) SingUpWithCredantiols.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(vieww.getWindowToken(), 0);
                }
                onBackPressed();

                break;
            // Login link: after a connectivity check it builds a stack of MainActivity with
            // LoginSignUpActivity on top (ShowHint true), starts it and finishes this screen.
            case R.id.text_login_sign:

                if (CommenUtil.networkConnectionCheck) {
                    setErroMessage(false);
                    //googl event

                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_Login_Click), bundle);

                    Intent upIntent = new Intent(SingUpWithCredantiols.this, MainActivity.class);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MainActivity.class);
                    // FLAG_ACTIVITY_MULTIPLE_TASK is set only on the MainActivity intent in the
                    // stack, not on the LoginSignUpActivity intent.
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    stackBuilder.addNextIntent(upIntent);
                    stackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("ShowHint",true));
                    stackBuilder.startActivities();
                    finish();
                } else {
                    Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

                break;
            // Sign-up button: the click is logged, then the fields are validated here and again
            // inside signupApiRunCall before any request is sent.
            case R.id.btn_signup:
                if (CommenUtil.networkConnectionCheck) {

                    try {
                        //googl event
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_NormalClick), bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (getLoginFromEditText()) {
                        signupApiRunCall();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

                break;
            // The country picker opens only while connected; otherwise the no-connection toast is
            // shown.
            case R.id.tvPhoneCodem:
                if (CommenUtil.networkConnectionCheck) {
                    openCountryDialog();
                } else {
                    Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Filled from preferences in init; null when nothing was saved, which selects the "Generic"
     * suffix in getSignupapi.
     */
    private String utm_urlmst, campaignid;


    /**
     * Cancels whichever of the two network calls was started and unregisters the connectivity
     * receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIpAddressAPiCall != null) {
            getIpAddressAPiCall.canelCall();
        }
        if (signUpApi != null) {
            signUpApi.canelCall();
        }

        unregisterReceiver(mChangeConnectionReceiver);
    }

    /**
     * Shows a fresh picker held only in a local variable, so the countryListDialog field is not
     * set here and showCountryDialog cannot dismiss this instance.
     */
    private void openCountryDialog() {
        CountryListDialog countryListDialog = new CountryListDialog(SingUpWithCredantiols.this, SingUpWithCredantiols.this, true);
        countryListDialog.show();
    }

    /**
     * Recomputes the shared connectivity flag on every connectivity broadcast; the value is read
     * throughout the click and callback handlers.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(SingUpWithCredantiols.this);

        }
    };

    /**
     * Reads the asset listofcountry.dat line by line on a worker thread, turning each line into a
     * countryBean with its zero-based position, and hands the list to onPostExecute on the UI
     * thread.
     */
    private class getCounteryList extends AsyncTask<Void, Void, ArrayList<countryBean>> {

        @Override
        protected ArrayList<countryBean> doInBackground(Void... params) {
            BufferedReader br = null;

            try {
                int count = 0;
                String temp_str;
                // Both branches decode the asset as UTF-8; API 19 and later use the
                // StandardCharsets constant, and older levels name the charset by string.
                if (Build.VERSION.SDK_INT >= 19) {
                    br = new BufferedReader(new InputStreamReader(getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                } else {
                    br = new BufferedReader(new InputStreamReader(getAssets().open("listofcountry.dat"), "UTF-8"));
                }

                // count gives each bean its line index, so the first line is 0 and the third line
                // is 2.
                while ((temp_str = br.readLine()) != null) {
                    countryBean countryItem = new countryBean(SingUpWithCredantiols.this, temp_str, count);

                    data.add(countryItem);
                    count++;


                }
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }

            // Returns the same list object it filled, which onPostExecute assigns back to data.
            return data;
        }


        /**
         * Runs on the UI thread. It compares each entry's short name with countryname_st, ignoring
         * case, and on a match shows the flag and " +code" and stores the selection. If nothing
         * matches, selectcountrydetails and selectcountryPhoneCode stay null.
         */
        @Override
        protected void onPostExecute(ArrayList<countryBean> result) {

            data = result;

            for (countryBean cb : data) {

                if (cb.getCountryShoetName().equalsIgnoreCase(countryname_st)) {
                    String cname = Integer.toString(cb.getCountrImageName());
                    String code = cb.getCountryCode();
                    selectcountrydetails = cb;
                    tvPhoneCode.setImageResource(cb.getCountrImageName());
                    tvPhoneCode_number.setText(" +" + cb.getCountryCode());
                    selectcountryPhoneCode = cb.getCountryCode();
                    // After a match countryname_st holds the dial code, so the remaining entries
                    // in this loop are compared against that code rather than the short name.
                    countryname_st = cb.getCountryCode();

                }
            }


        }


    }


    /**
     * Sign-up result. It first hides the progress overlay on the UI thread, then branches: no
     * response object uses the Error string, no data uses the message, success false goes to
     * ValidteErrorCode, success without a token shows the message, and success with a token stores
     * the session.
     */
    @Override
    public void getSignupapi(final Signup signup, String Error) {

        try {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    (relativProgressDialog).setVisibility(View.GONE);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (signup != null) {

            if (signup.getData() != null) {

                if (signup.getData().getSuccess()) { // success user

                    // A bearer token is what counts as a completed sign-up; a success flag without
                    // a token is handled as a failure below.
                    if (signup.getData().getBearerToken() != null) {
                        //googl event
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Success), bundle);

                            Bundle bundle1 = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Auto_File_SignUp_Success), bundle1);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.METHOD, SiguUpMethod);
                        // ITEM_ID precedence is campaign id, then UTM URL, then the literal
                        // "Generic", each joined to the account email with " & ". For example, a
                        // campaign id of 42 gives "<email> & 42" even when a UTM URL is also
                        // saved.
                        if (campaignid != null) {
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, signup.getData().getUserContext().getEmailAddress() + " & " + campaignid);
                        } else if (utm_urlmst != null) {
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, signup.getData().getUserContext().getEmailAddress() + " & " + utm_urlmst);
                        } else {
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, signup.getData().getUserContext().getEmailAddress() + " & Generic");

                        }
                        //get date
                        Date c = new Date();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                        String formattedDate = df.format(c);

                        //save user login id in prefrances
                        Preferences.setuserLoginId(SingUpWithCredantiols.this, signup.getData().getUserContext().getUserLoginId().toString());

                        // The sign_up event carries the method and ITEM_ID bundle built above, and
                        // the user property records the same method.
                        mFirebaseAnalytics.logEvent("sign_up", bundle);
                        mFirebaseAnalytics.setUserProperty("sign_up_method", SiguUpMethod);
                        // Each App Events call has its own catch, so a failure in one does not
                        // stop the other or the token storage that follows.
                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(SingUpWithCredantiols.this);
                            logger.logEvent("fb_mobile_complete_registration");
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                        try {
                            AppEventsLogger logger = AppEventsLogger.newLogger(SingUpWithCredantiols.this);
                            Bundle b = new Bundle();
                            b.putString("fb_content_type", "Social");
                            logger.logEvent("fb_registration_method", b);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }

                        //save TOKen If user
                        Preferences.setREAL_TOKEN(SingUpWithCredantiols.this, signup.getData().getBearerToken());



                        // When completeness data is present, its login id becomes the crash
                        // reporter's user id, and the stored name flag is set only if the server
                        // reports a name.
                        if(signup.getData().getUserCompleteness() !=null)

                        {
                            FirebaseCrashlytics.getInstance().setUserId(""+signup.getData().getUserCompleteness().getUserLoginId());
                            if(signup.getData().getUserCompleteness().getName())
                            {
                                Preferences.setUserName(this,true);
                            }

                        }

                        if(signup.getData().getUserContext() !=null)
                        {
                            if(signup.getData().getUserContext().getEmailAddress() !=null)
                            {
                                Preferences.setuserEmailId(this,signup.getData().getUserContext().getEmailAddress());
                            }
                        }
                        // Called last because every completion path of the save ends in
                        // StartActivity, which finishes this screen.
                        saveCerdantial();

                    } else {
                        if (CommenUtil.networkConnectionCheck) {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                        }
                        // Success without a token: logs a failure and, when the server sent a
                        // message, shows it as a toast and in the banner; without a message
                        // nothing is displayed.
                        if (signup.getMessage() != null) {
                            Toast.makeText(getApplicationContext(), signup.getMessage(), Toast.LENGTH_LONG).show();
                            tvErrorMessage.setText(signup.getMessage());
                            setErroMessage(true);
                        }

                    }


                } else {
                    if (CommenUtil.networkConnectionCheck) {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                    }

                    // The server error object decides which field or dialog is shown; see
                    // ValidteErrorCode.
                    ValidteErrorCode(signup.getData().getError());
                }

            } else {
                if (CommenUtil.networkConnectionCheck) {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
                }
                // No data block: the server message goes to a dialog, the banner and a toast;
                // without a message only the generic technical-difficulties toast appears.
                if (signup.getMessage() != null) {
                    showErrorDialog(signup.getMessage());
                    tvErrorMessage.setText(signup.getMessage());
                    setErroMessage(true);
                    Toast.makeText(getApplicationContext(), signup.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_LONG).show();
                }

            }

        } else {
            if (CommenUtil.networkConnectionCheck) {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_Failed), bundle);
            }
            // The literal "fail" (any case) becomes the generic toast; any other error text is
            // shown verbatim as a toast and in the banner.
            if (Error != null) {
                if (Error.equalsIgnoreCase("fail")) {
                    Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SingUpWithCredantiols.this, Error, Toast.LENGTH_SHORT).show();
                    tvErrorMessage.setText(Error);
                    setErroMessage(true);
                }
            } else {
                Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Country picked in the dialog: it updates the region used by mobile validation, the flag, the
     * shown code and the dial code sent with the request.
     */
    @Override
    public void onClickCountryCode(countryBean Selectcountrydetails) {
        selectcountrydetails = Selectcountrydetails;
        try {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    (relativProgressDialog).setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SelectedCountryShortName = selectcountrydetails.getCountryShoetName();
        tvPhoneCode.setImageResource(selectcountrydetails.getCountrImageName());
        tvPhoneCode_number.setText(" +" + selectcountrydetails.getCountryCode());
        selectcountryPhoneCode = selectcountrydetails.getCountryCode();


    }


    @Override
    public void enterManuallyGrant(boolean manuallySeted) {

    }

    @Override
    public void setPhoneNumber(String Message, countryBean countryBean, boolean isPermotional) {

    }

    /**
     * Stores the public IP when one is returned. An empty string falls back to the device's local
     * address, and a null response or null IP stores nothing, leaving signupApiRunCall to fill the
     * preference itself.
     */
    @Override
    public void getIpAddress(IPAddressData ipAddressBeenData, String error) {
        if (ipAddressBeenData != null) {
            if (ipAddressBeenData.getIp() != null) {
                if (!ipAddressBeenData.getIp().isEmpty()) {
                    Preferences.setIPADDRESS(SingUpWithCredantiols.this, ipAddressBeenData.getIp());

                } else {
                    String ipAd = com.telvavia.phone.advice.utils.CommenUtil.getLocalIpAddress(SingUpWithCredantiols.this);
                    Preferences.setIPADDRESS(SingUpWithCredantiols.this, ipAd);

                }

            }

        }

    }

    /**
     * Closes the phone-update dialog and any country picker still showing before opening a new
     * picker kept in the field, so only one of these dialogs is visible at a time.
     */
    @Override
    public void showCountryDialog(boolean isShow) {
        if (isShow) {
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
            countryListDialog = new CountryListDialog(SingUpWithCredantiols.this, SingUpWithCredantiols.this, true);
            countryListDialog.show();
        }

    }

    /**
     * Kept in a field so onDestroy can cancel an in-flight sign-up request; it stays null until
     * the first request is made.
     */
    SignUpApi signUpApi;

    /**
     * Builds and sends the sign-up request after revalidating the fields. It sends the trimmed
     * mobile and password, the Intent email, the IP from preferences or the local fallback, the
     * saved country short name and the selected dial code.
     */
    private void signupApiRunCall() {
        //call api
        if (getLoginFromEditText()) {

            UserSelectedMobileNumber = edittxt_signup_mobile_acc.getText().toString().trim();

            final String email = Email; //for android
            final String password = edittxt_password_acc.getText().toString().trim();
            // When no IP has been stored yet, the local address is computed and saved so later
            // requests reuse it.
            String adressIp = Preferences.getIPADDRESS(SingUpWithCredantiols.this);
            if (adressIp == null) {
                adressIp = CommenUtil.getLocalIpAddress(SingUpWithCredantiols.this);
                Preferences.setIPADDRESS(SingUpWithCredantiols.this, adressIp);
            }
            // The short name sent comes from preferences, while the dial code comes from the
            // current selection, so the two can refer to different countries after a manual pick.
            String countryShortName = Preferences.getCountryShortName(SingUpWithCredantiols.this);
            if (CommenUtil.networkConnectionCheck) {

                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(SingUpWithCredantiols.this);
                    Bundle b = new Bundle();
                    b.putString("fb_content_type", "email");
                    logger.logEvent("fb_registration_method", b);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }
                try {
                    AppEventsLogger logger = AppEventsLogger.newLogger(SingUpWithCredantiols.this);
                    logger.logEvent("fb_mobile_complete_registration");
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                }
                // A new helper is created for each request, replacing the one onDestroy would
                // cancel.
                signUpApi = new SignUpApi(SingUpWithCredantiols.this, SingUpWithCredantiols.this);

                JSONObject jsonObjectCode = new JSONObject();
                JSONObject mainlocationObject = new JSONObject();
                // Coordinates are attached only when both saved strings are non-null, non-empty
                // and not the literal text "null"; otherwise the request goes without a
                // GeoCoordinate.
                if (Preferences.getLatLocation(SingUpWithCredantiols.this) != null && Preferences.getLonLocation(SingUpWithCredantiols.this) != null &&
                        !Preferences.getLatLocation(SingUpWithCredantiols.this).isEmpty() && !Preferences.getLonLocation(SingUpWithCredantiols.this).isEmpty()
                        && !Preferences.getLatLocation(SingUpWithCredantiols.this).equalsIgnoreCase("null") && !Preferences.getLonLocation(SingUpWithCredantiols.this).equalsIgnoreCase("null")) {

                    try {
                        jsonObjectCode.put("Latitude", Double.parseDouble(Preferences.getLatLocation(SingUpWithCredantiols.this)));
                        jsonObjectCode.put("Longitude", Double.parseDouble(Preferences.getLonLocation(SingUpWithCredantiols.this)));
                        mainlocationObject.put("GeoCoordinate", jsonObjectCode);

                        // If either saved string is not a number, parseDouble throws
                        // NumberFormatException, the catch below only prints it, and no request is
                        // sent.
                        double latitudeAndLongtude = Double.parseDouble(Preferences.getLatLocation(SingUpWithCredantiols.this));
                        double logitudeAndLongtude = Double.parseDouble(Preferences.getLonLocation(SingUpWithCredantiols.this));
                        // Name choice: with first and last names both are sent; with only a first
                        // name the last name is ""; with no first name UserName is sent as the
                        // first name and the last name is "".
                        if (firstName != null) {
                            if (lastName != null) {
                                signUpApi.signUpUser(new LocationBody(firstName, lastName,
                                        email, password, countryShortName, null,
                                        adressIp, "Phone Advice Android App",
                                        UserSelectedMobileNumber, selectcountryPhoneCode, new GeoCoordinate(latitudeAndLongtude, logitudeAndLongtude), null));
                            } else {
                                signUpApi.signUpUser(new LocationBody(firstName, "",
                                        email, password, countryShortName, null,
                                        adressIp, "Phone Advice Android App", UserSelectedMobileNumber, selectcountryPhoneCode, new GeoCoordinate(latitudeAndLongtude, logitudeAndLongtude), null));
                            }
                        } else {
                            signUpApi.signUpUser(new LocationBody(UserName, "",
                                    email, password, countryShortName, null,
                                    adressIp, "Phone Advice Android App", UserSelectedMobileNumber, selectcountryPhoneCode, new GeoCoordinate(latitudeAndLongtude, logitudeAndLongtude), null));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Same name choice as above, with a null GeoCoordinate because no usable
                    // location was saved.
                    if (firstName != null) {
                        if (lastName != null) {
                            signUpApi.signUpUser(new LocationBody(firstName, lastName,
                                    email, password, countryShortName, null,
                                    adressIp, "Phone Advice Android App", UserSelectedMobileNumber, selectcountryPhoneCode, null, null));
                        } else {
                            signUpApi.signUpUser(new LocationBody(firstName, "",
                                    email, password, countryShortName, null,
                                    adressIp, "Phone Advice Android App", UserSelectedMobileNumber, selectcountryPhoneCode, null, null));
                        }

                    } else {
                        signUpApi.signUpUser(new LocationBody(UserName, "",
                                email, password, countryShortName, null,
                                adressIp, "Phone Advice Android App", UserSelectedMobileNumber, selectcountryPhoneCode, null, null));

                    }

                }


            } else {
                Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(getApplicationContext(), "Please fill all required fields", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the server message in a single-button dialog with an "OK" label.
     */
    private void showErrorDialog(String Message) {
        NotIdentfy notIdentfy = new NotIdentfy(SingUpWithCredantiols.this, SingUpWithCredantiols.this, Message, "OK");
        notIdentfy.show();
    }

    /**
     * Phone availability result: an available number goes straight to signupApiRunCall, a server
     * error marks the mobile field, and any other outcome shows the message or a generic toast. A
     * response without data does nothing.
     */
    @Override
    public void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber mainDataAvailabilPhoneNumber, String Error) {
        if (mainDataAvailabilPhoneNumber != null) {
            if (mainDataAvailabilPhoneNumber.getData() != null) {
                if (mainDataAvailabilPhoneNumber.getData().getIsAvailable() == true) {
                    //googl event
                    if(CommenUtil.networkConnectionCheck)
                    {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Phone_Available), bundle);
                    }
                    signupApiRunCall();

                } else {
                    if (mainDataAvailabilPhoneNumber.getData().getError() != null) {
                        edittxt_signup_mobile.setErrorEnabled(true);
                        edittxt_signup_mobile.setError(wrapInCustomfont(mainDataAvailabilPhoneNumber.getData().getError().getUserMessage()));
                        if(CommenUtil.networkConnectionCheck)
                        {
                            Bundle bundle = new Bundle();
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Phone_Not_Available), bundle);
                        }
                    } else {
                        if (mainDataAvailabilPhoneNumber.getMessage() != null && !mainDataAvailabilPhoneNumber.getMessage().isEmpty()) {
                            Toast.makeText(SingUpWithCredantiols.this, mainDataAvailabilPhoneNumber.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

            }
        } else {
            if(CommenUtil.networkConnectionCheck)
            {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.Phone_NotAvailable_Error), bundle);
            }

            // As in getSignupapi, "fail" maps to the generic text and any other error string is
            // shown as is.
            if (Error != null) {
                if (Error.equalsIgnoreCase("fail")) {
                    Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SingUpWithCredantiols.this, Error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

            }

        }
    }


    /**
     * Opens the OTP screen in sign-up mode with the mobile number, dial code, selected country,
     * user name and a false Login flag, then finishes so this form is not left behind it.
     */
    private void StartActivity() {
        startActivity(new Intent(SingUpWithCredantiols.this, NewOtpVerefingScreen.class).
                putExtra("verfyType", getResources().getString(R.string.SignupVerfyType)).
                putExtra("MobileNumber", UserSelectedMobileNumber).
                putExtra("selectcountryPhoneCode", selectcountryPhoneCode).
                putExtra("selectcountrydetails", selectcountrydetails).
                putExtra("UserFirstNameName", UserName).
                putExtra("Login", false));
        finish();
    }

    /**
     * Single switch for the banner's visibility; true shows it and false hides it.
     */
    private void setErroMessage(boolean Error) {
        if (Error) {
            tvErrorMessage.setVisibility(View.VISIBLE);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Maps server error codes to the UI: 107 marks the mobile field and the banner, 109 shows the
     * banner and opens the sign-up-or-login prompt, and 111 shows only the banner. Any other code,
     * or a null error, changes nothing.
     */
    private void ValidteErrorCode(ErrorSignUp error) {
        if (error != null) {
            final int error_code = error.getErrorCode();
            switch (error_code) {
                case 107:
                    edittxt_signup_mobile.setErrorEnabled(true);
                    edittxt_signup_mobile.setError(wrapInCustomfont(error.getUserMessage()));
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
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
                    // The final argument 2 is the option passed to PermotingUserToSignUpOrLogin
                    // when it is built here.
                    permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(SingUpWithCredantiols.this, SingUpWithCredantiols.this, error.getUserMessage(), error.getUserTitle(), 2);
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
     * Prompt result: option 1 and any unknown value only dismiss the dialog. Option 2 also sends
     * the user to login when connected, using the same stack as the login link but without the
     * ShowHint extra.
     */
    @Override
    public void PermotToSignUpToLogin(int Option) {
        if (Option == 1) {
            if (permotingUserToSignUpOrLogin != null) {
                if (permotingUserToSignUpOrLogin.isShowing()) {
                    permotingUserToSignUpOrLogin.dismiss();
                }
            }
        } else if (Option == 2) {
            if (permotingUserToSignUpOrLogin != null) {
                if (permotingUserToSignUpOrLogin.isShowing()) {
                    permotingUserToSignUpOrLogin.dismiss();
                }
            }

            if (CommenUtil.networkConnectionCheck) {
                setErroMessage(false);
                //googl event

                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.SignUp_To_Login_Click), bundle);

                Intent upIntent = new Intent(SingUpWithCredantiols.this, MainActivity.class);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(MainActivity.class);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                stackBuilder.addNextIntent(upIntent);
                stackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false));
                stackBuilder.startActivities();
                finish();
            } else {
                Toast.makeText(SingUpWithCredantiols.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (permotingUserToSignUpOrLogin != null) {
                if (permotingUserToSignUpOrLogin.isShowing()) {
                    permotingUserToSignUpOrLogin.dismiss();
                }
            }
        }
    }


    /**
     * Asks Google Smart Lock to save the email, trimmed password and display name. Success goes
     * straight to StartActivity. A resolvable failure starts the system prompt with RC_SAVE, and
     * any other failure, or a failure to start that prompt, also goes to StartActivity. Nothing is
     * attempted when the password field is empty.
     */
    private void saveCerdantial() {
        if (!edittxt_password_acc.getText().toString().isEmpty()) {
            final Credential credential = new Credential.Builder(Email).setPassword(edittxt_password_acc.getText().toString().trim()).setName(SaveUserName).build();

            mCredentialsClient.save(credential).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                StartActivity();

                                return;
                            }

                            Exception e = task.getException();
                            if (e instanceof ResolvableApiException) {
                                // Prompt the user to resolve.

                                ResolvableApiException rae = (ResolvableApiException) e;
                                try {
                                    // The user's answer to this prompt returns in
                                    // onActivityResult, which continues the flow there instead of
                                    // here.
                                    rae.startResolutionForResult(SingUpWithCredantiols.this, RC_SAVE);

                                } catch (IntentSender.SendIntentException ex) {
                                    StartActivity();
                                }
                            } else {
                                StartActivity();
                                // Request has no resolution.
                            }
                        }
                    });
        }
    }

    /**
     * For the RC_SAVE request both outcomes continue to the OTP screen, so declining to save never
     * blocks sign-up; other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == RC_SAVE) {
            if (resultCode == RESULT_OK) {
                StartActivity();

            } else {
                StartActivity();
            }


        }
    }

    /**
     * Replaces the default back behaviour: it rebuilds MainActivity with LoginSignUpActivity on
     * top (ShowHint false) and finishes this screen without calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        Intent upIntent = new Intent(SingUpWithCredantiols.this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        upIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        stackBuilder.addNextIntent(upIntent);
        stackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("ShowHint",false));
        stackBuilder.startActivities();
        finish();
    }
}
