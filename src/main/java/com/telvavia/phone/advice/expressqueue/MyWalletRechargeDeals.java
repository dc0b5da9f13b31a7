/*
 * Hosts the wallet screen, reports screen loads, tab choices and back presses to analytics, and
 * decides where back navigation leads. onCreate reads the launch extras into fields that later
 * steps depend on: callClass picks the starting tab, and the live-stream and notification flags
 * choose what a back press does. The two tab fragments are held in fields and served by the inner
 * pager adapter. onBackPressed first lets the recharge fragment's HyperServices handle the press,
 * and onDestroy cancels a token refresh started from onCreate.
 */
package com.telvavia.phone.advice.expressqueue;

import app.binding.TabPagerBinding2;

import app.wallet.WalletRechargeFragment;

import app.listeners4.TokenRefreshListener2;

import app.instance.NotificationActionHandler;

import app.preferences.AppPreferences;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.epass.activity.EPassFaqActivity;
import com.telvavia.phone.advice.epass.fragment.EPassCardFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import in.juspay.services.HyperServices;

import crashlogging.CrashReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallet screen with two tabs: recharge at position 0 and e-pass deals at position 1. On a
 * notification launch the token is refreshed first, and the tabs are built in getTokenRefresh,
 * or at once when offline.
 */
public class MyWalletRechargeDeals extends Hilt_MyWalletRechargeDeals implements TokenRefreshListener2 {
    private TabPagerBinding2 binding;
    WalletDealsPagerAdapter adapter;
    private WalletRechargeFragment newWalletFragment;
    private EPassCardFragment expressDealFragment;
    private Typeface typeJosefinSemiBold;
    private NotificationActionHandler clevertapHelper;
    /**
     * Defaults to empty and is replaced only by a non-null callClass extra. The value ExPressPay
     * opens the e-pass tab.
     */
    String classCalledFrom = "";
    /**
     * Set from the Notification extra. It chooses both the refresh path in onCreate and a
     * MainActivity relaunch on back.
     */
    private boolean fromNotification = false;
    /**
     * When true, a back press returns RESULT_CANCELED with the user name to the caller.
     */
    private boolean isFromLiveStream = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set only on a notification launch while online. onDestroy cancels it when it is non-null.
     */
    private RefreshTokenApi refreshToken;


    /**
     * Default screen name for every analytics event sent from this screen.
     */
    private final String SCREEN_TYPE = "Wallet";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding2.inflate(getLayoutInflater());
        View view = binding.root;
        setContentView(view);

