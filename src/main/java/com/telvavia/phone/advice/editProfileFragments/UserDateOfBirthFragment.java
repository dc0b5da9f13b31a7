/*
 * Shows and edits a user's birth date, birth time, time-accuracy flag and birthplace, loads the
 * stored values from a server and sends changes back. When the view is created it requests the
 * stored detail. The result arrives in getUserBirthDetail, which fills the shared fields
 * (datefinal, the *_st strings, Timefromet, mGeoLocation) and hands display strings to setData.
 * Picking a date, time or place rewrites those same fields. A place chosen in SearchPlace returns
 * through onActivityResult and also starts a time-zone lookup and a Places SDK fetch, whose
 * address components overwrite city, state, country and postal code. The save button rebuilds
 * datefinal from the *_st strings when dateSetFlag is set, then sends it with IsTimeAccurate and
 * mGeoLocation in one update request.
 */
package com.telvavia.phone.advice.editProfileFragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.placeapicall.GetPlaceDetailDataLisner;
import com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata.PlaceDataMain;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneAstrologyDatainterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.TimeZoneWithAstroyogiApiCall;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthapicall.UserBirthDetailApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.dialoginterface.TimePickersDialogs;
import com.telvavia.phone.advice.interfaces.DobSelected;
import com.telvavia.phone.advice.interfaces.TimeSetLisner;
import com.telvavia.phone.advice.interfaces.UpdateBirthDetailapiInterface;
import com.telvavia.phone.advice.interfaces.UserBirthDetailGetDataLisner;
import com.telvavia.phone.advice.javaclass.SearchPlace;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import scala.collection.mutable.StringBuilder;

/**
 * The fragment is the callback target for six listener interfaces: time picker, DOB selection,
 * birth-detail load, place-detail response, time-zone lookup and birth-detail update. Every result
 * therefore lands in the instance fields below, and the last callback to write a field decides
 * what the next save sends.
 */
public class UserDateOfBirthFragment extends Fragment implements TimeSetLisner, DobSelected, UserBirthDetailGetDataLisner, GetPlaceDetailDataLisner, TimeZoneAstrologyDatainterFace, UpdateBirthDetailapiInterface {

    /**
     * The inflated layout is cached here, so a second onCreateView on the same instance reuses it.
     * init still runs each time, finding the views again and attaching fresh listeners.
     */
    private View view = null;
    private TimePickersDialogs timePickerDialog;
    /**
     * Current date-picker selection, with the month zero-based as in Calendar. init seeds these,
     * getUserBirthDetail overwrites them with the stored date, and every date pick writes them
     * again.
     */
    private int userSelectedDOBYear, userSelectedDOBMonth, userSelectedDOBDay;
    /**
     * date_up and time_up hold a snapshot of the displayed date and time text, taken by
     * getValueFromEditText. The two flags below are set true when a date or a time is picked.
     */
    private String date_up, time_up;
    private boolean time_up_cn, date_up_cn;


    /**
     * The picker selection is copied here just before DatePickerDialog opens and passed to it as
     * the initial year, month and day.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Holds "AM" or "PM". It comes from the stored time string in getUserBirthDetail or from the
     * time picker in selectedTime, and getHoure reads it to turn hours_st into a 24-hour value.
     */
    private String Timefromet;
    private TextView tvPlaceSearch;
    /**
     * Set only by onActivityResult once a place is picked. A non-null value sends the save handler
     * down its first branch, which also accepts an empty date and time.
     */
    private String placeId = null;
    private TextView city_editp, state_editp, country_editp, errordate, errortime;
    private RelativeLayout main_edttwo;
    private TextView date_editp;
    /**
     * Last known time-zone string. It is written together with mGeoLocation's time zone, from the
     * stored detail or from a lookup result.
     */
    private String timeZone = null;
    private UpdateBirthDetailapiV3 updateBirthDeatilapi;
    /**
     * datefinal is the timestamp sent on save, in yyyy-MM-dd'T'HH:mm:ss form. It starts as the
     * server value and is rebuilt from the *_st parts when dateSetFlag is true. month_st is
     * zero-based and hours_st is a 12-hour value.
     */
    private String datefinal = null, hours_st, minutes_st, day_st, month_st, year_st;
    private ImageView imgvPusNotification;
    private TextView time_editp;
    /**
     * dateSetFlag turns true when the user picks a date or a time, so the next save rebuilds
     * datefinal; getUserBirthDetail resets it to false. IsTimeAccurate is toggled by the switch
     * image and sent with the update.
     */
    private boolean dateSetFlag, IsTimeAccurate;
    private UserBirthDetailApiCall userBirthDetailApiCall;
    private TextView tvDobAddress;
    private View deviderDobAddress;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Gathers the birthplace data (place id, coordinates, address line, city, state, country id,
     * postal code, time zone) that goes into UpdateBirthDetailsRequest. A new instance is made on
     * each onCreateView.
     */
    private GeoLocation mGeoLocation;
    /**
     * Built in onAttach and used only by getPlaceDteail to fetch address components for a chosen
     * place id.
     */
    private PlacesClient placesClient;

