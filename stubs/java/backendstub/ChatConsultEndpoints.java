/*
 * Endpoints of the backend stand-in (see BackendStub) for the steps of a chat (or call) consultation
 * that come before and after the queue of CallEndpoints: the join validation the astrologers list
 * asks before it joins (with EPassEndpoints' e-pass part), and the saved birth details the chat's details form starts from. Answers come from the seed's astrologers (status, charge), the user's wallet
 * (AccountEndpoints.balance), consultQueues and consultMinimumMinutes. Then the chat itself: the
 * user's accept of a chat the astrologer accepted (PusherSocket.acceptChat) starts its clock, the
 * active chat gives the time left, and the end (by the user here, by the astrologer through
 * PusherSocket.endChat) charges the minutes begun, keeps the channel's messages as a chatRooms room
 * and adds the chat to the user's consultations; after it, the gifts (liveGifts) the user may send,
 * each checked against the wallet and sent from it.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatConsultEndpoints {

    /** The code of a gift's check and of the gift after a consultation when the wallet holds less than its price. */
    static final int LOW_BALANCE = 105;

    private ChatConsultEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserComm/JoinQueueValidation", AccountEndpoints.user(ChatConsultEndpoints::joinQueueValidation));
        stub.route("GET", "/api/UserMyProfileV2/GetUserBirthDetail", AccountEndpoints.user(ChatConsultEndpoints::userBirthDetail));
        stub.route("POST", "/api/UserComm/UserAcceptChat", AccountEndpoints.user(ChatConsultEndpoints::userAcceptChat));
        stub.route("POST", "/api/UserCommDetail/GetUserActiveChatCall", AccountEndpoints.user(ChatConsultEndpoints::activeChatCall));
        stub.route("POST", "/api/UserComm/UserEndChat", AccountEndpoints.user(ChatConsultEndpoints::userEndChat));
        stub.route("GET", "/api/LiveStreamConsultation/AfterPostConsultGiftListSummary", AccountEndpoints.user(ChatConsultEndpoints::giftsAfterConsult));
        stub.route("POST", "/api/LiveStreamConsultation/ValidateSendAfterPcAstrologerGift", AccountEndpoints.user(ChatConsultEndpoints::validateGiftAfterConsult));
        stub.route("POST", "/api/LiveStreamConsultation/SendGiftAfterPostConsultation", AccountEndpoints.user(ChatConsultEndpoints::sendGiftAfterConsult));
    }

    /**
     * JSON {astrologerLoginId, consultationType, ...}: the queue the user would join, the charge and
     * the minutes the wallet buys; data.error when the astrologer is offline for that kind or the
     * wallet does not cover consultMinimumMinutes (149, with the amount needed), unless the call or
     * chat is a try-and-buy trial (IsTnb, then IsTnb in the answer and the trial's minutes).
     */
    static Reply joinQueueValidation(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject astrologer = asked.has("astrologerLoginId") && !asked.get("astrologerLoginId").isJsonNull()
                ? CallEndpoints.astrologer(state, asked.get("astrologerLoginId").getAsInt()) : null;
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        boolean chat = asked.has("consultationType") && "Chat".equalsIgnoreCase(asked.get("consultationType").getAsString());
        String name = astrologer.get("FirstName").getAsString();
        JsonObject data = new JsonObject();
        if ("Offline".equalsIgnoreCase(astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString())) {
            data.add("error", CallEndpoints.error(101, name + " is offline", name + " is not taking consultations now."));
            return Reply.ok(CallEndpoints.envelope(data));
        }
        JsonObject charge = astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge");
        int minimum = state.get("consultMinimumMinutes").getAsInt();
        double needed = charge.get("Value").getAsDouble() * minimum;
        double balance = AccountEndpoints.balance(user);
        String sign = charge.get("CurrencySign").getAsString();
        // A try-and-buy call or chat (IsTnb, the astrologer's trial for a user who has not consulted) needs no balance.
        int trial = AstrologerEndpoints.tnbMinutes(state, astrologer, user, asked);
        if (trial == 0 && balance < needed) {
            data.add("error", CallEndpoints.error(149, "Recharge to consult " + name, "A balance of " + sign
                    + Math.round(needed) + " (" + minimum + " min) is needed to consult " + name + "."));
            return Reply.ok(CallEndpoints.envelope(data));
        }
        JsonObject queues = state.getAsJsonObject("consultQueues");
        String key = astrologer.get("AstrologerLoginId").getAsString();
        int ahead = (queues.has(key) ? queues.getAsJsonArray(key).size() : 0) + ("Busy".equalsIgnoreCase(astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString()) ? 1 : 0);
        JsonObject normal = new JsonObject();
        normal.addProperty("normalQueueNumber", ahead);
        normal.addProperty("strNormalQueueNumber", String.valueOf(ahead + 1));
        normal.addProperty("normalQueueWaitTime", ahead * state.get("queueMinutesEach").getAsInt());
        normal.addProperty("strNormalQueueWaitTime", ahead * state.get("queueMinutesEach").getAsInt() + " min");
        normal.addProperty("talkTime", trial > 0 ? trial : (int) (balance / charge.get("Value").getAsDouble()));
        JsonObject wallet = new JsonObject();
        wallet.add("balance", money(balance, charge));
        wallet.addProperty("currency", charge.get("Currency").getAsString());
        wallet.addProperty("isSufficientBalance", true);
        JsonObject summary = new JsonObject();
        summary.add("astrologerLoginId", astrologer.get("AstrologerLoginId"));
        summary.addProperty("astrologerName", name + " " + astrologer.get("LastName").getAsString());
        summary.add("userLoginId", user.get("UserLoginId"));
        summary.add("userPhoneNumber", user.get("PhoneNumber"));
        summary.add("consultationCharge", money(charge.get("Value").getAsDouble(), charge));
        summary.add("userNormalQueueSummary", normal);
        summary.add("userWalletDetail", wallet);
        summary.addProperty("isAstrologerOffline", false);
        summary.addProperty("IsTnb", trial > 0);
        // The e-pass part (EPassEndpoints): the express place, the passes asked for and what they cost.
        JsonObject express = EPassEndpoints.joinQueueValidation(request, state, user).body.getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("joinQueueValidationSummary");
        for (String field : new String[] {"astroEpassRequired", "extraEpassRequired", "epassRequiredInfo", "isExpressQueueAvailable",
                "isExpressQueueFull", "reduceTime", "userExpressQueueSummary", "userLoyaltySummary", "userWalletDetail", "labels"}) {
            summary.add(field, express.get(field));
        }
        data.add("joinQueueValidationSummary", summary);
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /**
     * GET: the user's birth details as the profile holds them (name, gender, date and time, place
     * from the seed's places) and the partner's as the details form last saved them (or none).
     */
    static Reply userBirthDetail(Request request, JsonObject state, JsonObject user) {
        JsonObject own = new JsonObject();
        own.addProperty("Name", (text(user, "FirstName", "") + " " + text(user, "LastName", "")).trim());
        own.addProperty("Gender", text(user, "Gender", null));
        own.add("Date", date(text(user, "BirthDate", null), text(user, "BirthTime", "10:30 AM")));
        own.addProperty("IsTimeAccurate", user.has("IsTimeAccurate") && user.get("IsTimeAccurate").getAsBoolean());
        String placeId = text(user, "PlaceId", null);
        for (JsonElement each : state.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            if (place.get("place_id").getAsString().equals(placeId)) {
                JsonObject address = place.getAsJsonObject("address");
                own.addProperty("PlaceId", placeId);
                own.add("AddressLine", place.get("display_name"));
                own.add("City", address.get("city"));
                own.add("StateProvince", address.get("state"));
                own.addProperty("CountryId", address.get("country_code").getAsString().toUpperCase());
                own.addProperty("Latitude", place.get("lat").getAsDouble());
                own.addProperty("Longitude", place.get("lon").getAsDouble());
                own.addProperty("TimeZone", 5.5);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        data.add("UserDetail", own);
        if (user.has("Partner")) {
            JsonObject saved = user.getAsJsonObject("Partner");
            JsonObject partner = new JsonObject();
            partner.addProperty("Name", text(saved, "Name", null));
            partner.addProperty("Gender", text(saved, "Gender", null));
            String at = text(saved, "Date", "");
            partner.add("Date", date(at.length() >= 10 ? at.substring(0, 10) : null, text(saved, "time", null)));
            partner.addProperty("IsTimeAccurate", saved.has("IsTimeAccurate") && saved.get("IsTimeAccurate").getAsBoolean());
            if (saved.has("GeoLocation") && saved.get("GeoLocation").isJsonObject()) {
                JsonObject geo = saved.getAsJsonObject("GeoLocation");
                partner.addProperty("PlaceId", text(geo, "GooglePlaceId", null));
                partner.addProperty("AddressLine", text(geo, "AddressLine", null));
                partner.addProperty("City", text(geo, "CityName", null));
                partner.add("Latitude", geo.get("Latitude"));
                partner.add("Longitude", geo.get("Longitude"));
            }
            data.add("PartnerDetail", partner);
        }
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** JSON {chatLogId, isUserAcceptChat}: the user takes the chat the astrologer accepted (its clock starts) or declines it. */
    static Reply userAcceptChat(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject entry = chat(state, user, asked.has("chatLogId") ? asked.get("chatLogId").getAsInt() : -1);
        JsonObject data = new JsonObject();
        if (entry == null || !entry.has("ChannelUrl")) {
            data.add("error", CallEndpoints.error(404, "Chat not found", "This chat is no longer waiting for you."));
            return Reply.ok(CallEndpoints.envelope(data));
        }
        boolean accepted = !asked.has("isUserAcceptChat") || asked.get("isUserAcceptChat").isJsonNull() || asked.get("isUserAcceptChat").getAsBoolean();
        entry.addProperty("UserAccepted", accepted);
        if (accepted) {
            entry.addProperty("StartedAt", System.currentTimeMillis());
        } else {
            // a declined chat leaves its queue: it never starts, and nothing is charged
            state.getAsJsonObject("consultQueues").getAsJsonArray(String.valueOf(astrologerOf(state, entry))).remove(entry);
        }
        data.addProperty("response", accepted);
        // An accept is answered by its response alone: the app opens the chat screen itself, and its
        // readers take a success as the decline's notice (the home shows it and reads the queue again,
        // the astrologers tab reports the chat's "Reject").
        if (!accepted) {
            JsonObject success = new JsonObject();
            success.addProperty("title", "Chat declined");
            success.addProperty("message", "You declined the chat.");
            data.add("success", success);
        }
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /** JSON {userLoginId}: the chat the astrologer accepted (the user's accept too, once given), with its channel, the time left of its minutes and whether the astrologer takes pictures and voice notes (her AudioAndImageEnabled). */
    static Reply activeChatCall(Request request, JsonObject state, JsonObject user) {
        JsonObject data = new JsonObject();
        JsonObject entry = chat(state, user, -1);
        if (entry == null) {
            // No chat of the user's: the same request asks after a call (CallEndpoints).
            return CallEndpoints.activeCallChat(request, state, user);
        }
        // Accepted by the astrologer and not yet by the user: the chat waits for the user's accept.
        boolean started = entry.has("StartedAt");
        int astrologerId = astrologerOf(state, entry);
        JsonObject astrologer = CallEndpoints.astrologer(state, astrologerId);
        long left = Math.max(0, entry.get("MaxMinutes").getAsLong() * 60000 - (started ? System.currentTimeMillis() - entry.get("StartedAt").getAsLong() : 0)) / 1000;
        JsonObject summary = new JsonObject();
        summary.add("chatChannelUrl", entry.get("ChannelUrl"));
        summary.add("chatLogId", entry.get("CallSessionId"));
        summary.addProperty("isAstrologerAccept", true);
        summary.addProperty("isUserAccept", started);
        summary.addProperty("sendbirdAstroId", "astro-" + astrologerId);
        summary.addProperty("sendbirdUserId", "user-" + user.get("UserLoginId").getAsString());
        summary.addProperty("isAudioAndImagEenable", astrologer.has("AudioAndImageEnabled") && astrologer.get("AudioAndImageEnabled").getAsBoolean());
        JsonObject response = new JsonObject();
        response.addProperty("maxDuration", hours(entry.get("MaxMinutes").getAsLong() * 60));
        response.addProperty("talkTime", hours(left));
        response.add("userLoginId", user.get("UserLoginId"));
        response.add("userName", user.get("FirstName"));
        response.addProperty("consultationType", "Chat");
        response.addProperty("isUserInQueue", true);
        response.addProperty("astrologerLoginId", astrologerId);
        response.addProperty("astrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
        response.add("currency", astrologer.getAsJsonObject("ChatCharge").get("Currency"));
        response.add("callSessionId", entry.get("CallSessionId"));
        response.add("activeChatSummary", summary);
        data.add("response", response);
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /** JSON {channelUrl, userLoginId, remarks}: the user ends the chat on that channel. */
    static Reply userEndChat(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject data = new JsonObject();
        JsonObject entry = chat(state, user, -1);
        if (entry == null || !asked.has("channelUrl") || !entry.get("ChannelUrl").getAsString().equals(asked.get("channelUrl").getAsString())) {
            data.add("error", CallEndpoints.error(404, "No active chat", "This chat has already ended."));
            return Reply.ok(CallEndpoints.envelope(data));
        }
        end(state, entry, asked.has("remarks") && !asked.get("remarks").isJsonNull() ? asked.get("remarks").getAsString() : "");
        data.addProperty("response", true);
        return Reply.ok(CallEndpoints.envelope(data));
    }

    /**
     * Ends a chat of the queues: it leaves its queue; the minutes begun since the user's accept are
     * charged at the astrologer's chat charge (a try-and-buy chat: its extension's price alone); the channel's messages are kept as the chatRooms room
     * "room-<chat log id>", and the chat is added first to the user's consultations.
     */
    static void end(JsonObject state, JsonObject entry, String remarks) {
        int astrologerId = astrologerOf(state, entry);
        state.getAsJsonObject("consultQueues").getAsJsonArray(String.valueOf(astrologerId)).remove(entry);
        JsonObject astrologer = CallEndpoints.astrologer(state, astrologerId);
        JsonObject user = AccountEndpoints.userById(state, entry.get("UserLoginId").getAsInt());
        long started = entry.has("StartedAt") ? entry.get("StartedAt").getAsLong() : System.currentTimeMillis();
        long minutes = Math.min(entry.get("MaxMinutes").getAsLong(), (System.currentTimeMillis() - started + 59999) / 60000);
        JsonObject charge = astrologer.getAsJsonObject("ChatCharge");
        // A try-and-buy chat costs only its extension (Paid); its trial is free.
        double amount = entry.has("TnbMinutes") ? (entry.has("Paid") ? entry.get("Paid").getAsDouble() : 0) : minutes * charge.get("Value").getAsDouble();
        int id = entry.get("CallSessionId").getAsInt();
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", amount);
        spent.addProperty("For", "chat " + id);
        java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        spent.addProperty("Date", at.format(java.time.LocalDateTime.now()));
        user.getAsJsonArray("Spent").add(spent);
        JsonArray messages = new JsonArray();
        for (JsonElement each : ChatEndpoints.messages(state)) {
            JsonObject message = each.getAsJsonObject();
            // the members' messages; the backend's own (admin) notices are not kept
            if (message.get("channel_url").getAsString().equals(entry.get("ChannelUrl").getAsString()) && message.has("user")) {
                java.time.LocalDateTime time = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(message.get("created_at").getAsLong()), java.time.ZoneOffset.UTC);
                JsonObject created = new JsonObject();
                created.addProperty("Value", at.format(time));
                created.addProperty("DateStr", time.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
                created.addProperty("TimeStr", time.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.ENGLISH)));
                boolean astro = message.getAsJsonObject("user").get("user_id").getAsString().startsWith("astro-");
                JsonObject kept = new JsonObject();
                // the kind the chat gave the message (a picture, a voice note, a tarot request, ...), else the sender's
                kept.addProperty("UserType", message.has("custom_type") && !message.get("custom_type").getAsString().isEmpty()
                        ? message.get("custom_type").getAsString() : (astro ? "Astrologer" : "User") + ("FILE".equals(message.get("type").getAsString()) ? "ImageFile" : ""));
                kept.addProperty("Message", message.has("message") ? message.get("message").getAsString() : "");
                kept.add("CreatedDate", created);
                if (message.has("file")) {
                    JsonObject file = new JsonObject();
                    file.add("Url", message.getAsJsonObject("file").get("url"));
                    kept.add("Files", file);
                }
                messages.add(kept);
            }
        }
        JsonObject room = new JsonObject();
        room.addProperty("RoomId", "room-" + id);
        room.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        room.addProperty("AstrologerLoginId", astrologerId);
        room.addProperty("Duration", String.valueOf(minutes));
        room.addProperty("Remarks", remarks);
        room.add("Messages", messages);
        JsonObject row = new JsonObject();
        row.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        row.addProperty("UserConsultationId", id);
        row.addProperty("ConsultationLogId", id);
        row.addProperty("ConsultationType", "Chat");
        row.addProperty("ConsultationDate", at.format(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(started), java.time.ZoneOffset.UTC)));
        row.addProperty("AstrologerLoginId", astrologerId);
        row.addProperty("AstroName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
        row.addProperty("ProfileImage", "");
        row.addProperty("Duration", String.valueOf(minutes));
        row.add("AstroPerMinCharge", charge.get("Value"));
        row.addProperty("ConsultationCharge", amount);
        row.addProperty("Amount", amount);
        row.addProperty("CashbackAmount", 0.0);
        row.add("Currency", charge.get("Currency"));
        row.add("CurrencySymbol", charge.get("CurrencySign"));
        row.addProperty("ChatRoomId", "room-" + id);
        row.addProperty("UserRating", 0.0);
        row.addProperty("FullyRated", false);
        row.addProperty("IsShowRateReview", true);
        row.addProperty("IsDisplayRemoveChat", true);
        // a repeat user has consulted before (as the home's review prompt counts); an unreviewed chat is not anonymous
        row.addProperty("IsRepeatUser", !ConsultationEndpoints.rows(state, user).isEmpty());
        row.addProperty("IsAnonymousUser", false);
        row.addProperty("ScreenName", "MyConsultation");
        JsonArray consultations = state.getAsJsonArray("consultations");
        JsonArray first = new JsonArray();
        first.add(row);
        first.addAll(consultations);
        state.add("consultations", first);
        // the room last: a reader that sees it sees the chat ended in full
        state.getAsJsonArray("chatRooms").add(room);
    }

    /** The user's chat of that log id (any log id: -1) that the astrologer accepted. */
    static JsonObject chat(JsonObject state, JsonObject user, int chatLogId) {
        JsonObject queues = state.getAsJsonObject("consultQueues");
        for (String key : queues.keySet()) {
            for (JsonElement each : queues.getAsJsonArray(key)) {
                JsonObject entry = each.getAsJsonObject();
                if ("Chat".equals(entry.get("ConsultationType").getAsString()) && entry.has("AstrologerAccepted")
                        && user.get("UserLoginId").getAsString().equals(entry.get("UserLoginId").getAsString())
                        && (chatLogId < 0 || entry.get("CallSessionId").getAsInt() == chatLogId)) {
                    return entry;
                }
            }
        }
        return null;
    }

    static int astrologerOf(JsonObject state, JsonObject entry) {
        JsonObject queues = state.getAsJsonObject("consultQueues");
        for (String key : queues.keySet()) {
            if (queues.getAsJsonArray(key).contains(entry)) {
                return Integer.parseInt(key);
            }
        }
        return -1;
    }

    /**
     * GET ?userLoginId, currency, astrologerLoginId, requestType: the gifts (liveGifts) the user may
     * send the astrologer after a consultation, priced in the asked currency.
     */
    static Reply giftsAfterConsult(Request request, JsonObject state, JsonObject user) {
        String id = request.param("astrologerLoginId");
        JsonObject astrologer = id == null || !id.matches("\\d+") ? null : CallEndpoints.astrologer(state, Integer.parseInt(id));
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        String currency = "USD".equalsIgnoreCase(request.param("currency")) ? "USD" : "INR";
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
            item.addProperty("BlessingMessage", "Send " + astrologer.get("FirstName").getAsString() + " a gift");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ErrorCode", 0);
        data.add("astrologerGiftListAfterPcSummaryResponses", list);
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Success");
        body.add("Data", data);
        return Reply.ok(body);
    }

    /**
     * JSON userLoginId, currency, GiftId: the gift's price in that currency against the wallet; short
     * of it, LOW_BALANCE (the app then asks for the packs that cover it, LiveEndpoints.giftRechargePacks).
     */
    static Reply validateGiftAfterConsult(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject gift = asked.has("GiftId") ? LiveEndpoints.gift(state, asked.get("GiftId").getAsInt()) : null;
        if (gift == null) {
            return Reply.error(400, "No such gift.");
        }
        return answer(LiveEndpoints.giftCheck(gift, giftCurrency(asked), user, LOW_BALANCE));
    }

    /**
     * JSON userLoginId, currency, AstrologerLoginId, GiftId and what the gift follows (OperationType,
     * OperationId: the consultation, or the profile): the price is spent from the wallet (a Spent line
     * "gift <id> <operation type> <operation id>"); the answer's BlessingMessage and AstrologerName are
     * what the app shows (the profile's gift also its AnimationUrl, empty: the gifts have none). Short
     * of the price, LOW_BALANCE and nothing is spent.
     */
    static Reply sendGiftAfterConsult(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject gift = asked.has("GiftId") ? LiveEndpoints.gift(state, asked.get("GiftId").getAsInt()) : null;
        JsonObject astrologer = asked.has("AstrologerLoginId") ? CallEndpoints.astrologer(state, asked.get("AstrologerLoginId").getAsInt()) : null;
        if (gift == null || astrologer == null) {
            return Reply.error(400, "No such gift or astrologer.");
        }
        double price = gift.getAsJsonObject("Price").get(giftCurrency(asked)).getAsDouble();
        JsonObject data = new JsonObject();
        data.add("GiftId", gift.get("GiftId"));
        data.addProperty("GiftAmount", price);
        data.add("AstrologerLoginId", astrologer.get("AstrologerLoginId"));
        data.addProperty("AstrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
        if (AccountEndpoints.balance(user) < price) {
            data.addProperty("ErrorCode", LOW_BALANCE);
            data.addProperty("ErrorMessage", "Low balance: recharge to send this gift.");
            return answer(data);
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", price);
        spent.addProperty("For", "gift " + gift.get("GiftId").getAsInt() + " " + text(asked, "OperationType", "astrologer").toLowerCase()
                + " " + text(asked, "OperationId", astrologer.get("AstrologerLoginId").getAsString()));
        spent.addProperty("Date", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        user.getAsJsonArray("Spent").add(spent);
        data.addProperty("ErrorCode", 0);
        data.addProperty("BlessingMessage", astrologer.get("FirstName").getAsString() + " thanks you for the "
                + gift.get("Name").getAsString() + ", " + user.get("FirstName").getAsString() + ". Blessings to you!");
        data.addProperty("AnimationUrl", text(gift, "AnimationUrl", ""));
        return answer(data);
    }

    private static String giftCurrency(JsonObject asked) {
        return "USD".equalsIgnoreCase(text(asked, "currency", "INR")) ? "USD" : "INR";
    }

    private static Reply answer(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Success");
        body.add("Data", data);
        return Reply.ok(body);
    }

    /** A duration of seconds as HH:MM:SS (talk times, waits, countdowns). */
    static String hours(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static JsonObject date(String value, String time) {
        JsonObject date = new JsonObject();
        date.addProperty("Value", value);
        date.addProperty("TimeStr", time);
        return date;
    }

    private static String text(JsonObject object, String field, String otherwise) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    private static JsonObject money(double value, JsonObject charge) {
        JsonObject money = new JsonObject();
        money.addProperty("value", value);
        money.addProperty("valueStr", charge.get("CurrencySign").getAsString() + Math.round(value));
        money.add("currency", charge.get("Currency"));
        money.add("currencySign", charge.get("CurrencySign"));
        return money;
    }
}
