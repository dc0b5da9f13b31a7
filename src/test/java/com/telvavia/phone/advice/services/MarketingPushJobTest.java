/*
 * Drives a marketing push end to end. The messaging service is started with the message as extras,
 * the test waits for the notification that follows, and its content intent is followed into the
 * splash and then into main. An activity monitor records every activity start during the splash,
 * so the intent to main can be taken from that record and replayed. The until helper alternates
 * condition checks with main-looper time and short real sleeps. Setup signs in a user through the
 * preferences and the stub backend, and forces the app's network flags on.
 */
package com.telvavia.phone.advice.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.javaclass.newSplashScreen;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A marketing push (the marketing SDK's message, marked by its "wzrk_pn" entry) as the system
 * delivers it: the messaging service hands it to the marketing SDK, which shows its notification;
 * the tap opens the app's launcher, the splash reads the message's ClickAction and main opens on
 * the tab it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingPushJobTest {

    private BackendStub backend;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void signedIn() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        // This app user carries the same access token as the splash token stored below.
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AppPreferences.setLoggedInUserName(app, "Asha");
        AppPreferences.setCountryShortName(app, "IN");
        // Runs after the preferences are written, so the session it loads has them.
        AdviceUtils.loadUserSession(app);
        // Sets the static connectivity flags directly, in addition to the shadowed network below.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        notifications = app.getSystemService(NotificationManager.class);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        ApiClients.apiRetrofit = null;
        backend.stop();
    }

    @Test
    public void aMarketingPushShowsItsNotificationAndItsTapOpensTheTabItNames() throws Exception {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class)
                .putExtra("from", "sender-1")
                .putExtra("wzrk_pn", "true")
                .putExtra("wzrk_acct_id", CleverTapAPI.getDefaultInstance(app).getAccountId())
                .putExtra("wzrk_id", "campaign-7_20261216")
                .putExtra("nt", "Stars tonight")
                .putExtra("nm", "Read what the planets say.")
                .putExtra("ClickAction", "AstroYogiGalaxy");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Polled rather than read at once, which gives work posted to the main looper or run in
        // the background time to post the notification. The notification is taken only when
        // exactly one is showing.
        Notification shown = until(() -> shadowOf(notifications).size() == 1 ? shadowOf(notifications).getAllNotifications().get(0) : null);

        assertEquals("Stars tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        // Read as a CharSequence and turned into a String, because Bundle.getString returns null
        // when the stored text is not a String, as with styled text.
        assertEquals("Read what the planets say.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The tap opens the app's launcher with the message's entries; the splash routes by its ClickAction.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        // The content intent is not sent; its saved intent is handed to the splash directly.
        assertEquals(newSplashScreen.class.getName(), opened.getComponent().getClassName());
        List<Intent> started = new ArrayList<>();
        // Built with no filter, so it is offered every activity start. Returning null lets each
        // start go ahead while its intent is recorded.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        };
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        Activity splash;
        Intent toMain;
        try {
            splash = Robolectric.buildActivity(newSplashScreen.class, opened).setup().get();
            // Takes the first recorded start aimed at main; its intent, with whatever extras the
            // splash put on it, is replayed below.
            toMain = until(() -> started.stream().filter(each -> each.getComponent() != null
                    && MainActivity.class.getName().equals(each.getComponent().getClassName())).findFirst().orElse(null));
        } finally {
            // Removed in finally, so the recorder does not outlive this step even when the wait
            // fails.
            ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        }
        // The splash finishes itself after handing over to main.
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ClickAction AstroYogiGalaxy, carried through the splash, selects the read tab.
        assertEquals(MainActivity.TAB_READ, main.getSelectedTab());
    }

    /** The main looper in 100 ms steps until found gives a value, bounded by two minutes of wall time. */
    private static <T> T until(Supplier<T> found) throws InterruptedException {
        // The deadline is two minutes of real time from the first call.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); ; ) {
            T value = found.get();
            if (value != null) {
                return value;
            }
            // The value is checked before the deadline, so one last check runs even after time has
            // run out.
            if (System.nanoTime() > end) {
                throw new AssertionError("the condition was not met");
            }
            // Each round gives 100 ms of main-looper time, then a 10 ms real sleep for work off
            // the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
