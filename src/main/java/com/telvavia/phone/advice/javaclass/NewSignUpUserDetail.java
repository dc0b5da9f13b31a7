/*
 * Runs the post-sign-up details screen, which collects a name, an email and a gender, checks them
 * and sends them to the server through UserPatchApiCall. onCreate restores earlier entries from
 * shared preferences and AppPreferences, reads the launching intent's extras, shows the credential
 * hint picker and attaches the field listeners. A submit click goes to submitDetails, on Android
 * 13 and later sometimes by way of a notification-permission request first. The server's answer
 * comes back through patchUserPersonalDataSuccess or pathUserPersonalDataError. Success and back
 * presses both end in navigateAfterSignUp, which picks the next activity from the intent flags.
 * Every method reads fields that onCreate sets, so none may run before it.
 */
package com.telvavia.phone.advice.javaclass;

import app.binding.BirthDetailsBinding;

import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

import app.strings.AppUtils;

import app.eventlog.FacebookEventLogger;

import app.ui.callbacks.ActionRunnable;
import app.ui.callbacks.RadioCheckListener;
import app.ui.callbacks.SignUpFieldWatcher;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import app.preferences.AppPreferences;

import crash.CrashReporter;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import butterknife.BindView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The activity is its own click listener for the submit button and its own receiver for the patch
 * API's success and error callbacks, because it passes itself to UserPatchApiCall as both the
 * context and the callback.
 */
