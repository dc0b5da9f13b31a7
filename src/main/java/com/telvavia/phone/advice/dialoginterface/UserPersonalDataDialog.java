/*
 * Collects a user's date, time and place of birth in a dialog, pre-filled from a birth-detail
 * request sent when the dialog is created, and passes the result to a UserPersonalDataInterFace
 * listener on submit, skip or back. The date and time come from inline pickers into the shared
 * year, monthOfYear, dayOfMonth, hour and minute fields. The place comes from a debounced text
 * search whose results fill a RecyclerView; picking one fills mGeoLocation and starts a time zone
 * lookup from its coordinates. Every state change ends in setUpdateButton, which runs the submit
 * validation to enable or grey out the submit button and to set the error line. The dialog itself
 * is the callback for each request it starts.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.PlaceAutocompleteAdapter;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneAstrologyDatainterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.TimeZoneWithAstroyogiApiCall;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthapicall.UserBirthDetailApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.fragmentsclass.NewDobFragment;
import com.telvavia.phone.advice.interfaces.ClickOnPlaceInterFace;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.interfaces.UserBirthDetailGetDataLisner;
import com.telvavia.phone.advice.interfaces.UserPersonalDataInterFace;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The dialog registers itself as the click, picker, place-result, place-click, time-zone,
 * birth-detail and country-pick listener, so every callback below runs on this one instance and
 * shares its fields.
 */
