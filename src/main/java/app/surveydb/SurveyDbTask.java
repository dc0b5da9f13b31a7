package app.surveydb;

import android.content.ContentValues;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import model.Survey;

/**
 * Saves what the user did with a survey into surveys_table, off the calling thread. Kind 1 updates
 * the survey's row (answered, dismissal, attempts, whether to show it again); any other kind
 * deletes the row.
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
                connection.update("surveys_table", values, "survey_id=?", args);
            } else {
                connection.delete("surveys_table", "survey_id=?", args);
            }
            connection.setTransactionSuccessful();
        } finally {
            connection.endTransaction();
            connection.closeDatabase();
        }
    }
}
