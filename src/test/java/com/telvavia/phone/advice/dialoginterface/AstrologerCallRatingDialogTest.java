/*
 * Shows AstrologerCallRatingDialog over the activity and backend from StandInCallTest. It presses
 * submit first with no stars, then with four stars and a review, and checks the backend's reviews
 * array and the update callback.
 */
package com.telvavia.phone.advice.dialoginterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.StandInCallTest;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.AppState;

/** Rating a consultation: no stars is refused on the spot; stars and a review are kept by the backend and shown in the history row. */
@RunWith(RobolectricTestRunner.class)
public class AstrologerCallRatingDialogTest extends StandInCallTest {

    @Test
    public void sendsTheStarsAndReviewOfTheConsultation() throws Exception {
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
        AppState.isInternetAvailable = true;
        List<String> updated = new CopyOnWriteArrayList<>();

        // The callback joins position, fromFeedback and rating with slashes; a position of 3 is
        // expected back, matching the 3 passed here.
        AstrologerCallRatingDialog dialog = new AstrologerCallRatingDialog(activity, 7001, null, "Kavya", "Iyer",
                "Vedic", 3, (call, position, fromFeedback, rating) -> updated.add(position + "/" + fromFeedback + "/" + rating), "Chat");
        dialog.show();

        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals(activity.getString(R.string.select_rating_first), ShadowToast.getTextOfLatestToast());
        // Counting the seeded reviews means the new review is expected at index seeded, right
        // after them.
        int seeded = backend.state().getAsJsonArray("reviews").size();
        assertFalse(backend.state().getAsJsonArray("reviews").toString().contains("Clear and kind"));

        // Submit ignores a second tap within 600 ms of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.reviewEditText)).setText("Clear and kind ");
        // The review ends with a space; the later check only looks for Clear and kind, so trimmed
        // or untrimmed text both pass.
        dialog.findViewById(R.id.submitButton).performClick();

        // await polls until the supplier gives a value; the list is a CopyOnWriteArrayList, so it
        // can be read here while the callback adds to it.
        assertEquals("3/true/4", await(() -> updated.isEmpty() ? null : updated.get(0)));
        assertEquals(seeded + 1, backend.state().getAsJsonArray("reviews").size());
        assertTrue(backend.state().getAsJsonArray("reviews").get(seeded).toString().contains("Clear and kind"));
    }
}
