/*
 * Collects birth details for the user and for a partner on two tabs, then saves them to the
 * server. At startup, when the shared network flag is set, it fetches stored details. It copies
 * each person's non-null fields into userBirthDetail and partnerBirthDetail and hands them to the
 * two fragments. A time-zone result for the partner stores that zone and then starts the user's
 * lookup. A result for the user stores the user's zone and sends the update, covering both people
 * when the check box is ticked. A successful update response finishes the screen with the share
 * choice and isFreeFiveMin as result extras.
 */
package com.telvavia.phone.advice.javaclass;

import binding.ToolbarBinding;

import app.wallet.SingleClickListener;

import app.language.ReviewPagerAdapter;

import app.listeners4.BirthDetailUpdateListener;

import tabs.TabStrategy;

import layouts.LayoutBinding;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.timezoeapicall.UserPartnerTimeZoneInterface;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.UserPartnerTimeZoneApiCall;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailApiV4;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailsRequestV4;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.UserPartnerDetailForChatInterface;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean.BirthDetailForChat;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean.MainDataUserPartnerBirthDetail;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean.PartnerUserbirthData;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerforchatapicall.GetUserPartnerChatApiCall;
import com.telvavia.phone.advice.fragmentsclass.BirthDetailFragment;
import com.telvavia.phone.advice.fragmentsclass.BirthDetailsFragment;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import crash.CrashReporter;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;

