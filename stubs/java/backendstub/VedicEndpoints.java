/*
 * Endpoints of the backend stand-in (see BackendStub) for vedic luck and the biorhythm chart. Vedic
 * luck: the user's greeting and birth date, the half-year subscription (kept on the user as
 * "VedicSubscription", its end date checked on each read), and the day's readings: today's
 * planets (AstroCalc) counted in houses from the moon sign of the user's birth date, their texts
 * from the seed's "vedicLuck" table. Biorhythm: the physical (23 days), emotional (28) and
 * intellectual (33) cycles, sin(2 pi days / period), for the days from the birth date to today.
 * Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

final class VedicEndpoints {

    private VedicEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/Vedic/GetUserVedicDetail", VedicEndpoints::detail);
        stub.route("POST", "/api/UserMyActivity/AddUserSubscriptionForSubscriptionPack", AccountEndpoints.user(VedicEndpoints::subscribe));
        stub.route("GET", "/api/Vedic/GetVedicLuckPrediction", AccountEndpoints.user(VedicEndpoints::prediction));
        stub.route("GET", "/api/VedicPanchang/GetBiorhythm", VedicEndpoints::biorhythm);
    }

    /** ?userLoginId (absent before sign-in): the greeting's name, the birth date, the offer and the subscription's state. */
    static Reply detail(Request request, JsonObject state) {
        JsonObject table = state.getAsJsonObject("vedicLuck");
        JsonObject user = AccountEndpoints.userById(state, AstroCalc.number(request.param("userLoginId"), 0));
        JsonObject data = new JsonObject();
        data.addProperty("Description", table.get("description").getAsString());
        data.addProperty("ClickToAction", table.get("clickToAction").getAsString());
        data.addProperty("IsSubscribe", user != null && user.has("VedicSubscription"));
        data.addProperty("IsSubscriptionExpried", user != null && user.has("VedicSubscription")
                && LocalDate.parse(user.getAsJsonObject("VedicSubscription").get("Until").getAsString()).isBefore(LocalDate.now()));
        if (user != null) {
            data.addProperty("Name", KundliEndpoints.text(user, "FirstName"));
            String birth = KundliEndpoints.text(user, "BirthDate");
            data.addProperty("DateOfBirth", birth == null ? null : birth + "T00:00:00");
        }
        return KundliEndpoints.ok(data);
    }

    /** Form SubscriptionPackName, UserTypeId, UserLoginId (the signed-in user's): the pack runs six months from today. */
    static Reply subscribe(Request request, JsonObject state, JsonObject user) {
        if (!"Half Yearly Subscription Pack".equals(request.param("SubscriptionPackName"))
                || AstroCalc.number(request.param("UserLoginId"), 0) != user.get("UserLoginId").getAsInt()) {
            return Reply.error(400, "No such subscription pack for this user.");
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("Pack", request.param("SubscriptionPackName"));
        pack.addProperty("Until", LocalDate.now().plusMonths(6).toString());
        user.add("VedicSubscription", pack);
        return KundliEndpoints.ok(pack.deepCopy());
    }

    /** ?userLoginId: a subscribed user's readings for today, from the moon sign of the birth date. */
    static Reply prediction(Request request, JsonObject state, JsonObject user) {
        JsonObject pack = user.has("VedicSubscription") ? user.getAsJsonObject("VedicSubscription") : null;
        if (pack == null || LocalDate.parse(pack.get("Until").getAsString()).isBefore(LocalDate.now())) {
            return Reply.error(403, "Subscribe to see your vedic luck.");
        }
        if (KundliEndpoints.text(user, "BirthDate") == null) {
            return Reply.error(400, "Add your date of birth to see your vedic luck.");
        }
        JsonObject table = state.getAsJsonObject("vedicLuck");
        JsonObject astro = state.getAsJsonObject("astro");
        LocalDate born = LocalDate.parse(user.get("BirthDate").getAsString());
        int moonSign = AstroCalc.sign(AstroCalc.of(born.atTime(12, 0), 0, 0, 5.5).moon());
        AstroCalc today = AstroCalc.of(LocalDateTime.now(), 0, 0, 5.5);
        JsonArray lines = new JsonArray();
        JsonArray transits = new JsonArray();
        for (int planet = 0; planet < AstroCalc.PLANETS.length; planet++) {
            int sign = AstroCalc.sign(today.longitudes[planet]);
            int house = (sign - moonSign + 12) % 12 + 1;
            String text = table.getAsJsonArray("houses").get(house - 1).getAsString();
            if (planet == 1) {
                lines.add("The Moon is in " + AstroCalc.signName(astro, sign) + ", house " + house + " from your moon sign "
                        + AstroCalc.signName(astro, moonSign) + ": " + text);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Name", AstroCalc.PLANETS[planet]);
            row.addProperty("Prediction", AstroCalc.PLANETS[planet] + " in " + AstroCalc.signName(astro, sign) + ", house " + house + ": " + text);
            row.addProperty("ClickToAction", "AstrologerList");
            row.addProperty("ClickToActionText", table.get("askText").getAsString());
            transits.add(row);
        }
        lines.add(AstroCalc.signName(astro, moonSign) + ": " + AstroCalc.table(astro, "signs", moonSign - 1).get("text").getAsString());
        JsonObject category = new JsonObject();
        category.addProperty("Name", table.get("predictionTitle").getAsString());
        category.add("Prediction", lines);
        JsonObject chart = new JsonObject();
        chart.addProperty("Name", table.get("transitTitle").getAsString());
        chart.add("ChartDetail", transits);
        JsonObject data = new JsonObject();
        data.addProperty("Name", KundliEndpoints.text(user, "FirstName"));
        data.addProperty("DateOfBirth", born.toString());
        data.addProperty("Gender", KundliEndpoints.text(user, "Gender"));
        data.add("VedicLuckCategory", category);
        data.add("VedicLuckChart", chart);
        return KundliEndpoints.ok(data);
    }

    /** ?day, month, year (the birth date; hour, min and place are sent too): each cycle's percent today, and whether it rises. */
    static Reply biorhythm(Request request, JsonObject state) {
        LocalDate born;
        try {
            born = LocalDate.of(AstroCalc.number(request.param("year"), 0), AstroCalc.number(request.param("month"), 0),
                    AstroCalc.number(request.param("day"), 0));
        } catch (java.time.DateTimeException e) {
            return Reply.error(400, "The birth date is not a date.");
        }
        long days = ChronoUnit.DAYS.between(born, LocalDate.now());
        JsonObject data = new JsonObject();
        data.add("physical", cycle(days, 23));
        data.add("emotional", cycle(days, 28));
        data.add("intellectual", cycle(days, 33));
        JsonObject average = new JsonObject();
        average.addProperty("percent", Math.round((data.getAsJsonObject("physical").get("percent").getAsInt()
                + data.getAsJsonObject("emotional").get("percent").getAsInt() + data.getAsJsonObject("intellectual").get("percent").getAsInt()) / 3.0));
        data.add("average", average);
        return KundliEndpoints.ok(data);
    }

    private static JsonObject cycle(long days, int period) {
        JsonObject cycle = new JsonObject();
        cycle.addProperty("percent", Math.round(100 * Math.sin(2 * Math.PI * days / period)));
        cycle.addProperty("trend", Math.sin(2 * Math.PI * (days + 1) / period) >= Math.sin(2 * Math.PI * days / period) ? 1 : -1);
        return cycle;
    }
}
