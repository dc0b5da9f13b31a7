/*
 * Stand-in for the Pusher channels service (not the real service), for runs and tests only. It speaks
 * the Pusher websocket protocol as the app's pusher-java-client writes and reads it, under
 * /app/<key> with the PusherKey of the seed's appSettings (the key the token refresh hands out):
 * pusher:connection_established on connect, pusher:subscribe / pusher:unsubscribe of public channels
 * (answered pusher_internal:subscription_succeeded), pusher:ping (pusher:pong). trigger posts an
 * event to a channel's subscribers; acceptChat posts the astrologer's accept of the first chat in an
 * astrologer's queue (consultQueues) on the user's ChatStatus-<user> channel, with the consultation's
 * group channel, which it adds to chatChannels (a try-and-buy chat for its trial minutes); endChat ends the chat she is in with the user
 * (ChatConsultEndpoints.end) and tells the user's channel so. BackendStub passes the WebSocket upgrades of that
 * path here, so the one setting advice.backend.url points the Pusher client at it too.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PusherSocket extends WebSocketServer {

    private static final Map<BackendStub, PusherSocket> SOCKETS = new ConcurrentHashMap<>();

    private final BackendStub stub;
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicInteger socketIds = new AtomicInteger();
    /** The channels each open connection subscribed. */
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();

    private PusherSocket(BackendStub stub) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.stub = stub;
        setReuseAddr(true);
    }

    /** Starts the socket of a backend stand-in under the path of the seed's PusherKey. */
    static void register(BackendStub stub) {
        String key = null;
        for (JsonElement each : stub.state().getAsJsonObject("appSettings").getAsJsonArray("Android")) {
            if (each.getAsJsonObject().get("Name").getAsString().equals("PusherKey")) {
                key = each.getAsJsonObject().get("Value").getAsString().trim();
            }
        }
        if (key == null) {
            return;
        }
        PusherSocket socket = new PusherSocket(stub);
        socket.start();
        try {
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        SOCKETS.put(stub, socket);
        stub.socket("/app/" + key, new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getPort()), () -> {
            SOCKETS.remove(stub);
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** The Pusher socket of a running backend stand-in. */
    public static PusherSocket of(BackendStub stub) {
        return SOCKETS.get(stub);
    }

    /** Whether some connection has subscribed the channel. */
    public boolean subscribed(String channel) {
        return channels.values().stream().anyMatch(s -> s.contains(channel));
    }

    /** Posts an event with its data (sent as a JSON string, as Pusher does) to the channel's subscribers. */
    public int trigger(String channel, String event, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        frame.addProperty("channel", channel);
        frame.addProperty("data", data.toString());
        int sent = 0;
        for (Map.Entry<WebSocket, Set<String>> each : channels.entrySet()) {
            if (each.getValue().contains(channel) && each.getKey().isOpen()) {
                each.getKey().send(frame.toString());
                sent++;
            }
        }
        return sent;
    }

    /**
     * The astrologer accepts the first chat waiting in the queue: the entry is marked accepted, the
     * consultation's group channel is made, and ChatStatusChanged goes to ChatStatus-<user> with the
     * minutes the user's wallet buys at the astrologer's chat charge. Null when no chat waits.
     */
    public JsonObject acceptChat(int astrologerLoginId) {
        JsonObject data = new JsonObject();
        String user;
        synchronized (stub) {
            JsonObject state = stub.state();
            JsonArray queue = state.getAsJsonObject("consultQueues").getAsJsonArray(String.valueOf(astrologerLoginId));
            JsonObject entry = null;
            for (JsonElement each : queue == null ? new JsonArray() : queue) {
                if ("Chat".equals(each.getAsJsonObject().get("ConsultationType").getAsString())) {
                    entry = each.getAsJsonObject();
                    break;
                }
            }
            if (entry == null) {
                return null;
            }
            entry.addProperty("AstrologerAccepted", true);
            user = entry.get("UserLoginId").getAsString();
            JsonObject astrologer = CallEndpoints.astrologer(state, astrologerLoginId);
            JsonObject account = AccountEndpoints.userById(state, Integer.parseInt(user));
            String astroName = astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString();
            String channelUrl = "consult-" + user + "-" + astrologerLoginId + "-" + entry.get("CallSessionId").getAsInt();
            if (ChatEndpoints.channel(state, channelUrl) == null) {
                JsonObject channel = new JsonObject();
                channel.addProperty("channel_url", channelUrl);
                channel.addProperty("name", account.get("FirstName").getAsString() + " - " + astroName);
                channel.addProperty("created_at", System.currentTimeMillis());
                JsonArray members = new JsonArray();
                members.add("user-" + user);
                members.add("astro-" + astrologerLoginId);
                channel.add("members", members);
                state.getAsJsonArray("chatChannels").add(channel);
            }
            // A try-and-buy chat lasts its trial minutes (free); another the minutes the wallet buys.
            int minutes = entry.has("TnbMinutes") ? entry.get("TnbMinutes").getAsInt()
                    : (int) (AccountEndpoints.balance(account) / astrologer.getAsJsonObject("ChatCharge").get("Value").getAsDouble());
            entry.addProperty("ChannelUrl", channelUrl);
            entry.addProperty("MaxMinutes", minutes);
            data.addProperty("SendbirdUserId", "user-" + user);
            data.addProperty("SendbirdAstroId", "astro-" + astrologerLoginId);
            data.addProperty("IsAstrologerAccepted", true);
            data.addProperty("IsUserAccepted", false);
            data.addProperty("IsChatEnded", false);
            data.addProperty("MaxDuration", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
            data.addProperty("ChatLogId", entry.get("CallSessionId").getAsInt());
            data.addProperty("AstrologerName", astroName);
            data.addProperty("AstrologerProfileImage", "");
            data.addProperty("ChannelUrl", channelUrl);
            data.addProperty("UserName", account.get("FirstName").getAsString());
            data.addProperty("AstrologerLoginId", astrologerLoginId);
            data.addProperty("UserLoginId", Integer.parseInt(user));
        }
        trigger("ChatStatus-" + user, "ChatStatusChanged", data);
        return data;
    }

    /**
     * The astrologer ends the chat the user took with her (ChatConsultEndpoints.end) and
     * ChatStatusChanged with IsChatEnded goes to ChatStatus-<user>. Null when no chat of hers is on.
     */
    public JsonObject endChat(int astrologerLoginId) {
        JsonObject data = new JsonObject();
        JsonObject on = null;
        synchronized (stub) {
            JsonArray queue = stub.state().getAsJsonObject("consultQueues").getAsJsonArray(String.valueOf(astrologerLoginId));
            for (JsonElement each : queue == null ? new JsonArray() : queue) {
                if (on == null && each.getAsJsonObject().has("StartedAt")) {
                    on = each.getAsJsonObject();
                }
            }
            if (on == null) {
                return null;
            }
            ChatConsultEndpoints.end(stub.state(), on, "Astro Ended Chat");
        }
        String user = on.get("UserLoginId").getAsString();
        data.add("ChannelUrl", on.get("ChannelUrl"));
        data.add("ChatLogId", on.get("CallSessionId"));
        data.addProperty("IsAstrologerAccepted", true);
        data.addProperty("IsUserAccepted", true);
        data.addProperty("IsChatEnded", true);
        data.addProperty("AstrologerLoginId", astrologerLoginId);
        data.addProperty("UserLoginId", Integer.parseInt(user));
        trigger("ChatStatus-" + user, "ChatStatusChanged", data);
        return data;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        channels.put(connection, ConcurrentHashMap.newKeySet());
        JsonObject established = new JsonObject();
        established.addProperty("socket_id", socketIds.incrementAndGet() + "." + System.nanoTime() % 1000000);
        established.addProperty("activity_timeout", 120);
        send(connection, "pusher:connection_established", null, established.toString());
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
        String event = frame.has("event") ? frame.get("event").getAsString() : "";
        JsonElement data = frame.get("data");
        JsonObject body = data == null || data.isJsonNull() ? new JsonObject()
                : data.isJsonObject() ? data.getAsJsonObject() : JsonParser.parseString(data.getAsString()).getAsJsonObject();
        Set<String> subscribed = channels.get(connection);
        switch (event) {
            case "pusher:subscribe":
                subscribed.add(body.get("channel").getAsString());
                send(connection, "pusher_internal:subscription_succeeded", body.get("channel").getAsString(), "{}");
                break;
            case "pusher:unsubscribe":
                subscribed.remove(body.get("channel").getAsString());
                break;
            case "pusher:ping":
                send(connection, "pusher:pong", null, "{}");
                break;
            default:
                break;
        }
    }

    private static void send(WebSocket connection, String event, String channel, String data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        if (channel != null) {
            frame.addProperty("channel", channel);
        }
        frame.addProperty("data", data);
        connection.send(frame.toString());
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        channels.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        if (connection != null) {
            channels.remove(connection);
        }
    }
}
