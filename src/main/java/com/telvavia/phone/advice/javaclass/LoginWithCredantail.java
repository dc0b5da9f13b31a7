/*
 * Shows a sign-in screen for a user whose name, email and password arrive as intent extras, and
 * signs in with those values when the login button is tapped. onCreate reads the extras and
 * registers a connectivity receiver that keeps the shared CommenUtil.networkConnectionCheck flag
 * current. loginUser checks that flag before starting a LoginApi call, whose result returns
 * through getAppUserLogin. On success it stores the token, login id and profile values in
 * Preferences, then routes to onboarding, a name screen or the main screen depending on which
 * profile parts the server marks complete. On failure the error code either deletes the saved
 * credential and prompts sign-up, or moves to a password screen; back, close and create-account
 * all rebuild a stack with the main screen under the sign-up screen.
 */
package com.telvavia.phone.advice.javaclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.loginuser.apicalllogin.LoginApi;
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;
import com.telvavia.phone.advice.dialoginterface.ForgetPasswordDialog;
import com.telvavia.phone.advice.dialoginterface.ForgotPasswordSuccesDialog;
import com.telvavia.phone.advice.dialoginterface.PermotingUserToSignUpOrLogin;
import com.telvavia.phone.advice.interfaces.ForgotPassworSuccesLisner;
import com.telvavia.phone.advice.interfaces.LoginUserGetDataInterface;
import com.telvavia.phone.advice.interfaces.PermotingUserToSignUpOrLoginInterFace;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Acts as the callback target for three collaborators, each constructed here with this: LoginApi
 * reports through getAppUserLogin, the sign-up prompt dialog through PermotToSignUpToLogin, and
 * ForgetPasswordDialog through showforgetPasswordMessage.
 */
public class LoginWithCredantail extends AppCompatActivity implements LoginUserGetDataInterface, PermotingUserToSignUpOrLoginInterFace, ForgotPassworSuccesLisner {

