/*
 * Shows a single push-notification switch and keeps it in step with a saved preference and the
 * backend. onCreate sets the switch image from the stored status, defaulting to on and saving
 * "true" when nothing is stored. A tap sends a toggle request keyed by the device's Android ID, or
 * by the user id when that is empty. The reply in getAppNotificationtoogle redraws the switch and
 * stores the new status as the string "true" or "false", which onCreate reads back on the next
 * visit.
 */
package com.telvavia.phone.advice.javaclass;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import databinding.ActivityNotificationBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall;
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapicall.Notificationtoogleapicall;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.utils.NetworkChecker;
import com.telvavia.phone.advice.services.AuthUtils;

import app.listeners4.NotificationToggleListener;

import common.AppState;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;

public class NotificationScreen extends BaseActivityMain implements View.OnClickListener, NotificationToggleListener {
    // Views bound by the view binding.
    @BindView(R.id.imgvPusNotification)
    ImageView imgvPusNotification;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvAstroRating)
    TextView tvAstroRating;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    String notificationStatus;
    Notificationtoogleapicall toggleApiCall;
    String deviceId;
    private ActivityNotificationBinding binding;
    private FirebaseAnalytics analytics;
    private String savedStatus = "";

    // Callback from API
    @Override
    public void getAppNotificationtoogle(
            NotificationScreenapicall notificationScreenapicall,
            String fail) {

        // The server's isActive value decides the image and the saved status. The stored strings
        // match what onCreate compares against, so false is saved as "false" and shown as off.
        if (notificationScreenapicall != null) {

            if (notificationScreenapicall.getData() != null) {

                Boolean status = notificationScreenapicall.getData().getIsActive();
                notificationStatus = status.toString();

                if (status.equals(false)) {
                    binding.notificationToggle.setImageDrawable(null);
                    binding.notificationToggle.setImageResource(R.drawable.off);
                    AuthUtils.saveNotificationStatus(this,"false");
                } else {
                    binding.notificationToggle.setImageDrawable(null);
                    binding.notificationToggle.setImageResource(R.drawable.on);
                    AuthUtils.saveNotificationStatus(this,"true");
                }

            } else if (notificationScreenapicall.getMessage() != null) {
                // With no data, a server message is shown as given; with neither data nor message,
                // a generic error is shown.
                Toast.makeText(this, notificationScreenapicall.getMessage().toString(), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
            }

        } else if (fail != null) {
            // The literal "fail" maps to a generic message; any other failure text is shown as
            // received.
            if (fail.equalsIgnoreCase("fail")) {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.Technical_Difficulties_try_some_time),
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(
                    this,
                    getResources().getString(R.string.Technical_Difficulties_try_some_time),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    // Initialize views and custom fonts
    public void init() {
        Typeface notification = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
        binding.descriptionText.setTypeface(notification);

        binding.descriptionText.setText(getResources().getString(R.string.receive_weekly_updates_offers));

        // Hides the default title in favour of the custom toolbar text and enables the up arrow
        // that onOptionsItemSelected handles.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText(R.string.Push_Notifications);

        Typeface fontSemiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.toolbarLayout.toolbarTitle.setTypeface(fontSemiBold);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_main);

        // Loads the stored user when no id is cached yet, so onClick has a user id to fall back
        // on.
        if (AppState.userId == null) {
            AppState.loadUser(this);

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the notification toggle view triggers the API call.
        if (v == binding.notificationToggle) {

            // The click is logged before the request is sent.
            analytics.logEvent("mProfile_weekly_update_click", new Bundle());

            toggleApiCall = new Notificationtoogleapicall(this, this);

            String userId = AppState.userId;

            // The device ID is preferred. When both the device ID and the user id are null or
            // empty, no request is sent and the switch stays as it is.
            if (deviceId != null && !deviceId.isEmpty()) {
                toggleApiCall.notificationtoogle(deviceId, "Android");
            } else if (userId != null && !userId.isEmpty()) {
                toggleApiCall.notificationtoogle(userId, "Android");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The device's Android ID, used as the key for the toggle request.
        deviceId = android.provider.Settings.Secure.getString(
                getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID
        );

        init();

        savedStatus = AuthUtils.getNotificationStatus(this);

        analytics = FirebaseAnalytics.getInstance(this);

        // Screen open event
        analytics.logEvent("InApp_Notification_Screen", new Bundle());


        // No stored status means the switch starts on, and "true" is saved so later visits read a
        // value. Any stored value other than "false" also shows on.
        if (savedStatus == null) {
            binding.notificationToggle.setImageDrawable(null);
            binding.notificationToggle.setImageResource(R.drawable.on);
            notificationStatus = "true";
            AuthUtils.saveNotificationStatus(this,"true");
        } else {
            if (AuthUtils.getNotificationStatus(this).equals("false")) {
                binding.notificationToggle.setImageDrawable(null);
                binding.notificationToggle.setImageResource(R.drawable.off);
            } else {
                binding.notificationToggle.setImageDrawable(null);
                binding.notificationToggle.setImageResource(R.drawable.on);
            }
        }

        // The click listener is attached last, after analytics is assigned, so a tap cannot reach
        // onClick before analytics exists.
        binding.notificationToggle.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through the same back path as the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shared connectivity flag whenever the screen returns to the foreground.
        AppState.isOnline = NetworkChecker.isConnected(this);
    }
}
