package app.cursors;

import android.database.Cursor;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import app.surveyevents.SurveyInteraction;

/** Reads a user's stored interaction with a survey from user_interaction. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /**
     * The interaction of the user (uuid) with the survey of that id, for the action type
     * (0 for surveys), or null when none is stored.
     */
    public static SurveyInteraction queryInteraction(int actionOnType, String uuid, long surveyId) {
        DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = connection.query("user_interaction", new String[]{"answered", "shown_at", "eventIndex", "attemptCount"},
                    "survey_id=? AND uuid=? AND action_on_type=?",
                    new String[]{String.valueOf(surveyId), uuid, String.valueOf(actionOnType)}, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            SurveyInteraction interaction = new SurveyInteraction();
            interaction.answered = cursor.getInt(0) == 1;
            interaction.lastEventTime = cursor.getLong(1);
            interaction.eventCount = cursor.getInt(2);
            interaction.shownCount = cursor.getInt(3);
            return interaction;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            connection.closeDatabase();
        }
    }
}
