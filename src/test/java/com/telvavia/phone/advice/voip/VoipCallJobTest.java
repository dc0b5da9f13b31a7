package com.telvavia.phone.advice.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkManager;

import app.preferences.AppPreferences;

import backendstub.BackendStub;
import backendstub.CallEndpoints;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.Phone;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.services.MyFirebaseMessagingService;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.KanhiyaRatingBar;
import com.telvavia.phone.advice.utils.UiHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The in-app call from main as the sign-in and the queue join leave it (the user waits first in
 * Devika's call queue): Devika takes the call, the backend's push rings the call screen, the user
 * answers, the call runs with its timer and the user hangs up; the call is charged and listed, and
 * the home then asks for its rating, which the stand-in keeps. Or Devika ends it, by the backend's push.
 * With the app away, the push rings in a notification, and a call left unanswered ends after its timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class VoipCallJobTest {

    private BackendStub backend;
    private Application app;
    private boolean fetchReview;
    private ServiceController<AgoraForegroundService> service;

    @Before
    public void signedInUserWaitingInTheQueue() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // An earlier test's screens may have left the process-wide network flags off.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
        // The queue join (CallQueueJobTest) leaves the user first in Devika's queue.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "501");
        waiting.addProperty("ConsultationType", "Call");
        waiting.addProperty("CallSessionId", 61);
        JsonArray queue = new JsonArray();
        queue.add(waiting);
        backend.state().getAsJsonObject("consultQueues").add("504", queue);
        fetchReview = AdviceUtils.shouldFetchReview;
        Phone.createProviders();
    }

    @After
    public void stop() {
        AdviceUtils.shouldFetchReview = fetchReview;
        AdviceUtils.isVoipScreenOpen = false;
        VoipCallingRepository.INSTANCE.resetStates();
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theAstrologersCallIsAnsweredRunsToTheHangUpAndIsRated() throws Exception {
        VoipFullScreenActivity call = answeredCall();

        // The user hangs up: the call ends, one minute is charged and the call is listed.
        call.binding.ivEndCall.performClick();
        until(() -> "Call Ended".equals(call.binding.tvIncomingCall.getText().toString()) ? true : null);
        until(() -> shadowOf(service.get()).isStoppedBySelf() ? true : null);
        service.destroy();
        assertEquals(0, backend.state().getAsJsonObject("activeCalls").size());
        assertEquals(0, backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").size());
        // The ended call's answer timeout is called off: it rings no more.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("voipRequest").get().stream().allMatch(w -> w.getState().isFinished()));
        JsonArray spent = null;
        for (var user : backend.state().getAsJsonArray("users")) {
            spent = user.getAsJsonObject().get("UserLoginId").getAsInt() == 501 ? user.getAsJsonObject().getAsJsonArray("Spent") : spent;
        }
        assertEquals("call 61", spent.get(spent.size() - 1).getAsJsonObject().get("For").getAsString());
        assertEquals(25.0, spent.get(spent.size() - 1).getAsJsonObject().get("Amount").getAsDouble(), 0);
        JsonObject listed = backend.state().getAsJsonArray("consultations").get(0).getAsJsonObject();
        assertEquals("Devika Sen", listed.get("AstroName").getAsString());
        assertEquals("Call", listed.get("ConsultationType").getAsString());

        // Back home, the home asks for the call's rating; four stars are kept.
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class.getName())).setup().get();
        View prompt = until(() -> UiHelper.snackbar != null && UiHelper.snackbar.isShown() && find(UiHelper.snackbar.getView(),
                v -> v instanceof TextView && "Devika Sen".equals(((TextView) v).getText().toString().trim())) != null ? UiHelper.snackbar.getView() : null);
        tap(prompt.findViewById(R.id.starRatingBar), 4);
        Dialog sheet = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btnSubmit).performClick();
        JsonArray reviews = backend.state().getAsJsonArray("reviews");
        JsonObject review = until(() -> reviews.get(reviews.size() - 1).getAsJsonObject().get("CallChatLogId").getAsInt() == 61
                ? reviews.get(reviews.size() - 1).getAsJsonObject() : null);
        assertEquals("Call", review.get("ConsultationType").getAsString());
        assertEquals(4, review.get("Rating").getAsInt());
        assertEquals(504, review.get("AstrologerLoginId").getAsInt());
    }

    @Test
    public void theAstrologerEndsTheCall() throws Exception {
        VoipFullScreenActivity call = answeredCall();

        // Devika ends the call: the backend's push takes the controls and the timer away and stops the voice service.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setClass(app, MyFirebaseMessagingService.class);
        CallEndpoints.astrologerEndsCall(backend, 504).forEach(message::putExtra);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        until(() -> shadowOf(service.get()).isStoppedBySelf() ? true : null);
        until(() -> call.binding.clCallControls.getVisibility() == View.GONE && call.binding.tvTimer.getVisibility() == View.GONE ? true : null);
        service.destroy();
        assertEquals(0, backend.state().getAsJsonObject("activeCalls").size());
        assertEquals("Devika Sen", backend.state().getAsJsonArray("consultations").get(0).getAsJsonObject().get("AstroName").getAsString());
        // The screen returns to main.
        started(MainActivity.class.getName());
    }

    @Test
    public void aCallWhileTheAppIsAwayRingsInItsNotificationAndLeftUnansweredEndsByItself() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The user leaves the app (home): it is in the background once main has stopped.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Devika takes the call: the backend's push rings in the call's notification, no screen opens.
        int listed;
        synchronized (backend) {
            listed = backend.state().getAsJsonArray("consultations").size();
        }
        long pushed = System.nanoTime();
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setClass(app, MyFirebaseMessagingService.class);
        CallEndpoints.astrologerTakesCall(backend, 504).forEach(message::putExtra);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        until(() -> Arrays.stream(notifications.getActiveNotifications()).anyMatch(n -> n.getId() == 9998) ? true : null);
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isCancelled());
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(next.getBooleanExtra("voipNotification", false));
        }

        // Nobody answers: after the push's UserCallTimeout (45 s) the ringing stops and the notification goes.
        until(() -> notifications.getActiveNotifications().length == 0 ? true : null);
        assertTrue(System.nanoTime() - pushed >= Duration.ofSeconds(45).toNanos());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isCancelled());

        // The user comes back: the home's queue read finds the call ended unanswered, not charged, the queue left.
        main.restart().resume();
        until(() -> {
            synchronized (backend) {
                return backend.state().getAsJsonObject("activeCalls").size() == 0 ? true : null;
            }
        });
        synchronized (backend) {
            assertEquals(0, backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").size());
            assertEquals(listed, backend.state().getAsJsonArray("consultations").size());
        }
    }

    /** Main in front, the push of Devika's call opens the call screen, the answer: the call runs with its timer. */
    private VoipFullScreenActivity answeredCall() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();

        // Devika takes the call while the user is in the app: the backend's push opens the call screen, no notification.
        Map<String, String> push = CallEndpoints.astrologerTakesCall(backend, 504);
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setClass(app, MyFirebaseMessagingService.class);
        push.forEach(message::putExtra);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Intent ringing = until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getBooleanExtra("voipNotification", false) ? next : null;
        });
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(0, notifications.getActiveNotifications().length);
        VoipFullScreenActivity call = Robolectric.buildActivity(VoipFullScreenActivity.class, ringing).setup().get();
        assertEquals("Devika Sen", call.binding.tvAstrologerName.getText().toString());
        assertEquals("Incoming Call", call.binding.tvIncomingCall.getText().toString());
        until(() -> call.binding.ivReject.isShown() ? true : null);

        // The user answers: the channel's service starts and the talk time (the ₹60 wallet at ₹25/min) runs down.
        until(() -> call.binding.ivAccept.isShown() ? true : null);
        call.binding.ivAccept.performClick();
        // The start's libraries bind Play's advertising-id service too (an implicit intent): passed over.
        Intent voice = until(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(AgoraForegroundService.class.getName()) ? started : null;
        });
        assertEquals(AgoraForegroundService.class.getName(), voice.getComponent().getClassName());
        service = Robolectric.buildService(AgoraForegroundService.class, voice).create().startCommand(0, 1);
        // (the timer's flow is process-wide and may still hold an earlier call's time: the call's own state comes first)
        until(() -> call.binding.tvIncomingCall.getText().toString().equals("Call in progress")
                && call.binding.tvTimer.getText().toString().matches("00:01:[0-5][0-9]") ? true : null);
        assertTrue(backend.state().getAsJsonObject("activeCalls").getAsJsonObject("501").has("AcceptedAt"));

        return call;
    }

    /** The next screen started, as the phone would open it. */
    private Intent started(String screen) throws InterruptedException {
        return until(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen) ? next : null;
        });
    }

    /** A finger put down and lifted inside the star of the given count, at its middle. */
    private static void tap(KanhiyaRatingBar bar, int stars) {
        float x = bar.getWidth() * (stars - 0.5f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1f, 0));
    }

    private static View find(View view, Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, letting the stand-in's answers and the call's timer arrive, until the condition gives a
     * value. The looper's clock keeps at least in step with the wall clock, which WorkManager's scheduler reads too.
     */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long last = System.nanoTime(), end = last + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.max(Duration.ofMillis(100).toNanos(), now - last)));
            last = now;
            Thread.sleep(50);
        }
        throw new AssertionError("the condition was not met");
    }
}