public class UserPersonalDataDialog extends AlertDialog  implements View.OnClickListener,
        TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener , GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, UserBirthDetailGetDataLisner, TimeZoneAstrologyDatainterFace, PlaceDataInterFace, ClickOnPlaceInterFace, CountryListGetCountryCode {

    /**
     * These views are bound by ButterKnife.bind in onCreate after setContentView; they are null
     * before that, so nothing in the constructor may touch them.
     */
    @BindView(R.id.imgvClose)
    ImageView imgvClose;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.relDOB)
    RelativeLayout relDOB;
    @BindView(R.id.TimePickerTob)
    TimePicker TimePickerTob;
    @BindView(R.id.btvOkDatePicker)
    RelativeLayout btvOkDatePicker;
    @BindView(R.id.btvOkTimePicker)
    RelativeLayout btvOkTimePicker;
    @BindView(R.id.etvDOB)
    TextView etvDOB;
    @BindView(R.id.etvTOB)
    TextView etvTOB;
    @BindView(R.id.etvPOB)
    TextView etvPOB;
    @BindView(R.id.linerDOB)
    LinearLayout linerDOB;
    @BindView(R.id.linerTob)
    LinearLayout linerTob;
    @BindView(R.id.linerGender)
    LinearLayout linerGender;
    @BindView(R.id.linerUserPlaceOfBirth)
    LinearLayout linerUserPlaceOfBirth;
    @BindView(R.id.tvDatePeickerOk)
    TextView tvDatePeickerOk;
    @BindView(R.id.tvTimePeickerOk)
    TextView tvTimePeickerOk;
    @BindView(R.id.tvVerfiy)
    TextView tvVerfiy;

    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvFieldsCompulsory)
    TextView tvFieldsCompulsory;
    @BindView(R.id.tvUserDetailBetterConsultation)
    TextView tvUserDetailBetterConsultation;
    @BindView(R.id.tvHeadingUserDetail)
    TextView tvHeadingUserDetail;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.relvTOB)
    RelativeLayout relvTOB;
    @BindView(R.id.relVerfyOTP)
    RelativeLayout relVerfyOTP;

    @BindView(R.id.chbShareWithAstro)
    CheckBox chbShareWithAstro;

    @BindView(R.id.relvPOB)
    RelativeLayout relvPOB;
    /**
     * Shows the place search results; its adapter reads mainDataPlaceArrayList, which
     * getPlaceDataSuccess refills.
     */
    @BindView(R.id.list_search)
    RecyclerView list_search;
    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;

    /**
     * Spinner shown while a time zone lookup runs; showError also hides it, so any validation pass
     * clears it.
     */
    @BindView(R.id.progressBarRefresh)
    ProgressBar progressBarRefresh;
    /**
     * Shown whenever the place text is non-empty; tapping it clears the place rather than starting
     * a search.
     */
    @BindView(R.id.imgvSearch)
    ImageView imgvSearch;
    @BindView(R.id.relNested)
    RelativeLayout relNested;
    @BindView(R.id.relMainView)
    RelativeLayout relMainView;

    /**
     * An ImageView despite the name; onClickCountryCode sets the chosen country's flag image on
     * it.
     */
    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;
    @BindView(R.id.relCountryImage)
    RelativeLayout relCountryImage;
    @BindView(R.id.RelativeLayoutNotDataFound)
    RelativeLayout RelativeLayoutNotDataFound;
    /**
     * Shows " +" followed by the upper-cased short name of the chosen country.
     */
    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;

    private Context context;
    /**
     * Receives the outcome: getuserUpdatePersonalDetailNew on a valid submit,
     * getuserUpdatePersonalDetail with true and null data on skip or non-chat back press.
     */
    private UserPersonalDataInterFace lisner;
    /**
     * Not read or changed here; it is passed back unchanged in every listener call.
     */
    private Estimate estimate;
    private UserBirthDetailApiCall userBirthDetailApiCall;
    /**
     * In chat mode the skip link is hidden, the close icon and the compulsory-fields note are
     * shown, and back press dismisses without calling the listener.
     */
    private boolean isChat;
    /**
     * monthOfYear ends up zero-based, the Calendar convention, after the picker or
     * updateDateFromAPI sets it; getUserBirthDetail briefly stores the one-based month until
     * setData passes it on. hour is 0 to 23.
     */
    private int dayOfMonth, monthOfYear, year, hour, minute;
    /**
     * Built by getUserBirthDetail or onPlaceClick; submit requires a non-empty time zone and
     * latitude and longitude both different from 0.0 in it.
     */
    private GeoLocation mGeoLocation;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String userSeelctedPlaceId;
    private FragmentManager fm;
    /**
     * Null until the server data or a time zone lookup supplies one; setData starts a lookup only
     * while it is still null.
     */
    private String timeZone = null;
    private PlaceAutocompleteAdapter mAdapter;
    /**
     * Country sent with every place search; defaults to "IN" and is replaced by
     * onClickCountryCode.
     */
    private String countryShortName = "IN";
    String ZIP;

    private Typeface typeJosefinSemiBold;
    private boolean LocatioAcepton;
    /**
     * Set false just before setData writes the place text, so the text watcher skips the search
     * for that change and then sets it back to true.
     */
    private boolean flagChangePLace;
    private CountryListDialog countryListDialog;
    private NewDobFragment newDobFragment;
    private PlaceApiCallNew placeApiCallNew;
    private ArrayList<MainDataPlace> mainDataPlaceArrayList;
    String city = null;
    String state = null;
    String country = null;
    boolean checkCity = false;
    String stateName = null;
    String countryName = null;
    /**
     * Set true by onPlaceClick before it writes the chosen address, so the text watcher skips the
     * search for that change and resets it to false.
     */
    private boolean isplaceClick;
    /**
     * Debounce delay between the last keystroke and the place search request.
     */
    private final long DELAY = 1500; // 1.5 seconds
    /**
     * Replaced by a new Timer for each qualifying edit, because a cancelled java.util.Timer cannot
     * schedule further tasks; cancelling it on each change drops the pending search.
     */
    private Timer timer = new Timer();
    /**
     * Only its null-or-empty state is checked by validation and by submit; updateDate and
     * updateDateFromAPI fill it.
     */
    private  String userSelectedDate="";
    /**
     * Time label in 12-hour form, such as "3:05 PM", built by updateTime.
     */
    private String UserSelecteTime="";

    /**
     * The place search client is created here with this dialog as its callback, so it exists
     * before init wires the search listeners that use it.
     */
    public UserPersonalDataDialog(Context context, UserPersonalDataInterFace lisner, Estimate estimate, boolean isChat) {
        super(context);
        this.context = context;
        this.lisner = lisner;
        this.estimate = estimate;
        this.isChat = isChat;
        placeApiCallNew = new PlaceApiCallNew(context, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing both flags lets the soft keyboard open for the place field, which an
        // AlertDialog window otherwise blocks.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation; //style id

        }
        setContentView(R.layout.userpersonaldatadialog);
        // Must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        // Starts true so the user's first typing in the place field triggers a search.
        flagChangePLace = true;
        mainDataPlaceArrayList = new ArrayList<>();
        // The flag area opens the country picker, which changes the country used to filter the
        // place search.
        relCountryImage.setOnClickListener(view -> openCountryDialog());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Analytics failures are caught and reported to Crashlytics so that logging can never stop
        // the dialog from opening.
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_DOBDialog), bundle);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Runs after binding, because init sets listeners and fonts on the bound views.
        init();
    }

    /**
     * Creates the country dialog once and reuses it; show is skipped while it is already showing,
     * so repeated taps do not stack dialogs.
     */
    private void openCountryDialog() {
        if (context != null && countryListDialog == null) {
            countryListDialog = new CountryListDialog(context, this, true);
        }
        if (countryListDialog != null && !countryListDialog.isShowing()) {
            countryListDialog.show();
        }
    }

    private void init() {
        Typeface typeJosefinRegularSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        // Each of these views routes to onClick, which branches on the view id.
        btvOkTimePicker.setOnClickListener(this);
        relDOB.setFocusable(true);
        relDOB.setOnClickListener(this);
        relvTOB.setOnClickListener(this);
        btvOkDatePicker.setOnClickListener(this);
        TimePickerTob.setOnTimeChangedListener(this);
        relVerfyOTP.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        imgvSearch.setOnClickListener(this);
        tvSkip.setTypeface(typeJosefinRegularSemiBold);
        etvPOB.setTypeface(typeJosefinRegularSemiBold);
        tvUserDetailBetterConsultation.setTypeface(typeJosefinSemiBold);
        tvHeadingUserDetail.setTypeface(typeJosefinRegularSemiBold);
        tvErrorMessage.setTypeface(typeJosefinRegularSemiBold);
        etvDOB.setTypeface(typeJosefinRegularSemiBold);
        etvTOB.setTypeface(typeJosefinRegularSemiBold);
        tvTimePeickerOk.setTypeface(typeJosefinSemiBold);
        tvDatePeickerOk.setTypeface(typeJosefinSemiBold);
        tvVerfiy.setTypeface(typeJosefinRegularSemiBold);
        chbShareWithAstro.setTypeface(typeJosefinRegularSemiBold);
        tvFieldsCompulsory.setTypeface(typeJosefinRegularSemiBold);
        // Both branches set the same heading text; they differ only in showing close or skip and
        // the compulsory-fields note.
        if (isChat) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("Chat_User_Birth_Detail_Dialog", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvHeadingUserDetail.setText(Html.fromHtml(context.getResources().getString(R.string.to_share_With_astrologer)));
            tvSkip.setVisibility(View.GONE);
            imgvClose.setVisibility(View.VISIBLE);
            tvFieldsCompulsory.setVisibility(View.VISIBLE);
        } else {
            tvHeadingUserDetail.setText(Html.fromHtml(context.getResources().getString(R.string.to_share_With_astrologer)));
            tvSkip.setVisibility(View.VISIBLE);
            imgvClose.setVisibility(View.GONE);
            tvFieldsCompulsory.setVisibility(View.GONE);
        }
        Calendar calendar = Calendar.getInstance();

        // The birth-detail request is sent only when the shared network flag is set; ShowDialog
        // shows its progress and getUserBirthDetail dismisses it when the answer arrives.
        if (CommenUtil.networkConnectionCheck) {
            userBirthDetailApiCall = new UserBirthDetailApiCall(context, this);
            try {
                userBirthDetailApiCall.getUserDateofBirth();
                userBirthDetailApiCall.ShowDialog();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        int tempYear = calendar.get(Calendar.YEAR) + 2;
        int tempMonth = calendar.get(Calendar.MONTH);
        int tempDay = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar.getInstance().set(tempYear, tempMonth, tempDay);


        // Vertical list of place suggestions backed by the same ArrayList that the search
        // callbacks refill in place.
        list_search.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context);
        list_search.setLayoutManager(verticalLayoutManager);

        // The adapter holds mainDataPlaceArrayList itself, so getPlaceDataSuccess clears and
        // refills that list instead of replacing it, and notifyDataSetChanged then shows the new
        // items.
        mAdapter = new PlaceAutocompleteAdapter(getContext(), mainDataPlaceArrayList, this);
        list_search.setAdapter(mAdapter);
        etvPOB.setHint(context.getString(R.string.Place_of_birth));
        // Starts a search at once on key-down, bypassing the debounce; it returns false so the key
        // event still reaches the text view.
        etvPOB.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int i = keyCode;
                    // Key code 66 searches only when the text has at least 3 characters; key code
                    // 6 searches on any non-empty text; other keys start nothing here.
                    if (i != 6) {
                        if (i == 66) {
                            if (etvPOB.getText() != null && !etvPOB.getText().toString().isEmpty() && etvPOB.getText().toString().length() >= 3) {
                                // The pending debounced search is cancelled so the same query is
                                // not sent twice.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // A request is sent only while the client's isrunning returns
                                // true; otherwise the key press starts nothing.
                                if (placeApiCallNew.isrunning()) {
                                    progressBarSearch.setVisibility(View.VISIBLE);
                                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                    placeApiCallNew.getPlaceDetail(etvPOB.getText().toString().trim(), countryShortName);
                                }
                            }
                        }
                    } else {
                        if (etvPOB.getText() != null && !etvPOB.getText().toString().isEmpty()) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            if (placeApiCallNew.isrunning()) {
                                progressBarSearch.setVisibility(View.VISIBLE);
                                RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                placeApiCallNew.getPlaceDetail(etvPOB.getText().toString().trim(), countryShortName);
                            }
                        }

                    }
                }
                return false;
            }
        });
        etvPOB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending debounced search, so only the last edit within
                // DELAY sends a request.
                if (timer != null) {
                    timer.cancel();
                }
                // Any edit hides a previous "no data found" notice.
                if (RelativeLayoutNotDataFound.getVisibility() == View.VISIBLE) {
                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Emptying the field also closes the suggestion list; the search icon appears only
                // while text is present.
                if (!etvPOB.getText().toString().isEmpty()) {
                    imgvSearch.setVisibility(View.VISIBLE);
                } else {
                    imgvSearch.setVisibility(View.GONE);
                    linerUserPlaceOfBirth.setVisibility(View.GONE);
                }

                // Skips the search when the text was written by the code (a place click or the
                // server data) and resets both flags in the else branch, so only the next edit by
                // the user searches.
                if (!isplaceClick && flagChangePLace) {
                    // Searches start from 3 characters; shorter text only refreshes the list as it
                    // stands.
                    if (!s.toString().equals("") && s.length() > 2) {
                        if (CommenUtil.networkConnectionCheck) {
                            isplaceClick = false;
                            // Opens the suggestion list and closes the date and time pickers
                            // before results arrive.
                            setVisabiltyPOB();
                            timer = new Timer();
                            progressBarSearch.setVisibility(View.VISIBLE);
                            // The query is captured now, so the delayed task sends the text as it
                            // was at this edit.
                            final String query = s.toString().trim();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the Timer's thread after DELAY; the result comes
                                    // back through getPlaceDataSuccess or getPlaceDataError.
                                    if (placeApiCallNew.isrunning()) {
                                        placeApiCallNew.getPlaceDetail(query, countryShortName);
                                    }
                                }
                            }, DELAY);
                        } else {
                            // Without network the user gets a toast and no request or timer is
                            // started.
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    isplaceClick = false;
                    flagChangePLace = true;
                }
            }
        });
        // Closing goes through onBackPressed, so it logs the same event; in chat mode, where this
        // icon shows, the listener is not called.
        imgvClose.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Does nothing when no view has focus or the input service is missing.
     */
    private void hideKewboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The icon next to the place field clears it: the empty text closes the list through the
        // watcher, the place id is wiped, and setUpdateButton re-runs the validation.
        if (id == R.id.imgvSearch) {
            etvPOB.setText("");
            userSeelctedPlaceId = "";
            setUpdateButton();
            RelativeLayoutNotDataFound.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.GONE);

        } else if (id == R.id.btvOkDatePicker) {
            // Toggling closes the picker, then the picker's values, with a zero-based month, are
            // stored and shown through updateDate.
            setVisabiltyDatePicker();
            year = datePicker.getYear();
            monthOfYear = datePicker.getMonth();
            dayOfMonth = datePicker.getDayOfMonth();
            updateDate(year, monthOfYear, dayOfMonth);
        } else if (id == R.id.relDOB) {
            // Tapping the date row toggles the picker open or closed without changing the stored
            // date.
            setVisabiltyDatePicker();
        } else if (id == R.id.relvTOB) {
            setVisabiltyTimePicker();
        } else if (id == R.id.btvOkTimePicker) {
            // OK toggles the time picker closed before the time label is rebuilt.
            setVisabiltyTimePicker();
            // The time label changes only on OK. The values are read from the picker itself, so
            // the label matches the time the picker shows.
            hour = TimePickerTob.getCurrentHour();
            minute = TimePickerTob.getCurrentMinute();
            updateTime(hour, minute);
        } else if (id == R.id.relVerfyOTP) {
            if (isChat) {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Chat_User_Bod_Submit_Click", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_DOBDialog_Send_ButtonClick), bundle);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }


            if (submitButtonCheckValidation()) {
                String dobTemp = null;
                String placeIdTemp = null;
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_DOBDialog_Send_Button_ValidationTrue), bundle);
                    // The date string is built from the stored parts only when a date has been
                    // picked or loaded.
                    if (userSelectedDate != null && !userSelectedDate.isEmpty()) {
                        dobTemp = convertDateTimeToJson();
                    }
                    // An empty place id is sent as null rather than as an empty string.
                    if (userSeelctedPlaceId != null && !userSeelctedPlaceId.isEmpty()) {
                        placeIdTemp = userSeelctedPlaceId;
                    }

                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // The formatted date is trimmed because the pattern in convertDateTimeToJson ends
                // with a space.
                UpdateBirthDetailsRequest updateBirthDetailsRequest = new UpdateBirthDetailsRequest(dobTemp.trim(), false, mGeoLocation);
                // false tells the listener that the user submitted rather than skipped; the
                // request carries mGeoLocation as it stands.
                lisner.getuserUpdatePersonalDetailNew(false, dobTemp, placeIdTemp, estimate, updateBirthDetailsRequest);
                dismiss();
            } else {
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_DOBDialog_Send_Button_ValidationFalse), bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }

        } else if (id == R.id.tvSkip) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_DOBDialog_BackPress), bundle);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            lisner.getuserUpdatePersonalDetail(true, null, null, estimate);
            dismiss();
        }
    }

    /**
     * Builds local time from the stored parts with seconds set to zero. For year 1990, monthOfYear
     * 4, dayOfMonth 7, hour 9 and minute 5 it returns "1990-05-07T09:05:00 ", including the
     * trailing space from the pattern.
     */
    private String convertDateTimeToJson(){
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        Date date = calendar.getTime();
        return formatter.format(date);
    }

    /**
     * True for any non-null, non-empty string; equalsIgnoreCase against "" matches only the empty
     * string.
     */
    private static boolean checkString(String input) {
        return (input != null && !input.equalsIgnoreCase(""));
    }

    /**
     * Returns false while no date string exists or timeZone is still null; otherwise it returns
     * true, and with isShowError it first shows the "Please enter details" message.
     */
    private boolean checkValidation(boolean isShowError) {
        if (userSelectedDate == null) {
            return false;
        } else if (userSelectedDate.isEmpty()) {
            return false;
        } else if (timeZone == null) {
            return false;
        }
        if (isShowError) {
            showError(true, "Please enter details");
        }
        return true;
    }
    /**
     * Checks in order: date string, place text, date label, then mGeoLocation with its time zone
     * and coordinates; the first failure sets its message and returns false. On success it sets an
     * empty message that stays visible. setUpdateButton calls it too, so every state refresh also
     * rewrites the error line.
     */
    private boolean submitButtonCheckValidation() {
        if (userSelectedDate == null) {
            showError(true, "Please select date of birth.");
            return false;
        } else if (userSelectedDate.isEmpty()) {
            showError(true, "Please select date of birth.");
            return false;
        } else if (etvPOB.getText() == null) {
            showError(true, "Please select place of birth.");
            return false;
        } else if (etvPOB.getText().toString().isEmpty()) {
            showError(true, "Please select place of birth.");
            return false;
        } else if (etvDOB.getText() == null) {
            showError(true, "Please select date of birth.");
            return false;
        } else if (etvDOB.getText().toString().isEmpty()) {
            showError(true, "Please select date of birth.");
            return false;
        } else if (mGeoLocation != null) {
            if (mGeoLocation.getTimeZone() == null) {
                showError(true, "Please re-select you place of birth.");
                return false;
            } else if (mGeoLocation.getTimeZone().isEmpty()) {
                showError(true, "Please re-select you place of birth.");
                return false;
            } else if (mGeoLocation.getLatitude() == 0.00) {
                showError(true, "Please re-select you place of birth.");
                return false;
            } else if (mGeoLocation.getLongitude() == 0.00) {
                showError(true, "Please re-select you place of birth.");
                return false;
            }
            showError(true, "");
            return true;
        } else {
            showError(true, "Please re-select you place of birth.");
            return false;
        }
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        onTimeSetthis(hourOfDay, minuteOfHour);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
        onTimeSetthis(hourOfDay, minuteOfHour);
    }


    /**
     * Single place where the picked hour and minute are stored.
     */
    public void onTimeSetthis(int hourOfDay, int minuteOfHour)
    {
        hour = hourOfDay;
        minute = minuteOfHour;
    }
    /**
     * Opening the date picker clears the error, closes the time picker and place list, and hides
     * the keyboard; a second call closes it.
     */
    private void setVisabiltyDatePicker() {
        if (linerDOB.getVisibility() == View.GONE) {
            showError(false, "");
            linerTob.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.GONE);
            hideKewboard();
            linerDOB.setVisibility(View.VISIBLE);

        } else {
            linerDOB.setVisibility(View.GONE);
        }
    }

    /**
     * Only opens the place list, closing both pickers; when the list is already visible it does
     * nothing.
     */
    private void setVisabiltyPOB() {
        if (linerUserPlaceOfBirth.getVisibility() == View.GONE) {
            showError(false, "");
            linerDOB.setVisibility(View.GONE);
            linerTob.setVisibility(View.GONE);

            // On SDK 20 and up the appearance is animated within relMainView; the result is the
            // same either way.
            if (android.os.Build.VERSION.SDK_INT >= 20) {
                TransitionManager.beginDelayedTransition(relMainView);
                linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
            } else {
                linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used by the time zone callbacks to close the suggestion list once a lookup has finished.
     */
    private void setVisabiltyPOBGone() {
        linerUserPlaceOfBirth.setVisibility(View.GONE);
    }

    /**
     * Unlike setVisabiltyPOB this toggles: after a place click, while the list is open, it closes
     * it. The error line is cleared in both cases.
     */
    private void setVisabiltyPOBForOther() {
        showError(false,"");
        if (linerUserPlaceOfBirth.getVisibility() == View.GONE) {
            linerDOB.setVisibility(View.GONE);
            linerTob.setVisibility(View.GONE);
            if (android.os.Build.VERSION.SDK_INT >= 20) {
                TransitionManager.beginDelayedTransition(relMainView);
                linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
            } else {
                linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
            }
        } else {
            linerUserPlaceOfBirth.setVisibility(View.GONE);
        }

    }

    /**
     * Opening the time picker closes the date picker and place list and hides the keyboard; a
     * second call closes it.
     */
    private void setVisabiltyTimePicker() {
        if (linerTob.getVisibility() == View.GONE) {
            linerDOB.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.GONE);
            linerTob.setVisibility(View.VISIBLE);
            hideKewboard();
        } else {
            linerTob.setVisibility(View.GONE);
        }
    }
    /**
     * Takes a zero-based month from the picker, stores all three parts, and shows the date
     * formatted as "dd/MMM/yyyy" in the default locale; for 1990, 4, 7 that is "07/May/1990" in
     * English. userSelectedDate is rebuilt from day, month and year, then setUpdateButton
     * refreshes the submit state.
     */
    private void updateDate(int year, int month, int day) {
        this.year = year;
        this.monthOfYear = month;
        this.dayOfMonth = day;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        String modifiedmonthOfYear = String.valueOf(month - 1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
        String dateText = simpleDateFormat.format(calendar.getTime());

        if (modifiedmonthOfYear.length() == 1) {
            userSelectedDate = day + "/0" + month + "/" + year;
        } else {
            userSelectedDate = day + "/" + month + "/" + year;
        }
        if (dateText != null) {
            etvDOB.setText(dateText);
        } else {
            etvDOB.setText(userSelectedDate);
        }
        setUpdateButton();
    }
    /**
     * Takes the one-based month from the server and stores it zero-based; for 1990, 5, 7 it sets
     * monthOfYear to 4 and shows "07/May/1990". Its first call to setUpdateButton runs before
     * userSelectedDate is set, so setData calls setUpdateButton again afterwards.
     */
    private void updateDateFromAPI(int year, int month, int day) {
        setUpdateButton();
        this.year = year;
        this.monthOfYear = month - 1;
        this.dayOfMonth = day;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        String modifiedmonthOfYear = String.valueOf(monthOfYear);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
        String dateText = simpleDateFormat.format(calendar.getTime());

        if (modifiedmonthOfYear.length() == 1) {
            userSelectedDate = day + "/0" + monthOfYear + "/" + year;
        } else {
            userSelectedDate = day + "/" + monthOfYear + "/" + year;
        }
        if (dateText != null) {
            etvDOB.setText(dateText);
        } else {
            etvDOB.setText(userSelectedDate);
        }
    }
    /**
     * Converts a 24-hour time to a 12-hour label: 0 becomes 12 AM, 1 to 11 stay AM, 12 is 12 PM,
     * and 13 to 23 lose 12 and get PM. Minutes under 10 get a leading zero, so 15 and 5 give "3:05
     * PM".
     */
    private void updateTime(int hours, int mins) {
        String timeSet = "";
        int hours1 = hours;
        if (hours > 12) {
            hours1 -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours1 = hours+ 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";

        String minutes = "";
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        UserSelecteTime =hours1 + ":" + minutes + " " + timeSet;
        etvTOB.setText(UserSelecteTime);
    }


    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Play services connection callbacks have empty bodies, so connection events change nothing
     * here.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Logs the back-press event; outside chat mode it reports a skip to the listener, and in every
     * mode it dismisses.
     */
    @Override
    public void onBackPressed() {
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent(context.getString(R.string.User_Completeness_DOBDialog_BackPress), bundle);
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        if (!isChat) {
            lisner.getuserUpdatePersonalDetail(true, null, null, estimate);
        }
        dismiss();
    }

    /**
     * Also hides the time zone spinner, so every validation pass clears it; the message goes
     * through Html.fromHtml, so it may carry markup.
     */
    private void showError(boolean isShow, String error) {
        progressBarRefresh.setVisibility(View.GONE);
        tvErrorMessage.setText(Html.fromHtml(error));
        TransitionManager.beginDelayedTransition(relNested);
        tvErrorMessage.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Valid input gives the orange style and a clickable button; invalid input gives the grey
     * style and turns clicks off. Each call also rewrites the error line through the validation.
     */
    private void setUpdateButton() {
        if (submitButtonCheckValidation()) {
            relVerfyOTP.setBackground(ContextCompat.getDrawable(context, R.drawable.textfillsignuporange));
            tvVerfiy.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
            relVerfyOTP.setFocusable(true);
            relVerfyOTP.setClickable(true);
        } else {
            relVerfyOTP.setBackground(ContextCompat.getDrawable(context, R.drawable.textfillsignupgray));
            tvVerfiy.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            relVerfyOTP.setFocusable(false);
            relVerfyOTP.setClickable(false);
        }
    }


    @Override
    public void getUserBirthDetail(MainDataUserBirthDetail mainDataUserBirthDetail, String error) {
        if (userBirthDetailApiCall != null) {
            userBirthDetailApiCall.dismissDialog();
        }
        if (context != null) {
            if (mainDataUserBirthDetail != null) {
                if (mainDataUserBirthDetail.getData() != null) {
                    try {
                        // mGeoLocation is created before parsing, so a failed date parse still
                        // leaves an object for the place fields below.
                        mGeoLocation = new GeoLocation();
                        if (mainDataUserBirthDetail.getData().getDate() != null) {
                            // Parsed with an English locale in the ISO-like pattern;
                            // "1990-05-07T09:05:00" gives monthOfYear 5 (still one-based here),
                            // year 1990, dayOfMonth 7, hour 9 and minute 5.
                            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(mainDataUserBirthDetail.getData().getDate().getValue());
                            String month = (String) DateFormat.format("MM", date);
                            monthOfYear = Integer.parseInt(month);
                            String yr = (String) DateFormat.format("yyyy", date);
                            year = Integer.parseInt(yr);
                            String day = (String) DateFormat.format("dd", date);
                            dayOfMonth = Integer.parseInt(day);
                            String mHour = (String) DateFormat.format("HH", date);
                            hour = Integer.parseInt(mHour);
                            String mMin = (String) DateFormat.format("mm", date);
                            minute = Integer.parseInt(mMin);
                        }

                    } catch (Exception ignored) {
                        FirebaseCrashlytics.getInstance().recordException(ignored);
                        ignored.printStackTrace();
                    }
                    String cityName = "";
                    String contryName = "";
                    String stateName = "";
                    if (mainDataUserBirthDetail.getData().getCity() != null) {
                        mGeoLocation.setCityName(mainDataUserBirthDetail.getData().getCity().getName());
                        cityName = mainDataUserBirthDetail.getData().getCity().getName();
                    }
                    if (mainDataUserBirthDetail.getData().getCountry() != null) {
                        mGeoLocation.setCountryId(mainDataUserBirthDetail.getData().getCountryId());
                        contryName = mainDataUserBirthDetail.getData().getCountry().getName();
                    }
                    if (mainDataUserBirthDetail.getData().getStateProvince() != null) {
                        mGeoLocation.setStateProvinceName(mainDataUserBirthDetail.getData().getStateProvince().getName());
                        stateName = mainDataUserBirthDetail.getData().getStateProvince().getName();
                    }
                    // A stored coordinate of exactly 0.0 is not copied, so it stays unset and
                    // later fails validation and skips the time zone lookup.
                    if (mainDataUserBirthDetail.getData().getLatitude()!=null){
                        if (mainDataUserBirthDetail.getData().getLatitude() != 0.0){
                            mGeoLocation.setLatitude(mainDataUserBirthDetail.getData().getLatitude());
                        }
                    }
                    if (mainDataUserBirthDetail.getData().getLongitude() !=null){
                        if (mainDataUserBirthDetail.getData().getLongitude() != 0.0){
                            mGeoLocation.setLongitude(mainDataUserBirthDetail.getData().getLongitude());
                        }
                    }
                    String userDOB = "";
                    String TOB = "";
                    if (mainDataUserBirthDetail.getData().getPlaceId() != null) {
                        mGeoLocation.setGooglePlaceId(mainDataUserBirthDetail.getData().getPlaceId());
                        userSeelctedPlaceId = mainDataUserBirthDetail.getData().getPlaceId();
                    }
                    // A time zone from the server fills both timeZone and mGeoLocation, so setData
                    // will not start a lookup.
                    if (mainDataUserBirthDetail.getData().getTimeZone() != null) {
                        timeZone = mainDataUserBirthDetail.getData().getTimeZone();
                        mGeoLocation.setTimeZone(mainDataUserBirthDetail.getData().getTimeZone());
                    }
                    if (mainDataUserBirthDetail.getData().getDate() != null) {
                        userDOB = mainDataUserBirthDetail.getData().getDate().getDateStr();
                    }
                    if (mainDataUserBirthDetail.getData().getDate() != null) {
                        TOB = mainDataUserBirthDetail.getData().getDate().getTimeStr();
                    }

                    // The month passed here is still one-based; updateDateFromAPI converts it.
                    setData(mainDataUserBirthDetail.getData().getAddressLine(), cityName, contryName, stateName, year, monthOfYear, dayOfMonth, TOB);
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
    }

    /**
     * Shows the server data: the place text prefers addressLine and otherwise joins the non-empty
     * city, state and country with " ,", as in "Pune ,Maharashtra ,India". The date is applied
     * only when year, month and day are all non-zero, and the time text is shown as given.
     */
    public void setData(String addressLine, String cityName, String contryName, String stateName, int year, int month, int down, String TOB) {
        if (context != null) {
            if (userBirthDetailApiCall != null) {
                userBirthDetailApiCall.dismissDialog();
            }
            StringBuilder timeBuilder = new StringBuilder();
            if (cityName != null && !cityName.isEmpty()) {
                timeBuilder.append(cityName);
            }

            if (stateName != null && !stateName.isEmpty()) {
                if (timeBuilder.toString().isEmpty()) {
                    timeBuilder.append(stateName);
                } else {
                    timeBuilder.append(" ,").append(stateName);
                }
            }

            if (contryName != null && !contryName.isEmpty()) {
                if (timeBuilder.toString().isEmpty()) {
                    timeBuilder.append(contryName);
                } else {
                    timeBuilder.append(" ,").append(contryName);
                }
            }
            if (!timeBuilder.toString().isEmpty()) {
                // Set before setText so the watcher does not search for the text written here.
                flagChangePLace = false;
                if (addressLine == null) {
                    etvPOB.setText(timeBuilder.toString());
                    mGeoLocation.setAddressLine(timeBuilder.toString());
                } else {
                    mGeoLocation.setAddressLine(addressLine);
                    etvPOB.setText(addressLine);
                }
                // A time zone lookup starts only when the server gave none; getTimeGone itself
                // skips zero coordinates.
                if (timeZone == null) {
                    getTimeGone(mGeoLocation.getLatitude(), mGeoLocation.getLongitude());
                }
            }
            // A missing server date leaves the parts at 0, so this skips the date and
            // userSelectedDate stays empty.
            if (year != 0 && month != 0 && down != 0) {
                updateDateFromAPI(year, month, down);
            }

            if (TOB != null && !TOB.isEmpty()) {
                etvTOB.setText(TOB);
            }


            setUpdateButton();
        }
    }

    /**
     * Asks for the time zone at the given coordinates unless either is exactly 0.0. The
     * coordinates are narrowed to float, and the date sent is today's date as "MM-dd-yyyy", not
     * the birth date. The result arrives in getTimeZoneSuccessAstrologyAPi or getTimeZoneFail.
     */
    private void getTimeGone(double latitude, double longitude) {
        if (latitude != 0.00 && longitude != 0.00) {
            progressBarRefresh.setVisibility(View.VISIBLE);
            TimeZoneWithAstroyogiApiCall timeZoneWithAstroyogiApiCall = new TimeZoneWithAstroyogiApiCall(context, this);
            long unixTime = System.currentTimeMillis() / 1000L;
            Date date = new Date();
            SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy");
            String inputText = inputFormat.format(date);
            timeZoneWithAstroyogiApiCall.GetAstroDetail((float)latitude, (float)longitude, inputText);
        }
    }

    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData) {
        progressBarRefresh.setVisibility(View.GONE);
        if (timeZoneAstrolgyData != null) {
            if (timeZoneAstrolgyData.getTimezone() != null) {
                timeZone = String.valueOf(timeZoneAstrolgyData.getTimezone());
                mGeoLocation.setTimeZone(timeZone);
                LocatioAcepton = false;
                setVisabiltyPOBGone();
                setUpdateButton();
            } else {
                LocatioAcepton = true;
                setVisabiltyPOBGone();
                setUpdateButton();
            }
        } else {
            LocatioAcepton = true;
            setVisabiltyPOBGone();
            setUpdateButton();
        }
    }

    @Override
    public void getTimeZoneFail(String error) {
        LocatioAcepton = true;
        setUpdateButton();
        setVisabiltyPOBGone();
        mGeoLocation.setTimeZone("");
    }

    @Override
    public void getPlaceDataSuccess(ArrayList<MainDataPlace> placegetDataBeanArrayList, String nextPageToken) {
        progressBarSearch.setVisibility(View.GONE);
        if (placegetDataBeanArrayList != null && !placegetDataBeanArrayList.isEmpty()) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("LIQ_UserDetail_Fail", bundle);
            RelativeLayoutNotDataFound.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
            mainDataPlaceArrayList.clear();
            mainDataPlaceArrayList.addAll(placegetDataBeanArrayList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPlaceDataError(String code, String error) {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("LIQ_UserDetail_Fail", bundle);

        if (code.equalsIgnoreCase("404")) {
            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
        } else if (code.equalsIgnoreCase("LocationIQError")) {

        } else {
            Toast.makeText(context, code, Toast.LENGTH_SHORT).show();
        }
        linerUserPlaceOfBirth.setVisibility(View.GONE);
        progressBarSearch.setVisibility(View.GONE);
    }

    @Override
    public void onPlaceClick(int position, MainDataPlace mainDataPlace) {
        if (mainDataPlace != null) {
            try {
                hideKewboard();
                isplaceClick = true;
                AddressNew address = mainDataPlace.getAddress();
                StringBuilder strBuilder = new StringBuilder();
                if (mGeoLocation == null) {
                    mGeoLocation = new GeoLocation();
                }
                if (address != null) {
                    city = null;
                    String type = mainDataPlace.getType();
                    // For a result typed City, Town or Locality its name is the city; otherwise
                    // the first non-null of city, county, state district, city district, town,
                    // village and name is used.
                    if (type != null && (type.equalsIgnoreCase("City") || type.equalsIgnoreCase("Town") || type.equalsIgnoreCase("Locality"))) {
                        if (address.getName() != null) {
                            city = address.getName();
                            strBuilder.append(city);
                            mGeoLocation.setCityName(city);
                        }
                    }

                    if (city == null) {
                        if (address.getCity() != null) {
                            strBuilder.append(address.getCity());
                            mGeoLocation.setCityName(address.getCity());
                        } else if (address.getCounty() != null) {
                            strBuilder.append(address.getCounty());
                            mGeoLocation.setCityName(address.getCounty());
                        } else if (address.getStateDistrict() != null) {
                            strBuilder.append(address.getStateDistrict());
                            mGeoLocation.setCityName(address.getStateDistrict());
                        } else if (address.getCity_district() != null) {
                            strBuilder.append(address.getCity_district());
                            mGeoLocation.setCityName(address.getCity_district());
                        } else if (address.getTown() != null) {
                            strBuilder.append(address.getTown());
                            mGeoLocation.setCityName(address.getTown());
                        } else if (address.getVillage() != null) {
                            strBuilder.append(address.getVillage());
                            mGeoLocation.setCityName(address.getVillage());
                        } else if (address.getName() != null) {
                            strBuilder.append(address.getName());
                            mGeoLocation.setCityName(address.getName());
                        }
                    }
                    // State and country are appended with "," and no space, as in
                    // "Pune,Maharashtra,India"; the country name appears only in the text, while
                    // the country code goes upper-cased into mGeoLocation.
                    if (address.getState() != null) {
                        state = address.getState();
                        strBuilder.append(",").append(state);
                        mGeoLocation.setStateProvinceName(state);
                    }
                    if (address.getCountry() != null) {
                        country = address.getCountry();
                        strBuilder.append(",").append(country);
                    }
                    if (address.getCountry_code() != null) {
                        mGeoLocation.setCountryId(address.getCountry_code().toUpperCase(Locale.ROOT));
                    }
                    if (address.getPostcode() != null) {
                        ZIP = address.getPostcode();
                        mGeoLocation.setPostalCode(ZIP);
                    }

                }

                // An empty builder clears both the field and the address line.
                if (!strBuilder.toString().isEmpty()) {
                    etvPOB.setText(strBuilder);
                    mGeoLocation.setAddressLine(strBuilder.toString());
                } else {
                    etvPOB.setText("");
                    mGeoLocation.setAddressLine("");
                }
                if (mainDataPlace.getPlaceId() != null) {
                    userSeelctedPlaceId = mainDataPlace.getPlaceId();
                    mGeoLocation.setGooglePlaceId(userSeelctedPlaceId);
                }
                String latStr = "";
                String lngStr = "";
                latStr = mainDataPlace.getLat();
                lngStr = mainDataPlace.getLon();
                // Coordinates are applied only when both strings are present; a parse failure is
                // swallowed and leaves the earlier coordinates and time zone unchanged.
                if (latStr != null && lngStr != null && !latStr.isEmpty() && !lngStr.isEmpty()) {
                    try {
                        mGeoLocation.setLatitude(Double.parseDouble(latStr));
                        mGeoLocation.setLongitude(Double.parseDouble(lngStr));
                        // Clearing the time zone first keeps submit invalid until the new lookup
                        // stores one.
                        mGeoLocation.setTimeZone("");
                        getTimeGone(mGeoLocation.getLatitude(), mGeoLocation.getLongitude());
                    } catch (NullPointerException | NumberFormatException ignored) {
                    }
                }
                // The list is visible while results are shown, so this toggle closes it after the
                // pick.
                setVisabiltyPOBForOther();
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getContext().getString(R.string.User_Completeness_DOBDialog_POB_Selected), bundle);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                setVisabiltyPOBForOther();
                LocatioAcepton = true;
            }
        } else {
            setVisabiltyPOBForOther();
            LocatioAcepton = true;
        }
    }
    private void checkDateIfAfterDate(){

    }

    @Override
    public void onClickCountryCode(countryBean countryBean) {
        tvPhoneCode.setImageResource(countryBean.getCountrImageName());
        tvPhoneCode_number.setText(" +" + countryBean.getCountryShoetName().toUpperCase());
        countryShortName = countryBean.getCountryShoetName().toUpperCase();
        etvPOB.setText("");
    }

}
