/*
 * Collects a mobile number in a dialog, checks it locally against the selected country, then asks
 * the server whether the number is available and reports the outcome to the host through
 * phoneNumberUpdateLisner. onCreate builds the views, logs an analytics event and starts a
 * background task that reads the bundled country list. When that task finishes, the entry whose
 * short name matches the country passed in becomes the selected country and fills the flag and
 * dialling code. Send validates and sends the request, the reply arrives in
 * getPhoneNumberAvalibiltyData and is handled according to the Type string, and Cancel or Back
 * report an empty number with a false flag.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phonenumberavailability.PhoneNumberAvalibiltyInterFaceLisner;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilityapicall.PhoneNumberAvailabiltyAPICall;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.phoneNumberUpdateLisner;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Mobilenumber_change_Dialog extends Dialog implements PhoneNumberAvalibiltyInterFaceLisner {
    /**
     * Country short name supplied by the host; onPostExecute compares it, ignoring case, with each
     * entry's short name to pick the starting country.
     */
    private String countryname_st;
    private ShowCountryDialoginterface showCountryDialoginterface;
    /**
     * Compared case-insensitively in the availability callback: "NewSignUp" and "UserDetail"
     * accept an available number, "LogIn" accepts a taken one, and any other value shows an error
     * under the field.
     */
    private String Type;
    private Context context;
    private TextInputLayout edittxt_signup_mobile;
    /**
     * Starts as the empty bean made in onCreate and is replaced by the matching list entry once
     * the country list has loaded, so a Send tapped before that uses the empty bean's short name
     * and code.
     */
    private countryBean selectcountrydetails;
    /**
     * Shared between threads: created on the main thread in onCreate, filled by the background
     * task, then read again in onPostExecute.
     */
    private ArrayList<countryBean> data;
    private phoneNumberUpdateLisner phoneLisner;

    private Typeface typeJosefinSemiBold;

    private PhoneNumberAvailabiltyAPICall phoneNumberAvailabiltyAPICall;

    private AppCompatEditText edittxt_signup_mobile_acc;
    /**
     * Captured when the request is sent so the callback reports exactly the number that was
     * checked.
     */
    private String requestedNumber;
    private String headingText;
    private ImageView tvPhoneCode;
    private TextView tvPhoneCode_number;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Only stores the arguments; no view exists until onCreate runs, so nothing here may touch the
     * layout.
     */
    public Mobilenumber_change_Dialog(
            Context context,
            phoneNumberUpdateLisner mILisner,
            ShowCountryDialoginterface showCountrydialoginterface,
            String countryname_st,
            String headingText,
            String type
    ) {
        super(context);
        this.Type = type;
        this.phoneLisner = mILisner;
        this.headingText = headingText;
        this.context = context;
        this.countryname_st = countryname_st;
        this.showCountryDialoginterface = showCountrydialoginterface;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            this.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        // The layout has to be inflated before init, since init looks up every view with
        // findViewById.
        setContentView(R.layout.mobile_change_dialog);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        selectcountrydetails = new countryBean();

        init();
        // The list must exist before the task starts, because doInBackground appends to this field
        // rather than to a list of its own.
        data = new ArrayList<>();
        Bundle bundle = new Bundle();
        // Logs one analytics event with an empty parameter bundle each time the dialog is created.
        mFirebaseAnalytics.logEvent(context.getResources().getString(R.string.User_Detail_DOB_Dialog), bundle);
        new getCounteryList().execute();
    }

    private void init() {
        Typeface typeAllerSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        RelativeLayout n_rl;
        n_rl = findViewById(R.id.n_rl);
        tvPhoneCode_number = findViewById(R.id.tvPhoneCode_number);
        tvPhoneCode = findViewById(R.id.tvPhoneCode);

        TextView mobiledialog_header = findViewById(R.id.mobiledialog_header);
        mobiledialog_header.setTypeface(typeJosefinSemiBold);
        mobiledialog_header.setText(this.headingText);

        edittxt_signup_mobile = findViewById(R.id.edittxt_signup_mobile);
        edittxt_signup_mobile.setTypeface(typeAllerSemiBold);
        edittxt_signup_mobile_acc = findViewById(R.id.edittxt_signup_mobile_acc);
        edittxt_signup_mobile_acc.setTypeface(typeAllerSemiBold);
        edittxt_signup_mobile_acc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any error shown under the field is cleared as soon as the user types, so a stale
            // message never sits next to new input.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edittxt_signup_mobile.isErrorEnabled()) {
                    edittxt_signup_mobile.setError(null);
                    edittxt_signup_mobile.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView dailogCancel = findViewById(R.id.btnCancel);
        dailogCancel.setTypeface(typeJosefinSemiBold);

        TextView dailogSend = findViewById(R.id.btnSend);
        dailogSend.setTypeface(typeJosefinSemiBold);


        // Closes the dialog and tells the host no number was chosen by passing an empty string and
        // false, along with whatever country is selected.
        dailogCancel.setOnClickListener(view -> {
            dismiss();
            if (phoneLisner != null)
                phoneLisner.setPhoneNumber("", selectcountrydetails, false);

        });
        dailogSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a country bean is present, then the field is non-empty,
                // then the number passes the per-country check, and only then is a network request
                // made; each failure shows its own message under the field.
                if (selectcountrydetails != null) {
                    if (!edittxt_signup_mobile_acc.getText().toString().isEmpty()) {
                        if (CommenUtil.isMobileValid(selectcountrydetails.getCountryShoetName(), edittxt_signup_mobile_acc.getText().toString())) {
                            // A new request object is made on every valid tap, with this dialog as
                            // its listener, so the reply is delivered to
                            // getPhoneNumberAvalibiltyData.
                            phoneNumberAvailabiltyAPICall = new PhoneNumberAvailabiltyAPICall(context, Mobilenumber_change_Dialog.this);
                            requestedNumber = edittxt_signup_mobile_acc.getText().toString();
                            phoneNumberAvailabiltyAPICall.GetPhoneConsultCallApi(requestedNumber, selectcountrydetails.getCountryCode());
                        } else {
                            edittxt_signup_mobile.setErrorEnabled(true);
                            edittxt_signup_mobile.setError(wrapInCustomfont("Please enter the valid Mobile Number"));
                        }
                    } else {
                        edittxt_signup_mobile.setErrorEnabled(true);
                        edittxt_signup_mobile.setError(wrapInCustomfont("Mobile Number is Required"));
                    }
                } else {
                    edittxt_signup_mobile.setErrorEnabled(true);
                    edittxt_signup_mobile.setError(wrapInCustomfont("Please enter the Mobile Number"));
                }
            }

        });

        // Tapping the country row asks the host to open its country picker.
        n_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showCountryDialoginterface != null) {
                    showCountryDialoginterface.showCountryDialog(true);
                }
            }
        });
    }

    /**
     * The reply is handled only while a context is held, and the body is checked before the
     * failure text. With a body, the outcome depends on isAvailable, Type and whether the server
     * attached an error object. Without a body, a failure of "fail" (any case) or null shows the
     * generic message, and any other failure text is shown to the user as it is.
     */
    @Override
    public void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber body, String failure) {
        if (context != null) {
            if (body != null) {
                if (body.getData() != null) {
                    if (body.getData().getIsAvailable()) {
                        if (Type.equalsIgnoreCase("NewSignUp")) {
                            // The number sent with the request is reported, not the field's
                            // current text, which may have been edited while the request was in
                            // flight.
                            if (requestedNumber != null && !requestedNumber.isEmpty()
                                    && selectcountrydetails != null) {
                                // The dialog is dismissed before the host is told, so the host's
                                // handler runs with the dialog already closing.
                                dismiss();
                                if (phoneLisner != null)
                                    phoneLisner.setPhoneNumber(requestedNumber, selectcountrydetails, true);
                            }
                        } else if (Type.equalsIgnoreCase("UserDetail")) {
                            if (requestedNumber != null && !requestedNumber.isEmpty()
                                    && selectcountrydetails != null) {
                                dismiss();
                                if (phoneLisner != null)
                                    phoneLisner.setPhoneNumber(requestedNumber, selectcountrydetails, true);
                            }
                        } else {
                            // For any Type other than the two above, an available number counts as
                            // a rejection: the server's user message is shown if present,
                            // otherwise a message built from the requested number.
                            if (body.getData().getError() != null) {
                                if (body.getData().getError().getUserMessage() != null) {
                                    edittxt_signup_mobile.setErrorEnabled(true);
                                    edittxt_signup_mobile.setError(wrapInCustomfont(body.getData().getError().getUserMessage()));
                                }
                            } else {
                                edittxt_signup_mobile.setErrorEnabled(true);
                                edittxt_signup_mobile.setError(requestedNumber + " is not registered with Starhaven.");
                            }
                        }
                    } else {
                        // The number is already taken and the server attached an error. "LogIn"
                        // accepts this case; every other Type shows the server's user message
                        // under the field, or the generic one when it has none.
                        if (body.getData().getError() != null) {
                            if (Type.equalsIgnoreCase("LogIn")) {
                                dismiss();
                                if (phoneLisner != null)
                                    phoneLisner.setPhoneNumber(requestedNumber, selectcountrydetails, true);
                            } else if (body.getData().getError().getUserMessage() != null) {
                                edittxt_signup_mobile.setErrorEnabled(true);
                                edittxt_signup_mobile.setError(wrapInCustomfont(body.getData().getError().getUserMessage()));
                            } else {
                                edittxt_signup_mobile.setErrorEnabled(true);
                                edittxt_signup_mobile.setError(wrapInCustomfont(context.getResources().getString(R.string.Technical_Difficulties_try_some_time)));
                            }
                        } else {
                            // With no error object, the reply's top-level message is shown as a
                            // toast, or the generic message when it is null or empty.
                            if (body.getMessage() != null && !body.getMessage().isEmpty()) {
                                Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            } else if (failure != null) {
                if (failure.equalsIgnoreCase("fail")) {
                    Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, failure, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Wraps the whole string in one span using the semibold typeface, so init must have loaded
     * that typeface first; for an empty string the span covers 0 to 0.
     */
    private Spannable wrapInCustomfont(String binded_number) {
        SpannableString ss = new SpannableString(binded_number);
        ss.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Reports the same empty result as the Cancel button, so the host sees the same outcome
     * however the dialog is left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (phoneLisner != null)
            phoneLisner.setPhoneNumber("", selectcountrydetails, false);
        dismiss();
    }

    //get Countery list as List
    private class getCounteryList extends AsyncTask<Void, Void, ArrayList<countryBean>> {
        /**
         * Reads the bundled country file on a worker thread, turning each line into one bean whose
         * index is the zero-based line number; for example, the third line gets index 2.
         */
        @Override
        protected ArrayList<countryBean> doInBackground(Void... params) {
            BufferedReader br = null;
            try {
                if (Build.VERSION.SDK_INT >= 19) {
                    // chooses appropriate class for API 19+
                    br = new BufferedReader(new InputStreamReader(context.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                } else {
                    // for API 16, 17, 18 which lack the class/method we need
                    br = new BufferedReader(new InputStreamReader(context.getAssets().open("listofcountry.dat"), "UTF-8"));
                }
                // The counter starts at zero and is increased after each bean, so indexes match
                // line order in the file.
                String line = "";
                int i = 0;
                // read file content line by line
                while ((line = br.readLine()) != null) {
                    countryBean object = new countryBean(context, line, i);

                    data.add(object);
                    i++;
                }

            } catch (IOException e) {
                // On a read error, the list keeps every line read before the failure and the task
                // still returns it.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                // Always close it
                try {
                    if (br != null)
                        br.close();
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

            // Returns the same list object that onCreate created, now holding all parsed entries.
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<countryBean> strings) {
            // Runs on the main thread, so view updates here are allowed; the argument is the same
            // list the field already refers to.
            data = strings;
            for (countryBean allcountery : data) {
                // Every entry is checked; if more than one matched, the last match would be the
                // one left selected.
                if (allcountery.getCountryShoetName().equalsIgnoreCase(countryname_st)) {
                    String name = allcountery.getCountrImageName() + "";
                    String number = allcountery.getCountryCode();
                    selectcountrydetails = allcountery;
                    tvPhoneCode.setImageResource(allcountery.getCountrImageName());
                    // Shows a leading space and a plus before the code; a code of "91" displays as
                    // " +91".
                    tvPhoneCode_number.setText(" +" + allcountery.getCountryCode());
                    countryname_st = allcountery.getCountryCode();
                    tvPhoneCode.setImageResource(selectcountrydetails.getCountrImageName());
                }

            }
        }
    }
}
