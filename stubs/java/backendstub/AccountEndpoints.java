/*
 * Endpoints of the backend stand-in (see BackendStub) for the user's account: sign-up and OTP
 * sign-in, the sign-up screen's banners, sign-in and sign-up counts, phone number availability
 * and change, token refresh, profile and birth-detail updates, time zone, place search, wallet
 * and recharge history, notifications. Each answer is computed from the request and the
 * in-memory state (seed.json: users, sessions, places, timeZones, notifications, banners,
 * reviews). Paths as in apicall/ApiUrls.java and ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

final class AccountEndpoints {

    /** A token older than this (ms since it was issued) is expired and must be refreshed. */
    static final long TOKEN_LIFETIME_MS = 24L * 60 * 60 * 1000;

    private AccountEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("POST", "/api/UserProfile/PhoneNumberAvailabilityV4", AccountEndpoints::phoneNumberAvailability);
        stub.route("POST", "/api/UserProfile/VerifyPhoneNoWithTruecaller", AccountEndpoints::verifyWithTruecaller);
        stub.route("POST", "/api/UserAccountV2/SignUpAndSignInWithOtpV6", AccountEndpoints::signUpAndSignInWithOtp);
        stub.route("POST", "/api/UserAccountV2/VerifyOtpV3", AccountEndpoints::verifyOtp);
        stub.route("POST", "/api/UserAccountV2/SignInWithOtp", AccountEndpoints::signInWithOtp);
        stub.route("POST", "/api/UserAccountV2/SignUpWithOtp", AccountEndpoints::signUpWithOtp);
        stub.route("POST", "/api/UserAccountV2/SignUp", AccountEndpoints::signUpWithPassword);
        stub.route("POST", "/api/UserAccountV2/SocialSignUp", AccountEndpoints::socialSignUp);
        stub.route("GET", "/api/StaticData/GetAppSignupScreenBannerV4", AccountEndpoints::signupScreenBanners);
        stub.route("POST", "/api/CleverTap/HitAndAddCountLogin", AccountEndpoints::countLogin);
        stub.route("POST", "/api/CleverTap/HitAndAddCountSignUp", AccountEndpoints::countSignUp);
        stub.route("POST", "/api/TtaApp/TtaAppStartUpV3", Endpoints.authorized(AccountEndpoints::appStartUp));
        stub.route("POST", "/api/Session/RefreshToken", Endpoints.authorized(AccountEndpoints::refreshToken));
        stub.route("PATCH", "/api/UserMyProfile/PatchUserDetailV1", user(AccountEndpoints::patchUserDetail));
        stub.route("PATCH", "/api/UserMyProfileV2/PatchUserDetailNewV3", user(AccountEndpoints::patchBirthDetail));
        stub.route("PATCH", "/api/UserMyProfileV2/PatchUserDetailV5", user(AccountEndpoints::patchUserAndPartnerDetail));
        stub.route("GET", "/api/UserMyDetail/GetUserCompleteness", user(AccountEndpoints::userCompleteness));
        stub.route("POST", "/api/UserMyProfile/UpdatePhoneNumberV1", user(AccountEndpoints::updatePhoneNumber));
        stub.route("GET", "/api/VedicPanchang/GetTimezoneDST", AccountEndpoints::timeZone);
        stub.route("GET", "/v1/autocomplete.php", AccountEndpoints::placeSearch);
        stub.route("GET", "/v1/reverse.php", AccountEndpoints::placeAt);
        stub.route("GET", "/api/UserMyRecharge/GetUserWalletV8", user(AccountEndpoints::wallet));
        stub.route("GET", "/api/UserMyRecharge/GetUserRecharge", user(AccountEndpoints::rechargeHistory));
        stub.route("GET", "/api/UserNotification/UserNotificationBriefSummaryV2", user(AccountEndpoints::notifications));
        stub.route("GET", "/api/UserNotification/UserNotificationBriefSummary", user(AccountEndpoints::notifications));
        stub.route("POST", "/api/TtaApp/TogglePushNotification", user(AccountEndpoints::togglePushNotification));
        stub.route("GET", "/api/UserMyProfile/GetPersonalDetail", user(AccountEndpoints::personalDetail));
        stub.route("PATCH", "/api/UserMyProfile/PatchPersonalDetail", user(AccountEndpoints::patchPersonalDetail));
        stub.route("GET", "/api/UserReferral/GetUserReferralPacketData", user(AccountEndpoints::referral));
        stub.route("GET", "/api/ChatComm/GetUserActiveChatSession", user(AccountEndpoints::activeChatSession));
        stub.route("GET", "/api/UserMyActivity/GetChatHistoryList", user(AccountEndpoints::chatHistory));
        stub.route("GET", "/api/UserMyActivity/GetUserSessionList", user(AccountEndpoints::sessionList));
        stub.route("POST", "/api/UserMyComm/PhoneConsultValidateV6", user(AccountEndpoints::phoneConsultValidate));
        stub.route("POST", "/api/UserMyComm/InitPhoneConsultValidate", user(AccountEndpoints::phoneConsultValidate));
        stub.route("POST", "/api/UserMyComm/InitPhoneConsultCall", user(AccountEndpoints::phoneConsultCall));
        stub.route("POST", "/api/UserMyProfileV2/UpdateAddressByGeoLocation", user(AccountEndpoints::updateAddressByGeoLocation));
        stub.route("GET", "/maps/api/timezone/json", AccountEndpoints::mapTimeZone);
        stub.route("GET", "/maps/api/place/details/json", AccountEndpoints::placeDetail);
    }

    /** A handler of a signed-in user's request. */
    interface UserHandler {
        Reply handle(Request request, JsonObject state, JsonObject user);
    }

    /** "Bearer <token>" of a live session: an unknown token is denied, an expired one says so. */
    static BackendStub.Handler user(UserHandler handler) {
        return (request, state) -> {
            String header = request.header("Authorization");
            JsonObject session = header != null && header.startsWith("Bearer ")
                    ? session(state, header.substring(7).trim()) : null;
            if (session == null) {
                return Reply.error(401, "Authorization has been denied for this request.");
            }
            if (expired(state, session)) {
                return Reply.error(401, "Token expired.");
            }
            retireReplaced(state, session.get("Token").getAsString());
            JsonObject user = userById(state, session.get("UserLoginId").getAsInt());
            if (user == null) {
                return Reply.error(401, "Authorization has been denied for this request.");
            }
            return handler.handle(request, state, user);
        };
    }

    // ---- the sign-up screen ----

    /**
     * GET ?CountryId, IsFreeConsultation: the sign-up screen's banners (the state's "banners" of
     * ModuleType "SignupScreen" for that country and kind of user, a banner without CountryId or
     * ForFreeConsultation is for all) and, as testimonials, the reviews users left that are not
     * anonymous, with the reviewer's first name.
     */
    static Reply signupScreenBanners(Request request, JsonObject state) {
        JsonArray banners = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("banners")) {
            JsonObject banner = each.getAsJsonObject();
            if ("SignupScreen".equals(string(banner, "ModuleType"))
                    && forAll(banner, "CountryId", request.param("CountryId"))
                    && forAll(banner, "ForFreeConsultation", request.param("IsFreeConsultation"))) {
                JsonObject item = new JsonObject();
                item.addProperty("ImageUrl", string(banner, "ImageUrl"));
                banners.add(item);
            }
        }
        JsonArray testimonials = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("reviews")) {
            JsonObject review = each.getAsJsonObject();
            String caller = string(review, "Caller");
            JsonObject user = caller != null && caller.startsWith("user:")
                    ? userById(state, parseInt(caller.substring(5), -1)) : null;
            if (user == null || review.get("IsAnonymous").getAsBoolean()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("Message", string(review, "Review"));
            item.addProperty("UserName", string(user, "FirstName"));
            item.addProperty("RatingCount", review.get("Rating").getAsFloat());
            item.addProperty("UserProfileImageLink", string(user, "ProfileImage"));
            testimonials.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("mappedData", banners);
        data.add("testimonials", testimonials);
        return ok(data, "Success");
    }

    /** A field that is absent or null is for every value; else it equals the asked one, ignoring case. */
    private static boolean forAll(JsonObject banner, String field, String asked) {
        String value = string(banner, field);
        return value == null || asked == null || value.equalsIgnoreCase(asked);
    }

    /**
     * JSON body {EventName, UserLoginId, Platform}: one more sign-in (HitAndAddCountLogin) or
     * sign-up (HitAndAddCountSignUp) of that user, counted on the user under "LoginCount" or
     * "SignUpCount"; an unknown user is refused.
     */
    static Reply countLogin(Request request, JsonObject state) {
        return count(request, state, "LoginCount");
    }

    static Reply countSignUp(Request request, JsonObject state) {
        return count(request, state, "SignUpCount");
    }

    private static Reply count(Request request, JsonObject state, String counter) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject user = body.has("UserLoginId") ? userById(state, body.get("UserLoginId").getAsInt()) : null;
        if (user == null) {
            return Reply.error(400, "Unknown user.");
        }
        int count = user.has(counter) ? user.get(counter).getAsInt() + 1 : 1;
        user.addProperty(counter, count);
        JsonObject reply = new JsonObject();
        reply.addProperty("Data", count);
        reply.addProperty("Message", string(body, "EventName"));
        reply.addProperty("Status", "Success");
        return Reply.ok(reply);
    }

    // ---- sign-up, OTP sign-in, phone number ----

    /** Form: PhoneNumber, PhoneCode. IsAvailable is true while no account uses the number. */
    static Reply phoneNumberAvailability(Request request, JsonObject state) {
        String phone = request.param("PhoneNumber");
        String code = request.param("PhoneCode");
        if (phone == null || !phone.matches("\\d{6,15}")) {
            return Reply.error(400, "Please enter a valid phone number.");
        }
        JsonObject data = new JsonObject();
        boolean taken = userByPhone(state, code, phone) != null;
        data.addProperty("IsAvailable", !taken);
        data.add("Error", JsonNull.INSTANCE);
        return ok(data, "Success");
    }

    /**
     * JSON body (UpdatedTrueCallerRequest): PhoneCode, PhoneNumber and the Truecaller grant
     * (TrueCallRequest.Code). With a grant the number counts as verified; PhoneNoStatus says
     * whether an account already uses it.
     */
    static Reply verifyWithTruecaller(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String phone = string(body, "PhoneNumber");
        String code = string(body, "PhoneCode");
        JsonObject grant = body.has("TrueCallRequest") && body.get("TrueCallRequest").isJsonObject()
                ? body.getAsJsonObject("TrueCallRequest") : null;
        if (phone == null || !phone.matches("\\d{6,15}")) {
            return Reply.error(400, "Please enter a valid phone number.");
        }
        // Any non-empty Code passes. No request goes to Truecaller to exchange the grant, so the
        // PhoneNumber in the body is marked verified as it stands.
        if (grant == null || string(grant, "Code") == null || string(grant, "Code").isEmpty()) {
            return Reply.error(401, "Truecaller verification failed.");
        }
        JsonObject status = new JsonObject();
        status.addProperty("IsAvailable", userByPhone(state, code, phone) == null);
        status.add("Error", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.addProperty("PhoneNumberWithCode", (code == null ? "" : "+" + code) + phone);
        data.addProperty("PhoneNumberVerified", true);
        data.add("PhoneNoStatus", status);
        return ok(data, "Success");
    }

    /**
     * JSON body (NewLocationBody): without Otp it starts a sign-up or sign-in and sends an OTP
     * (kept in the state as the last one sent to that number); with the right Otp it signs in,
     * creating the user on first sign-up, and gives a bearer token.
     */
    static Reply signUpAndSignInWithOtp(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        String phone = body == null ? null : string(body, "PhoneNumber");
        String code = body == null ? null : string(body, "PhoneCode");
        if (phone == null || !phone.matches("\\d{6,15}")) {
            return Reply.error(400, "Please enter a valid phone number.");
        }
        String otp = string(body, "Otp");
        JsonObject otps = object(state, "otps");
        String key = (code == null ? "" : code) + phone;
        // A number verified by Firebase phone sign-in comes with its id token instead of an OTP.
        String firebaseToken = string(body, "FireBaseTokenOtp");
        // No Firebase id token (a signed JWT) is checked here. The only accepted value is the
        // plain text phone:+ followed by code and number: with PhoneCode 91 and PhoneNumber
        // 9812345678 only phone:+919812345678 passes. It is stored as that number's OTP, so signIn
        // matches it and removes it.
        if (firebaseToken != null && firebaseToken.equals("phone:+" + key)) {
            otps.addProperty(key, firebaseToken);
            return signIn(state, otps, key, firebaseToken, body, code, phone);
        }
        if (otp == null || otp.isEmpty()) {
            String sent = String.format(Locale.ROOT, "%04d", Math.floorMod(key.hashCode() + otps.size(), 10000));
            otps.addProperty(key, sent);
            JsonObject data = new JsonObject();
            data.addProperty("Success", true);
            data.addProperty("IsOtpSent", true);
            data.addProperty("IsAvailable", userByPhone(state, code, phone) == null);
            return ok(data, "OTP sent.");
        }
        return signIn(state, otps, key, otp, body, code, phone);
    }

    /** JSON body with PhoneNumber, PhoneCode and Otp: the second step of the same sign-in. */
    static Reply verifyOtp(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String phone = string(body, "PhoneNumber");
        String code = string(body, "PhoneCode");
        String otp = string(body, "Otp");
        if (phone == null || otp == null) {
            return Reply.error(400, "PhoneNumber and Otp are required.");
        }
        return signIn(state, object(state, "otps"), (code == null ? "" : code) + phone, otp, body, code, phone);
    }

    /**
     * JSON body (NewLocationBody): Name, EmailAddress, Gender, CountryId, PhoneCode, PhoneNumber, Otp.
     * A number that already has an account is refused; else as VerifyOtpV3, which creates the user.
     */
    static Reply signUpWithOtp(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String phone = string(body, "PhoneNumber");
        String code = string(body, "PhoneCode");
        String otp = string(body, "Otp");
        if (phone == null || otp == null) {
            return Reply.error(400, "PhoneNumber and Otp are required.");
        }
        if (userByPhone(state, code, phone) != null) {
            return Reply.error(400, "This number already has an account. Please sign in.");
        }
        return signIn(state, object(state, "otps"), (code == null ? "" : code) + phone, otp, body, code, phone);
    }

    /**
     * JSON body (LocationBody): FirstName, LastName, EmailAddress, Password, CountryId, PhoneCode,
     * PhoneNumber. Creates the user and signs them in; an e-mail address that has an account, a bad
     * address or a password under six characters is refused.
     */
    static Reply signUpWithPassword(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String email = string(body, "EmailAddress");
        String password = string(body, "Password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(400, "Please enter a valid email address.");
        }
        if (password == null || password.length() < 6) {
            return Reply.error(400, "The password needs at least six characters.");
        }
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject other = each.getAsJsonObject();
            if (other.has("EmailAddress") && email.equalsIgnoreCase(other.get("EmailAddress").getAsString())) {
                return Reply.error(400, "This email address already has an account. Please sign in.");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserLoginId", nextId(state, "user"));
        user.addProperty("FirstName", string(body, "FirstName"));
        user.addProperty("LastName", string(body, "LastName"));
        user.addProperty("EmailAddress", email);
        user.addProperty("Password", password);
        user.addProperty("PhoneCode", string(body, "PhoneCode"));
        user.addProperty("PhoneNumber", string(body, "PhoneNumber"));
        user.addProperty("CountryId", string(body, "CountryId") == null ? "IN" : string(body, "CountryId"));
        user.add("Recharges", new JsonArray());
        user.add("Spent", new JsonArray());
        user.addProperty("PushActive", true);
        state.getAsJsonArray("users").add(user);
        JsonObject data = new JsonObject();
        data.addProperty("Success", true);
        data.addProperty("BearerToken", issueToken(state, user.get("UserLoginId").getAsInt()));
        data.add("UserContext", userContext(user));
        data.add("Error", JsonNull.INSTANCE);
        return ok(data, "Signed up.");
    }

    /**
     * JSON body (LocationBodysocial): FirebaseIdToken, CountryId, PhoneCode, PhoneNumber. The stand-in
     * takes the id token as the account's identity: the first sign-up with it creates the user, a
     * later one signs the same user in; a missing token is refused.
     */
    static Reply socialSignUp(Request request, JsonObject state) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String idToken = string(body, "FirebaseIdToken");
        if (idToken == null || idToken.isEmpty()) {
            return Reply.error(400, "The sign-in with your account did not complete. Please try again.");
        }
        JsonObject user = null;
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject other = each.getAsJsonObject();
            if (other.has("SocialId") && idToken.equals(other.get("SocialId").getAsString())) {
                user = other;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("UserLoginId", nextId(state, "user"));
            user.addProperty("SocialId", idToken);
            user.addProperty("PhoneCode", string(body, "PhoneCode"));
            user.addProperty("PhoneNumber", string(body, "PhoneNumber"));
            user.addProperty("CountryId", string(body, "CountryId") == null ? "IN" : string(body, "CountryId"));
            user.add("Recharges", new JsonArray());
            user.add("Spent", new JsonArray());
            user.addProperty("PushActive", true);
            state.getAsJsonArray("users").add(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("Success", true);
        data.addProperty("BearerToken", issueToken(state, user.get("UserLoginId").getAsInt()));
        data.add("UserContext", userContext(user));
        data.add("Error", JsonNull.INSTANCE);
        return ok(data, "Signed in.");
    }

    /** Form PhoneNumber (without its code), Otp: as VerifyOtpV3, for the number an OTP was sent to. */
    static Reply signInWithOtp(Request request, JsonObject state) {
        String phone = request.param("PhoneNumber");
        String otp = request.param("Otp");
        if (phone == null || otp == null) {
            return Reply.error(400, "PhoneNumber and Otp are required.");
        }
        JsonObject otps = object(state, "otps");
        String code = "";
        for (String key : otps.keySet()) {
            if (key.endsWith(phone)) {
                code = key.substring(0, key.length() - phone.length());
            }
        }
        return signIn(state, otps, code + phone, otp, new JsonObject(), code, phone);
    }

    private static Reply signIn(JsonObject state, JsonObject otps, String key, String otp, JsonObject body,
                                String code, String phone) {
        if (!otps.has(key) || !otps.get(key).getAsString().equals(otp)) {
            JsonObject data = new JsonObject();
            data.addProperty("Success", false);
            data.add("Error", error(104, "Invalid OTP", "The OTP you entered is not correct."));
            return new Reply(400, wrap(data, "Invalid OTP."));
        }
        otps.remove(key);
        JsonObject user = userByPhone(state, code, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("UserLoginId", nextId(state, "user"));
            user.addProperty("PhoneCode", code);
            user.addProperty("PhoneNumber", phone);
            user.addProperty("FirstName", string(body, "Name"));
            user.add("LastName", JsonNull.INSTANCE);
            user.addProperty("EmailAddress", string(body, "EmailAddress"));
            user.addProperty("Gender", string(body, "Gender"));
            user.addProperty("CountryId", string(body, "CountryId") == null ? "IN" : string(body, "CountryId"));
            user.add("Recharges", new JsonArray());
            user.add("Spent", new JsonArray());
            user.addProperty("PushActive", true);
            state.getAsJsonArray("users").add(user);
        }
        user.addProperty("IsOtpRegistered", true);
        JsonObject data = new JsonObject();
        data.addProperty("Success", true);
        if (user.has("IsActive") && !user.get("IsActive").getAsBoolean()) {
            // A deactivated account gets no session until it is activated (AccountActivationV2).
            data.add("UserContext", userContext(user));
            return ok(data, "This account is deactivated.");
        }
        data.addProperty("BearerToken", issueToken(state, user.get("UserLoginId").getAsInt()));
        data.add("UserContext", userContext(user));
        data.add("UserCompleteness", completeness(user));
        data.add("Error", JsonNull.INSTANCE);
        return ok(data, "Success");
    }

    /** Form: Otp (the last one sent to the new number), PhoneNumber, PhoneCode. */
    static Reply updatePhoneNumber(Request request, JsonObject state, JsonObject user) {
        String phone = request.param("PhoneNumber");
        String code = request.param("PhoneCode");
        String key = (code == null ? "" : code) + phone;
        JsonObject otps = object(state, "otps");
        if (phone == null || !otps.has(key) || !otps.get(key).getAsString().equals(request.param("Otp"))) {
            return Reply.error(400, "The OTP you entered is not correct.");
        }
        JsonObject other = userByPhone(state, code, phone);
        if (other != null && other != user) {
            return Reply.error(409, "This phone number is already registered.");
        }
        otps.remove(key);
        user.addProperty("PhoneNumber", phone);
        user.addProperty("PhoneCode", code);
        JsonObject data = new JsonObject();
        data.addProperty("PhoneNumber", phone);
        data.add("CountryId", user.get("CountryId"));
        return ok(data, "Phone number updated.");
    }

    // ---- tokens ----

    /**
     * Basic auth; form Token (a user's bearer token, live or expired, or an app user's access
     * token), DeviceType, InstalledVersionCode, CountryId. Answers a fresh token, the app keys and the
     * payment gateway's settings.
     */
    static Reply appStartUp(Request request, JsonObject state) {
        String token = request.param("Token");
        JsonObject session = token == null ? null : session(state, token);
        String fresh;
        JsonObject user = null;
        if (session != null) {
            user = userById(state, session.get("UserLoginId").getAsInt());
            fresh = issueToken(state, session.get("UserLoginId").getAsInt());
        } else if (token != null && appUserByToken(state, token) != null) {
            fresh = UUID.randomUUID().toString();
            appUserByToken(state, token).addProperty("AccessToken", fresh);
        } else {
            return Reply.error(401, "Invalid token.");
        }
        String deviceType = request.param("DeviceType");
        JsonObject settings = state.getAsJsonObject("appSettings");
        JsonObject refreshed = new JsonObject();
        refreshed.addProperty("RefreshedToken", fresh);
        JsonObject data = new JsonObject();
        data.add("RefereshToken", refreshed);
        data.add("ForceUpdate", HelpEndpoints.forceUpdate(request, state));
        String country = request.param("CountryId");
        data.addProperty("CountryId", user != null ? user.get("CountryId").getAsString()
                : (country == null || country.isEmpty() ? "IN" : country));
        data.add("KeyDetail", deviceType != null && settings.has(deviceType) ? settings.get(deviceType).deepCopy() : new JsonArray());
        data.addProperty("IsRepeatUser", user != null && !user.getAsJsonArray("Recharges").isEmpty());
        data.addProperty("IsFreeConsultation", user == null || user.getAsJsonArray("Spent").isEmpty());
        data.addProperty("IsVPNOn", false);
        data.addProperty("USDConversionRate", state.get("usdConversionRate").getAsDouble());
        data.add("GatewayPreConfig", state.get("gatewayPreConfig").deepCopy());
        // The mall's item on the home screen's bar, and its "new" dot.
        data.add("IsDisplayYogiMallButtonOnHomePage", state.getAsJsonObject("mallButton").get("Show"));
        data.add("IsDisplayNewOnYogiMall", state.getAsJsonObject("mallButton").get("IsNew"));
        return ok(data, "Success");
    }

    /** Basic auth; form Token: a known token, live or expired, is replaced by a fresh one. */
    static Reply refreshToken(Request request, JsonObject state) {
        String token = request.param("Token");
        JsonObject session = token == null ? null : session(state, token);
        if (session == null) {
            return Reply.error(401, "Invalid token.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("RefreshedToken", issueToken(state, session.get("UserLoginId").getAsInt()));
        return ok(data, "Success");
    }

    // ---- profile and birth details ----

    /** Form: Name, EmailAddress, Gender, Date, IsTimeAccurate, GooglePlaceId; empty fields keep their value. */
    static Reply patchUserDetail(Request request, JsonObject state, JsonObject user) {
        String email = request.param("EmailAddress");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            JsonObject data = new JsonObject();
            data.addProperty("Success", false);
            JsonObject error = new JsonObject();
            error.addProperty("ErrorCode", 101);
            error.addProperty("Message", "Please enter a valid email address.");
            data.add("Error", error);
            return new Reply(400, wrap(data, "Please enter a valid email address."));
        }
        copy(request.param("Name"), user, "FirstName");
        copy(email, user, "EmailAddress");
        copy(request.param("Gender"), user, "Gender");
        copy(request.param("Date"), user, "BirthDate");
        copy(request.param("GooglePlaceId"), user, "PlaceId");
        if (request.param("IsTimeAccurate") != null) {
            user.addProperty("IsTimeAccurate", Boolean.parseBoolean(request.param("IsTimeAccurate")));
        }
        return ok(profileAnswer(user), "Profile updated.");
    }

    /** JSON body (UpdateBirthDetailsRequest): Name, Gender, EmailAddress, Date, IsTimeAccurate, GeoLocation; a date given must be a date. */
    static Reply patchBirthDetail(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        String date = body == null ? null : string(body, "Date");
        if (body == null || date != null && !date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return Reply.error(400, "Please enter a valid date of birth.");
        }
        copy(date, user, "BirthDate");
        copy(string(body, "Name"), user, "FirstName");
        copy(string(body, "Gender"), user, "Gender");
        copy(string(body, "EmailAddress"), user, "EmailAddress");
        if (body.has("IsTimeAccurate")) {
            user.addProperty("IsTimeAccurate", body.get("IsTimeAccurate").getAsBoolean());
        }
        if (body.has("GeoLocation") && body.get("GeoLocation").isJsonObject()) {
            JsonObject geo = body.getAsJsonObject("GeoLocation");
            user.add("BirthPlace", geo.deepCopy());
            copy(string(geo, "GooglePlaceId"), user, "PlaceId");
        }
        return ok(profileAnswer(user), "Birth details updated.");
    }

    /**
     * JSON body (UpdateBirthDetailsRequestV4): UserDetail and PartnerDetail, each Name, Date, time,
     * Gender, IsTimeAccurate, GeoLocation. The user's birth details become UserDetail's; a partner's
     * are kept with the user. Each date given must be a date.
     */
    static Reply patchUserAndPartnerDetail(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        JsonObject own = body != null && body.has("UserDetail") && body.get("UserDetail").isJsonObject()
                ? body.getAsJsonObject("UserDetail") : null;
        JsonObject partner = body != null && body.has("PartnerDetail") && body.get("PartnerDetail").isJsonObject()
                ? body.getAsJsonObject("PartnerDetail") : null;
        String date = own == null ? null : string(own, "Date");
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return Reply.error(400, "Please enter a valid date of birth.");
        }
        String partnerDate = partner == null ? null : string(partner, "Date");
        if (partner != null && (partnerDate == null || !partnerDate.matches("\\d{4}-\\d{2}-\\d{2}.*"))) {
            return Reply.error(400, "Please enter a valid date of birth for your partner.");
        }
        user.addProperty("BirthDate", date);
        copy(string(own, "time"), user, "BirthTime");
        copy(string(own, "Name"), user, "FirstName");
        copy(string(own, "Gender"), user, "Gender");
        if (own.has("IsTimeAccurate")) {
            user.addProperty("IsTimeAccurate", own.get("IsTimeAccurate").getAsBoolean());
        }
        if (own.has("GeoLocation") && own.get("GeoLocation").isJsonObject()) {
            user.add("BirthPlace", own.getAsJsonObject("GeoLocation").deepCopy());
            copy(string(own.getAsJsonObject("GeoLocation"), "GooglePlaceId"), user, "PlaceId");
        }
        if (partner != null) {
            user.add("Partner", partner.deepCopy());
        }
        return ok(profileAnswer(user), "Birth details updated.");
    }

    /**
     * userLoginId (must be the caller's): which parts of the profile are filled in, and whether the
     * email address and phone number are verified.
     */
    static Reply userCompleteness(Request request, JsonObject state, JsonObject user) {
        String asked = request.param("userLoginId");
        if (asked != null && !asked.equals(user.get("UserLoginId").getAsString())) {
            return Reply.error(400, "This profile is not yours.");
        }
        JsonObject data = completeness(user);
        data.addProperty("Intent", string(user, "Intent") != null);
        data.addProperty("IsEmailAddressVerified", user.has("IsEmailAddressVerified") && user.get("IsEmailAddressVerified").getAsBoolean());
        data.addProperty("IsPhoneNumberVerified", user.has("IsOtpRegistered") && user.get("IsOtpRegistered").getAsBoolean());
        return ok(data, "Success");
    }

    private static JsonObject profileAnswer(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("Success", true);
        data.add("UserContext", userContext(user));
        data.add("UserCompleteness", completeness(user));
        data.add("Error", JsonNull.INSTANCE);
        return data;
    }

    // ---- time zone and places ----

    /**
     * latitude, longitude, date: the zone of the seed's timeZones box holding the point, else the
     * solar zone (longitude / 15, to the quarter hour).
     */
    static Reply timeZone(Request request, JsonObject state) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(request.param("latitude"));
            lon = Double.parseDouble(request.param("longitude"));
        } catch (RuntimeException e) {
            return Reply.error(400, "latitude and longitude are required.");
        }
        if (lat < -90 || lat > 90 || lon < -180 || lon > 180) {
            return Reply.error(400, "The location is out of range.");
        }
        double offset = Math.round(lon / 15 * 4) / 4.0;
        for (JsonElement each : state.getAsJsonArray("timeZones")) {
            JsonObject zone = each.getAsJsonObject();
            if (lat >= zone.get("minLat").getAsDouble() && lat <= zone.get("maxLat").getAsDouble()
                    && lon >= zone.get("minLon").getAsDouble() && lon <= zone.get("maxLon").getAsDouble()) {
                offset = zone.get("offset").getAsDouble();
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("date", request.param("date"));
        data.addProperty("status", true);
        data.addProperty("timezone", offset % 1 == 0 ? String.valueOf((long) offset) : String.valueOf(offset));
        data.addProperty("timezone_in_ms", (long) (offset * 3600 * 1000));
        return ok(data, "Success");
    }

    /**
     * Map time zone lookup: location "lat,lng", timestamp, key (the app's GoogleApiKey). Answers as
     * that service does, with HTTP 200 and a status: OK with the zone of the seed's timeZones box
     * holding the point (else the solar zone, Etc/GMT-n), REQUEST_DENIED for another key,
     * INVALID_REQUEST for a location that is not two numbers in range.
     */
    static Reply mapTimeZone(Request request, JsonObject state) {
        JsonObject body = new JsonObject();
        if (request.param("key") == null || !request.param("key").equals(setting(state, "GoogleApiKey"))) {
            body.addProperty("status", "REQUEST_DENIED");
            body.addProperty("errorMessage", "The provided API key is invalid.");
            return Reply.ok(body);
        }
        String[] location = request.param("location") == null ? new String[0] : request.param("location").split(",");
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(location[0].trim());
            lon = Double.parseDouble(location[1].trim());
            Long.parseLong(request.param("timestamp"));
        } catch (RuntimeException e) {
            lat = Double.NaN;
            lon = Double.NaN;
        }
        if (!(lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180)) {
            body.addProperty("status", "INVALID_REQUEST");
            body.addProperty("errorMessage", "Invalid request. Invalid 'location' parameter.");
            return Reply.ok(body);
        }
        // Unlike the time zone service, dstOffset is always 0 and no timeZoneName is given. The
        // timestamp is only checked to be a number, so daylight saving never shifts the answer.
        // Outside the seed's boxes the zone is whole hours from longitude: lon 77.2 gives
        // round(5.15) = 5, rawOffset 18000 and Etc/GMT-5, since the tz database writes UTC+5 with
        // a minus sign.
        long hours = Math.round(lon / 15);
        double offset = hours;
        String zoneId = hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours);
        for (JsonElement each : state.getAsJsonArray("timeZones")) {
            JsonObject zone = each.getAsJsonObject();
            if (lat >= zone.get("minLat").getAsDouble() && lat <= zone.get("maxLat").getAsDouble()
                    && lon >= zone.get("minLon").getAsDouble() && lon <= zone.get("maxLon").getAsDouble()) {
                offset = zone.get("offset").getAsDouble();
                zoneId = zone.get("timeZoneId").getAsString();
                break;
            }
        }
        body.addProperty("dstOffset", 0);
        body.addProperty("rawOffset", (int) (offset * 3600));
        body.addProperty("status", "OK");
        body.addProperty("timeZoneId", zoneId);
        return Reply.ok(body);
    }

    /**
     * Map place details: place_id, key (the app's GoogleApiKey), fields. Answers as that service
     * does, with HTTP 200 and a status: OK with the address components of the seed's place (city
     * as locality, state as administrative_area_level_1, country), NOT_FOUND for another id,
     * INVALID_REQUEST without one, REQUEST_DENIED for another key.
     */
    static Reply placeDetail(Request request, JsonObject state) {
        JsonObject body = new JsonObject();
        String id = request.param("place_id");
        if (request.param("key") == null || !request.param("key").equals(setting(state, "GoogleApiKey"))) {
            body.addProperty("status", "REQUEST_DENIED");
            return Reply.ok(body);
        }
        if (id == null || id.isEmpty()) {
            body.addProperty("status", "INVALID_REQUEST");
            return Reply.ok(body);
        }
        body.addProperty("status", "NOT_FOUND");
        for (JsonElement each : state.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            if (id.equals(place.get("place_id").getAsString())) {
                JsonObject address = place.getAsJsonObject("address");
                // The fields parameter is ignored, and an OK answer holds only these three
                // address_components. Place Details instead returns whichever fields were asked
                // for.
                JsonArray components = new JsonArray();
                components.add(component(address.get("city").getAsString(), "locality", "political"));
                components.add(component(address.get("state").getAsString(), "administrative_area_level_1", "political"));
                components.add(component(address.get("country").getAsString(), "country", "political"));
                JsonObject result = new JsonObject();
                result.add("address_components", components);
                body.add("result", result);
                body.addProperty("status", "OK");
            }
        }
        return Reply.ok(body);
    }

    private static JsonObject component(String name, String... types) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        JsonArray list = new JsonArray();
        for (String type : types) {
            list.add(type);
        }
        component.add("types", list);
        return component;
    }

    /**
     * LocationIQ-style reverse geocoding: key (the app's LocationIQKey), lat, lon. The seed's place
     * nearest to the point; no places gives 404 as LocationIQ does.
     */
    static Reply placeAt(Request request, JsonObject state) {
        String key = request.param("key");
        if (key == null || !key.equals(setting(state, "LocationIQKey"))) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Invalid key");
            return new Reply(401, body);
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(request.param("lat"));
            lon = Double.parseDouble(request.param("lon"));
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Invalid lat or lon");
            return new Reply(400, body);
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement each : state.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            double dLat = place.get("lat").getAsDouble() - lat;
            double dLon = place.get("lon").getAsDouble() - lon;
            // Only the seed's places are candidates, and nearness is the squared difference in
            // degrees, not a distance on the globe. LocationIQ answers from its own map data.
            // Example from (12.0, 77.0): a place at (13.0, 77.5) scores 1 + 0.25 = 1.25 and beats
            // one at (12.0, 78.2), which scores 1.44.
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = place;
            }
        }
        if (nearest == null) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Unable to geocode");
            return new Reply(404, body);
        }
        return new Reply(200, nearest.deepCopy());
    }

    /**
     * LocationIQ-style autocomplete: key (the app's LocationIQKey), q, limit, countrycodes. Places of
     * the seed whose name or display name contains q; none gives 404 as LocationIQ does.
     */
    static Reply placeSearch(Request request, JsonObject state) {
        String key = request.param("key");
        if (key == null || !key.equals(setting(state, "LocationIQKey"))) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Invalid key");
            return new Reply(401, body);
        }
        String q = request.param("q") == null ? "" : request.param("q").trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Missing q");
            return new Reply(400, body);
        }
        int limit = 10;
        try {
            limit = Integer.parseInt(request.param("limit"));
        } catch (RuntimeException ignored) {
            // the default
        }
        String countries = request.param("countrycodes");
        JsonArray found = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("places")) {
            JsonObject place = each.getAsJsonObject();
            String code = place.getAsJsonObject("address").get("country_code").getAsString();
            boolean inCountry = countries == null || countries.isEmpty()
                    || (',' + countries.toLowerCase(Locale.ROOT) + ',').contains(',' + code + ',');
            String name = place.get("display_name").getAsString().toLowerCase(Locale.ROOT);
            // Matching is a plain substring test on display_name among the seed's places that pass
            // the country filter. The first limit matches in seed order are kept, whereas
            // LocationIQ's autocomplete searches its whole map data.
            if (inCountry && name.contains(q) && found.size() < limit) {
                JsonObject answer = place.deepCopy();
                // the place's short name, as the search's answers carry it beside display_name
                answer.addProperty("display_place", string(place.getAsJsonObject("address"), "name"));
                found.add(answer);
            }
        }
        if (found.isEmpty()) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Unable to geocode");
            return new Reply(404, body);
        }
        return new Reply(200, found);
    }

    /**
     * JSON GeoLocation: the user's address becomes this one. The coordinates must be in range and
     * not both zero (never set), and CountryId is required.
     */
    static Reply updateAddressByGeoLocation(Request request, JsonObject state, JsonObject user) {
        JsonObject location = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : null;
        if (location == null || string(location, "CountryId") == null) {
            return Reply.error(400, "CountryId is required.");
        }
        double lat = location.has("Latitude") ? location.get("Latitude").getAsDouble() : 0;
        double lon = location.has("Longitude") ? location.get("Longitude").getAsDouble() : 0;
        if (lat < -90 || lat > 90 || lon < -180 || lon > 180 || lat == 0 && lon == 0) {
            return Reply.error(400, "The location is not valid.");
        }
        user.add("Address", location.deepCopy());
        user.addProperty("CountryId", string(location, "CountryId").toUpperCase(Locale.ROOT));
        JsonObject body = new JsonObject();
        body.addProperty("Message", "Your address is updated.");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    // ---- wallet, recharges, notifications ----

    /**
     * Form AstrologerLoginId, ConsultationType, Amount, IsFreeFiveMin: the consult may start when the
     * astrologer takes that kind of consult now and the wallet (as {@link #wallet} counts it) holds
     * the amount, or the first five minutes are free; else Success is false with the reason.
     */
    static Reply phoneConsultValidate(Request request, JsonObject state, JsonObject user) {
        JsonObject astrologer = null;
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsString().equals(request.param("AstrologerLoginId"))) {
                astrologer = each.getAsJsonObject();
            }
        }
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        String currency = "IN".equalsIgnoreCase(user.get("CountryId").getAsString()) ? "INR" : "USD";
        double balance = balance(user);
        String name = astrologer.get("FirstName").getAsString();
        boolean chat = "Chat".equalsIgnoreCase(request.param("ConsultationType"));
        boolean online = "Online".equalsIgnoreCase(astrologer.get(chat ? "ChatStatus" : "PhoneStatus").getAsString());
        double needed = request.param("Amount") == null ? 0 : Double.parseDouble(request.param("Amount"));
        boolean payable = balance >= needed || Boolean.parseBoolean(request.param("IsFreeFiveMin"));
        JsonObject wallet = new JsonObject();
        wallet.add("Amount", amount(balance, currency));
        JsonObject estimate = new JsonObject();
        estimate.add("UserWallet", wallet);
        JsonObject data = new JsonObject();
        data.addProperty("Success", online && payable);
        data.addProperty("AstrologerName", name);
        data.addProperty("IsWalletPayableAvailable", balance >= needed);
        data.add("Estimate", estimate);
        if (!online || !payable) {
            JsonObject error = new JsonObject();
            error.addProperty("ErrorCode", online ? 102 : 103);
            error.addProperty("Type", online ? "LowBalance" : "Offline");
            error.addProperty("Message", online ? "Recharge your wallet to consult " + name + "." : name + " is not available now.");
            data.add("Error", error);
        }
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", online && payable ? "Success" : data.getAsJsonObject("Error").get("Message").getAsString());
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * Form AstrologerLoginId, IsSecondCall: rings the astrologer when their phone is Online and the
     * wallet is not empty (a second call is a redial of the same consult); the call is kept in the
     * user's Calls.
     */
    static Reply phoneConsultCall(Request request, JsonObject state, JsonObject user) {
        JsonObject astrologer = null;
        for (JsonElement each : state.getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsString().equals(request.param("AstrologerLoginId"))) {
                astrologer = each.getAsJsonObject();
            }
        }
        if (astrologer == null) {
            return Reply.error(400, "Astrologer not found.");
        }
        String name = astrologer.get("FirstName").getAsString();
        if (!"Online".equalsIgnoreCase(astrologer.get("PhoneStatus").getAsString())) {
            return Reply.error(400, name + " is not taking calls now.");
        }
        double balance = 0;
        for (JsonElement each : user.getAsJsonArray("Recharges")) {
            JsonObject recharge = each.getAsJsonObject();
            if ("Success".equalsIgnoreCase(recharge.get("TransactionStatus").getAsString())) {
                balance += recharge.get("Amount").getAsDouble();
            }
        }
        for (JsonElement each : user.getAsJsonArray("Spent")) {
            balance -= each.getAsJsonObject().get("Amount").getAsDouble();
        }
        if (balance <= 0) {
            return Reply.error(400, "Recharge your wallet to call " + name + ".");
        }
        JsonArray calls = user.has("Calls") ? user.getAsJsonArray("Calls") : new JsonArray();
        JsonObject call = new JsonObject();
        call.add("AstrologerLoginId", astrologer.get("AstrologerLoginId"));
        call.addProperty("IsSecondCall", Boolean.parseBoolean(request.param("IsSecondCall")));
        calls.add(call);
        user.add("Calls", calls);
        JsonObject data = new JsonObject();
        data.addProperty("Message", "You will get a call from " + name + " shortly.");
        data.addProperty("IsAllowedRedial", !Boolean.parseBoolean(request.param("IsSecondCall")));
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** countryId, deviceType: the balance is the successful recharges less what was spent. */
    static Reply wallet(Request request, JsonObject state, JsonObject user) {
        String currency = "IN".equalsIgnoreCase(user.get("CountryId").getAsString()) ? "INR" : "USD";
        double balance = balance(user);
        JsonObject wallet = new JsonObject();
        wallet.add("Amount", amount(balance, currency));
        wallet.addProperty("Currency", currency);
        JsonArray wallets = new JsonArray();
        wallets.add(wallet);
        JsonObject data = new JsonObject();
        data.add("UserWallet", wallets);
        data.addProperty("IsUserConsulted", !user.getAsJsonArray("Spent").isEmpty());
        data.addProperty("IsLowBalance", balance < state.get("lowBalance").getAsDouble());
        data.add("UserName", user.get("FirstName"));
        JsonObject gifts = state.has("giftedEpasses") ? state.getAsJsonObject("giftedEpasses") : new JsonObject();
        int gifted = gifts.has(user.get("UserLoginId").getAsString()) ? gifts.get(user.get("UserLoginId").getAsString()).getAsInt() : 0;
        data.addProperty("IsEPassAvailable", gifted > 0);
        data.addProperty("TotalEpassAvailable", gifted);
        return ok(data, "Success");
    }

    /** A user's balance: the successful recharges less what was spent. */
    static double balance(JsonObject user) {
        double balance = 0;
        for (JsonElement each : user.getAsJsonArray("Recharges")) {
            JsonObject recharge = each.getAsJsonObject();
            if ("Success".equalsIgnoreCase(recharge.get("TransactionStatus").getAsString())) {
                balance += recharge.get("Amount").getAsDouble();
            }
        }
        for (JsonElement each : user.getAsJsonArray("Spent")) {
            balance -= each.getAsJsonObject().get("Amount").getAsDouble();
        }
        return balance;
    }

    /** userLoginId (must be the caller's), pageNumber, pageSize: newest first. */
    static Reply rechargeHistory(Request request, JsonObject state, JsonObject user) {
        String asked = request.param("userLoginId");
        if (asked != null && !asked.equals(user.get("UserLoginId").getAsString())) {
            return Reply.error(403, "You can only see your own recharges.");
        }
        JsonArray all = user.getAsJsonArray("Recharges");
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject recharge = all.get(i).getAsJsonObject();
            String currency = recharge.get("Currency").getAsString();
            JsonObject item = new JsonObject();
            item.add("UserRechargeId", recharge.get("UserRechargeId"));
            item.add("UserLoginId", user.get("UserLoginId"));
            item.add("OrderId", recharge.get("OrderId"));
            item.add("PackName", recharge.get("PackName"));
            item.add("TransactionStatus", recharge.get("TransactionStatus"));
            item.add("RechargeAmount", amount(recharge.get("Amount").getAsDouble(), currency));
            item.add("PaybleAmount", amount(recharge.get("Amount").getAsDouble(), currency));
            JsonObject created = new JsonObject();
            created.add("Value", recharge.get("CreatedDate"));
            created.addProperty("DateStr", recharge.get("CreatedDate").getAsString().substring(0, 10));
            created.addProperty("TimeStr", recharge.get("CreatedDate").getAsString().substring(11, 16));
            item.add("CreatedDate", created);
            list.add(item);
        }
        return ok(page(list, request), "Success");
    }

    /**
     * Adds a recharge of the user (the payment stand-in calls it once an order is paid), so the
     * wallet and history answers change with it.
     */
    static JsonObject addRecharge(JsonObject state, int userLoginId, double amount, String currency,
                                  String packName, String status, String createdDate) {
        JsonObject user = userById(state, userLoginId);
        JsonObject recharge = new JsonObject();
        int id = nextId(state, "recharge");
        recharge.addProperty("UserRechargeId", id);
        recharge.addProperty("OrderId", "ORD" + id);
        recharge.addProperty("PackName", packName);
        recharge.addProperty("Amount", amount);
        recharge.addProperty("Currency", currency);
        recharge.addProperty("TransactionStatus", status);
        recharge.addProperty("CreatedDate", createdDate);
        user.getAsJsonArray("Recharges").add(recharge);
        return recharge;
    }

    /** pageNumber, pageSize, CountryId: the notifications for everyone or for that country, newest first. */
    static Reply notifications(Request request, JsonObject state, JsonObject user) {
        String country = request.param("CountryId") == null ? user.get("CountryId").getAsString() : request.param("CountryId");
        JsonArray all = state.getAsJsonArray("notifications");
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject notification = all.get(i).getAsJsonObject();
            JsonElement only = notification.get("CountryId");
            if (only == null || only.isJsonNull() || only.getAsString().equalsIgnoreCase(country)) {
                JsonObject item = notification.deepCopy();
                item.remove("CountryId");
                list.add(item);
            }
        }
        return ok(page(list, request), "Success");
    }

    /** Form FirstName, LastName: renames the user; a first name is required. */
    static Reply patchPersonalDetail(Request request, JsonObject state, JsonObject user) {
        String first = request.param("FirstName");
        if (first == null || first.trim().isEmpty()) {
            return Reply.error(400, "Please enter your first name.");
        }
        user.addProperty("FirstName", first.trim());
        copy(request.param("LastName"), user, "LastName");
        JsonObject data = new JsonObject();
        data.add("FirstName", user.get("FirstName"));
        data.add("LastName", user.has("LastName") ? user.get("LastName") : JsonNull.INSTANCE);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Name updated.");
        return Reply.ok(body);
    }

    /** The signed-in user's name, e-mail and phone; a number signed up by OTP counts as verified. */
    static Reply personalDetail(Request request, JsonObject state, JsonObject user) {
        JsonObject data = new JsonObject();
        for (String field : new String[] {"FirstName", "LastName", "EmailAddress", "PhoneCode", "PhoneNumber", "Gender"}) {
            data.add(field, user.has(field) ? user.get(field) : JsonNull.INSTANCE);
        }
        data.addProperty("IsEmailAddressVerified", user.has("IsEmailAddressVerified") && user.get("IsEmailAddressVerified").getAsBoolean());
        data.addProperty("PhoneNumberVerified", user.has("IsOtpRegistered") && user.get("IsOtpRegistered").getAsBoolean());
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    /**
     * The user's referral code (first name and id), how many users signed up with it (their
     * ReferredBy) and the reward each one brings (the seed's referralReward).
     */
    static Reply referral(Request request, JsonObject state, JsonObject user) {
        String code = (user.has("FirstName") ? user.get("FirstName").getAsString() : "USER").toUpperCase()
                + user.get("UserLoginId").getAsInt();
        int count = 0;
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject other = each.getAsJsonObject();
            if (other.has("ReferredBy") && code.equals(other.get("ReferredBy").getAsString())) {
                count++;
            }
        }
        double reward = state.has("referralReward") ? state.get("referralReward").getAsDouble() : 0;
        JsonObject referralCode = new JsonObject();
        referralCode.addProperty("Code", code);
        JsonObject amount = new JsonObject();
        amount.addProperty("Value", reward);
        amount.addProperty("ValueStr", "\u20b9" + (long) reward);
        JsonObject data = new JsonObject();
        data.add("UserReferralCode", referralCode);
        data.add("ReferralAmount", amount);
        data.addProperty("ReferralCount", count);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    /** Query pageIndex, pageSize (from 1): the user's chat rooms, newest first, with the astrologer's name. */
    static Reply chatHistory(Request request, JsonObject state, JsonObject user) {
        int id = user.get("UserLoginId").getAsInt();
        int page = Math.max(1, parseInt(request.param("pageIndex"), 1));
        int size = Math.max(1, parseInt(request.param("pageSize"), 10));
        JsonArray rooms = new JsonArray();
        JsonArray all = state.getAsJsonArray("chatRooms");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject room = all.get(i).getAsJsonObject();
            if (room.get("UserLoginId").getAsInt() == id) {
                rooms.add(room);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rooms.size(), page * size); i++) {
            JsonObject room = rooms.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("ChatRoomId", room.get("RoomId"));
            item.add("AstrologerLoginId", room.get("AstrologerLoginId"));
            for (JsonElement astrologer : state.getAsJsonArray("astrologers")) {
                JsonObject each = astrologer.getAsJsonObject();
                if (each.get("AstrologerLoginId").equals(room.get("AstrologerLoginId"))) {
                    item.add("AstrologerFirstName", each.get("FirstName"));
                    item.add("AstrologerLastName", each.get("LastName"));
                }
            }
            list.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("Total", rooms.size());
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
     * Query pageIndex, pageSize (from 1): the user's booked sessions (state sessionBookings, each
     * with the UserLoginId it belongs to), newest first, with the user's and astrologer's names.
     */
    static Reply sessionList(Request request, JsonObject state, JsonObject user) {
        int id = user.get("UserLoginId").getAsInt();
        int page = Math.max(1, parseInt(request.param("pageIndex"), 1));
        int size = Math.max(1, parseInt(request.param("pageSize"), 10));
        JsonArray mine = new JsonArray();
        JsonArray all = state.has("sessionBookings") ? state.getAsJsonArray("sessionBookings") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject booking = all.get(i).getAsJsonObject();
            if (booking.get("UserLoginId").getAsInt() == id) {
                mine.add(booking);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JsonObject item = mine.get(i).getAsJsonObject().deepCopy();
            item.remove("UserLoginId");
            item.add("UserFirstName", user.get("FirstName"));
            item.add("UserLastName", user.get("LastName"));
            for (JsonElement astrologer : state.getAsJsonArray("astrologers")) {
                JsonObject each = astrologer.getAsJsonObject();
                if (each.get("AstrologerLoginId").equals(item.get("AstrologerLoginId"))) {
                    item.add("AstrologerFirstName", each.get("FirstName"));
                    item.add("AstrologerLastName", each.get("LastName"));
                }
            }
            item.remove("AstrologerLoginId");
            list.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("Total", mine.size());
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        JsonObject data = new JsonObject();
        data.add("List", list);
        data.add("Pagination", pagination);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** The user's chat room marked Active, with the astrologer's name; 400 when there is none. */
    static Reply activeChatSession(Request request, JsonObject state, JsonObject user) {
        int id = user.get("UserLoginId").getAsInt();
        for (JsonElement each : state.getAsJsonArray("chatRooms")) {
            JsonObject room = each.getAsJsonObject();
            if (room.get("UserLoginId").getAsInt() == id && room.has("Active") && room.get("Active").getAsBoolean()) {
                int astrologerId = room.get("AstrologerLoginId").getAsInt();
                JsonObject data = new JsonObject();
                data.addProperty("UserLoginId", id);
                data.add("UserName", user.get("FirstName"));
                data.addProperty("AstrologerLoginId", astrologerId);
                for (JsonElement astrologer : state.getAsJsonArray("astrologers")) {
                    if (astrologer.getAsJsonObject().get("AstrologerLoginId").getAsInt() == astrologerId) {
                        data.add("AstrologerName", astrologer.getAsJsonObject().get("FirstName"));
                    }
                }
                data.add("ChatRoomId", room.get("RoomId"));
                JsonObject body = new JsonObject();
                body.add("Data", data);
                body.addProperty("Message", "Success");
                body.addProperty("Status", "Success");
                return Reply.ok(body);
            }
        }
        return Reply.error(400, "You have no active chat.");
    }

    /** Form DeviceId, DeviceType: turns the user's push notifications off when on, and on when off. */
    static Reply togglePushNotification(Request request, JsonObject state, JsonObject user) {
        if (request.param("DeviceId") == null || request.param("DeviceId").isEmpty()) {
            return Reply.error(400, "DeviceId is required.");
        }
        boolean active = !user.get("PushActive").getAsBoolean();
        user.addProperty("PushActive", active);
        JsonObject data = new JsonObject();
        data.addProperty("IsActive", active);
        data.add("TtaAppUserId", user.get("UserLoginId"));
        return ok(data, active ? "Notifications turned on." : "Notifications turned off.");
    }

    // ---- helpers ----

    static JsonObject session(JsonObject state, String token) {
        for (JsonElement each : state.getAsJsonArray("sessions")) {
            if (token.equals(each.getAsJsonObject().get("Token").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean expired(JsonObject state, JsonObject session) {
        return session.has("Expired") && session.get("Expired").getAsBoolean()
                || System.currentTimeMillis() - session.get("IssuedAt").getAsLong() > TOKEN_LIFETIME_MS;
    }

    /**
     * A new live token of the user; the user's earlier tokens expire once the new one is first used
     * (retireReplaced), so requests the app sent before it stored the new token are still answered.
     */
    static String issueToken(JsonObject state, int userLoginId) {
        String token = UUID.randomUUID().toString();
        for (JsonElement each : state.getAsJsonArray("sessions")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == userLoginId) {
                each.getAsJsonObject().addProperty("ReplacedBy", token);
            }
        }
        JsonObject session = new JsonObject();
        session.addProperty("Token", token);
        session.addProperty("UserLoginId", userLoginId);
        session.addProperty("IssuedAt", System.currentTimeMillis());
        state.getAsJsonArray("sessions").add(session);
        return token;
    }

    /** The app has switched to this token: the tokens it replaced expire. */
    static void retireReplaced(JsonObject state, String token) {
        for (JsonElement each : state.getAsJsonArray("sessions")) {
            JsonObject session = each.getAsJsonObject();
            if (session.has("ReplacedBy") && token.equals(session.get("ReplacedBy").getAsString())) {
                session.addProperty("Expired", true);
            }
        }
    }

    static JsonObject userById(JsonObject state, int id) {
        for (JsonElement each : state.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject userByPhone(JsonObject state, String code, String phone) {
        for (JsonElement each : state.getAsJsonArray("users")) {
            JsonObject user = each.getAsJsonObject();
            if (phone.equals(string(user, "PhoneNumber")) && (code == null || code.equals(string(user, "PhoneCode")))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject appUserByToken(JsonObject state, String token) {
        for (JsonElement each : state.getAsJsonArray("appUsers")) {
            if (token.equals(string(each.getAsJsonObject(), "AccessToken"))) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject userContext(JsonObject user) {
        JsonObject context = new JsonObject();
        for (String field : new String[]{"UserLoginId", "FirstName", "LastName", "EmailAddress", "PhoneCode",
                "PhoneNumber", "CountryId", "IsOtpRegistered", "IsActive"}) {
            context.add(field, user.has(field) ? user.get(field) : JsonNull.INSTANCE);
        }
        return context;
    }

    private static JsonObject completeness(JsonObject user) {
        JsonObject completeness = new JsonObject();
        completeness.add("UserLoginId", user.get("UserLoginId"));
        completeness.addProperty("Name", string(user, "FirstName") != null);
        completeness.addProperty("EmailAddress", string(user, "EmailAddress") != null);
        completeness.addProperty("Gender", string(user, "Gender") != null);
        completeness.addProperty("DateOfBirth", string(user, "BirthDate") != null);
        completeness.addProperty("PlaceOfBirth", string(user, "PlaceId") != null);
        completeness.addProperty("PhoneNumber", string(user, "PhoneNumber") != null);
        return completeness;
    }

    private static JsonObject page(JsonArray list, Request request) {
        int number = parseInt(request.param("pageNumber"), 1);
        int size = parseInt(request.param("pageSize"), 10);
        JsonArray items = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < list.size() && items.size() < size; i++) {
            items.add(list.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", number);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", items.size());
        pagination.addProperty("Total", list.size());
        JsonObject data = new JsonObject();
        data.add("List", items);
        data.add("Pagination", pagination);
        return data;
    }

    private static JsonObject amount(double value, String currency) {
        JsonObject amount = new JsonObject();
        String sign = "INR".equals(currency) ? "₹" : "$";
        amount.addProperty("Value", value);
        amount.addProperty("Currency", currency);
        amount.addProperty("CurrencySign", sign);
        amount.addProperty("ValueStr", sign + String.format(Locale.ROOT, "%.2f", value));
        return amount;
    }

    private static JsonObject error(int code, String title, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorCode", code);
        error.addProperty("UserTitle", title);
        error.addProperty("UserMessage", message);
        return error;
    }

    private static String setting(JsonObject state, String name) {
        for (JsonElement each : state.getAsJsonObject("appSettings").getAsJsonArray("Android")) {
            if (name.equals(each.getAsJsonObject().get("Name").getAsString())) {
                return each.getAsJsonObject().get("Value").getAsString().trim();
            }
        }
        return null;
    }

    private static Reply ok(JsonObject data, String message) {
        return Reply.ok(wrap(data, message));
    }

    private static JsonObject wrap(JsonObject data, String message) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", message);
        body.addProperty("Status", data.has("Success") && !data.get("Success").getAsBoolean() ? "Fail" : "Success");
        return body;
    }

    private static int nextId(JsonObject state, String name) {
        JsonObject ids = state.getAsJsonObject("nextIds");
        int id = ids.get(name).getAsInt();
        ids.addProperty(name, id + 1);
        return id;
    }

    private static JsonObject object(JsonObject state, String name) {
        if (!state.has(name)) {
            state.add(name, new JsonObject());
        }
        return state.getAsJsonObject(name);
    }

    private static void copy(String value, JsonObject into, String field) {
        if (value != null && !value.isEmpty()) {
            into.addProperty(field, value);
        }
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
