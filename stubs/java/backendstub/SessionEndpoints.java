/*
 * Endpoints of the backend stand-in (see BackendStub) for session booking: the session offers an
 * astrologer has made to a user (seed.json: sessionOffers, waiting for payment until paid or
 * rejected), the astrologers' daily time slots (sessionSlots, by AstrologerLoginId) and the booked
 * sessions (sessionBookings). A slot is taken on a date once a booking holds it; an offer's session
 * on a taken slot must be moved before the offer is paid; paying from the wallet spends the amount
 * without GST and books each session; a session the audit left to reschedule (its
 * ReschedulePercentage) moves, once its fee is paid from the wallet, and leaves its old slot
 * free. An offer or a reschedule fee paid through the gateway gets an order (sessionOrders) the
 * payment stand-in leaves unpaid; images shared with the astrologer are counted on their session. A
 * completed session takes one rating and review; one the audit found refundable (its
 * PenaltyChargePercent) is refunded to the wallet once, less that share. Paths as in main/network/NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SessionEndpoints {

    private SessionEndpoints() {}

    /** How many days ahead, from tomorrow, the date strip offers. */
    static final int DAYS_AHEAD = 7;

    /** The GST percentage on a reschedule fee. */
    static final int RESCHEDULE_GST = 18;

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerUpSell/GetPendingPaymentsForUser", AccountEndpoints.user(SessionEndpoints::pendingPayments));
        stub.route("POST", "/api/AstrologerUpSell/RejectAstrologerUpSellStatusByUser", AccountEndpoints.user(SessionEndpoints::rejectOffer));
        stub.route("GET", "/api/AstrologerUpSell/GetAstrologerUpSellBriefSummaryById", AccountEndpoints.user(SessionEndpoints::offerSummary));
        stub.route("GET", "/api/AstrologerLiveSession/GetAstrologerActiveSessionTimeSlotV3", AccountEndpoints.user(SessionEndpoints::timeSlots));
        stub.route("POST", "/api/AstrologerUpSell/RescheduleAstrologerUpSellSession", AccountEndpoints.user(SessionEndpoints::moveOfferSession));
        stub.route("GET", "/api/UserMyRecharge/UpdatePaymentAfterWalletDeduction", AccountEndpoints.user(SessionEndpoints::payFromWallet));
        stub.route("GET", "/api/AstrologerUpSell/GetMySessionForUserList", AccountEndpoints.user(SessionEndpoints::mySessions));
        stub.route("POST", "/api/AstrologerLiveSession/UpdateSessionStatusByUserWithFormData", AccountEndpoints.user(SessionEndpoints::raiseIssue));
        stub.route("GET", "/api/StaticData/GetAstroUpSellTTAFAQ", AccountEndpoints.user(SessionEndpoints::faq));
        stub.route("GET", "/api/AstrologerLiveSession/GetSessionDetailsForReschedule", AccountEndpoints.user(SessionEndpoints::rescheduleFee));
        stub.route("GET", "/api/UserMyRecharge/UpdatePaymentByWalletForRescheduleFee", AccountEndpoints.user(SessionEndpoints::payRescheduleFee));
        stub.route("POST", "/api/UserMyRecharge/GetJuspayInitTranAstroUpSell", AccountEndpoints.user(SessionEndpoints::paymentOrder));
        stub.route("POST", "/api/UserMyRecharge/GetJuspayInitTranSessionReschedulingFee", AccountEndpoints.user(SessionEndpoints::rescheduleFeeOrder));
        stub.route("POST", "/api/UserConsultation/SaveConsultationDocumentsUsingFormData", AccountEndpoints.user(SessionEndpoints::shareImages));
        stub.route("POST", "/api/UserMyActivity/AddAstrologerSessionReview", AccountEndpoints.user(SessionEndpoints::review));
        stub.route("GET", "/api/AstrologerLiveSession/UpdateRefundPaymentForAuditSessionInWallet", AccountEndpoints.user(SessionEndpoints::refund));
    }

    /** userLoginId (the caller's), pageNumber, pageSize: the offers still waiting for payment. */
    static Reply pendingPayments(Request request, JsonObject state, JsonObject user) {
        int userId = user.get("UserLoginId").getAsInt();
        if (!String.valueOf(userId).equals(request.param("userLoginId"))) {
            return Reply.error(403, "These payments are not yours.");
        }
        JsonArray pending = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("sessionOffers")) {
            JsonObject offer = each.getAsJsonObject();
            if (offer.get("UserLoginId").getAsInt() == userId && "Pending".equals(offer.get("Status").getAsString())) {
                pending.add(offer);
            }
        }
        pending.addAll(RemedyEndpoints.pending(state, userId));
        int number = intParam(request, "pageNumber", 1);
        int size = intParam(request, "pageSize", 20);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < pending.size() && list.size() < size; i++) {
            JsonObject offer = pending.get(i).getAsJsonObject();
            if (offer.has("Products")) {
                list.add(RemedyEndpoints.pendingRow(state, offer));
                continue;
            }
            JsonObject astrologer = astrologer(state, offer.get("AstrologerLoginId").getAsInt());
            JsonObject first = offer.getAsJsonArray("Sessions").get(0).getAsJsonObject();
            double[] price = price(offer);
            JsonObject row = new JsonObject();
            row.addProperty("AstrologerUpSellId", offer.get("AstrologerUpSellId").getAsInt());
            row.addProperty("AstrologerLoginId", offer.get("AstrologerLoginId").getAsInt());
            row.addProperty("AstrologerName", name(astrologer));
            row.addProperty("UserLoginId", userId);
            row.addProperty("SessionProductType", "Session");
            row.addProperty("SessionProductName", offer.get("CategoryName").getAsString());
            row.addProperty("NoOfServiceCategory", offer.getAsJsonArray("Sessions").size());
            row.addProperty("DurationInMins", first.get("SessionDuration").getAsInt());
            row.addProperty("SessionDate", first.get("SessionDate").getAsString());
            row.addProperty("TimeSlot", slotText(state, offer.get("AstrologerLoginId").getAsInt(), first.get("AstroTimeSlotId").getAsInt()));
            row.addProperty("Currency", offer.get("Currency").getAsString());
            row.addProperty("GrossAmount", price[0]);
            row.addProperty("DiscountPercentage", offer.get("DiscountPercentage").getAsInt());
            row.addProperty("DiscountedAmount", price[2]);
            row.addProperty("GSTPercentage", offer.get("GSTPercentage").getAsInt());
            row.addProperty("NetAmount", price[4]);
            row.addProperty("IsExpired", false);
            row.addProperty("ModifiedDate", offer.get("CreatedDate").getAsString());
            row.addProperty("RowNum", i + 1);
            row.addProperty("TotalRows", pending.size());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination(number, size, list.size(), pending.size()));
        return Reply.ok(answer(data));
    }

    /** AstrologerUpSellId: the caller turns a waiting offer down (a session offer, else a remedy offer). */
    static Reply rejectOffer(Request request, JsonObject state, JsonObject user) {
        JsonObject offer = offer(state, request.param("AstrologerUpSellId"), user);
        offer = offer != null ? offer : RemedyEndpoints.offer(state, request.param("AstrologerUpSellId"), user);
        if (offer == null || !"Pending".equals(offer.get("Status").getAsString())) {
            return Reply.error(404, "No such pending offer.");
        }
        offer.addProperty("Status", "Rejected");
        return Reply.ok(answer(new com.google.gson.JsonPrimitive(true)));
    }

    /**
     * AstrologerUpSellId: the offer's sessions (each marked for rescheduling when its slot is taken),
     * the price, the caller's wallet and whether the name and email the payment needs are there.
     */
    static Reply offerSummary(Request request, JsonObject state, JsonObject user) {
        JsonObject offer = offer(state, request.param("AstrologerUpSellId"), user);
        if (offer == null) {
            return Reply.error(404, "No such session offer.");
        }
        int astrologerId = offer.get("AstrologerLoginId").getAsInt();
        JsonObject astrologer = astrologer(state, astrologerId);
        double[] price = price(offer);
        JsonObject data = new JsonObject();
        data.addProperty("AstrologerUpSellId", offer.get("AstrologerUpSellId").getAsInt());
        data.addProperty("AstrologerLoginId", astrologerId);
        data.addProperty("AstrologerName", name(astrologer));
        data.addProperty("AstroServiceCategoryName", offer.get("CategoryName").getAsString());
        data.addProperty("NoOfServiceCategory", offer.getAsJsonArray("Sessions").size());
        data.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        data.addProperty("CurrentStatus", offer.get("Status").getAsString());
        data.addProperty("CreatedDate", offer.get("CreatedDate").getAsString());
        data.addProperty("Currency", offer.get("Currency").getAsString());
        data.addProperty("GrossAmount", price[0]);
        data.addProperty("DiscountPercentage", offer.get("DiscountPercentage").getAsInt());
        data.addProperty("DiscountAmount", price[1]);
        data.addProperty("NetAmountWithoutGST", price[2]);
        data.addProperty("GSTPercentage", offer.get("GSTPercentage").getAsInt());
        data.addProperty("GSTAmount", price[3]);
        data.addProperty("NetAmount", price[4]);
        JsonArray details = new JsonArray();
        int unavailable = 0;
        for (JsonElement each : offer.getAsJsonArray("Sessions")) {
            JsonObject session = each.getAsJsonObject();
            boolean taken = takenBy(state, astrologerId, session.get("SessionDate").getAsString(),
                    session.get("AstroTimeSlotId").getAsInt()) != null;
            if (taken) {
                unavailable++;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("AstrologerUpSellSessionDetailId", session.get("AstrologerUpSellSessionDetailId").getAsInt());
            detail.addProperty("AstroTimeSlotId", session.get("AstroTimeSlotId").getAsInt());
            detail.addProperty("SessionTypeName", session.get("SessionTypeName").getAsString());
            detail.addProperty("SessionDuration", session.get("SessionDuration").getAsInt());
            detail.addProperty("Notes", session.get("Notes").getAsString());
            detail.addProperty("IsGroupSession", false);
            detail.addProperty("IsRescheduled", taken);
            detail.add("SessionDate", date(session.get("SessionDate").getAsString()));
            detail.addProperty("TimeSlotDuration", slotText(state, astrologerId, session.get("AstroTimeSlotId").getAsInt()));
            details.add(detail);
        }
        data.add("sessionDetails", details);
        data.addProperty("UnAvailableSessionCount", unavailable);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("Amount", AccountEndpoints.balance(user));
        wallet.addProperty("Currency", offer.get("Currency").getAsString());
        data.add("UserWallet", wallet);
        JsonObject complete = new JsonObject();
        complete.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        complete.addProperty("Name", filled(user, "FirstName"));
        complete.addProperty("EmailAddress", filled(user, "EmailAddress"));
        complete.addProperty("Gender", filled(user, "Gender"));
        data.add("UserCompleteness", complete);
        data.addProperty("Message", unavailable > 0
                ? "The astrologer's slot for " + unavailable + " session(s) is taken. Please reschedule it to pay." : "");
        return Reply.ok(answer(data));
    }

    /**
     * astrologerLoginId, duration: the date strip from tomorrow, each date with the astrologer's slots
     * of that length, Booked where a booking holds the slot on that date.
     */
    static Reply timeSlots(Request request, JsonObject state, JsonObject user) {
        String astrologerId = request.param("astrologerLoginId");
        JsonObject slots = state.getAsJsonObject("sessionSlots");
        if (astrologerId == null || !slots.has(astrologerId)) {
            return Reply.error(404, "This astrologer has no session slots.");
        }
        int duration = intParam(request, "duration", 0);
        JsonArray days = new JsonArray();
        for (int day = 1; day <= DAYS_AHEAD; day++) {
            String value = LocalDate.now().plusDays(day).atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            JsonArray daySlots = new JsonArray();
            int row = 0;
            for (JsonElement each : slots.getAsJsonArray(astrologerId)) {
                JsonObject slot = each.getAsJsonObject();
                if (duration > 0 && slot.get("Duration").getAsInt() != duration) {
                    continue;
                }
                boolean booked = takenBy(state, Integer.parseInt(astrologerId), value, slot.get("AstroTimeSlotId").getAsInt()) != null;
                JsonObject entry = new JsonObject();
                entry.addProperty("AstroTimeSlotId", slot.get("AstroTimeSlotId").getAsInt());
                entry.addProperty("IsBooked", booked);
                entry.addProperty("IsGroupSession", false);
                entry.addProperty("RowNum", ++row);
                entry.addProperty("Status", booked ? "Booked" : "Available");
                entry.add("SlotStartTime", time(slot.get("Start").getAsString()));
                entry.add("SlotEndTime", time(slot.get("End").getAsString()));
                daySlots.add(entry);
            }
            JsonObject length = new JsonObject();
            length.addProperty("duration", duration);
            length.add("SessionTimeSlot", daySlots);
            JsonArray lengths = new JsonArray();
            lengths.add(length);
            JsonObject date = new JsonObject();
            date.add("Date", date(value));
            date.add("SessionTimeSlotduration", lengths);
            days.add(date);
        }
        return Reply.ok(answer(days));
    }

    /** Body AstrologerUpSellId, SessionDetails: a waiting offer's sessions move to free slots. */
    static Reply moveOfferSession(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json == null ? null : request.json.getAsJsonObject();
        JsonObject offer = body == null || !body.has("AstrologerUpSellId") || body.get("AstrologerUpSellId").isJsonNull()
                ? null : offer(state, body.get("AstrologerUpSellId").getAsString(), user);
        if (offer == null || !"Pending".equals(offer.get("Status").getAsString())) {
            return Reply.error(404, "No such pending session offer.");
        }
        int astrologerId = offer.get("AstrologerLoginId").getAsInt();
        for (JsonElement each : body.getAsJsonArray("SessionDetails")) {
            JsonObject change = each.getAsJsonObject();
            JsonObject session = null;
            for (JsonElement s : offer.getAsJsonArray("Sessions")) {
                if (s.getAsJsonObject().get("AstrologerUpSellSessionDetailId").getAsInt()
                        == change.get("RescheduleUpSellSessionDetailId").getAsInt()) {
                    session = s.getAsJsonObject();
                }
            }
            if (session == null) {
                return Reply.ok(answer(false, "This session is not part of the offer."));
            }
            String date = change.get("SessionDate").getAsString();
            int slot = change.get("AstroTimeSlotId").getAsInt();
            if (slotText(state, astrologerId, slot) == null) {
                return Reply.ok(answer(false, "The astrologer has no such slot."));
            }
            if (takenBy(state, astrologerId, date, slot) != null) {
                return Reply.ok(answer(false, "This slot is already booked. Please pick another one."));
            }
            session.addProperty("SessionDate", date);
            session.addProperty("AstroTimeSlotId", slot);
        }
        return Reply.ok(answer(true, "Session rescheduled."));
    }

    /**
     * AstrologerUpSellId: pays a waiting offer from the wallet (the amount without GST) when every
     * session's slot is free and the balance covers it, and books its sessions.
     */
    static Reply payFromWallet(Request request, JsonObject state, JsonObject user) {
        JsonObject offer = offer(state, request.param("AstrologerUpSellId"), user);
        if (offer == null || !"Pending".equals(offer.get("Status").getAsString())) {
            return Reply.error(404, "No such pending session offer.");
        }
        int astrologerId = offer.get("AstrologerLoginId").getAsInt();
        for (JsonElement each : offer.getAsJsonArray("Sessions")) {
            JsonObject session = each.getAsJsonObject();
            if (takenBy(state, astrologerId, session.get("SessionDate").getAsString(), session.get("AstroTimeSlotId").getAsInt()) != null) {
                return Reply.ok(answer(walletResult(false, "This slot is already booked. Please reschedule the session.")));
            }
        }
        double amount = price(offer)[2];
        if (AccountEndpoints.balance(user) < amount) {
            return Reply.ok(answer(walletResult(false, "Your wallet balance is too low for this session.")));
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", amount);
        spent.addProperty("For", "session offer " + offer.get("AstrologerUpSellId").getAsInt());
        spent.addProperty("Date", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        user.getAsJsonArray("Spent").add(spent);
        offer.addProperty("Status", "Paid");
        JsonArray bookings = state.getAsJsonArray("sessionBookings");
        for (JsonElement each : offer.getAsJsonArray("Sessions")) {
            JsonObject session = each.getAsJsonObject();
            int id = 7700 + bookings.size() + 1;
            JsonObject booking = new JsonObject();
            booking.addProperty("SessionConsultationId", id);
            booking.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
            booking.addProperty("AstrologerLoginId", astrologerId);
            booking.addProperty("AstrologerUpSellId", offer.get("AstrologerUpSellId").getAsInt());
            booking.addProperty("AstrologerUpSellSessionDetailId", session.get("AstrologerUpSellSessionDetailId").getAsInt());
            booking.addProperty("CategoryName", offer.get("CategoryName").getAsString());
            booking.addProperty("SessionTypeName", session.get("SessionTypeName").getAsString());
            booking.addProperty("SessionDuration", session.get("SessionDuration").getAsInt());
            booking.addProperty("SessionDate", session.get("SessionDate").getAsString());
            booking.addProperty("AstroTimeSlotId", session.get("AstroTimeSlotId").getAsInt());
            booking.addProperty("Notes", session.get("Notes").getAsString());
            booking.addProperty("Status", "Upcoming");
            booking.addProperty("Amount", amount / offer.getAsJsonArray("Sessions").size());
            booking.add("PaidDate", spent.get("Date"));
            bookings.add(booking);
        }
        return Reply.ok(answer(walletResult(true, null)));
    }

    /**
     * AstrologerUpSellId: an order (sessionOrders, pending until the gateway charges it) for the
     * offer's amount with GST and the gateway's page to pay it; none while a slot is taken.
     */
    static Reply paymentOrder(Request request, JsonObject state, JsonObject user) {
        JsonElement id = request.json.getAsJsonObject().get("AstrologerUpSellId");
        JsonObject remedy = RemedyEndpoints.offer(state, id == null || id.isJsonNull() ? null : id.getAsString(), user);
        if (remedy != null && "Pending".equals(remedy.get("Status").getAsString())) {
            return RemedyEndpoints.paymentOrder(state, remedy, user);
        }
        JsonObject offer = offer(state, id == null || id.isJsonNull() ? null : id.getAsString(), user);
        if (offer == null || !"Pending".equals(offer.get("Status").getAsString())) {
            return Reply.error(404, "No such pending session offer.");
        }
        JsonObject data = new JsonObject();
        for (JsonElement each : offer.getAsJsonArray("Sessions")) {
            JsonObject session = each.getAsJsonObject();
            if (takenBy(state, offer.get("AstrologerLoginId").getAsInt(), session.get("SessionDate").getAsString(), session.get("AstroTimeSlotId").getAsInt()) != null) {
                data.addProperty("UserRechargeOrderId", 0);
                data.addProperty("ErrorMessage", "This slot is already booked. Please reschedule the session.");
                return Reply.ok(answer(data));
            }
        }
        JsonArray orders = state.getAsJsonArray("sessionOrders");
        int orderNumber = 9500 + orders.size() + 1;
        String orderId = "SO" + orderNumber + "-" + java.util.UUID.randomUUID().toString().substring(0, 8);
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", orderId);
        order.add("UserLoginId", user.get("UserLoginId"));
        order.add("AstrologerUpSellId", offer.get("AstrologerUpSellId"));
        order.addProperty("Amount", price(offer)[4]);
        order.addProperty("TransactionStatus", "Pending");
        order.addProperty("CreatedDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        orders.add(order);
        data.addProperty("UserRechargeOrderId", orderNumber);
        data.add("JusPayInitTranResult", gatewayPage(state, user, order, offer.get("Currency")));
        return Reply.ok(answer(data));
    }

    /**
     * Body SessionConsultationId, SessionDate, AstroTimeSlotId: an order (sessionOrders, pending
     * until the gateway charges it) for the reschedule fee with GST of a session the audit left to
     * reschedule, and the gateway's page to pay it; none while the slot is taken.
     */
    static Reply rescheduleFeeOrder(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonElement id = body.get("SessionConsultationId");
        JsonObject booking = toReschedule(state, id == null || id.isJsonNull() ? null : id.getAsString(), user);
        if (booking == null) {
            return Reply.error(404, "No such session to reschedule.");
        }
        int astrologerId = booking.get("AstrologerLoginId").getAsInt();
        JsonElement date = body.get("SessionDate");
        int slot = body.has("AstroTimeSlotId") && !body.get("AstroTimeSlotId").isJsonNull() ? body.get("AstroTimeSlotId").getAsInt() : 0;
        if (date == null || date.isJsonNull() || slotText(state, astrologerId, slot) == null) {
            return Reply.error(400, "The astrologer has no such slot.");
        }
        JsonObject data = new JsonObject();
        if (takenBy(state, astrologerId, date.getAsString(), slot) != null) {
            data.addProperty("UserRechargeOrderId", 0);
            data.addProperty("ErrorMessage", "This slot is already booked. Please pick another one.");
            return Reply.ok(answer(data));
        }
        JsonArray orders = state.getAsJsonArray("sessionOrders");
        int orderNumber = 9500 + orders.size() + 1;
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", "SR" + orderNumber + "-" + java.util.UUID.randomUUID().toString().substring(0, 8));
        order.add("UserLoginId", user.get("UserLoginId"));
        order.add("SessionConsultationId", booking.get("SessionConsultationId"));
        order.addProperty("SessionDate", date(date.getAsString()).get("Value").getAsString());
        order.addProperty("AstroTimeSlotId", slot);
        order.addProperty("Amount", rescheduleFee(booking)[2]);
        order.addProperty("TransactionStatus", "Pending");
        order.addProperty("CreatedDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        orders.add(order);
        data.addProperty("UserRechargeOrderId", orderNumber);
        data.add("JusPayInitTranResult", gatewayPage(state, user, order, new com.google.gson.JsonPrimitive("INR")));
        return Reply.ok(answer(data));
    }

    /** The gateway's page (signed, as the payment SDK takes it) to pay an order of the caller's. */
    static JsonObject gatewayPage(JsonObject state, JsonObject user, JsonObject order, JsonElement currency) {
        String orderId = order.get("OrderId").getAsString();
        JsonObject gateway = state.getAsJsonObject("gatewayPreConfig");
        JsonObject amount = new JsonObject();
        amount.add("Value", order.get("Amount"));
        amount.add("Currency", currency);
        String details = "{\"order_id\":\"" + orderId + "\",\"amount\":\"" + order.get("Amount").getAsString()
                + "\",\"customer_id\":\"" + user.get("UserLoginId").getAsString() + "\"}";
        JsonObject page = new JsonObject();
        page.addProperty("RequestId", java.util.UUID.randomUUID().toString());
        page.add("JusPayService", gateway.get("JuspayService"));
        page.add("BetaAssets", gateway.get("BetaAssets"));
        page.addProperty("Action", "paymentPage");
        page.add("ClientId", gateway.get("ClientId"));
        page.add("MerchantId", gateway.get("ClientId"));
        page.addProperty("MerchantKeyId", "stand-in-key");
        page.addProperty("Environment", "sandbox");
        page.addProperty("OrderId", orderId);
        page.add("Amount", amount);
        page.add("CustomerId", user.get("UserLoginId"));
        page.add("EmailAddress", user.get("EmailAddress"));
        page.add("MobileNumber", user.get("PhoneNumber"));
        page.addProperty("OrderDetails", details);
        page.addProperty("Signature", WalletEndpoints.sign(details));
        return page;
    }

    /**
     * userLoginId (the caller's), statusId (1 upcoming, 4 completed, 6 cancelled), pageNumber,
     * pageSize: the caller's booked sessions of that state, one row an offer with its sessions.
     */
    static Reply mySessions(Request request, JsonObject state, JsonObject user) {
        int userId = user.get("UserLoginId").getAsInt();
        if (!String.valueOf(userId).equals(request.param("userLoginId"))) {
            return Reply.error(403, "These sessions are not yours.");
        }
        String status;
        switch (intParam(request, "statusId", 1)) {
            case 4: status = "Completed"; break;
            case 6: status = "Cancelled"; break;
            default: status = "Upcoming";
        }
        JsonArray rows = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject booking = each.getAsJsonObject();
            if (booking.get("UserLoginId").getAsInt() != userId || !status.equals(booking.get("Status").getAsString())) {
                continue;
            }
            JsonObject row = null;
            for (JsonElement r : rows) {
                if (r.getAsJsonObject().get("AstrologerUpSellId").getAsInt() == booking.get("AstrologerUpSellId").getAsInt()) {
                    row = r.getAsJsonObject();
                }
            }
            int astrologerId = booking.get("AstrologerLoginId").getAsInt();
            String astrologerName = name(astrologer(state, astrologerId));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("AstrologerUpSellId", booking.get("AstrologerUpSellId").getAsInt());
                row.addProperty("AstrologerLoginId", astrologerId);
                row.addProperty("AstrologerName", astrologerName);
                row.addProperty("AstroSessionCategoryName", booking.get("CategoryName").getAsString());
                row.addProperty("AstroStatus", status);
                row.addProperty("Currency", "INR");
                row.addProperty("NetAmount", 0.0);
                row.addProperty("ImageUploadView", true);
                row.addProperty("AstrologerUpSellSessionDetailId", booking.get("AstrologerUpSellSessionDetailId").getAsInt());
                row.addProperty("SessionId", booking.get("SessionConsultationId").getAsInt());
                row.addProperty("CallSessionId", booking.get("SessionConsultationId").getAsInt());
                row.addProperty("Rating", booking.has("Rating") ? booking.get("Rating").getAsInt() : 0);
                JsonObject astrologer = astrologer(state, astrologerId);
                row.addProperty("ProfileImage", astrologer != null && astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
                row.add("UpSellList", new JsonArray());
                rows.add(row);
            }
            row.addProperty("NetAmount", row.get("NetAmount").getAsDouble() + booking.get("Amount").getAsDouble());
            String slot = slotText(state, astrologerId, booking.get("AstroTimeSlotId").getAsInt());
            JsonObject session = new JsonObject();
            session.addProperty("SessionId", booking.get("SessionConsultationId").getAsInt());
            session.addProperty("AstrologerUpSellId", booking.get("AstrologerUpSellId").getAsInt());
            session.addProperty("AstrologerUpSellSessionDetailId", booking.get("AstrologerUpSellSessionDetailId").getAsInt());
            session.addProperty("AstrologerLoginId", astrologerId);
            session.addProperty("AstrologerName", astrologerName);
            session.addProperty("UserName", user.get("FirstName").getAsString());
            session.addProperty("SessionName", booking.get("SessionTypeName").getAsString());
            session.addProperty("DurationInMins", booking.get("SessionDuration").getAsInt());
            session.addProperty("RescheduleDuration", booking.get("SessionDuration").getAsInt());
            session.add("SessionDate", date(booking.get("SessionDate").getAsString()));
            session.addProperty("TimeSlot", slot);
            session.addProperty("AstroStatus", status);
            session.addProperty("Notes", booking.get("Notes").getAsString());
            if ("Completed".equals(status)) {
                int review = booking.has("ReviewStatus") ? booking.get("ReviewStatus").getAsInt() : 1;
                session.addProperty("ReviewStatus", review);
                session.addProperty("NeedHelpEnable", review == 0);
                session.addProperty("NeedHelpText", review == 0 ? "Something went wrong in this session? Tell us." : "");
                session.addProperty("ViewReportText", booking.has("Issue") ? "Issue raised: " + booking.get("Issue").getAsString()
                        : booking.has("Refunded") ? WalletEndpoints.amount(booking.get("Refunded").getAsDouble(), "INR").get("ValueStr").getAsString()
                        + " refunded to your wallet." : null);
                session.add("Review", booking.get("Review"));
                if (booking.has("ReschedulePercentage") && booking.has("PenaltyChargePercent")) {
                    double[] refund = refund(booking);
                    session.addProperty("RefundCTAEnable", true);
                    session.addProperty("SessionCharge", booking.get("Amount").getAsDouble());
                    session.addProperty("PenaltyChargePercent", booking.get("PenaltyChargePercent").getAsDouble());
                    session.addProperty("PenaltyCharges", refund[0]);
                    session.addProperty("TotalRefundAmount", refund[1]);
                }
            }
            row.getAsJsonArray("UpSellList").add(session);
        }
        int number = intParam(request, "pageNumber", 1);
        int size = intParam(request, "pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < rows.size() && list.size() < size; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            row.addProperty("RowNum", i + 1);
            row.addProperty("TotalRows", rows.size());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination(number, size, list.size(), rows.size()));
        return Reply.ok(answer(data));
    }

    /**
     * SessionConsultationId, AstroStatusid (2: an issue raised), a multipart body with the Remark and
     * any images: a completed session of the caller's takes the issue once.
     */
    static Reply raiseIssue(Request request, JsonObject state, JsonObject user) {
        JsonObject booking = null;
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject b = each.getAsJsonObject();
            if (String.valueOf(b.get("SessionConsultationId").getAsInt()).equals(request.param("SessionConsultationId"))
                    && b.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                booking = b;
            }
        }
        if (booking == null || !"Completed".equals(booking.get("Status").getAsString())) {
            return Reply.error(404, "No such completed session.");
        }
        if (!"2".equals(request.param("AstroStatusid"))) {
            return Reply.error(400, "Unknown session status.");
        }
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        Matcher remark = Pattern.compile("name=\"Remark\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r]*)\\r?\\n").matcher(body);
        if (!remark.find() || remark.group(1).trim().isEmpty()) {
            return Reply.error(400, "Please write your issue.");
        }
        booking.addProperty("ReviewStatus", 2);
        booking.addProperty("Issue", new String(remark.group(1).trim().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        booking.addProperty("IssueImages", body.split("filename=\"", -1).length - 1);
        JsonObject data = new JsonObject();
        data.addProperty("IsSuccess", true);
        return Reply.ok(answer(data));
    }

    /**
     * AstrologerupSellSessionId, SharedBy (1, the user), the images as form parts "file": kept on
     * the caller's booked session of that detail id (SharedImages, how many).
     */
    static Reply shareImages(Request request, JsonObject state, JsonObject user) {
        JsonObject booking = null;
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject b = each.getAsJsonObject();
            if (String.valueOf(b.get("AstrologerUpSellSessionDetailId").getAsInt()).equals(request.param("AstrologerupSellSessionId"))
                    && b.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                booking = b;
            }
        }
        if (booking == null) {
            return Reply.error(404, "No such booked session.");
        }
        int images = new String(request.raw, StandardCharsets.ISO_8859_1).split("name=\"file\"; filename=\"", -1).length - 1;
        if (images == 0) {
            return Reply.error(400, "Please select an image.");
        }
        booking.addProperty("SharedImages", (booking.has("SharedImages") ? booking.get("SharedImages").getAsInt() : 0) + images);
        return Reply.ok(answer(true, "Images shared."));
    }

    /**
     * CallSessionId (a completed session of the caller's), Rating 1-5, Review: kept on the session,
     * once; the review as kept.
     */
    static Reply review(Request request, JsonObject state, JsonObject user) {
        JsonObject booking = null;
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject b = each.getAsJsonObject();
            if (String.valueOf(b.get("SessionConsultationId").getAsInt()).equals(request.param("CallSessionId"))
                    && b.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt() && "Completed".equals(b.get("Status").getAsString())) {
                booking = b;
            }
        }
        if (booking == null) {
            return Reply.error(404, "No such completed session.");
        }
        int rating = intParam(request, "Rating", 0);
        if (rating < 1 || rating > 5) {
            return Reply.error(400, "Please add rating");
        }
        if (booking.has("Rating")) {
            return Reply.error(400, "You have already rated this session.");
        }
        String text = request.param("Review") == null ? "" : request.param("Review").trim();
        booking.addProperty("Rating", rating);
        booking.addProperty("Review", text);
        JsonObject astrologer = astrologer(state, booking.get("AstrologerLoginId").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("AstrologerLoginId", booking.get("AstrologerLoginId").getAsInt());
        data.add("AstrologerFirstName", astrologer == null ? null : astrologer.get("FirstName"));
        data.add("AstrologerLastName", astrologer == null ? null : astrologer.get("LastName"));
        data.addProperty("CallLogId", booking.get("SessionConsultationId").getAsInt());
        data.addProperty("ConsultationType", "Session");
        data.add("CreatedDate", date(LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)));
        data.addProperty("IsApproved", true);
        data.addProperty("Rating", rating);
        data.addProperty("Review", text);
        data.add("UserLoginId", user.get("UserLoginId"));
        data.add("UserFirstName", user.get("FirstName"));
        data.add("UserLastName", user.get("LastName"));
        return Reply.ok(answer(data));
    }

    /**
     * userLoginId (the caller's), SessionConsultationId: a session the audit found refundable goes
     * back to the wallet, less its penalty, once; it is then no longer to reschedule.
     */
    static Reply refund(Request request, JsonObject state, JsonObject user) {
        if (!String.valueOf(user.get("UserLoginId").getAsInt()).equals(request.param("userLoginId"))) {
            return Reply.error(403, "This session is not yours.");
        }
        JsonObject booking = toReschedule(state, request.param("SessionConsultationId"), user);
        if (booking == null || !booking.has("PenaltyChargePercent")) {
            return Reply.error(400, "This session can't be refunded.");
        }
        double amount = refund(booking)[1];
        AccountEndpoints.addRecharge(state, user.get("UserLoginId").getAsInt(), amount, "INR",
                "Refund of session " + booking.get("SessionConsultationId").getAsInt(), "Success",
                LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)).addProperty("Paid", false);
        booking.addProperty("Refunded", amount);
        booking.addProperty("ReviewStatus", 4);
        booking.remove("ReschedulePercentage");
        return Reply.ok(answer(true, "Refunded to your wallet."));
    }

    /** The session booking FAQ: the seed's sessionFaq categories with their questions. */
    static Reply faq(Request request, JsonObject state, JsonObject user) {
        return Reply.ok(answer(state.getAsJsonArray("sessionFaq").deepCopy()));
    }

    /**
     * sessionConsultationId, UserLoginId (the caller's), SessionDate, AstroTimeSlotId: a session the
     * audit left to reschedule (its ReschedulePercentage), on the free slot asked for, with the fee
     * (that share of the session's charge), its GST and the caller's wallet.
     */
    static Reply rescheduleFee(Request request, JsonObject state, JsonObject user) {
        if (!String.valueOf(user.get("UserLoginId").getAsInt()).equals(request.param("UserLoginId"))) {
            return Reply.error(403, "This session is not yours.");
        }
        JsonObject booking = toReschedule(state, request.param("sessionConsultationId"), user);
        if (booking == null) {
            return Reply.error(404, "No such session to reschedule.");
        }
        int astrologerId = booking.get("AstrologerLoginId").getAsInt();
        String date = request.param("SessionDate");
        int slot = intParam(request, "AstroTimeSlotId", 0);
        String slotText = slotText(state, astrologerId, slot);
        if (date == null || slotText == null) {
            return Reply.error(400, "The astrologer has no such slot.");
        }
        if (takenBy(state, astrologerId, date, slot) != null) {
            return Reply.error(409, "This slot is already booked. Please pick another one.");
        }
        double[] fee = rescheduleFee(booking);
        JsonObject data = new JsonObject();
        data.addProperty("SessionConsultationId", booking.get("SessionConsultationId").getAsInt());
        data.addProperty("AstrologerLoginId", astrologerId);
        data.addProperty("AstrologerName", name(astrologer(state, astrologerId)));
        data.addProperty("AstroServiceCategoryName", booking.get("CategoryName").getAsString());
        data.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        data.addProperty("Currency", "INR");
        data.addProperty("SessionCharge", booking.get("Amount").getAsDouble());
        data.addProperty("ReschedulePercentage", booking.get("ReschedulePercentage").getAsInt());
        data.addProperty("RescheduleFee", fee[0]);
        data.addProperty("GSTPercentage", RESCHEDULE_GST);
        data.addProperty("GSTAmt", fee[1]);
        data.addProperty("TotalReschedulingFee", fee[2]);
        data.addProperty("TotalReschedulingFeeWithoutGST", fee[0]);
        data.addProperty("DiscountPercentage", 0);
        JsonObject detail = new JsonObject();
        detail.addProperty("AstroTimeSlotId", slot);
        detail.addProperty("AstrologerUpSellSessionDetailId", booking.get("AstrologerUpSellSessionDetailId").getAsInt());
        detail.addProperty("SessionTypeName", booking.get("SessionTypeName").getAsString());
        detail.addProperty("SessionDuration", booking.get("SessionDuration").getAsInt());
        detail.addProperty("Notes", booking.get("Notes").getAsString());
        detail.addProperty("IsGroupSession", false);
        detail.add("SessionDate", date(date));
        detail.addProperty("TimeSlotDuration", slotText);
        JsonArray details = new JsonArray();
        details.add(detail);
        data.add("sessionDetails", details);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("Amount", AccountEndpoints.balance(user));
        wallet.addProperty("Currency", "INR");
        data.add("UserWallet", wallet);
        JsonObject complete = new JsonObject();
        complete.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
        complete.addProperty("Name", filled(user, "FirstName"));
        complete.addProperty("EmailAddress", filled(user, "EmailAddress"));
        complete.addProperty("Gender", filled(user, "Gender"));
        data.add("UserCompleteness", complete);
        return Reply.ok(answer(data));
    }

    /**
     * SessionConsultationId, SessionDate, AstroTimeSlotId: pays the reschedule fee (without GST)
     * from the wallet when it covers it and the slot is free; the session moves to that slot as
     * upcoming, leaving its old slot free.
     */
    static Reply payRescheduleFee(Request request, JsonObject state, JsonObject user) {
        JsonObject booking = toReschedule(state, request.param("SessionConsultationId"), user);
        if (booking == null) {
            return Reply.error(404, "No such session to reschedule.");
        }
        int astrologerId = booking.get("AstrologerLoginId").getAsInt();
        String date = request.param("SessionDate");
        int slot = intParam(request, "AstroTimeSlotId", 0);
        if (date == null || slotText(state, astrologerId, slot) == null) {
            return Reply.ok(answer(walletResult(false, "The astrologer has no such slot.")));
        }
        if (takenBy(state, astrologerId, date, slot) != null) {
            return Reply.ok(answer(walletResult(false, "This slot is already booked. Please pick another one.")));
        }
        double fee = rescheduleFee(booking)[0];
        if (AccountEndpoints.balance(user) < fee) {
            return Reply.ok(answer(walletResult(false, "Your wallet balance is too low for the rescheduling fee.")));
        }
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", fee);
        spent.addProperty("For", "rescheduling session " + booking.get("SessionConsultationId").getAsInt());
        spent.addProperty("Date", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        user.getAsJsonArray("Spent").add(spent);
        booking.addProperty("SessionDate", date(date).get("Value").getAsString());
        booking.addProperty("AstroTimeSlotId", slot);
        booking.addProperty("Status", "Upcoming");
        booking.remove("ReviewStatus");
        booking.remove("ReschedulePercentage");
        return Reply.ok(answer(walletResult(true, null)));
    }

    // ---- helpers ----

    /** The caller's offer of that id, or null. */
    private static JsonObject offer(JsonObject state, String id, JsonObject user) {
        if (id == null) {
            return null;
        }
        for (JsonElement each : state.getAsJsonArray("sessionOffers")) {
            JsonObject offer = each.getAsJsonObject();
            if (String.valueOf(offer.get("AstrologerUpSellId").getAsInt()).equals(id)
                    && offer.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                return offer;
            }
        }
        return null;
    }

    /** The caller's session of that id that the audit left to reschedule, or null. */
    private static JsonObject toReschedule(JsonObject state, String id, JsonObject user) {
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject booking = each.getAsJsonObject();
            if (String.valueOf(booking.get("SessionConsultationId").getAsInt()).equals(id)
                    && booking.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()
                    && booking.has("ReschedulePercentage")) {
                return booking;
            }
        }
        return null;
    }

    /** The reschedule fee of a session, its GST and the fee with GST, to two decimals. */
    private static double[] rescheduleFee(JsonObject booking) {
        double fee = round(booking.get("Amount").getAsDouble() * booking.get("ReschedulePercentage").getAsInt() / 100.0);
        double gst = round(fee * RESCHEDULE_GST / 100.0);
        return new double[] {fee, gst, round(fee + gst)};
    }

    /** A refundable session's penalty (its PenaltyChargePercent of the charge) and what comes back. */
    private static double[] refund(JsonObject booking) {
        double penalty = round(booking.get("Amount").getAsDouble() * booking.get("PenaltyChargePercent").getAsDouble() / 100.0);
        return new double[] {penalty, round(booking.get("Amount").getAsDouble() - penalty)};
    }

    /** The booking (not cancelled) holding that astrologer's slot on that date, or null. */
    static JsonObject takenBy(JsonObject state, int astrologerId, String date, int slotId) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        for (JsonElement each : state.getAsJsonArray("sessionBookings")) {
            JsonObject booking = each.getAsJsonObject();
            if (booking.get("AstrologerLoginId").getAsInt() == astrologerId
                    && booking.get("AstroTimeSlotId").getAsInt() == slotId
                    && booking.get("SessionDate").getAsString().startsWith(day)
                    && !"Cancelled".equals(booking.get("Status").getAsString())) {
                return booking;
            }
        }
        return null;
    }

    /** Gross, discount, amount without GST, GST and net amount of an offer, to two decimals. */
    private static double[] price(JsonObject offer) {
        double gross = offer.get("GrossAmount").getAsDouble();
        double discount = round(gross * offer.get("DiscountPercentage").getAsInt() / 100.0);
        double withoutGst = round(gross - discount);
        double gst = round(withoutGst * offer.get("GSTPercentage").getAsInt() / 100.0);
        return new double[] {gross, discount, withoutGst, gst, round(withoutGst + gst)};
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** "HH:mm-HH:mm" of that astrologer's slot, or null when there is none. */
    private static String slotText(JsonObject state, int astrologerId, int slotId) {
        JsonObject slots = state.getAsJsonObject("sessionSlots");
        if (!slots.has(String.valueOf(astrologerId))) {
            return null;
        }
        for (JsonElement each : slots.getAsJsonArray(String.valueOf(astrologerId))) {
            JsonObject slot = each.getAsJsonObject();
            if (slot.get("AstroTimeSlotId").getAsInt() == slotId) {
                return slot.get("Start").getAsString() + "-" + slot.get("End").getAsString();
            }
        }
        return null;
    }

    static JsonObject astrologer(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static String name(JsonObject astrologer) {
        return astrologer == null ? "" : astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString();
    }

    private static boolean filled(JsonObject user, String field) {
        return user.has(field) && !user.get(field).isJsonNull() && !user.get(field).getAsString().isEmpty();
    }

    /** A date as the app reads it: DateStr "20 Dec 2026", TimeStr and the ISO Value. */
    private static JsonObject date(String value) {
        LocalDateTime at = LocalDateTime.parse(value.length() == 10 ? value + "T00:00:00" : value);
        JsonObject date = new JsonObject();
        date.addProperty("DateStr", at.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        date.addProperty("TimeStr", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        date.addProperty("Value", at.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return date;
    }

    private static JsonObject time(String hhmm) {
        JsonObject time = new JsonObject();
        time.addProperty("TimeStr", hhmm);
        time.addProperty("TimeInMinStr", String.valueOf(Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3))));
        time.addProperty("Value", hhmm + ":00");
        return time;
    }

    private static JsonObject walletResult(boolean success, String error) {
        JsonObject data = new JsonObject();
        data.addProperty("IsSuccess", success);
        data.addProperty("ErrorMsg", error);
        return data;
    }

    static JsonObject pagination(int number, int size, int returned, int total) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", number);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", returned);
        pagination.addProperty("Total", total);
        return pagination;
    }

    private static int intParam(Request request, String name, int otherwise) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "");
        body.addProperty("Status", "Success");
        return body;
    }

    private static JsonObject answer(boolean data, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Data", data);
        body.addProperty("Message", message);
        body.addProperty("Status", data ? "Success" : "Failed");
        return body;
    }
}
