package com.telvavia.phone.advice.dialoginterface;

import static com.telvavia.phone.advice.JobScreens.find;
import static com.telvavia.phone.advice.JobScreens.rowOf;
import static com.telvavia.phone.advice.JobScreens.rows;
import static com.telvavia.phone.advice.JobScreens.text;
import static com.telvavia.phone.advice.JobScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.SignedInStart;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The birth details asked before a call, from main as the splash and the sign-in leave it, for a user whose
 * profile has no date or place of birth: the astrologers tab's call button on Devika opens BirthDetailDialog;
 * Send without a date is refused with the code's message; the date, the time and a place from the search are
 * chosen with the dialog's own controls, Send keeps them in the profile, and the call goes on to the join.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthDetailBeforeCallJobTest {

    private BackendStub backend;

    @Before
    public void signedInUserWithoutBirthDetails() throws Exception {
        backend = SignedInStart.arrange(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        JsonObject asha = user();
        asha.remove("BirthDate");
        asha.remove("PlaceId");
    }

    @After
    public void stop() {
        SignedInStart.stop(backend);
    }

    @Test
    public void theDetailsAreSentAndTheCallIsJoined() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> find(main.getWindow().getDecorView(), text("Chat now")));
        main.findViewById(R.id.menu_astrologers).performClick();
        RecyclerView list = until(() -> rows(main, 8));
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        SignedInStart.shareLocation(main);
        row(list, "Devika Sen").findViewById(R.id.callButton).performClick();
        BirthDetailDialog dialog = until(() -> ShadowDialog.getLatestDialog() instanceof BirthDetailDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (BirthDetailDialog) ShadowDialog.getLatestDialog() : null);

        // The dialog asks for the details the profile holds: none yet, and no "Oops".
        until(() -> backend.seen.stream().anyMatch(seen -> seen.path.equals("/api/UserMyProfile/GetBirthDetail") && seen.status == 200) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(dialog.getContext().getString(R.string.oops), ShadowToast.getTextOfLatestToast());

        // Send with no date: the code's message, nothing sent.
        dialog.findViewById(R.id.share_text_view).performClick();
        TextView message = dialog.findViewById(R.id.commentCountView);
        assertTrue(message.isShown());
        assertEquals(dialog.getContext().getString(R.string.place_dob_required), message.getText().toString());

        // The date: its control opens the picker, OK takes the picked day.
        dialog.findViewById(R.id.name_status_complex_view_stub).performClick();
        ((DatePicker) dialog.findViewById(R.id.separatorView)).updateDate(1992, 5, 14);
        dialog.findViewById(R.id.extra_data_complex_view_stub).performClick();
        assertEquals("14/Jun/1992", ((TextView) dialog.findViewById(R.id.nameView)).getText().toString());
        // The time likewise.
        dialog.findViewById(R.id.time_arrow_complex_view_stub).performClick();
        TimePicker time = dialog.findViewById(R.id.headerView);
        time.setHour(14);
        time.setMinute(30);
        dialog.findViewById(R.id.time_status_complex_view_stub).performClick();
        assertEquals("2:30 PM", ((TextView) dialog.findViewById(R.id.dateView)).getText().toString());
        // The place: three letters search, the found place is picked.
        ((EditText) dialog.findViewById(R.id.descriptionView)).setText("Mumbai");
        RecyclerView places = dialog.findViewById(R.id.photoView);
        View mumbai = until(() -> places.isShown() && places.getChildCount() > 0 ? places.getChildAt(0) : null);
        mumbai.performClick();

        dialog.findViewById(R.id.share_text_view).performClick();
        Dialog confirm = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnConfirmJoin) != null ? ShadowDialog.getLatestDialog() : null);
        JsonObject asha = user();
        assertEquals("1992-06-14T14:30:00", asha.get("BirthDate").getAsString());
        assertEquals("Mumbai", asha.getAsJsonObject("BirthPlace").get("CityName").getAsString());
        confirm.findViewById(R.id.tvBtnConfirmJoin).performClick();
        JsonObject first = until(() -> {
            synchronized (backend) {
                JsonObject queues = backend.state().getAsJsonObject("consultQueues");
                return queues.has("504") && queues.getAsJsonArray("504").size() > 0 ? queues.getAsJsonArray("504").get(0).getAsJsonObject() : null;
            }
        });
        assertEquals("501", first.get("UserLoginId").getAsString());
        assertEquals("Call", first.get("ConsultationType").getAsString());
    }

    private JsonObject user() {
        for (JsonElement each : backend.state().getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == 501) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 501");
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
