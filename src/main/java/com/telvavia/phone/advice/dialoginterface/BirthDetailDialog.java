/*
 * Collects a user's date, time and place of birth in a dialog and hands the result to a
 * PersonalDetailUpdateListener. onCreate wires the views and, when AdviceUtils.fetchBirthDetail is
 * set, requests the stored details, which fillBirthDetails writes into the fields and views. The
 * pickers fill year, month, dayOfMonth, hourOfDay and minuteOfHour, the place search fills places
 * through getPlaceDataSuccess, and onPlaceClick turns a chosen place into the shared GeoLocation.
 * Date, place and loaded-data changes run updateSubmitState, which enables the submit view only
 * when validateInputs passes. Submitting first requests a time zone for the coordinates; its
 * success stores the zone and calls submitBirthDetails, which builds the request, notifies the
 * callback and dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.PlaceAdapter;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate;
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
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.callbacks.CommonUtils;
import crash.CrashReporter;
import app.binding.FeatureDetailBinding;
import app.listeners4.CountryCodeListener;
import app.listeners4.PersonalDetailUpdateListener;
import app.listeners4.PlaceClickListener;
import listeners.UserBirthDetailListener;
import app.datetime.MiscUtils;
import text.AddressBuilder;
import app.feedback.MultiTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

/**
 * The dialog is its own listener for clicks, pickers, place search, time zone, birth detail and
 * country code, so every result lands in the fields below. The three panels bodyLayout,
 * leftIconView and rightIconView are toggled so that opening any one of them hides the other two.
 */
public final class BirthDetailDialog extends AlertDialog implements View.OnClickListener , TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener, UserBirthDetailListener, TimeZoneAstrologyDatainterFace, PlaceDataInterFace, PlaceClickListener, CountryCodeListener {
    public CountryCodeDialog helper;
    public final Context context;
    public FeatureDetailBinding binding;
    public final PersonalDetailUpdateListener callback;

    /**
     * Birth date and time as the pickers report them: month is 0-based as in Calendar and
     * DatePicker, except between the parse and the conversion inside fillBirthDetails, where it
     * holds the 1-based parsed month; hourOfDay runs 0 to 23.
     */
    public int year, month, dayOfMonth,hourOfDay, minuteOfHour;
    /**
     * Empty until a date is picked or loaded; validateInputs treats null or empty as no date, and
     * submitBirthDetails only formats a date when it is non-empty.
     */
    public String dateText = "";
    /**
     * Passed unchanged to the callback on skip and back press; the submit path sends the estimate
     * instead.
     */
    public final boolean isFree;
    public final Estimate estimate;
    public final boolean fromChat;
    public FirebaseAnalytics analytics;
    public final PlaceApiCallNew placeApi;
    /**
     * Current place-search results; getPlaceDataSuccess replaces its contents and then notifies
     * placeAdapter.
     */
    public ArrayList places;
    public PlaceAdapter placeAdapter;
    /**
     * Id of the chosen or loaded place; the clear control resets it to "", and submitBirthDetails
     * forwards it only when non-empty.
     */
    public String placeId;
    public boolean placeSelected;
    /** Cleared to skip the place search for one edit; the place watcher sets it back. */
    public boolean isSearchEnabled = true;

    public Typeface semiBoldTypeface;
    public Timer timer = new Timer();
    /**
     * Null until fillBirthDetails or onPlaceClick creates it; validateInputs requires it with
     * nonzero latitude and longitude, and the time-zone callbacks write the zone into it before
     * submit.
     */
    public GeoLocation location;
    /**
     * Reset to null on every place click so the fallback chain in onPlaceClick runs whenever the
     * place type does not supply a city.
     */
    public String cityName = null;
    public String stateName = null;
    public String countryName = null;
    /**
     * True from onCreate until fillBirthDetails has shown a non-empty loaded address.
     */
    public boolean initializing;
    /**
     * Defaults to "IN" until onClickCountryCode stores the chosen ISO code in upper case.
     */
    public String countryCode = "IN";


