package com.telvavia.phone.advice.javaclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.StandInCallTest;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Refer and earn: the screen fetches the signed-in user's code from the backend stand-in and shares it. */
@RunWith(RobolectricTestRunner.class)
public class ReferalTest extends StandInCallTest {

    @Test
    public void showsTheUsersCodeAndSharesIt() throws Exception {
        // The screen's request goes out with this stored token, and the code asserted below is the
        // one expected for it.
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        CommenUtil.networkConnectionCheck = true;
        Referal screen = Robolectric.buildActivity(Referal.class).setup().get();

        assertEquals(screen.getString(R.string.ReferandEarn),
                ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        TextView code = screen.findViewById(R.id.referralcode);
        // The code arrives after the screen is built, so the supplier returns null until the
        // TextView has text and await keeps asking.
        assertEquals("ASHA501", await(() -> code.getText().length() > 0 ? code.getText().toString() : null));

        screen.findViewById(R.id.button_refer).performClick();
        // The refer click starts a chooser, and the actual ACTION_SEND share intent rides inside
        // it as EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the start of the share text is pinned; whatever follows the code is left free.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Use my referral code ASHA501 "));
    }
}
