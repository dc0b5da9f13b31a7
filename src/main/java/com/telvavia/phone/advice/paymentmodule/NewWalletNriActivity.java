/*
 * Hosts a tabbed wallet screen backed by a view pager, and logs an analytics screen event on
 * creation. When the screen is opened normally, onCreate builds the tabs at once. When the intent
 * marks it as opened from a notification, onCreate first starts a token refresh, and the tabs are
 * built only when getTokenRefresh is called back. Back from a notification launch starts
 * MainActivity in a fresh task instead of returning. onDestroy asks a pending refresh to cancel.
 * buttonClickedEvent depends on eventTracker, which onCreate creates.
 */
package com.telvavia.phone.advice.paymentmodule;

import app.callbacks.SwitchingCallback;

import app.instance.NotificationActionHandler;

import app.binding.TabPagerBinding2;

import app.wallet.BaseHiltWalletNriActivity;
import wallet.CallExtendedClickListener;
import wallet.CoreService;

import app.recharge.adapter.PagerFragmentAdapter;

import app.listeners4.TokenRefreshListener2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.UiHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;

import crash.CrashReporter;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Map;

@AndroidEntryPoint
public class NewWalletNriActivity extends BaseHiltWalletNriActivity implements TokenRefreshListener2 {

    /**
     * This is set in onCreate, and every other method reads views through it.
     */
    public TabPagerBinding2 binding;
    /**
     * It stays empty unless the launching intent carries a callClass extra, and callMainDataMethod
     * uses it to pick the opening tab.
     */
    public String callClass = "";
    public Typeface typeface;
    public RefreshTokenApi refreshTokenApi;
    /**
     * This comes from the Notification extra and chooses both the refresh path in onCreate and the
     * back-key behaviour.
     */
    public boolean fromNotification = false;
    /**
     * It is created in onCreate, so buttonClickedEvent must not run before then.
     */
    public NotificationActionHandler eventTracker;

    public NewWalletNriActivity() {
    }

    /**
     * The screen name falls back to "Wallet" when it is null or empty, and extra map entries are
     * merged in. ButtonName is written last, so it overrides any ButtonName in map; for example,
     * ("Pay", null, {ButtonName=x}) logs ButtonClicked for Wallet with ButtonName=Pay.
     */
    public void buttonClickedEvent(String buttonName, String screenName, Map map) {
        String screen = screenName == null || screenName.isEmpty() ? "Wallet" : screenName;
        HashMap params = eventTracker.createScreenParams(screen);
        if (map != null && !map.isEmpty()) {
            params.putAll(map);
        }
        params.put("ButtonName", buttonName);
        eventTracker.logEvent("ButtonClicked", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabPagerBinding2.inflate(getLayoutInflater());
        View view = binding.root;
        setContentView(view);
        eventTracker = new NotificationActionHandler(this);

        if (getIntent().getStringExtra("callClass") != null)
            callClass = getIntent().getStringExtra("callClass");

        int versionCode = 0;
        fromNotification = getIntent().getBooleanExtra("Notification", false);

        // Analytics is wrapped so that a failure is only recorded and does not stop the rest of
        // screen setup.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle Buy_Bundle = new Bundle();
            mFirebaseAnalytics.a(Buy_Bundle, "MyWallet_PaymentScreen_NRI");
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

        // The typeface must be loaded before either tab-building path runs, because
        // callMainDataMethod applies it to the title.
        typeface = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        if (fromNotification) {
            // With refresh disabled, only a toast is shown, and callMainDataMethod is not called
            // on this path.
            if (AdviceUtils.refreshEnabled) {
                try {
                    this.refreshTokenApi = new RefreshTokenApi(this, this);
                    String authToken = AppPreferences.getAuthToken(this);
                    String refreshToken = AppPreferences.getRefreshToken(this);
                    try {
                        // If the lookup fails, versionCode stays 0 and is still sent with the
                        // refresh request.
                        versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The tabs are built later, when this activity's getTokenRefresh is called
                    // back.
                    this.refreshTokenApi.getRefreshToken(authToken, refreshToken, versionCode);
                } catch (Exception exp) {
                    com.instabug.bug.SharedHelpers.recordException(exp);
                }
            } else
                Toast.makeText(this, getResources().getString(R.string.refresh_token_error_occurred), Toast.LENGTH_SHORT).show();
        } else {
            // A normal launch needs no refresh, so the tabs are built immediately.
            callMainDataMethod();
        }

        binding.backButton.setOnClickListener(new CallExtendedClickListener(this, 0));

        UiHelper.cancelNotification(this, getIntent());

    }

    /**
     * This creates a new adapter and mediator on each call; onCreate or getTokenRefresh calls it,
     * depending on the launch path.
     */
    public void callMainDataMethod() {
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(this, 0);
        binding.viewPager.setAdapter(adapter);
        // The adapter must already be set, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has none.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new SwitchingCallback(this, 11)).attach();
        binding.titleText.setText(getString(R.string.my_wallet));
        binding.titleText.setTypeface(typeface);

        binding.actionButton.setOnClickListener(new CallExtendedClickListener(this, 1));

        binding.tabLayout.addOnTabSelectedListener(new CoreService(this));

        if (callClass != null && !callClass.isEmpty()) {
            // The comparison ignores case, so "expresspay" also opens the second page (index 1);
            // any other value keeps the first page.
            if (callClass.equalsIgnoreCase("ExPressPay")) {
                binding.viewPager.setCurrentItem(1);
            }

        }
    }

    @Override
    public void onBackPressed() {

        // A notification launch may have no wallet caller beneath it. The flags clear the task so
        // MainActivity becomes its root, opened on Tab 0 with Notification false.
        if (fromNotification) {
            Intent main = new Intent(this, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            main.putExtra("Notification", false);
            main.putExtra("Tab", 0);
            startActivity(main);
            overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);

        } else super.onBackPressed();
    }

    @Override
    public void getTokenRefresh(MainBeanRefreshToken realTokenData, String token) {
        // The callback's data is ignored; its arrival alone lets the tabs be built.
        callMainDataMethod();
    }

    @Override
    public void onDestroy() {
        // refreshTokenApi exists only on the notification path with refresh enabled, hence the
        // null check.
        if (this.refreshTokenApi != null)
            this.refreshTokenApi.canelCall();

        super.onDestroy();

    }

}
