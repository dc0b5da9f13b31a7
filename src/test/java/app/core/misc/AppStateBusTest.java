/*
 * Posts timestamped AppStateEvents to an AppStateBus and checks that an observer put straight into
 * its delegate map sees only events newer than the static lastTimestamp, in posting order.
 * Delivery happens on the AppStateEventBus executor, so the test waits on that executor before
 * reading what was seen.
 */
package app.core.misc;

import static org.junit.Assert.assertEquals;

import app.callbacks2.Consumer;
import app.threads.ExecutorHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-state bus passes on only newer events, in order, on its own ordered key. */
@RunWith(RobolectricTestRunner.class)
public class AppStateBusTest {

    @Test
    public void olderEventsAreDroppedAndNewerOnesArriveInOrder() throws Exception {
        // lastTimestamp is static, so it is reset here to stop events from earlier tests filtering
        // these.
        AppStateBus.lastTimestamp = 0L;
        AppStateBus bus = new AppStateBus(6);
        List<Long> seen = Collections.synchronizedList(new ArrayList<>());
        Consumer observer = event -> seen.add(((AppStateEvent) event).timestamp);
        @SuppressWarnings("unchecked")
        Map<Object, Object> observers = (Map<Object, Object>) bus.delegate;
        // The observer is registered by writing into the delegate map directly, as both key and
        // value.
        observers.put(observer, observer);

        bus.postEvent(new AppStateEvent(10L));
        bus.postEvent(new AppStateEvent(30L));
        bus.postEvent(new AppStateEvent(20L));
        // 20 is older than 30 and the second 30 is not newer, so both are dropped: 10,30,20,30,40
        // gives 10,30,40.
        bus.postEvent(new AppStateEvent(30L));
        bus.postEvent(new AppStateEvent(40L));

        // An empty job on the same ordered key runs after the deliveries queued before it, so once
        // it completes all five posts have been handled.
        ExecutorHandle.submit("AppStateEventBus", () -> { }).get(2, TimeUnit.MINUTES);
        assertEquals(List.of(10L, 30L, 40L), new ArrayList<>(seen));
        assertEquals(40L, AppStateBus.lastTimestamp);
    }

    @Test(expected = NullPointerException.class)
    public void dispatchingDirectlyIsRefused() {
        new AppStateBus(6).dispatchEvent(new AppStateEvent(1L));
    }
}
