/*
 * These Robolectric tests walk the horoscope, panchang and tarot screens the way a user would.
 * Each one starts at MainActivity, taps the Read tab and a tile, and then builds every activity
 * the current screen starts by hand, from the Intent it queued. A BackendStub answers the app's
 * HTTP calls. Its state JSON supplies the text the screens should show, and its seen log records
 * each request, so the tests can check what was asked. Every controller built goes into the static
 * OPENED list, and the @After method tears them all down. Views are found by their visible text,
 * and waitFor/settle advance the paused main looper until the UI catches up.
 */
package com.telvavia.phone.advice.horoscope;

import static com.telvavia.phone.advice.JobScreens.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.JobScreens;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.LoveZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.PersonalityZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ProfessionalZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.TeenZodiacDetails;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignDetailsActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity;
import com.telvavia.phone.advice.panchang.fragments.NakshatraFragment;
import com.telvavia.phone.advice.panchang.fragments.TithiFragment;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardDetailsActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardDetailsActivity;
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The horoscope, panchang and tarot jobs from main as the splash leaves it: the Read tab's tiles
 * open the section screen on their page; a sign's daily horoscope, the panchang of a picked date
 * and a row's details with the day's choghadiya (and an explore link there, tapped where it shows), a
 * one-card and a three-card reading with the cards the screen draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HoroscopeJobTest {

    /**
     * Every controller built by openTile and follow, in launch order, so stopBackend can close the
     * screens newest first. It is static, so it outlives a test instance, which is why stopBackend
     * must empty it after each test.
     */
    private static final java.util.List<ActivityController<? extends Activity>> OPENED = new java.util.ArrayList<>();
    private BackendStub backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A fresh stub for each test. Its URL goes into the system property before any activity is
        // built, so the first screen of the test already sees this stub's address.
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Both Retrofit fields are set to null here, before openTile builds any screen in this
        // test.
        ApiClients.apiRetrofit = null;
        ApiClients.cmsRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // One app user, whose AccessToken equals the splash token stored just below, so the stub's
        // appUsers list holds a row that matches the token the app starts with.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        // The real token and login id "501" are stored next to the splash token, so MainActivity
        // starts as a signed-in user rather than at a login step.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        // Gives the active network NET_CAPABILITY_INTERNET, so anything reading the capabilities
        // of ConnectivityManager's active network finds an internet connection under Robolectric.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stopBackend() {
        // the section's pages are shared instances (newInstance keeps one): the screens are
        // closed as a user leaves them, so the next section screen takes them afresh
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
        // Clearing the property and stopping the stub keep the next test's fresh stub from being
        // mixed with this one.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aSignsDailyHoroscopeShowsItsText() throws Exception {
        KundaliSectionMainActivity section = openTile("Daily horoscope");
        // The rows come from the fragment after the section opens, so the test polls until the
        // RecyclerView has at least one child before it looks for a row by its text.
        waitFor("the horoscope rows", () -> {
            RecyclerView rows = section.findViewById(R.id.rvHoroscope);
            return rows != null && rows.getChildCount() > 0;
        });
        // the fragment's first row (Zodiac Sign) opens the daily horoscope's sign grid
        tapRow(section, section.getString(R.string.zodiac_sign));
        DailyHoroscopeActivity signs = (DailyHoroscopeActivity) follow(section);
        signs.findViewById(R.id.sign_leo).performClick();
        settle();
        DailyHoroscopeDetails details = (DailyHoroscopeDetails) follow(signs);
        // Index 4 of the zero-based signs array is the fifth sign, Leo, which pairs with the
        // one-based zodiacSignId "5" checked below.
        String leo = backend.state().getAsJsonObject("astro").getAsJsonArray("signs").get(4).getAsJsonObject().get("text").getAsString();
        waitFor("Leo's horoscope of today", () -> shows(details, leo));
        // seen keeps only the last answered call to the path, so the assertions check the request
        // that actually filled the screen.
        BackendStub.Seen asked = seen("/api/HoroscopeV2/HoroscopeSummaryV3");
        assertEquals("5", asked.params.get("zodiacSignId"));
        // The date is sent as today's ISO date with its dashes turned to slashes, giving
        // yyyy/MM/dd.
        assertEquals(LocalDate.now().toString().replace('-', '/'), asked.params.get("predictionDate"));
    }

    @Test
    public void aPeriodPagesReadMoreOpensItsTraitScreenAndShareShares() throws Exception {
        KundaliSectionMainActivity section = openTile("Daily horoscope");
        waitFor("the horoscope rows", () -> {
            RecyclerView rows = section.findViewById(R.id.rvHoroscope);
            return rows != null && rows.getChildCount() > 0;
        });
        tapRow(section, section.getString(R.string.zodiac_sign));
        DailyHoroscopeActivity signs = (DailyHoroscopeActivity) follow(section);
        signs.findViewById(R.id.sign_leo).performClick();
        settle();
        DailyHoroscopeDetails details = (DailyHoroscopeDetails) follow(signs);
        // today's page (its clicks told apart by the ids it was written with) and the week's (by its views' names)
        View today = page(details, com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.TodayFragment.class);
        View week = page(details, com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisWeekFragment.class);
        // Both pages must be laid out and shown before any tap. find skips hidden views, so a tap
        // made too early would not find the words.
        waitFor("today's career and the week's love", () -> today.findViewById(R.id.professionalSection).isShown()
                && find(week.findViewById(R.id.loveSection), details.getString(R.string.screens_read_more)) != null);
        tap(today.findViewById(R.id.professionalSection), details.getString(R.string.screens_read_more));
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen started by the tap just before it.
        assertEquals(ProfessionalZodiacDetails.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        tap(week.findViewById(R.id.loveSection), details.getString(R.string.screens_read_more));
        assertEquals(LoveZodiacDetails.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        tap(today, details.getString(R.string.horoscope_share));
        Intent share = shadowOf(details).getNextStartedActivity();
        // The share goes through a chooser. The real intent travels inside EXTRA_INTENT, and its
        // EXTRA_TEXT must carry Leo's horoscope text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String leo = backend.state().getAsJsonObject("astro").getAsJsonArray("signs").get(4).getAsJsonObject().get("text").getAsString();
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(leo));
    }

    /** The view of the details screen's page of that kind (the pager keeps every page). */
    private static View page(DailyHoroscopeDetails details, Class<?> kind) throws InterruptedException {
        // A one-slot array, so the loop can keep the view it found. If several fragments of the
        // kind have views, the last one in the manager's list wins within a pass.
        View[] view = new View[1];
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        // Polls for up to two minutes of wall time, settling the looper between passes, because
        // pages attach to the pager only as it lays them out. If nothing turns up, the assertion
        // names the missing class.
        while (view[0] == null && System.nanoTime() < end) {
            for (androidx.fragment.app.Fragment each : details.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(each) && each.getView() != null) {
                    view[0] = each.getView();
                }
            }
            settle();
        }
        assertNotNull("no " + kind.getSimpleName(), view[0]);
        return view[0];
    }

    /** A tap on the words: the view around them that takes the tap gets it. */
    private static void tap(View within, String text) {
        // Looks only inside the given subtree, so the same words on another page, such as a second
        // "Read more", cannot be hit by mistake.
        View view = find(within, text);
        assertNotNull("no visible " + text, view);
        // Climbs from the matching TextView to its nearest clickable ancestor and stops at the
        // root. If no ancestor is clickable, the click goes to the topmost View reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aSignsLoveTraitsShowTheirText() throws Exception {
        KundaliSectionMainActivity section = openTile("Daily horoscope");
        waitFor("the horoscope rows", () -> {
            RecyclerView rows = section.findViewById(R.id.rvHoroscope);
            return rows != null && rows.getChildCount() > 0;
        });
        // the second row opens the zodiac traits' sign grid (rows and screens pair by position)
        tapRow(section, section.getString(R.string.love_compatibility));
        ZodiacSignActivity signs = (ZodiacSignActivity) follow(section);
        signs.findViewById(R.id.sign_leo).performClick();
        settle();
        ZodiacSignDetailsActivity traits = (ZodiacSignDetailsActivity) follow(signs);
        traits.findViewById(R.id.tv_love).performClick();
        LoveZodiacDetails love = (LoveZodiacDetails) follow(traits);
        TextView lover = love.findViewById(R.id.ratingText);
        // Waits until the rating text is visible and not empty, because its content arrives from
        // the trait request after the screen opens.
        waitFor("Leo's love traits", () -> lover.isShown() && lover.getText().length() > 0);
        String leo = backend.state().getAsJsonObject("astro").getAsJsonArray("signs").get(4).getAsJsonObject().get("text").getAsString();
        String shown = lover.getText().toString();
        boolean loverPhrase = false;
        // The text must end with one of the stub's Lover phrases and also contain Leo's sign text.
        // A single match among the phrases is enough.
        for (com.google.gson.JsonElement phrase : backend.state().getAsJsonObject("horoscope").getAsJsonObject("traits").getAsJsonArray("Lover")) {
            loverPhrase |= shown.endsWith(phrase.getAsString());
        }
        assertTrue(shown, shown.contains(leo) && loverPhrase);
        assertEquals("5", seen("/api/HoroscopeV2/ZodiacSignTraitSumm").params.get("zodiacSignId"));
    }

    @Test
    public void theTraitScreensTabsOpenEachOther() throws Exception {
        KundaliSectionMainActivity section = openTile("Daily horoscope");
        waitFor("the horoscope rows", () -> {
            RecyclerView rows = section.findViewById(R.id.rvHoroscope);
            return rows != null && rows.getChildCount() > 0;
        });
        tapRow(section, section.getString(R.string.love_compatibility));
        ZodiacSignActivity signs = (ZodiacSignActivity) follow(section);
        signs.findViewById(R.id.sign_leo).performClick();
        settle();
        ZodiacSignDetailsActivity traits = (ZodiacSignDetailsActivity) follow(signs);
        traits.findViewById(R.id.tv_love).performClick();
        LoveZodiacDetails love = (LoveZodiacDetails) follow(traits);

        // love's teen tab, teen's "More traits" (professional), professional's personality tab and
        // personality's love tab: each opens its screen in place of the one tapped
        love.findViewById(R.id.teenTab).performClick();
        // Each tab tap must finish the current screen. Otherwise the next screen would stack on
        // top of it rather than take its place.
        assertTrue(love.isFinishing());
        TeenZodiacDetails teen = (TeenZodiacDetails) follow(love);
        click(teen, teen.getString(R.string.more_traits));
        assertTrue(teen.isFinishing());
        ProfessionalZodiacDetails professional = (ProfessionalZodiacDetails) follow(teen);
        click(professional, professional.getString(R.string.traits_personality));
        PersonalityZodiacDetails personality = (PersonalityZodiacDetails) follow(professional);
        TextView personalityText = personality.findViewById(R.id.priceText);
        waitFor("Leo's personality traits", () -> personalityText.isShown() && personalityText.getText().length() > 0);
        // The last hop only checks the type of the started screen. follow still builds it, so it
        // is registered in OPENED and gets torn down.
        personality.findViewById(R.id.loveTab).performClick();
        assertTrue(follow(personality) instanceof LoveZodiacDetails);
    }

    @Test
    public void thePanchangOfTwoDatesDiffers() throws Exception {
        KundaliSectionMainActivity section = openTile("Panchang");
        TextView tithi = section.findViewById(R.id.tithiText);
        TextView nakshatra = section.findViewById(R.id.nakshatraText);
        TextView sun = section.findViewById(R.id.sunTimeText);
        waitFor("today's panchang", () -> tithi.getText().length() > 0);
        // A fingerprint of three fields, so a change in any of tithi, nakshatra or sun times
        // counts as the new date's panchang having loaded.
        String today = tithi.getText() + " " + nakshatra.getText() + " " + sun.getText();
        section.findViewById(R.id.dateText).performClick();
        settle();
        DatePickerDialog picker = latest(DatePickerDialog.class);
        LocalDate later = LocalDate.now().plusDays(10);
        // DatePickerDialog months are zero-based, so the month value is lowered by one: month 3
        // becomes index 2.
        picker.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the panchang of " + later, () -> !today.equals(tithi.getText() + " " + nakshatra.getText() + " " + sun.getText()));
        BackendStub.Seen asked = seen("/api/VedicPanchang/GetAdvancePanchangDetail");
        assertEquals(String.valueOf(later.getDayOfMonth()), asked.params.get("day"));
        // Beyond differing from today, the new tithi must name its fortnight, beginning with
        // "Shukla " or "Krishna ".
        assertTrue(tithi.getText().toString().startsWith("Shukla ") || tithi.getText().toString().startsWith("Krishna "));
    }

    @Test
    public void thePanchangsClockSwitchTurnsItsEndsAtTimes() throws Exception {
        KundaliSectionMainActivity section = openTile("Panchang");
        TextView tithi = section.findViewById(R.id.tithiText);
        TextView sun = section.findViewById(R.id.sunTimeText);
        waitFor("today's panchang", () -> tithi.getText().length() > 0);
        // Matches text ending in the localized "ends at" word and an HH:MM time. The optional ",
        // ..." tail lets a second tithi of the same day follow the first.
        String endsAt = ".* " + section.getString(R.string.panchang_ends_at) + " \\d\\d:\\d\\d";
        assertTrue(tithi.getText().toString(), tithi.getText().toString().matches(endsAt + "(, .*)?"));
        JobScreens.tap(section.findViewById(R.id.format12HourTab));
        // In 12-hour mode the same time must be followed by AM or PM, for example "02:05 PM". The
        // sun line must hold two such times joined by a dash.
        waitFor("the 12-hour ends", () -> tithi.getText().toString().matches(endsAt + " [AP]M(, .*)?"));
        assertTrue(sun.getText().toString(), sun.getText().toString().matches(".*[AP]M-.*[AP]M"));
        JobScreens.tap(section.findViewById(R.id.format24HourTab));
        // Switching back must drop the AM/PM suffix. The pattern then matches a bare HH:MM at the
        // end, or one followed only by the ", ..." tail.
        waitFor("the 24-hour ends", () -> tithi.getText().toString().matches(endsAt + "(, .*)?"));
    }

    @Test
    public void aPanchangRowOpensItsDetailsWithTheDaysChoghadiya() throws Exception {
        KundaliSectionMainActivity section = openTile("Panchang");
        TextView tithi = section.findViewById(R.id.tithiText);
        waitFor("today's panchang", () -> tithi.getText().length() > 0);
        tapRow(section, section.getString(R.string.panchang_item_nakshtra));
        PanchangDetailsActivity details = (PanchangDetailsActivity) follow(section);
        com.google.android.material.tabs.TabLayout tabs = details.findViewById(R.id.tabLayout);
        // The details screen adds its tabs after loading, so the test waits for all eight before
        // it reads the first tab's title.
        waitFor("the details' tabs", () -> tabs.getTabCount() == 8);
        assertEquals(details.getString(R.string.chaughadiya), tabs.getTabAt(0).getText().toString());
        RecyclerView day = details.findViewById(R.id.horaRecycler);
        // Both the adapter's count of eight slots and a laid-out first child are needed, because
        // the assertion below reads the first child's view.
        waitFor("the day's eight choghadiyas", () -> day.getAdapter() != null && day.getAdapter().getItemCount() == 8 && day.getChildCount() > 0);
        // the day begins with its weekday's choghadiya: Sunday Udveg, Monday Amrit, ... Saturday Kaal
        String[] first = {"Udveg", "Amrit", "Rog", "Labh", "Shubh", "Char", "Kaal"};
        // getValue() runs from Monday as 1 to Sunday as 7. The mod-7 step maps Sunday to 0 and
        // leaves the others alone, so on a Sunday 7 % 7 = 0 picks "Udveg", and on a Monday 1 picks
        // "Amrit".
        assertEquals(first[LocalDate.now().getDayOfWeek().getValue() % 7],
                ((TextView) day.getChildAt(0).findViewById(R.id.txt_planet)).getText().toString());
        // The choghadiya request's day parameter must be today's day of the month, with no leading
        // zero.
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), seen("/api/VedicPanchang/GetChaughadiyaDetailV2").params.get("day"));
    }

    @Test
    public void aPanchangPagesExploreLinkOpensItsTabByATap() throws Exception {
        KundaliSectionMainActivity section = openTile("Panchang");
        TextView tithi = section.findViewById(R.id.tithiText);
        waitFor("today's panchang", () -> tithi.getText().length() > 0);
        // the row pairs with the details page of its position: Karan, the third, opens the nakshatra page
        tapRow(section, section.getString(R.string.panchang_item_karan));
        PanchangDetailsActivity details = (PanchangDetailsActivity) follow(section);
        waitFor("the nakshatra page", () -> nakshatraPage(details) != null);
        // exploreTab2 holds the blog link. It sits low on the page, so the request scrolls it into
        // view before its text is read and it is tapped.
        TextView blog = nakshatraPage(details).findViewById(R.id.exploreTab2);
        blog.requestRectangleOnScreen(new Rect(0, 0, blog.getWidth(), blog.getHeight()), true);
        settle();
        assertEquals(section.getString(R.string.blog), blog.getText().toString());
        JobScreens.tap(blog);
        settle();
        // The explore link finishes the details screen and starts a new section screen, which is
        // opened through follow.
        assertTrue(details.isFinishing());
        KundaliSectionMainActivity explored = (KundaliSectionMainActivity) follow(details);
        ViewPager pages = explored.findViewById(R.id.viewPager);
        // Page index 4, the fifth page of the section's pager, must become the current one after
        // the explore tap.
        waitFor("the blog page", () -> pages.getCurrentItem() == 4);
    }

    @Test
    public void theTithiPagesSummaryFollowsAPickedDate() throws Exception {
        KundaliSectionMainActivity section = openTile("Panchang");
        TextView tithi = section.findViewById(R.id.tithiText);
        waitFor("today's panchang", () -> tithi.getText().length() > 0);
        tapRow(section, section.getString(R.string.panchang_item_nakshtra));
        PanchangDetailsActivity details = (PanchangDetailsActivity) follow(section);
        com.google.android.material.tabs.TabLayout tabs = details.findViewById(R.id.tabLayout);
        waitFor("the details' tabs", () -> tabs.getTabCount() == 8);
        // The sixth tab, index 5, brings up the tithi page. Its fragment gets a view only after
        // the pager moves there, so the next step polls for it.
        tabs.getTabAt(5).view.performClick();
        View[] page = new View[1];
        waitFor("the tithi page", () -> {
            for (Fragment each : details.getSupportFragmentManager().getFragments()) {
                if (each instanceof TithiFragment && each.getView() != null) {
                    page[0] = each.getView();
                }
            }
            return page[0] != null;
        });
        TextView summary = page[0].findViewById(R.id.tithiSummaryText);
        waitFor("today's tithi summary", () -> summary.getText().length() > 0);
        String today = summary.getText().toString();
        page[0].findViewById(R.id.datePickerLayout).performClick();
        settle();
        DatePickerDialog picker = latest(DatePickerDialog.class);
        // Two years ahead makes the summary change even where a nearby date could fall in the same
        // tithi.
        LocalDate later = LocalDate.now().plusYears(2);
        picker.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the tithi of " + later, () -> !today.equals(summary.getText().toString()));
        // the summary ends with the picked date's vikram samvat (57 or 56 years ahead of it)
        String shown = summary.getText().toString();
        // Reads the number after the last " - " separator, skipping its three characters. Because
        // the Vikram era turns over within a calendar year, a picked year Y must give either Y +
        // 57 or Y + 56.
        int samvat = Integer.parseInt(shown.substring(shown.lastIndexOf(" - ") + 3));
        assertTrue(shown, samvat == later.getYear() + 57 || samvat == later.getYear() + 56);
    }

    /**
     * Returns the first NakshatraFragment that has a view, or null while none is laid out, which
     * lets waitFor keep polling it.
     */
    private static View nakshatraPage(PanchangDetailsActivity details) {
        for (Fragment page : details.getSupportFragmentManager().getFragments()) {
            if (page instanceof NakshatraFragment && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    @Test
    public void aOneCardReadingDrawsItsCardAndShowsItsMeaning() throws Exception {
        KundaliSectionMainActivity section = openTile("Tarot");
        String one = section.getString(R.string.one_card_reading);
        waitFor("the tarot readings", () -> find(section.getWindow().getDecorView(), one) != null);
        View row = find(section.getWindow().getDecorView(), one);
        // Climbs from the title to the row that is a direct child of the RecyclerView. Its
        // clickView child is what the test taps.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        JobScreens.tap(row.findViewById(R.id.clickView));
        settle();
        SingleCardReadingActivity reading = (SingleCardReadingActivity) follow(section);
        EditText name = reading.findViewById(R.id.inputField);
        // An empty name must be refused with a toast before the name "Asha" lets the flow go on.
        name.setText("");
        reading.findViewById(R.id.titleText).performClick();
        assertEquals(reading.getString(R.string.please_enter_your_name), ShadowToast.getTextOfLatestToast());
        name.setText("Asha");
        reading.findViewById(R.id.titleText).performClick();
        View card = reading.findViewById(R.id.icon_start);
        assertTrue(card.isShown());
        card.performClick();
        settle();
        TextView cardName = reading.findViewById(R.id.subtitleText);
        assertTrue(cardName.isShown());
        reading.findViewById(R.id.action_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still take it. The test
        // keeps the intent to read the cardNumber extra.
        Intent next = shadowOf(reading).peekNextStartedActivity();
        SingleCardDetailsActivity details = (SingleCardDetailsActivity) follow(reading);
        TextView meaning = details.findViewById(R.id.firstHalfText);
        waitFor("the card's meaning", () -> meaning.getText().length() > 0);
        int drawn = next.getIntExtra("cardNumber", 0);
        // cardNumber is one-based, hence the minus one. If the extra were missing, the default 0
        // would give index -1, and the lookup would fail the test.
        JsonObject drawnCard = backend.state().getAsJsonObject("tarot").getAsJsonArray("cards").get(drawn - 1).getAsJsonObject();
        assertEquals(drawnCard.get("name").getAsString(), cardName.getText().toString());
        // Only the meaning's first sentence, the text before its first period, has to lead the
        // shown text, because the screen may continue past it.
        assertTrue(meaning.getText().toString().startsWith(drawnCard.get("meaning").getAsString().split("[.]")[0]));
        // The prediction request must name the same card the reading screen passed on.
        assertEquals(String.valueOf(drawn), seen("/api/TarotV2/TarotCardPredictionSummV2").params.get("dltdTarotCardNumber"));
    }

    @Test
    public void aOneCardReadingWhoseMeaningFailsShowsTheRetryLayout() throws Exception {
        // the server can't answer the card's meaning: the details screen shows its error layout
        backend.setDown("/api/TarotV2/TarotCardPredictionSummV2", true);
        KundaliSectionMainActivity section = openTile("Tarot");
        String one = section.getString(R.string.one_card_reading);
        waitFor("the tarot readings", () -> find(section.getWindow().getDecorView(), one) != null);
        View row = find(section.getWindow().getDecorView(), one);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        JobScreens.tap(row.findViewById(R.id.clickView));
        settle();
        SingleCardReadingActivity reading = (SingleCardReadingActivity) follow(section);
        ((EditText) reading.findViewById(R.id.inputField)).setText("Asha");
        reading.findViewById(R.id.titleText).performClick();
        reading.findViewById(R.id.icon_start).performClick();
        settle();
        reading.findViewById(R.id.action_button).performClick();
        SingleCardDetailsActivity details = (SingleCardDetailsActivity) follow(reading);
        // The reading steps before this point do not touch the downed path, so the failure shows
        // only on the details screen.
        waitFor("the error layout", () -> details.findViewById(R.id.errorLayout).isShown());
    }

    @Test
    public void aThreeCardReadingShowsThreeCardsAndTheirMeanings() throws Exception {
        KundaliSectionMainActivity section = openTile("Tarot");
        String spread = section.getString(R.string.three_card_spread);
        waitFor("the tarot readings", () -> find(section.getWindow().getDecorView(), spread) != null);
        tapRow(section, spread);
        ThreeCardReadingActivity reading = (ThreeCardReadingActivity) follow(section);
        reading.findViewById(R.id.btn_get_card).performClick();
        // Asking for cards with no question shows a toast and does not go on.
        assertEquals(reading.getString(R.string.enter_your_question), ShadowToast.getTextOfLatestToast());
        ((EditText) reading.findViewById(R.id.etQuestion)).setText("Will the new job suit me?");
        reading.findViewById(R.id.btn_get_card).performClick();
        settle();
        // Taps the past, present and future cards in turn. After the first two, btn_back ends the
        // reveal's countdown, so the next card is ready without waiting for it to run out.
        for (int card : new int[]{R.id.imagePastCardOne, R.id.imagePresentCardOne, R.id.imageFutureCardOne}) {
            reading.findViewById(card).performClick();
            settle();
            if (card != R.id.imageFutureCardOne) {
                // the reveal moves on by a countdown, which the skip button ends at once
                reading.findViewById(R.id.btn_back).performClick();
                settle();
            }
        }
        View pick = reading.findViewById(R.id.btn_pick_card);
        waitFor("the three cards revealed", pick::isShown);
        pick.performClick();
        Intent next = shadowOf(reading).peekNextStartedActivity();
        ThreeCardDetailsActivity details = (ThreeCardDetailsActivity) follow(reading);
        TextView future = details.findViewById(R.id.textCardthree);
        waitFor("the reading's meanings", () -> future.getText().length() > 0);
        JsonArray cards = backend.state().getAsJsonObject("tarot").getAsJsonArray("cards");
        int[] names = {R.id.cardnamePast, R.id.cardnamePresent, R.id.cardnameFuture};
        int[] meanings = {R.id.textCardone, R.id.textCardtwo, R.id.textCardthree};
        // The card numbers arrive as one-based string extras in past, present and future order,
        // matching the name and meaning view arrays.
        String[] drawn = {next.getStringExtra("pastCardNo"), next.getStringExtra("presentCardNo"), next.getStringExtra("futureCardNo")};
        for (int i = 0; i < 3; i++) {
            JsonObject card = cards.get(Integer.parseInt(drawn[i]) - 1).getAsJsonObject();
            assertEquals(card.get("name").getAsString(), ((TextView) details.findViewById(names[i])).getText().toString());
            assertTrue(((TextView) details.findViewById(meanings[i])).getText().toString().startsWith(card.get("meaning").getAsString()));
        }
        // All three numbers go to the server in one request, joined by commas, such as "3,17,42".
        assertEquals(String.join(",", drawn), seen("/api/TarotV2/TarotCardPredictionSummV2").params.get("dltdTarotCardNumber"));
    }

    private KundaliSectionMainActivity openTile(String tile) throws Exception {
        // setup() takes MainActivity through to resumed and visible. Settling afterwards lets its
        // startup calls reach the stub before the Read tab is tapped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(controller);
        MainActivity main = controller.get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        settle();
        // Tiles are matched by their visible title text. The section they start is built through
        // follow, so it is registered for teardown.
        click(main, tile);
        return (KundaliSectionMainActivity) follow(main);
    }

    private BackendStub.Seen seen(String path) {
        // Keeps the last call to the path that got status 200. Earlier calls and failed ones are
        // passed over, and if no answered call exists, the assertion fails the test.
        BackendStub.Seen last = null;
        for (BackendStub.Seen each : backend.seen) {
            if (each.path.equals(path) && each.status == 200) {
                last = each;
            }
        }
        assertNotNull(path + " answered", last);
        return last;
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the whole window for a shown TextView whose text contains the given text as a
        // substring.
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        // Unlike find, this is a case-sensitive substring test, and a hidden TextView is simply
        // not matched. Its children are still searched.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the list row that shows the text, as a user taps anywhere on it. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        View row = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, row);
        // Climbs to the direct child of the RecyclerView, the row's root, so the listener search
        // below covers the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        clickable(row).performClick();
        settle();
    }

    private static View clickable(View view) {
        // A depth-first search that returns the first view holding a click listener, starting with
        // the row itself.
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

    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is two minutes of wall time. Each pass advances the looper by 100 ms of
        // virtual time and sleeps 50 ms, so network threads get real time to deliver their
        // answers.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (System.nanoTime() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // If the condition still fails, the message holds the latest toast and every request the
        // stub saw, with its method, path, status and parameters, to show where the flow stopped.
        StringBuilder asked = new StringBuilder();
        for (BackendStub.Seen seen : backend.seen) {
            asked.append('\n').append(seen.method).append(' ').append(seen.path).append(' ').append(seen.status).append(' ').append(seen.params);
        }
        assertTrue(what + " " + ShadowToast.getTextOfLatestToast() + asked, condition.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        // Thirty steps advance the main looper by three seconds of virtual time in all and sleep
        // about 600 ms of real time, which is enough for short animations and posted work to run.
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Activity follow(Activity from) throws Exception {
        // Takes the next started intent off the queue, so a second call sees the screen started
        // after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The activity is built from the intent's class name together with the intent itself, so
        // its extras, such as the card numbers, reach it as they would on a device.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        OPENED.add(controller);
        Activity opened = controller.get();
        settle();
        return opened;
    }

    private static void click(Activity activity, String text) {
        // Searches the whole window, then climbs to the nearest clickable ancestor, the same way
        // tap does within a single subtree.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A hidden view ends the search of its whole subtree, so text on pages that are not shown
        // is never matched.
        if (!view.isShown()) {
            return null;
        }
        // The match is exact after trimming and ignores case, so "read more" finds "Read More "
        // but not "Read more about".
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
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
