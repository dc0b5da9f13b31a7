/*
 * Endpoints of the backend stand-in (see BackendStub) that the home screen and its tabs send on
 * opening: the popups the home tab reads (the state's "popupSummaries") and the read tab's tiles and
 * banners (the state's "freeSection"). Paths as in MultiQueueApiInterface and NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainScreenEndpoints {

    private MainScreenEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserPopup/GetUserPopupSummary", MainScreenEndpoints::popupSummary);
        stub.route("GET", "/api/FreeSectionBanner/GetFreeSectionBannerBriefSummary", MainScreenEndpoints::freeSection);
    }

    /** POST {platform, languageId}: the popups of that platform in that language (no language asked: all). */
    static Reply popupSummary(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String platform = text(body, "platform");
        String language = text(body, "languageId");
        JsonArray found = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("popupSummaries")) {
            JsonObject popup = each.getAsJsonObject();
            if (same(popup, "platform", platform) && same(popup, "languageId", language)) {
                found.add(popup.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", found);
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", found.isEmpty() ? "No popup" : "Success");
        reply.addProperty("success", "true");
        return Reply.ok(reply);
    }

    /**
     * GET ?LanguageId, DeviceType: the active tiles and banners of that language (an entry without
     * one, or no language asked: any), each list in its BannerPosition order.
     */
    static Reply freeSection(Request request, JsonObject state) {
        if (request.header("Authorization") == null) {
            return Reply.error(401, "Authorization has been denied for this request.");
        }
        String language = request.param("LanguageId");
        JsonObject section = state.getAsJsonObject("freeSection");
        JsonObject data = new JsonObject();
        data.add("TileListDetails", active(section.getAsJsonArray("TileListDetails"), language));
        data.add("BannerListDetails", active(section.getAsJsonArray("BannerListDetails"), language));
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        reply.addProperty("Message", "Success");
        reply.addProperty("Status", "success");
        return Reply.ok(reply);
    }

    private static JsonArray active(JsonArray entries, String language) {
        java.util.List<JsonObject> kept = new java.util.ArrayList<>();
        for (JsonElement each : entries) {
            JsonObject entry = each.getAsJsonObject();
            if (entry.get("IsActive").getAsBoolean() && same(entry, "languageId", language)) {
                kept.add(entry.deepCopy());
            }
        }
        kept.sort((a, b) -> Integer.compare(a.get("BannerPosition").getAsInt(), b.get("BannerPosition").getAsInt()));
        JsonArray out = new JsonArray();
        kept.forEach(out::add);
        return out;
    }

    /** A field that is absent or null matches any value; no value asked matches any field. */
    private static boolean same(JsonObject entry, String field, String asked) {
        return asked == null || asked.isEmpty() || !entry.has(field) || entry.get(field).isJsonNull()
                || entry.get(field).getAsString().equalsIgnoreCase(asked);
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : null;
    }
}
