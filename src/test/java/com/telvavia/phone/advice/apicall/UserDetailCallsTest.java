package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.telvavia.phone.advice.apicall.queuedestimateapi.QueuedEstimateInterface;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimateapicall.QueueEstimateApiCall;
import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateDataMainResponse;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonalapicall.UserPersonalDataApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData;
import com.telvavia.phone.advice.interfaces.UserPersonalDetailGetDataLisner;
import com.telvavia.phone.advice.services.Preferences;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal-detail and queue-estimate calls as the screens use them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailCallsTest {

    private BackendStub backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return answer.get();
    }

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

        assertEquals("success", await(() -> listener.type));
        assertNotNull(listener.data);
        assertEquals("Asha", listener.data.getData().getFirstName());
        assertEquals("9800000001", listener.data.getData().getPhoneNumber());
        assertTrue(listener.data.getData().getPhoneNumberVerified());
    }

    @Test
    public void unknownTokenReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "token-of-nobody");
        Listener listener = new Listener();
        new UserPersonalDataApiCall(activity, listener).getUserPersonalDetailes();

        assertEquals("Authorization has been denied for this request.", await(() -> listener.type));
        assertNull(listener.data);
    }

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
        JsonArray queue = new JsonArray();
        queue.add("user:777");
        queue.add("user:501");
        backend.state().getAsJsonObject("phoneQueues").add("501", queue);
        QueueListener listener = new QueueListener();
        new QueueEstimateApiCall(activity, listener).getQueueEstimate();

        assertNotNull(await(() -> listener.data));
        assertEquals("2", listener.data.getData().getQueueNumber());
        assertEquals("Meera", listener.data.getData().getAstrologerName());
        assertEquals("Waiting", listener.data.getData().getCallStatus());
    }

    @Test
    public void queueEstimateOutsideAnyQueueReportsTheServersMessage() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        QueueListener listener = new QueueListener();
        new QueueEstimateApiCall(activity, listener).getQueueEstimate();

        assertEquals("You are not in any queue.", await(() -> listener.error));
        assertNull(listener.data);
    }
}
