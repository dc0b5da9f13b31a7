/*
 * Endpoint of the backend stand-in (see BackendStub) that activates a deactivated account again:
 * the login finds the account inactive (its UserContext has IsActive false and no token), the user
 * verifies the number once more and AccountActivationV2 takes the Firebase id token of that number
 * (FireBaseTokenOtp, "phone:+NUMBER" as OtpEndpoints issues it), marks the user active and signs
 * them in. Path as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ActivationEndpoints {

    private ActivationEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserAccountV2/AccountActivationV2", ActivationEndpoints::activate);
    }

    /** JSON body (TrueCallerBody): PhoneNumber, PhoneCode and the verified number's FireBaseTokenOtp. */
    static Reply activate(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String phone = text(body, "PhoneNumber");
        String code = text(body, "PhoneCode");
        String token = text(body, "FireBaseTokenOtp");
        if (phone == null || token == null || !token.equals("phone:+" + (code == null ? "" : code) + phone)) {
            return answer(failure("The number is not verified."), "Fail");
        }
        JsonObject user = AccountEndpoints.userByPhone(state, code, phone);
        if (user == null) {
            return answer(failure("No account has this number."), "Fail");
        }
        user.addProperty("IsActive", true);
        user.remove("DeactivationRemark");
        JsonObject data = new JsonObject();
        data.addProperty("Success", true);
        data.addProperty("BearerToken", AccountEndpoints.issueToken(state, user.get("UserLoginId").getAsInt()));
        data.add("UserContext", AccountEndpoints.userContext(user));
        data.add("Error", JsonNull.INSTANCE);
        return answer(data, "Success");
    }

    private static JsonObject failure(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("UserMessage", message);
        JsonObject data = new JsonObject();
        data.addProperty("Success", false);
        data.add("Error", error);
        return data;
    }

    private static Reply answer(JsonObject data, String status) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Status", status);
        return Reply.ok(body);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
