/*
 * Covers finding and keeping products in the mall under Robolectric, each test starting from the
 * launcher through startMain() and openMall() against its own BackendStub. Checks read both the
 * screens and what the stub recorded. lastParams() gives the query parameters of the latest
 * request to a path, and statusOf() gives its status, so a test can assert what the app asked for
 * and wait for a reply. user() reads the stored wishlist back. sheet(), top() and arrow() return
 * the sort sheet's view, a view's height in the window, and a title's end arrow as a bitmap, for
 * the sort, reading-order and section-toggle checks.
 */
package com.telvavia.phone.advice.productMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.clickText;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.find;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.follow;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.runUntil;
import static com.telvavia.phone.advice.productMall.MallOrderJobTest.textView;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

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
 * Finding products in the mall from the program's start, signed in as the seed's user 501: the
 * mall's search icon opens the search, typed words list the products whose names hold them (a word
 * that none holds shows the empty note), and a category's list sorted by price asks the stand-in
 * for that order and shows it, a price range from its filter only the products within it; a product's heart puts it on the user's wishlist, which the toolbar's
 * wishlist icon lists, a row each (its Remove takes that one off), and a second tap of the heart takes it off; a product's page shows its features, and its see-all links open its reviews and its questions.
 */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseJobTest {

    /**
     * The blocking monitor in startMain() matches this class name as a string.
     */
    private static final String MAIN = "com.telvavia.phone.advice.main.ui.activity.MainActivity";

    /**
     * Started anew in every start() and stopped in stop(), so each test has its own wishlist and
     * request log.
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
    public void theSearchListsTheProductsWhoseNamesHoldTheWords() throws Exception {
        Activity mall = openMall();
        // The mall's search icon opens the search screen, which is followed on the next line.
        mall.findViewById(R.id.mall_search_icon).performClick();
        Activity search = follow(mall);
        ((EditText) search.findViewById(R.id.searchEditText)).setText("coral");
        // Typing alone starts the search; no submit button is pressed.
        runUntil(() -> textView(search, "Red Coral") != null);

        assertNotNull("the search lists the match", textView(search, "Red Coral"));
        assertNull(textView(search, "Yellow Sapphire"));
        // The typed word is sent as the ProductName parameter of the listing call.
        assertEquals("coral", lastParams("/api/AYShoppingMall/YogiMallListingPageDetail").get("ProductName"));

        clickText(search, "Red Coral");
        // The intent is peeked, not taken, so it is only inspected; 702 is Red Coral's product
        // item id.
        Intent details = shadowOf(search).peekNextStartedActivity();
        assertEquals(702, details.getIntExtra("productItemId", -1));

        ((EditText) search.findViewById(R.id.searchEditText)).setText("amethyst");
        // No product's name holds "amethyst", so the empty note shows and the earlier row is gone.
        runUntil(() -> search.findViewById(R.id.emptyText).isShown());
        assertTrue(search.findViewById(R.id.emptyText).isShown());
        assertNull(textView(search, "Red Coral"));
    }

    @Test
    public void aListSortedByPriceShowsTheCheaperStoneFirst() throws Exception {
        Activity mall = openMall();
        clickText(mall, "Gemstones");
        AppCompatActivity list = (AppCompatActivity) follow(mall);
        RecyclerView products = list.findViewById(R.id.rvProducts);
        // Gemstones holds two stones, and unsorted, Yellow Sapphire comes first in the seed's
        // order.
        runUntil(() -> products.getChildCount() == 2 && find(products.getChildAt(0), "Yellow Sapphire") != null);
        assertNotNull("unsorted, the seed's order", find(products.getChildAt(0), "Yellow Sapphire"));

        // statusOf stays -1 until the lookup is requested, so the sort is opened only after that
        // lookup has answered 200.
        runUntil(() -> statusOf("/api/ProductLookUp/GetProductSortFilterLookup") == 200);
        list.findViewById(R.id.llSort).performClick();
        // sheet() stays null until the bottom sheet's view exists and is shown, so this wait
        // covers both the opening and the option appearing.
        runUntil(() -> sheet(list) != null && find(sheet(list), "Price: low to high") != null);
        View option = find(sheet(list), "Price: low to high");
        // The option's label may not take clicks itself, so the climb stops at the first ancestor
        // that has a click listener.
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        option.performClick();
        // After sorting by price, Red Coral, the cheaper stone, must be the first child.
        runUntil(() -> products.getChildCount() == 2 && find(products.getChildAt(0), "Red Coral") != null);

        // The sort is sent to the stub as ProductSort=PriceLowToHigh.
        assertEquals("PriceLowToHigh", lastParams("/api/AYShoppingMall/YogiMallListingPageDetail").get("ProductSort"));
        assertNotNull("sorted, the cheaper first", find(products.getChildAt(0), "Red Coral"));
        assertNotNull(find(products.getChildAt(1), "Yellow Sapphire"));
    }

    @Test
    public void aPriceRangeOnTheListKeepsOnlyTheStonesWithinIt() throws Exception {
        Activity mall = openMall();
        clickText(mall, "Gemstones");
        AppCompatActivity list = (AppCompatActivity) follow(mall);
        RecyclerView products = list.findViewById(R.id.rvProducts);
        // The filter is opened only once the list and the sort-filter lookup have both loaded.
        runUntil(() -> products.getChildCount() == 2 && statusOf("/api/ProductLookUp/GetProductSortFilterLookup") == 200);

        list.findViewById(R.id.llFilter).performClick();
        // The request intent is kept before follow, so receiveResult can match the filter's reply
        // to it.
        Intent toFilter = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity filter = follow(list);
        RangeSlider slider = filter.findViewById(R.id.priceSlider);
        assertTrue(slider.isShown());
        // For these two stones the slider spans 1800 to 2000.
        assertEquals(1800f, slider.getValueFrom(), 0f);
        assertEquals(2000f, slider.getValueTo(), 0f);
        // Lowering the upper end from 2000 to 1900 leaves one of the two stones inside the range.
        slider.setValues(1800f, 1900f);
        filter.findViewById(R.id.tvApply).performClick();
        // Apply finishes the filter screen right away, with no wait needed.
        assertTrue(filter.isFinishing());
        // The filter's result is handed back to the list as onActivityResult would receive it.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        runUntil(() -> products.getChildCount() == 1 && find(products.getChildAt(0), "Red Coral") != null);

        // The float 1900f is sent as its Java string form, "1900.0", in MaxPrice.
        assertEquals("1900.0", lastParams("/api/AYShoppingMall/YogiMallListingPageDetail").get("MaxPrice"));
        assertNotNull("the stone within the range", find(products.getChildAt(0), "Red Coral"));
        // The list shows its filter-applied marker while a range is set.
        assertTrue(list.findViewById(R.id.ivFilterApplied).isShown());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the arrows drawn
    public void aProductsReviewsAndQuestionsOpenInFull() throws Exception {
        Activity mall = openMall();
        clickText(mall, "Gemstones");
        Activity list = follow(mall);
        runUntil(() -> textView(list, "Yellow Sapphire") != null);
        clickText(list, "Yellow Sapphire");
        Activity product = follow(list);
        // The page is checked only once its review link has appeared.
        runUntil(() -> textView(product, "See all 2 reviews") != null);

        // Its features under their heading, each name beside its value; the page reads top down: name, price,
        // description, made in, features, questions, reviews.
        android.widget.TextView features = product.findViewById(R.id.featuresTitle);
        assertTrue(features.isShown());
        assertEquals("Features", features.getText().toString());
        View weight = textView(product, "Weight");
        // A feature's value sits in the same parent as its name, so Weight is shown beside 5
        // carat.
        assertEquals("5 carat", ((android.widget.TextView) ((View) weight.getParent()).findViewById(R.id.keyValueText)).getText().toString());
        assertNotNull(textView(product, "Jupiter"));
        // These ids are listed in the expected top-to-bottom order; keyNameText is the name in the
        // first feature row.
        int[] order = {R.id.productNameText, R.id.priceText, R.id.descriptionText, R.id.madeInText, R.id.featuresTitle,
                R.id.keyNameText, R.id.faqTitle, R.id.faqSeeAll, R.id.reviewTitle, R.id.reviewSeeAll};
        // Each view must sit strictly below the one before it: ten ids give nine comparisons,
        // starting at i = 1.
        for (int i = 1; i < order.length; i++) {
            assertTrue("in reading order: " + i, top(product.findViewById(order[i - 1])) < top(product.findViewById(order[i])));
        }
        // The arrow is captured before the tap, while the section is still open.
        android.graphics.Bitmap open = arrow(features);
        // Tapping the features title closes the section, and its end arrow changes.
        features.performClick();
        assertFalse("the closed section's arrow is another picture than the open one's", open.sameAs(arrow(features)));

        // The reviews link opens the reviews screen, which shows 2 ratings averaging 4.5.
        clickText(product, "See all 2 reviews");
        Activity reviews = follow(product);
        runUntil(() -> textView(reviews, "Well packed, a little small.") != null);
        assertNotNull(textView(reviews, "Genuine stone."));
        assertEquals("2 ratings", ((android.widget.TextView) reviews.findViewById(R.id.textRatingCount)).getText().toString());
        assertEquals("4.5", ((android.widget.TextView) reviews.findViewById(R.id.textAverageRating)).getText().toString());

        // The bare "See all" label belongs to the questions' link; the reviews' link reads "See
        // all 2 reviews".
        clickText(product, "See all");
        Activity faqs = follow(product);
        runUntil(() -> textView(faqs, "Which finger is it worn on?") != null);
        assertNotNull(textView(faqs, "Is it certified?"));
    }

    @Test
    public void aProductOnTheWishlistShowsThereAndLeavesIt() throws Exception {
        Activity mall = openMall();
        clickText(mall, "Gemstones");
        Activity list = follow(mall);
        runUntil(() -> textView(list, "Yellow Sapphire") != null);
        clickText(list, "Yellow Sapphire");
        Activity product = follow(list);
        // The heart is tapped only once the product's description has loaded.
        runUntil(() -> textView(product, "A stone for Jupiter Read More") != null);

        product.findViewById(R.id.wishListButton).performClick();
        // statusOf stays -1 until the stub has seen the add request, so this waits for any reply
        // and the next line requires 200.
        runUntil(() -> statusOf("/api/ProductAdvFeature/AddWishListItem") != -1);
        assertEquals(200, statusOf("/api/ProductAdvFeature/AddWishListItem"));
        // The stub now holds product 701 as the wishlist's only entry.
        JsonArray wished = user(501).getAsJsonArray("Wishlist");
        assertEquals(1, wished.size());
        assertEquals(701, wished.get(0).getAsJsonObject().get("ProductItemId").getAsInt());

        // The list screen stays alive under the product page, so the second stone is opened from
        // it.
        clickText(list, "Red Coral");
        Activity second = follow(list);
        runUntil(() -> textView(second, "A stone for Mars Read More") != null);
        second.findViewById(R.id.wishListButton).performClick();
        runUntil(() -> user(501).getAsJsonArray("Wishlist").size() == 2);

        // The toolbar's wishlist icon on the second product's page opens the wishlist.
        second.findViewById(R.id.wishListIcon).performClick();
        Activity wishlist = follow(second);
        RecyclerView rows = wishlist.findViewById(R.id.wish_list_stock_out);
        runUntil(() -> rows.getChildCount() == 2 && textView(wishlist, "Red Coral") != null);
        assertNotNull("each product on its own row", find(rows.getChildAt(0), "Yellow Sapphire"));
        assertNotNull(find(rows.getChildAt(1), "Red Coral"));
        // Row 1's top is at or below row 0's bottom, so the rows stack instead of overlapping.
        assertTrue("the rows stack", rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        // Remove must have been laid out with a height before it is tapped.
        assertTrue(rows.getChildAt(1).findViewById(R.id.removeButton).getHeight() > 0);

        rows.getChildAt(1).findViewById(R.id.removeButton).performClick();
        // The confirm dialog is the latest one shown, and its delete button confirms the removal.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.deleteButton).performClick();
        // Only Red Coral's row goes, leaving one row.
        runUntil(() -> rows.getChildCount() == 1 && textView(wishlist, "Red Coral") == null);
        assertEquals(1, user(501).getAsJsonArray("Wishlist").size());
        assertEquals(701, user(501).getAsJsonArray("Wishlist").get(0).getAsJsonObject().get("ProductItemId").getAsInt());
        assertNotNull("the other stays listed", textView(wishlist, "Yellow Sapphire"));

        // The first product's page is still open, and a second tap on its heart removes 701; the
        // wishlist is then empty because Red Coral was already removed.
        product.findViewById(R.id.wishListButton).performClick();
        runUntil(() -> user(501).getAsJsonArray("Wishlist").size() == 0);
        assertEquals(200, statusOf("/api/ProductAdvFeature/RemoveWishlistItem"));
        assertEquals(0, user(501).getAsJsonArray("Wishlist").size());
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

    /**
     * getLocationInWindow fills at[0] with x and at[1] with y, so this returns the y of the view's
     * top edge in its window.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Finds the sort sheet by its fragment tag and returns null while it is absent, has no view
     * yet, or is not shown.
     */
    private static View sheet(AppCompatActivity list) {
        androidx.fragment.app.Fragment sheet = list.getSupportFragmentManager().findFragmentByTag("productSortBottomSheet");
        return sheet == null || sheet.getView() == null || !sheet.getView().isShown() ? null : sheet.getView();
    }

    /** The title's end arrow as drawn. */
    private static android.graphics.Bitmap arrow(android.widget.TextView title) {
        // getCompoundDrawables returns left, top, right and bottom drawables, so index 2 is the
        // right-hand arrow.
        android.graphics.drawable.Drawable d = title.getCompoundDrawables()[2];
        // The bitmap takes the drawable's intrinsic size, and the bounds are set to match so the
        // drawing fills it.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new android.graphics.Canvas(b));
        return b;
    }

    /**
     * Opens the mall tab from a freshly started main screen and returns it once its Gemstones
     * category has loaded.
     */
    private Activity openMall() throws Exception {
        MainActivity main = startMain();
        runUntil(() -> main.bottomNavigation.getMenu().findItem(R.id.menu_mall).isVisible());
        main.bottomNavigation.findViewById(R.id.menu_mall).performClick();
        Activity mall = follow(main);
        runUntil(() -> textView(mall, "Gemstones") != null);
        return mall;
    }

    /**
     * Keeps the params of the last request whose path matches ignoring case, so the newest call
     * wins; returns null when the path was never requested.
     */
    private java.util.Map<String, String> lastParams(String path) {
        java.util.Map<String, String> params = null;
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.equalsIgnoreCase(path)) {
                params = seen.params;
            }
        }
        return params;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        return main;
    }

    /**
     * Returns -1 when no request to the path has been seen yet, otherwise the status of the latest
     * such request.
     */
    private int statusOf(String path) {
        int status = -1;
        for (BackendStub.Seen seen : backend.seen) {
            if (seen.path.equalsIgnoreCase(path)) {
                status = seen.status;
            }
        }
        return status;
    }
}
