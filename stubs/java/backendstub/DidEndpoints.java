/*
 * Endpoints of the backend stand-in (see BackendStub) for the numbers the backend's phone calls come
 * from (DID numbers): GetPopUpForDIDUserConfirmation (asked after a queue join: the numbers to save
 * as a contact, whether the user already answered, and whether the numbers changed since) and
 * AddOrUpdateDIDUserConfirmation (the user's answer, kept on the user with the numbers it was given
 * for). Answers come from the state: the seed's didNumbers and the user's DidConfirmation.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonObject;

public final class DidEndpoints {

    private DidEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserActivity/GetPopUpForDIDUserConfirmation", AccountEndpoints.user(DidEndpoints::popUp));
        stub.route("POST", "/api/UserActivity/AddOrUpdateDIDUserConfirmation", AccountEndpoints.user(DidEndpoints::addOrUpdate));
    }

    /** The calling numbers, and the user's answer: none yet, or given for other numbers, asks again. */
    static Reply popUp(Request request, JsonObject state, JsonObject user) {
        JsonObject answer = user.getAsJsonObject("DidConfirmation");
        JsonObject data = new JsonObject();
        data.addProperty("IsAlreadyResponded", answer != null);
        data.addProperty("IsDidNumberChanged", answer != null && !answer.get("DidNumber").equals(state.get("didNumbers")));
        data.add("DidNumber", state.get("didNumbers"));
        data.addProperty("Message", "Save our calling numbers to know when an astrologer calls you.");
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** JSON {IsDidConfirmOrNot}: kept on the user with the numbers now in use. */
    static Reply addOrUpdate(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json == null ? new JsonObject() : request.json.getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.add("IsDidConfirmOrNot", asked.get("IsDidConfirmOrNot"));
        answer.add("DidNumber", state.get("didNumbers").deepCopy());
        user.add("DidConfirmation", answer);
        JsonObject body = new JsonObject();
        body.addProperty("Data", "Saved");
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }
}
