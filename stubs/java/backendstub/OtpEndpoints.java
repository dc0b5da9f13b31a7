/*
 * Endpoints of the backend stand-in (see BackendStub) for one-time codes: sending one again (the
 * account screens ask for it by SMS, call or WhatsApp; paths as in the Retrofit interfaces,
 * MultiQueueApiInterface), and the phone endpoints of the Firebase Authentication service that the
 * Firebase stand-in (com.google.firebase.auth.IdentityToolkit) calls. Each answer is computed from
 * the request and the in-memory state (otps: the last code sent to each number, keyed by calling
 * code and number; otpSends: how many codes each number was sent; phoneSessions: the number each
 * verification session was sent to).
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

final class OtpEndpoints {

    /** Codes a number may be sent before the stand-in answers "too many attempts". */
    static final int MAX_SENDS = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    private OtpEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/OtpComm/SendOtp", OtpEndpoints::sendOtp);
        stub.route("POST", "/v1/accounts:sendVerificationCode", OtpEndpoints::sendVerificationCode);
        stub.route("POST", "/v1/accounts:signInWithPhoneNumber", OtpEndpoints::signInWithPhoneNumber);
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
        keepCode(state, key);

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

    /**
     * Firebase's sendVerificationCode: JSON phoneNumber ("+" and 8 to 15 digits). A code is sent
     * (kept in otps) and the answer's sessionInfo names this verification.
     */
    static Reply sendVerificationCode(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String number = text(body, "phoneNumber");
        if (number == null || !number.matches("\\+\\d{8,15}")) {
            return firebaseError("INVALID_PHONE_NUMBER");
        }
        String key = number.substring(1);
        keepCode(state, key);
        String session = UUID.randomUUID().toString();
        object(state, "phoneSessions").addProperty(session, key);
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionInfo", session);
        return Reply.ok(reply);
    }

    /**
     * Firebase's signInWithPhoneNumber: JSON sessionInfo and code. The code must be the last one
     * sent to the session's number; the answer's idToken names the number (phone:+NUMBER), which
     * SignUpAndSignInWithOtpV6 takes as FireBaseTokenOtp.
     */
    static Reply signInWithPhoneNumber(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String session = text(body, "sessionInfo");
        JsonObject sessions = object(state, "phoneSessions");
        if (session == null || !sessions.has(session)) {
            return firebaseError("INVALID_SESSION_INFO");
        }
        String key = sessions.get(session).getAsString();
        JsonObject otps = object(state, "otps");
        String code = text(body, "code");
        if (code == null || !otps.has(key) || !otps.get(key).getAsString().equals(code)) {
            return firebaseError("INVALID_CODE");
        }
        otps.remove(key);
        sessions.remove(session);
        JsonObject reply = new JsonObject();
        reply.addProperty("idToken", "phone:+" + key);
        reply.addProperty("phoneNumber", "+" + key);
        reply.addProperty("localId", "phone:+" + key);
        return Reply.ok(reply);
    }

    /** A fresh six-digit code for the number, kept last in otps. */
    private static void keepCode(JsonObject state, String key) {
        JsonObject otps = object(state, "otps");
        otps.remove(key);
        otps.addProperty(key, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
    }

    /** Firebase's error shape: {"error": {"code": 400, "message": MESSAGE}}. */
    private static Reply firebaseError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", 400);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return new Reply(400, reply);
    }

    private static JsonObject object(JsonObject state, String key) {
        if (!state.has(key)) {
            state.add(key, new JsonObject());
        }
        return state.getAsJsonObject(key);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
