package app.surveylaunch;

import app.core2.LocalDataStore;
import model.Survey;

/** A request to show a survey, with the store its saved copy is read from. */
public class SurveyLaunchTask {
    public final LocalDataStore dataStore;
    public final Survey survey;

    public SurveyLaunchTask(LocalDataStore dataStore, Survey survey) {
        this.dataStore = dataStore;
        this.survey = survey;
    }
}
