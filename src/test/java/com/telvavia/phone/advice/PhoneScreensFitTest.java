/*
 * Walks a new user's path through the app on a 360 by 740 dp screen with native graphics, against
 * a BackendStub started for each test, and runs check on each screen once it settles. check walks
 * the window's view tree with collect, which notes a control or non-empty text that has zero size,
 * is clipped outside any scrolling container, or, for a control, lies under another view at the
 * centre of its visible part, as found by touched. Faults from every screen gather in unfit and
 * are asserted empty only at the end, so one failing run reports all screens together. Moves use
 * touch, a real down and up at a view's visible centre, and next builds whichever activity that
 * tap started.
 */
package com.telvavia.phone.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backendstub.BackendStub;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp, as a new user reaches them by touch:
 * the home, its Free Kundli section, each bottom tab, My Account's loyalty status and wallet, the mall and a category,
 * an astrologer's profile from the home's list, its Chat (the sign-in) and the sign-in's one-time code. On each, every
 * control that listens for a tap and every text shown has a size, lies in the window (or in a list or scroll view that
 * brings it in), and a tap at a control's middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensFitTest {

    private BackendStub backend;
    private Application app;
    /**
     * One line per screen that had faults, read by the final assertion.
     */
    private final List<String> unfit = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Each test gets a fresh backend whose URL reaches the app through the system property;
        // apiRetrofit is cleared so a client cached by an earlier test is not reused.
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, the same in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // The active network is given the internet capability, so code asking the connectivity
        // manager finds internet.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The manifest's content providers are created before the first screen opens.
        Phone.createProviders();
    }

    @After
    public void stop() {
        // Clearing the property keeps later tests from reading this stopped backend's URL.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theScreensNearTheStartFitAPhoneAndTakeTouches() throws Exception {
        MainActivity main = startMain();
        // The home counts as ready once a known entry of the backend's astrologer list shows.
        runUntil(() -> shown(main, "Kavya Nair") != null);
        check(main, "home");
        touch(shown(main, "Free Kundli"));
        Activity kundli = next(main);
        // content_layout_5 appearing marks the kundli section as built.
        runUntil(() -> kundli.findViewById(R.id.content_layout_5) != null);
        check(kundli, "the kundli section");
        // Each tab is paired by index with a text it must show once loaded.
        int[] tabs = {R.id.menu_astrologers, R.id.menu_read, R.id.menu_account};
        String[] shows = {"Online", "Latest blogs", "Edit profile"};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a local so the lambda below gets an effectively final value.
            String wanted = shows[i];
            touch(main.bottomNavigation.findViewById(tabs[i]));
            runUntil(() -> shown(main, wanted) != null);
            check(main, main.getResources().getResourceEntryName(tabs[i]));
        }
        // The account tab is the last one opened, so its loyalty and wallet entries are in main's
        // window.
        touch(shown(main, "Loyalty status"));
        Activity loyalty = next(main);
        runUntil(() -> shown(loyalty, "Total Loyalty Points Gained") != null);
        check(loyalty, "loyalty status");
        // shown(main, ...) searches main's own window and touch sends the tap to that window, so
        // the loyalty screen built just before does not take it.
        touch(shown(main, "Wallet"));
        Activity wallet = next(main);
        runUntil(() -> wallet.findViewById(R.id.buyButton) != null);
        check(wallet, "wallet");
        // The mall tab starts a separate activity, read by next, rather than a section inside
        // main.
        touch(main.bottomNavigation.findViewById(R.id.menu_mall));
        Activity mall = next(main);
        runUntil(() -> shown(mall, "Gemstones") != null);
        check(mall, "mall");
        touch(shown(mall, "Gemstones"));
        Activity category = next(mall);
        runUntil(() -> shown(category, "Yellow Sapphire") != null);
        check(category, "a mall category");

        // Back on the home tab, the same list entry is tapped to open the astrologer's profile.
        touch(main.bottomNavigation.findViewById(R.id.menu_home));
        runUntil(() -> shown(main, "Kavya Nair") != null);
        touch(shown(main, "Kavya Nair"));
        Activity profile = next(main);
        runUntil(() -> shown(profile, "Chat") != null);
        check(profile, "profile");
        touch(shown(profile, "Chat"));
        Activity signIn = next(profile);
        runUntil(() -> shown(signIn, "Continue") != null);
        check(signIn, "sign-in");
        ((EditText) signIn.findViewById(R.id.etvMobileNumber)).setText("9800000001");
        touch(shown(signIn, "Continue"));
        BottomSheetBehavior<View> codeSheet = BottomSheetBehavior.from(signIn.findViewById(R.id.bootamSheet));
        // The code sheet reaching STATE_EXPANDED marks the code step as shown, and parked then
        // lets its contents be checked.
        runUntil(() -> codeSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        check(signIn, "one-time code");
        // All screens' faults are joined into one message, so a failure lists every misfit at
        // once.
        assertEquals(String.join("\n", unfit), 0, unfit.size());
    }

    /** Notes each control or text on the screen's window that a user can't see whole or reach by a tap. */
    private void check(Activity screen, String name) {
        View root = screen.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        // The walk starts outside any scrolling container, so a clipped view is a fault until a
        // scroll view, list or pager is met above it.
        collect(root, root, false, faults);
        if (!faults.isEmpty()) {
            unfit.add(name + ": " + faults);
        }
    }

    private static void collect(View root, View view, boolean scrolls, List<String> faults) {
        // A hidden view, and a sheet not yet opened, is skipped together with everything inside
        // it.
        if (view.getVisibility() != View.VISIBLE || parked(view)) {
            return;
        }
        boolean control = view.isClickable() && view.hasOnClickListeners();
        // A control is clickable with a listener set; a text is a non-empty TextView other than an
        // editable field, which may well be empty before typing.
        boolean text = view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0;
        if (control || text) {
            String what = describe(view);
            Rect seen = new Rect();
            // The checks run in order and each view gets at most one fault: zero size first, then
            // clipping outside scroll areas, then the tap test. For example, a 300x0 text is
            // reported as "... is 0 px" and never tap-tested.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(what + " is 0 px");
            } else if (!scrolls && (!view.getGlobalVisibleRect(seen)
                    || seen.width() < view.getWidth() || seen.height() < view.getHeight())) {
                faults.add(what + " lies off the screen: " + seen.toShortString());
            } else if (control && view.getGlobalVisibleRect(seen)) {
                View took = touched(root, seen.centerX(), seen.centerY());
                if (!within(took, view)) {
                    faults.add(what + " is under " + (took == null ? "nothing that takes a tap" : describe(took)));
                }
            }
        }
        if (view instanceof ViewGroup) {
            // Once under any scroll view, list or pager, every descendant is treated as one that
            // scrolling can bring in.
            boolean inner = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), inner, faults);
            }
        }
    }

    /** A bottom sheet the code has not opened yet: it waits below the screen. */
    private static boolean parked(View view) {
        // Only a CoordinatorLayout child with a BottomSheetBehavior counts, and it is parked in
        // every state but expanded, collapsed included.
        return view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior
                && ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior()).getState()
                        != BottomSheetBehavior.STATE_EXPANDED;
    }

    /** The view a finger's tap at x, y (in the window) goes to: the topmost shown view there that takes taps. */
    private static View touched(View view, int x, int y) {
        Rect seen = new Rect();
        // A hidden view, one with no visible area, or one that does not contain the point is
        // passed over with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            // Reversing puts later-drawn children first, and the stable sort keeps that order
            // among equal z while a higher z goes first. For example, children A (z 0), B (z 0), C
            // (z 4) are tried as C, B, A.
            Collections.reverse(children);
            children.sort(Comparator.comparing(View::getZ).reversed());
            for (View child : children) {
                View took = touched(child, x, y);
                if (took != null) {
                    return took;
                }
            }
        }
        // When no child takes the point, the view itself takes it only if clickable or
        // long-clickable; otherwise null lets the parent try its next child.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * True when inner is outer or lies inside it, found by walking up inner's parents until a
     * parent that is not a View ends the chain; a null inner gives false.
     */
    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        // Names a view by its resource entry name, or its class when it has no id, then adds any
        // text in quotes and its size in px.
        String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + text + " " + view.getWidth() + "x" + view.getHeight();
    }

    /** A finger's tap at the middle of the view where it shows, given to its window: what lies there gets it. */
    private static void touch(View view) {
        Rect seen = new Rect();
        assertNotNull(view);
        // Fails on a hidden view or one with no visible part; the tap lands at the middle of the
        // visible part, not of the whole view.
        if (!view.isShown() || !view.getGlobalVisibleRect(seen)) {
            throw new AssertionError(describe(view) + " is not on the screen");
        }
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.centerX(), seen.centerY(), 0));
        // Idling runs what the click posted, such as the activity start that next then reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher intent; the splash registers the new user and opens main, built here as the phone would. */
    private MainActivity startMain() throws Exception {
        // The monitor counts starts of MainActivity, so the wait below ends once the splash has
        // moved on to main.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor(MainActivity.class.getName(), null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity comes from the manifest's launch intent rather than by name, and
        // is built with that intent.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        runUntil(() -> monitor.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        // Robolectric only records a started activity, so main is built here with a plain intent.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /** The screen the tap opened (the bug-report SDK's announcement over the home aside), built as the phone would. */
    private static Activity next(Activity from) throws Exception {
        Intent next = null;
        // Drains every start recorded on the activity and keeps the last one with a component
        // outside the survey package, so an announcement started around the same tap is passed
        // over.
        for (Intent each; (each = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (each.getComponent() != null && !each.getComponent().getClassName().startsWith("com.instabug.survey")) {
                next = each;
            }
        }
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static View shown(Activity screen, String text) {
        return JobScreens.find(screen.getWindow().getDecorView(), JobScreens.text(text));
    }

    /** Runs the main looper until done holds, then a second more for what the screen does next. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // until waits for a non-null value, so false is mapped to null and the wait goes on until
        // done holds; the extra second lets delayed posts run.
        JobScreens.until(() -> done.getAsBoolean() ? true : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
