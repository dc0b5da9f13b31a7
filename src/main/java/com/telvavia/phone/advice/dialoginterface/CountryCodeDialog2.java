/*
 * Shows a dialog with a country-code selector, two text inputs and a two-option radio group, and
 * reacts to country picks and to ForgetPasswordApiMain results. onCreate checks that every
 * required child view exists, builds the binding, applies fonts and listeners, then hands a
 * CountryListTask to the single-thread executor. That task fills countries off the main thread and
 * posts back through mainHandler to show the flag and dial code matching selectedCountryName.
 * onClickCountryCode and the posted task both write selectedCountryName, selectedCountryCode and
 * the flag and code views. The binding, boldTypeface and countries exist only after onCreate, so
 * every other method assumes it has already run.
 */
package com.telvavia.phone.advice.dialoginterface;

import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import binding.CountryCodeBinding;
import app.listeners4.ApiListener;
import app.listeners4.CountryCodeListener;
import app.listeners4.CountryDialogListener;
import listeners.LoginListener;
import app.listeners4.PhoneNumberListener;
import app.preferences.AppPreferences;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.apicall.forgotPassword.forgotpasswordbeandata.ForgetPasswordApiMain;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class CountryCodeDialog2 extends AlertDialog implements ApiListener, CountryDialogListener, CountryCodeListener, PhoneNumberListener {
    /**
     * Assigned in onCreate and used by buildErrorSpan, so error spans can only be built after the
     * dialog has been created.
     */
    public Typeface boldTypeface;
    /**
     * The picker currently or last shown, kept so that a new picker or a country pick can close it
     * first.
     */
    public CountryCodeDialog countryDialog;
    /**
     * Filled with countryBean entries on the executor thread and read on the main thread only
     * after the fill ends, because the read is posted at the end of the load.
     */
    public ArrayList countries;
    public final Context context;
    /**
     * Written by onClickCountryCode, setPhoneNumber and the main-thread half of CountryListTask;
     * it stays null until one of them runs.
     */
    public String selectedCountryCode;
    /**
     * Starts as the saved short country name from AppPreferences and is matched case-insensitively
     * against countryBean.isoCode.
     */
    public String selectedCountryName;
    public CountryCodeBinding binding;
    /**
     * A single worker thread, so the asset read never runs on the UI thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; the view updates that follow the country load are posted through
     * it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * handleForgotPasswordResponse casts this to LoginScreen, so it must be one whenever a success
     * arrives with the first radio option checked.
     */
    public final LoginListener listener;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The only load is submitted in onCreate; let it finish, then release the worker thread.
        this.executor.shutdown();
    }

    /**
     * Each required child is looked up in turn, and i always holds the ID currently being sought.
     * If a lookup returns null, the nesting falls through to the throw, whose message names that
     * resource; for example, if the name input is absent, i still holds its ID when control
     * reaches the throw. Only when every lookup succeeds does it set the content view, fonts and
     * listeners, and then start the country load.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().clearFlags(131080);
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View view = getLayoutInflater().inflate(2131558735, null, false);
        int i = 2131362137;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131362137);
        if (labelText != null) {
            i = 2131362722;
            TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                    2131362722);
            if (phoneLayout != null) {
                i = 2131362723;
                AppCompatEditText phoneEditText = (AppCompatEditText) ViewBindings.findChildViewById(view,
                        2131362723);
                if (phoneEditText != null) {
                    i = 2131362731;
                    RadioButton radioSelf = (RadioButton) ViewBindings.findChildViewById(view,
                            2131362731);
                    if (radioSelf != null) {
                        i = 2131362789;
                        AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                2131362789);
                        if (nameEditText != null) {
                            i = 2131363207;
                            RelativeLayout hiddenLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                    2131363207);
                            if (hiddenLayout != null) {
                                i = 2131363381;
                                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, 2131363381);
                                if (closeImage != null) {
                                    i = 2131364284;
                                    TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            2131364284);
                                    if (nameLayout != null) {
                                        i = 2131364286;
                                        // This child is only checked for presence; it is not
                                        // passed to the binding.
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364286) != null) {
                                            i = 2131364330;
                                            RadioButton radioOther = (RadioButton) ViewBindings.findChildViewById(view,
                                                    2131364330);
                                            if (radioOther != null) {
                                                i = 2131364382;
                                                // This child is also only checked for presence and
                                                // is not kept.
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364382)
                                                        != null) {
                                                    i = 2131364728;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings
                                                            .findChildViewById(view, 2131364728);
                                                    if (radioGroup != null) {
                                                        i = 2131365840;
                                                        TextView titleText = (TextView) ViewBindings
                                                                .findChildViewById(view, 2131365840);
                                                        if (titleText != null) {
                                                            i = 2131365877;
                                                            TextView boldLabelText = (TextView) ViewBindings
                                                                    .findChildViewById(view, 2131365877);
                                                            if (boldLabelText != null) {
                                                                i = 2131366035;
                                                                ImageView flagImage = (ImageView) ViewBindings
                                                                        .findChildViewById(view, 2131366035);
                                                                if (flagImage != null) {
                                                                    i = 2131366036;
                                                                    TextView countryCodeText = (TextView) ViewBindings.findChildViewById(view,
                                                                            2131366036);
                                                                    if (countryCodeText != null) {
                                                                        i = 2131366037;
                                                                        RelativeLayout countryCodeLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                2131366037);
                                                                        if (countryCodeLayout != null) {
                                                                            LinearLayout rootView = (LinearLayout) view;
                                                                            this.binding = new CountryCodeBinding(rootView, labelText, phoneLayout, phoneEditText, radioSelf,
                                                                                    nameEditText, hiddenLayout, closeImage, nameLayout, radioOther, radioGroup, titleText,
                                                                                    boldLabelText, flagImage, countryCodeText, countryCodeLayout);
                                                                            setContentView(rootView);
                                                                            Typeface regularTypeface = Typeface.createFromAsset(this.context.getAssets(),
                                                                                    "OPEN-SANS-REGULAR.TTF");
                                                                            this.boldTypeface = Typeface.createFromAsset(this.context.getAssets(),
                                                                                    "OPEN-SANS-SEMI-BOLD.TTF");
                                                                            this.binding.boldLabelText.setTypeface(this.boldTypeface);
                                                                            this.binding.phoneLayout.setTypeface(regularTypeface);
                                                                            this.binding.labelText.setTypeface(regularTypeface);
                                                                            this.binding.phoneEditText.setTypeface(regularTypeface);
                                                                            this.binding.titleText.setText(this.context.getResources().getString(2132017809));
                                                                            this.binding.titleText.setTypeface(this.boldTypeface);
                                                                            this.binding.nameLayout.setTypeface(regularTypeface);
                                                                            this.binding.nameEditText.setTypeface(regularTypeface);
                                                                            this.binding.radioOther.setTypeface(regularTypeface);
                                                                            this.binding.radioSelf.setTypeface(regularTypeface);
                                                                            // The first radio option starts checked;
                                                                            // handleForgotPasswordResponse reads it to choose
                                                                            // between the LoginScreen path and a toast.
                                                                            this.binding.radioSelf.setChecked(true);
                                                                            this.binding.messageLayout.setVisibility(View.INVISIBLE);
                                                                            this.binding.phoneLayout.setVisibility(View.VISIBLE);

                                                                            // Typing in either input clears that input's error:
                                                                            // mode 0 targets the phone layout and mode 1 the
                                                                            // name layout.
                                                                            this.binding.phoneEditText.addTextChangedListener(new ErrorClearingWatcher(this, 0));
                                                                            this.binding.radioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this, 0));
                                                                            this.binding.nameEditText.addTextChangedListener(new ErrorClearingWatcher(this, 1));

                                                                            // One listener class serves three views, told apart
                                                                            // only by the mode argument.
                                                                            this.binding.countryCodeLayout.setOnClickListener(new ForgotPasswordClickListener(this, 0));
                                                                            this.binding.titleText.setOnClickListener(new ForgotPasswordClickListener(this, 1));
                                                                            this.binding.closeImage.setOnClickListener(new ForgotPasswordClickListener(this, 2));

                                                                            // Both values must be set before the task is
                                                                            // submitted, because the task adds to countries and
                                                                            // its posted half matches against
                                                                            // selectedCountryName.
                                                                            this.countries = new ArrayList();
                                                                            this.selectedCountryName = AppPreferences.getCountryShortName(this.context);

                                                                            ExecutorService executor = this.executor;
                                                                            // Mode 0 reads the asset list on the worker thread
                                                                            // and then posts mode 1 to the main thread.
                                                                            Runnable task1 = new CountryListTask(this, 0);
                                                                            executor.execute(task1);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Only stores its arguments; views, fonts and the country list are created later, in onCreate.
     */
    public CountryCodeDialog2(Context context, LoginListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Acts only when isSelfNumber is true: it stores the bean's dial code and, if
     * AdviceUtils.sendGeoCoordinates is set, puts the saved location into a GeoCoordinate object.
     */
    @Override
    public final void setPhoneNumber(String name, countryBean bean, boolean isSelfNumber) {
        if (isSelfNumber) {
            this.selectedCountryCode = bean.dialCode;
            if (AdviceUtils.sendGeoCoordinates) {
                JSONObject geo = new JSONObject();
                JSONObject jobj = new JSONObject();
                // Both coordinates must be present, and neither may be the literal text "null",
                // before they are parsed as doubles.
                if (AppPreferences.getLatLocation(this.context) != null
                        && AppPreferences.getLongLocation(this.context) != null) {
                    if (!AppPreferences.getLatLocation(this.context).equalsIgnoreCase("null")
                            && !AppPreferences.getLongLocation(this.context).equalsIgnoreCase("null")) {
                        // A coordinate that is not a number makes parseDouble throw; the catch
                        // prints the trace, and any key after the failing one is not added.
                        try {
                            geo.put("Latitude", Double.parseDouble(AppPreferences.getLatLocation(this.context)));
                            geo.put("Longitude", Double.parseDouble(AppPreferences.getLongLocation(this.context)));
                            jobj.put("GeoCoordinate", geo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the picker if it is still showing, then makes the chosen country current; for a
     * dialCode of "44", the code view reads " +44" with a leading space.
     */
    @Override
    public final void onClickCountryCode(countryBean country) {
        if (this.countryDialog != null && this.countryDialog.isShowing()) {
            this.countryDialog.dismiss();
        }
        this.selectedCountryName = country.isoCode;

        this.binding.flagImage.setImageResource(country.flagResource);
        this.binding.countryCodeText.setText(" +" + country.dialCode);
        this.selectedCountryCode = country.dialCode;
    }

    /**
     * Builds a fresh picker on every call and closes any picker still showing first, so two never
     * stack.
     */
    @Override
    public final void showCountryDialog(boolean isSelected) {
        if (this.countryDialog != null && this.countryDialog.isShowing()) {
            this.countryDialog.dismiss();
        }
        this.countryDialog = new CountryCodeDialog(this.context, this);
        this.countryDialog.show();
    }

    /**
     * Decides the outcome from the body first and falls back to errorMessage only when the body is
     * null. A status equal to "success", in any letter case, always dismisses the dialog after one
     * of two things: calling showLoadingDialog on the LoginScreen when the first option is
     * checked, or showing a toast otherwise. Any other status keeps the dialog open and, when the
     * body carries a message, shows it as a bold error on the phone layout.
     */
    public final void handleForgotPasswordResponse(ForgetPasswordApiMain body, String errorMessage) {
        Context context = this.context;
        if (body != null) {
            if (body.getStatus().equalsIgnoreCase("success")) {
                if (body.getMessage() != null) {
                    if (this.binding.radioSelf.isChecked()) {
                        body.getMessage();
                        ((LoginScreen) this.listener).showLoadingDialog();
                    } else {
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (this.binding.radioSelf.isChecked()) {
                    context.getResources().getString(2132018863);
                    ((LoginScreen) this.listener).showLoadingDialog();
                } else {
                    com.instabug.bug.SharedHelpers.showStringToast(context, 2132018864, context, 1);
                }
                dismiss();
            } else if (body.getMessage() != null) {
                this.binding.phoneLayout.setErrorEnabled(true);
                this.binding.phoneLayout.setError(buildErrorSpan(body.getMessage()));
            }
        } else if (errorMessage != null) {
            if (errorMessage.equalsIgnoreCase("fail")) {
                com.instabug.bug.SharedHelpers.showStringToast(context, 2132017382, context, 0);
            } else {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            com.instabug.bug.SharedHelpers.showStringToast(context, 2132017382, context, 0);
        }
    }

    /**
     * Hides the soft keyboard from whichever view holds focus. With no focused view or no
     * InputMethodManager it does nothing, and any exception is recorded rather than thrown.
     */
    public final void hideKeyboard() {
        try {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            com.instabug.bug.SharedHelpers.recordException(e);
        }
    }

    /**
     * Wraps the whole message in one TypefaceSpan using boldTypeface, so it must run after
     * onCreate. A five-character message gets a span over indexes 0 to 5.
     */
    public final SpannableString buildErrorSpan(String message) {
        SpannableString sp = new SpannableString(message);
        sp.setSpan(new TypefaceSpan(boldTypeface), 0, sp.length(), 33);
        return sp;
    }
}
