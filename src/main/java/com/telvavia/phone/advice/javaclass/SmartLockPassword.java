/*
 * Shows a password-only login for a user whose name and email arrive as intent extras. Login first
 * checks that the password is not blank and that the shared network flag is set; the receiver and
 * onResume keep that flag current. It then starts LoginApi, whose result returns through
 * getAppUserLogin. On success it stores the token and profile preferences, then offers the email
 * and password to Google Smart Lock. Only when that save attempt ends (directly, or via
 * onActivityResult) does StartActivity pick the next screen from profile completeness. Failures
 * end in toasts, a password-field error, or a rebuilt MainActivity/LoginSignUpActivity stack.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.telvavia.phone.advice.apicall.loginuser.apicalllogin.LoginApi;
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginGetData;
import com.telvavia.phone.advice.dialoginterface.ForgetPasswordDialog;
import com.telvavia.phone.advice.dialoginterface.ForgotPasswordSuccesDialog;
import com.telvavia.phone.advice.interfaces.ForgotPassworSuccesLisner;
import com.telvavia.phone.advice.interfaces.LoginUserGetDataInterface;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

 /***
<Class>>>  SmartLockPassword.Java </Class>>>>>
 "This Class is use for already Save user smart lock password "
 */

public class SmartLockPassword extends BaseActivity implements View.OnClickListener, LoginUserGetDataInterface, ForgotPassworSuccesLisner {


