/*
 * Endpoints of the backend stand-in (see BackendStub) for the kundli: the signed-in user's kundli
 * profiles (the state's "calrolixProfiles") and what the calrolix screens ask of a birth (day,
 * month, year, hour, min, lat, lon, tzone): charts, planets, dasha, doshas, remedies, reports,
 * computed by AstroCalc, their texts from the seed's "astro" tables. Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;

final class KundliEndpoints {

    private KundliEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserCalrolix/GetUserCalrolixProfile", AccountEndpoints.user(KundliEndpoints::profiles));
        stub.route("POST", "/api/UserKundli/AddUpdateUserKundliProfileV3", AccountEndpoints.user(KundliEndpoints::addOrUpdateProfile));
        stub.route("POST", "/api/UserCalrolix/DeactivateCalrolixProfile", AccountEndpoints.user(KundliEndpoints::deleteProfile));
        stub.route("GET", "/api/VedicPanchang/GetHoraChart", KundliEndpoints::chart);
        stub.route("GET", "/api/VedicPanchang/GetPlanetryDetailsDegree", KundliEndpoints::planets);
        stub.route("GET", "/api/VedicPanchang/GetCurrentDasha", KundliEndpoints::currentDasha);
        stub.route("GET", "/api/VedicPanchang/GetMajorVdasha", (request, state) -> dashaLevel(request, state, 0));
        stub.route("GET", "/api/VedicPanchang/GetSubVdasha", (request, state) -> dashaLevel(request, state, 1));
        stub.route("GET", "/api/VedicPanchang/GetSubSubVdasha", (request, state) -> dashaLevel(request, state, 2));
        stub.route("GET", "/api/VedicPanchang/GetSubSubSubVdasha", (request, state) -> dashaLevel(request, state, 3));
        stub.route("GET", "/api/VedicPanchang/GetSubSubSubSubVdasha", (request, state) -> dashaLevel(request, state, 4));
        stub.route("GET", "/api/VedicPanchang/GetGallaro", KundliEndpoints::manglik);
        stub.route("GET", "/api/VedicPanchang/GetKalsarpaDetails", KundliEndpoints::kalsarp);
        stub.route("GET", "/api/VedicPanchang/GetPitraDoshReport", KundliEndpoints::pitra);
        stub.route("GET", "/api/VedicPanchang/GetSadhesatiCurrentStatus", KundliEndpoints::sadesati);
        stub.route("GET", "/api/VedicPanchang/GetGeneralAscendantReport", KundliEndpoints::ascendantReport);
        stub.route("GET", "/api/VedicPanchang/GetGeneralHouseReport", KundliEndpoints::houseReport);
        stub.route("GET", "/api/VedicPanchang/GetGeneralRashiReport", KundliEndpoints::signReport);
        stub.route("GET", "/api/VedicPanchang/GetBasicGemSuggestion", KundliEndpoints::gems);
        stub.route("GET", "/api/VedicPanchang/GetRudrakshaSuggestion", KundliEndpoints::rudraksha);
        stub.route("GET", "/api/VedicPanchang/GetSadhesatiRemedies", KundliEndpoints::sadesatiRemedies);
        stub.route("GET", "/api/VedicPanchang/GetBirthDetail", KundliEndpoints::birthDetail);
        stub.route("GET", "/api/VedicPanchang/GetAstroDetail", KundliEndpoints::astroDetail);
        stub.route("GET", "/api/VedicPanchang/GetNumeroTable", KundliEndpoints::favourables);
        stub.route("GET", "/api/VedicPanchang/GetDailyNakshatraPredictionDetail", KundliEndpoints::dailyNakshatra);
    }

    /** ?UserLoginId: the user's active profiles, newest first. */
    static Reply profiles(Request request, JsonObject state, JsonObject user) {
        JsonArray list = new JsonArray();
        JsonArray all = profiles(state);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject profile = all.get(i).getAsJsonObject();
            if (profile.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                list.add(profile.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("UserCalrolixProflie", list);
        return ok(data);
    }

    /**
     * JSON UserUpdateRequestBody: a UserProfileId of one of the user's profiles updates it, else a
     * new profile is added. FirstName, BirthDate (yyyy-MM-ddTHH:mm:ss), Gender and a GeoLocation
     * with coordinates are required.
     */
    static Reply addOrUpdateProfile(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String name = text(body, "FirstName");
        String birth = text(body, "BirthDate");
        JsonObject geo = body.has("GeoLocation") && body.get("GeoLocation").isJsonObject() ? body.getAsJsonObject("GeoLocation") : null;
        if (name == null || name.trim().isEmpty() || birth == null || text(body, "Gender") == null) {
            return Reply.error(400, "FirstName, BirthDate and Gender are required.");
        }
        if (geo == null || !geo.has("Latitude") || !geo.has("Longitude")) {
            return Reply.error(400, "The birth place is required.");
        }
        LocalDateTime when;
        try {
            when = LocalDateTime.parse(birth.trim());
        } catch (RuntimeException e) {
            return Reply.error(400, "BirthDate is not a date.");
        }
        int id = body.has("UserProfileId") && !body.get("UserProfileId").isJsonNull() ? body.get("UserProfileId").getAsInt() : 0;
        JsonObject profile = null;
        for (JsonElement each : profiles(state)) {
            if (id != 0 && each.getAsJsonObject().get("UserProfileId").getAsInt() == id
                    && each.getAsJsonObject().get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                profile = each.getAsJsonObject();
            }
        }
        String now = LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        if (profile == null) {
            JsonObject ids = state.getAsJsonObject("nextIds");
            id = ids.has("calrolixProfile") ? ids.get("calrolixProfile").getAsInt() : 1;
            ids.addProperty("calrolixProfile", id + 1);
            profile = new JsonObject();
            profile.addProperty("UserProfileId", id);
            profile.addProperty("UserLoginId", user.get("UserLoginId").getAsInt());
            profile.add("CreatedDate", date(LocalDateTime.parse(now)));
            profiles(state).add(profile);
        }
        profile.addProperty("FirstName", name.trim());
        profile.addProperty("LastName", "");
        profile.addProperty("Gender", text(body, "Gender"));
        profile.addProperty("ProfileType", text(body, "ProfileType"));
        profile.add("BirthDate", date(when));
        profile.add("ModifiedDate", date(LocalDateTime.parse(now)));
        JsonObject location = new JsonObject();
        location.addProperty("UserProfileId", id);
        location.add("City", named(text(geo, "CityName")));
        location.add("StateProvince", named(text(geo, "StateProvinceName")));
        location.addProperty("CountryId", text(geo, "CountryId"));
        location.addProperty("Locality", text(geo, "Locality"));
        location.addProperty("PostalCode", text(geo, "PostalCode"));
        location.add("Latitude", geo.get("Latitude"));
        location.add("Longitude", geo.get("Longitude"));
        location.addProperty("TimeZone", text(body, "TimeZone") != null ? text(body, "TimeZone") : text(geo, "TimeZone"));
        profile.add("UserCalrolixBirthLocation", location);
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "success");
        answer.addProperty("Message", "Profile saved successfully");
        answer.add("Data", profile.deepCopy());
        return Reply.ok(answer);
    }

    /** Form userProfileId: removes that profile of the user. */
    static Reply deleteProfile(Request request, JsonObject state, JsonObject user) {
        int id = AstroCalc.number(request.param("userProfileId"), -1);
        for (Iterator<JsonElement> it = profiles(state).iterator(); it.hasNext(); ) {
            JsonObject profile = it.next().getAsJsonObject();
            if (profile.get("UserProfileId").getAsInt() == id && profile.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                it.remove();
                JsonObject answer = new JsonObject();
                answer.addProperty("Message", "Profile deleted successfully");
                answer.addProperty("Status", "success");
                return Reply.ok(answer);
            }
        }
        return Reply.error(404, "No such profile.");
    }

    /** The chart of chartId (D1, D9, ..., chalit, MOON, SUN) for the birth: its twelve houses. */
    static Reply chart(Request request, JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("Chart", AstroCalc.of(request).chart(request.param("chartId"), astro(state)));
        return ok(data);
    }

    /** The ascendant and the nine planets: degrees, sign, nakshatra, house. */
    static Reply planets(Request request, JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("Details", AstroCalc.of(request).planetDetails(astro(state)));
        return ok(data);
    }

    /** The mahadasha .. fifth level running now. */
    static Reply currentDasha(Request request, JsonObject state) {
        JsonObject[] running = AstroCalc.of(request).currentDasha(LocalDateTime.now(), 5);
        String[] names = {"major", "minor", "sub_minor", "sub_sub_minor", "sub_sub_sub_minor"};
        JsonObject data = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            data.add(names[i], running[i] == null ? null : running[i].deepCopy());
        }
        return ok(data);
    }

    /** The periods of a level; below the mahadashas, planetId names the chain of lords (Major/Minor/..., ids or names). */
    static Reply dashaLevel(Request request, JsonObject state, int level) {
        String chainText = request.param("planetId");
        String[] names = level == 0 || chainText == null ? new String[0] : chainText.split("/");
        if (names.length < level) {
            return Reply.error(400, "planetId must name " + level + " dasha lords.");
        }
        int[] chain = new int[level];
        for (int i = 0; i < level; i++) {
            chain[i] = AstroCalc.lordIndex(names[i]);
            if (chain[i] < 0) {
                return Reply.error(400, "Unknown dasha lord '" + names[i] + "'.");
            }
        }
        JsonObject data = new JsonObject();
        data.add("Details", AstroCalc.of(request).dashaPeriods(chain));
        return ok(data);
    }

    /** Manglik (gallaro) dosha of the birth, under "data" as its bean reads it. */
    static Reply manglik(Request request, JsonObject state) {
        JsonObject body = new JsonObject();
        body.add("data", AstroCalc.of(request).manglik(state.getAsJsonObject("kundliTexts")));
        return Reply.ok(body);
    }

    /** Kalsarp dosha of the birth, under "data". */
    static Reply kalsarp(Request request, JsonObject state) {
        JsonObject body = new JsonObject();
        body.add("data", AstroCalc.of(request).kalsarp(state.getAsJsonObject("kundliTexts")));
        return Reply.ok(body);
    }

    /** Pitra dosha of the birth. */
    static Reply pitra(Request request, JsonObject state) {
        return ok(AstroCalc.of(request).pitra(state.getAsJsonObject("kundliTexts")));
    }

    /** Sade sati of the birth's moon as Saturn stands now. */
    static Reply sadesati(Request request, JsonObject state) {
        return ok(AstroCalc.of(request).sadesati(LocalDateTime.now(), astro(state), state.getAsJsonObject("kundliTexts")));
    }

    /** The ascendant's sign and its text. */
    static Reply ascendantReport(Request request, JsonObject state) {
        JsonObject sign = AstroCalc.table(astro(state), "signs", AstroCalc.of(request).ascendantSign() - 1);
        JsonObject report = new JsonObject();
        report.addProperty("ascendant", sign.get("name").getAsString());
        report.addProperty("report", sign.get("text").getAsString());
        JsonObject data = new JsonObject();
        data.add("asc_report", report);
        return ok(data);
    }

    /** ?planetName: the house the planet stands in and what that house governs. */
    static Reply houseReport(Request request, JsonObject state) {
        int planet = planetIndex(request.param("planetName"));
        if (planet < 0) {
            return Reply.error(400, "Unknown planet.");
        }
        int house = AstroCalc.of(request).house(planet);
        JsonObject data = new JsonObject();
        data.addProperty("planet", AstroCalc.PLANETS[planet]);
        data.addProperty("house_report", AstroCalc.PLANETS[planet] + " in house " + house + " turns to "
                + state.getAsJsonObject("kundliTexts").getAsJsonArray("houses").get(house - 1).getAsString() + ".");
        return ok(data);
    }

    /** ?planetName: the sign the planet stands in and its text. */
    static Reply signReport(Request request, JsonObject state) {
        int planet = planetIndex(request.param("planetName"));
        if (planet < 0) {
            return Reply.error(400, "Unknown planet.");
        }
        JsonObject sign = AstroCalc.table(astro(state), "signs", AstroCalc.sign(AstroCalc.of(request).longitudes[planet]) - 1);
        JsonObject data = new JsonObject();
        data.addProperty("planet", AstroCalc.PLANETS[planet]);
        data.addProperty("rashi_report", AstroCalc.PLANETS[planet] + " in " + sign.get("name").getAsString() + ": " + sign.get("text").getAsString());
        return ok(data);
    }

    /** The gems of the lords of the ascendant (LIFE), the 5th house (BENEFIC) and the 9th house (LUCKY). */
    static Reply gems(Request request, JsonObject state) {
        int first = AstroCalc.of(request).ascendantSign();
        String[] keys = {"LIFE", "BENEFIC", "LUCKY"};
        int[] houses = {1, 5, 9};
        JsonObject data = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            String lord = AstroCalc.table(astro(state), "signs", first - 1 + houses[i] - 1).get("lord").getAsString();
            JsonArray gem = state.getAsJsonObject("kundliTexts").getAsJsonObject("gems").getAsJsonArray(lord);
            String[] fields = {"name", "semi_gem", "wear_finger", "weight_caret", "wear_day", "gem_deity", "wear_metal"};
            JsonObject stone = new JsonObject();
            for (int f = 0; f < fields.length; f++) {
                stone.add(fields[f], gem.get(f));
            }
            data.add(keys[i], stone);
        }
        return ok(data);
    }

    /** The rudraksha of the ascendant's lord. */
    static Reply rudraksha(Request request, JsonObject state) {
        String lord = AstroCalc.table(astro(state), "signs", AstroCalc.of(request).ascendantSign() - 1).get("lord").getAsString();
        String bead = state.getAsJsonObject("kundliTexts").getAsJsonObject("rudraksha").get(lord).getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("name", bead);
        data.addProperty("recommend", bead + " rudraksha, for " + lord + ", the lord of the ascendant.");
        data.addProperty("detail", "Worn on a " + lord + "'s day after a prayer.");
        data.addProperty("img_url", "");
        return ok(data);
    }

    /** What sade sati is for this moon, as Saturn stands now, and the seed's remedies. */
    static Reply sadesatiRemedies(Request request, JsonObject state) {
        JsonObject texts = state.getAsJsonObject("kundliTexts");
        JsonObject now = AstroCalc.of(request).sadesati(LocalDateTime.now(), astro(state), texts);
        JsonObject data = new JsonObject();
        data.addProperty("what_is_sadhesati", texts.get("sadesati").getAsString() + " Moon in " + now.get("moon_sign").getAsString()
                + ", Saturn now in " + now.get("saturn_sign").getAsString() + ": sade sati " + now.get("start_date").getAsString()
                + " - " + now.get("end_date").getAsString() + ".");
        data.add("remedies", texts.getAsJsonArray("sadesatiRemedies").deepCopy());
        return ok(data);
    }

    /** The birth as given back, with the ayanamsa of its moment. */
    static Reply birthDetail(Request request, JsonObject state) {
        JsonObject data = MatchEndpoints.birth(request, "");
        data.addProperty("ayanamsha", AstroCalc.round(AstroCalc.of(request).ayanamsa));
        return ok(data);
    }

    /** The moon's sign, nakshatra and koota attributes (as the match's), with the ascendant and its lord. */
    static Reply astroDetail(Request request, JsonObject state) {
        AstroCalc calc = AstroCalc.of(request);
        JsonObject data = MatchEndpoints.astro(state, new MatchEndpoints.Moon(calc));
        data.addProperty("sign", AstroCalc.signName(astro(state), AstroCalc.sign(calc.moon())));
        data.addProperty("ascendant", AstroCalc.signName(astro(state), calc.ascendantSign()));
        data.addProperty("ascendant_lord", AstroCalc.table(astro(state), "signs", calc.ascendantSign() - 1).get("lord").getAsString());
        return ok(data);
    }

    /**
     * ?day, month, year, name: the radical number (the day's digit sum), the destiny number (the
     * date's), the name number (its letters'); the radical number's planet, its friends and foes and
     * its colour, day and stone from the seed's "numerologyNumbers", the rest from "kundliFavourables".
     */
    static Reply favourables(Request request, JsonObject state) {
        String name = request.param("name");
        int day = AstroCalc.number(request.param("day"), 0);
        int month = AstroCalc.number(request.param("month"), 0);
        int year = AstroCalc.number(request.param("year"), 0);
        if (name == null || name.trim().isEmpty() || day < 1 || month < 1 || year < 1) {
            return Reply.error(400, "name, day, month and year are required.");
        }
        JsonObject letters = state.getAsJsonObject("numerologyLetters");
        int nameSum = 0;
        for (char c : name.toUpperCase(Locale.ROOT).toCharArray()) {
            nameSum += letters.has(String.valueOf(c)) ? letters.get(String.valueOf(c)).getAsInt() : 0;
        }
        int radical = MatchEndpoints.reduce(day);
        JsonObject number = state.getAsJsonArray("numerologyNumbers").get(radical - 1).getAsJsonObject();
        JsonObject more = state.getAsJsonArray("kundliFavourables").get(radical - 1).getAsJsonObject();
        StringBuilder neutral = new StringBuilder();
        for (int n = 1; n <= 9; n++) {
            JsonElement each = new com.google.gson.JsonPrimitive(n);
            if (!number.getAsJsonArray("Friends").contains(each) && !number.getAsJsonArray("Foes").contains(each)) {
                neutral.append(neutral.length() == 0 ? "" : ", ").append(n);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", name.trim());
        data.addProperty("date", String.format(Locale.ROOT, "%d-%d-%d", day, month, year));
        data.addProperty("radical_number", radical);
        data.addProperty("radical_num", String.valueOf(radical));
        data.addProperty("destiny_number", MatchEndpoints.reduce(day + month + year % 10 + year / 10 % 10 + year / 100 % 10 + year / 1000));
        data.addProperty("name_number", MatchEndpoints.reduce(nameSum));
        data.addProperty("radical_ruler", number.get("Planet").getAsString());
        data.addProperty("friendly_num", list(number.getAsJsonArray("Friends")));
        data.addProperty("evil_num", list(number.getAsJsonArray("Foes")));
        data.addProperty("neutral_num", neutral.toString());
        data.addProperty("fav_color", number.get("Color").getAsString());
        data.addProperty("fav_day", number.get("Day").getAsString());
        data.addProperty("fav_stone", number.get("Gemstone").getAsString());
        for (String field : new String[] {"fav_substone", "fav_metal", "fav_god", "fav_mantra"}) {
            data.add(field, more.get(field));
        }
        return ok(data);
    }

    /**
     * Today's prediction for the birth's moon: the moon's nakshatra now counted from the birth's
     * (its tara, 1..9) picks the texts of the seed's "kundliTaras".
     */
    static Reply dailyNakshatra(Request request, JsonObject state) {
        LocalDateTime now = LocalDateTime.now();
        AstroCalc birth = AstroCalc.of(request);
        AstroCalc today = AstroCalc.of(now, birth.latitude, birth.longitude, birth.zone);
        int born = AstroCalc.nakshatra(birth.moon());
        int current = AstroCalc.nakshatra(today.moon());
        JsonObject tara = state.getAsJsonArray("kundliTaras").get(Math.floorMod(current - born, 9)).getAsJsonObject();
        String lead = "Moon in " + AstroCalc.table(astro(state), "nakshatras", current).get("name").getAsString() + ", the "
                + tara.get("name").getAsString() + " tara from your " + AstroCalc.table(astro(state), "nakshatras", born).get("name").getAsString() + ": ";
        JsonObject prediction = new JsonObject();
        for (String field : new String[] {"health", "emotions", "personal_life", "luck"}) {
            prediction.addProperty(field, lead + tara.get(field).getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("prediction_date", now.format(DateTimeFormatter.ofPattern("d-M-yyyy", Locale.ENGLISH)));
        data.add("prediction", prediction);
        return ok(data);
    }

    private static String list(JsonArray numbers) {
        StringBuilder out = new StringBuilder();
        for (JsonElement n : numbers) {
            out.append(out.length() == 0 ? "" : ", ").append(n.getAsInt());
        }
        return out.toString();
    }

    private static int planetIndex(String name) {
        for (int i = 0; i < AstroCalc.PLANETS.length; i++) {
            if (AstroCalc.PLANETS[i].equalsIgnoreCase(name == null ? "" : name.trim())) {
                return i;
            }
        }
        return -1;
    }

    static JsonObject astro(JsonObject state) {
        return state.getAsJsonObject("astro");
    }

    private static JsonArray profiles(JsonObject state) {
        if (!state.has("calrolixProfiles")) {
            state.add("calrolixProfiles", new JsonArray());
        }
        return state.getAsJsonArray("calrolixProfiles");
    }

    private static JsonObject date(LocalDateTime value) {
        JsonObject date = new JsonObject();
        date.addProperty("Value", value.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        date.addProperty("DateStr", value.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        date.addProperty("TimeStr", value.format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)));
        return date;
    }

    private static JsonObject named(String name) {
        JsonObject named = new JsonObject();
        named.addProperty("Id", 0);
        named.addProperty("Name", name == null ? "" : name);
        return named;
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    static Reply ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "success");
        body.addProperty("Message", "Success");
        body.add("Data", data);
        return Reply.ok(body);
    }
}
