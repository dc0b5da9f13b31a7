/*
 * Hosts an astrologer list fragment on a campaign offer screen. onCreate binds the views, reads
 * the intent extras and registers a login-result launcher and a connectivity receiver. It then
 * prepares the filter fields and the fragment arguments. On a deeplink it first requests a token
 * refresh, and getTokenRefresh runs init on the UI thread; otherwise init runs at once and commits
 * the fragment, the toolbar header and any notification dialog. The connectivity flag and the
 * filter fields live in shared static AdviceUtils fields. Redial and multi-queue callbacks are
 * passed through to the fragment built in onCreate.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.eventlog.FacebookSdkInitializer;
import app.eventlog.FacebookEventLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import app.binding.ActivityGetOfferAstrologerBinding;
import app.binding.ToolbarBinding;
import consult.ConsultType;
import app.astro.login.AstroLoginLauncher;
import app.listeners4.AstrologerClickListener;
import app.listeners4.MultiQueueListener;
import app.listeners4.RefreshTokenListener;
import com.telvavia.phone.advice.utils.NetworkChecker;
import app.preferences.AppPreferences;
import app.tasks.InitTaskRunnable;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;

import kotlin.Unit;

/**
 * The listener interfaces let this activity receive login, token, redial and queue callbacks; the
 * redial and queue callbacks are handed straight to astrologerslist.
 */
public class GetOfferAstrologerActivity extends Hilt_GetOfferAstrologerActivity implements RefreshTokenListener, AstrologerClickListener, OnlyRefreshTokeninterFace, RedialBottomSheetInterface,RedialTimeOutBottomSheetInterface,MultiQueueListener {

    /**
     * Created and given its arguments in onCreate before init or any forwarding callback uses it;
     * init places it into the center container.
     */
    private Astrologerslist astrologerslist;
    /**
     * Taken from the intent extra, else from the shared AdviceUtils.filterFields, else newly
     * built; when it comes from AdviceUtils it is the same object, so clearing isOnline and skill
     * below also changes the shared instance.
     */
    private FilterFieldsForAstroList filterFields;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String CategoryName;
    /**
     * When true, onCreate delays init until the token refresh callback, then resets the flag to
     * false.
     */
    private boolean Deeplink;
    /**
     * Only assigned on the deeplink path, so onDestroy checks it for null before cancelling.
     */
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    private ActivityGetOfferAstrologerBinding binding;
    /**
     * When true, init shows an ImageTextDialog built from Body, title and ImageUrl.
     */
    private boolean Notification;
    private String title,ImageUrl;
    private String Body;
    /**
     * Any visible instance is dismissed before a new one is shown in init, and again in onDestroy.
     */
    ImageTextDialog noteFicationDialog;
    /**
     * Set from outside through isPaidUser(boolean); submit forces it to false when no real token
     * is stored, and that value stays in the field.
     */
    private boolean isPaidUser;

