/*
 * The plain astrology of the backend stand-in (not an astrology engine): the planets' sidereal
 * longitudes by their mean motions from the date and time, the ascendant from the local sidereal
 * time and the place's latitude, signs, whole-sign houses and nakshatras from those, and the
 * vimshottari dasha from the moon's nakshatra. Names and texts come from the seed's "astro" tables.
 * Used by the kundli, horoscope, panchang and matchmaking endpoints alike.
 */
package backendstub;

import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class AstroCalc {

    /** Planet order of the answers: Sun .. Saturn, then the mean nodes. */
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
    /** Mean longitude at J2000.0 (degrees) and mean daily motion (degrees a day), in PLANETS order. */
    private static final double[][] MEAN = {
            {280.460, 0.9856474}, {218.316, 13.176396}, {355.433, 0.5240208}, {252.251, 4.0923344},
            {34.351, 0.0830853}, {181.980, 1.6021302}, {50.078, 0.0334442}, {125.044, -0.0529538}};
    /** Vimshottari lords in order from Ketu, and their years. */
    static final String[] DASHA_LORDS = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final int[] DASHA_YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    static final DateTimeFormatter DASHA_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm", Locale.ENGLISH);

    final LocalDateTime birth;
    final double[] longitudes = new double[PLANETS.length];
    final double ascendant;
    final double latitude;
    final double longitude;
    final double zone;
    final double ayanamsa;

    private AstroCalc(LocalDateTime birth, double latitude, double longitude, double zone) {
        this.birth = birth;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zone = zone;
        double d = daysSinceJ2000(birth, zone);
        ayanamsa = 23.853 + 0.0139686 * d / 365.25;
        for (int i = 0; i < 8; i++) {
            longitudes[i] = norm(MEAN[i][0] + MEAN[i][1] * d - ayanamsa);
        }
        longitudes[8] = norm(longitudes[7] + 180);
        double ramc = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + longitude));
        double obliquity = Math.toRadians(23.4393);
        double asc = Math.toDegrees(Math.atan2(Math.cos(ramc),
                -(Math.sin(ramc) * Math.cos(obliquity) + Math.tan(Math.toRadians(latitude)) * Math.sin(obliquity))));
        ascendant = norm(asc - ayanamsa);
    }

    static AstroCalc of(LocalDateTime birth, double latitude, double longitude, double zone) {
        return new AstroCalc(birth, latitude, longitude, zone);
    }

    /** The birth data as the calrolix requests send them: day, month, year, hour, min, lat, lon, tzone. */
    static AstroCalc of(Request request) {
        return of(request, "");
    }

    /** The same fields with a prefix (m_ and f_ in the match requests). */
    static AstroCalc of(Request request, String prefix) {
        LocalDateTime birth = LocalDateTime.of(number(request.param(prefix + "year"), 2000), number(request.param(prefix + "month"), 1),
                number(request.param(prefix + "day"), 1), number(request.param(prefix + "hour"), 0), number(request.param(prefix + "min"), 0));
        return of(birth, real(request.param(prefix + "lat")), real(request.param(prefix + "lon")), real(request.param(prefix + "tzone")));
    }

    static double daysSinceJ2000(LocalDateTime local, double zone) {
        LocalDateTime utc = local.minusMinutes(Math.round(zone * 60));
        return (utc.toEpochSecond(java.time.ZoneOffset.UTC) - 946728000L) / 86400.0;
    }

    /** Sign 1..12 of a longitude. */
    static int sign(double lon) {
        return (int) (norm(lon) / 30) + 1;
    }

    /** Nakshatra 0..26 of a longitude, and its pada 1..4. */
    static int nakshatra(double lon) {
        return (int) (norm(lon) / (360.0 / 27));
    }

    static int pada(double lon) {
        return (int) ((norm(lon) % (360.0 / 27)) / (360.0 / 108)) + 1;
    }

    int ascendantSign() {
        return sign(ascendant);
    }

    /** Whole-sign house 1..12 of a planet. */
    int house(int planet) {
        return (sign(longitudes[planet]) - ascendantSign() + 12) % 12 + 1;
    }

    double moon() {
        return longitudes[1];
    }

    /** The sign a longitude falls in on the divisional chart of the given division (D1, D9, ...). */
    static int divisionalSign(double lon, int division) {
        return (int) Math.floor(norm(lon) * division / 30) % 12 + 1;
    }

    /**
     * The chart of a code: D1, D9 ... (the divisional chart), chalit (as D1), MOON or SUN (the
     * houses counted from that planet's sign): twelve houses from the first, each with its sign and
     * the planets in it.
     */
    JsonArray chart(String code, JsonObject astro) {
        int division = 1;
        int first;
        String upper = code == null ? "D1" : code.toUpperCase(Locale.ROOT);
        if (upper.startsWith("D")) {
            try {
                division = Integer.parseInt(upper.substring(1));
            } catch (NumberFormatException e) {
                division = 1;
            }
        }
        if ("MOON".equals(upper)) {
            first = sign(longitudes[1]);
        } else if ("SUN".equals(upper)) {
            first = sign(longitudes[0]);
        } else {
            first = divisionalSign(ascendant, division);
        }
        JsonArray houses = new JsonArray();
        for (int h = 0; h < 12; h++) {
            int sign = (first - 1 + h) % 12 + 1;
            JsonObject house = new JsonObject();
            JsonArray planets = new JsonArray();
            JsonArray small = new JsonArray();
            for (int p = 0; p < PLANETS.length; p++) {
                if (divisionalSign(longitudes[p], division) == sign) {
                    planets.add(PLANETS[p]);
                    small.add(PLANETS[p].substring(0, 2));
                }
            }
            if (h == 0 && !"MOON".equals(upper) && !"SUN".equals(upper)) {
                planets.add("Ascendant");
                small.add("As");
            }
            house.add("planet", planets);
            house.add("planet_small", small);
            house.addProperty("sign", sign);
            house.addProperty("sign_name", signName(astro, sign));
            houses.add(house);
        }
        return houses;
    }

    /** Ascendant and planets as the planet-degree answers list them. */
    JsonArray planetDetails(JsonObject astro) {
        JsonArray list = new JsonArray();
        list.add(planet(astro, "Ascendant", ascendant, 1, false));
        for (int p = 0; p < PLANETS.length; p++) {
            list.add(planet(astro, PLANETS[p], longitudes[p], house(p), p >= 7));
        }
        return list;
    }

    private static JsonObject planet(JsonObject astro, String name, double lon, int house, boolean retro) {
        JsonObject planet = new JsonObject();
        planet.addProperty("name", name);
        planet.addProperty("full_degree", round(lon));
        planet.addProperty("norm_degree", round(lon % 30));
        planet.addProperty("speed", 0.0);
        planet.addProperty("is_retro", retro);
        planet.addProperty("sign", signName(astro, sign(lon)));
        planet.addProperty("sign_lord", table(astro, "signs", sign(lon) - 1).get("lord").getAsString());
        planet.addProperty("nakshatra", table(astro, "nakshatras", nakshatra(lon)).get("name").getAsString());
        planet.addProperty("nakshatra_lord", DASHA_LORDS[nakshatra(lon) % 9]);
        planet.addProperty("house", house);
        return planet;
    }

    /** Index in DASHA_LORDS of the mahadasha running at birth, and the part of it already gone. */
    int birthDashaLord() {
        return nakshatra(moon()) % 9;
    }

    double birthDashaElapsed() {
        double span = 360.0 / 27;
        return (norm(moon()) % span) / span;
    }

    /** Start of the first mahadasha (before birth by the part already gone). */
    LocalDateTime dashaStart() {
        return plusYears(birth, -birthDashaElapsed() * DASHA_YEARS[birthDashaLord()]);
    }

    /**
     * The periods one level below the given chain of lords (empty chain: the nine mahadashas from
     * birth's): each lord in order from the last of the chain, its length its share of the parent's.
     */
    JsonArray dashaPeriods(int[] chain) {
        LocalDateTime start = dashaStart();
        double years = 120;
        int from = birthDashaLord();
        for (int level = 0; level < chain.length; level++) {
            for (int i = 0; i < 9; i++) {
                int lord = (from + i) % 9;
                double length = years * DASHA_YEARS[lord] / 120.0;
                if (lord == chain[level]) {
                    years = length;
                    from = lord;
                    break;
                }
                start = plusYears(start, length);
            }
        }
        JsonArray periods = new JsonArray();
        for (int i = 0; i < 9; i++) {
            int lord = (from + i) % 9;
            double length = years * DASHA_YEARS[lord] / 120.0;
            LocalDateTime end = plusYears(start, length);
            JsonObject period = new JsonObject();
            period.addProperty("planet", DASHA_LORDS[lord]);
            period.addProperty("planet_id", lord);
            period.addProperty("start", DASHA_TIME.format(start));
            period.addProperty("end", DASHA_TIME.format(end));
            periods.add(period);
            start = end;
        }
        return periods;
    }

    /** The period of each level running at the given moment: mahadasha, antardasha, ... (levels deep). */
    JsonObject[] currentDasha(LocalDateTime at, int levels) {
        JsonObject[] running = new JsonObject[levels];
        int[] chain = new int[0];
        for (int level = 0; level < levels; level++) {
            for (com.google.gson.JsonElement each : dashaPeriods(chain)) {
                JsonObject period = each.getAsJsonObject();
                if (!LocalDateTime.parse(period.get("end").getAsString(), DASHA_TIME).isBefore(at)) {
                    running[level] = period;
                    break;
                }
            }
            if (running[level] == null) {
                break;
            }
            int[] next = java.util.Arrays.copyOf(chain, chain.length + 1);
            next[chain.length] = running[level].get("planet_id").getAsInt();
            chain = next;
        }
        return running;
    }

    /** Houses 1..12 of a planet counted from another's sign. */
    int houseFrom(int planet, int from) {
        return (sign(longitudes[planet]) - sign(longitudes[from]) + 12) % 12 + 1;
    }

    /** Manglik (gallaro) dosha: Mars in house 1, 2, 4, 7, 8 or 12 from the ascendant or the moon, or aspecting the 7th. */
    JsonObject manglik(JsonObject texts) {
        java.util.List<Integer> bad = java.util.Arrays.asList(1, 2, 4, 7, 8, 12);
        int fromLagna = house(2);
        int fromMoon = houseFrom(2, 1);
        boolean aspect = fromLagna == 4 || fromLagna == 1 || fromLagna == 12; // Mars's 4th, 7th and 8th aspects reach the 7th house
        JsonArray houses = new JsonArray();
        JsonArray aspects = new JsonArray();
        if (bad.contains(fromLagna)) {
            houses.add("Mars is in house " + fromLagna + " from the ascendant.");
        }
        if (bad.contains(fromMoon)) {
            houses.add("Mars is in house " + fromMoon + " from the moon.");
        }
        if (aspect) {
            aspects.add("Mars aspects the seventh house from house " + fromLagna + ".");
        }
        double percent = (bad.contains(fromLagna) ? 50 : 0) + (bad.contains(fromMoon) ? 25 : 0) + (aspect ? 25 : 0);
        int marsSign = sign(longitudes[2]);
        boolean cancelled = percent > 0 && (marsSign == 1 || marsSign == 8 || marsSign == 10);
        // a kind of rule that holds for none is left out (the screen shows the kinds sent)
        JsonObject rules = new JsonObject();
        if (aspects.size() > 0) {
            rules.add("based_on_aspect", aspects);
        }
        if (houses.size() > 0) {
            rules.add("based_on_house", houses);
        }
        JsonArray cancel = new JsonArray();
        if (cancelled) {
            cancel.add(texts.get("manglikCancel").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_present", percent > 0);
        data.addProperty("percentage_gallaro_present", percent);
        data.addProperty("gallaro_status", percent >= 75 ? "high" : percent >= 50 ? "mild" : percent > 0 ? "low" : "absent");
        data.addProperty("gallaro_report", texts.get("manglik").getAsString());
        data.add("gallaro_cancel_rule", cancel);
        data.add("gallaro_present_rule", rules);
        data.addProperty("is_cancelled", cancelled);
        return data;
    }

    /** Kalsarp dosha: Sun .. Saturn all within the half from Rahu to Ketu (ascending) or from Ketu to Rahu (descending). */
    JsonObject kalsarp(JsonObject texts) {
        int ahead = 0;
        for (int p = 0; p < 7; p++) {
            if (norm(longitudes[p] - longitudes[7]) < 180) {
                ahead++;
            }
        }
        boolean present = ahead == 0 || ahead == 7;
        String name = texts.getAsJsonArray("kalsarpNames").get(house(7) - 1).getAsString();
        JsonObject report = new JsonObject();
        report.addProperty("report", present ? name + " kalsarp: " + texts.get("kalsarp").getAsString()
                : ahead + " of the seven planets stand from Rahu to Ketu, " + (7 - ahead) + " from Ketu to Rahu: no kalsarp.");
        JsonObject data = new JsonObject();
        data.addProperty("present", present);
        data.addProperty("name", present ? name : "");
        data.addProperty("type", present ? (ahead == 7 ? "ascending" : "descending") : "");
        data.addProperty("one_line", present ? "Kalsarp dosha is present: " + name + "." : "Kalsarp dosha is not present.");
        data.add("report", report);
        return data;
    }

    /** Pitra dosha: the Sun with Rahu or Saturn, or Rahu or Saturn in the ninth house. */
    JsonObject pitra(JsonObject texts) {
        JsonArray rules = new JsonArray();
        for (int p : new int[] {7, 6}) {
            if (sign(longitudes[0]) == sign(longitudes[p])) {
                rules.add("The Sun is with " + PLANETS[p] + ".");
            }
            if (house(p) == 9) {
                rules.add(PLANETS[p] + " is in the ninth house.");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_pitri_dosha_present", rules.size() > 0);
        data.addProperty("conclusion", rules.size() > 0 ? "Pitra dosha is present." : "Pitra dosha is not present.");
        data.addProperty("what_is_pitri_dosha", texts.get("pitra").getAsString());
        data.add("rules_matched", rules);
        return data;
    }

    /** Sade sati at a moment: Saturn then in the 12th, 1st or 2nd sign from the natal moon, with its span by Saturn's mean motion. */
    JsonObject sadesati(LocalDateTime at, JsonObject astro, JsonObject texts) {
        double saturn = of(at, 0, 0, zone).longitudes[6];
        double rate = MEAN[6][1] - 0.0139686 / 365.25;
        double from = (sign(moon()) - 2) * 30.0;
        boolean under = norm(saturn - from) < 90;
        double startDays = under ? -norm(saturn - from) / rate : norm(from - saturn) / rate;
        LocalDateTime start = at.plusSeconds(Math.round(startDays * 86400));
        int phase = (sign(saturn) - sign(moon()) + 12) % 12;
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
        JsonObject data = new JsonObject();
        data.addProperty("consideration_date", day.format(at));
        data.addProperty("start_date", day.format(start));
        data.addProperty("end_date", day.format(start.plusSeconds(Math.round(90 / rate * 86400))));
        data.addProperty("is_saturn_retrograde", false);
        data.addProperty("is_undergoing_sadhesati", under ? "Yes" : "No");
        data.addProperty("moon_sign", signName(astro, sign(moon())));
        data.addProperty("saturn_sign", signName(astro, sign(saturn)));
        data.addProperty("sadhesati_phase", !under ? "" : phase == 11 ? "Rising" : phase == 0 ? "Peak" : "Setting");
        data.addProperty("sadhesati_status", under);
        data.addProperty("what_is_sadhesati", texts.get("sadesati").getAsString());
        return data;
    }

    /** Lord indexes (DASHA_LORDS) of the dasha lords given by the app: their planet_id or planet names, any case. */
    static int lordIndex(String name) {
        if (name != null && name.trim().matches("[0-8]")) {
            return Integer.parseInt(name.trim());
        }
        for (int i = 0; i < DASHA_LORDS.length; i++) {
            if (DASHA_LORDS[i].equalsIgnoreCase(name == null ? "" : name.trim())) {
                return i;
            }
        }
        return -1;
    }

    static String signName(JsonObject astro, int sign) {
        return table(astro, "signs", sign - 1).get("name").getAsString();
    }

    /** The tithis table's row of tithi 0-29: the waning half repeats the waxing names but ends in the new moon. */
    static int tithiRow(int tithi) {
        return tithi == 29 ? 15 : tithi % 15;
    }

    /** Tithi 0-29's name, Shukla (waxing) or Krishna (waning) before its row's name. */
    static String tithiName(JsonObject tables, int tithi) {
        return (tithi < 15 ? "Shukla " : "Krishna ") + table(tables, "tithis", tithiRow(tithi)).get("name").getAsString();
    }

    /** The karanas table's row of half-tithi 0-59: the first and the last three are fixed, the rest cycle through seven. */
    static int karana(int half) {
        return half == 0 ? 10 : half >= 57 ? half - 50 : (half - 1) % 7;
    }

    static JsonObject table(JsonObject astro, String name, int index) {
        JsonArray list = astro.getAsJsonArray(name);
        return list.get(Math.floorMod(index, list.size())).getAsJsonObject();
    }

    static LocalDateTime plusYears(LocalDateTime from, double years) {
        return from.plusSeconds(Math.round(years * 365.25 * 86400));
    }

    static double norm(double degrees) {
        double value = degrees % 360;
        return value < 0 ? value + 360 : value;
    }

    static double round(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double real(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
