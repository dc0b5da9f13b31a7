/*
 * Endpoints of the backend stand-in (see BackendStub) for the steps of a chat (or call) consultation
 * that come before and after the queue of CallEndpoints: the join validation the astrologers list
 * asks before it joins (with EPassEndpoints' e-pass part), and the saved birth details the chat's details form starts from. Answers come from the seed's astrologers (status, charge), the user's wallet
 * (AccountEndpoints.balance), consultQueues and consultMinimumMinutes.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatConsultEndpoints {

    private ChatConsultEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserComm/JoinQueueValidation", AccountEndpoints.user(ChatConsultEndpoints::joinQueueValidation));
        stub.route("GET", "/api/UserMyProfileV2/GetUserBirthDetail", AccountEndpoints.user(ChatConsultEndpoints::userBirthDetail));
    }

    /**
     * JSON {astrologerLoginId, consultationType, ...}: the queue the user would join, the charge and
     * the minutes the wallet buys; data.error when the astrologer is offline for that kind or the
     * wallet does not cover consultMinimumMinutes (149, with the amount needed).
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
        if (balance < needed) {
            data.add("error", CallEndpoints.error(149, "Recharge to consult " + name, "A balance of " + sign
                    + Math.round(needed) + " (" + minimum + " min) is needed to consult " + name + "."));
            return Reply.ok(CallEndpoints.envelope(data));
        }
        JsonObject queues = state.getAsJsonObject("consultQueues");
        String key = astrologer.get("AstrologerLoginId").getAsString();
        int ahead = (queues.has(key) ? queues.getAsJsonArray(key).size() : 0) + ("Busy".equalsIgnoreCase(astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString()) ? 1 : 0);
        JsonObject normal = new JsonObject();
        normal.addProperty("normalQueueNumber", ahead);
        normal.addProperty("strNormalQueueNumber", String.valueOf(ahead));
        normal.addProperty("normalQueueWaitTime", ahead * state.get("queueMinutesEach").getAsInt());
        normal.addProperty("strNormalQueueWaitTime", ahead * state.get("queueMinutesEach").getAsInt() + " min");
        normal.addProperty("talkTime", (int) (balance / charge.get("Value").getAsDouble()));
        JsonObject wallet = new JsonObject();
        wallet.add("balance", money(balance, charge));
        wallet.addProperty("currency", charge.get("Currency").getAsString());
        wallet.addProperty("isSufficientBalance", true);
        JsonObject summary = new JsonObject();
        summary.add("astrologerLoginId", astrologer.get("AstrologerLoginId"));
        summary.addProperty("astrologerName", name + " " + astrologer.get("LastName").getAsString());
        summary.add("userLoginId", user.get("UserLoginId"));
        summary.add("consultationCharge", money(charge.get("Value").getAsDouble(), charge));
        summary.add("userNormalQueueSummary", normal);
        summary.add("userWalletDetail", wallet);
        summary.addProperty("isAstrologerOffline", false);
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
        money.addProperty("valueStr", String.valueOf(Math.round(value)));
        money.add("currency", charge.get("Currency"));
        money.add("currencySign", charge.get("CurrencySign"));
        return money;
    }
}
