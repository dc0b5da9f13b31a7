/*
 * Endpoints of the backend stand-in (see BackendStub) for the notification inbox: a signed-in
 * user's messages (SMS and push), newest first, filtered by type and paged, and the delete of one.
 * Each answer is computed from the request and the in-memory state (seed.json: bellNotifications,
 * each with its user, type, title, message, click action and time); a deleted message leaves the
 * state. Paths as in NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class NotificationEndpoints {

    private NotificationEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/Notification/BellNotificationSummary", AccountEndpoints.user(NotificationEndpoints::inbox));
        stub.route("POST", "/api/Notification/DeleteUserNotificationById", AccountEndpoints.user(NotificationEndpoints::delete));
    }

    /**
     * type (empty for all), pageNumber, pageSize: the user's messages of that type, newest first;
     * each dated as today, yesterday or by its day, with the total for paging.
     */
    static Reply inbox(Request request, JsonObject state, JsonObject user) {
        int page = Math.max(1, number(request.param("pageNumber"), 1));
        int size = Math.max(1, number(request.param("pageSize"), 20));
        String type = request.param("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("bellNotifications")) {
            JsonObject message = each.getAsJsonObject();
            if (message.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()
                    && (type == null || type.isEmpty() || type.equalsIgnoreCase(message.get("Type").getAsString()))) {
                mine.add(message);
            }
        }
        mine.sort(Comparator.comparing((JsonObject message) -> message.get("CreatedOn").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject message = mine.get(i);
            LocalDateTime created = LocalDateTime.parse(message.get("CreatedOn").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("MessageTemplateLogId", message.get("MessageTemplateLogId").getAsString());
            item.addProperty("Title", message.get("Title").getAsString());
            item.addProperty("Message", message.get("Message").getAsString());
            item.addProperty("Type", message.get("Type").getAsString());
            item.addProperty("Frequency", frequency(created.toLocalDate()));
            JsonObject date = new JsonObject();
            date.addProperty("DateStr", created.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd,yyyy", Locale.US)));
            date.addProperty("TimeStr", created.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
            date.addProperty("Value", created.toString());
            item.add("CreatedDate", date);
            item.add("ClickAction", message.get("ClickAction"));
            list.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", mine.size());
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        JsonObject data = new JsonObject();
        data.add("Pagination", pagination);
        data.add("List", list);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** Form TemplateLogId: the user's message leaves the inbox; another user's or an unknown one is not found. */
    static Reply delete(Request request, JsonObject state, JsonObject user) {
        JsonArray all = state.getAsJsonArray("bellNotifications");
        for (int i = 0; i < all.size(); i++) {
            JsonObject message = all.get(i).getAsJsonObject();
            if (message.get("MessageTemplateLogId").getAsString().equals(request.param("TemplateLogId"))
                    && message.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                all.remove(i);
                JsonObject body = new JsonObject();
                body.addProperty("Status", "Success");
                body.addProperty("Message", "Notification deleted.");
                body.addProperty("Data", request.param("TemplateLogId"));
                return Reply.ok(body);
            }
        }
        return Reply.error(400, "This notification was not found.");
    }

    /** The inbox groups today's and yesterday's messages under those words, older ones by their day. */
    private static String frequency(LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.equals(today)) {
            return "Today";
        }
        return day.equals(today.minusDays(1)) ? "Yesterday" : "";
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
