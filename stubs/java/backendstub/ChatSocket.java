/*
 * Stand-in for the chat server's socket (not the real service), for runs and tests only. It speaks
 * the protocol as the app's chat SDK (app/socket, connect/WebSocketClient) writes and reads it: one
 * frame a command, its four-letter type and then its JSON ("MESG{...}\n"). On connect (user_id and
 * access_token, or the key of an earlier login, in the query) it answers LOGI with the user and a
 * session key; MESG and FILE are stored in the backend state's "chatMessages", acknowledged to the
 * sender under its req_id and passed to the channel's other members; READ is acknowledged and passed
 * on; TPST/TPEN reach the others as typing events (SYEV); PING gets PONG. The REST side (channel,
 * messages by time, file upload) is ChatEndpoints, on the same state. BackendStub passes WebSocket
 * upgrades of "/" here, so the one setting advice.backend.url points the SDK at both.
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
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ChatSocket extends WebSocketServer {

    private static final Map<BackendStub, ChatSocket> SOCKETS = new ConcurrentHashMap<>();

    private final BackendStub stub;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The user signed in on each open connection. */
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();

    private ChatSocket(BackendStub stub) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.stub = stub;
        setReuseAddr(true);
    }

    /** Starts the socket of a backend stand-in and has the stand-in pass the chat's upgrades to it. */
    static void attach(BackendStub stub) {
        ChatSocket socket = new ChatSocket(stub);
        socket.start();
        try {
            socket.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        SOCKETS.put(stub, socket);
        stub.socket("/", new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getPort()), () -> {
            SOCKETS.remove(stub);
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** The chat socket of a running backend stand-in. */
    public static ChatSocket of(BackendStub stub) {
        return SOCKETS.get(stub);
    }

    /** Drops every open connection, as a server that goes away does; the sessions stay valid. */
    public void dropAll() {
        for (WebSocket connection : getConnections()) {
            connection.closeConnection(1006, "dropped by the server");
        }
    }

    /** The number of connections signed in as the user. */
    public int connectionsOf(String userId) {
        return (int) users.values().stream().filter(userId::equals).count();
    }

    /**
     * Posts a text message from a member (the astrologer's side of a conversation) as the server
     * does for a message it takes in: stored, then passed to the channel's members.
     */
    public JsonObject post(String channelUrl, String userId, String text) {
        return post(channelUrl, userId, "Astrologer", text);
    }

    /** The same, for a message of another custom type (an astrologer's tarot card request). */
    public JsonObject post(String channelUrl, String userId, String customType, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("channel_url", channelUrl);
        body.addProperty("message", text);
        body.addProperty("custom_type", customType);
        return take("MESG", body, userId, null);
    }

    /** Posts the backend's own notice (ADMM, no sender) of a custom type to the channel's members: its text and its data. */
    public JsonObject admin(String channelUrl, String customType, String text, String data) {
        JsonObject body = new JsonObject();
        body.addProperty("channel_url", channelUrl);
        body.addProperty("message", text);
        body.addProperty("data", data);
        body.addProperty("custom_type", customType);
        return take("ADMM", body, null, null);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        Map<String, String> query = query(handshake.getResourceDescriptor());
        String userId = query.get("user_id");
        JsonObject login = new JsonObject();
        synchronized (stub) {
            if (query.containsKey("key")) {
                userId = ChatEndpoints.sessionUser(stub.state(), query.get("key"));
            }
            JsonObject user = userId == null || userId.isEmpty() ? null : user(userId);
            if (user == null || (user.has("access_token") && !user.get("access_token").getAsString().equals(query.get("access_token"))
                    && !query.containsKey("key"))) {
                login.addProperty("error", true);
                login.addProperty("message", query.containsKey("key") ? "Session key is not valid." : "Invalid access token.");
                login.addProperty("code", query.containsKey("key") ? 400309 : 400302);
                connection.send("LOGI" + login + "\n");
                connection.close(1000, "login failed");
                return;
            }
            String key = query.containsKey("key") ? query.get("key") : UUID.randomUUID().toString();
            ChatEndpoints.sessions(stub.state()).addProperty(key, userId);
            users.put(connection, userId);
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (!e.getKey().equals("access_token")) {
                    login.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            login.addProperty("key", key);
            login.addProperty("login_ts", System.currentTimeMillis());
            login.addProperty("ping_interval", 15);
            login.addProperty("pong_timeout", 5);
            login.addProperty("reconnect", true);
        }
        connection.send("LOGI" + login + "\n");
    }

    @Override
    public void onMessage(WebSocket connection, String frame) {
        for (String line : frame.split("\n")) {
            if (line.length() < 4) {
                continue;
            }
            String type = line.substring(0, 4);
            JsonObject body = line.length() > 4 ? JsonParser.parseString(line.substring(4)).getAsJsonObject() : new JsonObject();
            String userId = users.get(connection);
            if (userId == null) {
                continue;
            }
            switch (type) {
                case "MESG":
                case "FILE":
                    take(type, body, userId, connection);
                    break;
                case "READ":
                    read(body, userId, connection);
                    break;
                case "TPST":
                case "TPEN":
                    typing(type, body, userId);
                    break;
                case "PING":
                    JsonObject pong = new JsonObject();
                    pong.addProperty("ts", System.currentTimeMillis());
                    connection.send("PONG" + pong + "\n");
                    break;
                default:
                    error(connection, body, "Command " + type + " is not supported.", 400110);
            }
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        users.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        if (connection != null) {
            users.remove(connection);
        }
    }

    /** Stores a message of a member of the channel (none: the backend's) and passes it on: the sender's copy carries its req_id (the ack). */
    private JsonObject take(String type, JsonObject body, String userId, WebSocket from) {
        JsonObject message;
        JsonObject members;
        synchronized (stub) {
            JsonObject channel = ChatEndpoints.channel(stub.state(), body.get("channel_url").getAsString());
            if (channel == null || userId != null && !ChatEndpoints.isMember(channel, userId)) {
                if (from != null) {
                    error(from, body, "Channel is not found or you are not a member.", 400201);
                }
                return null;
            }
            JsonArray messages = ChatEndpoints.messages(stub.state());
            long now = System.currentTimeMillis();
            message = new JsonObject();
            message.addProperty("type", type);
            message.addProperty("msg_id", messages.size() + 1L);
            message.addProperty("channel_url", channel.get("channel_url").getAsString());
            message.addProperty("channel_type", "group");
            message.addProperty("created_at", Math.max(now, lastCreatedAt(messages) + 1));
            message.addProperty("updated_at", 0);
            for (String field : new String[] {"message", "data", "custom_type", "url", "name", "type", "size", "thumbnails", "files"}) {
                if (body.has(field) && !(field.equals("type") && type.equals("MESG"))) {
                    message.add(field.equals("type") ? "file_type" : field, body.get(field).deepCopy());
                }
            }
            if (type.equals("FILE")) {
                JsonObject file = new JsonObject();
                file.add("url", body.get("url"));
                file.add("name", body.get("name"));
                file.add("type", body.get("type"));
                file.add("size", body.get("size"));
                message.add("file", file);
            }
            if (userId != null) {
                message.add("user", ChatEndpoints.sender(user(userId)));
            }
            messages.add(message);
            channel.addProperty("last_message_at", message.get("created_at").getAsLong());
            members = channel.deepCopy();
        }
        String reqId = body.has("req_id") ? body.get("req_id").getAsString() : "";
        for (WebSocket connection : getConnections()) {
            String member = users.get(connection);
            if (member == null || !ChatEndpoints.isMember(members, member)) {
                continue;
            }
            JsonObject copy = message.deepCopy();
            copy.addProperty("req_id", connection == from ? reqId : "");
            connection.send(type + copy + "\n");
        }
        return message;
    }

    private long lastCreatedAt(JsonArray messages) {
        return messages.size() == 0 ? 0 : messages.get(messages.size() - 1).getAsJsonObject().get("created_at").getAsLong();
    }

    /** A read receipt: the reader's last read time in the channel, acknowledged and passed to the others. */
    private void read(JsonObject body, String userId, WebSocket from) {
        JsonObject receipt = new JsonObject();
        JsonObject members;
        synchronized (stub) {
            JsonObject channel = ChatEndpoints.channel(stub.state(), body.get("channel_url").getAsString());
            if (channel == null || !ChatEndpoints.isMember(channel, userId)) {
                error(from, body, "Channel is not found or you are not a member.", 400201);
                return;
            }
            long now = System.currentTimeMillis();
            if (!channel.has("read_by")) {
                channel.add("read_by", new JsonObject());
            }
            channel.getAsJsonObject("read_by").addProperty(userId, now);
            members = channel.deepCopy();
            receipt.addProperty("channel_url", channel.get("channel_url").getAsString());
            receipt.addProperty("channel_type", "group");
            receipt.addProperty("ts", now);
            receipt.add("user", ChatEndpoints.sender(user(userId)));
        }
        for (WebSocket connection : getConnections()) {
            String member = users.get(connection);
            if (member != null && ChatEndpoints.isMember(members, member)) {
                JsonObject copy = receipt.deepCopy();
                if (connection == from) {
                    copy.add("req_id", body.get("req_id"));
                }
                connection.send("READ" + copy + "\n");
            }
        }
    }

    /** Typing start or end of a member, as a channel event (SYEV, category 14 or 15) to the others. */
    private void typing(String type, JsonObject body, String userId) {
        JsonObject event = new JsonObject();
        JsonObject members;
        synchronized (stub) {
            JsonObject channel = ChatEndpoints.channel(stub.state(), body.get("channel_url").getAsString());
            if (channel == null || !ChatEndpoints.isMember(channel, userId)) {
                return;
            }
            event.addProperty("cat", type.equals("TPST") ? 14 : 15);
            event.addProperty("channel_url", channel.get("channel_url").getAsString());
            event.addProperty("channel_type", "group");
            event.addProperty("ts", System.currentTimeMillis());
            event.add("data", ChatEndpoints.sender(user(userId)));
            members = channel.deepCopy();
        }
        for (WebSocket connection : getConnections()) {
            String member = users.get(connection);
            if (member != null && !member.equals(userId) && ChatEndpoints.isMember(members, member)) {
                connection.send("SYEV" + event + "\n");
            }
        }
    }

    private static void error(WebSocket connection, JsonObject body, String message, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", code);
        if (body.has("req_id")) {
            error.add("req_id", body.get("req_id"));
        }
        connection.send("EROR" + error + "\n");
    }

    /** The chat user of the state, made on its first sign-in as the server does. */
    private JsonObject user(String userId) {
        return ChatEndpoints.user(stub.state(), userId);
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = URI.create(resource).getRawQuery();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
