/*
 * Checks that after a queue join the app asks the backend for the calling-numbers prompt and shows
 * it. SignedInStart.arrange prepares the backend and a signed-in user with the microphone
 * foreground-service permission. The test then opens the astrologers tab, presses Devika's call
 * button before and after sharing location, and confirms the join. It waits for a 200 answer to
 * GetPopUpForDIDUserConfirmation in the backend's seen log and for the didPrompt view. Finally it
 * checks the prompt's text and that user 501 heads queue "504".
 */
package com.telvavia.phone.advice.multiQueue;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.rows;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calling numbers after a queue join, from main as the splash leaves it: the astrologers tab's
 * call button joins Devika's queue; the list then asks for the numbers the backend's calls come
 * from (GetPopUpForDIDUserConfirmation) and, the user not having answered yet, shows the prompt to
 * save them, keeping the numbers for the contact it offers to save.
 */
@RunWith(RobolectricTestRunner.class)
public class DidPromptJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void signedInUser() throws Exception {
        backend = SignedInStart.arrange(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        SignedInStart.stop(backend);
    }

    @Test
    public void afterAJoinTheListAsksToSaveTheCallingNumbers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for "Chat now" ensures the home has rendered before the tab switch.
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        // Row lookups start only after until gets a list back from rows(main, 8).
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        // The confirmation dialog is awaited only after this second press, which follows
        // SignedInStart.shareLocation.
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        // The latest dialog counts only if it is showing and holds tvBtnConfirmJoin, so no other
        // dialog is taken for the confirmation.
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();

        // Reads the backend's request log for a successful prompt answer before the UI is searched
        // for the prompt view.
        until(() -> backend.seen.stream().anyMatch(s -> s.path.endsWith("/GetPopUpForDIDUserConfirmation") && s.status == 200) ? true : null);
        View prompt = until(() -> find(main.getWindow().getDecorView(), v -> v.getId() == R.id.didPrompt));
        assertEquals("Save our calling numbers to know when an astrologer calls you.", ((TextView) prompt).getText().toString());
        assertEquals("501", backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").get(0).getAsJsonObject().get("UserLoginId").getAsString());
    }

    /**
     * Scrolls one position at a time and idles the main looper so the row at that position is
     * bound before searching. Only rows on screen can match, so names further down need the
     * scroll. Throws AssertionError if no position shows the name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = find(list, text(name));
            if (found != null) {
                return rowOf(found);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
