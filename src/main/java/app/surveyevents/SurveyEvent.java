package app.surveyevents;

import java.io.Serializable;

/** One event of a survey for the user: what happened, when (seconds) and its number in order. */
public class SurveyEvent implements Serializable {
    public final EventType type;
    public final long timeSeconds;
    public final int index;

    public SurveyEvent(EventType type, long timeSeconds, int index) {
        this.type = type;
        this.timeSeconds = timeSeconds;
        this.index = index;
    }
}
