package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.groupchannel.ChannelManager;
import app.lambda.ChatClient;
import app.message.BaseMessage2;
import app.message.FileMessage;
import app.message.UserMessage;
import backendstub.BackendStub;
import backendstub.ChatSocket;
import chat.channel.ChannelType;
import chat.channel.GroupChannel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import listeners.ChatConnectionListener;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import params.InitParams;
import sendbird.chat.ChatInitializer;
import sendbird.chat.ConnectionState2;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The chat SDK against the chat server stand-in (ChatSocket, ChatEndpoints), as the chat screen
 * drives it: start, connect the user, open the consultation's channel, send a text and a file,
 * take the other side's message, load earlier messages, and reconnect after the server drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkTest {

    private static BackendStub backend;

    @ClassRule
    public static final ExternalResource BACKEND = new ExternalResource() {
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
    public void connectsSendsReceivesLoadsEarlierAndReconnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app id the app's settings hand out (SendBirdKey), where the chat screen's InitParams reads it.
        app.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE).edit()
                .putString("sendbird_app_id", "stand-in-chat").commit();
        CountDownLatch started = new CountDownLatch(1);
        ChatInitializer.INSTANCE.initWithConfig(new InitParams(app), new ChatConnectionListener() {
            @Override
            public void onConnected() {
                started.countDown();
            }

            @Override
            public void onConnectFailed() {
            }
        });
        await(started::getCount);

        AtomicReference<Object> connected = new AtomicReference<>();
        ChatInitializer.INSTANCE.connect3("user-501", (user, e) -> connected.set(e != null ? e : user));
        await(() -> connected.get() != null ? 0 : 1);
        assertTrue(String.valueOf(connected.get()), connected.get() instanceof app.participant.User);
        assertEquals("user-501", ((app.participant.User) connected.get()).getUserId());

        ChatClient client = ChatInitializer.getChatMain(true);
        ChannelManager channels = client.channelManager$advice();
        GroupChannel channel = (GroupChannel) call(channels.getExecutor(),
                () -> ChannelManager.Companion.getChannel(channels, ChannelType.GROUP, false, "consult-501-501-8001", true));
        assertEquals("consult-501-501-8001", channel.getUrl());

        // A text goes out and the server's acknowledgement comes back with the message's id.
        AtomicReference<Object> sent = new AtomicReference<>();
        UserMessageCreateParams text = new UserMessageCreateParams();
        text.setMessage("Will my new job work out?");
        text.setCustomType("User");
        channel.sendUserMessage(text, (message, e) -> sent.set(e != null ? e : message));
        await(() -> sent.get() != null ? 0 : 1);
        assertTrue(String.valueOf(sent.get()), sent.get() instanceof UserMessage);
        assertTrue(((UserMessage) sent.get()).getMessageId() > 0);

        // A file is uploaded, then sent as a file message.
        File photo = File.createTempFile("palm", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3, 4, 5});
        AtomicReference<Object> fileSent = new AtomicReference<>();
        FileMessageCreateParams file = new FileMessageCreateParams(photo);
        file.setFileName("palm.jpg");
        file.setMimeType("image/jpeg");
        channel.getMessageSender$advice().sendFileMessage(channel, file, null, (message, e) -> fileSent.set(e != null ? e : message));
        await(() -> fileSent.get() != null ? 0 : 1);
        assertTrue(String.valueOf(fileSent.get()), fileSent.get() instanceof FileMessage);
        assertEquals("palm.jpg", ((FileMessage) fileSent.get()).getName());

        // The astrologer's answer reaches the channel.
        ChatSocket.of(backend).post("consult-501-501-8001", "astro-501", "Yes, after March.");
        await(() -> channel.getLastMessage() != null && "Yes, after March.".equals(channel.getLastMessage().getMessage()) ? 0 : 1);

        // The stand-in's state holds all three, in order, after the two seeded earlier ones.
        List<String> stored = new ArrayList<>();
        for (JsonElement each : backend.state().getAsJsonArray("chatMessages")) {
            JsonObject m = each.getAsJsonObject();
            stored.add(m.get("type").getAsString() + ":" + m.get("user").getAsJsonObject().get("user_id").getAsString());
        }
        assertEquals(List.of("MESG:astro-501", "MESG:user-501", "MESG:user-501", "FILE:user-501", "MESG:astro-501"), stored);

        // Earlier messages: the two before the first one of this session.
        long firstOfSession = backend.state().getAsJsonArray("chatMessages").get(2).getAsJsonObject().get("created_at").getAsLong();
        AtomicReference<List<?>> earlier = new AtomicReference<>();
        MessageListParams params = new MessageListParams();
        params.setPreviousResultSize(30);
        params.setNextResultSize(0);
        channel.getMessagesByTimestamp(firstOfSession, params, (list, e) -> earlier.set(list));
        await(() -> earlier.get() != null ? 0 : 1);
        assertEquals(2, earlier.get().size());
        assertEquals("Namaste, please share your birth details.", ((BaseMessage2) earlier.get().get(0)).getMessage());

        // The server drops the socket; the SDK reconnects with its session and sends again.
        ChatSocket.of(backend).dropAll();
        await(() -> ChatSocket.of(backend).connectionsOf("user-501") == 1
                && ChatInitializer.INSTANCE.getConnectionStatus() == ConnectionState2.OPEN ? 0 : 1);
        AtomicReference<Object> again = new AtomicReference<>();
        UserMessageCreateParams more = new UserMessageCreateParams();
        more.setMessage("Thank you.");
        channel.sendUserMessage(more, (message, e) -> again.set(e != null ? e : message));
        await(() -> again.get() != null ? 0 : 1);
        assertTrue(String.valueOf(again.get()), again.get() instanceof UserMessage);
        assertEquals(6, backend.state().getAsJsonArray("chatMessages").size());
    }

    /** Runs the main looper until the count is 0 (20 s at most: then it fails). */
    static void await(java.util.function.LongSupplier count) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (count.getAsLong() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5); // a poll step: the condition, not the time, ends the wait
        }
    }

    private static <T> T call(java.util.concurrent.ExecutorService executor, Callable<T> task) throws Exception {
        Future<T> future = executor.submit(task);
        await(() -> future.isDone() ? 0 : 1);
        return future.get();
    }
}
