/*
 * Shows and edits the user's personal profile (first and last name, gender, email, mobile number)
 * and a feedback on/off image, all inside one fragment. onAttach creates the toggle and
 * feedback-state API helpers. onCreateView inflates the layout and init wires the views, listeners
 * and initial toggle request. onResume refreshes the connectivity flag and fetches personal data,
 * which comes back through getUserWaleetPackData into setData. The email, phone, country and
 * password dialogs report back through the listener interfaces this fragment implements, and those
 * callbacks start API calls or the OTP screen. Edit flags, gender and connectivity live in static
 * CommenUtil fields, so their values outlive this fragment.
 */
package com.telvavia.phone.advice.editProfileFragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.getphonecom.GetPhoneComApiInterface;
import com.telvavia.phone.advice.apicall.getphonecom.getphonecomapicall.GetFeedbackComApiCall;
import com.telvavia.phone.advice.apicall.getphonecom.getphonecombean.GetPhoneComMainResponse;
import com.telvavia.phone.advice.apicall.togglephonecomapi.TogglePhoneComApiInterface;
import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecomapicall.TogglePhoneComApiCall;
import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecombean.TogglePhoneMainResponse;
import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalapicall.UpdatePersonaldetailapi;
import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean.PersonalMain;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonalapicall.UserPersonalDataApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.PersonalData;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData;
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.GetEmailIdUpdateDataLisner;
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailidapicall.UpdateEmailIdApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean.EmailUpdateMainData;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.ChangeEmailIdDialog;
import com.telvavia.phone.advice.dialoginterface.ChangePassword;
import com.telvavia.phone.advice.dialoginterface.CountryListDialog;
import com.telvavia.phone.advice.dialoginterface.Mobilenumber_change_Dialog;
import com.telvavia.phone.advice.interfaces.ChangePasswordInterFace;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.EmailChangeLisner;
import com.telvavia.phone.advice.interfaces.ShowCountryDialoginterface;
import com.telvavia.phone.advice.interfaces.UpdatePersonalapiInterface;
import com.telvavia.phone.advice.interfaces.UserPersonalDetailGetDataLisner;
import com.telvavia.phone.advice.interfaces.phoneNumberUpdateLisner;
import com.telvavia.phone.advice.javaclass.NewOtpVerefingScreen;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