    // this field for consult with your load the appropriate screen for which fragment
    private String screenTagCameFrom = "AstrologerList";
    /**
     * Built in registerCWYLHandler; handleCwylResult calls it for the recharge case.
     */
    public AstroLoginLauncher activityHandler;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout by hand; the fragment container and the toolbar are both required
        View rootView = getLayoutInflater().inflate(2131558464, null, false);
        FrameLayout layout = (FrameLayout) rootView;
        // missingViewId starts as the container id and switches to the toolbar id only after the
        // container is found, so the exception at the end names whichever lookup failed first.
        int missingViewId = R.id.center_container;
        if (ViewBindings.findChildViewById(rootView, R.id.center_container) != null) {
            missingViewId = 2131365498;
            View toolbarView = ViewBindings.findChildViewById(rootView, 2131365498);
            if (toolbarView != null) {
                // Built only when both child views exist; every later binding access relies on
                // this assignment.
                binding = new ActivityGetOfferAstrologerBinding(layout, ToolbarBinding.bind(toolbarView));
                setContentView(layout);

                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                // An analytics failure is recorded and does not stop screen setup.
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.a(bundle, "Offer_astrologer_list_screen");
                } catch (Exception e) {
                    crashlogging.CrashReporter.getInstance().recordException(e);
                }

                AppUtils.loadPreferenceKeys(this);

                // A NullPointerException in this block is recorded; any extras after the failing
                // line are skipped and keep their default values.
                try {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.a(bundle, "Astrologer_List");
                    filterFields = getIntent().getParcelableExtra("filterFields");
                    CategoryName = getIntent().getStringExtra("CategoryName");
                    Deeplink = getIntent().getBooleanExtra("Deeplink", false);
                    Notification = getIntent().getBooleanExtra("Notification", false);
                    Body = getIntent().getStringExtra("Message");
                    title = getIntent().getStringExtra("title");
                    ImageUrl = getIntent().getStringExtra("ImageUrl");

                    // The default tag "AstrologerList" is kept when the extra is absent.
                    if (getIntent().getStringExtra("screenTagCameFrom") != null) {
                        screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");
                    }

                } catch (NullPointerException err) {
                    crashlogging.CrashReporter.getInstance().recordException(err);
                }

                // Must come after screenTagCameFrom is resolved, because the tag is passed to the
                // launcher registration.
                registerCWYLHandler();

                // Internet Connection Broadcast Receiver added
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                // Paired with unregisterReceiver in onDestroy; each connectivity change rewrites
                // the shared AdviceUtils.isInternetConnected flag.
                registerReceiver(mChangeConnectionReceiver, intentFilter);

                // Fallback order: intent extra, then the shared static instance, then a fresh
                // FilterFieldsForAstroList.
                if (filterFields == null) {
                    if (AdviceUtils.filterFields != null) {
                        filterFields = AdviceUtils.filterFields;
                    } else {
                        filterFields = new FilterFieldsForAstroList();
                    }

                }
                binding.toolbarLayout.iconView.setVisibility(View.VISIBLE);
                // The toolbar icon opens search through submit; the single-click wrapper is used
                // on this listener.
                binding.toolbarLayout.iconView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        submit();
                    }
                }));
                filterFields.isOnline = false;
                filterFields.skill = null;

                // Fragment arguments select the "userCampaign" API, hide the filter, and pass on
                // the category and the source screen tag.
                astrologerslist = new Astrologerslist();
                Bundle bd = new Bundle();
                bd.putBoolean("IsFromRecommended", true);
                bd.putString("UseAPI", "userCampaign");
                bd.putString("CategoryName", CategoryName);
                bd.putBoolean("showFilter", false);
                bd.putString("screenTagCameFrom",screenTagCameFrom);

                astrologerslist.setArguments(bd);
                astrologerslist.setAstroListClickLisner(this);
                // Refreshes with the stored real token ("Real", true) when there is one, otherwise
                // with the splash token ("Access", false); the result comes back in
                // getTokenRefresh, which then runs init.
                if (Deeplink) {
                    if (AppPreferences.getRealToken(this) != null) {
                        String getDec = AppPreferences.getRealToken(this);
                        refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                        refreshTokenOnlyApi.getRefreshTokenApi(getDec, "Real", Boolean.TRUE);

                    } else {
                        String getDec = AppPreferences.getSplashToken(this);
                        refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                        refreshTokenOnlyApi.getRefreshTokenApi(getDec, "Access", Boolean.FALSE);
                    }
                    Deeplink = false;
                } else {
                    init();
                }
                // Returning here is the only way to skip the missing-view exception below.
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static bridge to the private handleCwylResult; it returns that method's Unit result, which
     * is null.
     */
    public static Unit onCwylResult(GetOfferAstrologerActivity activity, Integer resultCode, Intent data) {
        return activity.handleCwylResult(resultCode, data);
    }

    /**
     * Static entry that lets other code run the private init.
     */
    public static void runInit(GetOfferAstrologerActivity activity) {
        activity.init();
    }

    private void init()
    {
        // setHeaderText, called later in init, sets the same toolbar as the action bar without
        // this check.
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarLayout.secondaryToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.secondaryToolbar.inflateMenu(R.menu.test_menu);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, as
        // can happen when init runs from the token callback; the transaction is then not kept in
        // the saved state.
        transaction.replace(R.id.center_container, astrologerslist);
        transaction.commitAllowingStateLoss();

        setHeaderText();

        // Shows the notification content passed in the intent extras "Message", "title" and
        // "ImageUrl".
        if (Notification) {
            if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
                noteFicationDialog.dismiss();
            }
            noteFicationDialog = new ImageTextDialog(this, Body, title,ImageUrl);
            noteFicationDialog.show();
        }
    }


    /**
     * Recomputes the shared connectivity flag that submit checks before it opens search.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdviceUtils.isInternetConnected = NetworkChecker.isNetworkAvailable(GetOfferAstrologerActivity.this);
        }
    };

    /**
     * Sets the toolbar as the action bar. The subtitle shows CategoryName, or a fixed string
     * resource when the name is null or empty, and the built-in title is hidden.
     */
    private void setHeaderText() {
        setSupportActionBar(binding.toolbarLayout.secondaryToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            final Typeface typeFace_semibold = Typeface.createFromAsset(this.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            if (CategoryName != null && !CategoryName.isEmpty()) {
                binding.toolbarLayout.subtitleView.setText(CategoryName);
            } else {
                binding.toolbarLayout.subtitleView.setText(2132017168);
            }
            binding.toolbarLayout.subtitleView.setTypeface(typeFace_semibold);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }


    /**
     * Clears the shared AdviceUtils.filterFields so a later onCreate without the extra builds
     * fresh filters. With the "RechargeScreen" extra it restarts MainActivity with a cleared task
     * instead of going back normally.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        AdviceUtils.filterFields = null;
        if (getIntent().getBooleanExtra("RechargeScreen", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
            finish();
        }
    }


    /**
     * Clicks are handled inside the fragment; this activity does nothing with them.
     */
    @Override
    public void onClickAstrologer(int position, Mainlist astrologer) {
    }

    /**
     * The response and type are ignored; runOnUiThread makes sure init touches the views and
     * fragments on the main thread, whatever thread the callback arrives on.
     */
    @Override
    public void getTokenRefresh(OnlyRefreshDataMain Commonresponce, String type) {
        runOnUiThread(this::init);
    }

    /**
     * Acts only when the result is RESULT_OK, data is present and
     * AstroLoginLauncher.isLoginPending is set. A true RECHARGE_FLOW extra resumes the astrologer
     * click on the fragment; otherwise the activity restarts with its own intent. In both cases an
     * InitTaskRunnable(19) is posted to the main looper 700 ms later. It returns null to satisfy
     * the Kotlin Unit type.
     */
    private Unit handleCwylResult(Integer resultCode,Intent data) {

        if (resultCode == RESULT_OK && data != null && AstroLoginLauncher.isLoginPending) {
            if (data.hasExtra(ConsultType.RECHARGE_FLOW.name()) && data.getBooleanExtra(ConsultType.RECHARGE_FLOW.name(),false)) {
                activityHandler.clickAstrologerFragment(astrologerslist);
            } else {
                Intent refresh = getIntent();
                finish();
                startActivity(refresh);
            }
            new Handler(getMainLooper())
                    .postDelayed(new InitTaskRunnable(19), 700);
        }

        return null;
    }

    /**
     * Registers handleCwylResult as the result callback for the launcher, keyed by the current
     * screen tag.
     */
    private void registerCWYLHandler() {
        activityHandler = new AstroLoginLauncher();
        activityHandler.registerLauncher(this, screenTagCameFrom, this::handleCwylResult);
    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    /**
     * Stores the flag that submit passes to SearchAstro as "IsPaidUser".
     */
    public void isPaidUser(boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
    }

    /**
     * When online, records an analytics call, starts SearchAstro and logs a search event through
     * the Facebook SDK; when offline, it only shows the internet error toast.
     */
    public void submit() {
        if (AdviceUtils.isInternetConnected) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "Search_click_from_AstrologerList");
            } catch (Exception e) {
                crashlogging.CrashReporter.getInstance().recordException(e);
            }
            Intent intent = new Intent(this, SearchAstro.class);
            // A user without a real token is always sent as unpaid, whatever was set before.
            if (AppPreferences.getRealToken(GetOfferAstrologerActivity.this) == null)
                isPaidUser = false;
            intent.putExtra("IsPaidUser", isPaidUser);
            startActivity(intent);
            // Event logging runs after navigation and catches its own exceptions, so a logging
            // failure cannot stop the search screen from opening.
            try{
                FacebookSdkInitializer.initialize(getApplication());
                FacebookEventLogger logger = new FacebookEventLogger(this, null);
                if (!CrashShieldHandler.isObjectCrashing(logger)) {
                    try {
                        logger.logEvent(null, "fb_mobile_search");
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, logger);
                    }
                }
            }catch(Exception exception){
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(exception, exception);
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.error_mesage_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver only fires on changes, so the flag is read again here whenever the screen
        // returns to the foreground.
        AdviceUtils.isInternetConnected = NetworkChecker.isNetworkAvailable(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same back logic, including the RechargeScreen
        // redirect.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Cancels any token request still running before the activity goes away, then removes the
        // receiver registered in onCreate and closes any open dialog.
        if (refreshTokenOnlyApi != null) {
            refreshTokenOnlyApi.canelCall();
        }
        unregisterReceiver(mChangeConnectionReceiver);
        if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
            noteFicationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void multiRedialBottomSheetListener(int vipCount, int nonVipCount, MultiQueueRedialResponse multiQueueRedialResponse) {
        // Redial and queue events are handled by the list fragment; this activity only passes the
        // arguments through unchanged.
        astrologerslist.multiRedialBottomSheetListener(vipCount,nonVipCount,multiQueueRedialResponse);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();
    }


    @Override
    public void onJoinMultiQueueClick(Integer vipCount, JoinQueueValidationSummary joinQueueValidationSummary,String pageId) {
        astrologerslist.onJoinMultiQueueClick(vipCount, joinQueueValidationSummary,pageId);
    }

    @Override
    public void onMultiExpressPassClick(Integer vipCount, JoinQueueValidationSummary joinQueueValidationSummary, String type,Boolean isVIPAdded) {
        astrologerslist.onMultiExpressPassClick(vipCount, joinQueueValidationSummary,type,isVIPAdded);
    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologerslist.onMultiQueueRechargeClick();
    }
}
