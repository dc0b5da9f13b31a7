/*
 * Sends a review through ApiCallAstroReview to the BackendStub and checks what reaches an
 * AstroReviewInterface listener. Each test first signs in with a seeded token in signIn. It then
 * fires the call and polls with await until the listener's data or error field is set. The
 * listener only records what it receives, so whichever callback fires decides which field stays
 * null. The second test shows that a repeat review of the same consultation id comes back through
 * the error callback, not as data.
 */
package com.telvavia.phone.advice.apicall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telvavia.phone.advice.apicall.addastrologercallreview.ApiCallAstroReview;
import com.telvavia.phone.advice.apicall.addastrologercallreview.AstroReviewInterface;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.services.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review a rating dialog sends for a chat or call consultation, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationReviewCallTest extends StandInCallTest {

    /**
     * Keeps the last answer of either callback. Both fields stay null until the matching callback
     * runs, and await polls on exactly that.
     */
    private static final class Listener implements AstroReviewInterface {
        ChatApiMain data;
        String error;

        @Override
        public void onAstroReviewdata(ChatApiMain chatApiMain) {
            data = chatApiMain;
        }

        @Override
        public void onAstroReviewError(String message) {
            error = message;
        }
    }

    @Before
    public void signIn() {
        // Runs after the superclass's startBackend, because JUnit runs superclass @Before methods
        // first, so the activity already exists when the token is stored.
        Preferences.setREAL_TOKEN(activity, "seed-token-asha");
    }

    @Test
    public void reviewOfTheUsersChatIsKept() throws Exception {
        Listener listener = new Listener();
        // Counted before the call, so the last assertion checks for exactly one new review row
        // whatever the seed holds.
        int seeded = backend.state().getAsJsonArray("reviews").size();
        new ApiCallAstroReview(listener, activity).getAstroReview(7001, "Clear and kind", 5, "Chat");

        ChatApiMain answer = await(() -> listener.data);
        assertNotNull(answer);
        assertEquals(Integer.valueOf(5), answer.getData().getReviewDetails().getRating());
        assertEquals("Kavya", answer.getData().getReviewDetails().getAstrologerFirstName());
        // Reads the backend's own state, so the review must have been stored and not only echoed
        // back in the answer.
        assertEquals(seeded + 1, backend.state().getAsJsonArray("reviews").size());
    }

    @Test
    public void secondReviewOfTheSameChatIsRefused() throws Exception {
        Listener first = new Listener();
        // The first review must land before the second is sent. Awaiting its data orders the two
        // calls, so the second meets an existing review.
        new ApiCallAstroReview(first, activity).getAstroReview(7001, "Clear and kind", 5, "Chat");
        await(() -> first.data);

        Listener second = new Listener();
        // Uses the overload with a trailing flag. The refusal arrives through the error callback,
        // and await returns that message.
        new ApiCallAstroReview(second, activity).getAstroReview(7001, "Again", 1, "Chat", true);

        assertEquals("You have already reviewed this consultation.", await(() -> second.error));
    }
}
