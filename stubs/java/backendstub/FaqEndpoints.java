/*
 * Endpoints of the backend stand-in (see BackendStub) for the FAQ screen: the questions of the
 * state's "faqs" (each with its FaqType, category, question and answer), grouped by category in
 * the order they stand. Paths as in apicall.ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FaqEndpoints {

    private FaqEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/StaticData/GetTtaAppFaqV2", ApiCoreEndpoints.caller(FaqEndpoints::faqs));
    }

    /** GET: the questions of the asked FaqType, one entry a category with its question-answer pairs. */
    static Reply faqs(Request request, JsonObject state, String caller) {
        String type = request.param("FaqType");
        JsonArray sections = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("faqs")) {
            JsonObject faq = each.getAsJsonObject();
            if (type != null && !type.equalsIgnoreCase(faq.get("FaqType").getAsString())) {
                continue;
            }
            JsonObject section = null;
            for (JsonElement known : sections) {
                if (known.getAsJsonObject().get("QuestionCat").equals(faq.get("Category"))) {
                    section = known.getAsJsonObject();
                }
            }
            if (section == null) {
                section = new JsonObject();
                section.add("QuestionCat", faq.get("Category"));
                section.add("QuestionAnswerPair", new JsonArray());
                sections.add(section);
            }
            JsonObject pair = new JsonObject();
            pair.add("Question", faq.get("Question"));
            pair.add("Answer", faq.get("Answer"));
            section.getAsJsonArray("QuestionAnswerPair").add(pair);
        }
        JsonObject body = new JsonObject();
        body.add("Data", sections);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "success");
        return Reply.ok(body);
    }
}
