/*
 * Endpoints of the backend stand-in (see BackendStub) for sending a one-time code again: the
 * account screens ask for it by SMS, call or WhatsApp. Each answer is computed from the request and
 * the in-memory state (otpSends: how many codes each number was sent). Paths as in the Retrofit
 * interfaces (MultiQueueApiInterface).
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonObject;

import java.util.Locale;

final class OtpEndpoints {

    /** Codes a number may be sent before the stand-in answers "too many attempts". */
    static final int MAX_SENDS = 5;

    private OtpEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/OtpComm/SendOtp", OtpEndpoints::sendOtp);
    }

    /**
     * Needs an Authorization header, a phone number of 6 to 15 digits and a known channel; the
     * answer names the channel and the last digits of the number.
     */
    static Reply sendOtp(Request request, JsonObject state) {
        if (request.header("Authorization") == null) {
            return Reply.error(401, "Authorization has been denied for this request.");
        }
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String number = text(body, "mobileNumber");
        String code = text(body, "phoneCode");
        String channel = text(body, "requestType");
        if (number == null || !number.matches("\\d{6,15}")) {
            return Reply.error(400, "Please enter a valid phone number.");
        }
        String via;
        switch (channel == null ? "" : channel.toLowerCase(Locale.ROOT)) {
            case "sms":
                via = "SMS";
                break;
            case "call":
                via = "a call";
                break;
            case "whatsapp":
                via = "WhatsApp";
                break;
            default:
                return Reply.error(400, "Please choose how to receive the OTP.");
        }
        if (!state.has("otpSends")) {
            state.add("otpSends", new JsonObject());
        }
        JsonObject sends = state.getAsJsonObject("otpSends");
        String key = (code == null ? "" : code) + number;
        int sent = sends.has(key) ? sends.get(key).getAsInt() : 0;
        if (sent >= MAX_SENDS) {
            return Reply.error(429, "Too many attempts. Please try again later.");
        }
        sends.addProperty(key, sent + 1);

        JsonObject success = new JsonObject();
        success.addProperty("title", "OTP sent");
        success.addProperty("message", "We have sent the OTP to the number ending "
                + number.substring(number.length() - 4) + " by " + via + ".");
        success.addProperty("isShowInfo", false);
        JsonObject data = new JsonObject();
        data.addProperty("response", true);
        data.add("success", success);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("success", "true");
        reply.addProperty("message", "OTP sent");
        reply.addProperty("isSuccess", true);
        return Reply.ok(reply);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
