/*
 * Thread made for a NamedThreadFactory that names itself from the factory's prefix and counter
 * when it starts running. It swallows any Throwable thrown by interrupt or by the task.
 */
package app.threads;

public final class NamedThread extends Thread {
    public final NamedThreadFactory config;

    public NamedThread(Runnable r, NamedThreadFactory config) {
        super(r);
        this.config = config;
    }

    @Override
    public final void interrupt() {
        try {
            super.interrupt();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void run() {
        try {
            NamedThreadFactory config = this.config;
            setName("IBG-" + config.prefix + "-" + config.counter);
            // The counter lives on the shared factory, so successive threads get successive
            // numbers: a prefix io yields names ending io-N, then io-(N+1).
            config.counter++;
            super.run();
        } catch (Throwable ignored) {
        }
    }
}
