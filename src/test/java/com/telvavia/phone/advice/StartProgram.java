package com.telvavia.phone.advice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.BackendStub;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * Starts the program as a phone does: `mvn -q -o test -Dtest=StartProgram`. Runs the backend
 * stand-in, lets Robolectric boot the manifest's Application (its onCreate), starts the launcher
 * Activity from its launcher intent, lets the main looper run, opens the screen the splash hands
 * over to, and saves what the screen shows to target/start-screen.png and its visible text to
 * target/start-screen.txt (the splash's own to target/start-splash.*).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /** The stand-in runs, and the setting points at it, before Robolectric boots the Application. */
    @ClassRule
    public static final ExternalResource BACKEND = new ExternalResource() {
        private BackendStub backend;

        @Override
        protected void before() throws IOException {
            backend = BackendStub.start();
            System.setProperty(BackendStub.URL_PROPERTY, backend.url());
            ApiClients.apiRetrofit = null;
        }

        @Override
        protected void after() {
            System.clearProperty(BackendStub.URL_PROPERTY);
            backend.stop();
        }
    };

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone's Android id, which the host leaves unset: the splash registers the device by it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // and a network with internet, which the host's default network doesn't claim.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Phone.createProviders();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the launcher Activity " + launch.getComponent().getClassName()
                    + " is not in the build yet (buildtools/left-out.txt)", e);
        }
        // The host doesn't open what an Activity starts: a monitor catches it, and the next screen is
        // opened here as the phone would (the splash opens main as the root of a task stack).
        List<Intent> opened = new ArrayList<>();
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                opened.add(intent);
                return null;
            }
        });
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Activity splash = activity;
        runLooper(() -> splash.isFinishing() && !opened.isEmpty());
        if (activity.isFinishing() && !opened.isEmpty()) {
            // The splash opens its next screen (or stack) with CLEAR_TASK, which on a phone ends the task that screens
            // opened over the splash before it (the bug-report SDK's survey or announcement) were in: the top of the
            // splash's stack, the last screen started, shows.
            Intent next = null;
            for (Intent intent : opened) {
                if (intent.getComponent() != null) {
                    next = intent;
                }
            }
            save(activity, Paths.get("target"), "start-splash");
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            runLooper(() -> true);
        }
        save(activity, Paths.get("target"), "start-screen");
    }

    /**
     * Five seconds of the main looper's clock, in steps that leave the stand-in's answers time to arrive on their
     * threads, then on in step with the wall clock until {@code done} holds (two minutes at most: CI runs on a
     * loaded machine).
     */
    private static void runLooper(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        for (int step = 0; step < 50 || (!done.getAsBoolean() && System.nanoTime() < deadline); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < 50 ? 100 : 20));
            Thread.sleep(20);
        }
    }

    static void save(Activity activity, Path dir, String name) throws IOException {
        Files.createDirectories(dir);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(dir.resolve(name + ".png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> lines = new ArrayList<>();
        lines.add("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        visibleText(root, lines);
        if (ShadowToast.getTextOfLatestToast() != null) {
            lines.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next;
        while ((next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            lines.add("started: " + next.getComponent() + " " + (next.getExtras() == null ? "" : next.getExtras()));
        }
        Files.write(dir.resolve(name + ".txt"), lines, StandardCharsets.UTF_8);
        lines.forEach(System.out::println);
    }

    private static void visibleText(View view, List<String> into) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), into);
            }
        }
    }
}
