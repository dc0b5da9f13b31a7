/*
 * Opens the ChangePassword dialog over the activity and backend from StandInCallTest and submits
 * it through fill, which types all three fields and taps the button. The first test goes from the
 * empty form's error through a mismatch and a wrong current password to a change the backend
 * keeps. The second takes the network away only while the dialog is built and checks that submit
 * still reaches the backend once it is back.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.StandInCallTest;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile's change-password dialog: the form's checks, then the change against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends StandInCallTest {

    private ChangePassword dialog;

    /**
     * Each call overwrites all three fields before submitting, so every step starts from exactly
     * the values given.
     */
    private void fill(String current, String next, String confirm) {
        ((EditText) dialog.findViewById(R.id.edittxt_Currentpassword)).setText(current);
        ((EditText) dialog.findViewById(R.id.edittxt_Newpassword)).setText(next);
        ((EditText) dialog.findViewById(R.id.edittxtConfiermNewPassword)).setText(confirm);
        dialog.findViewById(R.id.buttonChangePassword).performClick();
    }

    @Test
    public void changesThePasswordOfTheSignedInUser() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        dialog = new ChangePassword(activity, null);
        dialog.show();

        fill("", "", "");
        TextInputLayout current = dialog.findViewById(R.id.lnCurrentPassword);
        // An empty form is refused with Required on the current-password layout; the other two
        // fields' errors are not checked.
        assertEquals("Required", String.valueOf(current.getError()));

        TextView message = dialog.findViewById(R.id.tvErrorMessage);
        // The mismatch message is read at once, without await, so it is expected to be set during
        // the click itself.
        fill("stand-in-pass-1", "abc", "abd");
        assertEquals("New Password and Confirm New Password does not match.", message.getText().toString());

        // A wrong current password is only known after the backend answers, so the message is
        // awaited until tvErrorMessage becomes VISIBLE.
        fill("wrong-pass", "new-pass-22", "new-pass-22");
        assertEquals("The current password is not correct.",
                await(() -> message.getVisibility() == View.VISIBLE ? message.getText().toString() : null));

        // Retrofit hands the answer over on its own thread under the JVM (on a device, the main thread), where the
        // success panel's slide can't start; the change itself is checked at the backend.
        fill("stand-in-pass-1", "new-pass-22", "new-pass-22");
        assertEquals("new-pass-22", await(() -> {
            String kept = backend.state().getAsJsonArray("users").get(0).getAsJsonObject().get("Password").getAsString();
            return kept.equals("stand-in-pass-1") ? null : kept;
        }));
        // After the change, the message left by the wrong-password attempt is hidden and the
        // dialog is still open.
        assertEquals(View.GONE, message.getVisibility());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theNetworkBackBeforeSubmitIsUsed() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The active network is null only while the dialog is built and is restored before submit.
        shadowOf(manager).setActiveNetworkInfo(null);
        dialog = new ChangePassword(activity, null);
        dialog.show();
        shadowOf(manager).setActiveNetworkInfo(network);

        fill("stand-in-pass-1", "new-pass-22", "new-pass-22");
        // The network state at submit is what counts: no NoInternetConnection toast, and the
        // password still changes at the backend.
        assertNotEquals(activity.getString(R.string.NoInternetConnection), ShadowToast.getTextOfLatestToast());
        assertEquals("new-pass-22", await(() -> {
            String kept = backend.state().getAsJsonArray("users").get(0).getAsJsonObject().get("Password").getAsString();
            return kept.equals("stand-in-pass-1") ? null : kept;
        }));
    }
}
