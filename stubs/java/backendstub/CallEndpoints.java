/*
 * Endpoints of the backend stand-in (see BackendStub) for consultations by call and chat through an
 * astrologer's queue: joining and leaving the queue, the user's queue summary and, after a leave,
 * the astrologers the user may turn to instead. Answers come from the request
 * and the state: the seed's astrologers (statuses, charges), the user's wallet (AccountEndpoints.balance),
 * consultQueues (astrologer id to the users waiting, in order), consultMinimumMinutes (the minutes a
 * wallet must cover to join) and queueMinutesEach (the minutes one consultation ahead takes).
 * The in-app call: activeCalls (user id to the call an astrologer has taken from her queue), its
 * accept, reject and hang-up (voiphandler) and the user's active call; the astrologer's side (she
 * takes the first caller, or ends the call) answers the push the backend sends the user's device.
 * A call the user has not answered within callAnswerSeconds of its push ends unanswered (missed).
 * A call's end charges its minutes to the wallet and adds it to callHistory and consultations (with
 * its recording, served by ConsultationEndpoints); a
 * call that drops while ringing leaves the entry Disconnected. An entry's state (entryStatus) comes from
 * the entry (Paused, Disconnected, a try-and-buy's TnbMinutes) and the wallet against the astrologer's charge.
 * A try-and-buy call (joined with IsTnb with an astrologer whose seed entry has TnbMinutes, by a user
 * who has not consulted) needs no balance, lasts her TnbMinutes free unless extended (RotgEndpoints).
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CallEndpoints {

    private CallEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserComm/JoinConsultQueue", AccountEndpoints.user(CallEndpoints::joinConsultQueue));
        stub.route("GET", "/api/UserCommDetail/UserQueueSummary", AccountEndpoints.user(CallEndpoints::userQueueSummary));
        stub.route("POST", "/api/UserComm/LeaveQueue", AccountEndpoints.user(CallEndpoints::leaveQueue));
        stub.route("GET", "/api/AstrologerDetailV2/GetLeaveQueueAstrologerBriefSummary", AccountEndpoints.user(CallEndpoints::leaveQueueBriefSummary));
        stub.route("POST", "/voiceapivoip/v1/voiphandler", AccountEndpoints.user(CallEndpoints::voipHandler));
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
        int trial = AstrologerEndpoints.tnbMinutes(state, astrologer, user, asked);
        if (trial == 0 && AccountEndpoints.balance(user) < needed) {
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
        if (trial > 0) {
            entry.addProperty("TnbMinutes", trial);
        }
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
     * one of a busy astrologer) times queueMinutesEach, up to one more; a call the astrologer has
     * taken is on (place 0).
     */
    static Reply userQueueSummary(Request request, JsonObject state, JsonObject user) {
        String caller = user.get("UserLoginId").getAsString();
        endIfMissed(state, caller);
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
                // The call the astrologer has taken is on (number 0), the others wait their turn.
                JsonObject call = state.getAsJsonObject("activeCalls").getAsJsonObject(caller);
                boolean onCall = call != null && call.get("CallSessionId").getAsInt() == entry.get("CallSessionId").getAsInt();
                item.addProperty("queueNumber", onCall ? 0 : i + 1);
                int status = onCall ? 1 : entryStatus(state, user, astrologer, entry);
                item.addProperty("queueStatus", onCall ? "On call" : status == 0 ? "Waiting"
                        : status == 19 ? "Paused" : status == 22 ? "Disconnected" : "Recharge needed");
                item.addProperty("queueStatusId", status);
                item.addProperty("queueStatusMessage", status > 1 ? statusMessage(state, astrologer, entry, status)
                        : ahead == 0 ? "You are next." : ahead + " consultation(s) before yours.");
                item.addProperty("waitTimeLowerLimit", ahead * each);
                item.addProperty("waitTimeUpperLimit", (ahead + 1) * each);
                item.addProperty("isAllowCancel", true);
                item.addProperty("isAllowPause", status == 0);
                item.addProperty("isAllowReactivate", status == 22);
                item.addProperty("isEpass", "Express".equals(queueType(entry)));
                item.addProperty("isEpassUpgradeble", upgradeable(state, user, entry, status));
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("response", items);
        return Reply.ok(envelope(data));
    }

    /**
     * The state of a user's entry as the queue lists read it (queueStatusId): 22 the astrologer's call
     * to the user dropped (Disconnected: reactivate), 19 paused by the user (resume), 25 a wallet below
     * the astrologer's charge for consultMinimumMinutes (recharge; a try-and-buy entry needs none), else 0, waiting.
     */
    static int entryStatus(JsonObject state, JsonObject user, JsonObject astrologer, JsonObject entry) {
        if (entry.has("Disconnected")) {
            return 22;
        }
        if (entry.has("Paused")) {
            return 19;
        }
        if (entry.has("TnbMinutes")) {
            return 0; // a try-and-buy call needs no balance
        }
        boolean chat = "Chat".equals(entry.get("ConsultationType").getAsString());
        double charge = astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge").get("Value").getAsDouble();
        return AccountEndpoints.balance(user) < charge * state.get("consultMinimumMinutes").getAsInt() ? 25 : 0;
    }

    /** The words of an entry's state other than waiting or on a call (entryStatus). */
    static String statusMessage(JsonObject state, JsonObject astrologer, JsonObject entry, int status) {
        String name = astrologer.get("FirstName").getAsString();
        if (status == 22) {
            return "Your " + entry.get("ConsultationType").getAsString().toLowerCase() + " with " + name + " was disconnected. Reactivate to be connected again.";
        }
        if (status == 19) {
            return "You have paused your queue. Resume it to be connected to " + name + ".";
        }
        return "Your wallet is low for " + state.get("consultMinimumMinutes").getAsInt() + " minutes with " + name + ". Recharge to stay in the queue.";
    }

    /** A waiting normal entry whose user holds e-passes may move to the express queue. */
    static boolean upgradeable(JsonObject state, JsonObject user, JsonObject entry, int status) {
        return status == 0 && !"Express".equals(queueType(entry)) && EPassEndpoints.held(state, user.get("UserLoginId").getAsInt()) > 0;
    }

    static String queueType(JsonObject entry) {
        return entry.has("QueueType") ? entry.get("QueueType").getAsString() : "Normal";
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

    /**
     * JSON {userLoginId}: the caller's active call (the astrologer, the session, the voice channel
     * with both sides' accepts and the talk time), and whether the caller waits in a queue. Reached
     * through ChatConsultEndpoints.activeChatCall (one route) when the caller has no chat.
     */
    static Reply activeCallChat(Request request, JsonObject state, JsonObject user) {
        String caller = user.get("UserLoginId").getAsString();
        endIfMissed(state, caller);
        JsonObject response = new JsonObject();
        boolean queued = false;
        JsonObject queues = state.getAsJsonObject("consultQueues");
        for (String key : queues.keySet()) {
            for (JsonElement entry : queues.getAsJsonArray(key)) {
                queued |= caller.equals(entry.getAsJsonObject().get("UserLoginId").getAsString());
            }
        }
        response.addProperty("isUserInQueue", queued);
        JsonObject call = state.getAsJsonObject("activeCalls").getAsJsonObject(caller);
        if (call != null) {
            JsonObject astrologer = astrologer(state, call.get("AstrologerLoginId").getAsInt());
            response.addProperty("consultationType", "Call");
            response.add("astrologerLoginId", call.get("AstrologerLoginId"));
            response.addProperty("astrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
            response.addProperty("astrologerProfileImage", astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
            response.add("callSessionId", call.get("CallSessionId"));
            response.addProperty("isRotgActive", call.has("RotgActive"));
            response.addProperty("isTnbActive", call.has("Tnb") && !call.has("Paid"));
            response.addProperty("userLoginId", Integer.parseInt(caller));
            response.add("talkTime", call.get("TalkTime"));
            response.add("maxDuration", call.get("TalkTime"));
            JsonObject summary = new JsonObject();
            summary.add("callLogId", call.get("CallSessionId"));
            response.add("activeCallSummary", summary);
            JsonObject voip = new JsonObject();
            voip.add("monitorUcid", call.get("RequestId"));
            voip.add("channelName", call.get("ChannelName"));
            voip.add("channelToken", call.get("ChannelToken"));
            voip.add("talkTime", call.get("TalkTime"));
            voip.addProperty("isAstrologerAccept", true);
            voip.addProperty("isCustomerAccept", call.has("AcceptedAt"));
            voip.add("userCallTimeout", state.get("callAnswerSeconds"));
            response.add("voipCallActiveResponse", voip);
        }
        JsonObject data = new JsonObject();
        data.add("response", response);
        return Reply.ok(envelope(data));
    }

    /**
     * JSON {CallSessionId, RequestId, Action}: the caller answers the ringing call
     * (customerCallAccept: the talk time starts), turns it down (customerCallReject) or hangs up
     * (customerCallHangUp: the call ends and is charged). A call the caller does not hold: 400.
     */
    static Reply voipHandler(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        String caller = user.get("UserLoginId").getAsString();
        JsonObject call = endIfMissed(state, caller);
        String action = asked.has("Action") ? asked.get("Action").getAsString() : "";
        if (call == null || !asked.has("RequestId") || !call.get("RequestId").getAsString().equals(asked.get("RequestId").getAsString())) {
            return Reply.error(400, "No such call.");
        }
        if ("customerCallAccept".equals(action)) {
            call.addProperty("AcceptedAt", System.currentTimeMillis());
        } else if ("customerCallReject".equals(action)) {
            endCall(state, caller, false);
        } else if ("customerCallHangUp".equals(action)) {
            endCall(state, caller, true);
        } else {
            return Reply.error(400, "Unknown action.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("Message", action);
        body.addProperty("Status", "Success");
        body.addProperty("StatusCode", 200);
        return Reply.ok(body);
    }

    /**
     * The astrologer takes the first call in her queue: the user's call is set up with a voice
     * channel and the talk time the wallet covers at her charge; the push the user's device gets
     * (ClickAction CallRequest, the call as Payload). Null when no call waits in her queue.
     */
    public static Map<String, String> astrologerTakesCall(BackendStub stub, int astrologerId) {
        Map<String, String> push;
        String caller = null;
        synchronized (stub) {
            push = takeCall(stub.state(), astrologerId);
            JsonObject calls = stub.state().getAsJsonObject("activeCalls");
            for (String user : calls.keySet()) {
                if (calls.getAsJsonObject(user).get("AstrologerLoginId").getAsInt() == astrologerId) {
                    caller = user;
                }
            }
        }
        if (push != null && caller != null && PusherSocket.of(stub) != null) {
            // The caller's place in her queue changed (the call is on): told on the user's estimate channel.
            JsonObject changed = new JsonObject();
            changed.addProperty("AstrologerLoginId", astrologerId);
            changed.addProperty("QueueNumberChanged", true);
            JsonObject estimate = new JsonObject();
            estimate.add("userQueueEstimate", changed);
            PusherSocket.of(stub).trigger("UserQueueEstimateChannel-" + astrologerId + "-" + caller, "UserQueueEstimate", estimate);
        }
        return push;
    }

    private static Map<String, String> takeCall(JsonObject state, int astrologerId) {
        JsonObject astrologer = astrologer(state, astrologerId);
        JsonObject entry = null;
        for (JsonElement each : queue(state, astrologer)) {
            // A paused entry, or one whose call dropped, waits for the user's resume or reactivate.
            if ("Call".equals(each.getAsJsonObject().get("ConsultationType").getAsString())
                    && !each.getAsJsonObject().has("Paused") && !each.getAsJsonObject().has("Disconnected")) {
                entry = each.getAsJsonObject();
                break;
            }
        }
        if (entry == null) {
            return null;
        }
        JsonObject user = AccountEndpoints.userById(state, entry.get("UserLoginId").getAsInt());
        long seconds = entry.has("TnbMinutes") ? 60 * entry.get("TnbMinutes").getAsLong()
                : 60 * (long) Math.floor(AccountEndpoints.balance(user) / astrologer.getAsJsonObject("PhoneCharge").get("Value").getAsDouble());
        int session = entry.get("CallSessionId").getAsInt();
        JsonObject call = new JsonObject();
        if (entry.has("TnbMinutes")) {
            call.addProperty("Tnb", true);
        }
        call.addProperty("AstrologerLoginId", astrologerId);
        call.addProperty("CallSessionId", session);
        call.addProperty("ChannelName", "call-" + session);
        call.addProperty("ChannelToken", "token-" + session + "-" + Long.toHexString(System.nanoTime()));
        call.addProperty("RequestId", "req-" + session);
        call.addProperty("TalkTime", ChatConsultEndpoints.hours(seconds));
        call.addProperty("RingsUntil", System.currentTimeMillis() + state.get("callAnswerSeconds").getAsLong() * 1000);
        state.getAsJsonObject("activeCalls").add(entry.get("UserLoginId").getAsString(), call);
        JsonObject payload = new JsonObject();
        payload.addProperty("AstrologerLoginId", astrologerId);
        payload.addProperty("CallsessionId", session);
        payload.add("ChannelId", call.get("ChannelName"));
        payload.add("ChannelToken", call.get("ChannelToken"));
        payload.addProperty("AstrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
        payload.addProperty("ProfileImage", astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
        payload.add("MaxDuration", call.get("TalkTime"));
        payload.add("RequestId", call.get("RequestId"));
        payload.addProperty("UserCallTimeout", state.get("callAnswerSeconds").getAsString());
        Map<String, String> push = new LinkedHashMap<>();
        push.put("ClickAction", "CallRequest");
        push.put("Payload", payload.toString());
        return push;
    }

    /** The astrologer ends her call: it is charged as a hang-up; the push the user's device gets (AutoEndCall). */
    public static Map<String, String> astrologerEndsCall(BackendStub stub, int astrologerId) {
        synchronized (stub) {
            JsonObject calls = stub.state().getAsJsonObject("activeCalls");
            for (String caller : calls.keySet()) {
                if (calls.getAsJsonObject(caller).get("AstrologerLoginId").getAsInt() == astrologerId) {
                    endCall(stub.state(), caller, true);
                    return Map.of("ClickAction", "AutoEndCall");
                }
            }
            return null;
        }
    }

    /**
     * The astrologer's call to the user, still ringing, drops: the call ends uncharged and the user's
     * entry stays first in her queue, Disconnected, until the user reactivates it (ReactivateQueue).
     * The push the user's device gets (AutoEndCall, as for her end of a call); null when none of her calls rings.
     */
    public static Map<String, String> astrologerDropsCall(BackendStub stub, int astrologerId) {
        synchronized (stub) {
            JsonObject state = stub.state();
            JsonObject calls = state.getAsJsonObject("activeCalls");
            for (String caller : calls.keySet()) {
                JsonObject call = calls.getAsJsonObject(caller);
                if (call.get("AstrologerLoginId").getAsInt() == astrologerId && !call.has("AcceptedAt")) {
                    calls.remove(caller);
                    for (JsonElement entry : queue(state, astrologer(state, astrologerId))) {
                        if (entry.getAsJsonObject().get("CallSessionId").getAsInt() == call.get("CallSessionId").getAsInt()) {
                            entry.getAsJsonObject().addProperty("Disconnected", true);
                        }
                    }
                    return Map.of("ClickAction", "AutoEndCall");
                }
            }
            return null;
        }
    }

    /** The caller's call; one not answered by its RingsUntil has ended unanswered (null). */
    private static JsonObject endIfMissed(JsonObject state, String caller) {
        JsonObject call = state.getAsJsonObject("activeCalls").getAsJsonObject(caller);
        if (call != null && !call.has("AcceptedAt") && System.currentTimeMillis() >= call.get("RingsUntil").getAsLong()) {
            endCall(state, caller, false);
            return null;
        }
        return call;
    }

    /**
     * Ends the caller's call and takes it out of the queue. A call that was answered is charged:
     * its minutes begun (at least one, at most the talk time) at the astrologer's charge go to the
     * wallet's Spent, and it is added to callHistory and, newest first, to consultations.
     */
    private static void endCall(JsonObject state, String caller, boolean answered) {
        JsonObject call = state.getAsJsonObject("activeCalls").remove(caller).getAsJsonObject();
        JsonObject astrologer = astrologer(state, call.get("AstrologerLoginId").getAsInt());
        JsonArray queue = queue(state, astrologer);
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getAsJsonObject().get("CallSessionId").getAsInt() == call.get("CallSessionId").getAsInt()) {
                queue.remove(i);
                break;
            }
        }
        if (!answered || !call.has("AcceptedAt")) {
            return;
        }
        String[] talk = call.get("TalkTime").getAsString().split(":");
        long most = Long.parseLong(talk[0]) * 60 + Long.parseLong(talk[1]);
        long minutes = Math.max(1, Math.min(most, (System.currentTimeMillis() - call.get("AcceptedAt").getAsLong() + 59_999) / 60_000));
        JsonObject charge = astrologer.getAsJsonObject("PhoneCharge");
        // A try-and-buy call's trial is free and its extension was paid when bought.
        double amount = call.has("Tnb") ? (call.has("Paid") ? call.get("Paid").getAsDouble() : 0) : minutes * charge.get("Value").getAsDouble();
        int logId = call.get("CallSessionId").getAsInt();
        if (!call.has("Tnb")) {
            JsonObject spent = new JsonObject();
            spent.addProperty("Amount", amount);
            spent.addProperty("For", "call " + logId);
            spent.addProperty("Date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            AccountEndpoints.userById(state, Integer.parseInt(caller)).getAsJsonArray("Spent").add(spent);
        }
        JsonObject history = new JsonObject();
        history.addProperty("Caller", "user:" + caller);
        history.addProperty("CallLogId", logId);
        history.add("AstrologerLoginId", astrologer.get("AstrologerLoginId"));
        history.addProperty("Duration", minutes + " min");
        history.addProperty("IsCallActive", false);
        JsonObject value = new JsonObject();
        value.addProperty("ValueStr", String.valueOf(Math.round(amount)));
        history.add("Amount", value);
        JsonObject rate = new JsonObject();
        rate.addProperty("ValueStr", charge.get("ValueStr").getAsString() + "/min");
        history.add("CallCharge", rate);
        state.getAsJsonArray("callHistory").add(history);
        JsonObject row = new JsonObject();
        row.addProperty("UserLoginId", Integer.parseInt(caller));
        row.addProperty("UserConsultationId", logId);
        row.addProperty("ConsultationLogId", logId);
        row.addProperty("ConsultationType", "Call");
        row.addProperty("ConsultationDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        row.add("AstrologerLoginId", astrologer.get("AstrologerLoginId"));
        row.addProperty("AstroName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
        row.addProperty("ProfileImage", astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
        row.addProperty("Duration", String.valueOf(minutes));
        row.add("AstroPerMinCharge", charge.get("Value"));
        row.addProperty("ConsultationCharge", amount);
        row.addProperty("Amount", amount);
        row.addProperty("CashbackAmount", 0.0);
        row.add("Currency", charge.get("Currency"));
        row.add("CurrencySymbol", charge.get("CurrencySign"));
        row.addProperty("CallType", "Audio");
        row.addProperty("AudioFile", "/Recordings/" + logId + ".wav");
        row.addProperty("UserRating", 0.0);
        row.addProperty("FullyRated", false);
        row.addProperty("IsShowRateReview", true);
        row.addProperty("IsDisplayRemoveChat", false);
        // a repeat user has consulted before (as the home's review prompt counts); an unreviewed call is not anonymous
        row.addProperty("IsRepeatUser", !ConsultationEndpoints.rows(state, AccountEndpoints.userById(state, Integer.parseInt(caller))).isEmpty());
        row.addProperty("IsAnonymousUser", false);
        row.addProperty("ScreenName", "MyConsultation");
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(state.getAsJsonArray("consultations"));
        state.add("consultations", rows);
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
