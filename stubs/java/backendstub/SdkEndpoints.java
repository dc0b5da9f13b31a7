/*
 * Endpoints of the backend stand-in (see BackendStub) for the bug-report SDK's API (not the real
 * service): the crash reports that startup.CrashHandler sends at the next start. Path as in
 * CrashHandler (SDK_API_PATH + CRASHES_PATH). The bug reports the report screen sends
 * (reportsync.ReportsSyncManager, ApiUrls.BASE_URL + "/bugs").
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class SdkEndpoints {

    private SdkEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/sdk/v3/crashes", SdkEndpoints::crash);
        stub.route("POST", "/api/sdk/v3/bugs", SdkEndpoints::bug);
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

    /**
     * JSON body: one bug report (id, type, message, optional email, attachments each with name,
     * type and base64 data). A report needs a type and a message or an attachment. It is kept in
     * the state's "bugReports" once per id, each attachment with its name, type and size in bytes
     * (its data is decoded, not kept); its id is answered.
     */
    static Reply bug(Request request, JsonObject state) {
        if (request.json == null || !request.json.isJsonObject()) {
            return Reply.error(400, "A bug report is required.");
        }
        JsonObject report = request.json.getAsJsonObject();
        JsonArray attachments = report.has("attachments") ? report.getAsJsonArray("attachments") : new JsonArray();
        String message = report.has("message") ? report.get("message").getAsString() : "";
        if (!report.has("id") || !report.has("type") || (message.trim().isEmpty() && attachments.size() == 0)) {
            return Reply.error(400, "A bug report needs an id, a type and a message or an attachment.");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement element : attachments) {
            JsonObject attachment = element.getAsJsonObject();
            byte[] data;
            try {
                data = Base64.getDecoder().decode(attachment.get("data").getAsString());
            } catch (IllegalArgumentException e) {
                return Reply.error(400, "An attachment's data is not base64.");
            }
            JsonObject file = new JsonObject();
            file.add("name", attachment.get("name"));
            file.add("type", attachment.get("type"));
            file.addProperty("size", data.length);
            kept.add(file);
        }
        if (!state.has("bugReports")) {
            state.add("bugReports", new JsonArray());
        }
        JsonArray reports = state.getAsJsonArray("bugReports");
        String id = report.get("id").getAsString();
        boolean known = false;
        for (JsonElement element : reports) {
            known |= id.equals(element.getAsJsonObject().get("id").getAsString());
        }
        if (!known) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.add("type", report.get("type"));
            entry.addProperty("message", message);
            if (report.has("email")) {
                entry.add("email", report.get("email"));
            }
            entry.add("attachments", kept);
            reports.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return Reply.ok(body);
    }
}
