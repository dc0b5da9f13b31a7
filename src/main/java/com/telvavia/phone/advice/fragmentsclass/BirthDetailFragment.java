/*
 * Fragment screen that collects a person's birth details (name, gender, date, time, time-accuracy
 * flag and birthplace) and writes them into a shared PersonalInformationBean. Typing a place runs
 * a search through PlaceApiCallNew; results come back through getPlaceDataSuccess or
 * getPlaceDataError and fill a RecyclerView, and onPlaceClick copies the chosen place into the
 * bean's GeoLocation. The time zone callbacks then store or clear that location's zone. The bean
 * can arrive through setPersonalInformation before or after the view exists, so both that method
 * and onViewCreated call populateFields. The toggle methods swap between groupOne, groupTwo and
 * groupThree, each showing one group and hiding the other two.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.binding.SettingsBinding;

import app.callbacks.CommonUtils;
import crash.CrashReporter;
import app.datetime.MiscUtils;
import app.listeners4.CountryCodeListener;
import app.listeners4.PlaceClickListener;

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
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.PlaceAdapter;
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
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import text.AddressBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/**
 * The fragment is its own listener for view clicks, time picker changes, time zone and place
 * search results, place-row clicks, country-code selection and the time-accuracy toggle, so all of
 * these callbacks share the fields below.
 */
public class BirthDetailFragment extends Fragment implements View.OnClickListener , TimePicker.OnTimeChangedListener, TimeZoneAstrologyDatainterFace, PlaceDataInterFace, PlaceClickListener, CountryCodeListener, CompoundButton.OnCheckedChangeListener {
    public FirebaseAnalytics analytics;
   public SettingsBinding binding;

    /**
     * Created in onCreate and handed to PlaceAdapter in onViewCreated. Every later update clears
     * and refills this one instance and then calls notifyDataSetChanged, so the field must not be
     * reassigned once the adapter holds it.
     */
    public ArrayList places;
    /**
     * Created in onAttach with this fragment as the result callback, and cancelled in onStop.
     */
    public PlaceApiCallNew placeApiCall;
    public PlaceAdapter placeAdapter;
    /**
     * Set to true in onCreate and set to false on the first populateFields call, even when that
     * call returns early.
     */
    public boolean isInitialLoad;
    /**
     * Holds the id of the last chosen place; the cancel click resets it to an empty string.
     */
    public String placeId;
    public CountryCodeDialog dialogListener;

    /**
     * Uppercase ISO country code, "IN" until onClickCountryCode or a matching code in
     * setPersonalInformation replaces it.
     */
    public String countryCode = "IN";
    public boolean addressSelected;
    /**
     * Target of every edit on this screen. Many writes check it for null, but the time zone
     * callbacks, the LocationIQError branch of getPlaceDataError, onCheckedChanged and the end of
     * populateFields use it directly, so it must be set before those run.
     */
    public PersonalInformationBean personalInfo;


    /**
     * Set by onTimeChanged and consumed and reset by the time_layout click, so an untouched picker
     * makes that click fall back to the current time.
     */
    public boolean timeSetByUser = false;
    public String formattedDate="";
    /**
     * hour and minute hold 24-hour values from the picker or captureCurrentTime; year and month
     * come from the date picker, where months run 0 to 11.
     */
    public int hour, minute,year,month;
    public String postcode;

    public Typeface semiBoldTypeface;

    public Timer timer = new Timer();

    public String timeZone = null;
    public String cityName = null;
    public String stateName = null;
    public String countryName = null;

    /**
     * True after a time zone failure or a LocationIQError, and false after a successful zone
     * lookup or any other place error.
     */
    public boolean timeZoneError;


