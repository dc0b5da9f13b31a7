/*
 * Endpoints of the backend stand-in (see BackendStub) for express passes (e-passes): claiming the
 * passes another user gifted. The gifts waiting for a user are the state's "giftedEpasses" (user
 * login id to count; none unless a test or the seed puts some there), the passes a user holds are
 * "expressPasses" (user login id to count). Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonObject;

final class ExpressPassEndpoints {

    private ExpressPassEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserMyRecharge/ClaimGiftedEpass", AccountEndpoints.user(ExpressPassEndpoints::claimGift));
    }

    /** Moves every e-pass gifted to the user into the user's passes (a Gifted row of the history); with none waiting, a bad request. */
    static Reply claimGift(Request request, JsonObject state, JsonObject user) {
        String id = user.get("UserLoginId").getAsString();
        JsonObject gifts = state.has("giftedEpasses") ? state.getAsJsonObject("giftedEpasses") : new JsonObject();
        int waiting = gifts.has(id) ? gifts.get(id).getAsInt() : 0;
        if (waiting <= 0) {
            return Reply.error(400, "You have no gifted E-pass to claim.");
        }
        gifts.addProperty(id, 0);
        if (!state.has("expressPasses")) {
            state.add("expressPasses", new JsonObject());
        }
        JsonObject passes = state.getAsJsonObject("expressPasses");
        passes.addProperty(id, (passes.has(id) ? passes.get(id).getAsInt() : 0) + waiting);
        // the claim is a row of the user's e-pass history, as a purchase or a redemption is
        EPassEndpoints.addHistory(state, Integer.parseInt(id), "Gifted", "Gifted", waiting, 0,
                java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME), null);
        JsonObject body = new JsonObject();
        body.addProperty("Message", waiting == 1 ? "Your gifted E-pass has been added." : "Your " + waiting + " gifted E-passes have been added.");
        return Reply.ok(body);
    }
}