public class UserPersonalDetailFragment extends Fragment implements GetEmailIdUpdateDataLisner, EmailChangeLisner, UserPersonalDetailGetDataLisner, UpdatePersonalapiInterface, View.OnClickListener, phoneNumberUpdateLisner, ShowCountryDialoginterface, CountryListGetCountryCode,
        ChangePasswordInterFace, TogglePhoneComApiInterface, GetPhoneComApiInterface {
    /**
     * Cached root view; onCreateView inflates only while this is null, so later onCreateView calls
     * on the same instance return the same tree and init re-finds views and re-attaches listeners
     * on it.
     */
    View view = null;
    private ImageView imgvFemail_editp, imgvMail_editp,feedback_toggle;
    private AppCompatEditText state_editp;
    private AppCompatEditText edittxt_firstname_editp, edittxt_lastname_editp;
    private TextView edittxt_mobile_editp;
    private TextView edittxt_email_editp;
    private RelativeLayout btn_save;
    private ChangeEmailIdDialog changeEmailIdDialog;
    /**
     * Verification state of the shown email: reset to false in onCreateView, set from server data
     * in setData, and handed to ChangeEmailIdDialog when the email field is tapped.
     */
    private boolean emailVerifyed;
    private String countryname_st;
    private TextView tvCreateAccount, tvErrorMessage;
    private Mobilenumber_change_Dialog mobilenumber_change_dialog;
    private CountryListDialog countryListDialog;
    /**
     * Written by setPhoneNumber just before the OTP screen starts, and passed to it as extras.
     */
    private String phoneNumber, PhoneCode;
    private CountDownTimer countDownTimer;
    private TogglePhoneComApiCall mTogglePhoneComApiCall;
    private GetFeedbackComApiCall mGetFeedbackComApiCall;
    private UserPersonalDataApiCall userPatchPersnolApiCall;
    private ChangePassword changePassword;
    private FirebaseAnalytics mFirebaseAnalytics;
    UpdatePersonaldetailapi updatePersonaldetailapi;

    /**
     * Builds the fragment with no argument Bundle; all data is fetched after it is attached.
     */
    public static UserPersonalDetailFragment newInstance() {
        UserPersonalDetailFragment fragment = new UserPersonalDetailFragment();
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Cancels the pending calls held in fields and closes the password dialog so their results do
     * not arrive after the fragment is gone. Only the most recent data-call object is referenced,
     * because onResume replaces it on each resume.
     */
    @Override
    public void onDestroy() {
        if (mGetFeedbackComApiCall != null) {
            mGetFeedbackComApiCall.canelCall();
        }
        if (mTogglePhoneComApiCall != null) {
            mTogglePhoneComApiCall.canelCall();
        }
        if (userPatchPersnolApiCall != null) {
            userPatchPersnolApiCall.canelCall();

        }
        if (changePassword != null) {
            changePassword.dismiss();
        }

        super.onDestroy();
    }


    /**
     * Repeats the data-call cancel and password-dialog dismiss from onDestroy. The null checks
     * keep it harmless when nothing was created.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (userPatchPersnolApiCall != null) {
            userPatchPersnolApiCall.canelCall();

        }
        if (changePassword != null) {
            changePassword.dismiss();
        }
    }

    /**
     * Runs on every resume, so the profile is refetched each time the screen returns to the
     * foreground, for example after the OTP screen. tvErrorMessage is assigned in init, which
     * onCreateView runs before onResume in the fragment lifecycle.
     */
    @Override
    public void onResume() {
        if (getActivity() != null) {
            // Refreshes the shared connectivity flag before the data call. The toggle,
            // change-password, gender and save listeners read it at click time.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());

            super.onResume();

            tvErrorMessage.setVisibility(View.GONE);
            try {
                // A new call object is created on each resume and stored in the field, so the
                // cancels in onDestroy and onDetach reach only the latest request.
                userPatchPersnolApiCall = new UserPersonalDataApiCall(getActivity(), this);
                userPatchPersnolApiCall.getUserPersonalDetailes();

            } catch (Exception ex) {
                // Failures in creating or starting the request are reported to Crashlytics and not
                // rethrown, so the screen keeps showing its previous values.
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }


        }


    }



    /**
     * emailVerifyed is reset before init runs, so until the data callback arrives a tap on the
     * email opens the dialog as unverified.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {

            view = inflater.inflate(R.layout.personal_editprofile, container, false);
        }
        emailVerifyed = false;

        if (getActivity() != null) {

            init();
        }
        return view;
    }

    /**
     * The helpers are built with the attach context before onCreateView runs, which lets the null
     * check in init pass and fetch the toggle state.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mTogglePhoneComApiCall = new TogglePhoneComApiCall(context, this);
        mGetFeedbackComApiCall = new GetFeedbackComApiCall(context, this);
    }

    /**
     * Wires every view and listener. It runs on each onCreateView, so listeners are set again on
     * the cached view rather than stacked, since each setter replaces the previous listener.
     */
    private void init() {
        if (getActivity() != null) {
            if (mGetFeedbackComApiCall != null) {
                // Asks for the current feedback state; the answer arrives in onPhoneComApiSuccess,
                // which sets the toggle image.
                mGetFeedbackComApiCall.getPhoneComResult();
            }
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                // The analytics event name comes from a string resource, and an empty Bundle is
                // sent as its parameters. A failure here is only recorded and does not stop setup.
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.UserPersonalDetailEditScreen), bundle);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            // Typeface.createFromAsset throws when the named asset is missing, and that exception
            // is not caught here.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");
            Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");

            tvErrorMessage = (TextView) view.findViewById(R.id.tvErrorMessage);
            tvErrorMessage.setVisibility(View.GONE);

            TextInputLayout material_edittxt_firstname = view.findViewById(R.id.material_edittxt_firstname);
            feedback_toggle =view.findViewById(R.id.feedback_toggle);
            material_edittxt_firstname.setTypeface(font);
            edittxt_firstname_editp = (AppCompatEditText) view.findViewById(R.id.edittxt_firstname_editp);
            edittxt_firstname_editp.setTypeface(font);
            TextInputLayout material_edittxt_lastname = view.findViewById(R.id.material_edittxt_lastname);
            material_edittxt_lastname.setTypeface(font);
            edittxt_lastname_editp = (AppCompatEditText) view.findViewById(R.id.edittxt_lastname_editp);
            edittxt_lastname_editp.setTypeface(font);
            TextView material_edittxt_mobile = view.findViewById(R.id.tvMobileNumberHeading);
            material_edittxt_mobile.setTypeface(font);
            tvCreateAccount = (TextView) view.findViewById(R.id.tvCreateAccount);
            tvCreateAccount.setTypeface(font);
            // Users registered through OTP have the Change Password link hidden; everyone else
            // sees it.
            if (Preferences.getIsOtpRegistered(getActivity())) {
                tvCreateAccount.setVisibility(View.GONE);
            } else {
                tvCreateAccount.setVisibility(View.VISIBLE);

            }

            // The link text is built from inline HTML to get underlined dark grey text.
            tvCreateAccount.setText(Html.fromHtml("<font color=#333333><u>Change Password</u></font>"));
            edittxt_mobile_editp = (TextView) view.findViewById(R.id.edittxt_mobile_editp);
            edittxt_mobile_editp.setTypeface(font);
            TextView edittxt_email = view.findViewById(R.id.tvEmailIdHeading);
            edittxt_email.setTypeface(font);

            TextView text_gender = (TextView) view.findViewById(R.id.text_gender);
            TextView tvsignup = (TextView) view.findViewById(R.id.tvsignup);
            tvsignup.setTypeface(fontBold);
            text_gender.setTypeface(semiBold);
            edittxt_email_editp = (TextView) view.findViewById(R.id.edittxt_email_editp);
            imgvMail_editp = (ImageView) view.findViewById(R.id.imgvMail_editp);
            imgvFemail_editp = (ImageView) view.findViewById(R.id.imgvFemail_editp);
            btn_save = (RelativeLayout) view.findViewById(R.id.btn_save);

            // A tap only sends the toggle request. The image changes when setOnTogglePhoneSuccess
            // reports the server's new value. Offline, a toast is shown and nothing is sent.
            feedback_toggle.setOnClickListener(view1 -> {
                if (CommenUtil.networkConnectionCheck) {
                    if (mTogglePhoneComApiCall != null) {
                        mTogglePhoneComApiCall.setFeedbackComResult();
                    }
                }else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            });
            tvCreateAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    tvErrorMessage.setVisibility(View.GONE);
                    // Any password dialog still showing is closed before a new one is created, so
                    // the field always points at the dialog that onDestroy and onDetach will
                    // dismiss.
                    if (changePassword != null)
                        if (changePassword.isShowing()) {
                            changePassword.dismiss();
                        }
                    if (CommenUtil.networkConnectionCheck) {
                        changePassword = new ChangePassword(getActivity(), UserPersonalDetailFragment.this);
                        changePassword.show();
                    }else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }

                }

            });

            // The email field is routed to this fragment's onClick, which tells it apart by view
            // id.
            edittxt_email_editp.setOnClickListener(this);

            edittxt_mobile_editp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    tvErrorMessage.setVisibility(View.GONE);
                    // The country is read from Preferences on every tap, so the phone dialog opens
                    // with the stored country rather than one picked earlier in the country list.
                    countryname_st = Preferences.getCountryShortName(getActivity());
                    showUpdatePhoneNember(countryname_st);
                }

            });


            // Marks the profile as being edited as soon as a name field is touched. Returning
            // false leaves the touch unconsumed, so the EditText still takes focus and places the
            // cursor.
            edittxt_lastname_editp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    CommenUtil.Usereditpersonal = true;
                    return false;
                }
            });
            edittxt_firstname_editp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    CommenUtil.Usereditpersonal = true;
                    return false;
                }
            });


            // The listener is always attached. The connectivity flag is checked at click time, so
            // an offline tap shows a message instead of changing the selection.
            imgvFemail_editp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The connectivity flag is the value saved at the last onResume, not a live
                    // check.
                    if (!CommenUtil.networkConnectionCheck) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvErrorMessage.setVisibility(View.GONE);
                    imgvFemail_editp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.female_yelow));
                    imgvMail_editp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.male));
                    // Only the static fields record the choice. The save button later sends
                    // CommenUtil.UserGender, and the icons show the current selection.
                    CommenUtil.GenderSelected = true;
                    CommenUtil.UserGender = "Female";
                    CommenUtil.Userpersonaledit = true;
                    CommenUtil.Usereditpersonal = true;

                }

            });

            imgvMail_editp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!CommenUtil.networkConnectionCheck) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvErrorMessage.setVisibility(View.GONE);
                    imgvFemail_editp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.female));
                    imgvMail_editp.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.male_yelow));
                    CommenUtil.GenderSelected = true;
                    CommenUtil.UserGender = "Male";
                    CommenUtil.Userpersonaledit = true;
                    CommenUtil.Usereditpersonal = true;

                }

            });

            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Same stale-flag rule as the gender taps: connectivity is the value from the
                    // last onResume.
                    if (!CommenUtil.networkConnectionCheck) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvErrorMessage.setVisibility(View.GONE);
                        // Dataloadonedit is set before any request goes out, as in
                        // updateEmailChange and setPhoneNumber.
                        CommenUtil.Dataloadonedit = true;
                        CommenUtil.Usereditpersonal = false;
                        String firstname_st = edittxt_firstname_editp.getText().toString().trim();
                        String lasatname_st = edittxt_lastname_editp.getText().toString().trim();
                        // The email sent is whatever the read-only email TextView shows: the
                        // server value from setData or the last successful email-change response.
                        String email_ts = edittxt_email_editp.getText().toString().trim();
                        // Gender comes from the static field, so if neither setData nor a gender
                        // tap has set it, any value left there from earlier is sent.
                        String gender_st = CommenUtil.UserGender;
                        CommenUtil.Userpersonaledit = false;
                        // A new update call is made for each save; its result arrives in
                        // getAppPersonalUpdate.
                        updatePersonaldetailapi = new UpdatePersonaldetailapi(getActivity(), UserPersonalDetailFragment.this);
                        updatePersonaldetailapi.PersonalMainapi(firstname_st, lasatname_st, email_ts, "IN", gender_st);
                }

            });
        }


    }

    /**
     * Closes any phone dialog that is still open before showing a new one with the given country
     * short name.
     */
    private void showUpdatePhoneNember(String countryname_st) {
        tvErrorMessage.setVisibility(View.GONE);
        if (mobilenumber_change_dialog != null) {
            if (mobilenumber_change_dialog.isShowing()) {
                mobilenumber_change_dialog.dismiss();
            }
        }

        if (getActivity() != null) {
            // This fragment is passed for two listener parameters. setPhoneNumber and
            // showCountryDialog are the callbacks it implements for this flow. The "UserDetail"
            // tag matches the verfyType extra sent to the OTP screen.
            mobilenumber_change_dialog = new Mobilenumber_change_Dialog(getActivity(), this,
                    this, countryname_st, getActivity().getResources().getString(R.string.ChangeMobileNumber), "UserDetail");
            mobilenumber_change_dialog.setCancelable(true);

            mobilenumber_change_dialog.show();
        }
    }


    /**
     * Each field is updated only when the server value is non-null, so a missing field keeps
     * whatever the view already shows. The last name and formatted number are also stored in
     * static CommenUtil fields.
     */
    private void setData(PersonalData data) {
        if (data.getFirstName() != null) {
            edittxt_firstname_editp.setText(data.getFirstName());
        }
        if (data.getLastName() != null) {
            CommenUtil.secondnamepersonal = data.getLastName();
            edittxt_lastname_editp.setText(CommenUtil.secondnamepersonal);
        }
        if (data.getEmailAddress() != null) {

            emailVerifyed = data.getIsEmailAddressVerified();

            updateEmailid(data.getEmailAddress(), data.getIsEmailAddressVerified());
        }

        if (data.getPhoneCode() != null && data.getPhoneNumber() != null) {
            // Example: phone code "91" and number "9876543210" become "+91 9876543210", which is
            // both stored and displayed.
            CommenUtil.mobilenumberpersonal = "+" + data.getPhoneCode() + " " + data.getPhoneNumber();
            // updateMobileNumber sets only the verified or alert badge; the text is set on the
            // next line.
            updateMobileNumber(CommenUtil.mobilenumberpersonal, data.getPhoneNumberVerified());
            edittxt_mobile_editp.setText(CommenUtil.mobilenumberpersonal);
        }
        if (data.getGender() != null) {
            // The raw value is stored first, then normalised when it matches case-insensitively:
            // "male" becomes "Male". Any other value is stored as received and leaves the icons
            // unchanged.
            CommenUtil.UserGender = data.getGender();
            if (data.getGender().equalsIgnoreCase("Male")) {

                imgvFemail_editp.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female));
                imgvMail_editp.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.male_yelow));
                CommenUtil.UserGender = "Male";
            } else if (data.getGender().equalsIgnoreCase("Female")) {

                imgvFemail_editp.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female_yelow));
                imgvMail_editp.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.male));
                CommenUtil.UserGender = "Female";
            }
        }

    }


    /**
     * Result of the personal-data fetch. With data present it fills the form. With a null
     * response, the error "fail" in any case or a null error shows the generic message, and any
     * other error text is shown as it is. A response whose data is null shows nothing.
     */
    @Override
    public void getUserWaleetPackData(UserPeronalMainData mainData, String error) {
        if (getActivity() != null) {
            if (mainData != null) {
                if (mainData.getData() != null) {
                    setData(mainData.getData());
                }
            } else {
                if (error != null) {
                    if (error.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

    /**
     * Save result. "Changes Saved" appears only when data is present and the error string equals
     * "sucess" exactly, case-sensitive. Otherwise the error handling is the same as for the data
     * fetch.
     */
    @Override
    public void getAppPersonalUpdate(PersonalMain BeanObject, String error) {
        if (getActivity() != null) {
            if (BeanObject != null && BeanObject.getData() != null) {
                if (error.equals("sucess")) {
                    Toast.makeText(getActivity(), "Changes Saved", Toast.LENGTH_SHORT).show();

                }
            } else {
                if (error != null) {
                    if (error.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    public void getTextFromEditText() {

    }

    /**
     * Handles only the email field. The dialog gets the current email text and its verification
     * flag, and the new address comes back through updateEmailChange.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edittxt_email_editp) {
            tvErrorMessage.setVisibility(View.GONE);
            CommenUtil.Userpersonaledit = true;
            if (getActivity() != null) {
                changeEmailIdDialog = new ChangeEmailIdDialog(getActivity(), this, edittxt_email_editp.getText().toString(), emailVerifyed);
                changeEmailIdDialog.show();
            }


        }

    }

    /**
     * With true, closes the phone dialog and any open country list and shows a fresh country list;
     * false does nothing. The chosen country comes back through onClickCountryCode.
     */
    @Override
    public void showCountryDialog(boolean value) {

        if (value) {
            if (mobilenumber_change_dialog != null) {
                if (mobilenumber_change_dialog.isShowing()) {
                    mobilenumber_change_dialog.dismiss();

                }
            }
            if (countryListDialog != null) {
                if (countryListDialog.isShowing()) {
                    countryListDialog.dismiss();

                }
            }
            if (getActivity() != null) {
                countryListDialog = new CountryListDialog(getActivity(), this, true);
                countryListDialog.show();
            }
        }

    }


    /**
     * Closes the country list and reopens the phone dialog with the chosen country's short name.
     * This field is overwritten again from Preferences on the next tap on the mobile field.
     */
    @Override
    public void onClickCountryCode(countryBean countryData) {

        if (countryListDialog != null) {
            if (countryListDialog.isShowing()) {
                countryListDialog.dismiss();
            }
        }
        countryname_st = countryData.getCountryShoetName();
        showUpdatePhoneNember(countryname_st);
    }


    /**
     * Posts the update to the UI thread through runOnUiThread, so API callbacks can call it from
     * any thread. The badge goes in the end (right) drawable slot: check when verified, alert
     * otherwise. Both SDK branches set the same drawables.
     */
    private void updateEmailid(final String email, final boolean verifyed) {
        if (getActivity() != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (edittxt_email_editp != null) {
                            edittxt_email_editp.setText(email);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (verifyed) {
                                    edittxt_email_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.check), null);

                                } else {
                                    edittxt_email_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.alert), null);

                                }

                            } else {
                                if (verifyed) {
                                    edittxt_email_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.check), null);

                                } else {
                                    edittxt_email_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.alert), null);

                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same badge logic as updateEmailid, applied to the mobile field. Only the badge changes here;
     * callers set the text themselves.
     */
    private void updateMobileNumber(final String email, final boolean verifyed) {
        if (getActivity() != null) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (edittxt_mobile_editp != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (verifyed) {
                                    edittxt_mobile_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.check), null);

                                } else {
                                    edittxt_mobile_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.alert), null);

                                }

                            } else {
                                if (verifyed) {
                                    edittxt_mobile_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.check), null);

                                } else {
                                    edittxt_mobile_editp.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.alert), null);

                                }
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Called with the new address from the email dialog. Offline, it only shows a toast, and a
     * null value is ignored. Exceptions from starting the call are printed, not reported to
     * Crashlytics. The result arrives in getChangeEmailIdAPiData.
     */
    @Override
    public void updateEmailChange(String value) {
        if (CommenUtil.networkConnectionCheck) {

            if (value != null) {
                try {
                    CommenUtil.Dataloadonedit = true;
                    UpdateEmailIdApiCall updateEmailIdApiCall = new UpdateEmailIdApiCall(getActivity(), this);
                    updateEmailIdApiCall.GetPhoneConsultCallApi(value);
                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The email text and badge change only when the response has data with a non-null address, and
     * the server's message is shown when present. Without data the message or the generic text is
     * shown. A null response uses the same "fail" and null rules as the other callbacks.
     */
    @Override
    public void getChangeEmailIdAPiData(EmailUpdateMainData mainData, String error) {
        if (getActivity() != null) {
            if (mainData != null) {
                if (mainData.getData() != null) {
                    if (mainData.getData().getEmailAddress() != null) {
                        updateEmailid(mainData.getData().getEmailAddress(), mainData.getData().getIsEmailAddressVerified());
                    }
                    if (mainData.getMessage() != null) {
                        Toast.makeText(getActivity(), mainData.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mainData.getMessage() != null) {
                        Toast.makeText(getActivity(), mainData.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (error != null) {
                    if (error.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

                }
            }

        }

    }


    /**
     * Acts only when sendOtpStatus is true; countrydetails must then be non-null because its code
     * is read. The country bean is sent as an Intent extra. When the user returns, onResume
     * refetches the profile, so the mobile field shows whatever the server then holds.
     */
    @Override
    public void setPhoneNumber(String phonenumber_st, countryBean countrydetails, boolean sendOtpStatus) {
        if (sendOtpStatus) {


            CommenUtil.Dataloadonedit = true;

            phoneNumber = phonenumber_st;
            PhoneCode = countrydetails.getCountryCode();
            startActivity(new Intent(getActivity(), NewOtpVerefingScreen.class)
                    .putExtra("MobileNumber", phoneNumber)
                    .putExtra("selectcountryPhoneCode", PhoneCode)
                    .putExtra("selectcountrydetails", countrydetails)
                    .putExtra("verfyType", "UserDetail"));
        }
    }

    /**
     * The image follows the server's returned value rather than flipping locally, so a failed
     * toggle leaves it unchanged. The drawable is cleared before the resource is set.
     */
    @Override
    public void setOnTogglePhoneSuccess(TogglePhoneMainResponse data) {

        if (data.getData()) {
            feedback_toggle.setImageDrawable(null);
            feedback_toggle.setImageResource(R.drawable.on);
        }else {
            feedback_toggle.setImageDrawable(null);
            feedback_toggle.setImageResource(R.drawable.off);
        }

    }

    /**
     * The error text from the toggle call is shown as it is.
     */
    @Override
    public void setOnTogglePhoneError(String data) {
        Toast.makeText(getContext(),data,Toast.LENGTH_SHORT).show();
    }

    /**
     * Answer to the state request made in init, using the same on and off mapping as the toggle
     * success.
     */
    @Override
    public void onPhoneComApiSuccess(GetPhoneComMainResponse data) {
        if (data.getData()) {
            feedback_toggle.setImageDrawable(null);
            feedback_toggle.setImageResource(R.drawable.on);
        }else {
            feedback_toggle.setImageDrawable(null);
            feedback_toggle.setImageResource(R.drawable.off);
        }
    }

    @Override
    public void onPhoneComApiError(String data) {

    }

    @Override
    public void ResetPassword(String currentpass, String newpass, String repeatpass) {

    }

}
