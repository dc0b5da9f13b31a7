/*
 * The bug-report SDK's surveys plugin (loaded by class name like the other plugins): it keeps
 * the context it was started with (weakly); when a session starts (wake) the surveys manager
 * fetches the app's surveys, and its sync (e) sends the answers of the surveys the user finished
 * (surveys_table rows READY_TO_SEND, their answers in the questions column) to the SDK's server,
 * marking each one sent.
 */
package com.instabug.survey;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.instabug.library.core.plugin.Plugin;

import java.lang.ref.WeakReference;

import app.identity.AnalyticsIdentityProvider;
import app.support3.DatabaseConnection;
import app.support3.DatabaseManager;
import app.surveymodels.AudienceTarget;
import app.threads.ExecutorHandle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reportsync.ReportsSyncManager;
import startup.CrashHandler;

public class SurveyPlugin extends Plugin {
    public WeakReference<Context> contextWeakReference;

    public SurveyPlugin() {
    }

    @Override
    public void init(Context context) {
        super.init(context);
        contextWeakReference = new WeakReference<>(context);
    }

    /** Starts the plugin with the SDK's context. */
    public static void c(SurveyPlugin plugin, Context context) {
        plugin.init(context);
    }

    /**
     * A session started: the surveys are fetched (the fetch itself checks the feature and its interval), and the
     * announcements while the feature is on.
     */
    @Override
    public void wake() {
        ExecutorHandle.getExecutor("surveys-db-executor").execute(() -> SurveysManager.getInstance().fetchSurveys());
        if (features.SurveyFeature.isEnabled()) {
            app.managers.AnnouncementManager.getInstance().fetch();
        }
    }

    /** The surveys sync: each finished survey's answers go to the server, and a sent one is marked so. */
    public static void e() {
        DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = connection.query("surveys_table", new String[]{"survey_id", "questions"}, "surveyState=?",
                new String[]{AudienceTarget.READY_TO_SEND.name()}, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                JSONObject body = new JSONObject();
                JSONArray responses = new JSONArray();
                JSONArray questions = new JSONArray(cursor.isNull(1) ? "[]" : cursor.getString(1));
                for (int i = 0; i < questions.length(); i++) {
                    JSONObject question = questions.getJSONObject(i);
                    responses.put(new JSONObject().put("question_id", question.getLong("id")).put("value", question.opt("answer")));
                }
                body.put("id", id).put("uuid", AnalyticsIdentityProvider.getUuid()).put("responses", responses);
                if (ReportsSyncManager.post(CrashHandler.sdkBaseUrl() + "/surveys/v8/responses", body.toString()) / 100 == 2) {
                    ContentValues values = new ContentValues();
                    values.put("surveyState", AudienceTarget.SYNCED.name());
                    connection.update("surveys_table", values, "survey_id=?", new String[]{String.valueOf(id)});
                }
            }
        } catch (JSONException e) {
            SurveysManager.logFetchError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            connection.closeDatabase();
        }
    }
}
