/*
 * Drives the kundli matchmaking flow end to end under Robolectric, against an HTTP backend whose
 * JSON state each test seeds and inspects. start points the app at that backend, stores the tokens
 * the app reads at launch and reports an internet connection. The helpers then walk the UI by
 * visible text: openMatchmaking reaches the matchmaking page, match picks two profiles and opens
 * the tile screen, follow builds whatever activity the last one started, and waitFor pumps the
 * main looper until the screen shows the expected result. Assertions compare shown text with the
 * seeded profiles and with the request parameters the backend recorded.
 */
package com.telvavia.phone.advice.matchmaking;

import static com.telvavia.phone.advice.JobScreens.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.matchmaking.ashtkoota.AshtkootaActivity;
import com.telvavia.phone.advice.matchmaking.matchGallaro.MatchGallaroActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * Matchmaking from main as the splash leaves it, signed in (the token and id the login stores), with
 * the user's saved kundli profiles as the kundli form leaves them: the Read tab's kundli tile, the
 * matchmaking page, a boy and a girl picked, the match button, the ashtakoota tile and its score, the
 * gallaro tile and the conclusion's verdicts; a boy and a girl added through the page's own buttons and matched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MatchmakingJobTest {

    /**
     * Started fresh before each test and stopped after it. Tests read its recorded requests (seen)
     * and its JSON state.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = start(true);
        // Seeds three profiles in this order: two Male ones typed Profile1, then one Female typed
        // Profile2 at index 2. Later tests remove a profile by that index or look one up by first
        // name.
        backend.state().getAsJsonArray("calrolixProfiles").add(profile(1, "Arjun", "Male", "Profile1", "1991-07-09T04:20:00", 19.9975, 73.7898));
        backend.state().getAsJsonArray("calrolixProfiles").add(profile(2, "Kabir", "Male", "Profile1", "1989-01-30T18:05:00", 22.7196, 75.8577));
        backend.state().getAsJsonArray("calrolixProfiles").add(profile(3, "Meera", "Female", "Profile2", "1993-11-21T10:45:00", 28.6139, 77.2090));
    }

    /**
     * The stand-in started and the app as the splash leaves it (its app user, the internet up), and
     * when asked signed in as the login leaves it (the seed's user 501). Shared with the other job tests.
     */
    public static BackendStub start(boolean signedIn) throws Exception {
        // The URL property is set here, before any activity of the test is built.
        BackendStub backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        // The same token the app user row above carries, stored as the splash would.
        AppPreferences.setSplashToken(app, "app-token-1");
        // Signing in stores the token and user id 501, the UserLoginId every seeded profile
        // carries, then loads the session from those preferences.
        if (signedIn) {
            AppPreferences.setRealToken(app, "seed-token-asha");
            AppPreferences.setUserLoginId(app, "501");
            AdviceUtils.loadUserSession(app);
        }
        // ApiClients.apiRetrofit is static and outlives each test, so it is cleared after the URL
        // property changes.
        com.telvavia.phone.advice.utils.ApiClients.apiRetrofit = null;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Gives the active network the internet capability so a connectivity check through
        // ConnectivityManager sees the internet as up.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        return backend;
    }

    @After
    public void stopBackend() {
        // Undoes start and clears the two static picks on AdviceUtils, so one test's chosen
        // profiles cannot carry into the next.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        AdviceUtils.calrolixOne = null;
        AdviceUtils.calrolixTwo = null;
    }

    /** A profile as the kundli form's save stores it. */
    public static JsonObject profile(int id, String name, String gender, String type, String birth, double lat, double lon) {
        // Builds the JSON by concatenation. Numbers print as Java doubles, the city name is the
        // first name plus "pur", and the time zone is always the string 5.5.
        return JsonParser.parseString("{\"UserProfileId\":" + id + ",\"UserLoginId\":501,\"FirstName\":\"" + name + "\",\"LastName\":\"\","
                + "\"Gender\":\"" + gender + "\",\"ProfileType\":\"" + type + "\",\"BirthDate\":{\"Value\":\"" + birth + "\"},"
                + "\"UserCalrolixBirthLocation\":{\"UserProfileId\":" + id + ",\"City\":{\"Id\":0,\"Name\":\"" + name + "pur\"},"
                + "\"Latitude\":" + lat + ",\"Longitude\":" + lon + ",\"TimeZone\":\"5.5\"}}").getAsJsonObject();
    }

    @Test
    public void twoPairsScoreTheirOwnAshtakootaPoints() throws Exception {
        // Both pairs share the girl and use one page. Each ashtakoota call picks, matches and
        // reads the points, so differing strings show the score depends on the boy.
        Activity kundli = openMatchmaking();
        String first = ashtakoota(kundli, "Arjun", "Meera");
        String second = ashtakoota(kundli, "Kabir", "Meera");
        assertNotEquals("the two pairs score differently", first, second);
        int asked = 0;
        // Exactly one ashtakoota request per pair must be recorded, and each must be answered with
        // 200.
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.endsWith("GetCalrolixMatchingAshtakootDetails")) {
                assertEquals(200, seen.status);
                asked++;
            }
        }
        assertEquals(2, asked);
    }

    @Test
    public void aBoyAndAGirlAddedFromThePageAreMatched() throws Exception {
        // the place-search key the splash stores from the app settings
        AppPreferences.setLocationIqKey(RuntimeEnvironment.getApplication(), "stand-in-locationiq-key");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity kundli = openMatchmaking(main);
        // The boy is born 14 May 1990 at 8:30. addProfile turns month 5 into the picker's
        // zero-based 4.
        addProfile(kundli, kundli.getString(R.string.match_add_boy), R.id.radioMale, "Ravi", 1990, 5, 14, 8, 30);
        // a save from the page closes the section (its own result handler): the user opens it again
        assertTrue(kundli.isFinishing());
        kundli = openMatchmaking(main);
        addProfile(kundli, kundli.getString(R.string.match_add_girl), R.id.radioFemale, "Sita", 1992, 2, 3, 17, 45);
        // After the girl's save the section is simply opened again from the same main activity.
        // follow reads the next intent that activity started.
        kundli = openMatchmaking(main);
        // A final copy of kundli, so the lambda below can use it.
        Activity section = kundli;
        waitFor(backend, "both added profiles listed", () -> find(page(section), "Ravi") != null && find(page(section), "Sita") != null);
        // The form saves the male profile as Profile1 and the female one as Profile2, the same
        // types the seed uses.
        assertEquals("Profile1", saved("Ravi").get("ProfileType").getAsString());
        assertEquals("Profile2", saved("Sita").get("ProfileType").getAsString());
        String points = ashtakoota(kundli, "Ravi", "Sita");
        // Any ashtakoota score lies within 0 to 36. If the check fails, the message carries the
        // shown text.
        assertTrue(points, Double.parseDouble(points) >= 0 && Double.parseDouble(points) <= 36);
        BackendStub.Seen asked = null;
        // The last ashtakoota request recorded belongs to the pair just matched. Its years come
        // from the two forms' dates.
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.endsWith("GetCalrolixMatchingAshtakootDetails")) {
                asked = seen;
            }
        }
        assertEquals("1990", asked.params.get("m_year"));
        assertEquals("1992", asked.params.get("f_year"));
    }

    @Test
    public void theBirthDetailsTileShowsBothBirthsBesideTheirLabels() throws Exception {
        Activity kundli = openMatchmaking();
        click(page(kundli), "Arjun");
        settle();
        click(page(kundli), "Meera");
        settle();
        kundli.findViewById(R.id.match_button).performClick();
        // The tile screen is the activity the match button started.
        Activity details = follow(kundli);
        // the tile's title on two lines, "Birth" over "Details"
        click(details, "Birth");
        Activity birth = follow(details);
        TextView boyDate = birth.findViewById(R.id.first_birth_date_text);
        // Waits on the boy's date, which stays empty until the birth details arrive.
        waitFor(backend, "the stand-in's births shown", () -> boyDate.getText().length() > 0);
        // Dates show as day/month/year without leading zeros, and times without a leading zero:
        // 1991-07-09T04:20 gives 9/7/1991 and 4:20.
        assertEquals("9/7/1991", boyDate.getText().toString());
        assertEquals("21/11/1993", text(birth, R.id.second_birth_date_text));
        assertEquals("4:20 10:45", text(birth, R.id.first_birth_time_text) + " " + text(birth, R.id.second_birth_time_text));
        assertEquals("Arjun Meera", text(birth, R.id.first_name_text) + " " + text(birth, R.id.second_name_text));
        assertEquals("Arjunpur Meerapur", text(birth, R.id.first_place_text) + " " + text(birth, R.id.second_place_text));
        // Coordinates show rounded to whole degrees with ".0": 19.9975 gives 20.0'N, 28.6139 gives
        // 29.0'N, 73.7898 gives 74.0'E and 77.2090 gives 77.0'E.
        assertEquals("20.0'N 29.0'N", text(birth, R.id.first_latitude_text) + " " + text(birth, R.id.second_latitude_text));
        assertEquals("74.0'E 77.0'E", text(birth, R.id.first_longitude_text) + " " + text(birth, R.id.second_longitude_text));
        // Only the girl's time zone is checked. It is the seeded string 5.5.
        assertEquals("5.5", text(birth, R.id.second_timezone_text));
        // each row: the label, then the two values beside it
        assertEquals(birth.getString(R.string.txt_date_of_birth), text(birth, R.id.birth_date_label));
        // The label and the boy's date share a parent view, so they sit in the same row.
        assertEquals(birth.findViewById(R.id.birth_date_label).getParent(), boyDate.getParent());
    }

    @Test
    public void theAstroDetailsTabShowsBothPartnersAttributesBesideTheirLabels() throws Exception {
        Activity details = match(openMatchmaking(), "Arjun", "Meera");
        click(details, "Birth");
        Activity birth = follow(details);
        click(birth, birth.getString(R.string.astro_details));
        // the tithi row, the last the answer fills
        waitFor(backend, "the stand-in's attributes shown", () -> birth.findViewById(R.id.m_name_two) != null
                && ((TextView) birth.findViewById(R.id.m_name_two)).getText().length() > 0);
        assertEquals("Male Female", text(birth, R.id.m_name) + " " + text(birth, R.id.f_name));
        // each row: the label, then the boy's and the girl's value beside it
        int[][] rows = {{R.string.varna, R.id.autocompleteFragment, R.id.headerLayout, R.id.lbl_carna},
                {R.string.gan, R.id.lbl_female_tithi, R.id.lbl_female_yon, R.id.lbl_female_yoni},
                {R.string.tithi, R.id.lnr_tv_lagna, R.id.lnr_tv_rasi, R.id.m_name_two}};
        StringBuilder shown = new StringBuilder();
        for (int[] row : rows) {
            assertEquals(birth.getString(row[0]), text(birth, row[1]));
            // The label and the girl's value share a parent view, which puts them in one row.
            assertEquals(birth.findViewById(row[1]).getParent(), birth.findViewById(row[3]).getParent());
            // Collects "boy/girl" pairs separated by spaces. The trailing space is trimmed before
            // the comparison.
            shown.append(text(birth, row[2])).append('/').append(text(birth, row[3])).append(' ');
        }
        assertEquals("Vaishya/Shudra Manushya/Rakshasa Krishna Trayodashi/Shukla Ashtami", shown.toString().trim());
        BackendStub.Seen asked = null;
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.endsWith("GetMatchAstroDetails")) {
                asked = seen;
            }
        }
        // The days come from the seeded birth dates: 9 July and 21 November.
        assertEquals("9 21", asked.params.get("m_day") + " " + asked.params.get("f_day"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theChartShowsEitherPartnersChartAndThePickedKind() throws Exception {
        Activity details = match(openMatchmaking(), "Arjun", "Meera");
        // the tile's title on two lines, "Matchmaking" over "Chart"
        click(details, "Chart");
        Activity chart = follow(details);
        // The chart screen first asks for the first partner's chart. Once that request succeeds,
        // lastChart shows day 9 with chartId D1.
        waitFor(backend, "Arjun's birth chart", () -> "9".equals(lastChart().get("day")));
        assertEquals("D1", lastChart().get("chartId"));
        // the second partner's tab, then the picker's moon chart
        click(chart, chart.getString(R.string.matchmaking_second_chart));
        waitFor(backend, "Meera's birth chart", () -> "21".equals(lastChart().get("day")));
        // rightPanel opens the chart picker dialog. Its list must hold six kinds before the moon
        // chart is clicked.
        chart.findViewById(R.id.rightPanel).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView charts = picker.findViewById(R.id.countries_list);
        waitFor(backend, "the charts listed", () -> charts.getChildCount() == 6);
        click(picker.getWindow().getDecorView(), chart.getString(R.string.moon_chart));
        // Picking the moon chart sends a new request for the second partner, with chartId MOON and
        // still day 21. The screen then shows the kind's name and the picker closes.
        waitFor(backend, "Meera's moon chart", () -> "MOON".equals(lastChart().get("chartId")) && "21".equals(lastChart().get("day")));
        assertEquals(chart.getString(R.string.moon_chart), ((TextView) chart.findViewById(R.id.labelText)).getText().toString());
        assertTrue(!picker.isShowing());
    }

    /**
     * Returns the parameters of the last successful hora chart request. Before any such request it
     * returns an empty map, whose get gives null, so the waits above keep waiting.
     */
    private java.util.Map<String, String> lastChart() {
        java.util.Map<String, String> last = java.util.Collections.emptyMap();
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.endsWith("GetHoraChart") && seen.status == 200) {
                last = seen.params;
            }
        }
        return last;
    }

    @Test
    public void theGallaroTileShowsEachPartnersManglikAndTheConclusion() throws Exception {
        Activity details = match(openMatchmaking(), "Kabir", "Meera");
        // Clicks the second word of the gallaro title, the word that identifies this tile.
        click(details, details.getString(R.string.matchingGallaro).split(" ")[1]);
        Activity gallaro = follow(details);
        assertTrue(gallaro instanceof MatchGallaroActivity);
        TextView boy = gallaro.findViewById(R.id.rightPanel);
        TextView girl = gallaro.findViewById(R.id.centerPanel);
        TextView conclusion = gallaro.findViewById(R.id.labelText);
        // Waits for both the conclusion text and the boy's verdict to be on screen.
        waitFor(backend, "the gallaro report shown", () -> conclusion.getText().length() > 0 && boy.isShown());
        String yes = gallaro.getString(R.string.yes);
        assertTrue(boy.getText() + "/" + girl.getText(), java.util.Arrays.asList(yes, gallaro.getString(R.string.no)).containsAll(
                java.util.Arrays.asList(boy.getText().toString(), girl.getText().toString())));
        JsonObject texts;
        // The conclusion texts are read from the backend's state while synchronized on the backend
        // object.
        synchronized (backend) {
            texts = backend.state().getAsJsonObject("koota").getAsJsonObject("texts");
        }
        // The same verdict for both partners selects the manglikMatch text; differing verdicts
        // select the manglikNoMatch text.
        boolean alike = boy.getText().equals(girl.getText());
        assertEquals(texts.get(alike ? "manglikMatch" : "manglikNoMatch").getAsString(), conclusion.getText().toString());
        // Kabir's Mars: house 8 from the moon only, manglik by the kundli's rule as its Dosha tab reads it
        assertEquals(yes + " 25.0% Mars is in house 8 from the moon. Manglik.", boy.getText() + " "
                + ((TextView) gallaro.findViewById(R.id.listView)).getText() + " " + ((TextView) gallaro.findViewById(R.id.leftPanel)).getText());
    }

    @Test
    public void theConclusionAcceptsRajjuAndVedhaAsTheDashakootScoresThem() throws Exception {
        Activity details = match(openMatchmaking(), "Kabir", "Meera");
        // Opens the dashakoota tile by the second word of its title.
        click(details, details.getString(R.string.matchingDashakoot).split(" ")[1]);
        Activity dashakoota = follow(details);
        RecyclerView kootas = dashakoota.findViewById(R.id.planet_list);
        // All ten rows must be laid out, because fullPoints searches the shown children, not the
        // adapter.
        waitFor(backend, "the ten kootas listed", () -> kootas.getChildCount() == 10);
        boolean rajju = fullPoints(kootas, dashakoota.getString(R.string.rajju_));
        boolean vedha = fullPoints(kootas, dashakoota.getString(R.string.vedha_));
        // the two tiles read apart: the conclusion's second word is its own
        click(details, details.getString(R.string.matchingGallaro_conclusion).split(" ")[1]);
        Activity conclusion = follow(details);
        TextView rajjuText = conclusion.findViewById(R.id.rajjuStatusText);
        TextView vedhaText = conclusion.findViewById(R.id.vedhaStatusText);
        // accepted is the missing_one_detail string and refused is the notaccepted one. A koota
        // with full points must show accepted.
        String accepted = conclusion.getString(R.string.missing_one_detail);
        String refused = conclusion.getString(R.string.notaccepted);
        // The wait ends once the vedha verdict shows either of the two strings.
        waitFor(backend, "the verdicts shown", () -> java.util.Arrays.asList(accepted, refused).contains(vedhaText.getText().toString()));
        assertEquals(rajju ? accepted : refused, rajjuText.getText().toString());
        assertEquals(vedha ? accepted : refused, vedhaText.getText().toString());
    }

    /** Whether the koota's row of the list has all its points. */
    private static boolean fullPoints(RecyclerView kootas, String koota) {
        // Climbs from the koota's name to the row that is a direct child of the list, then
        // compares that row's matched and total points as text. For example, 3 of 3 counts as full
        // and 2 of 3 does not.
        View row = find(kootas, koota);
        while (row.getParent() != kootas) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.tv_match)).getText().toString().equals(((TextView) row.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void theMatchButtonWithoutAPairAsksForTheProfiles() throws Exception {
        Activity kundli = openMatchmaking();
        // Neither profile has been picked yet. The click must only raise the select-profile toast.
        kundli.findViewById(R.id.match_button).performClick();
        settle();
        assertEquals(kundli.getString(R.string.kundali_selectprofile), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileWithoutABirthPlaceShowsNoCityOnceTheProfileBeforeItIsDeleted() throws Exception {
        // Arjun, listed after Kabir, was saved without a birth place
        saved("Arjun").remove("UserCalrolixBirthLocation");
        Activity kundli = openMatchmaking();
        assertNotNull(find(page(kundli), "Kabirpur"));
        View row = find(page(kundli), "Kabir");
        // Climbs to the row, the direct child of a RecyclerView, where the avatar view lives.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the row's avatar opens the profile's menu: delete
        row.findViewById(R.id.id_7f0a0395).performClick();
        settle();
        // The delete item is in the latest popup window, not in the activity's view tree.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), kundli.getString(R.string.delete));
        waitFor(backend, "Kabir deleted", () -> find(page(kundli), "Kabir") == null);
        assertNotNull(find(page(kundli), "Arjun"));
        // Once the profile before it is gone, no text on the page reads Kabirpur. The profile
        // without a location therefore shows no city of its own.
        assertEquals("no city beside Arjun", null, find(page(kundli), "Kabirpur"));
    }

    @Test
    public void withOnlyBoysSavedTheGirlsSideShowsItsEmptyState() throws Exception {
        // Meera, the only girl of the seed
        backend.state().getAsJsonArray("calrolixProfiles").remove(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        settle();
        // These are the same steps as openMatchmaking, written out here because that helper waits
        // for the girl this test removed. Here the wait is on a boy instead.
        click(main, main.getString(2132018466));
        Activity kundli = follow(main);
        click(kundli, kundli.getString(R.string.matchmaking1));
        waitFor(backend, "the saved boys listed", () -> find(page(kundli), "Arjun") != null);
        assertTrue("the girls' empty state", page(kundli).findViewById(R.id.profile2_empty_layout).isShown());
    }

    private Activity openMatchmaking() throws Exception {
        // Builds MainActivity through setup, which creates, starts and resumes it, then walks to
        // matchmaking.
        return openMatchmaking(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private Activity openMatchmaking(MainActivity main) throws Exception {
        // Goes to the Read tab, then clicks the text given by the raw resource id to open the
        // kundli section, then opens its matchmaking tab. It waits until the seeded girl is
        // listed, which needs the profile list answer.
        settle();
        main.findViewById(R.id.menu_read).performClick();
        settle();
        click(main, main.getString(2132018466));
        Activity kundli = follow(main);
        click(kundli, kundli.getString(R.string.matchmaking1));
        waitFor(backend, "the saved profiles listed", () -> find(page(kundli), "Meera") != null);
        return kundli;
    }

    /** The page's add button, then the profile form: gender, name, the date and time pickers, the place search. */
    private void addProfile(Activity kundli, String button, int gender, String name, int year, int month, int day, int hour, int minute)
            throws Exception {
        click(page(kundli), button);
        // The add button starts the form for a result. The form is built from that intent by hand,
        // because Robolectric records started activities without launching them.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(kundli).getNextStartedActivityForResult();
        assertNotNull("the add button opens the profile form", asked);
        Activity form = Robolectric.buildActivity(CalrolixAddProfileActivity.class, asked.intent).setup().get();
        settle();
        form.findViewById(gender).performClick();
        ((EditText) form.findViewById(R.id.nameInput)).setText(name);
        form.findViewById(R.id.birthDateInput).performClick();
        settle();
        DatePickerDialog date = latest(DatePickerDialog.class);
        // DatePickerDialog months are zero-based, so month 5 becomes 4.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.birthTimeInput).performClick();
        settle();
        TimePickerDialog time = latest(TimePickerDialog.class);
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.birthPlaceInput).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult place = shadowOf(form).getNextStartedActivityForResult();
        // The place search is built from whatever class the form's intent names.
        Activity search = Robolectric.buildActivity(Class.forName(place.intent.getComponent().getClassName()).asSubclass(Activity.class), place.intent)
                .setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Delhi");
        RecyclerView found = search.findViewById(R.id.rv_search_data);
        waitFor(backend, "places found", () -> found.getChildCount() > 0);
        View row = found.getChildAt(0);
        // Descends through first children until it reaches a view with a click listener, the part
        // of the result row that handles the pick.
        while (!row.hasOnClickListeners() && row instanceof ViewGroup) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        row.performClick();
        settle();
        // Hands the search's result code and intent back to the form, as Android would on return.
        shadowOf(form).receiveResult(place.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        form.findViewById(R.id.submitButton).performClick();
        // The form finishes only after its save completes. Its result is then forwarded to the
        // section.
        waitFor(backend, "the form finishes once " + name + " is saved", form::isFinishing);
        // Delivering the form's result runs the section's own result handler. In the test above,
        // that handler leaves the section finishing.
        shadowOf(kundli).receiveResult(asked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
    }

    private JsonObject saved(String name) {
        // Returns the backend's live JsonObject for the first profile with that first name, so
        // changes to it change what the backend serves. Fails the test when no profile matches.
        for (com.google.gson.JsonElement each : backend.state().getAsJsonArray("calrolixProfiles")) {
            if (name.equals(each.getAsJsonObject().get("FirstName").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no saved profile " + name);
    }

    /** The matchmaking page of the kundli section's pager (the kundli list beside it shows the same names). */
    private static View page(Activity kundli) {
        // Climbs from the match button to the ViewPager's direct child. Searches then cover only
        // this page, not the kundli list that shows the same names.
        View view = kundli.findViewById(R.id.match_button);
        while (!(view.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks the boy and the girl, matches them and opens the ashtakoota tile: the points received. */
    private String ashtakoota(Activity kundli, String boy, String girl) throws Exception {
        Activity details = match(kundli, boy, girl);
        // the tile shows the title's first two words on two lines
        click(details, details.getString(R.string.matchingAshtkoot).split(" ")[1]);
        Activity ashtakoota = follow(details);
        assertTrue(ashtakoota instanceof AshtkootaActivity);
        TextView received = ashtakoota.findViewById(R.id.counter_text);
        waitFor(backend, "the ashtakoota points shown", () -> received.getText().length() > 0);
        // The maximum shown must be 36.0. The adapter, rather than the laid-out children, must
        // hold eight kootas, so rows off screen count too.
        assertEquals("36.0", ((TextView) ashtakoota.findViewById(R.id.action_text_3)).getText().toString());
        assertEquals("the eight kootas listed", 8, ((androidx.recyclerview.widget.RecyclerView) ashtakoota.findViewById(R.id.planet_list)).getAdapter().getItemCount());
        return received.getText().toString();
    }

    /** Picks the boy and the girl and matches them: the screen of the match's tiles. */
    private Activity match(Activity kundli, String boy, String girl) throws Exception {
        // Settling after each pick lets the posted UI work run before the next click.
        click(page(kundli), boy);
        settle();
        click(page(kundli), girl);
        settle();
        kundli.findViewById(R.id.match_button).performClick();
        return follow(kundli);
    }

    /** Waits up to two minutes for the condition, then fails with the latest toast and what the stand-in answered. */
    public static void waitFor(BackendStub backend, String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each pass runs 100 ms of the main looper's queued work, then sleeps 50 ms of real time
        // so background calls to the backend can answer. The two-minute deadline is in real time.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // On timeout, the failure message lists every recorded request as method, path and status.
        StringBuilder asked = new StringBuilder();
        for (BackendStub.Seen seen : backend.seen) {
            asked.append('\n').append(seen.method).append(' ').append(seen.path).append(' ').append(seen.status);
        }
        // Checks the condition once more, so a condition that turns true at the deadline still
        // passes.
        assertTrue(what + " " + ShadowToast.getTextOfLatestToast() + asked, condition.getAsBoolean());
    }

    public static void settle() throws InterruptedException {
        // Thirty passes give 3 seconds of looper time and about 0.6 seconds of real sleep.
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static Activity follow(Activity from) throws Exception {
        // Takes the next intent the activity started. Robolectric only records it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // Builds and resumes the named class with that intent, then settles.
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        return opened;
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        // Climbs from the matched text to its first clickable ancestor, since the click is often
        // handled by an enclosing row.
        View view = find(root, text);
        assertNotNull("no visible " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View find(View view, String text) {
        // isShown also checks ancestors, so hidden views and their subtrees are skipped and only
        // visible text matches.
        if (!view.isShown()) {
            return null;
        }
        // The whole text is compared after trimming, so a partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        // Searches depth first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
