/*
 * Endpoints of the backend stand-in (see BackendStub) for the app's own feedback: the star rating
 * and remark of the feedback sheets (FeedbackBottomSheet and the rating dialogs), kept in the
 * state's "appFeedback" list. Paths as in main/network/NewApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class FeedbackEndpoints {

    private FeedbackEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserActivityV2/SaveAppRatingAndReviewFeedBack", AccountEndpoints.user(FeedbackEndpoints::saveAppRating));
    }

    /** Form fields Rating (the stars, "0" for none), Remark, FeedBackType, IsAppFeedBack, IsPlayStoreFeedBack, IsSkipped. */
    static Reply saveAppRating(Request request, JsonObject state, JsonObject user) {
        JsonObject feedback = new JsonObject();
        feedback.add("UserLoginId", user.get("UserLoginId"));
        for (String field : new String[] {"Rating", "Remark", "FeedBackType", "IsAppFeedBack", "IsPlayStoreFeedBack", "IsSkipped"}) {
            feedback.addProperty(field, request.param(field));
        }
        if (!state.has("appFeedback")) {
            state.add("appFeedback", new JsonArray());
        }
        state.getAsJsonArray("appFeedback").add(feedback);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.addProperty("message", "Thank you for your feedback.");
        return Reply.ok(body);
    }
}
