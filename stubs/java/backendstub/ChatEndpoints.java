/*
 * Endpoints of the backend stand-in (see BackendStub) for the chat server's REST side, as the app's
 * chat SDK calls it (network/http/ApiEndpoint, paths under /v3/ and /v3/sdk/): a group channel, its
 * messages around a time, a file upload, a page of users with their online state. The state:
 * "chatUsers" (made on a user's first sign-in), "chatSessions" (session key: user, given by the socket's login), "chatChannels" (each with its
 * "members"' user ids) and "chatMessages" (every channel's messages, in the order taken). A request
 * needs the Session-Key of a login and its user a member of the channel. The socket side is
 * ChatSocket, which register starts.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ChatEndpoints {

    private ChatEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/v3/sdk/group_channels/*", ChatEndpoints::groupChannel);
        stub.route("GET", "/v3/group_channels/*", ChatEndpoints::groupChannel);
        stub.route("GET", "/v3/sdk/group_channels/*/messages", ChatEndpoints::messagesByTime);
        stub.route("GET", "/v3/group_channels/*/messages", ChatEndpoints::messagesByTime);
        stub.route("POST", "/v3/storage/file", ChatEndpoints::uploadFile);
        stub.route("GET", "/v3/storage/file/*/*", ChatEndpoints::file);
        stub.route("GET", "/v3/sdk/users", (request, state) -> users(request, state, ChatSocket.of(stub)));
        stub.route("GET", "/v3/users", (request, state) -> users(request, state, ChatSocket.of(stub)));
        ChatSocket.attach(stub);
    }

    /** GET: the channel as its member sees it: members, the last message, the unread count. */
    static Reply groupChannel(Request request, JsonObject state) {
        String userId = sessionUser(state, request.header("Session-Key"));
        if (userId == null) {
            return chatError(401, "Invalid session key.", 400302);
        }
        JsonObject channel = channel(state, request.pathParams.get(0));
        if (channel == null || !isMember(channel, userId)) {
            return chatError(400, "Channel is not found.", 400201);
        }
        return Reply.ok(channelJson(state, channel, userId));
    }

    /**
     * GET ?message_ts, prev_limit, next_limit, include, reverse: up to prev_limit messages before the
     * time and next_limit after it (include: those at the time too), oldest first unless reverse.
     */
    static Reply messagesByTime(Request request, JsonObject state) {
        String userId = sessionUser(state, request.header("Session-Key"));
        if (userId == null) {
            return chatError(401, "Invalid session key.", 400302);
        }
        JsonObject channel = channel(state, request.pathParams.get(0));
        if (channel == null || !isMember(channel, userId)) {
            return chatError(400, "Channel is not found.", 400201);
        }
        long ts = number(request.param("message_ts"), Long.MAX_VALUE);
        int prev = (int) number(request.param("prev_limit"), 0);
        int next = (int) number(request.param("next_limit"), 0);
        boolean include = "true".equalsIgnoreCase(request.param("include"));
        List<JsonObject> before = new ArrayList<>();
        List<JsonObject> after = new ArrayList<>();
        for (JsonElement each : messages(state)) {
            JsonObject message = each.getAsJsonObject();
            if (!message.get("channel_url").getAsString().equals(channel.get("channel_url").getAsString())) {
                continue;
            }
            long createdAt = message.get("created_at").getAsLong();
            if (createdAt < ts || (include && createdAt == ts)) {
                before.add(message);
            } else if (createdAt > ts) {
                after.add(message);
            }
        }
        List<JsonObject> page = new ArrayList<>(before.subList(Math.max(0, before.size() - prev), before.size()));
        page.addAll(after.subList(0, Math.min(next, after.size())));
        if ("true".equalsIgnoreCase(request.param("reverse"))) {
            java.util.Collections.reverse(page);
        }
        JsonArray out = new JsonArray();
        page.forEach(m -> out.add(m.deepCopy()));
        JsonObject body = new JsonObject();
        body.add("messages", out);
        return Reply.ok(body);
    }

    /** POST multipart (file, channel_url): keeps the file (name, type, size, its bytes); answers its full url, where file serves it. */
    static Reply uploadFile(Request request, JsonObject state) {
        String userId = sessionUser(state, request.header("Session-Key"));
        if (userId == null) {
            return chatError(401, "Invalid session key.", 400302);
        }
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        String type = request.header("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : "--" + type.substring(type.indexOf("boundary=") + 9);
        if (boundary == null) {
            return chatError(400, "A multipart upload is required.", 400100);
        }
        JsonObject file = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            file = new JsonObject();
            file.addProperty("name", between(headers, "filename=\"", "\""));
            file.addProperty("type", headers.contains("Content-Type: ") ? between(headers, "Content-Type: ", "\r\n") : "");
            file.addProperty("file_size", content.length());
            file.addProperty("data", java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        if (file == null) {
            return chatError(400, "No file was sent.", 400100);
        }
        JsonArray files = state.has("chatFiles") ? state.getAsJsonArray("chatFiles") : new JsonArray();
        state.add("chatFiles", files);
        file.addProperty("url", "http://" + request.header("Host") + "/v3/storage/file/" + (files.size() + 1) + "/"
                + java.net.URLEncoder.encode(file.get("name").getAsString(), StandardCharsets.UTF_8).replace("+", "%20"));
        file.addProperty("user_id", userId);
        files.add(file);
        JsonObject answer = file.deepCopy();
        answer.remove("data");
        answer.addProperty("require_auth", false);
        answer.add("thumbnails", new JsonArray());
        return Reply.ok(answer);
    }

    /** GET /v3/storage/file/N/NAME: the bytes of the Nth upload, of that name, of its type. */
    static Reply file(Request request, JsonObject state) {
        JsonArray files = state.has("chatFiles") ? state.getAsJsonArray("chatFiles") : new JsonArray();
        int n = request.pathParams.get(0).matches("[0-9]{1,9}") ? Integer.parseInt(request.pathParams.get(0)) : 0;
        JsonObject file = n < 1 || n > files.size() ? null : files.get(n - 1).getAsJsonObject();
        if (file == null || !file.get("name").getAsString().equals(request.pathParams.get(1))) {
            return chatError(404, "No such file.", 400201);
        }
        return Reply.file(java.util.Base64.getDecoder().decode(file.get("data").getAsString()), file.get("type").getAsString());
    }

    /**
     * GET ?token, limit, user_ids (comma-joined): a page of the chat users (those of the ids when
     * given) from the token's place, each online while it has a socket; next, the place after the
     * page, empty on the last one.
     */
    static Reply users(Request request, JsonObject state, ChatSocket socket) {
        if (sessionUser(state, request.header("Session-Key")) == null) {
            return chatError(401, "Invalid session key.", 400302);
        }
        String ids = request.param("user_ids");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : list(state, "chatUsers")) {
            String id = each.getAsJsonObject().get("user_id").getAsString();
            if (ids == null || ids.isEmpty() || List.of(ids.split(",")).contains(id)) {
                found.add(each.getAsJsonObject());
            }
        }
        int from = (int) Math.min(Math.max(number(request.param("token"), 0), 0), found.size());
        int to = (int) Math.min(from + Math.max(number(request.param("limit"), 10), 1), found.size());
        JsonArray page = new JsonArray();
        for (JsonObject user : found.subList(from, to)) {
            JsonObject one = sender(user);
            one.addProperty("is_online", socket != null && socket.connectionsOf(user.get("user_id").getAsString()) > 0);
            page.add(one);
        }
        JsonObject body = new JsonObject();
        body.add("users", page);
        body.addProperty("next", to < found.size() ? String.valueOf(to) : "");
        return Reply.ok(body);
    }

    static JsonObject channelJson(JsonObject state, JsonObject channel, String userId) {
        JsonObject out = channel.deepCopy();
        out.remove("read_by");
        JsonArray members = new JsonArray();
        for (JsonElement id : channel.getAsJsonArray("members")) {
            JsonObject member = sender(user(state, id.getAsString()));
            member.addProperty("state", "joined");
            members.add(member);
        }
        out.add("members", members);
        // Every member is reported as joined here, so member_count and joined_member_count are
        // always equal and member_state is always "joined"; the real chat server also keeps
        // invited members, and then the two counts differ and member_state can be "invited".
        out.addProperty("member_count", members.size());
        out.addProperty("joined_member_count", members.size());
        out.addProperty("member_state", "joined");
        out.addProperty("channel_type", "group");
        long readAt = channel.has("read_by") && channel.getAsJsonObject("read_by").has(userId)
                ? channel.getAsJsonObject("read_by").get(userId).getAsLong() : 0;
        int unread = 0;
        JsonObject last = null;
        for (JsonElement each : messages(state)) {
            JsonObject message = each.getAsJsonObject();
            if (message.get("channel_url").getAsString().equals(channel.get("channel_url").getAsString())) {
                last = message;
                if (message.get("created_at").getAsLong() > readAt && message.has("user") && !message.getAsJsonObject("user").get("user_id").getAsString().equals(userId)) {
                    unread++;
                }
            }
        }
        out.addProperty("unread_message_count", unread);
        if (last != null) {
            out.add("last_message", last.deepCopy());
        }
        return out;
    }

    static JsonObject channel(JsonObject state, String channelUrl) {
        for (JsonElement each : list(state, "chatChannels")) {
            if (each.getAsJsonObject().get("channel_url").getAsString().equals(channelUrl)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isMember(JsonObject channel, String userId) {
        if (channel == null) {
            return false;
        }
        for (JsonElement member : channel.getAsJsonArray("members")) {
            if (member.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray messages(JsonObject state) {
        return list(state, "chatMessages");
    }

    static JsonObject sessions(JsonObject state) {
        if (!state.has("chatSessions")) {
            state.add("chatSessions", new JsonObject());
        }
        return state.getAsJsonObject("chatSessions");
    }

    static String sessionUser(JsonObject state, String key) {
        JsonObject sessions = sessions(state);
        return key != null && sessions.has(key) ? sessions.get(key).getAsString() : null;
    }

    /** The chat user of that id, made (with the id as its nickname) when it signs in the first time. */
    static JsonObject user(JsonObject state, String userId) {
        JsonArray users = list(state, "chatUsers");
        for (JsonElement each : users) {
            if (each.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return each.getAsJsonObject();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("nickname", userId);
        user.addProperty("profile_url", "");
        users.add(user);
        return user;
    }

    /** A user as a message's sender: id, nickname and picture. */
    static JsonObject sender(JsonObject user) {
        JsonObject sender = new JsonObject();
        sender.add("user_id", user.get("user_id"));
        sender.add("nickname", user.get("nickname"));
        sender.add("profile_url", user.get("profile_url"));
        return sender;
    }

    private static JsonArray list(JsonObject state, String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    private static Reply chatError(int status, String message, int code) {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("message", message);
        body.addProperty("code", code);
        return new Reply(status, body);
    }

    private static long number(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }
}
