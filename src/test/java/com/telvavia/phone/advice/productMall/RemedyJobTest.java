package com.telvavia.phone.advice.productMall;

import static com.telvavia.phone.advice.productMall.MallOrderJobTest.follow;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.runUntil;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.productSelling.ui.AddRingSizeDialog;
import com.telvavia.phone.advice.productSelling.ui.OrderPaymentSuccessActivity;
import com.telvavia.phone.advice.productSelling.ui.RemedyDetailsActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import in.juspay.services.HyperServices;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The remedies an astrologer suggested, signed in as the seed's user 501 with the saved address the
 * mall's address job leaves: the account tab's pending payments list the remedy offer beside the
 * session offer; its card opens the remedy checkout (RemedyDetailsActivity), whose lines show their
 * products' quality and where a line's plus raises its quantity, and pay (the payment stand-in's
 * answer set paid by this test) places the offer's products as the user's orders and takes the
 * offer off the pending list. A tall screen, so that both lines are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RemedyJobTest {

    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        AdviceUtils.isInternetConnected = true;
    }

    @After
    public void stop() {
        HyperServices.setNextProcessResult(null);
        AdviceUtils.refreshPendingPayments = false;
        System.clearProperty("robolectric.useRealSpinnerSelection");
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aSuggestedRemedyIsPaidFromThePendingPayments() throws Exception {
        user().add("ShippingAddresses", JsonParser.parseString("[{\"ShippingAddressId\": 901, \"UserLoginId\": 501, \"IsDefault\": true,"
                + " \"UserName\": \"Asha Home\", \"PhoneNumber\": \"9800000001\", \"AddressLine\": \"12 Park Street\", \"Locality\": \"Near the museum\","
                + " \"CityName\": \"Delhi\", \"StateProvinceName\": \"Delhi\", \"PostalCode\": \"110001\", \"CountryName\": \"India\", \"AddressType\": \"Home\"}]"));
        MainActivity main = startMain();
        main.findViewById(R.id.menu_account).performClick();
        runUntil(() -> main.findViewById(R.id.myPendingPayments) != null && main.findViewById(R.id.myPendingPayments).isShown());
        main.findViewById(R.id.myPendingPayments).performClick();
        Activity pending = follow(main);

        // The remedy's card: its first product, the other counted, who suggested it.
        runUntil(() -> textView(pending, "Yellow Sapphire") != null);
        assertNotNull(textView(pending, "Recommended by Meera Iyer"));
        assertNotNull(textView(pending, "+1"));
        View row = textView(pending, "Yellow Sapphire");
        while (((View) row.getParent()).getId() != R.id.recyclerView) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cvRootViewProduct).performClick();
        RemedyDetailsActivity remedy = (RemedyDetailsActivity) follow(pending);
        assertEquals(901, remedy.getIntent().getIntExtra("productUpSellId", 0));

        // The offer as a cart, to the default address; one more rudraksha raises the amount to pay.
        runUntil(() -> textView(remedy, "Five Mukhi Rudraksha") != null && textView(remedy, "Pay INR2,750") != null);
        assertNotNull(textView(remedy, "Suggested by Meera Iyer"));
        // Each line with its product's quality.
        assertNotNull(textView(remedy, "Quality :- Lab certified, 5 carat"));
        assertNotNull(textView(remedy, "Quality :- Natural, five faces"));
        assertEquals("Asha Home, 12 Park Street, Near the museum, Delhi, Delhi, 110001, India",
                ((TextView) remedy.findViewById(R.id.remedyAddressText)).getText().toString());
        View rudraksha = textView(remedy, "Five Mukhi Rudraksha");
        while (((View) rudraksha.getParent()).getId() != R.id.remedyCartList) {
            rudraksha = (View) rudraksha.getParent();
        }
        rudraksha.findViewById(R.id.plusIcon).performClick();
        runUntil(() -> textView(remedy, "Pay INR3,500") != null);
        assertEquals(2, line(9012).get("Quantity").getAsInt());

        // Paid: the offer's products are the user's placed orders, to that address, and the success screen shows.
        HyperServices.setNextProcessResult(new JSONObject().put("event", "process_result").put("error", false)
                .put("payload", new JSONObject().put("status", "charged")));
        remedy.findViewById(R.id.remedyPayButton).performClick();
        runUntil(() -> shadowOf(remedy).peekNextStartedActivity() != null);
        Intent done = shadowOf(remedy).peekNextStartedActivity();
        assertEquals(OrderPaymentSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isTransactionSuccess", false));
        JsonArray orders = user().getAsJsonArray("ProductOrders");
        assertEquals("the seed's delivered order and the offer's two", 3, orders.size());
        JsonObject second = orders.get(2).getAsJsonObject();
        assertEquals("Five Mukhi Rudraksha", second.get("ProductName").getAsString());
        assertEquals(2, second.get("Quantity").getAsInt());
        assertEquals("Placed", second.get("OrderStatus").getAsString());
        assertEquals(901, second.get("ShippingAddressId").getAsInt());
        assertEquals(second.get("OrderNumber").getAsString(), done.getStringExtra("OrderID"));
        assertEquals("Paid", offer().get("Status").getAsString());
    }

    /**
     * The remedy's ring: its line offers "Add Ring Size"; the size sheet's 12 goes on the offer's line
     * (UpdateFeatureValueUpSellRequest) and the checkout shows it; a listed product joins it, refused past its stock.
     * Back on the pending list, the
     * card's cross and the confirmation's yes decline the offer: the card leaves the list and the
     * offer is rejected.
     */
    @Test
    public void aRemedysRingTakesItsSizeAndTheOfferIsDeclined() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_account).performClick();
        runUntil(() -> main.findViewById(R.id.myPendingPayments) != null && main.findViewById(R.id.myPendingPayments).isShown());
        main.findViewById(R.id.myPendingPayments).performClick();
        FragmentActivity pending = (FragmentActivity) follow(main);
        runUntil(() -> textView(pending, "Yellow Sapphire") != null);
        View card = row(textView(pending, "Yellow Sapphire"), R.id.recyclerView);
        card.findViewById(R.id.cvRootViewProduct).performClick();
        RemedyDetailsActivity remedy = (RemedyDetailsActivity) follow(pending);

        runUntil(() -> textView(remedy, "Add Ring Size") != null);
        textView(remedy, "Add Ring Size").performClick();
        runUntil(() -> remedy.getSupportFragmentManager().findFragmentByTag("AddRingSizeDialog") != null
                && ((DialogFragment) remedy.getSupportFragmentManager().findFragmentByTag("AddRingSizeDialog")).getView() != null);
        AddRingSizeDialog sheet = (AddRingSizeDialog) remedy.getSupportFragmentManager().findFragmentByTag("AddRingSizeDialog");
        assertEquals("Select Ring Size", ((TextView) sheet.getView().findViewById(R.id.selectSizeText)).getText().toString());
        Spinner sizes = sheet.getView().findViewById(R.id.sizeSpinner);
        runUntil(() -> sizes.getSelectedView() != null);
        assertEquals(4, sizes.getCount());
        // As on a phone: the chosen row is selected in a layout pass, with its view (Robolectric's
        // default calls the listener at once with none).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        sizes.setSelection(2);
        runUntil(() -> sheet.getSelectedItemPosition() == 2);
        sheet.getView().findViewById(R.id.submitButton).performClick();
        runUntil(() -> textView(remedy, "12 IN") != null);
        assertEquals("2", line(9011).get("ProductFeatureValue").getAsString());
        assertTrue(textView(remedy, "Add Ring Size") == null);

        // More products: Red Coral (2 in stock) joins the remedy from its screen; + takes it to 2, and the next +
        // is refused on the screen, with no request: the line and the screen stay at 2.
        row(textView(remedy, "Red Coral"), R.id.remedyProductList).findViewById(R.id.cardProduct).performClick();
        Activity coral = follow(remedy);
        runUntil(() -> textView(coral, "Add to cart") != null);
        textView(coral, "Add to cart").performClick();
        runUntil(() -> quantityOf(702) == 1);
        coral.findViewById(R.id.ivPlus).performClick();
        runUntil(() -> quantityOf(702) == 2);
        coral.findViewById(R.id.ivPlus).performClick();
        runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("Maximum limit has reached."));
        assertEquals(2, quantityOf(702));
        assertEquals("2", ((TextView) coral.findViewById(R.id.tvQuantity)).getText().toString());
        coral.finish();

        remedy.finish();
        card.findViewById(R.id.ivDelete).performClick();
        runUntil(() -> pending.getSupportFragmentManager().findFragmentByTag("BookingAcceptRejectDialog") != null
                && ((DialogFragment) pending.getSupportFragmentManager().findFragmentByTag("BookingAcceptRejectDialog")).getView() != null);
        View confirm = ((DialogFragment) pending.getSupportFragmentManager().findFragmentByTag("BookingAcceptRejectDialog")).getView();
        assertEquals("Are you sure you want to cancel this payment?", ((TextView) confirm.findViewById(R.id.messageText)).getText().toString());
        confirm.findViewById(R.id.rejectText).performClick();
        runUntil(() -> textView(pending, "Yellow Sapphire") == null);
        assertEquals("Rejected", offer().get("Status").getAsString());
    }

    /** The row of the list that holds the view. */
    private static View row(View view, int list) {
        while (((View) view.getParent()).getId() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The launcher intent; the splash opens main for the signed-in user, built here as the phone would. */
    private MainActivity startMain() throws Exception {
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        runUntil(() -> monitor.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    private JsonObject offer() {
        return backend.state().getAsJsonArray("remedyOffers").get(0).getAsJsonObject();
    }

    private JsonObject line(int detailId) {
        for (JsonElement each : offer().getAsJsonArray("Products")) {
            if (each.getAsJsonObject().get("AstrologerUpSellProductDetailId").getAsInt() == detailId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The quantity of the product's line on the offer (0: none). */
    private int quantityOf(int productItemId) {
        for (JsonElement each : offer().getAsJsonArray("Products")) {
            if (each.getAsJsonObject().get("ProductItemId").getAsInt() == productItemId) {
                return each.getAsJsonObject().get("Quantity").getAsInt();
            }
        }
        return 0;
    }

    private JsonObject user() {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }
}