    /**
     * estimate and fromChat are fixed at null and false by this constructor, so the chat-only
     * branches depend on those values.
     */
    public BirthDetailDialog(Context context, PersonalDetailUpdateListener callback, boolean isFree) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.isFree = isFree;
        estimate = null;
        fromChat = false;
        placeApi = new PlaceApiCallNew(context, this);
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        // Caches the picked date; the submit-date click branch reads the date picker directly
        // rather than relying on these cached values.
        this.year = year;
        this.month = month;
        this.dayOfMonth = day;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // onCreate registers this on the time picker, and the time click branch formats these
        // cached values rather than reading the picker.
        this.hourOfDay = hourOfDay;
        this.minuteOfHour = minute;
    }

    public void hideKeyboard() {
        // The focused view supplies the window token; with nothing focused there is no token, so
        // nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void toggleDatePicker() {
        // Opening the date panel clears the message line, closes the other two panels and drops
        // the keyboard; a second call just closes it.
        if (binding.bodyLayout.getVisibility() == View.GONE) {
            showMessage("", false);
            binding.leftIconView.setVisibility(View.GONE);
            binding.rightIconView.setVisibility(View.GONE);
            hideKeyboard();
            binding.bodyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bodyLayout.setVisibility(View.GONE);
        }
    }

    public void toggleTimePicker() {
        // Opening the time panel closes the other two panels but, unlike toggleDatePicker, leaves
        // the message line as it is.
        if (binding.leftIconView.getVisibility() == View.GONE) {
            binding.bodyLayout.setVisibility(View.GONE);
            binding.rightIconView.setVisibility(View.GONE);
            binding.leftIconView.setVisibility(View.VISIBLE);
            hideKeyboard();
        } else {
            binding.leftIconView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        if (view.getId() == R.id.extra_data_complex_view_stub) {
            toggleDatePicker();
            // The date branch closes the panel and reads the date picker itself, so the date is
            // taken at confirm time rather than from onDateChanged.
            year = ((DatePicker) binding.separatorView).getYear();
            month = ((DatePicker) binding.separatorView).getMonth();
            int day = ((DatePicker) binding.separatorView).getDayOfMonth();

            int savedYear = year;
            int savedMonth = month;
            year = savedYear;
            month = savedMonth;
            dayOfMonth = day;

            Calendar newDate = Calendar.getInstance();
            newDate.set(year, month, day);
            // The separator is chosen by the digit count of month - 1: month 9 gives "8" and the
            // "/0" form, month 11 gives "10" and the "/" form.
            String monthText = String.valueOf(month - 1);

            // Shown text uses the device locale, e.g. day 7, month 2, year 1990 gives
            // "07/Mar/1990" in English.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
            String stringDate = format.format(newDate.getTime());
            if (monthText.length() == 1) {
                dateText = MiscUtils.concatValues(day,month,"/0","/",year);
            } else {
                dateText = MiscUtils.concatValues(day,month,"/","/",year);
            }
            if (stringDate != null) {
                binding.nameView.setText(stringDate);
            } else {
                binding.nameView.setText(dateText);
            }

            // A date may be the last missing input, so the submit view's state is recomputed here.
            updateSubmitState();

        } else if (view.getId() == R.id.skip_status_complex_view_stub) {
            Boolean skip = true;
            // Skipping reports true with null date and place to the callback, then closes the
            // dialog.
            callback.getUserUpdatePersonalDetail(skip, null, null, estimate, isFree);
            dismiss();

        } else if (view.getId() == R.id.time_status_complex_view_stub) {
            toggleTimePicker();
            int hour = hourOfDay;
            int min = minuteOfHour;
            @SuppressLint("DefaultLocale") String timeSet;
            // Converts 0–23 hours to a 12-hour clock: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1
            // PM, so 13:05 shows as "1:05 PM".
            if (hour > 12) {
                hour -= 12;
        timeSet = "PM";
            } else if (hour == 0) {
                hour += 12;
                timeSet = "AM";
            } else if (hour == 12)
                timeSet = "PM";
            else
                timeSet = "AM";
            // Minutes under 10 go through CommonUtils.appendIntToString with "0" before joining.
            String minutes = (min < 10) ? CommonUtils.appendIntToString(min, "0") : String.valueOf(min);
            String timeText = String.valueOf(hour) + ':' + minutes + " " + timeSet;
            binding.dateView.setText(timeText);
        } else if (view.getId() == R.id.name_status_complex_view_stub) {
            toggleDatePicker();
        } else if (view.getId() == R.id.time_arrow_complex_view_stub) {
            toggleTimePicker();
        } else if (view.getId() == R.id.share_text_view) {
            if (fromChat) {
                try {
                    bundle = new Bundle();
                    if (isFree) {
                        analytics.a(bundle, "free_Call_User_Bod_Submit_Click");
                    } else {
                        analytics.a(bundle, "Call_User_Bod_Submit_Click");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                bundle = new Bundle();
                analytics.a(bundle, "DOBDialog_Send_ButtonClick");
            } catch (NullPointerException e) {
                com.instabug.bug.SharedHelpers.recordNullPointer(e);
            }

            // Validation runs again at submit even though the submit view is only clickable when
            // updateSubmitState found the inputs valid.
            if (validateInputs()) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Zero in either coordinate counts as no location, so no time-zone request is made
                // and nothing is submitted.
                if ((latitude != 0) && (longitude != 0)) {
                    // ratingView stays visible until getTimeZoneSuccessAstrologyAPi,
                    // getTimeZoneFail or showMessage hides it.
                    binding.ratingView.setVisibility(View.VISIBLE);
                    TimeZoneWithAstroyogiApiCall call = new TimeZoneWithAstroyogiApiCall(context, this);

                    // Date is sent as MM-d-yyyy, the month zero-padded
                    call.getTimeZoneDetail((float) latitude, (float) longitude, (month + 1) <= 9 ?
                            new StringBuilder().append("0").append(month + 1).append("-").append(dayOfMonth).append("-").append(year).toString() :
                            (month + 1) + "-" + dayOfMonth + "-" + year);
                }
            }
        } else if (view.getId() == R.id.clear_status_complex_view_stub) {
            // Clearing the place empties the text and placeId but keeps location, so
            // validateInputs still fails on the empty place text until a new place is chosen.
            binding.descriptionView.setText("");
            placeId = "";

            updateSubmitState();
            binding.containerLayout.setVisibility(View.GONE);
            binding.rightIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            // Clearing these window flags lets the dialog take focus and show the soft keyboard
            // for the city text field.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.AnimationsForBirthDetailDialog;
        }

        // The binding must exist before any toggle, validation or message method runs, as all of
        // them read its views.
        binding = FeatureDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        initializing=true;
        places=new ArrayList();
        binding.emptyView.setOnClickListener(new DialogTriggerClickListener(this, 0));


        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle =null;
        try {
             bundle = new Bundle();
            analytics.a(bundle, "DOBDialog");
        } catch (NullPointerException e) {
            com.instabug.bug.SharedHelpers.recordNullPointer(e);
        }
        // Both fonts load from app assets, so these file names must match files shipped in the
        // assets folder.
        Typeface regularTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.footerView.setOnClickListener(this);
        binding.errorView.setFocusable(true);
        binding.errorView.setOnClickListener(this);

        binding.likeView.setOnClickListener(this);

        binding.dividerView.setOnClickListener(this);

        ((TimePicker) binding.headerView).setOnTimeChangedListener(this);

        binding.shareView.setOnClickListener(this);
        binding.updatedView.setOnClickListener(this);

        binding.actionView.setOnClickListener(this);

        binding.updatedView.setTypeface(regularTypeface);
        binding.descriptionView.setTypeface(regularTypeface);
        binding.priorityView.setTypeface(semiBoldTypeface);
        binding.viewCountView.setTypeface(regularTypeface);
        binding.commentCountView.setTypeface(regularTypeface);
        binding.nameView.setTypeface(regularTypeface);
        binding.dateView.setTypeface(regularTypeface);
        binding.statusView.setTypeface(semiBoldTypeface);
        binding.likesCountView.setTypeface(semiBoldTypeface);
        binding.tagView.setTypeface(regularTypeface);
        binding.subtitleView.setTypeface(regularTypeface);
        binding.voteCountView.setTypeface(regularTypeface);

        // Both branches set the same message text; they differ only in which of updatedView,
        // avatarView and voteCountView are shown.
        if (fromChat){
            try {
                bundle = new Bundle();
                analytics.a(bundle, "Chat_User_Birth_Detail_Dialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.viewCountView.setText(Html.fromHtml(context.getResources().getString(R.string.bod_detail_message)));
            binding.updatedView.setVisibility(View.GONE);
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.voteCountView.setVisibility(View.VISIBLE);
        } else {
            binding.viewCountView.setText(Html.fromHtml(context.getResources().getString(R.string.bod_detail_message)));
            binding.updatedView.setVisibility(View.VISIBLE);
            binding.avatarView.setVisibility(View.GONE);
            binding.voteCountView.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();

        // Stored details are only requested when this flag is set; an exception thrown while
        // starting the request is recorded and the dialog opens empty.
        if (AdviceUtils.fetchBirthDetail) {
            UserBirthDetailApiCall call = new UserBirthDetailApiCall(context, this);
            try {
                call.getUserDateofBirth();
            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordException(e);
            }
        }

        int minDate = calendar.get(Calendar.YEAR)+2;
        int maxMonth = calendar.get(Calendar.MONTH);
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar = Calendar.getInstance();
        calendar.set(minDate, maxMonth, maxDay);

        ((RecyclerView) binding.photoView).setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ((RecyclerView) binding.photoView).setLayoutManager(layoutManager);
        // The place list uses a vertical LinearLayoutManager and is refreshed by
        // getPlaceDataSuccess.
        placeAdapter = new PlaceAdapter(getContext(), places, this);
        ((RecyclerView) binding.photoView).setAdapter(placeAdapter);
        binding.descriptionView.setHint(context.getString(R.string.enter_city));
        // Key presses and text changes in the place field are handled by SearchKeyListener and
        // MultiTextWatcher.
        binding.descriptionView.setOnKeyListener(new SearchKeyListener(this));
        binding.descriptionView.addTextChangedListener(new MultiTextWatcher(this, 14));
        binding.avatarView.setOnClickListener(new DialogTriggerClickListener(this,1));
    }

    /**
     * Runs only after a time-zone response; builds the request from the current fields and
     * location and closes the dialog.
     */
    public void submitBirthDetails() {
     String newDate=null;
     String placeLongLat=null;
        try {

            if (dateText!=null&&!dateText.isEmpty()) {
                newDate = formatBirthDateTime();
            }
            if (placeId!=null&&!placeId.isEmpty()) {
                placeLongLat = placeId;
            }
        } catch (NullPointerException e) {
            com.instabug.bug.SharedHelpers.recordNullPointer(e);
        }
     // formatBirthDateTime ends with a space, which trim removes for the request; newDate itself
     // is null when dateText is empty.
     UpdateBirthDetailsRequest request = new UpdateBirthDetailsRequest(newDate.trim(), binding.titleView.isChecked(), location);
        Boolean skip = false;
        // The callback receives skip false and the untrimmed date string, while the request
        // carries the trimmed one.
        callback.getUserUpdatePersonalDetailNew(skip, newDate, placeLongLat, estimate, request);
        dismiss();
    }

    public String formatBirthDateTime() {
        // Produces a local timestamp with seconds zeroed, e.g. 1990, month 2, day 7, 14:30 gives
        // "1990-03-07T14:30:00 " with a trailing space.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minuteOfHour);
        calendar.set(Calendar.SECOND, 0);
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public void onBackPressed() {
        // Outside chat, going back reports true with null date and place to the callback, as the
        // skip control does.
        if (!fromChat) {
            {
                Boolean saved = true;
                callback.getUserUpdatePersonalDetail(saved, null, null, estimate, isFree);
            }
        }
        dismiss();
        super.onBackPressed();
    }

    /**
     * Writes stored birth details into the fields, location and views, or shows a toast when
     * mainData is null.
     */
    public void fillBirthDetails(MainDataUserBirthDetail mainData, String errorMessage) {

        if (context == null) return;

        if (mainData != null) {
            if (mainData.getData() != null) {
                try {
                    // A fresh GeoLocation replaces any existing one, so loaded data overwrites
                    // earlier place choices.
                    location = new GeoLocation();
                    if (mainData.getData().getDate() != null) {

                        // The stored value is parsed as "yyyy-MM-dd'T'HH:mm:ss", e.g.
                        // "1990-03-07T14:30:00" gives year 1990, month 3, day 7, hour 14, minute
                        // 30; a parse error is recorded and the fields keep their values.
                        @SuppressLint("SimpleDateFormat") Date newDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(mainData.getData().getDate().getValue());
                        month = Integer.parseInt((String) android.text.format.DateFormat.format("MM", newDate));
                        year = Integer.parseInt((String) android.text.format.DateFormat.format("yyyy", newDate));
                        dayOfMonth = Integer.parseInt((String) android.text.format.DateFormat.format("dd", newDate));
                        hourOfDay = Integer.parseInt((String) android.text.format.DateFormat.format("HH", newDate));
                        minuteOfHour = Integer.parseInt((String) android.text.format.DateFormat.format("mm", newDate));

                    }
                } catch (Exception e) {
                    com.instabug.bug.SharedHelpers.recordException(e);
                }
                String cityNew = "";

                if (mainData.getData().getCity() != null) {
                    location.setCityName(mainData.getData().getCity().getName());
                    cityNew = mainData.getData().getCity().getName();
                }

                String countryNew = "";

                if (mainData.getData().getCountry() != null) {
                    // The country id comes from getCountryId, while the displayed country text
                    // comes from the country object's name.
                    location.setCountryId(mainData.getData().getCountryId());
                    countryNew = mainData.getData().getCountry().getName();

                }


                String stateNew = "";

                if (mainData.getData().getStateProvince() != null) {
                    location.setStateProvinceName(mainData.getData().getStateProvince().getName());
                    stateNew = mainData.getData().getStateProvince().getName();

                }
                if (mainData.getData().getLatitude() != null) {
                    // Coordinates are copied only when non-null and nonzero, so a zero coordinate
                    // leaves location at its default and validateInputs fails.
                    if (mainData.getData().getLatitude()!=0 || mainData.getData().getLatitude()!=0.0) {
                        location.setLatitude(mainData.getData().getLatitude());
                    }
                }
                if (mainData.getData().getLongitude() != null) {
                    if (mainData.getData().getLongitude()!=0|| mainData.getData().getLongitude()!=0.0) {
                        location.setLongitude(mainData.getData().getLongitude());
                    }
                }
                // The loaded place id fills both location and placeId, which submitBirthDetails
                // forwards.
                if (mainData.getData().getPlaceId() != null) {
                    location.setGooglePlaceId(mainData.getData().getPlaceId());
                    placeId = mainData.getData().getPlaceId();
                }
                if (mainData.getData().getTimeZone() != null) {
                    String timeZoneNew = mainData.getData().getTimeZone();
                    location.setTimeZone(mainData.getData().getTimeZone());
                }
                String timeString="";
                if (mainData.getData().getDate() != null) {
                    // The server's own time string is shown as is rather than rebuilt from
                    // hourOfDay and minuteOfHour.
                    timeString=mainData.getData().getDate().getTimeStr();
                }

                String addressLine = mainData.getData().getAddressLine();

                // Snapshots the parsed values, month still 1-based, before the conversion below.
                int newYear=year;
                int newMonth=month;
                int newDayOfmonth=dayOfMonth;
                AddressBuilder addressBuilder = new AddressBuilder();

                // Joins the non-empty parts as city, state and country, inserting " ," between
                // parts; a server addressLine, when present, replaces this text.
                if(cityNew!=null && !cityNew.isEmpty()){
                    addressBuilder.appendPart(cityNew);
                }
                if(stateNew!=null && !stateNew.isEmpty()) {
                    if(addressBuilder.builder.toString().isEmpty()) {
                        addressBuilder.appendPart(stateNew);
                    }
                    else {
                        addressBuilder.builder.append(" ,");
                        addressBuilder.appendPart(stateNew);
                    }
                }
                if (countryNew!=null&& !countryNew.isEmpty()) {
                    if(addressBuilder.builder.toString().isEmpty()){
                        addressBuilder.appendPart(countryNew);
                    }else {
                        addressBuilder.builder.append(" ,");
                        addressBuilder.appendPart(countryNew);
                    }

                }
                if(!addressBuilder.builder.toString().isEmpty()) {
                    initializing = false;
                    if (addressLine==null) {
                        binding.descriptionView.setText(addressBuilder.builder.toString());
                        location.setAddressLine(addressBuilder.builder.toString());
                    }else{
                        location.setAddressLine(addressLine);
                        binding.descriptionView.setText(addressLine);
                    }
                }

                // The parsed month is 1-based; the pickers and Calendar use 0-based months
                if (newYear != 0 && newMonth != 0 && newDayOfmonth != 0) {
                    // updateSubmitState runs here before the date text is rebuilt, and again at
                    // the end once all views are filled.
                    updateSubmitState();

                    year=newYear;
                    month = newMonth - 1;
                    dayOfMonth = newDayOfmonth;
                    Calendar newDateFormatDate = Calendar.getInstance();
                    newDateFormatDate.set(year, month, dayOfMonth);
                    // With the 0-based month the "/0" form covers months 0 to 9: parsed month 3
                    // becomes 2 and gives "7/02/1990".
                    String monthText = String.valueOf(month);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
                    String stringDate = format.format(newDateFormatDate.getTime());
                    if (monthText.length() == 1) {
                        dateText = dayOfMonth + "/0" + month + "/" + year;
                    } else {
                        dateText = dayOfMonth + "/" + month + "/" + year;
                    }
                    if (stringDate != null) {
                        binding.nameView.setText(stringDate);
                    } else {
                        binding.nameView.setText(dateText);
                    }
                }
                // An empty time string leaves the time view unchanged.
                if (timeString != null) {
                    if(!timeString.isEmpty()) {
                        binding.dateView.setText(timeString);
                    }
                }
                updateSubmitState();
            }
        } else
            if (errorMessage != null) {
                // A "fail" message, in any case, or no message at all shows the generic oops text;
                // any other message is shown verbatim.
                if (errorMessage.equalsIgnoreCase("fail")) {
                    com.instabug.bug.SharedHelpers.showStringToast(context, R.string.oops, context, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();

                }
            } else {
                com.instabug.bug.SharedHelpers.showStringToast(context, R.string.oops, context, Toast.LENGTH_SHORT);

            }
    }

    public void updateSubmitState() {
        // Enables the submit view only when validateInputs passes; because validateInputs also
        // sets the message line, every call here refreshes that message too.
        if (validateInputs()) {
            binding.shareView.setBackground(ContextCompat.getDrawable(context, R.drawable.place_btn_bg_selected));
            binding.tagView.setTextColor(ContextCompat.getColor(context, R.color.seller_page_btn_selected));
            binding.shareView.setFocusable(true);
            binding.shareView.setClickable(true);

        } else {
            binding.shareView.setBackground(ContextCompat.getDrawable(context, R.drawable.place_btn_bg_not_selected));
            binding.tagView.setTextColor(ContextCompat.getColor(context, R.color.seller_page_btn_un_selected));

            binding.shareView.setFocusable(false);
            binding.shareView.setClickable(false);
        }
    }

    public boolean validateInputs() {
        // Checks in order date text, place text, shown date and location; the first failure shows
        // its message and returns false.
        if (dateText == null) {
            showMessage(context.getResources().getString(R.string.place_dob_required),true);
            return false;
        } else if (dateText.isEmpty()) {
            showMessage(context.getResources().getString(R.string.place_dob_required),true);
            return false;
        }    else if (binding.descriptionView.getText()==null) {
            showMessage(context.getResources().getString(R.string.place_to_enter_required),true);
            return false;
        } else if (binding.descriptionView.getText().toString().isEmpty()) {
            showMessage(context.getResources().getString(R.string.place_to_enter_required),true);
            return false;
        }
        else if (binding.nameView.getText() == null) {
            showMessage(context.getResources().getString(R.string.place_dob_required),true);
            return false;
        } else if (binding.nameView.getText().toString().isEmpty()) {
            showMessage(context.getResources().getString(R.string.place_dob_required),true);
            return false;
        }

       else if (location != null) {
            if (location.getLatitude() == 0) {
                showMessage(context.getResources().getString(R.string.place_tob_required),true);
                return false;
            } else if (location.getLongitude() == 0) {
                showMessage(context.getResources().getString(R.string.place_tob_required),true);
                return false;
            }
            showMessage("",true);
            return true;
        } else {
            showMessage(context.getResources().getString(R.string.place_tob_required),true);
            return false;
        }

    }



    @Override
    public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData detail) {
        // Any exception, including from a null getData(), is printed and submitBirthDetails is not
        // reached, so the dialog stays open.
        binding.ratingView.setVisibility(View.GONE);
        try {
            if (detail != null) {
                if (detail.getData().getTimezone() != null) {
                    String timeZone = String.valueOf(detail.getData().getTimezone());
                    // The zone is stored as its string form in location before the request is
                    // built from it.
                    location.setTimeZone(timeZone);

                }
            }
            binding.rightIconView.setVisibility(View.GONE);

            submitBirthDetails();
        } catch (Exception e) {
e.printStackTrace();        }

    }

    @Override
    public void getTimeZoneFail(String error) {
        binding.ratingView.setVisibility(View.GONE);
        binding.rightIconView.setVisibility(View.GONE);
        location.setTimeZone("");

    }


    public void showMessage(String message, boolean showAsError) {
        // Also hides ratingView, so any message ends a visible time-zone wait; the message text is
        // read as HTML.
        binding.ratingView.setVisibility(View.GONE);
        binding.commentCountView.setText(Html.fromHtml(message));
        // Animates the message line's visibility change within retryView.
        TransitionManager.beginDelayedTransition((ViewGroup) binding.retryView);
        if (showAsError) {
            binding.commentCountView.setVisibility(View.VISIBLE);
        } else {
            binding.commentCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCountryCode(countryBean country) {
        ((ImageView) binding.extraData).setImageResource(country.flagResource);
        binding.createdView.setText(country.isoCode.toUpperCase());
        countryCode = country.isoCode.toUpperCase();
        binding.descriptionView.setText("");
    }



    @Override
    public void getPlaceDataSuccess(ArrayList<MainDataPlace> response, String placeText) {
        // A null or empty response leaves the current list and panels unchanged; otherwise the
        // no-result view is hidden and the list opens with the new results.
        binding.searchProgressView.setVisibility(View.GONE);
        if (response!=null) {
            if (!response.isEmpty()) {
                Bundle bundle = new Bundle();
                analytics.a(bundle, "LIQ_UserDetail_Fail");

                binding.containerLayout.setVisibility(View.GONE);
                binding.rightIconView.setVisibility(View.VISIBLE);
                places.clear();
                places.addAll(response);
                placeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getPlaceDataError(String errorMessage, String placeID) {
        Bundle bundle = new Bundle();
        analytics.a(bundle, "LIQ_UserDetail_Fail");

        if (errorMessage.equalsIgnoreCase("404")) {
            binding.containerLayout.setVisibility(View.VISIBLE);
        } else if(!errorMessage.equalsIgnoreCase("LocationIQError")){
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();

        }
        binding.rightIconView.setVisibility(View.GONE);
                binding.searchProgressView.setVisibility(View.GONE);

    }

    @Override
    public void onPlaceClick(int position, MainDataPlace place) {
        if (place != null) {
            try {
                hideKeyboard();
                placeSelected=true;
                AddressNew address = place.getAddress();

                AddressBuilder addressBuilder = new AddressBuilder();

                // Reuses an existing location so earlier fields, such as a loaded time zone,
                // persist unless overwritten below.
                if(location==null){
                    location = new GeoLocation();
                }

                String placeType = place.getType();
                cityName = null;
if(address!=null) {

    if (placeType != null) {
        // For places typed City, Town or Locality the place name is the city; otherwise the chain
        // below picks the first non-null of city, county, state district, city district, town,
        // village and name.
        if (placeType.equalsIgnoreCase("City") || placeType.equalsIgnoreCase("Town") || placeType.equalsIgnoreCase("Locality")) {
            if (address.getName() != null) {
                addressBuilder.appendPart(cityName = address.getName());
                location.setCityName(cityName);
            }
        }
    }

    if (cityName == null) {
        if (address.getCity() != null) {
            addressBuilder.appendPart(address.getCity());
            location.setCityName(address.getCity());
        } else if (address.getCounty() != null) {

            addressBuilder.appendPart(address.getCounty());
            location.setCityName(address.getCounty());

        } else if (address.getStateDistrict() != null) {
            addressBuilder.appendPart(address.getStateDistrict());
            location.setCityName(address.getStateDistrict());

        } else if (address.getCity_district() != null) {
            addressBuilder.appendPart(address.getCity_district());
            location.setCityName(address.getCity_district());

        } else if (address.getTown() != null) {
            addressBuilder.appendPart(address.getTown());
            location.setCityName(address.getTown());

        } else if (address.getVillage() != null) {
            addressBuilder.appendPart(address.getVillage());
            location.setCityName(address.getVillage());

        } else if (address.getName() != null) {
            addressBuilder.appendPart(address.getName());
            location.setCityName(address.getName());
        }
    }

    // State and country are appended after "," parts, so a city of X with state Y and country Z
    // builds from X, ",", Y, ",", Z.
    if (address.getState() != null) {
        stateName = address.getState();
        addressBuilder.appendPart(",");
        addressBuilder.appendPart(stateName);
        location.setStateProvinceName(stateName);
    }
    if (address.getCountry() != null) {
        countryName = address.getCountry();
        addressBuilder.appendPart(",");
        addressBuilder.appendPart(countryName);
    }

    if (address.getCountry_code() != null) {
        // Country codes are upper-cased with Locale.ROOT so the result does not depend on the
        // device language.
        location.setCountryId(address.getCountry_code().toUpperCase(Locale.ROOT));

    }


    if (address.getPostcode() != null) {
        String pinCode = address.getPostcode();

        location.setPostalCode(pinCode);
    }


}

                // An empty builder clears both the shown text and the stored address line.
                if(!addressBuilder.isEmpty()) {
                    binding.descriptionView.setText(addressBuilder);
                    location.setAddressLine(addressBuilder.builder.toString());
                }else {
                    binding.descriptionView.setText("");
                    location.setAddressLine("");
                }

                if (place.getPlaceId() != null) {
                    String placeNew = place.getPlaceId();
                    placeId = placeNew;
                    location.setGooglePlaceId(placeNew);
                }
                String latitude = place.getLat();
                String longitude = place.getLon();

                // Coordinates are only replaced when both strings are non-empty; a parse failure
                // is reported and leaves the earlier values.
                if ((latitude != null) && (longitude != null) && !latitude.isEmpty() && !longitude.isEmpty()) {
                    try {

                        location.setLatitude(Double.parseDouble(latitude));
                        location.setLongitude(Double.parseDouble(longitude));

                        // The zone is cleared because it belonged to the previous coordinates;
                        // submit fetches a new one.
                        location.setTimeZone("");
                    } catch (NullPointerException | NumberFormatException e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                // The list is open when a place is clicked, so this toggle closes it; the error
                // and null paths close it too.
                togglePlaceList();

            } catch (Exception e) {
                e.printStackTrace();
                togglePlaceList();
            }
        } else {
            togglePlaceList();
        }
        // Runs on every path so the submit view reflects the new location.
        updateSubmitState();
    }

    public void togglePlaceList() {
        // Clears the message, then opens the list and closes the date and time panels, or closes
        // the list if it is already showing.
        showMessage("", false);
        if (binding.rightIconView.getVisibility() == View.GONE) {
            binding.bodyLayout.setVisibility(View.GONE);
            binding.leftIconView.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition((ViewGroup) binding.loadingView);
            binding.rightIconView.setVisibility(View.VISIBLE);
        } else {
            binding.rightIconView.setVisibility(View.GONE);
        }
    }
}
