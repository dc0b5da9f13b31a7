/*
 * Endpoints of the backend stand-in (see BackendStub) for the live shows: the list of live and
 * scheduled shows, the live ones the watch screen swipes through, whether the viewer is blocked
 * from a show, the gifts of a show, a gift's check against the wallet, the gift itself (its price
 * is spent from the wallet and kept under the show's gifts), the recharge packs that cover a
 * gift, the show's call options, a viewer's call request and the show's call in progress, the
 * astrologer's video uid, the close of a request she did not answer and the show's call queue
 * (a call request while she is on another caller's call waits in it), leaving the queue, the end of
 * the viewer's call, a report of the show; astrologerTakesLiveCall, astrologerEndsLiveCall and
 * astrologerClosesEndedLiveCall are her side, taking another caller's call, ending the call in
 * progress and closing the one its caller ended. The shows are the
 * seed's liveShows, each of a seed astrologer; the gifts its liveGifts. The video engine stand-in
 * asks onAirHost who broadcasts in a channel: the astrologer of the show on air on it.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class LiveEndpoints {

    /** The gift check's and the gift's code when the wallet holds less than the gift's price. */
    static final int LOW_BALANCE = 101;

    private LiveEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerLiveStream/GetAstrologerLiveStreamSummaryV2", LiveEndpoints::showList);
        stub.route("GET", "/api/AstrologerLiveStream/AstrologerOnGoingLiveStreamSwipeSummary", LiveEndpoints::onGoingShows);
        stub.route("GET", "/api/AstrologerLiveStream/OnGoingLiveShow", LiveEndpoints::onGoingInvite);
        stub.route("GET", "/api/AstrologerLiveStream/GetLiveStreamBlcokedUser", AccountEndpoints.user(LiveEndpoints::blocked));
        stub.route("GET", "/api/LiveStreamConsultation/AstrologerGiftListSummary", AccountEndpoints.user(LiveEndpoints::gifts));
        stub.route("POST", "/api/LiveStreamConsultation/ValidateSendAstrologerGift", AccountEndpoints.user(LiveEndpoints::validateGift));
        stub.route("POST", "/api/LiveStreamConsultation/SendGiftToAstrologer", AccountEndpoints.user(LiveEndpoints::sendGift));
        stub.route("GET", "/api/LiveStreamConsultation/RechargePackListGiftWise", AccountEndpoints.user(LiveEndpoints::giftRechargePacks));
        stub.route("GET", "/api/LiveStreamConsultation/JoinQueueValidate", AccountEndpoints.user(LiveEndpoints::callOptions));
        stub.route("POST", "/api/LiveStreamConsultation/JoinConsultQueueLiveStreamV2", AccountEndpoints.user(LiveEndpoints::callRequest));
        stub.route("POST", "/api/LiveStreamConsultation/AcceptRejectUserSession", AccountEndpoints.user(LiveEndpoints::acceptOrDecline));
        stub.route("GET", "/api/LiveStreamConsultation/CallProgressSummaryV4", AccountEndpoints.user(LiveEndpoints::progressSummary));
        stub.route("GET", "/api/LiveStreamConsultation/GetLiveStreamAgoraUID", AccountEndpoints.user(LiveEndpoints::agoraUid));
        stub.route("POST", "/api/LiveStreamConsultation/TroubleShoot", AccountEndpoints.user(LiveEndpoints::troubleShoot));
        stub.route("GET", "/api/LiveStreamConsultation/CallQueueListSummary", AccountEndpoints.user(LiveEndpoints::callQueue));
        stub.route("POST", "/api/LiveStreamConsultation/CancelQueueV2", AccountEndpoints.user(LiveEndpoints::cancelQueue));
        stub.route("POST", "/api/LiveStreamConsultation/SessionEndV2", AccountEndpoints.user(LiveEndpoints::sessionEnd));
        stub.route("POST", "/api/AstrologerLiveStream/ReportLiveStream", AccountEndpoints.user(LiveEndpoints::report));
        stub.route("GET", "/api/TtaApp/GetLiveStreamExpoV2", LiveEndpoints::expo);
        stub.route("POST", "/api/UserMyActivity/AddLiveStreamUserNotify", AccountEndpoints.user(LiveEndpoints::notifyMe));
        io.agora.rtc2.RtcEngine.broadcasters(channel -> onAirHost(stub, channel));
    }

    /** The video engine stand-in's other side: the host broadcasting in a channel, the astrologer of its show on air. */
    static Integer onAirHost(BackendStub stub, String channel) {
        synchronized (stub) {
            for (JsonElement each : stub.state().getAsJsonArray("liveShows")) {
                JsonObject show = each.getAsJsonObject();
                if ("Go Live".equals(show.get("Status").getAsString()) && show.get("ChannelId").getAsString().equals(channel)) {
                    return show.get("AstrologerLoginId").getAsInt();
                }
            }
        }
        return null;
    }

    /** pageNumber, pageSize, userLoginId: the live shows first, then the scheduled ones, paged. */
    static Reply showList(Request request, JsonObject state) {
        int page = Math.max(1, number(request.param("pageNumber"), 1));
        int size = Math.max(1, number(request.param("pageSize"), 10));
        int viewer = number(request.param("userLoginId"), 0);
        JsonArray all = new JsonArray();
        for (String status : new String[] {"Go Live", "Scheduled"}) {
            for (JsonElement each : state.getAsJsonArray("liveShows")) {
                if (status.equals(each.getAsJsonObject().get("Status").getAsString())) {
                    all.add(bean(state, each.getAsJsonObject(), viewer));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("Total", all.size());
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination);
        return answer(data);
    }

    /** userLoginId (absent for a guest): the shows that are live now. */
    static Reply onGoingShows(Request request, JsonObject state) {
        int viewer = number(request.param("userLoginId"), 0);
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("liveShows")) {
            if ("Go Live".equals(each.getAsJsonObject().get("Status").getAsString())) {
                list.add(bean(state, each.getAsJsonObject(), viewer));
            }
        }
        return answer(list);
    }

    /**
     * Authorization only: the shows live now, as the kundli section's and a blog's invitation banner
     * reads them (the first is the one it invites to); a known token names the viewer.
     */
    static Reply onGoingInvite(Request request, JsonObject state) {
        String header = request.header("Authorization");
        JsonObject session = header != null && header.startsWith("Bearer ") ? AccountEndpoints.session(state, header.substring(7).trim()) : null;
        int viewer = session == null ? 0 : session.get("UserLoginId").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("liveShows")) {
            if ("Go Live".equals(each.getAsJsonObject().get("Status").getAsString())) {
                list.add(bean(state, each.getAsJsonObject(), viewer));
            }
        }
        return answer(list);
    }

    /** userLoginId, liveStreamId: whether the show's astrologer has blocked the viewer. */
    static Reply blocked(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("liveStreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        JsonObject data = new JsonObject();
        data.add("UserLoginId", user.get("UserLoginId"));
        data.addProperty("IsBlocked", contains(show.getAsJsonArray("BlockedUserIds"), user.get("UserLoginId").getAsInt()));
        data.addProperty("IsLiked", false);
        return answer(data);
    }

    /** liveStreamId, userLoginId, currency: the gifts priced in the viewer's currency. */
    static Reply gifts(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("liveStreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        String currency = currency(user);
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("liveGifts")) {
            JsonObject gift = each.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("GiftId", gift.get("GiftId"));
            item.add("Name", gift.get("Name"));
            item.add("Emoji", gift.get("Emoji"));
            item.add("DisplayOrder", gift.get("GiftId"));
            item.add("Amount", gift.getAsJsonObject("Price").get(currency));
            item.addProperty("Currency", currency);
            item.addProperty("IsUserBusy", false);
            item.addProperty("ErrorCode", 0);
            list.add(item);
        }
        return answer(list);
    }

    /** JSON userLoginId, currency, GiftId: the gift's price against the wallet; short of it, a code. */
    static Reply validateGift(Request request, JsonObject state, JsonObject user) {
        JsonObject gift = gift(state, request.json.getAsJsonObject().get("GiftId").getAsInt());
        if (gift == null) {
            return Reply.error(400, "No such gift.");
        }
        return answer(giftCheck(gift, currency(user), user, LOW_BALANCE));
    }

    /** The gift's price in that currency against the user's wallet; short of it, the given error code. */
    static JsonObject giftCheck(JsonObject gift, String currency, JsonObject user, int lowBalanceCode) {
        double price = gift.getAsJsonObject("Price").get(currency).getAsDouble();
        double balance = AccountEndpoints.balance(user);
        JsonObject data = new JsonObject();
        data.add("GiftId", gift.get("GiftId"));
        data.addProperty("GiftAmount", price);
        data.addProperty("UserWalletBalance", balance);
        if (balance < price) {
            data.addProperty("ErrorCode", lowBalanceCode);
            data.addProperty("ErrorMessage", "Low balance: recharge to send this gift.");
        }
        return data;
    }

    /**
     * JSON LiveStreamId, AstrologerLoginId, userLoginId, currency, GiftId: the price is spent from the
     * wallet and the gift kept under the show's Gifts; the answer's ErrorMessage is the line the
     * app posts in the show's chat.
     */
    static Reply sendGift(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject show = show(state, body.get("LiveStreamId").getAsInt());
        JsonObject gift = gift(state, body.get("GiftId").getAsInt());
        if (show == null || gift == null || !"Go Live".equals(show.get("Status").getAsString())) {
            return Reply.error(400, "This live show is not on air.");
        }
        double price = gift.getAsJsonObject("Price").get(currency(user)).getAsDouble();
        JsonObject data = new JsonObject();
        data.add("AstrologerLoginId", show.get("AstrologerLoginId"));
        data.add("LiveStreamId", show.get("AstrologerLiveStreamId"));
        data.add("UserLoginId", user.get("UserLoginId"));
        data.add("GiftId", gift.get("GiftId"));
        data.addProperty("GiftAmount", price);
        data.addProperty("UserConsultationId", 0);
        if (AccountEndpoints.balance(user) < price) {
            data.addProperty("ErrorCode", LOW_BALANCE);
            data.addProperty("ErrorMessage", "Low balance: recharge to send this gift.");
            return answer(data);
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", price);
        spent.addProperty("For", "gift " + gift.get("GiftId").getAsInt() + " live " + show.get("AstrologerLiveStreamId").getAsInt());
        spent.addProperty("Date", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        user.getAsJsonArray("Spent").add(spent);
        JsonObject kept = new JsonObject();
        kept.add("UserLoginId", user.get("UserLoginId"));
        kept.add("GiftId", gift.get("GiftId"));
        kept.addProperty("Amount", price);
        show.getAsJsonArray("Gifts").add(kept);
        data.addProperty("ErrorCode", 0);
        data.addProperty("ErrorMessage", user.get("FirstName").getAsString() + " sent " + gift.get("Name").getAsString());
        return answer(data);
    }

    /** amount, userLoginId, currency: the active recharge packs of the user's country that cover the amount. */
    static Reply giftRechargePacks(Request request, JsonObject state, JsonObject user) {
        double amount = request.param("amount") == null ? 0 : Double.parseDouble(request.param("amount"));
        double needed = amount - AccountEndpoints.balance(user);
        JsonObject byCountry = state.getAsJsonObject("loyaltyPacks");
        String country = user.get("CountryId").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement each : byCountry.has(country) ? byCountry.getAsJsonArray(country) : new JsonArray()) {
            JsonObject pack = each.getAsJsonObject();
            if (pack.get("IsActive").getAsBoolean() && pack.get("Amount").getAsDouble() >= needed) {
                JsonObject item = new JsonObject();
                item.add("UserRechargePackId", pack.get("UserRechargePackId"));
                item.add("Name", pack.get("Name"));
                item.add("Amount", pack.get("Amount"));
                item.add("Currency", pack.get("Currency"));
                item.add("LoyaltyPoint", pack.get("LoyaltyPoint"));
                item.addProperty("CashbackAmount", 0);
                item.addProperty("TalkTimeMinutes", 0);
                item.addProperty("IsForExtention", false);
                item.addProperty("RechargeTitle", pack.get("Name").getAsString());
                item.addProperty("RechargeDescription", "");
                item.addProperty("TopLineMessage", "");
                list.add(item);
            }
        }
        return answer(list);
    }

    /**
     * userLoginId, astrologerLoginId, liveStreamId, currency: the show's call options (audio at the
     * astrologer's call charge, video at twice it), each coded 0 (call now) or 105 (the wallet
     * holds less than a minute).
     */
    static Reply callOptions(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("liveStreamId"), 0));
        if (show == null || !show.get("IsLiveShowConsultation").getAsBoolean()) {
            return Reply.error(400, "This live show takes no calls.");
        }
        double charge = callCharge(state, show);
        JsonArray options = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            double perMinute = charge * type;
            int code = AccountEndpoints.balance(user) < perMinute ? 105 : 0;
            JsonObject option = new JsonObject();
            option.addProperty("ConsultationType", type);
            option.addProperty("PublicAudioCallCharges", charge);
            option.addProperty("PublicVideoCallCharges", charge * 2);
            option.addProperty("CallChargeMessage", (type == 1 ? "Audio call" : "Video call") + " at ₹ " + (int) perMinute + "/min");
            option.addProperty("ErrorCode", code);
            option.addProperty("WaitTime", "0");
            options.add(option);
        }
        JsonObject data = new JsonObject();
        data.add("AstrologerLoginId", show.get("AstrologerLoginId"));
        data.add("LiveStreamId", show.get("AstrologerLiveStreamId"));
        data.add("UserLoginId", user.get("UserLoginId"));
        data.addProperty("ErrorCode", 0);
        data.add("CallDetailsSummary", options);
        return answer(data);
    }

    /**
     * Form UserLoginId, AstrologerLoginId, LiveStreamId, ConsultationType: a call request kept under
     * the show's CallRequests with a new session id; short of a minute's charge, error 105. While
     * the astrologer is on another caller's call, the request waits in her queue and the answer is
     * error 102 (busy), on which the app joins the queue with the same request: that answer gives
     * the waiting request's session.
     */
    static Reply callRequest(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("LiveStreamId"), 0));
        if (show == null || !"Go Live".equals(show.get("Status").getAsString())) {
            return Reply.error(400, "This live show is not on air.");
        }
        int type = number(request.param("ConsultationType"), 1);
        JsonObject data = new JsonObject();
        if (AccountEndpoints.balance(user) < callCharge(state, show) * type) {
            JsonObject error = new JsonObject();
            error.addProperty("ErrorCode", 105);
            error.addProperty("UserMessage", "Please recharge to call.");
            data.add("Error", error);
            return answer(data);
        }
        if (!show.has("CallRequests")) {
            show.add("CallRequests", new JsonArray());
        }
        JsonObject busy = callInProgress(show);
        JsonObject waiting = null;
        for (JsonElement each : show.getAsJsonArray("CallRequests")) {
            if (each.getAsJsonObject().get("UserLoginId").equals(user.get("UserLoginId"))
                    && "Requested".equals(each.getAsJsonObject().get("Status").getAsString())) {
                waiting = each.getAsJsonObject();
            }
        }
        if (busy != null && !busy.get("UserLoginId").equals(user.get("UserLoginId")) && waiting != null) {
            data.add("SessionId", waiting.get("SessionId"));
            return answer(data);
        }
        int session = 9100 + show.getAsJsonArray("CallRequests").size() + 1;
        JsonObject call = new JsonObject();
        call.addProperty("SessionId", session);
        call.add("UserLoginId", user.get("UserLoginId"));
        call.addProperty("ConsultationType", type);
        call.addProperty("Status", "Requested");
        show.getAsJsonArray("CallRequests").add(call);
        if (busy != null && !busy.get("UserLoginId").equals(user.get("UserLoginId"))) {
            JsonObject error = new JsonObject();
            error.addProperty("ErrorCode", 102);
            error.addProperty("UserMessage", "The astrologer is on another call: you wait in her queue.");
            data.add("Error", error);
            return answer(data);
        }
        data.addProperty("SessionId", session);
        return answer(data);
    }

    /**
     * Form UserLoginId, LiveStreamId: the viewer leaves the show's call queue (her waiting request
     * turns Cancelled). Data: the queue left, as CallQueueListSummary gives it.
     */
    static Reply cancelQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("LiveStreamId"), 0));
        boolean left = false;
        for (JsonElement each : show == null || !show.has("CallRequests") ? new JsonArray() : show.getAsJsonArray("CallRequests")) {
            JsonObject call = each.getAsJsonObject();
            if (call.get("UserLoginId").equals(user.get("UserLoginId")) && "Requested".equals(call.get("Status").getAsString())) {
                call.addProperty("Status", "Cancelled");
                left = true;
            }
        }
        if (!left) {
            return Reply.error(400, "You are not in this queue.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "You left the queue.");
        body.add("Data", queue(state, show, user));
        return Reply.ok(body);
    }

    /**
     * Form LiveStreamId, SessionId, StatusId, hangupBy: the viewer's call on the show has ended (the
     * app reports it when the astrologer leaves the call): it is closed and the minutes begun (at
     * least one, at most its minutes) are spent from the wallet at the call's charge.
     */
    static Reply sessionEnd(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("LiveStreamId"), 0));
        JsonObject call = callInProgress(show);
        if (call == null || call.get("SessionId").getAsInt() != number(request.param("SessionId"), 0)
                || !call.get("UserLoginId").equals(user.get("UserLoginId"))) {
            return Reply.error(400, "This call is not in progress.");
        }
        complete(state, show, call, user, request.param("hangupBy"));
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "The call has ended.");
        return Reply.ok(body);
    }

    /**
     * Form AstrologerLiveStreamId, UserLoginId, ReportTypeId, Remark: the viewer's report of the
     * show, kept under its Reports; a report without a reason is refused.
     */
    static Reply report(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("AstrologerLiveStreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        String remark = request.param("Remark") == null ? "" : request.param("Remark").trim();
        if (remark.isEmpty()) {
            return Reply.error(400, "Please give a reason for the report.");
        }
        if (!show.has("Reports")) {
            show.add("Reports", new JsonArray());
        }
        JsonObject report = new JsonObject();
        report.add("UserLoginId", user.get("UserLoginId"));
        report.addProperty("ReportTypeId", number(request.param("ReportTypeId"), 0));
        report.addProperty("Remark", remark);
        show.getAsJsonArray("Reports").add(report);
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Reported");
        return Reply.ok(body);
    }

    /**
     * The astrologer's side: she takes the call of another caller on her show (the caller's
     * request, made now if there is none, is accepted for the minutes the caller's wallet covers).
     * The show's call in progress, or null when the show is not on air.
     */
    public static JsonObject astrologerTakesLiveCall(BackendStub stub, int showId, int callerLoginId) {
        synchronized (stub) {
            JsonObject state = stub.state();
            JsonObject show = show(state, showId);
            JsonObject caller = AccountEndpoints.userById(state, callerLoginId);
            if (show == null || caller == null || !"Go Live".equals(show.get("Status").getAsString()) || callInProgress(show) != null) {
                return null;
            }
            if (!show.has("CallRequests")) {
                show.add("CallRequests", new JsonArray());
            }
            JsonObject call = new JsonObject();
            call.addProperty("SessionId", 9100 + show.getAsJsonArray("CallRequests").size() + 1);
            call.addProperty("UserLoginId", callerLoginId);
            call.addProperty("ConsultationType", 1);
            call.addProperty("Status", "Accepted");
            call.addProperty("AcceptedAt", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            call.addProperty("Minutes", (int) Math.min(59, Math.floor(AccountEndpoints.balance(caller) / callCharge(state, show))));
            show.getAsJsonArray("CallRequests").add(call);
            return call;
        }
    }

    /**
     * The astrologer's side: she ends the show's call in progress by leaving the show's voice
     * channel, which the voice engine stand-in reports to the app joined to it. The call ended, or
     * null when the show has none.
     */
    public static JsonObject astrologerEndsLiveCall(BackendStub stub, int showId) {
        JsonObject show;
        JsonObject call;
        synchronized (stub) {
            show = show(stub.state(), showId);
            call = callInProgress(show);
        }
        if (call != null) {
            io.agora.rtc2.RtcEngine.remoteUserLeaves(show.get("ChannelId").getAsString(), show.get("AstrologerLoginId").getAsInt());
        }
        return call;
    }

    /**
     * The astrologer's side when the caller ends her call on the show (the app's UserEndingCall): her
     * app closes the call in progress with the backend, charged as at its end, and tells the caller
     * so. The message she sends the caller, or null when the show has no call in progress.
     */
    public static String astrologerClosesEndedLiveCall(BackendStub stub, int showId) {
        synchronized (stub) {
            JsonObject show = show(stub.state(), showId);
            JsonObject call = callInProgress(show);
            if (call == null) {
                return null;
            }
            complete(stub.state(), show, call, AccountEndpoints.userById(stub.state(), call.get("UserLoginId").getAsInt()), "User");
            return "{\"Status\":\"CallEndedSuccessfully\",\"SessionId\":" + call.get("SessionId").getAsInt() + "}";
        }
    }

    /** Closes the call: the minutes begun (at least one, at most its minutes) are spent from the caller's wallet. */
    private static void complete(JsonObject state, JsonObject show, JsonObject call, JsonObject user, String endedBy) {
        long seconds = java.time.Duration.between(java.time.LocalDateTime.parse(call.get("AcceptedAt").getAsString()),
                java.time.LocalDateTime.now()).getSeconds();
        int minutes = (int) Math.max(1, Math.min(call.get("Minutes").getAsInt(), (seconds + 59) / 60));
        call.addProperty("Status", "Completed");
        call.addProperty("EndedBy", endedBy);
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", minutes * callCharge(state, show) * call.get("ConsultationType").getAsInt());
        spent.addProperty("For", "live call " + call.get("SessionId").getAsInt());
        spent.addProperty("Date", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        user.getAsJsonArray("Spent").add(spent);
    }

    /** The show's call in progress (its accepted call request), or null. */
    static JsonObject callInProgress(JsonObject show) {
        for (JsonElement each : show == null || !show.has("CallRequests") ? new JsonArray() : show.getAsJsonArray("CallRequests")) {
            if ("Accepted".equals(each.getAsJsonObject().get("Status").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seconds left of a live call's minutes since it was accepted. */
    static long callRemaining(JsonObject call) {
        return call.get("Minutes").getAsLong() * 60 - java.time.Duration.between(
                java.time.LocalDateTime.parse(call.get("AcceptedAt").getAsString()), java.time.LocalDateTime.now()).getSeconds();
    }

    /**
     * The viewer's answer to the astrologer's acceptance of their call request: accepted, the call
     * runs for the whole minutes the wallet covers at the call's charge (at most 59); else declined.
     */
    static Reply acceptOrDecline(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("LiveStreamId"), 0));
        int session = number(request.param("LiveStreamSessionId"), 0);
        JsonObject call = null;
        for (JsonElement each : show == null || !show.has("CallRequests") ? new JsonArray() : show.getAsJsonArray("CallRequests")) {
            if (each.getAsJsonObject().get("SessionId").getAsInt() == session
                    && each.getAsJsonObject().get("UserLoginId").equals(user.get("UserLoginId"))) {
                call = each.getAsJsonObject();
            }
        }
        if (call == null || !"Requested".equals(call.get("Status").getAsString())) {
            return Reply.error(400, "This call request is not open.");
        }
        boolean accepted = "true".equalsIgnoreCase(request.param("IsAccepted"));
        call.addProperty("Status", accepted ? "Accepted" : "Declined");
        int type = call.get("ConsultationType").getAsInt();
        int minutes = (int) Math.min(59, Math.floor(AccountEndpoints.balance(user) / (callCharge(state, show) * type)));
        call.addProperty("AcceptedAt", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        call.addProperty("Minutes", minutes);
        JsonObject data = new JsonObject();
        data.addProperty("SessionId", session);
        data.addProperty("ConsultationType", type);
        data.addProperty("ConsultationTime", accepted ? String.format("00:%02d:00", minutes) : "00:00:00");
        data.addProperty("GraceTime", "00:00:00");
        return answer(data);
    }

    /**
     * userLoginId, liveStreamId, astrologerLoginId, currency: the show's call in progress (its
     * accepted call request: the caller and her name, when it started, its minutes and charge),
     * session 0 when none, and the show's call queue. The app reads IsOffline as the astrologer
     * taking calls: an on-air show that takes them.
     */
    static Reply progressSummary(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("liveStreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("SessionId", 0);
        data.addProperty("IsOffline", "Go Live".equals(show.get("Status").getAsString()) && show.get("IsLiveShowConsultation").getAsBoolean());
        data.addProperty("CallCharge", callCharge(state, show));
        data.addProperty("CallChargesCurrency", currency(user));
        data.addProperty("ServerTime", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        data.add("QueueDetailsSummary", queue(state, show, user).get("QueuedDetail"));
        for (JsonElement each : show.has("CallRequests") ? show.getAsJsonArray("CallRequests") : new JsonArray()) {
            JsonObject call = each.getAsJsonObject();
            if ("Accepted".equals(call.get("Status").getAsString())) {
                String minutes = String.format("00:%02d:00", call.get("Minutes").getAsInt());
                JsonObject caller = AccountEndpoints.userById(state, call.get("UserLoginId").getAsInt());
                data.add("SessionId", call.get("SessionId"));
                data.add("UserLoginId", call.get("UserLoginId"));
                data.addProperty("UserName", caller == null ? "" : caller.get("FirstName").getAsString());
                data.add("CallTypeId", call.get("ConsultationType"));
                data.add("CallProgressTime", call.get("AcceptedAt"));
                data.addProperty("CallDuration", minutes);
                data.addProperty("MaxDuration", minutes);
                data.addProperty("GraceTime", "00:00:00");
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.add("Data", data);
        return Reply.ok(body);
    }

    /**
     * liveStreamId, astrologerLoginId: the video uid the show's astrologer broadcasts under (her login
     * id, as the show's channel names her).
     */
    static Reply agoraUid(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("liveStreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        JsonObject data = new JsonObject();
        data.add("AstrologerLoginId", show.get("AstrologerLoginId"));
        data.add("LiveStreamId", show.get("AstrologerLiveStreamId"));
        data.addProperty("AgoraUId", show.get("AstrologerLoginId").getAsString());
        data.add("CreatedDate", show.get("ScheduleDate"));
        return answer(data);
    }

    /**
     * Form livestreamId: the astrologer did not answer the viewer's call request in time; the
     * viewer's open request on the show is closed (NotAnswered). Data: whether one was open.
     */
    static Reply troubleShoot(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("livestreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        boolean closed = false;
        for (JsonElement each : show.has("CallRequests") ? show.getAsJsonArray("CallRequests") : new JsonArray()) {
            JsonObject call = each.getAsJsonObject();
            if (call.get("UserLoginId").equals(user.get("UserLoginId")) && "Requested".equals(call.get("Status").getAsString())) {
                call.addProperty("Status", "NotAnswered");
                closed = true;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Success");
        body.addProperty("Data", closed);
        return Reply.ok(body);
    }

    /**
     * liveStreamId, userLoginId, astrologerLoginId: the show's call queue, the call in progress first
     * and then the waiting requests, in order; whether the viewer is in it and at which number.
     */
    static Reply callQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("liveStreamId"), 0));
        if (show == null) {
            return Reply.error(400, "No such live show.");
        }
        return answer(queue(state, show, user));
    }

    /**
     * The show's call queue as the app reads it: the call in progress, the waiting requests (each
     * waiting what is left of that call), the viewer's number.
     */
    private static JsonObject queue(JsonObject state, JsonObject show, JsonObject user) {
        JsonArray queued = new JsonArray();
        int mine = 0;
        // The waiting wait for what is left of the call in progress.
        JsonObject busy = callInProgress(show);
        long left = busy == null ? 0 : Math.max(0, callRemaining(busy));
        for (String status : new String[] {"Accepted", "Requested"}) {
            for (JsonElement each : show.has("CallRequests") ? show.getAsJsonArray("CallRequests") : new JsonArray()) {
                JsonObject call = each.getAsJsonObject();
                if (status.equals(call.get("Status").getAsString())) {
                    JsonObject caller = AccountEndpoints.userById(state, call.get("UserLoginId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("UserLoginId", call.get("UserLoginId"));
                    row.addProperty("QueueNumber", queued.size() + 1);
                    long wait = "Accepted".equals(status) ? 0 : left;
                    row.addProperty("WaitTime", ChatConsultEndpoints.hours(wait));
                    row.add("QueueId", call.get("SessionId"));
                    row.addProperty("UserName", caller == null ? "" : caller.get("FirstName").getAsString());
                    row.addProperty("QueueStatusId", "Accepted".equals(status) ? 2 : 1);
                    queued.add(row);
                    if (call.get("UserLoginId").equals(user.get("UserLoginId"))) {
                        mine = queued.size();
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("AlreayInQueue", mine > 0);
        data.addProperty("CurrentQueueNumber", mine);
        data.add("QueuedDetail", queued);
        return data;
    }

    /**
     * The home's live-stream card: the first scheduled show, with whether the viewer is to be told
     * when it starts. Like the home's other requests it does not check the caller (the home sends it
     * while its start-up refresh replaces the token); a known token names the viewer.
     */
    static Reply expo(Request request, JsonObject state) {
        String header = request.header("Authorization");
        JsonObject session = header != null && header.startsWith("Bearer ") ? AccountEndpoints.session(state, header.substring(7).trim()) : null;
        int viewer = session == null ? 0 : session.get("UserLoginId").getAsInt();
        for (JsonElement each : state.getAsJsonArray("liveShows")) {
            JsonObject show = each.getAsJsonObject();
            if ("Scheduled".equals(show.get("Status").getAsString())) {
                JsonObject bean = bean(state, show, viewer);
                JsonObject item = new JsonObject();
                item.add("AstrologerLiveStreamId", bean.get("AstrologerLiveStreamId"));
                item.add("AstrologerLoginId", bean.get("AstrologerLoginId"));
                item.add("Status", bean.get("Status"));
                item.add("ScheduleDate", bean.get("ScheduleDate"));
                item.add("TopicFirstLine", bean.get("TopicFirstLine"));
                item.add("Title", bean.get("TopicFirstLine"));
                item.addProperty("AstrologerName", bean.get("FirstName").getAsString() + " " + bean.get("LastName").getAsString());
                item.add("FromTime", bean.getAsJsonObject("FromTime").get("TimeStr"));
                item.addProperty("IsNotify", bean.get("IsNotify").getAsBoolean() ? 1 : 0);
                return answer(item);
            }
        }
        return Reply.error(404, "No live show is coming up.");
    }

    /** Notify me: the viewer is told when a scheduled show starts (kept under the show's NotifyUserIds). */
    static Reply notifyMe(Request request, JsonObject state, JsonObject user) {
        JsonObject show = show(state, number(request.param("AstrologerLiveStreamId"), 0));
        if (show == null || !"Scheduled".equals(show.get("Status").getAsString())) {
            return Reply.error(400, "This live show is not scheduled.");
        }
        if (!show.has("NotifyUserIds")) {
            show.add("NotifyUserIds", new JsonArray());
        }
        if (!contains(show.getAsJsonArray("NotifyUserIds"), user.get("UserLoginId").getAsInt())) {
            show.getAsJsonArray("NotifyUserIds").add(user.get("UserLoginId"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "We will notify you when the live show starts.");
        return Reply.ok(body);
    }

    private static double callCharge(JsonObject state, JsonObject show) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == show.get("AstrologerLoginId").getAsInt()) {
                return each.getAsJsonObject().getAsJsonObject("PhoneCharge").get("Value").getAsDouble();
            }
        }
        return 0;
    }

    /** A show as the app's list bean has it, with its astrologer's details and the viewer's follow and notify. */
    private static JsonObject bean(JsonObject state, JsonObject show, int viewer) {
        JsonObject astrologer = null;
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == show.get("AstrologerLoginId").getAsInt()) {
                astrologer = each.getAsJsonObject();
            }
        }
        JsonObject bean = new JsonObject();
        for (String key : new String[] {"AstrologerLiveStreamId", "AstrologerLoginId", "Status", "TopicFirstLine",
                "TopicSecondLine", "ScheduleDate", "Duration", "ViewsCount"}) {
            bean.add(key, show.get(key));
        }
        bean.add("Channeld", show.get("ChannelId"));
        bean.addProperty("AccessToken", "stand-in-rtc-token-" + show.get("AstrologerLiveStreamId").getAsInt());
        bean.add("FromTime", time(show.get("FromTime").getAsString()));
        bean.add("ToTime", time(show.get("ToTime").getAsString()));
        bean.add("FirstName", astrologer.get("FirstName"));
        bean.add("LastName", astrologer.get("LastName"));
        bean.add("ExperienceYear", astrologer.get("ExperienceYear"));
        bean.add("AstroRating", astrologer.get("AverageRating"));
        bean.add("AstroCategoryNameDltd", astrologer.get("AstroCategoryNameDltd"));
        bean.add("CallCharge", astrologer.getAsJsonObject("PhoneCharge").get("Value"));
        bean.addProperty("IsFollow", astrologer.getAsJsonArray("FollowerIds").contains(new JsonPrimitive("user:" + viewer)));
        bean.addProperty("IsNotify", contains(show.getAsJsonArray("NotifyUserIds"), viewer));
        bean.addProperty("IsLiveShowConsultation", show.get("IsLiveShowConsultation").getAsBoolean());
        JsonObject variant = new JsonObject();
        variant.addProperty("Name", "Small");
        variant.addProperty("AbsoluteUrl", "https://files.example/astrologers/" + show.get("AstrologerLoginId").getAsInt() + ".png");
        JsonArray variants = new JsonArray();
        variants.add(variant);
        JsonObject image = new JsonObject();
        image.add("Variant", variants);
        bean.add("ProfileImage", image);
        return bean;
    }

    private static JsonObject time(String value) {
        JsonObject time = new JsonObject();
        time.addProperty("Value", value);
        time.addProperty("TimeStr", value.substring(0, 5));
        return time;
    }

    static JsonObject show(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("liveShows")) {
            if (each.getAsJsonObject().get("AstrologerLiveStreamId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject gift(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("liveGifts")) {
            if (each.getAsJsonObject().get("GiftId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static String currency(JsonObject user) {
        return "IN".equalsIgnoreCase(user.get("CountryId").getAsString()) ? "INR" : "USD";
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids != null) {
            for (JsonElement each : ids) {
                if (each.getAsInt() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Reply answer(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Success");
        body.add("Data", data);
        return Reply.ok(body);
    }
}
