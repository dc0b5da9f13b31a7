package app.reactive;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import app.signals.Signal;

/**
 * Hands signals to one receiver in order, from any thread, never two at once: a sender offers to
 * pending and, when enter() lets it in, drains the queue; signals offered meanwhile are drained by
 * the sender already inside. Nothing is delivered after a terminal signal.
 */
public final class SerialQueue {
    public final ConcurrentLinkedQueue<QueuedSignal> pending = new ConcurrentLinkedQueue<>();
    private final AtomicInteger wip = new AtomicInteger();
    private final Consumer<Signal> receiver;
    private volatile boolean done;

    public SerialQueue(Consumer<Signal> receiver) {
        this.receiver = receiver;
    }

    /** True for the caller that must drain; the others leave their signal to it. */
    public boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    public void drain() {
        int missed = 1;
        while (true) {
            QueuedSignal next;
            while ((next = pending.poll()) != null) {
                if (!done) {
                    receiver.accept(next.signal);
                    done = next.terminal;
                }
            }
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