public class NewSignUpUserDetail extends BaseActivityMain implements View.OnClickListener, UserPatchDataInterFace {
    // Views bound by the view binding.
    @BindView(R.id.tvHeadingUserDetail)
    TextView tvHeadingUserDetail;
    @BindView(R.id.tvUserDetailBetterConsultation)
    TextView tvUserDetailBetterConsultation;
    @BindView(R.id.textInputUserName)
    TextInputLayout textInputUserName;
    @BindView(R.id.etvUserName)
    AppCompatEditText etvUserName;
    @BindView(R.id.textInputLEmailId)
    TextInputLayout textInputLEmailId;
    @BindView(R.id.etvEmailId)
    AppCompatEditText etvEmailId;
    @BindView(R.id.relGemderMale)
    RelativeLayout relGemderMale;
    @BindView(R.id.imgvMale)
    ImageView imgvMale;
    @BindView(R.id.tvMale)
    TextView tvMale;
    @BindView(R.id.relFemale)
    RelativeLayout relFemale;
    @BindView(R.id.imgvFemale)
    ImageView imgvFemale;
    @BindView(R.id.tvFemale)
    TextView tvFemale;
    @BindView(R.id.tvVerfiy)
    TextView tvVerfiy;
    @BindView(R.id.tvVerfyOTP)
    RelativeLayout tvVerfyOTP;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.relNested)
    RelativeLayout relNested;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Passed to requestIdToken when the sign-in options are built in onCreate.
     */
    private static final String GOOGLESINGLOGINID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";

    /**
     * Inflated in onCreate, and every view access in this class goes through it, so any method
     * called earlier would fail on a null binding.
     */
    public BirthDetailsBinding binding;
    /**
     * Kept as a field because createErrorSpan applies it to every validation error. It stays null
     * until onCreate loads it from the assets.
     */
    public Typeface regularTypeface;
    public FirebaseAnalytics firebaseAnalytics;
    public CredentialsClient credentialsClient;

    public String mobileNumber, countryCode;
    /**
     * Null means no gender is chosen. While it is null, submitDetails refuses to send and
     * isFormValid returns false. onCreate sets it only to "Male" or "Female".
     */
    public String selectedGender = null;

    /**
     * Read from the "isFromVedic" extra. navigateAfterSignUp tests it before the live-stream flag,
     * so it wins when both are set.
     */
    public boolean isFromVedic = false;

    public UserPatchApiCall userPatchApiCall;
    /**
     * Together with userEmail, this holds the values captured in submitDetails when the request is
     * sent. The success callback reads them back to store them, so they reflect the submitted text
     * and not any later edits.
     */
    public String userName = null;
    public String userEmail = null;
    /**
     * Non-null when the launching intent carried an "emailId" extra. In that case the email field
     * is hidden and filled in, and submitDetails skips the email checks and sends a null email.
     */
    public String prefilledEmail = null;
    /** The account the hint picker returned: its id, name and given name. */
    public String credentialId, emailId, phoneNumber;
    public String userGender;
    public boolean isLiveStream;
    /**
     * Stays at -1 when the "liveStreamId" extra is absent, and is forwarded unchanged to
     * LiveStreamingActivity.
     */
    public int liveStreamId = -1;

    /**
     * Launches the credential hint picker from onCreate. It is registered at field initialisation
     * because activity result launchers have to be registered before the activity starts. The
     * result callback ignores whatever the picker returns.
     */
    public final androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> intentSenderLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
                    result -> {
                    }
            );

    /**
     * Requests the notification permission from onClick. The callback calls submitDetails whatever
     * the grant result is, so a denial delays the submission but never blocks it.
     */
    public final androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        submitDetails();
                    }
            );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding has to be inflated and set as the content view before any of the restore
        // steps below touch its fields.
        super.onCreate(savedInstanceState);
        binding = BirthDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Restore SignUpState
        if (getSharedPreferences("start", Context.MODE_PRIVATE).getString("Signupname", null) != null)
            binding.nameEditText.setText(getSharedPreferences("start", Context.MODE_PRIVATE).getString("Signupname", null));
        // Each stored field is copied in only when the "start" preferences hold a non-null value
        // for it, so a first visit leaves the fields empty.
        if (getSharedPreferences("start", Context.MODE_PRIVATE).getString("SIGNUPEMAILID", null) != null)
            binding.emailEditText.setText(getSharedPreferences("start", Context.MODE_PRIVATE).getString("SIGNUPEMAILID", null));

        // Stored codes are matched without regard to case. "N" means no selection, "M" or "Male"
        // selects male, and "F" or "Female" selects female. Example: a stored "m" sets
        // selectedGender to "Male". Any other value leaves selectedGender null.
        if (AppPreferences.getSignupGender(this) != null) {
            if (!AppPreferences.getSignupGender(this).equalsIgnoreCase("N")) {
                if(AppPreferences.getSignupGender(this).equalsIgnoreCase("M")
                        || AppPreferences.getSignupGender(this).equalsIgnoreCase("Male")){
                    selectedGender = "Male";
                    // selectGender also refreshes the submit button through isFormValid. The name
                    // and email have already been restored above, so the button state reflects the
                    // restored form.
                    selectGender("Male");
                }
               else if(AppPreferences.getSignupGender(this).equalsIgnoreCase("F")
                        || AppPreferences.getSignupGender(this).equalsIgnoreCase("Female")){
                    selectedGender = "Female";
                    selectGender("Female");
                }

            }
        }

        // Patch Api Call
        userPatchApiCall = new UserPatchApiCall(this, this);

        // Configure sign-in to request the user's ID token and email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(GOOGLESINGLOGINID)
                .requestEmail()
                .build();
        // Build a Google sign-in client with the options specified by gso.

        GoogleSignIn.getClient(this, gso);

        // Must be set before the first event call below. Each call is wrapped in a
        // NullPointerException catch that records the exception and lets the screen carry on.
        firebaseAnalytics = FirebaseAnalytics.getInstance(NewSignUpUserDetail.this);

        // Read the sign-up extras passed by the previous screen
        try {
            getIntent().getStringExtra("selectcountryPhoneCode");
            getIntent().getStringExtra("UserSelectedMobileNumber");
            // Null when the extra is absent, and that keeps the email field visible.
            prefilledEmail = getIntent().getStringExtra("emailId");
            isFromVedic = getIntent().getBooleanExtra("isFromVedic", false);
            // When true, and isFromVedic is false, navigation goes to LiveStreamingActivity
            // instead of MainActivity.
            isLiveStream = getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false);
            getIntent().getBooleanExtra("LiveStreamSignup",false);
            liveStreamId = getIntent().getIntExtra("liveStreamId",-1);

            // Hiding the layout is the signal that submitDetails and the send step check, through
            // its visibility, to skip the email validation and to send a null email.
            if (prefilledEmail != null){
                binding.emailInputLayout.setVisibility(View.GONE);
                binding.emailEditText.setText(prefilledEmail);
            }

        } catch (Exception e) {
            // Any failure while reading extras is recorded, and onCreate continues with the
            // defaults the fields already hold.
            CrashReporter.getInstance().recordException(e);
        }

        try {
            firebaseAnalytics.a(new Bundle(), "UserDetail_First_Screen");
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }

        // The regular face is stored in a field for createErrorSpan to use later. The semibold
        // face is needed only here.
        regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface semiboldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.descriptionText.setTypeface(regularTypeface);
        binding.titleText.setTypeface(semiboldTypeface);
        // Fields
        binding.nameInputLayout.setTypeface(regularTypeface);
        binding.nameEditText.setTypeface(regularTypeface);

        binding.emailInputLayout.setTypeface(regularTypeface);
        binding.emailEditText.setTypeface(regularTypeface);

        binding.submitText.setTypeface(semiboldTypeface);
        binding.labelText.setTypeface(semiboldTypeface);
        // Html.fromHtml is used so that markup inside the resource strings renders as styled text.
        binding.titleText.setText(Html.fromHtml(getResources().getString(2132017361)));
        binding.descriptionText.setText(Html.fromHtml(getResources().getString(2132017534)));
        // The hint request shows a cancel button, accepts email identifiers and limits the picker
        // to the listed account types.
        CredentialsOptions requestOptions = new CredentialsOptions.Builder().forceEnableSaveDialog().build();
        credentialsClient = Credentials.getClient(NewSignUpUserDetail.this, requestOptions);
        HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build()).setEmailAddressIdentifierSupported(true).setAccountTypes("https://accounts.google.com", "https://login.yahoo.com", "https://www.facebook.com", "https://login.live.com").build();


        // The PendingIntent's sender is wrapped in an IntentSenderRequest and launched through
        // intentSenderLauncher, so the picker opens on every run of onCreate.
        PendingIntent intent = credentialsClient.getHintPickerIntent(hintRequest);
        try {
            IntentSender intentSender = intent.getIntentSender();
            androidx.activity.result.IntentSenderRequest senderRequest = new androidx.activity.result.IntentSenderRequest.Builder(intentSender).build();
            intentSenderLauncher.launch(senderRequest);

            // The login id is added to the attribution event only when one is stored. The bundle
            // below always receives it, even when it is null.
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_EVENT_TOKEN");
            if (AppPreferences.getUserLoginId(NewSignUpUserDetail.this) != null) {
                adjustEvent.addCallbackParameter("userLoginId", AppPreferences.getUserLoginId(NewSignUpUserDetail.this));
            }
            Adjust.trackEvent(adjustEvent);
            Bundle bundle = new Bundle();
            bundle.putString("userLoginId", AppPreferences.getUserLoginId(NewSignUpUserDetail.this));
            try {

                // This logger has its own catch, so a failure here is recorded and does not reach
                // the outer catch. A failure in launching the picker skips all of these events.
                FacebookEventLogger facebookEventLogger = new FacebookEventLogger(NewSignUpUserDetail.this, null);
                facebookEventLogger.logEvent(bundle, "REGISTRATION_SUCCESS_DETAIL_SCREEN");
                facebookEventLogger.flush();
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listeners are attached after the text has been restored above, so the restored
        // values do not pass through them. The submit button's clicks go to onClick.
        binding.nameEditText.addTextChangedListener(new SignUpFieldWatcher(NewSignUpUserDetail.this, 0));
        binding.emailEditText.addTextChangedListener(new SignUpFieldWatcher(NewSignUpUserDetail.this, 1));
        binding.genderRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(NewSignUpUserDetail.this, 0));
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * Validates in a fixed order: name, then email, then gender. A name that is missing or empty
     * stops the rest, so the email errors are shown only once the name passes. Email is checked
     * only while its field is visible: first for null, then for empty text, then against the
     * platform email pattern. When all checks pass it sends the request, and the server's answer
     * comes back through the callbacks below.
     */
    public final void submitDetails() {
        try {
            firebaseAnalytics.a(new Bundle(), "UserDetail_First_SendClick");
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }
        // Any failed check clears this flag, and the block at the end then sends the general
        // failure event once.
        boolean areFieldsValid = true;
        // Name validation
        if (binding.nameEditText.getText() == null) {
            areFieldsValid = false;
            binding.nameInputLayout.setErrorEnabled(true);
            binding.nameInputLayout.setError(createErrorSpan(getResources().getString(2132018745)));

            try {
                firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail_Name");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
        } else if (binding.nameEditText.getText().toString().isEmpty()) {
            // An empty name sets the same error and event as a null one.
            areFieldsValid = false;
            binding.nameInputLayout.setErrorEnabled(true);
            binding.nameInputLayout.setError(createErrorSpan(getResources().getString(2132018745)));
            try {
                firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail_Name");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        // If has email. Then check email pattern...
        else {
            // A hidden field means the email came from the intent, so it is not validated here.
            if (binding.emailInputLayout.getVisibility() == View.VISIBLE) {
                if (binding.emailEditText.getText() == null) {
                    areFieldsValid = false;
                    binding.emailInputLayout.setErrorEnabled(true);
                    binding.emailInputLayout
                            .setError(createErrorSpan(getResources().getString(2132017909)));
                    try {
                        firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail_Email");
                    } catch (NullPointerException e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                } else if (binding.emailEditText.getText().toString().isEmpty()) {
                    areFieldsValid = false;
                    binding.emailInputLayout.setErrorEnabled(true);
                    binding.emailInputLayout.setError(createErrorSpan(getResources().getString(2132017909)));
                    try {
                        firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail_Email");
                    } catch (NullPointerException e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText().toString().trim()).matches()) {
                    // The match uses the trimmed text, so an address with spaces around it passes
                    // this check.
                    areFieldsValid = false;
                    binding.emailInputLayout.setErrorEnabled(true);
                    binding.emailInputLayout.setError(createErrorSpan(getResources().getString(2132019504)));
                    try {
                        firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail_Email");
                    } catch (NullPointerException e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

            }
            // All fields valid... send the details
            if (areFieldsValid) {
                // Gender is checked only after the text fields pass. Its error is shown by
                // ActionRunnable on the UI thread, not on an input layout.
                if (selectedGender != null) {

                    userName = binding.nameEditText.getText().toString();
                    userEmail = binding.emailEditText.getText().toString();

                    try {
                        firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiSucess");
                    } catch (NullPointerException e) {
                        CrashReporter.getInstance().recordException(e);
                    }

                    // With the field hidden, the email argument is null even though the edit text
                    // holds the prefilled address. The remaining three arguments are the same in
                    // both branches.
                    if (binding.emailInputLayout.getVisibility() == View.GONE) {
                        userPatchApiCall.UserPatchDataAPiCall(userName, null, selectedGender, null, false, null);
                    } else {
                        userPatchApiCall.UserPatchDataAPiCall(userName, userEmail, selectedGender, null, false, null);
                    }

                } else {
                    // Clearing the flag here makes the closing block send the general failure
                    // event for a missing gender too.
                    areFieldsValid = false;
                    String error = getResources().getString(2132018111);
                    runOnUiThread(new ActionRunnable(this, error));
                    try {
                        firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail_Gender");
                    } catch (NullPointerException e) {
                        CrashReporter.getInstance().recordException(e);
                    }

                }
            }
        }
        // Runs whichever check failed, after that check's own event.
        if (!areFieldsValid) {
            try {
                firebaseAnalytics.a(new Bundle(), "UserDetail_First_ValiFail");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }


    public final boolean isFormValid() {
        if (binding.nameEditText.getText() == null) {
            return false;
        } else if (binding.nameEditText.getText().toString().isEmpty()) {
            return false;
        } else {
            if (binding.emailEditText.getText() == null) {
                return false;
            } else if (binding.nameEditText.getText().toString().isEmpty()) {
                return false;
            } else {
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText().toString().trim()).matches()) {
                    return false;
                } else return selectedGender != null;
            }

        }
    }


    /**
     * Leaves the sign-up details screen for the next one.
     * isFresh: true when the user backs out of the screen, false otherwise.
     */
    public final void navigateAfterSignUp(boolean isFresh) {
        // The exit-to-home event is sent only for the non-back path.
        if (!isFresh) {
            try {
                firebaseAnalytics.a(new Bundle(), "UserDetail_First_TO_Home");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        // Close the current screen and open the next one
        hideKewboard();
        // Destinations are tried in order: Vedic home, then MainActivity when not a live stream,
        // otherwise the live stream. The three flags clear the task, so back from the next screen
        // cannot return here. Example: isFromVedic true and isLiveStream true opens
        // VedicHomeActivity.
        if (isFromVedic) {
            Intent intent = new Intent(NewSignUpUserDetail.this, VedicHomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // These extras tell VedicHomeActivity that it was reached right after a new sign-in.
            intent.putExtra("isFinish", true);
            intent.putExtra("isNewLogged", true);
            startActivity(intent);

        } else if (!isLiveStream) {
            startActivity(new Intent(NewSignUpUserDetail.this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {

            // The static flag is set before the live stream opens, so it is already in place when
            // the next activity reads AdviceUtils.
            AdviceUtils.isPendingFlag = true;
            Intent intent = new Intent(NewSignUpUserDetail.this, LiveStreamingActivity.class);
            intent.putExtra("liveStreamId",liveStreamId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }

        // Closes this screen on every branch.
        finish();
    }


    /**
     * Only sets the selected state of a radio view. It never sets selectedGender, so callers must
     * set the field themselves. Any value other than "Male" or "Female", compared without regard
     * to case, selects the third button.
     */
    public final void selectGender(String gendar) {

        if (gendar.equalsIgnoreCase("Male")) {
            binding.maleRadioButton.setSelected(true);

        } else if (gendar.equalsIgnoreCase("Female")) {
            binding.femaleRadioButton.setSelected(true);

        } else {
            binding.otherRadioButton.setSelected(true);

        }
        updateSubmitState(isFormValid());
    }


    /**
     * The enabled and disabled states swap the background and text colour, and also the focusable
     * and clickable flags, so a disabled button stops taking clicks.
     */
    public final void updateSubmitState(boolean isEnabled) {
        if (isEnabled) {
            binding.submitButton.setBackground(ContextCompat.getDrawable(NewSignUpUserDetail.this, 2131233681));
            binding.submitText.setTextColor(ContextCompat.getColor(NewSignUpUserDetail.this, 2131100899));
            binding.submitButton.setFocusable(true);
            binding.submitButton.setClickable(true);
        } else {
            binding.submitButton.setBackground(ContextCompat.getDrawable(NewSignUpUserDetail.this, 2131233680));
            binding.submitText.setTextColor(ContextCompat.getColor(NewSignUpUserDetail.this, 2131101370));
            binding.submitButton.setFocusable(false);
            binding.submitButton.setClickable(false);
        }
    }

    // Create an error string with type-face
    public final SpannableString createErrorSpan(String error) {
        // The span covers the whole string, and the exclusive flags keep text added later at
        // either end unstyled. The face is null if this is called before onCreate.
        SpannableString spannableString = new SpannableString(error);
        spannableString.setSpan(new TypefaceSpan(regularTypeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 987 leads on to the next screen. Other results do nothing.
        if (requestCode == 987) {
            // Passing false sends the exit-to-home event before leaving.
            navigateAfterSignUp(false);
        }
    }

    /**
     * super is not called. Back leaves through navigateAfterSignUp, which opens the next screen
     * instead of returning to the previous one, and the true argument skips the exit-to-home
     * event.
     */
    @Override
    public final void onBackPressed() {
        try {
            firebaseAnalytics.a(new Bundle(), "UserDetail_First_BackClick");
        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }
        // Close the current screen and open the next one
        navigateAfterSignUp(true);
    }

    @Override
    public void onClick(View v) {
        // Only the back view and the submit view are handled. Other ids fall through to default
        // and do nothing.
        switch (v.getId()) {
            // When back is clicked
            case R.id.back:
                try {
                    firebaseAnalytics.a(new Bundle(), "UserDetail_First_BackClick");
                } catch (NullPointerException e) {
                    CrashReporter.getInstance().recordException(e);
                }
                // Close the current screen and open the next one
                navigateAfterSignUp(true);
                break;
                // When the submit button is clicked
            case R.id.submitDetails:
                    // On Android 13 and later, unless the static skip flag is set, the
                    // notification permission is checked first. If it is already granted, the
                    // details are submitted at once. Otherwise the request is launched, and the
                    // submission happens later in permissionLauncher's callback. Older versions,
                    // or a set flag, submit directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !AdviceUtils.skipNotificationPermission) {
                        try {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                // Permission is already granted
                                submitDetails();
                            } else {

                                try {
                                    // This will prompt the user to enable notifications for this app
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                        String[] permissions = null;

                                        permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};

                                        // The event call comes after the launch, so an exception
                                        // there is caught below without stopping the request.
                                        permissionLauncher.launch(permissions);
                                        firebaseAnalytics.a(new Bundle(), "P_N_Signup_Screen");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            // An exception here is only printed, and nothing is submitted for this
                            // click.
                            e.printStackTrace();
                        }
                    }
                    else {
                        submitDetails();
                    }

                break;


            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers an onDestroy that runs when onCreate stopped before it created the
        // call object.
        if (userPatchApiCall != null){
            userPatchApiCall.canelCall();
        }
        super.onDestroy();
    }

    @Override
    public final void patchUserPersonalDataSuccess(UserPatchMainDataNew userPatchMainDataNew) {

        // A null response still leads on to the next screen, but with the failure event. The email
        // is stored only if a non-empty email was sent and the response's completeness data marks
        // the email address true. The name is stored whenever it is non-null.
        if (userPatchMainDataNew != null) {
            if (userPatchMainDataNew.getData() != null && userPatchMainDataNew.getData().getUserCompleteness() != null) {
                if (userEmail != null && !userEmail.isEmpty()) {
                    if (userPatchMainDataNew.getData().getUserCompleteness().getEmailAddress()) {
                        AppPreferences.setUserEmailId(this, userEmail);
                    }

                }
                if (userName != null) {
                    AppPreferences.setLoggedInUserName(this, userName);
                }

            }

            // The server's message is shown as a toast whenever the response carries one.
            if(userPatchMainDataNew.getMessage() != null){
                Toast.makeText(this,userPatchMainDataNew.getMessage(),Toast.LENGTH_SHORT).show();
            }

            try {
                firebaseAnalytics.a(new Bundle(), "UserDetail_First_ApiValidSuccess");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }else{
            try {
                firebaseAnalytics.a(new Bundle(), "UserDetail_First_ApiValidFail");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        // Reached on both branches, so a response body always moves the user on.
        navigateAfterSignUp(false);

    }

    @Override
    public final void pathUserPersonalDataError(String message) {
        // Only shows the message. The user stays on the screen and can submit again.
        if(message != null && !message.isEmpty()){
            Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the shared static network flag each time the screen returns to the foreground.
        AdviceUtils.isNetworkConnected = AppUtils.isNetworkAvailable(this);
    }


}
