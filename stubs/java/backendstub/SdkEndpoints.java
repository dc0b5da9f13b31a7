/*
 * Endpoints of the backend stand-in (see BackendStub) for the bug-report SDK's API (not the real
 * service): the crash reports that startup.CrashHandler sends at the next start. Path as in
 * CrashHandler (SDK_API_PATH + CRASHES_PATH).
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SdkEndpoints {

    private SdkEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/sdk/v3/crashes", SdkEndpoints::crash);
    }

    /**
     * JSON body: one crash report with its id and title. It is kept in the state's "crashReports"
     * (a report sent again under the same id is kept once) and its id is answered.
     */
    static Reply crash(Request request, JsonObject state) {
        if (request.json == null || !request.json.isJsonObject()) {
            return Reply.error(400, "A crash report is required.");
        }
        JsonObject report = request.json.getAsJsonObject();
        if (!report.has("id") || !report.has("title")) {
            return Reply.error(400, "A crash report needs an id and a title.");
        }
        if (!state.has("crashReports")) {
            state.add("crashReports", new JsonArray());
        }
        JsonArray reports = state.getAsJsonArray("crashReports");
        String id = report.get("id").getAsString();
        boolean known = false;
        for (int i = 0; i < reports.size(); i++) {
            known |= id.equals(reports.get(i).getAsJsonObject().get("id").getAsString());
        }
        if (!known) {
            reports.add(report);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return Reply.ok(body);
    }
}
