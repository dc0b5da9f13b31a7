/*
 * Endpoints of the backend stand-in (see BackendStub) for the offer lists: the one-rupee
 * consultation list of an astrologer campaign (FreeConsultationActivity) and a user's own campaign
 * (GetOfferAstrologerActivity). Answers come from the state (seed.json: astroCampaigns with their
 * AstrologerIds and OfferPrice; userCampaigns with the UserLoginIds they are for, their offer
 * AstrologerIds, OtherAstrologerIds and OfferPrice), each campaign astrologer with its offer price.
 * Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CampaignEndpoints {

    private CampaignEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerDetailV2/GetAstrologerCampaignBriefSummary", ApiCoreEndpoints.caller(CampaignEndpoints::astroCampaign));
        stub.route("GET", "/api/AstrologerDetailV2/GetOfferAstrologerSummary", ApiCoreEndpoints.caller(CampaignEndpoints::userCampaign));
    }

    /**
     * GET the list's filters and astroCampaignId: the astrologers of that campaign (of every campaign when
     * none or 0 is asked), at the campaign's offer price, filtered and paged as the astrologer list does.
     */
    static Reply astroCampaign(Request request, JsonObject state, String caller) {
        String asked = request.param("astroCampaignId");
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> each : state.entrySet()) {
            view.add(each.getKey(), each.getValue());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement c : state.getAsJsonArray("astroCampaigns")) {
            JsonObject campaign = c.getAsJsonObject();
            if (asked == null || asked.equals("0") || asked.equals(campaign.get("AstroCampaignId").getAsString())) {
                offered(state, campaign, "AstrologerIds").forEach(kept::add);
            }
        }
        view.add("astrologers", kept);
        return AstrologerEndpoints.list(request, view, caller);
    }

    /**
     * GET userLoginId, campaignId, pageNumber, pageSize: the calling user's campaign of that id, one page of
     * its offer astrologers then its other ones, as List[0].OfferAstrologers and OtherOfferAstrologers.
     */
    static Reply userCampaign(Request request, JsonObject state, String caller) {
        List<JsonObject> all = new ArrayList<>();
        JsonArray offerIds = new JsonArray();
        for (JsonElement c : state.getAsJsonArray("userCampaigns")) {
            JsonObject campaign = c.getAsJsonObject();
            if (campaign.get("UserCampaignId").getAsString().equals(request.param("campaignId"))
                    && caller.equals("user:" + request.param("userLoginId"))
                    && campaign.getAsJsonArray("UserLoginIds").contains(new JsonPrimitive(request.param("userLoginId")))) {
                offerIds = campaign.getAsJsonArray("AstrologerIds");
                all.addAll(offered(state, campaign, "AstrologerIds"));
                all.addAll(offered(state, campaign, "OtherAstrologerIds"));
            }
        }
        JsonObject page = AstrologerEndpoints.page(all, request.param("pageNumber"), request.param("pageSize"), "Shown", state, caller);
        JsonObject lists = new JsonObject();
        lists.add("OfferAstrologers", new JsonArray());
        lists.add("OtherOfferAstrologers", new JsonArray());
        for (JsonElement each : page.remove("Shown").getAsJsonArray()) {
            boolean offer = offerIds.contains(each.getAsJsonObject().get("AstrologerLoginId"));
            lists.getAsJsonArray(offer ? "OfferAstrologers" : "OtherOfferAstrologers").add(each);
        }
        JsonArray list = new JsonArray();
        list.add(lists);
        page.add("List", list);
        JsonObject body = new JsonObject();
        body.add("Data", page);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "success");
        return Reply.ok(body);
    }

    /** The state's astrologers named under key in the campaign, each with the campaign's offer price. */
    private static List<JsonObject> offered(JsonObject state, JsonObject campaign, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            JsonObject a = each.getAsJsonObject();
            if (campaign.getAsJsonArray(key).contains(a.get("AstrologerLoginId"))) {
                JsonObject offered = a.deepCopy();
                JsonObject price = a.getAsJsonObject("PhoneCharge").deepCopy();
                price.add("Value", campaign.get("OfferPrice"));
                price.addProperty("ValueStr", campaign.get("OfferPrice").getAsInt() + "");
                offered.add("OfferPhoneCharge", price);
                offered.add("OfferChatCharge", price);
                offered.add("OfferName", campaign.get("Name"));
                found.add(offered);
            }
        }
        return found;
    }
}
