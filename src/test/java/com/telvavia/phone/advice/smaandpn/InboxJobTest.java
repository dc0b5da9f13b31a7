package com.telvavia.phone.advice.smaandpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.datetime.MiscUtils;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.smaandpn.ui.SmsandPn;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The notification inbox from main as the splash and the sign-in leave it: the drawer's
 * Notifications row opens the inbox, which lists the user's messages from the stand-in a page of
 * twenty at a time, a message's tap opens its screen, the list's end loads the next page, and a
 * message swiped open and deleted leaves the inbox and the stand-in, so the total falls.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {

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
        AdviceUtils.loadUserSession(app);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        ApiClients.apiRetrofit = null;
        MiscUtils.isDataLoaded = false;
        backend.stop();
    }

    /** Main as the signed-in start leaves it, its drawer's Notifications: the inbox. */
    private SmsandPn openInbox() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> MiscUtils.isDataLoaded ? true : null);
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        RecyclerView drawer = main.findViewById(R.id.reclDrawerPanel);
        clickable(until(() -> withText(drawer, "Notifications"))).performClick();
        Intent opened = until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null && SmsandPn.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        SmsandPn inbox = Robolectric.buildActivity(SmsandPn.class, opened).setup().get();
        return inbox;
    }

    @Test
    public void theDrawersNotificationsOpenTheInboxThatPagesAndLosesADeletedMessage() throws Exception {
        SmsandPn inbox = openInbox();

        // The first page: the newest twenty of the user's 23 messages.
        RecyclerView list = inbox.findViewById(R.id.smsPnList);
        until(() -> list.getAdapter().getItemCount() == 20 ? true : null);
        until(() -> withText(list, "Recharge successful"));
        // A message's tap opens the screen of its click action: the recharge packs for a wallet message.
        withText(list, "Rs 100 has been added to your wallet.").performClick();
        Intent packs = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MyWalletRechargeDeals.class.getName(), packs.getComponent().getClassName());

        // The list's end asks for the second page, which brings the last three.
        list.scrollToPosition(19);
        until(() -> list.getAdapter().getItemCount() == 23 ? true : null);
        assertTrue(backend.seen.stream().anyMatch(each -> each.path.equals("/api/Notification/BellNotificationSummary")
                && "2".equals(each.params.get("pageNumber")) && each.status == 200));

        // The newest message swiped open and deleted: it leaves the stand-in, the inbox loads again
        // from its first page without it.
        list.scrollToPosition(0);
        View row = until(() -> list.findViewHolderForAdapterPosition(0) != null ? list.findViewHolderForAdapterPosition(0).itemView : null);
        View swipe = row.findViewById(R.id.swipeLayout);
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, swipe.getWidth() * 0.9f, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, swipe.getWidth() * 0.1f, 10, 0));
        row.findViewById(R.id.deleteIcon).performClick();
        until(() -> withText(list, "Recharge successful") == null && list.getAdapter().getItemCount() == 20 ? true : null);
        assertNull(message(backend, "9001"));
        assertEquals(22, mine(backend));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the message is as wide as its words, so a drag can start on it when open
    public void aRowDraggedSidewaysAnywhereOpensAndStartsNothing() throws Exception {
        SmsandPn inbox = openInbox();
        RecyclerView list = inbox.findViewById(R.id.smsPnList);
        View message = until(() -> list.isLayoutRequested() ? null : withText(list, "Rs 100 has been added to your wallet."));
        float[] title = centre(list, withText(list, "Recharge successful"));
        ViewGroup swipe = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swipeLayout);
        View row = swipe.getChildAt(swipe.getChildCount() - 1);
        View delete = swipe.findViewById(R.id.deleteIcon);

        // A finger's drag to the left from the row's end, beside its title, opens it: the delete shows.
        drag(list, title[1], swipe.getWidth() - 4, 4);
        assertEquals(-delete.getWidth(), row.getTranslationX(), 0.5f);
        assertTrue(delete.isShown() && delete.hasOnClickListeners());
        // Dragged back to the right from the message it closes; dragged to the left from the message it opens again.
        drag(list, centre(list, message)[1], centre(list, message)[0], swipe.getWidth() - 4);
        assertEquals(0, row.getTranslationX(), 0.5f);
        drag(list, centre(list, message)[1], centre(list, message)[0], 4);
        assertEquals(-delete.getWidth(), row.getTranslationX(), 0.5f);
        // The drags over the message were no tap: its click action's screen never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static float[] centre(View list, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        return new float[] {at[0] - origin[0] + view.getWidth() / 2f, at[1] - origin[1] + view.getHeight() / 2f};
    }

    /** A finger down at (x, y) in the list, moved sideways in steps to toX, lifted. */
    private static void drag(RecyclerView list, float y, float x, float toX) {
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject message(BackendStub backend, String id) {
        for (JsonElement each : backend.state().getAsJsonArray("bellNotifications")) {
            if (id.equals(each.getAsJsonObject().get("MessageTemplateLogId").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static int mine(BackendStub backend) {
        int count = 0;
        for (JsonElement each : backend.state().getAsJsonArray("bellNotifications")) {
            count += each.getAsJsonObject().get("UserLoginId").getAsInt() == 501 ? 1 : 0;
        }
        return count;
    }

    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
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
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
