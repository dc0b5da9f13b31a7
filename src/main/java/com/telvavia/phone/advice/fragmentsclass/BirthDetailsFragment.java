/*
 * Collects a user's birth details (date, time, whether the time is accurate, gender, name and
 * birthplace) in a form and writes each choice into a shared PersonalInformationBean and its
 * GeoLocation. The lifecycle sets up state in order: onAttach creates the place API caller,
 * onCreate creates the result list, onCreateView builds the binding, and onViewCreated wires
 * listeners and the adapter to that list. Place search results arrive through getPlaceDataSuccess
 * or getPlaceDataError, and a tapped result is parsed by onPlaceClick into address fields and
 * coordinates. populateForm fills the views from an existing bean, and three toggle methods keep
 * at most one of the results list, the date picker and the time picker open at a time.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.binding.SettingsBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners4.CountryCodeListener;
import app.listeners4.PlaceClickListener;
import app.callbacks.CommonUtils;
import app.datetime.MiscUtils;
import crashreport.CrashReporter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.PlaceAdapter;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneAstrologyDatainterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import text.AddressBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

public class BirthDetailsFragment extends Fragment implements View.OnClickListener, TimePicker.OnTimeChangedListener, TimeZoneAstrologyDatainterFace, PlaceDataInterFace, PlaceClickListener, CountryCodeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Reset to null at the start of each onPlaceClick and set only when the result's type is City,
     * Town or Locality and it has a name; that tells the method whether to fall back to other
     * address parts.
     */
    public String cityName = null;
    public String dateText = "";
    public String timeText = "";
    public SettingsBinding binding;
    public int year;
    public int month;
    /**
     * Set true in onCreate and false once populateForm finds an existing geo location.
     */
    public boolean initializing;
    public Typeface semiBoldTypeface;
    public CountryCodeDialog dialogCallback;
    public String placeId;
    public int hour;
    public int minute;
    public boolean placeSelected;
    /**
     * Upper-cased ISO code shown next to the flag; it stays "IN" until the country dialog or
     * populateForm replaces it.
     */
    public String countryCode = "IN";
    public PersonalInformationBean personalInfo;
    public GeoLocation geoLocation;
    /**
     * Created once in onCreate and handed to the adapter in onViewCreated; elsewhere it is only
     * cleared and refilled in place, and each change is followed by notifyDataSetChanged.
     */
    public ArrayList placeResults;
    public PlaceAdapter adapter;
    public Timer timer = new Timer();
    public String postcode;
    public FirebaseAnalytics analytics;
    public String stateName = null;
    public String countryName = null;
    /**
     * Set by onTimeChanged and cleared after each time-panel click, so a click knows whether the
     * user has touched the picker since the last one.
     */
    public boolean timeChanged = false;
    public PlaceApiCallNew placeApiCall;

    @Override
    public void getTimeZoneFail(String failureMessage) {
        // Leaves the time zone empty, the same value onPlaceClick writes before a lookup; it
        // throws if personalInfo or its geo location is null, since there is no guard here.
        personalInfo.getmGeoLocation().setTimeZone("");
    }


    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData) {
        // A null data object, or a null personalInfo, throws inside the try and is only printed,
        // so the time zone keeps whatever value it had before.
        try {
            if (timeZoneAstrolgyData != null) {
                if (timeZoneAstrolgyData.getData().getTimezone() != null) {
                    // String.valueOf accepts any non-null timezone value, so the offset is stored
                    // in its text form whatever its numeric type.
                    String timeZoneOffset = String.valueOf(timeZoneAstrolgyData.getData().getTimezone());
                    personalInfo.getmGeoLocation().setTimeZone(timeZoneOffset);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every step below needs the binding from onCreateView and the placeResults list from
        // onCreate, so this must run after both.
        if (getActivity() != null) {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            binding.avatarImage.setOnClickListener(this);
            semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            // A fresh country dialog is built on each tap with this fragment as its listener,
            // which makes onClickCountryCode the receiver of the selection; the dismiss listener
            // drops the reference.
            binding.sectionTwo.setOnClickListener(v1 -> {
                dialogCallback = new CountryCodeDialog(getActivity(), this);
                dialogCallback.show();
                dialogCallback.setOnDismissListener(dialog -> {
                    dialogCallback = null;
                });
            });

            binding.toggleButton.setOnCheckedChangeListener(this);
            // The watchers and the key listener get this fragment plus an integer tag, so one
            // watcher class can serve both inputs.
            binding.emailInput.addTextChangedListener(new PlaceTextWatcher(this, 0));
            binding.nameInput.setOnKeyListener(new PlaceSearchKeyListener(this, 0));
            binding.nameInput.addTextChangedListener(new PlaceTextWatcher(this, 1));
            binding.sectionOne.setOnClickListener(this);
            binding.sectionThree.setFocusable(true);
            binding.sectionThree.setOnClickListener(this);

            binding.sectionFour.setOnClickListener(this);
            binding.headerLayout.setOnClickListener(this);
            binding.timePicker.setOnTimeChangedListener(this);
            binding.avatarImage.setOnClickListener(this);


            binding.emailInput.setTypeface(typeface);
            binding.nameInput.setTypeface(typeface);
            binding.titleText.setTypeface(typeface);

            binding.labelText.setTypeface(typeface);
            binding.hintText.setTypeface(semiBoldTypeface);
            binding.summaryText.setTypeface(semiBoldTypeface);
            // minDate and maxDate give a date two years ahead of today: on 10 June of year Y,
            // maxDate becomes 10 June of Y+2.
            Calendar minDate = Calendar.getInstance();
            int startDay = minDate.get(Calendar.DAY_OF_MONTH);
            int startYear = minDate.get(Calendar.YEAR);
            startYear += 2;
            int startMonth = minDate.get(Calendar.MONTH);
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(startYear, startMonth, startDay);
            binding.recyclerList.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerList.setLayoutManager(layoutManager);
            // The adapter gets the same list that the place callbacks clear and refill, and this
            // fragment as its click listener, which routes taps to onPlaceClick.
            adapter = new PlaceAdapter(getActivity(), placeResults, this);
            binding.recyclerList.setAdapter(adapter);
            binding.nameInput.setHint(getActivity().getString(R.string.startYourSearching));
            binding.optionGroup.setOnCheckedChangeListener(new GenderRadioListener(this, 0));
        }
    }

    @Override
    public void getPlaceDataSuccess(ArrayList placeBeans, String callBy) {
        // The spinner is hidden on every response, but the list and panels change only when at
        // least one result came back; a null or empty result leaves the previous list on screen.
        binding.loadingBar.setVisibility(View.GONE);
        if (placeBeans != null && !placeBeans.isEmpty()) {
            Bundle bundle = new Bundle();
            analytics.a(bundle, "LIQ_PartnerUserDetail_Success");
            // Hides the panel that getPlaceDataError shows for a "404" and shows the result group
            // before the data is swapped in.
            binding.panelLayout.setVisibility(View.GONE);
            binding.groupOne.setVisibility(View.VISIBLE);
            // Clearing and notifying first, then adding and notifying again, makes the adapter
            // drop the old rows before drawing the new ones.
            placeResults.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            placeResults.addAll(placeBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPlaceDataError(String throwable, String callBy) {
        // throwable is compared with equalsIgnoreCase, so it must not be null; a null value throws
        // before the list is cleared.
        Bundle bundle = new Bundle();
        analytics.a(bundle, "LIQ_PartnerUserDetail_Fail");
        placeResults.clear();

        if (adapter != null) adapter.notifyDataSetChanged();
        // Three outcomes: "404" shows the empty-result panel, the second marker string shows
        // nothing, and any other text is shown to the user as a short toast.
        if (throwable.equalsIgnoreCase("404")) {
            binding.panelLayout.setVisibility(View.VISIBLE);
        } else if (!throwable.equalsIgnoreCase("LocationIQError")) {
            if (getActivity() != null)
                Toast.makeText(getActivity(), throwable, Toast.LENGTH_SHORT).show();
        }
        binding.groupOne.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built here because it needs a Context and this fragment as its data listener; onStop
        // cancels it, so it has to exist before any search starts.
        placeApiCall = new PlaceApiCallNew(context, this);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placeResults = new ArrayList();
        // Marks the form as not yet filled from a bean; populateForm clears the flag.
        initializing = true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change before populateForm has supplied a bean is ignored, and populateForm detaches
        // this listener while it sets the toggle itself.
        if (personalInfo != null)
            personalInfo.setTimeAccurate(isChecked);
    }

    @Override
    public void onClickCountryCode(countryBean countryBeanFromDialog) {
        if (countryBeanFromDialog != null) {
            binding.iconImage.setImageResource(countryBeanFromDialog.flagResource);
            // An empty or null ISO code still changes the flag image but keeps the old code text
            // and countryCode value.
            if (countryBeanFromDialog.isoCode != null && !countryBeanFromDialog.isoCode.isEmpty()) {
                binding.detailText.setText(" +" + countryBeanFromDialog.isoCode.toUpperCase());
                countryCode = countryBeanFromDialog.isoCode.toUpperCase();
            }

            // Any place found or chosen under the old country is dropped: results cleared, list
            // hidden, place input emptied and the stored address line set to an empty string.
            placeResults.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            binding.groupOne.setVisibility(View.GONE);
            binding.nameInput.setText("");
            if (personalInfo != null && personalInfo.getmGeoLocation() != null)
                personalInfo.getmGeoLocation().setAddressLine("");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root view itself.
        View rootView = inflater.inflate(R.layout.settings_four, container, false);
        // Every child view is required; the first one missing is reported by its resource name.
        int missingId;
        // break lookup jumps past the return to the throw below, and missingId is written before
        // each lookup so the error names the exact view that was not found.
        lookup:
        {
            missingId = 2131361823;
            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131361823);
            if (topLayout == null) break lookup;
            missingId = 2131361883;
            ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(rootView, 2131361883);
            if (toggleButton == null) break lookup;
            missingId = 2131363979;
            // Some views are only checked for presence and not kept, because the binding
            // constructor below does not take them.
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363979) == null) break lookup;
            missingId = 2131364012;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364012);
            if (contentLayout == null) break lookup;
            missingId = 2131364552;
            RelativeLayout dateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364552);
            if (dateLayout == null) break lookup;
            missingId = 2131364555;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131364555) == null) break lookup;
            missingId = 2131364556;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131364556);
            if (recyclerList == null) break lookup;
            missingId = 2131364557;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131364557) == null) break lookup;
            missingId = 2131364558;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131364558) == null) break lookup;
            missingId = 2131364559;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364559) == null) break lookup;
            missingId = 2131364560;
            RelativeLayout middleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364560);
            if (middleLayout == null) break lookup;
            missingId = 2131364561;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364561) == null) break lookup;
            missingId = 2131364562;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, 2131364562);
            if (scrollView == null) break lookup;
            missingId = 2131364563;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131364563) == null) break lookup;
            missingId = 2131364554;
            TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, 2131364554);
            if (timePicker == null) break lookup;
            missingId = 2131364564;
            RelativeLayout timeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364564);
            if (timeLayout == null) break lookup;
            missingId = 2131364565;
            DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, 2131364565);
            if (datePicker == null) break lookup;
            missingId = 2131364566;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131364566);
            if (firstText == null) break lookup;
            missingId = 2131364567;
            AppCompatEditText firstInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131364567);
            if (firstInput == null) break lookup;
            missingId = 2131364568;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131364568);
            if (secondText == null) break lookup;
            missingId = 2131364569;
            AppCompatEditText secondInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131364569);
            if (secondInput == null) break lookup;
            missingId = 2131364570;
            ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131364570);
            if (clearImage == null) break lookup;
            missingId = 2131364571;
            LinearLayout firstLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364571);
            if (firstLinear == null) break lookup;
            missingId = 2131364572;
            LinearLayout secondLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364572);
            if (secondLinear == null) break lookup;
            missingId = 2131364573;
            RelativeLayout lowerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364573);
            if (lowerLayout == null) break lookup;
            missingId = 2131364574;
            RelativeLayout dateToggleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364574);
            if (dateToggleLayout == null) break lookup;
            missingId = 2131364575;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364575) == null) break lookup;
            missingId = 2131364576;
            RelativeLayout timeToggleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364576);
            if (timeToggleLayout == null) break lookup;
            missingId = 2131364577;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131364577);
            if (thirdText == null) break lookup;
            missingId = 2131364578;
            ImageView flagImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131364578);
            if (flagImage == null) break lookup;
            missingId = 2131364579;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131364579);
            if (fourthText == null) break lookup;
            missingId = 2131364580;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, 2131364580);
            if (fifthText == null) break lookup;
            missingId = 2131364581;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364581) == null) break lookup;
            missingId = 2131364686;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131364686);
            if (loadingBar == null) break lookup;
            missingId = 2131364752;
            RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131364752);
            if (firstRadio == null) break lookup;
            missingId = 2131364753;
            RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131364753);
            if (secondRadio == null) break lookup;
            missingId = 2131364754;
            RadioButton thirdRadio = (RadioButton) ViewBindings.findChildViewById(rootView, 2131364754);
            if (thirdRadio == null) break lookup;
            missingId = 2131364962;
            RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, 2131364962);
            if (optionGroup == null) break lookup;
            missingId = 2131365798;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, 2131365798);
            if (sixthText == null) break lookup;
            missingId = 2131365981;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131365981) == null) break lookup;
            missingId = 2131366604;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131366604) == null) break lookup;
            missingId = 2131366126;
            if ((TextView) ViewBindings.findChildViewById(rootView, 2131366126) == null) break lookup;
            // The root is cast to RelativeLayout, so the layout's root must be one; the binding is
            // stored only when all the lookups above found their views.
            binding = new SettingsBinding((RelativeLayout) rootView, topLayout, toggleButton, contentLayout,
                    dateLayout, recyclerList, middleLayout, scrollView, timePicker,
                    timeLayout, datePicker, firstText, firstInput, secondText,
                    secondInput, clearImage, firstLinear, secondLinear, lowerLayout,
                    dateToggleLayout, timeToggleLayout, thirdText, flagImage, fourthText,
                    fifthText, loadingBar, firstRadio, secondRadio, thirdRadio,
                    optionGroup, sixthText);
            return rootView;
        }
        // Reached only through a break, so missingId holds the resource id of the first view that
        // was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStop() {
        // Cancels any place request still in flight so that its callbacks do not touch views after
        // the fragment stops.
        if (placeApiCall != null)
            placeApiCall.canelCall();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A cancelled java.util.Timer cannot schedule again, and the field is only set at
        // construction, so this fragment instance is not reusable after onDestroy.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing the place sets the address line to null, while a country change sets it to an
        // empty string; both also reset placeId, empty the list and hide the panel and the result
        // group.
        if (id == R.id.clear_image_2) {
            if (personalInfo != null && personalInfo.getmGeoLocation() != null)
                personalInfo.getmGeoLocation().setAddressLine(null);
            binding.nameInput.setText("");
            placeId = "";
            placeResults.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            binding.panelLayout.setVisibility(View.GONE);
            binding.groupOne.setVisibility(View.GONE);

        } else if (id == 2131364552) {
            // The picker is toggled first, and its current values are read whether this click
            // opened or closed it, so the shown date always follows the picker.
            toggleDatePicker();
            year = binding.datePicker.getYear();
            month = binding.datePicker.getMonth();
            int i = binding.datePicker.getDayOfMonth();
            int y = year;
            int m = month;
            year = y;
            month = m;
            // Calendar.getInstance starts at the current time, so only year, month and day are
            // replaced; DatePicker months are zero-based like Calendar's, so month 2 is March.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, y);
            calendar.set(Calendar.MONTH, m);
            calendar.set(Calendar.DAY_OF_MONTH, i);
            // s has one character when month - 1 is 0 to 9, that is month 1 to 10; month 0 gives
            // "-1" and month 11 gives "10", both two characters, which picks the separator passed
            // to concatValues.
            String s = String.valueOf(month - 1);
            DateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
            DateFormat zeroCheckformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // For 5 March 2000 this gives "05/Mar/2000"; English locale keeps the month
            // abbreviation the same on every device.
            String s1 = (dateFormat.format(calendar.getTime()));

            if (s.length() == 1) {
                dateText = MiscUtils.concatValues(i, month, "/0", "/", year);
            } else {
                dateText = MiscUtils.concatValues(i, month, "/", "/", year);
            }
            // format never returns null, so the shown text and the stored date come from s1 and
            // dateText is only kept in its field.
            if (s1 != null) {
                binding.titleText.setText(s1);
                if (personalInfo != null)
                    personalInfo.setDate(s1);
            } else {
                binding.titleText.setText(dateText);
                if (personalInfo != null)
                    personalInfo.setDate(dateText);
            }
            // Writes the date once more from the title view, so the bean always holds exactly the
            // text the user sees.
            if (personalInfo != null)
                personalInfo.setDate(binding.titleText.getText().toString());

        } else if (id == 2131364564) {
            // When the picker has not moved and no time has been shown yet, the current clock time
            // is captured so the label starts with a real value instead of 0:00 defaults.
            if (!timeChanged && timeText.isEmpty()) {
                captureCurrentTime();
            }
            toggleTimePicker();
            updateTimeText(hour, minute);
            // Reset so the next click can again tell whether the picker was moved in between.
            timeChanged = false;

        } else if (id == 2131364574) {
            toggleDatePicker();
        } else if (id == 2131364576) {
            toggleTimePicker();
        }
    }

    @Override
    public void onPlaceClick(int position, MainDataPlace placeBean) {
        if (placeBean != null) {
            try {
                hideKeyboard();
                // Read and cleared by toggleTimePicker, which resets it 300 ms after opening the
                // time panel.
                placeSelected = true;
                AddressNew address = placeBean.getAddress();
                AddressBuilder builder = new AddressBuilder();
                // addressText is the builder's own buffer, so every appendPart below shows up in
                // it, and its emptiness later decides whether an address line is stored.
                StringBuilder addressText = builder.buffer;
                String type = placeBean.getType();
                cityName = null;
                if (address != null) {
                    if (type != null) {
                        // For these types the result's name is the city: a result of type "Town"
                        // named "X" stores "X" as the city and starts the address with it.
                        if (type.equalsIgnoreCase("City") || type.equalsIgnoreCase("Town") || type.equalsIgnoreCase("Locality")) {
                            if (address.getName() != null) {
                                cityName = address.getName();
                                builder.appendPart(cityName);
                                personalInfo.getmGeoLocation().setCityName(cityName);
                            }
                        }
                    }
                    // Other types fall back in a fixed order: city, county, state district, city
                    // district, town, village, then name; if all are null the city name is set to
                    // an empty string and nothing is appended.
                    if (cityName == null) {
                        if (address.getCity() != null) {
                            builder.appendPart(address.getCity());
                            personalInfo.getmGeoLocation().setCityName(address.getCity());
                        } else if (address.getCounty() != null) {
                            personalInfo.getmGeoLocation().setCityName(address.getCounty());
                            builder.appendPart(address.getCounty());
                        } else if (address.getStateDistrict() != null) {
                            personalInfo.getmGeoLocation().setCityName(address.getStateDistrict());
                            builder.appendPart(address.getStateDistrict());
                        } else if (address.getCity_district() != null) {
                            personalInfo.getmGeoLocation().setCityName(address.getCity_district());
                            builder.appendPart(address.getCity_district());
                        } else if (address.getTown() != null) {
                            personalInfo.getmGeoLocation().setCityName(address.getTown());
                            builder.appendPart(address.getTown());
                        } else if (address.getVillage() != null) {
                            personalInfo.getmGeoLocation().setCityName(address.getVillage());
                            builder.appendPart(address.getVillage());
                        } else if (address.getName() != null) {
                            personalInfo.getmGeoLocation().setCityName(address.getName());
                            builder.appendPart(address.getName());
                        } else {
                            personalInfo.getmGeoLocation().setCityName("");
                        }
                    }
                    // State and country are each preceded by a "," part, so a full match reads
                    // city, state, country; stateName and countryName keep earlier values when the
                    // new result has none.
                    if (address.getState() != null) {
                        stateName = address.getState();
                        builder.appendPart(",");
                        builder.appendPart(stateName);
                        personalInfo.getmGeoLocation().setStateProvinceName(stateName);
                    }

                    if (address.getCountry() != null) {
                        countryName = address.getCountry();
                        builder.appendPart(",");
                        builder.appendPart(countryName);
                    }
                    if (address.getCountry_code() != null) {
                        // Locale.ROOT keeps upper-casing independent of the device language.
                        personalInfo.getmGeoLocation().setCountryId(address.getCountry_code().toUpperCase(Locale.ROOT));
                    }
                    if (address.getPostcode() != null) {
                        postcode = address.getPostcode();
                        personalInfo.getmGeoLocation().setPostalCode(postcode);
                    }
                }

                // personalInfo is used without a null check throughout this method; a null bean
                // throws, which the outer catch turns into a printed trace and toggleResults.
                if (!addressText.toString().isEmpty()) {
                    binding.nameInput.setText(builder);
                    personalInfo.getmGeoLocation().setAddressLine(addressText.toString());
                } else {
                    binding.nameInput.setText("");
                    personalInfo.getmGeoLocation().setAddressLine("");
                }

                if (placeBean.getPlaceId() != null) {
                    placeId = placeBean.getPlaceId();
                    personalInfo.getmGeoLocation().setGooglePlaceId(placeId);
                }
                String lat = placeBean.getLat();
                String lon = placeBean.getLon();

                // Coordinates are stored only when both are non-empty; a value that does not parse
                // is recorded with CrashReporter and the earlier coordinates stay.
                if (lat != null && lon != null && !lat.isEmpty() && !lon.isEmpty()) {
                    try {
                        personalInfo.getmGeoLocation().setLatitude(Double.parseDouble(lat));
                        personalInfo.getmGeoLocation().setLongitude(Double.parseDouble(lon));
                        // The time zone is emptied before validateLocation so that one from a
                        // previous place does not stay with the new coordinates.
                        personalInfo.getmGeoLocation().setTimeZone("");
                        validateLocation(personalInfo.getmGeoLocation().getLatitude(), personalInfo.getmGeoLocation().getLongitude());
                    } catch (NullPointerException | NumberFormatException npe) {
                        CrashReporter.getInstance().recordException(npe);
                    }
                }
                // Every path of this method, including the catch and a null placeBean, ends in
                // toggleResults, which closes the result list it was opened from.
                toggleResults();
            } catch (Exception e) {
                e.printStackTrace();
                toggleResults();
            }
        } else {
            toggleResults();
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
        timeChanged = true;
        hour = hourOfDay;
        minute = minuteOfHour;

    }

    public void captureCurrentTime() {
        // The formatted time is split on ':' and its first two parts are parsed as hour and
        // minute; fewer than two parts or non-numeric text throws.
        String timenow = AppUtils.formatTimeMillis(Calendar.getInstance().getTimeInMillis());
        String str = timenow;
        String[] arrOfStr = str.split(":");
        hour = Integer.parseInt(arrOfStr[0]);
        minute = Integer.parseInt(arrOfStr[1]);

    }

    public void validateLocation(double latitude, double longitude) {
        // Runs only when neither coordinate is exactly 0.0 and the fragment is attached to an
        // activity.
        if (latitude != 0.0 && longitude != 0.0 && getActivity() != null) {
            Date now = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            String currentDate = formatter.format(now);
        }
    }


    public void hideKeyboard() {
        if (getActivity() != null) {
            // The keyboard is closed through the window token of the focused view; with no focused
            // view nothing is hidden.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * May run before the binding exists; the UI part is skipped then, but the bean is still stored
     * and the country code may still be updated.
     */
    public void populateForm(PersonalInformationBean object) {
        this.personalInfo = object;
        // A bean without a geo location only gets an empty one attached; the rest of the form,
        // including the country lookup and the UI fill, runs only when one was already present.
        if (personalInfo.getmGeoLocation() == null) {
            personalInfo.setmGeoLocation(new GeoLocation());
        } else {
            String userCountryCode = personalInfo.getmGeoLocation().getCountryId();
            try {
                if (userCountryCode != null) {
                    // Matches the stored country id against pendingList case-insensitively and
                    // stops at the first hit; any exception during the scan is printed and the
                    // default country stays.
                    for (countryBean countryCodeBean : AdviceUtils.pendingList) {
                        if (countryCodeBean.isoCode.equalsIgnoreCase(userCountryCode)) {
                            String code = countryCodeBean.isoCode;
                            if (binding != null) {
                                binding.iconImage.setImageResource(countryCodeBean.flagResource);
                                binding.detailText.setText(" +" + code.toUpperCase());
                            }
                            countryCode = code.toUpperCase();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            initializing = false;
            if (binding != null && getActivity() != null) {
                String genderr = personalInfo.getGender();
                // The stored gender is normalised to its capitalised form, so "male" becomes
                // "Male" and checks radioSecond; other values leave all radio buttons as they
                // were.
                if (genderr != null) {
                    if (genderr.equalsIgnoreCase("Male")) {
                        personalInfo.setGender("Male");
                        binding.radioSecond.setChecked(true);
                    } else if (genderr.equalsIgnoreCase("Female")) {
                        personalInfo.setGender("Female");
                        binding.radioFirst.setChecked(true);
                    } else if (genderr.equalsIgnoreCase("Others")) {
                        personalInfo.setGender("Others");
                        binding.radioThird.setChecked(true);
                    }
                }


                binding.emailInput.setText(personalInfo.getName());
                binding.avatarImage.setVisibility(View.VISIBLE);

                // A stored address line puts the place input into its filled state with the result
                // list hidden.
                if (personalInfo.getmGeoLocation() != null && personalInfo.getmGeoLocation().getAddressLine() != null) {
                    String addressLine = personalInfo.getmGeoLocation().getAddressLine();
                    binding.nameInput.setText(addressLine);
                    personalInfo.getmGeoLocation().setAddressLine(addressLine);
                    binding.groupOne.setVisibility(View.GONE);
                    binding.avatarImage.setVisibility(View.VISIBLE);
                }

                if (personalInfo.getDate() != null) {
                    binding.titleText.setText(personalInfo.getDate());
                }

                // A missing stored time is replaced by the current clock time, which
                // updateTimeText also writes back into the bean together with the shown date.
                if (personalInfo.getTime() != null) {
                    binding.labelText.setText(personalInfo.getTime());
                } else {
                    captureCurrentTime();
                    updateTimeText(hour, minute);
                }


                // The listener is removed while setChecked runs so that the programmatic change
                // does not call onCheckedChanged, then restored for user taps.
                binding.toggleButton.setOnCheckedChangeListener(null);
                binding.toggleButton.setChecked(personalInfo.isTimeAccurate());
                personalInfo.setTimeAccurate(personalInfo.isTimeAccurate());
                binding.toggleButton.setOnCheckedChangeListener(this);

            } else {
                PersonalInformationBean detailCache = new PersonalInformationBean();
                if (geoLocation == null) {
                    geoLocation = new GeoLocation();
                }
                detailCache.setmGeoLocation(geoLocation);
                detailCache.setGender("Male");
            }
        }
    }

    /**
     * groupTwo holds the date picker; opening it hides the footer message, the time panel and the
     * result list and clears the results, while a second call only hides it.
     */
    public void toggleDatePicker() {
        if (binding.groupTwo.getVisibility() == View.GONE) {
            showMessage("", false);
            binding.groupThree.setVisibility(View.GONE);
            placeResults.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            binding.groupOne.setVisibility(View.GONE);
            hideKeyboard();
            binding.groupTwo.setVisibility(View.VISIBLE);
        } else {
            binding.groupTwo.setVisibility(View.GONE);
        }
    }

    public void toggleResults() {
        // groupOne holds the place results; showing it closes both pickers and hides the footer
        // message, while hiding it leaves the result list untouched.
        if (binding.groupOne.getVisibility() == View.GONE) {
            binding.groupTwo.setVisibility(View.GONE);
            binding.groupThree.setVisibility(View.GONE);
            binding.groupOne.setVisibility(View.VISIBLE);
            showMessage("", false);
        } else {
            binding.groupOne.setVisibility(View.GONE);
        }
    }

    public void toggleTimePicker() {
        // groupThree holds the time picker; opening it closes the date panel and result list,
        // clears the results and closes the keyboard.
        if (binding.groupThree.getVisibility() == View.GONE) {
            binding.groupTwo.setVisibility(View.GONE);
            placeResults.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            binding.groupOne.setVisibility(View.GONE);
            binding.groupThree.setVisibility(View.VISIBLE);
            // new Handler() binds to the looper of the calling thread, so the delayed reset of
            // placeSelected runs 300 ms later on that same thread.
            new Handler().postDelayed(() -> {
                if (placeSelected) {
                    placeSelected = false;
                }
            }, 300);
            hideKeyboard();
        } else {
            binding.groupThree.setVisibility(View.GONE);
        }
    }

    public void showMessage(String message, boolean showMessage) {
        // Views are touched only while the activity is alive and the fragment is added; a null
        // message does nothing, and the calls in this class pass an empty message with false to
        // hide the footer.
        if (getActivity() != null && !getActivity().isFinishing()
                && !getActivity().isDestroyed() && isAdded()) {
            if (message != null) {
                binding.footerText.setText(Html.fromHtml(message));
                // Starting a delayed transition before the visibility change animates the footer
                // appearing or disappearing.
                TransitionManager.beginDelayedTransition(binding.footerLayout);
                binding.footerText.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void updateTimeText(int hour, int minute) {
        String AM_PM = "AM";
        // Converts a 24-hour value to 12-hour form: 0 becomes 12 AM, 12 stays 12 PM, 15 becomes 3
        // PM, 9 stays 9 AM; with minute 30, hour 15 gives "3:30 PM".
        if (hour > 12) {
            hour -= 12;
            AM_PM = "PM";
        } else if (hour == 0) {
            hour += 12;
            AM_PM = "AM";
        } else if (hour == 12) {
            AM_PM = "PM";
        }
        StringBuilder min = new StringBuilder(String.valueOf(minute));
        // Minutes below 10 are built by CommonUtils from the minute and "0" instead of the plain
        // number.
        if (minute < 10) {
            min = new StringBuilder(CommonUtils.appendIntToString(minute, "0"));
        }

        timeText = (new AddressBuilder().buffer.append(hour).append(':').append(min).append(" ").append(AM_PM).toString());
        binding.labelText.setText(timeText);
        // The bean gets the time and also the date text currently shown, so the two stay in step
        // even when only the time was changed.
        if (personalInfo != null) {
            personalInfo.setTime(timeText);
            personalInfo.setDate(binding.titleText.getText().toString());
        }
    }
}
