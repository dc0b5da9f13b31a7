/*
 * Endpoints of the backend stand-in (see BackendStub) for joining several astrologers' queues: the
 * astrologers the user may join besides the queues she is in (AstrologerSummaryJoinMQ, asked by the
 * join-multiple dialog after a join and by the multi-queue list), and the redial of a call the user
 * missed: callNotAnswered (the astrologer's call to the first caller of her queue rang out: the
 * place is kept in redialOffers for redialSeconds, and RedialConsultationTrigger goes to the user's
 * RedialConsultation-<user> channel) and RedialConsultation (redialed: the user is put back first in
 * her queue; declined: the offer goes). An entry's sub-list (UserAstroQueueSummary: those waiting in
 * that queue), its pause and resume (the entry's Paused) and the reactivate of an entry whose call dropped
 * (Disconnected, see CallEndpoints.astrologerDropsCall). Answers come from the state: the seed's astrologers
 * (statuses, charges), consultQueues as CallEndpoints keeps them, redialOffers.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class MultiQueueEndpoints {

    private MultiQueueEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/AstrologerDetailV2/AstrologerSummaryJoinMQ", AccountEndpoints.user(MultiQueueEndpoints::summaryJoinMQ));
        stub.route("POST", "/api/UserComm/RedialConsultation", AccountEndpoints.user(MultiQueueEndpoints::redialConsultation));
        stub.route("POST", "/api/UserCommDetail/UserAstroQueueSummary", AccountEndpoints.user(MultiQueueEndpoints::astroQueueSummary));
        stub.route("POST", "/api/UserComm/PauseUserQueue", AccountEndpoints.user(MultiQueueEndpoints::pauseQueue));
        stub.route("POST", "/api/UserComm/ResumeQueue", AccountEndpoints.user(MultiQueueEndpoints::resumeQueue));
        stub.route("POST", "/api/UserComm/ReactivateQueue", AccountEndpoints.user(MultiQueueEndpoints::reactivateQueue));
    }

    /**
     * JSON {callSessionId}: the sub-list of the user's entry: its state (userQueueStatusSummary: place, wait,
     * state as CallEndpoints.entryStatus gives it, whether it may be paused or left) and everyone waiting in
     * that astrologer's queue in order (userAstroQueueSummary), the paused ones counted apart. An entry the
     * user does not hold: no summary (the app leaves the sub-list).
     */
    static Reply astroQueueSummary(Request request, JsonObject state, JsonObject user) {
        JsonObject data = new JsonObject();
        String key = entryKey(state, user, request);
        if (key == null) {
            return Reply.ok(CallEndpoints.envelope(data));
        }
        JsonObject astrologer = CallEndpoints.astrologer(state, Integer.parseInt(key));
        JsonArray queue = state.getAsJsonObject("consultQueues").getAsJsonArray(key);
        int each = state.get("queueMinutesEach").getAsInt();
        JsonArray waiting = new JsonArray();
        int paused = 0;
        for (int i = 0; i < queue.size(); i++) {
            JsonObject entry = queue.get(i).getAsJsonObject();
            JsonObject other = AccountEndpoints.userById(state, entry.get("UserLoginId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("callSessionId", entry.get("CallSessionId").getAsString());
            row.addProperty("callStatusId", other == null ? 0 : CallEndpoints.entryStatus(state, other, astrologer, entry));
            row.add("consultationType", entry.get("ConsultationType"));
            row.addProperty("isEpass", "Express".equals(CallEndpoints.queueType(entry)));
            row.addProperty("queueNumber", i + 1);
            row.add("userLoginId", entry.get("UserLoginId"));
            row.addProperty("userName", other != null && other.has("FirstName") && !other.get("FirstName").isJsonNull() ? other.get("FirstName").getAsString() : "");
            waiting.add(row);
            paused += entry.has("Paused") ? 1 : 0;
            if (!entry.get("UserLoginId").getAsString().equals(user.get("UserLoginId").getAsString())) {
                continue;
            }
            int status = CallEndpoints.entryStatus(state, user, astrologer, entry);
            boolean chat = "Chat".equals(entry.get("ConsultationType").getAsString());
            JsonObject summary = new JsonObject();
            summary.addProperty("astrologerLoginId", Integer.parseInt(key));
            summary.addProperty("astrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
            summary.add("callSessionId", entry.get("CallSessionId"));
            summary.addProperty("callStatusId", status);
            summary.addProperty("isAllowedCancel", true);
            summary.addProperty("isAllowedPaused", status == 0);
            summary.add("consultationType", entry.get("ConsultationType"));
            summary.addProperty("isEpass", "Express".equals(CallEndpoints.queueType(entry)));
            summary.addProperty("isEpassUpgradeble", CallEndpoints.upgradeable(state, user, entry, status));
            summary.addProperty("queueStatusMessage", status == 0 ? i + " consultation(s) before yours." : CallEndpoints.statusMessage(state, astrologer, entry, status));
            summary.addProperty("queueNumber", i + 1);
            summary.addProperty("strWaitTimeRange", i * each + " - " + (i + 1) * each + " mins");
            summary.addProperty("waitTimeLowerLimit", i * each);
            summary.addProperty("waitTimeUpperLimit", (i + 1) * each);
            summary.add("userLoginId", user.get("UserLoginId"));
            summary.add("callCharge", astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge").get("Value"));
            summary.add("currency", astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge").get("Currency"));
            data.add("userQueueStatusSummary", summary);
        }
        data.add("userAstroQueueSummary", waiting);
        data.addProperty("totalInactiveUsers", paused);
        data.addProperty("totalInactiveUsersMessage", paused + (paused == 1 ? " user has" : " users have") + " paused the queue.");
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /** JSON {callSessionId}: the user's waiting entry is paused (no call or chat until resumed; its place holds). */
    static Reply pauseQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject entry = entry(state, user, request);
        if (entry == null || entry.has("Paused") || entry.has("Disconnected")) {
            return change(entry == null ? "Not in the queue" : "Cannot pause", "This queue cannot be paused now.", null, null);
        }
        entry.addProperty("Paused", true);
        return change(null, null, "Queue paused", "Your place is kept. Resume when you are ready.");
    }

    /** JSON {callSessionId}: the user's paused entry waits again. */
    static Reply resumeQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject entry = entry(state, user, request);
        if (entry == null || !entry.has("Paused")) {
            return change("Not paused", "This queue is not paused.", null, null);
        }
        entry.remove("Paused");
        return change(null, null, "Queue resumed", "You are back in the queue.");
    }

    /** JSON {callSessionId}: the user's entry whose call dropped waits again, first in the queue. */
    static Reply reactivateQueue(Request request, JsonObject state, JsonObject user) {
        String key = entryKey(state, user, request);
        JsonObject entry = entry(state, user, request);
        if (entry == null || !entry.has("Disconnected")) {
            return change("Nothing to reactivate", "This queue is not disconnected.", null, null);
        }
        entry.remove("Disconnected");
        JsonArray queue = state.getAsJsonObject("consultQueues").getAsJsonArray(key);
        JsonArray again = new JsonArray();
        again.add(entry);
        for (JsonElement each : queue) {
            if (each != entry) {
                again.add(each);
            }
        }
        state.getAsJsonObject("consultQueues").add(key, again);
        return change(null, null, "Queue reactivated", "You are first in the queue again.");
    }

    /** The astrologer (consultQueues key) whose queue holds the user's entry of the request's callSessionId. */
    static String entryKey(JsonObject state, JsonObject user, Request request) {
        JsonObject asked = request.json == null || !request.json.isJsonObject() ? new JsonObject() : request.json.getAsJsonObject();
        if (!asked.has("callSessionId") || asked.get("callSessionId").isJsonNull()) {
            return null;
        }
        JsonObject queues = state.getAsJsonObject("consultQueues");
        for (String key : queues.keySet()) {
            for (JsonElement each : queues.getAsJsonArray(key)) {
                JsonObject entry = each.getAsJsonObject();
                if (entry.get("CallSessionId").getAsInt() == asked.get("callSessionId").getAsInt()
                        && entry.get("UserLoginId").getAsString().equals(user.get("UserLoginId").getAsString())) {
                    return key;
                }
            }
        }
        return null;
    }

    static JsonObject entry(JsonObject state, JsonObject user, Request request) {
        String key = entryKey(state, user, request);
        if (key == null) {
            return null;
        }
        int session = request.json.getAsJsonObject().get("callSessionId").getAsInt();
        for (JsonElement each : state.getAsJsonObject("consultQueues").getAsJsonArray(key)) {
            if (each.getAsJsonObject().get("CallSessionId").getAsInt() == session) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The answer of a queue change: data.response true with success, or false with error 166 (the app reads the list again). */
    private static Reply change(String errorTitle, String errorMessage, String title, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("response", title != null);
        if (title != null) {
            JsonObject success = new JsonObject();
            success.addProperty("title", title);
            success.addProperty("message", message);
            success.addProperty("isShowInfo", false);
            data.add("success", success);
        } else {
            data.add("error", CallEndpoints.error(166, errorTitle, errorMessage));
        }
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /**
     * The astrologer's call to the first caller waiting in her queue rang out unanswered: the caller
     * leaves the queue, the redial is offered for redialSeconds (redialOffers), and the push goes to
     * RedialConsultation-<user>. Null when no call waits in her queue.
     */
    public static JsonObject callNotAnswered(BackendStub stub, int astrologerId) {
        JsonObject data = new JsonObject();
        String caller = null;
        synchronized (stub) {
            JsonObject state = stub.state();
            JsonObject astrologer = CallEndpoints.astrologer(state, astrologerId);
            JsonArray queue = state.getAsJsonObject("consultQueues").getAsJsonArray(String.valueOf(astrologerId));
            for (int i = 0; queue != null && i < queue.size() && caller == null; i++) {
                JsonObject entry = queue.get(i).getAsJsonObject();
                if ("Call".equals(entry.get("ConsultationType").getAsString())) {
                    queue.remove(i);
                    caller = entry.get("UserLoginId").getAsString();
                    int wait = state.get("redialSeconds").getAsInt();
                    JsonObject offer = entry.deepCopy();
                    offer.addProperty("AstrologerLoginId", astrologerId);
                    offer.addProperty("Until", System.currentTimeMillis() + wait * 1000L);
                    state.getAsJsonObject("redialOffers").add(caller, offer);
                    JsonObject user = AccountEndpoints.userById(state, Integer.parseInt(caller));
                    long minutes = (long) Math.floor(AccountEndpoints.balance(user) / astrologer.getAsJsonObject("PhoneCharge").get("Value").getAsDouble());
                    String name = astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString();
                    data.addProperty("AstrologerLoginId", astrologerId);
                    data.addProperty("AstrologerName", name);
                    data.addProperty("AstrologerProfile", astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
                    data.add("CallLogId", entry.get("CallSessionId"));
                    data.add("CallSessionId", entry.get("CallSessionId"));
                    data.addProperty("RedialMessage", "Your call with " + name + " was not answered.");
                    data.addProperty("RedialTalkTime", String.format("%d:%02d", minutes / 60, minutes % 60));
                    data.addProperty("RedialWaitingTime", String.format("%02d:%02d", wait / 60, wait % 60));
                    data.addProperty("UserLoginId", Integer.parseInt(caller));
                    data.add("UserName", user.get("FirstName"));
                }
            }
        }
        if (caller == null) {
            return null;
        }
        PusherSocket.of(stub).trigger("RedialConsultation-" + caller, "RedialConsultationTrigger", data);
        return data;
    }

    /**
     * JSON {callLogId, callSessionId, isRedial}: the user's redial offer of that call, while it lasts,
     * puts the user back first in the astrologer's queue (isRedial) or is declined; either way the
     * offer goes. No such offer: data.error.
     */
    static Reply redialConsultation(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        String caller = user.get("UserLoginId").getAsString();
        JsonObject offers = state.getAsJsonObject("redialOffers");
        JsonObject offer = offers.getAsJsonObject(caller);
        JsonObject data = new JsonObject();
        if (offer == null || !asked.has("callSessionId") || asked.get("callSessionId").isJsonNull()
                || offer.get("CallSessionId").getAsInt() != asked.get("callSessionId").getAsInt()
                || offer.get("Until").getAsLong() < System.currentTimeMillis()) {
            data.add("error", CallEndpoints.error(125, "Redial over", "This call can no longer be redialed."));
            return Reply.ok(CallEndpoints.envelope(data));
        }
        offers.remove(caller);
        boolean redial = asked.has("isRedial") && !asked.get("isRedial").isJsonNull() && asked.get("isRedial").getAsBoolean();
        JsonObject astrologer = CallEndpoints.astrologer(state, offer.get("AstrologerLoginId").getAsInt());
        String name = astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString();
        if (redial) {
            JsonObject entry = new JsonObject();
            entry.add("UserLoginId", offer.get("UserLoginId"));
            entry.add("ConsultationType", offer.get("ConsultationType"));
            entry.add("CallSessionId", offer.get("CallSessionId"));
            JsonArray queue = state.getAsJsonObject("consultQueues").getAsJsonArray(astrologer.get("AstrologerLoginId").getAsString());
            JsonArray again = new JsonArray();
            again.add(entry);
            again.addAll(queue);
            state.getAsJsonObject("consultQueues").add(astrologer.get("AstrologerLoginId").getAsString(), again);
        }
        JsonObject response = new JsonObject();
        response.addProperty("astrologerName", name);
        response.add("userName", user.get("FirstName"));
        response.add("astrologerLoginId", astrologer.get("AstrologerLoginId"));
        response.addProperty("astrologerProfileImage", astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
        response.add("callSessionId", offer.get("CallSessionId"));
        response.addProperty("isRedialConsultation", redial);
        JsonObject success = new JsonObject();
        success.addProperty("title", redial ? "Redialing" : "Redial declined");
        success.addProperty("message", redial ? "We are calling " + name + " again for you." : "You will not be called by " + name + " again.");
        data.add("response", response);
        data.add("success", success);
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /**
     * JSON {UserLoginId, PageNumber, PageSize, ...}: the astrologers taking a call or a chat now
     * whose queues the user is not in, as the lists show them (Data.List, Data.Pagination), each
     * allowing a queue.
     */
    static Reply summaryJoinMQ(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        String caller = user.get("UserLoginId").getAsString();
        JsonObject queues = state.getAsJsonObject("consultQueues");
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject astrologer = each.getAsJsonObject();
            String key = astrologer.get("AstrologerLoginId").getAsString();
            boolean queued = false;
            for (JsonElement entry : queues.has(key) ? queues.getAsJsonArray(key) : new JsonArray()) {
                queued |= caller.equals(entry.getAsJsonObject().get("UserLoginId").getAsString());
            }
            if (!queued && !("Offline".equalsIgnoreCase(astrologer.get("PhoneStatus").getAsString())
                    && "Offline".equalsIgnoreCase(astrologer.get("ChatStatus").getAsString()))) {
                open.add(astrologer);
            }
        }
        JsonObject data = AstrologerEndpoints.page(open, text(asked, "PageNumber"), text(asked, "PageSize"), "List", state, "user:" + caller);
        for (JsonElement item : data.getAsJsonArray("List")) {
            item.getAsJsonObject().addProperty("IsAllowedQueue", true);
        }
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static String text(JsonObject asked, String key) {
        return asked.has(key) && !asked.get(key).isJsonNull() ? asked.get(key).getAsString() : null;
    }
}
