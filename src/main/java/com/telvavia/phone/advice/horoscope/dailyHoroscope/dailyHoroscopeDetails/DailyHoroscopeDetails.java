/*
 * Shows one zodiac sign's horoscope on swipeable tabs, one per period that has an overview.
 * onCreate inflates the binding and runs init, which reads the intent extras and the cached module
 * list, creates the summary API client, and then starts the load. That load is callMainDataMethod,
 * which runs either directly or after a token refresh when the screen was opened from a
 * notification. callMainDataMethod styles the header for the sign, updates a counter in
 * preferences and, after a 500 ms delay, requests the summary for the sign, locale and date. The
 * success callback stores every prediction in static AdviceUtils fields and calls indicator, which
 * builds the tabs and pager from those fields and selects a page. AppUtils.pendingCount carries
 * the selected page index between the intent, the pager callback and later rebuilds.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails;

import app.binding.TabbedPagerBinding;

import app.listeners4.TokenRefreshListener2;
import app.listeners4.ChartItem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.ApiCallHoroscopeSummary;
import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.DailyHoroscopeSummaryInterface;
import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary.HoroscopeSummary;
import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary.HoroscopeSummaryResponse;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.horoscope.adapter.DailyHoroscopePagerAdapter;
import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.Component;
import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.Module;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.preferences.AppPreferences;
import crashreport.CrashReporter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the listener for both the summary request and the token refresh, since it passes itself
 * to ApiCallHoroscopeSummary and RefreshTokenApi as both arguments.
 */
public class DailyHoroscopeDetails extends AppCompatActivity implements DailyHoroscopeSummaryInterface, MainViewInterface, TokenRefreshListener2 {

    /**
     * Set in onCreate before init runs, and every view access goes through it, so no method that
     * touches views may run before onCreate.
     */
    private TabbedPagerBinding binding;

    /**
     * Rebuilt on every indicator call around the current componentslist.
     */
    private DailyHoroscopePagerAdapter adapter;
    /**
     * Read from the "Notification" extra. When true, the data load waits for a token refresh, and
     * back navigation starts MainActivity as a new task instead of just finishing.
     */
    private boolean fromNotification;
    /**
     * Raw "Today" extra, parsed in callMainDataMethod as the starting page index for the pager.
     */
    private String screen;
    /**
     * Starts as the "ZodiacSignName" extra, but SetImage overwrites it with the localized sign
     * name before it is saved under "zodiacsignname".
     */
    private String signzodiac;
    /**
     * Ordered English keys for the tabs, so position i in the adapter and tab i share one key. It
     * is created in init and refilled by indicator.
     */
    List<String>componentslist;
    /**
     * language is the locale tag sent with the request. languageselectionresponse takes the
     * language id of each summary item in turn, so the last item's id remains.
     */
    String languageselectionresponse,language;
    /**
     * init sets at most one of these from the intent, and indicator uses it to pick which tab to
     * jump to after the build.
     */
    private boolean today=false,yearly=false,monthly=false, weekly=false;
    /**
     * Module list decoded from the "MODULE_NAME_LIST" preference JSON in init.
     */
    List<Module> arrayModuleList;
    /**
     * One ChartItem per component of the first cached module, filled in init.
     */
    ArrayList<ChartItem> arrayList;
    Context context;
    /**
     * Derived from the stored counter plus two in callMainDataMethod.
     */
    int nextIndex;
    /**
     * Integer form of screen. It is also copied into AppUtils.pendingCount when parsing succeeds.
     */
    int myNum;
    private String sign;
    /**
     * Sign number as a string, "1" to "12" for the twelve signs. It stays "" if the extras cannot
     * be read, which makes callApi send nothing and SetImage show the sign-not-selected toast.
     */
    private String signzodiacnum = "";
    /**
     * Always "free" once init runs. It is published as AdviceUtils.horoscopeCategory after each
     * successful load.
     */
    private String category;
    /**
     * String form of the opened-pages counter stored under key "hc" in the "start" preferences.
     */
    private String count;
    private NetworkChecker networkChecker;
    /**
     * Request date in yyyy/MM/dd form, taken from the device clock once per init.
     */
    private String formattedDate;
    /**
     * From the "isFromYear" extra. It only chooses which title the toolbar text shows.
     */
    private boolean isFromYear=false;
    private ApiCallHoroscopeSummary mApiCallHoroscopeSummary;
    private RefreshTokenApi refreshToken;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the delayed callApi post. onDestroy clears every callback on it, so a pending request
     * does not start after the activity is gone.
     */
    private final Handler callHandler = new Handler();
    /**
     * These three are kept as fields so the next indicator call can detach and unregister them
     * before building new ones.
     */
    private TabLayoutMediator tabLayoutMediator;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Static pointer to the instance that last ran callMainDataMethod. onDestroy clears it only
     * when it still points to the closing instance, so a newer instance keeps its reference.
     */
    public static DailyHoroscopeDetails _Instance;

