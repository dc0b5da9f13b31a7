/*
 * Builds a six-page tab screen of astrology tools and passes results between its calrolix and
 * matchmaking pages. onCreate inflates the views and runs init, which reads the intent extras. A
 * notification launch refreshes the auth token first and builds the pages only when
 * getTokenRefresh calls back. Other launches build them at once in callSetData. callSetData also
 * picks the starting page and, 20 seconds later, asks for an ongoing live show at most once per 30
 * minutes. The live-show reply fills the shared fields day, month, time, date and topicLine, which
 * openLiveStreaming reads when the user joins or watches from the invite sheet.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import databinding.ActivityCalrolixSectionBinding;
import bindings.BottomSheetLiveBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowApi;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.horoscope.fragment.DailyHoroscopeFragment2;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.liveShow.model.LoginDetails;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.javaclass.BaseActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.panchang.fragments.PanchangMainFragment;
import com.telvavia.phone.advice.services.AuthUtils;
import com.telvavia.phone.advice.tarotFortuneTeller.fragments.TarotMainFragment;

import app.listeners4.TokenRefreshListener;
import app.listeners4.LiveShowListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import common.AppInitializer;
import common.AppState;
import com.telvavia.phone.advice.utils.NetworkChecker;
import com.telvavia.phone.advice.utils.DateUtils;

/**
 * Hosts the six-tab astrology section: horoscope, tarot, calrolix, matchmaking, quick reads and
 * panchang. It also receives the results of the calrolix and matchmaking fragments and forwards them
 * to the fragment on the matching page. It shows an invite sheet when the live-show API reports an
 * ongoing show.
 */
public class CalrolixSectionMainActivity extends BaseActivity implements CalrolixFragment.UpdateMatchList, CalrolixFragment.UpdateMatchOfflineList, MatchmakingFragment.UpdateCalrolixMatchList, MatchmakingFragment.UpdateOfflineCalrolixList, TokenRefreshListener, LiveShowListener {
    // Views the ButterKnife binding (CalrolixSectionMainActivity_ViewBinding) fills.
    com.google.android.material.tabs.TabLayout tabLayout;
    ViewPager viewPager;
    TextView toolbar_title;
    Toolbar tool_bar;
    android.widget.ImageView refresh_content;
    android.widget.RelativeLayout mNoInternetLinear;
    android.widget.RelativeLayout rel_lifereport;
    /**
     * Tab keys read in init from the intent extras conditionzero, conditionone and condition.
     * callSetData applies them in that order, so the last key that matches decides the starting
     * page.
     */
    String conditionZero;
    String conditionOne;
    String condition;
    private ActivityCalrolixSectionBinding binding;
    /**
     * Replaced on each setupViewPager call. The order of its addFragment calls fixes the page
     * positions that selectTab and the tag lookups depend on.
     */
    app.gallaro.CalrolixDoshaPagerAdapter tabAdapter;
    private NetworkChecker connectionHelper;
    private FirebaseAnalytics analytics;

    /**
     * True only when the intent carries Notification=true. It makes init refresh the token before
     * building pages, and it makes back navigation open MainActivity.
     */
    boolean fromNotification;

    private Typeface regularTypeface;

    private RefreshTokenApi refreshTokenApi;

    /**
     * Created anew by each scheduleLiveShowCheck call; onPause clears the pending check through it
     * and skips the call while it is still null.
     */
    private Handler handler;

    private OnGoingLiveShowApi liveShowApi;

    /**
     * Built by openLiveStreaming from the first live show in the reply; only the stream id goes
     * into the intent.
     */
    private LoginDetails loginDetails;

    /**
     * Read from the secure settings in onCreate. When non-empty it replaces the messaging token
     * passed to LoginDetails.
     */
    private String androidId;

    /**
     * Filled by showLiveShowInvite from the first show's schedule and read by openLiveStreaming.
     * If parsing fails they keep their last values, which start empty.
     */
    private String day = "";
    private String month = "";
    private String time = "";
    private String date = "";
    private String topicLine = "";

    private Typeface boldTypeface;


