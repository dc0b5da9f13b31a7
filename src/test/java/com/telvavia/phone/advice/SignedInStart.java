package com.telvavia.phone.advice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.baseclass.PusherManager;
import com.telvavia.phone.advice.utils.ApiClients;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The arrangement job tests share for a user signed in and online: a running backend stand-in the
 * app's setting points at, the app's user row 1001 with its device and token, Asha's real token and
 * login id 501, the permissions the screens ask for, and the internet capability on the active
 * network. shareLocation takes the location screen the list's consultation buttons open first;
 * homeStarted opens main and waits till its home has applied the start-up answer. stop undoes what
 * the job leaves process-wide.
 */
public final class SignedInStart {

    private SignedInStart() {
    }

    /** Starts the stand-in and signs the user in; the extra permissions are granted with the usual ones. */
    public static BackendStub arrange(String... extraPermissions) throws Exception {
        BackendStub backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        ApiClients.cmsRetrofit = null;
        PusherManager.INSTANCE.setPusherInstance(null);
        Application app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS));
        permissions.addAll(Arrays.asList(extraPermissions));
        permissions.addAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        shadowOf(app).grantPermissions(permissions.toArray(new String[0]));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Phone.createProviders();
        return backend;
    }

    /**
     * The location screen a consultation button opened: its button, then the phone's GPS gives fixes
     * (New Delhi) until the app has sent one and the screen has closed.
     */
    public static void shareLocation(androidx.fragment.app.FragmentActivity main) throws InterruptedException {
        android.view.View button = JobScreens.until(() -> {
            android.view.View shown = main.findViewById(R.id.btnAccess);
            return shown != null && shown.isShown() ? shown : null;
        });
        button.performClick();
        android.location.LocationManager gps = main.getSystemService(android.location.LocationManager.class);
        JobScreens.until(() -> {
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(28.6139);
            fix.setLongitude(77.2090);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(gps).simulateLocation(fix);
            return main.getSharedPreferences("IS_LOCATION_SENT", 0).getBoolean("IS_LOCATION_SENT", false)
                    && !(main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) instanceof app.onboarding.screens.LocationFragment) ? true : null;
        });
        // The user looks at the list again before the next tap (its buttons take one tap in 600 ms).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Main once its home has applied the start-up answer: it keeps the answer's Pusher key, which the channels need. */
    public static com.telvavia.phone.advice.main.ui.activity.MainActivity homeStarted() throws InterruptedException {
        com.telvavia.phone.advice.main.ui.activity.MainActivity main = org.robolectric.Robolectric
                .buildActivity(com.telvavia.phone.advice.main.ui.activity.MainActivity.class).setup().get();
        JobScreens.until(() -> main.getSharedPreferences("com.telvavia.phone.advice", android.content.Context.MODE_PRIVATE)
                .getString("pusher_key", null));
        return main;
    }

    /** Disconnects the job's pusher, forgets its keys, and stops the stand-in. */
    public static void stop(BackendStub backend) {
        if (PusherManager.INSTANCE.getPusherInstance() != null) {
            PusherManager.INSTANCE.getPusherInstance().disconnect();
        }
        PusherManager.INSTANCE.setPusherInstance(null);
        PusherManager.INSTANCE.setPusherKey(null);
        PusherManager.INSTANCE.setClusterKey(null);
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }
}