    public BirthDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = SettingsBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners, fonts and the list are set up only while the fragment is attached to an
        // activity; without one the view stays unconfigured.
        if (getActivity() != null) {

            binding.sectionOne.setOnClickListener(new ShowDialogClickListener(this, 1));

            // Check if personalInfo is not null before populating fields
            if (personalInfo != null)
                populateFields(personalInfo);

         // Both font files are loaded from the app assets by exact file name, so a renamed asset
         // makes createFromAsset fail here.
         Typeface   typeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

            // Setting up click listeners
            binding.footerLayout.setOnClickListener(this);
            binding.sectionTwo.setFocusable(true);
            binding.sectionTwo.setOnClickListener(this);
            binding.sectionFour.setOnClickListener(this);
            binding.headerLayout.setOnClickListener(this);
            binding.timePicker.setOnTimeChangedListener(this);
            binding.avatarImage.setOnClickListener(this);


            // Set typefaces for text views
            binding.emailInput.setTypeface(typeface);
            binding.nameInput.setTypeface(typeface);
            binding.titleText.setTypeface(typeface);
            binding.labelText.setTypeface(typeface);
            binding.footerText.setTypeface(semiBoldTypeface);
            binding.summaryText.setTypeface(semiBoldTypeface);
            binding.emailInput.addTextChangedListener(new SearchTextWatcher(this, 0));

            Calendar c = Calendar.getInstance();

            int mYear = c.get(Calendar.YEAR) + 2;
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth, mDay);
            // The list size does not depend on its content changes, which lets RecyclerView skip
            // re-measuring on each notifyDataSetChanged.
            binding.recyclerList.setHasFixedSize(true);
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerList.setLayoutManager(linearLayoutManager);
            // Relies on onCreate having already created places; the adapter and the fragment then
            // work on the same list object.
            placeAdapter = new PlaceAdapter(getActivity(), places, this);
            binding.recyclerList.setAdapter(placeAdapter);

            String placeholderText = getActivity().getString(R.string.city_birth);

            binding.nameInput.setHint(placeholderText);
            binding.nameInput.setOnKeyListener(new PlaceSearchKeyListener(this, 1));
            binding.nameInput.addTextChangedListener(new SearchTextWatcher(this, 1));


