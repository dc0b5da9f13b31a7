/*
 * Endpoints of the backend stand-in (see BackendStub) for the signed-in user's languages and
 * location: the consultation languages, app language and place the onboarding saves
 * (AddorUpdateUserLanguageandLocation, kept on the user as "ConsultationLanguages", "UserLanguage"
 * and "GeoLocation") and what the home asks of them on each start (GetIsLanguageSelected).
 * Paths as in NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LanguageEndpoints {

    private LanguageEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyProfileV2/GetIsLanguageSelected", AccountEndpoints.user(LanguageEndpoints::isLanguageSelected));
        stub.route("POST", "/api/UserMyProfileV2/AddorUpdateUserLanguageandLocation", AccountEndpoints.user(LanguageEndpoints::addOrUpdate));
    }

    /** The user's saved languages; IsLanguageSelected once any is saved, IsLocationGiven once a place is. */
    static Reply isLanguageSelected(Request request, JsonObject state, JsonObject user) {
        JsonArray languages = user.has("ConsultationLanguages") ? user.getAsJsonArray("ConsultationLanguages") : new JsonArray();
        JsonObject data = new JsonObject();
        data.add("UserConsultationLanguage", languages.deepCopy());
        if (user.has("UserLanguage")) {
            data.add("UserLanguage", user.get("UserLanguage").deepCopy());
        }
        data.addProperty("IsLanguageSelected", !languages.isEmpty());
        data.addProperty("IsLocationGiven", user.has("GeoLocation"));
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        reply.addProperty("Message", "Success");
        reply.addProperty("Status", "success");
        return Reply.ok(reply);
    }

    /** POST {UserConsultationLanguage, GeoLocation, UserLanguage}: each part sent replaces the saved one. */
    static Reply addOrUpdate(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        if (body.has("UserConsultationLanguage") && body.get("UserConsultationLanguage").isJsonArray()) {
            user.add("ConsultationLanguages", body.getAsJsonArray("UserConsultationLanguage").deepCopy());
        }
        if (body.has("GeoLocation") && body.get("GeoLocation").isJsonObject()) {
            user.add("GeoLocation", body.getAsJsonObject("GeoLocation").deepCopy());
        }
        if (body.has("UserLanguage") && body.get("UserLanguage").isJsonObject()) {
            user.add("UserLanguage", body.getAsJsonObject("UserLanguage").deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Data", true);
        reply.addProperty("Message", "Saved");
        reply.addProperty("Status", "success");
        return Reply.ok(reply);
    }
}
