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
import android.os.Looper;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        app = RuntimeEnvironment.getApplication();
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AppPreferences.setCountryShortName(app, "IN");
        notifications = app.getSystemService(NotificationManager.class);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aTabPushOpensMainOnTheReadTab() throws Exception {
        Notification shown = deliver(push("AstroYogiGalaxy", "Stars tonight", "Read what the planets say."));

        assertEquals("Stars tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read what the planets say.", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));

        Intent opened = tap(shown);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_READ, main.getSelectedTab());
        assertEquals("main takes the opened notification away", 0, shadowOf(notifications).size());
    }

    @Test
    public void aChatPushOpensTheChatOverMain() throws Exception {
        String sendbird = "{\"channel\":{\"channel_url\":\"room-501\"},\"sender\":{\"name\":\"Meera Iyer\",\"id\":\"astro-501\"},"
                + "\"recipient\":{\"id\":\"user-501\"},\"message\":\"Namaste\"}";
        Notification shown = deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class).putExtra("sendbird", sendbird));

        assertEquals("Starpath Chat", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Meera Iyer : New Message", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));

        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        Intent chat = stack[stack.length - 1];
        assertEquals(ChatScreenActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("room-501", chat.getStringExtra("ChannelName"));
        assertEquals("astro-501", chat.getStringExtra("AstroChatId"));
        assertTrue(chat.getBooleanExtra("userAcceptChat", false));
        ChatScreenActivity screen = Robolectric.buildActivity(ChatScreenActivity.class, chat).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCallPushRingsAndTheAutoEndPushTakesTheCallAway() throws Exception {
        String payload = "{\"UserCallTimeout\":\"45\",\"AstrologerName\":\"Meera Iyer\",\"CallId\":\"call-77\"}";
        Notification call = deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class)
                .putExtra("ClickAction", "CallRequest").putExtra("Payload", payload));

        assertEquals(Notification.CATEGORY_CALL, call.category);
        assertEquals("the incoming call's own id", 9998, notifications.getActiveNotifications()[0].getId());
        Intent answer = shadowOf(call.fullScreenIntent).getSavedIntent();
        assertEquals(VoipFullScreenActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(payload, answer.getStringExtra("dummyPayload"));

        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class).putExtra("ClickAction", "AutoEndCall")).create().startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the unanswered call is taken away", 0, shadowOf(notifications).size());
    }

    /** A data message of the app's own kind, as the push service hands it to the app. */
    private Intent push(String clickAction, String title, String body) {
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
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** The notification's tap: its pending intent sent; the activity it starts. */
    private Intent tap(Notification shown) throws Exception {
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap starts a screen", started);
        return started;
    }
}
