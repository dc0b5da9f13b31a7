/*
 * Drives the kundli screens end to end from MainActivity against a local BackendStub HTTP server,
 * with preferences set as a signed-in session leaves them and the network reported as having
 * internet. Each screen change is followed by reading the next started intent from Robolectric and
 * building that activity by hand, and results go back through returnResult. Requests run on real
 * background threads, so waitFor and settle keep idling the main looper and sleeping until the
 * screens catch up. The static helpers are shared with KundliDoshaJobTest, which reaches the
 * server through the static field.
 */
package com.telvavia.phone.advice.calrolix;

import static com.telvavia.phone.advice.JobScreens.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import dasha.ui.VimshottariDashaFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The kundli job from main as the splash leaves it, with the signed-in user's token and id the
 * login stores: the Read tab's kundli tile, the list's add button, the profile form with its date and
 * time pickers and the place search; a saved profile's chart (and another picked), planets and running dasha
 * levels; its delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KundliJobTest {

    /**
     * Static so that the static helpers asked and waitFor can read it; startBackend replaces it
     * for each test, so it always holds the current test's server.
     */
    static BackendStub backend;
    private Application app;

    /**
     * Public so that KundliDoshaJobTest can run it through its own instance before each of its
     * tests.
     */
    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        // Publishes the server's address under BackendStub.URL_PROPERTY for the code under test;
        // stopBackend clears it again.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        // the retrofit client keeps the first base URL it was built with: this test's stand-in is new
        ApiClients.apiRetrofit = null;
        // An app user whose access token matches the splash token set below, so requests made with
        // that token find a user in the server's state.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // and the place-search key the splash stores from the app settings
        AppPreferences.setLocationIqKey(app, "stand-in-locationiq-key");
        // what the login leaves: the user's bearer token and login id (the seed's session of user 501)
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        // The active network is given NET_CAPABILITY_INTERNET, so any connectivity check done
        // through NetworkCapabilities sees internet.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stopBackend() {
        // Cleared before the server stops, so no later test picks up an address whose server is
        // gone.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aProfileAddedThroughTheFormIsSavedWithItsBirthPlace() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        CalrolixAddProfileActivity form = openForm(kundli);
        fill(form, "Ravi", 1990, 5, 14, 8, 30);
        pickPlace(form, "Delhi");
        form.findViewById(R.id.submitButton).performClick();
        // The form finishes after the save answer arrives; waitFor keeps the looper running until
        // then, for up to two minutes.
        waitFor("the form finishes once the profile is saved", form::isFinishing);
        // Worked values from the saved record: login id 501 from startBackend, date and time
        // joined as 1990-05-14T08:30:00, the latitude found for Delhi, and a time zone of 5.5
        // hours.
        JsonObject saved = backend.state().getAsJsonArray("calrolixProfiles").get(0).getAsJsonObject();
        assertEquals("Ravi", saved.get("FirstName").getAsString());
        assertEquals(501, saved.get("UserLoginId").getAsInt());
        assertEquals("1990-05-14T08:30:00", saved.getAsJsonObject("BirthDate").get("Value").getAsString());
        assertEquals(28.6139, saved.getAsJsonObject("UserCalrolixBirthLocation").get("Latitude").getAsDouble(), 1e-4);
        assertEquals("5.5", saved.getAsJsonObject("UserCalrolixBirthLocation").get("TimeZone").getAsString());
    }

    @Test
    public void aGuestsSaveAsksToCompleteTheProfileAndContinueOpensTheSignUp() throws Exception {
        // a guest: the start's app user only, no sign-in
        AppPreferences.setRealToken(app, null);
        AppPreferences.setUserLoginId(app, null);
        KundaliSectionMainActivity kundli = openKundli();
        CalrolixAddProfileActivity form = openForm(kundli);
        fill(form, "Ravi", 1990, 5, 14, 8, 30);
        pickPlace(form, "Delhi");
        form.findViewById(R.id.submitButton).performClick();
        settle();
        // The prompt is a dialog rather than a started screen, so it is read from ShadowDialog;
        // the latest toast goes into the failure message to show what appeared instead.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(ShadowToast.getTextOfLatestToast(), prompt != null && prompt.isShowing());
        String shown = texts(prompt.getWindow().getDecorView());
        // texts() puts ' | ' before each shown text, so the dump begins with a separator and ends
        // with the two button labels.
        assertTrue(shown, shown.startsWith(" | Complete your profile |") && shown.endsWith("| Complete your profile for better guidance. | Dismiss | Continue"));
        // A guest's save reaches the server with no profile at all.
        assertTrue(backend.state().getAsJsonArray("calrolixProfiles").isEmpty());
        JobScreens.tap(prompt.findViewById(R.id.okButton));
        assertFalse(prompt.isShowing());
        Intent signUp = shadowOf(form).getNextStartedActivity();
        assertEquals(com.telvavia.phone.advice.loginsignup.LoginSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // The sign-up screen is started with the extra withousignup set to signup.
        assertEquals("signup", signUp.getStringExtra("withousignup"));
    }

    @Test
    public void anAddedProfileOpensItsChartPlanetsAndDasha() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity details = openProfile(kundli, "Ravi");

        Activity chart = openSection(details, "Horoscope");
        RecyclerView degrees = chart.findViewById(R.id.listView);
        // The chart is ready once the degree list has an adapter with ten rows, one of them the
        // Ascendant.
        waitFor("the chart's planet degrees", () -> degrees.getAdapter() != null && degrees.getAdapter().getItemCount() == 10);
        // the chart's answer hides its progress and hands the houses to the house view
        waitFor("the chart's houses", () -> chart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(chart.findViewById(R.id.houseView).isShown());
        assertTrue(texts(degrees).contains("Ascendant"));
        // asked() joins the parameters of every 200 answer on that path, so contains shows that
        // some request carried the birth data and the latitude.
        assertTrue(asked("/api/VedicPanchang/GetHoraChart").contains("day=14, month=5, year=1990, hour=8, min=30, lat=28.6139"));
        // the picker lists the six charts; the moon's, picked, is asked for and drawn in the lagna's place
        JobScreens.tap(chart.findViewById(R.id.rightPanel));
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView charts = picker.findViewById(R.id.countries_list);
        // The picker offers six charts, the lagna chart first.
        waitFor("the picker's charts", () -> charts.getChildCount() == 6);
        assertTrue(texts(charts), texts(charts).startsWith(" | Lagna Chart | Your birth chart | Moon Chart |"));
        JobScreens.tap(JobScreens.rowOf(find(charts, "Moon Chart")));
        waitFor("the moon's chart", () -> !picker.isShowing() && chart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Picking the moon's chart sends a new request with chartId=MOON, and the note text shows
        // the picked chart's name.
        assertTrue(asked("/api/VedicPanchang/GetHoraChart").contains("chartId=MOON"));
        assertEquals("Moon Chart", ((TextView) chart.findViewById(R.id.noteText)).getText().toString());
        // The degree list is hidden while another chart is shown.
        assertFalse(degrees.isShown());

        Activity planets = openSection(details, "Planetary");
        assertFalse(planetRow(planets, "Ascendant").isEmpty());

        Activity dasha = openSection(details, "Vimshottari");
        // the running periods, mahadasha first: the moon's nakshatra at birth gives Rahu's mahadasha in 2020-2038
        waitFor("the running dasha levels", () -> texts(dasha.getWindow().getDecorView()).contains("27-06-2020 06:35 - 27-06-2038 18:35 | Rahu"));
        // The dasha request carries the same birth date and time as the chart request.
        assertTrue(asked("/api/VedicPanchang/GetCurrentDasha").contains("day=14, month=5, year=1990, hour=8, min=30"));
    }

    @Test
    public void aChartTheStandInCannotGiveEndsItsSpinner() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity details = openProfile(kundli, "Ravi");
        // With the chart path set down, its requests are answered 503, which the next wait looks
        // for in backend.seen.
        backend.setDown("/api/VedicPanchang/GetHoraChart", true);
        Activity chart = openSection(details, "Horoscope");
        waitFor("the chart's failed answer", () -> backend.seen.stream()
                .anyMatch(seen -> seen.path.equals("/api/VedicPanchang/GetHoraChart") && seen.status == 503));
        // The spinner must still end after a failed answer, or the screen would spin forever.
        waitFor("the chart's spinner ends", () -> chart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void twoProfilesBornApartShowDifferentAscendants() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        addProfile(kundli, "Asha", 20);
        // The same date at 8:30 and at 20:30 gives different rising signs, so the Ascendant rows
        // differ.
        String morning = planetRow(openSection(openProfile(kundli, "Ravi"), "Planetary"), "Ascendant");
        String evening = planetRow(openSection(openProfile(kundli, "Asha"), "Planetary"), "Ascendant");
        assertNotEquals(morning, evening);
        // a profile added after Asha's was opened is a new one: Asha's stays
        addProfile(kundli, "Kabir", 4);
        assertEquals(3, backend.state().getAsJsonArray("calrolixProfiles").size());
    }

    @Test
    public void theFormWithoutAPlaceShowsItsMessage() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        CalrolixAddProfileActivity form = openForm(kundli);
        // the empty form asks for the gender first, and the gender picked takes its message away
        form.findViewById(R.id.submitButton).performClick();
        settle();
        TextView genderError = form.findViewById(R.id.tvErrorMessageGender);
        assertTrue(genderError.isShown());
        // The message shown is the gender_error string.
        assertEquals(form.getString(R.string.gender_error), genderError.getText().toString());
        fill(form, "Ravi", 1990, 5, 14, 8, 30);
        assertFalse(genderError.isShown());
        form.findViewById(R.id.submitButton).performClick();
        settle();
        // With everything else filled but no place chosen, the form stays open, shows the
        // place_error toast and saves nothing.
        assertEquals(form.getString(R.string.place_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The state may have no calrolixProfiles array before any save, so has() is checked first.
        assertFalse(backend.state().has("calrolixProfiles") && backend.state().getAsJsonArray("calrolixProfiles").size() > 0);
    }

    @Test
    public void thePlaceSearchsCountryBarPicksTheCountryItSearches() throws Exception {
        CalrolixAddProfileActivity form = openForm(openKundli());
        form.findViewById(R.id.birthPlaceInput).performClick();
        // The place field starts the search screen for a result, so followForResult records it for
        // the way back.
        Activity search = followForResult(form);
        JobScreens.tap(search.findViewById(R.id.searchTabBar));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof CountryCodeDialog && picker.isShowing());
        RecyclerView countries = picker.findViewById(R.id.recycler_view_4);
        waitFor("the countries", () -> countries.getChildCount() > 5);
        // The country picker lists its countries with their dialling codes in this order first.
        assertTrue(texts(countries), texts(countries).startsWith(" | India | +91 | United States | +1 | United Kingdom | +44"));
        JobScreens.tap(JobScreens.rowOf(find(countries, "United Kingdom")));
        assertFalse(picker.isShowing());
        // The picked country shows in the search bar as ' +GB'.
        assertEquals(" +GB", ((TextView) search.findViewById(R.id.tvCountryId)).getText().toString());
        ((EditText) search.findViewById(R.id.et_search)).setText("London");
        RecyclerView found = search.findViewById(R.id.rv_search_data);
        waitFor("London found in the picked country", () -> found.getAdapter().getItemCount() > 0);
        // The autocomplete request must carry the picked country code, compared in lower case.
        assertTrue(asked("/v1/autocomplete.php"), asked("/v1/autocomplete.php").toLowerCase().contains("countrycodes=gb"));
        assertTrue(texts(found), texts(found).contains("London, England, United Kingdom"));
    }

    @Test
    public void aProfileIsDeletedFromItsMenu() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        // The list fragment is looked up by its fixed pager tag, the same lookup rowOf makes.
        app.blog.CalrolixListFragment list = (app.blog.CalrolixListFragment) kundli.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131367035:2");
        View row = rowOf(kundli, "Ravi");
        row.findViewById(R.id.userNameRl).performClick();
        settle();
        // The row's menu is a popup window held by the list fragment; its first entry deletes the
        // profile.
        list.popupWindow.getContentView().findViewById(R.id.first_text).performClick();
        // The state is read while holding the backend's monitor, as the server's thread may be
        // writing it.
        waitFor("the profile leaves the stand-in's state", () -> { synchronized (backend) { return backend.state().getAsJsonArray("calrolixProfiles").size() == 0; } });
        waitFor("the profile leaves the list", () -> list.profiles.isEmpty());
        assertEquals("Profile deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMahadashasOpenTheirAntardashas() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity dasha = openSection(openProfile(kundli, "Ravi"), "Vimshottari");
        // The Anter Dasha tab shows the levels that open one below another.
        click(dasha, "Anter Dasha");
        // the nine mahadashas from the birth's; Rahu's row opens its antardashas, Rahu-Jupiter's its pratyantardashas
        waitFor("the mahadashas", () -> find(dasha.getWindow().getDecorView(), "Ra") != null);
        click(dasha, "Ra");
        waitFor("Rahu's antardashas", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju") != null);
        // Tapping Ra sends planetId=5, and Ra-Ju then sends 5/6, the chosen ids joined with '/'.
        assertTrue(asked("/api/VedicPanchang/GetSubVdasha").contains("planetId=5}"));
        click(dasha, "Ra-Ju");
        waitFor("the pratyantardashas of Rahu-Jupiter", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju-Sa") != null);
        assertTrue(asked("/api/VedicPanchang/GetSubSubVdasha").contains("day=14, month=5, year=1990, hour=8, min=30"));
        assertTrue(asked("/api/VedicPanchang/GetSubSubVdasha").contains("planetId=5/6}"));
    }

    @Test
    public void aPranaDashaTapKeepsTheMahadashaOfTheNextPranas() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity dasha = openSection(openProfile(kundli, "Ravi"), "Vimshottari");
        click(dasha, "Anter Dasha");
        waitFor("the mahadashas", () -> find(dasha.getWindow().getDecorView(), "Ra") != null);
        click(dasha, "Ra");
        waitFor("Rahu's antardashas", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju") != null);
        click(dasha, "Ra-Ju");
        waitFor("Rahu-Jupiter's pratyantardashas", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju-Sa") != null);
        click(dasha, "Ra-Ju-Sa");
        waitFor("the sookshma dashas", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju-Sa-Me") != null);
        click(dasha, "Ra-Ju-Sa-Me");
        waitFor("the prana dashas", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju-Sa-Me-Ve") != null);
        // a prana row is the last level: its tap leaves the chosen mahadasha as it was
        click(dasha, "Ra-Ju-Sa-Me-Ve");
        settle();
        // The fragment is found by type among the activity's fragments, keeping the last match.
        VimshottariDashaFragment periods = null;
        for (Fragment each : ((FragmentActivity) dasha).getSupportFragmentManager().getFragments()) {
            if (each instanceof VimshottariDashaFragment) {
                periods = (VimshottariDashaFragment) each;
            }
        }
        // After a click on the binding's f view, Ra-Ju-Sa-Ke must still open its prana dashas
        // under Rahu, which the Ra-Ju-Sa-Ke-Ke row shows.
        periods.binding.f.performClick();
        settle();
        click(dasha, "Ra-Ju-Sa-Ke");
        waitFor("the prana dashas of Ra-Ju-Sa-Ke", () -> find(dasha.getWindow().getDecorView(), "Ra-Ju-Sa-Ke-Ke") != null);
    }

    @Test
    public void aRefusedAntardashaRequestEndsTheSpinner() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity dasha = openSection(openProfile(kundli, "Ravi"), "Vimshottari");
        click(dasha, "Anter Dasha");
        waitFor("the mahadashas", () -> find(dasha.getWindow().getDecorView(), "Ra") != null);
        // a refusal whose body is empty, as a gateway in front of the backend may send it
        backend.route("GET", "/api/VedicPanchang/GetSubVdasha", (request, state) -> {
            BackendStub.Reply empty = new BackendStub.Reply(401, null);
            empty.file = new byte[0];
            empty.fileType = "application/json";
            return empty;
        });
        VimshottariDashaFragment periods = null;
        for (Fragment each : ((FragmentActivity) dasha).getSupportFragmentManager().getFragments()) {
            if (each instanceof VimshottariDashaFragment) {
                periods = (VimshottariDashaFragment) each;
            }
        }
        View spinner = periods.binding.l;
        click(dasha, "Ra");
        waitFor("the refused antardashas' answer", () -> backend.seen.stream().anyMatch(seen -> seen.path.equals("/api/VedicPanchang/GetSubVdasha")));
        // The refused answer must still hide the spinner.
        waitFor("the spinner ends", () -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void theRemediesLifeReportAndBirthDetailsFollowTheBirth() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        addProfile(kundli, "Ravi", 8);
        Activity details = openProfile(kundli, "Ravi");
        // Gemini rising (its lord Mercury), the moon in Sagittarius, the sun in house 11
        Activity remedies = openSection(details, "Remedies");
        // The ascendant's lord decides the rudraksha shown first.
        waitFor("the rudraksha of the ascendant's lord",
                () -> texts(remedies.getWindow().getDecorView()).contains("4 Mukhi rudraksha, for Mercury, the lord of the ascendant."));
        // Overview: the gems of the lords of houses 1, 5 and 9 (Mercury, Venus, Saturn), each field after its label
        click(remedies, "Overview");
        waitFor("the life, benefic and lucky stones", () -> texts(remedies.getWindow().getDecorView())
                .contains("| Life Stone:- Emerald | " + remedies.getString(R.string.gem_substitute) + " | Peridot |"));
        String gems = texts(remedies.getWindow().getDecorView());
        assertTrue(gems, gems.contains("| Benefic Stone:- Diamond |") && gems.contains("| Lucky Stone:- Blue Sapphire |"));
        View lifeTitle = remedies.findViewById(R.id.lifeTitle);
        // A laid-out overview has a non-zero size; a size of zero would mean its page got no room.
        assertTrue("the overview page has room", lifeTitle.getWidth() > 0 && lifeTitle.getHeight() > 0);
        Activity life = openSection(details, "Life");
        waitFor("the life report", () -> texts(life.getWindow().getDecorView()).contains("Curious and talkative."));
        assertTrue(texts(life.getWindow().getDecorView()).contains("| Sun in house 11 turns to gains and friends. |"));
        assertTrue(texts(life.getWindow().getDecorView()).contains("| Moon in Sagittarius: Free and hopeful. |"));
        Activity birth = openSection(details, "Birth");
        waitFor("the astro details", () -> texts(birth.getWindow().getDecorView()).contains("| Purva Ashadha |"));
        String shown = texts(birth.getWindow().getDecorView());
        // The birth details show the date as 14/5/1990 and the time as 8:30, without leading
        // zeros.
        assertTrue(shown, shown.contains("| 14/5/1990 |") && shown.contains("| 8:30 |") && shown.contains("| Ravi |"));
        assertTrue(shown, shown.contains("| Sagittarius |") && shown.contains("| Gemini"));
        assertTrue(asked("/api/VedicPanchang/GetAstroDetail").contains("day=14, month=5, year=1990, hour=8, min=30"));
    }

    @Test
    public void theLiveShowInviteJoinsTheShowThatIsLive() throws Exception {
        KundaliSectionMainActivity kundli = openKundli();
        // the section asks for a live show 20 s after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The invite is a BottomSheetDialog, found as the latest dialog.
        waitFor("the invite sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the seed's first live show: 801, Meera Iyer's
        assertEquals("Meera IS INVITING", ((TextView) sheet.findViewById(R.id.titleText)).getText().toString());
        ImageView picture = sheet.findViewById(R.id.profileImage);
        // The picture loads after the sheet appears, so it is waited for.
        waitFor("the astrologer's picture", () -> picture.getDrawable() != null);
        sheet.findViewById(R.id.joinButton).performClick();
        assertFalse(sheet.isShowing());
        Intent show = shadowOf(kundli).getNextStartedActivity();
        assertEquals(LiveStreamingActivity.class.getName(), show.getComponent().getClassName());
        // The live show's id is passed to the streaming screen as liveStreamId.
        assertEquals(801, show.getIntExtra("liveStreamId", 0));
    }

    /** Adds a profile born on 14 May 1990 at the given hour in Delhi through the form, back on the list. */
    static void addProfile(KundaliSectionMainActivity kundli, String name, int hour) throws Exception {
        CalrolixAddProfileActivity form = openForm(kundli);
        fill(form, name, 1990, 5, 14, hour, 30);
        pickPlace(form, "Delhi");
        form.findViewById(R.id.submitButton).performClick();
        waitFor("the form finishes once the profile is saved", form::isFinishing);
        // The form was started for a result, so its answer is handed back to the list screen by
        // hand before the next step.
        returnResult(kundli, form);
    }

    /** Picks the profile in the list, then the list's open button: the profile's sections. */
    static Activity openProfile(KundaliSectionMainActivity kundli, String name) throws Exception {
        // Tapping the card selects the profile; the open-profile button then starts the sections
        // screen.
        rowOf(kundli, name).findViewById(R.id.manageProfileCardView).performClick();
        settle();
        click(kundli, kundli.getString(R.string.kundli_open_profile));
        return follow(kundli);
    }

    /** The kundli list's row of a profile, scrolled into view. */
    private static View rowOf(KundaliSectionMainActivity kundli, String name) throws Exception {
        app.blog.CalrolixListFragment list = (app.blog.CalrolixListFragment) kundli.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:2131367035:2");
        RecyclerView rows = list.requireView().findViewById(R.id.profileRecycler);
        // The fragment's profiles give the row's position; scrolling there makes the adapter bind
        // a holder, so findViewHolderForAdapterPosition is not null.
        for (int i = 0; i < list.profiles.size(); i++) {
            if (name.equals(list.profiles.get(i).getFirstName())) {
                rows.scrollToPosition(i);
                settle();
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** A section's tile (its first word) on the profile's sections screen opens that section. */
    static Activity openSection(Activity details, String word) throws Exception {
        // Clicking a word makes the screen start another one, and follow builds it.
        click(details, word);
        settle();
        return follow(details);
    }

    /** The sign the planetary details screen shows for a planet, once its rows are there. */
    private static String planetRow(Activity planets, String planet) throws Exception {
        RecyclerView rows = planets.findViewById(R.id.planet_list);
        waitFor("the planets' rows", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by the planet_name text, and the sign is read from planet_name_pad
            // in the same row.
            if (planet.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.planet_name)).getText())) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.planet_name_pad)).getText().toString();
            }
        }
        throw new AssertionError("no row of " + planet);
    }

    /**
     * Depth-first dump of every shown TextView's text, in child order, each part led by ' | '. A
     * hidden view adds nothing, and its children are hidden too because isShown checks every
     * ancestor. Example: a shown row holding 'Present' and 'Yes' gives ' | Present | Yes'.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The parameters of each request to a path the stand-in answered with 200. */
    static String asked(String path) {
        // Parameters are appended with no separator and failed answers are skipped, so callers
        // check the result with contains.
        StringBuilder params = new StringBuilder();
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.equals(path) && seen.status == 200) {
                params.append(seen.params);
            }
        }
        return params.toString();
    }

    /**
     * Not static, because it is called through an instance from KundliDoshaJobTest. It builds
     * MainActivity fully, opens the Read tab, taps the tile labelled by the string resource with
     * that numeric id, and follows the screen that starts.
     */
    KundaliSectionMainActivity openKundli() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        settle();
        click(main, main.getString(2132018466));
        return (KundaliSectionMainActivity) follow(main);
    }

    private static CalrolixAddProfileActivity openForm(Activity kundli) throws Exception {
        // The add button starts the form for a result, so followForResult records the request for
        // returnResult.
        click(kundli, kundli.getString(R.string.kundli_add_profile));
        return (CalrolixAddProfileActivity) followForResult(kundli);
    }

    /** Gender, name, then the date and time through the form's pickers (month 1-based). */
    private static void fill(CalrolixAddProfileActivity form, String name, int year, int month, int day, int hour, int minute)
            throws Exception {
        // Gender comes first, since the empty form's first complaint is the missing gender.
        form.findViewById(R.id.radioMale).performClick();
        ((EditText) form.findViewById(R.id.nameInput)).setText(name);
        form.findViewById(R.id.birthDateInput).performClick();
        settle();
        DatePickerDialog date = latest(DatePickerDialog.class);
        // DatePickerDialog months run from 0 to 11, so May, passed as 5, goes in as 4.
        date.updateDate(year, month - 1, day);
        // The positive button applies the picked date to the form's field.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.birthTimeInput).performClick();
        settle();
        TimePickerDialog time = latest(TimePickerDialog.class);
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The place field opens the place search; the first place found for the query is picked. */
    private static void pickPlace(CalrolixAddProfileActivity form, String query) throws Exception {
        form.findViewById(R.id.birthPlaceInput).performClick();
        Activity search = followForResult(form);
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        RecyclerView found = search.findViewById(R.id.rv_search_data);
        // the search waits for the typing to pause (a timer) before it asks
        waitFor("places found for " + query, () -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        settle();
        // Taps the first view with a click listener in the first result row, as the row itself may
        // have none.
        clickable(found.getChildAt(0)).performClick();
        settle();
        returnResult(form, search);
    }

    /**
     * Depth-first search returning the view itself or its first descendant that has a click
     * listener, or null when there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Maps each screen opened by followForResult to the request that opened it, so returnResult
     * can hand back the original intent.
     */
    private static final java.util.Map<Activity, ShadowActivity.IntentForResult> ASKED = new java.util.HashMap<>();

    static Activity followForResult(Activity from) throws Exception {
        // Reads the source's latest request for a result, loads the activity class named in its
        // intent, and builds it through its full lifecycle with that intent.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result from " + from.getClass().getSimpleName(), next);
        Activity opened = Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent)
                .setup().get();
        ASKED.put(opened, next);
        settle();
        return opened;
    }

    /** What the finished screen answered goes back to the one that asked. */
    static void returnResult(Activity to, Activity finished) throws Exception {
        // The finished screen must have called finish; its result code and intent are delivered to
        // the asking screen with the request that started it.
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        ShadowActivity.IntentForResult asked = ASKED.get(finished);
        // A screen not opened through followForResult has no entry here, so asked would be null.
        shadowOf(to).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /**
     * Polls for up to two minutes. Each round runs 100 ms of main-looper time, then sleeps 50 ms
     * of real time so the HTTP threads can progress. On timeout, the failure message lists the
     * latest toast and every request the server saw, with its method, path, status and parameters.
     */
    static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long until = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        StringBuilder asked = new StringBuilder();
        for (BackendStub.Seen seen : backend.seen) {
            asked.append('\n').append(seen.method).append(' ').append(seen.path).append(' ').append(seen.status).append(' ').append(seen.params);
        }
        // The condition is checked once more, so one that turned true during the last round still
        // passes.
        assertTrue(what + " " + ShadowToast.getTextOfLatestToast() + asked, condition.getAsBoolean());
    }

    /**
     * Thirty rounds of 100 ms looper time and a 20 ms sleep: 3 s of looper time and at least 0.6 s
     * of real time, for steps with no condition to wait on.
     */
    static void settle() throws InterruptedException {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static Activity follow(Activity from) throws Exception {
        // Like followForResult but for a plain start, so the screen is not recorded in ASKED.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        return opened;
    }

    static void click(Activity activity, String text) {
        // Matches the shown TextView whose trimmed text is exactly the given one.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, view);
        // Climbs to the nearest clickable ancestor, since the label may sit inside a clickable
        // container; if there is none, the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // A view that is not shown ends the search of its whole subtree, so hidden pages and tabs
        // are never matched.
        if (!view.isShown()) {
            return null;
        }
        // Compared after trimming, so a padded tab title such as '   Sade Sati' still matches
        // 'Sade Sati'.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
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
