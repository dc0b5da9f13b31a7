/*
 * Runs five older call classes against the BackendStub: the akin astrologer list, the address
 * update by coordinates, the time zone lookup, the place detail lookup and the profile
 * completeness check. Each has a listener that records its callback's arguments. Each test fires
 * one call and polls with await until its expected field is set. Several listeners have a single
 * callback taking a data object and a status string. Success and failure both arrive there, and
 * the test tells them apart by the string and by whether the data is null. The time zone and place
 * lookups run without setting a sign-in token.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.apicall.placeapicall.GetPlaceDetailDataLisner;
import com.telvavia.phone.advice.apicall.placeapicall.callplaceapi.PlaceApiGetPlaceDetailAPiCall;
import com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata.PlaceDataMain;
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneDataInterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.TimeZoneAPI;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneData;
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.astrolistapicall.AstrologerAkinMyListV2APICall;
import com.telvavia.phone.advice.apicall.usercompletenessapicall.UserCompletenesseDataInterFace;
import com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessapi.UserCompletenessApi;
import com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessbean.UserCompletenessMain;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.GetDateUpdateAdressGeoCoordernate;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinateapicall.ApiCallUpdateGeoCoordinate;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinatebeandata.AddressByGeoCoorder;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older call classes the older screens hold: the akin astrologer list of the Java list screen,
 * the address update by coordinates of the location screen, and the map time zone lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderCallsTest extends StandInCallTest {

    /**
     * Stores either the list or the server's message, and each test awaits the field its case
     * expects.
     */
    private static final class ListListener implements getAstroListBfirSumV2Interface {
        MainlistdataBrifv2 data;
        String error;

        @Override
        public void getAstrolistBrifV2Success(MainlistdataBrifv2 data) {
            this.data = data;
        }

        @Override
        public void getAstrolistBrifV2Error(String message) {
            this.error = message;
        }
    }

    @Test
    public void akinListHoldsTheAstrologersTheUserHasTalkedTo() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ListListener listener = new ListListener();
        // The first argument is the country code. The failing test below blanks only that argument
        // to get the required-country message.
        new AstrologerAkinMyListV2APICall(activity, listener).AstrologerslistApiCall("IN", 1, 10, "Delhi");

        MainlistdataBrifv2 data = await(() -> listener.data);
        assertNotNull(data);
        assertEquals(2, data.getData().getList().size());
        assertEquals("Meera", data.getData().getList().get(0).getFirstName());
        // The two entries come back in a fixed order, and the test relies on that order.
        assertEquals("Kavya", data.getData().getList().get(1).getFirstName());
    }

    @Test
    public void akinListWithoutCountryReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ListListener listener = new ListListener();
        // Every other argument matches the passing test, so the refusal can only come from the
        // empty country.
        new AstrologerAkinMyListV2APICall(activity, listener).AstrologerslistApiCall("", 1, 10, "Delhi");

        assertEquals("countryId is required.", await(() -> listener.error));
        assertNull(listener.data);
    }

    /**
     * One callback carries both outcomes: data with a success string, or null data with the
     * server's message.
     */
    private static final class AddressListener implements GetDateUpdateAdressGeoCoordernate {
        AddressByGeoCoorder data;
        String message;

        @Override
        public void getAdreesUpdateByGeoCooredenateData(AddressByGeoCoorder addUserData, String message) {
            this.data = addUserData;
            this.message = message;
        }
    }

    /**
     * Builds the same city, state and country every time with the given coordinates, so tests
     * differ only in latitude and longitude.
     */
    private static GeoLocation location(double latitude, double longitude) {
        GeoLocation location = new GeoLocation();
        location.setCityName("Mumbai");
        location.setStateProvinceName("Maharashtra");
        location.setCountryId("in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void addressByCoordinatesIsStoredOnTheUser() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        AddressListener listener = new AddressListener();
        new ApiCallUpdateGeoCoordinate(activity, listener).getUserAddress(location(19.076, 72.8777));

        // The success string is the call class's own literal, sucess, spelled as it returns it.
        // The body's status, checked next, reads Success.
        assertEquals("sucess", await(() -> listener.message));
        assertEquals("Success", listener.data.getStatus());
        // Reads the first seeded user straight from the backend's state to check that the city was
        // stored on the user.
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("Mumbai", user.getAsJsonObject("Address").get("CityName").getAsString());
    }

    @Test
    public void unsetCoordinatesReportTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        AddressListener listener = new AddressListener();
        // Zero latitude and longitude are refused with the backend's message, and no data reaches
        // the listener.
        new ApiCallUpdateGeoCoordinate(activity, listener).getUserAddress(location(0, 0));

        assertEquals("The location is not valid.", await(() -> listener.message));
        assertNull(listener.data);
    }

    /**
     * The fail callback also receives a TimeZoneData, but only its error string is kept. The
     * invalid-request test still reads its body from data, so that case arrives through the
     * success callback.
     */
    private static final class ZoneListener implements TimeZoneDataInterFace {
        TimeZoneData data;
        String error;

        @Override
        public void getTimeZoneSuccess(TimeZoneData addUserData) {
            this.data = addUserData;
        }

        @Override
        public void getTimeZoneFail(TimeZoneData addUserData, String error) {
            this.error = error;
        }
    }

    @Test
    public void timeZoneOfAPlaceInIndia() throws Exception {
        ZoneListener listener = new ZoneListener();
        // The location is sent as one comma-joined pair of numbers. The time argument is fixed, so
        // the answer does not depend on the clock.
        new TimeZoneAPI(activity, listener).GetAstroDetail("28.6139,77.2090", 1765670400L);

        TimeZoneData data = await(() -> listener.data);
        assertEquals("OK", data.getStatus());
        assertEquals("Asia/Kolkata", data.getTimeZoneId());
        assertEquals(Integer.valueOf(19800), data.getRawOffset());
    }

    @Test
    public void timeZoneOfAnUnreadableLocationIsAnInvalidRequest() throws Exception {
        ZoneListener listener = new ZoneListener();
        new TimeZoneAPI(activity, listener).GetAstroDetail("north,east", 1765670400L);

        // The unreadable pair still produces a body, so await returns data whose status is
        // INVALID_REQUEST and whose zone id is null.
        assertEquals("INVALID_REQUEST", await(() -> listener.data).getStatus());
        assertNull(listener.data.getTimeZoneId());
    }

    /**
     * getFaqData is the place listener's only callback, and it receives both the body and a status
     * string.
     */
    private static final class PlaceListener implements GetPlaceDetailDataLisner {
        PlaceDataMain data;
        String status;

        @Override
        public void getFaqData(PlaceDataMain listdata, String status) {
            this.data = listdata;
            this.status = status;
        }
    }

    @Test
    public void placeDetailGivesTheCityStateAndCountry() throws Exception {
        PlaceListener listener = new PlaceListener();
        new PlaceApiGetPlaceDetailAPiCall(activity, listener).getPlaceDetail("lq-1004");

        // The status string is sucess here and also for the unknown place below. The lookup's real
        // outcome is in the body's status.
        assertEquals("sucess", await(() -> listener.status));
        assertEquals("OK", listener.data.getStatus());
        assertEquals("Lucknow", listener.data.getResult().getAddressComponents().get(0).getLongName());
        assertEquals("Uttar Pradesh", listener.data.getResult().getAddressComponents().get(1).getLongName());
    }

    @Test
    public void placeDetailOfAnUnknownPlaceIsNotFound() throws Exception {
        PlaceListener listener = new PlaceListener();
        new PlaceApiGetPlaceDetailAPiCall(activity, listener).getPlaceDetail("lq-9999");

        assertEquals("sucess", await(() -> listener.status));
        // An unknown id is told apart only by NOT_FOUND and a null result, not by the callback's
        // string.
        assertEquals("NOT_FOUND", listener.data.getStatus());
        assertNull(listener.data.getResult());
    }

    /**
     * Keeps three fields because success brings data with a message, and failure brings only a
     * message through a separate callback.
     */
    private static final class CompletenessListener implements UserCompletenesseDataInterFace {
        UserCompletenessMain data;
        String message;
        String fail;

        @Override
        public void getUserCompletenesseDataSuccess(UserCompletenessMain addUserData, String sucess) {
            this.data = addUserData;
            this.message = sucess;
        }

        @Override
        public void getUserCompletenesseDataDataFail(String fail) {
            this.fail = fail;
        }
    }

    @Test
    public void completenessOfTheUsersOwnProfile() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        CompletenessListener listener = new CompletenessListener();
        // The argument is a profile id. The backend accepts 501 for this token and refuses 999 as
        // not the user's.
        new UserCompletenessApi(activity, listener).getAstroTopicList(501);

        assertEquals("Success", await(() -> listener.message));
        // The flags are Boolean objects, compared with Boolean.TRUE and Boolean.FALSE so that a
        // null flag fails the assertion instead of unboxing.
        assertEquals(Boolean.TRUE, listener.data.getData().getDateOfBirth());
        assertEquals(Boolean.FALSE, listener.data.getData().getIntent());
    }

    @Test
    public void completenessOfAnotherProfileIsRefused() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        CompletenessListener listener = new CompletenessListener();
        new UserCompletenessApi(activity, listener).getAstroTopicList(999);

        assertEquals("This profile is not yours.", await(() -> listener.fail));
        assertNull(listener.data);
    }
}
