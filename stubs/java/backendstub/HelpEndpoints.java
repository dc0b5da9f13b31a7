/*
 * Endpoints of the backend stand-in (see BackendStub) for help and feedback: the consultation the
 * home screen asks the user to rate, the user's phone-communication toggle, the start-up's
 * update check and the contact-us details (the state's contactUs). The review itself is kept by ApiCoreEndpoints.addReview and
 * shown by AstrologerEndpoints.reviews. Answers are computed from the caller's calls (callHistory)
 * and chats (chatRooms) and the reviews kept so far. Paths as in main/network/NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HelpEndpoints {

    /** The screen that asks for a consultation's rating (the home), as its answers name it. */
    static final String REVIEW_SCREEN = "Home";

    private HelpEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserActivityV2/GetConsultationForReviewV2", ApiCoreEndpoints.caller(HelpEndpoints::consultationForReview));
        stub.route("POST", "/api/UserMyProfile/TogglePhoneComm", AccountEndpoints.user(HelpEndpoints::togglePhoneComm));
        stub.route("GET", "/api/StaticData/GetContactUsDetailsVaiLocation", ApiCoreEndpoints.caller(HelpEndpoints::contactUs));
    }

    /**
     * GET: the caller's latest finished call or chat that has no review yet, as ConsultationDetails
     * (IsAuthorise: it may be rated); none leaves ConsultationDetails out.
     */
    static Reply consultationForReview(Request request, JsonObject state, String caller) {
        // The newest unrated consultation: by its place in the consultation history (newest first),
        // else the one added last.
        JsonObject latest = null;
        String type = null;
        int newest = Integer.MAX_VALUE;
        int consultations = 0;
        for (JsonElement each : state.getAsJsonArray("callHistory")) {
            JsonObject call = each.getAsJsonObject();
            if (caller.equals(call.get("Caller").getAsString()) && !call.get("IsCallActive").getAsBoolean()) {
                consultations++;
                int at = historyPlace(state, "Call", call.get("CallLogId").getAsInt());
                if (!reviewed(state, "Call", call.get("CallLogId").getAsInt()) && at <= newest) {
                    latest = call;
                    type = "Call";
                    newest = at;
                }
            }
        }
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            JsonObject room = each.getAsJsonObject();
            if (caller.equals("user:" + room.get("UserLoginId").getAsInt())) {
                consultations++;
                int at = historyPlace(state, "Chat", chatId(room));
                if (!reviewed(state, "Chat", chatId(room)) && at <= newest) {
                    latest = room;
                    type = "Chat";
                    newest = at;
                }
            }
        }
        JsonObject data = new JsonObject();
        if (latest != null) {
            int id = "Call".equals(type) ? latest.get("CallLogId").getAsInt() : chatId(latest);
            JsonObject astrologer = astrologer(state, latest.get("AstrologerLoginId").getAsInt());
            JsonObject details = new JsonObject();
            details.addProperty("ConsultationType", type);
            details.addProperty("UserConsultationId", id);
            details.addProperty("CallChatLogId", id);
            details.addProperty("IsAuthorise", true);
            details.addProperty("ScreenName", REVIEW_SCREEN);
            details.addProperty("ProfileImage", astrologer.has("ProfileImage") ? astrologer.get("ProfileImage").getAsString() : "");
            details.addProperty("IsAstrologerNew", astrologer.has("IsNew") && astrologer.get("IsNew").getAsBoolean());
            details.add("AstrologerFirstName", astrologer.get("FirstName"));
            details.add("AstrologerLastName", astrologer.get("LastName"));
            details.add("AstrologerLoginId", astrologer.get("AstrologerLoginId"));
            details.addProperty("IsFullyRated", false);
            details.addProperty("IsAnonymous", false);
            details.addProperty("Message", "How was your consultation?");
            details.addProperty("Duration", latest.has("Duration") ? latest.get("Duration").getAsString() : "");
            details.addProperty("IsNewUser", consultations == 1);
            details.addProperty("IsFreeConsultation", latest.has("IsFreeConsultation") && latest.get("IsFreeConsultation").getAsBoolean());
            details.addProperty("CashbackAmount", "");
            data.add("ConsultationDetails", details);
        }
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    /** POST: turns the signed-in user's phone communication (on unless turned off) the other way; Data is the new state. */
    static Reply togglePhoneComm(Request request, JsonObject state, JsonObject user) {
        boolean on = !(user.has("PhoneComm") ? user.get("PhoneComm").getAsBoolean() : true);
        user.addProperty("PhoneComm", on);
        JsonObject body = new JsonObject();
        body.addProperty("Data", on);
        body.addProperty("Message", on ? "Phone communication is on." : "Phone communication is off.");
        body.addProperty("Status", "success");
        return Reply.ok(body);
    }

    /**
     * GET (country, city, isSelectAll): the offices of that country and city (all with isSelectAll)
     * and the phone lines of that country (all with isSelectAll), with the support address and map.
     */
    static Reply contactUs(Request request, JsonObject state, String caller) {
        JsonObject contact = state.getAsJsonObject("contactUs");
        boolean all = "true".equals(request.param("isSelectAll"));
        String country = request.param("country") == null ? "" : request.param("country");
        String city = request.param("city") == null ? "" : request.param("city");
        JsonArray offices = new JsonArray();
        for (JsonElement each : contact.getAsJsonArray("offices")) {
            JsonObject office = each.getAsJsonObject();
            if (all || (office.get("country").getAsString().equalsIgnoreCase(country)
                    && (city.isEmpty() || office.get("city").getAsString().equalsIgnoreCase(city)))) {
                JsonObject row = new JsonObject();
                row.add("addressLabel", office.get("addressLabel"));
                row.add("address", office.get("address"));
                offices.add(row);
            }
        }
        JsonArray phones = new JsonArray();
        for (JsonElement each : contact.getAsJsonArray("phones")) {
            if (all || each.getAsJsonObject().get("countryName").getAsString().equalsIgnoreCase(country)) {
                phones.add(each);
            }
        }
        JsonObject data = new JsonObject();
        data.add("cityLocations", offices);
        data.add("emailAddress", contact.get("emailAddress"));
        data.add("countryContacts", phones);
        data.add("geoLocation", contact.get("geoLocation"));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /**
     * The start-up answer's ForceUpdate: from the form's InstalledVersionCode and the state's
     * appRelease, an install older than MinimumVersionCode must update, one older than
     * LatestVersionCode may.
     */
    static JsonObject forceUpdate(Request request, JsonObject state) {
        JsonObject release = state.getAsJsonObject("appRelease");
        int installed;
        try {
            installed = Integer.parseInt(request.param("InstalledVersionCode"));
        } catch (NumberFormatException e) {
            installed = 0;
        }
        boolean force = installed < release.get("MinimumVersionCode").getAsInt();
        JsonObject update = new JsonObject();
        update.addProperty("InstalledVersionCode", installed);
        update.addProperty("IsForceUpdate", force);
        update.addProperty("IsOptionalUpdate", !force && installed < release.get("LatestVersionCode").getAsInt());
        update.addProperty("IsNormalUpdate", false);
        update.add("LatestVersionCode", release.get("LatestVersionCode"));
        update.add("Content", release.get("Content"));
        return update;
    }

    private static int chatId(JsonObject room) {
        return Integer.parseInt(room.get("RoomId").getAsString().substring("room-".length()));
    }

    /** The place of the consultation in the history (newest first), or MAX_VALUE when it is not there. */
    private static int historyPlace(JsonObject state, String type, int id) {
        JsonArray history = state.getAsJsonArray("consultations");
        for (int i = 0; history != null && i < history.size(); i++) {
            JsonObject row = history.get(i).getAsJsonObject();
            if (type.equals(row.get("ConsultationType").getAsString()) && id == row.get("UserConsultationId").getAsInt()) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    private static boolean reviewed(JsonObject state, String type, int id) {
        if (state.has("reviews")) {
            for (JsonElement each : state.getAsJsonArray("reviews")) {
                JsonObject review = each.getAsJsonObject();
                if (type.equals(review.get("ConsultationType").getAsString()) && id == review.get("CallChatLogId").getAsInt()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject astrologer(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return new JsonObject();
    }
}
