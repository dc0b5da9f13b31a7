/*
 * Collects a partner's birth details (name, gender, date, time and place of birth) and writes each
 * change straight into a PersonalInformationBean handed in through setUserDetail. Typing a place
 * starts a debounced search through PlaceApiCallNew, and the results fill a list that this
 * fragment shares with PlaceAutocompleteAdapter. Tapping a result triggers onPlaceClick, which
 * fills the bean's GeoLocation and starts a timezone lookup whose answer comes back through the
 * timezone callbacks. The date picker, time picker and result list are panels that the code keeps
 * mutually exclusive. Most handlers dereference birthDetail and its GeoLocation, so setUserDetail
 * must run before the user interacts with the form.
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
import android.view.inputmethod.EditorInfo;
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
 * The fragment is itself the listener for clicks, time-picker changes, place-search results,
 * timezone results, result-row taps and country selection, so every callback reads and writes the
 * same fields below.
 */
public class PartnerDetailFragment extends Fragment implements View.OnClickListener, TimePicker.OnTimeChangedListener,
        TimeZoneAstrologyDatainterFace, PlaceDataInterFace, ClickOnPlaceInterFace, CountryListGetCountryCode {

    /**
     * Assigned in onViewCreated and applied to the two picker OK labels.
     */
    Typeface typeJosefinSemiBold;

    /**
     * Panel holding the place results list; shown while searching or when results arrive, hidden
     * when a picker opens or the search is cleared.
     */
    @BindView(R.id.linerUserpartnerPlaceOfBirth)
    LinearLayout linerUserpartnerPlaceOfBirth;
    @BindView(R.id.parnterbtvOkDatePicker)
    RelativeLayout parnterbtvOkDatePicker;
    @BindView(R.id.partner_female_gender)
    TextView partner_female_gender;
    @BindView(R.id.partner_list_search)
    RecyclerView partner_list_search;
    @BindView(R.id.partner_male_gender)
    TextView partner_male_gender;
    @BindView(R.id.partner_rel)
    RelativeLayout partner_rel;
    @BindView(R.id.partner_scroll)
    ScrollView partner_scroll;
    @BindView(R.id.partnerTimePickerTob)
    TimePicker partnerTimePickerTob;
    @BindView(R.id.partnerbtvOkTimePicker)
    RelativeLayout partnerbtvOkTimePicker;
    @BindView(R.id.partnerdatePicker)
    DatePicker partnerdatePicker;
    @BindView(R.id.partneretvDOB)
    TextView partneretvDOB;
    @BindView(R.id.partneretvPOB)
    AppCompatEditText partneretvPOB;
    @BindView(R.id.partneretvTOB)
    TextView partneretvTOB;
    @BindView(R.id.partneretvname)
    AppCompatEditText partneretvname;
    @BindView(R.id.partnerimgvSearch)
    ImageView partnerimgvSearch;
    @BindView(R.id.partnerlinerDOB)
    LinearLayout partnerlinerDOB;
    @BindView(R.id.partnerlinerTob)
    LinearLayout partnerlinerTob;
    @BindView(R.id.partnerrelDOB)
    RelativeLayout partnerrelDOB;
    @BindView(R.id.partnerrelvTOB)
    RelativeLayout partnerrelvTOB;
    @BindView(R.id.partnertvDatePeickerOk)
    TextView partnertvDatePeickerOk;
    @BindView(R.id.partnertvTimePeickerOk)
    TextView partnertvTimePeickerOk;
    @BindView(R.id.partnerrelCountryImage)
    RelativeLayout partnerrelCountryImage;

    @BindView(R.id.partnertvPhoneCode_number)
    TextView partnertvPhoneCode_number;
    @BindView(R.id.partnertvPhoneCode)
    ImageView partnertvPhoneCode;

    /**
     * Shown only when a place search fails with "404"; hidden again on the next keystroke or
     * search.
     */
    @BindView(R.id.RelativeLayoutNotDataFound)
    RelativeLayout RelativeLayoutNotDataFound;

    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    /**
     * Visible from the moment a place search is sent until the success or error callback runs.
     */
    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;


    /**
     * Set true when the timezone lookup fails or a place search fails with a code other than "404"
     * and the dedicated error code; cleared on timezone success and at the start of every place
     * error.
     */
    public boolean locationIQError;

    /**
     * Parts of the chosen date and time; monthOfYear is zero-based as DatePicker returns it, and
     * all five are combined in convertDateTimeToJson.
     */
    private int year, monthOfYear, dayOfMonth, hour, minute;

    /**
     * Id of the last tapped place; set in onPlaceClick and emptied by the clear-search button.
     */
    private String userSeelctedPlaceId;
    private GeoLocation mGeoLocation;




    private PlaceAutocompleteAdapter mAdapter;

    /**
     * The bean being edited, supplied by setUserDetail; the name, gender, date, time and place
     * handlers all write into it directly.
     */
    private PersonalInformationBean birthDetail;
    private CountryListDialog countryListDialog;

    /**
     * Created once in onCreate and handed to the adapter, so results are swapped with clear and
     * addAll rather than by reassignment, keeping the adapter on the same list.
     */
    private ArrayList<MainDataPlace> mainDataPlaceArrayList;

    private boolean isAddressFirstSearch;
    /**
     * While false, the next change to the place field is treated as programmatic and starts no
     * search; updateUserUi clears it before filling in a saved address, and the place watcher sets
     * it back to true.
     */
    private boolean flagChangePLace;


    private PlaceApiCallNew placeApiCallNew;
    /**
     * Set just before onPlaceClick writes the chosen address into the field, so the resulting text
     * change does not start a new search; the watcher resets it.
     */
    private boolean isplaceClick;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Debounce delay: a place search is sent only after 1500 ms without further typing.
     */
    private final long DELAY = 1500; // in ms
    /**
     * A cancelled java.util.Timer cannot schedule again, so each scheduled search creates a fresh
     * Timer and the old one is only ever cancelled.
     */
    private Timer timer = new Timer();

    public static PartnerDetailFragment newInstance() {
        return new PartnerDetailFragment();
    }

    /**
     * The message is parsed as HTML, and the transition on partner_rel animates the show or hide;
     * most interactions call this with false and an empty string to dismiss a visible error.
     */
    public void showError(boolean isVisible, String message) {
        tvErrorMessage.setText(Html.fromHtml(message));
        TransitionManager.beginDelayedTransition(partner_rel);
        tvErrorMessage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The shared result list must exist before onViewCreated passes it to the adapter; searching
     * on typed text is enabled from the start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainDataPlaceArrayList = new ArrayList<>();
        flagChangePLace=true;
    }

    /**
     * The place client and analytics need a Context, so they are built on attach; the place client
     * reports to this fragment through PlaceDataInterFace.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        placeApiCallNew = new PlaceApiCallNew(context, this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * All listeners, fonts and the results list are wired here, and only when a Context is
     * available; without one the form has no behaviour.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            Typeface typeJosefinRegular = Typeface.createFromAsset(getContext().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface typeJosefinBold = Typeface.createFromAsset(getContext().getAssets(), "OPENSANS-BOLD.TTF");
            partnerimgvSearch.setOnClickListener(this);

            typeJosefinSemiBold = Typeface.createFromAsset(getContext().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            // Male and female share one listener that tells them apart by view id.
            partner_male_gender.setOnClickListener(onPartnerGenderOptionClick());

            partnerrelCountryImage.setOnClickListener(v -> openCountryDialog());


            // Clears any shown error on each edit and stores the trimmed name in the bean once a
            // bean has been supplied.
            partneretvname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    showError(false, "");
                }


                @Override
                public void afterTextChanged(Editable editable) {
                    if (birthDetail != null)
                        birthDetail.setName(editable.toString().trim());
                }
            });

            // The IME Done action skips the debounce: any pending timed search is cancelled and a
            // search is sent at once, but only while placeApiCallNew.isrunning() reports true.
            // Returning false lets the default Done handling continue.
            partneretvPOB.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE && partneretvPOB.getText() != null
                        && !partneretvPOB.getText().toString().isEmpty()) {
                    if (timer != null)
                        timer.cancel();
                    if (placeApiCallNew.isrunning()) {
                        progressBarSearch.setVisibility(View.VISIBLE);
                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                        placeApiCallNew.getPlaceDetail(partneretvPOB.getText().toString().trim(), countryShortName);
                    }
                }
                return false;
            });

            // Enter on a hardware keyboard does the same as Done, but only on key down, so each
            // press sends one search, and only when at least three characters are entered.
            partneretvPOB.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                if (partneretvPOB.getText() != null && !partneretvPOB.getText().toString().isEmpty()
                                        && partneretvPOB.getText().toString().length() >= 3) {
                                    if (timer != null)
                                        timer.cancel();
                                    if (placeApiCallNew.isrunning()) {
                                        progressBarSearch.setVisibility(View.VISIBLE);
                                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                        placeApiCallNew.getPlaceDetail(partneretvPOB.getText().toString().trim(), countryShortName);
                                    }
                                }
                                break;
                        }
                    }
                    return false;
                }
            });


            // Debounces typing in the place field: onTextChanged cancels the pending search, and
            // afterTextChanged may schedule a new one.
            partneretvPOB.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // DELAY is a positive constant, so this cancel runs on every keystroke.
                    if (DELAY > 0) {
                        // To change the speed modify DELAY
                        // cancel on every keystroke you make.
                        if (timer != null)
                            timer.cancel();
                    }
                    // A stale "no data" panel is hidden as soon as the text changes.
                    if (RelativeLayoutNotDataFound.getVisibility() == View.VISIBLE)
                        RelativeLayoutNotDataFound.setVisibility(View.GONE);

                }

                // Example: typing "Pun" then "e" within 1.5 s cancels the first timer in
                // onTextChanged and schedules a new one here, so one search for "Pune" fires 1500
                // ms after the last keystroke. An empty field hides the clear icon and the
                // results.
                @Override
                public void afterTextChanged(Editable s) {
                    if (partneretvPOB.getText() != null && !partneretvPOB.getText().toString().isEmpty()) {
                        partnerimgvSearch.setVisibility(View.VISIBLE);
                    } else {
                        partnerimgvSearch.setVisibility(View.GONE);
                        if (mainDataPlaceArrayList != null)
                            mainDataPlaceArrayList.clear();
                        linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
                    }
                    // Typing by the user takes the first branch; a change made by onPlaceClick or
                    // updateUserUi takes the else branch, which sends no search and re-arms both
                    // flags.
                    if (!isplaceClick && flagChangePLace) {
                        // Three or more characters are needed, matching the Enter-key rule.
                        if (!s.toString().equals("") && s.length() > 2) {
                            // Reads the shared network flag in CommenUtil; when offline a toast is
                            // shown and nothing is scheduled.
                            if (CommenUtil.networkConnectionCheck) {
                                isplaceClick = false;
                                // Opens the results panel and closes both pickers right away so
                                // the spinner is visible while the debounce runs.
                                setVisabiltyPOB();
                                timer = new Timer();
                                // The task runs on the Timer's background thread. View changes,
                                // the field read and the search are posted to the UI thread when
                                // the task fires, so the search uses the latest text.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (placeApiCallNew.isrunning()) {
                                            if (getActivity() != null)
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        RelativeLayoutNotDataFound.setVisibility(View.GONE);
                                                        progressBarSearch.setVisibility(View.VISIBLE);

                                                        // Once a new search starts, the previously chosen
                                                        // address line is dropped, so the bean no longer
                                                        // holds a place that does not match the field.
                                                        if (birthDetail != null && birthDetail.getmGeoLocation() != null) {
                                                            birthDetail.getmGeoLocation().setAddressLine(null);
                                                        }
                                                        if (getContext() != null) {
                                                            placeApiCallNew.getPlaceDetail(partneretvPOB.getText().toString().trim(), countryShortName);
                                                        }
                                                    }
                                                });
                                        }
                                    }
                                }, DELAY);
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Re-arm for the next user keystroke after a programmatic text change.
                        mAdapter.notifyDataSetChanged();
                        isplaceClick = false;
                        flagChangePLace=true;
                    }

                }
            });


            partner_female_gender.setOnClickListener(onPartnerGenderOptionClick());
            partnerbtvOkTimePicker.setOnClickListener(this);
            partnerrelDOB.setFocusable(true);
            partnerrelDOB.setOnClickListener(this);
            partnerrelvTOB.setOnClickListener(this);
            parnterbtvOkDatePicker.setOnClickListener(this);
            partnerTimePickerTob.setOnTimeChangedListener(this);
            partnerimgvSearch.setOnClickListener(this);


            partneretvname.setTypeface(typeJosefinRegular);
            partneretvPOB.setTypeface(typeJosefinRegular);
            partneretvDOB.setTypeface(typeJosefinRegular);
            partneretvTOB.setTypeface(typeJosefinRegular);


            partnertvTimePeickerOk.setTypeface(typeJosefinSemiBold);
            partnertvDatePeickerOk.setTypeface(typeJosefinSemiBold);


            Calendar cal = Calendar.getInstance();
            int thisYear = cal.get(Calendar.YEAR);
            int birthYear = thisYear + 2;
            int thisMonth = cal.get(Calendar.MONTH);
            int today = cal.get(Calendar.DAY_OF_MONTH);
            Calendar calendar = Calendar.getInstance();
            calendar.set(birthYear, thisMonth, today);


            // Rows tapped in the adapter come back through onPlaceClick, because the fragment is
            // passed to the adapter as its ClickOnPlaceInterFace.
            partner_list_search.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            partner_list_search.setLayoutManager(layoutManager);
            mAdapter = new PlaceAutocompleteAdapter(getContext(), mainDataPlaceArrayList, PartnerDetailFragment.this);
            partner_list_search.setAdapter(mAdapter);
            partneretvPOB.setHint(getContext().getString(R.string.Place_of_birth));
        }
    }

    /**
     * Highlights the tapped option in colorPrimary, resets the other to white and stores "Male" or
     * "Female" in the bean; any id other than the male view counts as female.
     */
    @NonNull
    private View.OnClickListener onPartnerGenderOptionClick() {
        return view -> {
            showError(false, "");
            if (view.getId() == R.id.partner_male_gender) {
                partner_female_gender.setBackgroundColor(getResources().getColor(R.color.ColorWhite));
                partner_male_gender.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (birthDetail != null)
                    birthDetail.setGender("Male");
            } else {
                partner_female_gender.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                partner_male_gender.setBackgroundColor(getResources().getColor(R.color.ColorWhite));
                if (birthDetail != null)
                    birthDetail.setGender("Female");
            }
        };
    }


    /**
     * Keeps hour and minute in step while the picker spins; the OK button reads the picker again
     * before formatting.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onTimeSetthis(hourOfDay, minute);
    }


    public void onTimeSetthis(int hourOfDay, int minute) {

        this.hour = hourOfDay;

        this.minute = minute;
    }

    /**
     * Dispatches on view id. The OK buttons toggle their open panel shut, read the picker and
     * format the value. The clear button empties the bean's address line, the field, the place id
     * and the results; its setText("") also runs the place watcher, which hides the clear icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parnterbtvOkDatePicker:
                setVisabiltyDatePicker();
                year = partnerdatePicker.getYear();
                monthOfYear = partnerdatePicker.getMonth();
                dayOfMonth = partnerdatePicker.getDayOfMonth();
                updateDate(year, monthOfYear, dayOfMonth);
                break;
            case R.id.partnerbtvOkTimePicker:
                setVisabiltyTimePicker();
                onTimeSetthis(partnerTimePickerTob.getCurrentHour(), partnerTimePickerTob.getCurrentMinute());
                updateTime(hour, minute);
                break;
            case R.id.partnerimgvSearch:
                birthDetail.getmGeoLocation().setAddressLine(null);
                partneretvPOB.setText("");
                userSeelctedPlaceId = "";
                mainDataPlaceArrayList.clear();
                RelativeLayoutNotDataFound.setVisibility(View.GONE);
                linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
                break;
            case R.id.partnerrelDOB:
                setVisabiltyDatePicker();
                break;
            case R.id.partnerrelvTOB:
                setVisabiltyTimePicker();
                break;
            // Logs an analytics event; a NullPointerException from a missing Context is recorded
            // with Crashlytics instead of escaping.
            case R.id.tvSkip:
                try {
                    Bundle bundleImpression = new Bundle();
                    mFirebaseAnalytics.logEvent(getContext().getString(R.string.User_Completeness_DOBDialog_BackPress), bundleImpression);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggle: opening the date panel also closes the time panel and the results list and hides the
     * keyboard, so only one panel is open at a time.
     */
    private void setVisabiltyDatePicker() {
        if (partnerlinerDOB.getVisibility() == View.GONE) {
            showError(false, "");
            partnerlinerTob.setVisibility(View.GONE);
            mainDataPlaceArrayList.clear();
            linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
            hideKewboard();
            partnerlinerDOB.setVisibility(View.VISIBLE);
        } else {
            partnerlinerDOB.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the focused view's window token to close the soft keyboard; does nothing when no view
     * has focus.
     */
    private void hideKewboard() {
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    private String userSelectedDate = "";
    private String UserSelecteTime = "";

    /**
     * Stores the parts and formats the date as "dd/MMM/yyyy" in the default locale; for example,
     * 1990, month 4 (zero-based) and day 7 give "07/May/1990" in an English locale. The shown text
     * is what ends up in the bean.
     */
    private void updateDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        String month = String.valueOf(monthOfYear - 1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formatDate = simpleDateFormat.format(calendar.getTime());
        if (month.length() == 1) {
            userSelectedDate = dayOfMonth + "/0" + monthOfYear + "/" + year;
        } else {
            userSelectedDate = dayOfMonth + "/" + monthOfYear + "/" + year;
        }
        if (formatDate != null){
            partneretvDOB.setText(formatDate);
            if (birthDetail != null)
                birthDetail.setDate(formatDate);

        }else {
            partneretvDOB.setText(userSelectedDate);
            if (birthDetail != null)
                birthDetail.setDate(userSelectedDate);
        }

        // The final write copies the displayed text, so the bean's date always matches the field.
        if (birthDetail != null) {
            birthDetail.setDate(partneretvDOB.getText().toString());
        }
    }

    /**
     * Toggle: opening the time panel closes the date panel and the results list, then scrolls to
     * the bottom 300 ms later so the newly shown picker can be laid out first and then brought
     * into view.
     */
    private void setVisabiltyTimePicker() {
        if (partnerlinerTob.getVisibility() == View.GONE) {
            partnerlinerDOB.setVisibility(View.GONE);
            mainDataPlaceArrayList.clear();
            linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
            partnerlinerTob.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoBottom();
                }
            }, 300);
            hideKewboard();
        } else {
            partnerlinerTob.setVisibility(View.GONE);
        }
    }

    /**
     * Posting to the ScrollView defers the scroll until after pending layout; ScrollView clamps
     * scrollTo, so scrolling to its bottom edge lands at the end of the content.
     */
    private void gotoBottom() {
        partner_scroll.post(new Runnable() {
            public void run() {
                partner_scroll.scrollTo(0, partner_scroll.getBottom());
            }
        });
    }

    /**
     * Combines the stored date and time with seconds set to zero; for example, 1990, 4, 7, 14 and
     * 5 give "1990-05-07T14:05:00 ", including the trailing space in the pattern.
     */
    private String convertDateTimeToJson() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.getDefault());

        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Converts a 24-hour value to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM
     * and 9 stays 9 AM. Minutes under ten get a leading zero, so 13:05 gives "1:05 PM". Requires
     * birthDetail to be set.
     */
    private void updateTime(int hours, int mins) {
        String timeSet = "";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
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

        // Append in a StringBuilder
        UserSelecteTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();
        partneretvTOB.setText(UserSelecteTime);

        // The time and the current date text are written together so the bean holds both as
        // displayed.
        birthDetail.setTime(UserSelecteTime);
        birthDetail.setDate(partneretvDOB.getText().toString());
    }


    /**
     * Only ever opens the results panel, so repeated typing never toggles it shut.
     */
    private void setVisabiltyPOB() {
        if (linerUserpartnerPlaceOfBirth.getVisibility() == View.GONE) {
            showError(false, "");
            partnerlinerDOB.setVisibility(View.GONE);
            partnerlinerTob.setVisibility(View.GONE);
            linerUserpartnerPlaceOfBirth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggle, unlike setVisabiltyPOB: after a place tap the list is open, so this call closes it.
     */
    private void setVisabiltyPOBForOther() {
        if (linerUserpartnerPlaceOfBirth.getVisibility() == View.GONE) {
            partnerlinerDOB.setVisibility(View.GONE);
            partnerlinerTob.setVisibility(View.GONE);
            linerUserpartnerPlaceOfBirth.setVisibility(View.VISIBLE);
            showError(false, "");
        } else {
            linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);

        }


    }

    /**
     * Skips the lookup when either coordinate is exactly 0. Otherwise it sends the coordinates as
     * floats with today's date as "MM-dd-yyyy"; the answer arrives in
     * getTimeZoneSuccessAstrologyAPi or getTimeZoneFail.
     */
    private void getTimeGone(double latitude, double longitude) {
        if (latitude != 0 && longitude != 0) {
            if (getContext() != null) {
                TimeZoneWithAstroyogiApiCall timeZoneWithAstroyogiApiCall = new TimeZoneWithAstroyogiApiCall(getContext(), this);
                long timestamp = System.currentTimeMillis() / 1000;
                Date currentDate = new Date();
                String formattedDate = new SimpleDateFormat("MM-dd-yyyy").format(currentDate);

                timeZoneWithAstroyogiApiCall.GetAstroDetail((float) latitude, (float) longitude, formattedDate);
            }

        }

    }

    /**
     * A null response or a null timezone leaves the empty zone set by onPlaceClick in place;
     * otherwise the zone is stored as a string and the error flag is cleared.
     */
    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData) {

        if (timeZoneAstrolgyData != null) {
            if (timeZoneAstrolgyData.getTimezone() != null) {
                String time = String.valueOf(timeZoneAstrolgyData.getTimezone());
                birthDetail.getmGeoLocation().setTimeZone(time);
                locationIQError = false;
            }
        }
    }

    /**
     * Marks the error and keeps the zone empty.
     */
    @Override
    public void getTimeZoneFail(String message) {
        locationIQError = true;
        birthDetail.getmGeoLocation().setTimeZone("");
    }

    /**
     * A bean without a GeoLocation gets a new empty one and the form is left as it is. A bean that
     * has one also restores its country and fills the views, so in that case the call must come
     * after the views are bound.
     */
    public void setUserDetail(PersonalInformationBean bean) {
        if (bean.getmGeoLocation() == null) {
            GeoLocation geoLocation = new GeoLocation();
            bean.setmGeoLocation(geoLocation);
            this.birthDetail = bean;

        } else {
            this.birthDetail = bean;
            setPreferedCountryCode(birthDetail.getmGeoLocation().getCountryId());
            updateUserUi(birthDetail);

        }

    }

    /**
     * Clears flagChangePLace first so that filling in the saved address does not start a search.
     * Any non-null gender other than "male" (case-insensitive) is shown and stored as "Female".
     * Setting the name text also runs the name watcher, which writes the trimmed name back into
     * the bean.
     */
    private void updateUserUi(PersonalInformationBean bean) {
        flagChangePLace=false;
        if (getContext() != null && bean != null) {
            String gender = bean.getGender();
            if (gender != null)
                if (gender.equalsIgnoreCase("Male")) {
                    partner_male_gender.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    bean.setGender("Male");
                } else {
                    partner_female_gender.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    bean.setGender("Female");
                }
            partneretvname.setText(bean.getName());

            partnerimgvSearch.setVisibility(View.VISIBLE);
            if (bean.getmGeoLocation() != null && bean.getmGeoLocation().getAddressLine() != null) {
                String city = bean.getmGeoLocation().getAddressLine();
                partneretvPOB.setText(city);
                bean.getmGeoLocation().setAddressLine(city);
                linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
                partnerimgvSearch.setVisibility(View.VISIBLE);
            }

            if (bean.getDate() != null)
                partneretvDOB.setText(bean.getDate());
            if (bean.getTime() != null)
                partneretvTOB.setText(bean.getTime());
        } else {
            PersonalInformationBean bean1 = new PersonalInformationBean();
            if (this.mGeoLocation == null) {
                this.mGeoLocation = new GeoLocation();
            }
            bean1.setmGeoLocation(mGeoLocation);
            bean1.setGender("Male");
        }
    }

    /**
     * Cancels any in-flight place request so its callback does not arrive while the fragment is
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (placeApiCallNew != null)
            placeApiCallNew.canelCall();

    }

    /**
     * Cancels the debounce timer so no scheduled search touches views after they are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null)
            timer.cancel();
    }

    /**
     * Hides the spinner in every case; only a non-empty result replaces the shared list's contents
     * and refreshes the adapter, so null or empty results leave the previous list and panel as
     * they were. debugXml is ignored.
     */
    @Override
    public void getPlaceDataSuccess(ArrayList<MainDataPlace> mainDataPlaceArrayList, String debugXml) {
        progressBarSearch.setVisibility(View.GONE);

        if (mainDataPlaceArrayList != null && !mainDataPlaceArrayList.isEmpty()) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("LIQ_PartnerUserDetail_Success", bundle);
            RelativeLayoutNotDataFound.setVisibility(View.GONE);
            linerUserpartnerPlaceOfBirth.setVisibility(View.VISIBLE);
            this.mainDataPlaceArrayList.clear();
            this.mainDataPlaceArrayList.addAll(mainDataPlaceArrayList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Always empties the results and logs a failure event. "404" shows the no-data panel; the
     * dedicated error code in the else-if is ignored silently; any other code is shown as a toast
     * and sets the error flag.
     */
    @Override
    public void getPlaceDataError(String errorBack, String message) {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("LIQ_PartnerUserDetail_Fail", bundle);

        mainDataPlaceArrayList.clear();
        locationIQError = false;
        if (errorBack.equalsIgnoreCase("404"))
            RelativeLayoutNotDataFound.setVisibility(View.VISIBLE);
        else if (!errorBack.equalsIgnoreCase("LocationIQError")) {
            if (getContext() != null)
                Toast.makeText(getContext(), errorBack, Toast.LENGTH_SHORT).show();
            locationIQError = true;
        }
        linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
        progressBarSearch.setVisibility(View.GONE);

    }


    /**
     * Builds "city,state,country" from the tapped result and copies each part into the bean's
     * GeoLocation. The city is the result's name when its type is City, Town or Locality;
     * otherwise it is the first non-null of city, county, state district, city district, town,
     * village and name. Example: type "Village" with city null, county "X", state "S" and country
     * "C" gives "X,S,C".
     */
    @Override
    public void onPlaceClick(int position, MainDataPlace mainDataPlace) {
        if (mainDataPlace != null) {
            try {
                hideKewboard();
                // Must be set before the setText below, so the place watcher treats that change as
                // programmatic.
                isplaceClick = true;
                // Reset on each tap so the fallback chain runs whenever the type check does not
                // pick a name.
                city1 = null;

                AddressNew address = mainDataPlace.getAddress();
                StringBuilder citystatecountry = new StringBuilder();

                if (address != null) {
                    if (mainDataPlace.getType() != null) {
                        if (mainDataPlace.getType().equalsIgnoreCase("City")
                                || mainDataPlace.getType().equalsIgnoreCase("Town")
                                || mainDataPlace.getType().equalsIgnoreCase("Locality")) {
                            if (address.getName() != null) {
                                city1 = address.getName();
                                citystatecountry.append(city1);
                                birthDetail.getmGeoLocation().setCityName(city1);
                            }
                        }
                    }
                    if (city1 == null)
                        if (address.getCity() != null) {
                            citystatecountry.append(address.getCity());
                            birthDetail.getmGeoLocation().setCityName(address.getCity());
                        } else if (address.getCounty() != null) {
                            birthDetail.getmGeoLocation().setCityName(address.getCounty());
                            citystatecountry.append(address.getCounty());
                        } else if (address.getStateDistrict() != null) {
                            birthDetail.getmGeoLocation().setCityName(address.getStateDistrict());
                            citystatecountry.append(address.getStateDistrict());
                        } else if (address.getCity_district() != null) {
                            birthDetail.getmGeoLocation().setCityName(address.getCity_district());
                            citystatecountry.append(address.getCity_district());
                        } else if (address.getTown() != null) {
                            birthDetail.getmGeoLocation().setCityName(address.getTown());
                            citystatecountry.append(address.getTown());
                        } else if (address.getVillage() != null) {
                            birthDetail.getmGeoLocation().setCityName(address.getVillage());
                            citystatecountry.append(address.getVillage());
                        } else if (address.getName() != null) {
                            birthDetail.getmGeoLocation().setCityName(address.getName());
                            citystatecountry.append(address.getName());
                        } else
                            birthDetail.getmGeoLocation().setCityName("");
                    if (address.getState() != null) {
                        state2 = address.getState();
                        citystatecountry.append(",");
                        citystatecountry.append(state2);
                        birthDetail.getmGeoLocation().setStateProvinceName(state2);
                    }
                    if (address.getCountry() != null) {
                        country3 = address.getCountry();
                        citystatecountry.append(",");
                        citystatecountry.append(country3);
                    }
                    // The code is uppercased with Locale.ROOT so the result does not depend on the
                    // device's locale rules.
                    if (address.getCountry_code() != null)
                        birthDetail.getmGeoLocation().setCountryId(address.getCountry_code().toUpperCase(Locale.ROOT));

                    if (address.getPostcode() != null) {
                        ZIP = address.getPostcode();
                        birthDetail.getmGeoLocation().setPostalCode(ZIP);
                    }

                }

                // An empty composite clears both the field and the stored address line.
                if (!citystatecountry.toString().isEmpty()) {
                    partneretvPOB.setText(citystatecountry);
                    birthDetail.getmGeoLocation().setAddressLine(citystatecountry.toString());
                } else {
                    partneretvPOB.setText("");
                    birthDetail.getmGeoLocation().setAddressLine("");
                }
                if (mainDataPlace.getPlaceId() != null) {
                    userSeelctedPlaceId = mainDataPlace.getPlaceId();
                    birthDetail.getmGeoLocation().setGooglePlaceId(userSeelctedPlaceId);
                }

                String lat = mainDataPlace.getLat();
                String lon = mainDataPlace.getLon();

                // Coordinates are stored and the timezone is emptied before the lookup, so a zone
                // from an earlier place is never kept; unparsable values are ignored and leave the
                // earlier coordinates.
                if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty())
                    try {
                        birthDetail.getmGeoLocation().setLatitude(Double.parseDouble(lat));
                        birthDetail.getmGeoLocation().setLongitude(Double.parseDouble(lon));
                        birthDetail.getmGeoLocation().setTimeZone("");
                        getTimeGone(birthDetail.getmGeoLocation().getLatitude(), birthDetail.getmGeoLocation().getLongitude());
                    } catch (NullPointerException | NumberFormatException e) {

                    }

                // Closes the results list after a successful selection; the catch below and the
                // null-result branch close it too, so the list never stays open after a tap.
                setVisabiltyPOBForOther();
                try {
                    Bundle bundleImpression = new Bundle();
                    mFirebaseAnalytics.logEvent(getContext().getString(R.string.User_Completeness_DOBDialog_POB_Selected), bundleImpression);
                } catch (NullPointerException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                setVisabiltyPOBForOther();
            }
        } else
            setVisabiltyPOBForOther();

    }

    private String ZIP;
    /**
     * Country code sent with every place search; it keeps this default until a country is picked
     * or restored by setPreferedCountryCode.
     */
    private String countryShortName = "IN";


    /**
     * Scratch values filled by onPlaceClick; ZIP is also copied into the bean there.
     */
    private String city1 = null, state2 = null, country3 = null;
    private boolean checkCity = false;

    /**
     * The dialog is created once and reused, and it is shown only when it is not already showing.
     */
    private void openCountryDialog() {
        if (getContext() != null && countryListDialog == null) {
            countryListDialog = new CountryListDialog(getContext(), this, true);
        }
        if (countryListDialog != null && !countryListDialog.isShowing()) {
            countryListDialog.show();
        }

    }

    /**
     * Switching country updates the flag and label, changes the search country and drops the
     * current place: results, field text and the stored address line are cleared. The setText("")
     * also runs the place watcher, which hides the clear icon.
     */
    @Override
    public void onClickCountryCode(countryBean bean) {
        partnertvPhoneCode.setImageResource(bean.getCountrImageName());
        partnertvPhoneCode_number.setText(" +" + bean.getCountryShoetName().toUpperCase());
        countryShortName = bean.getCountryShoetName().toUpperCase();
        mainDataPlaceArrayList.clear();
        linerUserpartnerPlaceOfBirth.setVisibility(View.GONE);
        partneretvPOB.setText("");
        birthDetail.getmGeoLocation().setAddressLine("");
    }

    /**
     * Case-insensitive linear search of CommenUtil.countryData that stops at the first match; a
     * null code or no match leaves the flag, label and search country unchanged.
     */
    private void setPreferedCountryCode(String CountryCode) {
        if (CountryCode != null) {
            for (countryBean country : CommenUtil.countryData) {
                if (country.getCountryShoetName().equalsIgnoreCase(CountryCode)) {
                    partnertvPhoneCode.setImageResource(country.getCountrImageName());
                    partnertvPhoneCode_number.setText(" +" + country.getCountryShoetName().toUpperCase());
                    countryShortName = country.getCountryShoetName().toUpperCase();
                    break;
                }
            }
        }
    }
}
