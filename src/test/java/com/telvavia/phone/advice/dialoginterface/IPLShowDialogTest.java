/*
 * Checks that IPLShowDialog's login button passes both of its constructor strings, source and then
 * tag, to its listener, and that the close button dismisses the dialog without calling the
 * listener.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.telvavia.phone.advice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The IPL prompt: login hands back where it was opened from; close just closes. */
@RunWith(RobolectricTestRunner.class)
public class IPLShowDialogTest {

    @Test
    public void loginHandsBackTheSourceAndTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> logins = new ArrayList<>();

        // The listener joins its two arguments with a slash, so "home/ipl_banner" proves both the
        // values and their order.
        IPLShowDialog dialog = new IPLShowDialog(activity, (source, tag) -> logins.add(source + "/" + tag), "home", "ipl_banner");
        dialog.show();
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, logins.size());

        // A new dialog is built because the first one was dismissed. The shared list still holds
        // nothing from that first dialog.
        dialog = new IPLShowDialog(activity, (source, tag) -> logins.add(source + "/" + tag), "home", "ipl_banner");
        dialog.show();
        dialog.findViewById(R.id.loginButton).performClick();
        assertEquals(List.of("home/ipl_banner"), logins);
        assertFalse(dialog.isShowing());
    }
}
