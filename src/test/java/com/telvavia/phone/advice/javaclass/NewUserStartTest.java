package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.BackendStub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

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
 * A new user's start, as a phone starts it: the manifest's Application, then the launcher Activity
 * (the splash) by its launcher intent, with the backend stand-in behind the app's hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserStartTest {

    private static final String APP = "com.telvavia.phone.advice.services.NewMyApplication";
    private static final String SPLASH = "com.telvavia.phone.advice.javaclass.newSplashScreen";
    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";
    private static final String SETTINGS = "/api/TtaApp/AppSetting";
    private static final String CREATE_USER = "/api/TtaApp/CreateTtaAppUserV3";

    private BackendStub backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // A phone's Android id, which the host leaves unset: the splash registers the device by it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // and a network with internet, which the host's default network doesn't claim (the splash keeps what it
        // finds for the whole process: AdviceUtils.isNetworkConnected).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            System.clearProperty(BackendStub.URL_PROPERTY);
            backend.stop();
        }
    }

    @Test
    public void newUserGetsSettingsThenAnAppUserThenMain() throws Exception {
        // The splash opens main as the root of a task stack (Activity.startActivities), which the host
        // doesn't record as started: a blocking monitor counts it.
        Instrumentation.ActivityMonitor mainMonitor = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(mainMonitor);
        Activity splash = launch(shown -> mainMonitor.getHits() > 0);

        assertEquals(APP, app.getClass().getName());
        assertEquals(SPLASH, splash.getClass().getName());
        assertEquals(200, statusOf("GET", SETTINGS));
        // First open: the app user is created for this device.
        assertEquals(200, statusOf("POST", CREATE_USER));
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals(androidId, backend.state().getAsJsonArray("appUsers").get(0).getAsJsonObject().get("DeviceId").getAsString());

        assertEquals(1, mainMonitor.getHits());
        assertTrue(splash.isFinishing());
        assertTrue(app.getSharedPreferences("firstimeopen", 0).getBoolean("firstimeopen", false));
    }

    @Test
    public void failedSettingsCallShowsTheServerErrorWithRetryAndCreatesNoUser() throws Exception {
        backend.setDown(SETTINGS, true);

        String serverError = app.getString(app.getResources().getIdentifier("server_error", "string", app.getPackageName()));
        Activity splash = launch(shown -> statusOf("GET", SETTINGS) != -1
                && visibleText(shown.getWindow().getDecorView(), new ArrayList<>()).contains(serverError));

        assertEquals(503, statusOf("GET", SETTINGS));
        List<String> text = visibleText(splash.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(text + " shows " + serverError, text.contains(serverError));
        String retry = app.getString(app.getResources().getIdentifier("retry", "string", app.getPackageName()));
        assertTrue(text + " offers " + retry, text.contains(retry));
        assertEquals(-1, statusOf("POST", CREATE_USER));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }

    /**
     * Starts the launcher Activity and runs the main looper, leaving the stand-in's answers time to arrive on their
     * threads: five seconds of its clock in 100 ms steps, then on in step with the wall clock until {@code settled}
     * holds (two minutes at most: CI runs on a loaded machine), and a second more.
     */
    private Activity launch(Predicate<Activity> settled) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        int last = Integer.MAX_VALUE;
        for (int step = 0; step < last; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < 50 || last != Integer.MAX_VALUE ? 100 : 20));
            Thread.sleep(20);
            if (step >= 50 && last == Integer.MAX_VALUE && (settled.test(activity) || System.nanoTime() > deadline)) {
                last = step + 10;
            }
        }
        return activity;
    }

    /** The status the stand-in answered the last such request with; -1 if none came. */
    private int statusOf(String method, String path) {
        int status = -1;
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.method.equals(method) && seen.path.equalsIgnoreCase(path)) {
                status = seen.status;
            }
        }
        return status;
    }

    private static List<String> visibleText(View view, List<String> into) {
        if (view.isShown() && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
