/*
 * Endpoints of the backend stand-in (see BackendStub) for matchmaking: each request carries two
 * births (m_ for the boy, f_ for the girl: day, month, year, hour, min, lat, lon, tzone). AstroCalc
 * gives each moon's sign and nakshatra (and each manglik answer, as the kundli's); the koota points come from
 * the seed's "koota" tables, so different pairs score differently. Paths as in ApicallInterface.
 * Also the numerology of a name and birth date (the seed's "numerologyLetters" give the letters' values), and
 * a signed-in user's numerology profile, kept on the user as "NumerologyProfile".
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MatchEndpoints {

    private MatchEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/VedicPanchang/GetMatchBirthDetails", MatchEndpoints::birthDetails);
        stub.route("GET", "/api/VedicPanchang/GetMatchAstroDetails", MatchEndpoints::astroDetails);
        stub.route("GET", "/api/VedicPanchang/GetCalrolixMatchingAshtakootDetails", MatchEndpoints::ashtakoota);
        stub.route("GET", "/api/VedicPanchang/GetMatchDashakootPoints", MatchEndpoints::dashakoota);
        stub.route("GET", "/api/VedicPanchang/GetCalrolixMatchingGallaroReport", MatchEndpoints::manglik);
        stub.route("GET", "/api/VedicPanchang/GetCalrolixMatchingDoshaDetails", MatchEndpoints::conclusion);
        stub.route("GET", "/api/UserProfile/GetNumerologyProfileForNewUser", MatchEndpoints::numerology);
        stub.route("GET", "/api/UserProfile/GetNumerologyProfileForUser", AccountEndpoints.user(MatchEndpoints::userNumerology));
        stub.route("POST", "/api/UserProfile/AddorUpdateUserNumerologyProfile", AccountEndpoints.user(MatchEndpoints::saveNumerology));
    }

    /**
     * ?name, dateOfBirth (yyyy-MM-dd, a time may follow): the numbers of a name and date, each reduced to one digit:
     * psychic (the day), ruling and birth path (the whole date), life path (day, month and year
     * reduced apart), year (day and month with this year), numerology (the name's letters).
     */
    static Reply numerology(Request request, JsonObject state) {
        String name = request.param("name");
        java.time.LocalDate date;
        try {
            date = java.time.LocalDate.parse(request.param("dateOfBirth").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.error(400, "dateOfBirth must be a date (yyyy-MM-dd).");
        }
        if (name == null || name.trim().isEmpty()) {
            return Reply.error(400, "name is required.");
        }
        JsonObject data = numbers(state, name, date);
        data.addProperty("HasAlreadyDetails", false);
        return KundliEndpoints.ok(data);
    }

    /**
     * The signed-in user's numerology profile: the numbers of the name and date the user saved
     * (AddorUpdateUserNumerologyProfile), HasAlreadyDetails true; none saved yet, HasAlreadyDetails false.
     */
    static Reply userNumerology(Request request, JsonObject state, JsonObject user) {
        JsonObject saved = user.has("NumerologyProfile") ? user.getAsJsonObject("NumerologyProfile") : null;
        JsonObject data = saved == null ? new JsonObject()
                : numbers(state, saved.get("Name").getAsString(), java.time.LocalDate.parse(saved.get("DateOfBirth").getAsString()));
        data.addProperty("UserLoginId", user.get("UserLoginId").getAsString());
        data.addProperty("HasAlreadyDetails", saved != null);
        return KundliEndpoints.ok(data);
    }

    /** Form Name, DateOfBirth (yyyy-MM-dd): kept as the user's numerology profile; answers its numbers. */
    static Reply saveNumerology(Request request, JsonObject state, JsonObject user) {
        String name = request.param("Name");
        java.time.LocalDate date;
        try {
            date = java.time.LocalDate.parse(request.param("DateOfBirth").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.error(400, "DateOfBirth must be a date (yyyy-MM-dd).");
        }
        if (name == null || name.trim().isEmpty()) {
            return Reply.error(400, "Name is required.");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("Name", name.trim());
        saved.addProperty("DateOfBirth", date.toString());
        user.add("NumerologyProfile", saved);
        JsonObject data = numbers(state, name, date);
        data.addProperty("AppUserId", user.get("UserLoginId").getAsInt());
        return KundliEndpoints.ok(data);
    }

    private static JsonObject numbers(JsonObject state, String name, java.time.LocalDate date) {
        JsonObject letters = state.getAsJsonObject("numerologyLetters");
        int nameSum = 0;
        for (char c : name.toUpperCase(java.util.Locale.ROOT).toCharArray()) {
            nameSum += letters.has(String.valueOf(c)) ? letters.get(String.valueOf(c)).getAsInt() : 0;
        }
        int whole = reduce(date.getDayOfMonth() + date.getMonthValue() + date.getYear() % 10 + date.getYear() / 10 % 10
                + date.getYear() / 100 % 10 + date.getYear() / 1000);
        JsonObject data = new JsonObject();
        data.addProperty("Name", name.trim());
        data.addProperty("DateOfBirth", date + "T00:00:00");
        data.addProperty("PsychicNumberId", String.valueOf(reduce(date.getDayOfMonth())));
        data.addProperty("RulingNumberId", String.valueOf(whole));
        data.addProperty("BirthPathNumberId", String.valueOf(whole));
        data.addProperty("LifePathNumberId", String.valueOf(reduce(reduce(date.getDayOfMonth()) + reduce(date.getMonthValue()) + reduce(date.getYear()))));
        data.addProperty("YearNumberId", String.valueOf(reduce(date.getDayOfMonth() + date.getMonthValue() + java.time.LocalDate.now().getYear())));
        data.addProperty("NumerologyNumberId", String.valueOf(reduce(nameSum)));
        return data;
    }

    /** Sums the digits until one is left (1..9). */
    static int reduce(int value) {
        while (value > 9) {
            int sum = 0;
            for (int v = value; v > 0; v /= 10) {
                sum += v % 10;
            }
            value = sum;
        }
        return value;
    }

    /** One partner's moon: sign 1..12, nakshatra 0..26, and the chart it comes from. */
    static final class Moon {
        final AstroCalc calc;
        final int sign;
        final int nakshatra;

        Moon(AstroCalc calc) {
            this.calc = calc;
            this.sign = AstroCalc.sign(calc.moon());
            this.nakshatra = AstroCalc.nakshatra(calc.moon());
        }
    }

    /** The two births as given back: day .. timezone of each. */
    static Reply birthDetails(Request request, JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("male_astro_details", birth(request, "m_"));
        data.add("female_astro_details", birth(request, "f_"));
        return KundliEndpoints.ok(data);
    }

    /** Each partner's moon sign lord, nakshatra, the koota attributes of them and the birth's tithi, yoga and karana. */
    static Reply astroDetails(Request request, JsonObject state) {
        JsonObject data = new JsonObject();
        data.add("male_astro_details", astro(state, new Moon(AstroCalc.of(request, "m_"))));
        data.add("female_astro_details", astro(state, new Moon(AstroCalc.of(request, "f_"))));
        return KundliEndpoints.ok(data);
    }

    /** The eight kootas (36 points) of the pair and the total. */
    static Reply ashtakoota(Request request, JsonObject state) {
        return KundliEndpoints.ok(ashtakoota(state, new Moon(AstroCalc.of(request, "m_")), new Moon(AstroCalc.of(request, "f_"))));
    }

    /** The ten kootas of the south-Indian match and the total. */
    static Reply dashakoota(Request request, JsonObject state) {
        JsonObject koota = koota(state);
        Moon m = new Moon(AstroCalc.of(request, "m_"));
        Moon f = new Moon(AstroCalc.of(request, "f_"));
        int count = count(f.nakshatra, m.nakshatra);
        String mGana = at(koota, "gana", m.nakshatra);
        String fGana = at(koota, "gana", f.nakshatra);
        JsonObject data = new JsonObject();
        JsonObject max = koota.getAsJsonObject("dashakootaMax");
        double total = 0;
        total += row(data, max, koota, "dina", contains(koota.getAsJsonArray("taraBad"), count % 9) ? 0 : max.get("dina").getAsDouble(),
                nakshatraName(state, m), nakshatraName(state, f));
        total += row(data, max, koota, "gana", mGana.equals(fGana) ? max.get("gana").getAsDouble()
                : koota.getAsJsonObject("ganaPoints").getAsJsonObject(mGana).get(fGana).getAsDouble() * max.get("gana").getAsDouble() / 6, mGana, fGana);
        total += row(data, max, koota, "mahendra", contains(koota.getAsJsonArray("mahendra"), count) ? max.get("mahendra").getAsDouble() : 0,
                nakshatraName(state, m), nakshatraName(state, f));
        total += row(data, max, koota, "streeDeergha", count > 13 ? max.get("streeDeergha").getAsDouble() : count > 7 ? 1 : 0,
                nakshatraName(state, m), nakshatraName(state, f));
        total += row(data, max, koota, "yoni", yoni(koota, m, f), at(koota, "yoni", m.nakshatra), at(koota, "yoni", f.nakshatra));
        total += row(data, max, koota, "rashi", bhakut(koota, m, f), signName(state, m), signName(state, f));
        total += row(data, max, koota, "rasyadhipati", maitri(state, koota, m, f), lord(state, m), lord(state, f));
        total += row(data, max, koota, "vashya", vashya(koota, m, f), at(koota, "vashya", m.sign - 1), at(koota, "vashya", f.sign - 1));
        total += row(data, max, koota, "rajju", at(koota, "rajju", m.nakshatra).equals(at(koota, "rajju", f.nakshatra)) ? 0 : 1,
                at(koota, "rajju", m.nakshatra), at(koota, "rajju", f.nakshatra));
        total += row(data, max, koota, "vedha", vedha(koota, m, f) ? 0 : 1, nakshatraName(state, m), nakshatraName(state, f));
        data.add("total", total(total, sum(max), koota.get("dashakootaMinimum").getAsInt()));
        return KundliEndpoints.ok(data);
    }

    /** Each partner's manglik status (AstroCalc.manglik, as the kundli's dosha) and whether they agree. */
    static Reply manglik(Request request, JsonObject state) {
        JsonObject koota = koota(state);
        AstroCalc m = AstroCalc.of(request, "m_");
        AstroCalc f = AstroCalc.of(request, "f_");
        JsonObject data = new JsonObject();
        JsonObject male = manglikOf(state, m);
        JsonObject female = manglikOf(state, f);
        data.add("male", male);
        data.add("female", female);
        boolean alike = male.get("is_present").getAsBoolean() == female.get("is_present").getAsBoolean();
        JsonObject conclusion = new JsonObject();
        conclusion.addProperty("match", alike);
        conclusion.addProperty("report", text(koota, alike ? "manglikMatch" : "manglikNoMatch"));
        data.add("conclusion", conclusion);
        return KundliEndpoints.ok(data);
    }

    /**
     * The summary: ashtakoota points, manglik of both, rajju and vedha, and the verdict. Each status
     * is true where the pair passes (the manglik of both alike, different rajjus, no vedha), as the
     * screen reads it.
     */
    static Reply conclusion(Request request, JsonObject state) {
        JsonObject koota = koota(state);
        AstroCalc mc = AstroCalc.of(request, "m_");
        AstroCalc fc = AstroCalc.of(request, "f_");
        Moon m = new Moon(mc);
        Moon f = new Moon(fc);
        JsonObject total = ashtakoota(state, m, f).getAsJsonObject("total");
        double received = total.get("received_points").getAsDouble();
        boolean good = received >= koota.get("ashtakootaMinimum").getAsInt();
        JsonObject data = new JsonObject();
        JsonObject ashta = new JsonObject();
        ashta.addProperty("received_points", received);
        ashta.addProperty("status", good);
        data.add("ashtakoota", ashta);
        JsonObject gallaro = new JsonObject();
        JsonObject male = mc.manglik(state.getAsJsonObject("kundliTexts"));
        JsonObject female = fc.manglik(state.getAsJsonObject("kundliTexts"));
        gallaro.addProperty("male_percentage", male.get("percentage_gallaro_present").getAsDouble());
        gallaro.addProperty("female_percentage", female.get("percentage_gallaro_present").getAsDouble());
        gallaro.addProperty("status", male.get("is_present").getAsBoolean() == female.get("is_present").getAsBoolean());
        data.add("gallaro", gallaro);
        JsonObject rajju = new JsonObject();
        rajju.addProperty("status", !at(koota, "rajju", m.nakshatra).equals(at(koota, "rajju", f.nakshatra)));
        data.add("rajju_dosha", rajju);
        JsonObject vedha = new JsonObject();
        vedha.addProperty("status", !vedha(koota, m, f));
        data.add("vedha_dosha", vedha);
        JsonObject conclusion = new JsonObject();
        conclusion.addProperty("match_report", verdict(koota, received, total.get("total_points").getAsDouble(), good));
        data.add("conclusion", conclusion);
        return KundliEndpoints.ok(data);
    }

    static JsonObject ashtakoota(JsonObject state, Moon m, Moon f) {
        JsonObject koota = koota(state);
        JsonObject max = koota.getAsJsonObject("ashtakootaMax");
        JsonObject data = new JsonObject();
        JsonObject rank = koota.getAsJsonObject("varnaRank");
        String mVarna = at(koota, "varna", m.sign - 1);
        String fVarna = at(koota, "varna", f.sign - 1);
        double total = 0;
        total += row(data, max, koota, "varna", rank.get(mVarna).getAsInt() >= rank.get(fVarna).getAsInt() ? max.get("varna").getAsDouble() : 0, mVarna, fVarna);
        total += row(data, max, koota, "vashya", vashya(koota, m, f), at(koota, "vashya", m.sign - 1), at(koota, "vashya", f.sign - 1));
        double tara = (contains(koota.getAsJsonArray("taraBad"), count(f.nakshatra, m.nakshatra) % 9) ? 0 : 1.5)
                + (contains(koota.getAsJsonArray("taraBad"), count(m.nakshatra, f.nakshatra) % 9) ? 0 : 1.5);
        total += row(data, max, koota, "tara", tara, nakshatraName(state, m), nakshatraName(state, f));
        total += row(data, max, koota, "yoni", yoni(koota, m, f), at(koota, "yoni", m.nakshatra), at(koota, "yoni", f.nakshatra));
        total += row(data, max, koota, "maitri", maitri(state, koota, m, f), lord(state, m), lord(state, f));
        String mGana = at(koota, "gana", m.nakshatra);
        String fGana = at(koota, "gana", f.nakshatra);
        total += row(data, max, koota, "gan", koota.getAsJsonObject("ganaPoints").getAsJsonObject(mGana).get(fGana).getAsDouble(), mGana, fGana);
        total += row(data, max, koota, "bhakut", bhakut(koota, m, f), signName(state, m), signName(state, f));
        total += row(data, max, koota, "nadi", at(koota, "nadi", m.nakshatra).equals(at(koota, "nadi", f.nakshatra)) ? 0 : max.get("nadi").getAsDouble(),
                at(koota, "nadi", m.nakshatra), at(koota, "nadi", f.nakshatra));
        int minimum = koota.get("ashtakootaMinimum").getAsInt();
        data.add("total", total(total, sum(max), minimum));
        JsonObject conclusion = new JsonObject();
        conclusion.addProperty("status", total >= minimum);
        conclusion.addProperty("report", verdict(koota, total, sum(max), total >= minimum));
        data.add("conclusion", conclusion);
        return data;
    }

    private static double row(JsonObject data, JsonObject max, JsonObject koota, String name, double points, String male, String female) {
        JsonObject row = new JsonObject();
        row.addProperty("description", text(koota, name));
        row.addProperty("male_koot_attribute", male);
        row.addProperty("female_koot_attribute", female);
        row.addProperty("received_points", points);
        row.addProperty("total_points", max.has(name) ? max.get(name).getAsDouble() : points);
        data.add(name, row);
        return points;
    }

    private static JsonObject total(double received, double max, int minimum) {
        JsonObject total = new JsonObject();
        total.addProperty("minimum_required", minimum);
        total.addProperty("received_points", received);
        total.addProperty("total_points", max);
        return total;
    }

    private static double vashya(JsonObject koota, Moon m, Moon f) {
        return koota.getAsJsonObject("vashyaPoints").getAsJsonObject(at(koota, "vashya", m.sign - 1)).get(at(koota, "vashya", f.sign - 1)).getAsDouble();
    }

    private static double yoni(JsonObject koota, Moon m, Moon f) {
        String a = at(koota, "yoni", m.nakshatra);
        String b = at(koota, "yoni", f.nakshatra);
        JsonObject points = koota.getAsJsonObject("yoniPoints");
        if (a.equals(b)) {
            return points.get("same").getAsDouble();
        }
        for (JsonElement pair : koota.getAsJsonArray("yoniEnemies")) {
            String x = pair.getAsJsonArray().get(0).getAsString();
            String y = pair.getAsJsonArray().get(1).getAsString();
            if ((x.equals(a) && y.equals(b)) || (x.equals(b) && y.equals(a))) {
                return points.get("enemy").getAsDouble();
            }
        }
        return points.get("other").getAsDouble();
    }

    /** Friendship of the two sign lords, each towards the other: friend 1, neutral 0, enemy -1. */
    private static double maitri(JsonObject state, JsonObject koota, Moon m, Moon f) {
        String a = lord(state, m);
        String b = lord(state, f);
        if (a.equals(b)) {
            return koota.getAsJsonObject("maitriPoints").get("1,1").getAsDouble();
        }
        int x = relation(koota, a, b);
        int y = relation(koota, b, a);
        return koota.getAsJsonObject("maitriPoints").get(Math.max(x, y) + "," + Math.min(x, y)).getAsDouble();
    }

    private static int relation(JsonObject koota, String from, String to) {
        if (contains(koota.getAsJsonObject("friends").getAsJsonArray(from), to)) {
            return 1;
        }
        return contains(koota.getAsJsonObject("enemies").getAsJsonArray(from), to) ? -1 : 0;
    }

    /** Distance of the boy's sign counted from the girl's; 2/12, 5/9 and 6/8 give none. */
    private static double bhakut(JsonObject koota, Moon m, Moon f) {
        int distance = (m.sign - f.sign + 12) % 12 + 1;
        return contains(koota.getAsJsonArray("bhakutBad"), distance) ? 0 : koota.getAsJsonObject("ashtakootaMax").get("bhakut").getAsDouble();
    }

    private static boolean vedha(JsonObject koota, Moon m, Moon f) {
        for (JsonElement pair : koota.getAsJsonArray("vedha")) {
            int x = pair.getAsJsonArray().get(0).getAsInt();
            int y = pair.getAsJsonArray().get(1).getAsInt();
            if ((x == m.nakshatra && y == f.nakshatra) || (x == f.nakshatra && y == m.nakshatra)) {
                return true;
            }
        }
        return false;
    }

    /** The kundli's manglik answer for the birth (AstroCalc.manglik), with its rules told in the report. */
    private static JsonObject manglikOf(JsonObject state, AstroCalc calc) {
        JsonObject person = calc.manglik(state.getAsJsonObject("kundliTexts"));
        boolean present = person.get("is_present").getAsBoolean();
        boolean cancelled = person.get("is_cancelled").getAsBoolean();
        StringBuilder rules = new StringBuilder();
        for (String kind : new String[] {"based_on_house", "based_on_aspect"}) {
            for (JsonElement rule : person.getAsJsonObject("gallaro_present_rule").has(kind)
                    ? person.getAsJsonObject("gallaro_present_rule").getAsJsonArray(kind) : new JsonArray()) {
                rules.append(rule.getAsString()).append(' ');
            }
        }
        person.addProperty("is_mars_gallaro_cancelled", cancelled);
        person.addProperty("gallaro_report", present ? String.format(text(koota(state), "manglik"), rules.toString().trim())
                : String.format(text(koota(state), "notManglik"), calc.house(2), calc.houseFrom(2, 1)));
        person.addProperty("percentage_gallaro_after_cancellation", cancelled ? 0.0 : person.get("percentage_gallaro_present").getAsDouble());
        return person;
    }

    static JsonObject birth(Request request, String prefix) {
        JsonObject birth = new JsonObject();
        for (String field : new String[] {"day", "month", "year", "hour"}) {
            birth.addProperty(field, AstroCalc.number(request.param(prefix + field), 0));
        }
        birth.addProperty("minute", AstroCalc.number(request.param(prefix + "min"), 0));
        birth.addProperty("latitude", AstroCalc.real(request.param(prefix + "lat")));
        birth.addProperty("longitude", AstroCalc.real(request.param(prefix + "lon")));
        birth.addProperty("timezone", AstroCalc.real(request.param(prefix + "tzone")));
        return birth;
    }

    static JsonObject astro(JsonObject state, Moon moon) {
        JsonObject koota = koota(state);
        JsonObject astro = new JsonObject();
        astro.addProperty("Varna", at(koota, "varna", moon.sign - 1));
        astro.addProperty("Vashya", at(koota, "vashya", moon.sign - 1));
        astro.addProperty("Yoni", at(koota, "yoni", moon.nakshatra));
        astro.addProperty("Gan", at(koota, "gana", moon.nakshatra));
        astro.addProperty("Nadi", at(koota, "nadi", moon.nakshatra));
        astro.addProperty("SignLord", lord(state, moon));
        astro.addProperty("Naksahtra", nakshatraName(state, moon));
        astro.addProperty("NaksahtraLord", AstroCalc.DASHA_LORDS[moon.nakshatra % 9]);
        astro.addProperty("Charan", AstroCalc.pada(moon.calc.moon()));
        // the birth's tithi, yoga and karana, as the panchang names them (HoroscopeEndpoints.panchang)
        JsonObject tables = state.getAsJsonObject("panchang");
        double elongation = AstroCalc.norm(moon.calc.moon() - moon.calc.longitudes[0]);
        astro.addProperty("Tithi", AstroCalc.tithiName(tables, (int) (elongation / 12)));
        int yoga = (int) (AstroCalc.norm(moon.calc.longitudes[0] + moon.calc.moon()) / (360.0 / 27));
        astro.addProperty("Yog", AstroCalc.table(tables, "yogas", yoga).get("name").getAsString());
        astro.addProperty("Karan", tables.getAsJsonArray("karanas").get(AstroCalc.karana((int) (elongation / 6))).getAsJsonObject().get("name").getAsString());
        return astro;
    }

    private static String verdict(JsonObject koota, double received, double max, boolean good) {
        return String.format(text(koota, good ? "matched" : "notMatched"), points(received), points(max), koota.get("ashtakootaMinimum").getAsInt());
    }

    private static String points(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Nakshatras counted from one to the other, both included (1..27). */
    private static int count(int from, int to) {
        return (to - from + 27) % 27 + 1;
    }

    private static double sum(JsonObject max) {
        double sum = 0;
        for (String key : max.keySet()) {
            sum += max.get(key).getAsDouble();
        }
        return sum;
    }

    private static boolean contains(JsonArray list, Object value) {
        for (JsonElement each : list) {
            if (value instanceof Integer ? each.getAsInt() == (Integer) value : each.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String at(JsonObject koota, String table, int index) {
        return koota.getAsJsonArray(table).get(index).getAsString();
    }

    private static String text(JsonObject koota, String name) {
        return koota.getAsJsonObject("texts").get(name).getAsString();
    }

    private static String signName(JsonObject state, Moon moon) {
        return AstroCalc.signName(KundliEndpoints.astro(state), moon.sign);
    }

    private static String lord(JsonObject state, Moon moon) {
        return AstroCalc.table(KundliEndpoints.astro(state), "signs", moon.sign - 1).get("lord").getAsString();
    }

    private static String nakshatraName(JsonObject state, Moon moon) {
        return AstroCalc.table(KundliEndpoints.astro(state), "nakshatras", moon.nakshatra).get("name").getAsString();
    }

    private static JsonObject koota(JsonObject state) {
        return state.getAsJsonObject("koota");
    }
}
