package com.telvavia.phone.advice.numerology;

import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.click;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.find;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.follow;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.settle;
import static com.telvavia.phone.advice.matchmaking.MatchmakingJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.matchmaking.MatchmakingJobTest;
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Numerology from main as the splash leaves it (a new user, not signed in): the Read tab's
 * Numerology tile opens the details form; a name and a date picked on the date sheet give the
 * numbers of that name and date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NumerologyJobTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = MatchmakingJobTest.start(false);
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
        // the form fills itself from the last numbers' name and date
        Commonutilnumerology.name = "";
        Commonutilnumerology.dateOfBirth = "";
        Commonutilnumerology.dateOfBirthentry = null;
    }

    @Test
    public void aNameAndDateGiveTheirNumbers() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.nameEdit)).setText("Asha");
        form.findViewById(R.id.dob_layout).performClick();
        settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().getFragments().get(0);
        ((DatePicker) sheet.requireView().findViewById(R.id.datePicker)).updateDate(1990, 4, 14);
        sheet.requireView().findViewById(R.id.submitText).performClick();
        settle();
        assertEquals("14/5/1990", ((TextView) form.findViewById(R.id.dobText)).getText().toString());
        form.findViewById(R.id.submit_layout).performClick();
        Intent[] opened = new Intent[1];
        waitFor(backend, "the numbers' screen opened", () -> {
            for (Intent next = shadowOf(form).getNextStartedActivity(); next != null; next = shadowOf(form).getNextStartedActivity()) {
                if (next.getComponent() != null && NumerologyMainScreen.class.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        // 14 -> 5; 1+4+0+5+1+9+9+0 = 29 -> 2; A1 S3 H5 A1 = 10 -> 1
        assertEquals("5", Commonutilnumerology.psychicNumberId);
        assertEquals("2", Commonutilnumerology.rulingNumberId);
        assertEquals("1", Commonutilnumerology.numerologyNumberId);
        assertEquals("Asha", Commonutilnumerology.name);
    }

    @Test
    public void aMissingDateShowsTheFormsMessage() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.nameEdit)).setText("Asha");
        form.findViewById(R.id.submit_layout).performClick();
        settle();
        assertEquals("Please Enter Date of Birth.", ShadowToast.getTextOfLatestToast());
        for (BackendStub.Seen seen : backend.seen) {
            assertTrue(seen.path, !seen.path.contains("Numerology"));
        }
    }

    private Activity openForm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.menu_read).performClick();
        waitFor(backend, "the Numerology tile", () -> find(main.getWindow().getDecorView(), "Numerology") != null);
        click(main, "Numerology");
        settle();
        return follow(main);
    }
}
