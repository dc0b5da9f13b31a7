/*
 * Shows a full-screen astrologer list for one category: an Astrologerslist fragment set up for the
 * "NewAstro" list with no filter bar, under a toolbar that shows the category name and has a
 * search icon. onCreate inflates and checks the layout, reads the launch extras, starts watching
 * connectivity and builds the fragment. init then attaches the fragment and shows any notification
 * dialog. When the activity was opened from a deep link, init waits for the token refresh
 * callback. Multi-queue and redial callbacks are passed straight to the fragment, so they rely on
 * onCreate having created it. Back navigation clears the shared filter state before leaving.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.listeners4.TokenRefreshListener2;
import app.binding.NewAstroListBinding;
import app.binding.ToolbarBinding;

import app.listeners4.AstrologerClickListener;
import listeners.MessageListAdapter;
import app.listeners4.MultiQueueListener;
import app.listeners4.RefreshTokenListener;

import app.eventlog.FacebookEventLogger;
import app.eventlog.FacebookSdkInitializer;

import app.crash7.IgnoredCrashSources;

import com.telvavia.phone.advice.utils.NetworkChecker;

import app.preferences.AppPreferences;

import crashreport.CrashReporter;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.AndroidEntryPoint;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;

@AndroidEntryPoint
public class NewAstroListMainViewAllActivity extends Hilt_NewAstroListMainViewAllActivity implements RefreshTokenListener, TokenRefreshListener2,
        AstrologerClickListener, MessageListAdapter,
        RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener {

    /**
     * Assigned only in onCreate, and only when both required child views exist; every later method
     * uses it without a null check.
     */
    private NewAstroListBinding binding;
    /**
     * Created in onCreate before init can run; the queue and redial callbacks at the end of the
     * class dereference it.
     */
    private Astrologerslist astrologerslist;
    /**
     * Taken from the intent, else from the shared AdviceUtils copy, else newly built; isOnline and
     * skill are overwritten in onCreate in every case.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * Shown as the toolbar subtitle and passed to the fragment; a null or empty value makes the
     * subtitle fall back to a string resource.
     */
    private String CategoryName;
    /**
     * Set from outside through isPaidUser(boolean) and forced to false in submit when no real
     * token is stored.
     */
    private boolean isPaidUser;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RefreshTokenApi refreshTokenApi;
    private boolean Deeplink;
    private String Body, title, ImageUrl;
    /**
     * When true, init shows Body, title and ImageUrl in an ImageTextDialog.
     */
    private boolean Notification;
    ImageTextDialog noteFicationDialog;
    /**
     * Default tag, replaced only when the launching intent carries a non-null "screenTagCameFrom"
     * extra.
     */
    private String screenTagCameFrom = "AstrologerList";

    /**
     * Static entry point that lets other code run the private init for a given instance.
     */
    public static void initFromActivity(NewAstroListMainViewAllActivity activity) {
        activity.init();
    }

    /**
     * commitAllowingStateLoss lets the commit go ahead even when it happens after the activity
     * state was saved. That can occur because init may run later, from the token refresh callback.
     * replace swaps out whatever fragment frame_layout already holds.
     */
    private void init() {

        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarBinding.secondaryToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarBinding.secondaryToolbar.inflateMenu(2131689478);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.frame_layout, astrologerslist);
        fragmentTransaction.commitAllowingStateLoss();
        setHeaderText();

        // Any dialog already showing is dismissed first, so calling init more than once leaves
        // only one notification dialog open.
        if (Notification) {
            if (noteFicationDialog != null) {
                if (noteFicationDialog.isShowing()) {
                    noteFicationDialog.dismiss();
                }
            }
            noteFicationDialog = new ImageTextDialog(this, Body, title, ImageUrl);
            noteFicationDialog.show();
        }
    }

    /**
     * The default action bar title is hidden, so the subtitle view is the only header text. The
     * typeface is loaded from assets each time this runs.
     */
    private void setHeaderText() {
        setSupportActionBar(binding.toolbarBinding.secondaryToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Typeface face = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            if (CategoryName != null && !CategoryName.isEmpty()) {
                binding.toolbarBinding.subtitleView.setText(CategoryName);
            } else {
                binding.toolbarBinding.subtitleView.setText(getResources().getString(2132018763));
            }
            binding.toolbarBinding.subtitleView.setTypeface(face);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails; the value goes into the
     * token refresh request.
     */
    private int updateAvailableCheck() {
        int verCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and bound by hand, so each required child is
        // looked up and checked below.
        View rootView = getLayoutInflater().inflate(2131558501, null, false);
        // id of the required child view reported when it is missing
        int missingId = R.id.frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        if (frameLayout != null) {
            // missingId is updated before each lookup, so the exception at the end names the first
            // required child that was not found.
            missingId = 2131365498;
            View toolbarView = ViewBindings.findChildViewById(rootView, 2131365498);
            if (toolbarView != null) {
                // The cast assumes the layout's root is a RelativeLayout.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                binding = new NewAstroListBinding(rootLayout, ToolbarBinding.bind(toolbarView));
                setContentView(rootLayout);

                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewAstroListMainViewAllActivity.this);
                AppUtils.loadPreferenceKeys(NewAstroListMainViewAllActivity.this);

                // Failures here are only reported, so an analytics error cannot stop the screen
                // from setting up.
                try {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.a(params, "New_Astrologer_Screen");
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }

                try {
                    filterFields = getIntent().getParcelableExtra("filterFields");
                    CategoryName = getIntent().getStringExtra("CategoryName");
                    Deeplink = getIntent().getBooleanExtra("Deeplink", false);
                    Notification = getIntent().getBooleanExtra("Notification", false);
                    Body = getIntent().getStringExtra("Message");
                    title = getIntent().getStringExtra("title");
                    ImageUrl = getIntent().getStringExtra("ImageUrl");
                    // An absent extra keeps the default "AstrologerList" tag.
                    if (getIntent().getStringExtra("screenTagCameFrom") != null) {
                        screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");
                    }
                } catch (NullPointerException e) {
                    com.instabug.bug.SharedHelpers.recordNullPointer(e);
                }

                // This registration is paired with unregisterReceiver in onDestroy.
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(mChangeConnectionReceiver, filter);

                if (filterFields == null) {
                    // When the intent has no filter, the same shared object is reused rather than
                    // a copy, so the field changes below also change AdviceUtils.filterFields.
                    if (com.telvavia.phone.advice.utils.AdviceUtils.filterFields != null) {
                        filterFields = com.telvavia.phone.advice.utils.AdviceUtils.filterFields;
                    } else {
                        filterFields = new FilterFieldsForAstroList();
                    }
                }

                binding.toolbarBinding.iconView.setVisibility(View.VISIBLE);
                // A tap on the toolbar icon runs submit, which opens search.
                binding.toolbarBinding.iconView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        submit();
                    }
                }));

                // The list always starts without the online-only and skill restrictions, whatever
                // filter came in.
                filterFields.isOnline = false;
                filterFields.skill = null;

                astrologerslist = new Astrologerslist();
                // These arguments fix how the fragment behaves: not from recommended, "NewAstro"
                // API, no filter UI, plus the category and source tag.
                Bundle bundle = new Bundle();
                bundle.putBoolean("IsFromRecommended", false);
                bundle.putString("UseAPI", "NewAstro");
                bundle.putString("CategoryName", CategoryName);
                bundle.putBoolean("showFilter", false);
                bundle.putString("screenTagCameFrom", screenTagCameFrom);
                astrologerslist.setArguments(bundle);
                // The fragment reports astrologer clicks back through this activity's
                // AstrologerClickListener methods.
                astrologerslist.setAstroListClickLisner(this);

                // Deeplink path refreshes the token first; the list is attached when
                // getTokenRefresh fires. When offline, a toast is shown and init runs directly;
                // when the call throws, only a report follows and init is not called here.
                if (Deeplink) {
                    if (com.telvavia.phone.advice.utils.AdviceUtils.isNetworkConnected) {
                        try {
                            refreshTokenApi = new RefreshTokenApi(this, this);
                            refreshTokenApi.getRefreshToken(AppPreferences.getRealToken(this),
                                    AppPreferences.getSplashToken(this),
                                    updateAvailableCheck());
                        } catch (Exception e) {
                            com.instabug.bug.SharedHelpers.recordException(e);
                        }

                    } else {
                        Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                        init();
                    }
                    // Cleared so the deep-link path is taken only once per onCreate.
                    Deeplink = false;
                } else {
                    init();
                }
                // Returning here skips the missing-view exception below.
                return;
            }
        }
        // Reached only when frame_layout or the toolbar child is missing from the inflated layout.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Cancels a token refresh that may still be pending from the deep-link path in onCreate.
        if (refreshTokenApi != null) {
            refreshTokenApi.canelCall();
        }
        this.unregisterReceiver(mChangeConnectionReceiver);
        if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
            noteFicationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads connectivity on every resume, in addition to the broadcast receiver, so the
        // shared flag used by submit and onCreate is current.
        com.telvavia.phone.advice.utils.AdviceUtils.isNetworkConnected = NetworkChecker.isNetworkAvailable(this);
    }

    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast writes the current state into the shared AdviceUtils
            // flag; nothing else on this screen reacts to it directly.
            boolean connected = NetworkChecker.isNetworkAvailable(NewAstroListMainViewAllActivity.this);
            com.telvavia.phone.advice.utils.AdviceUtils.isNetworkConnected = connected;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The shared filter is cleared so the next list screen starts from its own intent or a
        // fresh FilterFieldsForAstroList.
        com.telvavia.phone.advice.utils.AdviceUtils.onBackPress = true;
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        com.telvavia.phone.advice.utils.AdviceUtils.filterFields = null;
        // When the screen was opened from recharge, back starts MainActivity as a new, cleared
        // task instead of returning to the previous screen.
        if (getIntent().getBooleanExtra("RechargeScreen", false)) {
            Intent intent = new Intent(NewAstroListMainViewAllActivity.this, MainActivity.class);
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
    public void onClickAstrologer(int glAstroPRice, Mainlist mainlist) {

    }

    @Override
    public void getTokenRefresh(MainBeanRefreshToken response, String status) {
        // Response and status are ignored, so init runs whatever the refresh returned. It is
        // posted to the UI thread because it touches views and fragments.
        runOnUiThread(() -> init());
    }

    @Override
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    /**
     * Stores the value later sent to SearchAstro as "IsPaidUser".
     */
    public void isPaidUser(boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
    }

    /**
     * Works only while the shared network flag is true; otherwise it just shows the same offline
     * toast used in onCreate.
     */
    public void submit() {
        if (com.telvavia.phone.advice.utils.AdviceUtils.isNetworkConnected) {
            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.a(params, "Search_click_from_New_AstrologerList");
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
            Intent i = new Intent(NewAstroListMainViewAllActivity.this, SearchAstro.class);
            // With no stored real token, the user is always treated as unpaid, whatever was set
            // earlier.
            if (AppPreferences.getRealToken(NewAstroListMainViewAllActivity.this) == null) {
                isPaidUser = false;
            }
            i.putExtra("IsPaidUser", isPaidUser);
            startActivity(i);
            try {
                // The search event is sent after SearchAstro is started. Throwables from logEvent
                // go to IgnoredCrashSources.handle, and exceptions from setup are recorded, so
                // neither affects navigation.
                FacebookSdkInitializer.initialize(getApplication());
                FacebookEventLogger logger = new FacebookEventLogger(NewAstroListMainViewAllActivity.this, null);
                if (!IgnoredCrashSources.isCrashing(logger)) {
                    try {
                        logger.logEvent(null, "fb_mobile_search");
                    } catch (Throwable throwable) {
                        IgnoredCrashSources.handle(logger, throwable);
                    }
                }
            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
            }
        } else {
            Toast.makeText(this, getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onJoinMultiQueueClick(Integer position, JoinQueueValidationSummary enqueueValidationSummary,
                                      String mData) {
        // Queue and redial callbacks are handled entirely by the fragment; this activity only
        // forwards them.
        astrologerslist.onJoinMultiQueueClick(position, enqueueValidationSummary, mData);
    }

    @Override
    public void onMultiExpressPassClick(Integer position, JoinQueueValidationSummary enqueueValidationSummary, String mData, Boolean isToJoinQue) {
        astrologerslist.onMultiExpressPassClick(position, enqueueValidationSummary, mData, isToJoinQue);
    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologerslist.onMultiQueueRechargeClick();
    }

    @Override
    public void multiRedialBottomSheetListener(int walletBalance, int status, MultiQueueRedialResponse response) {
        astrologerslist.multiRedialBottomSheetListener(walletBalance, status, response);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();
    }
}
