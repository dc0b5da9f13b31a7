/*
 * Walks checkout address selection through the real cart, address list and order screens under
 * Robolectric, with a BackendStub started for each test. The test writes a cart line and two saved
 * addresses straight into user 501's object in the stub's state. It then drives the screens and
 * checks both the rows shown and the stub's stored flags and ids. Order matters here: the cart's
 * continue starts the list for a result, the list's choice is handed back to the cart, and only
 * then does the cart open the order screen. row() finds an address row by its name, while
 * address() and user() read the stub's JSON back.
 */
package com.telvavia.phone.advice.productMall;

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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity;
import com.telvavia.phone.advice.productSelling.ui.SelectDeliveryAddressActivity;
import com.telvavia.phone.advice.utils.ApiClients;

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
 * Choosing a saved address at checkout, signed in as the seed's user 501 with two saved addresses and
 * a line in the cart: the cart's continue opens the address list, one row is made the default, the
 * other is delivered to, and the order screen and the placed order carry the one delivered to. A tall
 * screen, so that both rows are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MallAddressJobTest {

    /**
     * The blocking monitor in startMain() matches this class name as a string.
     */
    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";

    /**
     * Started anew in every start() and stopped in stop().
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
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Giving the active network NET_CAPABILITY_INTERNET makes ConnectivityManager report it as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        AppPreferences.setRealToken(app, "seed-token-asha");
        // With this token and id stored, the screens start signed in as user 501.
        AppPreferences.setUserLoginId(app, "501");
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aChosenSavedAddressIsTheOrdersAddress() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        // The cart and addresses are written onto this object after main is up but before the cart
        // screen opens, so that screen's requests find them.
        JsonObject user = user(501);
        // One line of product 702 at quantity 1, which the cart lists as Red Coral.
        user.add("MallCart", JsonParser.parseString(
                "{\"ShoppingCartId\": 1, \"Items\": [{\"ShoppingCartItemId\": 1, \"ProductItemId\": 702, \"ProductItemUnitMappingId\": 7021, \"Quantity\": 1}]}"));
        // Two addresses: 901 (Home) is the default and 902 (Work) is not.
        user.add("ShippingAddresses", JsonParser.parseString("["
                + "{\"ShippingAddressId\": 901, \"UserLoginId\": 501, \"IsDefault\": true, \"UserName\": \"Asha Home\", \"PhoneNumber\": \"9800000001\","
                + " \"AddressLine\": \"12 Park Street\", \"Locality\": \"Near the museum\", \"CityName\": \"Delhi\", \"StateProvinceName\": \"Delhi\","
                + " \"PostalCode\": \"110001\", \"CountryName\": \"India\", \"AddressType\": \"Home\"},"
                + "{\"ShippingAddressId\": 902, \"UserLoginId\": 501, \"IsDefault\": false, \"UserName\": \"Asha Work\", \"PhoneNumber\": \"9800000001\","
                + " \"AddressLine\": \"4 MG Road\", \"Locality\": \"Tower B\", \"CityName\": \"Bengaluru\", \"StateProvinceName\": \"Karnataka\","
                + " \"PostalCode\": \"560001\", \"CountryName\": \"India\", \"AddressType\": \"Work\"}]"));
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        // The mall's cart icon opens ProductMallCartActivity.
        mall.findViewById(R.id.mall_cart_icon).performClick();
        ProductMallCartActivity cart = (ProductMallCartActivity) follow(mall);
        runUntil(() -> textView(cart, "Red Coral") != null);

        // Two saved addresses: continue opens the list, the default one chosen.
        cart.findViewById(R.id.continueButton).performClick();
        // The request intent is kept before follow, because receiveResult later needs it to match
        // the request.
        Intent toList = shadowOf(cart).peekNextStartedActivityForResult().intent;
        SelectDeliveryAddressActivity list = (SelectDeliveryAddressActivity) follow(cart);
        runUntil(() -> textView(list, "Asha Work") != null && textView(list, "Asha Home") != null);
        // At first only the default row, Home, shows its deliver-here button.
        assertTrue(row(list, "Asha Home").findViewById(R.id.txtDeliveryHere).isShown());
        assertFalse(row(list, "Asha Work").findViewById(R.id.txtDeliveryHere).isShown());
        // The row's text joins AddressLine, Locality, CityName, StateProvinceName, PostalCode and
        // CountryName with commas, and leaves out UserName.
        assertEquals("4 MG Road, Tower B, Bengaluru, Karnataka, 560001, India",
                ((TextView) row(list, "Asha Work").findViewById(R.id.tvUselocation)).getText().toString());

        // Work made the default: the list reloads with it chosen.
        row(list, "Asha Work").findViewById(R.id.defaultAddress).performClick();
        // Making Work the default flips IsDefault in the stub, 902 to true and 901 to false, and
        // the reloaded list marks Work as chosen.
        runUntil(() -> row(list, "Asha Work").findViewById(R.id.txtDeliveryHere).isShown());
        assertTrue(address(902).get("IsDefault").getAsBoolean());
        assertFalse(address(901).get("IsDefault").getAsBoolean());

        // Home chosen and delivered to, though no longer the default.
        row(list, "Asha Home").performClick();
        // Tapping the Home row chooses it even though it is no longer the default, and Work's
        // button hides as Home's shows.
        runUntil(() -> row(list, "Asha Home").findViewById(R.id.txtDeliveryHere).isShown());
        assertFalse(row(list, "Asha Work").findViewById(R.id.txtDeliveryHere).isShown());
        // Deliver here records the address on the cart and finishes the list.
        row(list, "Asha Home").findViewById(R.id.txtDeliveryHere).performClick();
        runUntil(list::isFinishing);
        // The cart now delivers to 901; this is read off the user object fetched earlier, so it
        // passes only if the stub updates that object in place.
        assertEquals(901, user.getAsJsonObject("MallCart").get("DeliverShippingAddressId").getAsInt());

        // The cart opens the order with it, and the order placed goes there.
        shadowOf(cart).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Once the list's result is delivered, the cart starts the order screen, which is followed
        // here.
        Activity order = follow(cart);
        // The address text fills in after loading, so the wait is for it to become non-empty.
        runUntil(() -> ((TextView) order.findViewById(R.id.placeOrderAddressText)).getText().length() > 0);
        // On the order screen the name comes first, then the same parts as on the list row.
        assertEquals("Asha Home, 12 Park Street, Near the museum, Delhi, Delhi, 110001, India",
                ((TextView) order.findViewById(R.id.placeOrderAddressText)).getText().toString());
        // The pay button is tapped only once it is enabled.
        runUntil(() -> order.findViewById(R.id.placeOrderPayButton).isEnabled());
        order.findViewById(R.id.placeOrderPayButton).performClick();
        // The seed already holds one delivered order at index 0, so the newly placed order is at
        // index 1.
        runUntil(() -> user.getAsJsonArray("ProductOrders").size() > 1); // after the seed's delivered order
        assertEquals(901, user.getAsJsonArray("ProductOrders").get(1).getAsJsonObject().get("ShippingAddressId").getAsInt());
    }

    /** The address row whose name is the given one. */
    private static View row(Activity list, String name) {
        // Climbs from the name's TextView to the row's root view, the one with id cartMain.
        View view = textView(list, name);
        while (view.getId() != R.id.cartMain) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Returns the saved address with the given id from user 501, or null when there is none.
     */
    private JsonObject address(int id) {
        for (JsonElement each : user(501).getAsJsonArray("ShippingAddresses")) {
            if (each.getAsJsonObject().get("ShippingAddressId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The launcher intent; the splash opens main for the signed-in user, built here as the phone would. */
    private MainActivity startMain() throws Exception {
        // A blocking monitor on MAIN counts the splash's request for MainActivity and is removed
        // once it has done so.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor(MAIN, null, true);
        ShadowInstrumentation.getInstrumentation().addMonitor(monitor);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's activity is built and set up as a tap on the app icon would start it.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        runUntil(() -> monitor.getHits() > 0);
        ShadowInstrumentation.getInstrumentation().removeMonitor(monitor);
        // MainActivity is built directly, because Robolectric only records activities that are
        // started.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /**
     * Returns the stub's user object with that UserLoginId, or null when none matches.
     */
    private JsonObject user(int id) {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }
}