    /**
     * Loading state is shown through binding.progressBar in this class, so this callback does
     * nothing.
     */
    @Override
    public void showDialog() {

    }

    /**
     * Counterpart of showDialog; the progress bar is hidden in the success and error callbacks
     * instead.
     */
    @Override
    public void hideDialog() {

    }

    /**
     * Sends the summary request for the current language, date and sign, with the sign string
     * turned into an int ("5" becomes 5). An empty sign sends nothing, so the progress bar stays
     * as it was.
     */
    public void callApi() {
        if (signzodiacnum != null && !signzodiacnum.isEmpty()) {
            mApiCallHoroscopeSummary.updateHoroscopeSummary(
                    language, formattedDate, Integer.parseInt(signzodiacnum));
        }
    }

    /**
     * To call all page
     */
    private void callMainDataMethod() {

        // Online, the request is queued and the progress bar shown at once. Offline, the retry bar
        // replaces the bottom bar and a toast appears. In both cases the rest of this method still
        // runs.
        if (networkChecker.isConnected()) {
            // Posted with a 500 ms delay on callHandler, so the request starts after the header
            // and listeners below are set up.
            callHandler.postDelayed(() -> callApi(), 500);

            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);

            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(DailyHoroscopeDetails.this, R.string.please_check_your_internet_connectivity, Toast.LENGTH_LONG).show();
        }
        // Counter of opened horoscope pages kept in preferences
        count = getSharedPreferences("start", 0).getString("hc", "0");

        // Example: a stored "3" gives nextIndex 5, and count becomes "4", which is written back
        // under "hc".
        nextIndex = Integer.parseInt(count) + 2;
        count = String.valueOf(Integer.parseInt(count) + 1);

        SharedPreferences preferences = getSharedPreferences("start", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("hc", count);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the read a few lines below already sees the new value.
        editor.apply();

        _Instance = DailyHoroscopeDetails.this;

        context = DailyHoroscopeDetails.this;
        try {
            // A missing or non-numeric "Today" extra throws here and is only logged. pendingCount
            // then keeps its earlier static value, which indicator later uses as the first page.
            myNum = Integer.parseInt(screen);
            AppUtils.pendingCount = myNum;
        } catch (Exception e) {
            CrashReporter.getInstance().logException(e);
        }
        count = getSharedPreferences("start", 0).getString("hc", "0");

        try {
            // Must run before the preference write below, because SetImage replaces signzodiac
            // with the localized name that gets saved.
            SetImage();
        } catch (Exception e) {
            CrashReporter.getInstance().logException(e);
        }

        // Stores the sign number so other screens can read the chosen sign.
        AppPreferences.setZodiacSign(DailyHoroscopeDetails.this, signzodiacnum);

        SharedPreferences preferences1 = getSharedPreferences("start", 0);
        SharedPreferences.Editor editor1 = preferences1.edit();
        editor1.putString("zodiacsignname", signzodiac);
        editor1.apply();


        // The retry bar re-checks connectivity before sending, while the action icon below sends
        // the request straight away.
        binding.navigationBar.setOnClickListener(this::retryMainData);

        binding.actionIcon.setOnClickListener(this::retryApi);
    }

    /**
     * Cancels the in-flight summary request, if any. init calls it before the client exists, so on
     * first launch it does nothing; onDestroy calls it as well.
     */
    private void cancelAllRuningAPi() {
        if (mApiCallHoroscopeSummary != null) {
            mApiCallHoroscopeSummary.cancelCall();
        }

    }

