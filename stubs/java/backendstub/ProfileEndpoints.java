/*
 * Endpoints of the backend stand-in (see BackendStub) for the user's profile screen
 * (newProfile.ui.UserProfileMergedActivity): the profile as it reads it, its update and the email
 * address change; for its
 * manage-profile screen (ManageProfileActivity) the WhatsApp opt-in, and for the account's
 * deactivation or deletion (javaclass.DeleteDeactivateProfile) the reasons of a kind (seed
 * accountRemarks); for the birth-details dialog before a consultation (dialoginterface.BirthDetailDialog)
 * the user's own birth details. Each answer is computed from the request and the signed-in user in the state
 * (users). Paths as in main/network/NewApiInterface and apicall/ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileEndpoints {

    private ProfileEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyProfile/GetUserDetailV1", AccountEndpoints.user(ProfileEndpoints::profile));
        stub.route("POST", "/api/UserMyProfile/UpdateUserDetailV3", AccountEndpoints.user(ProfileEndpoints::updateProfile));
        stub.route("GET", "/api/UserMyProfile/GetWhatsAppOpted", AccountEndpoints.user(ProfileEndpoints::whatsAppOpted));
        stub.route("POST", "/api/UserMyProfile/ToggleWhatsAppOpted", AccountEndpoints.user(ProfileEndpoints::toggleWhatsAppOpted));
        stub.route("GET", "/api/StaticData/GetAstroRemark", AccountEndpoints.user(ProfileEndpoints::remarks));
        stub.route("POST", "/api/UserMyProfile/UpdateEmailAddress", AccountEndpoints.user(ProfileEndpoints::updateEmail));
        stub.route("GET", "/api/UserMyProfile/GetBirthDetail", AccountEndpoints.user(ProfileEndpoints::birthDetail));
    }

    /**
     * The user's own birth details as the birth-details dialog reads them: the date (and time) and the
     * place its Send saved (BirthDate, BirthPlace); a user who has given no date yet gets no Data.
     */
    static Reply birthDetail(Request request, JsonObject state, JsonObject user) {
        String date = text(user, "BirthDate");
        JsonObject birth = new JsonObject();
        if (date != null) {
            JsonObject dates = new JsonObject();
            dates.addProperty("Value", date.trim().length() == 10 ? date.trim() + "T00:00:00" : date.trim());
            dates.addProperty("DateStr", date.trim().substring(0, Math.min(10, date.trim().length())));
            birth.add("Date", dates);
            birth.add("IsTimeAccurate", user.get("IsTimeAccurate"));
            JsonObject place = user.has("BirthPlace") && user.get("BirthPlace").isJsonObject() ? user.getAsJsonObject("BirthPlace") : new JsonObject();
            birth.add("AddressLine", place.get("AddressLine"));
            for (String[] part : new String[][]{{"City", "CityName"}, {"StateProvince", "StateProvinceName"}}) {
                if (text(place, part[1]) != null) {
                    JsonObject named = new JsonObject();
                    named.addProperty("Name", text(place, part[1]));
                    birth.add(part[0], named);
                }
            }
            for (String[] field : new String[][]{{"CountryId", "CountryId"}, {"PlaceId", "GooglePlaceId"}, {"Latitude", "Latitude"},
                    {"Longitude", "Longitude"}, {"TimeZone", "TimeZone"}}) {
                birth.add(field[0], place.get(field[1]));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Data", date == null ? null : birth);
        reply.addProperty("Message", "Success");
        reply.addProperty("Status", "Success");
        return Reply.ok(reply);
    }

    /** The signed-in user's profile: personal details and birth details. */
    static Reply profile(Request request, JsonObject state, JsonObject user) {
        return answer(user, "Success");
    }

    /**
     * JSON body (UpdateProfileData): FirstName (required), LastName, Gender, Date (yyyy-MM-dd),
     * IsTimeAccurate. The answer is the profile as saved.
     */
    static Reply updateProfile(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String firstName = text(body, "FirstName");
        if (firstName == null || firstName.trim().isEmpty()) {
            return Reply.error(400, "Please enter your name.");
        }
        String date = text(body, "Date");
        if (date != null && !date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return Reply.error(400, "Please enter a valid date of birth.");
        }
        user.addProperty("FirstName", firstName.trim());
        user.addProperty("LastName", text(body, "LastName"));
        if (text(body, "Gender") != null) {
            user.addProperty("Gender", text(body, "Gender"));
        }
        if (date != null) {
            user.addProperty("BirthDate", date.substring(0, 10));
        }
        if (body.has("IsTimeAccurate")) {
            user.addProperty("IsTimeAccurate", body.get("IsTimeAccurate").getAsBoolean());
        }
        if (body.has("birthlocationDto") && body.get("birthlocationDto").isJsonObject()) {
            user.add("BirthPlace", body.getAsJsonObject("birthlocationDto").deepCopy());
        }
        return answer(user, "Profile updated.");
    }

    /**
     * Form EmailAddress: a valid address that no other user holds becomes the user's, not yet
     * verified; the answer carries it.
     */
    static Reply updateEmail(Request request, JsonObject state, JsonObject user) {
        String email = request.param("EmailAddress");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(400, "Please enter a valid email address.");
        }
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject other = each.getAsJsonObject();
            if (other != user && other.has("EmailAddress") && email.trim().equalsIgnoreCase(other.get("EmailAddress").getAsString())) {
                return Reply.error(400, "This email address belongs to another account.");
            }
        }
        user.addProperty("EmailAddress", email.trim());
        user.addProperty("IsEmailAddressVerified", false);
        JsonObject data = new JsonObject();
        data.addProperty("EmailAddress", email.trim());
        data.addProperty("IsEmailAddressVerified", false);
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        reply.addProperty("Message", "Email address updated.");
        reply.addProperty("Status", "Success");
        return Reply.ok(reply);
    }

    /** The user's WhatsApp opt-in (IsWhatsAppOpted; a user who never chose is not opted in). */
    static Reply whatsAppOpted(Request request, JsonObject state, JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("data", user.has("IsWhatsAppOpted") && user.get("IsWhatsAppOpted").getAsBoolean());
        return Reply.ok(reply);
    }

    /** Query IsWhatsAppOpted (true or false) becomes the user's choice. */
    static Reply toggleWhatsAppOpted(Request request, JsonObject state, JsonObject user) {
        String opted = request.param("IsWhatsAppOpted");
        if (!"true".equalsIgnoreCase(opted) && !"false".equalsIgnoreCase(opted)) {
            return Reply.error(400, "IsWhatsAppOpted must be true or false.");
        }
        user.addProperty("IsWhatsAppOpted", Boolean.parseBoolean(opted.toLowerCase()));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", Boolean.parseBoolean(opted.toLowerCase())
                ? "You will get updates on WhatsApp." : "You will no longer get updates on WhatsApp.");
        return Reply.ok(reply);
    }

    /** Query Type: the reasons of that kind (AstroRemarkId, Name) from the seed's accountRemarks. */
    static Reply remarks(Request request, JsonObject state, JsonObject user) {
        String type = request.param("Type");
        JsonObject remarks = state.getAsJsonObject("accountRemarks");
        if (type == null || !remarks.has(type)) {
            return Reply.error(400, "No reasons of this kind.");
        }
        JsonObject reply = new JsonObject();
        reply.add("Data", remarks.get(type).deepCopy());
        reply.addProperty("Message", "Success");
        reply.addProperty("Status", "Success");
        return Reply.ok(reply);
    }

    private static Reply answer(JsonObject user, String message) {
        JsonObject personal = new JsonObject();
        for (String field : new String[]{"UserLoginId", "FirstName", "LastName", "EmailAddress", "Gender", "PhoneCode",
                "PhoneNumber", "CountryId", "IsTimeAccurate"}) {
            if (user.has(field)) {
                personal.add(field, user.get(field));
            }
        }
        JsonObject birth = new JsonObject();
        String date = text(user, "BirthDate");
        if (date != null) {
            JsonObject dates = new JsonObject();
            dates.addProperty("Value", date);
            dates.addProperty("DateStr", date);
            birth.add("Date", dates);
        }
        if (user.has("BirthPlace") && user.get("BirthPlace").isJsonObject()) {
            birth.add("AddressLine", user.getAsJsonObject("BirthPlace").get("AddressLine"));
        }
        JsonObject data = new JsonObject();
        data.add("userPersonalDetailView", personal);
        data.add("userBirthDetail", birth);
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        reply.addProperty("Message", message);
        reply.addProperty("Status", "Success");
        return Reply.ok(reply);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
