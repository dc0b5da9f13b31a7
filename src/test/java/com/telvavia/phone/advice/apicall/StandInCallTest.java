package com.telvavia.phone.advice.apicall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backendstub.BackendStub;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import com.telvavia.phone.advice.utils.ApiClients;

/** Call-class tests: the backend stand-in behind the one address setting, and an activity for the calls. */
public abstract class StandInCallTest {

    protected BackendStub backend;
    protected Activity activity;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    /**
     * Lets the main looper run until the listener has an answer (Retrofit answers on it): its clock moves on
     * 50 ms a step for the first ten seconds, then keeps pace with the wall clock, for two minutes at most (CI
     * runs on a loaded machine).
     */
    protected static <T> T await(Supplier<T> answer) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2);
        for (int i = 0; answer.get() == null && System.nanoTime() < deadline; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 200 ? 50 : 10));
            Thread.sleep(10);
        }
        return answer.get();
    }
}
