/*
 * Hosts an Astrologerslist fragment configured for the multi-queue list and wires the toolbar,
 * search and back navigation around it. onCreate reads intent extras, resolves the filter object,
 * registers a connectivity receiver and builds the fragment. For deep links it refreshes the token
 * first, and the getTokenRefresh callback then runs init; otherwise it calls init directly. init
 * attaches the fragment, sets the header and may show a notification dialog. Queue, redial and
 * recharge callbacks from bottom sheets are forwarded to the fragment. The receiver keeps the
 * shared AdviceUtils.isConnected flag current, and submit reads that flag before opening search.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.binding.ToolbarBinding;
import app.binding.ActivityMultiQueueAstrologerBinding;

import app.listeners4.AstrologerClickListener;
import app.listeners4.RefreshTokenListener;
import app.listeners4.MultiQueueListener;

import app.eventlog.FacebookSdkInitializer;
import app.eventlog.FacebookEventLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.telvavia.phone.advice.utils.NetworkChecker;

import app.preferences.AppPreferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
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
import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;

public class MultiQueueAstrologerActivity extends Hilt_MultiQueueAstrologerActivity implements RefreshTokenListener, AstrologerClickListener, OnlyRefreshTokeninterFace, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener {

    private RefreshTokenOnlyApi refreshTokenOnlyApi;
    private Astrologerslist astrologerslist;
    private boolean isPaidUser;
    private boolean Deeplink;
    private boolean Notification;
    private String Body;
    private String title;
    private String ImageUrl;
    private String CategoryName;
    ImageTextDialog noteFicationDialog;
    private String screenTagCameFrom="AstrologerList";
    private FilterFieldsForAstroList filterFields;
    private ActivityMultiQueueAstrologerBinding binding;

    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558497, null, false);
        FrameLayout layout = (FrameLayout) root;
        // The fragment container and the toolbar must both be present in the layout
        int missingId = R.id.container;
        View toolbarView = null;
        // missingId starts as the container, so a missing container is the one named in the
        // exception. Only when the container exists does missingId move to the toolbar id, so a
        // missing toolbar is reported by its own name.
        if (ViewBindings.findChildViewById(root, R.id.container) != null) {
            missingId = 2131365498;
            toolbarView = ViewBindings.findChildViewById(root, 2131365498);
        }
        if (toolbarView == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActivityMultiQueueAstrologerBinding(layout, ToolbarBinding.bind(toolbarView));
        setContentView(layout);
        overridePendingTransition(com.telvavia.phone.advice.R.anim.filterfromleft,
                com.telvavia.phone.advice.R.anim.filterfromright);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Analytics failures are recorded and swallowed so they cannot stop the screen from being
        // created.
        try {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.a(bundle, "Multi_queue_astrologer_list_screen");

        } catch (Exception e) {
           crashlogging.CrashReporter.getInstance().recordException(e);
        }

        AppUtils.loadPreferenceKeys(this);

        // Only a NullPointerException is caught. If one is thrown partway through, the remaining
        // fields keep their defaults, for example Deeplink stays false.
        try{
            mFirebaseAnalytics.a(new Bundle(), "Astrologer_List");
            filterFields = getIntent().getParcelableExtra("filterFields");

            CategoryName = getIntent().getStringExtra("CategoryName");
            Deeplink = getIntent().getBooleanExtra("Deeplink",false);
            Notification = getIntent().getBooleanExtra("Notification",false);
            Body = getIntent().getStringExtra("Message");
            title = getIntent().getStringExtra("title");
            ImageUrl = getIntent().getStringExtra("ImageUrl");

            // screenTagCameFrom keeps its "AstrologerList" default unless the intent carries a
            // non-null value.
            if(getIntent().getStringExtra("screenTagCameFrom")!=null) {
                screenTagCameFrom = getIntent().getStringExtra("screenTagCameFrom");
            }
        }catch (NullPointerException e) {
           crashlogging.CrashReporter.getInstance().recordException(e);
        }
        // Registered here and unregistered in onDestroy. Its callback refreshes the connectivity
        // flag that submit checks.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mChangeConnectionReceiver, filter);

        // The filter comes from the intent extra first, then from the shared
        // AdviceUtils.filterFields, and otherwise is created fresh.
        if(filterFields==null)
        {
            if(com.telvavia.phone.advice.utils.AdviceUtils.filterFields!=null)
            {
                filterFields=com.telvavia.phone.advice.utils.AdviceUtils.filterFields;
            }
            else
            {
                filterFields =new FilterFieldsForAstroList();
            }
        }
        binding.toolbar.iconView.setVisibility(View.VISIBLE);
        binding.toolbar.iconView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        }));

        // When the shared instance was picked above, these assignments change that same shared
        // object, because it is the same reference.
        filterFields.isOnline = false;
        filterFields.skill = null;

        // Arguments select the MultiQueue API and hide the filter; the fragment must exist before
        // any forwarding callback below runs, which holds because it is built here in onCreate.
        astrologerslist = new Astrologerslist();
        Bundle args = new Bundle();
        args.putBoolean("IsFromRecommended", true);
        args.putString("UseAPI", "MultiQueue");
        args.putString("CategoryName", CategoryName);
        args.putBoolean("showFilter", false);
        args.putString("screenTagCameFrom", screenTagCameFrom);
        astrologerslist.setArguments(args);

        astrologerslist.setAstroListClickLisner(this);

        // Deep links refresh the token before init: the real token is used with the "Real" type if
        // one is stored, otherwise the splash token with "Access". getTokenRefresh then runs init.
        if(Deeplink)
        {
            if(AppPreferences.getRealToken(this)!=null)
            {
                String token = AppPreferences.getRealToken(this);
                refreshTokenOnlyApi =
                        new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(token, "Real",
                        true);
            }
            else {
                String token = AppPreferences.getSplashToken(this);
                refreshTokenOnlyApi =
                        new RefreshTokenOnlyApi(this, this);
                refreshTokenOnlyApi.getRefreshTokenApi(token, "Access",
                        false);
            }
            // Cleared so that later code in this instance does not treat the screen as opened from
            // a deep link again.
            Deeplink=false;
        }
        else {
            init();
        }

    }

    /**
     * Static entry point that lets code outside the class trigger init on a given instance.
     */
    public static void initActivity(MultiQueueAstrologerActivity activity) {
        activity.init();
    }

    private void init() {

        if(getSupportActionBar()!=null)
        {
            setSupportActionBar(binding.toolbar.secondaryToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.secondaryToolbar.inflateMenu(R.menu.menu_main);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.filterfromleft,
                R.anim.filterfromright);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        // init can run later from the token refresh callback, when that may be the case.
        ft.replace(R.id.container, astrologerslist);
        ft.commitAllowingStateLoss();

        setHeaderText();
        // Any dialog already showing is dismissed first, so only one notification dialog is on
        // screen at a time.
        if(Notification)
        {
            if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
                noteFicationDialog.dismiss();
            }
            noteFicationDialog = new ImageTextDialog(this, Body, title,
                    ImageUrl);
            noteFicationDialog.show();
        }

    }

    private void setHeaderText() {

        setSupportActionBar(binding.toolbar.secondaryToolbar);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Typeface custom_font = Typeface.createFromAsset(getAssets(),  "OPEN-SANS-SEMI-BOLD.TTF");
            // A non-empty category name becomes the subtitle; null or an empty string falls back
            // to the default list title resource.
            if(CategoryName!=null && !CategoryName.isEmpty())
            {
                binding.toolbar.subtitleView.setText(CategoryName);
            }
            else
            {
                binding.toolbar.subtitleView.setText(R.string.adviceastrolist);
            }
            binding.toolbar.subtitleView.setTypeface(custom_font);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
    }
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recomputed on every connectivity broadcast; onResume also refreshes it in case a
            // change happened while the screen was paused.
            AdviceUtils.isConnected = NetworkChecker.isNetworkAvailable(MultiQueueAstrologerActivity.this);

        }
    };
    @Override
    public void onResume() {
        super.onResume();
        AdviceUtils.isConnected = NetworkChecker.isNetworkAvailable(MultiQueueAstrologerActivity.this);

    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(com.telvavia.phone.advice.R.anim.filterfromleft,
                com.telvavia.phone.advice.R.anim.filterfromright);
        // Clears the shared filter so the next list screen does not pick up this one's filter
        // through the onCreate fallback.
        com.telvavia.phone.advice.utils.AdviceUtils.filterFields=null;
        // When opened from the recharge screen, back does not return there: MainActivity is
        // started as the root of a fresh task with the old stack cleared.
        if(getIntent().getBooleanExtra("RechargeScreen",false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); // For cleaning all activities and making current as new root activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void getTokenRefresh(OnlyRefreshDataMain onlyRefreshDataMain, String parent) {
        // The refresh response is not read. The callback only posts init to the UI thread, where
        // fragment transactions and view changes must run.
        runOnUiThread(this::init);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending token call, then unregisters the receiver registered in onCreate and
        // dismisses the dialog so its window is not left attached to a destroyed activity.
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
    public void getMaxTotalListOfAstro(int totalAstrologers) {
    }

    /**
     * Stored flag later passed to search by submit, unless no real token is stored.
     */
    public void isPaidUser(boolean isPaidUser) {
        this.isPaidUser = isPaidUser;
    }

    @Override
    public void onClickAstrologer(int pos, Mainlist mainlist) {

    }


    /**
     * This and the following queue, redial and recharge callbacks do no work here and pass
     * straight to the hosted fragment.
     */
    @Override
    public void multiRedialBottomSheetListener(int pos, int astrologerId, MultiQueueRedialResponse OfferListData) {
        astrologerslist.multiRedialBottomSheetListener(pos, astrologerId, OfferListData);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologerslist.multiRedialOutBottomSheetListener();
    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologerslist.onMultiQueueRechargeClick();
    }

    @Override
    public void onJoinMultiQueueClick(Integer queueId, JoinQueueValidationSummary joinQueueValidationSummary, String queueType) {
        astrologerslist.onJoinMultiQueueClick(queueId,joinQueueValidationSummary, queueType);
    }

    @Override
    public void onMultiExpressPassClick(Integer queueId, JoinQueueValidationSummary joinQueueValidationSummary, String queueType, Boolean isFromConsultNow) {
        astrologerslist.onMultiExpressPassClick(queueId, joinQueueValidationSummary, queueType,isFromConsultNow);

    }

    /**
     * Search opens only when the shared connectivity flag is true; otherwise a toast is shown. For
     * example, if isPaidUser(true) was called but no real token is stored, IsPaidUser is sent as
     * false.
     */
    public void submit() {

        if(AdviceUtils.isConnected)
        {
            try {
                Bundle bundle = new Bundle();

                mFirebaseAnalytics.a(bundle, "Search_click_from_AstrologerList");

            } catch (Exception e) {
               crashlogging.CrashReporter.getInstance().recordException(e);
            }
            Intent search= new Intent(this, SearchAstro.class);
            if(AppPreferences.getRealToken(this) == null)
            {
                isPaidUser=false;
            }
            search.putExtra("IsPaidUser", isPaidUser);
            startActivity(search);

            // The search event is logged to the Facebook SDK only when the crash shield does not
            // already mark the logger as failing. Any error here is recorded and does not affect
            // the search screen that was already started.
            try {
                FacebookSdkInitializer.initialize(getApplication());
                FacebookEventLogger AppLog = new FacebookEventLogger(this, null);
                if (!CrashShieldHandler.isObjectCrashing(AppLog)) {
                    try {
                        AppLog.logEvent(null, "fb_mobile_search");
                    } catch (Throwable t) {
                        CrashShieldHandler.handleThrowable(t, AppLog);
                    }
                }
            } catch (Exception e) {
                com.instabug.bug.SharedHelpers.recordAndPrintSecond(e, e);
            }
        }
        else
        {
            Toast.makeText(this, getResources().getString(R.string.nointernet),
                    Toast.LENGTH_SHORT).show();
        }
    }


}