        clevertapHelper = new NotificationActionHandler(this);
        // Both fragments are created once here, or taken from the restored ones after recreation,
        // and handed back by the adapter, so each tab always shows this same instance.
        newWalletFragment = new WalletRechargeFragment();
        expressDealFragment = new EPassCardFragment();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof WalletRechargeFragment) {
                newWalletFragment = (WalletRechargeFragment) restored;
            } else if (restored instanceof EPassCardFragment) {
                expressDealFragment = (EPassCardFragment) restored;
            }
        }
        
        binding.titleText.setVisibility(View.VISIBLE);
        
        // The handler is registered before the screen-load event is tracked with the screen params
        // plus ScreenInApp.
        clevertapHelper.register();
        HashMap<String,Object> screenParam = clevertapHelper.createScreenParams(SCREEN_TYPE);
        screenParam.put("ScreenInApp", SCREEN_TYPE);
        clevertapHelper.trackEvent("ScreenLoadDoneInApp", screenParam);
        // Analytics failures go to the crash reporter and do not stop the screen from loading.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            mFirebaseAnalytics.a(params, "MyWallet_PaymentScreen");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        // Initialize Typeface
        typeJosefinSemiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        // Adjust TabLayout properties programmatically
        binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Get callClass the intents
        if (getIntent().getStringExtra("callClass") != null)
            classCalledFrom = getIntent().getStringExtra("callClass");

        // Check if called from live stream
        isFromLiveStream = getIntent().getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false);

        fromNotification = getIntent().getBooleanExtra("Notification", false);

        if (fromNotification) {
            loadRefreshUpdateAPI();
        } else {
            callMainDataMethod();
        }

        UiHelper.cancelNotification(this, getIntent());
    }

    /**
     * Wires the pager, tab titles, back icon, tab analytics and FAQ link, then applies the
     * starting tab. It runs once per launch, from onCreate, from the offline branch or from
     * getTokenRefresh.
     */
    private void callMainDataMethod() {
        // Built here rather than in onCreate, so on a notification launch while online the pager
        // stays empty until the refresh callback.
        adapter = new WalletDealsPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while the other tab is shown, so neither fragment is
        // torn down on a switch.
        binding.pager.setOffscreenPageLimit(2);

        // Position 0 is titled recharge and every other position e-pass. attach must follow
        // setAdapter, or the mediator has no adapter to read.
        new TabLayoutMediator(binding.tabs, binding.pager,
                (tab, position) -> {
                    if (position == 0) {
                        tab.setText(getString(R.string.my_wallet_recharge_btn_name));
                    } else {
                        tab.setText(getString(R.string.my_wallet_express_sucess));
                    }
                }).attach();

        binding.subtitleText.setText(getString(R.string.app_one_stop_desti_name));
        binding.subtitleText.setTypeface(typeJosefinSemiBold);

        binding.icon.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.pager.setCurrentItem(tab.getPosition());
                // Logs the selected tab's visible text as the button name.
                buttonClickedEvent(tab.getText().toString(), null, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        
        // The title logs its own text as a button click, then opens the FAQ screen.
        binding.titleText.setOnClickListener(view ->{
            buttonClickedEvent(binding.titleText.getText().toString(),null,null);
            Intent intent = new Intent(this, EPassFaqActivity.class);
            startActivity(intent);
        });
        
        
        
        // Only a case-insensitive ExPressPay, such as expresspay, moves the pager to position 1.
        // Any other value leaves the recharge tab showing.
        if (classCalledFrom != null) {
            if (!classCalledFrom.isEmpty() && classCalledFrom.equalsIgnoreCase("ExPressPay")) {
                binding.pager.setCurrentItem(1);
            }
        }

    }

    private void loadRefreshUpdateAPI() {
        // When offline, a toast is shown and the tabs are built without a refresh.
        if (AdviceUtils.isConnected) {
            try {
                refreshToken = new RefreshTokenApi(this, this);
                // Passes the real token, the splash token and the installed version code. The
                // result arrives in getTokenRefresh, which builds the tabs. If this call throws,
                // the exception is recorded and no tabs are built.
                refreshToken.getRefreshToken(AppPreferences.getRealToken(this), AppPreferences.getSplashToken(this), updateAvailableCheck());
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.not_connected_api), Toast.LENGTH_SHORT).show();
            callMainDataMethod();
        }
    }

    /**
     * Returns the installed versionCode, or 0 when the package lookup fails.
     */
    private int updateAvailableCheck() {
        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return versionCode;
    }


    /**
     * The screen name defaults to Wallet when it is null or empty. Extra properties are merged
     * after the screen params, and ButtonName is put last, so it overrides any same key:
     * properties holding ButtonName X with buttonName Tab still send Tab.
     */
    public void buttonClickedEvent(String buttonName, String screenName, Map<String, Object> properties) {
        if (screenName == null || screenName.isEmpty()) {
            screenName = SCREEN_TYPE;
        }
        HashMap<String, Object> eventProperties = clevertapHelper.createScreenParams(screenName);

        // Add custom properties if provided
        if (properties != null && !properties.isEmpty()) {
            eventProperties.putAll(properties);
        }

        // Add default button "ButtonName" parameter
        eventProperties.put("ButtonName", buttonName);

        // Track the event
        clevertapHelper.trackEvent("ButtonClicked", eventProperties);
    }

    /**
     * Works like buttonClickedEvent without a button name: screen params for Wallet, overlaid by
     * any given properties, are sent under the caller's event name.
     */
    public void customEvent(String eventName, Map<String, ?> eventProperties){
        HashMap<String, Object> properties = clevertapHelper.createScreenParams(SCREEN_TYPE);
        
        // Add custom properties if provided
        if (eventProperties != null) {
            properties.putAll(eventProperties);
        }
        clevertapHelper.trackEvent(eventName, properties);
    }

    /**
     * Builds the tabs whether the refresh succeeded or failed, and reads neither the bean nor
     * errorMessage.
     */
    @Override
    public void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken, String errorMessage) {
        callMainDataMethod();
    }


    /**
     * ViewPager Adapter
     */
    public class WalletDealsPagerAdapter extends FragmentStateAdapter {

        public WalletDealsPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fields created or restored in onCreate instead of new fragments.
            // Position 0 is recharge and every other position is e-pass.
            if (position == 0) {
                return newWalletFragment;
            } else {
                return expressDealFragment;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

    }

    @Override
    public void onBackPressed() {
        boolean isNewWallet = false;

        // HyperServices gets the press first. When it returns true, the activity neither logs the
        // recharge back event nor closes.
        if (newWalletFragment != null && newWalletFragment.getHyperServices() != null) {
            isNewWallet = newWalletFragment.getHyperServices().onBackPressed();
        }

        if (!isNewWallet) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Pack selected", false);
            properties.put("Pack value", 0);

            // Country IN gives Recharge Type INR, and any other country gives USD.
            if (AppPreferences.getCountryShortName(this).equalsIgnoreCase("IN"))
                properties.put("Recharge Type", "INR");
            else
                properties.put("Recharge Type", "USD");

            cleverTapAPI.pushEvent("Recharge screen backpress", properties);

            // A live-stream launch wins over a notification launch: only the RESULT_CANCELED
            // result with the user name is set, and no MainActivity is started.
            if (isFromLiveStream) {
                String userName = AppPreferences.getLoggedInUserName(this);
                Intent intent = new Intent();
                intent.putExtra("userName", userName);


                setResult(Activity.RESULT_CANCELED, intent);
            } else if (fromNotification) {
                // The flags clear the task, so MainActivity opens at tab 0 as the only screen,
                // with Notification set to false.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Notification", false);
                intent.putExtra("Tab", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.top_up, R.anim.bottom_down);
            }
            // Finishes this screen in each branch, after any result or relaunch has been set up.
            super.onBackPressed();
        }

        // Logged on every back press, including one that HyperServices handled.
        try {
            Bundle params = new Bundle();
            mFirebaseAnalytics.a(params, "NewWalletScreenBackPress");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

    }

    @Override
    public void onDestroy() {
        // Stops the refresh call started by loadRefreshUpdateAPI, if one was created.
        if (refreshToken != null)
            refreshToken.canelCall();
        super.onDestroy();
    }
}
