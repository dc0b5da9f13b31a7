/*
 * Drives the account, session and consultation call classes against the BackendStub, with one
 * listener per interface storing the callback arguments for await to poll. Tests choose the
 * identity by token. setREAL_TOKEN stands for a signed-in user, and setAccessToken alone is used
 * for calls made before sign-in: OTP, password and social sign-up, and OTP sign-in. Several tests
 * write into backend.state(), or replace a route with backend.route, before making the call. The
 * answer is then shaped by that data or by a crafted empty refusal. Sign-up and rename tests then
 * read the personal detail back with the new token or name, which proves the backend stored the
 * change.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;
import com.google.gson.JsonArray;
import com.telvavia.phone.advice.apicall.newsignupapicall.NewSigupInterfaceData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewSignupData;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsigupapi.NewSignuAPICall;
import com.telvavia.phone.advice.apicall.patchpersonaldetail.apipatchuserapicall.UserPatchPersnolApiCall;
import com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean.UserPatchMainData;
import com.telvavia.phone.advice.apicall.phoneconsult.PhoneConsultGetDataLisner;
import com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean.MainCallData;
import com.telvavia.phone.advice.apicall.phoneconsult.phoneonsultapi.PhoneConsultCallApi;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.PhoneConsultValidateInterface;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidateapicall.PhoneConsultValidateApiCall;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultResponsen;
import com.telvavia.phone.advice.apicall.queuedestimateapi.QueuedEstimateInterface;
import com.telvavia.phone.advice.apicall.signInwithotpapi.SigninWithOtpDataInterFace;
import com.telvavia.phone.advice.apicall.signUp.apicall.SignUpApi;
import com.telvavia.phone.advice.apicall.signUp.beandata.LocationBody;
import com.telvavia.phone.advice.apicall.signUp.beandata.Signup;
import com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.SocailSignUpApiCall;
import com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.socialloginbeatdata.LocationBodysocial;
import com.telvavia.phone.advice.interfaces.SiggnupUserGetDataInterface;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpapicall.SignInWithOTPApiCall;
import com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.MainDataSignInWithOTP;
import com.telvavia.phone.advice.apicall.referalapicall.ReferalScreenGetApiDataLisner;
import com.telvavia.phone.advice.apicall.referalapicall.referaldataapicall.ReferaliApiCall;
import com.telvavia.phone.advice.apicall.referalapicall.referaldatabean.MainReferalData;
import com.telvavia.phone.advice.apicall.usersessionsummary.UserSessionSummaryApiInterface;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionapicall.UserSessionSummaryApiCall;
import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionMainData;
import com.telvavia.phone.advice.apicall.userchathistoryapi.UserChatHistoryInterface;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistoryapicall.UserChatHistoryApiCall;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryMainData;
import com.telvavia.phone.advice.apicall.useractivechatsession.UserActiveChatInterface;
import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatapicall.UserActiveChatSessionApiCall;
import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean.UserActiveChatMainData;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimateapicall.QueueEstimateApiCall;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateDataMainResponse;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonalapicall.UserPersonalDataApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData;
import com.telvavia.phone.advice.interfaces.UserPatchPersonalDataGetInterface;
import com.telvavia.phone.advice.interfaces.UserPersonalDetailGetDataLisner;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal-detail (read and rename), queue-estimate, referral, active-chat, chat-history, session-history, phone-consult validate call-start, sign-up (password, social and OTP) and OTP sign-in calls as the screens use them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailCallsTest extends StandInCallTest {

    /**
     * Shared by several tests to read the personal detail. type carries either the success string
     * or the server's message, and data is null on failure.
     */
    private static final class Listener implements UserPersonalDetailGetDataLisner {
        UserPeronalMainData data;
        String type;

        @Override
        public void getUserWaleetPackData(UserPeronalMainData mainDetail, String type) {
            this.data = mainDetail;
            this.type = type;
        }
    }

    @Test
    public void signedInUserGetsTheirPersonalDetail() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        Listener listener = new Listener();
        new UserPersonalDataApiCall(activity, listener).getUserPersonalDetailes();

        // The personal-detail call reports success in this spelling, unlike the sucess literal
        // other call classes use. Each test matches its class's string exactly.
        assertEquals("success", await(() -> listener.type));
        assertNotNull(listener.data);
        assertEquals("Asha", listener.data.getData().getFirstName());
        assertEquals("9800000001", listener.data.getData().getPhoneNumber());
        assertTrue(listener.data.getData().getPhoneNumberVerified());
    }

    @Test
    public void unknownTokenReportsTheServersMessage() throws Exception {
        // A token the backend has no user for. The refusal arrives through the same callback with
        // null data.
        Preferences.setREAL_TOKEN(activity, "token-of-nobody");
        Listener listener = new Listener();
        new UserPersonalDataApiCall(activity, listener).getUserPersonalDetailes();

        assertEquals("Authorization has been denied for this request.", await(() -> listener.type));
        assertNull(listener.data);
    }

    /**
     * Separate success and error callbacks, so a refusal leaves data null and await must poll on
     * error instead.
     */
    private static final class QueueListener implements QueuedEstimateInterface {
        QueueEstimateDataMainResponse data;
        String error;

        @Override
        public void setQueueEstimateResponse(QueueEstimateDataMainResponse response) {
            data = response;
        }

        @Override
        public void setQueueEstimateError(String message) {
            error = message;
        }
    }

    @Test
    public void queueEstimateGivesTheCallersPlaceInTheQueue() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // Builds a queue under key 501 with user 777 ahead of user 501. User 501 is the id the
        // seed token signs in as (see the OTP sign-in test), so the estimate should report place 2
        // and name the astrologer behind that key.
        JsonArray queue = new JsonArray();
        queue.add("user:777");
        queue.add("user:501");
        // JsonObject.add replaces any existing entry for the key, so the queue holds exactly these
        // two entries.
        backend.state().getAsJsonObject("phoneQueues").add("501", queue);
        QueueListener listener = new QueueListener();
        new QueueEstimateApiCall(activity, listener).getQueueEstimate();

        assertNotNull(await(() -> listener.data));
        // The queue number is a string, so it is compared with "2" and not an integer.
        assertEquals("2", listener.data.getData().getQueueNumber());
        assertEquals("Meera", listener.data.getData().getAstrologerName());
        assertEquals("Waiting", listener.data.getData().getCallStatus());
    }

    @Test
    public void queueEstimateOutsideAnyQueueReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // No queue is added here, so the same call gets the not-in-any-queue refusal that
        // contrasts with the test above.
        QueueListener listener = new QueueListener();
        new QueueEstimateApiCall(activity, listener).getQueueEstimate();

        assertEquals("You are not in any queue.", await(() -> listener.error));
        assertNull(listener.data);
    }

    private static final class ReferralListener implements ReferalScreenGetApiDataLisner {
        MainReferalData data;
        String message;

        @Override
        public void getReferalData(MainReferalData mainReferalData, String message) {
            data = mainReferalData;
            this.message = message;
        }
    }

    @Test
    public void referralCountsTheUsersWhoSignedUpWithTheCode() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // Adds one user referred by the signed-in user's code. The count of 1 asserted below is
        // this user, so the seed must hold no other referral with that code.
        com.google.gson.JsonObject referred = new com.google.gson.JsonObject();
        referred.addProperty("UserLoginId", 777);
        referred.addProperty("ReferredBy", "ASHA501");
        backend.state().getAsJsonArray("users").add(referred);
        ReferralListener listener = new ReferralListener();
        new ReferaliApiCall(activity, listener).GetfilterApiData();

        // Success arrives as the sucess literal together with data, and a refusal arrives as the
        // message with null data, both through one callback.
        assertEquals("sucess", await(() -> listener.message));
        assertEquals("ASHA501", listener.data.getData().getUserReferralCode().getCode());
        assertEquals(Integer.valueOf(1), listener.data.getData().getReferralCount());
    }

    @Test
    public void referralWithoutASignedInUserReportsTheServersMessage() throws Exception {
        // This test sets only an app access token and no user token. The referral call therefore
        // has no signed-in user and is refused with the authorization message.
        Preferences.setAccessToken(activity, "app-token-of-nobody");
        ReferralListener listener = new ReferralListener();
        new ReferaliApiCall(activity, listener).GetfilterApiData();

        assertEquals("Authorization has been denied for this request.", await(() -> listener.message));
        assertNull(listener.data);
    }

    private static final class ActiveChatListener implements UserActiveChatInterface {
        UserActiveChatMainData data;
        String error;

        @Override
        public void setUserActiveChatResponse(UserActiveChatMainData userActiveChatMainData) {
            data = userActiveChatMainData;
        }

        @Override
        public void setUserActiveChatError(String error) {
            this.error = error;
        }
    }

    @Test
    public void activeChatSessionNamesTheRoomAndAstrologer() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // Marks the first seeded chat room active. Without this step the same call gives the
        // no-active-chat refusal shown in the next test.
        backend.state().getAsJsonArray("chatRooms").get(0).getAsJsonObject().addProperty("Active", true);
        ActiveChatListener listener = new ActiveChatListener();
        new UserActiveChatSessionApiCall(activity, listener).getUserActiveChatSession();

        assertNotNull(await(() -> listener.data));
        // The room id must match the room just activated. The astrologer name is only checked for
        // presence.
        assertEquals("room-7003", listener.data.getData().getChatRoomId());
        assertNotNull(listener.data.getData().getAstrologerName());
    }

    @Test
    public void noActiveChatReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ActiveChatListener listener = new ActiveChatListener();
        new UserActiveChatSessionApiCall(activity, listener).getUserActiveChatSession();

        assertEquals("You have no active chat.", await(() -> listener.error));
        assertNull(listener.data);
    }

    private static final class ChatHistoryListener implements UserChatHistoryInterface {
        ChatHistoryMainData data;
        String error;

        @Override
        public void onChatHistoryResponseSuccess(ChatHistoryMainData chatHistoryMainData) {
            data = chatHistoryMainData;
        }

        @Override
        public void onChatHistoryResponseError(String error) {
            this.error = error;
        }
    }

    @Test
    public void chatHistoryListsTheUsersRoomsByPage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ChatHistoryListener listener = new ChatHistoryListener();
        // Asks for the first page. Two items with a total of 2 means every room of the user fits
        // on it.
        new UserChatHistoryApiCall(activity, listener).getUserChatHistory(1, 10);

        assertNotNull(await(() -> listener.data));
        assertEquals(2, listener.data.getData().getList().size());
        // Rooms come back in a fixed order, with room-7001 first.
        assertEquals("room-7001", listener.data.getData().getList().get(0).getChatRoomId());
        assertEquals(Integer.valueOf(2), listener.data.getData().getPagination().getTotal());
    }

    @Test
    public void chatHistoryWithAnUnknownTokenReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "token-of-nobody");
        ChatHistoryListener listener = new ChatHistoryListener();
        new UserChatHistoryApiCall(activity, listener).getUserChatHistory(1, 10);

        assertEquals("Authorization has been denied for this request.", await(() -> listener.error));
        assertNull(listener.data);
    }

    private static final class SessionListener implements UserSessionSummaryApiInterface {
        UserSessionMainData data;
        String error;

        @Override
        public void onUserSessionSummaryError(String msg) {
            error = msg;
        }

        @Override
        public void onUserSessionSummarySuccess(UserSessionMainData myConsultationsDetailsBean) {
            data = myConsultationsDetailsBean;
        }
    }

    @Test
    public void sessionHistoryPagesTheUsersBookingsNewestFirst() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // Three bookings, 801 to 803. The middle one belongs to user 777, so only 801 and 803 are
        // the signed-in user's.
        JsonArray bookings = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            com.google.gson.JsonObject booking = new com.google.gson.JsonObject();
            booking.addProperty("SessionConsultationId", 800 + i);
            booking.addProperty("UserLoginId", i == 2 ? 777 : 501);
            booking.addProperty("AstrologerLoginId", 501);
            booking.addProperty("Status", "Completed");
            bookings.add(booking);
        }
        // Replaces any seeded sessionBookings array outright, so only these three bookings exist.
        backend.state().add("sessionBookings", bookings);
        SessionListener listener = new SessionListener();
        // With 1 as the second argument and two matching bookings, the newest-first answer starts
        // with 803. The total of 2 counts both bookings, not only the one returned.
        new UserSessionSummaryApiCall(activity, listener).getUserSessionHistory(1, 1);

        assertNotNull(await(() -> listener.data));
        assertEquals(803, listener.data.getData().getList().get(0).getSessionConsultationId());
        assertEquals("Meera", listener.data.getData().getList().get(0).getAstrologerFirstName());
        assertEquals(2, listener.data.getData().getPagination().getTotal());
    }

    @Test
    public void sessionHistoryWithAnUnknownTokenReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "token-of-nobody");
        SessionListener listener = new SessionListener();
        new UserSessionSummaryApiCall(activity, listener).getUserSessionHistory(1, 10);

        assertEquals("Authorization has been denied for this request.", await(() -> listener.error));
        assertNull(listener.data);
    }

    @Test
    public void sessionHistoryRefusedWithAnEmptyBodyReportsFail() throws Exception {
        // A refusal whose body is empty, as a gateway in front of the backend may send it.
        backend.route("GET", "/api/UserMyActivity/GetUserSessionList", (request, state) -> {
            // A 401 whose body is zero bytes but typed as JSON, so the client gets an error body
            // that holds no message.
            BackendStub.Reply empty = new BackendStub.Reply(401, null);
            empty.file = new byte[0];
            empty.fileType = "application/json";
            return empty;
        });
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        SessionListener listener = new SessionListener();
        new UserSessionSummaryApiCall(activity, listener).getUserSessionHistory(1, 10);

        // fail is what this call class reports when the error body gives it no message to pass on.
        assertEquals("fail", await(() -> listener.error));
        assertNull(listener.data);
    }

    /**
     * isFreeFiveMin is not kept. Both a pass and a LowBalance refusal arrive as data, and only a
     * server error comes through setPhoneConsultError.
     */
    private static final class ValidateListener implements PhoneConsultValidateInterface {
        PhoneConsultResponsen data;
        String error;

        @Override
        public void setPhoneConsultResponse(PhoneConsultResponsen mAddUserData, boolean isFreeFiveMin) {
            data = mAddUserData;
        }

        @Override
        public void setPhoneConsultError(String error) {
            this.error = error;
        }
    }

    @Test
    public void phoneConsultValidatePassesWhenTheWalletHoldsTheAmount() throws Exception {
        // Asha's wallet: Rs 695 recharged less Rs 635 spent.
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // The wallet holds 695 minus 635, which is 60. So 50 passes, and 80 comes back as data
        // with success false and error type LowBalance.
        ValidateListener enough = new ValidateListener();
        new PhoneConsultValidateApiCall(activity, enough).phoneConsultValidate(50, "501", "Call", false, false);
        assertNotNull(await(() -> enough.data));
        assertTrue(enough.data.getData().getSuccess());

        ValidateListener tooLittle = new ValidateListener();
        new PhoneConsultValidateApiCall(activity, tooLittle).phoneConsultValidate(80, "501", "Call", false, false);
        assertNotNull(await(() -> tooLittle.data));
        assertEquals(Boolean.FALSE, tooLittle.data.getData().getSuccess());
        assertEquals("LowBalance", tooLittle.data.getData().getError().getType());

        ValidateListener free = new ValidateListener();
        // Only the last boolean differs from the refused 80 call, so that flag alone turns
        // LowBalance into success.
        new PhoneConsultValidateApiCall(activity, free).phoneConsultValidate(80, "501", "Call", false, true);
        assertNotNull(await(() -> free.data));
        assertTrue(free.data.getData().getSuccess());
    }

    @Test
    public void phoneConsultValidateForAnUnknownAstrologerReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ValidateListener listener = new ValidateListener();
        // Astrologer 999 is unknown, so the server's message comes through the error callback and
        // no data arrives.
        new PhoneConsultValidateApiCall(activity, listener).phoneConsultValidate(10, "999", "Call", false, false);

        assertEquals("Astrologer not found.", await(() -> listener.error));
        assertNull(listener.data);
    }

    @Test
    public void phoneConsultValidateRefusedWithAnEmptyBodyReportsTryAgain() throws Exception {
        // A refusal whose body is empty, as a gateway in front of the backend may send it.
        backend.route("POST", "/api/UserMyComm/InitPhoneConsultValidate", (request, state) -> {
            // The same kind of empty refusal as above, but with a 400 status. This call class
            // falls back to the places_try_again resource, which is read from the activity so the
            // test follows the app's text.
            BackendStub.Reply empty = new BackendStub.Reply(400, null);
            empty.file = new byte[0];
            empty.fileType = "application/json";
            return empty;
        });
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ValidateListener listener = new ValidateListener();
        new PhoneConsultValidateApiCall(activity, listener).phoneConsultValidate(10, "501", "Call", false, false);

        // Compared with the string resource rather than a literal, so changing the app's wording
        // does not break the test.
        assertEquals(activity.getString(com.telvavia.phone.advice.R.string.places_try_again), await(() -> listener.error));
        assertNull(listener.data);
    }

    /**
     * isPromotional is not kept. Success and refusal both arrive through this one callback.
     */
    private static final class CallListener implements PhoneConsultGetDataLisner {
        MainCallData data;
        String message;

        @Override
        public void getPhoneCallData(MainCallData callBack, String massage, boolean isPromotional) {
            data = callBack;
            message = massage;
        }
    }

    @Test
    public void phoneConsultCallRingsAnOnlineAstrologerAndKeepsTheCall() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        CallListener listener = new CallListener();
        // Astrologer 501 takes calls in the seed, so the call goes through and is recorded on the
        // first seeded user.
        new PhoneConsultCallApi(activity, listener).GetPhoneConsultCallApi("501", "Call", false, null, null);

        assertEquals("sucess", await(() -> listener.message));
        assertEquals("You will get a call from Meera shortly.", listener.data.getData().getMessage());
        assertTrue(listener.data.getData().isAllowedRedial());
        // The Calls array on the first seeded user must hold exactly one entry, so the call was
        // stored once and not only announced.
        assertEquals(1, backend.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("Calls").size());
    }

    @Test
    public void phoneConsultCallToAnOfflineAstrologerReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        // Sets the first seeded astrologer offline. The refusal names the same astrologer the
        // online test reaches, so this is the one the call targets.
        backend.state().getAsJsonArray("astrologers").get(0).getAsJsonObject().addProperty("PhoneStatus", "Offline");
        CallListener listener = new CallListener();
        new PhoneConsultCallApi(activity, listener).GetPhoneConsultCallApi("501", "Call", false, null, null);

        assertEquals("Meera is not taking calls now.", await(() -> listener.message));
        assertNull(listener.data);
    }

    @Test
    public void phoneConsultCallRefusedWithAnEmptyBodyReportsFail() throws Exception {
        // A refusal whose body is empty, as a gateway in front of the backend may send it.
        backend.route("POST", "/api/UserMyComm/InitPhoneConsultCall", (request, state) -> {
            // The same empty-body refusal again. This call class falls back to fail, like the
            // session history call, and not to the try-again text.
            BackendStub.Reply empty = new BackendStub.Reply(400, null);
            empty.file = new byte[0];
            empty.fileType = "application/json";
            return empty;
        });
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        CallListener listener = new CallListener();
        new PhoneConsultCallApi(activity, listener).GetPhoneConsultCallApi("501", "Call", false, null, null);

        assertEquals("fail", await(() -> listener.message));
        assertNull(listener.data);
    }

    private static final class SignInListener implements SigninWithOtpDataInterFace {
        MainDataSignInWithOTP data;
        String error;

        @Override
        public void getSignInWithOtpDataSuccess(MainDataSignInWithOTP data) {
            this.data = data;
        }

        @Override
        public void getSignInWithOtpDataFail(String data) {
            error = data;
        }
    }

    @Test
    public void otpSignInWithTheSentCodeGivesTheUsersToken() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        // Seeds the pending code under 91 followed by the number. That key is what a sign-in with
        // 9800000001 is checked against.
        backend.state().add("otps", com.google.gson.JsonParser.parseString("{\"919800000001\": \"482913\"}"));
        SignInListener listener = new SignInListener();
        new SignInWithOTPApiCall(activity, listener).LoginApiCall("9800000001", null, "482913");

        assertNotNull(await(() -> listener.data));
        assertTrue(listener.data.getData().getSuccess());
        assertNotNull(listener.data.getData().getBearerToken());
        // 501 is the seeded user behind that number, the id the queue test also treats as the
        // signed-in user.
        assertEquals(Integer.valueOf(501), listener.data.getData().getUserContext().getUserLoginId());
    }

    @Test
    public void otpSignInWithAWrongCodeReportsTheServersMessage() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        backend.state().add("otps", com.google.gson.JsonParser.parseString("{\"919800000001\": \"482913\"}"));
        SignInListener listener = new SignInListener();
        // The seeded code stays the same and only the digits sent are wrong, so the refusal comes
        // from the code check.
        new SignInWithOTPApiCall(activity, listener).LoginApiCall("9800000001", null, "000000");

        assertEquals("Invalid OTP.", await(() -> listener.error));
        assertNull(listener.data);
    }

    private static final class RenameListener implements UserPatchPersonalDataGetInterface {
        UserPatchMainData data;
        String status;

        @Override
        public void patchUserPersonalData(UserPatchMainData userPatchMainData, String status) {
            data = userPatchMainData;
            this.status = status;
        }
    }

    @Test
    public void renameChangesWhatThePersonalDetailAnswers() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        RenameListener renamed = new RenameListener();
        // Renames first and then reads the detail afresh. Both answers must show the new first
        // name, which proves the backend kept it.
        new UserPatchPersnolApiCall(activity, renamed).UserPatchDataAPiCall("Ashwini", "Rao");
        assertEquals("sucess", await(() -> renamed.status));
        assertEquals("Ashwini", renamed.data.getData().getFirstName());

        Listener listener = new Listener();
        new UserPersonalDataApiCall(activity, listener).getUserPersonalDetailes();
        assertEquals("success", await(() -> listener.type));
        assertEquals("Ashwini", listener.data.getData().getFirstName());
    }

    @Test
    public void renameWithoutAFirstNameReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        RenameListener listener = new RenameListener();
        // A first name of a single space is refused with the first-name message, and no data
        // arrives.
        new UserPatchPersnolApiCall(activity, listener).UserPatchDataAPiCall(" ", "Rao");

        assertEquals("Please enter your first name.", await(() -> listener.status));
        assertNull(listener.data);
    }

    private static final class SignUpListener implements NewSigupInterfaceData {
        NewSignupData data;
        String message;

        @Override
        public void getSignupapi(NewSignupData signupData, String Messsage) {
            data = signupData;
            message = Messsage;
        }
    }

    /**
     * Fills the many positional arguments of NewLocationBody with fixed values, so only the name,
     * phone and code vary between tests.
     */
    private static NewLocationBody signUpBody(String name, String phone, String otp) {
        return new NewLocationBody(name, null, "Female", null, "IN", otp, null, phone, "91", null, null, null, null,
                null, false, "device-1", "Android", null, null);
    }

    @Test
    public void otpSignUpCreatesAUserThatTheTokenThenFinds() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        // The code is seeded under 91 plus the new number, matching the dial code that signUpBody
        // passes.
        backend.state().add("otps", com.google.gson.JsonParser.parseString("{\"919800000077\": \"551177\"}"));
        SignUpListener listener = new SignUpListener();
        new NewSignuAPICall(activity, listener).signUpUser(signUpBody("Nila", "9800000077", "551177"));

        assertEquals("sucess", await(() -> listener.message));
        String token = listener.data.getData().getBearerToken();
        assertNotNull(token);

        // Switches to the token the sign-up returned, so the detail call below is answered for the
        // new user rather than a seeded one.
        Preferences.setREAL_TOKEN(activity, token);
        Listener detail = new Listener();
        new UserPersonalDataApiCall(activity, detail).getUserPersonalDetailes();
        assertEquals("success", await(() -> detail.type));
        assertEquals("Nila", detail.data.getData().getFirstName());
        assertEquals("9800000077", detail.data.getData().getPhoneNumber());
    }

    @Test
    public void otpSignUpOfARegisteredNumberReportsTheServersMessage() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        backend.state().add("otps", com.google.gson.JsonParser.parseString("{\"919800000001\": \"482913\"}"));
        SignUpListener listener = new SignUpListener();
        // The number belongs to the seeded user, so sign-up is refused even though the code is
        // right.
        new NewSignuAPICall(activity, listener).signUpUser(signUpBody("Asha", "9800000001", "482913"));

        assertEquals("This number already has an account. Please sign in.", await(() -> listener.message));
        assertNull(listener.data);
    }

    /**
     * Also used for social sign-up, whose call class reports through the same interface with the
     * same sucess literal.
     */
    private static final class PasswordSignUpListener implements SiggnupUserGetDataInterface {
        Signup data;
        String type;

        @Override
        public void getSignupapi(Signup signupapi, String type) {
            data = signupapi;
            this.type = type;
        }
    }

    @Test
    public void passwordSignUpCreatesAUserThatTheTokenThenFinds() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        PasswordSignUpListener listener = new PasswordSignUpListener();
        // The password sign-up carries an email, a password and a phone number. Only the email is
        // checked when the detail is read back with the new token.
        new SignUpApi(activity, listener).signUpUser(new LocationBody("Ravi", "Menon", "ravi@example.org", "secret-77",
                "IN", null, null, null, "9800000088", "91", null, null));

        assertEquals("sucess", await(() -> listener.type));
        Preferences.setREAL_TOKEN(activity, listener.data.getData().getBearerToken());
        Listener detail = new Listener();
        new UserPersonalDataApiCall(activity, detail).getUserPersonalDetailes();
        assertEquals("success", await(() -> detail.type));
        assertEquals("ravi@example.org", detail.data.getData().getEmailAddress());
    }

    @Test
    public void passwordSignUpWithATakenEmailReportsTheServersMessage() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        PasswordSignUpListener listener = new PasswordSignUpListener();
        // The email belongs to a seeded user, so the backend refuses and the listener gets its
        // message with null data.
        new SignUpApi(activity, listener).signUpUser(new LocationBody("Asha", "Rao", "asha.rao@example.org", "secret-77",
                "IN", null, null, null, null, null, null, null));

        assertEquals("This email address already has an account. Please sign in.", await(() -> listener.type));
        assertNull(listener.data);
    }

    @Test
    public void socialSignUpTwiceWithOneAccountIsOneUser() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        PasswordSignUpListener first = new PasswordSignUpListener();
        // The same id token is sent both times. The second sign-up must resolve to the first
        // user's login id and must not create a second user.
        new SocailSignUpApiCall(activity, first).socialSignUpUser(new LocationBodysocial("id-token-9", "IN", null, null, null, null, null));
        assertEquals("sucess", await(() -> first.type));

        PasswordSignUpListener again = new PasswordSignUpListener();
        new SocailSignUpApiCall(activity, again).socialSignUpUser(new LocationBodysocial("id-token-9", "IN", null, null, null, null, null));
        assertEquals("sucess", await(() -> again.type));
        assertEquals(first.data.getData().getUserContext().getUserLoginId(), again.data.getData().getUserContext().getUserLoginId());
    }

    @Test
    public void socialSignUpWithoutAnIdTokenReportsTheServersMessage() throws Exception {
        Preferences.setAccessToken(activity, "app-token-1");
        PasswordSignUpListener listener = new PasswordSignUpListener();
        // A null id token is refused with the backend's message, and no data reaches the listener.
        new SocailSignUpApiCall(activity, listener).socialSignUpUser(new LocationBodysocial(null, "IN", null, null, null, null, null));

        assertEquals("The sign-in with your account did not complete. Please try again.", await(() -> listener.type));
        assertNull(listener.data);
    }
}
