package app.tracking;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the user did with one announcement: when it was last shown, how often, whether it was
 * answered, and the actions recorded (actionLog.events, oldest first).
 */
public class AnnouncementState implements Serializable {
    public long shownAt;
    public int showCount;
    public boolean answered;
    public long answeredAt;
    public ActionLog actionLog = new ActionLog();

    /** The recorded actions of an announcement. */
    public static class ActionLog implements Serializable {
        public List<AnnouncementAction> events = new ArrayList<>();
    }
}
