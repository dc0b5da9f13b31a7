package app.reactive;

import app.signals.Signal;

/**
 * A signal waiting in a serial queue; terminal marks the last one.
 */
public final class QueuedSignal {
    public final Signal signal;
    public final boolean terminal;

    public QueuedSignal(Signal signal, boolean terminal) {
        this.signal = signal;
        this.terminal = terminal;
    }
}
