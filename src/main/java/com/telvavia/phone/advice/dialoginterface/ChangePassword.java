/*
 * Change-password dialog that checks the current, new and confirm fields locally before any
 * request is made. If connectivity allows, it starts ChangePasswordApiCall with itself as the
 * ChangePasswordDataLisner, so the server result returns to getChangePasswordData. A successful
 * result slides the form out and a success panel in showing the server message. A failed result
 * keeps the form and shows the server's message or a generic toast. Text watchers clear field
 * errors as the user types, and a shared static connectivity flag in CommenUtil is written on
 * create and again on each submit.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.changepasswordcall.ChangePasswordDataLisner;
import com.telvavia.phone.advice.apicall.changepasswordcall.changepasswordapicall.ChangePasswordApiCall;
import com.telvavia.phone.advice.apicall.changepasswordcall.changepasswordbeandata.ChangePasswordMainData;
import com.telvavia.phone.advice.interfaces.ChangePasswordInterFace;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Acts as both the dialog and the callback target of the API call it starts.
 */
public class ChangePassword extends AlertDialog implements ChangePasswordDataLisner {


    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvOK)
    TextView tvOK;
    @BindView(R.id.tvPasswordSucces)
    TextView tvPasswordSucces;
    @BindView(R.id.btvOk)
    RelativeLayout btvOk;
    /**
     * Used for fonts, animations, resources and toasts; getChangePasswordData ignores results when
     * it is null.
     */
    Context context;
    @BindView(R.id.tvTextMessage)
    TextView tvTextMessage;
    @BindView(R.id.tvResetPassword)
    TextView tvResetPassword;
    @BindView(R.id.edittxt_Currentpassword)
    AppCompatEditText edittxt_Currentpassword;
    @BindView(R.id.edittxt_Newpassword)
    AppCompatEditText edittxt_Newpassword;
    @BindView(R.id.edittxtConfiermNewPassword)
    AppCompatEditText edittxtConfiermNewPassword;
    @BindView(R.id.buttonChangePassword)
    RelativeLayout buttonChangePassword;
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.lnCurrentPassword)
    TextInputLayout lnCurrentPassword;
    @BindView(R.id.lnConfiermNewPassword)
    TextInputLayout lnConfiermNewPassword;
    @BindView(R.id.lnNewPassword)
    TextInputLayout lnNewPassword;
    @BindView(R.id.relOnSucsseFullChangePassword)
    RelativeLayout relOnSucsseFullChangePassword;
    @BindView(R.id.relChangPasswordMain)
    RelativeLayout relChangPasswordMain;
    /**
     * Kept as a field because wrapInCustomfont needs it during validation; init() sets it before
     * any click listener exists.
     */
    private Typeface typeJosefinSemiBold;
    /**
     * A new call object is created for every submit that passes validation while online.
     */
    private ChangePasswordApiCall changePasswordApiCall;
    /**
     * Loaded once in init() and reused each time the success panel is shown.
     */
    private Animation myAnimEnterRight,myAnimExitLeft;

    public ChangePassword(@NonNull Context context, ChangePasswordInterFace changePasswordInterFace) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Let the soft keyboard show for the password fields
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Same enter/exit window animation style the other dialogs in this package use.
            this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        setContentView(R.layout.changepassword);
        // Must follow setContentView; init() uses the bound fields immediately.
        ButterKnife.bind(this);
        // Connectivity is sampled when the dialog is created and stored in a shared static
        // field. The submit click samples it again before reading this stored value.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(context);
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.ChangePassword), bundle);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        init();
    }

    private void init() {
        Typeface typeJosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface typeJosefinBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        myAnimEnterRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right);
        myAnimExitLeft= AnimationUtils.loadAnimation(context,R.anim.exit_to_left);
        // The form is visible first; the success panel appears only after a successful server
        // reply.
        relOnSucsseFullChangePassword.setVisibility(View.GONE);
        tvOK.setTypeface(typeJosefinSemiBold);
        tvPasswordSucces.setTypeface(typeJosefinSemiBold);

        tvTextMessage.setTypeface(typeJosefinRegular);
        tvResetPassword.setTypeface(typeJosefinBold);

        lnCurrentPassword.setTypeface(typeJosefinRegular);
        lnNewPassword.setTypeface(typeJosefinRegular);
        lnConfiermNewPassword.setTypeface(typeJosefinRegular);

        edittxt_Currentpassword.setTypeface(typeJosefinRegular);
        edittxt_Newpassword.setTypeface(typeJosefinRegular);
        edittxtConfiermNewPassword.setTypeface(typeJosefinRegular);

        tvErrorMessage.setTypeface(typeJosefinRegular);

        tvLogin.setTypeface(typeJosefinRegular);

        // OK on the success panel and the close icon both just dismiss; nothing is reported back
        // to the opener.
        btvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Connectivity is checked again only after local validation passes. When it is online, the
        // three field values go to the API call; when it is offline, only a toast is shown and the
        // form stays as filled in.
        buttonChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(context);
                    if (CommenUtil.networkConnectionCheck) {
                        // Passing ChangePassword.this is what routes the server result to
                        // getChangePasswordData.
                        changePasswordApiCall = new ChangePasswordApiCall(context, ChangePassword.this);
                        changePasswordApiCall.SetChangePasswordData(edittxt_Currentpassword.getText().toString(), edittxt_Newpassword.getText().toString(), edittxtConfiermNewPassword.getText().toString());
                    } else {
                        Toast.makeText(context, context.getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        // Typing in the current password hides the general message and clears any errors on the
        // current, new and confirm fields.
        edittxt_Currentpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvErrorMessage.setVisibility(View.GONE);
                if (lnCurrentPassword.isErrorEnabled()) {
                    lnCurrentPassword.setError(null);
                    lnCurrentPassword.setErrorEnabled(false);
                }
                if (lnNewPassword.isErrorEnabled()) {
                    lnNewPassword.setError(null);
                    lnNewPassword.setErrorEnabled(false);
                }
                if (lnConfiermNewPassword.isErrorEnabled()) {
                    lnConfiermNewPassword.setError(null);
                    lnConfiermNewPassword.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The confirm watcher clears the current and confirm errors but not the new-password
        // error, so a minimum-length error stays until the new-password field itself is edited.
        edittxtConfiermNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvErrorMessage.setVisibility(View.GONE);
                if (lnCurrentPassword.isErrorEnabled()) {
                    lnCurrentPassword.setError(null);
                    lnCurrentPassword.setErrorEnabled(false);
                }
                if (lnConfiermNewPassword.isErrorEnabled()) {
                    lnConfiermNewPassword.setError(null);
                    lnConfiermNewPassword.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The new-password watcher clears only the new-password error, leaving errors on the other
        // two fields.
        edittxt_Newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvErrorMessage.setVisibility(View.GONE);
                if (lnNewPassword.isErrorEnabled()) {
                    lnNewPassword.setError(null);
                    lnNewPassword.setErrorEnabled(false);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. Emptiness is tested without trimming, so a field holding only spaces passes that
     * check. Because the match check comes before the length check, the length tested is
     * effectively that of the new password. For example, new "abcdef" with confirm "abcdeg" shows
     * the mismatch message, while "abc"/"abc" fails on length 3 < 6 with the error placed on the
     * new-password field.
     */
    private boolean checkValidation() {
        if (edittxt_Currentpassword.getText().toString().isEmpty()) {
            tvErrorMessage.setVisibility(View.GONE);
            lnCurrentPassword.setErrorEnabled(true);
            lnCurrentPassword.setError(wrapInCustomfont("Required"));
            return false;
        } else if (edittxt_Newpassword.getText().toString().isEmpty()) {
            tvErrorMessage.setVisibility(View.GONE);
            lnNewPassword.setErrorEnabled(true);
            lnNewPassword.setError(wrapInCustomfont("Required"));
            return false;
        } else if (edittxtConfiermNewPassword.getText().toString().isEmpty()) {
            tvErrorMessage.setVisibility(View.GONE);
            lnConfiermNewPassword.setErrorEnabled(true);
            lnConfiermNewPassword.setError(wrapInCustomfont("Required"));
            return false;
        } else if (!edittxt_Newpassword.getText().toString().equals(edittxtConfiermNewPassword.getText().toString())) {
            // The mismatch message uses the general message view instead of a field error; its
            // color is whatever that view already has.
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText("New Password and Confirm New Password does not match.");
            return false;
        } else if (edittxtConfiermNewPassword.getText().toString().trim().length() < 6) {
            tvErrorMessage.setVisibility(View.GONE);
            lnNewPassword.setErrorEnabled(true);
            lnNewPassword.setError(wrapInCustomfont("The password must be of minimum length 6 characters"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Spans the whole string with the semibold face so TextInputLayout error text matches the
     * dialog's font; EXCLUSIVE_EXCLUSIVE keeps text added at either end outside the span.
     */
    private Spannable wrapInCustomfont(String Name) {
        SpannableString spannableString = new SpannableString(Name);
        spannableString.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The result is handled in this order: a data object is checked first, then an error string,
     * and if both are null a generic toast is shown.
     */
    @Override
    public void getChangePasswordData(ChangePasswordMainData changePasswordMainData, String Error) {
        if(context == null)
            return;
        if (changePasswordMainData != null) {
            // Success needs both a case-insensitive "success" status and a non-null message; a
            // success status without a message falls into the failure branch.
            if (changePasswordMainData.getStatus().equalsIgnoreCase("success") && changePasswordMainData.getMessage() != null) {
                // The exit animation starts before the form is set GONE, and the panel is set
                // VISIBLE before its enter animation starts, so both transitions run.
                relChangPasswordMain.startAnimation(myAnimExitLeft);
                relChangPasswordMain.setVisibility(View.GONE);
                relOnSucsseFullChangePassword.setVisibility(View.VISIBLE);
                relOnSucsseFullChangePassword.startAnimation(myAnimEnterRight);
                tvTextMessage.setText(changePasswordMainData.getMessage());
            } else {
                // On failure the form is forced back into view; when the server message is null,
                // nothing new is shown.
                relOnSucsseFullChangePassword.setVisibility(View.GONE);
                relChangPasswordMain.setVisibility(View.VISIBLE);
                if (changePasswordMainData.getMessage() != null) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setTextColor(ContextCompat.getColor(context,R.color.red));
                    tvErrorMessage.setText(changePasswordMainData.getMessage());
                }
            }
        } else if (Error != null) {
            // "fail" (any case) gets the generic technical-difficulties toast; any other error
            // text is shown inline in red under the form.
            if (Error.equalsIgnoreCase("fail")) {
                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            } else {
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setTextColor(ContextCompat.getColor(context,R.color.red));
                tvErrorMessage.setText(Error);
            }
        } else {
            // Neither data nor error arrived, so only the generic toast can be shown.
            Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
        }
    }
}
