/*
 * Endpoints of the backend stand-in (see BackendStub) for joining several astrologers' queues: the
 * astrologers the user may join besides the queues she is in (AstrologerSummaryJoinMQ, asked by the
 * join-multiple dialog after a join and by the multi-queue list), and the redial of a call the user
 * missed: callNotAnswered (the astrologer's call to the first caller of her queue rang out: the
 * place is kept in redialOffers for redialSeconds, and RedialConsultationTrigger goes to the user's
 * RedialConsultation-<user> channel) and RedialConsultation (redialed: the user is put back first in
 * her queue; declined: the offer goes). Answers come from the state: the seed's astrologers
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
