/*
 * Endpoints of the backend stand-in (see BackendStub) for a signed-in user's password: changing it
 * (the profile's change-password dialog). Answers from the request and the user's kept password.
 * Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonObject;

final class PasswordEndpoints {

    private PasswordEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserAccount/ChangePassword", AccountEndpoints.user(PasswordEndpoints::changePassword));
    }

    /**
     * Form: OldPassword, NewPassword, ConfirmPassword. The old one must be the user's password, the new
     * one must match its confirmation and have at least six characters; a refusal is a bad request
     * whose Message the dialog shows.
     */
    static Reply changePassword(Request request, JsonObject state, JsonObject user) {
        String old = request.param("OldPassword");
        String password = request.param("NewPassword");
        String confirm = request.param("ConfirmPassword");
        if (old == null || !user.has("Password") || !old.equals(user.get("Password").getAsString())) {
            return Reply.error(400, "The current password is not correct.");
        }
        if (password == null || !password.equals(confirm)) {
            return Reply.error(400, "New Password and Confirm New Password does not match.");
        }
        if (password.trim().length() < 6) {
            return Reply.error(400, "The password must be of minimum length 6 characters");
        }
        user.addProperty("Password", password);
        JsonObject body = new JsonObject();
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Your password has been changed.");
        return Reply.ok(body);
    }
}
