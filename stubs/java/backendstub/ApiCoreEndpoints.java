/*
 * Endpoints of the backend stand-in (see BackendStub) for the API core: the astrologer list with
 * its filters and pages, one astrologer's profile, joining and leaving an astrologer's phone
 * queue, the IP lookup, claiming the free loyalty bonus once, the caller's past calls, password
 * and OTP sign-in, a chat's messages, deleting or deactivating the account. Each answer is computed from
 * the request and the in-memory state (seed.json: astrologers, phoneQueues, freeLoyaltyBonus,
 * loyaltyClaims, callHistory, chatRooms; users, sessions and otps as AccountEndpoints keeps them).
 * Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ApiCoreEndpoints {

    private ApiCoreEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerDetail/GetAstrologerBriefSummaryV2", caller(ApiCoreEndpoints::astrologerList));
        stub.route("GET", "/api/AstrologerDetail/GetAstrologerBriefSummaryV10", caller(ApiCoreEndpoints::astrologerList));
        stub.route("GET", "/api/AstrologerDetail/GetAstrologerProfileSummaryV5", caller(ApiCoreEndpoints::astrologerProfile));
        stub.route("GET", "/api/UserMyDetail/GetUserAkinAstrologerV7", caller(ApiCoreEndpoints::akinAstrologers));
        stub.route("POST", "/api/UserMyActivity/AddAstrologerCallChatReviewV3", caller(ApiCoreEndpoints::addReview));
        stub.route("POST", "/api/UserMyComm/JoinPhoneConsultQueue", caller(ApiCoreEndpoints::joinPhoneQueue));
        stub.route("POST", "/api/UserMyComm/DequeuePhoneConsultQueue", caller(ApiCoreEndpoints::leavePhoneQueue));
        stub.route("GET", "/api/PhoneConsult/GetCallQueuedEstimate", caller(ApiCoreEndpoints::queueEstimate));
        stub.route("GET", "/", ApiCoreEndpoints::ipAddress);
        stub.route("POST", "/api/UserMyLoyalty/ClaimUserFreeLoylatyBonus", caller(ApiCoreEndpoints::claimFreeLoyaltyBonus));
        stub.route("POST", "/api/UserMyComm/GetUserCallHistory", caller(ApiCoreEndpoints::callHistory));
        stub.route("POST", "/api/UserAccountV2/SignInV3", caller(ApiCoreEndpoints::signIn));
        stub.route("POST", "/api/UserAccountV2/GenerateOtpV3", caller(ApiCoreEndpoints::generateOtp));
        stub.route("GET", "/api/ChatComm/GetChatSummary", caller(ApiCoreEndpoints::chatSummary));
        stub.route("POST", "/api/UserMyAccount/DeleteUserAccountV1", caller(ApiCoreEndpoints::deleteAccount));
        stub.route("POST", "/api/UserMyAccount/DeactivateUserAccountV1", caller(ApiCoreEndpoints::deactivateAccount));
    }

    /** A handler of a request whose bearer token names a caller ("user:<id>" or "app:<id>"). */
    interface CallerHandler {
        Reply handle(Request request, JsonObject state, String caller);
    }

    /**
     * "Bearer <token>" of a signed-in user's live session, or the access token of an app install;
     * any other request is denied.
     */
    static BackendStub.Handler caller(CallerHandler handler) {
        return (request, state) -> {
            String header = request.header("Authorization");
            String caller = header != null && header.startsWith("Bearer ")
                    ? callerOf(state, header.substring(7).trim()) : null;
            if (caller == null) {
                return Reply.error(401, "Authorization has been denied for this request.");
            }
            return handler.handle(request, state, caller);
        };
    }

    private static String callerOf(JsonObject state, String token) {
        if (state.has("sessions")) {
            for (JsonElement each : state.getAsJsonArray("sessions")) {
                JsonObject session = each.getAsJsonObject();
                boolean expired = session.has("Expired") && session.get("Expired").getAsBoolean();
                if (!expired && token.equals(session.get("Token").getAsString())) {
                    AccountEndpoints.retireReplaced(state, token);
                    return "user:" + session.get("UserLoginId").getAsInt();
                }
            }
        }
        for (JsonElement each : state.getAsJsonArray("appUsers")) {
            JsonObject user = each.getAsJsonObject();
            if (user.has("AccessToken") && token.equals(user.get("AccessToken").getAsString())) {
                return "app:" + user.get("Id").getAsInt();
            }
        }
        return null;
    }

    /**
     * GET: the astrologers that pass every filter given (live chat, search text in the name,
     * experience and rating ranges, language ids, phone status), ordered by rating, one page of
     * pageSize (default 10) at pageNumber (from 1).
     */
    static Reply astrologerList(Request request, JsonObject state, String caller) {
        String search = lower(request.param("SearchText"));
        Integer minExperience = integer(request.param("minExperienceYear"));
        Integer maxExperience = integer(request.param("maxExperienceYear"));
        Integer minRating = integer(request.param("minAverageRating"));
        String languages = request.param("dltdLanguageId");
        String phoneStatus = request.param("phoneStatus");
        boolean liveChatOnly = "true".equalsIgnoreCase(request.param("isLiveChat"));
        Integer pageNumber = integer(request.param("pageNumber"));
        Integer pageSize = integer(request.param("pageSize"));
        int page = pageNumber == null || pageNumber < 1 ? 1 : pageNumber;
        int size = pageSize == null || pageSize < 1 ? 10 : pageSize;

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject astrologer = each.getAsJsonObject();
            String name = (astrologer.get("FirstName").getAsString() + " " + astrologer.get("LastName").getAsString())
                    .toLowerCase(Locale.ROOT);
            int experience = astrologer.get("ExperienceYear").getAsInt();
            if (search != null && !search.isEmpty() && !name.contains(search)
                    || minExperience != null && experience < minExperience
                    || maxExperience != null && experience > maxExperience
                    || minRating != null && astrologer.get("AverageRating").getAsInt() < minRating
                    || liveChatOnly && !astrologer.get("IsLiveChat").getAsBoolean()
                    || phoneStatus != null && !phoneStatus.isEmpty()
                        && !phoneStatus.equalsIgnoreCase(astrologer.get("PhoneStatus").getAsString())
                    || languages != null && !languages.isEmpty() && !speaksAny(astrologer, languages)) {
                continue;
            }
            found.add(astrologer);
        }
        found.sort((a, b) -> Integer.compare(b.get("AverageRating").getAsInt(), a.get("AverageRating").getAsInt()));

        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(found.get(i).deepCopy());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", found.size());
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination);
        return Reply.ok(envelope(data, "Success"));
    }

    /**
     * GET: the astrologers the caller has talked to (their calls, and a signed-in user's chat rooms),
     * best rated first, one page of pageSize (default 10) at pageNumber (from 1). countryId is
     * required.
     */
    static Reply akinAstrologers(Request request, JsonObject state, String caller) {
        if (request.param("countryId") == null || request.param("countryId").isEmpty()) {
            return Reply.error(400, "countryId is required.");
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("callHistory")) {
            if (caller.equals(each.getAsJsonObject().get("Caller").getAsString())) {
                ids.add(each.getAsJsonObject().get("AstrologerLoginId").getAsInt());
            }
        }
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            if (caller.equals("user:" + each.getAsJsonObject().get("UserLoginId").getAsInt())) {
                ids.add(each.getAsJsonObject().get("AstrologerLoginId").getAsInt());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (ids.contains(each.getAsJsonObject().get("AstrologerLoginId").getAsInt())) {
                found.add(each.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Integer.compare(b.get("AverageRating").getAsInt(), a.get("AverageRating").getAsInt()));
        // each as the astrologer lists show it to the caller (offer, rating, follow), which the rows read
        return Reply.ok(envelope(AstrologerEndpoints.page(found, request.param("pageNumber"), request.param("pageSize"), "List", state, caller), "Success"));
    }

    /**
     * Form POST CallChatLogId, Review, Rating (1 to 5), ConsultationType ("Chat": one of the caller's
     * chat rooms, room-&lt;id&gt;; else one of the caller's calls), IsAnonymous: keeps one review per
     * consultation and answers it as ReviewDetails; the consultation's history row takes the rating.
     */
    static Reply addReview(Request request, JsonObject state, String caller) {
        Integer id = integer(request.param("CallChatLogId"));
        Integer rating = integer(request.param("Rating"));
        String type = "Chat".equalsIgnoreCase(request.param("ConsultationType")) ? "Chat" : "Call";
        if (rating == null || rating < 1 || rating > 5) {
            return Reply.error(400, "Please select a rating from 1 to 5.");
        }
        Integer astrologerId = null;
        if ("Chat".equals(type)) {
            for (JsonElement each : state.getAsJsonArray("chatRooms")) {
                JsonObject room = each.getAsJsonObject();
                if (("room-" + id).equals(room.get("RoomId").getAsString())
                        && caller.equals("user:" + room.get("UserLoginId").getAsInt())) {
                    astrologerId = room.get("AstrologerLoginId").getAsInt();
                }
            }
        } else {
            for (JsonElement each : state.getAsJsonArray("callHistory")) {
                JsonObject call = each.getAsJsonObject();
                if (id != null && id == call.get("CallLogId").getAsInt() && caller.equals(call.get("Caller").getAsString())) {
                    astrologerId = call.get("AstrologerLoginId").getAsInt();
                }
            }
        }
        if (astrologerId == null) {
            return Reply.error(400, "No consultation of yours was found to review.");
        }
        if (!state.has("reviews")) {
            state.add("reviews", new JsonArray());
        }
        JsonArray reviews = state.getAsJsonArray("reviews");
        for (JsonElement each : reviews) {
            JsonObject review = each.getAsJsonObject();
            if (type.equals(review.get("ConsultationType").getAsString()) && id == review.get("CallChatLogId").getAsInt()) {
                return Reply.error(400, "You have already reviewed this consultation.");
            }
        }
        JsonObject astrologer = astrologer(state, astrologerId);
        JsonObject review = new JsonObject();
        review.addProperty("AstrologerReviewId", reviews.size() + 1);
        review.addProperty("CallChatLogId", id);
        review.addProperty("ConsultationType", type);
        review.addProperty("Rating", rating);
        review.addProperty("Review", request.param("Review"));
        review.addProperty("AstrologerLoginId", astrologerId);
        review.add("AstrologerFirstName", astrologer.get("FirstName"));
        review.add("AstrologerLastName", astrologer.get("LastName"));
        review.addProperty("IsAnonymous", "true".equalsIgnoreCase(request.param("IsAnonymous")));
        review.addProperty("IsModerated", false);
        review.addProperty("Caller", caller);
        review.addProperty("CreatedDate", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        review.addProperty("ScreenName", HelpEndpoints.REVIEW_SCREEN);
        reviews.add(review);
        // the consultation's row in the caller's history shows the rating given
        for (JsonElement each : state.getAsJsonArray("consultations")) {
            JsonObject row = each.getAsJsonObject();
            if (caller.equals("user:" + row.get("UserLoginId").getAsInt()) && type.equals(row.get("ConsultationType").getAsString())
                    && id == row.get("ConsultationLogId").getAsInt()) {
                row.addProperty("UserRating", (double) rating);
                row.addProperty("UserReview", request.param("Review"));
                row.addProperty("FullyRated", true);
            }
        }
        JsonObject data = new JsonObject();
        data.add("ReviewDetails", review.deepCopy());
        return Reply.ok(envelope(data, "Thank you for your review."));
    }

    /** GET: one astrologer by astrologerLoginId, else by slug; an unknown one is a bad request. */
    static Reply astrologerProfile(Request request, JsonObject state, String caller) {
        Integer id = integer(request.param("astrologerLoginId"));
        String slug = request.param("slug");
        if (id == null && (slug == null || slug.isEmpty())) {
            return Reply.error(400, "astrologerLoginId or slug is required.");
        }
        JsonObject astrologer = id != null ? astrologer(state, id) : null;
        if (astrologer == null && slug != null) {
            for (JsonElement each : state.getAsJsonArray("astrologers")) {
                if (slug.equalsIgnoreCase(each.getAsJsonObject().get("Slug").getAsString())) {
                    astrologer = each.getAsJsonObject();
                }
            }
        }
        if (astrologer == null) {
            return Reply.error(400, "No astrologer was found for this profile.");
        }
        return Reply.ok(envelope(astrologer.deepCopy(), "Success"));
    }

    /**
     * Form POST: puts the caller at the end of the astrologer's phone queue. One queue at a time;
     * the astrologer must take a queue and not be offline.
     */
    static Reply joinPhoneQueue(Request request, JsonObject state, String caller) {
        Integer id = integer(request.param("AstrologerLoginId"));
        JsonObject astrologer = id == null ? null : astrologer(state, id);
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        JsonObject queues = state.getAsJsonObject("phoneQueues");
        for (String key : queues.keySet()) {
            if (queues.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(caller))) {
                return Reply.error(400, "You are already in a queue. Leave it to join another.");
            }
        }
        if (!astrologer.get("IsAllowedQueue").getAsBoolean()
                || "Offline".equalsIgnoreCase(astrologer.get("PhoneStatus").getAsString())) {
            return Reply.error(400, astrologer.get("FirstName").getAsString() + " is not taking calls now.");
        }
        JsonArray queue = queues.has(String.valueOf(id)) ? queues.getAsJsonArray(String.valueOf(id)) : new JsonArray();
        queue.add(caller);
        queues.add(String.valueOf(id), queue);
        JsonObject data = new JsonObject();
        data.addProperty("AstrologerLoginId", id);
        data.addProperty("QueueNumber", queue.size());
        data.addProperty("ConsultationType", request.param("ConsultationType"));
        return Reply.ok(envelope(data, "You are number " + queue.size() + " in the queue of "
                + astrologer.get("FirstName").getAsString() + "."));
    }

    /** GET: the caller's place in the phone queue they are in, with the astrologer it is for. */
    static Reply queueEstimate(Request request, JsonObject state, String caller) {
        JsonObject queues = state.getAsJsonObject("phoneQueues");
        for (String key : queues.keySet()) {
            JsonArray queue = queues.getAsJsonArray(key);
            int place = 0;
            for (int i = 0; i < queue.size(); i++) {
                if (caller.equals(queue.get(i).getAsString())) {
                    place = i + 1;
                }
            }
            if (place > 0) {
                JsonObject astrologer = astrologer(state, Integer.parseInt(key));
                String name = astrologer.get("FirstName").getAsString();
                JsonObject data = new JsonObject();
                data.addProperty("AstrologerLoginId", Integer.parseInt(key));
                data.addProperty("AstrologerName", name);
                data.addProperty("CallStatus", place == 1 ? "Next" : "Waiting");
                data.addProperty("QueueNumber", String.valueOf(place));
                data.addProperty("QueueNumberMessage", "You are number " + place + " in the queue of " + name + ".");
                return Reply.ok(envelope(data, "Success"));
            }
        }
        return Reply.error(400, "You are not in any queue.");
    }

    /** POST: takes the caller out of the queue they are in. */
    static Reply leavePhoneQueue(Request request, JsonObject state, String caller) {
        JsonObject queues = state.getAsJsonObject("phoneQueues");
        for (String key : queues.keySet()) {
            JsonArray queue = queues.getAsJsonArray(key);
            if (queue.remove(new com.google.gson.JsonPrimitive(caller))) {
                JsonObject body = new JsonObject();
                body.addProperty("Status", "success");
                body.addProperty("Message", "You have left the queue.");
                return Reply.ok(body);
            }
        }
        return Reply.error(400, "You are not in any queue.");
    }

    /**
     * GET /?format=json (the IP lookup host): the caller's address. The stand-in listens on the
     * loopback interface only, so that is where every request comes from.
     */
    static Reply ipAddress(Request request, JsonObject state) {
        if (!"json".equals(request.param("format"))) {
            return Reply.error(400, "Unsupported format.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("ip", java.net.InetAddress.getLoopbackAddress().getHostAddress());
        return Reply.ok(body);
    }

    /**
     * Form POST: credits the free loyalty bonus of the caller's country, once per caller. A country
     * without a bonus is a bad request.
     */
    static Reply claimFreeLoyaltyBonus(Request request, JsonObject state, String caller) {
        String country = request.param("countryId");
        JsonObject bonuses = state.getAsJsonObject("freeLoyaltyBonus");
        if (country == null || !bonuses.has(country.toUpperCase(Locale.ROOT))) {
            return Reply.error(400, "There is no free bonus for this country.");
        }
        JsonArray claims = state.getAsJsonArray("loyaltyClaims");
        for (JsonElement each : claims) {
            if (caller.equals(each.getAsJsonObject().get("Caller").getAsString())) {
                return Reply.error(400, "You have already claimed your free bonus.");
            }
        }
        JsonObject bonus = bonuses.getAsJsonObject(country.toUpperCase(Locale.ROOT));
        JsonObject claim = new JsonObject();
        claim.addProperty("Caller", caller);
        claim.addProperty("UserBonusId", claims.size() + 1);
        claims.add(claim);
        JsonObject data = new JsonObject();
        data.addProperty("UserBonusId", claims.size());
        data.addProperty("LoyaltyPoint", bonus.get("LoyaltyPoint").getAsInt());
        data.addProperty("Currency", bonus.get("Currency").getAsString());
        return Reply.ok(envelope(data, bonus.get("LoyaltyPoint").getAsInt() + " bonus points are in your wallet."));
    }

    /**
     * JSON POST {pageNumber, pageSize}: the caller's calls, newest first, one page. Each call names
     * its astrologer from the astrologers of the state.
     */
    static Reply callHistory(Request request, JsonObject state, String caller) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        if (body == null || !body.has("pageNumber") || !body.has("pageSize")) {
            return Reply.error(400, "pageNumber and pageSize are required.");
        }
        int page = Math.max(1, body.get("pageNumber").getAsInt());
        int size = Math.max(1, body.get("pageSize").getAsInt());
        List<JsonObject> calls = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("callHistory")) {
            if (caller.equals(each.getAsJsonObject().get("Caller").getAsString())) {
                calls.add(each.getAsJsonObject());
            }
        }
        calls.sort((a, b) -> Integer.compare(b.get("CallLogId").getAsInt(), a.get("CallLogId").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(calls.size(), page * size); i++) {
            JsonObject call = calls.get(i).deepCopy();
            call.remove("Caller");
            JsonObject astrologer = astrologer(state, call.get("AstrologerLoginId").getAsInt());
            if (astrologer != null) {
                call.add("AstrologerFirstName", astrologer.get("FirstName"));
                call.add("AstrologerLastName", astrologer.get("LastName"));
            }
            list.add(call);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", calls.size());
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination);
        return Reply.ok(envelope(data, "Success"));
    }

    /**
     * Form POST (sent with the app's token): signs in the user whose email address or phone number
     * and password match, with a new session token. A wrong pair is answered with Success false
     * and an Error for the screen; a missing field is a bad request.
     */
    static Reply signIn(Request request, JsonObject state, String caller) {
        String login = request.param("EmailAddressOrPhoneNumber");
        String password = request.param("Password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            return Reply.error(400, "Email address or phone number and password are required.");
        }
        JsonObject user = null;
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject candidate = each.getAsJsonObject();
            if (login.equalsIgnoreCase(text(candidate, "EmailAddress")) || login.equals(text(candidate, "PhoneNumber"))) {
                user = candidate;
            }
        }
        JsonObject data = new JsonObject();
        if (user == null || !password.equals(text(user, "Password"))
                || user.has("IsActive") && !user.get("IsActive").getAsBoolean()) {
            JsonObject error = new JsonObject();
            // 108: no such account (the screens offer to create one); 111: a wrong password, shown inline.
            error.addProperty("ErrorCode", user == null ? 108 : 111);
            error.addProperty("UserTitle", user == null ? "Oops!" : "Sign-in failed");
            error.addProperty("UserMessage", user == null ? "No account uses this email address or phone number."
                    : "The password is not correct.");
            data.addProperty("Success", false);
            data.add("Error", error);
            return Reply.ok(envelope(data, "Sign-in failed."));
        }
        int id = user.get("UserLoginId").getAsInt();
        JsonObject context = new JsonObject();
        for (String field : new String[]{"UserLoginId", "FirstName", "EmailAddress", "CountryId", "PhoneCode",
                "PhoneNumber", "IsOtpRegistered"}) {
            if (user.has(field)) {
                context.add(field, user.get(field));
            }
        }
        data.addProperty("Success", true);
        data.addProperty("BearerToken", AccountEndpoints.issueToken(state, id));
        data.add("UserContext", context);
        return Reply.ok(envelope(data, "Signed in."));
    }

    /**
     * Form POST: sends a sign-in OTP to PhonCode + MobileNumber; the last one sent to a number is
     * kept in the state's otps (as AccountEndpoints keeps them), where VerifyOtpV3 checks it.
     */
    static Reply generateOtp(Request request, JsonObject state, String caller) {
        String phone = request.param("MobileNumber");
        String code = request.param("PhonCode");
        if (phone == null || !phone.matches("\\d{6,15}")) {
            return Reply.error(400, "Please enter a valid mobile number.");
        }
        String key = (code == null ? "" : code) + phone;
        if (!state.has("otps")) {
            state.add("otps", new JsonObject());
        }
        JsonObject otps = state.getAsJsonObject("otps");
        otps.addProperty(key, String.format(Locale.ROOT, "%06d", Math.floorMod(key.hashCode() + otps.size(), 1000000)));
        JsonObject data = new JsonObject();
        data.addProperty("Status", 1);
        data.addProperty("Message", "An OTP has been sent to +" + key + ".");
        return Reply.ok(envelope(data, "OTP sent."));
    }

    /** GET ?roomId=: the messages of the signed-in user's chat in that room. */
    static Reply chatSummary(Request request, JsonObject state, String caller) {
        if (!caller.startsWith("user:")) {
            return Reply.error(401, "Please sign in to see your chats.");
        }
        String roomId = request.param("roomId");
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            JsonObject room = each.getAsJsonObject();
            if (room.get("RoomId").getAsString().equals(roomId)
                    && caller.equals("user:" + room.get("UserLoginId").getAsInt())) {
                JsonObject data = new JsonObject();
                data.add("ChatMessgaeList", room.get("Messages").deepCopy());
                return Reply.ok(envelope(data, "Success"));
            }
        }
        return Reply.error(400, "No chat was found for this room.");
    }

    /**
     * Form POST: deletes the signed-in user's account when UserLoginId is theirs and Otp is the
     * last one sent to their phone; their sessions end.
     */
    static Reply deleteAccount(Request request, JsonObject state, String caller) {
        JsonObject user = accountOf(request, state, caller);
        if (user == null) {
            return Reply.error(400, "This account cannot be changed with this sign-in.");
        }
        if (!otpMatches(request, state, user)) {
            return Reply.error(400, "The OTP is not correct.");
        }
        state.getAsJsonArray("users").remove(user);
        endSessions(state, user.get("UserLoginId").getAsInt());
        return Reply.ok(envelope(new com.google.gson.JsonPrimitive(true), "Your account has been deleted."));
    }

    /** Form POST: as deleteAccount, but the account stays and is marked inactive. */
    static Reply deactivateAccount(Request request, JsonObject state, String caller) {
        JsonObject user = accountOf(request, state, caller);
        if (user == null) {
            return Reply.error(400, "This account cannot be changed with this sign-in.");
        }
        if (!otpMatches(request, state, user)) {
            return Reply.error(400, "The OTP is not correct.");
        }
        user.addProperty("IsActive", false);
        user.addProperty("DeactivationRemark", request.param("Remark"));
        endSessions(state, user.get("UserLoginId").getAsInt());
        return Reply.ok(envelope(new com.google.gson.JsonPrimitive(true), "Your account has been deactivated."));
    }

    private static JsonObject accountOf(Request request, JsonObject state, String caller) {
        Integer id = integer(request.param("UserLoginId"));
        if (id == null || !caller.equals("user:" + id)) {
            return null;
        }
        for (JsonElement each : state.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean otpMatches(Request request, JsonObject state, JsonObject user) {
        String otp = request.param("Otp");
        String key = text(user, "PhoneCode") + text(user, "PhoneNumber");
        return otp != null && state.has("otps") && state.getAsJsonObject("otps").has(key)
                && otp.equals(state.getAsJsonObject("otps").get(key).getAsString());
    }

    private static void endSessions(JsonObject state, int userLoginId) {
        for (JsonElement each : state.getAsJsonArray("sessions")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == userLoginId) {
                each.getAsJsonObject().addProperty("Expired", true);
            }
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonObject astrologer(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean speaksAny(JsonObject astrologer, String languageIds) {
        for (String id : languageIds.split(",")) {
            for (JsonElement spoken : astrologer.getAsJsonArray("LanguageIds")) {
                if (spoken.getAsString().equals(id.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject envelope(JsonElement data, String message) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", message);
        body.addProperty("Status", "success");
        return body;
    }

    private static Integer integer(String value) {
        try {
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String lower(String value) {
        return value == null ? null : value.trim().toLowerCase(Locale.ROOT);
    }
}