    /**
     * The factory takes no arguments. Everything the screen shows is loaded from the server after
     * the view is created.
     */
    public static UserDateOfBirthFragment newInstance() {
        UserDateOfBirthFragment fragment = new UserDateOfBirthFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        // Refreshes the shared static network flag that onCreateView and init read. Per the
        // Android lifecycle, onCreateView runs before onResume, so on first creation those methods
        // see the value last stored by other code.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Places is initialized only when a stored API key exists. The client is created in either
        // case and is later used for place-detail fetches.
        if (Preferences.getGoogleApiKey(context)!= null){
            Places.initialize(context, Preferences.getGoogleApiKey(context));
        }
         placesClient = Places.createClient(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        // Calls canelCall on whichever request objects exist. Either one is null if no load or no
        // save was started during this fragment's life.
        if (updateBirthDeatilapi != null)
            updateBirthDeatilapi.canelCall();
        if (userBirthDetailApiCall != null)
            userBirthDetailApiCall.canelCall();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated only when no view is cached yet.
        if (view == null) {
            view = inflater.inflate(R.layout.birthdetails_editprofile, container, false);
        }
       // A new GeoLocation replaces any place data gathered before the view was recreated. The
       // birth-detail load below refills it.
       mGeoLocation= new GeoLocation();

        // The stored birth detail is requested only when the network flag says connected.
        // Otherwise a toast is shown and the fields keep their layout defaults. Load failures are
        // recorded to Crashlytics.
        if (CommenUtil.networkConnectionCheck) {
            userBirthDetailApiCall = new UserBirthDetailApiCall(getActivity(), this);
            try {
                userBirthDetailApiCall.getUserDateofBirth();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        } else
            Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();

        // init binds the views and listeners that the load callback's setData later writes into.
        init();
        return view;
    }

    /**
     * Copies the current date and time text into date_up and time_up. The click handlers call it
     * before they act.
     */
    private void getValueFromEditText() {
        date_up = date_editp.getText().toString();
        time_up = time_editp.getText().toString();
    }

    /**
     * Runs only while attached to an activity. It logs an analytics event, loads two fonts from
     * assets, binds every view and attaches the click listeners. The save, time and date listeners
     * are attached only when the network flag is true.
     */
    private void init() {
        if (getActivity() != null) {
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle params = new Bundle();
                // The event name comes from a string resource. Any failure is recorded to
                // Crashlytics and does not stop the rest of init.
                mFirebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.UserDateOfBirth), params);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            Typeface typeface_opensans = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface robotoThin = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");

            final Calendar myCalendar1 = Calendar.getInstance();

            // These are the defaults for the first date-picker open if no stored date arrives.
            // Month index 1 is February, because DatePickerDialog months are zero-based, and the
            // day is the 1st, with the year set to the current year minus 18.
            userSelectedDOBMonth = 1;
            userSelectedDOBDay = 1;
            userSelectedDOBYear = myCalendar1.get(Calendar.YEAR) - 18;

            main_edttwo = (RelativeLayout) view.findViewById(R.id.main_edttwo);
            // The city, state and country block stays hidden until setData or setPlace has values
            // to show.
            main_edttwo.setVisibility(View.GONE);
            tvPlaceSearch = (TextView) view.findViewById(R.id.tvPlaceSearch);
            deviderDobAddress=view.findViewById(R.id.deviderDobAddress);
            tvPlaceSearch.setTypeface(typeface_opensans);
            // Opens SearchPlace for a result under request code Place_Detail (701). It passes the
            // current country id as the CountryId extra when mGeoLocation exists, and the chosen
            // place comes back in onActivityResult.
            tvPlaceSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(getActivity(), SearchPlace.class);
                    if (mGeoLocation!=null)
                    i.putExtra("CountryId",mGeoLocation.getCountryId());
                    startActivityForResult(i, Place_Detail);

                }
            });


            TextView tv_dobHeader = (TextView) view.findViewById(R.id.tvDateOfBirthHeader);
            tv_dobHeader.setTypeface(robotoThin);

            TextView tvDateHeading = (TextView) view.findViewById(R.id.tvDateHeading);
            tvDateHeading.setTypeface(typeface_opensans);


            TextView tvTimeHeading = (TextView) view.findViewById(R.id.tvTimeHeading);
            tvTimeHeading.setTypeface(typeface_opensans);


            TextView tvStateHeading = (TextView) view.findViewById(R.id.tvStateHeading);
            tvStateHeading.setTypeface(typeface_opensans);
            tvDobAddress = (TextView) view.findViewById(R.id.tvDobAddress);
            tvDobAddress.setTypeface(typeface_opensans);

            TextView text_n = (TextView) view.findViewById(R.id.text_n);
            text_n.setTypeface(typeface_opensans);


            NestedScrollView nestedScrollViews = (NestedScrollView) view.findViewById(R.id.nestedScrollViews);


            date_editp = (TextView) view.findViewById(R.id.date_editp);
            date_editp.setTypeface(typeface_opensans);
            city_editp = (TextView) view.findViewById(R.id.city_editp);
            city_editp.setTypeface(typeface_opensans);

            state_editp = (TextView) view.findViewById(R.id.state_editp);
            state_editp.setTypeface(typeface_opensans);
            country_editp = (TextView) view.findViewById(R.id.country_editp);
            country_editp.setTypeface(typeface_opensans);

            TextView tvTimeAccurate = (TextView) view.findViewById(R.id.tvTimeAccurate);
            tvTimeAccurate.setTypeface(robotoThin);
            imgvPusNotification = (ImageView) view.findViewById(R.id.imgvPusNotification);


            TextView tvPlaceOfBirtHeading = (TextView) view.findViewById(R.id.tvPlaceOfBirtHeading);
            tvPlaceOfBirtHeading.setTypeface(robotoThin);

            TextView tvCityHeader = (TextView) view.findViewById(R.id.tvCityHeader);
            tvCityHeader.setTypeface(typeface_opensans);


            // Keeps this scroll view out of nested scrolling with its parents.
            nestedScrollViews.setNestedScrollingEnabled(false);

            errordate = (TextView) view.findViewById(R.id.errordate);
            errortime = (TextView) view.findViewById(R.id.errortime);
            errortime.setTypeface(typeface_opensans);
            errordate.setTypeface(typeface_opensans);
            time_editp = (TextView) view.findViewById(R.id.time_editp);
            time_editp.setTypeface(typeface_opensans);


            RelativeLayout btn_save_birth = (RelativeLayout) view.findViewById(R.id.btn_save_birth);
            TextView tvsignup = (TextView) view.findViewById(R.id.tvsignup);
            tvsignup.setTypeface(robotoThin);
            // The save listener is attached only if the network flag was true when init ran.
            // Otherwise the button has no click handler until the view is set up again.
            if (CommenUtil.networkConnectionCheck) {
                getValueFromEditText();
                btn_save_birth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Cleared on every save press. Each edit path (date, time, accuracy
                        // toggle, place) sets it back to true.
                        CommenUtil.UserBirthedit = false;

                        getValueFromEditText();
                        // A freshly picked place changes the rules. With placeId set, empty date
                        // and time are also sent. Without it, both fields must be filled or an
                        // error shows under the missing one.
                        if (placeId != null) {
                            if (!date_editp.getText().toString().isEmpty() && !time_editp.getText().toString().isEmpty()) {

                                // The timestamp is rebuilt only if the user picked a date or time.
                                // For example, hours_st "7" with Timefromet "PM", minutes_st "30"
                                // and month_st "0" gives a January date at 19:30:00 in datefinal.
                                // If dateSetFlag is false, the server value loaded earlier is sent
                                // unchanged.
                                if (dateSetFlag) {
                                    int hour = getHoure(Integer.parseInt(hours_st));

                                    // The calendar starts at the current moment and then has every
                                    // field the pattern prints overwritten. Leftover milliseconds
                                    // never reach the output, because the pattern has no
                                    // millisecond field.
                                    Calendar cal = null;
                                    cal = Calendar.getInstance();
                                    cal.set(Calendar.HOUR_OF_DAY, hour);
                                    cal.set(Calendar.MINUTE, Integer.parseInt(minutes_st));
                                    cal.set(Calendar.SECOND, 0);
                                    cal.set(Calendar.YEAR, Integer.parseInt(year_st));
                                    cal.set(Calendar.MONTH, Integer.parseInt(month_st));
                                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day_st));

                                    // This is the same layout getUserBirthDetail parses, so a
                                    // value loaded and saved unchanged keeps its form.
                                    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                    Date ds = cal.getTime();
                                    datefinal = sdfs.format(ds);
                                }
                                // A new request object is made for each save and kept in the field
                                // so onDestroy can cancel it. The reply comes back through
                                // getAppUpdateBirthDetail.
                                updateBirthDeatilapi = new UpdateBirthDetailapiV3(getActivity(), UserDateOfBirthFragment.this);
                                UpdateBirthDetailsRequest updateBirthDetailsRequest = new UpdateBirthDetailsRequest(datefinal, IsTimeAccurate, mGeoLocation);
                                updateBirthDeatilapi.UpdateBirthDetailapimain(updateBirthDetailsRequest);
                            } else if (date_editp.getText().toString().isEmpty() && time_editp.getText().toString().isEmpty()) {

                                updateBirthDeatilapi = new UpdateBirthDetailapiV3(getActivity(), UserDateOfBirthFragment.this);
                                UpdateBirthDetailsRequest updateBirthDetailsRequest = new UpdateBirthDetailsRequest(datefinal, IsTimeAccurate, mGeoLocation);
                                updateBirthDeatilapi.UpdateBirthDetailapimain(updateBirthDetailsRequest);

                            } else {
                                if (date_editp.getText().toString().isEmpty()) {
                                    errordate.setVisibility(View.VISIBLE);
                                    errordate.setText("Please enter date");
                                } else {
                                    errortime.setVisibility(View.VISIBLE);
                                    errortime.setText("Please enter time");
                                }
                            }
                        } else {
                            // With no new place, this does the same as the first branch when both
                            // fields are filled. There is no path that sends an empty date and
                            // time.
                            if (!date_editp.getText().toString().isEmpty() && !time_editp.getText().toString().isEmpty()) {

                                if (dateSetFlag) {
                                    int hour = getHoure(Integer.parseInt(hours_st));
                                    Calendar cal = null;
                                    cal = Calendar.getInstance();
                                    cal.set(Calendar.HOUR_OF_DAY, hour);
                                    cal.set(Calendar.MINUTE, Integer.parseInt(minutes_st));
                                    cal.set(Calendar.SECOND, 0);
                                    cal.set(Calendar.YEAR, Integer.parseInt(year_st));
                                    cal.set(Calendar.MONTH, Integer.parseInt(month_st));
                                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day_st));

                                    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                    Date ds = cal.getTime();
                                    datefinal = sdfs.format(ds);
                                }
                                updateBirthDeatilapi = new UpdateBirthDetailapiV3(getActivity(), UserDateOfBirthFragment.this);
                                UpdateBirthDetailsRequest updateBirthDetailsRequest = new UpdateBirthDetailsRequest(datefinal, IsTimeAccurate, mGeoLocation);
                                updateBirthDeatilapi.UpdateBirthDetailapimain(updateBirthDetailsRequest);

                            } else {
                                if (date_editp.getText().toString().isEmpty()) {
                                    errordate.setVisibility(View.VISIBLE);
                                    errordate.setText("Please enter date");
                                } else {
                                    errortime.setVisibility(View.VISIBLE);
                                    errortime.setText("Please enter time");
                                }
                            }
                        }
                    }
                });
            } else
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();


            // Flips IsTimeAccurate and swaps the switch icon between the on and off drawables. The
            // new value is only sent on the next save, and the toggle is refused with a toast when
            // the network flag is false.
            imgvPusNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommenUtil.networkConnectionCheck) {
                        if (!IsTimeAccurate) {
                            IsTimeAccurate = true;
                            CommenUtil.UserBirthedit = true;
                            imgvPusNotification.setImageDrawable(null);
                            imgvPusNotification.setImageResource(R.drawable.on);


                        } else if (IsTimeAccurate) {
                            IsTimeAccurate = false;
                            CommenUtil.UserBirthedit = true;
                            imgvPusNotification.setImageDrawable(null);
                            imgvPusNotification.setImageResource(R.drawable.off);

                        } else {
                            IsTimeAccurate = true;
                            CommenUtil.UserBirthedit = true;
                            imgvPusNotification.setImageDrawable(null);
                            imgvPusNotification.setImageResource(R.drawable.on);

                        }
                    } else
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();


                }
            });
            // Any picker already on screen is dismissed before a new one is created, so only one
            // time picker is shown. The chosen time comes back through selectedTime.
            if (CommenUtil.networkConnectionCheck) {
                time_editp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getValueFromEditText();

                        if (timePickerDialog != null && timePickerDialog.isShowing())
                            timePickerDialog.dismiss();
                        timePickerDialog = new TimePickersDialogs(getActivity(), UserDateOfBirthFragment.this);

                        timePickerDialog.show();
                    }
                });
            } else
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            // The date picker opens on the current selection: the stored date, the last pick, or
            // the init defaults.
            if (CommenUtil.networkConnectionCheck) {
                date_editp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        getValueFromEditText();

                        mYear = userSelectedDOBYear;
                        mMonth = userSelectedDOBMonth;
                        mDay = userSelectedDOBDay;

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The raw pick is stored before setSelectedDate validates it. A
                                // rejected future date still becomes the picker's starting point
                                // the next time it opens.
                                userSelectedDOBYear = year;
                                userSelectedDOBMonth = monthOfYear;
                                userSelectedDOBDay = dayOfMonth;
                                setSelectedDate(year, monthOfYear, dayOfMonth);
                                CommenUtil.UserBirthedit = true;

                            }
                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });
            } else
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rejects future dates by comparing year, then month, then day with today, and passes only
     * past dates or today to populateSetDate. If today is month 5, day 10 of year Y: picking (Y,
     * 5, 11) reaches the day check with the same month and year and is refused. Picking (Y-1, 8,
     * 3) passes the month check because the year differs. Picking (Y-1, 2, 20) passes the day
     * check because the month is earlier.
     */
    private void setSelectedDate(int year, int monthOfYear, int dayOfMonth) {
        userSelectedDOBYear = year;
        userSelectedDOBMonth = monthOfYear;
        userSelectedDOBDay = dayOfMonth;


        Calendar cal1 = Calendar.getInstance();
        int year_cn = cal1.get(Calendar.YEAR);
        int month_cn = cal1.get(Calendar.MONTH);
        int day_cn = cal1.get(Calendar.DAY_OF_MONTH);

        // Any date error is cleared as soon as a date is picked, even one that is then refused.
        date_up_cn = true;
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    errordate.setVisibility(View.INVISIBLE);
                }
            });


        if (year > year_cn) {
            Toast.makeText(getActivity(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
        } else if (monthOfYear > month_cn) {
            if (year == year_cn) {
                Toast.makeText(getActivity(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
            } else {

                populateSetDate(year, monthOfYear, dayOfMonth);
            }

        } else if (dayOfMonth > day_cn) {
            if (monthOfYear < month_cn || year < year_cn) {
                populateSetDate(year, monthOfYear, dayOfMonth);

            } else {
                Toast.makeText(getActivity(), "Please Choose Past Date", Toast.LENGTH_SHORT).show();
            }

        } else {
            populateSetDate(year, monthOfYear, dayOfMonth);
        }


    }

    /**
     * Marks the date as user-set, shows it as weekday, two-digit day, short month and year in the
     * device locale, and stores the parts for the save handler. For example, day 5 of month 0
     * displays with "05 Jan" and stores month_st "0". month_st stays zero-based because the save
     * handler passes it straight to Calendar.MONTH.
     */
    private void populateSetDate(int year, int monthOfYear, int dayOfMonth) {
        userSelectedDOBYear = year;
        userSelectedDOBMonth = monthOfYear;
        userSelectedDOBDay = dayOfMonth;
        dateSetFlag = true;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.getDefault());
        String dateString = sdf.format(calendar.getTime());

        if (dateString != null) {
            date_editp.setText(dateString);
        } else
            date_editp.setText(monthOfYear + "/" + dayOfMonth + "/" + year);


        day_st = String.valueOf(dayOfMonth);
        month_st = String.valueOf(monthOfYear);
        year_st = String.valueOf(year);
    }

    /**
     * Posts the loaded values to the UI thread. Each of city, state, country, date and time is
     * applied only when non-null and non-empty, and any one of city, state or country shows the
     * details block. The address wins over the city for the search text. The switch icon follows
     * IsTimeAccurate as it stands when the runnable runs.
     */
    public void setData(final String address, final String city, final String country, final String state, final String defaultDate, final String defaultTime) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The address is checked only for null. An empty address still overwrites the
                    // search text and mGeoLocation's address line.
                    if (address != null) {
                        mGeoLocation.setAddressLine(address);
                        tvPlaceSearch.setText(address);
                    }
                    if (city != null && !city.isEmpty()) {
                        main_edttwo.setVisibility(View.VISIBLE);
                       if (address==null)
                        tvPlaceSearch.setText(city);
                        city_editp.setText(city);

                    }
                    if (state != null && !state.isEmpty()) {
                        main_edttwo.setVisibility(View.VISIBLE);
                        state_editp.setText(state);

                    }
                    if (country != null && !country.isEmpty()) {
                        main_edttwo.setVisibility(View.VISIBLE);
                        country_editp.setText(country);

                    }
                    if (defaultDate != null && !defaultDate.isEmpty()) {
                        date_editp.setText(defaultDate);

                    }
                    if (defaultTime != null && !defaultTime.isEmpty()) {
                        time_editp.setText(defaultTime);

                    }

                    if (IsTimeAccurate) {
                        imgvPusNotification.setImageResource(R.drawable.on);
                    } else
                        imgvPusNotification.setImageResource(R.drawable.off);

                }
            });
    }

    /**
     * Callback for the birth-detail load, ignored once the fragment is detached. There are three
     * outcomes: data, which fills the fields; an error string, where "fail" (any case) shows a
     * generic message and anything else is shown as is; or neither, which shows the generic
     * message.
     */
    @Override
    public void getUserBirthDetail(MainDataUserBirthDetail mainDataUserBirthDetail, String error) {

        if (getActivity() != null) {
            if (mainDataUserBirthDetail != null) {
                if (mainDataUserBirthDetail.getData() != null) {
                    String city = "", state = "", country = "", date = "", time = "";
                    // Reset so that saving without touching the date or time resends the server
                    // timestamp as loaded.
                    dateSetFlag = false;
                    if (mainDataUserBirthDetail.getData().getDate() != null)
                        datefinal = mainDataUserBirthDetail.getData().getDate().getValue();
                    else
                        datefinal = null;
                    IsTimeAccurate = mainDataUserBirthDetail.getData().getIsTimeAccurate();
                    try {
                        if (mainDataUserBirthDetail.getData().getDate() != null) {
                            // The server value is parsed with a fixed pattern and Locale.US. A
                            // value with month 03 and time 14:05 gives month_st "2", hours_st "02"
                            // and minutes_st "05"; a 00:xx time gives hours_st "12". If parsing
                            // fails, the exception is recorded, the *_st fields keep their old
                            // values and datefinal still holds the raw string.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            Date d = sdf.parse(mainDataUserBirthDetail.getData().getDate().getValue());
                            // Calendar months are zero-based and getHoure expects a 12-hour clock value
                            month_st = String.valueOf(Integer.parseInt(DateFormat.format("MM", d).toString()) - 1);
                            year_st = (String) DateFormat.format("yyyy", d);
                            day_st = (String) DateFormat.format("dd", d);
                            hours_st = (String) DateFormat.format("hh", d);
                            minutes_st = (String) DateFormat.format("mm", d);
                            userSelectedDOBYear = Integer.parseInt(DateFormat.format("yyyy", d).toString());
                            userSelectedDOBMonth = Integer.parseInt(DateFormat.format("MM", d).toString()) - 1;
                            userSelectedDOBDay = Integer.parseInt(DateFormat.format("dd", d).toString());

                        }
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        ex.printStackTrace();
                    }
                    // Each place part is copied both into mGeoLocation, for the next save, and
                    // into a local string, for display. For the country, the id stored in
                    // mGeoLocation comes from getCountryId, while the displayed name comes from
                    // the country object.
                    if (mainDataUserBirthDetail.getData().getCity() != null){
                        mGeoLocation.setCityName(mainDataUserBirthDetail.getData().getCity().getName());
                        city = mainDataUserBirthDetail.getData().getCity().getName();
                    }

                    if (mainDataUserBirthDetail.getData().getCountry() != null) {
                        mGeoLocation.setCountryId(mainDataUserBirthDetail.getData().getCountryId());
                        country = mainDataUserBirthDetail.getData().getCountry().getName();
                    }
                    if (mainDataUserBirthDetail.getData().getStateProvince() != null){
                        mGeoLocation.setStateProvinceName(mainDataUserBirthDetail.getData().getStateProvince().getName());
                        state = mainDataUserBirthDetail.getData().getStateProvince().getName();
                    }
                    // Date and time text are shown as the server formats them in getDateStr and
                    // getTimeStr. Timefromet is "PM" only if the time string contains "PM"; for
                    // example, "07:30 PM" gives PM and anything else is treated as AM.
                    if (mainDataUserBirthDetail.getData().getDate() != null)
                        date = mainDataUserBirthDetail.getData().getDate().getDateStr();
                    if (mainDataUserBirthDetail.getData().getDate() != null) {
                        time = mainDataUserBirthDetail.getData().getDate().getTimeStr();
                        if (time.contains("PM")) {
                            Timefromet = "PM";

                        } else
                            Timefromet = "AM";

                    }

                    // Coordinates are taken only when the longitude is present and non-zero.
                    // Without a stored time zone, a lookup starts; getTimeGone itself does nothing
                    // if either coordinate is exactly zero.
                    if (mainDataUserBirthDetail.getData().getLongitude() != null && mainDataUserBirthDetail.getData().getLongitude()!=0) {
                        mGeoLocation.setLongitude(mainDataUserBirthDetail.getData().getLongitude());
                        if (mainDataUserBirthDetail.getData().getLatitude() != null)
                            mGeoLocation.setLatitude(mainDataUserBirthDetail.getData().getLatitude());
                         if (mainDataUserBirthDetail.getData().getTimeZone() == null){
                             getTimeGone(mGeoLocation.getLatitude(),mGeoLocation.getLongitude());
                         }else {
                            timeZone = mainDataUserBirthDetail.getData().getTimeZone();
                             mGeoLocation.setTimeZone(mainDataUserBirthDetail.getData().getTimeZone());
                         }
                    }
                    if (mainDataUserBirthDetail.getData().getPlaceId() != null)
                        mGeoLocation.setGooglePlaceId(mainDataUserBirthDetail.getData().getPlaceId());

                    // The gathered display strings and the address line go to setData, which
                    // applies them on the UI thread.
                    setData(mainDataUserBirthDetail.getData().getAddressLine(), city, country, state, date, time);

                }
            } else if (error != null) {
                if (error.equalsIgnoreCase("fail")) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Writes a combined day, month and time text into the date field and marks the date as
     * user-set. It leaves the *_st parts as they are, so a save builds datefinal from their
     * current values.
     */
    @Override
    public void selectedDob(String month, String dayOfMonth, String year, String timeCol, String dayMonth, int exceptionhr) {
        date_editp.setText(exceptionhr + " " + dayMonth + ", " + timeCol);
        CommenUtil.UserBirthedit = true;
        dateSetFlag = true;
    }

    /**
     * Stores the picked time for the save handler. getHoure later reads hours_st as a 12-hour
     * value paired with am_pm in Timefromet. Any time error shown is cleared on the UI thread.
     */
    @Override
    public void selectedTime(String time, int hours, int minutes, String am_pm) {
        time_editp.setText(time);
        CommenUtil.UserBirthedit = true;
        Timefromet = am_pm;
        hours_st = String.valueOf(hours);
        minutes_st = String.valueOf(minutes);
        dateSetFlag = true;
        time_up_cn = true;

        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    errortime.setVisibility(View.INVISIBLE);
                }
            });

    }

    /**
     * Request code that links the SearchPlace launch to its result. city1, state2 and country3 are
     * shared by onActivityResult, getPlaceDteail's success callback and setPlace, so the callback
     * that runs last decides what is shown. checkCity turns true once a locality component is
     * found.
     */
    private int Place_Detail = 701;
    String city1 = null, state2 = null, country3 = null;
    boolean checkCity = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code is handled. The IsFromGoogle extra chooses
        // between two result shapes: double coordinates plus a Place, or string coordinates plus
        // an AddressNew.
        if (resultCode == Activity.RESULT_OK && requestCode == Place_Detail) {
            if (data != null)
                if (data.getBooleanExtra("IsFromGoogle", false)) {
                    // In the Google-shaped result, coordinates default to 0 when the extra is
                    // missing, which makes getTimeGone skip the lookup. Coordinates are also saved
                    // to Preferences as strings. getPlaceDteail then fills city, state, country
                    // and postal code asynchronously.
                    String stueetNo = data.getStringExtra("Address");
                    String PlaceName = null;
                    placeId = data.getStringExtra("place");
                    mGeoLocation.setGooglePlaceId(placeId);
                    PlaceName = data.getStringExtra("PlaceName");
                    Place Place = data.getParcelableExtra("Place");
                    double longd = data.getDoubleExtra("locd", 0);
                    double latd = data.getDoubleExtra("latlongd", 0);
                    mGeoLocation.setLatitude(latd);
                    mGeoLocation.setLongitude(longd);
                    getTimeGone(mGeoLocation.getLatitude(),mGeoLocation.getLongitude());
                    Preferences.setLatLocation(getActivity(), String.valueOf(latd));
                    Preferences.setLonLocation(getActivity(), String.valueOf(longd));

                    getPlaceDteail(placeId);

                    // With an Address extra present, the separate address row and its divider are
                    // hidden. The Place's address is preferred over its name as the address line
                    // and search text.
                    if (stueetNo != null) {
                        tvDobAddress.setVisibility(View.GONE);
                        deviderDobAddress.setVisibility(View.GONE);
                        if (Place != null) {
                            scala.collection.mutable.StringBuilder sbaddress = new StringBuilder();
                            if (Place.getName() != null) {
                                sbaddress.append(Place.getName());
                            } else if (Place.getAddress() != null)
                                sbaddress.append(" , ").append(Place.getAddress());
                            if (Place.getAddress() != null) {
                                mGeoLocation.setAddressLine(Place.getAddress());
                                tvPlaceSearch.setText(mGeoLocation.getAddressLine());
                            } else if (Place.getName() != null) {
                                mGeoLocation.setAddressLine(Place.getName());
                                tvPlaceSearch.setText(mGeoLocation.getAddressLine());
                            }


                        }
                    }

                } else {
                    // In the other result shape, coordinates arrive as strings and are used only
                    // when both are non-null and non-empty. If parsing fails, the error is
                    // swallowed and mGeoLocation keeps its previous coordinates, which the
                    // time-zone lookup then uses.
                    AddressNew Address = data.getParcelableExtra("Address");
                    placeId = data.getStringExtra("place");
                    mGeoLocation.setGooglePlaceId(placeId);
                    String PlaceName = data.getStringExtra("PlaceName");
                    String locationis = data.getStringExtra("loc");
                    String latlocationis = data.getStringExtra("latlong");
                    String AddressType = data.getStringExtra("AddressType");

                    if (locationis != null & latlocationis != null) {
                        if (!locationis.isEmpty() && !latlocationis.isEmpty()) {

                            try {
                                mGeoLocation.setLatitude(Double.parseDouble(latlocationis));
                                mGeoLocation.setLongitude(Double.parseDouble(locationis));
                            } catch (NullPointerException ignored) {
                            } catch (NumberFormatException nfe) {
                            }
                            StringBuilder sbPlace = new StringBuilder();
                            getTimeGone(mGeoLocation.getLatitude(),mGeoLocation.getLongitude());
                            Preferences.setLatLocation(getActivity(), latlocationis);
                            Preferences.setLonLocation(getActivity(), locationis);
                            if (Address != null) {


                                // For City, Town or Locality address types, the city comes from
                                // the city field or else the name. Other types fall back through
                                // city, county, state district, city district, town, village and
                                // name. city1 keeps its previous value when none are present.
                                if (AddressType.equalsIgnoreCase("City") || AddressType.equalsIgnoreCase("Town") || AddressType.equalsIgnoreCase("Locality")) {
                                    if (Address.getCity() != null) {
                                        city1 = Address.getCity();
                                    } else if (Address.getName() != null) {
                                        city1 = Address.getName();
                                    }
                                } else {
                                    if (Address.getCity() != null) {
                                        city1 = Address.getCity();
                                    } else if (Address.getCounty() != null) {
                                        city1 = Address.getCounty();
                                    } else if (Address.getStateDistrict() != null) {
                                        city1 = Address.getStateDistrict();
                                    } else if (Address.getCity_district() != null) {
                                        city1 = Address.getCity_district();
                                    } else if (Address.getTown() != null) {
                                        city1 = Address.getTown();
                                    } else if (Address.getVillage() != null) {
                                        city1 = Address.getVillage();
                                    } else if (Address.getName() != null) {
                                        city1 = Address.getName();
                                    }
                                }
                                // The address line is built as city, state and country joined by
                                // commas; for example, city "A", state "B" and country "C" give
                                // "A,B,C". mGeoLocation's city name is set before the state is
                                // appended, so it holds the city alone.
                                sbPlace.append(city1);
                               mGeoLocation.setCityName(sbPlace.toString());

                                if (Address.getState() != null) {
                                    state2 = Address.getState();
                                    sbPlace.append(",");
                                    sbPlace.append(state2);
                                    mGeoLocation.setStateProvinceName(state2);
                                }
                                if (Address.getCountry() != null) {

                                    country3 = Address.getCountry();
                                    sbPlace.append(",");
                                    sbPlace.append(country3);
                                }
                                // The country code is upper-cased with Locale.ROOT so the result
                                // does not depend on the device language; for example, "in"
                                // becomes "IN".
                                if (Address.getCountry_code() != null ) {
                                    mGeoLocation.setCountryId(Address.getCountry_code().toUpperCase(Locale.ROOT));

                                }
                                // ZIP is a shared field, so a result without a postcode leaves the
                                // previous one in place for setPlace.
                                if (Address.getPostcode() != null) {
                                   ZIP = Address.getPostcode();
                                    mGeoLocation.setPostalCode(ZIP);

                                }

                                if (!sbPlace.toString().isEmpty()) {
                                    mGeoLocation.setAddressLine(sbPlace.toString());
                                    tvPlaceSearch.setText(sbPlace.toString());
                                }else {
                                    mGeoLocation.setAddressLine("");
                                    tvPlaceSearch.setText("");
                                }
                            }
                            // Runs even when no Address extra came back, using whatever city1,
                            // state2, country3 and ZIP already hold.
                            setPlace(city1,state2,country3,ZIP);

                        }

                    }
                }
        }
    }

    /**
     * Handles a place-detail response of another shape and acts only on status "OK". Each address
     * component is sorted by its first type, and a later component of the same kind overwrites an
     * earlier one. For example, locality "X" followed by administrative_area_level_2 "Y" leaves
     * city "Y". Results go only to setPlace and not to mGeoLocation.
     */
    @Override
    public void getFaqData(PlaceDataMain placeDataMain, String message) {
        if (placeDataMain != null) {
            if (placeDataMain.getStatus().equalsIgnoreCase("OK")) {
                String city = null, state = null, country = null, zip = null;
                for (int i = 0; i < placeDataMain.getResult().getAddressComponents().size(); i++) {
                    switch (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0)) {
                        case "locality":

                            city = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                            break;
                        case "administrative_area_level_3":

                            city = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                            break;
                        case "administrative_area_level_2":

                            city = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                            break;
                        case "administrative_area_level_1":

                            state = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                            break;
                        case "country":

                            country = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                            break;
                        case "postal_code":

                            zip = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                            break;
                    }
                }

                setPlace(city,state,country,zip);

            }

        }
    }
    /**
     * Shows city, state and country only when all three are non-null, and marks the profile as
     * edited in that case. Otherwise the whole details block is hidden. The work is posted to the
     * UI thread because callers include network callbacks.
     */
    private void setPlace(final String city, final String state, final String country, final String zip){
        if (getActivity()!= null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (city != null && state != null && country != null) {
                        CommenUtil.UserBirthedit = true;

                        main_edttwo.setVisibility(View.VISIBLE);

                        city_editp.setText(city);
                        state_editp.setText(state);
                        country_editp.setText(country);

                    } else {
                        main_edttwo.setVisibility(View.GONE);
                    }

                }
            });
    }

    // Converts a 12-hour clock hour to 24-hour form using the AM/PM marker in Timefromet
    private int getHoure(int hrs) {
        // Only "PM" (any case) adds 12, except at 12 itself. For example, PM 7 becomes 19, PM 12
        // stays 12, AM 12 becomes 0 and AM 9 stays 9. Any other marker is treated as AM.
        if (Timefromet.equalsIgnoreCase("PM")) {
            if (hrs == 12)
                hrs = 12;
            else
                hrs = hrs + 12;
        } else {
            if (hrs == 12)
                hrs = 0;
        }
        return hrs;
    }

    /**
     * Skipped when either coordinate is exactly 0, so default or missing coordinates never start a
     * lookup. Otherwise it sends the coordinates, narrowed to float, with today's date as
     * MM-dd-yyyy. The answer comes back through getTimeZoneSuccessAstrologyAPi or getTimeZoneFail.
     */
    private void getTimeGone(double lat,double lng) {
        if (lat!=0 && lng!=0){
            TimeZoneWithAstroyogiApiCall timeZoneWithAstroyogiApiCall = new TimeZoneWithAstroyogiApiCall(getContext(), this);
            long timestamp = System.currentTimeMillis() / 1000;
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            String formatted = sdf.format(d);
            timeZoneWithAstroyogiApiCall.GetAstroDetail((float)lat, (float)lng,formatted);
        }
    }

    /**
     * The returned time zone is stored as a string both in timeZone and in mGeoLocation, so the
     * next save carries it. A response without a time zone changes nothing.
     */
    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeDataZone) {
        if (timeDataZone != null)
            if (timeDataZone.getTimezone() != null) {
                timeZone = String.valueOf(timeDataZone.getTimezone());
                mGeoLocation.setTimeZone(timeZone);
            }
    }

    /**
     * A failed lookup is ignored, and mGeoLocation keeps whatever time zone it had before.
     */
    @Override
    public void getTimeZoneFail(String error) {

    }

    /**
     * Only the message inside a non-null reply is shown as a toast. The separate message argument
     * is not displayed, and nothing happens once the fragment is detached.
     */
    @Override
    public void getAppUpdateBirthDetail(UpdateBirthDetail updateBirthDetail, String message) {
       if (getContext()!= null){
           if (updateBirthDetail != null) {
               if (updateBirthDetail.getMessage()!= null)
                   Toast.makeText(getContext(),updateBirthDetail.getMessage(),Toast.LENGTH_SHORT).show();
           }
       }
    }
    /**
     * Postal code shared by onActivityResult, getPlaceDteail and setPlace.
     */
    String ZIP;
    /**
     * Asks the Places SDK for the address, address components and name of the chosen place id.
     * Components are sorted by their first type much as in getFaqData, but they also write
     * mGeoLocation. A locality additionally sets the locality and checkCity, level 2 uses the
     * short name, and the country short name becomes the country id.
     */
    private void getPlaceDteail(String placeId){
// Specify the fields to return.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME);

// Construct a request object, passing the place ID and fields array.
        final FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);
        // The success callback rewrites city1, state2, country3 and ZIP. Because it runs after
        // onActivityResult has returned, its values replace any set from the result extras.
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            if (place.getAddressComponents()!= null){
                mGeoLocation.setGooglePlaceId(placeId);
                for (int i = 0; i < place.getAddressComponents().asList().size(); i++) {
                    // A later component of the same kind overwrites city1. For example, locality
                    // then administrative_area_level_2 leaves city1 as the level-2 short name, and
                    // mGeoLocation's city name follows it.
                    switch (place.getAddressComponents().asList().get(i).getTypes().get(0)) {
                        case "locality":

                            city1 = place.getAddressComponents().asList().get(i).getName();
                            mGeoLocation.setLocality(city1);
                            mGeoLocation.setCityName(city1);
                            checkCity=true;

                            break;
                        case "administrative_area_level_3":

                            city1 = place.getAddressComponents().asList().get(i).getName();
                            mGeoLocation.setCityName(city1);
                            break;
                        case "administrative_area_level_2":

                            city1 = place.getAddressComponents().asList().get(i).getShortName();
                            mGeoLocation.setCityName(city1);
                            break;
                        case "administrative_area_level_1":

                            state2 = place.getAddressComponents().asList().get(i).getName();
                            mGeoLocation.setStateProvinceName(place.getAddressComponents().asList().get(i).getName());
                            break;
                        case "country":

                            country3 = place.getAddressComponents().asList().get(i).getName();
                            String countryCode = place.getAddressComponents().asList().get(i).getShortName();
                            mGeoLocation.setCountryId(place.getAddressComponents().asList().get(i).getShortName());
                            break;
                        case "postal_code":

                            ZIP = place.getAddressComponents().asList().get(i).getName();
                            mGeoLocation.setPostalCode(place.getAddressComponents().asList().get(i).getName());
                            break;
                    }
                }
                // Shows the collected parts. If any of city, state or country is missing from the
                // components, the details block is hidden.
                setPlace(city1, state2, country3, ZIP);


            }
        }).addOnFailureListener((exception) -> {
            // On failure, only the status code is read. The display and mGeoLocation keep what
            // onActivityResult set.
            if (exception instanceof ApiException) {
                final ApiException apiException = (ApiException) exception;
                final int statusCode = apiException.getStatusCode();
            }
        });

    }
}
