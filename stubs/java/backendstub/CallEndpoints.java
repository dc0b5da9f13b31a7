/*
 * Endpoints of the backend stand-in (see BackendStub) for consultations by call and chat through an
 * astrologer's queue: joining and leaving the queue, the user's queue summary and, after a leave,
 * the astrologers the user may turn to instead. Answers come from the request
 * and the state: the seed's astrologers (statuses, charges), the user's wallet (AccountEndpoints.balance),
 * consultQueues (astrologer id to the users waiting, in order), consultMinimumMinutes (the minutes a
 * wallet must cover to join) and queueMinutesEach (the minutes one consultation ahead takes).
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CallEndpoints {

    private CallEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserComm/JoinConsultQueue", AccountEndpoints.user(CallEndpoints::joinConsultQueue));
        stub.route("GET", "/api/UserCommDetail/UserQueueSummary", AccountEndpoints.user(CallEndpoints::userQueueSummary));
        stub.route("POST", "/api/UserComm/LeaveQueue", AccountEndpoints.user(CallEndpoints::leaveQueue));
        stub.route("GET", "/api/AstrologerDetailV2/GetLeaveQueueAstrologerBriefSummary", AccountEndpoints.user(CallEndpoints::leaveQueueBriefSummary));
    }

    /**
     * JSON {astrologerLoginId, consultationType, ...}: the user joins the end of the astrologer's
     * queue when the astrologer takes that consultation now, the user is not in that queue yet and
     * the wallet covers the minimum minutes at the astrologer's charge; else data.error says why
     * (149: a recharge is needed).
     */
    static Reply joinConsultQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject astrologer = asked.has("astrologerLoginId") && !asked.get("astrologerLoginId").isJsonNull()
                ? astrologer(state, asked.get("astrologerLoginId").getAsInt()) : null;
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        String type = asked.has("consultationType") ? asked.get("consultationType").getAsString() : "Call";
        boolean chat = "Chat".equalsIgnoreCase(type);
        String name = astrologer.get("FirstName").getAsString();
        JsonObject data = new JsonObject();
        if ("Offline".equalsIgnoreCase(astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString())) {
            data.add("error", error(101, name + " is offline", name + " is not taking consultations now."));
            return Reply.ok(envelope(data));
        }
        JsonObject charge = astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge");
        double needed = charge.get("Value").getAsDouble() * state.get("consultMinimumMinutes").getAsInt();
        if (AccountEndpoints.balance(user) < needed) {
            data.add("error", error(149, "Recharge to consult " + name, "A balance of " + charge.get("CurrencySign").getAsString()
                    + Math.round(needed) + " (" + state.get("consultMinimumMinutes").getAsInt() + " min) is needed to consult " + name + "."));
            return Reply.ok(envelope(data));
        }
        JsonArray queue = queue(state, astrologer);
        String caller = user.get("UserLoginId").getAsString();
        for (JsonElement each : queue) {
            if (caller.equals(each.getAsJsonObject().get("UserLoginId").getAsString())) {
                data.add("error", error(123, "Already in the queue", "You are already in the queue of " + name + "."));
                return Reply.ok(envelope(data));
            }
        }
        JsonObject nextIds = state.getAsJsonObject("nextIds");
        int session = nextIds.has("callSession") ? nextIds.get("callSession").getAsInt() : 1;
        nextIds.addProperty("callSession", session + 1);
        JsonObject entry = new JsonObject();
        entry.addProperty("UserLoginId", caller);
        entry.addProperty("ConsultationType", chat ? "Chat" : "Call");
        entry.addProperty("CallSessionId", session);
        queue.add(entry);
        JsonObject response = new JsonObject();
        response.addProperty("astrologerLoginId", astrologer.get("AstrologerLoginId").getAsInt());
        response.addProperty("astrologerName", name + " " + astrologer.get("LastName").getAsString());
        response.addProperty("queueNumber", queue.size());
        JsonObject success = new JsonObject();
        success.addProperty("title", "Queue joined");
        success.addProperty("message", "You are number " + queue.size() + " in the queue of " + name + ".");
        data.add("response", response);
        data.add("success", success);
        return Reply.ok(envelope(data));
    }

    /**
     * GET: each queue the user is in, with the place and the wait: the consultations ahead (and the
     * one of a busy astrologer) times queueMinutesEach, up to one more.
     */
    static Reply userQueueSummary(Request request, JsonObject state, JsonObject user) {
        String caller = user.get("UserLoginId").getAsString();
        int each = state.get("queueMinutesEach").getAsInt();
        JsonArray items = new JsonArray();
        JsonObject queues = state.getAsJsonObject("consultQueues");
        for (String key : queues.keySet()) {
            JsonArray queue = queues.getAsJsonArray(key);
            for (int i = 0; i < queue.size(); i++) {
                JsonObject entry = queue.get(i).getAsJsonObject();
                if (!caller.equals(entry.get("UserLoginId").getAsString())) {
                    continue;
                }
                JsonObject astrologer = astrologer(state, Integer.parseInt(key));
                boolean chat = "Chat".equals(entry.get("ConsultationType").getAsString());
                int ahead = i + ("Busy".equalsIgnoreCase(astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString()) ? 1 : 0);
                JsonObject charge = astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge");
                JsonObject item = new JsonObject();
                item.addProperty("astrologerLoginId", Integer.parseInt(key));
                item.addProperty("astrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
                item.add("callCharge", charge.get("Value"));
                item.add("currency", charge.get("Currency"));
                item.add("callSessionId", entry.get("CallSessionId"));
                item.add("consultationType", entry.get("ConsultationType"));
                item.addProperty("queueNumber", i + 1);
                item.addProperty("queueStatus", "Waiting");
                item.addProperty("queueStatusId", 0);
                item.addProperty("queueStatusMessage", ahead == 0 ? "You are next." : ahead + " consultation(s) before yours.");
                item.addProperty("waitTimeLowerLimit", ahead * each);
                item.addProperty("waitTimeUpperLimit", (ahead + 1) * each);
                item.addProperty("isAllowCancel", true);
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("response", items);
        return Reply.ok(envelope(data));
    }

    /**
     * JSON {callSessionId}: the user's entry with that session leaves its queue, and those behind
     * move up one place; a session the user does not hold gets data.error.
     */
    static Reply leaveQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        String caller = user.get("UserLoginId").getAsString();
        JsonObject queues = state.getAsJsonObject("consultQueues");
        JsonObject data = new JsonObject();
        for (String key : queues.keySet()) {
            JsonArray queue = queues.getAsJsonArray(key);
            for (int i = 0; i < queue.size(); i++) {
                JsonObject entry = queue.get(i).getAsJsonObject();
                if (caller.equals(entry.get("UserLoginId").getAsString()) && asked.has("callSessionId")
                        && entry.get("CallSessionId").getAsInt() == asked.get("callSessionId").getAsInt()) {
                    queue.remove(i);
                    String name = astrologer(state, Integer.parseInt(key)).get("FirstName").getAsString();
                    JsonObject success = new JsonObject();
                    success.addProperty("title", "Queue left");
                    success.addProperty("message", "You have left the queue of " + name + ".");
                    data.addProperty("response", true);
                    data.add("success", success);
                    return Reply.ok(envelope(data));
                }
            }
        }
        data.addProperty("response", false);
        data.add("error", error(124, "Not in the queue", "You are not waiting in this queue."));
        return Reply.ok(envelope(data));
    }

    /**
     * GET ?userLoginId&countryId&languageId: the astrologers taking calls now whose queues the user
     * is not in, with their charges and statuses.
     */
    static Reply leaveQueueBriefSummary(Request request, JsonObject state, JsonObject user) {
        String caller = user.get("UserLoginId").getAsString();
        JsonObject queues = state.getAsJsonObject("consultQueues");
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject astrologer = each.getAsJsonObject();
            String key = astrologer.get("AstrologerLoginId").getAsString();
            boolean queued = false;
            for (JsonElement entry : queues.has(key) ? queues.getAsJsonArray(key) : new JsonArray()) {
                queued |= caller.equals(entry.getAsJsonObject().get("UserLoginId").getAsString());
            }
            if (queued || "Offline".equalsIgnoreCase(astrologer.get("PhoneStatus").getAsString())) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String field : new String[] {"AstrologerLoginId", "FirstName", "LastName", "PhoneStatus", "ChatStatus", "ProfileImage"}) {
                if (astrologer.has(field)) {
                    item.add(field, astrologer.get(field));
                }
            }
            item.add("PhoneCharge", astrologer.getAsJsonObject("PhoneCharge").get("Value"));
            item.add("ChatCharge", astrologer.getAsJsonObject("ChatCharge").get("Value"));
            item.add("Currency", astrologer.getAsJsonObject("PhoneCharge").get("Currency"));
            item.addProperty("IsAllowedQueue", true);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Data", list);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static JsonArray queue(JsonObject state, JsonObject astrologer) {
        JsonObject queues = state.getAsJsonObject("consultQueues");
        String key = astrologer.get("AstrologerLoginId").getAsString();
        if (!queues.has(key)) {
            queues.add(key, new JsonArray());
        }
        return queues.getAsJsonArray(key);
    }

    static JsonObject astrologer(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject error(int code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", code);
        error.addProperty("ErrorUserTitle", title);
        error.addProperty("ErrorUserMessage", message);
        return error;
    }

    static JsonObject envelope(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("isSuccess", true);
        body.addProperty("message", "Success");
        return body;
    }
}
