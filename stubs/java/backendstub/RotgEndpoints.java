/*
 * Endpoints of the backend stand-in (see BackendStub) for a recharge on the go (ROTG) during a call:
 * balanceRunningLow is the backend's side (the talk time the wallet bought is nearly used: the call
 * is marked RotgActive and RotgTriggered goes to the call's CallSession-<session> channel), and
 * GetTopRechargePacksByAstrologerPrice answers the packs the prompt offers for that call, each with
 * the minutes it buys at the astrologer's call charge. A try-and-buy call (CallEndpoints) in its trial is
 * offered the extension instead (IsTnbExtActive; the answer's ExtentionHeader and ExtentionMessage),
 * which ExtendDuration buys from the wallet; a try-and-buy chat in its trial is offered it by the Extension
 * notice in its channel (ChatSocket.admin), and once bought, Extension_Success. liveBalanceRunningLow and
 * GetYogiLiveRotgRechargePacksByAstroPrice are the same for a call on a live show (its trigger goes
 * to yogiliveTriggerrotgChannel). Answers come from the state: activeCalls as CallEndpoints keeps
 * them, the live shows' calls as LiveEndpoints keeps them, the seed's astrologers and the active
 * loyaltyPacks of the user's country.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class RotgEndpoints {

    private RotgEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyRechargeV2/GetTopRechargePacksByAstrologerPrice", AccountEndpoints.user(RotgEndpoints::topRechargePacks));
        stub.route("GET", "/api/UserMyRechargeV2/GetYogiLiveRotgRechargePacksByAstroPrice", AccountEndpoints.user(RotgEndpoints::liveRechargePacks));
        stub.route("POST", "/api/UserComm/ExtendDuration", AccountEndpoints.user((request, state, user) -> extendDuration(stub, request, state, user)));
    }

    /**
     * The talk time of the user's call on a live show is nearly used: yogiliveTriggerrotgEvent goes
     * to yogiliveTriggerrotgChannel with the call's session and the time left. Null when the user
     * has no call in progress on a show.
     */
    public static JsonObject liveBalanceRunningLow(BackendStub stub, int userLoginId) {
        JsonObject trigger = new JsonObject();
        synchronized (stub) {
            JsonObject call = LiveEndpoints.callInProgress(showInCall(stub.state(), userLoginId));
            if (call == null) {
                return null;
            }
            trigger.add("LiveStreamSessionId", call.get("SessionId"));
            trigger.addProperty("IsRotgActive", true);
            long seconds = Math.max(0, LiveEndpoints.callRemaining(call));
            trigger.addProperty("RotgCountdownTimer", ChatConsultEndpoints.hours(seconds));
        }
        JsonObject data = new JsonObject();
        data.add("data", trigger);
        PusherSocket.of(stub).trigger("yogiliveTriggerrotgChannel", "yogiliveTriggerrotgEvent", data);
        return data;
    }

    /** Query LiveStreamSessionId: the user's call on a live show; the packs as for a call, at the show's astrologer's charge. */
    static Reply liveRechargePacks(Request request, JsonObject state, JsonObject user) {
        JsonObject show = showInCall(state, user.get("UserLoginId").getAsInt());
        JsonObject call = LiveEndpoints.callInProgress(show);
        if (call == null || !call.get("SessionId").getAsString().equals(request.params.get("LiveStreamSessionId"))) {
            return Reply.error(400, "No such call.");
        }
        return packs(state, user, CallEndpoints.astrologer(state, show.get("AstrologerLoginId").getAsInt()), call, Math.max(0, LiveEndpoints.callRemaining(call)));
    }

    /** The live show whose call in progress (its accepted call request) is the user's, or null. */
    private static JsonObject showInCall(JsonObject state, int userLoginId) {
        for (JsonElement each : state.getAsJsonArray("liveShows")) {
            JsonObject call = LiveEndpoints.callInProgress(each.getAsJsonObject());
            if (call != null && call.get("UserLoginId").getAsInt() == userLoginId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * JSON {callSessionId}: the user's try-and-buy chat of that session (extendChat), or her call, still in its trial, is extended by
     * tnbExtendMinutes at the astrologer's call charge, paid from the wallet (Spent "extend call
     * <session>", kept on the call as Paid); its talk time grows by as much, and RotgTriggered tells the
     * call's channel that the offer is over. 400 for another session,
     * a call extended already or a wallet that does not cover the price.
     */
    static Reply extendDuration(BackendStub stub, Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject call = state.getAsJsonObject("activeCalls").getAsJsonObject(user.get("UserLoginId").getAsString());
        JsonObject chat = asked.has("callSessionId") ? ChatConsultEndpoints.chat(state, user, asked.get("callSessionId").getAsInt()) : null;
        if (chat != null) {
            return extendChat(stub, state, user, chat);
        }
        if (call == null || !call.has("Tnb") || call.has("Paid") || !asked.has("callSessionId")
                || call.get("CallSessionId").getAsInt() != asked.get("callSessionId").getAsInt()) {
            return Reply.error(400, "No try-and-buy call to extend.");
        }
        JsonObject charge = CallEndpoints.astrologer(state, call.get("AstrologerLoginId").getAsInt()).getAsJsonObject("PhoneCharge");
        int minutes = state.get("tnbExtendMinutes").getAsInt();
        double price = minutes * charge.get("Value").getAsDouble();
        if (AccountEndpoints.balance(user) < price) {
            return Reply.error(400, "A balance of " + charge.get("CurrencySign").getAsString() + Math.round(price) + " is needed to extend the call.");
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", price);
        spent.addProperty("For", "extend call " + call.get("CallSessionId").getAsInt());
        spent.addProperty("Date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        user.getAsJsonArray("Spent").add(spent);
        call.addProperty("Paid", price);
        long seconds = seconds(call.get("TalkTime").getAsString()) + 60L * minutes;
        call.addProperty("TalkTime", ChatConsultEndpoints.hours(seconds));
        // the offer is over: the screens that show it (the call screen, the home, the list) close it
        rotgTriggered(stub, call, user.get("UserLoginId").getAsInt(), false);
        JsonObject body = new JsonObject();
        body.addProperty("Message", "The call is extended by " + minutes + " min.");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * The user's try-and-buy chat, begun and still in its trial, is extended by tnbExtendMinutes at the
     * astrologer's chat charge from the wallet (Spent "extend chat <session>", kept on the chat as Paid):
     * its minutes grow by as much, and the Extension_Success notice goes to its channel.
     */
    private static Reply extendChat(BackendStub stub, JsonObject state, JsonObject user, JsonObject chat) {
        if (!chat.has("TnbMinutes") || chat.has("Paid") || !chat.has("StartedAt")) {
            return Reply.error(400, "No try-and-buy chat to extend.");
        }
        JsonObject charge = CallEndpoints.astrologer(state, ChatConsultEndpoints.astrologerOf(state, chat)).getAsJsonObject("ChatCharge");
        int minutes = state.get("tnbExtendMinutes").getAsInt();
        double price = minutes * charge.get("Value").getAsDouble();
        if (AccountEndpoints.balance(user) < price) {
            return Reply.error(400, "A balance of " + charge.get("CurrencySign").getAsString() + Math.round(price) + " is needed to extend the chat.");
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", price);
        spent.addProperty("For", "extend chat " + chat.get("CallSessionId").getAsInt());
        spent.addProperty("Date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        user.getAsJsonArray("Spent").add(spent);
        chat.addProperty("Paid", price);
        chat.addProperty("MaxMinutes", chat.get("MaxMinutes").getAsInt() + minutes);
        ChatSocket.of(stub).admin(chat.get("ChannelUrl").getAsString(), "Extension_Success",
                "Your chat is extended by " + minutes + " min.", "");
        JsonObject body = new JsonObject();
        body.addProperty("Message", "The chat is extended by " + minutes + " min.");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static long seconds(String talkTime) {
        String[] talk = talkTime.split(":");
        return Long.parseLong(talk[0]) * 3600 + Long.parseLong(talk[1]) * 60 + Long.parseLong(talk[2]);
    }

    /**
     * The talk time of the user's answered call is nearly used: the call is marked RotgActive and
     * RotgTriggered goes to CallSession-<session>. Without one, her try-and-buy chat in its trial is:
     * the Extension notice goes to its channel (trialChatRunningLow). Null when she has neither.
     */
    public static JsonObject balanceRunningLow(BackendStub stub, int userLoginId) {
        synchronized (stub) {
            JsonObject call = stub.state().getAsJsonObject("activeCalls").getAsJsonObject(String.valueOf(userLoginId));
            if (call == null || !call.has("AcceptedAt")) {
                return trialChatRunningLow(stub, userLoginId);
            }
            // A try-and-buy call in its trial is offered the extension instead of a recharge.
            boolean trial = call.has("Tnb") && !call.has("Paid");
            if (!trial) {
                call.addProperty("RotgActive", true);
            }
            return rotgTriggered(stub, call, userLoginId, trial);
        }
    }

    /** RotgTriggered on the call's CallSession-<session> channel: a recharge or (tnb) the extension offered, or (neither) the offers closed. */
    private static JsonObject rotgTriggered(BackendStub stub, JsonObject call, int userLoginId, boolean tnb) {
        boolean rotg = !tnb && call.has("RotgActive");
        JsonObject data = new JsonObject();
        JsonObject charge = CallEndpoints.astrologer(stub.state(), call.get("AstrologerLoginId").getAsInt()).getAsJsonObject("PhoneCharge");
        data.add("CallSessionId", call.get("CallSessionId"));
        data.addProperty("CallStatusId", 1);
        data.addProperty("RotgStatusId", rotg ? 1 : 0);
        data.addProperty("TnbStatusId", tnb ? 1 : 0);
        data.add("CallCharge", charge.get("Value"));
        data.addProperty("UserLoginId", userLoginId);
        data.add("AstrologerLoginId", call.get("AstrologerLoginId"));
        data.add("Currency", charge.get("Currency"));
        data.addProperty("ConsultationType", "Call");
        data.addProperty("IsFreeConsultation", false);
        data.addProperty("IsRotgActive", rotg);
        data.addProperty("IsTnbExtActive", tnb);
        PusherSocket.of(stub).trigger("CallSession-" + data.get("CallSessionId").getAsString(), "RotgTriggered", data);
        return data;
    }

    /** The Extension notice of the user's begun try-and-buy chat, still in its trial: what the extension buys and its price. */
    private static JsonObject trialChatRunningLow(BackendStub stub, int userLoginId) {
        JsonObject chat = ChatConsultEndpoints.chat(stub.state(), AccountEndpoints.userById(stub.state(), userLoginId), -1);
        if (chat == null || !chat.has("TnbMinutes") || chat.has("Paid") || !chat.has("StartedAt")) {
            return null;
        }
        JsonObject astrologer = CallEndpoints.astrologer(stub.state(), ChatConsultEndpoints.astrologerOf(stub.state(), chat));
        JsonObject charge = astrologer.getAsJsonObject("ChatCharge");
        int minutes = stub.state().get("tnbExtendMinutes").getAsInt();
        return ChatSocket.of(stub).admin(chat.get("ChannelUrl").getAsString(), "Extension", "Keep chatting with " + astrologer.get("FirstName").getAsString(),
                "Your free trial ends soon. Extend the chat by " + minutes + " min for " + charge.get("CurrencySign").getAsString()
                        + Math.round(minutes * charge.get("Value").getAsDouble()) + " from your wallet.");
    }

    /** Query CallSessionId: the user's call; the active packs of her country, each with the minutes it buys. */
    static Reply topRechargePacks(Request request, JsonObject state, JsonObject user) {
        JsonObject call = state.getAsJsonObject("activeCalls").getAsJsonObject(user.get("UserLoginId").getAsString());
        String session = request.params.get("CallSessionId");
        if (call == null || !call.get("CallSessionId").getAsString().equals(session)) {
            return Reply.error(400, "No such call.");
        }
        JsonObject astrologer = CallEndpoints.astrologer(state, call.get("AstrologerLoginId").getAsInt());
        long seconds = seconds(call.get("TalkTime").getAsString());
        return packs(state, user, astrologer, call, Math.max(0, seconds - (System.currentTimeMillis() - call.get("AcceptedAt").getAsLong()) / 1000));
    }

    /**
     * The prompt's answer: the active packs of the user's country, each with the minutes it buys from the
     * astrologer, and the extension for a try-and-buy call still in its trial.
     */
    private static Reply packs(JsonObject state, JsonObject user, JsonObject astrologer, JsonObject call, long remainingSeconds) {
        double perMinute = astrologer.getAsJsonObject("PhoneCharge").get("Value").getAsDouble();
        String country = user.get("CountryId").getAsString();
        JsonArray packs = new JsonArray();
        for (JsonElement each : WalletEndpoints.packsOf(state, country)) {
            JsonObject pack = each.getAsJsonObject();
            if (pack.get("IsActive").getAsBoolean()) {
                JsonObject offered = new JsonObject();
                offered.add("UserRechargePackId", pack.get("UserRechargePackId"));
                offered.add("Name", pack.get("Name"));
                offered.add("Amount", WalletEndpoints.amount(pack.get("Amount").getAsDouble(), pack.get("Currency").getAsString()));
                offered.add("Currency", pack.get("Currency"));
                offered.add("LoyaltyPoint", pack.get("LoyaltyPoint"));
                offered.addProperty("TalkTimeMinutes", (int) Math.floor(pack.get("Amount").getAsDouble() / perMinute));
                offered.addProperty("IsForExtention", false);
                packs.add(offered);
            }
        }
        String name = astrologer.get("FirstName").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("TopLineMessage", "Your talk time with " + name + " is about to end.");
        data.addProperty("RechargeTitle", "Recharge to keep talking");
        data.addProperty("RechargeDescription", "The call goes on while you recharge.");
        data.add("RechargePackList", packs);
        if (call.has("Tnb") && !call.has("Paid")) {
            int minutes = state.get("tnbExtendMinutes").getAsInt();
            data.addProperty("ExtentionHeader", "Keep talking with " + name);
            data.addProperty("ExtentionMessage", "Your free trial ends soon. Extend the call by " + minutes + " min for "
                    + astrologer.getAsJsonObject("PhoneCharge").get("CurrencySign").getAsString() + Math.round(minutes * perMinute) + " from your wallet.");
        }
        data.addProperty("RemainingDuration", remainingSeconds);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }
}
