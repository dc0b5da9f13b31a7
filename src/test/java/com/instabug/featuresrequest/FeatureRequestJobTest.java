/*
 * Checks the feature-request screens against a fresh BackendStub per test, reading both the UI and
 * the backend's JSON state. Setup points the app at the new backend through a system property and
 * drops the cached Retrofit client so the next one is built against it. It also waits for the
 * API-executor to finish queued work and saves the static SdkBuilder.state so teardown can restore
 * it. The test reaches the SDK prompt through ReportIssueRoute and then clicks through the
 * screens. It polls with await, since answers come back on other threads, and reads the backend's
 * copy of a request through kept.
 */
package com.instabug.featuresrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.bugreport.prompt.PromptOption2;
import app.core.SdkState;
import app.threads.ExecutorHandle;

import backendstub.BackendStub;

import binding.SdkBuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instabug.bug.ReportIssueRoute;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.telvavia.phone.advice.utils.ApiClients;

/**
 * The feature-request job from the running app: the SDK's prompt (from MainActivity, Manage
 * Profile's "Report an issue" row) offers "Request a feature", which lists the stand-in's requests; the user
 * adds one (an empty title shows the screen's message first), sees it listed, opens it and votes for
 * it, and the stand-in keeps the request and the vote; another request's details show it with the stand-in's
 * comment, and a comment added there is kept by the stand-in and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureRequestJobTest {

    /**
     * A new backend per test, stopped in stopBackend.
     */
    private BackendStub backend;
    private Application app;
    /**
     * SdkBuilder.state is static and outlives this test, so its value on entry is put back
     * afterwards.
     */
    private SdkState stateBefore;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        // The property must be set before any API client is built, because the client reads the
        // URL when it is created.
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        // Dropping the cached client makes the next request build a new one against this test's
        // backend rather than reuse one aimed at an earlier test's port.
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        // The SDK's build runs on its executor: the plugins are loaded once it is done.
        ExecutorHandle.forName("API-executor").call(() -> Boolean.TRUE);
        // The start loads them once a process; a test before this one may have unloaded them.
        if (com.instabug.library.core.plugin.PluginsManager.plugins == null) {
            com.telvavia.phone.advice.utils.MiscHelpers.c();
        }
        stateBefore = SdkBuilder.state;
    }

    @After
    public void stopBackend() {
        SdkBuilder.state = stateBefore;
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void aFeatureRequestIsAddedAndVoted() throws Exception {
        Intent prompt = ReportIssueRoute.openPrompt(backend);
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
        InstabugDialogActivity dialog = Robolectric.buildActivity(InstabugDialogActivity.class, prompt).setup().get();
        ListView options = dialog.findViewById(com.instabug.bug.R.id.instabug_prompt_options_list_view);
        // The feature option is expected last; with four options, last is 3.
        int last = options.getAdapter().getCount() - 1;
        assertEquals("Request a feature", ((PromptOption2) options.getAdapter().getItem(last)).title);
        // The row view comes from the adapter itself, and position doubles as the item id.
        options.performItemClick(options.getAdapter().getView(last, null, options), last, last);

        Intent requests = shadowOf(dialog).getNextStartedActivity();
        assertEquals(FeaturesRequestActivity.class.getName(), requests.getComponent().getClassName());
        FeaturesRequestActivity screen = Robolectric.buildActivity(FeaturesRequestActivity.class, requests).setup().get();
        // rows gives -1 until the list and its adapter exist, so await keeps polling; 2 is the
        // number of requests the backend starts with.
        await(() -> rows(screen) == 2);
        // row reads String.valueOf on the adapter item, so this checks the item's toString, title
        // and vote count.
        assertEquals("Dark mode \u00b7 4 votes", row(screen, 0));

        screen.findViewById(R.id.ib_fr_add_feature_btn).performClick();
        // Lets the add screen's fragment attach before its send button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ib_fr_add_feature_send).performClick();
        // Sending with an empty title puts the message on the title field as an error, and the
        // list stays at two rows.
        assertEquals("Please write a title", ((TextView) screen.findViewById(R.id.ib_fr_add_feature_title)).getError().toString());
        ((TextView) screen.findViewById(R.id.ib_fr_add_feature_title)).setText("Voice search");
        screen.findViewById(R.id.ib_fr_add_feature_send).performClick();
        // A third row appears only after the backend has accepted the new request and the list has
        // reloaded.
        await(() -> rows(screen) == 3);
        assertEquals("Voice search \u00b7 0 votes", row(screen, 2));

        ListView list = screen.findViewById(R.id.ib_fr_features_list);
        // The new request is the last row, at position 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ib_fr_vote_container).performClick();
        // Each poll reads a fresh snapshot from kept; likes_count is checked only after liked
        // turns true, so both come from the backend's stored vote.
        await(() -> kept("Voice search").get("liked").getAsBoolean());
        assertEquals(1, kept("Voice search").get("likes_count").getAsInt());
        assertEquals("1 votes", ((TextView) screen.findViewById(R.id.ib_fr_vote_count)).getText().toString());

        // Back on the list, the first request's details: its title, description, status and the stand-in's comment.
        screen.getOnBackPressedDispatcher().onBackPressed();
        await(() -> rows(screen) == 3);
        // The list is looked up again after the back press rather than reusing the earlier
        // reference.
        ListView again = screen.findViewById(R.id.ib_fr_features_list);
        again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
        // comments gives -1 until the details list exists, so the wait covers both the screen
        // change and the load of the backend's one comment.
        await(() -> comments(screen) == 1);
        assertEquals("Dark mode", text(screen, R.id.ib_fr_comments_title));
        assertEquals("A dark theme for the night", text(screen, R.id.ib_fr_comments_description));
        assertEquals("Planned", text(screen, R.id.ib_fr_status));
        assertEquals("4 votes", text(screen, R.id.ib_fr_vote_count));
        assertEquals("Yes please, the white screen is too bright at night", comment(screen, 0));

        // A comment added there reaches the stand-in and is listed.
        screen.findViewById(R.id.ib_fr_add_comment_btn).performClick();
        // Lets the add-comment fragment attach before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) screen.findViewById(R.id.feature_request_comment_edittext_layout)).setText("And an AMOLED black");
        ((TextView) screen.findViewById(R.id.feature_request_email_edittext_layout)).setText("asha@example.com");
        // Clicks the post button of every AddCommentFragment currently added; if none is shown
        // nothing is posted and the next await fails after its rounds.
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof app.featurerequest.comment.AddCommentFragment) {
                ((app.featurerequest.comment.AddCommentFragment) shown).postButton.performClick();
            }
        }
        await(() -> comments(screen) == 2);
        assertEquals("And an AMOLED black", comment(screen, 1));
        assertEquals("2 comments", text(screen, R.id.ib_fr_comments_count));
        // Two counts the backend's seeded comment plus the one just posted.
        assertEquals(2, kept("Dark mode").get("comments_count").getAsInt());
    }

    /**
     * Casts without checking, so the id must name a TextView on the current screen.
     */
    private static String text(FeaturesRequestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * -1 means the list or its adapter is missing, which keeps it apart from a loaded empty list's
     * 0.
     */
    private static int comments(FeaturesRequestActivity screen) {
        ListView list = screen.findViewById(R.id.ib_fr_comments_list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Builds the row through the adapter rather than reading an on-screen child, so positions off
     * screen can be read too.
     */
    private static String comment(FeaturesRequestActivity screen, int position) {
        ListView list = screen.findViewById(R.id.ib_fr_comments_list);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.instabug_feature_feature_details_comment)).getText().toString();
    }

    /**
     * Same -1 rule as comments, for the requests list.
     */
    private static int rows(FeaturesRequestActivity screen) {
        ListView list = screen.findViewById(R.id.ib_fr_features_list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Reads the adapter item, not a drawn row.
     */
    private static String row(FeaturesRequestActivity screen, int position) {
        return String.valueOf(((ListView) screen.findViewById(R.id.ib_fr_features_list)).getAdapter().getItem(position));
    }

    /**
     * Reads under the backend object's lock and returns a deep copy, so the test keeps a snapshot
     * later backend writes cannot change. A missing title throws an AssertionError, which await
     * counts as not yet.
     */
    private JsonObject kept(String title) {
        synchronized (backend) {
            for (com.google.gson.JsonElement element : backend.state().getAsJsonArray("featureRequests")) {
                if (element.getAsJsonObject().get("title").getAsString().equals(title)) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new AssertionError("the stand-in keeps no request " + title);
    }

    /** Runs the main looper until the condition holds (the SDK's requests answer on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of idle, check and a 10 ms sleep, roughly ten seconds plus work.
        // idle() runs only what is due now and does not move the looper's clock.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError notYet) {
                // the stand-in has not got it yet
            }
            Thread.sleep(10);
        }
        // Reached once all rounds pass without the condition holding.
        throw new AssertionError("condition not met");
    }
}
