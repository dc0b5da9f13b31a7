/*
 * Checks the pusher-aware base activity. An event reaching a PusherSubscriptionListener is stored
 * on the screen as PusherEventData tagged with the listener's type, and it is posted on the
 * default EventBus to subscribed screens. The shared PusherManager builds a client only once keys
 * are saved in preferences, subscribing binds a channel, and unsubscribing without a connection
 * leaves it bound. changeToMin is checked for both time forms. PusherManager lives for the whole
 * process, so reset() clears it after each test.
 */
package com.telvavia.phone.advice.baseclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.pusher.client.Pusher;
import com.pusher.client.channel.PusherEvent;
import com.telvavia.phone.advice.utils.AdviceEventType;

import app.pusher.PusherEventData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The pusher base screen: a channel's event reaches the screen that subscribed it, tagged with its type. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivtiyPusherTest {

    /** A screen on the base, handling pusher events the way CallTarotRequestActivity does. */
    public static class TarotScreen extends BaseActivtiyPusher {
        /**
         * Every event the bus delivers, in order; exactly one entry shows the event was posted
         * once.
         */
        final List<PusherEventData> received = new ArrayList<>();

        @Subscribe
        public void getPusherEventResponse(PusherEventData pusherEvent) {
            received.add(pusherEvent);
        }
    }

    @After
    public void reset() {
        // PusherManager outlives each test, so a client or key left here would let the next test
        // see a pusher without any saved keys.
        PusherManager.INSTANCE.setPusherInstance(null);
        PusherManager.INSTANCE.setPusherKey(null);
        PusherManager.INSTANCE.setClusterKey(null);
    }

    @Test
    public void channelEventReachesTheSubscribedScreen() {
        TarotScreen screen = Robolectric.buildActivity(TarotScreen.class).setup().get();
        // The screen is registered by hand and unregistered in finally, so a failed assertion
        // cannot leave it on the default bus for later tests.
        EventBus.getDefault().register(screen);
        try {
            String data = "{\"data\":{\"selectedCards\":[3,7]}}";
            // onEvent is called directly with a PusherEvent made of the event name, the channel,
            // no user and the JSON data, so no network is involved.
            new PusherSubscriptionListener(screen, AdviceEventType.TarotRequest, 0)
                    .onEvent(new PusherEvent("NotifySelectTarotCardChannelEventName", "tarot-42", null, data));

            // The expected value wraps the raw JSON string unchanged together with the type, and
            // is compared by equals both on the screen and in what the bus delivered.
            PusherEventData expected = new PusherEventData(data, AdviceEventType.TarotRequest);
            assertEquals(expected, screen.getPusherEventData());
            assertEquals(1, screen.received.size());
            assertEquals(expected, screen.received.get(0));
        } finally {
            EventBus.getDefault().unregister(screen);
        }
    }

    @Test
    public void savedKeysMakeTheClientAndSubscribingBindsTheChannelWithoutConnecting() {
        TarotScreen screen = Robolectric.buildActivity(TarotScreen.class).setup().get();
        // no keys saved: no client, and the pusher calls do nothing
        screen.subscribePusherChannel(AdviceEventType.TarotRequest, "tarot-42", "NotifySelectTarotCardChannelEventName");
        assertNull(PusherManager.INSTANCE.getPusherInstance());

        // The keys go into the app's private preferences under pusher_key and cluster_key;
        // loadPreferenceKeys reads them, and only then does a client exist.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
                .edit().putString("pusher_key", "key-1").putString("cluster_key", "ap2").commit();
        com.telvavia.phone.advice.utils.PreferenceKeysKt.loadPreferenceKeys(screen);
        Pusher pusher = PusherManager.INSTANCE.getPusherInstance();
        assertNotNull(pusher);

        screen.subscribePusherChannel(AdviceEventType.TarotRequest, "tarot-42", "NotifySelectTarotCardChannelEventName");
        // Subscribing registers the channel on the client even though the test never connects.
        assertNotNull(pusher.getChannel("tarot-42"));
        // unsubscribing waits for a connection
        screen.unSubscribeChannel("tarot-42");
        assertNotNull(pusher.getChannel("tarot-42"));
    }

    @Test
    public void changeToMinCountsHoursOrTakesLeadingMinutes() {
        TarotScreen screen = Robolectric.buildActivity(TarotScreen.class).setup().get();
        // Worked cases: '01:30:00' is 1 hour times 60 plus 30, giving '90'; '45:10' has no hour
        // part, so the leading 45 is returned and the seconds are dropped.
        assertEquals("90", screen.changeToMin("01:30:00"));
        assertEquals("45", screen.changeToMin("45:10"));
    }
}
