package app.tracking;

import java.io.Serializable;

/**
 * One recorded action on an announcement: what happened, when (seconds) and how many times it had
 * been shown by then.
 */
public class AnnouncementAction implements Serializable {
    public final ActionType type;
    public final long timestamp;
    public final int count;

    public AnnouncementAction(ActionType type, long timestamp, int count) {
        this.type = type;
        this.timestamp = timestamp;
        this.count = count;
    }
}