    /**
     * Same connectivity branch as callMainDataMethod, but it sends at once, without the delay, the
     * counter update or the header setup.
     */
    private void retryMainData(View viewRoot) {
        if (networkChecker.isConnected()) {
            callApi();
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);

            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(DailyHoroscopeDetails.this, R.string.please_check_your_internet_connectivity, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resends without a connectivity check and without showing the progress bar.
     */
    private void retryApi(View viewRoot) {
        callApi();
    }



    /**
     * Static bridge that lets code outside the instance set a tab's title through setTabTitle.
     */
    public static void setupTab(DailyHoroscopeDetails details, TabLayout.Tab tab, int position) {
        details.setTabTitle(tab, position);
    }

    /**
     * Maps the English key at this position to its localized title; "Yearly" is shown with the
     * this_year string. A key matching none of the six leaves the tab text unset, and position
     * must be below componentslist.size().
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        if (componentslist.get(position).equalsIgnoreCase("Yesterday")) {
            tab.setText(getResources().getString(R.string.yesterday));
        } else if (componentslist.get(position).equalsIgnoreCase("Today")) {
            tab.setText(getResources().getString(R.string.today));
        } else if (componentslist.get(position).equalsIgnoreCase("Tomorrow")) {
            tab.setText(getResources().getString(R.string.tomorrow));
        } else if (componentslist.get(position).equalsIgnoreCase("This Week")) {
            tab.setText(getResources().getString(R.string.this_week));
        } else if (componentslist.get(position).equalsIgnoreCase("This Month")) {
            tab.setText(getResources().getString(R.string.this_month));
        } else if (componentslist.get(position).equalsIgnoreCase("Yearly")) {
            tab.setText(getResources().getString(R.string.this_year));
        }
    }

    /**
     * The toolbar holder image uses this, so it gets the same back handling as the system back
     * button.
     */
    private void onBackClicked(View viewRoot) {

       onBackPressed();

    }


    private void loadRefreshUpdateAPI() {
        // With refresh on, the current real and splash tokens and the app version code are sent.
        // Success arrives in getTokenRefresh, which starts the data load. If building or calling
        // the client throws, the exception is recorded and no load starts from here.
        if (AdviceUtils.refreshTokenEnabled) {
            try {
                refreshToken = new RefreshTokenApi(DailyHoroscopeDetails.this, DailyHoroscopeDetails.this);
                 refreshToken.getRefreshToken(AppPreferences.getRealToken(this), AppPreferences.getSplashToken(this), updateAvailableCheck());

            } catch (Exception ex) {
                com.instabug.bug.SharedHelpers.recordException(ex);
            }
        } else {
            // With refresh disabled this toast is shown and the data load starts directly.
            Toast.makeText(DailyHoroscopeDetails.this, getResources().getString(R.string.energy_fully_charged), Toast.LENGTH_SHORT).show();
            callMainDataMethod();
        }
    }

    @Override
    public void onBackPressed() {
        // From a notification there is no screen to return to, so MainActivity is opened as a
        // fresh task with extras telling it to show tab 0 without notification handling.
        if (fromNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Notification", false);
            intent.putExtra("Tab", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_to_left_fast, R.anim.slide_to_right_fast);
        } else {
            // Otherwise the activity finishes, playing a shared-element return transition if one
            // was set.
            supportFinishAfterTransition();
        }
    }

    /**
     * Replaces the view's background with a square-cornered vertical gradient, colorFrom at the
     * top and colorTo at the bottom.
     */
    private void setGradient(View iv2, int colorFrom, int colorTo) {
        int[] colors = {colorFrom, colorTo};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(0f);
        iv2.setBackground(gd);



    }


    /**
     * Returns the installed versionCode, or 0 if the package lookup fails. It is sent with the
     * token refresh request.
     */
    private int updateAvailableCheck() {
        int v = 0;
        try {
            v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }



    /**
     * Styles the header for signzodiacnum and sets sign, the lowercase key later published as
     * AdviceUtils.horoscopeSign. Null does nothing, empty shows a toast, and "1" to "12" set the
     * icon, date-range title, title tint, localized name, footer and cover gradient. Any other
     * value, such as "0", changes nothing and leaves sign as it was. It uses the context field, so
     * context must already be set.
     */
    public void SetImage() {
        if (signzodiacnum != null) {
            if (signzodiacnum.isEmpty()) {
                Toast.makeText(DailyHoroscopeDetails.this, R.string.signnotselected, Toast.LENGTH_LONG).show();

            } else {
                // String switch, so "01" or " 1" would fall through to default.
                switch (signzodiacnum) {
                    case "1":
                        sign = "aries";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_aries));
                        binding.titleText.setText(R.string.aries_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.aries_primary));
                        signzodiac = getString(R.string.aries);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.aries_gradient1), getResources().getColor(R.color.aries));
                        break;

                    case "2":
                        sign = "taurus";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_taurus));
                        binding.titleText.setText(R.string.taurus_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.taurus_primary));
                        signzodiac = getString(R.string.taurus);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.taurus_gradient1), getResources().getColor(R.color.taurus));
                        break;
                    case "3":
                        sign = "gemini";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gemini));

                        binding.titleText.setText(R.string.gemini_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.gemini_primary));
                        signzodiac = getString(R.string.gemini);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.gemini_gradient1), getResources().getColor(R.color.gemini));
                        break;
                    case "4":
                        sign = "cancer";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cancer));
                        binding.titleText.setText(R.string.cancer_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.cancer_primary));
                        signzodiac = getString(R.string.cancer);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.cancer_gradient1), getResources().getColor(R.color.cancer));
                        break;
                    case "5":
                        sign = "leo";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_leo));
                        binding.titleText.setText(R.string.leo_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.leo_primary));
                        signzodiac = getString(R.string.leo);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.leo_gradient1), getResources().getColor(R.color.leo));
                        break;
                    case "6":
                        sign = "virgo";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_virgo));
                        binding.titleText.setText(R.string.virgo_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.virgo_primary));
                        signzodiac = getString(R.string.virgo);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.virgo_gradient1), getResources().getColor(R.color.virgo));
                        break;
                    case "7":
                        sign = "libra";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_libra));
                        binding.titleText.setText(R.string.libra_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.libra_primary));
                        signzodiac = getString(R.string.libra);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.libra_gradient1), getResources().getColor(R.color.libra));
                        break;
                    case "8":
                        sign = "scorpio";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_scoripio));
                        binding.titleText.setText(R.string.scorpio_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.scorpio_primary));
                        signzodiac = getString(R.string.scorpio);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.scorpio_gradient1), getResources().getColor(R.color.scorpio));
                        break;
                    case "9":
                        sign = "sagitarius";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sagittarius));
                        binding.titleText.setText(R.string.sagittarius_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.sagittarius_primary));
                        signzodiac = getString(R.string.sagittarius);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.sagittarius_gradient1), getResources().getColor(R.color.sagittarius));
                        break;
                    case "10":
                        sign = "capricorn";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_capricorn));
                        binding.titleText.setText(R.string.capricorn_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.capricorn_primary));
                        signzodiac = getString(R.string.capricorn);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.capricorn_gradient1), getResources().getColor(R.color.capricorn));
                        break;
                    case "11":
                        sign = "aquarius";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_aquarius));
                        binding.titleText.setText(R.string.aquarius_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.aquarius_primary));
                        signzodiac = getString(R.string.aquarius);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.capricorn_gradient1), getResources().getColor(R.color.aquarius_gradient1));
                        break;
                    case "12":
                        sign = "pisces";
                        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pisces));
                        binding.titleText.setText(R.string.pisces_date);
                        binding.titleText.setBackgroundTintList(ContextCompat.getColorStateList(DailyHoroscopeDetails.this, R.color.pisces_primary));
                        signzodiac = getString(R.string.pisces);
                        binding.footerText.setText(signzodiac);
                        setGradient(binding.coverImage, getResources().getColor(R.color.pisces_gradient1), getResources().getColor(R.color.pisces));
                        break;
                    default:
                        break;
                }

            }

        }
    }

    /**
     * The refreshed token and response object are not read here; success only unblocks the data
     * load.
     */
    @Override
    public void getTokenRefresh(MainBeanRefreshToken obj, String token) {
        callMainDataMethod();
    }

    /**
     * Tabs follow a fixed order, Yesterday, Today, Tomorrow, week, month, year, and a period gets
     * a tab only when its overview is non-empty. Example: a response with only Today, Weekly and
     * Yearly overviews gives ["Today", "This Week", "Yearly"] as pages 0 to 2.
     */
    public void indicator() {
        componentslist.clear();
        if(!AdviceUtils.yesterdayOverview.isEmpty()){
            componentslist.add("Yesterday");
        }
        if(!AdviceUtils.todayOverview.isEmpty()){
            componentslist.add("Today");
        }
        if(!AdviceUtils.tomorrowOverview.isEmpty()){
            componentslist.add("Tomorrow");
        }


        if(!AdviceUtils.weeklyOverview.isEmpty()){
            componentslist.add("This Week");
        }

        if(!AdviceUtils.monthlyOverview.isEmpty()){
            componentslist.add("This Month");
        }
        if(!AdviceUtils.yearlyOverview.isEmpty()){
            componentslist.add("Yearly");
        }

        // Listeners and the mediator from an earlier build are removed before the tabs are rebuilt.
        if (tabSelectedListener != null) {
            // Without these removals, the old tab listener and page callback would keep firing
            // alongside the new ones.
            binding.tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (pageChangeCallback != null) {
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // The adapter takes the same list object that was just refilled, so adapter positions
        // match componentslist indexes.
        adapter = new DailyHoroscopePagerAdapter(this,componentslist);
        binding.pager.setAdapter(adapter);
        // A limit of 6 covers the most tabs indicator can create, so every page stays created
        // while swiping.
        binding.pager.setOffscreenPageLimit(6);

        // On attach the mediator creates one tab per adapter item and titles each through
        // setTabTitle.
        tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> setTabTitle(tab, position));
        tabLayoutMediator.attach();

        // Starts on the page from the "Today" extra or the last selected page. ViewPager2 clamps
        // an index past the end to the last page. This runs before the page callback is
        // registered, so this jump does not update pendingCount through it.
        binding.pager.setCurrentItem(AppUtils.pendingCount, true);

        binding.pager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Remembers the shown page, so the next rebuild or a reopened screen can start on
                // it.
                AppUtils.pendingCount = position;
            }
        });
        //To set custom font
        for (int i = 0; i <binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                TextView textView = new TextView(this);
                tab.setCustomView(textView);
                // The text view gets layout params only once setCustomView has placed it in the
                // tab, so these lines must follow that call.
                textView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                textView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                textView.setTextSize(13);
                // Copies the localized title the mediator set, since the custom view replaces the
                // default tab text.
                textView.setText(tab.getText().toString());
                textView.setPadding(40,0,40,0);
                textView.setTextColor(getResources().getColor(R.color.primary_text));
                // At build time only the tab at index 1 is bold. After that, the listener below
                // moves the bold font to whichever tab gets selected.
                if(i==1){
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_bold(), textView);
                }else {
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_regular(), textView);
                }
            }
        }

        binding.tabs.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps drive the pager, and the custom view switches to bold. onTabUnselected
                // switches the previous tab back to regular.
                binding.pager.setCurrentItem(tab.getPosition(),true);
                TextView _textView = (TextView) tab.getCustomView();
                TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_bold(), _textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView _textView = (TextView) tab.getCustomView();
                TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_regular(), _textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each target is looked up by its key in the list, and init sets at most one of these
        // flags.
        if (today && componentslist.size() >= 5 && componentslist.contains("Today")) {
            // Each target also needs a minimum tab count: Today needs five tabs, Yearly one, This
            // Month two and This Week three. Example: yearly true with ["Today", "This Week",
            // "Yearly"] selects index 2 and stores 2 in pendingCount.
            AppUtils.pendingCount = componentslist.indexOf("Today");
            binding.pager.setCurrentItem(componentslist.indexOf("Today"), true);
        } else if (yearly && componentslist.size() >= 1 && componentslist.contains("Yearly")) {
            // Records the page in pendingCount as well, since the callback registered above only
            // tracks later selections.
            AppUtils.pendingCount = componentslist.indexOf("Yearly");
            binding.pager.setCurrentItem(componentslist.indexOf("Yearly"), true);
        } else if (monthly && componentslist.contains("This Month") && componentslist.size() >= 2) {
            AppUtils.pendingCount = componentslist.indexOf("This Month");
            binding.pager.setCurrentItem(componentslist.indexOf("This Month"), true);
        } else if (weekly && componentslist.contains("This Week") && componentslist.size() >= 3) {
            AppUtils.pendingCount = componentslist.indexOf("This Week");
            binding.pager.setCurrentItem(componentslist.indexOf("This Week"), true);
        }
    }

    /**
     * Order matters: the views, locale, network checker, extras, API client and date must all be
     * ready before callMainDataMethod or the token refresh runs at the end.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void init() {
        context = DailyHoroscopeDetails.this;
        cancelAllRuningAPi();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A NullPointerException while logging the screen event is reported to CrashReporter
        // instead of stopping setup.
        try {
            Bundle params = new Bundle();
            mFirebaseAnalytics.a(params, "DailyHorscopeDetails");

        } catch (NullPointerException e) {
            CrashReporter.getInstance().logException(e);
        }

        ((ImageView) binding.contentBinding.holder).setOnClickListener(this::onBackClicked);
        // Applies the regular font across the whole layout first, then the semi-bold font to the
        // toolbar text and title.
        TarotFontsHelper.setFont(binding.motionContainer, TarotFontsHelper.getOpensans_regular());
        TarotFontsHelper.setCustomFont(TarotFontsHelper.getOpensans_semiBold(), (TextView) binding.contentBinding.store, binding.titleText);
        // The locale tag becomes the request language in callApi.
        language = AdviceUtils.getLocaleTag(context);
        networkChecker = new NetworkChecker(getApplicationContext());
        isFromYear = getIntent().getBooleanExtra("isFromYear",false);
        if (isFromYear) {
            ((TextView) binding.contentBinding.store).setText(R.string.year_title);
        } else {
            ((TextView) binding.contentBinding.store).setText(R.string.full_report);
        }
        category = "free";

        arrayList = new ArrayList<>();
        componentslist = new ArrayList<>();
        Gson gson = new Gson();

        // JSON list of modules cached in preferences. A missing or empty value skips the parsing
        // and leaves arrayList empty.
        String json = getSharedPreferences("MODULE_NAME_LIST", Context.MODE_PRIVATE).getString("MODULE_NAME_LIST", null);
        try {
            if (json != null && !json.isEmpty()) {
                java.lang.reflect.Type listuser = new TypeToken<List<Module>>() {
                }.getType();
                arrayModuleList = gson.fromJson(json, listuser);

                // An empty module list throws here. Its own catch keeps the intent extras below
                // still being read.
                List<Component> listuser1 = arrayModuleList.get(0).getComponent();
                Iterator<Component> iter = listuser1.iterator();

                while (iter.hasNext()) {
                    final Component ch  = iter.next();
                    // Keeps each component's name and id, with an empty string as the third value.
                    arrayList.add(new ChartItem(ch.getName(), ch.getComponentId(), ""));

                }
            }
        } catch (Exception e) {
            com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
        }

        try {

            // If the intent has no extras, getExtras() returns null and the call throws. The catch
            // below then leaves signzodiacnum "" and every flag false. A missing key gives "0",
            // and a blank value such as "  " is changed to "0" just below.
            signzodiacnum = getIntent().getExtras().getString("ZodiacSign", "0");
            if (signzodiacnum != null && signzodiacnum.trim().isEmpty()) {
                signzodiacnum = "0";
            }
            // Neither the "Today" nor the "ZodiacSignName" extra has a default, so either can be
            // null.
            screen = getIntent().getExtras().getString("Today");
            signzodiac = getIntent().getExtras().getString("ZodiacSignName");
            fromNotification = getIntent().getBooleanExtra("Notification", false);


            // Only the first of these keys found is read, in the order yearly, weekly, monthly,
            // daily. For example, extras holding both "weekly" and "daily" set only weekly.
            if (getIntent().hasExtra("yearly")) {
                yearly = getIntent().getExtras().getBoolean("yearly", false);
            } else if (getIntent().hasExtra("weekly")){
                weekly = getIntent().getExtras().getBoolean("weekly", false);
            } else if (getIntent().hasExtra("monthly")) {
                monthly = getIntent().getExtras().getBoolean("monthly", false);
            } else if (getIntent().hasExtra("daily")) {
                today = getIntent().getExtras().getBoolean("daily", false);
            }

        } catch (Exception e) {
            com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
        }

        // Created here because callApi and cancelAllRuningAPi work through this client, and the
        // load starts just below.
        this.mApiCallHoroscopeSummary = new ApiCallHoroscopeSummary(this, this);


        // Computed once per init, so a screen left open past midnight still requests the earlier
        // date.
        formattedDate = String.valueOf(DateFormat.format("yyyy/MM/dd", new Date()));

        // From a notification, the token is refreshed first and the load follows from
        // getTokenRefresh. Otherwise it starts at once.
        if (fromNotification) {
            loadRefreshUpdateAPI();
        } else {
            callMainDataMethod();
        }


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = TabbedPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Makes the toolbar the action bar, so its home button reaches onOptionsItemSelected.
        setSupportActionBar(binding.contentBinding.toolbar);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button gets the same back handling as the system back button, including the
        // notification case.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDailyHoroscopeError(String msg) {
        binding.progressBar.setVisibility(View.GONE);

        Toast.makeText(DailyHoroscopeDetails.this, msg, Toast.LENGTH_SHORT).show();

        if (msg.equalsIgnoreCase(getString(R.string.no_data_found_msg)))
        {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            binding.navigationBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDailyHoroscopeSummarySuccessdata(HoroscopeSummaryResponse msg) {
        try {
            binding.navigationBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);

            binding.progressBar.setVisibility(View.GONE);

            if (msg != null) {
                // Results go into static AdviceUtils fields. These are cleared first, so a
                // frequency or category this response lacks stays empty and gets no tab.
                AdviceUtils.yesterdayOverview = ""; AdviceUtils.yesterdayDate = ""; AdviceUtils.yesterdayLove = ""; AdviceUtils.yesterdayCareer = ""; AdviceUtils.yesterdayFinance = ""; AdviceUtils.yesterdayHealth = "";
                AdviceUtils.todayOverview = ""; AdviceUtils.todayDate = ""; AdviceUtils.todayLove = ""; AdviceUtils.todayCareer = ""; AdviceUtils.todayFinance = ""; AdviceUtils.todayHealth = "";
                AdviceUtils.tomorrowOverview = ""; AdviceUtils.tomorrowDate = ""; AdviceUtils.tomorrowLove = ""; AdviceUtils.tomorrowCareer = ""; AdviceUtils.tomorrowFinance = ""; AdviceUtils.tomorrowHealth = "";
                AdviceUtils.weeklyOverview = ""; AdviceUtils.weeklyDate = ""; AdviceUtils.weeklyLove = ""; AdviceUtils.weeklyCareer = ""; AdviceUtils.weeklyFinance = ""; AdviceUtils.weeklyHealth = "";
                AdviceUtils.monthlyOverview = ""; AdviceUtils.monthlyDate = ""; AdviceUtils.monthlyLove = ""; AdviceUtils.monthlyCareer = ""; AdviceUtils.monthlyFinance = ""; AdviceUtils.monthlyHealth = "";
                AdviceUtils.yearlyOverview = ""; AdviceUtils.yearlyDate = ""; AdviceUtils.yearlyLove = ""; AdviceUtils.yearlyCareer = ""; AdviceUtils.yearlyFinance = ""; AdviceUtils.yearlyFamily = "";
                // Each item is routed first by frequency and then by category. Overview also sets
                // that period's date, and later items with the same pair overwrite earlier ones.
                // Yearly items take Family where the other periods take Health, so a yearly Health
                // item is not stored.
                for (HoroscopeSummary horoscopeSummary : msg.getData().getHoroscopeSummary()) {
                    // Assigned for every item, so the language id of the last item remains.
                    languageselectionresponse = horoscopeSummary.getLanguageId();

                    if (horoscopeSummary.getHoroscopeFrequency().equalsIgnoreCase("Yesterday")) {
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Overview")) {
                            AdviceUtils.yesterdayOverview = horoscopeSummary.getPrediction();
                            AdviceUtils.yesterdayDate = horoscopeSummary.getPredictionDate().getDateStr();
                        }
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Love")) {
                            AdviceUtils.yesterdayLove = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Career")) {
                            AdviceUtils.yesterdayCareer = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Finance")) {
                            AdviceUtils.yesterdayFinance = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Health")){
                            AdviceUtils.yesterdayHealth = horoscopeSummary.getPrediction();
                        }
                    }

                    if (horoscopeSummary.getHoroscopeFrequency().equalsIgnoreCase("Today")) {
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Overview")) {
                            AdviceUtils.todayOverview = horoscopeSummary.getPrediction();
                            AdviceUtils.todayDate = horoscopeSummary.getPredictionDate().getDateStr();
                        }
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Love")) {
                            AdviceUtils.todayLove = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Career")) {
                            AdviceUtils.todayCareer = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Finance")) {
                            AdviceUtils.todayFinance = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Health")) {
                            AdviceUtils.todayHealth = horoscopeSummary.getPrediction();
                        }
                    }
                    if (horoscopeSummary.getHoroscopeFrequency().equalsIgnoreCase("Tomorrow")) {
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Overview")) {
                            AdviceUtils.tomorrowOverview = horoscopeSummary.getPrediction();
                            AdviceUtils.tomorrowDate = horoscopeSummary.getPredictionDate().getDateStr();
                        }
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Love")) {
                            AdviceUtils.tomorrowLove = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Career")) {
                            AdviceUtils.tomorrowCareer = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Finance")) {
                            AdviceUtils.tomorrowFinance = horoscopeSummary.getPrediction();
                        } else if  (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Health")) {
                            AdviceUtils.tomorrowHealth = horoscopeSummary.getPrediction();
                        }
                    }

                    if (horoscopeSummary.getHoroscopeFrequency().equalsIgnoreCase("Weekly")) {
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Overview")) {
                            AdviceUtils.weeklyOverview = horoscopeSummary.getPrediction();
                            AdviceUtils.weeklyDate = horoscopeSummary.getPredictionDate().getDateStr();
                        }
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Love")) {
                            AdviceUtils.weeklyLove = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Career")) {
                            AdviceUtils.weeklyCareer = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Finance")) {
                            AdviceUtils.weeklyFinance = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Health")) {
                            AdviceUtils.weeklyHealth = horoscopeSummary.getPrediction();
                        }
                    }

                    if (horoscopeSummary.getHoroscopeFrequency().equalsIgnoreCase("Monthly")) {
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Overview")) {
                            AdviceUtils.monthlyOverview = horoscopeSummary.getPrediction();

                            // Monthly dates go through AppUtils.formatMonthYear using both the raw
                            // value and the date string, while the other periods keep the date
                            // string as sent.
                            String month = AppUtils.formatMonthYear(horoscopeSummary.getPredictionDate().getValue(),  horoscopeSummary.getPredictionDate().getDateStr());
                            AdviceUtils.monthlyDate = month;

                        }
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Love")) {
                            AdviceUtils.monthlyLove = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Career")) {
                            AdviceUtils.monthlyCareer = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Finance")) {
                            AdviceUtils.monthlyFinance = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Health")) {
                            AdviceUtils.monthlyHealth = horoscopeSummary.getPrediction();
                        }
                    }

                    if (horoscopeSummary.getHoroscopeFrequency().equalsIgnoreCase("Yearly")) {
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Overview")) {
                            AdviceUtils.yearlyOverview = horoscopeSummary.getPrediction();

                            // Yearly dates keep only what AppUtils.extractYear returns.
                            String year = AppUtils.extractYear(horoscopeSummary.getPredictionDate().getValue(),  horoscopeSummary.getPredictionDate().getDateStr());
                            AdviceUtils.yearlyDate = year;


                        }
                        if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Love")) {
                            AdviceUtils.yearlyLove = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Career")) {
                            AdviceUtils.yearlyCareer = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Finance")) {
                            AdviceUtils.yearlyFinance = horoscopeSummary.getPrediction();
                        } else if (horoscopeSummary.getCmsCategoryEnScriptName().equalsIgnoreCase("Family")) {
                            AdviceUtils.yearlyFamily = horoscopeSummary.getPrediction();
                        }
                    }
                }
            }
            // sign is whatever SetImage last set, and stays null if no case matched.
            AdviceUtils.horoscopeSign = sign;
            AdviceUtils.horoscopeCategory = category;
            indicator();

        } catch (Exception e) {
            // An exception while reading the response skips indicator, so the tabs keep their
            // earlier build while the static fields may be partly updated.
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        if (refreshToken != null) {
            refreshToken.canelCall();
        }
        cancelAllRuningAPi();
        // A null token removes every callback and message posted to this handler.
        callHandler.removeCallbacksAndMessages(null);
        if (_Instance == this) {
            _Instance = null;
        }
        super.onDestroy();
    }

    // Click entry points of DailyHoroscopeDetailsClickListener (its cases 0, 1 and the rest)
    static void E(DailyHoroscopeDetails details, View view) {
        details.retryMainData(view);
    }

    static void D(DailyHoroscopeDetails details, View view) {
        // D resends without the connectivity check that E performs.
        details.retryApi(view);
    }

    static void G(DailyHoroscopeDetails details, View view) {
        // G gives the same back handling as the toolbar holder image.
        details.onBackClicked(view);
    }
}
