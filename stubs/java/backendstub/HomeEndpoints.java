/*
 * Endpoints of the backend stand-in (see BackendStub) for the home tab: its paged sections and its
 * banners. The sections are the state's "homeSections" (per module, in SectionSequence order; an
 * "AstroList" section lists the state's "astrologers" that pass its "Filter"), the banners are the
 * state's "banners". Neither answer depends on who asks, and the tab asks with the token it holds
 * while its start-up refresh (TtaAppStartUpV3) replaces it, so any caller is answered. Paths as in
 * NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeEndpoints {

    private HomeEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerExpoV6", HomeEndpoints::sections);
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerAppBannerDataV2", HomeEndpoints::banners);
    }

    /**
     * GET ?moduleName, fromSectionSequence, toSectionSequence, dltAstrologerIds: the module's
     * sections in that window, each with its TotalPageSection. An AstroList section holds the
     * astrologers that pass its filter, best rated first, leaving out those of dltAstrologerIds (the
     * ones earlier pages showed); DltAstrologerIds answers those plus the ones this page shows. The
     * first window starts a new list: no page came before it, so it leaves nobody out (the app
     * keeps the last answer's ids for the whole process and sends them on a new home's first page).
     */
    static Reply sections(Request request, JsonObject state) {
        String module = request.param("moduleName");
        int from = number(request.param("fromSectionSequence"), 1);
        int to = number(request.param("toSectionSequence"), Integer.MAX_VALUE);
        Set<String> shown = new LinkedHashSet<>();
        String earlier = request.param("dltAstrologerIds");
        if (earlier != null && !earlier.isEmpty() && from > 1) {
            shown.addAll(Arrays.asList(earlier.split(",")));
        }
        Set<String> excluded = new LinkedHashSet<>(shown);

        List<JsonObject> inModule = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("homeSections")) {
            if (each.getAsJsonObject().get("ModuleName").getAsString().equalsIgnoreCase(module == null ? "" : module)) {
                inModule.add(each.getAsJsonObject());
            }
        }
        inModule.sort((a, b) -> Integer.compare(a.get("SectionSequence").getAsInt(), b.get("SectionSequence").getAsInt()));

        JsonArray summaries = new JsonArray();
        for (JsonObject section : inModule) {
            int sequence = section.get("SectionSequence").getAsInt();
            if (sequence < from || sequence > to) {
                continue;
            }
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"AstroCategoryId", "FilterJsonData", "ModuleName", "PageSectionId",
                    "PageSectionType", "SectionKey", "SectionSequence", "SectionTitle"}) {
                detail.add(field, section.get(field));
            }
            detail.addProperty("TotalPageSection", inModule.size());
            JsonArray astrologers = new JsonArray();
            if ("AstroList".equals(section.get("PageSectionType").getAsString())) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement each : state.getAsJsonArray("astrologers")) {
                    JsonObject astrologer = each.getAsJsonObject();
                    if (!excluded.contains(astrologer.get("AstrologerLoginId").getAsString())
                            && passes(astrologer, section.getAsJsonObject("Filter"))) {
                        found.add(astrologer);
                    }
                }
                found.sort((a, b) -> Integer.compare(b.get("AverageRating").getAsInt(), a.get("AverageRating").getAsInt()));
                for (JsonObject astrologer : found) {
                    astrologers.add(astrologer.deepCopy());
                    shown.add(astrologer.get("AstrologerLoginId").getAsString());
                }
            }
            JsonObject summary = new JsonObject();
            summary.add("PageSectionDetail", detail);
            summary.add("AstrologerDetailExpo", astrologers);
            summary.add("PageSectionStripDetails", section.has("Strips") ? section.get("Strips").deepCopy() : new JsonArray());
            summaries.add(summary);
        }
        JsonObject data = new JsonObject();
        data.add("AstrologerExpoDnfSummary", summaries);
        data.add("AstroTopic", new JsonArray());
        data.add("DynamicIcons", new JsonArray());
        data.addProperty("DltAstrologerIds", String.join(",", shown));
        return Reply.ok(envelope(data));
    }

    /**
     * GET ?platform, countryId, moduleType, isRepeatUser, isFreeConsultation: the banners of that
     * module and platform that have not expired and that are meant for the country and the kind of
     * user (a banner without CountryId, ForRepeatUser or ForFreeConsultation is for all), sorted
     * into TopOffer, StripOffer and BottomOffer by their Position.
     */
    static Reply banners(Request request, JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("TopOffer", new JsonArray());
        data.add("StripOffer", new JsonArray());
        data.add("BottomOffer", new JsonArray());
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement each : state.getAsJsonArray("banners")) {
            JsonObject banner = each.getAsJsonObject();
            if (!matches(banner, "Platform", request.param("platform"))
                    || !matches(banner, "ModuleType", request.param("moduleType"))
                    || !matches(banner, "CountryId", request.param("countryId"))
                    || !matches(banner, "ForRepeatUser", request.param("isRepeatUser"))
                    || !matches(banner, "ForFreeConsultation", request.param("isFreeConsultation"))
                    || LocalDateTime.parse(banner.get("ExpiryDate").getAsString()).isBefore(now)) {
                continue;
            }
            JsonObject offer = banner.deepCopy();
            String position = offer.remove("Position").getAsString();
            for (String key : new String[]{"Platform", "ModuleType", "CountryId", "ForRepeatUser", "ForFreeConsultation"}) {
                offer.remove(key);
            }
            data.getAsJsonArray(position + "Offer").add(offer);
        }
        return Reply.ok(envelope(data));
    }

    /** Every field of the filter (none: all pass) equals the astrologer's, ignoring case. */
    private static boolean passes(JsonObject astrologer, JsonObject filter) {
        if (filter == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> field : filter.entrySet()) {
            if (!astrologer.has(field.getKey())
                    || !astrologer.get(field.getKey()).getAsString().equalsIgnoreCase(field.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** A banner field that is absent or null matches any value; else it must equal the asked one (empty or unsent: any). */
    private static boolean matches(JsonObject banner, String field, String asked) {
        return !banner.has(field) || banner.get(field).isJsonNull() || asked == null || asked.isEmpty()
                || banner.get(field).getAsString().equalsIgnoreCase(asked);
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject envelope(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "success");
        return body;
    }
}
