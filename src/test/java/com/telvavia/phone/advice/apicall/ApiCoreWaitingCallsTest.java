/*
 * Drives the API call classes whose requests go out with the signed-in user's session, against the
 * BackendStub backend: app settings, chat history, account delete and deactivate, leaving a queue
 * and the sign-in OTP. Each test builds a call with the activity and a listener, fires it, and
 * asserts on the listener field passed through await. The @Before step stores the seeded session
 * token in Preferences; tests that need an OTP or a queue write it into backend state first. The
 * last test also checks that the sign-in OTP call shows a spinner dialog and takes it down when
 * cancelled.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.apicall.appsettings.AppSettingsInterface;
import com.telvavia.phone.advice.apicall.appsettings.appsettingapicall.AppSettingApiCall;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse;
import com.telvavia.phone.advice.apicall.chathistoryapicall.UserChatHistoryInterface;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistoryapi.ChatHistoryApiCall;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.UserChatHistoryMainData;
import com.telvavia.phone.advice.apicall.deletedeactivate.DeactivateApiInterface;
import com.telvavia.phone.advice.apicall.deletedeactivate.DeleteApiInterface;
import com.telvavia.phone.advice.apicall.deletedeactivate.deactivateapi.Deactivatelapi;
import com.telvavia.phone.advice.apicall.deletedeactivate.deactivatebean.DeactivatelMain;
import com.telvavia.phone.advice.apicall.deletedeactivate.deleteapi.Deleteapi;
import com.telvavia.phone.advice.apicall.deletedeactivate.deletebean.DeleteMain;
import com.telvavia.phone.advice.apicall.dequeueapicall.DequeueApiInterface;
import com.telvavia.phone.advice.apicall.dequeueapicall.dequeueapicall.DequeueApiCall;
import com.telvavia.phone.advice.apicall.dequeueapicall.dequeuebeandata.DequeMainResponseData;
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpApi;
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface;
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The API call classes that read their header through utils.AdviceUtils, as the screens use
 * them, against the backend stand-in: one good and one error answer each (settings, chat history,
 * sign-in OTP, delete, deactivate, queue leave).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCoreWaitingCallsTest extends StandInCallTest {

    /**
     * Runs before every test, so each call goes out under the seeded user's session.
     */
    @Before
    public void seedAppUser() {
        // The seeded user, signed in with the seeded session.
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
    }

    /**
     * Keeps the settings bean or the error text, whichever callback fires.
     */
    private static final class SettingsListener implements AppSettingsInterface {
        AppSettingMainResponse data;
        String error;

        @Override
        public void setAppSettingSuccess(AppSettingMainResponse data) {
            this.data = data;
        }

        @Override
        public void setAppSettingError(String message) {
            error = message;
        }
    }

    @Test
    public void appSettingsGiveTheAndroidKeys() throws Exception {
        SettingsListener listener = new SettingsListener();
        new AppSettingApiCall(activity, listener).getKeyDetail();

        assertNotNull(await(() -> listener.data));
        // The first key entry in the settings answer is the LocationIQ key with its value.
        assertEquals("LocationIQKey", listener.data.getData().getKeyDetail().get(0).getName());
        assertEquals("stand-in-locationiq-key", listener.data.getData().getKeyDetail().get(0).getValue());
    }

    @Test
    public void appSettingsOfAnUnavailableServiceReportTheServerError() throws Exception {
        // Marks only the app settings path as down.
        backend.setDown("/api/TtaApp/AppSetting", true);
        SettingsListener listener = new SettingsListener();
        new AppSettingApiCall(activity, listener).getKeyDetail();

        // A down service reaches the listener as the app's server_error string, not a connection
        // message.
        assertEquals(activity.getString(com.telvavia.phone.advice.R.string.server_error), await(() -> listener.error));
    }

    @Test
    public void appSettingsRefusedWithAnEmptyBodyReportTheServerError() throws Exception {
        // A refusal whose body is empty, as a gateway in front of the backend may send it.
        backend.route("GET", "/api/TtaApp/AppSetting", (request, state) -> {
            BackendStub.Reply empty = new BackendStub.Reply(401, null);
            empty.file = new byte[0];
            empty.fileType = "application/json";
            return empty;
        });
        SettingsListener listener = new SettingsListener();
        new AppSettingApiCall(activity, listener).getKeyDetail();

        // An empty refusal gives the same server_error text as a down service.
        assertEquals(activity.getString(com.telvavia.phone.advice.R.string.server_error), await(() -> listener.error));
        assertNull(listener.data);
    }

    private static final class ChatListener implements UserChatHistoryInterface {
        UserChatHistoryMainData data;
        String error;

        @Override
        public void setOnChatHistorySuccess(UserChatHistoryMainData data) {
            this.data = data;
        }

        @Override
        public void setOnChatHistoryError(String message) {
            error = message;
        }
    }

    @Test
    public void chatHistoryGivesTheRoomsMessages() throws Exception {
        ChatListener listener = new ChatListener();
        // The room id selects which chat's messages the backend returns.
        new ChatHistoryApiCall(activity, listener).getUserChatHistory("room-7001");

        assertNotNull(await(() -> listener.data));
        assertEquals(3, listener.data.getData().getChatMessgaeList().size());
        // Messages keep their order, so the second one is the astrologer's reply.
        assertEquals("Astrologer", listener.data.getData().getChatMessgaeList().get(1).getUserType());
        assertEquals("https://files.example/chat/7001/palm.jpg",
                listener.data.getData().getChatMessgaeList().get(2).getFiles().getUrl());
    }

    @Test
    public void chatHistoryOfAnotherRoomIsRefused() throws Exception {
        ChatListener listener = new ChatListener();
        // A room the signed-in user has no chat in is refused with the server's message.
        new ChatHistoryApiCall(activity, listener).getUserChatHistory("room-of-someone-else");

        assertEquals("No chat was found for this room.", await(() -> listener.error));
    }

    /**
     * One listener serves both the delete and the deactivate calls; they share one error field,
     * which works because each test makes only one of the two calls.
     */
    private static final class AccountListener implements DeleteApiInterface, DeactivateApiInterface {
        DeleteMain deleted;
        DeactivatelMain deactivated;
        String error;

        @Override
        public void getAppDeleteUpdate(DeleteMain main, String type) {
            deleted = main;
        }

        @Override
        public void setOnDeleteError(String message) {
            error = message;
        }

        @Override
        public void getAppDeactivateUpdate(DeactivatelMain main, String type) {
            deactivated = main;
        }

        @Override
        public void setOnDeactivateError(String message) {
            error = message;
        }
    }

    /**
     * Writes the given OTP under that number in the backend state's otps object; JsonObject.add
     * replaces any otps object already there.
     */
    private void otpSent(String otp) {
        JsonObject otps = new JsonObject();
        otps.addProperty("919800000001", otp);
        backend.state().add("otps", otps);
    }

    @Test
    public void deletingTheAccountWithTheSentOtp() throws Exception {
        otpSent("4321");
        AccountListener listener = new AccountListener();
        // As the OTP screen calls it: user id, reason id, the OTP, the remark.
        new Deleteapi(activity, listener).DeleteMainapi(501, 2, "4321", "Not using it", "Settings");

        assertNotNull(await(() -> listener.deleted));
        assertEquals("Your account has been deleted.", listener.deleted.getMessage());
        // The delete answer's data is the boolean TRUE on success.
        assertEquals(Boolean.TRUE, listener.deleted.getData());
    }

    @Test
    public void deletingWithAWrongOtpIsRefused() throws Exception {
        otpSent("4321");
        AccountListener listener = new AccountListener();
        // 0000 does not match the 4321 the helper stored.
        new Deleteapi(activity, listener).DeleteMainapi(501, 2, "0000", "Not using it", "Settings");

        assertEquals("The OTP is not correct.", await(() -> listener.error));
        // A wrong OTP leaves deleted null, so the success callback never ran.
        assertNull(listener.deleted);
    }

    @Test
    public void deactivatingTheAccountWithTheSentOtp() throws Exception {
        otpSent("2468");
        AccountListener listener = new AccountListener();
        // Arguments match the delete call: user id, reason id, OTP, remark and a source string.
        new Deactivatelapi(activity, listener).deactivatelMainapi(501, 3, "2468", "A break", "device");

        assertNotNull(await(() -> listener.deactivated));
        assertEquals("Your account has been deactivated.", listener.deactivated.getMessage());
    }

    @Test
    public void deactivatingSomeoneElsesAccountIsRefused() throws Exception {
        otpSent("2468");
        AccountListener listener = new AccountListener();
        // User id 777 is not the seeded user this sign-in belongs to, so the correct OTP does not
        // help.
        new Deactivatelapi(activity, listener).deactivatelMainapi(777, 3, "2468", "A break", "device");

        assertEquals("This account cannot be changed with this sign-in.", await(() -> listener.error));
    }

    private static final class DequeueListener implements DequeueApiInterface {
        DequeMainResponseData data;
        String error;

        @Override
        public void setDequeueResponse(DequeMainResponseData data) {
            this.data = data;
        }

        @Override
        public void setDequeueError(String message) {
            error = message;
        }
    }

    @Test
    public void leavingTheQueueOneIsIn() throws Exception {
        // Puts one entry into the phone queue under key 501, so the dequeue call has a queue to
        // leave.
        backend.state().getAsJsonObject("phoneQueues").add("501", com.google.gson.JsonParser.parseString("[\"user:501\"]"));
        DequeueListener listener = new DequeueListener();
        // The call takes no arguments; which queue to leave is decided from the request's session.
        new DequeueApiCall(activity, listener).dequeueApi();

        assertNotNull(await(() -> listener.data));
        assertEquals("success", listener.data.getStatus());
        assertEquals("You have left the queue.", listener.data.getMessage());
    }

    @Test
    public void leavingWhenInNoQueueIsRefused() throws Exception {
        DequeueListener listener = new DequeueListener();
        new DequeueApiCall(activity, listener).dequeueApi();

        // Without the entry added above, the server refuses the leave with its own message.
        assertEquals("You are not in any queue.", await(() -> listener.error));
    }

    private static final class OtpListener implements NewLoginOtpInterface {
        loginmsresponse data;
        String error;

        @Override
        public void setLoginOtpResponse(loginmsresponse data) {
            this.data = data;
        }

        @Override
        public void setLoginOtpError(String message) {
            error = message;
        }
    }

    @Test
    public void signInOtpIsSentToTheNumber() throws Exception {
        OtpListener listener = new OtpListener();
        // Arguments in the order the request sends them: number, phone code, country, platform,
        // resend, device id.
        new NewLoginOtpApi(activity, listener).sendSignInOtp("9800000002", "91", "IN", "Android", "false", "device-1");

        assertNotNull(await(() -> listener.data));
        assertEquals(Integer.valueOf(1), listener.data.getData().getStatus());
        assertEquals("An OTP has been sent to +919800000002.", listener.data.getData().getMessage());
        // The server keeps an OTP for the number under its key with the country code in front.
        assertNotNull(backend.state().getAsJsonObject("otps").get("919800000002"));
    }

    @Test
    public void signInOtpForAMalformedNumberIsRefused() throws Exception {
        OtpListener listener = new OtpListener();
        // A two-digit number is refused by the server with its validation message.
        new NewLoginOtpApi(activity, listener).sendSignInOtp("12", "91", "IN", "Android", "false", "device-1");

        assertEquals("Please enter a valid mobile number.", await(() -> listener.error));
    }

    @Test
    public void cancelledSignInOtpTakesItsSpinnerDown() throws Exception {
        NewLoginOtpApi otp = new NewLoginOtpApi(activity, new OtpListener());
        otp.sendSignInOtp("9800000002", "91", "IN", "Android", "false", "device-1");
        // The latest dialog is the spinner the call put up when it sent the request.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());

        // Cancelling is expected to dismiss that spinner even though no answer has arrived.
        otp.canelCall();

        // The supplier returns null while the spinner shows and TRUE once it is gone, so await
        // ends only after the dialog has been dismissed.
        assertEquals(Boolean.TRUE, await(() -> spinner.isShowing() ? null : Boolean.TRUE));
    }
}
