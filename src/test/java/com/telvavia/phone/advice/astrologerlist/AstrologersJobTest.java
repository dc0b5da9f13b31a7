package com.telvavia.phone.advice.astrologerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.screens.LocationFragment;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.ReviewList;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.newProfile.ui.FollowedAstrologersActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The astrologers job from main as the splash leaves it, for a user the login has signed in (its
 * token and login id, as LoginSignUpActivity.onSignedIn stores them): the astrologers tab lists
 * the stand-in's astrologers, a skill chip narrows the list, a follow is kept and shows in the
 * followed list of my account, a row opens the profile with its reviews and all its reviews; from the home's
 * view-all, the search finds astrologers by skill and by name; a guest's filter sheet narrows the list by language; the
 * profile's follow button follows, and once followed its notifications sheet unfollows; the profile's gift is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologersJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void tabListsNarrowsFollowsAndOpensTheProfileWithItsReviews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();

        until(() -> rows(main, 8));
        assertNotNull(text(main, "Meera Iyer"));

        // The Tarot chip: the list asks for that skill and holds its three astrologers.
        clickable(until(() -> find(main.getWindow().getDecorView(), v -> v.getId() == R.id.title_view
                && "Tarot".equals(((TextView) v).getText().toString())))).performClick();
        until(() -> rows(main, 3));
        assertEquals("2", lastRequest("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3").get("dltdAstroCategoryId"));

        // Follow Sana from her row: the stand-in keeps it.
        View row = rowOf(until(() -> text(main, "Sana Qureshi")));
        row.findViewById(R.id.followButton).performClick();
        until(() -> { synchronized (backend) { return astrologer(506).getAsJsonArray("FollowerIds").toString().contains("user:501") ? true : null; } });

        // Her row (bound again with the follow) opens her profile: details, price and the stand-in's state.
        rowOf(until(() -> text(main, "Sana Qureshi"))).performClick();
        AstroProfile profile = open(main, AstroProfile.class);
        until(() -> text(profile, "Tarot for love and marriage."));
        assertEquals("₹30/min", profile.tvConsultantCharge.getText().toString());

        // Meera's profile shows her two newest reviews; all her reviews list the older one too.
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> rows(main, 8));
        rowOf(until(() -> text(main, "Meera Iyer"))).performClick();
        AstroProfile meera = open(main, AstroProfile.class);
        until(() -> text(meera, "The remedies she gave were simple to follow."));
        assertNotNull(text(meera, "Kind and patient."));
        meera.tvAllReviewShow.performClick();
        ReviewList reviews = open(meera, ReviewList.class);
        until(() -> text(reviews, "Clear answers about my new job."));

        // My account's followed astrologers list Sana.
        main.findViewById(R.id.menu_account).performClick();
        until(() -> (View) main.findViewById(R.id.myFollowedAstrologers)).performClick();
        FollowedAstrologersActivity followed = open(main, FollowedAstrologersActivity.class);
        until(() -> text(followed, "Sana Qureshi"));

        // Her Followed opens the follower's sheet; Apply changes keeps the switched mute, Unfollow stops
        // following and her row offers Follow; each closes the sheet.
        rowOf(text(followed, "Sana Qureshi")).findViewById(R.id.tvFollow).performClick();
        until(() -> inDialog("When they go live")).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.applyChanges).performClick();
        until(() -> { synchronized (backend) { return astrologer(506).getAsJsonArray("MutedNotifications").toString().contains("user:501#2") ? true : null; } });
        assertFalse(sheet.isShowing());
        rowOf(text(followed, "Sana Qureshi")).findViewById(R.id.tvFollow).performClick();
        clickable(until(() -> inDialog(followed.getString(R.string.unfollow)))).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        until(() -> { synchronized (backend) { return astrologer(506).getAsJsonArray("FollowerIds").size() == 0 ? true : null; } });
        until(() -> "Follow".equals(((TextView) rowOf(text(followed, "Sana Qureshi")).findViewById(R.id.tvFollow)).getText().toString()) ? true : null);
    }

    /** A suggested row's Follow and Followed each read at 4.5:1 on their box, and the boxes differ in colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSuggestedRowsFollowReadsInBothStatesWhoseBoxesDiffer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_account).performClick();
        until(() -> (View) main.findViewById(R.id.myFollowedAstrologers)).performClick();
        FollowedAstrologersActivity followed = open(main, FollowedAstrologersActivity.class);
        TextView button = rowOf(until(() -> text(followed, "Meera Iyer"))).findViewById(R.id.tvFollow);
        int off = until(() -> "Follow".equals(button.getText().toString()) && button.getWidth() > 0 ? box(button) : null);
        button.performClick();
        int on = until(() -> "Followed".equals(button.getText().toString()) ? box(button) : null);
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), off) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), on) >= 4.5);
        assertTrue(Math.max(Math.abs(Color.red(off) - Color.red(on)), Math.max(Math.abs(Color.green(off) - Color.green(on)),
                Math.abs(Color.blue(off) - Color.blue(on)))) >= 64);
    }

    @Test
    public void searchFromTheHomeViewAllFindsAstrologersBySkill() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickable(until(() -> text(main, "View all"))).performClick();
        AstroListMainViewAll all = open(main, AstroListMainViewAll.class);
        until(() -> rows(all, 8));

        clickable(until(() -> text(all, all.getString(R.string.search_astrologer)))).performClick();
        SearchAstro search = open(all, SearchAstro.class);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("tarot");

        until(() -> rows(search, 3));
        assertNotNull(text(search, "Sana Qureshi"));
        assertEquals("tarot", lastRequest("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3").get("SearchText"));

        // A name finds its astrologer.
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("kulkarni");
        until(() -> rows(search, 1));
        assertNotNull(text(search, "Rohan Kulkarni"));

        // No match says so.
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("zzqx");
        assertNotNull(until(() -> text(search, search.getString(R.string.no_astrologer_found))));
    }

    @Test
    public void aGuestsFilterSheetNarrowsTheTabsListByLanguage() throws Exception {
        // A guest: the start's app user only (the promo list a signed-in list asks for never comes).
        AppPreferences.setRealToken(app, null);
        AppPreferences.setUserLoginId(app, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> rows(main, 8));

        // The filter button opens the sheet; its language tab lists the stand-in's languages.
        main.findViewById(R.id.filter_button_layout).performClick();
        View sheet = until(() -> inDialog("Vedic")).getRootView();
        sheet.findViewById(R.id.llLanguage).performClick();
        clickable(until(() -> inDialog("Tamil"))).performClick();
        sheet.findViewById(R.id.tvApply).performClick();

        // The list asks for Tamil speakers and holds Arjun, Vikram and Lata.
        until(() -> rows(main, 3));
        assertNotNull(text(main, "Vikram Joshi"));
        assertEquals("3", lastRequest("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3").get("dltdLanguageId"));
    }

    @Test
    public void theProfilesFollowButtonFollowsAndUnfollows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> rows(main, 8));
        rowOf(until(() -> text(main, "Meera Iyer"))).performClick();
        AstroProfile profile = open(main, AstroProfile.class);
        TextView follow = profile.findViewById(R.id.followButton);
        until(() -> profile.getString(R.string.follow_text).equals(follow.getText().toString()) ? true : null);

        // Follow: the stand-in keeps it and the button offers the unfollow.
        follow.performClick();
        until(() -> { synchronized (backend) { return astrologer(501).getAsJsonArray("FollowerIds").toString().contains("user:501") ? true : null; } });
        until(() -> profile.getString(R.string.unfollow).equals(follow.getText().toString()) ? true : null);

        // Followed, the button opens the follower's notifications; their unfollow stops following.
        follow.performClick();
        clickable(until(() -> inDialog(profile.getString(R.string.unfollow)))).performClick();
        until(() -> { synchronized (backend) { return astrologer(501).getAsJsonArray("FollowerIds").size() == 0 ? true : null; } });
        until(() -> profile.getString(R.string.follow_text).equals(follow.getText().toString()) ? true : null);
    }

    /** From the home's Devika Sen: the profile's Gift, Rose (₹21 of the ₹60 wallet), Send Now: paid and thanked. */
    @Test
    public void theProfilesGiftIsSentAndPaidFromTheWallet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickable(until(() -> text(main, "Devika Sen"))).performClick();
        AstroProfile profile = open(main, AstroProfile.class);
        until(() -> text(profile, "Kolkata"));
        profile.findViewById(R.id.giftButton).performClick();
        View rose = rowOf(until(() -> inDialog("Rose")));
        Dialog gifts = ShadowDialog.getLatestDialog();
        // The tile takes a tap once it has been on screen a moment; the stand-in's check finds the wallet covers it.
        TextView send = until(() -> {
            rose.performClick();
            return inDialog(profile.getString(R.string.send_now));
        });
        JsonArray spent = null;
        for (JsonElement user : backend.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                spent = user.getAsJsonObject().getAsJsonArray("Spent");
            }
        }
        int before = spent.size();
        send.performClick();
        until(() -> text(profile, "Gift sent"));
        assertFalse(gifts.isShowing());
        synchronized (backend) {
            assertEquals(before + 1, spent.size());
            JsonObject gift = spent.get(before).getAsJsonObject();
            assertEquals(21.0, gift.get("Amount").getAsDouble(), 0.01);
            assertEquals("gift 61 profile 504", gift.get("For").getAsString());
        }
    }

    @Test
    public void myAstrologersListsTheAstrologersTheUserHasConsulted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_account).performClick();
        until(() -> (View) main.findViewById(R.id.myAstrologers)).performClick();

        // Asha has chatted with Meera and Kavya: Kavya's row drawn whole, price, rating and a Chat button that says so.
        UserMyAstroList mine = open(main, UserMyAstroList.class);
        until(() -> rows(mine, 2));
        View row = rowOf(text(mine, "Kavya Nair"));
        assertEquals("₹ 25/Min", ((TextView) row.findViewById(R.id.priceText)).getText().toString());
        assertEquals("4.0 | 640", ((TextView) row.findViewById(R.id.ratingText)).getText().toString());
        assertEquals(mine.getString(R.string.livechat), ((TextView) row.findViewById(R.id.chatButton)).getText().toString());
    }

    @Test
    public void aRowsChatButtonOpensTheConsultationsLocationCheck() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> rows(main, 8));

        // The list keeps the button's kind and the astrologer; a chat first asks where the user is.
        rowOf(until(() -> text(main, "Meera Iyer"))).findViewById(R.id.chatButton).performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) instanceof app.onboarding.screens.LocationFragment ? true : null);
    }

    @Test
    public void backFromTheLocationCheckReturnsToTheListAndASecondCallAsksAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> rows(main, 8));
        rowOf(until(() -> text(main, "Meera Iyer"))).findViewById(R.id.callButton).performClick();
        Fragment first = until(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) instanceof LocationFragment
                ? main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) : null);

        // Back leaves the location check for the list; Call asks again, with a new location check.
        main.onBackPressed();
        until(() -> !first.isAdded() && main.findViewById(R.id.btnAccess) == null ? true : null);
        // The user looks at the list again before the next tap (its buttons take one tap in 600 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rowOf(until(() -> text(main, "Meera Iyer"))).findViewById(R.id.callButton).performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) instanceof LocationFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) != first && main.findViewById(R.id.btnAccess).isShown() ? true : null);
    }

    @Test
    public void theLocationCheckSendsTheLocationOnceTheUserAllowsItInThePhonesDialog() throws Exception {
        // The user allowed the notifications and the microphone the home asks for at its start.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        // The home asks for the location at its start; the user says no then.
        answerThePhonesDialog(main, Manifest.permission.ACCESS_FINE_LOCATION, false);
        main.findViewById(R.id.menu_astrologers).performClick();
        until(() -> rows(main, 8));
        rowOf(until(() -> text(main, "Meera Iyer"))).findViewById(R.id.callButton).performClick();
        View access = until(() -> main.findViewById(R.id.btnAccess) != null && main.findViewById(R.id.btnAccess).isShown()
                ? main.findViewById(R.id.btnAccess) : null);

        // The check's button opens the phone's dialog again, and now the user allows it.
        access.performClick();
        answerThePhonesDialog(main, Manifest.permission.ACCESS_FINE_LOCATION, true);

        // The phone's GPS gives fixes (New Delhi) until the app has sent one and the check has closed.
        LocationManager gps = main.getSystemService(LocationManager.class);
        until(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(28.6139);
            fix.setLongitude(77.2090);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(gps).simulateLocation(fix);
            return main.getSharedPreferences("IS_LOCATION_SENT", 0).getBoolean("IS_LOCATION_SENT", false)
                    && !(main.getSupportFragmentManager().findFragmentById(R.id.mainlayout) instanceof LocationFragment) ? true : null;
        });
    }

    @Test
    public void aBusyRowsCallButtonSaysTheAstrologerIsBusy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);

        // Arjun is on another call: his row's button tells so, and OK closes the notice.
        rowOf(until(() -> text(main, "Arjun Rao"))).findViewById(R.id.callButton).performClick();
        until(() -> inDialog("Looks like Arjun Rao is busy with another consultation, please select another astrologer."));
        Dialog busy = ShadowDialog.getLatestDialog();
        busy.findViewById(R.id.button_2).performClick();
        assertFalse(busy.isShowing());
    }

    // ---- helpers ----

    /** The next screen the activity started, opened as the phone would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent next = until(() -> {
            Intent started = shadowOf(from.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null && started.getComponent().getClassName().equals(type.getName()) ? started : null;
        });
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The phone's dialog the activity opened for permission, answered with Allow or Don't allow. */
    private static void answerThePhonesDialog(Activity activity, String permission, boolean allow) throws InterruptedException {
        ShadowActivity.IntentForResult dialog = until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            while (next != null && !(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())
                    && java.util.Arrays.asList(next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)).contains(permission))) {
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            return next;
        });
        String[] asked = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private java.util.Map<String, String> lastRequest(String path) {
        for (int i = backend.seen.size() - 1; i >= 0; i--) {
            if (backend.seen.get(i).path.equals(path)) {
                return backend.seen.get(i).params;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private JsonObject astrologer(int id) {
        for (JsonElement each : backend.state().getAsJsonArray("astrologers")) {
            if (each.getAsJsonObject().get("AstrologerLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no astrologer " + id);
    }

    /** The shown astrologer list (the one holding astrologer rows) once it has exactly count rows. */
    private static RecyclerView rows(Activity activity, int count) {
        View name = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.nameText);
        if (name == null) {
            return null;
        }
        View row = rowOf(name);
        RecyclerView list = (RecyclerView) row.getParent();
        return list.getAdapter().getItemCount() == count ? list : null;
    }

    /** The colour a text view's background draws at its middle. */
    private static int box(TextView view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.getBackground().setBounds(0, 0, view.getWidth(), view.getHeight()); // as the view's own draw sets them
        view.getBackground().draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The list row (a RecyclerView's child) that holds view. */
    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View clickable(View view) {
        View c = view;
        while (!c.isClickable()) {
            c = (View) c.getParent();
        }
        return c;
    }

    /** A visible text of the dialog shown last. */
    private static TextView inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (TextView) find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static TextView text(Activity activity, String text) {
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static View find(View view, java.util.function.Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (System.nanoTime() < end) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
