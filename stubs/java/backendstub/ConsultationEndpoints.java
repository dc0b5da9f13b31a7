/*
 * Endpoints of the backend stand-in (see BackendStub) for the user's consultation history (the
 * screen javaclass/ActivityMyConsultationNew): the caller's past consultations by kind, page by page,
 * removing one from the list, and the review the caller gave one. Rows come from the seed key
 * consultations (each with the UserLoginId it belongs to); a removed row leaves the state. A call's
 * row names its recording (AudioFile, /Recordings/ID.wav), served here as a short generated tone.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConsultationEndpoints {

    private ConsultationEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyConsultation/GetUserConsultationDetailSummary", AccountEndpoints.user(ConsultationEndpoints::detailSummary));
        stub.route("POST", "/api/UserMyConsultation/DeActivateConsultation", AccountEndpoints.user(ConsultationEndpoints::deactivate));
        stub.route("GET", "/api/AstrologerDetail/GetAstrologerReviewV5", AccountEndpoints.user(ConsultationEndpoints::review));
        stub.route("GET", "/Recordings/*", ConsultationEndpoints::recording);
    }

    /**
     * GET ?userConsultationId=: the review the caller gave that consultation of theirs, as Data.List:
     * the one kept in reviews (its log id and kind), else the row's own UserRating and UserReview;
     * an empty list when it has none, a bad request when the caller has no such consultation.
     */
    static Reply review(Request request, JsonObject state, JsonObject user) {
        JsonObject row = null;
        for (JsonObject each : rows(state, user)) {
            if (each.get("UserConsultationId").getAsString().equals(request.param("userConsultationId"))) {
                row = each;
            }
        }
        if (row == null) {
            return Reply.error(400, "Consultation not found.");
        }
        JsonArray list = new JsonArray();
        JsonArray reviews = state.has("reviews") ? state.getAsJsonArray("reviews") : new JsonArray();
        for (JsonElement each : reviews) {
            JsonObject kept = each.getAsJsonObject();
            if (kept.get("CallChatLogId").getAsInt() == row.get("ConsultationLogId").getAsInt()
                    && kept.get("ConsultationType").getAsString().equals(row.get("ConsultationType").getAsString())
                    && ("user:" + user.get("UserLoginId").getAsString()).equals(kept.get("Caller").getAsString())) {
                list.add(kept.deepCopy());
            }
        }
        if (list.isEmpty() && row.get("UserRating").getAsDouble() > 0) {
            JsonObject own = new JsonObject();
            own.add("AstrologerLoginId", row.get("AstrologerLoginId"));
            own.add("ConsultationType", row.get("ConsultationType"));
            own.addProperty("Rating", row.get("UserRating").getAsInt());
            own.add("Review", row.get("UserReview"));
            own.add("CreatedDate", row.get("ConsultationDate"));
            list.add(own);
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * GET ?ConsultationTypeId=&pageSize=&pageNumber=: the caller's consultations of that kind (empty:
     * all, 1 call, 2 chat, 4 live), newest first as stored, the asked page with its pagination.
     */
    static Reply detailSummary(Request request, JsonObject state, JsonObject user) {
        String kind = kind(request.param("ConsultationTypeId"));
        int size = number(request.param("pageSize"), 10);
        int page = number(request.param("pageNumber"), 1);
        JsonArray mine = new JsonArray();
        for (JsonObject row : rows(state, user)) {
            if (kind == null || kind.equals(row.get("ConsultationType").getAsString())) {
                mine.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < mine.size() && i < page * size; i++) {
            JsonObject row = mine.get(i).getAsJsonObject().deepCopy();
            row.remove("UserLoginId");
            row.addProperty("RowNum", i + 1);
            row.addProperty("TotalRows", mine.size());
            if (row.has("AudioFile") && row.get("AudioFile").getAsString().startsWith("/")) {
                row.addProperty("AudioFile", "http://" + request.header("Host") + row.get("AudioFile").getAsString());
            }
            list.add(row);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("Total", mine.size());
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * JSON {ConsultationId, ConsultationTypeId}: the caller's consultation of that id (and kind,
     * when given) leaves the list; Data.Status 1 says it went, 0 that the caller has none such.
     */
    static Reply deactivate(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        String id = asked.has("ConsultationId") ? asked.get("ConsultationId").getAsString() : "";
        String kind = asked.has("ConsultationTypeId") ? kind(asked.get("ConsultationTypeId").getAsString()) : null;
        JsonObject removed = null;
        for (JsonObject row : rows(state, user)) {
            if (id.equals(row.get("UserConsultationId").getAsString())
                    && (kind == null || kind.equals(row.get("ConsultationType").getAsString()))) {
                removed = row;
            }
        }
        JsonObject data = new JsonObject();
        if (removed != null) {
            state.getAsJsonArray("consultations").remove(removed);
            data.addProperty("Status", 1);
            data.addProperty("Message", removed.get("ConsultationType").getAsString() + " removed from your consultations.");
        } else {
            data.addProperty("Status", 0);
            data.addProperty("Message", "Consultation not found.");
        }
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", data.get("Message").getAsString());
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** /Recordings/ID.wav: the recording a call row names, one second of a 440 Hz tone (8 kHz, 8-bit mono WAV). */
    static Reply recording(Request request, JsonObject state) {
        for (JsonElement each : state.getAsJsonArray("consultations")) {
            JsonObject row = each.getAsJsonObject();
            if (row.has("AudioFile") && request.path.equals(row.get("AudioFile").getAsString())) {
                int samples = 8000;
                java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                        .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                        .put("data".getBytes()).putInt(samples);
                for (int i = 0; i < samples; i++) {
                    wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
                }
                return Reply.file(wav.array(), "audio/wav");
            }
        }
        return Reply.error(404, "No such recording.");
    }

    static java.util.List<JsonObject> rows(JsonObject state, JsonObject user) {
        String caller = user.get("UserLoginId").getAsString();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement each : state.getAsJsonArray("consultations")) {
            if (caller.equals(each.getAsJsonObject().get("UserLoginId").getAsString())) {
                rows.add(each.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The row's ConsultationType for a ConsultationTypeId; null (every kind) for an empty or unknown id. */
    private static String kind(String typeId) {
        if ("1".equals(typeId)) {
            return "Call";
        }
        if ("2".equals(typeId)) {
            return "Chat";
        }
        return "4".equals(typeId) ? "Yogi Live" : null;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
