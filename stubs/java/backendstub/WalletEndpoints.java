/*
 * Endpoints of the backend stand-in (see BackendStub) for the wallet recharge: the recharge packs
 * with the user's balance, a coupon priced on a pack, the payment SDK's start payload, a recharge
 * order for the payment page, and the order's summary. The packs are the seed's loyaltyPacks of the
 * user's country (the same recharge packs the loyalty screens list), taxed at the country's
 * rechargeTax; coupons are the seed's rechargeCoupons; orders are kept under rechargeOrders. An
 * order is credited to the wallet (AccountEndpoints.addRecharge) only once the payment SDK stand-in
 * reports it charged (HyperServices.isCharged), the way the gateway tells the merchant's server.
 * The order summary answers a mall order too (its lines placed once charged). Also the passbook
 * (recharges as credits, spends as debits), an entry's summary, and the cashback list (the state's
 * cashbacks). A paid recharge's invoice is a plain PDF made from it, fetched from the link its request
 * answers; a gift code (giftCoupons, once a user) credits its talk time as an unpaid recharge.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import in.juspay.services.HyperServices;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class WalletEndpoints {

    private WalletEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyRechargeV2/GetUserWalletPacketSummary", AccountEndpoints.user(WalletEndpoints::walletPacks));
        stub.route("POST", "/api/UserMyRecharge/GenerateVirtualOrderForCoupCode", AccountEndpoints.user(WalletEndpoints::couponOrder));
        stub.route("GET", "/api/UserMyRecharge/GetJusPayInitSdkPayload", AccountEndpoints.user(WalletEndpoints::sdkPayload));
        stub.route("POST", "/api/UserMyRecharge/GetJusPayInitTran", AccountEndpoints.user(WalletEndpoints::createOrder));
        stub.route("GET", "/api/UserMyRecharge/GetUserRechargeOrderSummaryV2", AccountEndpoints.user(WalletEndpoints::orderSummary));
        stub.route("GET", "/api/UserMyActivity/UserPassbookHistory", AccountEndpoints.user(WalletEndpoints::passbook));
        stub.route("GET", "/api/UserMyActivity/UserPassbookSummaryById", AccountEndpoints.user(WalletEndpoints::passbookSummary));
        stub.route("GET", "/api/StaticData/GetUserPassBookDetails", AccountEndpoints.user(WalletEndpoints::passbookCategories));
        stub.route("GET", "/api/UserRecharge/GetCashbacklistDetails", AccountEndpoints.user(WalletEndpoints::cashbacks));
        stub.route("GET", "/api/AstrologerUpSell/UserSessionBookingRechargeHistory", AccountEndpoints.user(WalletEndpoints::sessionRecharges));
        stub.route("POST", "/api/GiftCouponManagement/RedeemCouponCode", AccountEndpoints.user(WalletEndpoints::redeemCode));
        stub.route("GET", "/api/UserMyActivity/GetUserPassbookInvoicePdfByRechargeId", AccountEndpoints.user(WalletEndpoints::invoiceLink));
        stub.route("GET", "/Invoices/*/*", WalletEndpoints::invoice);
    }

    /** deviceType, astroPerMinutePrice: the active packs of the user's country, priced, and the balance. */
    static Reply walletPacks(Request request, JsonObject state, JsonObject user) {
        String country = user.get("CountryId").getAsString();
        JsonArray packs = new JsonArray();
        for (JsonElement each : packsOf(state, country)) {
            JsonObject pack = each.getAsJsonObject();
            if (pack.get("IsActive").getAsBoolean()) {
                packs.add(priced(state, country, pack, null));
            }
        }
        int successful = 0;
        for (JsonElement each : user.getAsJsonArray("Recharges")) {
            if ("Success".equalsIgnoreCase(each.getAsJsonObject().get("TransactionStatus").getAsString())) {
                successful++;
            }
        }
        double balance = AccountEndpoints.balance(user);
        JsonObject completeness = new JsonObject();
        completeness.addProperty("IsName", user.has("FirstName") && !user.get("FirstName").isJsonNull());
        completeness.addProperty("IsEmailAddress", user.has("EmailAddress") && !user.get("EmailAddress").isJsonNull());
        completeness.addProperty("IsGender", user.has("Gender") && !user.get("Gender").isJsonNull());
        JsonObject details = new JsonObject();
        details.add("RechargePack", packs);
        details.add("RechargePackConfig", new JsonArray());
        details.addProperty("TotalNumberOfRecharge", successful);
        details.addProperty("IsMktRepeatUser", successful > 0);
        details.addProperty("IsAlreadyOptedStatus", user.has("IsWhatsAppOpted") && user.get("IsWhatsAppOpted").getAsBoolean());
        details.addProperty("IsLowBalance", balance < state.get("lowBalance").getAsDouble());
        details.add("UserCompleteness", completeness);
        details.add("UserWalletAmount", amount(balance, currency(country)));
        JsonObject data = new JsonObject();
        data.add("UserRechargeDetails", details);
        return ok(data);
    }

    /** JSON UserRechargePackId, UserRechargeDiscountCode: the pack priced with that coupon. */
    static Reply couponOrder(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        String country = user.get("CountryId").getAsString();
        JsonObject pack = pack(state, country, body.get("UserRechargePackId").getAsInt());
        if (pack == null) {
            return Reply.error(400, "This recharge pack is not available.");
        }
        JsonObject coupon = coupon(state, body.has("UserRechargeDiscountCode") ? body.get("UserRechargeDiscountCode").getAsString() : null);
        if (coupon == null) {
            return Reply.error(400, "This coupon code is not valid.");
        }
        JsonObject priced = priced(state, country, pack, coupon);
        // The coupon's order gives the tax rate as a plain number, not as an amount.
        priced.addProperty("ServiceTaxPercentage", state.getAsJsonObject("rechargeTax").get(country).getAsInt());
        return ok(priced);
    }

    /** deviceType: what the payment SDK needs to start, signed. */
    static Reply sdkPayload(Request request, JsonObject state, JsonObject user) {
        JsonObject gateway = state.getAsJsonObject("gatewayPreConfig");
        JsonObject data = new JsonObject();
        data.addProperty("RequestId", UUID.randomUUID().toString());
        data.add("BetaAssets", gateway.get("BetaAssets"));
        data.add("JusPayService", gateway.get("JuspayService"));
        data.addProperty("Action", "initiate");
        data.add("ClientId", gateway.get("ClientId"));
        data.addProperty("MerchantId", gateway.get("ClientId").getAsString());
        data.addProperty("MerchantKeyId", "stand-in-key");
        data.addProperty("Environment", "sandbox");
        String payload = "{\"customer_id\":\"" + user.get("UserLoginId").getAsString() + "\"}";
        data.addProperty("SignaturePayload", payload);
        data.addProperty("Signature", sign(payload));
        return ok(data);
    }

    /**
     * JSON CreateUserRechargeOrder {UserRechargePackId, UserRechargeDiscountCode}: a new order of
     * that pack, not paid yet, and the payment page's payload for it.
     */
    static Reply createOrder(Request request, JsonObject state, JsonObject user) {
        JsonObject order = request.json.getAsJsonObject().getAsJsonObject("CreateUserRechargeOrder");
        String country = user.get("CountryId").getAsString();
        JsonObject pack = order == null || !order.has("UserRechargePackId") ? null
                : pack(state, country, order.get("UserRechargePackId").getAsInt());
        if (pack == null) {
            return Reply.error(400, "This recharge pack is not available.");
        }
        JsonElement code = order.get("UserRechargeDiscountCode");
        JsonObject coupon = null;
        if (code != null && !code.isJsonNull() && !code.getAsString().isEmpty()) {
            coupon = coupon(state, code.getAsString());
            if (coupon == null) {
                return Reply.error(400, "This coupon code is not valid.");
            }
        }
        JsonObject priced = priced(state, country, pack, coupon);
        JsonObject ids = state.getAsJsonObject("nextIds");
        int id = ids.get("recharge").getAsInt();
        ids.addProperty("recharge", id + 1);
        // Unique beyond this state: the gateway's record outlives a stand-in's restart.
        String orderId = "ORD" + id + "-" + UUID.randomUUID().toString().substring(0, 8);
        JsonObject kept = new JsonObject();
        kept.addProperty("OrderId", orderId);
        kept.add("UserLoginId", user.get("UserLoginId"));
        kept.add("Pack", priced);
        kept.addProperty("TransactionStatus", "Pending");
        kept.addProperty("CreatedDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        state.getAsJsonArray("rechargeOrders").add(kept);

        JsonObject gateway = state.getAsJsonObject("gatewayPreConfig");
        JsonObject result = new JsonObject();
        result.addProperty("RequestId", UUID.randomUUID().toString());
        result.add("JusPayService", gateway.get("JuspayService"));
        result.add("BetaAssets", gateway.get("BetaAssets"));
        result.addProperty("Action", "paymentPage");
        result.add("ClientId", gateway.get("ClientId"));
        result.addProperty("MerchantId", gateway.get("ClientId").getAsString());
        result.addProperty("MerchantKeyId", "stand-in-key");
        result.addProperty("Environment", "sandbox");
        result.addProperty("OrderId", orderId);
        result.add("Amount", priced.get("PaybleAmount"));
        result.add("Currency", priced.getAsJsonObject("PaybleAmount").get("Currency"));
        result.add("CustomerId", user.get("UserLoginId"));
        result.add("EmailAddress", user.get("EmailAddress"));
        result.add("MobileNumber", user.get("PhoneNumber"));
        result.add("FirstName", user.get("FirstName"));
        result.add("LastName", user.get("LastName"));
        String details = "{\"order_id\":\"" + orderId + "\",\"amount\":\""
                + priced.getAsJsonObject("PaybleAmount").get("Value").getAsString() + "\",\"customer_id\":\""
                + user.get("UserLoginId").getAsString() + "\"}";
        result.addProperty("OrderDetails", details);
        result.addProperty("Signature", sign(details));
        JsonObject data = new JsonObject();
        data.add("JusPayInitTranResult", result);
        return ok(data);
    }

    /**
     * OrderId (the caller's): the order as it stands. A pending order the gateway has charged is
     * credited to the wallet, once, and is a success from then on.
     */
    static Reply orderSummary(Request request, JsonObject state, JsonObject user) {
        JsonObject order = null;
        for (JsonElement each : state.getAsJsonArray("rechargeOrders")) {
            JsonObject kept = each.getAsJsonObject();
            if (kept.get("OrderId").getAsString().equals(request.param("OrderId"))
                    && kept.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                order = kept;
            }
        }
        if (order == null) {
            return mallOrderSummary(request, state, user);
        }
        JsonObject pack = order.getAsJsonObject("Pack");
        if ("Pending".equals(order.get("TransactionStatus").getAsString())
                && HyperServices.isCharged(order.get("OrderId").getAsString())) {
            JsonObject talkTime = pack.getAsJsonObject("RechargeAmount");
            JsonObject recharge = AccountEndpoints.addRecharge(state, user.get("UserLoginId").getAsInt(),
                    talkTime.get("Value").getAsDouble(), talkTime.get("Currency").getAsString(),
                    pack.get("PackName").getAsString(), "Success", order.get("CreatedDate").getAsString());
            recharge.add("OrderId", order.get("OrderId"));
            order.addProperty("TransactionStatus", "Success");
            order.add("UserRechargeId", recharge.get("UserRechargeId"));
            int points = pack.get("LoyaltyPoint").getAsInt();
            user.addProperty("LoyaltyPoints", (user.has("LoyaltyPoints") ? user.get("LoyaltyPoints").getAsInt() : 0) + points);
        }
        JsonObject data = new JsonObject();
        data.add("OrderId", order.get("OrderId"));
        data.add("UserRechargeId", order.get("UserRechargeId"));
        data.add("UserLoginId", user.get("UserLoginId"));
        data.add("UserFirstName", user.get("FirstName"));
        data.add("UserLastName", user.get("LastName"));
        data.add("UserRechargePackId", pack.get("UserRechargePackId"));
        data.add("UserRechargePackName", pack.get("PackName"));
        data.add("TransactionStatus", order.get("TransactionStatus"));
        data.addProperty("PaymentGateway", "Juspay");
        data.add("BaseAmount", pack.get("PackAmount"));
        data.add("RechargeAmount", pack.get("RechargeAmount"));
        data.add("ServiceTaxAmount", pack.get("ServiceTaxAmount"));
        data.addProperty("ServiceTaxPercentage", pack.getAsJsonObject("ServiceTaxPercentage").get("Value").getAsInt());
        data.add("ExtraTalkTime", pack.get("PositiveDiscountAmount"));
        data.add("PaybleAmount", pack.get("PaybleAmount"));
        data.add("NegativeDiscountAmount", pack.get("NegativeDiscountAmount"));
        data.add("PositiveDiscountAmount", pack.get("PositiveDiscountAmount"));
        data.add("DiscountCode", pack.get("UserRechargeDiscountCode"));
        data.addProperty("LoyaltyPoint", pack.get("LoyaltyPoint").getAsString());
        JsonObject created = new JsonObject();
        String date = order.get("CreatedDate").getAsString();
        created.addProperty("Value", date);
        created.addProperty("DateStr", date.substring(0, 10));
        created.addProperty("TimeStr", LocalDateTime.parse(date).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        data.add("CreatedDate", created);
        return ok(data);
    }

    /**
     * A mall order (MallEndpoints.placeOrder: its lines are the user's ProductOrders under one
     * OrderNumber) as it stands. Once the gateway has charged it, its lines are placed and the
     * cart they came from is emptied, once.
     */
    private static Reply mallOrderSummary(Request request, JsonObject state, JsonObject user) {
        JsonArray lines = new JsonArray();
        for (JsonElement each : user.has("ProductOrders") ? user.getAsJsonArray("ProductOrders") : new JsonArray()) {
            if (each.getAsJsonObject().get("OrderNumber").getAsString().equals(request.param("OrderId"))) {
                lines.add(each);
            }
        }
        if (lines.isEmpty()) {
            return Reply.error(404, "No such order.");
        }
        JsonObject first = lines.get(0).getAsJsonObject();
        if (first.get("OrderStatusId").getAsInt() == 0 && HyperServices.isCharged(first.get("OrderNumber").getAsString())) {
            for (JsonElement each : lines) {
                each.getAsJsonObject().addProperty("OrderStatusId", 1);
                each.getAsJsonObject().addProperty("OrderStatus", "Placed");
            }
            if (first.has("AstrologerUpSellId")) {
                RemedyEndpoints.paid(state, first);
            } else if (first.has("ExpressCartId")) {
                user.remove("MallExpressCart");
            } else {
                MallEndpoints.cart(state, user).add("Items", new JsonArray());
                MallEndpoints.cart(state, user).remove("CouponId");
            }
        }
        double total = 0;
        for (JsonElement each : lines) {
            total += each.getAsJsonObject().get("TotalAmount").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.add("OrderId", first.get("OrderNumber"));
        data.add("UserLoginId", user.get("UserLoginId"));
        data.add("UserFirstName", user.get("FirstName"));
        data.add("UserLastName", user.get("LastName"));
        data.addProperty("TransactionStatus", first.get("OrderStatusId").getAsInt() == 0 ? "Pending" : "Success");
        data.addProperty("PaymentGateway", "Juspay");
        data.add("PaybleAmount", amount(total, first.get("Currency").getAsString()));
        return ok(data);
    }

    /**
     * userLoginid (the caller's), userOperation (category values, comma separated; none for all),
     * pageNumber, pageSize: the balance and the entries, newest first: each successful recharge a
     * credit, each spend a debit.
     */
    static Reply passbook(Request request, JsonObject state, JsonObject user) {
        String asked = request.param("userLoginid");
        if (asked != null && !asked.equals(user.get("UserLoginId").getAsString())) {
            return Reply.error(403, "You can only see your own passbook.");
        }
        String currency = currency(user.get("CountryId").getAsString());
        String wanted = request.param("userOperation") == null ? "" : request.param("userOperation");
        JsonArray kept = new JsonArray();
        for (JsonElement each : entries(user, currency)) {
            String category = each.getAsJsonObject().remove("Category").getAsString();
            if (wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(category)) {
                kept.add(each);
            }
        }
        int number = request.param("pageNumber") == null ? 1 : Integer.parseInt(request.param("pageNumber"));
        int size = request.param("pageSize") == null ? 15 : Integer.parseInt(request.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < kept.size() && page.size() < size; i++) {
            JsonObject row = kept.get(i).getAsJsonObject();
            row.addProperty("RowNum", i + 1);
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("AvailableBalance", amount(AccountEndpoints.balance(user), currency).get("ValueStr").getAsString());
        data.add("ListData", page);
        data.addProperty("TotalRows", kept.size());
        return ok(data);
    }

    /**
     * The passbook's entries, newest first over all of them: each successful recharge (by its
     * UserRechargeId) and each spend (by its place in Spent, from 1), by their dates.
     */
    private static JsonArray entries(JsonObject user, String currency) {
        JsonArray entries = new JsonArray();
        JsonArray recharges = user.getAsJsonArray("Recharges");
        for (int i = recharges.size() - 1; i >= 0; i--) {
            JsonObject recharge = recharges.get(i).getAsJsonObject();
            if ("Success".equalsIgnoreCase(recharge.get("TransactionStatus").getAsString())) {
                entries.add(entry(recharge.get("UserRechargeId").getAsLong(), "Recharge", "Credit",
                        "Recharge: " + recharge.get("PackName").getAsString(), recharge.get("Amount").getAsDouble(),
                        currency, recharge.get("CreatedDate")));
            }
        }
        JsonArray spent = user.getAsJsonArray("Spent");
        for (int i = spent.size() - 1; i >= 0; i--) {
            JsonObject each = spent.get(i).getAsJsonObject();
            entries.add(entry(i + 1, "Consultation", "Debit", "Consultation: " + each.get("For").getAsString(),
                    each.get("Amount").getAsDouble(), currency, each.get("Date")));
        }
        entries.asList().sort((first, second) -> second.getAsJsonObject().get("TransactionDate").getAsString()
                .compareTo(first.getAsJsonObject().get("TransactionDate").getAsString()));
        return entries;
    }

    /**
     * userPassBookId, userLoginId (the caller's): the passbook's entry of that id (the first the
     * passbook lists) as its summary sheet shows it: a recharge's pack, gateway and order, or a
     * consultation's astrologer, kind, rate and minutes (the state's consultations).
     */
    static Reply passbookSummary(Request request, JsonObject state, JsonObject user) {
        String asked = request.param("userLoginId");
        if (asked != null && !asked.equals(user.get("UserLoginId").getAsString())) {
            return Reply.error(403, "You can only see your own passbook.");
        }
        String currency = currency(user.get("CountryId").getAsString());
        JsonObject entry = null;
        for (JsonElement each : entries(user, currency)) {
            if (entry == null && each.getAsJsonObject().get("UserPassbookId").getAsString().equals(request.param("userPassBookId"))) {
                entry = each.getAsJsonObject();
            }
        }
        if (entry == null) {
            return Reply.error(404, "No such passbook entry.");
        }
        long id = entry.get("UserPassbookId").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("UserPassBookId", id);
        data.add("PassbookAction", entry.get("PassBookAction"));
        boolean paid = "Recharge".equals(entry.get("Category").getAsString()) && paidRecharge(user, String.valueOf(id)) != null;
        data.addProperty("IsDwonloadInnvoice", paid);
        data.add("UserOpertaionName", entry.get("UserOperation"));
        data.add("TransactionDate", entry.get("TransactionDate"));
        data.add("TransactionAmount", entry.get("Amount"));
        data.add("ActualAmount", entry.get("Amount"));
        data.addProperty("Currency", currency);
        data.addProperty("TransactionName", "Transaction ID");
        data.addProperty("TransactionId", id);
        if ("Recharge".equals(entry.get("Category").getAsString())) {
            for (JsonElement each : user.getAsJsonArray("Recharges")) {
                JsonObject recharge = each.getAsJsonObject();
                if (recharge.get("UserRechargeId").getAsLong() == id) {
                    data.addProperty("FirstFieldName", "Pack name");
                    data.addProperty("FirstFieldValue", recharge.get("PackName").getAsString());
                }
                if (recharge.get("UserRechargeId").getAsLong() == id && paid) {
                    // The stand-in's one gateway, as orderSummary's PaymentGateway.
                    data.addProperty("SecondFieldName", "Paid via");
                    data.addProperty("SecondFieldValue", "Juspay");
                    data.addProperty("ThirdFieldName", "Order ID");
                    data.addProperty("ThirdFieldValue", recharge.get("OrderId").getAsString());
                }
            }
            return ok(data);
        }
        String[] what = user.getAsJsonArray("Spent").get((int) id - 1).getAsJsonObject().get("For").getAsString().split(" ");
        for (JsonElement each : state.getAsJsonArray("consultations")) {
            JsonObject row = each.getAsJsonObject();
            if (what.length == 2 && row.get("ConsultationType").getAsString().equalsIgnoreCase(what[0])
                    && row.get("UserConsultationId").getAsString().equals(what[1])
                    && row.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                data.addProperty("FirstFieldName", "Astrologer");
                data.addProperty("FirstFieldValue", row.get("AstroName").getAsString());
                data.addProperty("SecondFieldName", "Consultation");
                data.addProperty("SecondFieldValue", row.get("ConsultationType").getAsString());
                data.addProperty("ThirdFieldName", "Rate");
                data.addProperty("ThirdFieldValue", amount(row.get("AstroPerMinCharge").getAsDouble(), currency).get("ValueStr").getAsString() + "/min");
                data.addProperty("ConsulationDuration", row.get("Duration").getAsString() + " min");
                if (data.get("TransactionDate").isJsonNull()) {
                    data.add("TransactionDate", row.get("ConsultationDate"));
                }
            }
        }
        return ok(data);
    }

    /** The user's successful recharge of that id that someone paid for (not a gift code's or a loyalty pack's credit), or null. */
    private static JsonObject paidRecharge(JsonObject user, String id) {
        for (JsonElement each : user.getAsJsonArray("Recharges")) {
            JsonObject recharge = each.getAsJsonObject();
            if (recharge.get("UserRechargeId").getAsString().equals(id)
                    && "Success".equalsIgnoreCase(recharge.get("TransactionStatus").getAsString())
                    && !(recharge.has("Paid") && !recharge.get("Paid").getAsBoolean())) {
                return recharge;
            }
        }
        return null;
    }

    /**
     * JSON CouponCode: a gift code of the user's country (the state's giftCoupons) credits its talk
     * time to the wallet, once a user; the answer's ErrorCode 0 with SucessMessage, else its
     * ErrorMessage.
     */
    static Reply redeemCode(Request request, JsonObject state, JsonObject user) {
        JsonElement asked = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject().get("CouponCode") : null;
        String code = asked == null || asked.isJsonNull() ? "" : asked.getAsString().trim();
        JsonObject data = new JsonObject();
        JsonObject coupon = null;
        for (JsonElement each : state.getAsJsonArray("giftCoupons")) {
            JsonObject gift = each.getAsJsonObject();
            if (gift.get("Code").getAsString().equalsIgnoreCase(code)
                    && gift.get("CountryId").getAsString().equalsIgnoreCase(user.get("CountryId").getAsString())) {
                coupon = gift;
            }
        }
        int id = user.get("UserLoginId").getAsInt();
        if (coupon == null) {
            data.addProperty("ErrorCode", 1);
            data.addProperty("ErrorMessage", code.isEmpty() ? "Please enter your code." : "This code is not valid.");
            return ok(data);
        }
        JsonArray redeemed = coupon.getAsJsonArray("RedeemedBy");
        if (redeemed.contains(user.get("UserLoginId"))) {
            data.addProperty("ErrorCode", 2);
            data.addProperty("ErrorMessage", "You have already redeemed this code.");
            return ok(data);
        }
        redeemed.add(id);
        double value = coupon.get("Amount").getAsDouble();
        JsonObject recharge = AccountEndpoints.addRecharge(state, id, value, coupon.get("Currency").getAsString(),
                "Gift code " + coupon.get("Code").getAsString(), "Success",
                LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        recharge.addProperty("Paid", false);
        data.addProperty("ErrorCode", 0);
        data.addProperty("SucessMessage", "<b>" + amount(value, coupon.get("Currency").getAsString()).get("ValueStr").getAsString()
                + "</b> of talk time is added to your wallet.");
        return ok(data);
    }

    /** UserRechargeId: the link of the caller's paid recharge's invoice (a PDF named ASTY and the id, as the passbook keeps it). */
    static Reply invoiceLink(Request request, JsonObject state, JsonObject user) {
        String id = request.param("UserRechargeId");
        if (id == null || paidRecharge(user, id) == null) {
            return Reply.error(400, "No invoice for this transaction.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("Data", "http://" + request.header("Host") + "/Invoices/" + user.get("UserLoginId").getAsString() + "/ASTY" + id + ".pdf");
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** /Invoices/USER/ASTYID.pdf: that user's paid recharge as a one-page PDF: order, date, pack, talk time, price, GST, total. */
    static Reply invoice(Request request, JsonObject state) {
        JsonObject user = AccountEndpoints.userById(state, Integer.parseInt(request.pathParams.get(0)));
        String id = request.pathParams.get(1).replaceFirst("^ASTY", "").replaceFirst("\\.pdf$", "");
        JsonObject recharge = user == null ? null : paidRecharge(user, id);
        if (recharge == null) {
            return Reply.error(404, "No such invoice.");
        }
        String country = user.get("CountryId").getAsString();
        String currency = currency(country);
        double talkTime = recharge.get("Amount").getAsDouble();
        double price = talkTime;
        double tax = round(price * state.getAsJsonObject("rechargeTax").get(country).getAsDouble() / 100);
        for (JsonElement each : state.getAsJsonArray("rechargeOrders")) {
            JsonObject order = each.getAsJsonObject();
            if (order.has("UserRechargeId") && order.get("UserRechargeId").getAsString().equals(id)) {
                JsonObject pack = order.getAsJsonObject("Pack");
                tax = pack.getAsJsonObject("ServiceTaxAmount").get("Value").getAsDouble();
                price = round(pack.getAsJsonObject("PaybleAmount").get("Value").getAsDouble() - tax);
            }
        }
        List<String> lines = Arrays.asList("Invoice ASTY" + id,
                "Billed to: " + user.get("FirstName").getAsString() + " " + user.get("LastName").getAsString(),
                "Order ID: " + recharge.get("OrderId").getAsString(),
                "Date: " + recharge.get("CreatedDate").getAsString().replace('T', ' '),
                "Pack: " + recharge.get("PackName").getAsString(),
                String.format(Locale.ROOT, "Talk time credited: %s %.2f", currency, talkTime),
                String.format(Locale.ROOT, "Price: %s %.2f", currency, price),
                String.format(Locale.ROOT, "GST: %s %.2f", currency, tax),
                String.format(Locale.ROOT, "Total paid: %s %.2f", currency, round(price + tax)));
        return Reply.file(pdf(lines), "application/pdf");
    }

    /** A one-page PDF (A4, Helvetica) with the lines from the top. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 780 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * userLoginId (the caller's), pageNumber, pageSize: the user's cashbacks (the state's cashbacks),
     * newest first, and what they add up to.
     */
    static Reply cashbacks(Request request, JsonObject state, JsonObject user) {
        String asked = request.param("userLoginId");
        if (asked != null && !asked.equals(user.get("UserLoginId").getAsString())) {
            return Reply.error(403, "You can only see your own cashbacks.");
        }
        String currency = currency(user.get("CountryId").getAsString());
        JsonArray mine = new JsonArray();
        double total = 0;
        JsonArray all = state.getAsJsonArray("cashbacks");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject cashback = all.get(i).getAsJsonObject();
            if (cashback.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                total += cashback.get("Amount").getAsDouble();
                mine.add(cashback);
            }
        }
        int number = request.param("pageNumber") == null ? 1 : Integer.parseInt(request.param("pageNumber"));
        int size = request.param("pageSize") == null ? 10 : Integer.parseInt(request.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < mine.size() && page.size() < size; i++) {
            JsonObject cashback = mine.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("CashbackAmount", amount(cashback.get("Amount").getAsDouble(), currency).get("ValueStr").getAsString());
            row.add("CashbackMsg", cashback.get("Message"));
            row.add("CashbackType", cashback.get("Type"));
            row.add("CreateDate", cashback.get("CreatedDate"));
            row.addProperty("RowNum", i + 1);
            row.add("UserloginId", user.get("UserLoginId"));
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("CashbackDetailsList", page);
        data.addProperty("TotalRows", mine.size());
        data.addProperty("TotalSavingCashbackAmount", mine.isEmpty() ? "" : amount(total, currency).get("ValueStr").getAsString());
        return ok(data);
    }

    /**
     * userLoginId (the caller's), pageNumber, pageSize: what the caller paid for booked sessions,
     * newest day first: one entry a session offer paid from the wallet (its sessions, the amount
     * without GST) and one a rescheduling fee, grouped by the day they were paid.
     */
    static Reply sessionRecharges(Request request, JsonObject state, JsonObject user) {
        int userId = user.get("UserLoginId").getAsInt();
        if (!String.valueOf(userId).equals(request.param("userLoginId"))) {
            return Reply.error(403, "This history is not yours.");
        }
        Map<Integer, JsonObject> offers = new LinkedHashMap<>();
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject booking = each.getAsJsonObject();
            if (booking.get("UserLoginId").getAsInt() != userId) {
                continue;
            }
            JsonObject row = offers.get(booking.get("AstrologerUpSellId").getAsInt());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("AstrologerName", SessionEndpoints.name(SessionEndpoints.astrologer(state, booking.get("AstrologerLoginId").getAsInt())));
                row.add("CategoryName", booking.get("CategoryName"));
                row.addProperty("OrderId", "SB" + booking.get("AstrologerUpSellId").getAsInt());
                row.addProperty("RechargeType", "Session");
                row.addProperty("Price", 0.0);
                row.addProperty("NoOfServiceCategory", 0);
                row.addProperty("At", booking.has("PaidDate") ? booking.get("PaidDate").getAsString() : booking.get("SessionDate").getAsString());
                offers.put(booking.get("AstrologerUpSellId").getAsInt(), row);
            }
            row.addProperty("Price", row.get("Price").getAsDouble() + booking.get("Amount").getAsDouble());
            row.addProperty("NoOfServiceCategory", row.get("NoOfServiceCategory").getAsInt() + 1);
        }
        List<JsonObject> paid = new ArrayList<>(offers.values());
        for (JsonElement each : user.getAsJsonArray("Spent")) {
            JsonObject spent = each.getAsJsonObject();
            String what = spent.get("For").getAsString();
            if (what.startsWith("rescheduling session ")) {
                JsonObject row = new JsonObject();
                for (JsonElement booked : state.getAsJsonArray("sessionBookings")) {
                    if (what.equals("rescheduling session " + booked.getAsJsonObject().get("SessionConsultationId").getAsInt())) {
                        row.addProperty("AstrologerName", SessionEndpoints.name(SessionEndpoints.astrologer(state, booked.getAsJsonObject().get("AstrologerLoginId").getAsInt())));
                        row.add("CategoryName", booked.getAsJsonObject().get("CategoryName"));
                    }
                }
                row.addProperty("OrderId", "RS" + what.substring("rescheduling session ".length()));
                row.addProperty("RechargeType", "Rescheduled");
                row.add("Price", spent.get("Amount"));
                row.addProperty("NoOfServiceCategory", 1);
                row.add("At", spent.get("Date"));
                paid.add(row);
            }
        }
        paid.sort((a, b) -> b.get("At").getAsString().compareTo(a.get("At").getAsString()));
        String currency = currency(user.get("CountryId").getAsString());
        JsonArray days = new JsonArray();
        for (JsonObject row : paid) {
            LocalDateTime at = LocalDateTime.parse(row.remove("At").getAsString());
            String day = at.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
            row.addProperty("Date", day);
            row.addProperty("Time", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
            row.addProperty("Currency", currency);
            row.addProperty("DiscountAmount", 0.0);
            row.addProperty("DiscountPercentage", 0);
            row.addProperty("NetAmountWIthoutGST", row.get("Price").getAsDouble());
            row.addProperty("NetAmount", row.get("Price").getAsDouble());
            row.addProperty("PaidVia", "Wallet");
            row.addProperty("TransactionTypeId", 2);
            JsonObject last = days.isEmpty() ? null : days.get(days.size() - 1).getAsJsonObject();
            if (last == null || !day.equals(last.get("RechargeDate").getAsString())) {
                last = new JsonObject();
                last.addProperty("RechargeDate", day);
                last.add("objHistory", new JsonArray());
                days.add(last);
            }
            last.getAsJsonArray("objHistory").add(row);
        }
        int number = request.param("pageNumber") == null ? 1 : Integer.parseInt(request.param("pageNumber"));
        int size = request.param("pageSize") == null ? 10 : Integer.parseInt(request.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < days.size() && page.size() < size; i++) {
            page.add(days.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("List", page);
        data.add("Pagination", SessionEndpoints.pagination(number, size, page.size(), days.size()));
        return ok(data);
    }

    /** The passbook's filter: the seed's passbookCategories. */
    static Reply passbookCategories(Request request, JsonObject state, JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("Data", state.getAsJsonArray("passbookCategories").deepCopy());
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static JsonObject entry(long id, String category, String action, String operation, double value,
                                    String currency, JsonElement date) {
        JsonObject entry = new JsonObject();
        entry.addProperty("UserPassbookId", id);
        entry.addProperty("Category", category);
        entry.addProperty("PassBookAction", action);
        entry.addProperty("UserOperation", operation);
        entry.addProperty("Amount", value);
        entry.addProperty("DisplayAmount", ("Credit".equals(action) ? "+ " : "- ") + amount(value, currency).get("ValueStr").getAsString());
        entry.add("TransactionDate", date);
        return entry;
    }

    /**
     * A pack as the wallet shows it: the pack price, less a coupon's discount, taxed; the talk time
     * is the pack's amount plus a coupon's extra.
     */
    static JsonObject priced(JsonObject state, String country, JsonObject pack, JsonObject coupon) {
        String currency = pack.get("Currency").getAsString();
        double price = pack.get("Amount").getAsDouble();
        double discount = coupon == null ? 0 : round(price * coupon.get("DiscountPercent").getAsDouble() / 100);
        double extra = coupon == null ? 0 : round(price * coupon.get("ExtraTalkTimePercent").getAsDouble() / 100);
        double taxPercent = state.getAsJsonObject("rechargeTax").get(country).getAsDouble();
        double tax = round((price - discount) * taxPercent / 100);
        JsonObject priced = new JsonObject();
        priced.add("UserRechargePackId", pack.get("UserRechargePackId"));
        priced.add("PackName", pack.get("Name"));
        priced.addProperty("Currency", currency);
        priced.add("LoyaltyPoint", pack.get("LoyaltyPoint"));
        priced.addProperty("IsSelected", false);
        priced.addProperty("IsOfferApplied", coupon != null);
        priced.addProperty("ConsultationDuration", "");
        priced.add("PackAmount", amount(price, currency));
        priced.add("RechargeAmount", amount(price + extra, currency));
        priced.add("CashbackAmount", amount(0, currency));
        priced.add("NegativeDiscountAmount", amount(discount, currency));
        priced.add("PositiveDiscountAmount", amount(extra, currency));
        priced.add("ServiceTaxPercentage", amount(taxPercent, currency));
        priced.add("ServiceTaxAmount", amount(tax, currency));
        priced.add("PaybleAmount", amount(price - discount + tax, currency));
        if (coupon != null) {
            priced.add("UserRechargeDiscountCode", coupon.get("Code"));
            priced.add("UserRechargeDiscountId", coupon.get("Id"));
        }
        return priced;
    }

    static JsonArray packsOf(JsonObject state, String country) {
        JsonObject byCountry = state.getAsJsonObject("loyaltyPacks");
        return byCountry.has(country) ? byCountry.getAsJsonArray(country) : new JsonArray();
    }

    private static JsonObject pack(JsonObject state, String country, int id) {
        for (JsonElement each : packsOf(state, country)) {
            JsonObject pack = each.getAsJsonObject();
            if (pack.get("UserRechargePackId").getAsInt() == id && pack.get("IsActive").getAsBoolean()) {
                return pack;
            }
        }
        return null;
    }

    private static JsonObject coupon(JsonObject state, String code) {
        for (JsonElement each : state.getAsJsonArray("rechargeCoupons")) {
            JsonObject coupon = each.getAsJsonObject();
            if (code != null && coupon.get("Code").getAsString().equalsIgnoreCase(code.trim())) {
                return coupon;
            }
        }
        return null;
    }

    private static String currency(String country) {
        return "IN".equalsIgnoreCase(country) ? "INR" : "USD";
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * The signature here is only a SHA-256 hex digest of the payload, made with no key. A Juspay
     * SDK signature is instead made over the signature payload with the merchant's private key, so
     * the payment SDK can check it against the key named by MerchantKeyId.
     */
    static String sign(String payload) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject amount(double value, String currency) {
        JsonObject amount = new JsonObject();
        String sign = "INR".equals(currency) ? "₹" : "$";
        amount.addProperty("Value", value);
        amount.addProperty("Currency", currency);
        amount.addProperty("CurrencySign", sign);
        String shown = value == Math.floor(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.2f", value);
        amount.addProperty("ValueStr", sign + shown);
        return amount;
    }

    private static Reply ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }
}