            binding.optionGroup.setOnCheckedChangeListener(new GenderRadioListener(this, 1));

        }

    }   @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreate and onViewCreated, so analytics and placeApiCall exist before any
        // search or result callback.
        analytics = FirebaseAnalytics.getInstance(context);
        placeApiCall = new PlaceApiCallNew(context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // places is created here rather than in onViewCreated, so the list survives view
        // recreation while the fragment instance lives.
        isInitialLoad = true;
        places = new ArrayList();

    }

    /**
     * This method is called when a place is clicked in the RecyclerView.
     * It hides the keyboard, sets the address selected flag, builds the address string,
     * updates the address input field, sets the place ID and the location details,
     * requests the time zone and toggles the place list.
     *
     * @param position The position of the clicked item in the RecyclerView.
     * @param place    The selected MainDataPlace object.
     */
    @Override
    public void onPlaceClick(int position, MainDataPlace place) {
        // Any exception during the copy is printed and the list is still toggled through
        // restoreListView, so a bad place never leaves the results panel stuck.
        try {
            if (place != null) {
            // Hide the keyboard
            hideKeyboard();
            // Set the flag indicating that an address has been selected
            addressSelected = true;

                AddressNew address = place.getAddress();
                AddressBuilder addressBuilder = new AddressBuilder();
                String type = place.getType();

                if (address != null) {
                    // Reset on every click so a city from an earlier pick cannot block the
                    // fallback chain below.
                    cityName = null;
                    // Retrieve the city name and perform associated operations
                    if (type != null && (type.equalsIgnoreCase("City")
                            || type.equalsIgnoreCase("Town")
                            || type.equalsIgnoreCase("Locality"))) {

                        // For places typed City, Town or Locality (any letter case), the place's
                        // own name is taken as the city name.
                        if (address.getName() != null) {
                            cityName = address.getName();
                            addressBuilder.append(cityName);
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(cityName);
                        }
                    }
                    // When no city name was found, the first non-null field wins, in this order:
                    // city, county, state district, city district, town, village, name. For
                    // example, a place typed Village whose city is null but whose county is set
                    // uses the county. If none is set, the bean's city name becomes an empty
                    // string.
                    if (cityName == null) {
                        if (address.getCity() != null) {
                            addressBuilder.append(address.getCity());
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getCity());
                        } else if (address.getCounty() != null) {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getCounty());
                            addressBuilder.append(address.getCounty());
                        } else if (address.getStateDistrict() != null) {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getStateDistrict());
                            addressBuilder.append(address.getStateDistrict());
                        } else if (address.getCity_district() != null) {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getCity_district());
                            addressBuilder.append(address.getCity_district());
                        } else if (address.getTown() != null) {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getTown());
                            addressBuilder.append(address.getTown());
                        } else if (address.getVillage() != null) {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getVillage());
                            addressBuilder.append(address.getVillage());
                        } else if (address.getName() != null) {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName(address.getName());
                            addressBuilder.append(address.getName());
                        } else {
                            if (personalInfo != null)
                                personalInfo.getmGeoLocation().setCityName("");
                        }
                    }
                    //state
                    if (address.getState() != null) {
                        // The comma separators are appended here, before the state and before the
                        // country, so the address reads city, state, country in that order.
                        stateName = address.getState();
                        if (personalInfo != null)
                            personalInfo.getmGeoLocation().setStateProvinceName(stateName);
                        addressBuilder.append(",");
                        addressBuilder.append(stateName);
                    }
                    //country
                    if (address.getCountry() != null) {
                        countryName = address.getCountry();
                        addressBuilder.append(",");
                        addressBuilder.append(countryName);
                    }
                    //country code
                    if (address.getCountry_code() != null) {
                        if (personalInfo != null)
                            personalInfo.getmGeoLocation().setCountryId(address.getCountry_code().toUpperCase(Locale.ROOT));

                    }
                    //postal code
                    if (address.getPostcode() != null) {
                        postcode = address.getPostcode();
                        if (personalInfo != null)
                            personalInfo.getmGeoLocation().setPostalCode(postcode);
                    }
                }

                // Update the address input field with the constructed address
                if (!addressBuilder.isEmpty()) {
                    binding.nameInput.setText(addressBuilder);

                    // Set the address line in the personal info object
                    if (personalInfo != null)
                        personalInfo.getmGeoLocation().setAddressLine(addressBuilder.builder.toString());


                } else {
                    binding.nameInput.setText("");
                    // Set the address line in the personal info object
                    if (personalInfo != null)
                        personalInfo.getmGeoLocation().setAddressLine("");
                }

            if (place.getPlaceId() != null) {
                // Set the place ID
                placeId = place.getPlaceId();
                if (personalInfo != null)
                    personalInfo.getmGeoLocation().setGooglePlaceId(placeId);
            }
                // Set the location-related details
            String lat = place.getLat();
            String lon = place.getLon();
            // Coordinates are stored only when both strings are non-empty and personalInfo exists.
            // Otherwise the bean keeps its earlier latitude and longitude.
            if (lat != null && lon != null) {
                // Finalize location details
                if (personalInfo != null && !lat.isEmpty() && !lon.isEmpty()) {
                    try {
                        personalInfo.getmGeoLocation().setLatitude(Double.parseDouble(lat));
                        personalInfo.getmGeoLocation().setLongitude(Double.parseDouble(lon));

                        // The old zone is cleared before a new one is requested, so a failed or
                        // missing reply cannot leave the zone of the previous place.
                        personalInfo.getmGeoLocation().setTimeZone("");
                        requestTimeZone(personalInfo.getmGeoLocation().getLatitude(), personalInfo.getmGeoLocation().getLongitude());
                    } catch (NullPointerException | NumberFormatException npe) {
                        // A coordinate such as "abc" raises NumberFormatException here; it is
                        // reported and the rest of the click handling continues.
                        CrashReporter.getInstance().recordException(npe);
                    }
                }
            }


                // Perform additional operations
                restoreListView();

            }else
                restoreListView();
        }catch (Exception e){
          e.printStackTrace();
            restoreListView();
        }
    }


    @Override
    public void onStop() {
        if (placeApiCall != null) {
            // Cancels any pending place search when the fragment stops, before the superclass stop
            // runs.
            placeApiCall.canelCall();
        }

        super.onStop();
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The picker reports hours from 0 to 23, and that value is kept as-is for updateTimeText.
        timeSetByUser = true; // User has set the time
        this.hour = hourOfDay;
        this.minute = minute;
    }

    /**
     * Handles click events on views.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id, and ids that match none of the branches are ignored.
        int viewId = v.getId();
        // Handle click on the date layout
        if (viewId == R.id.left_layout) {
            // The search panel is toggled first, and the picker date is read on every such click,
            // whether the panel opens or closes.
            toggleSearchPanel();
            year = binding.datePicker.getYear();
            month = binding.datePicker.getMonth();
            int day = binding.datePicker.getDayOfMonth();
            // Get the selected date components
            int year = this.year;
            int month = this.month;

            // Format the date
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // Chooses the separator pair passed to concatValues. For example, month 4 gives "3",
            // which has length 1, so "/0" is passed; month 11 gives "10" and month 0 gives "-1",
            // both of length 2, so "/" is passed.
            String dateStr = String.valueOf(month - 1);

            // Produces an English date such as "05/May/1990" for 5 May 1990; the month index is
            // read as zero-based by Calendar.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
            String dayOfWeek = sdf.format(calendar.getTime());
            if (dateStr.length() == 1)
                formattedDate = MiscUtils.concatValues(day, month, "/0", "/", year);
            else
                formattedDate = MiscUtils.concatValues(day, month, "/", "/", year);

            if (dayOfWeek != null) {
                binding.titleText.setText(dayOfWeek);
                if (personalInfo != null) {
                    // The bean's date is set twice, and the second value comes from the text just
                    // shown in titleText.
                    personalInfo.setDate(dayOfWeek);
                    personalInfo.setDate(binding.titleText.getText().toString());
                }
            } else {
                binding.titleText.setText(formattedDate);
                if (personalInfo != null) {
                    personalInfo.setDate(formattedDate);
                    personalInfo.setDate(binding.titleText.getText().toString());
                }
            }

            // Handle click on the time layout
        } else if (viewId == R.id.time_layout) {
            // Without a picker change since the last use, the current time is shown instead of
            // stale hour and minute values.
            if (!timeSetByUser) {
                captureCurrentTime();
            }
            toggleInputPanel();
            updateTimeText(hour, minute);
            // Cleared so the next open without a picker change falls back to the current time
            // again.
            timeSetByUser = false; // Reset flag after use

            // Handle click on the back layout
        } else if (viewId == R.id.back_layout) {
            toggleSearchPanel();

            // Handle click on the footer layout
        } else if (viewId == R.id.footer_layout) {
            toggleInputPanel();

            // Handle click on the cancel layout
        } else if (viewId == R.id.cancel_layout) {
            // Cancelling removes the typed place, sets the bean's address line to null, resets
            // placeId, empties the results and hides both the list and panelLayout.
            binding.nameInput.setText("");
            // Clear the address line in the personal info object
            if (personalInfo != null)
                personalInfo.getmGeoLocation().setAddressLine(null);
            placeId = "";
            // Hide the place list
            binding.groupThree.setVisibility(View.GONE);
            if (places != null) {
                places.clear();
            }
            if (placeAdapter != null)
                placeAdapter.notifyDataSetChanged();
            binding.panelLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClickCountryCode(countryBean item) {
        // The hint shows a space, a plus sign and the ISO code, for example " +IN" for a bean with
        // isoCode "in".
        binding.iconImage.setImageResource(item.flagResource);
        binding.hintText.setText(" +" + item.isoCode.toUpperCase());
        countryCode = item.isoCode.toUpperCase();
        // Any country change empties the current results and the typed address, and blanks the
        // bean's address line when a GeoLocation exists.
        binding.groupThree.setVisibility(View.GONE);
        if (places != null) {
            places.clear();

        }
        if (placeAdapter != null)
            placeAdapter.notifyDataSetChanged();
        binding.nameInput.setText("");
        // Clear the address line in the personal info object
        if (personalInfo != null && personalInfo.getmGeoLocation() != null)
            personalInfo.getmGeoLocation().setAddressLine("");
    }

    public void captureCurrentTime() {
        // Expects the formatted time to begin with two colon-separated integer fields. A string
        // without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException; neither is caught here.
        String time = AppUtils.formatTimeMillis(Calendar.getInstance().getTimeInMillis());
        String[] array = time.split(":");
        hour = Integer.parseInt(array[0]);
        minute = Integer.parseInt(array[1]);
    }


    /**
     * Creates the time zone API call for the specified latitude and longitude
     * if the latitude and longitude are not zero.
     *
     * @param lat The latitude of the location.
     * @param lon The longitude of the location.
     */
    public void requestTimeZone(double lat, double lon) {
        // Check if latitude and longitude are not zero
        if (lat != 0.0 && lon != 0.0) {
            // Create the time zone API call
            TimeZoneWithAstroyogiApiCall tz = new TimeZoneWithAstroyogiApiCall(getActivity(), this);

            // Get the current date
            Date currentDate = new Date();
            // Define the date format
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            // Format the current date into the specified date format
            sdf.format(currentDate);
        }
    }

    /**
     * Handle the success response when time zone data is retrieved from the time zone API.
     *
     * @param timeZoneBean The TimeZoneAstrolgyData object containing the time zone information.
     */
    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneBean) {
        // A null bean, null data or null timezone leaves both the stored zone and timeZoneError
        // unchanged. Any exception, including a null personalInfo, is only printed.
        try {
            // Check if timeZoneBean is not null
            if (timeZoneBean != null) {
                // Extract time zone information from the response
                if (timeZoneBean.getData() != null && timeZoneBean.getData().getTimezone() != null) {
                    // Set the time zone data in the personalInfo object
                    timeZone = String.valueOf(timeZoneBean.getData().getTimezone());
                    personalInfo.getmGeoLocation().setTimeZone(timeZone);
                    timeZoneError = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle the failure response when getting time zone information from the time zone API.
     *
     * @param error The error message received from the API.
     */
    @Override
    public void getTimeZoneFail(String error) {
        // Clears the zone so no zone from an earlier place stays attached to the current location.
        timeZoneError = true;
        personalInfo.getmGeoLocation().setTimeZone("");
    }


    /**
     * Handle the success response when location data is retrieved by calling the LocationIQ API.
     *
     * @param list       List of MainDataPlace objects containing location information.
     * @param totalCount Additional value passed with the result.
     */
    @Override
    public void getPlaceDataSuccess(ArrayList list, String totalCount) {

        // The loading bar is hidden for every reply, including a null list.
        binding.loadingBar.setVisibility(View.GONE);


        if (list != null) {
            analytics.a(new Bundle(), "LIQ_User_UserDetail_Success");
            // Check if the list of places is not empty
            if (!list.isEmpty()) {
                // A non-empty result hides panelLayout, which the 404 error path shows, and
                // replaces the list contents. An empty list leaves the previous results on screen.
                binding.panelLayout.setVisibility(View.GONE);
                binding.groupThree.setVisibility(View.VISIBLE);
                places.clear();
                placeAdapter.notifyDataSetChanged();
                places.addAll(list);
                placeAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * Handle the failure response when getting location data by calling the LocationIQ API.
     *
     * @param error   The error message received from the API.
     * @param message The additional message associated with the error.
     */
    @Override
    public void getPlaceDataError(String error, String message) {
        // Every error empties the results and hides the list and the loading bar before the error
        // type is examined.
        if (places != null) {
            places.clear();
        }
        if (placeAdapter != null)
            placeAdapter.notifyDataSetChanged();

        com.instabug.bug.SharedHelpers.logEvent(analytics, "LIQ_User_UserDetail_Fail");

        // Hide the place list and the progress bar
        binding.groupThree.setVisibility(View.GONE);


        binding.loadingBar.setVisibility(View.GONE);

        // Reset first, so only the LocationIQError branch leaves the flag set.
        timeZoneError = false;
        // Handle different error scenarios
        if (error.equalsIgnoreCase("LocationIQError")) {
            timeZoneError = true;
            // On LocationIQError, the typed text is kept as the address line and every other
            // location field is blanked. Latitude and longitude become 0, a value that
            // requestTimeZone's non-zero check treats as no location.
            personalInfo.getmGeoLocation().setAddressLine(binding.nameInput.getText().toString());
            personalInfo.getmGeoLocation().setCityName("");
            personalInfo.getmGeoLocation().setCountryId("");
            personalInfo.getmGeoLocation().setGooglePlaceId("");
            personalInfo.getmGeoLocation().setLatitude(0);
            personalInfo.getmGeoLocation().setLongitude(0);
            personalInfo.getmGeoLocation().setStateProvinceName("");
            personalInfo.getmGeoLocation().setTimeZone("");
        } else if (error.equalsIgnoreCase("404")) {

            // A "404" error (any letter case) shows panelLayout instead of a toast.
            binding.panelLayout.setVisibility(View.VISIBLE);

        } else {
            // Any other error shows its raw text as a short toast, but only while an activity is
            // attached.
            if (getActivity() != null)
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    public void toggleInputPanel() {
        // Opening the input panel hides the other two groups, empties the results and hides the
        // keyboard; a second call only hides groupTwo.
        if (binding.groupTwo.getVisibility() == View.GONE) {
            binding.groupOne.setVisibility(View.GONE);
            binding.groupThree.setVisibility(View.GONE);
            if (places != null) {
                places.clear();
            }
            if (placeAdapter != null)
                placeAdapter.notifyDataSetChanged();
            binding.groupTwo.setVisibility(View.VISIBLE);
            // The runnable is posted on a Handler for the current thread's looper and runs 300 ms
            // after groupTwo is made visible.
            new Handler().postDelayed(new ScrollToBottomRunnable2(this,0), 300);
            hideKeyboard();
        } else {
            binding.groupTwo.setVisibility(View.GONE);
        }
    }

    public void restoreListView() {
        // Shows the place list and hides the other groups and the detail message when the list is
        // hidden, and hides the list otherwise. After a place click this usually closes the list
        // that getPlaceDataSuccess opened.
        if (binding.groupThree.getVisibility() == View.GONE) {
            binding.groupOne.setVisibility(View.GONE);
            binding.groupTwo.setVisibility(View.GONE);
            binding.groupThree.setVisibility(View.VISIBLE);
            setHtmlMessage("", false);
        } else {
            binding.groupThree.setVisibility(View.GONE);
        }
    }
    public void toggleSearchPanel() {
        // Opening groupOne hides the detail message and the other groups, empties the results and
        // hides the keyboard; a second call only hides groupOne.
        if (binding.groupOne.getVisibility() == View.GONE) {
            setHtmlMessage("", false);
            binding.groupTwo.setVisibility(View.GONE);
            binding.groupThree.setVisibility(View.GONE);
            if (places != null) {
                places.clear();
            }
            if (placeAdapter != null)
                placeAdapter.notifyDataSetChanged();
            hideKeyboard();
            binding.groupOne.setVisibility(View.VISIBLE);
        } else {
            binding.groupOne.setVisibility(View.GONE);
        }
    }




    public void updateTimeText(int hour, int minute) {
        String amPm = "AM";
        // Converts 24-hour values to 12-hour form: 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1
        // PM and 9 stays 9 AM.
        if (hour > 12) {
            hour -= 12;
            amPm = "PM";
        } else if (hour == 0) {
            hour += 12;
            amPm = "AM";
        } else if (hour == 12) {

            amPm = "PM";
        }
        String minStr;
        // Minutes below 10 are passed through CommonUtils.appendIntToString with "0", and larger
        // values are used as plain numbers.
        if (minute < 10) {
            minStr = CommonUtils.appendIntToString(minute, "0");
        } else {
            minStr = String.valueOf(minute);
        }
        String timeStr = new AddressBuilder().builder.append(hour).append(':').append(minStr).append(" ").append(amPm).toString();
        binding.labelText.setText(timeStr);
        // The bean stores the exact text shown in labelText, not the numeric hour and minute.
        if (personalInfo != null)
            personalInfo.setTime(binding.labelText.getText().toString());
    }


    public void setPersonalInformation(PersonalInformationBean personalInformationBean) {

        // A bean without a GeoLocation gets a new empty one, so later writes through
        // getmGeoLocation have a target. This branch stores the bean but does not call
        // populateFields; in that case onViewCreated fills the fields once the view is created.
        if (personalInformationBean.getmGeoLocation() == null) {
            personalInformationBean.setmGeoLocation(new GeoLocation());
            personalInfo = personalInformationBean;
        } else {
            personalInfo = personalInformationBean;
            String detailCode = personalInformationBean.getmGeoLocation().getCountryId();


            // The flag and dial hint can only be set once the view binding exists, so this lookup
            // is skipped when the bean arrives before onCreateView.
            if (binding != null && detailCode != null) {
                try {
                    // The first entry in AdviceUtils.pendingList whose non-empty ISO code matches
                    // the stored code, in any letter case, sets the flag, the hint and
                    // countryCode, and the loop stops there.
                    for (countryBean country : AdviceUtils.pendingList) {
                        String code = country.isoCode;
                        if (code != null && !code.isEmpty() && code.equalsIgnoreCase(detailCode)) {
                            try {
                                // A flag resource that fails to load is reported, but the hint and
                                // countryCode are still updated.
                                binding.iconImage.setImageResource(country.flagResource);
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }
                            binding.hintText.setText(" +" + code.toUpperCase());
                            countryCode = code.toUpperCase();
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Runs even when binding is null; populateFields then returns at once, and
            // onViewCreated fills the fields later.
            populateFields(personalInformationBean);
        }
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // happens.
            View view = getActivity().getCurrentFocus();

            if (view != null) {

                // Initializing the input method manager
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                // Hiding the soft keyboard
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public void setHtmlMessage(String message, boolean isVisible) {
        // The detail view is changed only while the activity is alive and this fragment is still
        // added. A null message changes nothing; callers pass "" with false to hide the message.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded())
            if (message != null) {
                binding.detailText.setText(Html.fromHtml(message));
                // The delayed transition on sectionThree animates the visibility change made on
                // the next line.
                TransitionManager.beginDelayedTransition(binding.sectionThree);
                binding.detailText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Registered only at the end of populateFields, so user toggles reach the bean only after
        // the fields have been filled.
        personalInfo.setTimeAccurate(isChecked);
    }

    public void populateFields(@NonNull PersonalInformationBean personalInformationBean) {
        // Cleared before the guard, so it becomes false even when the fields cannot be filled yet.
        isInitialLoad = false;

        if (getActivity() == null || binding == null) {
            return; // Exit if activity or binding is not available
        }


        // Set gender
        String gender = personalInformationBean.getGender();
        // Known genders are stored in canonical casing, for example "male" becomes "Male", and
        // checked on radioSecond (Male), radioFirst (Female) or radioThird (Others). Any other
        // value is left as-is and no radio button is checked.
        if (gender != null) {
            if (gender.equalsIgnoreCase("Male")) {
                personalInformationBean.setGender("Male");
                binding.radioSecond.setChecked(true);

            } else if (gender.equalsIgnoreCase("Female")) {
                personalInformationBean.setGender("Female");
                binding.radioFirst.setChecked(true);

            } else if (gender.equalsIgnoreCase("Others")) {
                personalInformationBean.setGender("Others");
                binding.radioThird.setChecked(true);

            }
        } else {
            // A missing gender defaults to Male, both in the bean and on screen.
            personalInformationBean.setGender("Male");
            binding.radioSecond.setChecked(true);
        }

        if (personalInformationBean.getName() != null) {
            binding.emailInput.setText(personalInformationBean.getName());
        }

        // With a saved address line, the text is shown, the place list is hidden and avatarImage
        // is made visible.
        if (personalInformationBean.getmGeoLocation() != null && personalInformationBean.getmGeoLocation().getAddressLine() != null) {

            String address = personalInformationBean.getmGeoLocation().getAddressLine();
            binding.nameInput.setText(personalInformationBean.getmGeoLocation().getAddressLine());

            // Set the address line in the personal info object
            personalInformationBean.getmGeoLocation().setAddressLine(address);
            binding.groupThree.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.VISIBLE);

        }


        // Set DOB
        if (personalInformationBean.getDate() != null)
            binding.titleText.setText(personalInformationBean.getDate());


        // Set time of birth
        if (personalInformationBean.getTime() != null)
            binding.labelText.setText(personalInformationBean.getTime());
        else {
            // With no saved time, the current time is shown; updateTimeText also writes it into
            // personalInfo when that is set.
            captureCurrentTime();
            updateTimeText(hour,minute);

        }

        // The listener is removed while the saved value is applied, so setChecked does not call
        // onCheckedChanged. The bean is then synced explicitly, and the listener is attached
        // again.
        binding.toggleButton.setOnCheckedChangeListener(null);
        binding.toggleButton.setChecked(personalInformationBean.isTimeAccurate());
        personalInfo.setTimeAccurate(personalInformationBean.isTimeAccurate());
        binding.toggleButton.setOnCheckedChangeListener(this);

    }
}
