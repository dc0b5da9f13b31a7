package links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import dynamiclink.PendingLinkResult;

import linksimpl.FetchLinkCall;
import linksimpl.LinkServiceImpl;

import measurement.MeasurementBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tasks.BugReportScreen;
import tasks.SuccessDispatcher;
import tasks.Task2;
import tasks.TaskExecutorPool;

/** How the splash's pending dynamic link is resolved and handed over. */
@RunWith(RobolectricTestRunner.class)
public class PendingLinkTest {

    private final List<Object> received = new ArrayList<>();

    @Test
    public void aLongLinkResolvesToItsDeepLinkOnTheMainThread() throws Exception {
        LinkServiceImpl service = (LinkServiceImpl) LinkService.getInstance();
        Task2<PendingLinkData> task = service.api.doCall(1, new FetchLinkCall(service.measurementBridge,
                "https://example.page.link/?link=https%3A%2F%2Fexample.com%2Fastrologer_trending%3FcategoryId%3D7&amv=12"));
        waitFor(task);
        task.addListener(new SuccessDispatcher(TaskExecutorPool.mainThread, received::add));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        PendingLinkResult result = (PendingLinkResult) received.get(0);
        assertEquals("https://example.com/astrologer_trending?categoryId=7", result.getLink().toString());
        assertEquals(12, result.linkData.getMinVersion());
    }

    @Test
    public void aUrlWithoutADeepLinkOrNoUrlResolvesToNothing() {
        MeasurementBridge bridge = new MeasurementBridge();
        assertNull(new FetchLinkCall(bridge, "https://example.com/blog/42").call());
        assertNull(new FetchLinkCall(bridge, null).call());
    }

    @Test
    public void aScreenThatStoppedBeforeTheAnswerIsNotCalled() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Task2<Object> task = new Task2<>();
        SuccessDispatcher dispatcher = new SuccessDispatcher(TaskExecutorPool.mainThread, received::add);
        task.listeners.add(dispatcher);
        BugReportScreen.forActivity(controller.get()).register(dispatcher);

        controller.pause().stop();
        task.setResult("late");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(received.isEmpty());
    }

    @Test
    public void aFailedTaskCallsNoSuccessCallback() {
        Task2<Object> task = new Task2<>();
        task.addListener(new SuccessDispatcher(TaskExecutorPool.mainThread, received::add));
        task.setException(new IllegalStateException("service unavailable"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(received.isEmpty());
        assertEquals("service unavailable", task.getException().getMessage());
    }

    private static void waitFor(Task2<?> task) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(2); // generous: CI runs on a loaded machine
        while (!task.isComplete() && System.nanoTime() < end) {
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
    }
}
