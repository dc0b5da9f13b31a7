package reportupdates;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the report screens that the report being written changed (an attachment came in).
 */
public final class ReportUpdater {
    public static final ReportUpdater instance = new ReportUpdater();

    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private ReportUpdater() {
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
