/*
 * Runs wallet, passbook, cashback, loyalty, payment and e-pass screens for user 501 against a
 * BackendStub. Setup seeds the app user, tokens and session, and registers an instrumentation
 * monitor that records every started intent in started. Tests open MainActivity's account tab, tap
 * a row, find the started intent with startedOf and build it with open. await and run step the
 * main looper while the stub answers on its own threads. HyperServices.setNextProcessResult
 * decides a payment before submit and is cleared in teardown. Assertions read the backend's JSON
 * state, with balance summing successful recharges minus spends.
 */
package com.telvavia.phone.advice.paymentmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.preferences.AppPreferences;
import app.ui.callbacks.RechargeWebBridge;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseCode.bindingExt.ViewExtKt;
import com.telvavia.phone.advice.dialoginterface.EmailDialog;
import com.telvavia.phone.advice.dialoginterface.LoyaltyUnlockDialog;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity;
import com.telvavia.phone.advice.dialoginterface.RedeemResponseDialog;
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity;
import com.telvavia.phone.advice.javaclass.PaymentActivity;
import com.telvavia.phone.advice.javaclass.RechargeWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.session_booking.ui.activity.SessionRechargeHistoryActivity;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import in.juspay.services.HyperServices;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * A recharge from the account tab of main, as the splash and the sign-in leave it: the wallet shows
 * the balance and the packs from the backend stand-in; proceeding to pay creates an order and opens
 * the payment page (the payment SDK stand-in), whose answer decides the order's screen, the balance
 * and the passbook. The account tab's cashback list, payments screen and loyalty status read the
 * same state; availing a loyalty pack spends points and credits the wallet. A paid recharge's invoice is
 * downloaded (the phone's download service: downloadstandin.DownloadStandIn) and handed to a PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WalletRechargeTest {

    private BackendStub backend;
    private Application app;
    /**
     * Copy-on-write, so startedOf and the stream lambdas iterate a snapshot while the monitor
     * appends.
     */
    private final List<Intent> started = new CopyOnWriteArrayList<>();
    /**
     * Set by openAccountTab. Later row taps and the passbook, payments and history checks all act
     * on this instance.
     */
    private MainActivity main;

    @Before
    public void signedInUser() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // The API client keeps the first base URL of the process; this test's stand-in has its own.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The splash's app user and the sign-in's bearer token and id, as they store them.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        backend.state().getAsJsonArray("appUsers").add(appUser);
        AppPreferences.setSplashToken(app, "app-token-1");
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        // A fixed Android id, so the device id the app reads is the same on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Returning null from onStartActivity leaves the start unintercepted. Each intent,
        // including the ACTION_VIEW of the invoice test, is still recorded.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                started.add(intent);
                return null;
            }
        });
    }

    @After
    public void stopBackend() {
        // Cleared so that a paid result set by one test cannot decide the next test's payment.
        HyperServices.setNextProcessResult(null);
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aPaidRechargeRaisesTheBalance() throws Exception {
        MyWalletRechargeDeals wallet = openWalletFromTheAccountTab();
        // The result must be set before the submit tap, because the payment flow reads it then.
        // Without it, as in anUnpaidRechargeLeavesTheBalance, the order fails with JP_002.
        JSONObject paid = new JSONObject().put("event", "process_result").put("error", false)
                .put("payload", new JSONObject().put("status", "charged"));
        HyperServices.setNextProcessResult(paid);
        wallet.findViewById(R.id.submit_button).performClick();

        Activity order = open(await(() -> startedOf(OrderDetailActivity.class)));
        TextView title = order.findViewById(R.id.order_status_title);
        assertEquals("Recharge Successful!", await(() -> title.getText().length() > 0 ? title.getText().toString() : null));
        // The seeded balance of 60 plus the 100 pack gives 160.
        assertEquals(160.0, balance(), 0.001);
        JsonObject recharge = lastRecharge();
        assertEquals("Success", recharge.get("TransactionStatus").getAsString());
        assertEquals(100.0, recharge.get("Amount").getAsDouble(), 0.001);

        // The account tab's passbook lists it first, with the new balance.
        started.clear();
        main.findViewById(R.id.tvPassbookHistory).performClick();
        Activity passbook = open(await(() -> startedOf(UserPassbookActivity.class)));
        TextView available = passbook.findViewById(R.id.empty_text_3);
        assertEquals("₹160", await(() -> available.getText().length() > 0 ? available.getText().toString() : null));
        RecyclerView entries = passbook.findViewById(R.id.rv_transactions_list);
        // Waits until at least one row is laid out before reading the first child.
        await(() -> entries.getChildCount() > 0 ? true : null);
        View first = entries.getChildAt(0);
        assertEquals("Recharge: Rs 100 pack", ((TextView) first.findViewById(R.id.tvUserOperation)).getText().toString());
        assertEquals("+ ₹100", ((TextView) first.findViewById(R.id.tvDisplayAmount)).getText().toString());
        // A tap on it opens its summary, with its name and amount.
        first.findViewById(R.id.clMain).performClick();
        TextView amount = await(ShadowDialog::getLatestDialog).findViewById(R.id.tvTransactionAmount);
        assertEquals("+₹ 100.00", await(() -> amount.getText().length() > 0 ? amount.getText().toString() : null));
        assertEquals("Recharge: Rs 100 pack", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTransactionName)).getText().toString());
    }

    @Test
    public void aConsultationsPassbookEntryShowsWhenItWasSpent() throws Exception {
        openAccountTab();
        main.findViewById(R.id.tvPassbookHistory).performClick();
        Activity passbook = open(await(() -> startedOf(UserPassbookActivity.class)));
        RecyclerView entries = passbook.findViewById(R.id.rv_transactions_list);
        View chat = await(() -> withText(entries, "Consultation: chat 7001"));
        View row = chat;
        // Climbs from the matched text view to the row that is a direct child of the list, so the
        // row's other views can be found.
        while (row.getParent() != entries) {
            row = (View) row.getParent();
        }
        assertEquals("12 Dec 2026, 07:52 PM", ((TextView) row.findViewById(R.id.tvCashbackSourceTime)).getText().toString());
        // Newest first over recharges and spends alike: December's three spends, then the 1 Dec and 2 Nov recharges.
        StringBuilder order = new StringBuilder();
        // Only the laid-out rows are read, in their on-screen order, which gives the order the
        // adapter bound them in.
        for (int i = 0; i < entries.getChildCount(); i++) {
            order.append(((TextView) entries.getChildAt(i).findViewById(R.id.tvUserOperation)).getText()).append('|');
        }
        assertEquals("Consultation: chat 7001|Consultation: call 7002|Consultation: chat 7003|Recharge: Rs 595 pack|Recharge: Rs 100 pack|",
                order.toString());
    }

    @Test
    public void aChosenFilterShowsAsAChipWhoseRemoveListsEveryEntryAgain() throws Exception {
        openAccountTab();
        main.findViewById(R.id.tvPassbookHistory).performClick();
        Activity passbook = open(await(() -> startedOf(UserPassbookActivity.class)));
        RecyclerView entries = passbook.findViewById(R.id.rv_transactions_list);
        await(() -> withText(entries, "Recharge: Rs 100 pack"));

        // The filter's Consultations, applied: the spends alone, under a chip that names it.
        tapOnce(passbook.findViewById(R.id.iv_filter));
        // Waits until the latest dialog exists and its window contains a Consultations label, then
        // uses that window's decor view as the sheet.
        View sheet = await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Consultations") != null
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        // The label itself may not take clicks, so the tap goes to its nearest clickable ancestor.
        tapOnce(clickable(withText(sheet, "Consultations")));
        sheet.findViewById(R.id.btnApplyFilter).performClick();
        RecyclerView chips = passbook.findViewById(R.id.rv_filters);
        View chip = await(() -> withText(chips, "Consultations"));
        // Both conditions are needed: the recharge row gone and a spend row present, which shows
        // that the filtered list has replaced the full one.
        await(() -> withText(entries, "Recharge: Rs 100 pack") == null && withText(entries, "Consultation: chat 7001") != null ? true : null);

        // The chip's remove takes the filter off: the chips go and every entry is asked for and listed again.
        tapOnce(((View) chip.getParent()).findViewById(R.id.ivRemove));
        await(() -> chips.getVisibility() == View.GONE && withText(entries, "Recharge: Rs 100 pack") != null ? true : null);
        assertNotNull(withText(entries, "Consultation: chat 7001"));
        // reduce keeps the last passbook request. An absent or empty userOperation parameter means
        // that request asked for every entry.
        BackendStub.Seen asked = backend.seen.stream().filter(each -> each.path.endsWith("/UserPassbookHistory"))
                .reduce((first, second) -> second).get();
        assertTrue(asked.params.getOrDefault("userOperation", "").isEmpty());
    }

    @Test
    public void aPaidRechargesInvoiceIsDownloadedAndHandedToThePdfViewer() throws Exception {
        // A normal permission, which a phone grants at install (the screen checks it).
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        openAccountTab();
        main.findViewById(R.id.tvPassbookHistory).performClick();
        Activity passbook = open(await(() -> startedOf(UserPassbookActivity.class)));
        RecyclerView entries = passbook.findViewById(R.id.rv_transactions_list);
        // The seed's paid recharge 9001: its summary offers the invoice, which the phone's download service fetches.
        View recharge = await(() -> withText(entries, "Recharge: Rs 100 pack"));
        while (recharge.getParent() != entries) {
            recharge = (View) recharge.getParent();
        }
        recharge.findViewById(R.id.clMain).performClick();
        View download = await(ShadowDialog::getLatestDialog).findViewById(R.id.btnDownload);
        await(() -> download.getVisibility() == View.VISIBLE ? true : null);
        // A finger's next tap comes after the app's shared half-second guard against repeated taps.
        await(() -> System.currentTimeMillis() - ViewExtKt.getLastClickTime() >= 500 ? true : null);
        download.performClick();

        // The first ACTION_VIEW intent started is taken as the viewer launch.
        Intent viewer = await(() -> started.stream().filter(each -> Intent.ACTION_VIEW.equals(each.getAction())).findFirst().orElse(null));
        assertEquals("application/pdf", viewer.getType());
        // The file is handed over through the file provider's content URI, and the read-grant flag
        // lets the receiving viewer open it.
        assertEquals("content://com.telvavia.phone.advice.fileprovider/invoices/ASTY9001.pdf", viewer.getData().toString());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The invoice sits under the app's external Documents directory. ISO_8859_1 maps each byte
        // to one char, so the binary PDF can be searched as text.
        File invoice = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Invoices/ASTY9001.pdf");
        String pdf = new String(Files.readAllBytes(invoice.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Order ID: ORD9001"));
    }

    @Test
    public void aWalletWithNoPackOnSaleStillShowsTheBalance() throws Exception {
        // Every pack in the IN list is marked inactive, which leaves nothing on sale for an Indian
        // user.
        for (JsonElement each : backend.state().getAsJsonObject("loyaltyPacks").getAsJsonArray("IN")) {
            each.getAsJsonObject().addProperty("IsActive", false);
        }
        openAccountTab();
        main.findViewById(R.id.tvLoyaltyProgram).performClick();
        MyWalletRechargeDeals wallet = (MyWalletRechargeDeals) open(await(() -> startedOf(MyWalletRechargeDeals.class)));
        TextView balance = wallet.findViewById(R.id.wallet_balance_text);
        assertEquals("₹60", await(() -> balance.getText().length() > 0 ? balance.getText().toString() : null));
        // With no pack, the label shows the prompt instead of a pack name.
        assertEquals("Choose a pack to recharge your wallet", ((TextView) wallet.findViewById(R.id.value_one)).getText().toString());
    }

    @Test
    public void theWalletPageWithNoPackOnSaleStillShowsTheBalance() throws Exception {
        for (JsonElement each : backend.state().getAsJsonObject("loyaltyPacks").getAsJsonArray("IN")) {
            each.getAsJsonObject().addProperty("IsActive", false);
        }
        openAccountTab();
        // Built straight from an intent rather than through a row tap, so this wallet screen is
        // checked on its own.
        Activity wallet = open(new Intent(app, NewWalletActivity.class));
        TextView balance = wallet.findViewById(R.id.wallet_balance_text);
        assertEquals("₹60", await(() -> balance.getText().length() > 0 ? balance.getText().toString() : null));
    }

    @Test
    public void anUnpaidRechargeLeavesTheBalance() throws Exception {
        MyWalletRechargeDeals wallet = openWalletFromTheAccountTab();
        // No process result is set here. The order screen is started with error code JP_002.
        wallet.findViewById(R.id.submit_button).performClick();

        Intent failed = await(() -> startedOf(OrderDetailActivity.class));
        assertEquals("JP_002", failed.getStringExtra("ErrorCode"));
        Activity order = open(failed);
        TextView title = order.findViewById(R.id.order_status_title);
        assertEquals("Recharge Failed!", await(() -> title.getText().length() > 0 ? title.getText().toString() : null));
        assertEquals("Oops! Your payment couldn't get processed.\n Please retry.",
                ((TextView) order.findViewById(R.id.order_status_message)).getText().toString());
        assertEquals(60.0, balance(), 0.001);
        // The created order stays Pending, and balance stays at 60 because only Success recharges
        // count.
        JsonObject kept = backend.state().getAsJsonArray("rechargeOrders").get(0).getAsJsonObject();
        assertEquals("Pending", kept.get("TransactionStatus").getAsString());
    }

    @Test
    public void aCouponPricesThePackAndAWrongOneShowsTheServersMessage() throws Exception {
        MyWalletRechargeDeals wallet = openWalletFromTheAccountTab();
        EditText code = wallet.findViewById(R.id.input_field);
        code.setText("NOSUCH");
        // Reset so that the latest toast can only come from this tap.
        ShadowToast.reset();
        wallet.findViewById(R.id.model_name).performClick();
        assertEquals("This coupon code is not valid.", await(() -> ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the total at 118 for the 100 pack.
        assertEquals("₹ 118", ((TextView) wallet.findViewById(R.id.timeout_text)).getText().toString());
        // The pack's talk time stays beside its label; the code typed hid only the code's own error line.
        TextView talkTime = wallet.findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, talkTime.getVisibility());
        assertEquals("₹ 100", talkTime.getText().toString());

        // The failed code's cross clears it; the next code is applied.
        wallet.findViewById(R.id.icon_image).performClick();
        code.setText("SAVE10");
        ShadowToast.reset();
        wallet.findViewById(R.id.model_name).performClick();
        TextView total = wallet.findViewById(R.id.timeout_text);
        // While the total still reads 118, the lambda returns the latest toast. An error message
        // would therefore end the wait and appear in the failure. 100 less 10% is 90, and 90 ×
        // 1.18 = 106.2, the same ratio as 118 to 100.
        assertEquals("₹ 106.2", await(() -> total.getText().toString().equals("₹ 118") ? ShadowToast.getTextOfLatestToast() : total.getText().toString()));
        wallet.findViewById(R.id.submit_button).performClick();
        Intent unpaid = await(() -> startedOf(OrderDetailActivity.class));
        JsonObject order = backend.state().getAsJsonArray("rechargeOrders").get(0).getAsJsonObject();
        // The order stores the discounted payable amount under Pack.PaybleAmount.Value.
        assertEquals(106.2, order.getAsJsonObject("Pack").getAsJsonObject("PaybleAmount").get("Value").getAsDouble(), 0.001);
        // Unpaid, the order screen (which reads the offer the coupon gave) shows the failure.
        Activity failed = open(unpaid);
        TextView title = failed.findViewById(R.id.order_status_title);
        assertEquals("Recharge Failed!", await(() -> title.getText().length() > 0 ? title.getText().toString() : null));
        assertEquals(60.0, balance(), 0.001);
    }

    @Test
    public void aPaidRechargeWithACouponCreditsThePack() throws Exception {
        MyWalletRechargeDeals wallet = openWalletFromTheAccountTab();
        ((EditText) wallet.findViewById(R.id.input_field)).setText("SAVE10");
        wallet.findViewById(R.id.model_name).performClick();
        TextView total = wallet.findViewById(R.id.timeout_text);
        await(() -> total.getText().toString().equals("₹ 106.2") ? true : null);
        JSONObject paid = new JSONObject().put("event", "process_result").put("error", false)
                .put("payload", new JSONObject().put("status", "charged"));
        HyperServices.setNextProcessResult(paid);
        wallet.findViewById(R.id.submit_button).performClick();

        Activity order = open(await(() -> startedOf(OrderDetailActivity.class)));
        TextView title = order.findViewById(R.id.order_status_title);
        assertEquals("Recharge Successful!", await(() -> title.getText().length() > 0 ? title.getText().toString() : null));
        // ₹106.20 paid (the pack less 10%, with tax): the wallet gets the whole ₹100 pack.
        assertEquals(160.0, balance(), 0.001);
        assertEquals(100.0, lastRecharge().get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void aGiftCodeRedeemedFromTheWalletIsCreditedAndAWrongOneShowsTheServersMessage() throws Exception {
        MyWalletRechargeDeals wallet = openWalletFromTheAccountTab();
        // The footer opens the redeem dialog. The wait below accepts it only once it is showing
        // and has its secondaryCard.
        wallet.findViewById(R.id.footer_layout).performClick();
        Dialog redeem = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.secondaryCard) != null ? ShadowDialog.getLatestDialog() : null);
        // The first time, a note over the code card; its tap shows the card.
        redeem.findViewById(R.id.secondaryCard).performClick();
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.primaryView).getVisibility());
        EditText code = redeem.findViewById(R.id.inputField);
        TextView error = redeem.findViewById(R.id.labelFour);
        code.setText("NOSUCH");
        // listView is the submit control in this dialog; a wrong code shows its error in
        // labelFour.
        redeem.findViewById(R.id.listView).performClick();
        assertEquals("This code is not valid.", await(() -> error.getVisibility() == View.VISIBLE ? error.getText().toString() : null));
        assertEquals(60.0, balance(), 0.001);

        // The seed's gift code: its talk time goes to the wallet, which the screen shows again.
        run(7);
        code.setText("gift50");
        redeem.findViewById(R.id.listView).performClick();
        TextView message = redeem.findViewById(R.id.title);
        assertEquals("₹50 of talk time is added to your wallet.", await(() -> message.getText().toString().startsWith("₹") ? message.getText().toString() : null));
        // 60 plus the 50 from the gift code gives 110.
        assertEquals(110.0, balance(), 0.001);
        // The code was typed in lower case and is stored upper-cased in the recharge's pack name.
        assertEquals("Gift code GIFT50", lastRecharge().get("PackName").getAsString());
        TextView shown = wallet.findViewById(R.id.wallet_balance_text);
        await(() -> "₹110".contentEquals(shown.getText()) ? true : null);
    }

    @Test
    public void theCashbackListShowsTheUsersCashbacks() throws Exception {
        openAccountTab();
        main.findViewById(R.id.tvInstantCashback).performClick();
        Activity cashbacks = open(await(() -> startedOf(CashbackListActivity.class)));
        TextView total = cashbacks.findViewById(R.id.empty_text_3);
        assertEquals("₹25", await(() -> total.getText().length() > 0 ? total.getText().toString() : null));
        RecyclerView list = cashbacks.findViewById(R.id.rv_cashback_list);
        // Exactly two rows, the seeded cashbacks, with the 15 one first.
        await(() -> list.getChildCount() == 2 ? true : null);
        assertEquals("Cashback on your chat with Meera", ((TextView) list.getChildAt(0).findViewById(R.id.tvCashbackMsg)).getText().toString());
        assertEquals("₹15", ((TextView) list.getChildAt(0).findViewById(R.id.tvCashbackAmount)).getText().toString());
        assertEquals(View.GONE, cashbacks.findViewById(R.id.rl_no_data_found).getVisibility());
    }

    @Test
    public void aRefreshedCashbackListKeepsItsFirstPageWhenTheNextPageComes() throws Exception {
        // Twelve cashbacks: a first page of ten and a second of two.
        for (int i = 1; i <= 10; i++) {
            // Ten more for user 501 on top of the two seeded, making twelve, which needs a second
            // page after a first page of ten.
            JsonObject cashback = new JsonObject();
            cashback.addProperty("UserLoginId", 501);
            cashback.addProperty("Type", "Recharge");
            cashback.addProperty("Message", "Cashback number " + i);
            cashback.addProperty("Amount", 1.0);
            cashback.addProperty("CreatedDate", "2026-11-06T10:00:00");
            backend.state().getAsJsonArray("cashbacks").add(cashback);
        }
        openAccountTab();
        main.findViewById(R.id.tvInstantCashback).performClick();
        CashbackListActivity cashbacks = (CashbackListActivity) open(await(() -> startedOf(CashbackListActivity.class)));
        RecyclerView list = cashbacks.findViewById(R.id.rv_cashback_list);
        await(() -> list.getAdapter().getItemCount() >= 10 ? true : null);
        // The list has stopped asking for pages.
        int asked;
        // Repeats until one second of looper time passes with no new cashback request, so later
        // counts start from a still list.
        do {
            asked = cashbackRequests();
            run(10);
        } while (cashbackRequests() != asked);

        // A pull to refresh reloads the first page; at its end the second page is asked for.
        int before = cashbackRequests();
        // A refresh reloads the first page. The test waits for that request before scrolling.
        CashbackListActivity.refreshList(cashbacks);
        await(() -> cashbackRequests() > before ? true : null);
        run(10);
        // A large scroll reaches the list's end and triggers the next page. Twelve items means the
        // first page was kept and the second page added to it, not put in its place.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12 ? true : null);
    }

    @Test
    public void availingALoyaltyPackSpendsPointsAndCreditsTheWallet() throws Exception {
        openAccountTab();
        main.findViewById(R.id.btnWallet).performClick();
        Activity loyalty = open(await(() -> startedOf(UserLoyaltyStatusActivity.class)));
        // 70 points cover the 50-point pack (Rs 25 talk time), not the 100-point one.
        View pack = await(() -> withText(loyalty.getWindow().getDecorView(), "Availed"));
        clickable(pack).performClick();
        Dialog avail = ShadowDialog.getLatestDialog();
        assertEquals("Spend 50 points for ₹ 25 of talk time?", ((TextView) avail.findViewById(R.id.description_text)).getText().toString());
        avail.findViewById(R.id.confirm_text).performClick();

        Dialog done = await(() -> ShadowDialog.getLatestDialog() instanceof RedeemResponseDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Rs 25 talk time is added to your wallet.", ((TextView) done.findViewById(R.id.t3)).getText().toString());
        assertEquals("Check Your Wallet", ((TextView) done.findViewById(R.id.t1)).getText().toString());
        // 70 points less 50 leaves 20, and the balance of 60 plus 25 gives 85.
        assertEquals(20, user().get("LoyaltyPoints").getAsInt());
        assertEquals(85.0, balance(), 0.001);

        // The account tab's payments screen shows the new balance.
        started.clear();
        main.findViewById(R.id.tvPaymentDercipt).performClick();
        Activity payments = open(await(() -> startedOf(PaymentActivity.class)));
        TextView amount = payments.findViewById(R.id.tvWalletBalanceAmount);
        assertEquals("₹85.00", await(() -> amount.getText().length() > 0 ? amount.getText().toString() : null));
    }

    @Test
    public void aPackThePointsDoNotCoverOpensTheUnlockDialogWhoseRechargeOpensTheWallet() throws Exception {
        openAccountTab();
        main.findViewById(R.id.btnWallet).performClick();
        Activity loyalty = open(await(() -> startedOf(UserLoyaltyStatusActivity.class)));
        // 70 points don't cover the 100-point pack (Rs 60): its Avail opens the unlock dialog.
        View pack = await(() -> withText(loyalty.getWindow().getDecorView(), "Avail"));
        clickable(pack).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof LoyaltyUnlockDialog);
        TextView recharge = unlock.findViewById(R.id.recharge_text);
        assertEquals("Recharge now", recharge.getText().toString());
        started.clear();
        recharge.performClick();
        assertNotNull(await(() -> startedOf(NewWalletActivity.class)));
        // The recharge tap opens the wallet and closes the unlock dialog.
        assertFalse(unlock.isShowing());
    }

    @Test
    public void aUserOutsideIndiaGetsTheNriWalletAndPaysForAPackOnTheWebPaymentPage() throws Exception {
        Intent payment = nriPaymentPage();
        assertEquals(41, payment.getIntExtra("RechargePackId", 0));
    }

    @Test
    public void aLinkOffTheWebPaymentPageOpensWithoutThePagesBridges() throws Exception {
        RechargeWallet page = (RechargeWallet) open(nriPaymentPage());
        WebView web = page.binding.webView;
        // The page's own address is kept so the bridges can be checked again after an outside link
        // is loaded.
        String own = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://www.elsewhere.example/offers");
        assertEquals("https://www.elsewhere.example/offers", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("JSInterface"));
        assertNull(shadowOf(web).getJavascriptInterface("PaymentInterface"));
        // Back on the payment page's own address, its page has them again.
        client.shouldOverrideUrlLoading(web, own);
        assertNotNull(shadowOf(web).getJavascriptInterface("JSInterface"));
        assertNotNull(shadowOf(web).getJavascriptInterface("PaymentInterface"));
    }

    @Test
    public void theWebPaymentPagesLoyaltyBonusShows() throws Exception {
        RechargeWallet page = (RechargeWallet) open(nriPaymentPage());
        RechargeWebBridge bridge = (RechargeWebBridge) shadowOf(page.binding.webView).getJavascriptInterface("JSInterface");
        // The page calls its bridge on a thread of the WebView's own, not the main one.
        Thread pageThread = new Thread(() -> bridge.showLoyaltyPopup("25"));
        pageThread.start();
        pageThread.join();
        // The popup must show even though the bridge was called from another thread. The wait
        // steps the main looper until the dialog is showing.
        await(() -> page.dialog != null && page.dialog.isShowing() ? true : null);
    }

    /** The NRI wallet ($60) of a user outside India, its $10 pack, and "Proceed to pay": the payment page it starts. */
    private Intent nriPaymentPage() throws Exception {
        // A CountryId outside India makes the wallet row open NewWalletNriActivity rather than
        // MyWalletRechargeDeals.
        user().addProperty("CountryId", "US");
        openAccountTab();
        main.findViewById(R.id.tvLoyaltyProgram).performClick();
        NewWalletNriActivity wallet = (NewWalletNriActivity) open(await(() -> startedOf(NewWalletNriActivity.class)));
        TextView balance = wallet.findViewById(R.id.deal_detail_four);
        assertEquals("$60", await(() -> balance.getText().length() > 0 ? balance.getText().toString() : null));
        RecyclerView packs = wallet.findViewById(R.id.deal_list_view);
        // The user outside India is offered a single pack, whose first panel is tapped to select
        // it.
        await(() -> packs.getChildCount() == 1 ? true : null);
        packs.getChildAt(0).findViewById(R.id.first_panel).performClick();
        run(2);
        assertEquals("$10 pack", ((TextView) wallet.findViewById(R.id.deal_note_two)).getText().toString());
        View pay = wallet.findViewById(R.id.deal_submit_button);
        // The pay button is tapped only once it is enabled after the selection.
        await(() -> pay.isEnabled() ? true : null);
        pay.performClick();
        return await(() -> startedOf(RechargeWallet.class));
    }

    @Test
    public void theRechargeHistoryListsTheSessionsPaidFor() throws Exception {
        openAccountTab();
        main.findViewById(R.id.myRechargeHistory).performClick();
        Activity history = open(await(() -> startedOf(SessionRechargeHistoryActivity.class)));
        RecyclerView days = history.findViewById(R.id.recyclerView);
        // Two days: the Finance session's payment, then the Health one's.
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2 && days.getChildCount() > 0 ? true : null);
        assertEquals("25 Nov 2026", ((TextView) days.getChildAt(0).findViewById(R.id.tvRechargeDate)).getText().toString());
        RecyclerView paid = days.getChildAt(0).findViewById(R.id.rvRecharge);
        await(() -> paid.getChildCount() == 1 ? true : null);
        assertEquals("Finance", ((TextView) paid.getChildAt(0).findViewById(R.id.tvCategoryName)).getText().toString());
        assertEquals("SB781", ((TextView) paid.getChildAt(0).findViewById(R.id.tvOrderId)).getText().toString());
        // The net amount is shown with the rupee sign, a space and one decimal place.
        assertEquals("₹ 40.0", ((TextView) paid.getChildAt(0).findViewById(R.id.tvNetAmount)).getText().toString());
    }

    @Test
    public void anEPassCheckoutAsksForTheMissingEmailAndKeepsIt() throws Exception {
        // With no email on the user, the checkout has to ask for one before paying.
        user().remove("EmailAddress");
        openAccountTab();
        main.findViewById(R.id.tvLiveStreamTransaction).performClick();
        Activity list = open(await(() -> startedOf(EPassListActivity.class)));
        TextView price = list.findViewById(R.id.tvPricePerPass);
        await(() -> price.getText().length() > 0 ? true : null);
        list.findViewById(R.id.cardBuyNow).performClick();
        Activity checkout = open(await(() -> startedOf(EPassPaymentDetailsActivity.class)));
        TextView total = checkout.findViewById(R.id.tvTotalPayableAmount);
        await(() -> total.getText().length() > 0 ? true : null);
        checkout.findViewById(R.id.btProceedToPay).performClick();

        Dialog asked = await(() -> ShadowDialog.getLatestDialog() instanceof EmailDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Complete your profile", ((TextView) asked.findViewById(R.id.titleText)).getText().toString());
        // Only the email is asked for; the name field is hidden.
        assertEquals(View.GONE, asked.findViewById(R.id.nameLayout).getVisibility());
        asked.findViewById(R.id.login).performClick();
        // An empty submit sets an error on the email layout instead of saving anything.
        assertEquals("Please enter your email address.",
                String.valueOf(((TextInputLayout) asked.findViewById(R.id.emailLayout)).getError()));

        ((EditText) asked.findViewById(R.id.emailInput)).setText("asha.new@example.org");
        asked.findViewById(R.id.login).performClick();
        // Waits until the stub's user record holds the new address.
        assertEquals("asha.new@example.org", await(() -> user().has("EmailAddress") ? user().get("EmailAddress").getAsString() : null));
        // With the profile complete, the checkout goes on to pay (unpaid here: the failure screen).
        Intent failed = await(() -> startedOf(OrderDetailActivity.class));
        assertEquals("JP_002", failed.getStringExtra("ErrorCode"));
    }

    /** Main as the splash leaves it and its account tab. */
    private void openAccountTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty steps let main's startup requests finish before the account tab is tapped, and
        // ten more let the tab's content load.
        run(30);
        main.findViewById(R.id.menu_account).performClick();
        run(10);
    }

    /** The account tab's wallet row: the balance and the first pack. */
    private MyWalletRechargeDeals openWalletFromTheAccountTab() throws Exception {
        openAccountTab();
        main.findViewById(R.id.tvLoyaltyProgram).performClick();
        MyWalletRechargeDeals wallet = (MyWalletRechargeDeals) open(await(() -> startedOf(MyWalletRechargeDeals.class)));
        TextView balance = wallet.findViewById(R.id.wallet_balance_text);
        assertEquals("₹60", await(() -> balance.getText().length() > 0 ? balance.getText().toString() : null));
        assertEquals("Rs 100 pack", ((TextView) wallet.findViewById(R.id.username_value)).getText().toString());
        assertEquals("₹ 118", ((TextView) wallet.findViewById(R.id.timeout_text)).getText().toString());
        await(() -> wallet.findViewById(R.id.submit_button).isEnabled() ? true : null);
        return wallet;
    }

    private Intent startedOf(Class<?> screen) {
        // Returns the first match in start order, which is why the tests clear started before
        // looking for a later start of a screen.
        for (Intent intent : started) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Five steps let the new screen's first requests be answered before the test reads it.
        run(5);
        return activity;
    }

    private static View withText(View view, String text) {
        // Depth-first search for an exact text match, comparing the CharSequence with
        // contentEquals. Hidden views are searched as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View each = view;
        // Climbs until a view takes clicks or its parent is no longer a View. If no ancestor is
        // clickable, the topmost view reached is returned.
        while (!each.isClickable() && each.getParent() instanceof View) {
            each = (View) each.getParent();
        }
        return each;
    }

    private JsonObject user() {
        // Keeps the last user with id 501 and fails through assertNotNull if there is none.
        JsonObject wallet = null;
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                wallet = each.getAsJsonObject();
            }
        }
        assertNotNull(wallet);
        return wallet;
    }

    /**
     * The balance is worked out from the stub's state, not read from a field. For example, a seed
     * of 60 plus a successful 100 recharge gives 160, while a Pending order adds nothing.
     */
    private double balance() {
        JsonObject wallet = user();
        double balance = 0;
        for (JsonElement each : wallet.getAsJsonArray("Recharges")) {
            JsonObject recharge = each.getAsJsonObject();
            if ("Success".equals(recharge.get("TransactionStatus").getAsString())) {
                balance += recharge.get("Amount").getAsDouble();
            }
        }
        for (JsonElement each : wallet.getAsJsonArray("Spent")) {
            balance -= each.getAsJsonObject().get("Amount").getAsDouble();
        }
        return balance;
    }

    private JsonObject lastRecharge() {
        // Takes the first user in the array, not the one found by id. More than two recharges
        // means one was added beyond the seed's two, and the last one is returned.
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(user.getAsJsonArray("Recharges").size() > 2);
        return user.getAsJsonArray("Recharges").get(user.getAsJsonArray("Recharges").size() - 1).getAsJsonObject();
    }

    /** The cashback list requests the stand-in has answered. */
    private int cashbackRequests() {
        int count = 0;
        for (BackendStub.Seen each : backend.seen) {
            // The path is matched case-insensitively at its end, so a request counts whatever case
            // its path uses.
            if (each.path.toLowerCase().endsWith("/getcashbacklistdetails")) {
                count++;
            }
        }
        return count;
    }

    /** Steps the main looper (the stand-in answers on its own threads) until the value is there. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // The value is checked before each step, and the first non-null value is returned. Each
        // step is one run(1), with a two-minute limit measured with System.nanoTime.
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T now = value.get();
            if (now != null) {
                return now;
            }
            run(1);
        }
        throw new AssertionError("timed out");
    }

    /** A finger's tap, after the app's shared half-second guard against repeated taps. */
    private static void tapOnce(View view) throws InterruptedException {
        // Compares the wall clock with the time of the last recorded click, waiting until half a
        // second has passed before tapping.
        await(() -> System.currentTimeMillis() - ViewExtKt.getLastClickTime() >= 500 ? true : null);
        view.performClick();
    }

    private static void run(int steps) throws InterruptedException {
        for (int step = 0; step < steps; step++) {
            // Each step moves the main looper on by 100 ms and sleeps 20 ms of real time, so the
            // stub's threads can deliver their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
