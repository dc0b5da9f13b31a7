/*
 * Endpoints of the backend stand-in (see BackendStub): one method per REST endpoint the app calls,
 * each answering from the request and the in-memory state. Paths as in apicall/ApiUrls.java and the
 * Retrofit interfaces. Add an endpoint with one route(...) line and its method.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class Endpoints {

    private Endpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/TtaApp/AppSetting", authorized(Endpoints::appSetting));
        stub.route("POST", "/api/TtaApp/CreateTtaAppUserV3", authorized(Endpoints::createTtaAppUser));
        stub.route("GET", "/api/StaticData/GetAllLanguages", (request, state) -> staticList(request, state, "appLanguages"));
        stub.route("GET", "/api/StaticData/GetAllLocations", (request, state) -> staticList(request, state, "markets"));
        AccountEndpoints.register(stub);
        ApiCoreEndpoints.register(stub);
        LoyaltyEndpoints.register(stub);
        PasswordEndpoints.register(stub);
        ExpressPassEndpoints.register(stub);
        OtpEndpoints.register(stub);
        SdkEndpoints.register(stub);
        HomeEndpoints.register(stub);
        MainScreenEndpoints.register(stub);
        ReadEndpoints.register(stub);
        AstrologerEndpoints.register(stub);
        WalletEndpoints.register(stub);
        KundliEndpoints.register(stub);
        ProfileEndpoints.register(stub);
        ChatEndpoints.register(stub);
        MallEndpoints.register(stub);
        CallEndpoints.register(stub);
        EPassEndpoints.register(stub);
        MatchEndpoints.register(stub);
        HoroscopeEndpoints.register(stub);
        SessionEndpoints.register(stub);
        HelpEndpoints.register(stub);
        LiveEndpoints.register(stub);
        ConsultationEndpoints.register(stub);
        NotificationEndpoints.register(stub);
        ChatConsultEndpoints.register(stub);
        FaqEndpoints.register(stub);
        PusherSocket.register(stub);
        FeedbackEndpoints.register(stub);
        VedicEndpoints.register(stub);
        NumerologyEndpoints.register(stub);
        AstroListEndpoints.register(stub);
        MultiQueueEndpoints.register(stub);
        LanguageEndpoints.register(stub);
        CampaignEndpoints.register(stub);
        ActivationEndpoints.register(stub);
        RemedyEndpoints.register(stub);
        DidEndpoints.register(stub);
        RotgEndpoints.register(stub);
        ChatTarotEndpoints.register(stub);
    }

    /** Basic auth with a client of the seed's "clients", as the app's getBasicAuthHeader sends it. */
    static BackendStub.Handler authorized(BackendStub.Handler handler) {
        return (request, state) -> {
            String header = request.header("Authorization");
            if (header != null && header.startsWith("Basic ")) {
                String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
                for (JsonElement client : state.getAsJsonArray("clients")) {
                    JsonObject c = client.getAsJsonObject();
                    if (pair.equals(c.get("id").getAsString() + ":" + c.get("secret").getAsString())) {
                        return handler.handle(request, state);
                    }
                }
            }
            return Reply.error(401, "Authorization has been denied for this request.");
        };
    }

    /** GET ?deviceType=: the settings keys of that device type. */
    static Reply appSetting(Request request, JsonObject state) {
        String deviceType = request.param("deviceType");
        JsonObject settings = state.getAsJsonObject("appSettings");
        if (deviceType == null || !settings.has(deviceType)) {
            return Reply.error(400, "Unknown deviceType '" + deviceType + "'.");
        }
        JsonObject data = new JsonObject();
        data.add("KeyDetail", settings.get(deviceType).deepCopy());
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    /**
     * Form POST: creates the app user of a device (or updates the one it already has) and gives it a
     * fresh access token.
     */
    static Reply createTtaAppUser(Request request, JsonObject state) {
        String deviceId = request.param("DeviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            return Reply.error(400, "DeviceId is required.");
        }
        JsonArray users = state.getAsJsonArray("appUsers");
        JsonObject user = null;
        for (JsonElement each : users) {
            if (deviceId.equals(each.getAsJsonObject().get("DeviceId").getAsString())) {
                user = each.getAsJsonObject();
            }
        }
        if (user == null) {
            user = new JsonObject();
            JsonObject ids = state.getAsJsonObject("nextIds");
            int id = ids.get("appUser").getAsInt();
            ids.addProperty("appUser", id + 1);
            user.addProperty("Id", id);
            user.addProperty("DeviceId", deviceId);
            users.add(user);
        }
        for (String field : new String[]{"AdId", "DeviceType", "GcmRegistrationId", "EmailAddress",
                "UserCityName", "UserStateName", "CountryId"}) {
            String value = request.param(field);
            if (value != null && !value.isEmpty()) {
                user.addProperty(field, value);
            } else if (!user.has(field)) {
                user.add(field, null);
            }
        }
        user.addProperty("Latitude", parseDouble(request.param("latitude")));
        user.addProperty("Longitude", parseDouble(request.param("longitude")));
        String token = UUID.randomUUID().toString();
        user.addProperty("AccessToken", token);

        JsonObject data = new JsonObject();
        data.add("TtaAppUser", user.deepCopy());
        data.add("CountryId", user.get("CountryId"));
        data.addProperty("AccessToken", token);
        data.add("BannerUrl", null);
        data.add("SignUpLoyaltyBonusText", state.get("signUpLoyaltyBonusText"));
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    /**
     * GET ?isFilter=: the onboarding list of the seed key (app languages or markets), wrapped twice
     * in Data as the app reads it; isFilter=true keeps only the entries the astrologer filter offers.
     */
    static Reply staticList(Request request, JsonObject state, String key) {
        boolean filterOnly = "true".equalsIgnoreCase(request.param("isFilter"));
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray(key)) {
            JsonObject entry = each.getAsJsonObject().deepCopy();
            boolean inFilter = entry.has("IsFilter") && entry.remove("IsFilter").getAsBoolean();
            if (!filterOnly || inFilter) {
                list.add(entry);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Data", list);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    private static double parseDouble(String value) {
        try {
            return value == null ? 0.0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
