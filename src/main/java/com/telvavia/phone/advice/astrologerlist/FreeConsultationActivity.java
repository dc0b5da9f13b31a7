/*
 * Hosts the astrologer list fragment in "OneRupeeConsult" mode and passes it the filter, category
 * and source tag read from the launching intent. onCreate builds the view binding, registers a
 * connectivity receiver that keeps AppState.isNetworkConnected current, and creates the fragment.
 * init() then commits the fragment, sets the toolbar header and shows the notification dialog if
 * one was requested. For deep links, init() waits until the token refresh callback returns. Redial
 * and queue callbacks are passed straight to the fragment, and the toolbar icon opens search only
 * while the shared network flag is true.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.callbacks.CommonUtils;

import app.binding.RelativeContainerBinding;
import app.binding.ToolbarBinding;

import app.listeners4.AstrologerClickListener;
import app.listeners4.GrabOfferListener;
import app.listeners4.RefreshTokenListener;
import app.listeners4.MultiQueueListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.FreeConsultationMissOutDialog;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import common.AppState;
import com.telvavia.phone.advice.utils.AppUtils;

import com.telvavia.phone.advice.utils.NetworkChecker;
import crash.CrashReporter;
import app.crash7.IgnoredCrashSources;
import app.preferences.AppPreferences;
import app.eventlog.FacebookSdkInitializer;
import app.eventlog.FacebookEventLogger;

public class FreeConsultationActivity extends Hilt_FreeConsultationActivity implements RefreshTokenListener,
        AstrologerClickListener, OnlyRefreshTokeninterFace, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
        GrabOfferListener, MultiQueueListener {
    /**
     * Created in onCreate before init() commits it into frame_layout; the forwarding callbacks
     * below assume it is non-null.
     */
    private Astrologerslist astrologerslist;
    /**
     * Resolved in onCreate from the intent extra, else AppState.savedFilterFields, else a new
     * empty instance, so the fragment never receives null.
     */
    private FilterFieldsForAstroList filterFields;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set from outside through isPaidUser(boolean); submit() forces it to false when no real token
     * is stored.
     */
    private boolean isPaidUser;
    /**
     * Shown from the home/up menu item; isGrabOffer dismisses it.
     */
    private FreeConsultationMissOutDialog freeConsultationMissOutDialog;
    /**
     * Non-null only after the deep-link path has started a refresh, so onDestroy can cancel that
     * call.
     */
    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    /**
     * Filled from intent extras in onCreate; CategoryName becomes the toolbar subtitle, while
     * Body, title and ImageUrl feed the notification dialog.
     */
    private String CategoryName, Body, title, ImageUrl;
    ImageTextDialog noteFicationDialog;
    /**
     * Deeplink selects the token-refresh path in onCreate and is cleared afterwards; Notification
     * makes init() show the image dialog.
     */
    private boolean Deeplink, Notification;
    private RelativeContainerBinding binding;
    /**
     * Default tag sent to the fragment unless the intent supplies a non-null "screenTagCameFrom".
     */
    private String screenTagCameFrom = "AstrologerList";


    /**
     * Recomputes the shared network flag on each connectivity broadcast; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppState.isNetworkConnected = NetworkChecker.isNetworkAvailable(FreeConsultationActivity.this);
        }
    };

    /**
     * Static entry to the private init(), so code outside the class can trigger the same setup.
     */
    public static void initActivity(FreeConsultationActivity activity) {
        activity.init();
    }

    /**
     * Needs binding and astrologerslist from onCreate; commitAllowingStateLoss lets the commit go
     * through even when it runs late from the token-refresh callback after state was saved.
     */
    private void init() {
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarBinding.secondaryToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarBinding.secondaryToolbar.inflateMenu(2131689478);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.frame_layout, astrologerslist);
        ft.commitAllowingStateLoss();
        setHeaderText();
        if (Notification) {
            // Any dialog still open is dismissed first, so running init() again does not leave two
            // dialogs on screen.
            if (noteFicationDialog != null && noteFicationDialog.isShowing())
                noteFicationDialog.dismiss();
            noteFicationDialog = new ImageTextDialog(this, Body, title, ImageUrl);
            noteFicationDialog.show();
        }
    }

    /**
     * Uses CategoryName as the subtitle and falls back to a fixed string resource when it is null
     * or empty; the default title is hidden so only the subtitle shows.
     */
    private void setHeaderText() {
        setSupportActionBar(binding.toolbarBinding.secondaryToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Typeface tf = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            if (CategoryName != null && !CategoryName.isEmpty())
                binding.toolbarBinding.subtitleView.setText(CategoryName);
            else
                binding.toolbarBinding.subtitleView.setText(2132018088);
            binding.toolbarBinding.subtitleView.setTypeface(tf);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void getTokenRefresh(OnlyRefreshDataMain body, String tokenType) {
        runOnUiThread(this::init);
    }

    @Override
    public void isGrabOffer(boolean grabOffer) {

        if (freeConsultationMissOutDialog != null && freeConsultationMissOutDialog.isShowing()) {
            freeConsultationMissOutDialog.dismiss();
        }
        if (!grabOffer) {
            onBackPressed();
        }
    }

    @Override
    public void onClickAstrologer(int astrologerUserId, Mainlist mainlist) {
    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    public void isPaidUser(boolean paidUser) {
        isPaidUser = paidUser;
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        AppState.savedFilterFields = null;
        if (getIntent().getBooleanExtra("RechargeScreen", false)) {
            Intent intent = new Intent(FreeConsultationActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558584);
        View rootView = getLayoutInflater().inflate(2131558783, null, false);
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        if (frameLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.frame_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View toolbarView = ViewBindings.findChildViewById(rootView, 2131365498);
        if (toolbarView == null) {
            String resourceName = rootView.getResources().getResourceName(2131365498);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        binding = new RelativeContainerBinding(rootLayout, ToolbarBinding.bind(toolbarView));
        setContentView(rootLayout);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppUtils.loadPreferenceKeys(FreeConsultationActivity.this);
        // A NullPointerException while reading extras is reported rather than crashing, and any
        // fields not yet read keep their defaults.
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, "free_consult_list");
            filterFields = getIntent().getParcelableExtra("filterFields");
            CategoryName = getIntent().getStringExtra("CategoryName");
            Deeplink = getIntent().getBooleanExtra("Deeplink", false);
            Notification = getIntent().getBooleanExtra("Notification", false);
            Body = getIntent().getStringExtra("Message");
            title = getIntent().getStringExtra("title");
            ImageUrl = getIntent().getStringExtra("ImageUrl");

            if (getIntent().getStringExtra("screenTagCameFrom") != null)
                screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");

        } catch (NullPointerException e) {
            CrashReporter.getInstance().recordException(e);
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mChangeConnectionReceiver, intentFilter);
        // Filter fallback order: intent extra, then the filter saved in AppState, then a new empty
        // FilterFieldsForAstroList.
        if (filterFields == null) {

            if (AppState.savedFilterFields != null)

                filterFields = AppState.savedFilterFields;
            else
                filterFields = new FilterFieldsForAstroList();

        }
        binding.toolbarBinding.iconView.setVisibility(View.VISIBLE);

        // Tapping the toolbar icon runs submit().
        binding.toolbarBinding.iconView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        }));
        astrologerslist = new Astrologerslist();
        // Fragment arguments: API mode "OneRupeeConsult", the resolved filter, the
        // IsFromRecommended extra (false by default), the category, filter UI turned on, and the
        // source tag.
        Bundle creatorBundle = CommonUtils.createBundle("UseAPI", "OneRupeeConsult");
        creatorBundle.putParcelable("filterFields", filterFields);
        creatorBundle.putBoolean("IsFromRecommended", getIntent().getBooleanExtra("IsFromRecommended", false));
        creatorBundle.putString("CategoryName", CategoryName);
        creatorBundle.putBoolean("showFilter", true);
        creatorBundle.putString("screenTagCameFrom", screenTagCameFrom);
        astrologerslist.setArguments(creatorBundle);
        // The fragment reports list events back to this activity through its listener interfaces.
        astrologerslist.setAstroListClickLisner(this);
        // Deep links refresh the token first; init() then runs from getTokenRefresh
        if (Deeplink) {
            // A stored real token is refreshed as "Real" with true; otherwise the splash token is
            // refreshed as "Access" with false. Deeplink is then cleared so this path runs only
            // once per creation.
            if (AppPreferences.getRealToken(this) != null) {
                String refreshToken = AppPreferences.getRealToken(this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(refreshToken, "Real", true);
            } else {
                String refreshToken = AppPreferences.getSplashToken(this);
                refreshTokenOnlyApi = new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(refreshToken, "Access", false);
            }
            Deeplink = false;
        } else
            init();
    }


    @Override
    public void onDestroy() {
        if (refreshTokenOnlyApi != null)
            refreshTokenOnlyApi.canelCall();
        if (freeConsultationMissOutDialog != null && freeConsultationMissOutDialog.isShowing())
            freeConsultationMissOutDialog.dismiss();
        if (noteFicationDialog != null && noteFicationDialog.isShowing())
            noteFicationDialog.dismiss();
        unregisterReceiver(mChangeConnectionReceiver);
        super.onDestroy();
    }

    @Override
    public void multiRedialBottomSheetListener(int astrologerId, int multiQueue, MultiQueueRedialResponse body) {
        astrologerslist.multiRedialBottomSheetListener(astrologerId, multiQueue, body);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (freeConsultationMissOutDialog != null && freeConsultationMissOutDialog.isShowing())
                freeConsultationMissOutDialog.dismiss();
            freeConsultationMissOutDialog = null;
            freeConsultationMissOutDialog = new FreeConsultationMissOutDialog(FreeConsultationActivity.this, this);
            if (!freeConsultationMissOutDialog.isShowing()) {

                freeConsultationMissOutDialog.show();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AppState.isNetworkConnected = NetworkChecker.isNetworkAvailable(FreeConsultationActivity.this);
    }

    @Override
    public void onJoinMultiQueueClick(Integer astrologerId, JoinQueueValidationSummary body, String screenName) {
        astrologerslist.onJoinMultiQueueClick(astrologerId, body, screenName);
    }

    @Override
    public void onMultiExpressPassClick(Integer astrologerId, JoinQueueValidationSummary body, String screenName, Boolean isAstrologerLive) {
        astrologerslist.onMultiExpressPassClick(astrologerId, body, screenName, isAstrologerLive);
    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologerslist.onMultiQueueRechargeClick();
    }

    /**
     * Offline, only a toast is shown. Online, an analytics event is logged with failures recorded
     * rather than thrown, SearchAstro opens with IsPaidUser and from "OneRupeeConsult", and a
     * search event is logged afterwards so that logging errors cannot block the navigation.
     */
    public void submit() {
        if (AppState.isNetworkConnected) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "Search_click_from_AstrologerList");
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
            Intent intent = new Intent(this, SearchAstro.class);
            // With no real token stored, the user is always sent as unpaid, whatever value
            // isPaidUser holds.
            if (AppPreferences.getRealToken(this) == null)
                isPaidUser = false;
            intent.putExtra("IsPaidUser", isPaidUser);
            intent.putExtra("from", "OneRupeeConsult");
            startActivity(intent);
            try {
                FacebookSdkInitializer.initialize(getApplication());
                FacebookEventLogger logger = new FacebookEventLogger(this, null);
                // The event is skipped when IgnoredCrashSources flags the logger, and any
                // Throwable from logEvent is passed to its handler instead of escaping.
                if (!IgnoredCrashSources.isObjectCrashing(logger)) {
                    try {
                        logger.logEvent(null, "fb_mobile_search");
                    } catch (Throwable t) {
                        IgnoredCrashSources.handleThrowable(logger, t);
                    }
                }
            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
            }
        } else
            Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
    }
}
