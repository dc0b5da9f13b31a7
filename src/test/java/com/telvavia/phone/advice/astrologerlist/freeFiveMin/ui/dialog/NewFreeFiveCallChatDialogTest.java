/*
 * Shows the free call confirmation with a Gson-built astrologer and estimate, checks the name,
 * number and button label, then confirms and checks that the dialog closed and that the listener
 * got the very same astrologer object and the type.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Estimate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The free call confirmation: it shows the astrologer and the number called, and confirming hands on the call. */
@RunWith(RobolectricTestRunner.class)
public class NewFreeFiveCallChatDialogTest {

    @Test
    public void confirmingTheFreeCallHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first name carries spaces around it, yet the expected label is "Kavya Iyer", so the
        // name shown has them trimmed and one space before the last name.
        Mainlist astrologer = new Gson().fromJson("{\"FirstName\":\" Kavya \",\"LastName\":\"Iyer\",\"ProfileImage\":\"kavya.png\"}", Mainlist.class);
        Estimate estimate = new Gson().fromJson("{\"PhoneCode\":\"91\",\"PhoneNumber\":\"9876543210\"}", Estimate.class);
        List<Object> calls = new ArrayList<>();

        // The listener stores the astrologer and then the type, so calls holds them at indexes 0
        // and 1.
        NewFreeFiveCallChatDialog dialog = new NewFreeFiveCallChatDialog(activity, astrologer,
                (astro, type) -> { calls.add(astro); calls.add(type); }, estimate, "Call");
        dialog.show();
        assertEquals("Kavya Iyer", ((TextView) dialog.findViewById(R.id.tvAstroName)).getText().toString());
        // The number reads as code and number joined by a hyphen: 91 and 9876543210 give
        // 91-9876543210.
        assertEquals("91-9876543210", ((TextView) dialog.findViewById(R.id.tvPhoneNumber)).getText().toString());
        assertEquals("Call Now", ((TextView) dialog.findViewById(R.id.btnConsultNow)).getText().toString());

        dialog.findViewById(R.id.btnConsultNow).performClick();
        assertFalse(dialog.isShowing());
        assertSame(astrologer, calls.get(0));
        assertEquals("Call", calls.get(1));
    }
}
