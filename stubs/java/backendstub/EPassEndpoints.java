/*
 * Endpoints of the backend stand-in (see BackendStub) for e-passes (express passes): the pack of a country (the wallet's e-pass tab), a user's passes
 * and their history, the e-pass FAQ, the e-pass part of the join-queue validation (which
 * ChatConsultEndpoints answers) that prices a join ahead with e-passes, and the express join itself. The pack is the seed's "epassPack" (price, points, the
 * passes an astrologer asks for, the minutes a pass saves, the FAQ); the passes a user holds are
 * "expressPasses" (user login id to count, as ExpressPassEndpoints keeps them); what was bought and
 * used is "epassHistory". Paths as in NewApiInterface and ApicallInterface.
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

final class EPassEndpoints {

    private EPassEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyProfile/GetUserExpressPassSummaryV2", AccountEndpoints.user(EPassEndpoints::passSummary));
        stub.route("GET", "/api/UserProfile/GetExpressQueueRechargeSummaryV3", AccountEndpoints.user(EPassEndpoints::history));
        stub.route("GET", "/api/UserMyRecharge/GetUserExpressFaqSummary", AccountEndpoints.user(EPassEndpoints::faq));
        stub.route("GET", "/api/UserMyRecharge/GetUserExpressQueuePackDetailSummary", AccountEndpoints.user(EPassEndpoints::packDetail));
        stub.route("POST", "/api/UserMyRecharge/GetJusPayInitTran", AccountEndpoints.user(EPassEndpoints::createOrder));
        stub.route("GET", "/api/UserMyRecharge/GetUserRechargeOrderSummaryV2", AccountEndpoints.user(EPassEndpoints::orderSummary));
        stub.route("GET", "/api/UserMyRecharge/GetUserWalletPacketV8", AccountEndpoints.user(EPassEndpoints::walletPacket));
        stub.route("POST", "/api/UserComm/JoinConsultQueue", AccountEndpoints.user(EPassEndpoints::joinConsultQueue));
        stub.route("GET", "/api/UserMyRecharge/GetUserExpressQueuePackV2", AccountEndpoints.user(EPassEndpoints::countryPack));
        stub.route("GET", "/api/UserMyRecharge/GetUserExpressQueuePackDetailSummaryMQ", AccountEndpoints.user(EPassEndpoints::packDetail));
        stub.route("POST", "/api/UserComm/UpgradeEpassValidation", AccountEndpoints.user(EPassEndpoints::upgradeValidation));
        stub.route("POST", "/api/UserComm/UpgradeEpassMQ", AccountEndpoints.user(EPassEndpoints::upgradeMQ));
    }

    /**
     * IsExpired=false: the passes the user holds (one entry with their count), or with none the pack
     * to buy; IsExpired=true: the passes used, one entry a redemption.
     */
    static Reply passSummary(Request request, JsonObject state, JsonObject user) {
        int id = user.get("UserLoginId").getAsInt();
        JsonObject pack = state.getAsJsonObject("epassPack");
        JsonArray passes = new JsonArray();
        int total = 0;
        if ("true".equalsIgnoreCase(request.param("IsExpired"))) {
            for (JsonObject each : historyOf(state, id)) {
                if ("Redeemed".equals(each.get("ExpressPassStatus").getAsString())) {
                    passes.add(pass(id, pack, each.get("Quantity").getAsInt(), false, each));
                    total += each.get("Quantity").getAsInt();
                }
            }
        } else {
            total = held(state, id);
            if (total > 0) {
                passes.add(pass(id, pack, total, true, null));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalEpassQuantity", total);
        data.add("UserExpressPassSummaryV2", passes);
        if (passes.isEmpty() && !"true".equalsIgnoreCase(request.param("IsExpired"))) {
            JsonObject detail = new JsonObject();
            detail.add("Amount", amount(pack.get("Price").getAsDouble()));
            detail.addProperty("Currency", "INR");
            detail.add("CutPrice", pack.get("CutPrice"));
            detail.add("PackId", pack.get("PackId"));
            detail.add("UserRechargePackId", pack.get("PackId"));
            detail.add("PackName", pack.get("PackName"));
            detail.add("Name", pack.get("PackName"));
            JsonObject validity = new JsonObject();
            validity.addProperty("Value", LocalDateTime.now().plusDays(pack.get("ValidityDays").getAsInt()).toString());
            detail.add("Validity", validity);
            data.add("ExpressPackDetail", detail);
        }
        return Reply.ok(wrap(data));
    }

    /**
     * CountryId: the e-pass pack of that country as the wallet's e-pass tab reads it (a pass at the
     * pack's price, its cut price struck, valid for the pack's days), the passes the user holds and
     * the FAQ as the benefits. The pack is India's (priced in rupees, as priced() does): another
     * country has none.
     */
    static Reply countryPack(Request request, JsonObject state, JsonObject user) {
        JsonObject pack = state.getAsJsonObject("epassPack");
        JsonObject data = new JsonObject();
        if ("IN".equalsIgnoreCase(request.param("CountryId"))) {
            JsonObject priced = priced(state, pack, 1);
            priced.add("Amount", amount(pack.get("Price").getAsDouble()));
            priced.add("PackAmount", amount(pack.get("CutPrice").getAsDouble()));
            priced.add("CutPrice", pack.get("CutPrice"));
            priced.add("PackId", pack.get("PackId"));
            priced.add("Name", pack.get("PackName"));
            priced.add("PackName", pack.get("PackName"));
            priced.add("LoyaltyPoint", pack.get("LoyaltyPointsEach"));
            priced.addProperty("IsActive", true);
            // with its seconds always (toString drops ":00"), as the app parses it (yyyy-MM-ddTHH:mm:ss)
            priced.addProperty("ValidTill", LocalDateTime.now().plusDays(pack.get("ValidityDays").getAsInt()).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            data.add("UserRechargePack", priced);
        }
        data.addProperty("UserAvailablePassCount", held(state, user.get("UserLoginId").getAsInt()));
        data.add("Faq", pack.get("Faq").deepCopy());
        data.addProperty("PassBenefitsTitle", pack.get("PackName").getAsString() + " benefits");
        data.addProperty("NewFAQTitle", "FAQ");
        JsonArray benefits = new JsonArray();
        for (JsonElement each : pack.getAsJsonArray("Faq")) {
            JsonObject benefit = new JsonObject();
            benefit.add("Description", each.getAsJsonObject().get("Answer"));
            benefits.add(benefit);
        }
        data.add("NewFAQBenefiltsSummary", benefits);
        return Reply.ok(wrap(data));
    }

    /**
     * userLoginId (the caller's), isPurchased/isRedeem/isGifted/isReturned (a kind sent false is left out; all four false,
     * as the filter's Clear all sends, is no filter): the user's e-pass history, newest first.
     */
    static Reply history(Request request, JsonObject state, JsonObject user) {
        int id = user.get("UserLoginId").getAsInt();
        boolean noFilter = true;
        for (String flag : new String[] {"isPurchased", "isRedeem", "isGifted", "isReturned"}) {
            noFilter &= "false".equalsIgnoreCase(request.param(flag));
        }
        JsonArray rows = new JsonArray();
        int saved = 0;
        for (JsonObject each : historyOf(state, id)) {
            String kind = each.get("Status").getAsString();
            String flag = "Purchased".equals(kind) ? "isPurchased" : "Gifted".equals(kind) ? "isGifted" : "Redeemed".equals(kind) ? "isRedeem" : "isReturned";
            if (!noFilter && "false".equalsIgnoreCase(request.param(flag))) {
                continue;
            }
            rows.add(each.deepCopy());
            if (each.has("SavedMinutes")) {
                saved += each.get("SavedMinutes").getAsInt();
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("ExpressQueueHistoryResult", newestFirst);
        data.addProperty("TotalSavedTime", saved);
        data.addProperty("UserloginId", id);
        data.addProperty("ActiveEpassCount", held(state, id));
        return Reply.ok(wrap(data));
    }

    static Reply faq(Request request, JsonObject state, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("Faq", state.getAsJsonObject("epassPack").get("Faq").deepCopy());
        return Reply.ok(wrap(data));
    }

    /** packId, quantity: that many e-passes priced as a recharge pack is (the wallet's tax). */
    static Reply packDetail(Request request, JsonObject state, JsonObject user) {
        JsonObject pack = state.getAsJsonObject("epassPack");
        if (request.param("packId") != null && !request.param("packId").equals(pack.get("PackId").getAsString())) {
            return Reply.error(400, "This E-Pass pack is not available.");
        }
        int quantity = request.param("quantity") == null ? 1 : Integer.parseInt(request.param("quantity"));
        JsonObject priced = priced(state, pack, quantity);
        priced.add("Amount", priced.get("PackAmount"));
        priced.add("Name", priced.get("PackName"));
        priced.addProperty("IsActive", true);
        priced.addProperty("PackDiscountedAmount", priced.getAsJsonObject("PackAmount").get("Value").getAsDouble());
        return Reply.ok(wrap(priced));
    }

    /**
     * JSON CreateUserRechargeOrder {UserRechargePackId, Quantity}: an order of that many e-passes,
     * not paid yet, and the payment page's payload; any other pack is a wallet recharge's.
     */
    static Reply createOrder(Request request, JsonObject state, JsonObject user) {
        JsonObject order = request.json.getAsJsonObject().getAsJsonObject("CreateUserRechargeOrder");
        JsonObject pack = state.getAsJsonObject("epassPack");
        if (order == null || !order.has("UserRechargePackId") || order.get("UserRechargePackId").getAsInt() != pack.get("PackId").getAsInt()) {
            return WalletEndpoints.createOrder(request, state, user);
        }
        int quantity = order.has("Quantity") && order.get("Quantity").getAsInt() > 0 ? order.get("Quantity").getAsInt() : 1;
        JsonObject priced = priced(state, pack, quantity);
        JsonObject ids = state.getAsJsonObject("nextIds");
        int id = ids.get("recharge").getAsInt();
        ids.addProperty("recharge", id + 1);
        String orderId = "ORD" + id + "-" + java.util.UUID.randomUUID().toString().substring(0, 8);
        JsonObject kept = new JsonObject();
        kept.addProperty("OrderId", orderId);
        kept.add("UserLoginId", user.get("UserLoginId"));
        kept.add("Pack", priced);
        kept.addProperty("EPassQuantity", quantity);
        kept.addProperty("TransactionStatus", "Pending");
        kept.addProperty("CreatedDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        state.getAsJsonArray("rechargeOrders").add(kept);
        JsonObject gateway = state.getAsJsonObject("gatewayPreConfig");
        JsonObject payable = priced.getAsJsonObject("PaybleAmount");
        String details = "{\"order_id\":\"" + orderId + "\",\"amount\":\"" + payable.get("Value").getAsString()
                + "\",\"customer_id\":\"" + user.get("UserLoginId").getAsString() + "\"}";
        JsonObject result = new JsonObject();
        result.addProperty("RequestId", java.util.UUID.randomUUID().toString());
        result.add("JusPayService", gateway.get("JuspayService"));
        result.add("BetaAssets", gateway.get("BetaAssets"));
        result.addProperty("Action", "paymentPage");
        result.add("ClientId", gateway.get("ClientId"));
        result.addProperty("MerchantId", gateway.get("ClientId").getAsString());
        result.addProperty("MerchantKeyId", "stand-in-key");
        result.addProperty("Environment", "sandbox");
        result.addProperty("OrderId", orderId);
        result.add("Amount", payable);
        result.add("Currency", payable.get("Currency"));
        result.add("CustomerId", user.get("UserLoginId"));
        result.add("EmailAddress", user.get("EmailAddress"));
        result.add("MobileNumber", user.get("PhoneNumber"));
        result.addProperty("OrderDetails", details);
        result.addProperty("Signature", WalletEndpoints.sign(details));
        JsonObject data = new JsonObject();
        data.add("JusPayInitTranResult", result);
        return Reply.ok(wrap(data));
    }

    /**
     * OrderId: a pending e-pass order the gateway has charged gives the user its passes, once
     * (history: purchased); the answer is the order summary every order gets.
     */
    static Reply orderSummary(Request request, JsonObject state, JsonObject user) {
        for (JsonElement each : state.getAsJsonArray("rechargeOrders")) {
            JsonObject kept = each.getAsJsonObject();
            if (kept.get("OrderId").getAsString().equals(request.param("OrderId")) && kept.has("EPassQuantity")
                    && kept.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()
                    && "Pending".equals(kept.get("TransactionStatus").getAsString())
                    && in.juspay.services.HyperServices.isCharged(kept.get("OrderId").getAsString())) {
                int id = user.get("UserLoginId").getAsInt();
                int quantity = kept.get("EPassQuantity").getAsInt();
                setHeld(state, id, held(state, id) + quantity);
                addHistory(state, id, "Purchased", "Payment", quantity,
                        (int) Math.round(kept.getAsJsonObject("Pack").getAsJsonObject("PaybleAmount").get("Value").getAsDouble()),
                        kept.get("CreatedDate").getAsString(), null);
                kept.addProperty("TransactionStatus", "Success");
            }
        }
        return WalletEndpoints.orderSummary(request, state, user);
    }

    /** countryId, deviceType: what the e-pass checkout reads of the wallet: what the profile holds, and if the user recharged. */
    static Reply walletPacket(Request request, JsonObject state, JsonObject user) {
        JsonObject completeness = new JsonObject();
        completeness.addProperty("Name", user.has("FirstName") && !user.get("FirstName").isJsonNull());
        completeness.addProperty("EmailAddress", user.has("EmailAddress") && !user.get("EmailAddress").isJsonNull());
        completeness.addProperty("Gender", user.has("Gender") && !user.get("Gender").isJsonNull());
        completeness.addProperty("DateOfBirth", user.has("DateOfBirth") && !user.get("DateOfBirth").isJsonNull());
        completeness.addProperty("PhoneNumber", user.has("PhoneNumber") && !user.get("PhoneNumber").isJsonNull());
        int successful = 0;
        for (JsonElement each : user.getAsJsonArray("Recharges")) {
            if ("Success".equalsIgnoreCase(each.getAsJsonObject().get("TransactionStatus").getAsString())) {
                successful++;
            }
        }
        JsonObject data = new JsonObject();
        data.add("UserCompleteness", completeness);
        data.addProperty("TotalNumberOfRecharge", successful);
        data.addProperty("IsMktRepeatUser", successful > 0);
        return Reply.ok(wrap(data));
    }

    /** That many e-passes as a recharge pack priced by the wallet (India's tax, no coupon). */
    private static JsonObject priced(JsonObject state, JsonObject pack, int quantity) {
        JsonObject asPack = new JsonObject();
        asPack.add("UserRechargePackId", pack.get("PackId"));
        asPack.addProperty("Name", quantity + " " + pack.get("PackName").getAsString());
        asPack.addProperty("Currency", "INR");
        asPack.addProperty("Amount", quantity * pack.get("Price").getAsDouble());
        asPack.addProperty("LoyaltyPoint", 0);
        return WalletEndpoints.priced(state, "IN", asPack, null);
    }

    /**
     * JSON {astrologerLoginId, consultationType}: the user's place in the astrologer's normal queue
     * (the waiting users, and the one of a busy astrologer), the express place (after the express
     * joins already waiting), and what a join ahead costs: the astrologer's e-passes, those the user
     * lacks, priced from the wallet and in loyalty points.
     */
    static Reply joinQueueValidation(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject astrologer = asked.has("astrologerLoginId") && !asked.get("astrologerLoginId").isJsonNull()
                ? astrologer(state, asked.get("astrologerLoginId").getAsInt()) : null;
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        boolean chat = asked.has("consultationType") && "Chat".equalsIgnoreCase(asked.get("consultationType").getAsString());
        String status = astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString();
        int id = user.get("UserLoginId").getAsInt();
        JsonObject pack = state.getAsJsonObject("epassPack");
        int each = state.get("queueMinutesEach").getAsInt();
        JsonArray queue = queue(state, astrologer);
        int express = 0;
        for (JsonElement entry : queue) {
            if ("Express".equals(queueType(entry.getAsJsonObject()))) {
                express++;
            }
        }
        int normalAhead = queue.size() + ("Busy".equalsIgnoreCase(status) ? 1 : 0);
        int expressAhead = express + ("Busy".equalsIgnoreCase(status) ? 1 : 0);
        int required = required(pack, astrologer);
        int extra = Math.max(0, required - held(state, id));
        double price = pack.get("Price").getAsDouble();
        double balance = AccountEndpoints.balance(user);
        int points = user.has("LoyaltyPoints") ? user.get("LoyaltyPoints").getAsInt() : 0;
        int pointsEach = pack.get("LoyaltyPointsEach").getAsInt();
        JsonObject charge = astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge");

        JsonObject normal = new JsonObject();
        normal.addProperty("normalQueueNumber", normalAhead);
        normal.addProperty("normalQueueWaitTime", normalAhead * each);
        normal.addProperty("strNormalQueueNumber", String.valueOf(normalAhead + 1));
        normal.addProperty("strNormalQueueWaitTime", normalAhead * each + " min");
        normal.addProperty("talkTime", (int) (balance / charge.get("Value").getAsDouble()));
        JsonObject ahead = new JsonObject();
        ahead.addProperty("expressQueueNumber", expressAhead + 1);
        ahead.addProperty("expressWaitingTime", expressAhead * each);
        ahead.addProperty("strExpressQueueNumber", String.valueOf(expressAhead + 1));
        ahead.addProperty("strExpressWaitingTime", expressAhead * each + " min");
        // The minutes at the astrologer's rate that the balance left pays for, once the passes lacking (or all) are bought from it.
        ahead.addProperty("talkTimePartialEpass", String.valueOf((int) (Math.max(0, balance - extra * price) / charge.get("Value").getAsDouble())));
        ahead.addProperty("talkTimeAllEpass", String.valueOf((int) (Math.max(0, balance - required * price) / charge.get("Value").getAsDouble())));
        JsonObject wallet = new JsonObject();
        wallet.add("balance", money(balance));
        wallet.add("pricePerEpass", money(price));
        wallet.add("amountRequiredAllEpass", money(required * price));
        wallet.add("extraAmountRequired", money(extra * price));
        wallet.addProperty("isSufficientBalance", balance >= extra * price);
        wallet.addProperty("isSufficientBalanceAllEpass", balance >= required * price);
        wallet.addProperty("currency", "INR");
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("loyaltyPointAvailable", points);
        loyalty.addProperty("loyaltyPointPerEpass", pointsEach);
        loyalty.addProperty("loyaltyPointRequired", extra * pointsEach);
        loyalty.addProperty("loyaltyPointRequiredAllEpass", required * pointsEach);
        loyalty.addProperty("isSufficientLoyaltyPoint", points >= extra * pointsEach);
        loyalty.addProperty("isSufficientLoyaltyPointAllEpass", points >= required * pointsEach);
        JsonObject price2 = new JsonObject();
        price2.add("currency", charge.get("Currency"));
        price2.add("currencySign", charge.get("CurrencySign"));
        price2.add("value", charge.get("Value"));
        price2.addProperty("valueStr", charge.get("CurrencySign").getAsString() + charge.get("Value").getAsInt() + "/min");

        JsonObject summary = new JsonObject();
        summary.add("astrologerLoginId", astrologer.get("AstrologerLoginId"));
        summary.addProperty("astrologerName", astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString());
        summary.addProperty("userLoginId", id);
        summary.add("consultationCharge", price2);
        summary.addProperty("astroEpassRequired", required);
        summary.addProperty("extraEpassRequired", extra);
        summary.addProperty("epassRequiredInfo", required + " E-Pass to join ahead");
        summary.addProperty("isExpressQueueAvailable", true);
        summary.addProperty("isExpressQueueFull", false);
        summary.addProperty("reduceTime", (normalAhead - expressAhead) * each);
        summary.add("userNormalQueueSummary", normal);
        summary.add("userExpressQueueSummary", ahead);
        summary.add("userWalletDetail", wallet);
        summary.add("userLoyaltySummary", loyalty);
        summary.addProperty("isAstrologerOffline", "Offline".equalsIgnoreCase(status));
        JsonObject labels = new JsonObject();
        labels.addProperty("labelBalance", "Wallet balance");
        labels.addProperty("labelTalkTime", "Talk time");
        labels.addProperty("labelQueueNumber", "Queue number");
        labels.addProperty("labelWaitTime", "Wait time");
        labels.addProperty("labelExpressQueue", "Express queue");
        labels.addProperty("labelEpassInfo", extra > 0 ? "Buy " + extra + " E-Pass to join ahead" : "Use " + required + " E-Pass to join ahead");
        summary.add("labels", labels);
        JsonObject data = new JsonObject();
        data.add("joinQueueValidationSummary", summary);
        return Reply.ok(envelope(data));
    }

    /**
     * JSON {..., queueType, rechargeType, epassQuantity}: a normal join is CallEndpoints'; an express
     * join buys the passes the user lacks (rechargeType Wallet: from the balance, Loyalty: with
     * points; None: the user's own passes must do), spends the astrologer's passes and places the
     * user after the express joins already waiting. A balance or points short of the passes' price
     * is refused with the reason, and nothing is bought.
     */
    static Reply joinConsultQueue(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        if (!asked.has("queueType") || !"Express".equalsIgnoreCase(asked.get("queueType").getAsString())) {
            return CallEndpoints.joinConsultQueue(request, state, user);
        }
        JsonObject astrologer = asked.has("astrologerLoginId") && !asked.get("astrologerLoginId").isJsonNull()
                ? astrologer(state, asked.get("astrologerLoginId").getAsInt()) : null;
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        int id = user.get("UserLoginId").getAsInt();
        JsonObject pack = state.getAsJsonObject("epassPack");
        int required = required(pack, astrologer);
        int buy = Math.max(0, required - held(state, id));
        String paid = asked.has("rechargeType") && !asked.get("rechargeType").isJsonNull() ? asked.get("rechargeType").getAsString() : "None";
        double cost = buy * pack.get("Price").getAsDouble();
        int points = buy * pack.get("LoyaltyPointsEach").getAsInt();
        String name = astrologer.get("FirstName").getAsString();
        if (buy > 0 && "Wallet".equalsIgnoreCase(paid) && AccountEndpoints.balance(user) < cost) {
            return Reply.ok(envelope(errorData(150, "Recharge to buy E-Pass", "A balance of ₹" + Math.round(cost) + " is needed for "
                    + buy + " E-Pass to join " + name + "'s queue ahead.")));
        }
        if (buy > 0 && "Loyalty".equalsIgnoreCase(paid) && user.get("LoyaltyPoints").getAsInt() < points) {
            return Reply.ok(envelope(errorData(151, "Not enough points", points + " loyalty points are needed for " + buy + " E-Pass.")));
        }
        if (buy > 0 && !"Wallet".equalsIgnoreCase(paid) && !"Loyalty".equalsIgnoreCase(paid)) {
            return Reply.ok(envelope(errorData(152, "E-Pass needed", required + " E-Pass are needed to join " + name + "'s queue ahead.")));
        }
        Reply joined = CallEndpoints.joinConsultQueue(request, state, user);
        JsonObject data = joined.body.getAsJsonObject().getAsJsonObject("data");
        if (joined.status != 200 || data == null || data.has("error")) {
            return joined;
        }
        // The new entry, last in the queue, moves ahead of every normal join.
        JsonArray queue = queue(state, astrologer);
        int place = spendAndMoveAhead(state, user, astrologer, queue.get(queue.size() - 1).getAsJsonObject(), buy, paid, required);
        data.getAsJsonObject("response").addProperty("queueNumber", place + 1);
        data.getAsJsonObject("success").addProperty("message", "You are number " + (place + 1) + " in the queue of " + name + ".");
        return joined;
    }

    /**
     * Buys the passes lacking (paid from the wallet or with points; history: purchased), spends the
     * astrologer's passes and moves the entry, marked Express, after the express entries already waiting
     * (history: redeemed, with the minutes saved). The entry's new place, from 0.
     */
    private static int spendAndMoveAhead(JsonObject state, JsonObject user, JsonObject astrologer, JsonObject entry, int buy, String paid, int required) {
        int id = user.get("UserLoginId").getAsInt();
        JsonObject pack = state.getAsJsonObject("epassPack");
        String now = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        if (buy > 0) {
            double cost = buy * pack.get("Price").getAsDouble();
            if ("Wallet".equalsIgnoreCase(paid)) {
                JsonObject spent = new JsonObject();
                spent.addProperty("Amount", cost);
                spent.addProperty("For", buy + " E-Pass");
                spent.addProperty("Date", now);
                user.getAsJsonArray("Spent").add(spent);
            } else {
                user.addProperty("LoyaltyPoints", user.get("LoyaltyPoints").getAsInt() - buy * pack.get("LoyaltyPointsEach").getAsInt());
            }
            addHistory(state, id, "Purchased", paid, buy, "Wallet".equalsIgnoreCase(paid) ? (int) Math.round(cost) : 0, now, null);
            setHeld(state, id, held(state, id) + buy);
        }
        setHeld(state, id, held(state, id) - required);
        JsonArray queue = queue(state, astrologer);
        int was = 0;
        while (queue.get(was).getAsJsonObject() != entry) {
            was++;
        }
        queue.remove(was);
        entry.addProperty("QueueType", "Express");
        int place = 0;
        while (place < queue.size() && "Express".equals(queueType(queue.get(place).getAsJsonObject()))) {
            place++;
        }
        JsonArray reordered = new JsonArray();
        for (int i = 0; i < queue.size(); i++) {
            if (i == place) {
                reordered.add(entry);
            }
            reordered.add(queue.get(i));
        }
        if (place == queue.size()) {
            reordered.add(entry);
        }
        state.getAsJsonObject("consultQueues").add(astrologer.get("AstrologerLoginId").getAsString(), reordered);
        int saved = (was - place) * state.get("queueMinutesEach").getAsInt();
        // A used pass's row says so where a bought one names how it was paid (the history row and the used passes read it).
        addHistory(state, id, "Redeemed", "Redeemed", required, 0, now, saved);
        return place;
    }

    /**
     * JSON {callSessionId}: what moving the user's waiting normal entry to the express queue takes: the
     * astrologer's passes, those held and lacking, their price from the wallet and in points, and whether
     * the balance or the points cover them. An entry that is not a waiting normal one is not upgradeable.
     */
    static Reply upgradeValidation(Request request, JsonObject state, JsonObject user) {
        JsonObject[] found = queueEntry(state, user, request);
        JsonObject data = new JsonObject();
        if (found == null) {
            return Reply.ok(envelope(errorData(124, "Not in the queue", "You are not waiting in this queue.")));
        }
        JsonObject astrologer = found[0];
        JsonObject entry = found[1];
        int id = user.get("UserLoginId").getAsInt();
        JsonObject pack = state.getAsJsonObject("epassPack");
        int required = required(pack, astrologer);
        int heldNow = held(state, id);
        int extra = Math.max(0, required - heldNow);
        double price = pack.get("Price").getAsDouble();
        double balance = AccountEndpoints.balance(user);
        int points = user.has("LoyaltyPoints") ? user.get("LoyaltyPoints").getAsInt() : 0;
        int pointsEach = pack.get("LoyaltyPointsEach").getAsInt();
        boolean chat = "Chat".equals(entry.get("ConsultationType").getAsString());
        JsonObject charge = astrologer.getAsJsonObject(chat ? "ChatCharge" : "PhoneCharge");
        JsonObject response = new JsonObject();
        response.add("astrologerLoginId", astrologer.get("AstrologerLoginId"));
        response.addProperty("userLoginId", id);
        response.add("consultationType", entry.get("ConsultationType"));
        response.addProperty("callStatusId", CallEndpoints.entryStatus(state, user, astrologer, entry));
        response.addProperty("currency", "INR");
        response.addProperty("isEpassUpgradeble", !"Express".equals(queueType(entry)) && CallEndpoints.entryStatus(state, user, astrologer, entry) == 0);
        response.addProperty("astroEpassRequired", required);
        response.addProperty("requiredEpassMessage", required + " E-Pass to move ahead in " + astrologer.get("FirstName").getAsString() + "'s queue");
        response.addProperty("userAvailableEpasses", heldNow);
        response.addProperty("isEpassesAvailable", heldNow >= required);
        response.addProperty("extraEpassesRequired", extra);
        response.add("pricePerEpass", money(price));
        response.add("extraAmountRequired", money(extra * price));
        response.add("amountRequiredAllEpass", money(required * price));
        response.add("userWalletBalance", money(balance));
        response.addProperty("isUserWalletBalanceSufficient", balance >= extra * price);
        response.addProperty("isSufficientBalanceAllEpass", balance >= required * price);
        response.addProperty("userLoyaltyPoints", points);
        response.addProperty("lotaltyPerEpass", pointsEach);
        response.addProperty("extraRequiredLoyaltyPoints", extra * pointsEach);
        response.addProperty("allEpassLoyalty", required * pointsEach);
        response.addProperty("isUserLoyaltySufficient", points >= extra * pointsEach);
        response.addProperty("isSufficientLoyaltyPointAllEpass", points >= required * pointsEach);
        response.addProperty("talkTime", String.valueOf((int) (Math.max(0, balance - extra * price) / charge.get("Value").getAsDouble())));
        response.addProperty("allEpassTalkTime", String.valueOf((int) (Math.max(0, balance - required * price) / charge.get("Value").getAsDouble())));
        data.add("response", response);
        return Reply.ok(envelope(data));
    }

    /**
     * JSON {callSessionId, rechargeType, epassQuantity}: the user's waiting normal entry moves to the
     * express queue: the passes lacking are bought (rechargeType Wallet or Loyalty; None: those held must
     * do) and the astrologer's passes spent, as an express join does. Refused with the reason otherwise.
     */
    static Reply upgradeMQ(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject[] found = queueEntry(state, user, request);
        if (found == null || "Express".equals(queueType(found[1])) || CallEndpoints.entryStatus(state, user, found[0], found[1]) != 0) {
            return Reply.ok(envelope(errorData(153, "Cannot upgrade", "Only a waiting entry of the normal queue can move to the express queue.")));
        }
        JsonObject astrologer = found[0];
        JsonObject pack = state.getAsJsonObject("epassPack");
        int required = required(pack, astrologer);
        int buy = Math.max(0, required - held(state, user.get("UserLoginId").getAsInt()));
        String paid = asked.has("rechargeType") && !asked.get("rechargeType").isJsonNull() ? asked.get("rechargeType").getAsString() : "None";
        String name = astrologer.get("FirstName").getAsString();
        if (buy > 0 && "Wallet".equalsIgnoreCase(paid) && AccountEndpoints.balance(user) < buy * pack.get("Price").getAsDouble()) {
            return Reply.ok(envelope(errorData(150, "Recharge to buy E-Pass", "A balance of ₹" + Math.round(buy * pack.get("Price").getAsDouble())
                    + " is needed for " + buy + " E-Pass.")));
        }
        if (buy > 0 && "Loyalty".equalsIgnoreCase(paid) && user.get("LoyaltyPoints").getAsInt() < buy * pack.get("LoyaltyPointsEach").getAsInt()) {
            return Reply.ok(envelope(errorData(151, "Not enough points", buy * pack.get("LoyaltyPointsEach").getAsInt() + " loyalty points are needed for " + buy + " E-Pass.")));
        }
        if (buy > 0 && !"Wallet".equalsIgnoreCase(paid) && !"Loyalty".equalsIgnoreCase(paid)) {
            return Reply.ok(envelope(errorData(152, "E-Pass needed", required + " E-Pass are needed to move ahead in " + name + "'s queue.")));
        }
        int place = spendAndMoveAhead(state, user, astrologer, found[1], buy, paid, required);
        JsonObject success = new JsonObject();
        success.addProperty("title", "Express queue");
        success.addProperty("message", "You are now number " + (place + 1) + " in the queue of " + name + ".");
        success.addProperty("isShowInfo", false);
        JsonObject data = new JsonObject();
        data.addProperty("response", true);
        data.add("success", success);
        return Reply.ok(envelope(data));
    }

    /** The astrologer and the user's entry of the request's callSessionId, or null. */
    private static JsonObject[] queueEntry(JsonObject state, JsonObject user, Request request) {
        String key = MultiQueueEndpoints.entryKey(state, user, request);
        return key == null ? null : new JsonObject[] {astrologer(state, Integer.parseInt(key)), MultiQueueEndpoints.entry(state, user, request)};
    }

    static void addHistory(JsonObject state, int id, String status, String from, int quantity, int amount, String date, Integer saved) {
        if (!state.has("epassHistory")) {
            state.add("epassHistory", new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("UserLoginId", id);
        row.addProperty("ExpressPassStatus", status);
        row.addProperty("Status", status);
        row.addProperty("PurchasedFrom", from);
        row.addProperty("Quantity", quantity);
        row.addProperty("Amount", amount);
        row.addProperty("TransactionDate", date);
        if (saved != null) {
            row.addProperty("SavedMinutes", saved);
            row.addProperty("SavedTime", String.format(Locale.ROOT, "%02d:%02d:00", saved / 60, saved % 60));
        }
        state.getAsJsonArray("epassHistory").add(row);
    }

    private static java.util.List<JsonObject> historyOf(JsonObject state, int id) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if (state.has("epassHistory")) {
            for (JsonElement each : state.getAsJsonArray("epassHistory")) {
                if (each.getAsJsonObject().get("UserLoginId").getAsInt() == id) {
                    rows.add(each.getAsJsonObject());
                }
            }
        }
        return rows;
    }

    private static JsonObject pass(int id, JsonObject pack, int quantity, boolean available, JsonObject used) {
        JsonObject pass = new JsonObject();
        pass.addProperty("UserLoginId", id);
        pass.addProperty("Quantity", quantity);
        pass.addProperty("IsAvailable", available);
        pass.addProperty("IsClaimed", false);
        pass.add("UserRechargePackId", pack.get("PackId"));
        if (used != null) {
            pass.add("PurchasedFrom", used.get("PurchasedFrom"));
            JsonObject redeemed = new JsonObject();
            redeemed.add("Value", used.get("TransactionDate"));
            redeemed.addProperty("DateStr", used.get("TransactionDate").getAsString().substring(0, 10));
            pass.add("RedeemDate", redeemed);
        }
        JsonObject expiry = new JsonObject();
        String date = LocalDateTime.now().plusDays(pack.get("ValidityDays").getAsInt()).format(DateTimeFormatter.ISO_LOCAL_DATE);
        expiry.addProperty("Value", date + "T23:59:59");
        expiry.addProperty("DateStr", date);
        pass.add("ExpiryDate", expiry);
        return pass;
    }

    static int held(JsonObject state, int id) {
        JsonObject passes = state.has("expressPasses") ? state.getAsJsonObject("expressPasses") : new JsonObject();
        String key = String.valueOf(id);
        return passes.has(key) ? passes.get(key).getAsInt() : 0;
    }

    private static void setHeld(JsonObject state, int id, int count) {
        if (!state.has("expressPasses")) {
            state.add("expressPasses", new JsonObject());
        }
        state.getAsJsonObject("expressPasses").addProperty(String.valueOf(id), count);
    }

    private static int required(JsonObject pack, JsonObject astrologer) {
        JsonObject byAstrologer = pack.getAsJsonObject("RequiredByAstrologer");
        String key = astrologer.get("AstrologerLoginId").getAsString();
        return byAstrologer.has(key) ? byAstrologer.get(key).getAsInt() : pack.get("RequiredEach").getAsInt();
    }

    private static String queueType(JsonObject entry) {
        return entry.has("QueueType") ? entry.get("QueueType").getAsString() : "Normal";
    }

    private static JsonArray queue(JsonObject state, JsonObject astrologer) {
        JsonObject queues = state.getAsJsonObject("consultQueues");
        String key = astrologer.get("AstrologerLoginId").getAsString();
        return queues.has(key) ? queues.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject astrologer(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject amount(double value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("Value", value);
        amount.addProperty("Currency", "INR");
        amount.addProperty("CurrencySign", "₹");
        amount.addProperty("ValueStr", "₹" + String.format(Locale.ROOT, "%.0f", value));
        return amount;
    }

    private static JsonObject money(double value) {
        JsonObject money = new JsonObject();
        money.addProperty("value", value);
        money.addProperty("currency", "INR");
        money.addProperty("currencySign", "₹");
        money.addProperty("valueStr", "₹" + String.format(Locale.ROOT, "%.0f", value));
        return money;
    }

    private static JsonObject errorData(int code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", code);
        error.addProperty("ErrorUserTitle", title);
        error.addProperty("ErrorUserMessage", message);
        JsonObject data = new JsonObject();
        data.add("error", error);
        return data;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return body;
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("isSuccess", true);
        body.addProperty("message", "Success");
        return body;
    }
}
