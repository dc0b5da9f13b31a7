/*
 * Shows a campaign astrologer list by hosting an Astrologerslist fragment, which onCreate builds
 * from intent extras such as filters, category name and notification text, and which init
 * attaches. On a deeplink launch while online, init waits until the token refresh reports back
 * through getTokenRefresh; on every other path it runs at once. The multi-queue and redial
 * callbacks the activity receives are passed unchanged to the fragment. A connectivity receiver
 * and onResume keep the shared AppState.isInternetAvailable flag current, and leaving clears
 * AppState.savedFilterFields.
 */
package com.telvavia.phone.advice.astrologerlist;

import app.listeners4.TokenRefreshListener2;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import bindings.UserDedicatedCampaignBinding;

import com.telvavia.phone.advice.dialoginterface.ImageTextDialog;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface;
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface;
import com.telvavia.phone.advice.services.AuthUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.listeners4.AstrologerClickListener;
import app.listeners4.RefreshTokenListener;
import listeners.BlogListListener;
import app.listeners4.MultiQueueListener;

import common.AppInitializer;
import common.AppState;

public class UserDedicatedCampaignActivity extends Hilt_UserDedicatedCampaignActivity implements RefreshTokenListener, AstrologerClickListener, BlogListListener, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, MultiQueueListener, TokenRefreshListener2 {
    /**
     * Resolved in onCreate from the intent, then from AppState.savedFilterFields, then a fresh
     * instance, so it is non-null once passed to the fragment.
     */
    private FilterFieldsForAstroList filterFields;
    private Astrologerslist astrologersList;
    private String CategoryName, Body, title, ImageUrl;
    /**
     * Deeplink chooses whether init waits for the token refresh; Notification chooses whether init
     * shows the image-text dialog.
     */
    private boolean Deeplink, Notification;
    private ImageTextDialog noteFicationDialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    private UserDedicatedCampaignBinding binding;
    @Override
    public void getMaxTotalListOfAstro(int TOTAL_ITEM_COUNT) {
    }

    @Override
    public void onClickAstrologer(int position, Mainlist mainlistv2) {
    }

