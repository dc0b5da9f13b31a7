/*
 * Collects a phone number in a bottom-animated dialog and reports the outcome to a
 * PhoneNumberListener. onCreate builds and styles the view, wires the buttons and the country-code
 * row to PhoneEntryClickListener with codes 0 to 2, logs a screen event and submits one
 * CountryTask to a single worker thread. Availability results come back through
 * getPhoneNumberAvalibiltyData. That method either dismisses the dialog and passes the number and
 * country to the listener with true, or shows an error under the input field or in a toast.
 * Pressing back reports an empty number with false, and onStop shuts the worker down.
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
import android.view.Window;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.TruePhoneNumberAvailabilityAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.beans.countryBean;
import app.callbacks.CommonUtils;
import app.feedback.MultiTextWatcher;
import app.instabug.core.IncludeToolbarBinding;
import app.listeners4.CountryDialogListener;
import app.listeners4.PhoneNumberListener;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhoneNumberInputDialog2 extends Dialog implements PhoneNumberAvalibiltyInterFaceLisner {

    /**
     * One worker thread, so the country load queued in onCreate runs off the main thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FirebaseAnalytics analytics;
    public final PhoneNumberListener phoneNumberListener;
    public final String title;
    public TruePhoneNumberAvailabilityAPICall availabilityApi;
    public final Context context;
    public String phoneNumber;
    public ArrayList list;
    public IncludeToolbarBinding binding;
    public Typeface semiBoldTypeface;
    /**
     * A fixed value that picks the branch in getPhoneNumberAvalibiltyData: with "UserDetail", an
     * available number is accepted and an unavailable one shows the server's error.
     */
    public final String origin = "UserDetail";
    public final CountryDialogListener callback;
    /**
     * Null until onCreate runs; after that it holds at least an empty countryBean.
     */
    public countryBean country;

    public PhoneNumberInputDialog2(
            Context context,
            PhoneNumberListener phoneNumberListener,
            CountryDialogListener callback,
            String phoneNumber,
            String title) {
        super(context);
        this.phoneNumberListener = phoneNumberListener;
        this.title = title;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a plain Dialog the feature only has to be requested before setContentView; after
        // that call it would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.BottomDialog;
        }
        binding = IncludeToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(context);
        // Starting with an empty bean means the country != null checks below pass even before any
        // country has been chosen.
        country = new countryBean();
        Typeface medium = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        // Stored in a field rather than a local because makeBoldText needs it whenever a server
        // error arrives later.
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.tvTitle.setTypeface(semiBoldTypeface);
        binding.tvTitle.setText(title);
        binding.tilPhoneNumber.setTypeface(medium);
        binding.etPhoneNumber.setTypeface(medium);
        binding.etPhoneNumber.addTextChangedListener(new MultiTextWatcher(this, 13));
        binding.tvFirstButton.setTypeface(semiBoldTypeface);
        binding.tvSecondButton.setTypeface(semiBoldTypeface);
        // The same listener class handles all three targets; the code tells it which one was
        // tapped: 0 for the first button, 1 for the second, 2 for the country-code row.
        binding.tvFirstButton.setOnClickListener(new PhoneEntryClickListener(this, 0));
        binding.tvSecondButton.setOnClickListener(new PhoneEntryClickListener(this, 1));
        binding.rlCountryCode.setOnClickListener(new PhoneEntryClickListener(this, 2));
        list = new ArrayList();
        Bundle bundle = new Bundle();
        String mScreenName = "User_Detail_DOB_Dialog";
        analytics.a(bundle, mScreenName);


        // Submitted once per dialog instance, because Dialog.onCreate runs only on the first show
        // and the executor is shut down in onStop.
        CountryTask task = new CountryTask(this, 0);
        executor.execute(task);
    }


    /**
     * Wraps the whole string in the semi-bold typeface, so for "Taken" the span covers 0 to 5.
     * EXCLUSIVE_EXCLUSIVE stops text inserted at either end from picking up the span. Call it only
     * after onCreate, when semiBoldTypeface is set.
     */
    public final SpannableString makeBoldText(String mainText) {
        SpannableString ss = new SpannableString(mainText);
        ss.setSpan(new TypefaceSpan(semiBoldTypeface), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    @Override
    public final void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber availbalityPhoneNumber, String failureMesage) {
        Context context = PhoneNumberInputDialog2.this.context;
        // The field is final and set in the constructor, so this returns only when a null context
        // was passed in.
        if (context == null) {
            return;
        }

        if (availbalityPhoneNumber != null) {
            // If the nested data is missing, the method returns without showing anything.
            if (availbalityPhoneNumber.getData() != null && availbalityPhoneNumber.getData().getData() != null) {

                if (availbalityPhoneNumber.getData().getData().getIsAvailable()) {

                    if (origin.equalsIgnoreCase("NewSignUp")) {
                        // The number is handed on only when the field has text and a country is
                        // set; otherwise the dialog stays open with no message.
                        if (!CommonUtils.isEditTextEmpty(binding.etPhoneNumber) && country != null) {
                            dismiss();
                            if (phoneNumberListener != null) {
                                phoneNumberListener.setPhoneNumber(binding.etPhoneNumber.getText().toString(), country, true);
                            }
                        }
                    } else if (origin.equalsIgnoreCase("UserDetail")) {
                        if (!CommonUtils.isEditTextEmpty(binding.etPhoneNumber) && country != null) {
                            dismiss();
                            if (phoneNumberListener != null) {
                                phoneNumberListener.setPhoneNumber(binding.etPhoneNumber.getText().toString(), country, true);
                            }
                        }
                    } else {
                        // Origins other than the two named ones treat an available number as an
                        // error: the server's message is shown if present, otherwise a fixed "not
                        // registered" text.
                        if (availbalityPhoneNumber.getData().getData().getError() != null) {
                            if(availbalityPhoneNumber.getData().getData().getError().getUserMessage()!=null)
                            {
                                binding.tilPhoneNumber.setErrorEnabled(true);
                                binding.tilPhoneNumber.setError(makeBoldText(availbalityPhoneNumber.getData().getData().getError().getUserMessage()));
                            }
                        }
                        else {
                            binding.tilPhoneNumber.setErrorEnabled(true);
                            binding.tilPhoneNumber.setError(binding.etPhoneNumber.getText().toString() + " is not registered with Orbitly.");
                        }

                    }

                } else {
                    if (availbalityPhoneNumber.getData().getData().getError() != null) {
                       // For "LogIn", an unavailable number with an error is still accepted and
                       // reported with true; every other origin shows the server's user message,
                       // when it has one.
                       if(origin.equalsIgnoreCase("LogIn")) {
                           dismiss();
                           if (phoneNumberListener != null) {
                               phoneNumberListener.setPhoneNumber(binding.etPhoneNumber.getText().toString(), country, true);
                           }
                       } else if (availbalityPhoneNumber.getData().getData().getError().getUserMessage() != null) {
                           binding.tilPhoneNumber.setErrorEnabled(true);
                           binding.tilPhoneNumber.setError(makeBoldText(availbalityPhoneNumber.getData().getData().getError().getUserMessage()));
                       }

                    } else if (availbalityPhoneNumber.getMessage() != null
                            && !availbalityPhoneNumber.getMessage().isEmpty()) {
                        binding.tilPhoneNumber.setErrorEnabled(true);
                        binding.tilPhoneNumber.setError(makeBoldText(availbalityPhoneNumber.getMessage()));
                        Toast.makeText(context, availbalityPhoneNumber.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // The last fallback shows the network error string in both places.
                        binding.tilPhoneNumber.setErrorEnabled(true);
                        binding.tilPhoneNumber.setError(makeBoldText(context.getResources().getString(R.string.network_error_handle)));
                        Toast.makeText(context, context.getResources().getString(R.string.network_error_handle), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            if (failureMesage != null) {
                // The literal "fail" (case-insensitive) is replaced by the generic network error;
                // any other failure text is shown as it is.
                if (failureMesage.equalsIgnoreCase("fail")) {
                    com.instabug.bug.SharedHelpers.showStringToast(context, R.string.network_error_handle, context, 0);
                } else {
                    Toast.makeText(context, failureMesage, Toast.LENGTH_SHORT).show();
                }
            } else {
                com.instabug.bug.SharedHelpers.showStringToast(context, R.string.network_error_handle, context, 0);
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed closes the dialog only when it is cancelable, so the explicit
        // dismiss below still closes a non-cancelable one. The listener always receives an empty
        // number and false.
        super.onBackPressed();
        if (phoneNumberListener != null) {
            phoneNumberListener.setPhoneNumber("", country, false);
        }
        dismiss();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The only load is submitted in onCreate; let it finish, then release the worker thread.
        executor.shutdown();
    }
    
}
