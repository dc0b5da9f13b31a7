/*
 * Endpoints of the backend stand-in (see BackendStub) for the read tab: the blog feed (the state's
 * "articles", each under the ClientId of the blog it belongs to) and the video feed (the state's
 * "videoCategories") and the privacy policy (the state's "privacyPolicy"). Paths as in
 * BlogApiInterface and ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReadEndpoints {

    private ReadEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/article/GetArticleFeedEn", ReadEndpoints::articleFeed);
        stub.route("GET", "/api/Videofeed/GetVideoSummary", ReadEndpoints::videoFeed);
        stub.route("GET", "/api/StaticData/GetPrivacyPolicy", ReadEndpoints::privacyPolicy);
    }

    /**
     * GET ?pageNumber (from 1), pageSize, clientid: that page of the blog's articles, newest first,
     * with the paging block (Total, Returned, PageNumber, PageSize). With articleId or slug (a blog
     * opened), only the article that has them.
     */
    static Reply articleFeed(Request request, JsonObject state) {
        int page = number(request.param("pageNumber"), 1);
        int size = number(request.param("pageSize"), 10);
        if (page < 1 || size < 1) {
            return Reply.error(400, "pageNumber and pageSize must be positive.");
        }
        String client = request.param("clientid");
        String articleId = request.param("articleId");
        String slug = request.param("slug");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("articles")) {
            JsonObject article = each.getAsJsonObject();
            if ((client == null || client.equalsIgnoreCase(article.get("ClientId").getAsString()))
                    && (articleId == null || articleId.equals(article.get("ArticleId").getAsString()))
                    && (slug == null || slug.equals(article.get("Slug").getAsString()))) {
                found.add(article);
            }
        }
        found.sort((a, b) -> published(b).compareTo(published(a)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject article = found.get(i).deepCopy();
            article.remove("ClientId");
            list.add(article);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", found.size());
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination);
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "success");
        reply.add("Data", data);
        reply.addProperty("Message", "Success");
        return Reply.ok(reply);
    }

    /**
     * GET ?category (empty: all), lang (none: all), pageNumber (from 1), pageSize: that page of the
     * video categories, each with its videos.
     */
    static Reply videoFeed(Request request, JsonObject state) {
        int page = number(request.param("pageNumber"), 1);
        int size = number(request.param("pageSize"), 10);
        if (page < 1 || size < 1) {
            return Reply.error(400, "pageNumber and pageSize must be positive.");
        }
        String category = request.param("category");
        String lang = request.param("lang");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("videoCategories")) {
            JsonObject row = each.getAsJsonObject();
            if ((category == null || category.isEmpty() || category.equalsIgnoreCase(row.get("name").getAsString()))
                    && (lang == null || lang.isEmpty() || lang.equalsIgnoreCase(row.get("lang").getAsString()))) {
                found.add(row);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject row = found.get(i).deepCopy();
            row.remove("lang");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("categoryPlayList", rows);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.ok(reply);
    }

    /** GET with the caller's token: the privacy policy's HTML text. */
    static Reply privacyPolicy(Request request, JsonObject state) {
        if (request.header("Authorization") == null) {
            return Reply.error(401, "Authorization has been denied for this request.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "success");
        reply.add("Data", state.getAsJsonObject("privacyPolicy").deepCopy());
        reply.addProperty("Message", "Success");
        return Reply.ok(reply);
    }

    private static String published(JsonObject article) {
        return article.getAsJsonObject("PublishTime").get("Value").getAsString();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
