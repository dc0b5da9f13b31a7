/*
 * Endpoints of the backend stand-in (see BackendStub) for the view-all astrologer lists the home's
 * banners open: the new astrologers (NewAstroListMainViewAllActivity) and the recommended ones
 * (RecommendAstroListMainViewAll). Each keeps the state's astrologers named in its list
 * (seed.json: newAstrologerIds, recommendedAstrologerIds) and answers them as the astrologer list
 * does (AstrologerEndpoints.list: its filters, best rated first, paged). Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AstroListEndpoints {

    private AstroListEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerDetail/GetAstrologerBriefSummaryV10", ApiCoreEndpoints.caller(AstroListEndpoints::newAstrologers));
        stub.route("GET", "/api/AstrologerDetail/GetRecommendedAstrologerV2", ApiCoreEndpoints.caller(AstroListEndpoints::recommended));
    }

    /** GET the list's filters and isNew: with isNew true, only the astrologers of newAstrologerIds; else the main list's answer. */
    static Reply newAstrologers(Request request, JsonObject state, String caller) {
        return "true".equalsIgnoreCase(request.param("isNew"))
                ? AstrologerEndpoints.list(request, only(state, "newAstrologerIds"), caller)
                : ApiCoreEndpoints.astrologerList(request, state, caller);
    }

    /** GET countryId, isLiveChat, phoneStatus, pageNumber, pageSize: the astrologers of recommendedAstrologerIds. */
    static Reply recommended(Request request, JsonObject state, String caller) {
        return AstrologerEndpoints.list(request, only(state, "recommendedAstrologerIds"), caller);
    }

    /** The state as the list reads it, its astrologers narrowed to the ids under key. */
    private static JsonObject only(JsonObject state, String key) {
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> each : state.entrySet()) {
            view.add(each.getKey(), each.getValue());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement a : state.getAsJsonArray("astrologers")) {
            if (state.getAsJsonArray(key).contains(a.getAsJsonObject().get("AstrologerLoginId"))) {
                kept.add(a);
            }
        }
        view.add("astrologers", kept);
        return view;
    }
}
