/*
 * Collects the user's name, email and optional gender in a dialog and passes them to a
 * UserDetailPacthInterFaceData listener. onCreate binds the views, logs an open event and calls
 * init, which sets fonts and text and adds watchers that enable the send button only while both
 * fields are non-empty. Tapping send runs checkValidation, which puts an inline error on the empty
 * name, the empty email or the malformed email. On success the trimmed values go to the listener
 * with true. Close and back send false with nulls instead, and every path that calls the listener
 * also dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall;
import com.telvavia.phone.advice.interfaces.UserDetailPacthInterFaceData;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

public class UserCompletenessEmailAndNameDialog extends AlertDialog implements android.view.View.OnClickListener {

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
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    /**
     * Stays null until a gender row is tapped, so a successful send can pass the listener a null
     * gender.
     */
    private String SelectedGender = null;
    private String Name = null;
    private String Email = null;
    private Typeface typeJosefinSemiBold;
    boolean NameCheck;
    boolean EmailCheck;
    private Context context;
    /**
     * Receives the outcome, true with the values on send or false with nulls on close or back, so
     * it must not be null.
     */
    private UserDetailPacthInterFaceData lisner;
    private UserPatchApiCall userPatchApiCall;
    private String UserNameFull;
    private String UserName;
    private String UserEmailId;
    private FirebaseAnalytics mFirebaseAnalytics;
    private GoogleSignInClient mGoogleSignInClient;
    private CredentialsClient mCredentialsClient;

    private int RC_HINT=921;
    /**
     * Only stores its arguments; the bound views and fonts exist only after onCreate and init.
     */
    public UserCompletenessEmailAndNameDialog(Context context,UserDetailPacthInterFaceData lisner)
    {
        super(context);
        this.context=context;
        this.lisner=lisner;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clearing these two flags lets the soft keyboard open for the name and email fields
            // inside the AlertDialog.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        }

        setContentView(R.layout.newsignupuserdetail);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Kept in a field because onClick, goToNextScreen and checkValidation all log through this
        // instance.
        mFirebaseAnalytics= FirebaseAnalytics.getInstance(context);
        // Only a NullPointerException is caught here; it is recorded to Crashlytics and init still
        // runs.
        try {
            Bundle bundle=new Bundle();
            mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_EmailAndName_Dialog),bundle);

        }catch (NullPointerException e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        init();
    }

    /*********************************************************************************************************************************************
     All the initialisations of fields are done over here.
     *********************************************************************************************************************************************/

    private void init()
    {
        // The regular and semi-bold faces are loaded from assets; the semi-bold one is kept in a
        // field because wrapInCustomfont uses it for error text.
        Typeface typeJosefinRegular = Typeface.createFromAsset(context.getAssets(),"OPENSANS-REGULAR.TTF");
        Typeface.createFromAsset(context.getAssets(),"OPENSANS-BOLD.TTF");
        typeJosefinSemiBold=Typeface.createFromAsset(context.getAssets(),"OPENSANS-SEMIBOLD.TTF");
        // Both gender icons start in the light state, so no gender looks selected until the user
        // taps one.
        imgvMale.setBackgroundResource(R.drawable.male_light_icon);
        imgvFemale.setBackgroundResource(R.drawable.female_light_icon);
        tvHeadingUserDetail.setTypeface(typeJosefinRegular);
        tvUserDetailBetterConsultation.setTypeface(typeJosefinSemiBold);
        textInputUserName.setTypeface(typeJosefinRegular);
        etvUserName.setTypeface(typeJosefinRegular);
        textInputLEmailId.setTypeface(typeJosefinRegular);
        etvEmailId.setTypeface(typeJosefinRegular);
        tvMale.setTypeface(typeJosefinRegular);
        tvFemale.setTypeface(typeJosefinRegular);
        tvVerfiy.setTypeface(typeJosefinSemiBold);
        tvSkip.setTypeface(typeJosefinSemiBold);
        // With skip hidden, the close icon and back are the ways out, and both report false to the
        // listener.
        tvSkip.setVisibility(View.GONE);
        imgvClose.setVisibility(View.VISIBLE);
        // Html.fromHtml renders markup held in the string resources, so the headings can carry
        // styled text.
        tvUserDetailBetterConsultation.setText(Html.fromHtml(context.getString(R.string.Share_Details)));
        tvHeadingUserDetail.setText(Html.fromHtml(context.getResources().getString(R.string.For_securely_payment_detail)));
        etvUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any error left by a failed send, so the message goes away as soon
                // as the user edits the field.
                if(textInputUserName.isErrorEnabled()) {
                    textInputUserName.setError(null);
                    textInputUserName.setErrorEnabled(false);
                }
                // The button state is rechecked on every change; for example, name "A" with an
                // empty email gives the gray, unclickable button.
                setButtonClickable(ShowButtonClick());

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
                // Works like the name watcher: clears a stale email error and rechecks whether
                // both fields are filled.
                if(textInputLEmailId.isErrorEnabled()) {
                    textInputLEmailId.setError(null);
                    textInputLEmailId.setErrorEnabled(false);

                }
                setButtonClickable(ShowButtonClick());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // One listener handles all of these views, and onClick dispatches by view id.
        tvVerfyOTP.setOnClickListener(this);
        relGemderMale.setOnClickListener(this);
        relFemale.setOnClickListener(this);
        imgvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

            case R.id.tvVerfyOTP:
                try {
                    Bundle bundle=new Bundle();
                    mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_Send_ButtonClick),bundle);

                }
                catch (NullPointerException e)
                {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // When validation fails, checkValidation has already put the inline error on the
                // field, so only the failure event is logged here.
                if(checkValidation())
                {
                    // Guards the getText calls below; if either is null, the tap does nothing and
                    // the dialog stays open.
                    if(etvUserName.getText()!=null&&etvEmailId.getText()!=null)
                    {
                        try {
                            Bundle bundle=new Bundle();
                            mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_Send_Button_ValidationTrue),bundle);

                        }
                        catch (NullPointerException e)
                        {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                        Name=etvUserName.getText().toString().trim();
                        Email=etvEmailId.getText().toString().trim();
                        lisner.setUserInterFacePatchData(true,Name,Email,SelectedGender);
                        dismiss();
                    }

                }
                else {
                    try {
                        Bundle bundle=new Bundle();
                        mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_Send_Button_ValidationFalse),bundle);

                    }
                    catch (NullPointerException e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
                break;

            // The choice is stored and drawn; tapping the same row again keeps it selected and
            // does not clear it.
            case R.id.relGemderMale:
               SelectedGender="Male";
               selectgenderSelection("Male");

                break;

            case R.id.relFemale:

                SelectedGender="Female";
                selectgenderSelection("Female");

                break;


            // Skip and close both go through goToNextScreen, the same path as the back key.
            case R.id.tvSkip:
                goToNextScreen();
                break;

            case R.id.imgvClose:
                goToNextScreen();
                break;

        }

    }

    /**
     * Logs a back-click event, reports false with null name, email and gender, and dismisses the
     * dialog.
     */
    private void goToNextScreen() {

        try {
            Bundle bundle=new Bundle();
            mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_BackClick),bundle);

        }
        catch (NullPointerException e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


        lisner.setUserInterFacePatchData(false,null,null,null);
        dismiss();

    }

    /**
     * Switches the send area between orange and enabled, and gray and disabled; when it is not
     * clickable, taps do not reach onClick.
     */
    private void setButtonClickable(boolean showButtonClick) {
        if(showButtonClick)
        {
            tvVerfyOTP.setBackground(ContextCompat.getDrawable(context,R.drawable.textfillsignuporange));
            tvVerfiy.setTextColor(ContextCompat.getColor(context,R.color.primaryTextColorDark));
            tvVerfyOTP.setFocusable(true);
            tvVerfyOTP.setClickable(true);
        }
        else {
            tvVerfyOTP.setBackground(ContextCompat.getDrawable(context, R.drawable.textfillsignupgray));
            tvVerfiy.setTextColor(ContextCompat.getColor(context,R.color.textColorPrimary));
            tvVerfyOTP.setFocusable(false);
            tvVerfyOTP.setClickable(false);

        }
    }

    /**
     * Any value other than "Male", in any letter case, gets the female styling; the chosen row is
     * highlighted and the other row is reset to its gray, light state.
     */
    private void selectgenderSelection(String selectedgender) {

        if(selectedgender.equalsIgnoreCase("Male"))
        {
            relGemderMale.setBackground(ContextCompat.getDrawable(context,R.drawable.newuserpatchdetailgenderselectionorange));
            imgvMale.setBackgroundResource(R.drawable.male_dark_icon);
            tvMale.setTextColor(ContextCompat.getColor(context,R.color.primaryTextColorDark));
            relFemale.setBackground(ContextCompat.getDrawable(context, R.drawable.newsignupbordergray));
            imgvFemale.setBackgroundResource(R.drawable.female_light_icon);
            tvFemale.setTextColor(ContextCompat.getColor(context,R.color.textColorPrimary));
        }
        else {
            relFemale.setBackground(ContextCompat.getDrawable(context,R.drawable.newuserpatchdetailgenderselectionorange));
            imgvFemale.setBackground(null);
            imgvFemale.setBackgroundResource(R.drawable.female_dark_icon);
            tvFemale.setTextColor(ContextCompat.getColor(context,R.color.primaryTextColorDark));
            relGemderMale.setBackground(ContextCompat.getDrawable(context,R.drawable.newsignupbordergray));
            imgvMale.setBackground(null);
            imgvMale.setBackgroundResource(R.drawable.male_light_icon);
            tvMale.setTextColor(ContextCompat.getColor(context,R.color.textColorPrimary));
        }

    }

    /**
     * This method use for checking user name and email id are not empty and not null.
     */
    private boolean ShowButtonClick()
    {
        // The check is not trimmed, so a name of only spaces still enables the button;
        // checkValidation trims it and then rejects it with "Name is Required".
        return etvUserName.getText() != null && etvEmailId.getText() != null &&
                !etvUserName.getText().toString().isEmpty() && !etvEmailId.getText().toString().isEmpty();
    }

    /**
     * this method use to validate name and email
     */

    private boolean checkValidation(){

         /* Check Name*/
        if(etvUserName.getText()==null)
        {
            // A null name fails without showing any error or logging an event.
            return false;
        }
        else if(etvUserName.getText().toString().trim().isEmpty())
        {
            textInputUserName.setErrorEnabled(true);
            textInputUserName.setError(wrapInCustomfont("Name is Required"));
            try {
                Bundle bundle=new Bundle();
                // The event name is the string resource with "_Name" added; the email failures
                // below use "_Email" and "_EmailInValid".
                mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_ValidationFail)+"_Name",bundle);

            }
            catch (NullPointerException e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            return false;
        }

    /* Check Email Id Validation*/

        if(etvEmailId.getText()==null)
        {
            textInputLEmailId.setErrorEnabled(true);
            textInputLEmailId.setError(wrapInCustomfont("Email id is required"));
            return false;
        }
        else if(etvEmailId.getText().toString().isEmpty())
        {
            // Only an exactly empty field gets here; a field holding only spaces skips this
            // branch, is trimmed to "" and fails the pattern check below with the invalid-email
            // message.
            textInputLEmailId.setErrorEnabled(true);
            textInputLEmailId.setError(wrapInCustomfont("Email id is required"));

            try {
                Bundle bundle=new Bundle();
                mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_ValidationFail)+"_Email",bundle);

            }
            catch (NullPointerException e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            return false;
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(etvEmailId.getText().toString().trim()).matches())
        {
            // The email is trimmed before matching Patterns.EMAIL_ADDRESS, so surrounding spaces
            // do not fail it. The name is trimmed here only for its emptiness check.
            textInputLEmailId.setErrorEnabled(true);
            textInputLEmailId.setError(wrapInCustomfont("Please enter the valid Email id "));

            try {
                Bundle bundle=new Bundle();
                mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_ValidationFail)+"_EmailInValid",bundle);

            }
            catch (NullPointerException e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            return false;
        }

        // These are stored untrimmed; the send branch in onClick trims them again before calling
        // the listener.
        Name=etvUserName.getText().toString();
        Email=etvEmailId.getText().toString();
        return true;
    }


    @Override
    public void onBackPressed() {
        // The back key counts as a close, so the listener gets false instead of the dialog just
        // being cancelled.
        goToNextScreen();
    }

    /***
     * method is use to TypefaceSpan slect custom font
     */

    private Spannable wrapInCustomfont(String text)
    {
        // The span covers the whole string, so all of the error text uses the semi-bold face;
        // typeJosefinSemiBold is set in init, so init must run before any error is shown.
        SpannableString spannableString=new SpannableString(text);
        spannableString.setSpan(new TypefaceSpan(typeJosefinSemiBold),0,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  spannableString;

    }

}