    // butterknife library use
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserEmailId)
    TextView tvUserEmailId;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.lnPassword)
    TextInputLayout lnPassword;
    @BindView(R.id.edittxt_password)
    EditText edittxt_password;
    @BindView(R.id.button_login)
    RelativeLayout button_login;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.fogetpassword)
    RelativeLayout fogetpassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvDontAccount)
    TextView tvDontAccount;
    @BindView(R.id.tvCreateAccount)
    TextView tvCreateAccount;
    /**
     * Progress overlay that getAppUserLogin hides on the UI thread whenever a login result
     * arrives, whether it succeeded or failed.
     */
    @BindView(R.id.relativProgressDialog)
    RelativeLayout relativProgressDialog;


    //string Result
    String UserName, Email;
    String Password;
    /* Google Smart Lock API client */
    private CredentialsClient mCredentialsClient;
    /**
     * Built once in onCreate; the client made from these options is used only by saveCerdantial.
     */
    private CredentialsOptions options;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult; both result
     * codes lead to StartActivity, so the user's choice in the Smart Lock dialog does not change
     * navigation.
     */
    private int RC_SAVE = 687;


    /* FireBase */
    private FirebaseAnalytics mFirebaseAnalytics;


    //Login API Call

    private LoginApi loginapi;
    /**
     * Set only on a successful login, just before saveCerdantial; StartActivity does nothing while
     * this is null, so it must be assigned before the save is started.
     */
    private LoginGetData loginUserData;

    //Dialog
    private ForgotPasswordSuccesDialog forgotPasswordSuccesDialog;

    //font
    private Typeface typeJosefinSemiBold;
    /**
     * Read from Preferences in onCreate and used only to build the ITEM_ID of the analytics LOGIN
     * event; campaignid wins over utm_urlmst when both are present.
     */
    private String utm_urlmst, campaignid;


    // Check internet connection Broadcast
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Refreshes the app-wide flag on every connectivity broadcast; onClick reads this flag
            // instead of querying the network itself.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(SmartLockPassword.this);


        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginapi != null) {
            // Cancels the latest login request so its callback does not touch this activity's
            // views after destruction.
            loginapi.canelCall();
        }
        if (forgotPasswordSuccesDialog != null) {
            if (forgotPasswordSuccesDialog.isShowing()) {
                forgotPasswordSuccesDialog.dismiss();
            }
        }

        // Pairs with the registration in onCreate; removing it would leak the receiver past the
        // activity's life.
        unregisterReceiver(mChangeConnectionReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeds the flag whenever the screen comes back to the front, since the receiver only
        // updates it when a connectivity change is broadcast.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(SmartLockPassword.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsmartlockpassword);

        // butterknife library use
        ButterKnife.bind(this);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered for the activity's whole life, from onCreate until onDestroy.
        registerReceiver(mChangeConnectionReceiver, intentFilter);


        // receive value from the previous class
        try {
            // If an extra is absent the field stays null; init then leaves the matching header
            // text unchanged, and the login call and Smart Lock credential receive a null email.
            UserName = getIntent().getStringExtra("UserName");
            Email = getIntent().getStringExtra("Email");

        } catch (NullPointerException nullPointerException) {
            //get FireBase Crashlytics
            FirebaseCrashlytics.getInstance().recordException(nullPointerException);
            nullPointerException.printStackTrace();

        }
        /* new Instance of Google Smart Lock API */
        CredentialsOptions.Builder optionsBuilder = new CredentialsOptions.Builder().forceEnableSaveDialog();
        options = optionsBuilder.build();
        // forceEnableSaveDialog asks Smart Lock to show its save prompt; the resulting client is
        // kept for saveCerdantial.
        mCredentialsClient = Credentials.getClient(this, options);
        // get UTM and Campaign id data

        if (Preferences.getuserUtmUrl(this) != null) {
            utm_urlmst = Preferences.getuserUtmUrl(this);
        }
        if (Preferences.getuserUtmcampaignid(this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(this);
        }

        // FireBase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.SmartLockPassword), bundle);


        //  Init
        init();
    }

    /**
     * <p>
     * initialization of variable and view
     */
    private void init() {
        //Layout font
        Typeface typeOpenSansRegular = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeOpenSansBold = Typeface.createFromAsset(getAssets(), "OPENSANS-BOLD.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLDITALIC.TTF");
        // set font family on View
        tvUserName.setTypeface(typeOpenSansBold);
        if (UserName != null) {
            // For example, a UserName of "Ann" shows "Hi Ann".
            tvUserName.setText("Hi " + UserName);
        }
        tvUserEmailId.setTypeface(typeJosefinSemiBold);
        if (Email != null) {
            tvUserEmailId.setText(Email);
        }
        tvErrorMessage.setTypeface(typeOpenSansRegular);

        //password setup
        lnPassword.setTypeface(typeOpenSansRegular);
        edittxt_password.setTypeface(typeOpenSansRegular);

        //login setup
        tvLogin.setTypeface(typeOpenSansBold);
        tvForgotPassword.setTypeface(typeOpenSansRegular);
        tvDontAccount.setTypeface(typeOpenSansRegular);
        tvCreateAccount.setTypeface(typeOpenSansRegular);
        // Underlines the create-account text with an HTML font and underline wrapper around the
        // string resource.
        tvCreateAccount.setText(Html.fromHtml("<font color=#333333><u> " + getResources().getString(R.string.LoginScreen_textseven) + " </u></font>"));
        //Set ClickListener
        button_login.setOnClickListener(this);
        fogetpassword.setOnClickListener(this);
        tvCreateAccount.setOnClickListener(this);
        imgvClose.setOnClickListener(this);

        //Clear the  Error  to the password Screen
        edittxt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears a shown error as soon as the user edits the password; the check avoids
                // resetting the layout when no error is showing.
                if (lnPassword.isErrorEnabled()) {
                    lnPassword.setError(null);
                    lnPassword.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /* Checking the password edit text is empty or not */
    public boolean getLoginFromEditText() {
        // Trimming makes whitespace-only input count as empty, so "   " shows the required error.
        // The validation analytics event is logged only when the check passes.
        if (edittxt_password.getText().toString().trim().equalsIgnoreCase("")) {
            lnPassword.setErrorEnabled(true);
            lnPassword.setError(wrapInCustomfont("Password is required"));
            return false;
        } else {

            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_ValidationTrue), bundle);
            return true;
        }
    }

    // WrapinCustomFont And set font family on View
    private Spannable wrapInCustomfont(String password_textthree) {
        Spannable spannableString = new SpannableString(password_textthree);
        // The span covers the whole message, from 0 to its length, so the error text is drawn
        // entirely in the semibold font.
        spannableString.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                //Hide Keyboard
                hideKewboard();
                if (getLoginFromEditText()) {
                    // The trimmed text is what is sent; saveCerdantial trims again, so the stored
                    // credential matches what was sent.
                    String loginpassword = edittxt_password.getText().toString().trim();

                    //test log event
                    try {
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Login_NormalClick), bundle);

                    } catch (Exception e) {

                    }
                    // api call
                    if (CommenUtil.networkConnectionCheck) {
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "Email/Phone");
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Log_In_Click), bundle);

                        // A new LoginApi is created per click; only the most recent instance is
                        // held in loginapi for cancellation in onDestroy.
                        loginapi = new LoginApi(SmartLockPassword.this, SmartLockPassword.this);
                        loginapi.LoginApiCall(Email, loginpassword);
                    } else {
                        Toast.makeText(SmartLockPassword.this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.fogetpassword:
                //show forget Password dialog
                ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(SmartLockPassword.this, this);
                forgetPasswordDialog.show();
                break;

            case R.id.imgvClose:
                //get back
                onBackPressed();
                break;
            case R.id.tvCreateAccount:
               //Hide Keyboard
                hideKewboard();

                //SignUp Screen
                if (CommenUtil.networkConnectionCheck) {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.Create_Account_Click), bundle);
                    // Opens sign-up and finishes this screen, so back from sign-up does not return
                    // here.
                    startActivity(new Intent(SmartLockPassword.this, LoginSignUpActivity.class));
                    finish();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    /**
     * <p>
     * method for Keyboard always close
     */
    private void hideKewboard() {
        // Uses the focused view's window token; with no focused view, nothing is hidden.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void getAppUserLogin(LoginAPiMain loginAPiMain, String exception) {
        try {
            // Hiding is posted to the UI thread so it works whatever thread delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    relativProgressDialog.setVisibility(View.GONE);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Three levels of failure are handled: a null body uses the exception text, null data uses
        // the server message, and data with success false goes to ValidteErrorCode.
        if (loginAPiMain != null) {
            if (loginAPiMain.getData() != null) {
                if (loginAPiMain.getData().getSuccess()) {
                    //save user token
                    Preferences.setREAL_TOKEN(SmartLockPassword.this, loginAPiMain.getData().getBearerToken());


                    //Firebase Event Related Login
                    {
                        Bundle bundlesmslock = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Smart_Lock_PasswordLogin_Success), bundlesmslock);
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "Email/Phone");
                        Bundle bundlesucess = new Bundle();
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Success), bundlesucess);

                        // ITEM_ID joins the email and a source. Email E with campaign C gives "E &
                        // C"; with only UTM U it gives "E & U"; with neither it gives "E &
                        // Generic". A null user context yields the text "null" in place of E.
                        String contextEmail = loginAPiMain.getData().getUserContext() != null ? loginAPiMain.getData().getUserContext().getEmailAddress() : null;
                        if (campaignid != null) {
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contextEmail + " & " + campaignid);
                        } else {
                            if (utm_urlmst != null) {
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contextEmail + " & " + utm_urlmst);
                            } else {
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contextEmail + " & " + "Generic");
                            }
                        }

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                        mFirebaseAnalytics.setUserProperty("LOG_IN_METHOD", "Normal");


                    }

                    if (loginAPiMain.getData().getUserContext() != null) {
                        //Isotpregister save user data
                        Preferences.setIsOtpRegistered(this, loginAPiMain.getData().getUserContext().getIsOtpRegistered());

                        //save userData in crashlytics
                        FirebaseCrashlytics.getInstance().setUserId("" + loginAPiMain.getData().getUserCompleteness().getUserLoginId());
                        // Only a non-empty country id overwrites the stored short name.
                        if (loginAPiMain.getData().getUserContext().getCountryId() != null && !loginAPiMain.getData().getUserContext().getCountryId().isEmpty()) {
                            Preferences.setCountryShortName(this, loginAPiMain.getData().getUserContext().getCountryId());
                        }

                        if (loginAPiMain.getData().getUserContext() != null && loginAPiMain.getData().getUserContext().getEmailAddress() != null) {
                            Preferences.setuserEmailId(this, loginAPiMain.getData().getUserContext().getEmailAddress());
                        }

                    }

                    // save data in globally
                    loginUserData = loginAPiMain.getData();
                    // update/save user smartlock password
                    saveCerdantial();


                } else {


                    Bundle bundlesfailure = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), bundlesfailure);
                    // getError may be null; ValidteErrorCode then does nothing beyond the failure
                    // event.
                    ValidteErrorCode(loginAPiMain.getData().getError());

                }
            } else {
                Bundle bundlesfailure = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), bundlesfailure);

                // Shows the server's message when it has one, otherwise the generic
                // technical-difficulties text.
                if (loginAPiMain.getMessage() != null) {
                    Toast.makeText(SmartLockPassword.this, loginAPiMain.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SmartLockPassword.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            }

        } else {


            Bundle bundlesfailure = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), bundlesfailure);
            if (exception != null) {
                // Comparison ignores case, so "FAIL" also maps to the generic message.
                if (exception.equalsIgnoreCase("fail")) {
                    Toast.makeText(SmartLockPassword.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SmartLockPassword.this, exception, Toast.LENGTH_SHORT).show();
                }

            } else {

                Toast.makeText(SmartLockPassword.this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }

        }


    }

    private void saveCerdantial() {
            /* Send the login data to Google Smart Lock to save the password */
        if (!edittxt_password.getText().toString().isEmpty()) {
            // Email is the credential id and UserName its display name; the password is read from
            // the field again rather than taken from onClick.
            Credential credential = new
                    Credential.Builder(Email)
                    .setPassword(edittxt_password.getText().toString().trim())
                    .setName(UserName).build();

            // A successful save navigates at once. A resolvable error opens the Smart Lock dialog
            // and waits for onActivityResult. A send-intent failure or any other error navigates
            // anyway, so a failed save never blocks the login.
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
                                ResolvableApiException rae = (ResolvableApiException) e;
                                try {
                                    rae.startResolutionForResult(SmartLockPassword.this, RC_SAVE);
                                } catch (IntentSender.SendIntentException ex) {
                                    StartActivity();

                                }
                            } else {
                                StartActivity();

                            }
                        }
                    });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepted and cancelled dialogs behave alike; any other request code is ignored.
        if (requestCode == RC_SAVE) {

            if (resultCode == RESULT_OK) {

                StartActivity();

            } else {

                StartActivity();

            }

        }
    }

    /**
     * method for onBoarding screen according the user completeness
     */
    private void StartActivity() {
        // With name true and date of birth, gender and intent all false, the first test holds and
        // the inner else opens Onboarding. With name false, GettingFirstName opens. With name true
        // and any of the other three true, MainActivity opens.
        if (loginUserData != null) {
            // profile incomplete or name missing: onboarding flow, otherwise straight to the main screen
            if ((!loginUserData.getUserCompleteness().getDateOfBirth() &&
                    !loginUserData.getUserCompleteness().getGender() &&
                    !loginUserData.getUserCompleteness().getIntent()) ||
                    !loginUserData.getUserCompleteness().getName()) {
                if (!loginUserData.getUserCompleteness().getName()) {
                    // getName() is false in this branch, so false is stored.
                    Preferences.setUserName(this, loginUserData.getUserCompleteness().getName());

                    if (((loginUserData.getUserCompleteness().getDateOfBirth()) &&
                            (loginUserData.getUserCompleteness().getGender())) &&
                            loginUserData.getUserCompleteness().getIntent()) {
                        // The onboarding flag is set, and Onboarding=true passed, only when date
                        // of birth, gender and intent are all complete.
                        Preferences.setOnboarding(this, true);
                        startActivity(new Intent(SmartLockPassword.this, GettingFirstName.class).putExtra("Onboarding", true));

                    } else {
                        startActivity(new Intent(SmartLockPassword.this, GettingFirstName.class).putExtra("Onboarding", false));

                    }
                    finish();

                } else {
                    Preferences.setUserName(SmartLockPassword.this, true);
                    Preferences.setOnboarding(SmartLockPassword.this, true);
                    // Hands the first name from the user context to Onboarding and marks the
                    // launch as coming from login.
                    startActivity(new Intent(SmartLockPassword.this, Onboarding.class).putExtra("UserFirstNameName", loginUserData.getUserContext().getFirstName()).
                            putExtra("Login", true));
                    finish();

                }

            } else {
                Preferences.setUserName(this, true);
                Preferences.setOnboarding(this, true);

                // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task, so back
                // cannot return to any login screen.
                startActivity(new Intent(SmartLockPassword.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        }
    }

    /* Error Validation of the login response */
    private void ValidteErrorCode(com.telvavia.phone.advice.apicall.loginuser.loginbeandata.Error error) {
        if (error != null) {
            // Code 108 sends the user to LoginSignUpActivity with the email and server message.
            // Code 110 shows the message under the password field. Any other code, and a null
            // error, give no visible feedback beyond the failure event already logged.
            int code = error.getErrorCode();
            switch (code) {
                case 108:
                    Intent intent = new Intent(this, MainActivity.class);
                    // The built stack places MainActivity beneath LoginSignUpActivity, so back
                    // from sign-up lands on MainActivity rather than leaving the app.
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addParentStack(MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    taskStackBuilder.addNextIntent(intent);
                    taskStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Email", Email).putExtra("ErrorMessage", error.getUserMessage()).putExtra("ShowHint", false));
                    taskStackBuilder.startActivities();
                    finish();
                    break;

                case 110:
                   //show error message
                    lnPassword.setErrorEnabled(true);
                    lnPassword.setError(wrapInCustomfont(error.getUserMessage()));
                    break;

                default:
                    break;
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Builds the same two-screen stack as error 108, but with no email or message and with
        // Deeplink set to false.
        Intent intent = new Intent(this, MainActivity.class);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addParentStack(MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        taskStackBuilder.addNextIntent(intent);
        taskStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class)
                .putExtra("Deeplink", false)
                .putExtra("ShowHint", false));
        taskStackBuilder.startActivities();
        finish();


    }

   //get message
    @Override
    public void showforgetPasswordMessage(boolean isShow, String message) {
        // Nothing happens when isShow is false. A single dialog is created lazily, then dismissed
        // and shown again on each call; onDestroy dismisses it if it is still showing.
        if (isShow) {
            //Success And Other reason Error DailogShow
            if (forgotPasswordSuccesDialog == null) {

                forgotPasswordSuccesDialog = new ForgotPasswordSuccesDialog(SmartLockPassword.this);
            }
            if (forgotPasswordSuccesDialog.isShowing()) {
                forgotPasswordSuccesDialog.dismiss();
            }
            forgotPasswordSuccesDialog.show();

        }
    }
}
