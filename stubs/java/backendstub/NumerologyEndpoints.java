/*
 * Endpoints of the backend stand-in (see BackendStub) for the numerology readings that open from the
 * numbers' screen: the day's, week's and year's numbers, the lucky things, the five sections of a
 * path and the love compatibility. Each number is worked out of the birth date (and the day asked
 * about) by digit sums (MatchEndpoints.reduce); the seed's "numerologyNumbers" (1..9) give each
 * number's planet, meaning, traits, lucky colour, day, gemstone and element, and the numbers it
 * gets on with. Paths as in NumerologyApiInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.IsoFields;

final class NumerologyEndpoints {

    private NumerologyEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/NumerologyV2/GetNumerologyForYearlyWeeklyDailyV1", NumerologyEndpoints::periods);
        stub.route("GET", "/api/NumerologyV2/GetNumerologyLuck", NumerologyEndpoints::luck);
        stub.route("GET", "/api/NumerologyV2/GetNumerologyForFiveAPI", NumerologyEndpoints::fiveSections);
        stub.route("GET", "/api/NumerologyV2/GetLoveCompatNumerology", NumerologyEndpoints::compatibility);
    }

    /**
     * ?dateOfBirth (yyyy-MM-dd, a time may follow), predictionDate (else today): the personal year
     * (birth day and month with the year's digits), week (the year's number with the week of the
     * year) and day (the year's number with the month and day) for yesterday, today and tomorrow,
     * last and this week, last and this year.
     */
    static Reply periods(Request request, JsonObject state) {
        LocalDate birth = date(request.param("dateOfBirth"));
        if (birth == null) {
            return Reply.error(400, "dateOfBirth must be a date (yyyy-MM-dd).");
        }
        LocalDate today = date(request.param("predictionDate"));
        today = today == null ? LocalDate.now() : today;
        JsonArray daily = new JsonArray();
        for (int shift = -1; shift <= 1; shift++) {
            LocalDate day = today.plusDays(shift);
            int number = MatchEndpoints.reduce(personalYear(birth, day.getYear()) + day.getMonthValue() + day.getDayOfMonth());
            JsonObject entry = reading(state, number, "Day number " + number, "Ruling");
            entry.add("PredictionDate", when(day));
            daily.add(entry);
        }
        JsonArray weekly = new JsonArray();
        for (int shift = -1; shift <= 0; shift++) {
            LocalDate start = today.plusWeeks(shift).with(java.time.DayOfWeek.MONDAY);
            int number = MatchEndpoints.reduce(personalYear(birth, start.getYear()) + start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            JsonObject entry = reading(state, number, "Week number " + number, "Ruling");
            entry.add("PredictionDate", when(start));
            entry.add("PredictionEndDate", when(start.plusDays(6)));
            weekly.add(entry);
        }
        JsonArray yearly = new JsonArray();
        for (int year = today.getYear() - 1; year <= today.getYear(); year++) {
            int number = personalYear(birth, year);
            JsonObject entry = reading(state, number, "Year number " + number, "Year");
            entry.addProperty("PredictionYear", year);
            yearly.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("NumerologyDaily", daily);
        data.add("NumerologyWeekly", weekly);
        data.add("NumerologyYearly", yearly);
        return ok(data);
    }

    /** ?rulingNumberId, else the ruling number of dateOfBirth: its lucky colour, day, gemstone, element and numbers. */
    static Reply luck(Request request, JsonObject state) {
        int number = number(request.param("rulingNumberId"), request.param("dateOfBirth"), false);
        if (number == 0) {
            return Reply.error(400, "rulingNumberId or dateOfBirth is required.");
        }
        JsonObject meaning = meaning(state, number);
        JsonObject entry = new JsonObject();
        entry.addProperty("RulingNumberId", number);
        entry.addProperty("RulingNumberEnName", meaning.get("Planet").getAsString());
        entry.addProperty("NumerologyLColor", meaning.get("Color").getAsString());
        entry.addProperty("NumerologyLDay", meaning.get("Day").getAsString());
        entry.addProperty("NumerologyLGemstone", meaning.get("Gemstone").getAsString());
        entry.addProperty("NumerologyLElement", meaning.get("Element").getAsString());
        entry.addProperty("NumerologyLNumber", joined(meaning.getAsJsonArray("Friends")));
        JsonArray list = new JsonArray();
        list.add(entry);
        return ok(list);
    }

    /**
     * ?dateOfBirth, number (the life path; else worked out of the date), rulingNumberId (else the
     * date's), dayOfBirth (else the date's day): the life path, birth path, ruling number, day
     * number and the ruling number's qualities.
     */
    static Reply fiveSections(Request request, JsonObject state) {
        LocalDate birth = date(request.param("dateOfBirth"));
        if (birth == null) {
            return Reply.error(400, "dateOfBirth must be a date (yyyy-MM-dd).");
        }
        int lifePath = number(request.param("number"), null, false);
        lifePath = lifePath == 0 ? lifePath(birth) : lifePath;
        int ruling = number(request.param("rulingNumberId"), request.param("dateOfBirth"), false);
        int day = number(request.param("dayOfBirth"), request.param("dateOfBirth"), true);
        JsonObject data = new JsonObject();
        data.add("LifePathNumerology", content(state, lifePath, "Life path " + lifePath));
        JsonObject birthPath = reading(state, whole(birth), "Birth path " + whole(birth), "BirthPath");
        data.add("BirthPathNumerology", one(birthPath));
        JsonObject rulingEntry = reading(state, ruling, "Ruling number " + ruling, "Ruling");
        rulingEntry.addProperty("RulingBirthPrediction", "Born on day " + birth.getDayOfMonth() + ", your day number is " + day + ".");
        rulingEntry.addProperty("DayOfBirth", birth.getDayOfMonth());
        data.add("RulingNumberNumerology", one(rulingEntry));
        data.add("NumberNumerology", content(state, day, "Day number " + day));
        JsonObject traits = new JsonObject();
        traits.addProperty("RulingNumberId", ruling);
        traits.addProperty("NumerologyTraitNumber", ruling);
        traits.addProperty("Prediction", meaning(state, ruling).get("Traits").getAsString());
        data.add("NumerologyTraitSumm", one(traits));
        return ok(data);
    }

    /** ?psychicNumberId, else the psychic number (the day) of dateOfBirth: the numbers it gets on with and those it doesn't. */
    static Reply compatibility(Request request, JsonObject state) {
        int number = number(request.param("psychicNumberId"), request.param("dateOfBirth"), true);
        if (number == 0) {
            return Reply.error(400, "psychicNumberId or dateOfBirth is required.");
        }
        JsonObject meaning = meaning(state, number);
        JsonObject entry = new JsonObject();
        entry.addProperty("PsychicNumberId", String.valueOf(number));
        entry.addProperty("PsychicNumberEnName", meaning.get("Planet").getAsString());
        entry.addProperty("Prediction", "Psychic number " + number + " (" + meaning.get("Planet").getAsString()
                + ") gets on best with " + joined(meaning.getAsJsonArray("Friends")) + " and least with "
                + joined(meaning.getAsJsonArray("Foes")) + ".");
        JsonArray list = new JsonArray();
        list.add(entry);
        return ok(list);
    }

    /** The given number (1..9), else the date's psychic (day) or ruling (whole date) number; 0 with neither. */
    private static int number(String given, String dateOfBirth, boolean psychic) {
        try {
            int value = Integer.parseInt(given == null ? "" : given.trim());
            if (value >= 1 && value <= 9) {
                return value;
            }
        } catch (NumberFormatException e) {
            // worked out of the date below
        }
        LocalDate birth = date(dateOfBirth);
        if (birth == null) {
            return 0;
        }
        return psychic ? MatchEndpoints.reduce(birth.getDayOfMonth()) : whole(birth);
    }

    private static int whole(LocalDate date) {
        return MatchEndpoints.reduce(date.getDayOfMonth() + date.getMonthValue() + digits(date.getYear()));
    }

    private static int lifePath(LocalDate date) {
        return MatchEndpoints.reduce(MatchEndpoints.reduce(date.getDayOfMonth()) + MatchEndpoints.reduce(date.getMonthValue())
                + MatchEndpoints.reduce(date.getYear()));
    }

    private static int personalYear(LocalDate birth, int year) {
        return MatchEndpoints.reduce(birth.getDayOfMonth() + birth.getMonthValue() + digits(year));
    }

    private static int digits(int value) {
        int sum = 0;
        for (int v = value; v > 0; v /= 10) {
            sum += v % 10;
        }
        return sum;
    }

    /** A prediction of a number: the heading, its planet and meaning, under <kind>NumberId. */
    private static JsonObject reading(JsonObject state, int number, String heading, String kind) {
        JsonObject meaning = meaning(state, number);
        JsonObject entry = new JsonObject();
        entry.addProperty(kind + "NumberId", number);
        entry.addProperty(kind + "NumberEnName", meaning.get("Planet").getAsString());
        entry.addProperty("Prediction", "<b>" + heading + " (" + meaning.get("Planet").getAsString() + ")</b>: "
                + meaning.get("Text").getAsString());
        return entry;
    }

    /** A content entry (title and description) of a number, in a list of one. */
    private static JsonArray content(JsonObject state, int number, String title) {
        JsonObject entry = new JsonObject();
        entry.addProperty("Title", title);
        JsonObject meaning = meaning(state, number);
        entry.addProperty("Description", "<b>" + title + " (" + meaning.get("Planet").getAsString() + ")</b>: " + meaning.get("Text").getAsString());
        return one(entry);
    }

    private static JsonObject meaning(JsonObject state, int number) {
        return state.getAsJsonArray("numerologyNumbers").get(number - 1).getAsJsonObject();
    }

    private static JsonObject when(LocalDate day) {
        JsonObject when = new JsonObject();
        when.addProperty("Value", day + "T00:00:00");
        when.addProperty("DateStr", day.toString());
        return when;
    }

    private static String joined(JsonArray numbers) {
        StringBuilder text = new StringBuilder();
        for (JsonElement each : numbers) {
            text.append(text.length() == 0 ? "" : ", ").append(each.getAsInt());
        }
        return text.toString();
    }

    private static JsonArray one(JsonObject entry) {
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

    /** A yyyy-MM-dd date at the start of the text (the app sends "1990-05-14T00:00:00" too), else null. */
    private static LocalDate date(String text) {
        try {
            return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Reply ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "success");
        body.addProperty("Message", "Success");
        body.add("Data", data);
        return Reply.ok(body);
    }
}
