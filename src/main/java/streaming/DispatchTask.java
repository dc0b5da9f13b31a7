/*
 * Runs on a worker and emits the buffer of the stream reader held by the given background task,
 * through the executor helper.
 */
package streaming;

import feature.onboarding.BackgroundTask;

import util.ExecutorHelper;

public final class DispatchTask implements Runnable {

    public final BackgroundTask source;
    public final int mode;

    public DispatchTask(BackgroundTask backgroundTask, int i) {
        this.source = backgroundTask;
        mode = i;
    }

    public void run() {
        // Both branches do the same thing, so the mode has no effect on behaviour. The task's
        // target must be a ThreadedStreamReader, or the cast fails.
        switch (mode) {
            case 0: {
                ThreadedStreamReader reader = (ThreadedStreamReader) this.source.target;
                ExecutorHelper.emitData(reader, reader.buffer);
                return;
            }
            default: {
                ThreadedStreamReader otherReader = (ThreadedStreamReader) this.source.target;
                ExecutorHelper.emitData(otherReader, otherReader.buffer);
                return;
            }
        }
    }
}