    /**
     * Posts one check 20000 ms (20 seconds) later on the calling thread's looper, here the main
     * thread. Each callSetData call schedules once, and a pause before the check fires drops it in
     * onPause.
     */
    private void scheduleLiveShowCheck() {
        handler = new Handler();
        handler.postDelayed(this::checkLiveShowStatus, 20000);
    }

    /**
     * Limits the live-show request to once per 30 minutes, using the stored time of the last
     * request. Both sides are compared at minute precision. With a last request at 10:00 the limit
     * is 10:30, so a check at 10:30 does nothing and one at 10:31 fetches. With no stored time it
     * fetches at once.
     */
    private void checkLiveShowStatus() {
        String pref_time = AuthUtils.getLiveShowCheckTime(getApplicationContext());
        if (pref_time != null) {
            Date currentdate = null;
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
            try {
                currentdate = formatter.parse(pref_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //Add 30 minutes to the time of the last check
            Calendar calendar = Calendar.getInstance();
            // If the stored text failed to parse, the calendar keeps the current time. The limit
            // then becomes now plus 30 minutes, so no request is sent this time.
            if (currentdate != null) {
                calendar.setTime(currentdate);
            }
            calendar.add(Calendar.MINUTE, 30);
            String new_time = formatter.format(calendar.getTime());

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
            String currentTime = dateFormat.format(Calendar.getInstance().getTime());

            // Both values are parsed back from minute-precision text, so seconds left over cannot
            // make the same minute count as later.
            try {
                Date date1 = formatter.parse(new_time);
                Date date2 = formatter.parse(currentTime);

                if (date2 != null && date1 != null) {
                    // The test is strictly after, so reaching the limit minute itself does not
                    // send a request.
                    if (date2.after(date1)) {
                        fetchLiveShow();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            fetchLiveShow();
        }


    }

    /**
     * Positive button of the unsaved-calrolix dialog. It passes kundlisignup=signup to
     * LoginSignUpActivity and does not finish this activity, which stays below the sign-up screen.
     */
    private void openSignUp(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(CalrolixSectionMainActivity.this, LoginSignUpActivity.class);
        intent.putExtra("kundlisignup", "signup");
        startActivity(intent);
    }

    /**
     * Negative button of that dialog; it finishes without touching AppState.unsavedCalrolix.
     */
    private void closeActivity(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * Static because it needs only the sheet; the close button uses it.
     */
    private static void dismissSheet(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * The join and watch buttons do the same thing: they dismiss the sheet, then open the stream
     * for the same response.
     */
    private void joinLiveShow(BottomSheetDialog bottomSheetDialog, OnGoingLiveShowResponse response, View view) {
        bottomSheetDialog.dismiss();
        openLiveStreaming(response);
    }

    private void watchLiveShow(BottomSheetDialog bottomSheetDialog, OnGoingLiveShowResponse response, View view) {
        bottomSheetDialog.dismiss();
        openLiveStreaming(response);

    }


    /**
     * Maps an intent tab key to a pager position. The positions follow the order in
     * setupViewPager: 0 horoscope, 1 tarot, 2 calrolix, 3 matchmaking, 4 quick reads, 5 panchang. An
     * unknown key or null leaves the current page unchanged.
     */
    private void selectTab(String conditionOne) {
        if (conditionOne != null) {
            switch (conditionOne) {
                case "tab0":
                    // Key tab0 leads to position 2, the calrolix page. This is the same target
                    // callSetData uses for conditionzero=tab0.
                    binding.viewPager.setCurrentItem(2, true);
                    break;
                case "tab1":
                    binding.viewPager.setCurrentItem(3, true);
                    break;
                case "tab2":
                    binding.viewPager.setCurrentItem(4, true);
                    break;
                case "tab3":
                    // tab3 and tab4 lead to the first two pages, so key numbers do not follow page
                    // order.
                    binding.viewPager.setCurrentItem(0, true);
                    break;
                case "tab4":
                    binding.viewPager.setCurrentItem(1, true);
                    break;

                case "tab5":
                    binding.viewPager.setCurrentItem(5, true);
                    break;
            }
        }
    }


    /**
     * Builds LoginDetails from the first entry of the response, using the date and topic fields
     * that showLiveShowInvite set when the sheet opened. The device id is preferred over the
     * messaging token. If neither is available, a token fetch starts and an empty string is
     * passed.
     */
    private void openLiveStreaming(OnGoingLiveShowResponse response) {

        String fcmTokenId = AppState.fcmToken;
        if (androidId != null && !androidId.isEmpty()) {
            fcmTokenId = androidId;
        } else if (fcmTokenId == null || fcmTokenId.isEmpty()) {
            AppState.fetchFcmToken(this);
            fcmTokenId = "";
        }
        // A stored auth token marks a logged-in user, who gets the stored login id and name.
        // Otherwise the guest branch passes an empty login id and the name Guest.
        if (AuthUtils.getAuthToken(this) != null) {

            String username;
            if (AuthUtils.getUserName(CalrolixSectionMainActivity.this) != null && !AuthUtils.getUserName(CalrolixSectionMainActivity.this).isEmpty()) {
                username = AuthUtils.getUserName(CalrolixSectionMainActivity.this);

            } else {

                // Fallback display name used when no user name is stored.
                username = "AstroyogiUser";
            }
            // Starts a background token fetch so AppState.fcmToken may be set for later streams;
            // the id for this call is already fixed above.
            if (AppState.fcmToken == null)
                AppState.fetchFcmToken(this);

            loginDetails = new LoginDetails(response.getData().get(0).getChanneld(), response.getData().get(0).getChanneld(), response.getData().get(0).getAccessToken(), response.getData().get(0).getAstrologerLoginId(), response.getData().get(0).getFirstName() + " " + response.getData().get(0).getLastName(), response.getData().get(0).getAstrologerLiveStreamId(), AuthUtils.getLoginId(CalrolixSectionMainActivity.this), username, response.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl(), response.getData().get(0).getAstroRating(), response.getData().get(0).getExperienceYear(), DateUtils.dayWithSuffix(day) + " " + month, time, response.getData().get(0).getAstroCategoryNameDltd(), topicLine, response.getData().get(0).getViewsCount(), response.getData().get(0).getIsLiveShowConsultation(), date, true, AuthUtils.getCountryCode(CalrolixSectionMainActivity.this), fcmTokenId);

        } else {

            loginDetails = new LoginDetails(response.getData().get(0).getChanneld(), response.getData().get(0).getChanneld(), response.getData().get(0).getAccessToken(), response.getData().get(0).getAstrologerLoginId(), response.getData().get(0).getFirstName() + " " + response.getData().get(0).getLastName(), response.getData().get(0).getAstrologerLiveStreamId(), "", "Guest", response.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl(), response.getData().get(0).getAstroRating(), response.getData().get(0).getExperienceYear(), DateUtils.dayWithSuffix(day) + " " + month, time, response.getData().get(0).getAstroCategoryNameDltd(), topicLine, response.getData().get(0).getViewsCount(), response.getData().get(0).getIsLiveShowConsultation(), date, true, AuthUtils.getCountryCode(CalrolixSectionMainActivity.this), fcmTokenId);

        }

        app.core.InstabugFacade.logUserEvent("Watch_live_show");
        Intent intent = new Intent(CalrolixSectionMainActivity.this, LiveStreamingActivity.class);

        // Only the stream id travels in the intent; the LoginDetails object stays in this
        // activity's field.
        intent.putExtra("liveStreamId", response.getData().get(0).getAstrologerLiveStreamId());

        CalrolixSectionMainActivity.this.startActivity(intent);

    }


    /**
     * Stores the request time before calling the API, so the 30-minute window in
     * checkLiveShowStatus counts from the request, whatever the reply. The reply arrives through
     * onLiveShowResponse.
     */
    private void fetchLiveShow() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
        String currentTime = dateFormat.format(calendar.getTime());
        AuthUtils.setLiveShowCheckTime(getApplicationContext(), currentTime);
        liveShowApi.getLiveOnGoingShow();
    }


    /**
     * The page order here sets every position: 0 horoscope, 1 tarot, 2 calrolix, 3 matchmaking, 4
     * quick reads, 5 panchang. Each call creates a new adapter and new fragments, so the retry
     * listeners rebuild all pages.
     */
    private void setupViewPager(ViewPager viewPager) {

        tabAdapter = new app.gallaro.CalrolixDoshaPagerAdapter(getSupportFragmentManager(), 1);

        tabAdapter.addFragment(DailyHoroscopeFragment2.newInstance(), getResources().getString(R.string.dailyhoroscope_main));
        tabAdapter.addFragment(TarotMainFragment.newInstance(), getResources().getString(R.string.title_tarot));
        tabAdapter.addFragment(CalrolixFragment.newInstance(), getResources().getString(R.string.calrolix_title));
        // A null or IN country code, in any case, selects the matchmaking label; other codes use
        // the horoscope-matching label. Both branches add the same fragment, and setupTabIcons
        // repeats this test for the tab text.
        if (AuthUtils.getCountryCode(this) == null || AuthUtils.getCountryCode(this).equalsIgnoreCase("IN")) {
            tabAdapter.addFragment(MatchmakingFragment.newInstance(), getResources().getString(R.string.match_making_title));
        } else
            tabAdapter.addFragment(MatchmakingFragment.newInstance(), getResources().getString(R.string.horscopematch_making_title));

        tabAdapter.addFragment(ArticleFragment.newInstance(), getResources().getString(R.string.quickReads));
        tabAdapter.addFragment(PanchangMainFragment.newInstance(), getResources().getString(R.string.title_panchang));

        viewPager.setAdapter(tabAdapter);
    }


    /**
     * Shows the invite sheet for the first ongoing show. The finishing and destroyed checks matter
     * because the reply arrives asynchronously, after the request. An empty data list shows
     * nothing. Any exception inside, such as an empty image variant list, is caught and printed,
     * and then no sheet appears.
     */
    private void showLiveShowInvite(OnGoingLiveShowResponse body) {
        try {
            if (!CalrolixSectionMainActivity.this.isFinishing() && !CalrolixSectionMainActivity.this.isDestroyed()) {
                if (body != null && body.getData() != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                    BottomSheetLiveBinding bindingBottomSheet = BottomSheetLiveBinding.inflate(this.getLayoutInflater());
                    bottomSheetDialog.setContentView(bindingBottomSheet.getRoot());
                    SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
                    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    SimpleDateFormat currentTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    SimpleDateFormat hhmmaFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    if (body.getData().size() > 0) {
                        try {
                            // scheduleDate is read as yyyy-MM-dd'T'HH:mm:ss and split into date
                            // (dd-MM-yyyy), day (dd) and month (short English name). A parse
                            // failure skips the rest of this block, so the later fields keep their
                            // old values.
                            Date d = fullDateFormat.parse(body.getData().get(0).getScheduleDate());
                            date = dateFormat.format(d);
                            day = dayFormat.format(d);
                            month = monthFormat.format(d);
                            // fromTime goes from 24-hour to 12-hour text: 14:05:00 becomes 02:05
                            // PM.
                            Date f = currentTimeFormat.parse(body.getData().get(0).getFromTime().getValue());
                            time = hhmmaFormat.format(f);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // A null second line gives only the first line. Otherwise the two lines
                        // are joined with one space, and a null first line becomes the text
                        // "null".
                        if (body.getData().get(0).getTopicSecondLine() != null) {
                            topicLine = body.getData().get(0).getTopicFirstLine() + " " + body.getData().get(0).getTopicSecondLine();
                        } else {
                            topicLine = body.getData().get(0).getTopicFirstLine();
                        }
                        bindingBottomSheet.closeButton.setOnClickListener(view -> dismissSheet(bottomSheetDialog, view));
                        bindingBottomSheet.joinButton.setOnClickListener(view -> joinLiveShow(bottomSheetDialog, body, view));
                        bindingBottomSheet.watchButton.setOnClickListener(view -> watchLiveShow(bottomSheetDialog, body, view));
                        bindingBottomSheet.inviteTitleText.setTypeface(boldTypeface);
                        bindingBottomSheet.subtitleText.setTypeface(boldTypeface);
                        bindingBottomSheet.inviteTitleText.setText(body.getData().get(0).getFirstName() + " IS INVITING");
                        // The profile picture is not written to the disk cache; the placeholder
                        // shows until it loads.
                        Glide.with(CalrolixSectionMainActivity.this).load(body.getData().get(0).getProfileImage().getVariant().get(0).getAbsoluteUrl()).placeholder(R.drawable.pandit1_ji).diskCacheStrategy(DiskCacheStrategy.NONE).into(bindingBottomSheet.profileImage);
                        bottomSheetDialog.show();

                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the pages when online and otherwise shows the offline layout. Then it sets the
     * starting page from the three intent keys and schedules the live-show check in either case.
     */
    private void callSetData() {

        if (connectionHelper.isConnected()) {
            binding.noInternetLayout.setVisibility(View.GONE);
            setupViewPager(binding.viewPager);
            setupTabIcons();
        } else {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
        }
        // conditionzero recognises only tab0, the calrolix page; later keys can override it.
        if (conditionZero != null) {
            if (conditionZero.equals("tab0")) {
                binding.viewPager.setCurrentItem(2, true);
            }
        }

        selectTab(conditionOne);
        // condition is applied last and wins. With conditionone=tab3 and condition=tab2, the pager
        // ends on page 4, quick reads.
        if (condition != null) {
            if (condition.equals("tab2")) {
                binding.viewPager.setCurrentItem(4, true);
            } else if (condition.equals("tab0")) {
                binding.viewPager.setCurrentItem(2, true);
            }
        }
        // Taps on the offline layout and on the retry button run the same check. When online they
        // hide the layout and rebuild the pager and tab icons; otherwise the layout stays and a
        // toast is shown.
        binding.noInternetLayout.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (connectionHelper.isConnected()) {
                    binding.noInternetLayout.setVisibility(View.GONE);
                    setupViewPager(binding.viewPager);
                    setupTabIcons();

                } else {
                    binding.noInternetLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(CalrolixSectionMainActivity.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                }
            }
        }));

        // Same handling as the layout tap above, bound to the button inside the offline layout.
        binding.retryButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (connectionHelper.isConnected()) {
                    binding.noInternetLayout.setVisibility(View.GONE);
                    setupViewPager(binding.viewPager);
                    setupTabIcons();
                } else {
                    binding.noInternetLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(CalrolixSectionMainActivity.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                }
            }
        }));
        // Runs even while offline, so the live-show check still fires after the delay.
        scheduleLiveShowCheck();

    }


    /**
     * Order matters here. liveShowApi and connectionHelper must exist before callSetData, which
     * uses both. binding must already be set by onCreate. A notification launch leaves page
     * building to the token-refresh callback.
     */
    @SuppressLint("MissingPermission")
    public void init() {
        liveShowApi = new OnGoingLiveShowApi(this, this);
        analytics = FirebaseAnalytics.getInstance(CalrolixSectionMainActivity.this);

        // The invite sheet uses the bold font and the tab labels use the regular one. Both are
        // loaded here, before setupTabIcons can run.
        boldTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-BOLD.TTF");
        regularTypeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");

        Toolbar toolbar = binding.toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        binding.toolbarLayout.toolbarTitle.setText(R.string.astroyogi_galaxy);
        Typeface tf = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.toolbarLayout.toolbarTitle.setTypeface(tf);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Adds the items of menu_main to the toolbar; onOptionsItemSelected handles only the home
        // button itself.
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_main);

        // Logs a screen event with an empty bundle. A NullPointerException here is reported to
        // Crashlytics and does not stop startup.
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent("Calrolix_Main_Section_Activity", bundle);

        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        connectionHelper = new NetworkChecker(CalrolixSectionMainActivity.this.getApplicationContext());

        // With no extras, all three keys stay null and fromNotification stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromNotification = extras.getBoolean("Notification", false);
            condition = extras.getString("condition");
            conditionZero = extras.getString("conditionzero");
            conditionOne = extras.getString("conditionone");
        }
        if (fromNotification) {
            loadRefreshUpdateAPI();
        } else {
            callSetData();
        }
    }


    /**
     * After a notification launch, the clear-task and new-task flags replace the task with a fresh
     * MainActivity on tab 0, with Notification set false. Otherwise the default back handling
     * runs. finish() follows in both cases.
     */
    @Override
    public void onBackPressed() {
        if (fromNotification) {
            Intent intent = new Intent(CalrolixSectionMainActivity.this, MainActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("Notification", false);
            intent.putExtra("Tab", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            super.onBackPressed();
        }

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because init reads its views.
        binding = ActivityCalrolixSectionBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        AppInitializer.initialize(this);

        // The device id is read once; openLiveStreaming prefers it to the messaging token.
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);


        init();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // refreshTokenApi is set only on the notification path, so it can be null; when set, its
        // pending refresh call is cancelled before the activity goes.
        if (refreshTokenApi != null) {
            refreshTokenApi.canelCall();
        }

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An unsaved calrolix makes the toolbar back button ask the user to sign up first. Cancel
        // finishes directly, without the notification handling in onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (AppState.unsavedCalrolix != null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CalrolixSectionMainActivity.this);
                alertDialogBuilder.setMessage(getResources().getString(R.string.save_your_calrolix_login_signup));
                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> openSignUp(dialogInterface, i));
                alertDialogBuilder.setNegativeButton("Cancel", (dialogInterface, i) -> closeActivity(dialogInterface, i));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                // With nothing unsaved, the home button behaves like back, including the
                // notification path.
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Looks the fragment up by the pager's tag for position 2, the calrolix page. The lookup only
     * works while that page is attached to the fragment manager.
     */
    @Override
    public void onUpdateMatchListClick(UserCalrolixData data, String message) {
        CalrolixFragment calrolixFragment = (CalrolixFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.viewPager.getId() + ":" + 2);
        // Precondition: the calrolix page must be attached, because the lookup result is used
        // without a null check.
        calrolixFragment.displayReceivedCalrolixData(data, message);

    }

    @Override
    public void onUpdateOfflineCalrolixListClick(UserUpdateRequestBody request, String message) {
        // Position 3 is the matchmaking page; the tag has the same form as the calrolix lookup.
        MatchmakingFragment matchMakingFragment = (MatchmakingFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.viewPager.getId() + ":" + 3);
        // Same precondition as the calrolix lookup, here for position 3.
        matchMakingFragment.displayOfflineReceivedData(request, message);

    }

    @Override
    public void onUpdateCalrolixListClick(UserCalrolixData data, String message) {
        // Online calrolix data for matchmaking goes to the page at position 3.
        MatchmakingFragment matchMakingFragment = (MatchmakingFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.viewPager.getId() + ":" + 3);
        matchMakingFragment.displayReceivedData(data, message);

    }

    @Override
    public void getTokenRefresh(MainBeanRefreshToken body, String message) {
        // Body and message are not read. Once the refresh returns, the pages are built just as on
        // a normal launch.
        callSetData();
    }

    @Override
    public void onUpdateMatchOfflineListClick(UserUpdateRequestBody request, String message) {
        // Offline calrolix data goes to position 2, with the same attachment precondition.
        CalrolixFragment calrolixFragment = (CalrolixFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.viewPager.getId() + ":" + 2);
        calrolixFragment.displayOfflineCalrolixData(request, message);
    }

    @Override
    public void onLiveShowResponse(OnGoingLiveShowResponse body) {
        // Called by the OnGoingLiveShowApi that init builds with this activity as its listener.
        showLiveShowInvite(body);
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, so a check not yet run is
        // dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Must run after setupViewPager, because setupWithViewPager creates the tabs that getTabAt
     * reads. Tab indexes match the page order. The calrolix label has no padding spaces, unlike the
     * other five.
     */
    private void setupTabIcons() {

        // Setting up tabs from the pager replaces any earlier tabs, so repeated retries do not add
        // duplicates.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Each label view is inflated with no parent, then given size 16 and the regular font
        // before it becomes the tab's custom view.
        TextView tabOne = (TextView) LayoutInflater.from(CalrolixSectionMainActivity.this).inflate(R.layout.coustomtablayouttext, null);
        tabOne.setText(String.valueOf("  " + getResources().getString(R.string.dailyhoroscope_main) + "  "));
        tabOne.setTextSize(16);
        tabOne.setTypeface(regularTypeface);

        // getTabAt gives null for a missing index, so this relies on the adapter having all six
        // pages.
        binding.tabLayout.getTabAt(0).setCustomView(tabOne);
        //tab2
        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.coustomtablayouttext, null);
        tabTwo.setText(String.valueOf("  " + getResources().getString(R.string.title_tarot) + "  "));
        tabTwo.setTextSize(16);
        tabTwo.setTypeface(regularTypeface);

        binding.tabLayout.getTabAt(1).setCustomView(tabTwo);
        //tab3
        TextView tabThree = (TextView) LayoutInflater.from(CalrolixSectionMainActivity.this).inflate(R.layout.coustomtablayouttext, null);
        tabThree.setText(String.valueOf(getResources().getString(R.string.calrolix_title)));
        tabThree.setTextSize(16);
        tabThree.setTypeface(regularTypeface);

        binding.tabLayout.getTabAt(2).setCustomView(tabThree);

        TextView tabFour = (TextView) LayoutInflater.from(CalrolixSectionMainActivity.this).inflate(R.layout.coustomtablayouttext, null);


        // Same country test as setupViewPager, so the tab text matches the page title.
        if (AuthUtils.getCountryCode(CalrolixSectionMainActivity.this) == null || AuthUtils.getCountryCode(CalrolixSectionMainActivity.this).equalsIgnoreCase("IN")) {
            tabFour.setText(String.valueOf("  " + getResources().getString(R.string.match_making_title) + "  "));
        } else {
            tabFour.setText(String.valueOf("  " + getResources().getString(R.string.horscopematch_making_title) + "  "));
        }

        tabFour.setTextSize(16);
        tabFour.setTypeface(regularTypeface);

        binding.tabLayout.getTabAt(3).setCustomView(tabFour);


        TextView tabFive = (TextView) LayoutInflater.from(CalrolixSectionMainActivity.this).inflate(R.layout.coustomtablayouttext, null);
        tabFive.setText(String.valueOf("  " + getResources().getString(R.string.quickReads) + "  "));
        tabFive.setTextSize(16);
        tabFive.setTypeface(regularTypeface);

        binding.tabLayout.getTabAt(4).setCustomView(tabFive);


        TextView tabSix = (TextView) LayoutInflater.from(CalrolixSectionMainActivity.this).inflate(R.layout.coustomtablayouttext, null);
        tabSix.setText(String.valueOf("  " + getResources().getString(R.string.title_panchang) + "  "));
        tabSix.setTextSize(16);
        tabSix.setTypeface(regularTypeface);

        binding.tabLayout.getTabAt(5).setCustomView(tabSix);

        // With six pages, a limit of 5 keeps every page alive, so the calrolix and matchmaking
        // fragments stay attached for the lookups by tag.
        binding.viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Uses AppState.isInternetAvailable rather than connectionHelper. Offline, only a toast is
     * shown and getTokenRefresh never runs, so the pages are not built and no live-show check is
     * scheduled. Exceptions while starting the call are reported to Crashlytics.
     */
    private void loadRefreshUpdateAPI() {
        if (AppState.isInternetAvailable) {
            try {
                refreshTokenApi = new RefreshTokenApi(CalrolixSectionMainActivity.this, this);
                // The installed version code is sent with the refresh request.
                int version = updateAvailableCheck();
                refreshTokenApi.getRefreshToken(AuthUtils.getAuthToken(CalrolixSectionMainActivity.this), AuthUtils.getRefreshToken(CalrolixSectionMainActivity.this), version);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        } else {
            Toast.makeText(CalrolixSectionMainActivity.this, CalrolixSectionMainActivity.this.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns the installed version code, or 0 when the package info cannot be found.
     */
    private int updateAvailableCheck() {
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
