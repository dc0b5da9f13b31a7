/*
 * Endpoints of the backend stand-in (see BackendStub) for loyalty: the recharge packs that earn
 * points, the bonus packs points buy, the loyalty FAQ, and a signed-in user's points with the bonus
 * packs they can afford. Each answer is computed from the request and the in-memory state
 * (seed.json: loyaltyPacks and loyaltyBonusPacks by country, loyaltyFaq; a user's LoyaltyPoints and
 * EarnedBonusAmount). Redeeming a bonus pack spends the points and credits its talk time to the
 * wallet (AccountEndpoints.addRecharge); a loyalty question to answer by mail is kept under
 * loyaltyQueries. Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class LoyaltyEndpoints {

    private LoyaltyEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyLoyalty/GetUserLoyaltyPackV2", ApiCoreEndpoints.caller(LoyaltyEndpoints::rechargePacks));
        stub.route("GET", "/api/UserLoyalty/GetUserLoyaltyBonusPack", ApiCoreEndpoints.caller(LoyaltyEndpoints::bonusPacks));
        stub.route("GET", "/api/UserLoyalty/GetUserLoyaltyExpo", ApiCoreEndpoints.caller(LoyaltyEndpoints::faq));
        stub.route("GET", "/api/UserMyLoyalty/GetUserMyLoyaltyBonusPack", AccountEndpoints.user(LoyaltyEndpoints::userPoints));
        stub.route("POST", "/api/UserMyLoyalty/RedeemUserLoyaltyBonusPack", AccountEndpoints.user(LoyaltyEndpoints::redeem));
        stub.route("POST", "/api/UserLoyalty/TriggerLoyaltyFaqToEmail", ApiCoreEndpoints.caller(LoyaltyEndpoints::contactUs));
    }

    /** countryId (required), isActive: the recharge packs of that country and the points each earns. */
    static Reply rechargePacks(Request request, JsonObject state, String caller) {
        JsonArray packs = ofCountry(state, "loyaltyPacks", request.param("countryId"));
        if (packs == null) {
            return Reply.error(400, "There are no loyalty packs for this country.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement each : active(packs, request.param("isActive"))) {
            JsonObject pack = each.getAsJsonObject().deepCopy();
            pack.add("Amount", amount(pack.get("Amount").getAsInt(), pack.remove("Currency").getAsString()));
            list.add(pack);
        }
        return Reply.ok(answer(list));
    }

    /** countryId (required), isActive: the bonus packs of that country and the points each costs. */
    static Reply bonusPacks(Request request, JsonObject state, String caller) {
        JsonArray packs = ofCountry(state, "loyaltyBonusPacks", request.param("countryId"));
        if (packs == null) {
            return Reply.error(400, "There are no bonus packs for this country.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement each : active(packs, request.param("isActive"))) {
            JsonObject pack = each.getAsJsonObject().deepCopy();
            pack.add("Amount", amount(pack.get("Amount").getAsInt(), pack.get("Currency").getAsString()));
            list.add(pack);
        }
        return Reply.ok(answer(list));
    }

    /** The loyalty programme's page: its heading and the questions with their answers. */
    static Reply faq(Request request, JsonObject state, String caller) {
        return Reply.ok(answer(state.getAsJsonObject("loyaltyFaq").deepCopy()));
    }

    /**
     * countryId: the bonus packs of that country (else of the user's own), each available when the
     * user's points cover it; the cheapest one; the points and the bonus earned so far.
     */
    static Reply userPoints(Request request, JsonObject state, JsonObject user) {
        JsonArray packs = ofCountry(state, "loyaltyBonusPacks", request.param("countryId"));
        if (packs == null) {
            packs = ofCountry(state, "loyaltyBonusPacks", user.get("CountryId").getAsString());
        }
        if (packs == null) {
            return Reply.error(400, "There are no bonus packs for your country.");
        }
        int points = user.has("LoyaltyPoints") ? user.get("LoyaltyPoints").getAsInt() : 0;
        JsonArray list = new JsonArray();
        JsonObject cheapest = null;
        for (JsonElement each : active(packs, "true")) {
            JsonObject pack = each.getAsJsonObject().deepCopy();
            int cost = pack.get("LoyalityPoint").getAsInt();
            pack.remove("IsActive");
            pack.add("Amount", amount(pack.get("Amount").getAsInt(), pack.get("Currency").getAsString()));
            pack.addProperty("MinimumRequiredPoint", cost);
            pack.addProperty("IsAvailable", points >= cost);
            list.add(pack);
            if (cheapest == null || cost < cheapest.get("LoyalityPoint").getAsInt()) {
                cheapest = pack;
            }
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("LoyaltyPoint", points);
        JsonObject name = new JsonObject();
        name.add("FirstName", user.get("FirstName"));
        name.add("LastName", user.get("LastName"));
        JsonObject data = new JsonObject();
        data.add("LoyaltyWallet", wallet);
        data.add("LoyaltyPack", list);
        data.add("MinimumBonusPointRedemtion", cheapest == null ? null : cheapest.deepCopy());
        String currency = "IN".equalsIgnoreCase(user.get("CountryId").getAsString()) ? "INR" : "USD";
        data.add("TotalEarnedBonusAmount", amount(user.has("EarnedBonusAmount") ? user.get("EarnedBonusAmount").getAsInt() : 0, currency));
        data.add("UserContext", name);
        return Reply.ok(answer(data));
    }

    /**
     * Form UserLoyaltyBonusPackId: a bonus pack of the user's country that the points cover is
     * bought with them; its talk time is credited to the wallet and counted in the bonus earned.
     */
    static Reply redeem(Request request, JsonObject state, JsonObject user) {
        JsonArray packs = ofCountry(state, "loyaltyBonusPacks", user.get("CountryId").getAsString());
        JsonObject pack = null;
        for (JsonElement each : packs == null ? new JsonArray() : active(packs, "true")) {
            if (each.getAsJsonObject().get("UserLoyaltyBonusPackId").getAsString().equals(request.param("UserLoyaltyBonusPackId"))) {
                pack = each.getAsJsonObject();
            }
        }
        if (pack == null) {
            return Reply.error(400, "This bonus pack is not available.");
        }
        int points = user.has("LoyaltyPoints") ? user.get("LoyaltyPoints").getAsInt() : 0;
        int cost = pack.get("LoyalityPoint").getAsInt();
        if (points < cost) {
            return Reply.error(400, "You need " + cost + " points for this pack.");
        }
        user.addProperty("LoyaltyPoints", points - cost);
        int value = pack.get("Amount").getAsInt();
        user.addProperty("EarnedBonusAmount", (user.has("EarnedBonusAmount") ? user.get("EarnedBonusAmount").getAsInt() : 0) + value);
        AccountEndpoints.addRecharge(state, user.get("UserLoginId").getAsInt(), value, pack.get("Currency").getAsString(),
                pack.get("Name").getAsString(), "Success", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                .addProperty("Paid", false);
        JsonObject body = answer(new JsonObject());
        body.addProperty("Message", pack.get("Name").getAsString() + " is added to your wallet.");
        return Reply.ok(body);
    }

    /**
     * EmailAddress and EmailContent (JSON): a loyalty question, kept under loyaltyQueries with its
     * caller to be answered by mail; an address without "@" or an empty question is refused.
     */
    static Reply contactUs(Request request, JsonObject state, String caller) {
        JsonObject query = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String email = query.has("EmailAddress") ? query.get("EmailAddress").getAsString().trim() : "";
        String content = query.has("EmailContent") ? query.get("EmailContent").getAsString().trim() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(400, "Please enter a valid email address.");
        }
        if (content.isEmpty()) {
            return Reply.error(400, "Please write your question.");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("Caller", caller);
        kept.addProperty("EmailAddress", email);
        kept.addProperty("EmailContent", content);
        state.getAsJsonArray("loyaltyQueries").add(kept);
        JsonObject body = new JsonObject();
        body.addProperty("Data", true);
        body.addProperty("Message", "Thanks, we will answer you at " + email + ".");
        return Reply.ok(body);
    }

    private static JsonArray ofCountry(JsonObject state, String name, String country) {
        JsonObject byCountry = state.getAsJsonObject(name);
        String key = country == null ? "" : country.trim().toUpperCase(Locale.ROOT);
        return byCountry.has(key) ? byCountry.getAsJsonArray(key) : null;
    }

    private static JsonArray active(JsonArray packs, String isActive) {
        if (isActive == null || isActive.isEmpty()) {
            return packs;
        }
        JsonArray found = new JsonArray();
        for (JsonElement each : packs) {
            if (each.getAsJsonObject().get("IsActive").getAsBoolean() == Boolean.parseBoolean(isActive)) {
                found.add(each);
            }
        }
        return found;
    }

    private static JsonObject amount(int value, String currency) {
        String sign = "INR".equals(currency) ? "₹" : "$";
        JsonObject amount = new JsonObject();
        amount.addProperty("Value", value);
        amount.addProperty("Currency", currency);
        amount.addProperty("CurrencySign", sign);
        amount.addProperty("ValueStr", sign + value + ".00");
        amount.addProperty("ValueWholeStr", sign + value);
        amount.addProperty("ValueCurrencyStr", value + " " + currency);
        return amount;
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return body;
    }
}
