/*
 * Runs the account call classes, as the screens create them, against the backend stub held by
 * StandInCallTest, which also supplies activity and await. Each test hands a call a listener that
 * only records its callback arguments, then awaits a lambda that returns null until the wanted
 * field is filled, so await ends once the answer arrives. Error cases swap the signed-in token for
 * an expired or unknown one, or pass a bad argument, and check that the server's message text
 * reaches the listener unchanged. The cancel tests capture the progress dialog a call shows and
 * wait until it is no longer showing.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.listeners4.BirthDetailUpdateListener;
import app.listeners4.NotificationToggleListener;
import app.listeners4.TokenRefreshListener2;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.apicall.forgotPassword.apicallforgotpassword.ForgetPasswordApi;
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall;
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapicall.Notificationtoogleapicall;
import com.telvavia.phone.advice.apicall.notificationsummary.NotificationUpdateListener;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapicall.NotificationApiCall;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.apicall.timezoeapicall.TimeZoneAstrologyDatainterFace;
import com.telvavia.phone.advice.apicall.timezoeapicall.UserPartnerTimeZoneInterface;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.TimeZoneWithAstroyogiApiCall;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezoneapi.UserPartnerTimeZoneApiCall;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.apicall.UpdateNoApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.PersonalInformationBean;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailApiV4;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailsRequestV4;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.UserMyWalletV2DataInterFace;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2apicall.UserMyWalletV2ApiCall;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData;
import com.telvavia.phone.advice.interfaces.ForgotPasswordGetDataInterface;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account call classes that read their header through utils.AdviceUtils, as the
 * screens use them, against the backend stand-in: one good and one error answer each (token
 * refresh, birth details of user and partner, place search, time zone, wallet, notifications and
 * their switch).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWaitingCallsTest extends StandInCallTest {

    /**
     * Runs before every test, so a test that stores another token only changes its own run.
     */
    @Before
    public void signIn() {
        // The seeded user, signed in with the seeded session.
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
    }

    /**
     * Records both callback arguments: source holds the success word or the server's error text,
     * and data is left null on error.
     */
    private static final class TokenListener implements OnlyRefreshTokeninterFace {
        OnlyRefreshDataMain data;
        String source;

        @Override
        public void getTokenRefresh(OnlyRefreshDataMain data, String source) {
            this.data = data;
            this.source = source;
        }
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        TokenListener listener = new TokenListener();
        // Refreshing the expired token must yield a new token different from the one sent.
        new RefreshTokenOnlyApi(activity, listener).getRefreshTokenApi("seed-expired-asha", "device-1", true);

        assertEquals("sucess", await(() -> listener.source));
        String fresh = listener.data.getData().getRefreshedToken();
        assertNotNull(fresh);
        assertNotEquals("seed-expired-asha", fresh);
    }

    @Test
    public void unknownTokenIsNotRefreshed() throws Exception {
        TokenListener listener = new TokenListener();
        // A token the backend doesn't know is refused: the server's message comes back as source
        // and no data is delivered.
        new RefreshTokenOnlyApi(activity, listener).getRefreshTokenApi("token-of-nobody", "device-1", true);

        assertEquals("Invalid token.", await(() -> listener.source));
        assertNull(listener.data);
    }

    /**
     * Listener for the start-up refresh call, which reports through TokenRefreshListener2 with a
     * type string.
     */
    private static final class StartUpListener implements TokenRefreshListener2 {
        MainBeanRefreshToken data;
        String type;

        @Override
        public void getTokenRefresh(MainBeanRefreshToken mainBeanRefreshToken, String string) {
            data = mainBeanRefreshToken;
            type = string;
        }
    }

    @Test
    public void expiredSessionIsRefreshedAndTheWalletCallGoesOn() throws Exception {
        // Starting from the expired token makes the first wallet call fail, which proves the later
        // success comes from the refresh.
        Preferences.setREAL_TOKEN(activity, "seed-expired-asha");
        WalletListener refused = new WalletListener();
        new UserMyWalletV2ApiCall(activity, refused, "IN").GetUserWalletData("false");
        assertEquals("Token expired.", await(() -> refused.error));

        StartUpListener refresh = new StartUpListener();
        // Refreshes by token and login id 501; per the comment below, the call stores the new
        // token itself, so the second wallet call needs no extra step.
        new RefreshTokenApi(activity, refresh).getRefreshToken("seed-expired-asha", null, 501);
        assertEquals("sucess", await(() -> refresh.type));

        // The refreshed token is stored by the call itself; the next call reads it.
        WalletListener again = new WalletListener();
        new UserMyWalletV2ApiCall(activity, again, "IN").GetUserWalletData("false");
        assertNotNull(await(() -> again.data));
    }

    @Test
    public void cancelledPhoneNumberUpdateTakesItsSpinnerDown() throws Exception {
        UpdateNoApiCall call = new UpdateNoApiCall(activity, (bean, type) -> { });
        call.signUpUser("9876543210", "91", "123456");
        call.canelCall();

        // Passes once no dialog that has been shown is still showing; the lambda returns null
        // until then so await keeps polling.
        assertEquals(Boolean.TRUE, await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing) ? true : null));
    }

    @Test
    public void cancelledForgotPasswordTakesItsSpinnerDown() throws Exception {
        ForgetPasswordApi forgot = new ForgetPasswordApi(activity, (ForgotPasswordGetDataInterface) (body, error) -> { });
        forgot.ForgetPasswordApiCall("asha@example.invalid", "91", "9800000001");
        // The latest dialog is captured right after the call starts, so this same spinner can be
        // watched after the cancel.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());

        forgot.canelCall();

        assertEquals(Boolean.TRUE, await(() -> spinner.isShowing() ? null : Boolean.TRUE));
    }

    private static final class BirthListener implements BirthDetailUpdateListener {
        UpdateBirthDetail data;
        String type;

        @Override
        public void getAppUpdateBirthDetail(UpdateBirthDetail mUpdateBirthDetail, String type) {
            this.data = mUpdateBirthDetail;
            this.type = type;
        }
    }

    /**
     * One person's birth details with a fixed time, gender and accurate-time flag; only the name
     * and date vary between user and partner.
     */
    private static PersonalInformationBean person(String name, String date) {
        PersonalInformationBean person = new PersonalInformationBean();
        person.setName(name);
        person.setDate(date);
        person.setTime("06:30");
        person.setGender("Female");
        person.setTimeAccurate(true);
        return person;
    }

    @Test
    public void userAndPartnerBirthDetailsAreSaved() throws Exception {
        BirthListener listener = new BirthListener();
        new UpdateBirthDetailApiV4(activity, listener).UpdateBirthDetailapimain(
                new UpdateBirthDetailsRequestV4(person("Asha", "1990-04-12"), person("Ravi", "1988-09-30")));

        assertEquals("success", await(() -> listener.type));
        assertTrue(listener.data.getData().getSuccess());
        // The save is checked on the backend's own state: the first users row must now carry the
        // partner's name.
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("Ravi", user.getAsJsonObject("Partner").get("Name").getAsString());
    }

    @Test
    public void partnerWithoutABirthDateIsRefused() throws Exception {
        BirthListener listener = new BirthListener();
        new UpdateBirthDetailApiV4(activity, listener).UpdateBirthDetailapimain(
                new UpdateBirthDetailsRequestV4(person("Asha", "1990-04-12"), person("Ravi", null)));

        assertEquals("Please enter a valid date of birth for your partner.", await(() -> listener.type));
        assertNull(listener.data);
    }

    @Test
    public void cancelledBirthDetailUpdateClosesItsSpinner() throws Exception {
        UpdateBirthDetailapiV3 update = new UpdateBirthDetailapiV3(activity, new BirthListener());
        // The older request form: a combined date-time string, a flag and an empty GeoLocation,
        // cancelled before any answer is awaited.
        update.UpdateBirthDetailapimain(new UpdateBirthDetailsRequest("1990-04-12T06:30:00", true, new GeoLocation()));
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());

        // The screen cancels the pending update as it goes away.
        update.canelCall();

        assertEquals(Boolean.TRUE, await(() -> spinner.isShowing() ? null : Boolean.TRUE));
    }

    private static final class PlaceListener implements PlaceDataInterFace {
        ArrayList<MainDataPlace> places;
        String status;
        String message;

        @Override
        public void getPlaceDataSuccess(ArrayList<MainDataPlace> listdata, String status) {
            this.places = listdata;
            this.status = status;
        }

        @Override
        public void getPlaceDataError(String status, String errorStatusMessage) {
            this.status = status;
            this.message = errorStatusMessage;
        }
    }

    @Test
    public void placeSearchFindsTheCity() throws Exception {
        AdviceUtils.locationIqKey = "stand-in-locationiq-key";
        PlaceListener listener = new PlaceListener();
        // Searches the prefix Luck within country code in; exactly one match is expected, with
        // Lucknow as its city.
        new PlaceApiCallNew(activity, listener).getPlaceDetail("Luck", "in");

        assertEquals("sucess", await(() -> listener.status));
        assertEquals(1, listener.places.size());
        assertEquals("Lucknow", listener.places.get(0).getAddress().getCity());
    }

    @Test
    public void placeSearchWithoutAMatchIsNotFound() throws Exception {
        AdviceUtils.locationIqKey = "stand-in-locationiq-key";
        PlaceListener listener = new PlaceListener();
        // A city with no match in that country leads to the error callback.
        new PlaceApiCallNew(activity, listener).getPlaceDetail("London", "in");

        // On no match, both status and message carry 404.
        assertEquals("404", await(() -> listener.status));
        assertEquals("404", listener.message);
    }

    private static final class ZoneListener implements TimeZoneAstrologyDatainterFace {
        TimeZoneAstrolgyData data;
        String message;

        @Override
        public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData) {
            data = timeZoneAstrolgyData;
        }

        @Override
        public void getTimeZoneFail(String message) {
            this.message = message;
        }
    }

    @Test
    public void timeZoneOfABirthPlace() throws Exception {
        ZoneListener listener = new ZoneListener();
        // Takes latitude, longitude and a birth date; the answer's timezone field is compared as
        // the string 5.5.
        new TimeZoneWithAstroyogiApiCall(activity, listener).getTimeZoneDetail(28.6139f, 77.209f, "04-12-1990");

        assertEquals("5.5", await(() -> listener.data).getTimezone());
    }

    @Test
    public void timeZoneOutOfRangeReportsTheServersMessage() throws Exception {
        ZoneListener listener = new ZoneListener();
        // This goes through GetAstroDetail with a latitude of 95, beyond the valid 90; the
        // server's out-of-range text must reach getTimeZoneFail.
        new TimeZoneWithAstroyogiApiCall(activity, listener).GetAstroDetail(95f, 77.209f, "04-12-1990");

        assertEquals("The location is out of range.", await(() -> listener.message));
    }

    private static final class BothZonesListener implements UserPartnerTimeZoneInterface {
        /**
         * Keeps each answer's isUser flag; two entries mean both requests have come back.
         */
        final List<Boolean> answered = new ArrayList<>();

        @Override
        public void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData, boolean isUser) {
            answered.add(isUser);
        }

        @Override
        public void getTimeZoneFail(String message) {
        }
    }

    @Test
    public void userAndPartnerTimeZonesLeaveNoSpinnerUp() throws Exception {
        // The user and partner screen asks one call object for both birth places, one after the other.
        BothZonesListener listener = new BothZonesListener();
        UserPartnerTimeZoneApiCall call = new UserPartnerTimeZoneApiCall(activity, listener);
        // The same call object is used twice, first for the user and then for the partner; each
        // request's answer is told apart by the isUser flag.
        call.getTimeZoneDetail(28.6139f, 77.209f, "04-12-1990", true);
        call.getTimeZoneDetail(19.076f, 72.8777f, "30-09-1988", false);

        await(() -> listener.answered.size() == 2 ? true : null);
        // Checked only after both answers, so any spinner either request raised must already be
        // down.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static final class WalletListener implements UserMyWalletV2DataInterFace {
        UserMyWalletV2MainData data;
        String error;

        @Override
        public void UserMyWalletV2Succes(UserMyWalletV2MainData userMyWalletV2MainData) {
            data = userMyWalletV2MainData;
        }

        @Override
        public void UserMyWalletV2Error(String error) {
            this.error = error;
        }
    }

    @Test
    public void walletHoldsThePaidRechargesLessWhatWasSpent() throws Exception {
        WalletListener listener = new WalletListener();
        new UserMyWalletV2ApiCall(activity, listener, "IN").GetUserWalletData("false");

        UserMyWalletV2MainData data = await(() -> listener.data);
        // The first wallet entry is expected to hold 60.0 in INR, taken from the backend's seeded
        // recharges and spending.
        assertEquals(Double.valueOf(60.0), data.getData().getUserWallet().get(0).getAmount().getValue());
        assertEquals("INR", data.getData().getUserWallet().get(0).getCurrency());
    }

    @Test
    public void walletOfAnExpiredSessionIsRefused() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-expired-asha");
        WalletListener listener = new WalletListener();
        new UserMyWalletV2ApiCall(activity, listener, "IN").GetUserWalletData("false");

        // An expired session gets the server's Token expired. text through the error callback, and
        // no data.
        assertEquals("Token expired.", await(() -> listener.error));
        assertNull(listener.data);
    }

    private static final class NotificationListener implements NotificationUpdateListener {
        NotificationUpdateMainResponse data;
        String error;

        @Override
        public void setNotificationList(NotificationUpdateMainResponse bean) {
            data = bean;
        }

        @Override
        public void setNotificationListError(String errorMessage) {
            error = errorMessage;
        }
    }

    @Test
    public void notificationsOfTheUsersCountryNewestFirst() throws Exception {
        NotificationListener listener = new NotificationListener();
        // Asks for page 1 of size 10 for login id 501, country IN and city Delhi; two
        // notifications are expected, the Diwali offer first.
        new NotificationApiCall(activity, listener).getUserNotificationSummary("", 1, 10, true, "501", "IN", "Delhi");

        NotificationUpdateMainResponse data = await(() -> listener.data);
        assertEquals(2, data.getData().getList().size());
        assertEquals("Diwali offer", data.getData().getList().get(0).getTitle());
    }

    @Test
    public void notificationsOfAnUnknownSessionAreRefused() throws Exception {
        // An unknown token is refused by the server, and its authorization message comes back
        // through the error callback.
        Preferences.setREAL_TOKEN(activity, "token-of-nobody");
        NotificationListener listener = new NotificationListener();
        new NotificationApiCall(activity, listener).getUserNotificationSummary("", 1, 10, true, "501", "IN", "Delhi");

        assertEquals("Authorization has been denied for this request.", await(() -> listener.error));
    }

    private static final class ToggleListener implements NotificationToggleListener {
        NotificationScreenapicall data;
        String type;

        @Override
        public void getAppNotificationtoogle(NotificationScreenapicall notificationScreenapicall, String type) {
            this.data = notificationScreenapicall;
            this.type = type;
        }
    }

    @Test
    public void notificationSwitchTurnsPushOff() throws Exception {
        ToggleListener listener = new ToggleListener();
        // Toggles push for device-1 on Android; the answer's IsActive must come back false.
        new Notificationtoogleapicall(activity, listener).notificationtoogle("device-1", "Android");

        assertEquals("sucess", await(() -> listener.type));
        assertEquals(Boolean.FALSE, listener.data.getData().getIsActive());
    }

    @Test
    public void notificationSwitchWithoutADeviceIsRefused() throws Exception {
        ToggleListener listener = new ToggleListener();
        // An empty device id is refused, and the server's message arrives as type rather than
        // through a separate error callback.
        new Notificationtoogleapicall(activity, listener).notificationtoogle("", "Android");

        assertEquals("DeviceId is required.", await(() -> listener.type));
    }
}
