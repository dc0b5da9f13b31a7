package com.telvavia.phone.advice.epass;

import static com.telvavia.phone.advice.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.epass.activity.EPassRechargeHistoryActivity;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Joining an astrologer's queue ahead with an e-pass, from main as the splash and the sign-in leave
 * it: a card of the home's "Talk on call" section opens the profile; its call button validates the
 * join, and with a user already waiting the join sheet offers the express queue, which the user's
 * e-pass pays for: the user is placed first, the pass is spent and the history keeps it. Without
 * one, the pass is bought from the wallet balance on the way (payment options, confirmation), and
 * the account tab's e-pass history shows it bought and used.
 */
@RunWith(RobolectricTestRunner.class)
public class EPassQueueJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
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
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // An earlier test's screens may have left the process-wide network flags off.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void anEPassJoinsTheQueueAheadOfTheUsersWaiting() throws Exception {
        // The user holds one e-pass (as a paid e-pass order leaves it); another user waits in Devika's queue.
        JsonObject passes = new JsonObject();
        passes.addProperty("501", 1);
        backend.state().add("expressPasses", passes);
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "777");
        waiting.addProperty("ConsultationType", "Call");
        waiting.addProperty("CallSessionId", 900);
        JsonArray queue = new JsonArray();
        queue.add(waiting);
        backend.state().getAsJsonObject("consultQueues").add("504", queue);

        MainActivity main = SignedInStart.homeStarted();
        AstroProfile devika = callFromTheHomeSection(main, "Devika Sen");
        View view = until(() -> shown(devika, MultiQueueEPassJoinQueueBottomSheet.class));
        // The normal queue waits behind the other user; the express queue is first, with no wait.
        assertEquals("5 min", ((TextView) view.findViewById(R.id.tv_wait_time)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.tv_express_queue_number)).getText().toString());
        assertEquals("0 min", ((TextView) view.findViewById(R.id.tv_express_wait_time)).getText().toString());
        TextView join = view.findViewById(R.id.btn_join_queue);
        assertEquals("Jump the Queue", join.getText().toString());
        join.performClick();

        until(() -> devika.mQueueFooterRelative.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(devika.getString(R.string.screens_queue_joined), ShadowToast.getTextOfLatestToast());
        assertNull("the join sheet closes", shown(devika, MultiQueueEPassJoinQueueBottomSheet.class));
        assertEquals("1", devika.mQueueNumberText.getText().toString());
        JsonArray now = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504");
        assertEquals("501", now.get(0).getAsJsonObject().get("UserLoginId").getAsString());
        assertEquals("Express", now.get(0).getAsJsonObject().get("QueueType").getAsString());
        assertEquals(0, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());
        JsonObject used = backend.state().getAsJsonArray("epassHistory").get(0).getAsJsonObject();
        assertEquals("Redeemed", used.get("ExpressPassStatus").getAsString());
        assertEquals(1, used.get("Quantity").getAsInt());
    }

    @Test
    public void anEPassBoughtFromTheBalanceJoinsAheadAndShowsInTheHistory() throws Exception {
        List<Intent> started = new CopyOnWriteArrayList<>();
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        });

        // As the seed leaves it: Arjun is on a call, so his call button's sheet offers his queue; no e-pass held, the
        // express queue buys the one he asks for, and the ₹60 balance pays its ₹20.
        MainActivity main = SignedInStart.homeStarted();
        AstroProfile arjun = callFromTheHomeSection(main, "Arjun Rao", "Busy");
        View sheet = until(() -> shown(arjun, MultiQueueEPassJoinQueueBottomSheet.class));
        TextView join = sheet.findViewById(R.id.btn_join_queue);
        assertEquals("Buy 1 E-Pass & Jump the Queue", join.getText().toString());
        join.performClick();
        View options = until(() -> shown(arjun, MQEPassPaymentOptionBottomSheet.class));
        assertEquals("Price per E-Pass : ₹20", ((TextView) options.findViewById(R.id.tvPricePerEPass)).getText().toString());
        options.findViewById(R.id.cardPayByWallet).performClick();
        View confirm = until(() -> shown(arjun, MQEPassPaymentConfirmDialog.class));
        // The ₹40 left after the pass is bought talks 2 min at Arjun's ₹20/min.
        assertEquals("2 Mins", ((TextView) confirm.findViewById(R.id.timeText)).getText().toString());
        confirm.findViewById(R.id.confirm_button).performClick();

        until(() -> arjun.mQueueFooterRelative.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(arjun.getString(R.string.screens_queue_joined), ShadowToast.getTextOfLatestToast());
        assertEquals("1", arjun.mQueueNumberText.getText().toString());
        JsonArray now = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("502");
        assertEquals("501", now.get(0).getAsJsonObject().get("UserLoginId").getAsString());
        assertEquals("Express", now.get(0).getAsJsonObject().get("QueueType").getAsString());
        // The wallet paid for the pass: the passbook's spending, the balance left.
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        JsonArray spent = user.getAsJsonArray("Spent");
        assertEquals(20.0, spent.get(spent.size() - 1).getAsJsonObject().get("Amount").getAsDouble(), 0.001);
        assertEquals("1 E-Pass", spent.get(spent.size() - 1).getAsJsonObject().get("For").getAsString());
        assertEquals(0, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());

        // The account tab's e-passes, their history: the pass bought from the wallet and used.
        main.findViewById(R.id.menu_account).performClick();
        View passes = until(() -> main.findViewById(R.id.tvLiveStreamTransaction));
        passes.performClick();
        Activity list = open(until(() -> startedOf(started, EPassListActivity.class)));
        // The history button answers once the list's fetch has reported a history.
        View historyButton = list.findViewById(R.id.expressHistoryButton);
        until(() -> historyButton.hasOnClickListeners() ? true : null);
        historyButton.performClick();
        Activity history = open(until(() -> startedOf(started, EPassRechargeHistoryActivity.class)));
        // A month header and the two rows, newest first: the pass used, the pass bought.
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.recyclerView);
        until(() -> rows.getChildCount() == 3 ? true : null);
        View bought = find(rows, v -> v.getId() == R.id.purchaseLayout);
        assertEquals("Wallet", ((TextView) bought.findViewById(R.id.purchaseFromText)).getText().toString());
        assertEquals("Qty : 1", ((TextView) bought.findViewById(R.id.purchaseQtyText)).getText().toString());
        View used = find(rows, v -> v.getId() == R.id.redeemedLayout);
        assertEquals("Redeemed", ((TextView) used.findViewById(R.id.redeemedFromText)).getText().toString());
        assertEquals("Qty : 1", ((TextView) used.findViewById(R.id.redeemedQtyText)).getText().toString());
        // Nobody waited in Arjun's queue to be passed: no minutes saved.
        assertEquals("Saved : 0 mins", ((TextView) ((View) used.getParent()).findViewById(R.id.savedTimeText)).getText().toString());

        // Its Filter, each tap where the control shows: Redeemed (by its label) unticked, then Done, asks for the
        // history without the passes used, and the badge counts the three kinds left.
        tap(history.findViewById(R.id.btnFilter));
        View filter = until(() -> {
            Fragment shown = ((FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("EPassFilterDialog");
            return shown != null && shown.getView() != null && shown.getView().isShown() ? shown.getView() : null;
        });
        tap(find(filter, text(history.getString(R.string.epass_redeemed))));
        tap(filter.findViewById(R.id.card_done));
        until(() -> "false".equals(lastParam("/api/UserProfile/GetExpressQueueRechargeSummaryV3", "isRedeem")) ? true : null);
        assertEquals("3", ((TextView) history.findViewById(R.id.filterCountText)).getText().toString());
        until(() -> rows.getChildCount() == 2 ? true : null);

        // Clear all sends every kind false: no filter, the badge goes and both rows list again. (Filter answers again
        // once its guard against a double tap has lapsed: the user taps until the sheet shows.)
        View again = until(() -> {
            Fragment shown = ((FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("EPassFilterDialog");
            if (shown != null && shown.getView() != null && shown.getView().isShown()) {
                return shown.getView();
            }
            tap(history.findViewById(R.id.btnFilter));
            return null;
        });
        tap(again.findViewById(R.id.card_clear));
        until(() -> "false".equals(lastParam("/api/UserProfile/GetExpressQueueRechargeSummaryV3", "isPurchased")) ? true : null);
        until(() -> rows.getChildCount() == 3 ? true : null);
        assertEquals(View.GONE, history.findViewById(R.id.filterBadge).getVisibility());
        assertNotNull(find(rows, v -> v.getId() == R.id.purchaseLayout));
        assertNotNull(find(rows, v -> v.getId() == R.id.redeemedLayout));
    }

    private String lastParam(String path, String name) {
        String value = null;
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.equalsIgnoreCase(path)) {
                value = seen.params.get(name);
            }
        }
        return value;
    }

    /** The view of the dialog fragment of that kind the screen shows, once it is laid out. */
    private static View shown(AstroProfile profile, Class<? extends Fragment> kind) {
        for (Fragment each : profile.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(each) && each.getView() != null) {
                return each.getView();
            }
        }
        return null;
    }

    private static Intent startedOf(List<Intent> started, Class<?> screen) {
        for (Intent intent : started) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void aBusyAstrologersCallQueueIsJoinedFromTheCallButton() throws Exception {
        // Arjun's phone is busy (a consultation on) and his chat offline: the call button's sheet
        // offers his call queue, after the consultation on.
        MainActivity main = SignedInStart.homeStarted();
        AstroProfile arjun = callFromTheHomeSection(main, "Arjun Rao", "Busy");
        View view = until(() -> shown(arjun, MultiQueueEPassJoinQueueBottomSheet.class));
        assertEquals("5 min", ((TextView) view.findViewById(R.id.tv_wait_time)).getText().toString());
        // The sheet offers the express queue first; the user taps the normal queue's card.
        view.findViewById(R.id.card_normal_join).performClick();
        TextView join = view.findViewById(R.id.btn_join_queue);
        assertEquals("Join online call queue immediately", join.getText().toString());
        join.performClick();

        until(() -> arjun.mQueueFooterRelative.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(arjun.getString(R.string.screens_queue_joined), ShadowToast.getTextOfLatestToast());
        JsonArray queue = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("502");
        assertEquals(1, queue.size());
        assertEquals("501", queue.get(0).getAsJsonObject().get("UserLoginId").getAsString());
        assertEquals("Call", queue.get(0).getAsJsonObject().get("ConsultationType").getAsString());
    }

    /** Main, the astrologer's card in the home's "Talk on call" section, the profile's call button. */
    private AstroProfile callFromTheHomeSection(MainActivity main, String name) throws Exception {
        return callFromTheHomeSection(main, name, "Online");
    }

    /** As above, once the profile shows the astrologer's phone status. */
    private AstroProfile callFromTheHomeSection(MainActivity main, String name, String phoneStatus) throws Exception {
        View section = until(() -> {
            View title = find(main.getWindow().getDecorView(), text("Talk on call"));
            while (title != null && find(title, text(name)) == null) {
                // A card past the section's visible ones: the user swipes the row along.
                View row = find(title, v -> v instanceof RecyclerView);
                if (row != null && row.canScrollHorizontally(1)) {
                    row.scrollBy(400, 0);
                    return null;
                }
                title = title.getParent() instanceof View ? (View) title.getParent() : null;
            }
            return title;
        });
        View card = find(section, text(name));
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent next = until(() -> {
            Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(AstroProfile.class.getName()) ? started : null;
        });
        AstroProfile profile = Robolectric.buildActivity(AstroProfile.class, next).setup().get();
        until(() -> phoneStatus.equals(profile.phoneStatus) ? true : null);
        profile.tvCall.performClick();
        return profile;
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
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

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("the condition was not met");
    }
}
