/*
 * Runs MainActivity and the astrologer list screens under Robolectric against BackendStub, a local
 * backend started for each test. Tests edit its JSON state before launching screens, and they read
 * its recorded requests afterwards. start publishes the backend url and seeds a signed-in user. It
 * also gives the active network internet capability and zeroes AdviceUtils.boxedCountTwo, which
 * stop restores. Screens opened by a tap are only recorded as intents, so each test launches the
 * next activity itself from that intent. Tests wait with until, which advances the main looper
 * until a helper such as rows, text or fromBanner returns non-null, then check request parameters
 * with lastRequest.
 */
package com.telvavia.phone.advice.astrologerlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity;
import com.telvavia.phone.advice.dialoginterface.FreeConsultationMissOutDialog;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.services.MyFirebaseMessagingService;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * More of the astrologers job from main as the splash leaves it, signed in as AstrologersJobTest
 * arranges it: the astrologers tab asks for its next page when the list is scrolled to its bottom and
 * appends the rows; the home's "First chat free" banner opens the free astrologers' list with the
 * stand-in's astrologers, its new-astrologers and recommended banners their lists, its one-rupee
 * banner the campaign astrologers at their offer price; a user-campaign push opens the user's offer
 * astrologers.
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologerListsMoreJobTest {

    /**
     * A new backend per test, stopped in stop.
     */
    private BackendStub backend;
    /**
     * Holds boxedCountTwo as it was before the test, possibly null, so stop can put it back.
     */
    private Integer campaignBefore;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        // Publishes this test's backend url, cleared again in stop. apiRetrofit is nulled so a
        // static client left by a previous test is not kept.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        Application app = RuntimeEnvironment.getApplication();
        // The backend's appUsers entry carries access token app-token-1, the same value saved as
        // the splash token below. User login id 501 is what the queue test later finds as
        // UserLoginId.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        // Gives the active network the internet capability in the shadow, and sets both
        // AdviceUtils network flags to true.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isNetworkAvailable = true;
        // Every test runs with this static at 0. The saved value is written back in stop.
        campaignBefore = AdviceUtils.boxedCountTwo;
        AdviceUtils.boxedCountTwo = 0;
    }

    @After
    public void stop() {
        AdviceUtils.boxedCountTwo = campaignBefore;
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theTabsListPagesOnScrollToItsBottom() throws Exception {
        // Twelve astrologers: a page of ten, then two.
        JsonArray astrologers = backend.state().getAsJsonArray("astrologers");
        // Four copies of the astrologer at index 7 get login ids 521 to 524 and names Guest1 to
        // Guest4. For example, i = 4 gives 524, "Guest4" and slug "guest-4".
        for (int i = 1; i <= 4; i++) {
            JsonObject more = astrologers.get(7).getAsJsonObject().deepCopy();
            more.addProperty("AstrologerLoginId", 520 + i);
            more.addProperty("FirstName", "Guest" + i);
            more.addProperty("Slug", "guest-" + i);
            more.addProperty("AverageRating", 1);
            astrologers.add(more);
        }
        // setup() creates, starts and resumes main. Waiting for "Chat now" means home has loaded
        // before the astrologers tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> text(main, "Chat now"));
        main.findViewById(R.id.menu_astrologers).performClick();
        // Goes on only once the list's adapter holds exactly 10 items, the first page.
        RecyclerView list = until(() -> rows(main, 10));

        // Scrolled to the bottom, the list asks for page 2 and appends its two rows.
        NestedScrollView scroll = (NestedScrollView) list.getParent().getParent() instanceof NestedScrollView
                ? (NestedScrollView) list.getParent().getParent() : main.findViewById(R.id.nested_scroll_view);
        // The scroll is repeated on every pass because page 2's rows are appended only after its
        // response arrives. The pass ends when the adapter reaches exactly 12 items.
        until(() -> {
            scroll.fullScroll(View.FOCUS_DOWN);
            return rows(main, 12);
        });
        // The most recent request to the V3 summary endpoint asked for page 2.
        assertEquals("2", lastRequest("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3").get("pageNumber"));
        // The last copied astrologer's row is shown. Its surname comes from the copied entry.
        assertNotNull(until(() -> text(main, "Guest4 Menon")));
    }

    @Test
    public void theFirstChatFreeBannerOpensTheFreeAstrologersList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fromBanner only returns the intent the banner tap started. The free list is then built
        // from that intent by hand.
        Intent free = fromBanner(main, FreeAstroListMainViewAllActivity.class);
        FreeAstroListMainViewAllActivity list = Robolectric.buildActivity(FreeAstroListMainViewAllActivity.class, free).setup().get();
        // The stand-in's astrologers, the first page of ten asked for as such (a three-year astrologer too).
        until(() -> text(list, "Vikram Joshi"));
        // Both astrologers from the backend data are shown on the free list.
        assertNotNull(text(list, "Meera Iyer"));
        // A parameter missing from the request maps to null, so the last assertion means
        // minExperienceYear was not sent at all.
        java.util.Map<String, String> asked = lastRequest("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3");
        assertEquals("1", asked.get("pageNumber"));
        assertEquals("10", asked.get("pageSize"));
        assertEquals(null, asked.get("minExperienceYear"));
    }

    @Test
    public void chatNowOnTheFreeListGoesOnToTheJoin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the notification permission up front so the join flow is not held up asking for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent free = fromBanner(main, FreeAstroListMainViewAllActivity.class);
        FreeAstroListMainViewAllActivity list = Robolectric.buildActivity(FreeAstroListMainViewAllActivity.class, free).setup().get();
        // Climbs from the name text to the row that is a direct child of the RecyclerView. This
        // makes the click hit this row's own chatButton.
        View devika = until(() -> text(list, "Devika Sen"));
        while (!(devika.getParent() instanceof RecyclerView)) {
            devika = (View) devika.getParent();
        }
        devika.findViewById(R.id.chatButton).performClick();

        // Her profile opens on the chat: the join's validation finds her queue empty and asks to confirm.
        Intent next = until(() -> {
            // Each pass takes one started intent off the queue. Intents for other screens are
            // dropped, and only one for AstroProfile is returned.
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(AstroProfile.class.getName()) ? started : null;
        });
        // 504 is Devika's login id in the backend data. The same id keys her queue below.
        assertEquals(504, next.getIntExtra("AstrologerLoginId", 0));
        // The profile is launched from the recorded intent. Its join validation then shows the
        // confirm dialog.
        Robolectric.buildActivity(AstroProfile.class, next).setup();
        // Waits until the newest dialog is a QueueJoinConfirmDialog and is showing.
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() instanceof com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();

        // The stand-in keeps the user first in Devika's queue, for a chat.
        JsonObject waiting = until(() -> {
            // consultQueues is keyed by the astrologer id as a string. The entry is missing or
            // empty until the join request reaches the backend.
            JsonArray queue = backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504");
            return queue == null || queue.size() == 0 ? null : queue.get(0).getAsJsonObject();
        });
        // The waiting entry is this test's user, 501, queued for a chat.
        assertEquals("501", waiting.get("UserLoginId").getAsString());
        assertEquals("Chat", waiting.get("ConsultationType").getAsString());
    }

    @Test
    public void theNewAndRecommendedBannersOpenTheirLists() throws Exception {
        // Both banners are added before main is built, so the home's first banner load already
        // contains them.
        banner("newSupplyAstrologer", "New astrologers");
        banner("Recommended", "Picked for you");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The new astrologers: the stand-in's new ones only.
        Activity fresh = Robolectric.buildActivity(NewAstroListMainViewAllActivity.class,
                fromBanner(main, NewAstroListMainViewAllActivity.class)).setup().get();
        // The new-astrologers list must hold exactly two rows.
        until(() -> rows(fresh, 2));
        assertNotNull(text(fresh, "Lata Menon"));
        // The V10 summary request carried isNew=true.
        assertEquals("true", lastRequest("/api/AstrologerDetail/GetAstrologerBriefSummaryV10").get("isNew"));

        // The recommended astrologers.
        Activity picked = Robolectric.buildActivity(RecommendAstroListMainViewAll.class,
                fromBanner(main, RecommendAstroListMainViewAll.class)).setup().get();
        // The recommended list must hold exactly three rows.
        until(() -> rows(picked, 3));
        assertNotNull(text(picked, "Sana Qureshi"));
    }

    @Test
    public void theNewAstrologersDeeplinkOpenedOfflineStillAttachesItsList() throws Exception {
        // Only isNetworkConnected is turned off; isNetworkAvailable stays true from start.
        AdviceUtils.isNetworkConnected = false;
        // A direct intent carrying the Deeplink flag, with no banner tap involved.
        Intent deeplink = new Intent(RuntimeEnvironment.getApplication(), NewAstroListMainViewAllActivity.class)
                .putExtra("Deeplink", true);
        NewAstroListMainViewAllActivity fresh = Robolectric.buildActivity(NewAstroListMainViewAllActivity.class, deeplink).setup().get();
        // Runs pending main-looper work so that queued fragment transactions are done before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // A fragment is attached in frame_layout even though the app is offline.
        assertNotNull(fresh.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
    }

    @Test
    public void theOneRupeeBannerOpensTheCampaignAstrologersAtTheirOfferPrice() throws Exception {
        // The added banner's ClickAction selects the one-rupee campaign screen.
        banner("OneRupeeNoConsultation", "Consult at Re 1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The campaign list is launched from the intent the banner tap recorded.
        Activity offer = Robolectric.buildActivity(FreeConsultationActivity.class,
                fromBanner(main, FreeConsultationActivity.class)).setup().get();
        until(() -> rows(offer, 3));
        assertNotNull(text(offer, "One rupee consultation"));
        assertNotNull(text(offer, "Kavya Nair"));
        // The campaign request went out with astroCampaignId 0.
        assertEquals("0", lastRequest("/api/AstrologerDetailV2/GetAstrologerCampaignBriefSummary").get("astroCampaignId"));

        // Up asks the user to stay for the offer; leaving closes the list.
        shadowOf(offer).clickMenuItem(android.R.id.home);
        // Tapping Up does not leave at once. It shows the miss-out dialog, which is awaited here.
        Dialog missOut = until(() -> ShadowDialog.getLatestDialog() instanceof FreeConsultationMissOutDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Your consultation at Re 1 is waiting. Leave anyway?",
                ((TextView) missOut.findViewById(R.id.missOutMessage)).getText().toString());
        // Choosing leave finishes the campaign screen.
        missOut.findViewById(R.id.missOutLeave).performClick();
        assertTrue(offer.isFinishing());
    }

    @Test
    public void aUserCampaignPushOpensTheUsersOfferAstrologers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the messaging service and delivers a message intent through startCommand. The
        // extras mark it as a UserCampaign push, and the JSON payload carries the campaign name
        // and UserCampaignId 7.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .setClass(app, MyFirebaseMessagingService.class).putExtra("NotificationType", "PushNotification").putExtra("ClickAction", "UserCampaign")
                .putExtra("Title", "An offer for you").putExtra("Body", "Consult at Rs 5 a minute.")
                .putExtra("Payload", "{\"AstroCampaign\":{\"Name\":\"Your festive offer\",\"UserCampaignId\":7}}"))
                .create().startCommand(0, 1);
        // Runs main-looper work so the service's notification is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first notification posted by the push.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // The tap opens main with the user's offer over it; the screen refreshes the token, then lists the offer.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        // The content intent launches a stack of intents. The first opens MainActivity and the
        // last opens the offer screen, which is launched here directly.
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        Activity offer = Robolectric.buildActivity(GetOfferAstrologerActivity.class, stack[stack.length - 1]).setup().get();
        until(() -> rows(offer, 3));
        assertNotNull(text(offer, "Your festive offer"));
        assertNotNull(text(offer, "Devika Sen"));
        assertNotNull(text(offer, "Sana Qureshi"));
        // The offer request's campaignId 7 matches the payload's UserCampaignId.
        assertEquals("7", lastRequest("/api/AstrologerDetailV2/GetOfferAstrologerSummary").get("campaignId"));
        // Among all recorded requests, a token refresh was answered with status 200.
        assertTrue(backend.seen.stream().anyMatch(s -> s.path.equals("/api/Session/RefreshToken") && s.status == 200));
    }

    /** A home top banner with this click action, added to the stand-in's banners. */
    private void banner(String clickAction, String heading) {
        // The copy keeps every field of the first banner except the two replaced, and it is
        // appended after the existing banners.
        JsonArray banners = backend.state().getAsJsonArray("banners");
        JsonObject added = banners.get(0).getAsJsonObject().deepCopy();
        added.addProperty("ClickAction", clickAction);
        added.addProperty("Heading", heading);
        banners.add(added);
    }

    /** Taps the home's top banners in turn until one opens the screen (the others' screens are left unopened). */
    private static Intent fromBanner(MainActivity main, Class<? extends Activity> screen) throws Exception {
        // Home's top banners are only checked once "Chat now" is shown.
        until(() -> text(main, "Chat now"));
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        // until treats any non-null value as met, so a false Boolean would end the wait. That is
        // why the not-ready case returns null.
        until(() -> banners.getAdapter() != null && banners.getAdapter().getItemCount() > 0 ? true : null);
        for (int i = 0; i < banners.getAdapter().getItemCount(); i++) {
            // Jumps to the page without smooth scrolling so its view holder is laid out at once.
            banners.setCurrentItem(i, false);
            int page = i;
            View image = until(() -> {
                // The ViewPager2's first child is its internal RecyclerView. The holder stays null
                // until the page is bound.
                RecyclerView.ViewHolder holder = ((RecyclerView) banners.getChildAt(0)).findViewHolderForAdapterPosition(page);
                return holder == null ? null : holder.itemView.findViewById(R.id.firstImage);
            });
            image.performClick();
            Intent started;
            Intent opened = null;
            // Drains every started intent so none left from this tap carries over to the next
            // banner. If several match, the last one is kept.
            while ((started = shadowOf(main.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    opened = started;
                }
            }
            if (opened != null) {
                return opened;
            }
        }
        // Fails when no banner's tap started the wanted screen.
        throw new AssertionError("no banner opened " + screen.getSimpleName());
    }

    // ---- helpers ----

    private java.util.Map<String, String> lastRequest(String path) {
        // Walks from the newest recorded request backwards and returns the parameters of the
        // latest request to exactly this path.
        for (int i = backend.seen.size() - 1; i >= 0; i--) {
            if (backend.seen.get(i).path.equals(path)) {
                return backend.seen.get(i).params;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** The shown astrologer list (the one holding astrologer rows) once it has exactly count rows. */
    private static RecyclerView rows(Activity activity, int count) {
        // Uses the first shown nameText in depth-first order, so the list checked is the one that
        // holds that name.
        View name = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.nameText);
        if (name == null) {
            return null;
        }
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // Compares the adapter's item count, not the visible child count. For example, 10 items
        // when 12 are wanted gives null, so until keeps waiting.
        return list.getAdapter().getItemCount() == count ? list : null;
    }

    private static TextView text(Activity activity, String text) {
        // Matches the first shown TextView whose trimmed text equals the given string exactly.
        return (TextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    private static View find(View view, java.util.function.Predicate<View> wanted) {
        // A view that is not shown is skipped with all its descendants, because isShown also
        // checks every ancestor.
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        // Depth-first, pre-order search. The first match in child order wins.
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
        // The two-minute limit is measured in real time with nanoTime, not in looper time.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        while (System.nanoTime() < end) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            // Each pass advances the main looper by 100 ms of looper time. The short real sleep
            // lets work on other threads post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails the test on timeout instead of returning null.
        throw new AssertionError("the condition was not met");
    }
}
