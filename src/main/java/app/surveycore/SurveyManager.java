/*
 * A single process-wide instance holds the survey list and the survey on screen. The list is
 * guarded by the instance lock: setSurveys replaces its contents and getSurveys returns a copy, so
 * callers never hold the shared list. current is volatile, unsynchronized and independent of the
 * list.
 */
package app.surveycore;

import java.util.ArrayList;
import java.util.List;

import model.Survey;

/**
 * The surveys this app has to show, and the one on screen.
 */
public final class SurveyManager {
    private static final SurveyManager INSTANCE = new SurveyManager();

    private final List<Survey> surveys = new ArrayList<>();
    private volatile Survey current;

    private SurveyManager() {
    }

    public static SurveyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setSurveys(List<Survey> newSurveys) {
        surveys.clear();
        // A null argument just leaves the stored list empty.
        if (newSurveys != null) {
            surveys.addAll(newSurveys);
        }
    }

    public synchronized List<Survey> getSurveys() {
        return new ArrayList<>(surveys);
    }

    public Survey getCurrent() {
        return current;
    }

    public void setCurrent(Survey survey) {
        current = survey;
    }
}
