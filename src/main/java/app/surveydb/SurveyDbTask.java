package app.surveydb;

import android.content.ContentValues;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import app.tasks.InitTaskRunnable;
import model.Survey;
import model.SurveyQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves what the user did with a survey into surveys_table, off the calling thread. Kind 1 updates
 * the survey's row (answered, dismissal, attempts, whether to show it again, its questions with
 * the user's answers) and then runs the surveys sync, which sends a finished survey's answers; any
 * other kind deletes the row.
 */
public final class SurveyDbTask implements Runnable {
    public final int kind;
    public final Survey survey;

    public SurveyDbTask(int kind, Survey survey) {
        this.kind = kind;
        this.survey = survey;
    }

    @Override
    public void run() {
        if (survey == null) {
            return;
        }
        DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
        String[] args = new String[]{String.valueOf(survey.id)};
        connection.beginTransaction();
        try {
            if (kind == 1) {
                Survey.UserInteraction interaction = survey.userInteraction;
                ContentValues values = new ContentValues();
                values.put("answered", survey.isRatingAvailable() ? 1 : 0);
                values.put("dismissed_at", interaction.dismissedAt);
                values.put("attemptCount", interaction.attemptCount);
                values.put("shouldShowAgain", interaction.shouldShowAgain ? 1 : 0);
                values.put("sessionCounter", interaction.sessionIndex);
                values.put("surveyState", interaction.syncState == null ? null : interaction.syncState.name());
                JSONArray questions = new JSONArray();
                for (SurveyQuestion question : survey.questions) {
                    try {
                        questions.put(new JSONObject().put("id", question.id).put("type", question.type)
                                .put("title", question.title).put("answer", question.answer));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                values.put("questions", questions.toString());
                connection.update("surveys_table", values, "survey_id=?", args);
            } else {
                connection.delete("surveys_table", "survey_id=?", args);
            }
            connection.setTransactionSuccessful();
        } finally {
            connection.endTransaction();
            connection.closeDatabase();
        }
        if (kind == 1) {
            new InitTaskRunnable(17).run();
        }
    }
}
