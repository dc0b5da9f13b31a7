/*
 * Drives the app's screens end to end against a BackendStub server. Each test starts at
 * MainActivity or at an activity built directly, clicks through views, and reads the backend's
 * JSON state to confirm what the server recorded. Robolectric only records startActivity calls, so
 * a monitor collects each started intent and open() builds that activity from it. Because replies
 * arrive later, until() polls a supplier while it advances the main looper, and most steps wait on
 * it before reading a view. The fragment, shown, find and text helpers locate fragments and
 * visible views by class, tag or trimmed text.
 */
package com.telvavia.phone.advice.epass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.epass.activity.EPassFaqActivity;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity;
import com.telvavia.phone.advice.epass.activity.EPassRechargeHistoryActivity;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialog;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialogSuccess;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.epass.fragment.ActiveEPassFragment;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import in.juspay.services.HyperServices;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The e-pass screens from main as the splash and the sign-in leave it, through the account tab's
 * e-passes row: buying passes from the list (checkout, the payment page paid by the test, the
 * order's details), the FAQ, claiming a gifted pass; and, from a profile's queue, too low a
 * balance to buy a pass from it.
 */
@RunWith(RobolectricTestRunner.class)
public class EPassListJobTest {

    private BackendStub backend;
    private Application app;
    /**
     * A copy-on-write list lets startedOf iterate while new intents are being added, without a
     * ConcurrentModificationException.
     */
    private final List<Intent> started = new CopyOnWriteArrayList<>();

    @Before
    public void signedInUser() throws Exception {
        // The server is started for each test and stopped in stop(); its URL is published through
        // a system property.
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // The Retrofit client is static, so it is cleared to keep a client from an earlier test
        // from carrying over.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // Stores a token and login id 501 and then loads them into the session. 501 is the key the
        // tests later read in the backend's expressPasses and giftedEpasses objects.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // Both permissions are granted before any screen is built, so the screens' permission
        // checks find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // Gives the active network the internet capability, so code that checks connectivity
        // through ConnectivityManager sees a connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // An earlier test's screens may have left the process-wide network flags off.
        AdviceUtils.isNetworkConnected = true;
        AdviceUtils.isInternetAvailable = true;
        // Returning null from onStartActivity lets the start go ahead unblocked; the monitor only
        // records the intent.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        });
    }

    @After
    public void stop() {
        // Clears the payment result queued by the purchase test, so it cannot answer a payment in
        // a later test.
        HyperServices.setNextProcessResult(null);
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void passesBoughtFromTheListArePaidGivenAndShownInTheOrder() throws Exception {
        EPassListActivity list = openTheList();
        // openTheList returns only once this fragment has a view, so its binding can be read.
        ActiveEPassFragment active = fragment(list, ActiveEPassFragment.class);
        // With none held, the active tab offers the pack (₹20 a pass, ₹30 struck through).
        TextView price = active.mBinding.tvPricePerPass;
        // until returns the text once it is non-empty, so the assertion waits for the price to
        // arrive instead of reading an empty view.
        assertEquals("₹20/Pass", until(() -> price.getText().length() > 0 ? price.getText().toString() : null));
        assertEquals(View.VISIBLE, active.mBinding.scrollBuyPass.getVisibility());
        EditText count = active.mBinding.etEPassCount;
        // An empty quantity must stop Buy now with a toast and must not start the payment details
        // screen.
        count.setText("");
        active.mBinding.cardBuyNow.performClick();
        assertEquals("Please enter the EPass Quantity.", ShadowToast.getTextOfLatestToast());
        // startedOf returns null when no matching intent was recorded.
        assertTrue(startedOf(EPassPaymentDetailsActivity.class) == null);

        count.setText("2");
        active.mBinding.cardBuyNow.performClick();
        // A quantity of 2 starts the payment details screen; open builds it from the recorded
        // intent, extras included.
        EPassPaymentDetailsActivity checkout = (EPassPaymentDetailsActivity) open(until(() -> startedOf(EPassPaymentDetailsActivity.class)));
        // Priced for two with the tax; pay once the payment page is ready and the profile read.
        until(() -> checkout.isJustPayInitSuccess()
                && checkout.getMEPassViewModels().getMUserWalletPacketResponse().getValue() instanceof ApiState.Success ? true : null);
        // At ₹20 a pass, two passes cost ₹40, so the payable ₹47.2 includes ₹7.2 of tax.
        assertEquals("2", checkout.mBinding.tvEPassCount.getText().toString());
        assertEquals("₹ 47.2", checkout.mBinding.tvTotalPayableAmount.getText().toString());
        // Queues a charged status with no error for the next payment process call. It must be
        // queued before the click so that Proceed to pay completes as a successful payment.
        HyperServices.setNextProcessResult(new JSONObject().put("event", "process_result").put("error", false)
                .put("errorCode", "").put("errorMessage", "").put("payload", new JSONObject().put("status", "charged")));
        checkout.mBinding.btProceedToPay.performClick();

        // The order's details: paid, two passes at ₹47.2; the user holds them and the history has the purchase.
        Activity order = open(until(() -> startedOf(OrderDetailActivity.class)));
        // The status title is filled in later; until waits for non-empty text before the
        // comparison.
        TextView title = order.findViewById(R.id.order_status_title);
        assertEquals("Recharge Successful!", until(() -> title.getText().length() > 0 ? title.getText().toString() : null));
        assertEquals("Express Pass Price", ((TextView) order.findViewById(R.id.order_recharge_amount_label)).getText().toString());
        assertEquals("2", ((TextView) order.findViewById(R.id.order_quantity_value)).getText().toString());
        assertEquals("₹ 47.2", ((TextView) order.findViewById(R.id.order_payable_amount_value)).getText().toString());
        // The backend state confirms what the server stored, not just what the screen shows: user
        // 501 holds 2 passes, and the first history entry is a purchase of 2.
        assertEquals(2, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());
        JsonObject bought = backend.state().getAsJsonArray("epassHistory").get(0).getAsJsonObject();
        assertEquals("Purchased", bought.get("ExpressPassStatus").getAsString());
        assertEquals(2, bought.get("Quantity").getAsInt());
    }

    @Test
    public void theFaqAnswersFromTheList() throws Exception {
        EPassListActivity list = openTheList();
        // The FAQ link is the toolbar view with this id; its text is checked before the click.
        TextView faq = list.findViewById(R.id.toolbar_no_active_call_audio);
        assertEquals("FAQ", faq.getText().toString());
        faq.performClick();
        Activity answers = open(until(() -> startedOf(EPassFaqActivity.class)));
        RecyclerView rows = answers.findViewById(R.id.recyclerView);
        // Waits for exactly two attached rows, then looks for each question's text among them.
        until(() -> rows.getChildCount() == 2 ? true : null);
        assertTrue(find(rows, text("What is an E-Pass?")) != null);
        assertTrue(find(rows, text("How long is an E-Pass valid?")) != null);
    }

    @Test
    public void aGiftedPassIsClaimedAndListed() throws Exception {
        // Two gifted passes for user 501 are put into the backend state before the list opens, so
        // the list can find them when it loads.
        JsonObject gifts = new JsonObject();
        gifts.addProperty("501", 2);
        backend.state().add("giftedEpasses", gifts);
        EPassListActivity list = openTheList();
        // Waits until the EPassGiftDialog tag holds an EPassGiftDialog whose view exists.
        EPassGiftDialog gift = until(() -> shown(list, "EPassGiftDialog") instanceof EPassGiftDialog
                ? (EPassGiftDialog) shown(list, "EPassGiftDialog") : null);
        TextView claim = gift.requireView().findViewById(R.id.tv_actionBtn);
        assertEquals("Claim now", claim.getText().toString());
        claim.performClick();

        // After the claim, the same tag holds an EPassGiftDialogSuccess, so the check is by class,
        // not by tag.
        until(() -> shown(list, "EPassGiftDialog") instanceof EPassGiftDialogSuccess ? true : null);
        // The claim moves the passes: user 501 now holds 2 and has 0 gifted passes left.
        assertEquals(2, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());
        assertEquals(0, backend.state().getAsJsonObject("giftedEpasses").get("501").getAsInt());
        // The active tab, read again, lists the two passes.
        ActiveEPassFragment active = fragment(list, ActiveEPassFragment.class);
        TextView total = active.mBinding.tvTotalEPass;
        // The total reads 2 only after the active tab has loaded again, so until waits for it.
        until(() -> "2".equals(total.getText().toString()) ? true : null);
        assertEquals(View.VISIBLE, active.mBinding.layoutActivePasses.getVisibility());
        assertEquals(View.GONE, active.mBinding.scrollBuyPass.getVisibility());
        // The history lists the claim: a month header and the gifted row.
        View historyButton = list.findViewById(R.id.expressHistoryButton);
        // Waits until the button has a click listener, because performClick on a view without one
        // does nothing.
        until(() -> historyButton.hasOnClickListeners() ? true : null);
        historyButton.performClick();
        Activity history = open(until(() -> startedOf(com.telvavia.phone.advice.epass.activity.EPassRechargeHistoryActivity.class)));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // find searches every shown descendant, so the two texts may sit in the same row or in
        // different rows.
        until(() -> rows.getChildCount() == 2 ? true : null);
        assertTrue(find(rows, text("Gifted")) != null && find(rows, text("Qty : 2")) != null);
    }

    @Test
    public void aFilteredHistoryKeepsItsFilterWhenTheScreenTurns() throws Exception {
        // Built directly with the epasspos extra set to 1 rather than reached from main.
        ActivityController<EPassRechargeHistoryActivity> screen = Robolectric.buildActivity(EPassRechargeHistoryActivity.class,
                new Intent(app, EPassRechargeHistoryActivity.class).putExtra("epasspos", 1)).setup();
        EPassRechargeHistoryActivity history = screen.get();
        history.findViewById(R.id.btnFilter).performClick();
        // Waits until the filter sheet has a view, then uses that view to reach its checkboxes.
        View sheet = until(() -> shown(history, "EPassFilterDialog") == null ? null : shown(history, "EPassFilterDialog").getView());
        // Toggles the gifted option and confirms with done; afterwards the badge count must read
        // 3.
        sheet.findViewById(R.id.cbGifted).performClick();
        sheet.findViewById(R.id.card_done).performClick();
        // Done dismisses the sheet, and the count is read only once its tag is gone.
        until(() -> history.getSupportFragmentManager().findFragmentByTag("EPassFilterDialog") == null ? true : null);
        assertEquals("3", ((TextView) history.findViewById(R.id.filterCountText)).getText().toString());

        // Turned, the screen is built again and keeps the three kinds chosen.
        screen.recreate();
        // screen.get() now returns the rebuilt activity, whose badge must be visible with the
        // count still at 3.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.filterBadge).getVisibility());
        assertEquals("3", ((TextView) screen.get().findViewById(R.id.filterCountText)).getText().toString());
    }

    @Test
    public void anOpenFilterClosesWhenTheScreenTurns() throws Exception {
        ActivityController<EPassRechargeHistoryActivity> screen = Robolectric.buildActivity(EPassRechargeHistoryActivity.class,
                new Intent(app, EPassRechargeHistoryActivity.class).putExtra("epasspos", 1)).setup();
        screen.get().findViewById(R.id.btnFilter).performClick();
        // until returns once the sheet has a view; the value it returns is not used.
        until(() -> shown(screen.get(), "EPassFilterDialog"));

        // Turned, the screen is built again; the filter it had open closes, and its button opens it again.
        screen.recreate();
        until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("EPassFilterDialog") == null ? true : null);
        // The same button on the rebuilt activity must open a new sheet under the same tag.
        screen.get().findViewById(R.id.btnFilter).performClick();
        until(() -> shown(screen.get(), "EPassFilterDialog"));
    }

    @Test
    public void tooLowABalanceForThePassesIsShownAndNothingIsBought() throws Exception {
        // Devika asks four passes (₹80) to join ahead: the ₹60 balance falls short, the 70 points pay for them.
        backend.state().getAsJsonObject("epassPack").getAsJsonObject("RequiredByAstrologer").addProperty("504", 4);
        // Puts a waiting entry for user 777 into queue 504, the same key that requires 4 passes
        // above, so the queue is not empty when the profile opens.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("UserLoginId", "777");
        waiting.addProperty("ConsultationType", "Call");
        waiting.addProperty("CallSessionId", 900);
        JsonArray queue = new JsonArray();
        queue.add(waiting);
        backend.state().getAsJsonObject("consultQueues").add("504", queue);

        // MainActivity is built fresh; the home section is then found by its title text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AstroProfile devika = callFromTheHomeSection(main, "Devika Sen");
        // The multi-queue join sheet appears over the profile, and its button text names the 4
        // passes required.
        View sheet = until(() -> shown(devika, MultiQueueEPassJoinQueueBottomSheet.class));
        TextView join = sheet.findViewById(R.id.btn_join_queue);
        assertEquals("Buy 4 E-Pass & Jump the Queue", join.getText().toString());
        join.performClick();

        // Joining opens the payment option sheet; its views are read once it is laid out.
        View options = until(() -> shown(devika, MQEPassPaymentOptionBottomSheet.class));
        // The ₹80 required for 4 passes exceeds the ₹60 balance, so the insufficient-wallet card
        // shows, the wallet payment card is hidden, and the loyalty card stays visible.
        assertEquals(View.VISIBLE, options.findViewById(R.id.cardWalletInsufficient).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.cardPayByWallet).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.cardPayByLoyalty).getVisibility());
        TextView mine = options.findViewById(R.id.tvInsufficientMyBalance);
        // isShown also requires every ancestor to be visible, not only the view itself.
        assertTrue(mine.isShown());
        assertEquals("My Balance : ₹60 (Insufficient balance)", mine.getText().toString());
        assertEquals("Required Balance : ₹80", ((TextView) options.findViewById(R.id.tvInsufficientRequiredBalance)).getText().toString());
        // No purchase was recorded: the history is either absent or empty.
        assertTrue(!backend.state().has("epassHistory") || backend.state().getAsJsonArray("epassHistory").isEmpty());
        // The queue still holds only the one waiting entry, so the user was not added to it.
        assertEquals(1, backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").size());
    }

    /** Main, the account tab, its e-passes row: the list, once its first tab is up. */
    private EPassListActivity openTheList() throws Exception {
        // Each step waits with until, because the views appear only after the backend's replies.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The checkout is India's: the country the home's start-up refresh stores.
        until(() -> "IN".equalsIgnoreCase(AppPreferences.getCountryShortName(app)) ? true : null);
        // The account tab is opened first; until then waits for the e-passes row to be found in
        // the view tree.
        main.findViewById(R.id.menu_account).performClick();
        View passes = until(() -> main.findViewById(R.id.tvLiveStreamTransaction));
        passes.performClick();
        // The list screen is started by an intent; open builds it so the test can drive it.
        EPassListActivity list = (EPassListActivity) open(until(() -> startedOf(EPassListActivity.class)));
        // Returns only once the active tab fragment exists and has a view, so callers can read its
        // binding.
        until(() -> fragment(list, ActiveEPassFragment.class) != null && fragment(list, ActiveEPassFragment.class).getView() != null ? true : null);
        return list;
    }

    /**
     * Returns the first fragment of the given class in the activity's fragment manager, or null.
     * Child fragment managers are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> kind) {
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(each)) {
                return kind.cast(each);
            }
        }
        return null;
    }

    /** The fragment with this tag once its view is up, else null. */
    private static Fragment shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    /** The view of the dialog fragment of that kind the screen shows, once it is laid out. */
    private static View shown(AstroProfile profile, Class<? extends Fragment> kind) {
        // Looks the sheet up by class, so it is found whatever tag it was shown under.
        Fragment fragment = fragment(profile, kind);
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Scans the recorded intents in start order and returns the first whose component class
     * matches, so a screen started twice yields its first intent.
     */
    private Intent startedOf(Class<?> screen) {
        for (Intent intent : started) {
            // Intents without an explicit component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds and resumes the activity named by the intent's component and passes the intent so
        // its extras are available. A class that is not an Activity fails asSubclass with a
        // ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Main, the astrologer's card in the home's "Talk on call" section, the profile's call button. */
    private AstroProfile callFromTheHomeSection(MainActivity main, String name) throws Exception {
        // Starts at the "Talk on call" title and climbs through its parents until one contains the
        // given name, which gives the nearest ancestor holding both. When the title is not shown
        // yet the result is null, so until tries again.
        View section = until(() -> {
            View title = find(main.getWindow().getDecorView(), text("Talk on call"));
            while (title != null && find(title, text(name)) == null) {
                // A parent that is not a View ends the climb with null, so until tries again.
                title = title.getParent() instanceof View ? (View) title.getParent() : null;
            }
            return title;
        });
        View card = find(section, text(name));
        // Climbs from the name text to its first clickable ancestor, the card.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        AstroProfile profile = (AstroProfile) open(until(() -> startedOf(AstroProfile.class)));
        // The call button is pressed only once the profile reports the phone status Online.
        until(() -> "Online".equals(profile.phoneStatus) ? true : null);
        profile.tvCall.performClick();
        return profile;
    }

    private static Predicate<View> text(String text) {
        // Matches TextViews only and compares the trimmed text exactly, so padding in the view
        // does not matter but letter case does.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    private static View find(View view, Predicate<View> wanted) {
        // Depth-first search. A view that is not shown, for example because an ancestor is hidden,
        // is skipped together with its children, so hidden copies of a text never match.
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first match wins.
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
        // Polls for at most two minutes of wall-clock time. Each miss advances the main looper by
        // 100 ms of simulated time, running posted and delayed work, then sleeps 50 ms so
        // background threads can deliver replies.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Reached only when the deadline passes with every result still null.
        throw new AssertionError("the condition was not met");
    }
}
