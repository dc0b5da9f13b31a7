/*
 * Drives the app's API call classes against the BackendStub backend, one endpoint family at a
 * time: astrologer list, astrologer profile, queue join, IP lookup, free loyalty claim and call
 * history. Each test builds a call object with the activity and a small listener, fires the
 * request, and passes a listener field to await before asserting on what arrived. The @Before step
 * seeds an app user into backend state and stores the same token in Preferences, so the calls
 * carry a token the backend knows unless a test overwrites it.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifv2apicall.AstroListBrifSumV2ApiCall;
import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.getAstroListBfirSumV2Interface;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.AstroProfileSummeryV2GetDataInterface;
import com.telvavia.phone.advice.apicall.callinghistory.CallingHisApiMain;
import com.telvavia.phone.advice.apicall.callinghistory.apicallcallinghistory.CallingHistoryApiCall;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.UserLoayltClaimDataInterFace;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicall.ClaimUserFreeLoylatyApiCall;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata.UserLoyaltyClaimMainData;
import com.telvavia.phone.advice.apicall.getipaddress.IPAddressData;
import com.telvavia.phone.advice.apicall.getipaddress.getIpAddressLisnear;
import com.telvavia.phone.advice.apicall.getipaddress.getipaddressapicall.GetIpAddressAPiCall;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2apicall.AstroProfileV2ApiCall;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean.AstroProfileMainDataV2;
import com.telvavia.phone.advice.apicall.joinqueueapicall.JoinQueueInterface;
import com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata.JoinQueueMainResponse;
import com.telvavia.phone.advice.apicall.joinqueueapicall.queuejoinapicall.JoinQueueApiCall;
import com.telvavia.phone.advice.interfaces.CallhistoryGetDataLisner;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The API call classes as the screens use them, against the backend stand-in: each family gets
 * one good answer and one error answer, and the test checks what reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCoreCallsTest extends StandInCallTest {

    /**
     * Runs before every test, so every call below starts with a token that matches a user in
     * backend state.
     */
    @Before
    public void seedAppUser() {
        // An installed app with its access token, as CreateTtaAppUser leaves it.
        JsonObject appUser = new JsonObject();
        appUser.addProperty("Id", 1001);
        appUser.addProperty("DeviceId", "device-1");
        appUser.addProperty("AccessToken", "app-token-1");
        // The seed goes into the appUsers array of the backend's JSON state, which the backend can
        // look the token up in.
        backend.state().getAsJsonArray("appUsers").add(appUser);
        // Without this the app would send whatever token Preferences already held, and the success
        // cases would be refused like the unknown-token tests.
        Preferences.setAccessToken(activity, "app-token-1");
    }

    /**
     * Records whichever callback fires, so a test can tell a success from an error by which field
     * is non-null.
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
            error = message;
        }
    }

    @Test
    public void astrologerListFiltersByLanguageAndOrdersByRating() throws Exception {
        // Argument positions follow the screen's call: the fourth is the language id, the twelfth
        // and thirteenth are page and page size, and the last two are state and city.
        ListListener listener = new ListListener();
        // As the list screen calls it: no live-chat filter, language 1, page 1 of 10.
        new AstroListBrifSumV2ApiCall(activity, listener).AstrologerslistApiCall(null, null, null, "1", null, null, null,
                null, null, null, null, 1, 10, null, null, null, "Karnataka", "Bengaluru");

        // The list callback carries the parsed page bean; it is null until the success callback
        // has run.
        assertNotNull(await(() -> listener.data));
        assertEquals(2, listener.data.getData().getList().size());
        // Meera before Kavya is the rating order the test name expects from the server's answer.
        assertEquals("Meera", listener.data.getData().getList().get(0).getFirstName());
        assertEquals("Kavya", listener.data.getData().getList().get(1).getFirstName());
        // The pagination total of 2 matches the two list rows, so the language filter is applied
        // before counting rather than only cutting the page.
        assertEquals(Integer.valueOf(2), listener.data.getData().getPagination().getTotal());
    }

    @Test
    public void astrologerListWithAnUnknownTokenReportsTheServersMessage() throws Exception {
        // Overwrites the token seeded in @Before with one that matches no app user.
        Preferences.setAccessToken(activity, "token-of-nobody");
        ListListener listener = new ListListener();
        new AstroListBrifSumV2ApiCall(activity, listener).AstrologerslistApiCall(null, null, null, null, null, null, null,
                null, null, null, null, 1, 10, null, null, null, null, null);

        // The error string is the server's own refusal text passed through, not a message built by
        // the app.
        assertEquals("Authorization has been denied for this request.", await(() -> listener.error));
        assertNull(listener.data);
    }

    /**
     * A success status with a body Gson cannot map ends on the same path as a network failure.
     */
    @Test
    public void anAnswerThatDoesNotParseReachesTheListenerAsAConnectionError() throws Exception {
        // A rating count the bean cannot read as a number makes Gson fail on the whole page.
        backend.state().getAsJsonArray("astrologers").get(0).getAsJsonObject().addProperty("RatingCount", "many");
        ListListener listener = new ListListener();
        new AstroListBrifSumV2ApiCall(activity, listener).AstrologerslistApiCall(null, null, null, null, null, null, null,
                null, null, null, null, 1, 10, null, null, null, null, null);

        // The same text as the no-server test, so a listener cannot tell a bad body from a lost
        // connection.
        assertEquals("Please check your internet connection.", await(() -> listener.error));
        assertNull(listener.data);
    }

    @Test
    public void noServerReachesTheListenerAsAConnectionError() throws Exception {
        // Stopping the backend makes the request fail before any answer arrives.
        backend.stop();
        ListListener listener = new ListListener();
        new AstroListBrifSumV2ApiCall(activity, listener).AstrologerslistApiCall(null, null, null, null, null, null, null,
                null, null, null, null, 1, 10, null, null, null, null, null);

        // A refused connection gives the same message as the unparsable page above.
        assertEquals("Please check your internet connection.", await(() -> listener.error));
        // Starts a fresh backend and puts it back in the shared field, so code that uses the field
        // after this test has a running server.
        backend = BackendStub.start();
    }

    /**
     * Holds the profile bean or the error text, whichever callback the profile call fires.
     */
    private static final class ProfileListener implements AstroProfileSummeryV2GetDataInterface {
        AstroProfileMainDataV2 data;
        String error;

        @Override
        public void getAstroprofileV2ApiDataSuccess(AstroProfileMainDataV2 data) {
            this.data = data;
        }

        @Override
        public void getAstroprofileV2ApiDataError(String message) {
            error = message;
        }
    }

    @Test
    public void astrologerProfileBySlug() throws Exception {
        ProfileListener listener = new ProfileListener();
        // An id of 0 is sent as absent, so the slug picks the astrologer.
        new AstroProfileV2ApiCall(activity, listener).GetAstroDetail("kavya-nair", 0, "Android");

        assertNotNull(await(() -> listener.data));
        // Astrologer login id 503 is the one the backend holds under the slug kavya-nair.
        assertEquals(Integer.valueOf(503), listener.data.getData().getAstrologerLoginId());
        assertEquals("Kavya", listener.data.getData().getFirstName());
    }

    @Test
    public void unknownAstrologerProfileReportsTheServersMessage() throws Exception {
        ProfileListener listener = new ProfileListener();
        // Here the id is null rather than 0, so only the slug is sent and it matches nobody.
        new AstroProfileV2ApiCall(activity, listener).GetAstroDetail("no-such-astrologer", null, "Android");

        // The server's not-found text is handed to the error callback unchanged.
        assertEquals("No astrologer was found for this profile.", await(() -> listener.error));
        assertNull(listener.data);
    }

    /**
     * The queue call reports either a full response bean or just an error string.
     */
    private static final class QueueListener implements JoinQueueInterface {
        JoinQueueMainResponse response;
        String error;

        @Override
        public void setJoinQueueResponse(JoinQueueMainResponse response) {
            this.response = response;
        }

        @Override
        public void setJoinQueueError(String message) {
            error = message;
        }
    }

    /**
     * Both joins run as the same seeded user, so the second join sees the queue the first one
     * created.
     */
    @Test
    public void joiningAQueueGivesThePlaceAndASecondQueueIsRefused() throws Exception {
        QueueListener first = new QueueListener();
        // The first argument is the astrologer's login id as a string; 501 is Meera's queue.
        new JoinQueueApiCall(activity, first).joinQueueApi("501", "Call", false, null, null, "Join", null, null, false, null);
        assertNotNull(await(() -> first.response));
        // Place number 1 because the queue of 501 is empty before this join.
        assertEquals("You are number 1 in the queue of Meera.", first.response.getMessage());

        QueueListener second = new QueueListener();
        new JoinQueueApiCall(activity, second).joinQueueApi("502", "Call", false, null, null, "Join", null, null, false, null);
        // A user already waiting in one queue is refused a second one, even with another
        // astrologer.
        assertEquals("You are already in a queue. Leave it to join another.", await(() -> second.error));
        assertNull(second.response);
    }

    @Test
    public void anOfflineAstrologersQueueCannotBeJoined() throws Exception {
        QueueListener listener = new QueueListener();
        // Astrologer 503 is Kavya, whose state makes the server refuse the join.
        new JoinQueueApiCall(activity, listener).joinQueueApi("503", "Call", false, null, null, "Join", null, null, false, null);

        // The refusal names the astrologer, so the text comes from the server.
        assertEquals("Kavya is not taking calls now.", await(() -> listener.error));
    }

    /**
     * The IP listener has a single callback that reports success or failure through its status
     * string.
     */
    private static final class IpListener implements getIpAddressLisnear {
        IPAddressData data;
        String status;

        @Override
        public void getIpAddress(IPAddressData data, String status) {
            this.data = data;
            this.status = status;
        }
    }

    @Test
    public void ipLookupGivesTheCallersAddress() throws Exception {
        IpListener listener = new IpListener();
        new GetIpAddressAPiCall(activity, listener).getIpAddress();

        assertEquals("sucess", await(() -> listener.status));
        // The backend reports the address the request came from, here the loopback.
        assertEquals("127.0.0.1", listener.data.getIp());
    }

    @Test
    public void ipLookupOnAnUnavailableHostReportsFail() throws Exception {
        // Marks the root path as down, which the IP lookup request is served from.
        backend.setDown("/", true);
        IpListener listener = new IpListener();
        new GetIpAddressAPiCall(activity, listener).getIpAddress();

        // On failure the callback still fires, with status fail and no data.
        assertEquals("fail", await(() -> listener.status));
        assertNull(listener.data);
    }

    /**
     * Keeps the claim bean on success and the message on refusal.
     */
    private static final class ClaimListener implements UserLoayltClaimDataInterFace {
        UserLoyaltyClaimMainData data;
        String error;

        @Override
        public void userClaimLoyaltySucces(UserLoyaltyClaimMainData data) {
            this.data = data;
        }

        @Override
        public void userClaimLoyalityError(String message) {
            error = message;
        }
    }

    @Test
    public void freeLoyaltyBonusIsCreditedOnceOnly() throws Exception {
        ClaimListener first = new ClaimListener();
        // The third constructor argument is the country code the claim is made for.
        new ClaimUserFreeLoylatyApiCall(activity, first, "IN").claimUserLoyalty();
        assertNotNull(await(() -> first.data));
        assertEquals("success", first.data.getStatus());
        // The 50 points credited appear in the bean's data.
        assertEquals(Integer.valueOf(50), first.data.getData().getLoyaltyPoint());
        assertEquals("50 bonus points are in your wallet.", first.data.getMessage());

        ClaimListener second = new ClaimListener();
        // The same user claims again after the first claim stored its credit on the backend.
        new ClaimUserFreeLoylatyApiCall(activity, second, "IN").claimUserLoyalty();
        // The second claim is refused with the server's message, so the bonus is granted once per
        // user.
        assertEquals("You have already claimed your free bonus.", await(() -> second.error));
        assertNull(second.data);
    }

    @Test
    public void aRefusedClaimWithoutAMessageReportsTheGenericError() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("Status", "fail");
        // Replaces the claim route with one that answers 400 with only Status fail and no message.
        backend.route("POST", "/api/UserMyLoyalty/ClaimUserFreeLoylatyBonus", (request, state) -> new BackendStub.Reply(400, body));
        ClaimListener listener = new ClaimListener();
        new ClaimUserFreeLoylatyApiCall(activity, listener, "IN").claimUserLoyalty();

        // With no server message to pass on, the call falls back to the app's default_error
        // string.
        assertEquals(activity.getString(com.telvavia.phone.advice.R.string.default_error), await(() -> listener.error));
        assertNull(listener.data);
    }

    /**
     * The history listener gets both the bean and a result string in one callback.
     */
    private static final class HistoryListener implements CallhistoryGetDataLisner {
        CallingHisApiMain data;
        String result;

        @Override
        public void getCallHistoryGetData(CallingHisApiMain data, String result) {
            this.data = data;
            this.result = result;
        }
    }

    @Test
    public void callHistoryPageNewestFirst() throws Exception {
        HistoryListener listener = new HistoryListener();
        // Arguments are page 1 and page size 10.
        new CallingHistoryApiCall(activity, listener).getCallHistoryApi(1, 10);

        // A success is signalled through the result string, while data carries the page.
        assertEquals("sucess", await(() -> listener.result));
        assertEquals(2, listener.data.getData().getList().size());
        // Arjun's call comes first, as the newest of the two.
        assertEquals("Arjun", listener.data.getData().getList().get(0).getAstrologerFirstName());
        // The amount is read through its string form, giving 240 for the second row.
        assertEquals("240", listener.data.getData().getList().get(1).getAmount().getValueStr());
        assertEquals(Integer.valueOf(2), listener.data.getData().getPagination().getTotal());
    }

    @Test
    public void callHistoryWithAnUnknownTokenReportsTheServersMessage() throws Exception {
        Preferences.setAccessToken(activity, "token-of-nobody");
        HistoryListener listener = new HistoryListener();
        new CallingHistoryApiCall(activity, listener).getCallHistoryApi(1, 10);

        // On refusal the result string holds the server's message instead of a status word.
        assertEquals("Authorization has been denied for this request.", await(() -> listener.result));
        assertNull(listener.data);
    }

    @Test
    public void callHistoryRefusedWithAnEmptyBodyReportsFail() throws Exception {
        // A refusal whose body is empty, as a gateway in front of the backend may send it.
        backend.route("POST", "/api/UserMyComm/GetUserCallHistory", (request, state) -> {
            // The body is set to zero bytes with a JSON content type, so there is nothing to
            // parse.
            BackendStub.Reply empty = new BackendStub.Reply(401, null);
            empty.file = new byte[0];
            empty.fileType = "application/json";
            return empty;
        });
        HistoryListener listener = new HistoryListener();
        new CallingHistoryApiCall(activity, listener).getCallHistoryApi(1, 10);

        // An empty refusal gives fail, not a server message, and no data.
        assertEquals("fail", await(() -> listener.result));
        assertNull(listener.data);
    }
}
