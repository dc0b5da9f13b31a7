package com.telvavia.phone.advice.multiQueue;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.rows;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Astrologers tab's "My Queue", from main as the splash and the sign-in leave it: with two queues joined
 * (Devika's from her row, Vikram's from the join-multiple dialog) the panel shows the first entry, View More
 * shows both and View Less folds them again; on a later visit of the tab (Home, then Astrologers) the queues
 * are there again. An entry paused from its sub-list (⋮, Pause, the hold dialog's Pause) shows Resume, whose
 * tap puts it back in the stand-in's queue. On the home, the entry's ⋮ opens its sub-list,
 * whose Pause pauses it, and the entry's Resume resumes it; with an e-pass held, the entry's Upgrade moves it
 * to the express queue.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQueueJobTest {

    private BackendStub backend;

    @Before
    public void signedInUser() throws Exception {
        backend = SignedInStart.arrange(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
    }

    @After
    public void stop() {
        SignedInStart.stop(backend);
    }

    @Test
    public void viewMoreShowsBothQueuesAndALaterVisitShowsThemAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        joinDevika(main);
        Dialog more = until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        row((RecyclerView) more.findViewById(R.id.recyclerView), "Vikram Joshi").findViewById(R.id.tvCall).performClick();
        confirmTheJoin();
        Dialog joined = until(() -> ShadowDialog.getLatestDialog() instanceof MultiQueueSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        joined.findViewById(R.id.dismissButton).performClick();

        // "My Queue (02)": the first entry, and View More.
        RecyclerView queues = until(() -> "My Queue (02)".equals(((TextView) main.findViewById(R.id.queueTitle)).getText().toString())
                ? (RecyclerView) main.findViewById(R.id.multiQueueRecyclerView) : null);
        assertEquals(1, queues.getAdapter().getItemCount());
        View toggle = main.findViewById(R.id.viewMoreLayout);
        assertTrue(toggle.isShown());
        assertEquals("View More", ((TextView) main.findViewById(R.id.viewMoreText)).getText().toString());
        // (The join's answers may still refresh the panel, folding it again: the user taps once more.)
        TextView label = main.findViewById(R.id.viewMoreText);
        until(() -> queues.getAdapter().getItemCount() == 2 && "View Less".equals(label.getText().toString()) ? Boolean.TRUE : tap(toggle));
        until(() -> queues.getAdapter().getItemCount() == 1 && "View More".equals(label.getText().toString()) ? Boolean.TRUE : tap(toggle));

        // A later visit: home, then the tab again, which reads the queues anew.
        main.findViewById(R.id.menu_home).performClick();
        until(() -> main.findViewById(R.id.carouselList) == null ? null : find(main.findViewById(R.id.carouselList), text("Devika Sen")));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView again = until(() -> {
            RecyclerView shown = main.findViewById(R.id.multiQueueRecyclerView);
            return shown != null && shown != queues && shown.isShown() && find(shown, text("Devika Sen")) != null ? shown : null;
        });
        assertEquals("My Queue (02)", ((TextView) main.findViewById(R.id.queueTitle)).getText().toString());
        View toggleAgain = main.findViewById(R.id.viewMoreLayout);
        until(() -> find(again, text("Vikram Joshi")) != null ? Boolean.TRUE : tap(toggleAgain));
    }

    /** A tap on the view (none while the panel is still being read); the condition then looks again. */
    private static Boolean tap(View view) {
        if (view.isShown()) {
            view.performClick();
        }
        return null;
    }

    @Test
    public void aPausedQueueIsResumed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        joinDevika(main);
        until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.closeButton).performClick();
        View entry = until(() -> {
            View name = find(main.findViewById(R.id.multiQueueRecyclerView), text("Devika Sen"));
            return name != null ? rowOf(name) : null;
        });

        // Its ⋮: the sub-list, with Pause; the hold dialog's Pause pauses it in the stand-in.
        entry.findViewById(R.id.moreOptionsIcon).performClick();
        View detail = main.findViewById(R.id.queueDetailLayout);
        View pause = until(() -> detail.findViewById(R.id.pauseButton).isShown() ? detail.findViewById(R.id.pauseButton) : null);
        pause.performClick();
        HoldQueueDialog hold = until(() -> ShadowDialog.getLatestDialog() instanceof HoldQueueDialog ? (HoldQueueDialog) ShadowDialog.getLatestDialog() : null);
        hold.findViewById(R.id.tvPay).performClick();
        until(() -> entryOf("504").has("Paused") ? true : null);
        until(() -> detail.findViewById(R.id.resumeButton).isShown() ? true : null);

        // Back to the list: the entry reads paused and offers Resume, which puts it back in the queue.
        main.findViewById(R.id.queueDetailBack).performClick();
        View resume = until(() -> {
            View name = find(main.findViewById(R.id.multiQueueRecyclerView), text("Devika Sen"));
            View button = name == null ? null : rowOf(name).findViewById(R.id.resumeButton);
            return button != null && button.isShown() ? button : null;
        });
        assertFalse(detail.isShown());
        resume.performClick();
        until(() -> entryOf("504").has("Paused") ? null : true);
        until(() -> {
            View name = find(main.findViewById(R.id.multiQueueRecyclerView), text("Devika Sen"));
            return name != null && !rowOf(name).findViewById(R.id.resumeButton).isShown() ? true : null;
        });
    }

    @Test
    public void theHomesQueueEntryIsPausedFromItsSubListAndResumed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        joinDevika(main);
        until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.closeButton).performClick();

        // Home: "Your queues" holds Devika's entry; its ⋮ opens the sub-list under the carousel.
        main.findViewById(R.id.menu_home).performClick();
        View entry = until(() -> {
            View list = main.findViewById(R.id.carouselList);
            View name = list == null ? null : find(list, text("Devika Sen"));
            return name != null && name.isShown() ? rowOf(name) : null;
        });
        entry.findViewById(R.id.moreOptionsIcon).performClick();
        View pause = until(() -> {
            View shown = main.findViewById(R.id.subListPauseButton);
            return shown != null && shown.isShown() ? shown : null;
        });
        pause.performClick();
        HoldQueueDialog hold = until(() -> ShadowDialog.getLatestDialog() instanceof HoldQueueDialog ? (HoldQueueDialog) ShadowDialog.getLatestDialog() : null);
        hold.findViewById(R.id.tvPay).performClick();
        until(() -> entryOf("504").has("Paused") ? true : null);
        until(() -> ((TextView) main.findViewById(R.id.subListStatus)).getText().toString().contains("paused") ? true : null);

        // The home's entry then offers Resume, which puts it back in the queue.
        View resume = until(() -> {
            View name = find(main.findViewById(R.id.carouselList), text("Devika Sen"));
            View button = name == null ? null : rowOf(name).findViewById(R.id.resumeButton);
            return button != null && button.isShown() ? button : null;
        });
        resume.performClick();
        until(() -> entryOf("504").has("Paused") ? null : true);
    }

    @Test
    public void theHomesEntryIsUpgradedToTheExpressQueueWithThePassHeld() throws Exception {
        // The user holds one e-pass (as a claimed gift leaves it).
        JsonObject passes = new JsonObject();
        passes.addProperty("501", 1);
        synchronized (backend) {
            backend.state().add("expressPasses", passes);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        joinDevika(main);
        until(() -> ShadowDialog.getLatestDialog() instanceof JoinMultipleAstrologerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.closeButton).performClick();

        // Home: the entry offers the upgrade; its dialog's Upgrade spends the pass held.
        main.findViewById(R.id.menu_home).performClick();
        View upgrade = until(() -> {
            View list = main.findViewById(R.id.carouselList);
            View name = list == null ? null : find(list, text("Devika Sen"));
            View button = name == null ? null : rowOf(name).findViewById(R.id.upgradeExpressPassButton);
            return button != null && button.isShown() ? button : null;
        });
        upgrade.performClick();
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.yes_button) != null ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.yes_button).performClick();
        until(() -> "Express".equals(entryOf("504").has("QueueType") ? entryOf("504").get("QueueType").getAsString() : null) ? true : null);
        synchronized (backend) {
            assertEquals(0, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());
        }
        until(() -> {
            View name = find(main.findViewById(R.id.carouselList), text("Devika Sen"));
            return name != null && rowOf(name).findViewById(R.id.expressPassLabel).isShown() ? true : null;
        });
    }

    /** The tab's call button on Devika's row, the location, the join's confirmation. */
    private static void joinDevika(MainActivity main) throws Exception {
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        confirmTheJoin();
    }

    /** The user's entry in the astrologer's queue in the stand-in. */
    private JsonObject entryOf(String astrologer) {
        synchronized (backend) {
            return backend.state().getAsJsonObject("consultQueues").getAsJsonArray(astrologer).get(0).getAsJsonObject().deepCopy();
        }
    }

    /** The join's confirmation dialog's join button. */
    private static void confirmTheJoin() throws Exception {
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
    }

    /** The list's row showing the name, scrolled to as a user would. */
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
