/*
 * Runs session-booking journeys under Robolectric against a BackendStub started for each test.
 * Setup signs user 501 in, records every activity start through an instrumentation monitor, and
 * opens MainActivity on its account tab; each test clicks from there. Started screens are not
 * launched by Robolectric: startedOf() finds the recorded intent and open() builds that activity,
 * while await() and run() step the main looper so backend answers arrive. Assertions read the
 * backend's JSON state through booking(), user() and balance(). Several tests edit that state
 * before their first click to set up their case.
 */
package com.telvavia.phone.advice.session_booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.RaiseIssueActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionFAQActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionPaymentFailedActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRequestActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRescheduledActivity;
import com.telvavia.phone.advice.session_booking.ui.dialogs.SessionRefundRequestDialog;
import com.telvavia.phone.advice.session_booking.ui.fragment.CompletedSessionsFragments;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * Session booking from the account tab of main, as the splash and the sign-in leave it: the
 * astrologer's session offer waits under pending payments; its slot is taken, so the user moves it
 * on the date strip, pays from the wallet and finds it under my sessions; a completed session takes
 * an issue only with its text; a missed one moves to another slot for its fee from the wallet, and
 * stays where it was when the gateway leaves its fee unpaid, or goes back to the wallet, its report
 * closed with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionBookingJobTest {

    private BackendStub backend;
    private Application app;
    /**
     * Every intent passed to startActivity since setup, in order; a CopyOnWriteArrayList, so
     * startedOf can iterate while the monitor appends.
     */
    private final List<Intent> started = new CopyOnWriteArrayList<>();
    /**
     * Built once in setup with the account tab selected; tests click its menu entries to reach
     * each screen.
     */
    private MainActivity main;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        // Publishes this backend's URL under BackendStub.URL_PROPERTY; stopBackend clears it
        // again.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // apiRetrofit is static and outlives a test; it is nulled here, before any screen opens,
        // together with the new URL.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // Token and login id 501 are stored before loadUserSession reads them; user() looks up the
        // same 501 in the backend state.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // Gives the active network internet capability, for code that checks connectivity.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Sees every startActivity; returning null lets the start go on as normal, while the
        // intent is kept in started.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty steps, about 3 s of looper time, for main's start-up loads before the account tab
        // is tapped.
        run(30);
        main.findViewById(R.id.menu_account).performClick();
        run(10);
    }

    @After
    public void stopBackend() {
        // Cleared so a later test never reads this backend's URL.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aBookedSessionMovedOffATakenSlotShowsInMySessions() throws Exception {
        main.findViewById(R.id.myPendingPayments).performClick();
        // The menu click is only recorded; open builds PendingPaymentsActivity from that intent.
        Activity pending = open(await(() -> startedOf(PendingPaymentsActivity.class)));
        RecyclerView offers = pending.findViewById(R.id.recyclerView);
        View offer = await(() -> offers.getChildCount() > 0 ? offers.getChildAt(0) : null);
        assertEquals("Meera Iyer", text(offer, R.id.tvSessionRequestedStatement));
        offer.findViewById(R.id.llBookAgainSession).performClick();

        SessionRequestActivity request = (SessionRequestActivity) open(await(() -> startedOf(SessionRequestActivity.class)));
        RecyclerView sessions = request.findViewById(R.id.rvSessionList);
        View session = await(() -> sessions.getChildCount() > 0 ? sessions.getChildAt(0) : null);
        assertEquals("11:00-11:30", text(session, R.id.profile_card_action_text));
        assertEquals(View.VISIBLE, request.findViewById(R.id.clUnavailableSession).getVisibility());

        // Its slot is taken: the session moves to the first date of the strip, at 17:00.
        session.findViewById(R.id.profile_card_subtitle_text).performClick();
        run(5);
        // The date strip is a DialogFragment tagged DateSlots on the request screen's manager;
        // requireView throws if it has no view, which is why run(5) comes first.
        DialogFragment sheet = (DialogFragment) request.getSupportFragmentManager().findFragmentByTag("DateSlots");
        View strip = sheet.requireView();
        RecyclerView dates = strip.findViewById(R.id.rvSessionDate);
        await(() -> dates.getChildCount() > 0 ? true : null);
        RecyclerView slots = strip.findViewById(R.id.rvSessionSlots);
        // Three slots are awaited before tapping, so the 17:00 row is bound.
        await(() -> slots.getChildCount() == 3 ? true : null);
        tapShown(slots, "17:00-17:30");
        strip.findViewById(R.id.btnConfirmSlot).performClick();
        // The banner going away shows the new slot replaced the taken one.
        await(() -> request.findViewById(R.id.clUnavailableSession).getVisibility() == View.GONE ? true : null);
        assertEquals("17:00-17:30", text(sessions.getChildAt(0), R.id.profile_card_action_text));

        // Paid from the wallet (60 covers 50 without GST): the session is booked.
        request.findViewById(R.id.cbTermsConditions).performClick();
        request.findViewById(R.id.btn_pay_now).performClick();
        // A wallet payment also goes to SessionPaymentFailedActivity; its from extra, Wallet here,
        // names the path.
        Intent paid = await(() -> startedOf(SessionPaymentFailedActivity.class));
        assertEquals("Wallet", paid.getStringExtra("from"));
        // The paid screen opens on its success animation (its summary follows the animation's end,
        // which the host's windows, never reported visible to the drawable, do not reach).
        Activity done = open(paid);
        com.airbnb.lottie.LottieAnimationView success = done.findViewById(R.id.successAnimationView);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertNotNull(await(success::getComposition));
        // Midnight of tomorrow in ISO form: the LocalDate's yyyy-MM-dd followed by T00:00:00.
        String tomorrow = LocalDate.now().plusDays(1) + "T00:00:00";
        JsonObject booking = booking(801);
        assertEquals(5103, booking.get("AstroTimeSlotId").getAsInt());
        assertEquals(tomorrow, booking.get("SessionDate").getAsString());
        assertEquals("Paid", backend.state().getAsJsonArray("sessionOffers").get(0).getAsJsonObject().get("Status").getAsString());
        // The wallet's 60 less the 50 paid gives 10.
        assertEquals(10.0, balance(), 0.001);

        // My sessions lists it under upcoming.
        main.findViewById(R.id.mySession).performClick();
        Activity mine = open(await(() -> startedOf(MySessionsActivity.class)));
        // Polls until the upcoming session's start time is on screen, not merely inflated.
        View upcoming = await(() -> {
            View time = mine.findViewById(R.id.startTimeIV);
            return time != null && time.isShown() ? time : null;
        });
        assertEquals("17:00-17:30", ((TextView) upcoming).getText().toString());
        assertEquals("Career guidance", text(mine, R.id.categoryText));
    }

    @Test
    public void aPendingRowWithoutItsIdAsksItsOwnQuestionAndTurnsDownNoOtherOffer() throws Exception {
        // The remedy offer's row comes without its id; the session offer's row is declined first and kept.
        backend.state().getAsJsonArray("remedyOffers").get(0).getAsJsonObject().remove("AstrologerUpSellId");
        main.findViewById(R.id.myPendingPayments).performClick();
        PendingPaymentsActivity pending = (PendingPaymentsActivity) open(await(() -> startedOf(PendingPaymentsActivity.class)));
        RecyclerView offers = pending.findViewById(R.id.recyclerView);
        // Delete on the session offer's row first; its dialog is cancelled, so nothing is turned
        // down.
        await(() -> offers.getChildCount() > 0 ? offers.getChildAt(0) : null).findViewById(R.id.ivDeleteSession).performClick();
        View first = await(() -> confirmation(pending));
        assertEquals("Are you sure you want to reject this request?", text(first, R.id.messageText));
        first.findViewById(R.id.cancelText).performClick();
        // The first dialog must be gone before the second row's dialog is looked up under the same
        // tag, or the old view would be read again.
        await(() -> confirmation(pending) == null ? true : null);

        // Brings row 1 into layout; findViewHolderForAdapterPosition yields null until the row is
        // bound, so it is awaited.
        offers.scrollToPosition(1);
        await(() -> offers.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.ivDelete).performClick();
        View second = await(() -> confirmation(pending));
        assertEquals("Are you sure you want to cancel this payment?", text(second, R.id.messageText));
        second.findViewById(R.id.rejectText).performClick();
        // Waits for the reject call in the backend's request log; the session offer must still be
        // Pending after it.
        await(() -> backend.seen.stream().anyMatch(seen -> seen.path.endsWith("/RejectAstrologerUpSellStatusByUser")) ? true : null);
        assertEquals("Pending", backend.state().getAsJsonArray("sessionOffers").get(0).getAsJsonObject().get("Status").getAsString());
    }

    /** The pending list's confirmation dialog, once its view is up. */
    private static View confirmation(PendingPaymentsActivity pending) {
        // Null both while no dialog is added and while its view is not yet created; await treats
        // the two alike.
        Fragment dialog = pending.getSupportFragmentManager().findFragmentByTag("BookingAcceptRejectDialog");
        return dialog != null ? dialog.getView() : null;
    }

    @Test
    public void anIssueNeedsItsTextAndTheFaqAnswers() throws Exception {
        main.findViewById(R.id.mySession).performClick();
        Activity mine = open(await(() -> startedOf(MySessionsActivity.class)));
        // needHelpButton can be found before it is shown, hence the second wait for VISIBLE.
        View needHelp = await(() -> mine.findViewById(R.id.needHelpButton));
        await(() -> needHelp.getVisibility() == View.VISIBLE ? true : null);
        needHelp.performClick();
        Activity issue = open(await(() -> startedOf(RaiseIssueActivity.class)));

        issue.findViewById(R.id.btn_submit).performClick();
        // Empty remark: two steps for the toast, and the booking must still have no Issue field.
        run(2);
        assertEquals("Please write your issue", ShadowToast.getTextOfLatestToast());
        assertFalse(booking(780).has("Issue"));

        ((EditText) issue.findViewById(R.id.et_remark)).setText("The astrologer left early");
        issue.findViewById(R.id.btn_submit).performClick();
        // The screen finishing shows the submit went through; the stored issue is checked only
        // after it.
        await(() -> issue.isFinishing() ? true : null);
        assertEquals("The astrologer left early", booking(780).get("Issue").getAsString());
        // The same submit also sets ReviewStatus, asserted as 2.
        assertEquals(2, booking(780).get("ReviewStatus").getAsInt());

        // The FAQ from my sessions' title.
        mine.findViewById(R.id.title_view).performClick();
        Activity faq = open(await(() -> startedOf(SessionFAQActivity.class)));
        RecyclerView categories = faq.findViewById(R.id.rvTopCategory);
        // Waits for both categories in the adapter and the first one laid out.
        View first = await(() -> categories.getAdapter().getItemCount() == 2 && categories.getChildCount() > 0 ? categories.getChildAt(0) : null);
        assertEquals("Booking", text(first, R.id.questionText));
        // both chips on screen side by side; the second, tapped, lists its own question
        View second = await(() -> categories.getChildCount() == 2 ? categories.getChildAt(1) : null);
        assertEquals("Payments", text(second, R.id.questionText));
        second.findViewById(R.id.clickArea).performClick();
        RecyclerView questions = faq.findViewById(R.id.rvFaq);
        // text() is read again on each poll; only the Payments question must remain after the tap.
        await(() -> questions.getChildCount() == 1 && "Can I pay from my wallet?".equals(text(questions.getChildAt(0), R.id.questionText)) ? true : null);
    }

    @Test
    public void aMissedSessionRescheduledMovesToTheNewSlotForItsFee() throws Exception {
        Activity reschedule = rescheduleTheMissedSession();
        reschedule.findViewById(R.id.cbTermsConditions).performClick();
        reschedule.findViewById(R.id.Single_Reschedule_btn_Proceed).performClick();
        // The outcome screen is reached on success too; its screen extra names the reschedule
        // path.
        Intent paid = await(() -> startedOf(SessionPaymentFailedActivity.class));
        assertEquals("SessionRescheduled", paid.getStringExtra("screen"));
        JsonObject moved = booking(781);
        assertEquals(5101, moved.get("AstroTimeSlotId").getAsInt());
        assertEquals(LocalDate.now().plusDays(1) + "T00:00:00", moved.get("SessionDate").getAsString());
        assertEquals("Upcoming", moved.get("Status").getAsString());
        // The wallet's 60 less the 10 fee gives 50.
        assertEquals(50.0, balance(), 0.001);
    }

    @Test
    public void aRescheduleFeeLeftUnpaidAtTheGatewayShowsTheFailedScreen() throws Exception {
        Activity reschedule = rescheduleTheMissedSession();
        // The click toggles the wallet box; the assert shows it ends unchecked, so the fee goes to
        // the gateway.
        reschedule.findViewById(R.id.cbWallet).performClick();
        assertFalse(((android.widget.CheckBox) reschedule.findViewById(R.id.cbWallet)).isChecked());
        assertEquals("\u20b9 11.8", text(reschedule, R.id.tvPayPrice));
        reschedule.findViewById(R.id.cbTermsConditions).performClick();
        reschedule.findViewById(R.id.Single_Reschedule_btn_Proceed).performClick();

        // The gateway's page answers unpaid: the fee's order stays pending and the session where it was.
        Intent failed = await(() -> startedOf(SessionPaymentFailedActivity.class));
        assertEquals("JP_002", failed.getStringExtra("ErrorCode"));
        JsonObject order = backend.state().getAsJsonArray("sessionOrders").get(0).getAsJsonObject();
        assertEquals(order.get("OrderId").getAsString(), failed.getStringExtra("OrderID"));
        // The gateway order is for 11.8, while the wallet pays 10 for the same fee in the previous
        // test.
        assertEquals(11.8, order.get("Amount").getAsDouble(), 0.001);
        Activity outcome = open(failed);
        assertEquals("Payment Failed !", text(outcome, R.id.paymentStatusTitle));
        assertFalse(outcome.findViewById(R.id.successAnimationView).isShown());
        assertFalse(outcome.findViewById(R.id.awaitedProgressBar).isShown());
        assertEquals("Pending", order.get("TransactionStatus").getAsString());
        // Booking and wallet untouched: the session stays Completed and the balance at 60.
        assertEquals("Completed", booking(781).get("Status").getAsString());
        assertEquals(60.0, balance(), 0.001);
    }

    @Test
    public void anOfferTheWalletDoesNotCoverGoesToTheGatewayAndUnpaidShowsTheFailedScreen() throws Exception {
        // The other user's booking of the offer's slot is cancelled; 45 more spent leaves 15 in the wallet.
        booking(790).addProperty("Status", "Cancelled");
        JsonObject spent = new JsonObject();
        spent.addProperty("Amount", 45.0);
        spent.addProperty("For", "chat 7002");
        // 60 less 45 leaves 15, below the offer's price, so the wallet box must start unchecked.
        user().getAsJsonArray("Spent").add(spent);

        main.findViewById(R.id.myPendingPayments).performClick();
        Activity pending = open(await(() -> startedOf(PendingPaymentsActivity.class)));
        RecyclerView offers = pending.findViewById(R.id.recyclerView);
        await(() -> offers.getChildCount() > 0 ? offers.getChildAt(0) : null).findViewById(R.id.llBookAgainSession).performClick();
        SessionRequestActivity request = (SessionRequestActivity) open(await(() -> startedOf(SessionRequestActivity.class)));
        RecyclerView sessions = request.findViewById(R.id.rvSessionList);
        await(() -> sessions.getChildCount() > 0 ? true : null);
        assertFalse(((android.widget.CheckBox) request.findViewById(R.id.cbWallet)).isChecked());

        // The gateway's page answers unpaid (the user left it): the code's failed screen.
        request.findViewById(R.id.cbTermsConditions).performClick();
        request.findViewById(R.id.btn_pay_now).performClick();
        Intent failed = await(() -> startedOf(SessionPaymentFailedActivity.class));
        assertEquals("Online_Transaction", failed.getStringExtra("from"));
        assertEquals("JP_002", failed.getStringExtra("ErrorCode"));
        JsonObject order = backend.state().getAsJsonArray("sessionOrders").get(0).getAsJsonObject();
        assertEquals(order.get("OrderId").getAsString(), failed.getStringExtra("OrderID"));
        // The gateway order is for 59, while the wallet path in the first test took 50.
        assertEquals(59.0, order.get("Amount").getAsDouble(), 0.001);
        assertEquals("Payment Failed !", text(open(failed), R.id.paymentStatusTitle));
        assertEquals("Pending", order.get("TransactionStatus").getAsString());
        assertEquals("Pending", backend.state().getAsJsonArray("sessionOffers").get(0).getAsJsonObject().get("Status").getAsString());
        // Nothing was spent, so the balance stays at 15.
        assertEquals(15.0, balance(), 0.001);
    }

    @Test
    public void aMissedSessionRefundedToTheWalletReportsTheRefund() throws Exception {
        Fragment completed = viewStatusOfTheMissedSession();
        FragmentManager dialogs = completed.getChildFragmentManager();
        ((DialogFragment) dialogs.findFragmentByTag("audit completed")).requireView().findViewById(R.id.refundButton).performClick();
        Dialog refund = await(() -> ShadowDialog.getLatestDialog() instanceof SessionRefundRequestDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        refund.findViewById(R.id.buttonBookNow).performClick();
        // Polls booking 781 until the backend marks it Refunded.
        await(() -> booking(781).has("Refunded") ? true : null);
        // 60 plus the 30 refunded gives 90.
        assertEquals(90.0, balance(), 0.001);

        // The row's View Report (the list reloaded, to its second row again) tells of the refund, and its OK closes it.
        RecyclerView rows = completed.requireView().findViewById(R.id.recyclerView);
        // The scroll runs inside the poll because the list reloads after the refund, and row 1 may
        // need bringing back into view on each try.
        await(() -> {
            rows.scrollToPosition(1);
            ArrayList<View> found = new ArrayList<>();
            rows.findViewsWithText(found, "View Report", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found.get(0);
        }).performClick();
        run(5);
        // The report dialog is in the same child manager; five steps are given for it to attach.
        DialogFragment report = (DialogFragment) dialogs.findFragmentByTag("ViewStatusDialog");
        assertEquals("\u20b930 refunded to your wallet.", text(report.requireView(), R.id.messageText));
        report.requireView().findViewById(R.id.dismissButton).performClick();
        // Its removal from the manager shows that OK dismissed it.
        await(() -> dialogs.findFragmentByTag("ViewStatusDialog") == null ? true : null);
    }

    @Test
    public void theRechargeHistoryListsThePaidSessions() throws Exception {
        main.findViewById(R.id.myRechargeHistory).performClick();
        Activity history = open(await(() -> startedOf(com.telvavia.phone.advice.session_booking.ui.activity.SessionRechargeHistoryActivity.class)));
        RecyclerView days = history.findViewById(R.id.recyclerView);
        // Two day groups; the first child is the latest day.
        View latest = await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2 ? days.getChildAt(0) : null);
        assertEquals("25 Nov 2026", text(latest, R.id.tvRechargeDate));
        View paid = await(() -> ((RecyclerView) latest.findViewById(R.id.rvRecharge)).getChildAt(0));
        assertEquals("Finance", text(paid, R.id.tvCategoryName));
        assertEquals("Meera Iyer", text(paid, R.id.tvAstrologerName));
        // Its card shows the recharge's details (order, price, ...) and hides them again.
        assertFalse(paid.findViewById(R.id.tvOrderId).isShown());
        // Each tap on the card toggles the details: the first tap shows them, the second hides
        // them.
        paid.findViewById(R.id.cardView).performClick();
        assertTrue(paid.findViewById(R.id.tvOrderId).isShown());
        assertEquals("SB781", text(paid, R.id.tvOrderId));
        paid.findViewById(R.id.cardView).performClick();
        assertFalse(paid.findViewById(R.id.tvOrderId).isShown());
    }

    @Test
    public void aSecondRechargeOfTheDayShowsItsDetailsOnItsFirstTap() throws Exception {
        // A rescheduling fee paid the day of the Finance offer: that day lists two recharges.
        JsonObject fee = new JsonObject();
        fee.addProperty("Amount", 10.0);
        fee.addProperty("For", "rescheduling session 7702");
        fee.addProperty("Date", "2026-11-25T10:00:00");
        // Dated the same day as the Finance recharge, so the fee joins that day's group as its
        // second row.
        user().getAsJsonArray("Spent").add(fee);

        main.findViewById(R.id.myRechargeHistory).performClick();
        Activity history = open(await(() -> startedOf(com.telvavia.phone.advice.session_booking.ui.activity.SessionRechargeHistoryActivity.class)));
        RecyclerView days = history.findViewById(R.id.recyclerView);
        View latest = await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2 ? days.getChildAt(0) : null);
        RecyclerView paid = latest.findViewById(R.id.rvRecharge);
        View offer = await(() -> paid.getChildAt(0));
        View rescheduled = await(() -> paid.getChildAt(1));
        offer.findViewById(R.id.cardView).performClick();
        assertTrue(offer.findViewById(R.id.tvOrderId).isShown());
        // Tapped while the first card is open; its own details must show on this first tap.
        rescheduled.findViewById(R.id.cardView).performClick();
        assertTrue(rescheduled.findViewById(R.id.tvOrderId).isShown());
        assertEquals("RS7702", text(rescheduled, R.id.tvOrderId));
    }

    @Test
    public void imagesPickedForACompletedSessionAreSharedWithTheAstrologer() throws Exception {
        main.findViewById(R.id.mySession).performClick();
        MySessionsActivity mine = (MySessionsActivity) open(await(() -> startedOf(MySessionsActivity.class)));
        View completed = await(() -> {
            for (Fragment each : mine.getSupportFragmentManager().getFragments()) {
                if (each instanceof CompletedSessionsFragments && each.getView() != null) {
                    return each.getView();
                }
            }
            return null;
        });
        await(() -> {
            View icon = completed.findViewById(R.id.ivGallery);
            return icon != null && icon.getVisibility() == View.VISIBLE ? icon : null;
        }).performClick();
        Activity images = open(await(() -> startedOf(com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity.class)));
        // Submitting with no image must only raise the toast.
        images.findViewById(R.id.btn_submit).performClick();
        run(2);
        assertEquals(app.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());

        // Photo access granted, the device's picker (a host) hands back one picture.
        shadowOf(app).grantPermissions(com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity.imagePermissions());
        images.findViewById(R.id.btn_add_image).performClick();
        run(2);
        // The picker is recorded as started for a result; its intent is used again below to
        // deliver that result.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(images).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        android.net.Uri picture = android.net.Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Fchart.png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 8×8 PNG, so the bytes read from the content URI form a valid image.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        // Any column name maps to index 0, and getLong returns the PNG's byte count, so every size
        // read gives the real length.
        shadowOf(app.getContentResolver()).setCursor(picture, new org.robolectric.fakes.BaseCursor() {
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return png.size(); }
            @Override public void close() { }
        });
        // Delivers RESULT_OK with the picture's URI as data, as the picker would.
        shadowOf(images).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));
        run(2);
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        images.findViewById(R.id.btn_submit).performClick();
        await(() -> images.isFinishing() ? true : null);
        // The booking records one shared image.
        assertEquals(1, booking(780).get("SharedImages").getAsInt());
    }

    @Test
    public void aCompletedSessionRatedReadsRated() throws Exception {
        main.findViewById(R.id.mySession).performClick();
        MySessionsActivity mine = (MySessionsActivity) open(await(() -> startedOf(MySessionsActivity.class)));
        Fragment completed = await(() -> {
            for (Fragment each : mine.getSupportFragmentManager().getFragments()) {
                if (each instanceof CompletedSessionsFragments && each.getView() != null) {
                    return each;
                }
            }
            return null;
        });
        RecyclerView rows = completed.requireView().findViewById(R.id.recyclerView);
        // Two completed rows are awaited, with the first one laid out; that row must not be rated
        // yet.
        View row = await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0 ? rows.getChildAt(0) : null);
        assertEquals("Share Experience", text(row, R.id.tvRating));
        row.findViewById(R.id.layoutRating).performClick();
        run(5);
        // rating_dialog is in the completed fragment's child manager; the run(5) above lets it
        // attach.
        View card = ((DialogFragment) completed.getChildFragmentManager().findFragmentByTag("rating_dialog")).requireView();
        assertEquals("Meera Iyer", text(card, R.id.astrologerName));
        ((android.widget.RatingBar) card.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) card.findViewById(R.id.reviewEditText)).setText("Clear and kind");
        card.findViewById(R.id.submitButton).performClick();

        // Polls until the first row reads Your Rating, then checks its bar and the stored values.
        await(() -> "Your Rating".equals(text(rows.getChildAt(0), R.id.tvRating)) ? true : null);
        assertEquals(5f, ((android.widget.RatingBar) rows.getChildAt(0).findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertEquals(5, booking(780).get("Rating").getAsInt());
        assertEquals("Clear and kind", booking(780).get("Review").getAsString());
    }

    /** My sessions, the missed (second completed) session's View Status: its audit's dialog, in the completed sessions. */
    private Fragment viewStatusOfTheMissedSession() throws Exception {
        main.findViewById(R.id.mySession).performClick();
        MySessionsActivity mine = (MySessionsActivity) open(await(() -> startedOf(MySessionsActivity.class)));
        // The last CompletedSessionsFragments listed wins; it is read without waiting, so it must
        // be attached within open's five steps.
        Fragment completed = null;
        for (Fragment each : mine.getSupportFragmentManager().getFragments()) {
            if (each instanceof CompletedSessionsFragments) {
                completed = each;
            }
        }
        // The session the audit left to reschedule is the second completed row.
        RecyclerView rows = completed.requireView().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 ? true : null);
        // Row 1 is scrolled into layout so its View Status text can be found.
        rows.scrollToPosition(1);
        View viewStatus = await(() -> {
            ArrayList<View> found = new ArrayList<>();
            rows.findViewsWithText(found, "View Status", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found.get(0);
        });
        viewStatus.performClick();
        // Five steps for the audit dialog to attach before callers look it up.
        run(5);
        return completed;
    }

    /** My sessions, the missed (second completed) session's View Status, Reschedule, 10:00 on the first date. */
    private Activity rescheduleTheMissedSession() throws Exception {
        // The audit dialog's Reschedule opens the DateSlots strip in the same child manager.
        FragmentManager dialogs = viewStatusOfTheMissedSession().getChildFragmentManager();
        ((DialogFragment) dialogs.findFragmentByTag("audit completed")).requireView().findViewById(R.id.rescheduleButton).performClick();
        run(5);

        // The first date of the strip, at 10:00.
        View strip = ((DialogFragment) dialogs.findFragmentByTag("DateSlots")).requireView();
        RecyclerView slots = strip.findViewById(R.id.rvSessionSlots);
        await(() -> slots.getChildCount() == 3 ? true : null);
        tapShown(slots, "10:00-10:30");
        strip.findViewById(R.id.btnConfirmSlot).performClick();

        // A quarter of the session's 40 as the fee, which the wallet's 60 covers.
        Activity reschedule = open(await(() -> startedOf(SessionRescheduledActivity.class)));
        // Waits for contentLayout to turn visible before the fee and slot are read.
        await(() -> reschedule.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("\u20b9 10.0", text(reschedule, R.id.tvRescheduleFee));
        assertEquals("10:00-10:30", text(((RecyclerView) reschedule.findViewById(R.id.rvSlots)).getChildAt(0), R.id.txtTime));
        return reschedule;
    }

    /**
     * Matches on AstrologerUpSellId and keeps the last match, then asserts one was found; callers
     * pass that id as offerId.
     */
    private JsonObject booking(int offerId) {
        JsonObject found = null;
        for (JsonElement each : backend.state().getAsJsonArray("sessionBookings")) {
            if (each.getAsJsonObject().get("AstrologerUpSellId").getAsInt() == offerId) {
                found = each.getAsJsonObject();
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * Returns the first user whose UserLoginId is 501, the id stored in setup, or throws an
     * AssertionError.
     */
    private JsonObject user() {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 501");
    }

    /**
     * Recharges count only when their TransactionStatus is Success, and every Spent entry is
     * subtracted; for example, 60 in successful recharges with 45 spent gives 15.
     */
    private double balance() {
        double balance = 0;
        JsonObject user = user();
        for (JsonElement recharge : user.getAsJsonArray("Recharges")) {
            if ("Success".equals(recharge.getAsJsonObject().get("TransactionStatus").getAsString())) {
                balance += recharge.getAsJsonObject().get("Amount").getAsDouble();
            }
        }
        for (JsonElement spent : user.getAsJsonArray("Spent")) {
            balance -= spent.getAsJsonObject().get("Amount").getAsDouble();
        }
        return balance;
    }

    /** A finger on the shown text (of some height and width) in the list: the tap goes to the row it sits in. */
    private static void tapShown(View list, String shown) throws InterruptedException {
        // Needs exactly one match that is shown and has non-zero size; two matches keep the poll
        // going until it times out.
        View view = await(() -> {
            ArrayList<View> found = new ArrayList<>();
            list.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 1 && found.get(0).isShown() && found.get(0).getWidth() > 0 && found.get(0).getHeight() > 0
                    ? found.get(0) : null;
        });
        // Climbs from the text to the first ancestor with a click listener; reaching the list
        // itself fails the test.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
            assertTrue(shown + " sits in no tappable row", view != list);
        }
        view.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first recorded intent for that class, or null so await keeps polling; a second
     * start of the same screen is never returned.
     */
    private Intent startedOf(Class<?> screen) {
        for (Intent intent : started) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Loads the class named by the intent's component and builds it with that intent, so it sees
     * the extras; five steps follow for its first loads.
     */
    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        run(5);
        return activity;
    }

    /** Steps the main looper (the stand-in answers on its own threads) until the value is there. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to two minutes of real time, with one step after each miss; a Boolean false is
        // non-null and would return at once, which is why callers map false to null.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T now = value.get();
            if (now != null) {
                return now;
            }
            run(1);
        }
        throw new AssertionError("timed out");
    }

    private static void run(int steps) throws InterruptedException {
        for (int step = 0; step < steps; step++) {
            // Each step moves the main looper's clock 100 ms and runs what falls due, then sleeps
            // 20 ms of real time so work on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
