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
    // stored row: dismissal, cancel, trigger event, sessions, survey state and targeting
    public long dismissedAt;
    public boolean isCancelled;
    public int eventIndex;
    public int sessionCounter;
    public boolean isAlreadyShown;
    public survey.SurveyState surveyState = survey.SurveyState.NOT_SENT;
    public survey.TargetingRules targetAudience = new survey.TargetingRules();

    /** The recorded actions of an announcement. */
    public static class ActionLog implements Serializable {
        public List<AnnouncementAction> events = new ArrayList<>();
    }
}
