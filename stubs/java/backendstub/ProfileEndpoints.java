/*
 * Endpoints of the backend stand-in (see BackendStub) for the user's profile screen
 * (newProfile.ui.UserProfileMergedActivity): the profile as it reads it and its update. Each answer
 * is computed from the request and the signed-in user in the state (users). Paths as in
 * main/network/NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonObject;

final class ProfileEndpoints {

    private ProfileEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyProfile/GetUserDetailV1", AccountEndpoints.user(ProfileEndpoints::profile));
        stub.route("POST", "/api/UserMyProfile/UpdateUserDetailV3", AccountEndpoints.user(ProfileEndpoints::updateProfile));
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
        return answer(user, "Profile updated.");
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
