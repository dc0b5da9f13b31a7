/*
 * Builds a UserCompletenessDialog with flags that say which profile details are already complete,
 * fills the visible fields, and presses submit twice. The first press, with an invalid email, must
 * leave the listener uncalled, the dialog open and a toast shown. The second press, with a valid
 * email padded with spaces, must succeed. Each listener call is stored as a list of its four
 * arguments, so one equality checks them all.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The profile details a payment needs: only the missing ones are asked for, an invalid email keeps
 * the dialog open, and a valid entry goes to the listener with the complete details as null.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCompletenessDialogTest {

    @Test
    public void asksOnlyForTheMissingDetailsAndSendsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each element holds the arguments of one listener call, in call order.
        List<List<Object>> calls = new ArrayList<>();
        // The name is complete; email and gender are missing.
        UserCompletenessDialog dialog = new UserCompletenessDialog(activity,
                (refresh, name, email, gender) -> calls.add(Arrays.asList(refresh, name, email, gender)), true, false, false);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // GONE rather than INVISIBLE, so the completed field takes no space.
        assertEquals(View.GONE, dialog.findViewById(R.id.completenessName).getVisibility());
        EditText email = dialog.findViewById(R.id.completenessEmail);
        assertEquals(View.VISIBLE, email.getVisibility());

        email.setText("not-an-address");
        ((RadioButton) dialog.findViewById(R.id.completenessFemale)).setChecked(true);
        dialog.findViewById(R.id.completenessSubmit).performClick();
        assertTrue(calls.isEmpty());
        assertTrue(dialog.isShowing());
        // The toast is compared with the string resource rather than a literal, so a change of
        // wording in the resources does not break the check.
        assertEquals(activity.getString(R.string.user_completeness_enter_valid_email), ShadowToast.getTextOfLatestToast());

        // The listener must receive this email with its leading and trailing spaces trimmed.
        email.setText(" asha@example.com ");
        dialog.findViewById(R.id.completenessSubmit).performClick();
        // The expected call is true, then null for the name that was already complete, then the
        // trimmed email, then "Female" from the checked radio button. A single element proves the
        // invalid attempt made no call.
        assertEquals(Arrays.asList(Arrays.asList(true, null, "asha@example.com", "Female")), calls);
        assertFalse(dialog.isShowing());
    }
}