    /**
     * Rewrites the shared connectivity flag on each connectivity broadcast; registered in onCreate
     * and unregistered in onDestroy.
     */
    private final BroadcastReceiver mChangeConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppState.isInternetAvailable = NetworkChecker.isConnected(UserDedicatedCampaignActivity.this);
        }
    };
    /**
     * Attaches the fragment built in onCreate and sets up the toolbar; the fragment only appears
     * once this has run.
     */
    private void init() {
        // The toolbar becomes the action bar here only if one already exists; setHeaderText sets
        // it unconditionally just after.
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarLayout.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(R.id.frameAstroList, astrologersList);
        // Allowing state loss lets the commit go through even when init runs from the token
        // callback after the activity state has been saved.
        transaction.commitAllowingStateLoss();
        setHeaderText();
        if (Notification) {
            // Any dialog already showing is dismissed first, so repeated init calls leave at most
            // one on screen.
            if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
                noteFicationDialog.dismiss();
            }
            noteFicationDialog = new ImageTextDialog(this, Body, title, ImageUrl);
            noteFicationDialog.show();
        }
    }

    private void setHeaderText() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The font is loaded from app assets, and that file must be packaged or
            // createFromAsset throws.
            Typeface typeface_opensan_semibold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            // A null or empty category name falls back to the generic astrologer-list title
            // string.
            if (CategoryName != null && !CategoryName.isEmpty()) {
                binding.toolbarLayout.toolbarTitle.setText(CategoryName);

            } else {
                binding.toolbarLayout.toolbarTitle.setText(R.string.AstrologerList);
            }
            binding.toolbarLayout.toolbarTitle.setTypeface(typeface_opensan_semibold);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        // Cleared so the next list screen does not reuse this screen's filters through the
        // onCreate fallback.
        AppState.savedFilterFields = null;

        // With the RechargeScreen extra set, back opens MainActivity as a new task with the old
        // back stack cleared, instead of returning to the previous screen.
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

    @Override
    protected void onDestroy() {
        if (refreshTokenApi!=null){
            // Cancels a token refresh still in flight, so its callback does not run init on a
            // destroyed activity.
            refreshTokenApi.canelCall();
        }
        // Paired with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mChangeConnectionReceiver);
        // Dismissing here keeps the notification dialog from outliving its window.
        if (noteFicationDialog != null && noteFicationDialog.isShowing()) {
            noteFicationDialog.dismiss();
        }
        super.onDestroy();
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
    public void multiRedialBottomSheetListener(int isNeedToCharge, int walletAmount, MultiQueueRedialResponse response) {
        // Every multi-queue and redial callback delegates to the fragment, which is created in
        // onCreate before any of them can arrive.
        astrologersList.multiRedialBottomSheetListener( isNeedToCharge,walletAmount,response);
    }

    @Override
    public void multiRedialOutBottomSheetListener() {
        astrologersList.multiRedialOutBottomSheetListener();
    }

    @Override
    public void onJoinMultiQueueClick(Integer astrologerId, JoinQueueValidationSummary joinQueueValidationSummary, String phoneNo) {
        astrologersList.onJoinMultiQueueClick( astrologerId,  joinQueueValidationSummary,  phoneNo) ;
    }

    @Override
    public void onMultiExpressPassClick(Integer astrologerId, JoinQueueValidationSummary joinQueueValidationSummary, String phoneNo, Boolean isExpressPass) {
        astrologersList.onMultiExpressPassClick( astrologerId,  joinQueueValidationSummary,  phoneNo, isExpressPass) ;

    }

    @Override
    public void onMultiQueueRechargeClick() {
        astrologersList.onMultiQueueRechargeClick() ;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on resume, since connectivity may have changed while the activity was not in
        // the foreground.
        AppState.isInternetAvailable = NetworkChecker.isConnected(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserDedicatedCampaignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppInitializer.initialize(this);

        // If reading extras throws a NullPointerException, it is reported to Crashlytics and the
        // fields not yet assigned keep their defaults: null strings, false flags.
        try {
            mFirebaseAnalytics.logEvent("Astrologer_List", new Bundle());

            filterFields = getIntent().getParcelableExtra("filterFields");
            CategoryName = getIntent().getStringExtra("CategoryName");
            Deeplink = getIntent().getBooleanExtra("Deeplink", false);
            Notification = getIntent().getBooleanExtra("Notification", false);
            Body = getIntent().getStringExtra("Message");
            title = getIntent().getStringExtra("title");
            ImageUrl = getIntent().getStringExtra("ImageUrl");

        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        // CONNECTIVITY_ACTION is sticky, so the receiver also gets the current state soon after
        // registration, but only after onCreate returns.
        final IntentFilter second = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangeConnectionReceiver, second);

        // Fallback order: the intent extra, then the last saved filters, then defaults; with no
        // extra and nothing saved, the fragment gets an empty FilterFieldsForAstroList.
        if (filterFields == null) {
            if (AppState.savedFilterFields != null)
                filterFields = AppState.savedFilterFields;
            else
                filterFields = new FilterFieldsForAstroList();
        }

        if (Deeplink) {
            AppsFlyerLib.getInstance().sendPushNotificationData(this);
        }
        astrologersList = new Astrologerslist();
        Bundle bundle = new Bundle();

        // These arguments tell the shared fragment which API to use and what filters and category
        // to show.
        bundle.putString("UseAPI", "UserDedicatedCampaign");
        bundle.putParcelable("filterFields", filterFields);
        bundle.putString("CategoryName", CategoryName);
        astrologersList.setArguments(bundle);
        astrologersList.setAstroListClickLisner(this);
        // On the deeplink path init runs from getTokenRefresh, or directly when offline. When the
        // request throws, init is not called here and the fragment is not attached.
        if (Deeplink) {
            // This reads the shared flag's last stored value, because this activity's receiver and
            // onResume refresh it only after onCreate finishes.
            if (AppState.isInternetAvailable) {
                try {
                    // The activity is both context and callback, so a successful response arrives
                    // in getTokenRefresh, which runs init.
                    refreshTokenApi = new RefreshTokenApi(this, this);
                    refreshTokenApi.getRefreshToken(AuthUtils.getToken(this), AuthUtils.getUserId(this), updateAvailableCheck());

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                init();
            }
            Deeplink = false;
        } else {
            init();

        }

    }
    private RefreshTokenApi refreshTokenApi;

    /**
     * Returns the installed app's version code, or 0 if the package lookup fails, and sends it
     * with the token refresh request.
     */
    private int updateAvailableCheck() {
        int versionCode = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken, String status) {
        // Runs on the UI thread because the callback may come from a network thread and init
        // touches views and fragments; init runs whatever the status.
        runOnUiThread(() -> {
            init();

        });
    }
    private boolean isPaidUser;

    /**
     * Stores the paid-user status reported through a listener callback.
     */
    public void isPaidUser(boolean userStatus) {
        this.isPaidUser = userStatus;
    }

}
