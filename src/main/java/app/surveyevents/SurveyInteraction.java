package app.surveyevents;

import java.io.Serializable;

/** The user's history with one survey: whether answered, how often shown, when last touched. */
public class SurveyInteraction implements Serializable {
    public SurveyTarget target = new SurveyTarget();
    public boolean answered;
    public long lastEventTime;
    public int shownCount;
    public int eventCount;
}
