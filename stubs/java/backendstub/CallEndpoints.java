/*
 * Endpoints of the backend stand-in (see BackendStub) for consultations by call and chat through an
 * astrologer's queue: joining the queue and the user's queue summary. Answers come from the request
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

    private static JsonArray queue(JsonObject state, JsonObject astrologer) {
        JsonObject queues = state.getAsJsonObject("consultQueues");
        String key = astrologer.get("AstrologerLoginId").getAsString();
        if (!queues.has(key)) {
            queues.add(key, new JsonArray());
        }
        return queues.getAsJsonArray(key);
    }

    private static JsonObject astrologer(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject error(int code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", code);
        error.addProperty("ErrorUserTitle", title);
        error.addProperty("ErrorUserMessage", message);
        return error;
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("isSuccess", true);
        body.addProperty("message", "Success");
        return body;
    }
}
