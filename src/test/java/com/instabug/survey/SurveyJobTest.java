package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.Button;
import android.widget.TextView;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.core.FeatureState;
import app.core.SdkState;
import app.surveyprefs.SurveyPrefs;
import app.threads.ExecutorHandle;

import backendstub.BackendStub;

import binding.SdkBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.instabug.survey.ui.SurveyActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import features.SurveyFeature;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tasks.SdkStartTask;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The survey job from the running app: the SDK's start fetches its enabled features from the
 * stand-in, whose answer switches surveys on; MainActivity coming to the foreground starts a session, the SDK fetches the stand-in's surveys and shows the published
 * one over the app; the user's Submit without a choice shows the survey's message, a choice and
 * Submit close the survey and the stand-in keeps the answer. The stand-in's announcement is fetched
 * at the same start and shown over the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {

    private BackendStub backend;
    private Application app;
    private SdkState stateBefore;
    /** The app each test opens: its home stays on the process-wide EventBus until the app stops. */
    private ActivityController<MainActivity> main;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The Application's own SDK build runs on its executor first.
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        stateBefore = SdkBuilder.state;
        // The start, as a fresh process runs its build task (the build runs once a process): the plugins load,
        // the session starts and the enabled features are fetched from the stand-in.
        com.instabug.library.core.plugin.PluginsManager.plugins = null;
        SdkBuilder.state = SdkState.NOT_BUILT;
        // Nor has a fresh process fetched surveys: an earlier test's fetch less than 10 s ago would hold this one back.
        SurveyPrefs.setLastFetchTime(0);
        ExecutorHandle.forName("API-executor").execute(
                new SdkStartTask(SdkStartTask.BUILD_SDK, new SdkBuilder(app, "app-token"), FeatureState.ENABLED));
        // The features answer switches surveys on.
        until(() -> SurveyFeature.isEnabled() ? Boolean.TRUE : null);
    }

    @After
    public void stopBackend() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        SdkBuilder.state = stateBefore;
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void theFetchedSurveyIsShownAndItsAnswerReachesTheStandIn() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent shown = until(() -> {
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                if (started.getComponent() != null && SurveyActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        SurveyActivity screen = Robolectric.buildActivity(SurveyActivity.class, shown).setup().get();
        GridView options = until(() -> screen.findViewById(R.id.instabug_survey_mcq_grid_view));
        assertEquals("How did you find your astrologer?",
                ((TextView) screen.findViewById(R.id.instabug_text_view_question)).getText().toString());
        TextView submit = screen.findViewById(R.id.instabug_survey_pager_submit);
        assertEquals("Submit", submit.getText().toString());

        submit.performClick();
        assertEquals("Please choose an answer first", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());

        options.getAdapter().getView(0, null, options).findViewById(R.id.mcq_item).performClick();
        submit.performClick();
        assertTrue(screen.isFinishing());
        JsonObject kept = until(() -> {
            synchronized (backend) {
                JsonObject survey = backend.state().getAsJsonArray("surveys").get(0).getAsJsonObject();
                return survey.has("responses") ? survey.getAsJsonArray("responses").get(0).getAsJsonObject().deepCopy() : null;
            }
        });
        JsonArray responses = kept.getAsJsonArray("responses");
        JsonElement answer = responses.get(0).getAsJsonObject().get("value");
        assertEquals(1, responses.size());
        assertEquals("Very helpful", answer.getAsString());
    }

    @Test
    public void theFetchedAnnouncementIsShownOverTheAppAndItsButtonClosesIt() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent shown = until(() -> {
            for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
                if (started.getComponent() != null && AnnouncementActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, shown).setup().get();
        TextView title = until(() -> screen.findViewById(R.id.instabug_announcement_title));
        assertEquals("New horoscope screens", title.getText().toString());
        assertEquals(501, screen.e.id);
        Button update = screen.findViewById(R.id.instabug_announcement_action);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Runs the main looper until the supplier gives something, two minutes of wall time at most. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        long end = System.nanoTime() + 120_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in two minutes");
    }
}
