package app.surveymodels;

import java.io.Serializable;

/**
 * One recorded action on a survey: what happened, when (seconds) and in which session.
 */
public class SurveyAction implements Serializable {
    public final ActionType type;
    public final long timestamp;
    public final int sessionIndex;

    public SurveyAction(ActionType type, long timestamp, int sessionIndex) {
        this.type = type;
        this.timestamp = timestamp;
        this.sessionIndex = sessionIndex;
    }
}
