/*
 * Collects a user's birth details (name, gender, date, time and place of birth) and writes each
 * edit into the PersonalInformationBean held in mBirthDetail and its GeoLocation. Typing a place
 * schedules a search on a Timer after a 1500 ms pause. PlaceApiCallNew runs that search with
 * countryShortName as the country, and its results fill mainDataPlaceArrayList, which
 * PlaceAutocompleteAdapter shows. Tapping a result comes back through onPlaceClick, which stores
 * the address parts, place id and coordinates, then starts a time zone request whose callbacks
 * fill in the time zone. The date panel, time panel and place list replace one another on screen.
 * The isplaceClick and flagChangePLace flags stop a search when the place text is set by code
 * rather than typed.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.CountryListDialog;
import com.telvavia.phone.advice.interfaces.ClickOnPlaceInterFace;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives callbacks from several sources: view clicks, time picker changes, time zone results,
 * place search results, taps on place rows and the country dialog's selection. Each one updates
 * both the screen and mBirthDetail.
 */
public class UserDetailFragment extends Fragment implements View.OnClickListener, TimePicker.OnTimeChangedListener, TimeZoneAstrologyDatainterFace, PlaceDataInterFace, ClickOnPlaceInterFace, CountryListGetCountryCode {

    @BindView(R.id.btvOkTimePicker)
    RelativeLayout btvOkTimePicker;
    @BindView(R.id.TimePickerTob)
    TimePicker TimePickerTob;
    @BindView(R.id.relDOB)
    RelativeLayout relDOB;
    @BindView(R.id.btvOkDatePicker)
    RelativeLayout btvOkDatePicker;
    @BindView(R.id.relvTOB)
    RelativeLayout relvTOB;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.linerDOB)
    LinearLayout linerDOB;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.relNested)
    RelativeLayout relNested;
    @BindView(R.id.tvTimePeickerOk)
    TextView tvTimePeickerOk;
    @BindView(R.id.tvDatePeickerOk)
    TextView tvDatePeickerOk;
    @BindView(R.id.linerTob)
    LinearLayout linerTob;
    @BindView(R.id.linerUserPlaceOfBirth)
    LinearLayout linerUserPlaceOfBirth;
    @BindView(R.id.list_search)
    RecyclerView list_search;
    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;
    @BindView(R.id.etvname)
    AppCompatEditText etvname;
    @BindView(R.id.tvPhoneCode_number)
    TextView tvPhoneCode_number;
    @BindView(R.id.user_male_gender)
    TextView user_male_gender;
    @BindView(R.id.user_female_gender)
    TextView user_female_gender;
    @BindView(R.id.user_detail_relative)
    RelativeLayout user_detail_relative;
    @BindView(R.id.etvPOB)
    TextView etvPOB;
    @BindView(R.id.imgvSearch)
    ImageView imgvSearch;
    @BindView(R.id.etvTOB)
    TextView etvTOB;
    @BindView(R.id.RelativeLayoutNotDataFound)
    RelativeLayout RelativeLayoutNotDataFound;
    @BindView(R.id.tvPhoneCode)
    ImageView tvPhoneCode;
    @BindView(R.id.relvPOB)
    RelativeLayout relvPOB;
    @BindView(R.id.etvDOB)
    TextView etvDOB;
    /**
     * Created in onAttach with this fragment as the result listener, and cancelled in onStop.
     */
    private PlaceApiCallNew placeApiCallNew;
    @BindView(R.id.user_scroll)
    ScrollView user_scroll;
    @BindView(R.id.relCountryImage)
    RelativeLayout relCountryImage;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Values as given by DatePicker, with a zero-based month, so they can go straight into
     * Calendar.MONTH.
     */
    private int year, monthOfYear, dayOfMonth;
    /**
     * Hour in 24-hour form (0 to 23) and minute, kept in step by onTimeChanged and by the time
     * panel's OK button.
     */
    private int hour, minute;
    /**
     * Country code sent with every place search. Starts as "IN" and changes through the country
     * dialog or setPreferedCountryCode.
     */
    private String countryShortName = "IN";
    private String userSelectedDate = "";

    private String UserSelecteTime = "";
    private PersonalInformationBean mBirthDetail;
    private Typeface typeJosefinSemiBold;

    /**
     * A cancelled java.util.Timer cannot schedule again, so the text watcher creates a new Timer
     * for each debounced search.
     */
    private Timer timer = new Timer();
    /**
     * Debounce pause in milliseconds between the last keystroke and the place search.
     */
    private final long DELAY = 1500;
    private String userSeelctedPlaceId;

    private PlaceAutocompleteAdapter mAdapter;
    private ArrayList<MainDataPlace> mainDataPlaceArrayList;
    /**
     * Set just before onPlaceClick writes the chosen label into etvPOB, so the text watcher
     * refreshes the list instead of starting a new search.
     */
    private boolean isplaceClick;
    private boolean isChat;
    private GeoLocation mGeoLocation;
    /**
     * Cleared by updateUserUi while it fills in saved values, so the place text it sets is not
     * treated as typing. The text watcher sets it back to true.
     */
    private boolean flagChangePLace;
    /**
     * True after the search reports the "LocationIQError" status or after the time zone lookup
     * fails. A successful time zone result, or any other search error, sets it back to false.
     */
    public boolean locationIQError;

    private CountryListDialog countryListDialog;
    /**
     * Last time zone received, as a string, which is also copied into the GeoLocation.
     */
    private String timeZone = null;
    private Estimate estimate;


    /**
     * Cancels any place request started through placeApiCallNew once the fragment is no longer
     * visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (placeApiCallNew != null) {
            placeApiCallNew.canelCall();
        }
    }

    /**
     * The message is parsed as HTML. Nothing changes if the view is not bound or the message is
     * null, and hiding passes "" so the old text is replaced. The delayed transition animates the
     * show or hide inside relNested.
     */
    public void showError(boolean show, String errorMessage) {
        if (tvErrorMessage != null && errorMessage != null) {
            tvErrorMessage.setText(Html.fromHtml(errorMessage));
            TransitionManager.beginDelayedTransition(relNested);
            tvErrorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Cancels the current timer so a scheduled search cannot run after the views are torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Passing this as the listener means search results arrive in getPlaceDataSuccess or
     * getPlaceDataError.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        placeApiCallNew = new PlaceApiCallNew(context, this);
    }

    public static UserDetailFragment newInstance() {

        return new UserDetailFragment();
    }

    /**
     * A bean without a GeoLocation gets an empty one, so the many getmGeoLocation() calls
     * elsewhere have an object to write to. That branch does not refresh the screen. A bean that
     * already has a location also restores its country and fills the screen. onViewCreated replays
     * mBirthDetail, so a bean set before the view exists still appears.
     */
    public void setUserDetail(PersonalInformationBean personalInformationBean) {
        if (personalInformationBean.getmGeoLocation() == null) {
            GeoLocation mGeo = new GeoLocation();
            personalInformationBean.setmGeoLocation(mGeo);
            mBirthDetail = personalInformationBean;
        } else {
            this.mBirthDetail = personalInformationBean;
            String countryShortNameSelected = personalInformationBean.getmGeoLocation().getCountryId();
            setPreferedCountryCode(countryShortNameSelected);
            updateUserUi(personalInformationBean);
        }


    }

    /**
     * Copies saved values into the views. A gender that is not "Male" (ignoring case) is rewritten
     * as "Female" and highlighted. A null gender becomes "Male" without highlighting either
     * button. A saved address also hides the result list and shows the clear icon.
     */
    private void updateUserUi(PersonalInformationBean personalInformationBean) {
        flagChangePLace = false;
        if (getContext() != null) {
            if (personalInformationBean.getGender() != null) {
                if (personalInformationBean.getGender().equalsIgnoreCase("Male")) {
                    user_male_gender.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    personalInformationBean.setGender("Male");
                } else {
                    user_female_gender.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    personalInformationBean.setGender("Female");
                }
            } else {
                personalInformationBean.setGender("Male");

            }
            // Null fields are skipped, so what the view already shows stays in place.
            if (personalInformationBean.getName() != null) {
                etvname.setText(personalInformationBean.getName());
            }
            if (personalInformationBean.getmGeoLocation() != null && personalInformationBean.getmGeoLocation().getAddressLine() != null) {
                String anserLine = personalInformationBean.getmGeoLocation().getAddressLine();
                etvPOB.setText(personalInformationBean.getmGeoLocation().getAddressLine());
                personalInformationBean.getmGeoLocation().setAddressLine(anserLine);
                linerUserPlaceOfBirth.setVisibility(View.GONE);
                imgvSearch.setVisibility(View.VISIBLE);
            }
            if (personalInformationBean.getDate() != null) {
                etvDOB.setText(personalInformationBean.getDate());
            }
            if (personalInformationBean.getTime() != null) {
                etvTOB.setText(personalInformationBean.getTime());
            }
        }
        // Reset here as well, in case setText did not reach the watcher branch that resets it.
        flagChangePLace = true;
    }


    /**
     * The list is created once per fragment instance, and the adapter, the search callbacks and
     * the click handlers all share this same list object.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagChangePLace = true;

        mainDataPlaceArrayList = new ArrayList<>();


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife fills every @BindView field from this layout. No view field may be used
        // before this call.
        View view = inflater.inflate(R.layout.fragment_user_detail, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The gender buttons share one listener, which tells them apart by view id.
        relCountryImage.setOnClickListener(v -> openCountryDialog());
        user_male_gender.setOnClickListener(onUserGenderOptionClick());
        user_female_gender.setOnClickListener(onUserGenderOptionClick());
        // Shows any bean that arrived through setUserDetail before the view existed.
        if (mBirthDetail != null) {
            updateUserUi(mBirthDetail);
        }
        // Fonts load from the app's assets folder by file name. A file that does not match fails
        // at runtime.
        Typeface typeBgular = Typeface.createFromAsset(getContext().getAssets(),
                "OPENSANS-REGULAR.TTF");
        Typeface typeBgularBold = Typeface.createFromAsset(getContext().getAssets(),
                "OPENSANS-BOLD.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(getContext().getAssets(),
                "OPENSANS-SEMIBOLD.TTF");
        btvOkTimePicker.setOnClickListener(this);
        relDOB.setFocusable(true);
        relDOB.setOnClickListener(this);

        relvTOB.setOnClickListener(this);
        btvOkDatePicker.setOnClickListener(this);
        TimePickerTob.setOnTimeChangedListener(this);
        imgvSearch.setOnClickListener(this);
        etvname.setTypeface(typeBgular);
        etvPOB.setTypeface(typeBgular);
        etvDOB.setTypeface(typeBgular);
        etvTOB.setTypeface(typeBgular);
        tvTimePeickerOk.setTypeface(typeJosefinSemiBold);
        tvDatePeickerOk.setTypeface(typeJosefinSemiBold);
        // Each keystroke hides any error message. The trimmed name is written to the bean after
        // every change.
        etvname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showError(false, "");

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mBirthDetail != null) {
                    mBirthDetail.setName(editable.toString().trim());
                }
            }
        });


        Calendar c = Calendar.getInstance();
        int maxYear = c.get(Calendar.YEAR) + 2;
        int minYear = c.get(Calendar.MONTH);
        int minDay = c.get(Calendar.DAY_OF_MONTH);
        Calendar min_c = Calendar.getInstance();
        min_c.set(maxYear, minYear, minDay);

        // The adapter receives this fragment as its click handler, so a tap on a row calls
        // onPlaceClick with that row's MainDataPlace.
        list_search.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        list_search.setLayoutManager(mLayoutManager);
        mAdapter = new PlaceAutocompleteAdapter(getContext(), mainDataPlaceArrayList, this);
        list_search.setAdapter(mAdapter);


        etvPOB.setHint(getContext().getString(R.string.Place_of_birth));

        // Hardware keys can run the search at once instead of waiting for the debounce.
        etvPOB.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {


                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        // Enter searches only when the text has at least 3 characters. The pending
                        // timer is cancelled first so the same text is not searched twice.
                        case KeyEvent.KEYCODE_ENTER:
                            if ((etvPOB.getText() != null) && (!etvPOB.getText().toString().isEmpty())
                                    && etvPOB.getText().toString().length() >= 3) {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // The request is sent only when placeApiCallNew.isrunning()
                                // returns true. The same check guards the timer path.
                                if (placeApiCallNew.isrunning()) {
                                    progressBarSearch.setVisibility(View.VISIBLE);
                                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                    placeApiCallNew.getPlaceDetail(etvPOB.getText().toString().trim(), countryShortName);

                                }
                            }
                            break;
                        // This key runs the same search but with no minimum length, so any
                        // non-empty text is sent.
                        case KeyEvent.KEYCODE_ENDCALL:
                            if ((etvPOB.getText() != null) && (!etvPOB.getText().toString().isEmpty())) {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (placeApiCallNew.isrunning()) {
                                    progressBarSearch.setVisibility(View.VISIBLE);
                                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                    placeApiCallNew.getPlaceDetail(etvPOB.getText().toString().trim(), countryShortName);

                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Returning false lets the key event continue to the view's normal handling.
                return false;
            }
        });


        etvPOB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every change cancels the pending search, so only the last pause of DELAY ms after
            // typing starts one.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (timer != null) {
                    timer.cancel();
                }
                if (RelativeLayoutNotDataFound.getVisibility() == View.VISIBLE) {
                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                }
            }

            // Clearing the text hides the clear icon and the result list and empties the results.
            // The adapter is refreshed by the branch below.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!etvPOB.getText().toString().isEmpty()) {
                    imgvSearch.setVisibility(View.VISIBLE);
                } else {
                    imgvSearch.setVisibility(View.GONE);
                    if (mainDataPlaceArrayList != null) {
                        mainDataPlaceArrayList.clear();
                    }
                    linerUserPlaceOfBirth.setVisibility(View.GONE);


                }
                // This branch handles text set by code. After a place tap or updateUserUi it only
                // refreshes the list, skips the search and re-arms both flags. For example,
                // onPlaceClick sets isplaceClick and then calls setText with the label, which ends
                // here.
                if (isplaceClick || !flagChangePLace) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    isplaceClick = false;
                    flagChangePLace = true;
                } else {
                    // Typed text of 3 or more characters schedules a search. For example, "Pun"
                    // schedules one 1500 ms later. Typing "e" before then cancels it and schedules
                    // "Pune" instead.
                    if (!editable.toString().equals("") && editable.length() > 2) {
                        if (CommenUtil.networkConnectionCheck) {
                            isplaceClick = false;
                            // Opens the result panel and closes the date and time panels as soon
                            // as typing qualifies.
                            setVisabiltyPOB();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    // The TimerTask runs on the timer's own thread, so the change
                                    // to the progress and not-found views is posted to the UI
                                    // thread.
                                    if (placeApiCallNew.isrunning()) {
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                                    progressBarSearch.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }
                                        // The stored address is cleared because the typed text no
                                        // longer matches the earlier selection.
                                        if (mBirthDetail != null && mBirthDetail.getmGeoLocation() != null) {
                                            mBirthDetail.getmGeoLocation().setAddressLine(null);
                                        }
                                        // Reads etvPOB when the timer fires, so the search uses
                                        // the latest text, trimmed.
                                        placeApiCallNew.getPlaceDetail(etvPOB.getText().toString().trim(), countryShortName);

                                    }

                                }
                            }, DELAY);
                        } else {
                            // Only a toast is shown while CommenUtil.networkConnectionCheck is
                            // false. No search is scheduled.
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Highlights the tapped button, resets the other to white, and stores "Male" or "Female", the
     * same strings updateUserUi recognises. Any id other than the male button counts as female.
     */
    private View.OnClickListener onUserGenderOptionClick() {
        return v -> {
            showError(false, "");
            if (v.getId() == R.id.user_male_gender) {
                user_female_gender.setBackgroundColor(getResources().getColor(R.color.ColorWhite));
                user_male_gender.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (mBirthDetail != null){
                    mBirthDetail.setGender("Male");
                }
            } else {
                user_female_gender.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                user_male_gender.setBackgroundColor(getResources().getColor(R.color.ColorWhite));
                if (mBirthDetail != null){
                    mBirthDetail.setGender("Female");
                }
            }
        };
    }


    /**
     * Handles the date and time OK buttons, the panel openers and the clear icon of the place
     * field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The panel is open when OK is pressed, so the toggle closes it. The picker values are
            // then read and shown.
            case R.id.btvOkDatePicker:
                setVisabiltyDatePicker();
                year = datePicker.getYear();
                monthOfYear = datePicker.getMonth();
                dayOfMonth = datePicker.getDayOfMonth();
                updateDate(year, monthOfYear, dayOfMonth);
                break;
            case R.id.btvOkTimePicker:
                setVisabiltyTimePicker();
                // hour and minute are read from the picker, so a time confirmed without moving
                // the picker is kept as shown.
                hour = TimePickerTob.getCurrentHour();
                minute = TimePickerTob.getCurrentMinute();
                updateTime(hour, minute);
                break;
            // setText("") runs the text watcher's empty-text branch. This case also clears the
            // saved address and place id. It relies on setUserDetail having given the bean a
            // GeoLocation.
            case R.id.imgvSearch:
                etvPOB.setText("");
                if (mBirthDetail != null) {
                    mBirthDetail.getmGeoLocation().setAddressLine(null);
                }
                userSeelctedPlaceId = "";
                linerUserPlaceOfBirth.setVisibility(View.GONE);

                if (mainDataPlaceArrayList != null) {
                    mainDataPlaceArrayList.clear();
                }
                RelativeLayoutNotDataFound.setVisibility(View.GONE);

                break;
            case R.id.relDOB:
                setVisabiltyDatePicker();
                break;
            case R.id.relvTOB:
                setVisabiltyTimePicker();
                break;
            // A NullPointerException here, for example from getContext() after detach, is recorded
            // to Crashlytics instead of crashing.
            case R.id.tvSkip:
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getContext().getString(R.string.User_Completeness_DOBDialog_BackPress), bundle);
                } catch (NullPointerException n) {
                    FirebaseCrashlytics.getInstance().recordException(n);
                    n.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only opens the result panel and never closes it, unlike setVisabiltyPOBForOther, which
     * toggles.
     */
    private void setVisabiltyPOB() {
        if (linerUserPlaceOfBirth.getVisibility() == View.GONE) {
            showError(false, "");
            linerDOB.setVisibility(View.GONE);
            linerTob.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The method for set visability of date picker
     */
    private void setVisabiltyDatePicker() {
        if (linerDOB.getVisibility() == View.GONE) {
            showError(false, "");
            linerTob.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.GONE);
            if (mainDataPlaceArrayList != null) {
                mainDataPlaceArrayList.clear();
            }
            hideKewboard();
            linerDOB.setVisibility(View.VISIBLE);
        } else {
            linerDOB.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the window token of the focused view. With no focused view the keyboard is left alone.
     */
    private void hideKewboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Shows the date with the pattern "dd/MMM/yyyy" in the default locale. For example, year 1990,
     * month 4 and day 7 show as "07/May/1990" in English. The string saved in the bean is exactly
     * the text shown.
     */
    private void updateDate(int year, int month, int date) {
        this.year = year;
        this.monthOfYear = month;
        this.dayOfMonth = date;
        // Starts from the current instant and overwrites only year, month and day. The time of day
        // is dropped by the format.
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.YEAR, year);
        calender.set(Calendar.MONTH, month);
        calender.set(Calendar.DAY_OF_MONTH, date);
        String s = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault()).format(calender.getTime());
        String moth = String.valueOf(month - 1);
        if (moth.length() == 1) {
            userSelectedDate = date + "/0" + month + "/" + year;
        } else {
            userSelectedDate = date + "/" + month + "/" + year;
        }
        if (s != null) {
            etvDOB.setText(s);
            if (mBirthDetail != null) {
                mBirthDetail.setDate(s);
                mBirthDetail.setDate(etvDOB.getText().toString());
            }

        } else {
            etvDOB.setText(userSelectedDate);
            if (mBirthDetail != null) {
                mBirthDetail.setDate(userSelectedDate);
                mBirthDetail.setDate(etvDOB.getText().toString());
            }
        }
    }

    /**
     * The method for set visability of time picker
     */
    private void setVisabiltyTimePicker() {
        if (linerTob.getVisibility() == View.GONE) {
            linerDOB.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.GONE);
            if (mainDataPlaceArrayList != null) {
                mainDataPlaceArrayList.clear();
            }
            linerTob.setVisibility(View.VISIBLE);
            // The 300 ms delay gives the newly visible panel time to lay out before the view
            // scrolls, so the scroll reaches its new bottom.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoBottom();
                }
            }, 300);
            hideKewboard();
        } else {
            linerTob.setVisibility(View.GONE);
        }

    }

    /**
     * Posting to the ScrollView queues the scroll after pending layout passes, then scrolls to the
     * view's bottom edge.
     */
    private void gotoBottom() {
        user_scroll.post(new Runnable() {
            @Override
            public void run() {
                user_scroll.scrollTo(0, user_scroll.getBottom());
            }
        });
    }

    /**
     * Combines the stored date and time fields into "yyyy-MM-dd'T'HH:mm:ss ", with a trailing
     * space and zero seconds. For example, 1990, month 4, day 7, 14:05 gives "1990-05-07T14:05:00
     * ".
     */
    private String convertDateTimeToJson() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        String formattedDate = simpleDateFormat.format(c.getTime());
        return formattedDate;
    }

    /**
     * The method for time formatting in 12-hour format
     *
     * @param hours
     * @param minutes
     */
    private void updateTime(int hours, int minutes) {
        String timeSet = "";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }

        StringBuilder aTime;
        String min = "";
        if (minutes < 10) {
            min = "0" + minutes;
        } else {
            min = String.valueOf(minutes);
        }

        aTime = new StringBuilder().append(hours).append(':')
                .append(min).append(" ").append(timeSet);
        // The hour and minute fields keep their 24-hour values. Only the text is in 12-hour form.
        UserSelecteTime = aTime.toString();

        etvTOB.setText(aTime.toString());
        if (mBirthDetail != null) {
            mBirthDetail.setTime(etvTOB.getText().toString());
        }

    }

    /**
     * Called on every move of the picker, so hour and minute always hold the picker's current
     * value.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onTimeSetthis(hourOfDay, minute);

    }

    /**
     * THe method for update time
     *
     * @param hour
     * @param minute
     */
    public void onTimeSetthis(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }


    /**
     * After a place tap the list is open, so this toggle closes it. If the list was already
     * closed, it opens it instead.
     */
    private void setVisabiltyPOBForOther() {
        if (linerUserPlaceOfBirth.getVisibility() == View.GONE) {
            linerDOB.setVisibility(View.GONE);
            linerTob.setVisibility(View.GONE);
            linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
            showError(false, "");
        } else {
            linerUserPlaceOfBirth.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a label of the form city,state,country, stores the parts in the GeoLocation and
     * starts the time zone lookup. For example, type "City", name "Pune", state "Maharashtra" and
     * country "India" give "Pune,Maharashtra,India". The comma before the country is always added,
     * so with no city or state the label is ",India".
     */
    @Override
    public void onPlaceClick(int position, MainDataPlace mainDataPlace) {


        if (mainDataPlace != null) {
            try {
                hideKewboard();
                // Must be set before etvPOB.setText below, so the text watcher does not start
                // another search.
                isplaceClick = true;
                AddressNew address = mainDataPlace.getAddress();
                StringBuilder placeDetail = new StringBuilder();
                String type = mainDataPlace.getType();
                // Reset on each tap so a city from an earlier tap is not used again.
                city1 = null;
                if (address != null) {

                    if (type != null) {
                        // For city-like types the place's own name is the city. Otherwise the
                        // chain below takes the first non-null of city, county, state district,
                        // city district, town, village and name, and if all are null it stores an
                        // empty city name.
                        if (type.equalsIgnoreCase("City") || type.equalsIgnoreCase("Town") || type.equalsIgnoreCase("Locality")) {
                            if (address.getName() != null) {
                                city1 = address.getName();
                                placeDetail.append(city1);
                                if (mBirthDetail != null) {
                                    mBirthDetail.getmGeoLocation().setCityName(city1);
                                }
                            }

                        }
                    }

                    if (city1 == null) {
                        if (address.getCity() != null) {
                            placeDetail.append(address.getCity());
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getCity());
                            }

                        } else if (address.getCounty() != null) {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getCounty());
                            }
                            placeDetail.append(address.getCounty());
                        } else if (address.getStateDistrict() != null) {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getStateDistrict());
                            }
                            placeDetail.append(address.getStateDistrict());
                        } else if (address.getCity_district() != null) {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getCity_district());
                            }
                            placeDetail.append(address.getCity_district());
                        } else if (address.getTown() != null) {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getTown());
                            }
                            placeDetail.append(address.getTown());
                        } else if (address.getVillage() != null) {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getVillage());
                            }
                            placeDetail.append(address.getVillage());
                        } else if (address.getName() != null) {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName(address.getName());
                            }
                            placeDetail.append(address.getName());
                        } else {
                            if (mBirthDetail != null) {
                                mBirthDetail.getmGeoLocation().setCityName("");
                            }
                        }
                    }
                    if (address.getState() != null) {
                        state2 = address.getState();
                        if (mBirthDetail != null) {
                            mBirthDetail.getmGeoLocation().setStateProvinceName(state2);
                        }
                        // The comma before the state is added only when a city was appended.
                        if (placeDetail.length() > 0) {
                            placeDetail.append(",");
                        }
                        placeDetail.append(state2);
                    }
                    if (address.getCountry() != null) {
                        country3 = address.getCountry();
                        placeDetail.append(",");
                        placeDetail.append(country3);
                    }
                    // Upper-cased with Locale.ROOT, so the code's letters do not change with the
                    // device locale (for example, the Turkish dotless i).
                    if (address.getCountry_code() != null) {
                        if (mBirthDetail != null) {
                            mBirthDetail.getmGeoLocation().setCountryId(address.getCountry_code().toUpperCase(Locale.ROOT));
                        }
                    }
                    if (address.getPostcode() != null) {
                        ZIP = address.getPostcode();
                        if (mBirthDetail != null) {
                            mBirthDetail.getmGeoLocation().setPostalCode(ZIP);
                        }
                    }
                }
                if (!placeDetail.isEmpty()) {
                    etvPOB.setText(placeDetail);
                    if (mBirthDetail != null) {
                        mBirthDetail.getmGeoLocation().setAddressLine(placeDetail.toString());
                    }

                } else {
                    etvPOB.setText("");
                    if (mBirthDetail != null) {
                        mBirthDetail.getmGeoLocation().setAddressLine("");
                    }
                }
                if (mainDataPlace.getPlaceId() != null) {
                    userSeelctedPlaceId = mainDataPlace.getPlaceId();
                    if (mBirthDetail != null) {
                        mBirthDetail.getmGeoLocation().setGooglePlaceId(userSeelctedPlaceId);
                    }
                }
                // Coordinates arrive as strings. The time zone is cleared before the lookup, so
                // the earlier place's zone is not kept if the lookup fails. Empty strings skip the
                // lookup. A parse failure is ignored and leaves the coordinates set before it.
                String lat = mainDataPlace.getLat();
                String lan = mainDataPlace.getLon();

                if (lat != null && lan != null) {

                    if (mBirthDetail != null && !lat.isEmpty() && !lan.isEmpty()) {
                        try {
                            mBirthDetail.getmGeoLocation().setLatitude(Double.parseDouble(lat));
                            mBirthDetail.getmGeoLocation().setLongitude(Double.parseDouble(lan));
                            mBirthDetail.getmGeoLocation().setTimeZone("");
                            getTimeGone(mBirthDetail.getmGeoLocation().getLatitude(), mBirthDetail.getmGeoLocation().getLongitude());

                        } catch (NullPointerException n) {

                        } catch (NumberFormatException nfe) {

                        }

                    }

                }
                // Closes the result list once the place is taken.
                setVisabiltyPOBForOther();

                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getContext().getString(R.string.User_Completeness_DOBDialog_POB_Selected), bundle);
                } catch (NullPointerException n) {
                    FirebaseCrashlytics.getInstance().recordException(n);
                    n.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                setVisabiltyPOBForOther();
            }


        } else {
            setVisabiltyPOBForOther();
        }

    }


    /**
     * Parts of the last tapped place, set in onPlaceClick.
     */
    String city1, state2, ZIP, country3;
    boolean checkCity = false;

    /**
     * Requests the time zone for the given coordinates, with this fragment as the listener. When
     * either coordinate is exactly 0 no request is made, so the time zone stays "". The date sent
     * is today's date in "MM-dd-yyyy" form, and the coordinates are narrowed to float.
     */
    private void getTimeGone(double lat, double lon) {
        if (lat != 0 && lon != 0) {
            TimeZoneWithAstroyogiApiCall mTimeZoneApiCall = new TimeZoneWithAstroyogiApiCall(getContext(), this);
            long timee = System.currentTimeMillis() / 1000;
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            String currentDate = sdf.format(d);
            mTimeZoneApiCall.GetAstroDetail((float) lat, (float) lon, currentDate);
        }


    }


    /**
     * Saves the time zone as a string on the GeoLocation and clears the error flag. Null data or a
     * null time zone leaves the "" set in onPlaceClick.
     */
    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData) {
        if (timeZoneAstrolgyData != null && timeZoneAstrolgyData.getTimezone() != null) {
            timeZone = String.valueOf(timeZoneAstrolgyData.getTimezone());
            mBirthDetail.getmGeoLocation().setTimeZone(timeZone);
            locationIQError = false;

        }

    }

    /**
     * Marks the lookup as failed and keeps the time zone empty.
     */
    @Override
    public void getTimeZoneFail(String s) {
        locationIQError = true;
        mBirthDetail.getmGeoLocation().setTimeZone("");


    }

    /**
     * The progress spinner hides on every result. A non-empty result replaces the contents of the
     * list the adapter holds and opens the panel. An empty or null result leaves the earlier list
     * and panel as they were.
     */
    @Override
    public void getPlaceDataSuccess(ArrayList<MainDataPlace> mainDataPlaceArrayList1, String query) {
        progressBarSearch.setVisibility(View.GONE);
        if (mainDataPlaceArrayList1 != null) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("LIQ_User_UserDetail_Success", bundle);

            if (!mainDataPlaceArrayList1.isEmpty()) {
                RelativeLayoutNotDataFound.setVisibility(View.GONE);
                linerUserPlaceOfBirth.setVisibility(View.VISIBLE);
                mainDataPlaceArrayList.clear();
                mainDataPlaceArrayList.addAll(mainDataPlaceArrayList1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The result list is always emptied and hidden. On "LocationIQError" the typed text is kept as
     * the address line and every other location field is reset to empty or zero, so the bean keeps
     * free text without coordinates. On "404" the not-found view shows. Any other status is shown
     * as a toast. status must not be null.
     */
    @Override
    public void getPlaceDataError(String status, String Message) {
        if (mainDataPlaceArrayList != null) {
            mainDataPlaceArrayList.clear();
        }
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("LIQ_User_UserDetail_Fail", bundle);
        linerUserPlaceOfBirth.setVisibility(View.GONE);
        progressBarSearch.setVisibility(View.GONE);
        locationIQError = false;
        if (status.equalsIgnoreCase("LocationIQError")) {
            locationIQError = true;
            mBirthDetail.getmGeoLocation().setAddressLine(etvPOB.getText().toString());
            mBirthDetail.getmGeoLocation().setCityName("");
            mBirthDetail.getmGeoLocation().setCountryId("");
            mBirthDetail.getmGeoLocation().setGooglePlaceId("");
            mBirthDetail.getmGeoLocation().setLatitude(0.0);
            mBirthDetail.getmGeoLocation().setLongitude(0.0);
            mBirthDetail.getmGeoLocation().setStateProvinceName("");
            mBirthDetail.getmGeoLocation().setTimeZone("");
        } else if (status.equalsIgnoreCase("404")) {
            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), status, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The dialog is created once, while a Context exists, and reused. It is shown again only if it
     * is not already showing.
     */
    private void openCountryDialog() {
        if (getContext() != null && countryListDialog == null) {
            countryListDialog = new CountryListDialog(getContext(), this, true);

        }
        if (countryListDialog != null) {
            if (!countryListDialog.isShowing()) {
                countryListDialog.show();
            }
        }
    }

    /**
     * Shows the chosen country's flag and code and makes that code the search country. The place
     * field, the result list and the stored address line are cleared, so a place picked under the
     * old country is not kept.
     */
    @Override
    public void onClickCountryCode(countryBean countryBean1) {

        tvPhoneCode.setImageResource(countryBean1.getCountrImageName());
        tvPhoneCode_number.setText(" +" + countryBean1.getCountryShoetName().toUpperCase());
        countryShortName = countryBean1.getCountryShoetName().toUpperCase();
        linerUserPlaceOfBirth.setVisibility(View.GONE);
        if (mainDataPlaceArrayList != null) {
            mainDataPlaceArrayList.clear();
        }
        etvPOB.setText("");
        mBirthDetail.getmGeoLocation().setAddressLine("");
    }

    /**
     * Looks through CommenUtil.countryData for the first country whose code matches, ignoring
     * case, and applies it as the search country and flag. A null or unmatched code leaves the
     * current country, "IN" at first.
     */
    private void setPreferedCountryCode(String prefferedBirthCountryCode) {
        if (prefferedBirthCountryCode != null) {
            for (countryBean mCountryCode : CommenUtil.countryData) {
                if (mCountryCode.getCountryShoetName().equalsIgnoreCase(prefferedBirthCountryCode)) {
                    tvPhoneCode.setImageResource(mCountryCode.getCountrImageName());
                    tvPhoneCode_number.setText(" +" + mCountryCode.getCountryShoetName().toUpperCase());
                    countryShortName = mCountryCode.getCountryShoetName().toUpperCase();
                    break;

                }
            }

        }
    }
}
