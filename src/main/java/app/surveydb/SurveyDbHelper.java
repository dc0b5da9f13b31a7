package app.surveydb;

import android.database.Cursor;

import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import app.surveymodel.Survey;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored surveys from surveys_table: id, title, whether answered, whether to show again
 * and when last shown.
 */
public final class SurveyDbHelper {
    private SurveyDbHelper() {
    }

    /** Every stored survey, in table order; an empty list when none is stored. */
    public static List<Survey> getAllSurveys() {
        return query(null, null);
    }

    /** The stored survey of that id, or null. */
    public static Survey getSurvey(long id) {
        List<Survey> surveys = query("survey_id=?", new String[]{String.valueOf(id)});
        return surveys.isEmpty() ? null : surveys.get(0);
    }

    private static List<Survey> query(String selection, String[] args) {
        ArrayList<Survey> surveys = new ArrayList<>();
        DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = connection.query("surveys_table", new String[]{"survey_id", "survey_title", "answered", "shouldShowAgain", "shown_at", "eventIndex"}, selection, args, null);
            while (cursor != null && cursor.moveToNext()) {
                Survey survey = new Survey();
                survey.id = cursor.getLong(0);
                survey.title = cursor.getString(1);
                survey.interaction.answered = cursor.getInt(2) == 1;
                survey.showAgain = cursor.getInt(3) == 1;
                survey.interaction.lastEventTime = cursor.getLong(4);
                survey.interaction.eventCount = cursor.getInt(5);
                surveys.add(survey);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            connection.closeDatabase();
        }
        return surveys;
    }
}
