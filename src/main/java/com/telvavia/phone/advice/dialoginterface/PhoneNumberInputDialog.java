/*
 * Dialog that collects a phone number and a country, checks whether the number is available
 * through a server call, and reports the outcome to a PhoneUpdateListener. onCreate finds its
 * child views, builds a DialogViewHolder, sets fonts and the title, and attaches a
 * MultiTextWatcher and four PhoneInputClickListener instances with codes 0 to 3. It then logs an
 * analytics event and queues a CountryListTask2 on a single-thread executor. The confirm listener
 * starts the server call, and the result comes back through getPhoneNumberAvalibiltyData, which
 * either closes the dialog with the number or shows an error. The back view, the cancel view and
 * the back key each report an empty number with false before closing.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.TruePhoneNumberAvailabilityAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.beans.countryBean;
import app.feedback.MultiTextWatcher;
import app.listeners4.CountryDialogListener;
import app.listeners4.PhoneUpdateListener;
import transport.DialogViewHolder;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhoneNumberInputDialog extends Dialog implements PhoneNumberAvalibiltyInterFaceLisner {
    public final Context context;
    /**
     * Receives the final result and may be null; when it is null, every outcome still closes or
     * errors as usual but nothing is reported.
     */
    public final PhoneUpdateListener listener;
    /**
     * Asked to show the country picker when the country view is tapped; it may be null, in which
     * case that tap does nothing.
     */
    public final CountryDialogListener countryListener;
    public String phoneNumber;
    public final String title;
    public DialogViewHolder binding;
    /**
     * A single worker thread runs CountryListTask2 off the main thread; onStop shuts it down, so
     * no new tasks can be queued after that.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so code running on the executor can post view updates back to the
     * UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned by PhoneInputClickListener on each valid confirm and then replaced on the next one.
     */
    public TruePhoneNumberAvailabilityAPICall availabilityApi;
    /**
     * Created in onCreate before any listener is attached, so it is already set by the time a
     * click or a server result calls createErrorText.
     */
    public Typeface semiBoldTypeface;
    /**
     * Created empty in onCreate just before CountryListTask2 is queued, so the task finds a
     * non-null list.
     */
    public ArrayList<countryBean> dobList;
    /** The dial code of the country shown beside the number; CountryListTask2 selects the list entry with it. */
    public String selectedCode;
    /**
     * Set to a new, empty countryBean in onCreate, so the null-country check on confirm passes
     * once onCreate has run. Its isoCode and dialCode feed validation and the request.
     */
    public countryBean selectedCountry;
    public FirebaseAnalytics analytics;

    public PhoneNumberInputDialog(Context context, PhoneUpdateListener listener,
                                  CountryDialogListener countryDialogListener,
                                  String phoneNumber, String title) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.countryListener = countryDialogListener;
    }

    /**
     * Hides the keyboard from the current window.
     */
    public final void hideKeyboard() {
        // getCurrentFocus is null when no view has focus, and then nothing is hidden.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // With flags of 0, the keyboard is hidden whether it was shown explicitly or
                // implicitly.
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Create Span of Bold Text of string passed
     */
    public final SpannableString createErrorText(String text) {
        // The span covers the whole string from 0 to its length, so a 20-character message gets a
        // span over 0..20. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge unstyled.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TypefaceSpan(semiBoldTypeface),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Interface callback to get phone number is available or not
     */
    @Override
    public final void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber body, String error) {
        // API outcome handling. If the number is available, it is reported and the dialog closes.
        // If not, the server's user message is shown on the field when present, otherwise the body
        // message as a toast. With no body, an error of "fail" (any case) and a missing error both
        // go to SharedHelpers.showStringToast, and any other error text is toasted.
        if (context != null) {
            // body takes priority, and error is read only when body is null, so an error string
            // that arrives alongside a body is ignored.
            if (body != null) {
                // A body without nested data falls through every branch: no toast, no field error
                // and no dismiss.
                if (body.getData() != null && body.getData().getData() != null) {
                    if (body.getData().getData().getIsAvailable()) {
                        // The number reported is read from the field at this moment, not taken
                        // from the request that was sent.
                        if (listener != null && ((AppCompatEditText) binding.inputField).getText() != null) {
                            listener.onPhoneNoUpdate(((AppCompatEditText) binding.inputField).getText().toString(), selectedCountry, true);
                        }
                        // hideKeyboard runs before dismiss while the dialog still has a focused
                        // view; the listener has already been told, so it sees the number before
                        // the dialog closes.
                        hideKeyboard();
                        dismiss();
                    } else {
                        if (body.getData() != null) {

                            // When both the server's user message and the body message are missing
                            // or empty, nothing is shown, and the dialog stays open with the field
                            // unchanged.
                            if (body.getData().getData().getError() != null && body.getData().getData().getError().getUserMessage() != null) {
                                ((TextInputLayout) binding.inputLayout).setErrorEnabled(true);
                                ((TextInputLayout) binding.inputLayout).setError(createErrorText(body.getData().getData().getError().getUserMessage()));
                            } else {
                                if (body.getMessage() != null && !body.getMessage().isEmpty()) {
                                    Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (body.getMessage() != null && !body.getMessage().isEmpty()) {
                                Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                com.instabug.bug.SharedHelpers.showStringToast(context, 2132017382, context, 0);
                            }
                        }
                    }
                }
            } else if (error != null) {
                if (error.equalsIgnoreCase("fail")) {
                    com.instabug.bug.SharedHelpers.showStringToast(context, 2132017382, context, 0);
                } else {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            } else {
                com.instabug.bug.SharedHelpers.showStringToast(context, 2132017382, context, 0);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed cancels the dialog when it is cancelable. The listener then gets an
        // empty number with false, and dismiss closes the dialog in any case.
        super.onBackPressed();
        if (listener != null) {
            listener.onPhoneNoUpdate("", selectedCountry, false);
        }
        hideKeyboard();
        dismiss();
    }

    @Override
    protected void onStop() {
        // Lets a queued or running CountryListTask2 finish, then lets the worker thread end.
        super.onStop();
        executor.shutdown();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate but still before setContentView, which is the point after
        // which the window rejects feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }

        View root = getLayoutInflater().inflate(2131559049, null, false);
        // missingId follows each lookup in turn, so the exception at the end names the first child
        // the layout lacks.
        int missingId = 2131362100;
        TextView cancelText = (TextView) ViewBindings.findChildViewById(root, 2131362100);
        if (cancelText != null) {
            missingId = 2131362137;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(root, 2131362137);
            if (confirmText != null) {
                missingId = 2131362214;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(root, 2131362214);
                if (backImage != null) {
                    missingId = 2131362690;
                    // This child and several RelativeLayouts below are only checked for presence;
                    // they are not passed into the binding.
                    if ((ImageView) ViewBindings.findChildViewById(root, 2131362690) != null) {
                        missingId = 2131362722;
                        TextInputLayout phoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, 2131362722);
                        if (phoneInputLayout != null) {
                            missingId = 2131362723;
                            AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(root,
                                    2131362723);
                            if (phoneInput != null) {
                                missingId = 2131363207;
                                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131363207) != null) {
                                    missingId = 2131364284;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131364284) != null) {
                                        missingId = 2131364329;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131364329);
                                        if (titleText != null) {
                                            missingId = 2131364382;
                                            RelativeLayout countryLayout = (RelativeLayout) ViewBindings.findChildViewById(root,
                                                    2131364382);
                                            if (countryLayout != null) {
                                                missingId = 2131364832;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131364832)
                                                        != null) {
                                                    missingId = 2131366035;
                                                    ImageView flagImage = (ImageView) ViewBindings.findChildViewById(root,
                                                            2131366035);
                                                    if (flagImage != null) {
                                                        missingId = 2131366036;
                                                        TextView countryCodeText = (TextView) ViewBindings.findChildViewById(root,
                                                                2131366036);
                                                        if (countryCodeText != null) {
                                                            missingId = 2131366037;
                                                            if ((RelativeLayout) ViewBindings.findChildViewById(root,
                                                                    2131366037) != null) {
                                                                // The root view itself must be a RelativeLayout, or
                                                                // this cast throws ClassCastException.
                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                binding = new DialogViewHolder(rootLayout, cancelText, confirmText,
                                                                        backImage, phoneInputLayout, phoneInput, titleText,
                                                                        countryLayout, flagImage, countryCodeText, 4);

                                                                // The content is set only after every required view
                                                                // has been found, so a layout missing a view never
                                                                // reaches the screen.
                                                                setContentView(rootLayout);

                                                                analytics = FirebaseAnalytics.getInstance(context);

                                                                // A fresh empty country replaces any earlier value,
                                                                // so the confirm check sees a non-null country from
                                                                // this point on.
                                                                selectedCountry = new countryBean();

                                                                // The regular font is only used for styling here,
                                                                // while the semi-bold one is kept for
                                                                // createErrorText. Below, the back, cancel, confirm
                                                                // and country views get PhoneInputClickListener
                                                                // codes 0, 1, 2 and 3 in that order.
                                                                Typeface mediumTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                                semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

                                                                ((ImageView) binding.backView).setOnClickListener(new PhoneInputClickListener(this, 0));
                                                                ((TextView) binding.titleView).setText(title);
                                                                ((TextInputLayout) binding.inputLayout).setTypeface(mediumTypeface);
                                                                ((AppCompatEditText) binding.inputField).setTypeface(mediumTypeface);
                                                                ((AppCompatEditText) binding.inputField).addTextChangedListener(new MultiTextWatcher(this, 12));
                                                                ((TextView) binding.cancelView).setTypeface(semiBoldTypeface);
                                                                ((TextView) binding.confirmView).setTypeface(semiBoldTypeface);

                                                                ((TextView) binding.cancelView).setOnClickListener(new PhoneInputClickListener(this, 1));

                                                                ((TextView) binding.confirmView).setOnClickListener(new PhoneInputClickListener(this, 2));

                                                                ((RelativeLayout) binding.countryView).setOnClickListener(new PhoneInputClickListener(this, 3));
                                                                // Created before the task is queued, so
                                                                // CountryListTask2 never sees a null list when it
                                                                // runs on the worker thread.
                                                                dobList = new ArrayList<>();

                                                                Bundle bundle = new Bundle();
                                                                // Logged once for each time onCreate runs.
                                                                analytics.a(bundle, "User_Detail_DOB_Dialog");

                                                                // Queued last, after the binding, fonts, listeners
                                                                // and dobList are in place, so the task runs against
                                                                // a fully built dialog.
                                                                CountryListTask2 countryListTask = new CountryListTask2(this, 0);
                                                                executor.execute(countryListTask);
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
        // Reached only when a lookup above returned null; getResourceName turns the ID into a
        // readable resource name for the message.
        String s = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
}
