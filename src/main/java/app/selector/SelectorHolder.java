package app.selector;

import java.io.IOException;
import java.nio.channels.Selector;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An I/O loop on its own thread: it waits on a selector and runs the tasks posted to it, in
 * order, on that thread (the loop thread is made on the first post).
 */
public class SelectorHolder {

    /** The selector the loop waits on. */
    public static final class SelectorWrapper {
        public final Selector selector;

        SelectorWrapper(Selector selector) {
            this.selector = selector;
        }

        public Selector getSelector() {
            return selector;
        }
    }

    public final String name;
    public final SelectorWrapper selectorWrapper;
    public volatile Thread loopThread;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public SelectorHolder(String name) {
        this.name = name;
        Selector selector;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            throw new IllegalStateException("can't open a selector", e);
        }
        this.selectorWrapper = new SelectorWrapper(selector);
    }

    public SelectorWrapper getSelectorWrapper() {
        return selectorWrapper;
    }

    public Thread getLoopThread() {
        return loopThread;
    }

    /** Queues the task for the loop thread (starting the loop if needed) and wakes the loop. */
    public void post(Runnable task) {
        tasks.add(task);
        synchronized (this) {
            if (loopThread == null) {
                loopThread = new Thread(this::loop, name);
                loopThread.setDaemon(true);
                loopThread.start();
            }
        }
        selectorWrapper.selector.wakeup();
    }

    private void loop() {
        while (selectorWrapper.selector.isOpen()) {
            Runnable task;
            while ((task = tasks.poll()) != null) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Thread current = Thread.currentThread();
                    current.getUncaughtExceptionHandler().uncaughtException(current, e);
                }
            }
            try {
                selectorWrapper.selector.select(1000);
                selectorWrapper.selector.selectedKeys().clear();
            } catch (IOException | java.nio.channels.ClosedSelectorException e) {
                return;
            }
        }
    }

    /** Stops the loop; tasks still queued are dropped. */
    public void stop() {
        try {
            selectorWrapper.selector.close();
        } catch (IOException e) {
            // closed anyway
        }
        tasks.clear();
    }
}
