package background;

/**
 * A receiver host's task by kind: kind 2 processes the jobs queued on the host.
 */
public final class HostRunnable implements Runnable {
    public final ReceiverHost host;
    public final int kind;

    public HostRunnable(ReceiverHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            host.process();
        }
    }
}
