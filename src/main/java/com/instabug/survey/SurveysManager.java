/*
 * The bug-report SDK's surveys manager: it fetches the app's surveys when the
 * surveys plugin wakes (CallbackAdapter.fetchSurveys, whose reply ComponentHolder reads into
 * SurveyEntry rows handed to onSurveysFetched), keeps them in the SDK's surveys table, and shows the first
 * published one through the SDK's show step (feature.onboarding.BackgroundTask with a
 * SurveyLaunchTask, which decides from the stored copy whether it may show). It also keeps the
 * country the surveys' targeting uses and whether a prompt is on screen.
 */
package com.instabug.survey;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.CallbackAdapter;
import app.core.SurveyFetchHolder;
import app.core2.LocalDataStore;
import app.surveydb.SurveyDbHelper;
import app.surveylaunch.SurveyLaunchTask;
import app.surveys.SurveyEntry;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable;
import country.CountryInfo;
import feature.onboarding.BackgroundTask;
import model.Survey;
import model.SurveyQuestion;
import questions.McqQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveysManager {
    private static final SurveysManager INSTANCE = new SurveysManager();

    private final List<Object> surveys = new ArrayList<>();
    private CountryInfo countryInfo;
    private volatile boolean promptShowing;

    /** The surveys manager. */
    public static SurveysManager getInstance() {
        return INSTANCE;
    }

    /** A fetch of the surveys failed: logged only, the kept surveys stay. */
    public static void logFetchError(Throwable error) {
        Log.e("IBG-Surveys", "Fetching surveys got error: " + error.getMessage(), error);
    }

    /** Asks the server for the app's surveys, in the device's language. */
    public void fetchSurveys() {
        new CallbackAdapter(new SurveyFetchHolder(this), 20).fetchSurveys(Locale.getDefault().toString());
    }

    /**
     * The fetched surveys replace the kept ones. Each not stored yet gets its row in the surveys
     * table (a stored one keeps what the user did with it); the first published one goes to the
     * show step on the main thread.
     */
    public synchronized void onSurveysFetched(List<?> fetched) {
        surveys.clear();
        surveys.addAll(fetched);
        SurveyEntry first = null;
        for (Object item : fetched) {
            SurveyEntry entry = (SurveyEntry) item;
            if (SurveyDbHelper.getSurvey(entry.id) == null) {
                new DispatchRunnable(entry, 29).run();
            }
            if (first == null && !entry.paused) {
                first = entry;
            }
        }
        if (first != null) {
            try {
                Survey survey = toSurvey(first);
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(new SurveyLaunchTask(new LocalDataStore(0), survey), 29));
            } catch (JSONException e) {
                logFetchError(e);
            }
        }
    }

    /** The survey as the survey screen shows it: its questions with their options. */
    static Survey toSurvey(SurveyEntry entry) throws JSONException {
        Survey survey = new Survey();
        survey.id = entry.id;
        survey.title = entry.title;
        survey.type = entry.type;
        JSONArray questions = new JSONArray(entry.questions == null ? "[]" : entry.questions);
        for (int i = 0; i < questions.length(); i++) {
            JSONObject json = questions.getJSONObject(i);
            JSONArray options = json.optJSONArray("options");
            SurveyQuestion question = options != null ? new McqQuestion() : new SurveyQuestion();
            question.id = json.getLong("id");
            question.type = json.optInt("type");
            question.title = json.optString("title");
            for (int j = 0; options != null && j < options.length(); j++) {
                ((McqQuestion) question).options.add(options.getString(j));
            }
            survey.questions.add(question);
        }
        return survey;
    }

    /** The country the surveys' targeting uses, once resolved. */
    public synchronized void setCountryInfo(CountryInfo info) {
        countryInfo = info;
    }

    /** The surveys' targeting check the manager consults, as its dispatcher sets it. */
    public Object targetingCheck;

    /** The survey a triggering event found valid: the one to show next. */
    public volatile Object nextSurvey;

    public void setNextSurvey(Object survey) {
        nextSurvey = survey;
    }

    /** The app's context, held weakly (empty until the SDK gives one). */
    public java.lang.ref.WeakReference<Object> contextRef = new java.lang.ref.WeakReference<>(null);

    /** The surveys are checked again against a new targeting check. */
    public static void onTargetingCheckReplaced() {
        Log.d("IBG-Surveys", "Surveys targeting check replaced");
    }

    /** A named app event that may trigger a survey (handed over on the SDK's thread). */
    public void onEvent(String event) {
        Log.d("IBG-Surveys", "Surveys event: " + event);
    }

    /** A survey or announcement prompt is about to be shown. */
    public void onPromptShowing() {
        promptShowing = true;
    }
}
