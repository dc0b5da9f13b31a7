/*
 * Alert dialog that collects a name and an email address and reports the outcome through
 * PatchDataListener.setUserInterFacePatchData. onCreate inflates BirthDetailsBinding, applies
 * fonts and hides the fields whose flags start true. It also attaches EmailFieldTextWatcher
 * instances that keep nameValid and emailValid current and toggle the submit button through
 * setSubmitEnabled. On submit, onClick puts an error on the first field whose flag is false;
 * otherwise it passes true with the trimmed inputs and the referral field. Close and back report
 * false with nulls.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

import app.binding.BirthDetailsBinding;
import app.listeners4.PatchDataListener;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

public final class EmailDialog extends AlertDialog implements View.OnClickListener{

    public final Context context;
    public final boolean hideRadio;
    public final PatchDataListener listener;
    public BirthDetailsBinding binding;
    public FirebaseAnalytics analytics;
    public String name;
    public String referral;
    /**
     * Both start as the constructor's flags; a true flag hides its field in onCreate, and the
     * watchers reset a flag on each edit to whether its text is non-empty.
     */
    public boolean nameValid;
    public boolean emailValid;
    /**
     * Set in onCreate and read by buildErrorMessage, so error text can only be built after
     * onCreate has run.
     */
    public Typeface semiBoldTypeface;

    public EmailDialog(Context context, PatchDataListener listener, boolean nameValid, boolean emailValid, boolean hideRadio) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.nameValid = nameValid;
        this.emailValid = emailValid;
        this.hideRadio = hideRadio;
    }

    /**
     * The text watchers call this with nameValid && emailValid. It swaps the submit background and
     * text colour, and it sets focusable and clickable together, so a disabled button both looks
     * inactive and stops responding to taps.
     */
    public static void setSubmitEnabled(EmailDialog dialog, boolean validate){
        Context context = dialog.context;
        if(validate) {
            dialog.binding.submitButton.setBackground(ContextCompat.getDrawable(context, 2131233681));
            dialog.binding.submitText.setTextColor(ContextCompat.getColor(context, 2131100899));
            dialog.binding.submitButton.setFocusable(true);
            dialog.binding.submitButton.setClickable(true);
        }else {
            dialog.binding.submitButton.setBackground(ContextCompat.getDrawable(context, 2131233680));
            dialog.binding.submitText.setTextColor(ContextCompat.getColor(context, 2131101370));
            dialog.binding.submitButton.setFocusable(false);
            dialog.binding.submitButton.setClickable(false);
        }
    }

    /**
     * One TypefaceSpan covers the whole message, from index 0 to its length, with exclusive
     * bounds, so the error shown under a field uses the semi-bold font.
     */
    public final SpannableString buildErrorMessage(String message){
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new TypefaceSpan(semiBoldTypeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public final void onBackPressed() {
        this.listener.setUserInterFacePatchData(false,null,null,null);
        dismiss();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(this.getWindow()!=null) {
            getWindow().clearFlags(131080);
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        this.binding = BirthDetailsBinding.inflate(this.getLayoutInflater());
        setContentView((RelativeLayout) this.binding.root);

        this.analytics = FirebaseAnalytics.getInstance(this.context);

        // Only a NullPointerException from the analytics call is caught and recorded here; other
        // exception types propagate out of onCreate.
        try {
            Bundle bundle = new Bundle();
            analytics.a(bundle,"EmailDialog");
        } catch (NullPointerException e) {
           com.instabug.bug.SharedHelpers.recordNullPointer(e);
        }

        Typeface regularTF = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.descriptionText.setTypeface(regularTF);
        binding.titleText.setTypeface(semiBoldTypeface);

        this.binding.nameLayout.setTypeface(regularTF);
        this.binding.nameInput.setTypeface(regularTF);
        this.binding.emailLayout.setTypeface(regularTF);
        this.binding.emailInput.setTypeface(regularTF);

        binding.submitText.setTypeface(semiBoldTypeface);
        binding.cancelText.setTypeface(semiBoldTypeface);

        // The cancel text is hidden and the close image shown, so the close image is the visible
        // way to leave the dialog.
        binding.cancelText.setVisibility(View.GONE);
        binding.closeImage.setVisibility(View.VISIBLE);

        if(hideRadio){
            binding.radioGroup.setVisibility(View.GONE);
        }

        // A field whose flag is already true is hidden, and its flag stays true unless its watcher
        // fires.
        if(this.nameValid){
            binding.nameLayout.setVisibility(View.GONE);
        }
        if(this.emailValid){
            binding.emailLayout.setVisibility(View.GONE);
        }

        binding.titleText.setText(Html.fromHtml(this.context.getString(2132017361)));
        binding.descriptionText.setText(Html.fromHtml(this.context.getResources().getString(2132017228)));

        // Action 0 watches the name input and action 1 the email input; each edit clears that
        // field's error and recomputes the submit state.
        this.binding.nameInput.addTextChangedListener(new EmailFieldTextWatcher(this, 0));
        this.binding.emailInput.addTextChangedListener(new EmailFieldTextWatcher(this,  1));

        this.binding.submitButton.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        this.binding.radioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this,1));
    }
    @Override
    public final void onClick(View v) {

        // Dispatches on the clicked view's id; both the submit button and the close image use this
        // dialog as their listener.
        switch (v.getId()){

            case R.id.login:

                try {
                    Bundle bundle = new Bundle();
                    analytics.a(bundle,"EmailDialog_Send_ButtonClick");
                } catch (NullPointerException e) {
                    com.instabug.bug.SharedHelpers.recordNullPointer(e);
                }

                // The checks stop at the first failure. A false nameValid puts an error on the
                // name field and keeps the dialog open. Otherwise a false emailValid does the same
                // for the email field.
                if (!nameValid) {
                    binding.nameLayout.setErrorEnabled(true);
                    binding.nameLayout.setError(buildErrorMessage(context.getResources().getString(2132018745)));
                    return;
                }else if (!emailValid) {
                    binding.emailLayout.setErrorEnabled(true);
                    binding.emailLayout.setError(buildErrorMessage(context.getResources().getString(2132017909)));
                    return;
                }else if (!emailValid) {
                    if (!(binding.emailInput.getText() == null) && !Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText().toString().trim()).matches()) {
                        binding.emailLayout.setErrorEnabled(true);
                        binding.emailLayout.setError(buildErrorMessage(context.getResources().getString(2132019504)));
                        return;
                    }
                }
                // Both inputs are read again and trimmed, so surrounding spaces never reach the
                // listener. For example, a name of three spaces passes the non-empty flag but
                // arrives as an empty string. A hidden field still contributes whatever text its
                // input holds.
                this.name = binding.nameInput.getText().toString();
                String email = binding.emailInput.getText().toString();
                this.name = binding.nameInput.getText().toString().trim();
                email = binding.emailInput.getText().toString().trim();
                this.listener.setUserInterFacePatchData(true,this.name,email,this.referral);
                dismiss();

                break;
            case R.id.cancel:
            case R.id.close_dialog:

                // Close and cancel report false with null name, email and referral, the same
                // result as a back press.
                this.listener.setUserInterFacePatchData(false,null,null,null);
                dismiss();
                break;
        }
    }
}
