package app.surveymodel;

import app.surveyevents.SurveyInteraction;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A survey as stored and shown: its questions, the user's interaction with it, whether it may be
 * reset (answers cleared) to show again, and whether it should show regardless of its schedule.
 */
public class Survey implements Serializable {
    public long id;
    public String title;
    public ArrayList<SurveyAction> questions = new ArrayList<>();
    public SurveyInteraction interaction = new SurveyInteraction();
    public boolean resettable;
    public boolean showAgain;

    public ArrayList<SurveyAction> getQuestions() {
        return questions;
    }

    public boolean isResettable() {
        return resettable;
    }

    /** Every question has an answer. */
    public boolean isCompleted() {
        if (questions == null || questions.isEmpty()) {
            return false;
        }
        for (SurveyAction question : questions) {
            if (question.answer == null || question.answer.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public boolean shouldShow() {
        return showAgain;
    }
}