public class UserAndPartnerDetailActivity extends AppCompatActivity implements UserPartnerDetailForChatInterface , BirthDetailUpdateListener ,
        UserPartnerTimeZoneInterface {
    // Views bound by the view binding.
    @BindView(R.id.relVerfyOTP)
    RelativeLayout relVerfyOTP;
    @BindView(R.id.add_partner_checkbox)
    CheckBox add_partner_checkbox;
    @BindView(R.id.bottom_linear)
    LinearLayout bottom_linear;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_partner_text)
    TextView add_partner_text;

    /**
     * Holds the views that bindContentView checked. bindContentView assigns it before any other
     * step of onCreate reads it, so it is non-null once that call has returned.
     */
    public LayoutBinding binding;

    public FirebaseAnalytics analytics;
    /**
     * Read from the launching intent, and false when the extra is absent. It is only passed back
     * in the result Intent after a successful update.
     */
    public boolean isFreeFiveMin;
    public static final int defaultCode = 0;
    public ProgressDialog progressDialog;
    /**
     * Both fragments are created in setupViewPager. onUserPartnerDetailSuccess writes fetched data
     * into them, so they must exist before that callback runs.
     */
    public BirthDetailFragment userFragment;
    public BirthDetailsFragment partnerFragment;
    /**
     * Holds the date in the 31/Jan/2020 form produced by formatDateForApi. fetchTimeZone parses
     * that form, and the update methods append the time and reformat it for the API.
     */
    public PersonalInformationBean userBirthDetail;
    public PersonalInformationBean partnerBirthDetail;
    /**
     * Created once in onCreate with this activity as listener, so every update response arrives in
     * getAppUpdateBirthDetail.
     */
    public UpdateBirthDetailApiV4 birthDetailApi;
    /**
     * Replaced on each fetchTimeZone call that passes the coordinate check, so onDestroy cancels
     * only the most recent instance.
     */
    public UserPartnerTimeZoneApiCall timeZoneApiCall;
    public Typeface typeface;
    /**
     * Set only when the network flag is true in onCreate, which is why onDestroy null-checks it.
     */
    public GetUserPartnerChatApiCall userPartnerChatApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        // Must come before the toolbar setup and every binding access below. It throws
        // NullPointerException naming the first required view that is missing.
        bindContentView();
        setSupportActionBar(((ToolbarBinding) binding.toolbarBinding).secondaryToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent() != null) {
            isFreeFiveMin = getIntent().getBooleanExtra("isFreeFiveMin", false);
        }

        birthDetailApi = new UpdateBirthDetailApiV4(this, this);

        ((RelativeLayout) binding.submitLayout).setOnClickListener(OnSingleClickListener.wrap(new SingleClickListener(this, 2)));

        // Loaded from assets once and reused for the subtitle and both tab labels.
        typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((ToolbarBinding) binding.toolbarBinding).subtitleView.setTypeface(typeface);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ((ToolbarBinding) binding.toolbarBinding).subtitleView.setText(getResources().getString(R.string.fill_your_birth_details));

        TextView content = (TextView) binding.agreeText;
        String textString = getResources().getString(R.string.share_same_birth_details_text);
        SpannableString spannableString = new SpannableString(textString);
        // The span covers index 0 to the full length, so the whole sentence is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        content.setText(spannableString);

        // Reads a static flag shared across screens; WhatCanYouAsk.onResume is one place that
        // refreshes it. When it is false, no details are fetched here and both detail fields are
        // not filled by this activity.
        if (AdviceUtils.networkAvailable) {
            userPartnerChatApi = new GetUserPartnerChatApiCall(this, this);
            try {
            // The request goes out before the dialog is shown. An exception from either call is
            // recorded, and the screen still builds its tabs below.
            userPartnerChatApi.getUserDateofBirth();
                userPartnerChatApi.ShowDialog();
            }catch (Exception e){
                SharedHelpers.recordException(e);
            }
        }

        // Must run before the tab customisation below: the mediator attached there creates the
        // tabs, and without them getTabAt would return null.
        setupViewPager();

        TextView tab1 = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        // setPadding takes pixels, so each label gets 5 px above and below regardless of screen
        // density.
        tab1.setPadding(0, 5, 0, 5);
        tab1.setText(getResources().getString(R.string.you));
        tab1.setTypeface(typeface);
        ((TabLayout) binding.tabLayout).getTabAt(0).setCustomView(tab1);

        TextView tab2 = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        tab2.setPadding(0, 5, 0, 5);
        tab2.setText(getResources().getString(R.string.partner));
        tab2.setTypeface(typeface);
        ((TabLayout) binding.tabLayout).getTabAt(1).setCustomView(tab2);

        SharedHelpers.logEvent(analytics , "PartnerDetail_Screen");

    }

    // Inflates the layout, checks that all required views exist and sets it as the content view.
    private void bindContentView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_user_and_partner_detail, null, false);
        // missingId always names the view about to be checked, so a failed lookup reports that
        // view's resource name. agreeLayout, appBarLayout, bottomLayout and titleText are only
        // checked for presence and are not kept in the binding.
        int missingId = R.id.agreeLayout;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.agreeLayout) != null) {
            missingId = R.id.agreeCheckBox;
            CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.agreeCheckBox);
            if (agreeCheckBox != null) {
                missingId = R.id.agreeText;
                TextView agreeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.agreeText);
                if (agreeText != null) {
                    missingId = R.id.appBarLayout;
                    if ((AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout) != null) {
                        missingId = R.id.bottomLayout;
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomLayout) != null) {
                            missingId = R.id.submitLayout;
                            RelativeLayout submitLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.submitLayout);
                            if (submitLayout != null) {
                                missingId = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                if (tabLayout != null) {
                                    missingId = R.id.toolbarLayout;
                                    View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
                                    if (toolbarView != null) {
                                        // The included toolbar layout is bound as its own
                                        // ToolbarBinding, which onCreate uses for the action bar
                                        // and the subtitle.
                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                        missingId = R.id.titleText;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.titleText) != null) {
                                            missingId = R.id.viewPager;
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                            if (viewPager != null) {
                                                RelativeLayout root = (RelativeLayout) rootView;
                                                binding = new LayoutBinding(root, agreeCheckBox, agreeText, submitLayout, tabLayout, toolbarBinding, viewPager, 5);
                                                setContentView(root);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form of the missing ID.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Both calls hold this activity as their listener, so they are cancelled before it goes
        // away. Either field can be null here: the time-zone call until fetchTimeZone ran with
        // non-zero coordinates, and the chat call when the network flag was false.
        if (timeZoneApiCall != null) {
            timeZoneApiCall.canelCall();
        }
        if (userPartnerChatApi != null){
            userPartnerChatApi.canelCall();
        }
        // Dismisses a dialog that is still showing so its window is not left attached to the
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, closes the screen without calling setResult, so the
        // caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showProgressDialog() {
        // Each call replaces progressDialog, so later dismiss calls act only on the most recent
        // dialog.
        progressDialog = new ProgressDialog(this);

        try {
            // The dialog is shown only while the activity is alive, since showing one on a
            // finishing or destroyed activity can fail with a window error. Any exception here is
            // reported instead of crashing the screen.
            if (!isFinishing() && !isDestroyed()) {
                progressDialog.show();
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                if (progressDialog.getWindow() != null) {
                    // ColorDrawable(0) is fully transparent, so only the custom progress layout is
                    // visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                progressDialog.setContentView(R.layout.layout_progress);
                // Back presses and outside taps cannot close the spinner. It stays until
                // getAppUpdateBirthDetail or onDestroy dismisses it.
                progressDialog.setCancelable(false);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * A non-null response counts as success: the screen returns RESULT_OK with
     * IsSharePartnerDetail taken from the binding's check box and the original isFreeFiveMin, then
     * finishes. serverError must be non-null because isEmpty is called on it.
     */
    @Override
    public final void getAppUpdateBirthDetail(UpdateBirthDetail updateBirthDetail, String serverError) {
        try {
            // Errors while dismissing are swallowed so the result handling below still runs.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }

        // A non-empty response message suppresses the serverError toast. For example, message
        // "Saved" with serverError "x" shows only "Saved", while an empty message with "x" shows
        // "x".
        boolean shouldShowServerError = true;

        if (updateBirthDetail != null) {
            if (updateBirthDetail.getMessage() != null && !updateBirthDetail.getMessage().isEmpty()) {
                Toast.makeText(this, updateBirthDetail.getMessage(), Toast.LENGTH_SHORT).show();
                shouldShowServerError = false;
            }
            Intent data = new Intent();
            data.putExtra("IsSharePartnerDetail", ((CheckBox) binding.checkBox).isChecked());
            data.putExtra("isFreeFiveMin", isFreeFiveMin);
            setResult(RESULT_OK, data);
            finish();
        }

        if (!serverError.isEmpty() && shouldShowServerError) {
            Toast.makeText(this, serverError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed lookup ends the chain: no update request is sent and the screen stays open.
     */
    @Override
    public final void getTimeZoneFail(String failMsg) {
    }

    /**
     * isMale is the flag that was passed to fetchTimeZone, with true meaning the user and false
     * meaning the partner, and it selects which detail receives the zone.
     */
    @Override
    public final void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData, boolean isMale) {
        try {
            // Nothing is done when the response or its time zone is missing. A null getData()
            // throws and lands in the catch below.
            if (timeZoneAstrolgyData != null && timeZoneAstrolgyData.getData().getTimezone() != null) {
                String timeZone = String.valueOf(timeZoneAstrolgyData.getData().getTimezone());

                // User result: the zone is stored and the update is sent, including the partner
                // only when the check box is ticked.
                if (isMale) {
                    userBirthDetail.getmGeoLocation().setTimeZone(timeZone);
                    if (((CheckBox) binding.checkBox).isChecked()) {
                        updateBothBirthDetails();
                    } else {
                        updateUserBirthDetail();
                    }
                } else {
                    // Partner result: after storing the partner's zone, the user's lookup starts,
                    // so a partner-first chain makes two lookups and ends in the branch above. If
                    // either of the user's coordinates is exactly 0, fetchTimeZone does nothing
                    // and no update is sent.
                    partnerBirthDetail.getmGeoLocation().setTimeZone(timeZone);
                    fetchTimeZone(
                            userBirthDetail.getmGeoLocation().getLatitude(),
                            userBirthDetail.getmGeoLocation().getLongitude(),
                            true
                    );
                }
            }
        } catch (Exception exception) {
            // Any failure, such as a null detail field, is printed, and no update is sent.
            exception.printStackTrace();
        }
    }

    private void setupViewPager() {
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        userFragment = new BirthDetailFragment();
        partnerFragment = new BirthDetailsFragment();

        ReviewPagerAdapter pagerAdapter = new ReviewPagerAdapter(this, this  , 2);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of two, ViewPager2 keeps the pages next to the current one alive, so
        // switching tabs does not destroy the other page.
        viewPager.setOffscreenPageLimit(2);

        // attach() builds the tabs from the adapter and keeps the tab selection in step with page
        // swipes.
        new TabLayoutMediator((TabLayout) binding.tabLayout, viewPager , new TabStrategy(17)).attach();
    }

    /**
     * Looks up the time zone for the coordinates at the person's birth date, reading
     * userBirthDetail when isMale is true and partnerBirthDetail when it is false. A coordinate
     * exactly 0 on either axis skips the lookup with no callback: latitude 0 with longitude 77.2
     * sends nothing.
     */
    public final void fetchTimeZone(double latitude, double longitude, boolean isMale) {
        if (latitude != 0 && longitude != 0) {
            timeZoneApiCall = new UserPartnerTimeZoneApiCall(this, this);
            Date todayDate = new Date();
            // Today's date in MM-dd-yyyy is the fallback when the birth date is null or cannot be
            // parsed.
            DateFormat todayDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            String todayDateStr = todayDateFormat.format(todayDate);
            DateFormat dateFormatFromString = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
            DateFormat desiredFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            Date dateFromString = null;
            String dateFromStringConverted = null;
            try {
                if (isMale) {
                    // The birth date must be dd/MMM/yyyy with an English month name. For example,
                    // "31/Jan/2020" parses and is turned into "01-31-2020" below.
                    dateFromString = userBirthDetail != null && userBirthDetail.getDate() != null ? dateFormatFromString.parse(userBirthDetail.getDate()) : null;
                } else {
                    dateFromString = partnerBirthDetail != null && partnerBirthDetail.getDate() != null ? dateFormatFromString.parse(partnerBirthDetail.getDate()) : null;
                }

                dateFromStringConverted = dateFromString != null ? desiredFormat.format(dateFromString) : null;
            } catch (ParseException exception) {
                // A parse failure leaves dateFromStringConverted null, so the request falls back
                // to today's date.
                exception.printStackTrace();
            }
            if (dateFromStringConverted != null) {
                // The coordinates are narrowed to float for the call, which keeps only about seven
                // significant digits.
                timeZoneApiCall.getTimeZoneDetail((float) latitude, (float) longitude, dateFromStringConverted, isMale);
            } else {
                timeZoneApiCall.getTimeZoneDetail((float) latitude, (float) longitude, todayDateStr, isMale);
            }
        }
    }
    /**
     * Sends the user's details alone in a fresh bean: time, gender, name, location, accuracy flag,
     * and the date combined with the time. The partner slot of the request is null.
     */
    public final void updateUserBirthDetail() {
        PersonalInformationBean basicData = new PersonalInformationBean();
        basicData.setTime(userBirthDetail.getTime());
        basicData.setGender(userBirthDetail.getGender());
        basicData.setName(userBirthDetail.getName());
        basicData.setmGeoLocation(userBirthDetail.getmGeoLocation());
        basicData.setTimeAccurate(userBirthDetail.isTimeAccurate());

        // Log the event
        Bundle params = new Bundle();
        analytics.a(params , "free_Chat_User_Bod_Submit_Click");


        // Joins the date and time with a space to fit the dd/MMM/yyyy hh:mm aa pattern. For
        // example, "31/Jan/2020" and "10:30 PM" become "31/Jan/2020 10:30 PM".
        String dateTimeString = userBirthDetail.getDate() + " " + userBirthDetail.getTime();
        String formattedDateTime = formatDateTimeForApi(dateTimeString);
        basicData.setDate(formattedDateTime);


        UpdateBirthDetailsRequestV4 detailsRequest = new UpdateBirthDetailsRequestV4(basicData, null);
        // The dialog is shown before the request so that getAppUpdateBirthDetail has one to
        // dismiss.
        showProgressDialog();
        birthDetailApi.UpdateBirthDetailapimain(detailsRequest);
    }

    /**
     * Builds the user bean the same way as updateUserBirthDetail, plus a second bean from
     * partnerBirthDetail, and sends both in one request. partnerBirthDetail must be non-null.
     */
    public final void updateBothBirthDetails() {
        Bundle params = new Bundle();
        analytics.a(params , "free_Chat_User_Bod_Submit_Click");

        PersonalInformationBean personalInformationBean = new PersonalInformationBean();
        PersonalInformationBean partner = new PersonalInformationBean();

        personalInformationBean.setTime(userBirthDetail.getTime());
        personalInformationBean.setGender(userBirthDetail.getGender());
        personalInformationBean.setName(userBirthDetail.getName());
        personalInformationBean.setmGeoLocation(userBirthDetail.getmGeoLocation());
        personalInformationBean.setTimeAccurate(userBirthDetail.isTimeAccurate());

        String dateTimeString = userBirthDetail.getDate() + " " + userBirthDetail.getTime();
        String formattedDateTime = formatDateTimeForApi(dateTimeString);
        personalInformationBean.setDate(formattedDateTime);

        partner.setTime(partnerBirthDetail.getTime());
        partner.setGender(partnerBirthDetail.getGender());
        partner.setName(partnerBirthDetail.getName());
        partner.setmGeoLocation(partnerBirthDetail.getmGeoLocation());
        partner.setTimeAccurate(partnerBirthDetail.isTimeAccurate());

        // The partner's date and time go through the same conversion. A pair that does not parse
        // is sent as the raw joined string.
        String partnerDateTimeString = partnerBirthDetail.getDate() + " " + partnerBirthDetail.getTime();
        String formattedPartnerDateTime = formatDateTimeForApi(partnerDateTimeString);
        partner.setDate(formattedPartnerDateTime);

        UpdateBirthDetailsRequestV4 detailsRequest = new UpdateBirthDetailsRequestV4(personalInformationBean, partner);
        showProgressDialog();
        birthDetailApi.UpdateBirthDetailapimain(detailsRequest);
    }

    /**
     * Converts yyyy-MM-dd into the form that fetchTimeZone and formatDateTimeForApi parse, so
     * "2020-01-31" becomes "31/Jan/2020". The three-letter year pattern still prints all four
     * digits, because SimpleDateFormat only truncates a two-letter year. Input that does not parse
     * is returned unchanged.
     */
    public static String formatDateForApi(String inputDate) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd/MMM/yyy", Locale.ENGLISH);

        try {
            Date date = inputFormat.parse(inputDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
    }

    /**
     * Converts "dd/MMM/yyyy hh:mm aa" to local date-time with a T separator. "31/Jan/2020 10:30
     * PM" becomes "2020-01-31 22:30:00" and then "2020-01-31T22:30:00". Input that does not parse
     * is returned as is, for example a joined string ending in "null" when the time was null.
     */
    public static String formatDateTimeForApi(String inputDateTime) {
        DateFormat inputFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aa", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date date = inputFormat.parse(inputDateTime);
            String formattedDateTime = outputFormat.format(date);
            // replace changes every space, but the output pattern contains only the one between
            // date and time.
            return formattedDateTime.replace(" ", "T");
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDateTime;
        }
    }

    /**
     * Rebuilds both detail fields from the fetch response, copying only non-null values, and
     * pushes each one into its fragment. A null response or null data leaves both fields and both
     * fragments as they were.
     */
    @Override
    public final void onUserPartnerDetailSuccess(MainDataUserPartnerBirthDetail mainDataUserPartnerBirthDetail) {
        if (mainDataUserPartnerBirthDetail != null) {
            PartnerUserbirthData data = mainDataUserPartnerBirthDetail.getData();
            if (data != null) {
                BirthDetailForChat userDetail = data.getUserDetail();

                // A fresh bean replaces any earlier one, so values from a previous response do not
                // carry over.
                userBirthDetail = new PersonalInformationBean();
                if (userDetail != null) {
                    GeoLocation geoLocation = new GeoLocation();
                    if (userDetail.getCity() != null) {
                        geoLocation.setCityName(userDetail.getCity());
                    }
                    if (userDetail.getCountryId() != null) {
                        geoLocation.setCountryId(userDetail.getCountryId());
                    }
                    if (userDetail.getStateProvince() != null) {
                        geoLocation.setStateProvinceName(userDetail.getStateProvince());
                    }
                    if (userDetail.getTimeZone() != null) {
                        geoLocation.setTimeZone(userDetail.getTimeZone());
                    }
                    if (userDetail.getLatitude() != null) {
                        geoLocation.setLatitude(userDetail.getLatitude());
                    }
                    if (userDetail.getLongiTude() != null) {
                        geoLocation.setLongitude(userDetail.getLongiTude());
                    }
                    if (userDetail.getPlaceId() != null) {
                        geoLocation.setGooglePlaceId(userDetail.getPlaceId());
                    }
                    if (userDetail.getAddressLine() != null) {
                        geoLocation.setAddressLine(userDetail.getAddressLine());
                    }

                    if (userDetail.getDate() != null) {
                        String dateStr = userDetail.getDate().getValue(); // Expected format: "yyyy-MM-dd"
                        userBirthDetail.setDate(formatDateForApi(dateStr)); // Expected output: "31/Jan/2020"
                        // The time is copied only together with a date object; without one, both
                        // date and time stay unset.
                        userBirthDetail.setTime(userDetail.getDate().getTimeStr());
                    }

                    if (userDetail.getGender() != null) {
                        userBirthDetail.setGender(userDetail.getGender());
                    }
                    if (userDetail.getName() != null) {
                        userBirthDetail.setName(userDetail.getName());
                    }

                    // The accuracy flag is copied even when other fields are missing.
                    userBirthDetail.setTimeAccurate(userDetail.isTimeAccurate());
                    userBirthDetail.setmGeoLocation(geoLocation);

                    userFragment.setPersonalInformation(userBirthDetail);
                } else {
                    // An absent user record still hands an empty bean to the fragment.
                    userBirthDetail = new PersonalInformationBean();
                    userFragment.setPersonalInformation(userBirthDetail);
                }


                BirthDetailForChat partnerDetail = data.getPartnerDetail();

                // Filled the same way as the user's block above.
                partnerBirthDetail = new PersonalInformationBean();

                if (partnerDetail != null) {
                    GeoLocation geoLocation = new GeoLocation();
                    if (partnerDetail.getCity() != null) {
                        geoLocation.setCityName(partnerDetail.getCity());
                    }
                    if (partnerDetail.getCountryId() != null) {
                        geoLocation.setCountryId(partnerDetail.getCountryId());
                    }
                    if (partnerDetail.getStateProvince() != null) {
                        geoLocation.setStateProvinceName(partnerDetail.getStateProvince());
                    }
                    if (partnerDetail.getTimeZone() != null) {
                        geoLocation.setTimeZone(partnerDetail.getTimeZone());
                    }
                    if (partnerDetail.getLatitude() != null) {
                        geoLocation.setLatitude(partnerDetail.getLatitude());
                    }
                    if (partnerDetail.getLongiTude() != null) {
                        geoLocation.setLongitude(partnerDetail.getLongiTude());
                    }
                    if (partnerDetail.getPlaceId() != null) {
                        geoLocation.setGooglePlaceId(partnerDetail.getPlaceId());
                    }
                    if (partnerDetail.getAddressLine() != null) {
                        geoLocation.setAddressLine(partnerDetail.getAddressLine());
                    }

                    if (partnerDetail.getDate() != null) {
                        String dateStr = partnerDetail.getDate().getValue();
                        partnerBirthDetail.setDate(formatDateForApi(dateStr));
                        partnerBirthDetail.setTime(partnerDetail.getDate().getTimeStr());
                    }

                    if (partnerDetail.getGender() != null) {
                        partnerBirthDetail.setGender(partnerDetail.getGender());
                    }

                    if (partnerDetail.getName() != null) {
                        partnerBirthDetail.setName(partnerDetail.getName());
                    }


                    partnerBirthDetail.setmGeoLocation(geoLocation);

                    partnerBirthDetail.setTimeAccurate(partnerDetail.isTimeAccurate());
                    partnerFragment.populateForm(partnerBirthDetail);
                } else {
                    // An absent partner record still hands an empty bean to the form.
                    partnerBirthDetail = new PersonalInformationBean();
                    partnerFragment.populateForm(partnerBirthDetail);
                }

            }
        }
    }

    @Override
    public final void onUserPartnerDetailError(String errorMessage) {
        // The error text is shown as given, and both detail fields keep their previous values.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
