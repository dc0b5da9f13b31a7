package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.c_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.message.MessageQuery;
import app.message.ReactionOperation;
import app.chat.command.CommandEnvironment;
import prefs.AppPreferences;
import prefs.ChatPreferenceStore;
import serialization.CursorUtils;
import socket.DelayedStopTask;

/** Rules of the chat SDK's local state: its preference files, its timer, reaction events and stored blobs. */
@RunWith(RobolectricTestRunner.class)
public class ChatCacheRulesTest {

    @Test
    public void preferenceFilesKeepAbsentApartFromFalseAndStaySeparate() {
        ChatPreferenceStore closed = new ChatPreferenceStore("chat_test_closed");
        c_2.q(closed, "k", "v");                       // not opened yet: dropped
        assertNull(c_2.k(closed, "k"));

        Context context = ApplicationProvider.getApplicationContext();
        AppPreferences.INSTANCE.initialize(context);
        AppPreferences.USER.initialize(context);

        assertNull(c_2.h(AppPreferences.INSTANCE, "KEY_CHANNEL_SYNC_COMPLETE"));
        c_2.p(AppPreferences.INSTANCE, "KEY_CHANNEL_SYNC_COMPLETE", false);
        assertEquals(Boolean.FALSE, c_2.h(AppPreferences.INSTANCE, "KEY_CHANNEL_SYNC_COMPLETE"));

        c_2.q(AppPreferences.INSTANCE, "KEY_CURRENT_API_HOST", "https://api.example");
        assertNull(c_2.k(AppPreferences.USER, "KEY_CURRENT_API_HOST"));   // another file
        c_2.q(AppPreferences.USER, "KEY_CURRENT_USER", "{}");

        c_2.t(AppPreferences.INSTANCE, "KEY_CURRENT_API_HOST");
        assertNull(c_2.k(AppPreferences.INSTANCE, "KEY_CURRENT_API_HOST"));
        c_2.d(AppPreferences.USER);
        assertNull(c_2.k(AppPreferences.USER, "KEY_CURRENT_USER"));
        assertEquals(Boolean.FALSE, c_2.h(AppPreferences.INSTANCE, "KEY_CHANNEL_SYNC_COMPLETE"));
    }

    @Test
    public void timerTicksEveryIntervalUntilStopped() throws InterruptedException {
        AtomicInteger ticks = new AtomicInteger();
        CountDownLatch three = new CountDownLatch(3);
        DelayedStopTask timer = new DelayedStopTask("test-timer", 10L, 10L, false, () -> {
            ticks.incrementAndGet();
            three.countDown();
        }, null);
        timer.start();
        assertTrue(three.await(2, TimeUnit.SECONDS));
        timer.stop(true);
        int atStop = ticks.get();
        Thread.sleep(100);
        assertEquals(atStop, ticks.get());
        timer.start();                                   // a stopped timer stays stopped
        Thread.sleep(100);
        assertEquals(atStop, ticks.get());
    }

    @Test
    public void reactionEventWithACountCarriesTheFullState() {
        MessageQuery full = new MessageQuery(new CommandEnvironment(), json(
                "{\"msg_id\":7,\"reaction\":\"smile\",\"user_id\":\"u1\",\"operation\":\"DELETE\",\"updated_at\":50,\"count\":0}"));
        assertEquals(7L, full.getMessageId());
        assertEquals(ReactionOperation.DELETE, full.getOperation());
        assertTrue(full.getHasFullState());
        assertEquals(0L, full.getCount());

        MessageQuery merge = new MessageQuery(new CommandEnvironment(), json(
                "{\"message_id\":8,\"reaction\":\"smile\",\"user_id\":\"u2\",\"operation\":\"add\"}"));
        assertEquals(8L, merge.getMessageId());
        assertEquals(ReactionOperation.ADD, merge.getOperation());
        assertFalse(merge.getHasFullState());
    }

    @Test
    public void storedBlobsThatAreNotJsonObjectsReadAsNullOnlyWhenQuiet() {
        byte[] good = "{\"channel_type\":\"group\"}".getBytes(StandardCharsets.UTF_8);
        assertEquals("group", CursorUtils.parseJson(good, true).get("channel_type").getAsString());
        byte[] bad = "[1,2]".getBytes(StandardCharsets.UTF_8);
        assertNull(CursorUtils.parseJson(bad, true));
        assertNull(CursorUtils.parseJson(null, false));
        try {
            CursorUtils.parseJson(bad, false);
            fail("a blob that is not a JSON object must throw when not quiet");
        } catch (IllegalStateException expected) {
            // asJsonObject on an array
        }
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
