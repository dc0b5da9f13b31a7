/*
 * Exercises the shared helpers under Robolectric. It covers mobile and email validation, loyalty
 * by country and whether a filter is set, token headers built from stored Preferences, the
 * notification default, and the web-view entry URL. It also drives connectivity checks through a
 * shadowed ConnectivityManager, the click debouncer and Parcelable round trips of two beans. Tests
 * share the application context and its stored values, and the token test expects none to be
 * stored at its start.
 */
package com.telvavia.phone.advice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.view.View;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.AuthUtils;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules of the shared helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    /**
     * Robolectric's application, on which tokens and notification status are written and read back
     * within a test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mobileNumbersAreCheckedByLengthForTheCountry() {
        // Validity is a length rule per country code, and the code's case is ignored: "in" is
        // rejected only because it has 9 digits where 10 are needed.
        assertTrue(CommenUtil.isMobileValid("IN", "9876543210"));
        assertFalse(CommenUtil.isMobileValid("in", "987654321"));
        assertFalse(CommenUtil.isMobileValid("US", "98765432101"));
        // For AE, 5 digits pass and 4 do not.
        assertTrue(CommenUtil.isMobileValid("AE", "12345"));
        assertFalse(CommenUtil.isMobileValid("AE", "1234"));
        // With no country the bound is 16 digits, so 17 fail; a null number is invalid for any
        // country.
        assertTrue(CommenUtil.isMobileValid(null, "1234567890123456"));
        assertFalse(CommenUtil.isMobileValid(null, "12345678901234567"));
        assertFalse(CommenUtil.isMobileValid("IN", null));
    }

    @Test
    public void emailAndLoyaltyRules() {
        // Surrounding spaces are accepted, so the address is judged trimmed; an address with
        // nothing after "@", an empty string and null all fail.
        assertTrue(CommenUtil.isEmailValid(" user@example.com "));
        assertFalse(CommenUtil.isEmailValid("user@"));
        assertFalse(CommenUtil.isEmailValid(""));
        assertFalse(CommenUtil.isEmailValid(null));
        // Loyalty is offered for India in either case, and a null country gets none.
        assertTrue(CommenUtil.isLoyaltyAvailable("in"));
        assertFalse(CommenUtil.isLoyaltyAvailable("US"));
        assertFalse(CommenUtil.isLoyaltyAvailable(null));
    }

    @Test
    public void aFilterCountsOnlyWhenSomethingIsChosen() {
        // A null filter, or one with only search text and an empty language set, does not count as
        // set.
        assertFalse(CommenUtil.IsFilterSet(null));
        FilterFieldsForAstroList filter = new FilterFieldsForAstroList();
        filter.setSearchText("tarot");
        filter.setLanguages(new HashSet());
        assertFalse(CommenUtil.IsFilterSet(filter));

        HashSet languages = new HashSet();
        languages.add("Hindi");
        filter.setLanguages(languages);
        // Any single choice counts: a non-empty language set here, a max price or the online flag
        // below.
        assertTrue(CommenUtil.IsFilterSet(filter));

        FilterFieldsForAstroList byPrice = new FilterFieldsForAstroList();
        byPrice.maxPrice = 20.0;
        assertTrue(CommenUtil.IsFilterSet(byPrice));
        FilterFieldsForAstroList online = new FilterFieldsForAstroList();
        online.isOnline = true;
        assertTrue(CommenUtil.IsFilterSet(online));
    }

    @Test
    public void tokenHeadersPreferTheUserAndAreNullWithNoToken() {
        // With no stored token, both the combined header and AuthUtils' header are null.
        assertNull(CommenUtil.getTokenHeader(context));
        assertNull(AuthUtils.getAuthToken(context));

        // With only the app's access token, the user header is null and both the app and combined
        // headers become "Bearer app-token".
        Preferences.setAccessToken(context, "app-token");
        assertNull(CommenUtil.getUserTokenHeader(context));
        assertEquals("Bearer app-token", CommenUtil.getAppTokenHeader(context));
        assertEquals("Bearer app-token", CommenUtil.getTokenHeader(context));

        // A stored user token wins over the app token; getAccessToken gives it bare, without the
        // Bearer prefix.
        Preferences.setREAL_TOKEN(context, "user-token");
        assertEquals("Bearer user-token", CommenUtil.getTokenHeader(context));
        assertEquals("Bearer user-token", AuthUtils.getAuthToken(context));
        assertEquals("user-token", AuthUtils.getAccessToken(context));

        // Storing null for the user token makes the combined header fall back to the app token.
        Preferences.setREAL_TOKEN(context, null);
        assertEquals("Bearer app-token", CommenUtil.getTokenHeader(context));
    }

    @Test
    public void notificationsCountAsOnUntilSwitchedOff() {
        // Status is kept as a string that reads "true" until "false" is saved; a sync time never
        // saved reads as null.
        assertEquals("true", AuthUtils.getNotificationStatus(context));
        AuthUtils.saveNotificationStatus(context, "false");
        assertEquals("false", AuthUtils.getNotificationStatus(context));
        assertNull(AuthUtils.getLastSyncTime(context));
    }

    @Test
    public void webViewEntryUrlCarriesTheTokenOnlyForASignedInUser() {
        // A null or empty token leaves the URL as it was; a token is added as an auth parameter
        // after "?" or "&" depending on whether a query exists, and a null URL gives null.
        assertEquals("https://x.example/offer", ServiceConstant.GenerateEntryUrlForWebView("https://x.example/offer", null));
        assertEquals("https://x.example/offer", ServiceConstant.GenerateEntryUrlForWebView("https://x.example/offer", ""));
        assertEquals("https://x.example/offer?auth=t1", ServiceConstant.GenerateEntryUrlForWebView("https://x.example/offer", "t1"));
        assertEquals("https://x.example/o?a=1&auth=t1", ServiceConstant.GenerateEntryUrlForWebView("https://x.example/o?a=1", "t1"));
        assertNull(ServiceConstant.GenerateEntryUrlForWebView(null, "t1"));
    }

    @Test
    public void connectivityFollowsTheActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network as the active one makes every check true, through both the
        // instance and static forms of NetworkChecker.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(ConnectionHelper.isConnectedOrConnecting(context));
        assertTrue(new NetworkChecker(context).isConnected());
        assertTrue(NetworkChecker.isNetworkAvailable(context));

        // While still connecting, ConnectionHelper counts the network but
        // NetworkChecker.isConnected does not.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(ConnectionHelper.isConnectedOrConnecting(context));
        assertFalse(NetworkChecker.isConnected(context));

        // With no active network every check is false, and a null context gives false rather than
        // an exception.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ConnectionHelper.isConnectedOrConnecting(context));
        assertFalse(new NetworkChecker(context).isNetworkAvailable());
        assertFalse(ConnectionHelper.isConnectedOrConnecting(null));
    }

    @Test
    public void aSecondClickWithinTheIntervalIsIgnored() {
        AtomicInteger clicks = new AtomicInteger();
        View.OnClickListener listener = OnSingleClickListener.wrap(v -> clicks.incrementAndGet());
        // Wrapping an already wrapped listener returns the same object, so debouncing is never
        // stacked.
        assertTrue(OnSingleClickListener.wrap(listener) == listener);
        View view = new View(context);

        // Robolectric's clock stands still unless advanced, so the second click falls inside the
        // interval and is dropped.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks.get());

        // Moving the clock one millisecond past MIN_CLICK_INTERVAL lets the next click through.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(OnSingleClickListener.MIN_CLICK_INTERVAL + 1, TimeUnit.MILLISECONDS);
        listener.onClick(view);
        assertEquals(2, clicks.get());
    }

    @Test
    public void parcelledBeansComeBackWhole() {
        FilterFieldsForAstroList filter = new FilterFieldsForAstroList();
        filter.keyword = "love";
        filter.minExperience = 3;
        filter.maxPrice = 25.5;
        filter.isFree = true;
        HashSet skills = new HashSet();
        skills.add("Vedic");
        filter.specialities = skills;
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading, or the read would start after
        // the written data.
        parcel.setDataPosition(0);
        FilterFieldsForAstroList copy = FilterFieldsForAstroList.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("love", copy.keyword);
        assertEquals(Integer.valueOf(3), copy.minExperience);
        // Fields never set come back null rather than as defaults.
        assertNull(copy.maxExperience);
        assertEquals(25.5, copy.maxPrice, 0.0);
        assertTrue(copy.isFree);
        assertEquals(skills, copy.specialities);
        assertNull(copy.languages);

        countryBean country = new countryBean();
        country.name = "India";
        country.isoCode = "IN";
        country.dialCode = "+91";
        country.position = 4;
        Parcel p2 = Parcel.obtain();
        country.writeToParcel(p2, 0);
        p2.setDataPosition(0);
        countryBean back = countryBean.CREATOR.createFromParcel(p2);
        p2.recycle();
        assertEquals("IN", back.isoCode);
        assertEquals("+91", back.dialCode);
        assertEquals(4, back.position);
        // newArray gives an array of the requested length, for the Parcelable array contract.
        assertEquals(2, countryBean.CREATOR.newArray(2).length);
    }
}
