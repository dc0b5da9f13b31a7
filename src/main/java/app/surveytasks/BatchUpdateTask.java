/*
 * Opens a connection and runs all row changes inside one transaction, marking it successful only
 * after the loop. A throw on any survey therefore rolls back the earlier updates or deletes too.
 * The finally block ends the transaction and gives up the connection either way. Kind 1 writes the
 * same interaction columns that SurveyDbHelper reads back into a Survey.
 */
package app.surveytasks;

import android.content.ContentValues;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import app.surveymodel.Survey;

import java.util.List;

/**
 * Writes back a batch of surveys to surveys_table in one transaction. Kind 1 updates each survey's
 * interaction (answered, last shown, event count, show again); any other kind deletes the rows.
 */
public final class BatchUpdateTask implements Runnable {
    public final List<Survey> surveys;
    public final int kind;

    public BatchUpdateTask(List<Survey> surveys, int kind) {
        this.surveys = surveys;
        this.kind = kind;
    }

    @Override
    public void run() {
        DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
        connection.beginTransaction();
        try {
            // An empty list commits an empty transaction; a null list throws inside the try, so
            // nothing is committed.
            for (Survey survey : surveys) {
                String[] args = new String[]{String.valueOf(survey.id)};
                if (kind == 1) {
                    ContentValues values = new ContentValues();
                    // Booleans are stored as 1 or 0, which SurveyDbHelper turns back into true
                    // only for 1.
                    values.put("answered", survey.interaction.answered ? 1 : 0);
                    values.put("shown_at", survey.interaction.lastEventTime);
                    values.put("eventIndex", survey.interaction.eventCount);
                    values.put("shouldShowAgain", survey.showAgain ? 1 : 0);
                    // A survey id without a stored row updates nothing and no row is inserted for
                    // it.
                    connection.update("surveys_table", values, "survey_id=?", args);
                } else {
                    connection.delete("surveys_table", "survey_id=?", args);
                }
            }
            connection.setTransactionSuccessful();
        } finally {
            connection.endTransaction();
            connection.closeDatabase();
        }
    }
}
