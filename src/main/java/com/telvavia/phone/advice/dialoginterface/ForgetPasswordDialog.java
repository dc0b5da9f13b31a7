/*
 * A password reset dialog that accepts either an email address or a mobile number with a country
 * code, then submits the request through ForgetPasswordApi. onCreate builds the UI and starts a
 * background task that loads the country list from an asset. The task then preselects the country
 * whose short name matches the one stored in Preferences. A radio group switches between email and
 * mobile mode and clears the field of the other mode. Send runs getLoginFromEditText before
 * calling the API, and the result comes back through getForgetpasswordLogin, which reports success
 * through the listener or a toast, or shows errors on the active field. Picking a country in the
 * picker arrives through onClickCountryCode, which updates the code that is sent and the rules
 * used to check the number.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.forgotPassword.apicallforgotpassword.ForgetPasswordApi;
import com.telvavia.phone.advice.apicall.forgotPassword.forgotpasswordbeandata.ForgetPasswordApiMain;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.ForgotPassworSuccesLisner;
import com.telvavia.phone.advice.interfaces.ForgotPasswordGetDataInterface;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.phoneNumberUpdateLisner;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.supportlayout.TypefaceSpan;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class ForgetPasswordDialog extends AlertDialog implements ForgotPasswordGetDataInterface, ShowCountryDialoginterface, CountryListGetCountryCode, phoneNumberUpdateLisner {

    /**
     * Receives the success message in email mode only; mobile mode shows a toast instead.
     */
    ForgotPassworSuccesLisner lisner;
    private RadioButton mobilenumber_select, emailid_select;
    private RadioGroup rb1;
    private EditText evEmailId;
    private Context context;
    private Typeface typeJosefinSemiBold;
    private TextInputLayout material_edittext;
    private RelativeLayout imageView3, tvPhoneCodem, relativProgressDialog;
    private String phonecode_text, mobile_text, email_text;

    private ImageView tvPhoneCode;
    private TextView tvPhoneCode_number;

    private AppCompatEditText edittxt_signup_mobile;

    private TextInputLayout edittxt_signup_mobilest;

    private Mobilenumber_change_Dialog mobilenumber_change_dialog;

    /**
     * selectcountryPhoneCode is sent with every request. It is set by the country list task,
     * onClickCountryCode or setPhoneNumber, and stays null until one of them runs.
     */
    private String UserSelectedMobileNumber, selectcountryPhoneCode, countryname_st;

    private countryBean selectcountrydetails;
    /**
     * Only showCountryDialog stores into this field, and onClickCountryCode dismisses a picker
     * only when it is referenced here.
     */
    private CountryListDialog countryListDialog;

    /**
     * Filled by the background task and then reassigned on the main thread in onPostExecute.
     */
    private ArrayList<countryBean> data;

    public ForgetPasswordDialog(Context context, ForgotPassworSuccesLisner lisner) {
        super(context);
        this.context = context;
        this.lisner = lisner;
    }


    /**
     * Clearing these window flags lets the dialog's text fields take focus and bring up the soft
     * keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        // The layout must be set before init(), because init() looks up every view with
        // findViewById.
        setContentView(R.layout.forgotpassworddialognew);
        init();

        // The list must exist before execute(), because doInBackground adds to it directly.
        // countryname_st is read first so onPostExecute has a name to match against.
        data = new ArrayList<countryBean>();
        countryname_st = Preferences.getCountryShortName(context);
        getCounteryList getCounteryList = new getCounteryList();
        getCounteryList.execute();
    }

    private void init() {
        // Both fonts are loaded from assets; the semibold one is kept in a field because
        // wrapInCustomfont uses it for error text.
        Typeface typeOpenSansregular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        TextView tvHeadingForgortPassword = findViewById(R.id.tvHeadingForgortPassword);
        tvHeadingForgortPassword.setTypeface(typeJosefinSemiBold);

        TextView tvForgotText = findViewById(R.id.tvForgotText);
        material_edittext = findViewById(R.id.material_edittext);
        material_edittext.setTypeface(typeOpenSansregular);
        imageView3 = findViewById(R.id.imageView3);
        tvForgotText.setTypeface(typeOpenSansregular);

        evEmailId = findViewById(R.id.evEmailId);
        evEmailId.setTypeface(typeOpenSansregular);

        ImageView imgvClose = findViewById(R.id.imgvClose);

        TextView btnSend = findViewById(R.id.btnSend);
        btnSend.setText(" SEND ");
        btnSend.setTypeface(typeJosefinSemiBold);

        // Mobile number change

        edittxt_signup_mobilest = findViewById(R.id.edittxt_signup_mobile);
        edittxt_signup_mobilest.setTypeface(typeOpenSansregular);
        tvPhoneCodem = findViewById(R.id.tvPhoneCodem);
        tvPhoneCode = findViewById(R.id.tvPhoneCode);
        tvPhoneCode_number = findViewById(R.id.tvPhoneCode_number);
        edittxt_signup_mobile = findViewById(R.id.edittxt_signup_mobile_acc);
        edittxt_signup_mobile.setTypeface(typeOpenSansregular);
        // Mobile number change
        mobilenumber_select = findViewById(R.id.mobilenumber_select);
        emailid_select = findViewById(R.id.emailid_select);
        mobilenumber_select.setTypeface(typeOpenSansregular);
        emailid_select.setTypeface(typeOpenSansregular);
        rb1 = findViewById(R.id.radioGroup1);

        // Email mode is the default. The mobile row is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout when the mode toggles.
        emailid_select.setChecked(true);
        imageView3.setVisibility(View.INVISIBLE);
        material_edittext.setVisibility(View.VISIBLE);

        evEmailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears an error shown earlier, so a stale validation or server message
                // does not stay on screen while the user corrects the input.
                if (material_edittext.isErrorEnabled()) {
                    material_edittext.setError(null);
                    material_edittext.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Switching modes empties the other mode's field; since Send passes both values, this
        // leaves the inactive one empty. Email mode also clears the email field itself, while
        // mobile mode keeps any number already typed.
        rb1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rb, int checkedId) {
                if (checkedId == R.id.emailid_select) {
                    evEmailId.setText(null);
                    // The keyboard is hidden from the current focus before it is requested for the
                    // field of the newly chosen mode.
                    hideKewboard();
                    showSoftKeyboard(evEmailId);
                    imageView3.setVisibility(View.INVISIBLE);
                    material_edittext.setVisibility(View.VISIBLE);
                    edittxt_signup_mobile.setText(null);
                } else if (checkedId == R.id.mobilenumber_select) {
                    hideKewboard();
                    showSoftKeyboard(edittxt_signup_mobile);
                    imageView3.setVisibility(View.VISIBLE);
                    material_edittext.setVisibility(View.INVISIBLE);
                    evEmailId.setText(null);
                }
            }
        });

        edittxt_signup_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edittxt_signup_mobilest.isErrorEnabled()) {
                    edittxt_signup_mobilest.setError(null);
                    edittxt_signup_mobilest.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvPhoneCodem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only while CommenUtil.networkConnectionCheck is true; otherwise
                // the tap does nothing.
                boolean isnwError = CommenUtil.networkConnectionCheck;
                if (isnwError) {
                    openCountryDialog();
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validation passes. The trimmed email, the selected
                // country code and the trimmed mobile number are all passed, and the API reports
                // back to this dialog through getForgetpasswordLogin.
                if (getLoginFromEditText()) {
                    ForgetPasswordApi obj_forget = new ForgetPasswordApi(context, ForgetPasswordDialog.this);
                    obj_forget.ForgetPasswordApiCall(evEmailId.getText().toString().trim(), selectcountryPhoneCode, edittxt_signup_mobile.getText().toString().trim());
                }
            }
        });
        imgvClose.setOnClickListener(v -> dismiss());

    }

    /**
     * Creates a local picker with this dialog as its callback target; it is not stored in the
     * countryListDialog field.
     */
    private void openCountryDialog() {
        CountryListDialog countryListDialog = new CountryListDialog(context, this, true);
        countryListDialog.show();
    }


    @Override
    public void onBackPressed() {
        // dismiss() after super keeps the close behaviour explicit. Calling it on a dialog that is
        // no longer showing has no further effect.
        super.onBackPressed();
        dismiss();
    }

    /**
     * Routes the API outcome. On "success" (any case) a message from the server is preferred over
     * the built-in text. Email mode passes it to the listener and mobile mode toasts it, and the
     * dialog then closes. With no response object, an error of "fail" or null shows the generic
     * string resource, and any other error text is shown as it is.
     */
    @Override
    public void getForgetpasswordLogin(ForgetPasswordApiMain obj, String error) {
        if (obj != null) {
            if (obj.getStatus().equalsIgnoreCase("success")) {
                if (obj.getMessage() != null) {
                    if (emailid_select.isChecked()) {
                        lisner.showforgetPasswordMessage(true, obj.getMessage());
                    } else {
                        Toast.makeText(context, obj.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (emailid_select.isChecked()) {
                        lisner.showforgetPasswordMessage(true, "Your password has been sent to your email.");
                    } else {
                        Toast.makeText(context, "Your password has been sent to your register mobile No.", Toast.LENGTH_LONG).show();
                    }
                }
                dismiss();
            } else {
                // On a non-success status the dialog stays open. If there is no message, nothing
                // is shown. A message is placed on the active mode's field layout.
                if (obj.getMessage() != null) {
                    if (emailid_select.isChecked()) {
                        material_edittext.setErrorEnabled(true);
                        material_edittext.setError(wrapInCustomfont(obj.getMessage()));
                    } else {
                        edittxt_signup_mobilest.setErrorEnabled(true);
                        edittxt_signup_mobilest.setError(wrapInCustomfont(obj.getMessage()));
                    }
                }
            }
        } else {
            if (error != null) {
                if (error.equalsIgnoreCase("fail")) {
                    Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Checks only the active mode and returns false on the first failure after placing an error on
     * that field's layout. In email mode the trimmed text must match Patterns.EMAIL_ADDRESS. In
     * mobile mode, "123" (3 characters) is rejected by the length check before
     * CommenUtil.isMobileValid is consulted, while "98765" goes on to be checked against
     * countryname_st.
     */
    public boolean getLoginFromEditText() {

        if (emailid_select.isChecked()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(evEmailId.getText().toString().trim()).matches()) {
                material_edittext.setErrorEnabled(true);
                material_edittext.setError(wrapInCustomfont("Please enter a valid email id"));
                return false;
            }
        }

        if (mobilenumber_select.isChecked()) {
            if (edittxt_signup_mobile.getText().toString().trim().length() < 4) {
                edittxt_signup_mobilest.setErrorEnabled(true);
                edittxt_signup_mobilest.setError(wrapInCustomfont("Please enter the valid Mobile Number"));
                return false;

            } else if (!CommenUtil.isMobileValid(countryname_st, edittxt_signup_mobile.getText().toString().trim())) {
                edittxt_signup_mobilest.setErrorEnabled(true);
                edittxt_signup_mobilest.setError(wrapInCustomfont("Please enter the valid Mobile Number"));
                return false;
            }
        }


        return true;
    }

    /**
     * Applies the semibold font across the whole message, from 0 to its length, so error text
     * matches the dialog's font. typeJosefinSemiBold must already be loaded by init().
     */
    private Spannable wrapInCustomfont(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TypefaceSpan(typeJosefinSemiBold), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Before opening a new picker, closes any open number change dialog and any picker held in the
     * field, so at most one tracked picker is showing.
     */
    @Override
    public void showCountryDialog(boolean isVisible) {
        if (isVisible) {
            if (mobilenumber_change_dialog != null && mobilenumber_change_dialog.isShowing()) {
                mobilenumber_change_dialog.dismiss();
            }
            if (countryListDialog != null && countryListDialog.isShowing()) {
                countryListDialog.dismiss();
            }
            countryListDialog = new CountryListDialog(context, this, true);
            countryListDialog.show();
        }
    }

    /**
     * Updating countryname_st makes later mobile validation use the chosen country's rules. The
     * flag image and the text " +" plus the code are shown, and the code is stored for the
     * request.
     */
    @Override
    public void onClickCountryCode(countryBean countrydetails) {
        selectcountrydetails = countrydetails;
        if (countryListDialog != null && countryListDialog.isShowing()) {
            countryListDialog.dismiss();
        }
        countryname_st = countrydetails.getCountryShoetName();

        tvPhoneCode.setImageResource(countrydetails.getCountrImageName());
        tvPhoneCode_number.setText(" +" + countrydetails.getCountryCode());
        selectcountryPhoneCode = countrydetails.getCountryCode();
    }

    /**
     * Does something only when isUpdate is true. It stores the number, the country and its code,
     * and with the network flag set it saves a local IP address once if none is stored yet.
     */
    @Override
    public void setPhoneNumber(String phoneNumber, countryBean selectcountrydetails, boolean isUpdate) {
        if (isUpdate) {
            UserSelectedMobileNumber = phoneNumber;
            selectcountryPhoneCode = selectcountrydetails.getCountryCode();
            this.selectcountrydetails = selectcountrydetails;
            boolean isNetwrkError = CommenUtil.networkConnectionCheck;
            if (isNetwrkError) {
                if (Preferences.getIPADDRESS(context) == null) {
                    String IpAddress = CommenUtil.getLocalIpAddress(context);
                    Preferences.setIPADDRESS(context, IpAddress);
                }

                // Location is read only when both stored values are non-null and neither is the
                // literal "null". A value that fails to parse is caught and printed, so the method
                // still returns normally.
                double latidtude = 0.0;
                double longitude = 0.0;
                JSONObject locationobject = new JSONObject();
                JSONObject objectgetoCorfinatejsonarrai = new JSONObject();
                if (Preferences.getLatLocation(context) != null && Preferences.getLonLocation(context) != null) {
                    if (!Preferences.getLatLocation(context).equalsIgnoreCase("null") && !Preferences.getLonLocation(context).equalsIgnoreCase("null")) {
                        try {
                            locationobject.put("Latitude", Double.parseDouble(Preferences.getLatLocation(context)));
                            locationobject.put("Longitude", Double.parseDouble(Preferences.getLonLocation(context)));
                            objectgetoCorfinatejsonarrai.put("GeoCoordinate", locationobject);
                            latidtude = Double.parseDouble(Preferences.getLatLocation(context));
                            longitude = Double.parseDouble(Preferences.getLonLocation(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner AsyncTask that reads the country list off the main thread and then applies the default
     * selection on it. It uses the enclosing dialog's context, data and views.
     */
    class getCounteryList extends AsyncTask<Void, Void, ArrayList<countryBean>> {

        @Override
        protected ArrayList<countryBean> doInBackground(Void... voids) {
            BufferedReader in = null;
            try {
                // StandardCharsets is only available from KITKAT, so older releases pass the
                // charset name; both read the asset as UTF-8.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    in = new BufferedReader(
                            new InputStreamReader(
                                    context.getAssets().open("listofcountry.dat"), StandardCharsets.UTF_8));
                } else {
                    in = new BufferedReader(new InputStreamReader(context.getAssets().open("listofcountry.dat"), "UTF-8"));
                }


                String line;
                int counter = 0;
                // Each line becomes one countryBean, given its zero-based position in the file:
                // the first line gets 0, the second 1.
                while ((line = in.readLine()) != null) {
                    countryBean rowData = new countryBean(context, line, counter);
                    data.add(rowData);
                    counter++;
                }

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }

            }
            // Returns the same list instance that was filled above.
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<countryBean> countryBeanArrayList) {
            data = countryBeanArrayList;
            // Every entry whose short name matches countryname_st, ignoring case, becomes the
            // selection, so with duplicates the last match wins. With no match the flag, code and
            // selectcountrydetails keep their previous values.
            for (countryBean obje : countryBeanArrayList) {
                if (obje.getCountryShoetName().equalsIgnoreCase(countryname_st)) {
                    String code = obje.getCountryCode();
                    String country_Image_Resourceid = Integer.toString(obje.getCountrImageName());
                    selectcountrydetails = obje;
                    tvPhoneCode.setImageResource(obje.getCountrImageName());
                    tvPhoneCode_number.setText(" +" + obje.getCountryCode());
                    selectcountryPhoneCode = obje.getCountryCode();
                    countryname_st = obje.getCountryShoetName();


                }
            }


        }
    }

    /**
     * Uses the window token of whichever view has focus; with no focused view there is nothing to
     * hide. Any failure is recorded rather than thrown.
     */
    private void hideKewboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT asks for it
     * without forcing it to stay open.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
