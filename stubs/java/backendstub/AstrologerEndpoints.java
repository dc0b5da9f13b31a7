/*
 * Endpoints of the backend stand-in (see BackendStub) for the astrologer lists and profiles: the
 * paged list with its filters and search, the category chips and the filter sheet's options, the
 * promo list and banners of the list screen, an astrologer's profile (static and dynamic part)
 * and reviews, following (with a follower's muted notifications) and the followed list,
 * notify-me. Each answer is computed from the request and the state (seed.json: astrologers with
 * their skills AstroCategoryIds, topics AstroTopicIds, LanguageIds, prices, statuses,
 * FollowerIds, MutedNotifications and NotifyMeCallers; astrologerFilters; followNotifyConfigs;
 * listingBanners; reviews, as ApiCoreEndpoints.addReview keeps them). Callers
 * are named as ApiCoreEndpoints.caller names them ("user:<id>" for a signed-in user, "app:<id>"
 * for the app user). Paths as in ApicallInterface and NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class AstrologerEndpoints {

    private AstrologerEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3", ApiCoreEndpoints.caller(AstrologerEndpoints::list));
        stub.route("GET", "/api/StaticData/GetAstrologerCategorySummary", ApiCoreEndpoints.caller(AstrologerEndpoints::categoryChips));
        stub.route("GET", "/api/AstrologerDetail/GetAstrologerSummarySelectList", ApiCoreEndpoints.caller(AstrologerEndpoints::filterOptions));
        stub.route("GET", "/api/StaticData/GetTTAListingPageBanners", ApiCoreEndpoints.caller(AstrologerEndpoints::listingBanners));
        stub.route("GET", "/api/AstrologerListing/AstrologerPromoTnbListingSummaryV1", ApiCoreEndpoints.caller(AstrologerEndpoints::promoList));
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerProfileCacheableApp", ApiCoreEndpoints.caller(AstrologerEndpoints::profileStatic));
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerProfileDetailDynamicApp", ApiCoreEndpoints.caller(AstrologerEndpoints::profileDynamic));
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerReview", ApiCoreEndpoints.caller(AstrologerEndpoints::reviews));
        stub.route("POST", "/api/UserMyActivity/ToggleFollow", AccountEndpoints.user(AstrologerEndpoints::toggleFollow));
        stub.route("GET", "/api/UserMyDetail/GetFollowingAstrologers", AccountEndpoints.user(AstrologerEndpoints::following));
        stub.route("GET", "/api/UserMyActivity/ToggleFollowNotifications", AccountEndpoints.user(AstrologerEndpoints::followNotifications));
        stub.route("POST", "/api/UserMyActivity/ToggleFollowMuteNotifications", AccountEndpoints.user(AstrologerEndpoints::muteFollowNotifications));
        stub.route("POST", "/api/UserMyActivity/ToggleUserNotifyMeV2", ApiCoreEndpoints.caller(AstrologerEndpoints::toggleNotifyMe));
    }

    /**
     * GET: the astrologers that pass every filter given (isLiveChat; any of the skills
     * dltdAstroCategoryId, topics dltdAstroTopicId, languages dltdLanguageId; minAverageRating;
     * the experience and per-minute price ranges; SearchText in the name or the skills; phoneStatus
     * for either the call or the chat status), leaving out dltdAstrologerLoginId (the promo list
     * shows them), best rated first, one page of pageSize (default 10) at pageNumber (from 1).
     */
    static Reply list(Request request, JsonObject state, String caller) {
        String search = lower(request.param("SearchText"));
        Integer minRating = integer(request.param("minAverageRating"));
        Integer minExperience = integer(request.param("minExperienceYear"));
        Integer maxExperience = integer(request.param("maxExperienceYear"));
        Double minPrice = decimal(request.param("minPerMinutePrice"));
        Double maxPrice = decimal(request.param("maxPerMinutePrice"));
        String status = request.param("phoneStatus");
        List<String> excluded = ids(request.param("dltdAstrologerLoginId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject a = each.getAsJsonObject();
            String name = lower(a.get("FirstName").getAsString() + " " + a.get("LastName").getAsString());
            double price = a.getAsJsonObject("PhoneCharge").get("Value").getAsDouble();
            int experience = a.get("ExperienceYear").getAsInt();
            if ("true".equalsIgnoreCase(request.param("isLiveChat")) && !a.get("IsLiveChat").getAsBoolean()
                    || !anyOf(a, "AstroCategoryIds", request.param("dltdAstroCategoryId"))
                    || !anyOf(a, "AstroTopicIds", request.param("dltdAstroTopicId"))
                    || !anyOf(a, "LanguageIds", request.param("dltdLanguageId"))
                    || minRating != null && a.get("AverageRating").getAsInt() < minRating
                    || minExperience != null && experience < minExperience
                    || maxExperience != null && experience > maxExperience
                    || minPrice != null && price < minPrice || maxPrice != null && price > maxPrice
                    || search != null && !search.isEmpty() && !name.contains(search)
                        && !lower(a.get("AstroCategoryNameDltd").getAsString()).contains(search)
                    || status != null && !status.isEmpty() && !status.equalsIgnoreCase(a.get("PhoneStatus").getAsString())
                        && !status.equalsIgnoreCase(a.get("ChatStatus").getAsString())
                    || excluded.contains(a.get("AstrologerLoginId").getAsString())) {
                continue;
            }
            found.add(a);
        }
        found.sort((x, y) -> x.get("AverageRating").getAsInt() != y.get("AverageRating").getAsInt()
                ? Integer.compare(y.get("AverageRating").getAsInt(), x.get("AverageRating").getAsInt())
                : Integer.compare(y.get("RatingCount").getAsInt(), x.get("RatingCount").getAsInt()));
        return Reply.ok(envelope(page(found, request.param("pageNumber"), request.param("pageSize"), "List", state, caller)));
    }

    /** GET: the list screen's chips: all, online now, then each skill and each topic of the filters. */
    static Reply categoryChips(Request request, JsonObject state, String caller) {
        JsonObject filters = state.getAsJsonObject("astrologerFilters");
        JsonArray chips = new JsonArray();
        chips.add(chip("InputAll", "All", null, null));
        chips.add(chip("InputAvail", "Online", null, null));
        for (JsonElement each : filters.getAsJsonArray("AstroCategory")) {
            JsonObject c = each.getAsJsonObject();
            chips.add(chip("AstroCategory", c.get("Name").getAsString(), c.get("AstroCategoryId").getAsInt(), null));
        }
        for (JsonElement each : filters.getAsJsonArray("AstroTopic")) {
            JsonObject t = each.getAsJsonObject();
            chips.add(chip("AstroTopic", t.get("Name").getAsString(), null, t.get("AstroTopicId").getAsInt()));
        }
        return Reply.ok(envelope(chips));
    }

    /** GET: the filter sheet's skills, topics, languages and cities. */
    static Reply filterOptions(Request request, JsonObject state, String caller) {
        return Reply.ok(envelope(state.getAsJsonObject("astrologerFilters").deepCopy()));
    }

    /**
     * GET CountryId, AstroCategoryId, AstroTopicId: the list screen's active banners of that
     * skill and topic (none asked: those of no skill or topic), for the country (a banner of no
     * country is for all), in DisplaySeq order.
     */
    static Reply listingBanners(Request request, JsonObject state, String caller) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("listingBanners")) {
            JsonObject b = each.getAsJsonObject();
            String country = request.param("CountryId");
            if (b.get("IsActive").getAsBoolean()
                    && (b.get("CountryId").isJsonNull() || country == null || country.equalsIgnoreCase(b.get("CountryId").getAsString()))
                    && same(b.get("AstroCategoryId"), request.param("AstroCategoryId"))
                    && same(b.get("AstroTopicId"), request.param("AstroTopicId"))) {
                found.add(b);
            }
        }
        found.sort((x, y) -> Integer.compare(x.get("DisplaySeq").getAsInt(), y.get("DisplaySeq").getAsInt()));
        JsonArray banners = new JsonArray();
        for (JsonObject b : found) {
            JsonObject banner = b.deepCopy();
            banner.remove("AstroCategoryId");
            banner.remove("AstroTopicId");
            banners.add(banner);
        }
        return Reply.ok(envelope(banners));
    }

    /**
     * GET: the list screen's promo list: the astrologers giving a free first consultation that are
     * not offline, while the caller has had no consultation (no call, no chat room); and as long, the
     * try-and-buy list: those whose seed entry has TnbMinutes (a trial call of that many minutes)
     * and take calls now, counted in TnbCount.
     */
    static Reply promoList(Request request, JsonObject state, String caller) {
        boolean consulted = consulted(state, caller);
        JsonArray promo = new JsonArray();
        JsonArray tnb = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject a = each.getAsJsonObject();
            if (!consulted && a.has("IsProvideFreeConsultation") && a.get("IsProvideFreeConsultation").getAsBoolean()
                    && !"Offline".equalsIgnoreCase(a.get("ChatStatus").getAsString())) {
                promo.add(item(a, state, caller));
            }
            if (!consulted && a.has("TnbMinutes") && !"Offline".equalsIgnoreCase(a.get("PhoneStatus").getAsString())) {
                tnb.add(item(a, state, caller));
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("IsPromoActive", promo.size() > 0);
        user.addProperty("IsTnbActive", tnb.size() > 0);
        user.addProperty("TnbCount", tnb.size());
        user.addProperty("SectionTitle2", "Try and buy");
        JsonObject data = new JsonObject();
        data.add("userDetail", user);
        data.add("PromoList", promo);
        data.add("TnbList", tnb);
        return Reply.ok(envelope(data));
    }

    /** Whether the caller has had a consultation: a call in callHistory or a chat room. */
    static boolean consulted(JsonObject state, String caller) {
        boolean consulted = false;
        for (JsonElement each : state.getAsJsonArray("callHistory")) {
            consulted |= caller.equals(each.getAsJsonObject().get("Caller").getAsString());
        }
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            consulted |= caller.equals("user:" + each.getAsJsonObject().get("UserLoginId").getAsInt());
        }
        return consulted;
    }

    /**
     * The trial minutes of a try-and-buy join (asked with IsTnb): 0 when not asked, when the astrologer offers none,
     * when the user has consulted or already waits in a queue for a trial.
     */
    static int tnbMinutes(JsonObject state, JsonObject astrologer, JsonObject user, JsonObject asked) {
        String caller = user.get("UserLoginId").getAsString();
        if (!asked.has("IsTnb") || asked.get("IsTnb").isJsonNull() || !asked.get("IsTnb").getAsBoolean()
                || !astrologer.has("TnbMinutes") || consulted(state, "user:" + caller)) {
            return 0;
        }
        for (java.util.Map.Entry<String, JsonElement> queue : state.getAsJsonObject("consultQueues").entrySet()) {
            for (JsonElement each : queue.getValue().getAsJsonArray()) {
                if (caller.equals(each.getAsJsonObject().get("UserLoginId").getAsString()) && each.getAsJsonObject().has("TnbMinutes")) {
                    return 0;
                }
            }
        }
        return astrologer.get("TnbMinutes").getAsInt();
    }

    /** GET astrologerLoginId (else slug): the profile's static part. */
    static Reply profileStatic(Request request, JsonObject state, String caller) {
        JsonObject a = find(state, request.param("astrologerLoginId"), request.param("slug"));
        if (a == null) {
            return Reply.error(400, "No astrologer was found for this profile.");
        }
        JsonObject data = new JsonObject();
        data.add("AstrologerLoginId", a.get("AstrologerLoginId"));
        data.add("AstrologerFirstName", a.get("FirstName"));
        data.add("AstrologerLastName", a.get("LastName"));
        data.add("AstrologerCity", a.get("CityName"));
        data.add("AstrologerSlug", a.get("Slug"));
        data.add("ProfileImage", JsonNull.INSTANCE);
        data.add("ExperienceYear", a.get("ExperienceYear"));
        data.addProperty("ExperienceMonth", 0);
        data.add("LanguageDlt", a.get("LanguageDltd"));
        data.add("CategoryNameDlt", a.get("AstroCategoryNameDltd"));
        data.add("ResumeText", a.get("ResumeText"));
        data.add("IsAstrologerLiveChat", a.get("IsLiveChat"));
        data.add("IsAstrologerLiveCall", a.get("IsLiveCall"));
        data.addProperty("IsAstrologerExclusive", false);
        data.addProperty("IsProvideFreeConsultation", a.has("IsProvideFreeConsultation") && a.get("IsProvideFreeConsultation").getAsBoolean());
        return Reply.ok(envelope(data));
    }

    /**
     * GET astrologerLoginId: the profile's dynamic part for the caller: statuses, prices, whether
     * the caller follows and asked to be notified, the ratings and the five newest reviews with text;
     * the caller may review a consultation with the astrologer that has no review yet (ReviewCallChatId, its type).
     */
    static Reply profileDynamic(Request request, JsonObject state, String caller) {
        JsonObject a = find(state, request.param("astrologerLoginId"), null);
        if (a == null) {
            return Reply.error(400, "No astrologer was found for this profile.");
        }
        int id = a.get("AstrologerLoginId").getAsInt();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"ChatStatus", "PhoneStatus", "PhoneCharge", "ChatCharge"}) {
            data.add(key, a.get(key).deepCopy());
        }
        data.addProperty("Currency", "INR");
        data.addProperty("AstrologerType", "Normal");
        data.addProperty("IsFollow", a.getAsJsonArray("FollowerIds").contains(new JsonPrimitive(caller)));
        data.addProperty("NotifyMe", a.getAsJsonArray("NotifyMeCallers").contains(new JsonPrimitive(caller)));
        data.addProperty("IsFullyRated", false);
        List<JsonObject> reviews = reviewsOf(state, id, null, true);
        data.add("AstrologerRating", rating(a, reviewsOf(state, id, null, false)));
        data.add("AstrologerCallRating", rating(a, reviewsOf(state, id, "Call", false)));
        data.add("AstrologerChatRating", rating(a, reviewsOf(state, id, "Chat", false)));
        JsonArray shown = new JsonArray();
        for (JsonObject review : reviews.subList(0, Math.min(5, reviews.size()))) {
            JsonObject row = reviewRow(state, review);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"AstrologerReviewId", "UserFirstName", "UserLastName", "UserRating", "UserReview", "UserReviewDate"}) {
                item.add(key, row.get(key));
            }
            item.addProperty("IsCallConsultation", "Call".equals(review.get("ConsultationType").getAsString()));
            shown.add(item);
        }
        data.add("AstrologerProfileReview", shown);
        // The caller's latest finished consultation with the astrologer that has no review: the one the rating is for.
        JsonObject unrated = null;
        for (JsonElement each : state.getAsJsonArray("callHistory")) {
            JsonObject call = each.getAsJsonObject();
            if (caller.equals(call.get("Caller").getAsString()) && call.get("AstrologerLoginId").getAsInt() == id
                    && !call.get("IsCallActive").getAsBoolean() && !reviewed(state, "Call", call.get("CallLogId").getAsInt())) {
                unrated = call;
            }
        }
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            JsonObject room = each.getAsJsonObject();
            int chat = Integer.parseInt(room.get("RoomId").getAsString().substring("room-".length()));
            if (caller.equals("user:" + room.get("UserLoginId").getAsInt()) && room.get("AstrologerLoginId").getAsInt() == id
                    && !reviewed(state, "Chat", chat)) {
                unrated = room;
            }
        }
        data.addProperty("IsAuthorizeToReview", unrated != null);
        if (unrated != null) {
            boolean call = unrated.has("CallLogId");
            data.addProperty("ReviewConsultationType", call ? "Call" : "Chat");
            data.addProperty("ReviewCallChatId", call ? unrated.get("CallLogId").getAsInt()
                    : Integer.parseInt(unrated.get("RoomId").getAsString().substring("room-".length())));
            data.addProperty("ScreenName ", HelpEndpoints.REVIEW_SCREEN);
            data.addProperty("IsPaidUser", paid(state, caller));
            data.addProperty("CashbackAmount", "");
        }
        data.addProperty("LabelAstroAvailability", a.get("ChatStatus").getAsString());
        return Reply.ok(envelope(data));
    }

    /**
     * GET astrologerLoginId, hasReview, pageNumber, pageSize: the astrologer's ratings and, newest
     * first, one page of its reviews (with hasReview only those with text).
     */
    static Reply reviews(Request request, JsonObject state, String caller) {
        JsonObject a = find(state, request.param("astrologerLoginId"), null);
        if (a == null) {
            return Reply.error(400, "No astrologer was found for these reviews.");
        }
        int id = a.get("AstrologerLoginId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject review : reviewsOf(state, id, null, "true".equalsIgnoreCase(request.param("hasReview")))) {
            rows.add(reviewRow(state, review));
        }
        JsonObject data = page(rows, request.param("pageNumber"), request.param("pageSize"), "List", null, null);
        JsonObject body = new JsonObject();
        body.add("AstrologerReview", data);
        body.add("AstrologerRating", rating(a, reviewsOf(state, id, null, false)));
        body.add("AstrologerCallRating", rating(a, reviewsOf(state, id, "Call", false)));
        body.add("AstrologerChatRating", rating(a, reviewsOf(state, id, "Chat", false)));
        body.addProperty("IsAuthorizeToReview", consulted(state, caller, id));
        return Reply.ok(envelope(body));
    }

    /** JSON body AstrologerLoginId, IsFollow: the signed-in user follows (true) or stops following. */
    static Reply toggleFollow(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject a = body.has("AstrologerLoginId") ? find(state, body.get("AstrologerLoginId").getAsString(), null) : null;
        if (a == null || !body.has("IsFollow")) {
            return Reply.error(400, "AstrologerLoginId and IsFollow are required.");
        }
        boolean follow = body.get("IsFollow").getAsBoolean();
        JsonPrimitive caller = new JsonPrimitive("user:" + user.get("UserLoginId").getAsInt());
        JsonArray followers = a.getAsJsonArray("FollowerIds");
        followers.remove(caller);
        if (follow) {
            followers.add(caller);
        }
        JsonObject data = new JsonObject();
        data.addProperty("Status", true);
        data.addProperty("Message", (follow ? "You now follow " : "You no longer follow ") + a.get("FirstName").getAsString() + ".");
        data.addProperty("FollowStatus", follow);
        return Reply.ok(envelope(data));
    }

    /**
     * GET PageNumber, PageSize: the astrologers the signed-in user follows, best rated first, and
     * up to three suggestions among the others.
     */
    static Reply following(Request request, JsonObject state, JsonObject user) {
        String caller = "user:" + user.get("UserLoginId").getAsInt();
        List<JsonObject> followed = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject a = each.getAsJsonObject();
            (a.getAsJsonArray("FollowerIds").contains(new JsonPrimitive(caller)) ? followed : others).add(a);
        }
        followed.sort((x, y) -> Integer.compare(y.get("AverageRating").getAsInt(), x.get("AverageRating").getAsInt()));
        others.sort((x, y) -> Integer.compare(y.get("AverageRating").getAsInt(), x.get("AverageRating").getAsInt()));
        JsonObject data = page(followed, request.param("PageNumber"), request.param("PageSize"), "FollowingList", state, caller);
        JsonArray suggested = new JsonArray();
        for (JsonObject a : others.subList(0, Math.min(3, others.size()))) {
            suggested.add(item(a, state, caller));
        }
        data.add("SuggestedList", suggested);
        return Reply.ok(envelope(data));
    }

    /**
     * GET AstrologerLoginId: the notifications a follower of the astrologer gets (the seed's
     * followNotifyConfigs), each muted or not for the signed-in user; only for a follower.
     */
    static Reply followNotifications(Request request, JsonObject state, JsonObject user) {
        JsonObject a = find(state, request.param("AstrologerLoginId"), null);
        String caller = "user:" + user.get("UserLoginId").getAsInt();
        if (a == null || !a.getAsJsonArray("FollowerIds").contains(new JsonPrimitive(caller))) {
            return Reply.error(400, "You do not follow this astrologer.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("followNotifyConfigs")) {
            JsonObject config = each.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("AstrologerFollowersDetailId", a.get("AstrologerLoginId").getAsInt() * 1000 + user.get("UserLoginId").getAsInt() % 1000);
            row.add("UserLoginId", user.get("UserLoginId"));
            row.add("AstrologerLoginId", a.get("AstrologerLoginId"));
            row.add("FollowNotifyConfigId", config.get("FollowNotifyConfigId"));
            row.add("Name", config.get("Name"));
            row.addProperty("IsMute", a.getAsJsonArray("MutedNotifications").contains(new JsonPrimitive(caller + "#" + config.get("FollowNotifyConfigId").getAsInt())));
            list.add(row);
        }
        return Reply.ok(envelope(list));
    }

    /** JSON body AstrologerLoginId, Data [{key: config id, value: muted}]: a follower mutes or unmutes those notifications. */
    static Reply muteFollowNotifications(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject a = body.has("AstrologerLoginId") ? find(state, body.get("AstrologerLoginId").getAsString(), null) : null;
        String caller = "user:" + user.get("UserLoginId").getAsInt();
        if (a == null || !a.getAsJsonArray("FollowerIds").contains(new JsonPrimitive(caller))) {
            return Reply.error(400, "You do not follow this astrologer.");
        }
        JsonArray muted = a.getAsJsonArray("MutedNotifications");
        for (JsonElement each : body.has("Data") ? body.getAsJsonArray("Data") : new JsonArray()) {
            JsonObject entry = each.getAsJsonObject();
            if (entry.has("key") && entry.has("value")) {
                JsonPrimitive key = new JsonPrimitive(caller + "#" + entry.get("key").getAsInt());
                muted.remove(key);
                if (entry.get("value").getAsBoolean()) {
                    muted.add(key);
                }
            }
        }
        return Reply.ok(envelope(new JsonPrimitive(true)));
    }

    /**
     * Form AstrologerLoginId, IsOnce, IsEveryTime: the caller asks to be told when the astrologer
     * comes online; asked again, the request is withdrawn (IsActive false).
     */
    static Reply toggleNotifyMe(Request request, JsonObject state, String caller) {
        JsonObject a = find(state, request.param("AstrologerLoginId"), null);
        if (a == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        JsonArray callers = a.getAsJsonArray("NotifyMeCallers");
        boolean active = !callers.remove(new JsonPrimitive(caller));
        if (active) {
            callers.add(caller);
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserNotifyMeId", a.get("AstrologerLoginId").getAsInt() * 1000 + callers.size());
        data.addProperty("UserLoginId", Integer.parseInt(caller.substring(caller.indexOf(':') + 1)));
        data.add("AstrologerLoginId", a.get("AstrologerLoginId"));
        data.addProperty("IsEveryTime", "true".equalsIgnoreCase(request.param("IsEveryTime")));
        data.addProperty("IsActive", active);
        JsonObject body = envelope(data);
        body.addProperty("Message", active ? "We will notify you when " + a.get("FirstName").getAsString() + " is online."
                : "Notification turned off.");
        return Reply.ok(body);
    }

    // ---- helpers ----

    /** An astrologer as the lists show it to the caller: whether followed and notify-me asked. */
    private static JsonObject item(JsonObject a, JsonObject state, String caller) {
        JsonObject item = a.deepCopy();
        item.remove("FollowerIds");
        item.remove("NotifyMeCallers");
        item.remove("MutedNotifications");
        item.addProperty("IsOfferApplied", a.has("OfferPhoneCharge"));
        if (!a.has("OfferPhoneCharge")) {
            JsonObject none = a.getAsJsonObject("PhoneCharge").deepCopy();
            none.addProperty("Value", 0.0);
            item.add("OfferPhoneCharge", none);
        }
        item.addProperty("IsPaidUser", paid(state, caller));
        item.addProperty("IsFollow", a.getAsJsonArray("FollowerIds").contains(new JsonPrimitive(caller)));
        item.addProperty("NotifyMe", a.getAsJsonArray("NotifyMeCallers").contains(new JsonPrimitive(caller)));
        JsonObject average = new JsonObject();
        average.add("ValueDecimal", a.get("AverageRating"));
        average.add("ValueInt", a.get("AverageRating"));
        average.addProperty("ValueStr", a.get("AverageRating").getAsInt() + ".0");
        item.add("AstrologerAverageRating", average);
        item.add("Status", a.get("ChatStatus"));
        return item;
    }

    /** One page (pageNumber from 1, pageSize default 10) under listKey with its Pagination; astrologers as items when state is given. */
    static JsonObject page(List<JsonObject> all, String pageNumber, String pageSize, String listKey, JsonObject state, String caller) {
        Integer number = integer(pageNumber);
        Integer size = integer(pageSize);
        int p = number == null || number < 1 ? 1 : number;
        int s = size == null || size < 1 ? 10 : size;
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(all.size(), p * s); i++) {
            list.add(state == null ? all.get(i) : item(all.get(i), state, caller));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", all.size());
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("PageNumber", p);
        pagination.addProperty("PageSize", s);
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        data.add("Pagination", pagination);
        return data;
    }

    private static JsonObject chip(String type, String name, Integer categoryId, Integer topicId) {
        JsonObject chip = new JsonObject();
        chip.addProperty("FilterType", type);
        chip.addProperty("Name", name);
        chip.addProperty("GroupName", name);
        chip.addProperty("AstroCategoryId", categoryId);
        chip.addProperty("AstroTopicId", topicId);
        chip.add("Image", JsonNull.INSTANCE);
        return chip;
    }

    /** The astrologer's reviews not hidden by moderation, newest first; of one consultation type, and only those with text, if asked. */
    private static List<JsonObject> reviewsOf(JsonObject state, int astrologerId, String type, boolean withText) {
        List<JsonObject> found = new ArrayList<>();
        if (state.has("reviews")) {
            for (JsonElement each : state.getAsJsonArray("reviews")) {
                JsonObject r = each.getAsJsonObject();
                boolean hasText = r.has("Review") && !r.get("Review").isJsonNull() && !r.get("Review").getAsString().trim().isEmpty();
                if (r.get("AstrologerLoginId").getAsInt() == astrologerId && !r.get("IsModerated").getAsBoolean()
                        && (type == null || type.equals(r.get("ConsultationType").getAsString())) && (!withText || hasText)) {
                    found.add(0, r);
                }
            }
        }
        return found;
    }

    /** A review as the review lists show it: the reviewer's first name, or "Anonymous". */
    private static JsonObject reviewRow(JsonObject state, JsonObject review) {
        String first = "Anonymous";
        Integer userId = null;
        String caller = review.has("Caller") ? review.get("Caller").getAsString() : "";
        if (caller.startsWith("user:")) {
            userId = Integer.parseInt(caller.substring(5));
            for (JsonElement each : state.getAsJsonArray("users")) {
                if (!review.get("IsAnonymous").getAsBoolean() && each.getAsJsonObject().get("UserLoginId").getAsInt() == userId) {
                    first = each.getAsJsonObject().get("FirstName").getAsString();
                }
            }
        }
        JsonObject row = new JsonObject();
        row.add("AstrologerReviewId", review.get("AstrologerReviewId"));
        row.add("AstrologerLoginId", review.get("AstrologerLoginId"));
        row.add("AstrologerFirstName", review.get("AstrologerFirstName"));
        row.add("AstrologerLastName", review.get("AstrologerLastName"));
        row.add("ChatCallLogId", review.get("CallChatLogId"));
        row.add("ConsultationType", review.get("ConsultationType"));
        row.addProperty("UserFirstName", first);
        row.addProperty("UserLastName", "");
        row.addProperty("UserLoginId", userId);
        row.add("UserRating", review.get("Rating"));
        row.add("UserReview", review.get("Review"));
        row.add("UserReviewDate", review.has("CreatedDate") ? review.get("CreatedDate") : JsonNull.INSTANCE);
        return row;
    }

    /** The astrologer's average and count, and how many of the given reviews gave each number of stars. */
    private static JsonObject rating(JsonObject a, List<JsonObject> reviews) {
        int[] stars = new int[6];
        for (JsonObject r : reviews) {
            stars[r.get("Rating").getAsInt()]++;
        }
        JsonObject rating = new JsonObject();
        rating.add("AverageRating", a.get("AverageRating"));
        rating.add("RatingCount", a.get("RatingCount"));
        String[] names = {null, "OneStar", "TwoStar", "ThreeStar", "FourStar", "FiveStar"};
        for (int i = 1; i <= 5; i++) {
            rating.addProperty(names[i], stars[i]);
        }
        return rating;
    }

    /** Whether the caller is a signed-in user with a successful recharge. */
    private static boolean paid(JsonObject state, String caller) {
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject user = each.getAsJsonObject();
            if (caller.equals("user:" + user.get("UserLoginId").getAsInt()) && user.has("Recharges")) {
                for (JsonElement recharge : user.getAsJsonArray("Recharges")) {
                    if ("Success".equals(recharge.getAsJsonObject().get("TransactionStatus").getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean reviewed(JsonObject state, String type, int id) {
        for (JsonElement each : state.has("reviews") ? state.getAsJsonArray("reviews") : new JsonArray()) {
            JsonObject review = each.getAsJsonObject();
            if (type.equals(review.get("ConsultationType").getAsString()) && id == review.get("CallChatLogId").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the caller has had a call or (signed in) a chat with the astrologer. */
    private static boolean consulted(JsonObject state, String caller, int astrologerId) {
        for (JsonElement each : state.getAsJsonArray("callHistory")) {
            JsonObject call = each.getAsJsonObject();
            if (caller.equals(call.get("Caller").getAsString()) && call.get("AstrologerLoginId").getAsInt() == astrologerId) {
                return true;
            }
        }
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            JsonObject room = each.getAsJsonObject();
            if (caller.equals("user:" + room.get("UserLoginId").getAsInt()) && room.get("AstrologerLoginId").getAsInt() == astrologerId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonObject state, String id, String slug) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject a = each.getAsJsonObject();
            if (id != null && id.equals(a.get("AstrologerLoginId").getAsString())
                    || id == null && slug != null && slug.equalsIgnoreCase(a.get("Slug").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** Whether the astrologer's list under key holds any of the comma-separated ids (none asked: yes). */
    private static boolean anyOf(JsonObject a, String key, String asked) {
        List<String> wanted = ids(asked);
        if (wanted.isEmpty()) {
            return true;
        }
        for (JsonElement has : a.getAsJsonArray(key)) {
            if (wanted.contains(has.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A banner's id and the asked one are both absent, or equal. */
    private static boolean same(JsonElement id, String asked) {
        return id.isJsonNull() ? asked == null || asked.isEmpty() : id.getAsString().equals(asked);
    }

    private static List<String> ids(String value) {
        List<String> ids = new ArrayList<>();
        if (value != null) {
            for (String id : Arrays.asList(value.split(","))) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static JsonObject envelope(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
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

    private static Double decimal(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String lower(String value) {
        return value == null ? null : value.trim().toLowerCase(Locale.ROOT);
    }
}
