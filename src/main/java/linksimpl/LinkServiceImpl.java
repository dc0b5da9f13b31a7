package linksimpl;

import links.LinkService;
import links.PendingLinkData;

import measurement.MeasurementBridge;

import tasks.Task2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The link service: resolves links through api, on a background thread, logging through
 * measurementBridge.
 */
public final class LinkServiceImpl extends LinkService {
    public final MeasurementBridge measurementBridge = new MeasurementBridge();
    public final Api api = new Api();

    /** Runs a link call off the caller's thread; the task completes with its answer or error. */
    public static final class Api {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** kind 1 is a read; every kind is run the same way. */
        public Task2<PendingLinkData> doCall(int kind, FetchLinkCall call) {
            Task2<PendingLinkData> task = new Task2<>();
            executor.execute(() -> {
                PendingLinkData data;
                try {
                    data = call.call();
                } catch (RuntimeException e) {
                    task.setException(e);
                    return;
                }
                task.setResult(data);
            });
            return task;
        }
    }
}
