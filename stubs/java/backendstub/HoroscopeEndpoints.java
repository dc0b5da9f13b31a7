/*
 * Endpoints of the backend stand-in (see BackendStub) for the horoscope (and the sun sign of a birth date), the panchang and the tarot
 * readings. The horoscope texts come from the seed's "horoscope" phrases, picked per sign and per
 * day (week, month, year); the panchang of a date and place is computed plainly by AstroCalc (sun
 * and moon by their mean motions) with sunrise and sunset from the sun's declination at the place,
 * its names from the seed's "panchang" tables; a tarot reading answers the cards the app drew with
 * their meanings from the seed's "tarot" table. Paths as in ApicallInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

final class HoroscopeEndpoints {

    private HoroscopeEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/HoroscopeV2/HoroscopeSummaryV3", HoroscopeEndpoints::horoscopeSummary);
        stub.route("GET", "/api/VedicPanchang/GetAdvancePanchangDetail", HoroscopeEndpoints::panchang);
        stub.route("GET", "/api/VedicPanchang/GetChaughadiyaDetailV2", HoroscopeEndpoints::choghadiya);
        stub.route("GET", "/api/VedicPanchang/GetHoraDetailV2", HoroscopeEndpoints::hora);
        stub.route("GET", "/api/TarotV2/TarotCardPredictionSummV2", HoroscopeEndpoints::tarotReading);
        stub.route("GET", "/api/StaticData/GetStaticAppModule", HoroscopeEndpoints::appModules);
        stub.route("GET", "/api/TarotV2/GetMonthlyTarotPredictionV2", (request, state) -> tarotOfPeriod(request, state, false));
        stub.route("GET", "/api/TarotV2/GetYearlyTarotPredictionV2", (request, state) -> tarotOfPeriod(request, state, true));
        stub.route("GET", "/api/HoroscopeV2/ZodiacSignTraitSumm", HoroscopeEndpoints::signTraits);
        stub.route("GET", "/api/LoveV2/GetLoveCompatibility", HoroscopeEndpoints::loveCompatibility);
        stub.route("GET", "/api/ChineseAstrologyV2/GetYearlyChineseHoroscope", HoroscopeEndpoints::chineseYear);
        stub.route("GET", "/api/HoroscopeV2/ZodiacSignSumm", HoroscopeEndpoints::signOfBirthDate);
    }

    /** Day of each month (January first) from which the sun sign that begins in that month holds. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    /**
     * ?dateOfBirth M/d/yyyy: the sun sign of that date (Aries from 21 March, Taurus from 20 April, ...), with
     * its lord, the seed's text of the sign and the lord's lucky things.
     */
    static Reply signOfBirthDate(Request request, JsonObject state) {
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(request.param("dateOfBirth")), DateTimeFormatter.ofPattern("M/d/yyyy", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return Reply.error(400, "dateOfBirth must be a date as M/d/yyyy.");
        }
        int month = date.getMonthValue();
        int sign = date.getDayOfMonth() >= SIGN_STARTS[month - 1] ? (month + 9) % 12 + 1 : (month + 8) % 12 + 1;
        JsonObject row = AstroCalc.table(state.getAsJsonObject("astro"), "signs", sign - 1);
        JsonObject lucky = state.getAsJsonObject("horoscope").getAsJsonObject("lucky").getAsJsonObject(row.get("lord").getAsString());
        JsonObject item = lucky.deepCopy();
        item.addProperty("ZodiacSignId", sign);
        item.add("ZodiacSignName", row.get("name"));
        item.add("ZodiacSignEnName", row.get("name"));
        item.add("ZodiacSignDescription", row.get("text"));
        item.add("RulingPlanet", row.get("lord"));
        item.addProperty("LanguageId", "en");
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject body = new JsonObject();
        body.add("Data", list);
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** ?appId &languageId: the seed's "appModules" of that app, with only the modules of that language. */
    static Reply appModules(Request request, JsonObject state) {
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement each : state.getAsJsonArray("appModules")) {
            JsonObject app = each.getAsJsonObject();
            if (!app.get("AppId").getAsString().equals(request.param("appId"))) {
                continue;
            }
            JsonArray modules = new JsonArray();
            for (com.google.gson.JsonElement module : app.getAsJsonArray("Module")) {
                if (module.getAsJsonObject().get("LanguageId").getAsString().equalsIgnoreCase(String.valueOf(request.param("languageId")))) {
                    modules.add(module.deepCopy());
                }
            }
            if (modules.size() > 0) {
                JsonObject item = new JsonObject();
                item.add("AppId", app.get("AppId"));
                item.add("Module", modules);
                list.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("Data", list);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static final String[] TRAITS = {"Personality", "Professional", "Lover", "Teen"};

    /**
     * ?zodiacSignId (1..12) [&cmsTraitId 1..4]: the sign's traits (personality, professional, lover,
     * teen, or the one asked), each a seed phrase picked by the sign, with its lucky things by the
     * sign's lord.
     */
    static Reply signTraits(Request request, JsonObject state) {
        int sign = AstroCalc.number(request.param("zodiacSignId"), 0);
        if (sign < 1 || sign > 12) {
            return Reply.error(400, "zodiacSignId must be 1 to 12.");
        }
        int only = AstroCalc.number(request.param("cmsTraitId"), 0);
        JsonObject astro = state.getAsJsonObject("astro");
        JsonObject horoscope = state.getAsJsonObject("horoscope");
        JsonObject row = AstroCalc.table(astro, "signs", sign - 1);
        JsonObject lucky = horoscope.getAsJsonObject("lucky").getAsJsonObject(row.get("lord").getAsString());
        JsonArray list = new JsonArray();
        for (int t = 0; t < TRAITS.length; t++) {
            if (only != 0 && only != t + 1) {
                continue;
            }
            JsonArray phrases = horoscope.getAsJsonObject("traits").getAsJsonArray(TRAITS[t]);
            JsonObject item = new JsonObject();
            item.addProperty("ZodiacSignTraitDescId", sign * 10 + t + 1);
            item.addProperty("CmsTraitId", t + 1);
            item.addProperty("TraitEnName", TRAITS[t]);
            item.addProperty("TraitName", TRAITS[t]);
            item.addProperty("ZodiacSignId", sign);
            item.addProperty("ZodiacSignEnName", row.get("name").getAsString());
            item.addProperty("ZodiacSignName", row.get("name").getAsString());
            item.addProperty("LanguageId", "en");
            item.addProperty("Description", row.get("name").getAsString() + ", ruled by " + row.get("lord").getAsString() + ": "
                    + row.get("text").getAsString() + " " + phrases.get(Math.floorMod(sign * 5 + t, phrases.size())).getAsString());
            for (String key : new String[]{"LuckyColor", "LuckyDay", "LuckyDirection", "LuckyFlower", "LuckyGemstone", "LuckyNumber"}) {
                item.add(key, lucky.get(key));
            }
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Data", list);
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * ?zodiacSignId &partnerZodiacSignId &genderId: how the two signs' elements meet (the same, fire
     * with air or earth with water, or apart), the seed's "love" text for that meeting.
     */
    static Reply loveCompatibility(Request request, JsonObject state) {
        int sign = AstroCalc.number(request.param("zodiacSignId"), 0);
        int partner = AstroCalc.number(request.param("partnerZodiacSignId"), 0);
        if (sign < 1 || sign > 12 || partner < 1 || partner > 12) {
            return Reply.error(400, "zodiacSignId and partnerZodiacSignId must be 1 to 12.");
        }
        JsonObject astro = state.getAsJsonObject("astro");
        int a = (sign - 1) % 4;
        int b = (partner - 1) % 4;
        String meeting = a == b ? "same" : (a + b == 2 || a + b == 4) && a % 2 == b % 2 ? "complementary" : "apart";
        JsonObject item = new JsonObject();
        item.addProperty("LoveCompatibilityId", sign * 100 + partner);
        item.addProperty("ZodiacSignId", sign);
        item.addProperty("ZodiacSignEnName", AstroCalc.signName(astro, sign));
        item.addProperty("ZodiacSignName", AstroCalc.signName(astro, sign));
        item.addProperty("PartnerZodiacSignId", partner);
        item.addProperty("PartnerZodiacSignEnName", AstroCalc.signName(astro, partner));
        item.addProperty("PartnerZodiacSignName", AstroCalc.signName(astro, partner));
        item.addProperty("GenderId", request.param("genderId"));
        item.addProperty("LanguageId", "en");
        item.addProperty("Prediction", AstroCalc.signName(astro, sign) + " and " + AstroCalc.signName(astro, partner) + ": "
                + state.getAsJsonObject("horoscope").getAsJsonObject("love").get(meeting).getAsString());
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject body = new JsonObject();
        body.add("Data", list);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * ?chineseZodiacSignName (the animal's number, 1 Rat .. 12 Pig) &dateOfBirth (the year): the
     * animal's prediction for that year and the year before, the seed's "chinese" phrase picked by
     * animal and year, told against the animal of the year.
     */
    static Reply chineseYear(Request request, JsonObject state) {
        int animal = AstroCalc.number(request.param("chineseZodiacSignName"), 0);
        int year = AstroCalc.number(request.param("dateOfBirth"), 0);
        if (animal < 1 || animal > 12 || year < 1900) {
            return Reply.error(400, "A sign 1 to 12 and a year are required.");
        }
        JsonObject data = new JsonObject();
        data.add("CurrentYear", chinesePrediction(state, animal, year));
        data.add("PreviousYear", chinesePrediction(state, animal, year - 1));
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static JsonObject chinesePrediction(JsonObject state, int animal, int year) {
        JsonObject chinese = state.getAsJsonObject("chinese");
        JsonArray animals = chinese.getAsJsonArray("animals");
        JsonArray phrases = chinese.getAsJsonArray("texts");
        String name = animals.get(animal - 1).getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("ChineseHoroscopeId", year * 100 + animal);
        item.addProperty("ChineseZodiacSignId", animal);
        item.addProperty("ChineseZodiacSignEnName", name);
        item.addProperty("ChineseZodiacSignName", name);
        item.addProperty("LanguageId", "en");
        item.addProperty("PredictionYear", year);
        // the cycle starts with the Rat in 1900 + 4 (1904, 1916, ... 2020)
        item.addProperty("Prediction", "In the year of the " + animals.get(Math.floorMod(year - 1904, 12)).getAsString() + ", the "
                + name + " " + phrases.get(Math.floorMod(year * 7 + animal, phrases.size())).getAsString());
        return item;
    }

    private static final String[] FREQUENCIES = {"Yesterday", "Today", "Tomorrow", "Weekly", "Monthly", "Yearly"};
    private static final DateTimeFormatter DATE_STR = DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.ENGLISH);

    /**
     * ?predictionDate (yyyy/MM/dd) &zodiacSignId (1 Aries .. 12 Pisces): the sign's predictions of
     * yesterday, today, tomorrow, the week, the month and the year, one a category.
     */
    static Reply horoscopeSummary(Request request, JsonObject state) {
        int sign = AstroCalc.number(request.param("zodiacSignId"), 0);
        if (sign < 1 || sign > 12) {
            return Reply.error(400, "zodiacSignId must be 1 to 12.");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(request.param("predictionDate").trim().replace('/', '-'));
        } catch (RuntimeException e) {
            return Reply.error(400, "predictionDate is not a date.");
        }
        JsonObject horoscope = state.getAsJsonObject("horoscope");
        JsonObject astro = state.getAsJsonObject("astro");
        JsonArray list = new JsonArray();
        for (String frequency : FREQUENCIES) {
            LocalDate from = periodStart(frequency, date);
            long period = periodNumber(frequency, from);
            String[] categories = "Yearly".equals(frequency)
                    ? new String[]{"Overview", "Love", "Career", "Finance", "Family"}
                    : new String[]{"Overview", "Love", "Career", "Finance", "Health"};
            for (int c = 0; c < categories.length; c++) {
                JsonArray phrases = horoscope.getAsJsonObject("texts").getAsJsonArray(categories[c]);
                String text = phrases.get((int) Math.floorMod(period * 5 + sign * 7 + c, (long) phrases.size())).getAsString();
                if (c == 0) {
                    text = AstroCalc.table(astro, "signs", sign - 1).get("text").getAsString() + " " + text;
                }
                JsonObject item = new JsonObject();
                item.addProperty("HoroscopeId", (int) (period % 100000) * 100 + sign * 8 + c);
                item.addProperty("HoroscopeFrequency", frequency);
                item.addProperty("CmsFrequencyEnName", frequency);
                item.addProperty("CmsCategoryEnScriptName", categories[c]);
                item.addProperty("CmsCategoryEnName", categories[c]);
                item.addProperty("CmsCategoryName", categories[c]);
                item.addProperty("ZodiacSignId", sign);
                item.addProperty("ZodiacSignEnName", AstroCalc.signName(astro, sign));
                item.addProperty("ZodiacSignName", AstroCalc.signName(astro, sign));
                item.addProperty("LanguageId", "en");
                item.addProperty("Prediction", text);
                JsonObject when = new JsonObject();
                when.addProperty("Value", from + "T00:00:00");
                when.addProperty("DateStr", DATE_STR.format(from));
                item.add("PredictionDate", when);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("horoscopeSummary", list);
        return ok(data);
    }

    private static LocalDate periodStart(String frequency, LocalDate date) {
        switch (frequency) {
            case "Yesterday": return date.minusDays(1);
            case "Tomorrow": return date.plusDays(1);
            case "Weekly": return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case "Monthly": return date.withDayOfMonth(1);
            case "Yearly": return date.withDayOfYear(1);
            default: return date;
        }
    }

    /** The day, week, month or year number of a period, which picks its phrases. */
    private static long periodNumber(String frequency, LocalDate from) {
        switch (frequency) {
            case "Weekly": return from.toEpochDay() / 7 + 3;
            case "Monthly": return from.getYear() * 12L + from.getMonthValue() + 11;
            case "Yearly": return from.getYear() + 17;
            default: return from.toEpochDay();
        }
    }

    /**
     * ?day, month, year, hour, min, lat, lon, tzone: the panchang at that moment and place: tithi,
     * nakshatra, yoga and karana with the times they end (hours from the day's midnight), sunrise,
     * sunset, moonrise, moonset, the day's muhurta and kaal periods.
     */
    static Reply panchang(Request request, JsonObject state) {
        if (request.param("day") == null || request.param("month") == null || request.param("year") == null) {
            return Reply.error(400, "day, month and year are required.");
        }
        AstroCalc at = AstroCalc.of(request);
        JsonObject astro = state.getAsJsonObject("astro");
        JsonObject tables = state.getAsJsonObject("panchang");
        double sun = at.longitudes[0];
        double moon = at.moon();
        double elongation = AstroCalc.norm(moon - sun);
        double now = at.birth.getHour() * 3600 + at.birth.getMinute() * 60;
        // daily motions: moon less sun, moon, moon plus sun
        double apart = 13.176396 - 0.9856474;
        double together = 13.176396 + 0.9856474;

        int tithi = (int) (elongation / 12);
        JsonObject tithiRow = AstroCalc.table(tables, "tithis", AstroCalc.tithiRow(tithi));
        JsonObject tithiDetails = new JsonObject();
        tithiDetails.addProperty("tithi_number", tithi + 1);
        tithiDetails.addProperty("tithi_name", AstroCalc.tithiName(tables, tithi));
        tithiDetails.addProperty("deity", tithiRow.get("deity").getAsString());
        tithiDetails.addProperty("special", tithiRow.get("special").getAsString());
        tithiDetails.addProperty("summary", tithiRow.get("text").getAsString());

        int nakshatra = AstroCalc.nakshatra(moon);
        JsonObject nakRow = AstroCalc.table(astro, "nakshatras", nakshatra);
        JsonObject nakDetails = new JsonObject();
        nakDetails.addProperty("nak_number", nakshatra + 1);
        nakDetails.addProperty("nak_name", nakRow.get("name").getAsString());
        nakDetails.addProperty("ruler", AstroCalc.DASHA_LORDS[nakshatra % 9]);
        nakDetails.addProperty("deity", AstroCalc.DASHA_LORDS[nakshatra % 9]);
        nakDetails.addProperty("special", nakRow.get("text").getAsString());
        nakDetails.addProperty("summary", nakRow.get("text").getAsString());

        double span = 360.0 / 27;
        double yogaArc = AstroCalc.norm(sun + moon);
        int yoga = (int) (yogaArc / span);
        JsonObject yogaRow = AstroCalc.table(tables, "yogas", yoga);
        JsonObject yogDetails = new JsonObject();
        yogDetails.addProperty("yog_number", yoga + 1);
        yogDetails.addProperty("yog_name", yogaRow.get("name").getAsString());
        yogDetails.addProperty("meaning", yogaRow.get("meaning").getAsString());
        yogDetails.addProperty("special", yogaRow.get("meaning").getAsString());

        // sixty half-tithis
        int half = (int) (elongation / 6);
        JsonArray karanas = tables.getAsJsonArray("karanas");
        JsonObject karanRow = karanas.get(AstroCalc.karana(half)).getAsJsonObject();
        JsonObject karanDetails = new JsonObject();
        karanDetails.addProperty("karan_number", half + 1);
        karanDetails.addProperty("karan_name", karanRow.get("name").getAsString());
        karanDetails.addProperty("deity", karanRow.get("deity").getAsString());
        karanDetails.addProperty("special", karanRow.get("special").getAsString());

        double[] sunTimes = sunriseSunset(at.birth.toLocalDate(), at.latitude, at.longitude, at.zone);
        double sunrise = sunTimes[0];
        double sunset = sunTimes[1];
        // the moon rises about as much later than the sun as it stands east of it
        double moonrise = (sunrise + elongation / 360 * 86400) % 86400;
        double moonset = (moonrise + 12.4 * 3600) % 86400;
        int weekday = at.birth.getDayOfWeek().getValue() % 7; // Sunday 0
        double part = (sunset - sunrise) / 8;

        JsonObject data = new JsonObject();
        data.addProperty("day", at.birth.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        data.addProperty("sunrise", clock(sunrise));
        data.addProperty("sunset", clock(sunset));
        data.addProperty("moonrise", clock(moonrise));
        data.addProperty("moonset", clock(moonset));
        data.add("tithi", withEnd(tithiDetails, now + (12 * (tithi + 1) - elongation) / apart * 86400));
        data.add("nakshatra", withEnd(nakDetails, now + (span * (nakshatra + 1) - AstroCalc.norm(moon)) / 13.176396 * 86400));
        data.add("yog", withEnd(yogDetails, now + (span * (yoga + 1) - yogaArc) / together * 86400));
        data.add("karan", withEnd(karanDetails, now + (6 * (half + 1) - elongation) / apart * 86400));
        JsonArray months = tables.getAsJsonArray("months");
        // the lunar month is named by the sun's sign at the last new moon; Chaitra begins with the sun in Pisces
        int amanta = AstroCalc.sign(sun - elongation / 12.37) % 12;
        JsonObject maah = new JsonObject();
        maah.addProperty("adhik_status", false);
        maah.addProperty("amanta", months.get(amanta).getAsString());
        maah.addProperty("purnimanta", months.get(tithi < 15 ? amanta : (amanta + 1) % 12).getAsString());
        data.add("hindu_maah", maah);
        data.addProperty("paksha", tithi < 15 ? "Shukla Paksha" : "Krishna Paksha");
        int sunSign = AstroCalc.sign(sun);
        data.addProperty("ritu", tables.getAsJsonArray("ritus").get((sunSign % 12) / 2).getAsString());
        data.addProperty("sun_sign", AstroCalc.signName(astro, sunSign));
        data.addProperty("moon_sign", AstroCalc.signName(astro, AstroCalc.sign(moon)));
        double tropical = AstroCalc.norm(sun + 23.85);
        data.addProperty("ayana", tropical >= 270 || tropical < 90 ? "Uttarayana" : "Dakshinayana");
        data.addProperty("panchang_yog", yogaRow.get("name").getAsString());
        boolean newYearBegun = amanta < 9 && at.birth.getMonthValue() >= 3;
        data.addProperty("vikram_samvat", at.birth.getYear() + (newYearBegun ? 57 : 56));
        data.addProperty("shaka_samvat", at.birth.getYear() - (newYearBegun ? 78 : 79));
        JsonObject shool = tables.getAsJsonArray("dishaShool").get(weekday).getAsJsonObject();
        data.addProperty("disha_shool", shool.get("direction").getAsString());
        data.addProperty("disha_shool_remedies", shool.get("remedy").getAsString());
        JsonObject nakShool = new JsonObject();
        nakShool.addProperty("direction", shool.get("direction").getAsString());
        nakShool.addProperty("remedies", shool.get("remedy").getAsString());
        data.add("nak_shool", nakShool);
        data.addProperty("moon_nivas", new String[]{"East", "South", "West", "North"}[(AstroCalc.sign(moon) - 1) % 4]);
        double noon = (sunrise + sunset) / 2;
        data.add("abhijit_muhurta", period(noon - 24 * 60, noon + 24 * 60));
        data.add("rahukaal", eighth(sunrise, part, new int[]{8, 2, 7, 5, 6, 4, 3}[weekday]));
        data.add("guliKaal", eighth(sunrise, part, new int[]{7, 6, 5, 4, 3, 2, 1}[weekday]));
        data.add("yamghant_kaal", eighth(sunrise, part, new int[]{5, 4, 3, 2, 1, 7, 6}[weekday]));
        data.addProperty("PanchangContent", tithiRow.get("text").getAsString() + " " + nakRow.get("text").getAsString());
        data.addProperty("YogContent", yogaRow.get("meaning").getAsString());
        return ok(data);
    }

    /** The seven choghadiyas in their day order, each with its kind. */
    private static final String[][] CHOGHADIYAS = {{"Udveg", "Negative"}, {"Char", "Neutral"}, {"Labh", "Positive"},
            {"Amrit", "Positive"}, {"Kaal", "Negative"}, {"Shubh", "Positive"}, {"Rog", "Negative"}};

    /**
     * ?day, month, year, lat, lon, tzone: the day's eight choghadiyas from sunrise to sunset and the
     * night's eight from sunset to the next sunrise, each with its start. The day begins with the
     * weekday's own (Sunday Udveg, each weekday three further on) and goes on in the day order; the
     * night begins five further on and goes back two at a time.
     */
    static Reply choghadiya(Request request, JsonObject state) {
        if (request.param("day") == null || request.param("month") == null || request.param("year") == null) {
            return Reply.error(400, "day, month and year are required.");
        }
        AstroCalc at = AstroCalc.of(request);
        double[] times = dayAndNight(at);
        int first = 3 * (at.birth.getDayOfWeek().getValue() % 7) % 7;
        JsonArray day = new JsonArray();
        JsonArray night = new JsonArray();
        for (int i = 0; i < 8; i++) {
            String[] dayPart = CHOGHADIYAS[(first + i) % 7];
            String[] nightPart = CHOGHADIYAS[(first + 5 + 5 * i) % 7];
            day.add(hourRow(times[0] + (times[1] - times[0]) / 8 * i, null, dayPart[0], dayPart[1]));
            night.add(hourRow(times[1] + (times[2] - times[1]) / 8 * i, null, nightPart[0], nightPart[1]));
        }
        JsonObject lists = new JsonObject();
        lists.add("day", day);
        lists.add("night", night);
        JsonObject data = new JsonObject();
        data.add("chaughadiya", lists);
        return ok(data);
    }

    /** The planets in the horas' (Chaldean) order, each with its kind. */
    private static final String[][] HORA_LORDS = {{"Saturn", "Negative"}, {"Jupiter", "Positive"}, {"Mars", "Negative"},
            {"Sun", "Neutral"}, {"Venus", "Positive"}, {"Mercury", "Positive"}, {"Moon", "Positive"}};

    /**
     * ?day, month, year, lat, lon, tzone: the twelve horas of the day (sunrise to sunset) and the twelve
     * of the night, each with its start; the first is ruled by the weekday's lord, each next by the
     * next planet in the Chaldean order.
     */
    static Reply hora(Request request, JsonObject state) {
        if (request.param("day") == null || request.param("month") == null || request.param("year") == null) {
            return Reply.error(400, "day, month and year are required.");
        }
        AstroCalc at = AstroCalc.of(request);
        double[] times = dayAndNight(at);
        // Sunday's lord, the Sun, stands fourth in the order; each weekday's lord three places on
        int first = (3 + 3 * (at.birth.getDayOfWeek().getValue() % 7)) % 7;
        JsonArray day = new JsonArray();
        JsonArray night = new JsonArray();
        for (int i = 0; i < 12; i++) {
            String[] dayLord = HORA_LORDS[(first + i) % 7];
            String[] nightLord = HORA_LORDS[(first + 12 + i) % 7];
            day.add(hourRow(times[0] + (times[1] - times[0]) / 12 * i, dayLord[0], null, dayLord[1]));
            night.add(hourRow(times[1] + (times[2] - times[1]) / 12 * i, nightLord[0], null, nightLord[1]));
        }
        JsonObject lists = new JsonObject();
        lists.add("day", day);
        lists.add("night", night);
        JsonObject data = new JsonObject();
        data.add("hora", lists);
        return ok(data);
    }

    /** Sunrise, sunset and the next day's sunrise (seconds after the day's midnight) at the place. */
    private static double[] dayAndNight(AstroCalc at) {
        LocalDate date = at.birth.toLocalDate();
        double[] today = sunriseSunset(date, at.latitude, at.longitude, at.zone);
        double[] tomorrow = sunriseSunset(date.plusDays(1), at.latitude, at.longitude, at.zone);
        return new double[]{today[0], today[1], tomorrow[0] + 86400};
    }

    private static JsonObject hourRow(double start, String hora, String muhurta, String kind) {
        JsonObject row = new JsonObject();
        row.addProperty("time", clock(start));
        if (hora != null) {
            row.addProperty("hora", hora);
        }
        if (muhurta != null) {
            row.addProperty("muhurta", muhurta);
        }
        row.addProperty("type", kind);
        return row;
    }

    /**
     * Sunrise and sunset (seconds after local midnight) by the sun's declination and the equation of
     * time on that day, with the usual 0.833 degrees for refraction and the sun's disc.
     */
    static double[] sunriseSunset(LocalDate date, double latitude, double longitude, double zone) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double lat = Math.toRadians(latitude);
        double cos = (Math.cos(Math.toRadians(90.833)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) * 4; // minutes
        double noon = 720 - 4 * longitude - eqTime + zone * 60;
        return new double[]{(noon - halfDay) * 60, (noon + halfDay) * 60};
    }

    private static JsonObject withEnd(JsonObject details, double seconds) {
        long s = Math.round(seconds);
        JsonObject end = new JsonObject();
        end.addProperty("hour", s / 3600);
        end.addProperty("minute", s % 3600 / 60);
        end.addProperty("second", s % 60);
        JsonObject item = new JsonObject();
        item.add("details", details);
        item.add("end_time", end);
        return item;
    }

    private static JsonObject eighth(double sunrise, double part, int which) {
        return period(sunrise + part * (which - 1), sunrise + part * which);
    }

    private static JsonObject period(double start, double end) {
        JsonObject period = new JsonObject();
        period.addProperty("start", clock(start));
        period.addProperty("end", clock(end));
        return period;
    }

    private static String clock(double seconds) {
        long s = Math.floorMod(Math.round(seconds), 86400L);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * ?dltdTarotCardNumber (the drawn card numbers, comma-separated, in spread order)
     * &tarotCategoryId: each card's name and meaning from the seed's "tarot" cards, at its place in
     * that category's spread.
     */
    static Reply tarotReading(Request request, JsonObject state) {
        JsonObject tarot = state.getAsJsonObject("tarot");
        JsonObject category = tarot.getAsJsonObject("categories").getAsJsonObject(String.valueOf(request.param("tarotCategoryId")));
        if (category == null) {
            return Reply.error(400, "Unknown tarotCategoryId.");
        }
        String numbers = request.param("dltdTarotCardNumber");
        String[] drawn = numbers == null || numbers.trim().isEmpty() ? new String[0] : numbers.split(",");
        JsonArray positions = category.getAsJsonArray("positions");
        JsonArray cards = tarot.getAsJsonArray("cards");
        if (drawn.length != positions.size()) {
            return Reply.error(400, "This reading takes " + positions.size() + " cards.");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < drawn.length; i++) {
            int number = AstroCalc.number(drawn[i].trim(), 0);
            if (number < 1 || number > cards.size()) {
                return Reply.error(400, "Unknown tarot card " + drawn[i].trim() + ".");
            }
            JsonObject card = cards.get(number - 1).getAsJsonObject();
            String position = positions.get(i).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("TarotCardPredictionId", number * 10 + i);
            item.addProperty("TarotCardNumber", number);
            item.addProperty("TarotCardId", number);
            item.addProperty("LanguageId", "en");
            item.addProperty("TarotCardName", card.get("name").getAsString());
            item.addProperty("TarotCardEnName", card.get("name").getAsString());
            item.addProperty("Prediction", card.get("meaning").getAsString() + " " + category.get("focus").getAsString()
                    + " " + position.toLowerCase(Locale.ROOT) + ".");
            item.addProperty("TarotCardPositionId", i + 1);
            item.addProperty("TarotCardPositionName", position);
            item.addProperty("TarotCardPositionEnName", position);
            item.addProperty("CardPostion", position);
            item.addProperty("TarotCardTypeId", number <= 22 ? 1 : 2);
            item.addProperty("TarotCardTypeName", number <= 22 ? "Major Arcana" : "Minor Arcana");
            item.addProperty("TarotCardTypeEnName", number <= 22 ? "Major Arcana" : "Minor Arcana");
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Data", list);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * ?predictionDate (MM-dd-yyyy) &zodiacSignId &cmsFrequencyId: the sign's card of that month (or
     * year) and of the one before, drawn for the sign and period from the seed's cards, with its
     * meaning and the lucky colour and gem of the sign's lord.
     */
    static Reply tarotOfPeriod(Request request, JsonObject state, boolean yearly) {
        int sign = AstroCalc.number(request.param("zodiacSignId"), 0);
        if (sign < 1 || sign > 12) {
            return Reply.error(400, "zodiacSignId must be 1 to 12.");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(request.param("predictionDate").trim(), DateTimeFormatter.ofPattern("MM-dd-yyyy"));
        } catch (RuntimeException e) {
            return Reply.error(400, "predictionDate is not a date.");
        }
        LocalDate current = yearly ? date.withDayOfYear(1) : date.withDayOfMonth(1);
        LocalDate previous = yearly ? current.minusYears(1) : current.minusMonths(1);
        JsonObject data = new JsonObject();
        data.add(yearly ? "CurrentYear" : "CurrentMonth", periodCard(state, sign, current, yearly));
        data.add(yearly ? "PreviousYear" : "PreviousMonth", periodCard(state, sign, previous, yearly));
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    private static JsonArray periodCard(JsonObject state, int sign, LocalDate from, boolean yearly) {
        JsonObject astro = state.getAsJsonObject("astro");
        JsonArray cards = state.getAsJsonObject("tarot").getAsJsonArray("cards");
        long period = yearly ? from.getYear() : from.getYear() * 12L + from.getMonthValue();
        JsonObject card = cards.get((int) Math.floorMod(period * 7 + sign * 11, (long) cards.size())).getAsJsonObject();
        JsonObject lucky = state.getAsJsonObject("horoscope").getAsJsonObject("lucky")
                .getAsJsonObject(AstroCalc.table(astro, "signs", sign - 1).get("lord").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("TarotPredictionId", (int) (period % 100000) * 100 + sign);
        JsonObject when = new JsonObject();
        when.addProperty("Value", from + "T00:00:00");
        when.addProperty("DateStr", DATE_STR.format(from));
        when.addProperty("TimeStr", "00:00");
        item.add("PredictionDate", when);
        item.addProperty("ZodiacSignId", sign);
        item.addProperty("LanguageId", "en");
        item.addProperty("ZodiacSignName", AstroCalc.signName(astro, sign));
        item.addProperty("ZodiacSignEnName", AstroCalc.signName(astro, sign));
        item.addProperty("ZodiacSignEnScriptName", AstroCalc.signName(astro, sign));
        item.addProperty("CmsCategoryId", 1);
        item.addProperty("CmsCategoryName", "Tarot");
        item.addProperty("CmsCategoryEnName", "Tarot");
        item.addProperty("CmsCategoryEnScriptName", "Tarot");
        item.addProperty("CmsFrequencyId", yearly ? 4 : 3);
        item.addProperty("CmsFrequencyName", yearly ? "Yearly" : "Monthly");
        item.addProperty("CmsFrequencyEnName", yearly ? "Yearly" : "Monthly");
        item.addProperty("CmsFrequencyEnScriptName", yearly ? "Yearly" : "Monthly");
        item.addProperty("Prediction", card.get("name").getAsString() + ": " + card.get("meaning").getAsString());
        item.add("LuckyColor", lucky.get("LuckyColor"));
        item.add("LuckyGemstone", lucky.get("LuckyGemstone"));
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    static Reply ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }
}
