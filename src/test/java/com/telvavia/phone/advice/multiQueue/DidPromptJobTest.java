package com.telvavia.phone.advice.multiQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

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
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();

        until(() -> backend.seen.stream().anyMatch(s -> s.path.endsWith("/GetPopUpForDIDUserConfirmation") && s.status == 200) ? true : null);
        View prompt = until(() -> find(main.getWindow().getDecorView(), v -> v.getId() == R.id.didPrompt));
        assertEquals("Save our calling numbers to know when an astrologer calls you.", ((TextView) prompt).getText().toString());
        assertEquals("501", backend.state().getAsJsonObject("consultQueues").getAsJsonArray("504").get(0).getAsJsonObject().get("UserLoginId").getAsString());
    }

    private static RecyclerView rows(MainActivity main, int count) {
        View name = find(main.getWindow().getDecorView(), v -> v.getId() == R.id.nameText);
        if (name == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) rowOf(name).getParent();
        return list.getAdapter().getItemCount() == count ? list : null;
    }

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

    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim());
    }

    private static View find(View view, Predicate<View> wanted) {
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
