/*
 * Endpoints of the backend stand-in (see BackendStub) for the bug-report SDK's API (not the real
 * service): the crash reports that startup.CrashHandler sends at the next start. Path as in
 * CrashHandler (SDK_API_PATH + CRASHES_PATH). The bug reports the report screen sends
 * (reportsync.ReportsSyncManager, ApiUrls.BASE_URL + "/bugs"). The feature requests: the list, a
 * new request and a vote (the list and add screens, requestsync.RequestsSyncManager for the votes).
 * The surveys (CallbackAdapter.fetchSurveys: GET /surveys/v8) and their answers (SurveyPlugin's
 * sync: POST /surveys/v8/responses). The diagnostic event counts (diagnostics.DiagnosticsSyncer:
 * POST /diagnostics), such as the previous process's exit reason. The announcements
 * (app.managers.AnnouncementManager.fetch: GET /announcements/v2). The SDK's enabled features that its
 * start fetches (app.features3.FeatureFetchTask: GET /features). A feature request's comments and a new
 * comment (the details' CommentsFragment, AddCommentFragment: /feature_reqs/{id}/comments).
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
        stub.route("GET", "/api/sdk/v3/feature_reqs", SdkEndpoints::featureRequests);
        stub.route("POST", "/api/sdk/v3/feature_reqs", SdkEndpoints::featureRequest);
        stub.route("GET", "/api/sdk/v3/surveys/v8", SdkEndpoints::surveys);
        stub.route("POST", "/api/sdk/v3/surveys/v8/responses", SdkEndpoints::surveyResponse);
        stub.route("POST", "/api/sdk/v3/diagnostics", SdkEndpoints::diagnostics);
        stub.route("GET", "/api/sdk/v3/announcements/v2", SdkEndpoints::announcements);
        stub.route("GET", "/api/sdk/v3/features", SdkEndpoints::features);
        stub.route("GET", "/api/sdk/v3/feature_reqs/*/comments", SdkEndpoints::featureRequestComments);
        stub.route("POST", "/api/sdk/v3/feature_reqs/*/comments", SdkEndpoints::featureRequestComment);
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
     * JSON body: one bug report (id, type, message, optional email and repro steps (the screens the
     * user visited, one a line), attachments each with name,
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
            if (report.has("repro_steps")) {
                entry.add("reproSteps", report.get("repro_steps"));
            }
            entry.add("attachments", kept);
            reports.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return Reply.ok(body);
    }

    /** The state's "featureRequests", most votes first. */
    static Reply featureRequests(Request request, JsonObject state) {
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("featureRequests")) {
            sorted.add(element.getAsJsonObject().deepCopy());
        }
        sorted.sort((a, b) -> b.get("likes_count").getAsInt() - a.get("likes_count").getAsInt());
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("feature_requests", list);
        return Reply.ok(body);
    }

    /**
     * JSON body: a new request ("feature_request" with a title, optional description; "name",
     * "email") is added with no votes and its id answered; or a vote ("id" of a kept request and
     * "vote" up or down) sets the request's liked flag and moves its count once.
     */
    static Reply featureRequest(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        if (body == null) {
            return Reply.error(400, "A feature request or a vote is required.");
        }
        JsonArray requests = state.getAsJsonArray("featureRequests");
        if (body.has("feature_request") && body.get("feature_request").isJsonObject()) {
            JsonObject feature = body.getAsJsonObject("feature_request");
            String title = feature.has("title") ? feature.get("title").getAsString().trim() : "";
            if (title.isEmpty()) {
                return Reply.error(400, "A feature request needs a title.");
            }
            long id = 0;
            for (JsonElement element : requests) {
                id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject added = new JsonObject();
            added.addProperty("id", id + 1);
            added.addProperty("title", title);
            added.addProperty("description", feature.has("description") ? feature.get("description").getAsString() : "");
            added.addProperty("likes_count", 0);
            added.addProperty("comments_count", 0);
            added.addProperty("liked", false);
            added.addProperty("creator_name", body.has("name") ? body.get("name").getAsString() : "");
            added.addProperty("date", System.currentTimeMillis() / 1000L);
            requests.add(added);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id + 1);
            return Reply.ok(answer);
        }
        String vote = body.has("vote") ? body.get("vote").getAsString() : "";
        if (!body.has("id") || !(vote.equals("up") || vote.equals("down"))) {
            return Reply.error(400, "A vote needs the request's id and up or down.");
        }
        for (JsonElement element : requests) {
            JsonObject kept = element.getAsJsonObject();
            if (kept.get("id").getAsLong() == body.get("id").getAsLong()) {
                boolean liked = vote.equals("up");
                if (kept.get("liked").getAsBoolean() != liked) {
                    kept.addProperty("liked", liked);
                    kept.addProperty("likes_count", kept.get("likes_count").getAsInt() + (liked ? 1 : -1));
                }
                JsonObject answer = new JsonObject();
                answer.add("id", kept.get("id"));
                answer.add("likes_count", kept.get("likes_count"));
                return Reply.ok(answer);
            }
        }
        return Reply.error(404, "No feature request " + body.get("id") + ".");
    }

    /**
     * The state's "surveys": those not paused under "published" (each with its questions), the
     * paused ones' ids under "paused".
     */
    static Reply surveys(Request request, JsonObject state) {
        JsonArray published = new JsonArray();
        JsonArray paused = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("surveys")) {
            JsonObject survey = element.getAsJsonObject();
            if (survey.has("paused") && survey.get("paused").getAsBoolean()) {
                paused.add(survey.get("id"));
            } else {
                JsonObject listed = survey.deepCopy();
                listed.remove("responses");
                published.add(listed);
            }
        }
        JsonObject body = new JsonObject();
        body.add("published", published);
        body.add("paused", paused);
        return Reply.ok(body);
    }

    /**
     * JSON body: a survey's answers ("id" of a kept survey, "responses" each with "question_id" and
     * a non-empty "value" naming one of the question's options where it has options). They are kept
     * under the survey's "responses", once per survey and user ("uuid").
     */
    static Reply surveyResponse(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        if (body == null || !body.has("id") || !body.has("responses") || !body.get("responses").isJsonArray()) {
            return Reply.error(400, "A survey response needs the survey's id and its responses.");
        }
        for (JsonElement element : state.getAsJsonArray("surveys")) {
            JsonObject survey = element.getAsJsonObject();
            if (survey.get("id").getAsLong() != body.get("id").getAsLong()) {
                continue;
            }
            for (JsonElement given : body.getAsJsonArray("responses")) {
                JsonObject answer = given.getAsJsonObject();
                JsonObject question = null;
                for (JsonElement asked : survey.getAsJsonArray("questions")) {
                    if (answer.has("question_id") && asked.getAsJsonObject().get("id").getAsLong() == answer.get("question_id").getAsLong()) {
                        question = asked.getAsJsonObject();
                    }
                }
                String value = answer.has("value") && !answer.get("value").isJsonNull() ? answer.get("value").getAsString() : "";
                if (question == null || value.isEmpty()
                        || (question.has("options") && !question.getAsJsonArray("options").contains(answer.get("value")))) {
                    return Reply.error(400, "An answer names no question of the survey or no option of its question.");
                }
            }
            if (!survey.has("responses")) {
                survey.add("responses", new JsonArray());
            }
            JsonArray kept = survey.getAsJsonArray("responses");
            String uuid = body.has("uuid") ? body.get("uuid").getAsString() : "";
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.get(i).getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                    kept.remove(i);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("uuid", uuid);
            entry.add("responses", body.getAsJsonArray("responses"));
            kept.add(entry);
            JsonObject answer = new JsonObject();
            answer.add("id", survey.get("id"));
            answer.addProperty("responses_count", kept.size());
            return Reply.ok(answer);
        }
        return Reply.error(404, "No survey " + body.get("id") + ".");
    }

    /**
     * JSON body: "diagnostics", event key to a positive count. Each count is added to the key's
     * total in the state's "diagnostics"; the totals are answered.
     */
    static Reply diagnostics(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        if (body == null || !body.has("diagnostics") || !body.get("diagnostics").isJsonObject()) {
            return Reply.error(400, "Diagnostic counts are required.");
        }
        if (!state.has("diagnostics")) {
            state.add("diagnostics", new JsonObject());
        }
        JsonObject totals = state.getAsJsonObject("diagnostics");
        for (java.util.Map.Entry<String, JsonElement> entry : body.getAsJsonObject("diagnostics").entrySet()) {
            int count = entry.getValue().getAsInt();
            if (count <= 0) {
                return Reply.error(400, "A count must be positive: " + entry.getKey());
            }
            totals.addProperty(entry.getKey(), (totals.has(entry.getKey()) ? totals.get(entry.getKey()).getAsInt() : 0) + count);
        }
        return Reply.ok(totals);
    }

    /** The state's announcements, each with its items and whether it is paused. */
    static Reply announcements(Request request, JsonObject state) {
        JsonObject body = new JsonObject();
        body.add("announcements", state.has("announcements") ? state.getAsJsonArray("announcements").deepCopy() : new JsonArray());
        return Reply.ok(body);
    }

    /**
     * The state's "sdkFeatures" (switches such as "surveys", the crash features' settings under "crashes"). Its etag
     * is a hash of its content: a request whose If-Match names the current one is answered 304, not modified.
     */
    static Reply features(Request request, JsonObject state) {
        JsonObject features = state.getAsJsonObject("sdkFeatures");
        if (Integer.toHexString(features.toString().hashCode()).equals(request.header("If-Match"))) {
            return new Reply(304, com.google.gson.JsonNull.INSTANCE);
        }
        return Reply.ok(features.deepCopy());
    }

    /** The comments of the kept feature request the path names ("featureRequestComments"), oldest first. */
    static Reply featureRequestComments(Request request, JsonObject state) {
        long id = Long.parseLong(request.pathParams.get(0));
        JsonArray comments = new JsonArray();
        if (state.has("featureRequestComments")) {
            for (JsonElement element : state.getAsJsonArray("featureRequestComments")) {
                if (element.getAsJsonObject().get("feature_request_id").getAsLong() == id) {
                    comments.add(element.deepCopy());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("comments", comments);
        return Reply.ok(body);
    }

    /**
     * JSON body: "comment" with a non-blank "body", optional "name" and "email". The comment is kept for the request
     * the path names (which must be kept) and counted in its comments_count; its id is answered.
     */
    static Reply featureRequestComment(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        JsonObject comment = body != null && body.has("comment") && body.get("comment").isJsonObject() ? body.getAsJsonObject("comment") : null;
        String text = comment != null && comment.has("body") ? comment.get("body").getAsString().trim() : "";
        if (text.isEmpty()) {
            return Reply.error(400, "A comment needs a text.");
        }
        long featureId = Long.parseLong(request.pathParams.get(0));
        for (JsonElement element : state.getAsJsonArray("featureRequests")) {
            JsonObject feature = element.getAsJsonObject();
            if (feature.get("id").getAsLong() != featureId) {
                continue;
            }
            if (!state.has("featureRequestComments")) {
                state.add("featureRequestComments", new JsonArray());
            }
            JsonArray comments = state.getAsJsonArray("featureRequestComments");
            long id = 0;
            for (JsonElement kept : comments) {
                id = Math.max(id, kept.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject added = new JsonObject();
            added.addProperty("id", id + 1);
            added.addProperty("feature_request_id", featureId);
            added.addProperty("body", text);
            added.addProperty("name", body.has("name") ? body.get("name").getAsString() : "");
            added.addProperty("email", body.has("email") ? body.get("email").getAsString() : "");
            added.addProperty("date", System.currentTimeMillis() / 1000L);
            comments.add(added);
            feature.addProperty("comments_count", feature.get("comments_count").getAsInt() + 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id + 1);
            return Reply.ok(answer);
        }
        return Reply.error(404, "No feature request " + featureId + ".");
    }
}