    @BindView(R.id.tvUserNameEmailId)
    TextView tvUserNameEmailId;
    @BindView(R.id.tvSubLoginHeading)
    TextView tvSubLoginHeading;
    @BindView(R.id.button_login)
    RelativeLayout button_login;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.fogetpassword)
    RelativeLayout fogetpassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvCreateAccount)
    TextView tvCreateAccount;
    @BindView(R.id.lineCreateAccount)
    RelativeLayout lineCreateAccount;
    @BindView(R.id.tvUserEmailId)
    TextView tvUserEmailId;
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    /**
     * Sent as the "method" analytics parameter and as the LOG_IN_METHOD user property; nothing in
     * this class reassigns it.
     */
    private String LogInMethod = "Normal";

    /**
     * These defaults are overwritten in onCreate by getStringExtra, which returns null for an
     * absent extra, so init must null-check both names.
     */
    String lastName = "";
    String firstName = "";
    String UserName;
    String Password;
    String Email;
    /**
     * Display name built in init and reused as the name on the credential deleted for error 108
     * and as the extra passed for error 110; stays null when neither first name nor user name was
     * supplied.
     */
    String UserSetName;

    /**
     * Used only in ValidteErrorCode, to delete the stored credential matching the email, name and
     * password this screen was opened with.
     */
    private CredentialsClient mCredentialsClient;
    private CredentialsOptions options;
    private Typeface typeJosefinSemiBold;
    private PermotingUserToSignUpOrLogin permotingUserToSignUpOrLogin;
    private ForgotPasswordSuccesDialog forgotPasswordSuccesDialog;
    private LoginApi loginapi;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Loaded from Preferences in onCreate and appended to the email in the login event's ITEM_ID,
     * taking precedence over utm_urlmst.
     */
    private String campaignid;
    private String utm_urlmst;


    /**
     * Cancels the login request kept in loginapi and dismisses the success dialog while it is
     * showing, so no window outlives the activity. Also unregisters the receiver registered in
     * onCreate, which keeps each register paired with one unregister.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginapi != null) {
            loginapi.canelCall();
        }
        if (forgotPasswordSuccesDialog != null) {
            if (forgotPasswordSuccesDialog.isShowing()) {
                forgotPasswordSuccesDialog.dismiss();
            }
        }
        unregisterReceiver(mChangeConnectionReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver fires only when connectivity changes, so the flag is re-read on resume to
        // be current before the next login tap.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(this);
    }

    /**
     * Refreshes the shared online flag on each CONNECTIVITY_ACTION broadcast; loginUser and
     * PermotToSignUpToLogin read that flag instead of querying the network themselves.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(LoginWithCredantail.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newloginwithcredantiols);
        ButterKnife.bind(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // forceEnableSaveDialog is set on the options; this client is used here only for the
        // credential delete on error 108.
        options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        mCredentialsClient = Credentials.getClient(this, options);

        if (Preferences.getuserUtmcampaignid(this) != null) {
            campaignid = Preferences.getuserUtmcampaignid(this);
        }
        // getStringExtra yields null rather than throwing for a missing extra, so after this block
        // any of the five fields may be null.
        try {
            Bundle params_video = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.LoginWithCredential), params_video);
            lastName = getIntent().getStringExtra("lastName");
            firstName = getIntent().getStringExtra("firstName");
            UserName = getIntent().getStringExtra("UserName");
            Password = getIntent().getStringExtra("Password");
            Email = getIntent().getStringExtra("Email");
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        init();
    }

    /**
     * initlize of view and view default
     */
    private void init() {
        // Two fonts are loaded from assets: regular for body text, semibold for the greeting and
        // the login label. The error line starts hidden and is shown only by error 108.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPENSANS-SEMIBOLD.TTF");
        tvErrorMessage.setTypeface(typeface);
        tvErrorMessage.setVisibility(View.GONE);
        tvUserNameEmailId.setTypeface(typeJosefinSemiBold);
        tvForgotPassword.setTypeface(typeface);
        tvCreateAccount.setTypeface(typeface);
        tvLogin.setTypeface(typeJosefinSemiBold);
        tvUserEmailId.setTypeface(typeface);
        tvSubLoginHeading.setTypeface(typeface);


        // The greeting prefers first plus last name, then first name, then user name, then email.
        // For example, firstName "Ana" with lastName null gives "Hi Ana" and UserSetName "Ana".
        // When only the email is known, the separate email line is hidden because the greeting
        // already shows it.
        if (firstName != null) {
            tvUserEmailId.setVisibility(View.VISIBLE);
            if (lastName != null) {
                tvUserNameEmailId.setText("Hi " + firstName + " " + lastName);
                UserSetName = firstName + " " + lastName;
            } else {
                tvUserNameEmailId.setText("Hi " + firstName);
                UserSetName = firstName;
            }

        } else {
            if (UserName != null) {
                tvUserNameEmailId.setText("Hi " + UserName);
                tvUserEmailId.setVisibility(View.VISIBLE);
                UserSetName = UserName;
            } else {
                tvUserNameEmailId.setText("Hi " + Email);
                tvUserEmailId.setVisibility(View.GONE);
            }
        }
        // Runs for every branch, so the email line always carries Email even while it is hidden.
        tvUserEmailId.setText(Email);
    }

    /**
     * Clears any earlier error, then either shows the no-connection toast or logs the click and
     * starts a login with the extras' email and password. A new LoginApi is created on each tap
     * and replaces the reference, so onDestroy cancels only the latest one.
     */
    @OnClick(R.id.button_login)
    public void loginUser() {
        tvErrorMessage.setVisibility(View.GONE);
        if (CommenUtil.networkConnectionCheck) {
            Bundle params_login = new Bundle();
            params_login.putString("method", LogInMethod);
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Log_In_Click), params_login);
            loginapi = new LoginApi(this, this);
            loginapi.LoginApiCall(Email, Password);
        } else {
            Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh back stack: addParentStack adds the main screen's declared parents, then the
     * main screen, then the sign-up screen on top with Deeplink false. This screen then finishes,
     * so back from sign-up lands on the main screen.
     */
    @OnClick(R.id.lineCreateAccount)
    public void creatAccount() {
        tvErrorMessage.setVisibility(View.GONE);
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        TaskStackBuilder tStackBuilder = TaskStackBuilder.create(this);
        tStackBuilder.addParentStack(MainActivity.class);
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        tStackBuilder.addNextIntent(mainActivityIntent);
        tStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false));
        tStackBuilder.startActivities();
        finish();
    }

    @OnClick(R.id.imgvClose)
    public void closethis() {
        onBackPressed();
    }

    /**
     * The dialog reports its outcome back through showforgetPasswordMessage, because this activity
     * is passed as its listener.
     */
    @OnClick(R.id.fogetpassword)
    public void forgetPassword() {
        tvErrorMessage.setVisibility(View.GONE);
        ForgetPasswordDialog alert = new ForgetPasswordDialog(this, this);
        alert.show();
    }

    /**
     * Handles three failure levels before success. A null response shows the message argument, a
     * response without data shows its own message, and data with success false is routed by error
     * code. Each failure path logs the LogIn_Fail event first.
     */
    @Override
    public void getAppUserLogin(LoginAPiMain loginAPiMain, String message) {
        if (loginAPiMain != null) {
            if (loginAPiMain.getData() != null) {
                if (loginAPiMain.getData().getSuccess()) {
                    // The bearer token and login id are saved before any navigation, so the next
                    // screen already finds them in Preferences.
                    Preferences.setREAL_TOKEN(this, loginAPiMain.getData().getBearerToken());
                    Preferences.setuserLoginId(this, loginAPiMain.getData().getUserContext().getUserLoginId().toString());
                    Bundle params_login = new Bundle();
                    params_login.putString("method", LogInMethod);

                    Bundle params_login_success = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Success), params_login_success);
                    Bundle params_smartlock_login = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.Smart_LockLogin_Success), params_smartlock_login);

                    // The id is read back from Preferences, so AppsFlyer receives the stored
                    // string value.
                    if (Preferences.getuserLoginId(this) != null) {
                        AppsFlyerLib.getInstance().setCustomerUserId(Preferences.getuserLoginId(this));
                    }
                    if (campaignid != null) {
                        params_login.putString(FirebaseAnalytics.Param.ITEM_ID, loginAPiMain.getData().getUserContext().getEmailAddress() + " & " + campaignid);
                    } else if (utm_urlmst != null) {
                        params_login.putString(FirebaseAnalytics.Param.ITEM_ID, loginAPiMain.getData().getUserContext().getEmailAddress() + " & " + utm_urlmst);
                    } else {
                        params_login.putString(FirebaseAnalytics.Param.ITEM_ID, loginAPiMain.getData().getUserContext().getEmailAddress() + " & Generic");
                    }
                    mFirebaseAnalytics.logEvent("login", params_login);
                    mFirebaseAnalytics.setUserProperty("LOG_IN_METHOD", LogInMethod);
                    if (loginAPiMain.getData().getUserContext() != null) {
                        Preferences.setIsOtpRegistered(this, loginAPiMain.getData().getUserContext().getIsOtpRegistered());
                        FirebaseCrashlytics.getInstance().setUserId(loginAPiMain.getData().getUserCompleteness().getUserLoginId() + "");
                        if (loginAPiMain.getData().getUserContext().getCountryId() != null && !loginAPiMain.getData().getUserContext().getCountryId().isEmpty()) {
                            Preferences.setCountryShortName(this, loginAPiMain.getData().getUserContext().getCountryId());
                        }

                        if (loginAPiMain.getData().getUserContext() != null) {
                            if (loginAPiMain.getData().getUserContext().getEmailAddress() != null) {
                                Preferences.setuserEmailId(LoginWithCredantail.this, loginAPiMain.getData().getUserContext().getEmailAddress());
                            }
                        }
                    }
                    // Because && binds tighter than ||, this branch is taken when the name is
                    // missing, or when date of birth, gender and intent are all missing. For
                    // example, name true with only date of birth missing fails both tests and
                    // falls to the main-screen branch.
                    if (!loginAPiMain.getData().getUserCompleteness().getDateOfBirth() && !loginAPiMain.getData().getUserCompleteness().getGender() && !loginAPiMain.getData().getUserCompleteness().getIntent() || !loginAPiMain.getData().getUserCompleteness().getName()) {
                        // Reaching here with the name present means the other three parts are all
                        // missing, so the user goes to onboarding with their first name.
                        if (loginAPiMain.getData().getUserCompleteness().getName()) {
                            Preferences.setUserName(this, true);
                            Preferences.setOnboarding(this, true);
                            startActivity(new Intent(this, Onboarding.class).putExtra("UserFirstNameName", loginAPiMain.getData().getUserContext().getFirstName()).putExtra("Login", true));
                            finish();
                        } else {
                            // Here the name is missing. The Onboarding extra is true only when
                            // date of birth, gender and intent are all present; for example,
                            // gender missing sends false.
                            Preferences.setUserName(this, loginAPiMain.getData().getUserCompleteness().getName());
                            if (loginAPiMain.getData().getUserCompleteness().getDateOfBirth() && loginAPiMain.getData().getUserCompleteness().getGender() && loginAPiMain.getData().getUserCompleteness().getIntent()) {
                                Preferences.setOnboarding(this, true);
                                startActivity(new Intent(this, GettingFirstName.class).putExtra("Onboarding", true));
                            } else {
                                startActivity(new Intent(this, GettingFirstName.class).putExtra("Onboarding", false));
                            }
                            finish();
                        }
                    } else {
                        Preferences.setUserName(this, true);
                        Preferences.setOnboarding(this, true);
                        // CLEAR_TASK together with NEW_TASK makes the main screen the root of a
                        // fresh task, dropping every earlier screen.
                        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    }
                } else {
                    // The server answered but refused the login, so the specific error object
                    // decides the follow-up UI.
                    Bundle params_login_fail = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), params_login_fail);
                    ValidteErrorCode(loginAPiMain.getData().getError());
                }
            } else {
                Bundle params_login_fail = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), params_login_fail);
                if (loginAPiMain.getMessage() != null) {
                    Toast.makeText(this, loginAPiMain.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A null response carries only the message argument. The literal "fail", compared
            // case-insensitively, is replaced by the generic difficulty text, and any other
            // message is shown as is.
            Bundle params_login_fail = new Bundle();
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.LogIn_Fail), params_login_fail);
            if (message != null) {
                if (message.equalsIgnoreCase("fail")) {
                    Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * getting error code from the server
     */

    private void ValidteErrorCode(com.telvavia.phone.advice.apicall.loginuser.loginbeandata.Error error) {
        if (error != null) {
            switch (error.getErrorCode()) {
                case 108:
                    // The credential is rebuilt from the same email, name and password this screen
                    // received, so that it matches the stored entry for deletion. The completion
                    // listener is empty, so the delete outcome does not affect the flow.
                    Credential credential = new Credential.Builder(Email)
                            .setName(UserSetName)
                            .setPassword(Password)
                            .build();
                    mCredentialsClient.delete(credential).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                        }
                    });
                    // Any prompt still showing is dismissed before a new one is created, so
                    // repeated failures never stack two dialogs.
                    if (permotingUserToSignUpOrLogin != null) {
                        if (permotingUserToSignUpOrLogin.isShowing()) {
                            permotingUserToSignUpOrLogin.dismiss();
                        }
                    }
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(error.getUserMessage());
                    // The trailing 1 is the id the dialog passes back to PermotToSignUpToLogin,
                    // where 1 selects the sign-up path.
                    permotingUserToSignUpOrLogin = new PermotingUserToSignUpOrLogin(this, this, error.getUserMessage(), error.getUserTitle(), 1);
                    permotingUserToSignUpOrLogin.show();
                    break;
                case 110:
                    // Hands the email and the built display name to SmartLockPassword and closes
                    // this screen.
                    startActivity(new Intent(this, SmartLockPassword.class).putExtra("Email", Email).putExtra("UserName", UserSetName));
                    finish();
                    break;
            }

        }
    }


    /**
     * For id 1 it hides the keyboard, dismisses the prompt, and, when online, logs the
     * create-account click and opens sign-up through the same stack creatAccount builds. Any other
     * id only dismisses the prompt.
     */
    @Override
    public void PermotToSignUpToLogin(int id) {
        if (id == 1) {
            hideKewboard();
            if (permotingUserToSignUpOrLogin != null) {
                if (permotingUserToSignUpOrLogin.isShowing()) {
                    permotingUserToSignUpOrLogin.dismiss();
                }
            }
            if (CommenUtil.networkConnectionCheck) {
                Bundle params_create_account = new Bundle();
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.Create_Account_Click), params_create_account);

                Intent mainActivityIntent = new Intent(this, MainActivity.class);
                TaskStackBuilder tStackBuilder = TaskStackBuilder.create(this);
                tStackBuilder.addParentStack(MainActivity.class);
                mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                tStackBuilder.addNextIntent(mainActivityIntent);
                tStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false));
                tStackBuilder.startActivities();
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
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
     * The keyboard is hidden through the focused view's window token; with no focused view there
     * is nothing to hide and the call is skipped.
     */
    private void hideKewboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Instead of returning to whatever launched it, back always rebuilds the main-then-sign-up
     * stack, adding ShowHint false, and finishes. The close icon routes here as well.
     */
    @Override
    public void onBackPressed() {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        TaskStackBuilder tStackBuilder = TaskStackBuilder.create(this);
        tStackBuilder.addParentStack(MainActivity.class);
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        tStackBuilder.addNextIntent(mainActivityIntent);
        tStackBuilder.addNextIntent(new Intent(this, LoginSignUpActivity.class).putExtra("Deeplink", false).putExtra("ShowHint", false));
        tStackBuilder.startActivities();
        finish();
    }

    /**
     * Acts only when result is true. The dialog is created once and reused; it is dismissed first
     * if it is already showing, then shown again.
     */
    @Override
    public void showforgetPasswordMessage(boolean result, String message) {
        if (result) {
            if (forgotPasswordSuccesDialog == null) {
                forgotPasswordSuccesDialog = new ForgotPasswordSuccesDialog(this);
            }
            if (forgotPasswordSuccesDialog.isShowing()) {
                forgotPasswordSuccesDialog.dismiss();
            }
            forgotPasswordSuccesDialog.show();
        }
    }
}
