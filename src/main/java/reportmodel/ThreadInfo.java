package reportmodel;

import java.util.List;

/** A thread of a crash report: its name, importance and stack frames. */
public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
