/*
 * Launches the launcher activity on a fresh device against the stub backend and waits until that
 * activity starts main. It then checks that the Firebase messaging token was stored in the
 * preferences and sent as the GcmRegistrationId of the app user registered for that device. Setup
 * points the app at the stub through a system property, sets the device id and makes the network
 * look online before the launch. Teardown clears the property and stops the stub.
 */
package com.telvavia.phone.advice.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The push token from the start: a new device's splash asks Firebase messaging for its token, keeps
 * it, and registers the app user with it (CreateTtaAppUserV3's GcmRegistrationId), which the
 * backend stand-in keeps with the app user.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenStartTest {

    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";
    /**
     * Written as the device's ANDROID_ID in setup; the registered app user is later looked up by
     * this value.
     */
    private static final String DEVICE = "5e1f0a2b3c4d5e70";

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Resets the static client, so calls in this test do not reuse one built before the stub's
        // URL was set.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        // The active network is given the internet capability, so connectivity checks see the
        // device as online.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theSplashRegistersTheAppUserWithThePushToken() throws Exception {
        // A blocking monitor for main: with block set to true, a matching start is counted but
        // main itself is not launched.
        Instrumentation.ActivityMonitor main = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(main);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the manifest's launcher activity, so whatever screen is
        // registered as the launcher runs here.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Runs up to 300 steps of 100 ms of main-looper time, 30 s in all, and stops as soon as
        // main has been started. The 20 ms real sleeps let background work, such as the stub's
        // responses, finish.
        for (int step = 0; step < 300 && main.getHits() == 0; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, main.getHits());

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, AppPreferences.getFcmToken(app));
        JsonObject appUser = null;
        // If several entries share the device id, the last one is kept.
        for (JsonElement each : backend.state().getAsJsonArray("appUsers")) {
            if (DEVICE.equals(each.getAsJsonObject().get("DeviceId").getAsString())) {
                appUser = each.getAsJsonObject();
            }
        }
        assertNotNull("the splash registered the device", appUser);
        assertEquals(token, appUser.get("GcmRegistrationId").getAsString());
    }
}
