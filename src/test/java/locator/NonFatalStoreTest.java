package locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.database.DatabaseHelper;
import app.dbvalues.DbContentValues;
import app.di.ServiceProvider;
import app.di3.PreferenceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import survey.model.SurveyQuestionModel;
import survey.model.SurveyResponse;

/**
 * The non-fatals the sync reads: stored entries and their occurrences come back from the core
 * database in order, and an entry is ignored only when exception, class and line all match.
 */
@RunWith(RobolectricTestRunner.class)
public class NonFatalStoreTest {

    @Test
    public void storedNonFatalsComeBackWithTheirOccurrences() {
        PreferenceFactory.setContext(RuntimeEnvironment.getApplication());
        DatabaseHelper db = DatabaseHelper.getInstance();
        db.delete("non_fatal", null, null);
        db.delete("non_fatal_occurrence", null, null);
        DbContentValues entry = new DbContentValues(6);
        entry.putString("exception_type", "java.lang.IllegalStateException", true);
        entry.putString("message", "bad state", true);
        entry.putString("declaring_class", "com.instabug.crash.Foo", true);
        entry.putString("file_name", "Foo.kt", true);
        entry.putInt("line_number", 42, true);
        entry.putString("stack_trace", "at Foo.kt:42", true);
        long id = db.insert("non_fatal", entry);
        for (long at : new long[] {200L, 100L}) {
            DbContentValues occurrence = new DbContentValues(3);
            occurrence.putLong("non_fatal_id", id, true);
            occurrence.putLong("reported_at", at, true);
            occurrence.putString("state_file", "file:///state_" + at, true);
            db.insert("non_fatal_occurrence", occurrence);
        }

        NonFatalStore store = new NonFatalStore();
        List<SurveyQuestionModel> all = store.records.loadAll();
        assertEquals(1, all.size());
        SurveyQuestionModel stored = all.get(0);
        assertEquals("java.lang.IllegalStateException", stored.questionText);
        assertEquals("bad state", stored.notes);
        assertEquals(42, stored.displayOrder);
        List<SurveyResponse> occurrences = store.getOccurrences(id);
        assertEquals(2, occurrences.size());
        assertEquals("oldest first", 100L, occurrences.get(0).timestamp);
        assertEquals("file:///state_200", occurrences.get(1).value);
        assertTrue(store.getOccurrences(id + 1).isEmpty());
    }

    @Test
    public void anEntryIsIgnoredOnlyWhenExceptionClassAndLineMatch() {
        SurveyQuestionModel ignored = entry("java.io.IOException", "com.app.Net", 7);
        List<SurveyQuestionModel> list = new ArrayList<>(Collections.singletonList(ignored));
        assertTrue(ServiceProvider.isDuplicate(entry("java.io.IOException", "com.app.Net", 7), list));
        assertFalse(ServiceProvider.isDuplicate(entry("java.io.IOException", "com.app.Net", 8), list));
        assertFalse(ServiceProvider.isDuplicate(entry("java.io.IOException", "com.app.Db", 7), list));
    }

    private static SurveyQuestionModel entry(String exception, String declaringClass, int line) {
        SurveyQuestionModel model = new SurveyQuestionModel();
        model.questionText = exception;
        model.answerText = declaringClass;
        model.displayOrder = line;
        return model;
    }
}
