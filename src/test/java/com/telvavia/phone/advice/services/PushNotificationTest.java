/*
 * Covers the app's own push kinds, one per test. deliver starts the messaging service with a
 * message and returns the single notification it shows. tap sends a notification's content intent
 * and returns the activity it started, which the test then builds and inspects. Pushes that open a
 * screen over main are checked through the content intent's saved intent stack instead, whose
 * first entry is main and whose last entry is the target screen. The until helper runs the main
 * looper and sleeps briefly until a condition yields a non-null value, so screens that load from
 * the stub backend can finish. Setup writes the signed-in user's preferences and app user before
 * loading the session; teardown clears the URL property and the shared client.
 */
package com.telvavia.phone.advice.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.blog.MatchMakingFragment;
import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Pushes as the system delivers them: the messaging service is started with the message's entries
 * as extras, shows the notification its click action builds, and the notification's tap opens the
 * screen the action names. The user is signed in as the OTP login leaves it (the seed's live token
 * of user 501, the country the start-up refresh stores).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private BackendStub backend;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void signedIn() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Resets the static client, so calls here build a new one after the stub's URL is set;
        // teardown clears it again.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The splash's app user and the sign-in's bearer token and id, as they store them.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AppPreferences.setCountryShortName(app, "IN");
        // Called after every preference above is written, so the session it loads sees them.
        AdviceUtils.loadUserSession(app);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network gets the internet capability, so connectivity checks see the device
        // as online.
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
    public void aTabPushOpensMainOnTheReadTab() throws Exception {
        Notification shown = deliver(push("AstroYogiGalaxy", "Stars tonight", "Read what the planets say."));

        assertEquals("Stars tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read what the planets say.", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must exist, since Android 8 and later do not show
        // notifications posted to a missing channel.
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));

        Intent opened = tap(shown);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_READ, main.getSelectedTab());
        // Opening main with the tap's intent is expected to cancel the notification, leaving none.
        assertEquals("main takes the opened notification away", 0, shadowOf(notifications).size());
    }

    @Test
    public void aChatPushOpensTheChatOverMain() throws Exception {
        // The sendbird extra is a JSON string holding the channel url, the sender's name and id,
        // the recipient and the message text.
        String sendbird = "{\"channel\":{\"channel_url\":\"room-501\"},\"sender\":{\"name\":\"Meera Iyer\",\"id\":\"astro-501\"},"
                + "\"recipient\":{\"id\":\"user-501\"},\"message\":\"Namaste\"}";
        Notification shown = deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class).putExtra("sendbird", sendbird));

        assertEquals("Starpath Chat", shown.extras.getString(Notification.EXTRA_TITLE));
        // The text is built from the sender's name and a fixed New Message suffix.
        assertEquals("Meera Iyer : New Message", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));

        // The tap opens a task stack rather than a single activity, so its saved intents are read
        // instead of sending it.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        Intent chat = stack[stack.length - 1];
        assertEquals(ChatScreenActivity.class.getName(), chat.getComponent().getClassName());
        // The channel url and the sender id from the JSON reach the chat screen as ChannelName and
        // AstroChatId.
        assertEquals("room-501", chat.getStringExtra("ChannelName"));
        assertEquals("astro-501", chat.getStringExtra("AstroChatId"));
        assertTrue(chat.getBooleanExtra("userAcceptChat", false));
        ChatScreenActivity screen = Robolectric.buildActivity(ChatScreenActivity.class, chat).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The chat screen must stay open with these extras after the looper settles.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCallPushRingsAndTheAutoEndPushTakesTheCallAway() throws Exception {
        // UserCallTimeout is written as a string. The whole payload is expected to reach the
        // answer screen unchanged, as the dummyPayload extra.
        String payload = "{\"UserCallTimeout\":\"45\",\"AstrologerName\":\"Meera Iyer\",\"CallId\":\"call-77\"}";
        Notification call = deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class)
                .putExtra("ClickAction", "CallRequest").putExtra("Payload", payload));

        // A call push is shown as a call-category notification with a full-screen intent, not as
        // an ordinary notification.
        assertEquals(Notification.CATEGORY_CALL, call.category);
        assertEquals("the incoming call's own id", 9998, notifications.getActiveNotifications()[0].getId());
        Intent answer = shadowOf(call.fullScreenIntent).getSavedIntent();
        assertEquals(VoipFullScreenActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(payload, answer.getStringExtra("dummyPayload"));

        // A second service start, with its own start id 2, delivers the AutoEndCall push the way a
        // later message would arrive.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class).putExtra("ClickAction", "AutoEndCall")).create().startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the unanswered call is taken away", 0, shadowOf(notifications).size());
    }

    @Test
    public void aWalletOfferPushOpensTheRechargePacksWithTheBalance() throws Exception {
        Notification shown = deliver(push("NewWallet", "Recharge offer", "Extra talk time on the Rs 100 pack."));

        assertEquals("Recharge offer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Extra talk time on the Rs 100 pack.", shown.extras.getString(Notification.EXTRA_TEXT));

        // A user in India gets the recharge packs screen; its balance and packs come from the stand-in.
        Intent opened = tap(shown);
        assertEquals(MyWalletRechargeDeals.class.getName(), opened.getComponent().getClassName());
        MyWalletRechargeDeals wallet = Robolectric.buildActivity(MyWalletRechargeDeals.class, opened).setup().get();
        // The balance stands in the pager's first page, which a later layout pass attaches.
        assertEquals("₹60", until(() -> {
            TextView balance = wallet.findViewById(R.id.wallet_balance_text);
            // An empty text counts as not yet loaded, so the wait goes on until the balance
            // arrives.
            return balance != null && balance.getText().length() > 0 ? balance.getText().toString() : null;
        }));
        // Read only after the balance has appeared, by which time the same page holds the pack's
        // name.
        assertEquals("Rs 100 pack", ((TextView) wallet.findViewById(R.id.username_value)).getText().toString());
    }

    @Test
    public void aLiveShowPushOpensTheShowsOnAirOverMain() throws Exception {
        Notification shown = deliver(push("astrologerLive", "Meera is live", "Join her show on Saturn's transit."));

        assertEquals("Meera is live", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));

        // Like the chat push, this one opens a stack with main at the bottom.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        Intent live = stack[stack.length - 1];
        assertEquals(LiveStreamAstrologerListActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra("Deeplink", false));
        LiveStreamAstrologerListActivity list = Robolectric.buildActivity(LiveStreamAstrologerListActivity.class, live).setup().get();
        // Each wait searches all of the window's views for a TextView with exactly that text; the
        // names are entries the stub serves.
        until(() -> withText(list.getWindow().getDecorView(), "Meera Iyer"));
        until(() -> withText(list.getWindow().getDecorView(), "Kavya Nair"));
        // backend.seen records each request; the summary endpoint must have been called and
        // answered with 200.
        assertTrue(backend.seen.stream().anyMatch(each -> each.path.endsWith("/GetAstrologerLiveStreamSummaryV2") && each.status == 200));
    }

    @Test
    public void aMatchmakingPushOpensTheKundliTabsOnKundliMatching() throws Exception {
        Notification shown = deliver(push("Matchmaking", "Your match", "See how your stars agree."));

        Intent opened = tap(shown);
        assertEquals(KundaliSectionMainActivity.class.getName(), opened.getComponent().getClassName());
        KundaliSectionMainActivity kundli = Robolectric.buildActivity(KundaliSectionMainActivity.class, opened).setup().get();
        // From a push the screen refreshes the user's session first (its token is replaced by a live one of
        // the stand-in), then builds its six tabs, on Kundli Matching.
        ViewPager pager = kundli.findViewById(R.id.viewPager);
        // The supplier returns true or null rather than a boolean, because until stops on any
        // non-null value and false would end the wait.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6 ? true : null);
        // Index 3 is the fourth of the six tabs.
        assertEquals(3, pager.getCurrentItem());
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its page
        // fragments, so this finds the fragment at position 3.
        assertTrue(kundli.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":3") instanceof MatchMakingFragment);
        // The refreshed token must differ from the seeded one and must appear among the stub's
        // sessions.
        String token = AppPreferences.getRealToken(app);
        assertFalse("seed-token-asha".equals(token));
        assertTrue(backend.state().getAsJsonArray("sessions").toString().contains(token));
    }

    @Test
    public void aWebViewPushWithoutWebDataStillShowsForASignedOutUser() throws Exception {
        // Clearing the real token leaves the user signed out, while the splash token stays.
        AppPreferences.setRealToken(app, null);
        Notification shown = deliver(push("WebView", "Panchang today", "See today's auspicious hours."));

        assertEquals("Panchang today", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        // A signed-out user still gets a stack whose top is the web view screen.
        assertEquals(IPLWebViewActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
    }

    /** A data message of the app's own kind, as the push service hands it to the app. */
    private Intent push(String clickAction, String title, String body) {
        // The entries go in as extras under ACTION_MESSAGE, the form in which the messaging
        // service receives them from the system.
        return new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class)
                .putExtra("from", "sender-1")
                .putExtra("NotificationType", "PushNotification")
                .putExtra("ClickAction", clickAction)
                .putExtra("Title", title)
                .putExtra("Body", body);
    }

    /** The service started with the message, as the system starts it; the one notification it shows. */
    private Notification deliver(Intent message) {
        // Calling create and then startCommand runs the service as the system would for a single
        // message.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one notification is required, so each test must start with none showing.
        assertEquals(1, shadowOf(notifications).size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** The notification's tap: its pending intent sent; the activity it starts. */
    private Intent tap(Notification shown) throws Exception {
        // send fires the pending intent, and idling the looper lets the start be recorded.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next started activity off Robolectric's queue, so a second call would return
        // the one after it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap starts a screen", started);
        return started;
    }

    /**
     * Depth-first search of the view tree for a TextView whose trimmed text equals text. It
     * returns the first match in child order, or null, which until reads as not found yet.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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
        // The deadline is checked before each round, so after two minutes of real time the loop
        // ends without another check and fails.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            // Advancing the main looper by 100 ms delivers posted work, and the 10 ms real sleep
            // gives background network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
