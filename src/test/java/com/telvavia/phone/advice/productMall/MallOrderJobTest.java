/*
 * Runs the product mall end to end under Robolectric, checking both the screens and the JSON the
 * BackendStub keeps for user 501. Each test starts from the launcher, reaches main, then taps
 * through the mall, cart, address, coupon, order, success, order history and tracking screens. The
 * app's requests go to the stub through a system property, and the per-test setup and teardown
 * reset that wiring. Screens advance through follow, which builds the activity the current one
 * last started. Waits go through runUntil, which steps the main looper until a condition holds,
 * and server-side facts are read back through user, statusOf and paramOf.
 */
package com.telvavia.phone.advice.productMall;

import static com.telvavia.phone.advice.JobScreens.latest;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.tap;
import static com.telvavia.phone.advice.JobScreens.until;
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
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallOrderSuccessActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductAddAddressActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductHistoryFilterDialog;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.ui.SurveyActivity;

import in.juspay.services.HyperServices;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The product mall from the program's start, signed in as the seed's user 501 (the state the OTP
 * login leaves: the real token and the login id in AppPreferences): main's mall item opens the mall,
 * a category its list, a product its page, add to cart puts it in the user's cart on the stand-in,
 * and a second one too, and the cart icon shows both; paying the order (paid by this test's own call to the payment SDK
 * stand-in) places it and empties the cart; my orders lists it and its track button opens its tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobTest {

    /**
     * Class name that startMain's ActivityMonitor matches against, so the splash's start of main
     * can be counted without main being launched through it.
     */
    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";

    /**
     * A fresh stub for each test, stopped in stop(). Tests also write seed carts and addresses
     * straight into its users' JSON and read results back from the same JSON.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        // A new stub per test keeps the carts, addresses and orders written by one test out of the
        // next.
        backend = BackendStub.start();
        // The stub's URL goes into the property that the stub's URL_PROPERTY names, before any
        // screen makes a request.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Drops the Retrofit instance held statically in ApiClients, so a client built during an
        // earlier test is not reused.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // Gives the device a fixed ANDROID_ID for any screen that reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // Registers an active network with the internet capability, so code that checks
        // connectivity before calling the backend sees a connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Written before startMain builds any activity. The login id 501 is the user that
        // user(501) later looks up in the stub's state.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
    }

    @After
    public void stop() {
        // setNextProcessResult is static, so it is cleared here; otherwise a result queued by one
        // test could answer the next test's payment call.
        HyperServices.setNextProcessResult(null);
        // The property is cleared before the stub stops, so nothing built afterwards picks up the
        // stopped stub's URL.
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aProductGoesFromTheMallToTheCart() throws Exception {
        MainActivity main = startMain();
        // The mall item is clicked only once it is visible; until then main has not shown it.
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        // follow builds the screen that main started, here the mall.
        Activity mall = follow(main);
        // Categories come from the backend asynchronously, so the text is waited for rather than
        // asserted at once.
        runUntil(() -> textView(mall, "Gemstones") != null);

        clickText(mall, "Gemstones");
        Activity list = follow(mall);
        runUntil(() -> textView(list, "Yellow Sapphire") != null);
        assertNotNull("the category lists its second product", textView(list, "Red Coral"));

        clickText(list, "Yellow Sapphire");
        Activity product = follow(list);
        // find matches the whole text exactly, so the description is matched with the " Read More"
        // that the product screen appends to it.
        runUntil(() -> textView(product, "A stone for Jupiter Read More") != null);
        product.findViewById(R.id.addToCartButton).performClick();
        // statusOf stays -1 until the stub has recorded the add request, so this waits for the
        // request itself. The next line then requires that its status was 200.
        runUntil(() -> statusOf("/api/UserCartManage/AYMallUserShoppingCartAddNewProduct") != -1);

        assertEquals(200, statusOf("/api/UserCartManage/AYMallUserShoppingCartAddNewProduct"));
        // The cart as the stub stored it, not as the app shows it. Yellow Sapphire is expected as
        // ProductItemId 701 with quantity 1.
        JsonArray items = user(501).getAsJsonObject("MallCart").getAsJsonArray("Items");
        assertEquals(1, items.size());
        assertEquals(701, items.get(0).getAsJsonObject().get("ProductItemId").getAsInt());
        assertEquals(1, items.get(0).getAsJsonObject().get("Quantity").getAsInt());

        // Back on the list, the second product goes in too.
        clickText(list, "Red Coral");
        // The list activity built earlier is still alive and is clicked again; follow never
        // finishes the screen it leaves.
        Activity second = follow(list);
        runUntil(() -> textView(second, "A stone for Mars Read More") != null);
        second.findViewById(R.id.addToCartButton).performClick();
        // Holds the lock on backend while reading the cart array that the stub changes when it
        // serves the second add.
        runUntil(() -> { synchronized (backend) { return user(501).getAsJsonObject("MallCart").getAsJsonArray("Items").size() == 2; } });
        // Index 1 is expected because the second add is appended after the first line.
        assertEquals(702, user(501).getAsJsonObject("MallCart").getAsJsonArray("Items").get(1).getAsJsonObject().get("ProductItemId").getAsInt());

        // The cart lays out both lines, one under the other; the user has no address yet, so continue opens the address form.
        second.findViewById(R.id.cartIcon).performClick();
        // The cart icon on the product page opens the cart screen.
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(second);
        RecyclerView lines = cart.findViewById(R.id.cartRecyclerView);
        // The adapter count alone can reach 2 before the rows are laid out, so both the first
        // line's text and the count are waited for.
        runUntil(() -> textView(cart, "Yellow Sapphire") != null && lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        // getChildCount counts the rows actually laid out, unlike the adapter count checked above.
        assertEquals("both cart lines are laid out", 2, lines.getChildCount());
        assertNotNull(find(lines.getChildAt(0), "Yellow Sapphire"));
        assertNotNull(find(lines.getChildAt(1), "Red Coral"));
        // Vertical stacking: the second row's top must be at or below the first row's bottom.
        assertTrue("the second line is under the first", lines.getChildAt(1).getTop() >= lines.getChildAt(0).getBottom());
        // A line's picture opens its product's pictures, which Close leaves.
        lines.getChildAt(0).findViewById(R.id.productImage).performClick();
        Activity pictures = follow(cart);
        // The pictures screen's pager ends up with one page, the product's single picture.
        runUntil(() -> ((androidx.viewpager2.widget.ViewPager2) pictures.findViewById(R.id.viewPager)).getAdapter().getItemCount() == 1);
        pictures.findViewById(R.id.back).performClick();
        // isFinishing is already true right after the click, with no looper run needed.
        assertTrue(pictures.isFinishing());
        cart.findViewById(R.id.continueButton).performClick();
        // The request intent is peeked before follow takes it off the started queue, because
        // receiveResult further on needs that same intent to match the cart's request.
        Intent addressIntent = shadowOf(cart).peekNextStartedActivityForResult().intent;
        // With no saved address, continue opens the add-address form directly.
        ProductAddAddressActivity form = (ProductAddAddressActivity) follow(cart);
        fillAddress(form);
        form.findViewById(R.id.saveAddressCard).performClick();
        // The form finishes only after the save request succeeds.
        runUntil(form::isFinishing);

        JsonArray addresses = user(501).getAsJsonArray("ShippingAddresses");
        assertEquals(1, addresses.size());
        JsonObject saved = addresses.get(0).getAsJsonObject();
        assertEquals("110001", saved.get("PostalCode").getAsString());
        // The state id was never typed: fillAddress enters only the pin code, and the form chose
        // the state from it.
        assertEquals(21, saved.get("StateProvinceId").getAsInt());
        assertEquals("Home", saved.get("AddressType").getAsString());

        // The saved address goes back to the cart, which opens the order with it.
        shadowOf(cart).receiveResult(addressIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // On that result the cart starts the order screen.
        Activity order = follow(cart);
        // The address text fills in after the order screen has loaded, so its length is waited on.
        runUntil(() -> ((TextView) order.findViewById(R.id.placeOrderAddressText)).getText().length() > 0);
        String shown = ((TextView) order.findViewById(R.id.placeOrderAddressText)).getText().toString();
        // The shown text is passed as the failure message, so a mismatch prints what the screen
        // actually read.
        assertTrue(shown, shown.contains("12 Park Street") && shown.contains("Delhi") && shown.contains("110001, India"));
        // Each line with its quality; each amount under its label.
        runUntil(() -> textView(order, "Quality :- Lab certified, 5 carat") != null);
        assertNotNull(textView(order, "Quality :- Natural, 6 carat"));
        TextView payable = order.findViewById(R.id.placeOrderPayableAmount);
        // The label is expected to be the first child of the payable amount's parent, which checks
        // that each amount sits under its label.
        assertEquals("Amount payable", ((TextView) ((ViewGroup) payable.getParent()).getChildAt(0)).getText().toString());
        assertEquals("INR3,800", payable.getText().toString());

        // Paid (the payment SDK stand-in's next answer, set by this test): the order is placed and the cart emptied.
        HyperServices.setNextProcessResult(new JSONObject().put("event", "process_result").put("error", false)
                .put("payload", new JSONObject().put("status", "charged")));
        // The payment result is queued before the pay button is clicked, so the SDK's process call
        // returns a charged payment. The button is clicked only once it is enabled.
        runUntil(() -> order.findViewById(R.id.placeOrderPayButton).isEnabled());
        order.findViewById(R.id.placeOrderPayButton).performClick();
        // The seed's delivered order comes first on the user.
        runUntil(() -> { synchronized (backend) { return user(501).getAsJsonArray("ProductOrders").size() > 1 && "Placed".equals(user(501).getAsJsonArray("ProductOrders").get(1).getAsJsonObject().get("OrderStatus").getAsString())
                && shadowOf(order).peekNextStartedActivity() != null; } });
        JsonObject placed = user(501).getAsJsonArray("ProductOrders").get(1).getAsJsonObject();
        assertEquals("Placed", placed.get("OrderStatus").getAsString());
        // Placing the order leaves the stub's cart with no items.
        assertEquals(0, user(501).getAsJsonObject("MallCart").getAsJsonArray("Items").size());
        Intent done = shadowOf(order).peekNextStartedActivity();
        assertEquals(ProductMallOrderSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isTransactionSuccess", false));
        // The success intent carries the stub's own order number as OrderID.
        assertEquals(placed.get("OrderNumber").getAsString(), done.getStringExtra("OrderID"));
        Activity success = follow(order);
        assertEquals("Payment Successful", ((TextView) success.findViewById(R.id.label18)).getText().toString());
        assertEquals("Order Id : " + placed.get("OrderNumber").getAsString(), ((TextView) success.findViewById(R.id.label16)).getText().toString());

        // The success screen's order link lists them in my orders.
        success.findViewById(R.id.label01).performClick();
        // The order link on the success screen opens the order history.
        Activity orders = follow(success);
        runUntil(() -> textView(orders, "Red Coral") != null);
        assertNotNull("my orders lists the placed products, the newest first", textView(orders, "Red Coral"));

        // Its Filter, tapped where it shows, lists the order states; Placed, then Apply, asks for the placed orders.
        tap(orders.findViewById(R.id.iconView));
        // The filter is a dialog, not an activity, so it is fetched with latest instead of follow.
        ProductHistoryFilterDialog filter = latest(ProductHistoryFilterDialog.class);
        View placedState = until(() -> find(filter.getWindow().getDecorView(), "Placed"));
        tap(rowOf(placedState).findViewById(R.id.layoutFilter));
        tap(filter.findViewById(R.id.apply));
        // paramOf reports the last filter request, which must carry OrderStatusId 1 for Placed.
        // The wait also needs the dialog closed and the list redrawn.
        runUntil(() -> !filter.isShowing() && "1".equals(paramOf("/api/AstrologerUpSellProduct/GetPurchasedProductOrdersUser", "OrderStatusId"))
                && textView(orders, "Red Coral") != null);

        // Its track button opens the order's tracking: its status, the steps reached, its address; new delivery instructions go on the address.
        clickText(orders, "Track order");
        // The track button opens the tracking screen for the order.
        Activity track = follow(orders);
        runUntil(() -> textView(track, "Status : Placed") != null);
        RecyclerView steps = track.findViewById(R.id.trackingRecycler);
        // Two steps are expected: the first stage and Placed, the second.
        runUntil(() -> steps.getChildCount() == 2);
        assertNotNull(find(steps.getChildAt(1), "Placed"));
        // Each step reads the order's date, then its time on the next line.
        java.time.LocalDateTime ordered = java.time.LocalDateTime.parse(placed.get("OrderDate").getAsString());
        assertEquals(ordered.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy\nh:mm a", java.util.Locale.ENGLISH)),
                ((TextView) steps.getChildAt(1).findViewById(R.id.tvDateTime)).getText().toString());
        String to = ((TextView) track.findViewById(R.id.addressText)).getText().toString();
        // The address line and locality lead the tracking address, and the pin code appears
        // somewhere in it.
        assertTrue(to, to.startsWith("12 Park Street, Near the museum") && to.contains("110001"));
        clickText(track, "Add Delivery Instructions");
        // The instruction card is already shown right after the click, before any looper run.
        assertTrue(track.findViewById(R.id.instructionCard).isShown());
        ((EditText) track.findViewById(R.id.deliveryInstructionInput)).setText("Leave it at the gate");
        track.findViewById(R.id.updateInstructionButton).performClick();
        // Success is judged on both sides: the stub answered 200, and the card was hidden again.
        runUntil(() -> statusOf("/api/ShippingAddress/UpdateDeliveryInstructionInShippingAddress") == 200 && !track.findViewById(R.id.instructionCard).isShown());
        // The instruction is stored on the first shipping address, the one saved earlier in this
        // test.
        assertEquals("Leave it at the gate", user(501).getAsJsonArray("ShippingAddresses").get(0).getAsJsonObject().get("DeliveryInstructions").getAsString());
    }

    @Test
    public void anAddressWithoutItsPinCodeShowsTheFormsMessageAndSavesNothing() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        // Seeds the cart straight into the stub's JSON for user 501, replacing any MallCart it
        // had, before the mall is opened and the cart is read.
        user(501).add("MallCart", new com.google.gson.JsonParser().parse(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 703, \"ProductItemUnitMappingId\": 7031, \"Quantity\": 2}]}"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        mall.findViewById(R.id.mall_cart_icon).performClick();
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(mall);
        runUntil(() -> textView(cart, "Five Mukhi Rudraksha") != null);
        assertNotNull("the cart lists the seeded item", textView(cart, "Five Mukhi Rudraksha"));
        cart.findViewById(R.id.continueButton).performClick();
        ProductAddAddressActivity form = (ProductAddAddressActivity) follow(cart);
        fillAddress(form);
        ((EditText) form.findViewById(R.id.pinCodeEdit)).setText("");
        // The pin code is cleared only after fillAddress, so every other field is still filled and
        // only the pin code is missing.
        form.findViewById(R.id.saveAddressCard).performClick();
        runUntil(() -> textView(form, "Please enter the Pin Code.") != null);

        // On failure, the message lists every text on the form, with hidden ones marked, to show
        // what appeared instead.
        assertNotNull(String.join(" | ", texts(form.getWindow().getDecorView(), new java.util.ArrayList<>())),
                textView(form, "Please enter the Pin Code."));
        // -1 means the save request never reached the stub; the form stopped it.
        assertEquals(-1, statusOf("/api/ShippingAddress/SaveAndUpdateShippingAddressDetail"));
        // Passes whether the user has no ShippingAddresses member at all or has an empty one.
        assertTrue(!user(501).has("ShippingAddresses") || user(501).getAsJsonArray("ShippingAddresses").isEmpty());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void anAddressTheBackendFailsToSaveSaysSoAndKeepsTheForm() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        user(501).add("MallCart", new com.google.gson.JsonParser().parse(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 703, \"ProductItemUnitMappingId\": 7031, \"Quantity\": 2}]}"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        mall.findViewById(R.id.mall_cart_icon).performClick();
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(mall);
        runUntil(() -> textView(cart, "Five Mukhi Rudraksha") != null);
        cart.findViewById(R.id.continueButton).performClick();
        ProductAddAddressActivity form = (ProductAddAddressActivity) follow(cart);
        fillAddress(form);
        // Makes the stub fail the save path, which the wait below expects as status 503. It is
        // switched on only after fillAddress, so the lookups that fill the form still work.
        backend.setDown("/api/ShippingAddress/SaveAndUpdateShippingAddressDetail", true);
        form.findViewById(R.id.saveAddressCard).performClick();
        // Waits for both the failed response and the form's message, since the message shows only
        // after the response arrives.
        runUntil(() -> statusOf("/api/ShippingAddress/SaveAndUpdateShippingAddressDetail") == 503
                && textView(form, "Unable to save the address. Please try again.") != null);

        assertTrue(!user(501).has("ShippingAddresses") || user(501).getAsJsonArray("ShippingAddresses").isEmpty());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void indiaPickedOnANewAddressListsItsStatesBeforeAnyPinCode() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        user(501).add("MallCart", new com.google.gson.JsonParser().parse(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 703, \"ProductItemUnitMappingId\": 7031, \"Quantity\": 2}]}"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        mall.findViewById(R.id.mall_cart_icon).performClick();
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(mall);
        runUntil(() -> textView(cart, "Five Mukhi Rudraksha") != null);
        cart.findViewById(R.id.continueButton).performClick();
        ProductAddAddressActivity form = (ProductAddAddressActivity) follow(cart);
        Spinner states = form.findViewById(R.id.stateSpinner);
        // Country position 1 is chosen only after the countries have loaded; before that the
        // spinner has at most one entry.
        runUntil(() -> ((Spinner) form.findViewById(R.id.countrySpinner)).getCount() > 1);
        ((Spinner) form.findViewById(R.id.countrySpinner)).setSelection(1);
        // States load from the country choice alone, with no pin code entered.
        runUntil(() -> states.getCount() > 1);

        // States are checked from position 1 on; position 0 is not checked.
        assertEquals("Delhi", states.getItemAtPosition(1));
        assertEquals("Maharashtra", states.getItemAtPosition(2));
    }

    @Test
    public void aCouponOnTheCartTakesItsShareOffAndComesOffAgain() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        user(501).add("MallCart", new com.google.gson.JsonParser().parse(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 702, \"ProductItemUnitMappingId\": 7021, \"Quantity\": 2}]}"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        mall.findViewById(R.id.mall_cart_icon).performClick();
        // The cart is built here rather than through follow, so its controller is kept for the
        // pause and resume further on.
        Intent toCart = shadowOf(mall).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ProductMallCartActivity> cartScreen =
                Robolectric.buildActivity(ProductMallCartActivity.class, toCart).setup();
        ProductMallCartActivity cart = cartScreen.get();
        runUntil(() -> textView(cart, "Red Coral") != null && cart.findViewById(R.id.couponViewAllText).isShown());

        cart.findViewById(R.id.couponViewAllText).performClick();
        // The coupon request intent is peeked and kept for receiveResult, as follow consumes the
        // started queue.
        Intent toCoupons = shadowOf(cart).peekNextStartedActivityForResult().intent;
        Activity coupons = follow(cart);
        runUntil(() -> textView(coupons, "GEM10") != null);
        ((EditText) coupons.findViewById(R.id.couponCodeEditText)).setText("NOPE");
        coupons.findViewById(R.id.applyTextView).performClick();
        // The error view appears only after the stub rejects the code.
        runUntil(() -> coupons.findViewById(R.id.errorTextView).isShown());
        assertEquals("This coupon code is not valid.", ((TextView) coupons.findViewById(R.id.errorTextView)).getText().toString());
        // A rejected code leaves no CouponId on the stub's cart.
        assertTrue(!user(501).getAsJsonObject("MallCart").has("CouponId"));

        // Walks up from the GEM10 text until it reaches the ancestor that holds that offer's apply
        // button.
        View offer = textView(coupons, "GEM10");
        while (offer.findViewById(R.id.tvApply) == null) {
            offer = (View) offer.getParent();
        }
        offer.findViewById(R.id.tvApply).performClick();
        runUntil(coupons::isFinishing);
        // Applying the offer stores coupon 31 on the stub's cart before the coupons screen
        // finishes.
        assertEquals(31, user(501).getAsJsonObject("MallCart").get("CouponId").getAsInt());

        // Back on the cart (paused under the coupons, resumed on return): 10% of 3600 off.
        cartScreen.pause();
        // Delivers the result while the cart is paused, then resumes it, matching the order a real
        // return from the coupons screen follows.
        shadowOf(cart).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        cartScreen.resume();
        runUntil(() -> cart.findViewById(R.id.appliedCouponText).isShown());
        assertEquals("GEM10 Applied", ((TextView) cart.findViewById(R.id.appliedCouponText)).getText().toString());
        // Ten percent of the cart's 3600 for two Red Coral: 3600 × 10 / 100 = 360, shown with a
        // minus and the rupee sign.
        assertEquals("-\u20b9 360", ((TextView) cart.findViewById(R.id.couponDiscountAmount)).getText().toString());

        cart.findViewById(R.id.removeCouponButton).performClick();
        // Removing the coupon brings back the apply-coupon layout and takes CouponId off the
        // stub's cart.
        runUntil(() -> cart.findViewById(R.id.applyCouponLayout).isShown());
        assertTrue(cart.findViewById(R.id.applyCouponLayout).isShown());
        assertTrue(!user(501).getAsJsonObject("MallCart").has("CouponId"));
    }

    @Test
    public void aCartLinesQuantityGoesUpAndTheLineLeavesTheCart() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        user(501).add("MallCart", new com.google.gson.JsonParser().parse(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 702, \"ProductItemUnitMappingId\": 7021, \"Quantity\": 1}]}"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        mall.findViewById(R.id.mall_cart_icon).performClick();
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(mall);
        runUntil(() -> textView(cart, "Red Coral") != null);

        // row climbs from the product's name to the row that holds its quantity buttons.
        row(cart, "Red Coral").findViewById(R.id.increaseButton).performClick();
        // The quantity text changes only after the stub has answered, so it is polled.
        runUntil(() -> "2".contentEquals(((TextView) row(cart, "Red Coral").findViewById(R.id.quantityText)).getText()));
        assertEquals("2", ((TextView) row(cart, "Red Coral").findViewById(R.id.quantityText)).getText().toString());
        // This array is kept and checked after the removal, which assumes the stub empties this
        // same array rather than replacing MallCart.
        JsonArray items = user(501).getAsJsonObject("MallCart").getAsJsonArray("Items");
        assertEquals(2, items.get(0).getAsJsonObject().get("Quantity").getAsInt());

        row(cart, "Red Coral").findViewById(R.id.removeButton).performClick();
        // Removing a line asks for confirmation in a dialog, taken as the most recent one
        // Robolectric recorded.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.deleteButton).performClick();
        // Both the stub's items and the empty-cart view are waited for before the asserts.
        runUntil(() -> items.isEmpty() && cart.findViewById(R.id.emptyCartView).isShown());
        assertTrue(items.isEmpty());
        assertTrue("the empty cart shows", cart.findViewById(R.id.emptyCartView).isShown());
    }

    @Test
    public void aPaidOrderWhoseSummaryDoesNotComeLeavesTheScreenWithItsMessage() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        user(501).add("MallCart", new com.google.gson.JsonParser().parse(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 702, \"ProductItemUnitMappingId\": 7021, \"Quantity\": 1}]}"));
        // A saved default address makes continue open the address list instead of the add form.
        user(501).add("ShippingAddresses", new com.google.gson.JsonParser().parse(
                "[{\"ShippingAddressId\": 1, \"UserLoginId\": 501, \"IsDefault\": true, \"UserName\": \"Asha Rao\", \"PhoneNumber\": \"9800000001\","
                + " \"PostalCode\": \"110001\", \"AddressLine\": \"12 Park Street\", \"Locality\": \"Near the museum\", \"CityName\": \"Delhi\","
                + " \"StateProvinceId\": 21, \"StateProvinceName\": \"Delhi\", \"CountryId\": \"IN\", \"CountryName\": \"India\", \"AddressType\": \"Home\"}]"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        mall.findViewById(R.id.mall_cart_icon).performClick();
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(mall);
        runUntil(() -> textView(cart, "Red Coral") != null);

        // The saved address is chosen, and the order opens with it.
        cart.findViewById(R.id.continueButton).performClick();
        // Kept for receiveResult, for the same reason as in the other flows.
        Intent toAddresses = shadowOf(cart).peekNextStartedActivityForResult().intent;
        Activity addresses = follow(cart);
        // The deliver-here button may not exist until the list loads, so null is checked before
        // isShown.
        runUntil(() -> addresses.findViewById(R.id.txtDeliveryHere) != null && addresses.findViewById(R.id.txtDeliveryHere).isShown());
        addresses.findViewById(R.id.txtDeliveryHere).performClick();
        runUntil(addresses::isFinishing);
        shadowOf(cart).receiveResult(toAddresses, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        Activity order = follow(cart);
        runUntil(() -> order.findViewById(R.id.placeOrderPayButton).isEnabled());

        // Paid, but the order's summary does not come: the loader leaves and the message shows.
        backend.setDown("/api/UserMyRecharge/GetUserRechargeOrderSummaryV2", true);
        // The order summary path is down before payment, so the summary request made after the
        // charge fails with 503.
        HyperServices.setNextProcessResult(new JSONObject().put("event", "process_result").put("error", false)
                .put("payload", new JSONObject().put("status", "charged")));
        order.findViewById(R.id.placeOrderPayButton).performClick();
        runUntil(() -> statusOf("/api/UserMyRecharge/GetUserRechargeOrderSummaryV2") == 503
                && textView(order, "Some error occurred while transaction") != null);
        // After the failure the loader must be hidden, not left spinning over the message.
        assertTrue("the loader leaves the screen", !order.findViewById(R.id.placeOrderLoader).isShown());
    }

    /** The list row of the cart that shows the given product. */
    private static View row(Activity cart, String product) {
        // Starts at the product's name and climbs parents. findViewById searches a view and its
        // descendants, so the first ancestor that finds increaseButton is the row.
        View view = textView(cart, product);
        while (view.findViewById(R.id.increaseButton) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** India, the user's own name and number, a known pin code (its town and state come from the lookup), the address lines, home. */
    private static void fillAddress(ProductAddAddressActivity form) throws InterruptedException {
        // Country position 1 is valid only after the list has loaded.
        runUntil(() -> ((Spinner) form.findViewById(R.id.countrySpinner)).getCount() > 1);
        // Tapping the user details card fills the name and number; the mobile field filling shows
        // it is done.
        form.findViewById(R.id.userDetailsCard).performClick();
        runUntil(() -> ((EditText) form.findViewById(R.id.mobileEdit)).getText().length() > 0);
        ((Spinner) form.findViewById(R.id.countrySpinner)).setSelection(1);
        // Always true, so this just runs the ten settling steps, letting the country choice take
        // effect before the pin code is typed.
        runUntil(() -> true);
        ((EditText) form.findViewById(R.id.pinCodeEdit)).setText("110001");
        // The state spinner selecting position 1 shows that the pin code lookup has come back.
        runUntil(() -> ((Spinner) form.findViewById(R.id.stateSpinner)).getSelectedItemPosition() == 1);
        ((EditText) form.findViewById(R.id.addressLineEdit)).setText("12 Park Street");
        ((EditText) form.findViewById(R.id.localityEdit)).setText("Near the museum");
        // Marks the address as a home address.
        form.findViewById(R.id.homeText).performClick();
    }

    /** The launcher intent; the splash opens main for the signed-in user, built here as the phone would. */
    private MainActivity startMain() throws Exception {
        // With blocking set, the monitor intercepts main's start and counts it in getHits.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds whatever activity the manifest's launch intent names, just as a tap on the app
        // icon would.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // A hit means the splash tried to open main for the signed-in user.
        runUntil(() -> monitor.getHits() > 0);
        // Removed so that later starts of main are not caught by it.
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        // Main is then built directly and taken through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        return main;
    }

    /**
     * The screen the given one started last, opened as the phone would. The bug-report SDK's
     * survey and announcement are left out: the SDK opens them over whichever screen is current
     * when its fetch, on its own thread, comes back, so in real time they may land after a tap and
     * are not the screen the tap opened.
     */
    static Activity follow(Activity from) throws Exception {
        // Drains every started intent and keeps the last that is neither the survey nor the
        // announcement. Intents with no component are skipped.
        Intent next = null;
        Intent each;
        while ((each = shadowOf(from).getNextStartedActivity()) != null) {
            if (each.getComponent() != null && !AnnouncementActivity.class.getName().equals(each.getComponent().getClassName())
                    && !SurveyActivity.class.getName().equals(each.getComponent().getClassName())) {
                next = each;
            }
        }
        // Fails, naming the screen, when nothing besides those SDK screens was started.
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        // setup takes the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static void clickText(Activity activity, String text) {
        View view = textView(activity, text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the first ancestor that is both clickable and has a listener, as a label
        // itself often has neither.
        while (!view.isClickable() || !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static TextView textView(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        // Hidden subtrees are skipped, so text that sits in a gone or invisible view is never
        // matched.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the characters only, and the whole text must match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Children are searched depth first in order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static java.util.List<String> texts(View view, java.util.List<String> into) {
        if (view instanceof TextView) {
            // Hidden views are kept but tagged "(hidden)", for failure messages.
            into.add(((TextView) view).getText() + (view.isShown() ? "" : "(hidden)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private JsonObject user(int id) {
        // A linear search of the stub's users. It returns null when the id is missing, so a
        // chained call on the result then throws.
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private String paramOf(String path, String name) {
        String value = null;
        // Every recorded request on the path is visited, so the last one's parameter wins; the
        // result is null if there was none.
        for (BackendStub.Seen seen : backend.seen) {
            // The path is compared ignoring case.
            if (seen.path.equalsIgnoreCase(path)) {
                value = seen.params.get(name);
            }
        }
        return value;
    }

    private int statusOf(String path) {
        int status = -1;
        // The last matching request's status wins. The result is -1 when the stub has seen no such
        // request.
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.equalsIgnoreCase(path)) {
                status = seen.status;
            }
        }
        return status;
    }

    /** The main looper in 100 ms steps until done holds, and a second more; fails when it does not hold in two minutes. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The two-minute limit is wall-clock time, not looper time.
        long end = System.nanoTime() + Duration.ofMinutes(2).toNanos();
        int last = -1;
        // Until the condition holds, the loop runs to the deadline. After that it runs a fixed
        // number of further steps, and the condition is not checked again.
        for (int step = 0; last < 0 ? System.nanoTime() < end : step < last; step++) {
            // Moves the main looper's clock forward 100 ms and runs the tasks that fall due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real sleep that gives other threads, such as the stub's, time to answer.
            Thread.sleep(20);
            if (last < 0 && done.getAsBoolean()) {
                // Example: if the condition first holds at step 4, last becomes 14, so steps 5
                // through 13 run as nine more 100 ms idles.
                last = step + 10;
            }
        }
        // last is still -1 only when the deadline passed without the condition ever holding.
        if (last < 0) {
            throw new AssertionError("condition not met in two minutes");
        }
    }
}
