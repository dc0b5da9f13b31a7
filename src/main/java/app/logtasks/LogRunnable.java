package app.logtasks;

import app.support.TaskHolder;

import writer.LogWriterThread;

/**
 * One SDK log entry, queued on the log writer's executor. When it runs, the writer thread held in
 * the holder's primary slot (if logging is on) gets the line; with logging off it is dropped.
 * Kind 0 entries are written at level D, kind 1 (verbose and core) at level V.
 */
public final class LogRunnable implements Runnable {
    private final TaskHolder holder;
    private final String tag;
    private final String message;
    private final String threadName;
    private final long timeMillis;
    private final int kind;

    public LogRunnable(TaskHolder holder, String tag, String message, String threadName, long timeMillis, int kind) {
        this.holder = holder;
        this.tag = tag;
        this.message = message;
        this.threadName = threadName;
        this.timeMillis = timeMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object writer = holder.primary;
        if (writer instanceof LogWriterThread) {
            ((LogWriterThread) writer).addLog(format());
        }
    }

    /** "1700000000000 V/IBG-Core [main]: message" */
    public String format() {
        return timeMillis + " " + (kind == 1 ? "V" : "D") + "/" + tag + " [" + threadName + "]: " + message;
    }
}
