/*
 * Drives two journeys through the real screens under Robolectric, against a BackendStub started
 * fresh for each test, and checks both the views and the stub's stored JSON. start() signs the
 * user in: it points the app at the stub's url, marks the network as online, and stores the user's
 * token and id. startMain() then reaches MainActivity the way the launcher would. Most screens are
 * followed from the one that started them, but the express cart is built by hand from its intent
 * so that its extras can be read. user() reads user 501's object out of the stub's state for the
 * checks.
 */
package com.telvavia.phone.advice.productMall;

import static com.telvavia.phone.advice.productMall.MallOrderJobTest.clickText;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.follow;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.runUntil;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity;
import com.telvavia.phone.advice.productSelling.ui.ProductDetailsActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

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

/**
 * Signed in as the seed's user 501 (the state the OTP login leaves): a product's Buy Now opens the
 * express cart ("My Order") holding that product alone, kept apart from the user's cart, whose plus
 * raises its line and which takes a coupon of the seed's and gives it back; and an order of the user's (the seed's delivered rudraksha, in my orders from the
 * account tab) opens the ordered product's page, and from its details the product's own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyNowAndOrderedProductJobTest {

    /**
     * The blocking monitor in startMain() matches this class name as a plain string, so it must
     * equal MainActivity's full name.
     */
    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";

    /**
     * Started anew in every start() and stopped in stop(), so no test sees another's state.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        // stop() clears this property again after the test.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Cleared after the url is set, so that any Retrofit instance ApiClients held from an
        // earlier test is no longer kept in this field.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The same fixed ANDROID_ID is used in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        // Giving the active network NET_CAPABILITY_INTERNET makes ConnectivityManager report it as
        // able to reach the internet.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // These are the token and login id that the OTP login would leave, so the screens start
        // signed in as user 501.
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void buyNowOpensTheExpressCartWithTheProduct() throws Exception {
        MainActivity main = startMain();
        // The mall tab is pressed only once its menu item has become visible.
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        clickText(mall, "Gemstones");
        Activity list = follow(mall);
        runUntil(() -> textView(list, "Yellow Sapphire") != null);
        clickText(list, "Yellow Sapphire");
        Activity product = follow(list);
        runUntil(() -> textView(product, "Buy Now") != null);

        product.findViewById(R.id.buyNowButton).performClick();
        // The started intent is peeked first and then taken on the next line, so the cart screen
        // is built from exactly what Buy Now sent.
        runUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        ActivityController<ProductMallCartActivity> expressScreen =
                Robolectric.buildActivity(ProductMallCartActivity.class, shadowOf(product).getNextStartedActivity()).setup();
        ProductMallCartActivity express = expressScreen.get();
        // false is the default when the extra is missing, so this check fails if Buy Now did not
        // mark the cart as express.
        assertTrue(express.getIntent().getBooleanExtra("isFromExpress", false));
        runUntil(() -> textView(express, "Yellow Sapphire") != null);
        assertEquals("My Order", ((TextView) express.findViewById(R.id.titleText)).getText().toString());
        // One Yellow Sapphire at quantity 1 pays ₹ 2,000.
        assertEquals("₹ 2,000", ((TextView) express.findViewById(R.id.txtNetPayableAmount)).getText().toString());
        JsonObject cart = user().getAsJsonObject("MallExpressCart");
        // The express cart lives on the user under MallExpressCart, and its ShoppingCartId must
        // equal the id the screen was started with.
        assertEquals(express.getIntent().getIntExtra("expressCartId", 0), cart.get("ShoppingCartId").getAsInt());
        JsonArray items = cart.getAsJsonArray("Items");
        assertEquals(1, items.size());
        assertEquals(701, items.get(0).getAsJsonObject().get("ProductItemId").getAsInt());
        assertEquals(1, items.get(0).getAsJsonObject().get("Quantity").getAsInt());
        // This passes when the user has no MallCart at all, or has one whose Items array is empty.
        assertTrue("the user's cart is left as it was",
                !user().has("MallCart") || user().getAsJsonObject("MallCart").getAsJsonArray("Items").isEmpty());

        // Its plus raises the express line, and the amounts follow.
        View row = textView(express, "Yellow Sapphire");
        // findViewById searches a view and its children, so climbing from the name's TextView
        // stops at the first ancestor that holds the row's plus button.
        while (row.findViewById(R.id.increaseButton) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.increaseButton).performClick();
        // One plus takes the quantity from 1 to 2, so 2 × 2,000 = ₹ 4,000; contentEquals compares
        // directly against the view's CharSequence.
        runUntil(() -> "₹ 4,000".contentEquals(((TextView) express.findViewById(R.id.txtNetPayableAmount)).getText()));
        // items was read before the click, so it shows 2 only if the stub updates that same JSON
        // object in place.
        assertEquals(2, items.get(0).getAsJsonObject().get("Quantity").getAsInt());

        // Its coupons, as the cart's: GEM10 from the list goes on the express cart (10% of 4000 off) and comes off.
        runUntil(() -> express.findViewById(R.id.couponViewAllText).isShown());
        express.findViewById(R.id.couponViewAllText).performClick();
        // The request intent is kept before follow, because receiveResult below needs that same
        // intent to find the request it answers.
        Intent toCoupons = shadowOf(express).peekNextStartedActivityForResult().intent;
        Activity coupons = follow(express);
        runUntil(() -> textView(coupons, "GEM10") != null);
        View offer = textView(coupons, "GEM10");
        while (offer.findViewById(R.id.tvApply) == null) {
            offer = (View) offer.getParent();
        }
        offer.findViewById(R.id.tvApply).performClick();
        // Apply finishes the coupon screen, and by then the stub holds CouponId 31 on the express
        // cart.
        runUntil(coupons::isFinishing);
        assertEquals(31, cart.get("CouponId").getAsInt());
        // The cart screen is paused, handed the coupon screen's result, then resumed, in the order
        // Android uses when a screen started for a result returns.
        expressScreen.pause();
        shadowOf(express).receiveResult(toCoupons, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        expressScreen.resume();
        runUntil(() -> express.findViewById(R.id.appliedCouponText).isShown());
        assertEquals("GEM10 Applied", ((TextView) express.findViewById(R.id.appliedCouponText)).getText().toString());
        // 10% of ₹ 4,000 is ₹ 400, shown with a leading minus, and 4,000 − 400 leaves ₹ 3,600 to
        // pay.
        assertEquals("-\u20b9 400", ((TextView) express.findViewById(R.id.couponDiscountAmount)).getText().toString());
        assertEquals("₹ 3,600", ((TextView) express.findViewById(R.id.txtNetPayableAmount)).getText().toString());

        // Removing the coupon brings back the apply layout, drops CouponId from the express cart,
        // and restores the ₹ 4,000 total.
        express.findViewById(R.id.removeCouponButton).performClick();
        runUntil(() -> express.findViewById(R.id.applyCouponLayout).isShown());
        assertFalse(cart.has("CouponId"));
        assertEquals("₹ 4,000", ((TextView) express.findViewById(R.id.txtNetPayableAmount)).getText().toString());
        // The coupon went only on the express cart and not on the user's own cart.
        assertTrue("the user's cart is left as it was", !user().has("MallCart") || !user().getAsJsonObject("MallCart").has("CouponId"));
    }

    @Test
    public void anOrderedProductsPagesShowIt() throws Exception {
        MainActivity main = startMain();
        // The account tab's findMore link opens the user's orders.
        main.findViewById(R.id.menu_account).performClick();
        // The null check comes first because findMore may not be inflated yet when the account tab
        // has just been pressed.
        runUntil(() -> main.findViewById(R.id.findMore) != null && main.findViewById(R.id.findMore).isShown());
        main.findViewById(R.id.findMore).performClick();
        Activity orders = follow(main);
        // Order No. AYM990 is the seed's delivered order, and its card is used only after it has
        // loaded.
        runUntil(() -> textView(orders, "Order No. AYM990") != null);

        // The order's card opens the mall's page of the product it holds.
        clickText(orders, "Five Mukhi Rudraksha");
        // The product name on the order card leads to ProductMallDetailsActivity, the mall's page
        // for that product.
        Activity page = follow(orders);
        assertEquals(ProductMallDetailsActivity.class, page.getClass());
        // The text waited on is the description joined with its Read More link.
        runUntil(() -> textView(page, "For calm Read More") != null);
        assertEquals("Five Mukhi Rudraksha", ((TextView) page.findViewById(R.id.productNameText)).getText().toString());
        assertEquals("Nepal", ((TextView) page.findViewById(R.id.madeInText)).getText().toString());

        // Its details' picture opens the product's own screen, read only.
        clickText(orders, "Order Details");
        // Order Details is clicked on the orders screen, which stays alive while the product page
        // is open.
        Activity details = follow(orders);
        runUntil(() -> textView(details, "Status : Delivered") != null);
        // The product picture on the order's details screen opens ProductDetailsActivity.
        details.findViewById(R.id.productImage).performClick();
        Activity ordered = follow(details);
        assertEquals(ProductDetailsActivity.class, ordered.getClass());
        runUntil(() -> textView(ordered, "Natural, five faces") != null);
        assertEquals("Five Mukhi Rudraksha", ((TextView) ordered.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("₹ 750", ((TextView) ordered.findViewById(R.id.tvPrice)).getText().toString());
        // Add to cart is hidden, so the product screen opened from an order is read only.
        assertFalse(ordered.findViewById(R.id.tvAddToCart).isShown());
    }

    /** The launcher intent; the splash opens main for the signed-in user, built here as the phone would. */
    private MainActivity startMain() throws Exception {
        // A blocking monitor on MAIN counts the splash's request for MainActivity; it is removed
        // afterwards so it does not catch later starts.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        // The launcher intent names the app's entry activity, which is built and set up as a tap
        // on the app icon would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // This waits until the splash has asked for MainActivity at least once.
        runUntil(() -> monitor.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        // MainActivity is built directly, because Robolectric records started intents rather than
        // running those activities.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /**
     * Scans the stub's users array for UserLoginId 501 and returns that object, or null when no
     * user has that id.
     */
    private JsonObject user() {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }
}
