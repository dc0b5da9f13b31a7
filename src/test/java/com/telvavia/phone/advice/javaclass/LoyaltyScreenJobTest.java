/*
 * Exercises the loyalty screen for a guest, with only the splash token set, under Robolectric
 * against a BackendStub. The test finds the loyalty banner by paging the home ViewPager2 and
 * clicking each page until a LoyaltyScreenActivity intent appears, then builds that activity. It
 * waits for the screen's content, submits the contact form twice and checks the stub's
 * loyaltyQueries, then checks where the two buttons lead. until pumps the main looper and returns
 * the supplier's first non-null value. find searches shown TextViews by exact text.
 */
package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * Loyalty for a user not signed in, from main as the splash leaves it: the home's loyalty banner
 * opens the loyalty screen with the points a recharge earns, the bonus packs points buy and the FAQ;
 * its form sends a question by mail, and its buttons lead to the recharge and the loyalty status.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreenJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void startFromTheSplashToken() throws Exception {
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
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Sets AdviceUtils' connectivity flags directly as well as the shadow network's
        // capability.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        // Also nulled on teardown, so a client built against this stub's URL is not kept past it.
        ApiClients.apiRetrofit = null;
        backend.stop();
    }

    @Test
    public void loyaltyBannerOpensTheLoyaltyScreenWhoseFormSendsAQuestion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The home's top banners, each tapped in turn until one opens the loyalty screen.
        ViewPager2 banners = main.findViewById(R.id.bannerViewPager);
        // ViewPager2's first child is its internal RecyclerView, which is used to reach each
        // page's view holder.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        // Each poll walks every banner, clicks firstImage on each bound page and scans all started
        // intents, dropping any that are not the loyalty screen. Returning null keeps polling, for
        // example while the adapter is still missing or has 0 items.
        Intent opened = until(() -> {
            int count = banners.getAdapter() == null ? 0 : banners.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                // Moving without animation and then idling binds position i, so its holder can be
                // found. A null holder is skipped on this pass.
                banners.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(i);
                if (page != null) {
                    page.itemView.findViewById(R.id.firstImage).performClick();
                }
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (started.getComponent() != null && LoyaltyScreenActivity.class.getName().equals(started.getComponent().getClassName())) {
                        return started;
                    }
                }
            }
            return null;
        });
        LoyaltyScreenActivity loyalty = Robolectric.buildActivity(LoyaltyScreenActivity.class, opened).setup().get();

        // What a recharge earns, what points buy, and the FAQ, from the stand-in.
        until(() -> find(loyalty.getWindow().getDecorView(), "How do I earn points?"));
        // Both spinners get adapters once the points data and the bonus-pack data have loaded.
        until(() -> loyalty.binding.pointsSpinner.getAdapter() != null && loyalty.binding.claimSpinner.getAdapter() != null ? true : null);
        assertEquals(View.VISIBLE, loyalty.binding.pointsContent.getVisibility());
        assertEquals(View.VISIBLE, loyalty.binding.claimContent.getVisibility());

        // The form: an address without "@" gets the stand-in's refusal; a full one is kept for mail.
        loyalty.binding.contactNameInput.setText("asha.example.com");
        // contactNameInput holds the e-mail address in this form, and faqButton submits it.
        loyalty.binding.contactMessageInput.setText("Do points expire?");
        loyalty.binding.faqButton.performClick();
        until(() -> "Please enter a valid email address.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        loyalty.binding.contactNameInput.setText("asha@example.com");
        loyalty.binding.faqButton.performClick();
        until(() -> "Thanks, we will answer you at asha@example.com.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // Success clears the message field, and the stub holds exactly one query with the text
        // sent, so the refused first try was not stored.
        assertEquals("", loyalty.binding.contactMessageInput.getText().toString());
        JsonArray queries = backend.state().getAsJsonArray("loyaltyQueries");
        assertEquals(1, queries.size());
        assertEquals("Do points expire?", queries.get(0).getAsJsonObject().get("EmailContent").getAsString());

        // The buttons: the recharge page, for the pack picked (the first, Rs 100), with its toolbar; and the loyalty
        // status where points are claimed.
        shadowOf(app).clearNextStartedActivities();
        // pointsButton starts RechargeWallet for the first pack, id 31.
        loyalty.binding.pointsButton.performClick();
        Intent recharge = shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeWallet.class.getName(), recharge.getComponent().getClassName());
        assertEquals(31, recharge.getIntExtra("RechargePackId", -1));
        RechargeWallet page = Robolectric.buildActivity(RechargeWallet.class, recharge).setup().get();
        // The recharge page must set up a support action bar and show the expected toolbar title.
        assertNotNull(page.getSupportActionBar());
        assertEquals(page.getString(R.string.rechage_request_generated), ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The pack id reaches the web view's URL encoded, with "=" written as %3D.
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().contains("RechargePackId%3D31"));
        loyalty.binding.claimButton.performClick();
        assertEquals(UserLoyaltyStatusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static View find(View view, String text) {
        // Matches the untrimmed text exactly through contentEquals, and only on a shown TextView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        // Checks before idling, so a condition that already holds returns without pumping. Fails
        // with an AssertionError after two minutes.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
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
