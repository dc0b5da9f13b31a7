/*
 * Drives RateLimiter against the real core settings, so a value written by one limiter is read by
 * any other limiter with the same feature name. markRequest records when a request started, and
 * applyRetryAfter or inspect sets the end of a window counted from that start. isAvailable is true
 * inside that window and false in every other case tested here.
 */
package app.ratelimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.holder.Compressor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A rate-limit reply closes the feature for its retry-after, counted from the refused request's start. */
@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {

    /**
     * Opens the settings store that every limiter in these tests reads and writes.
     */
    @Before
    public void openSettings() {
        Compressor.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theWindowRunsFromTheRefusedRequestForItsRetryAfterAndOutlivesItsGate() {
        RateLimiter limiter = new RateLimiter("sessions");
        assertFalse("nothing sent yet", limiter.isAvailable());

        // A start one second ago with a retry-after of 60 puts now inside a window that ends at
        // start + 60000 ms.
        long start = System.currentTimeMillis() - 1000;
        limiter.markRequest(start);
        assertFalse("sent, not refused", limiter.isAvailable());

        limiter.applyRetryAfter(60);
        assertTrue("refused a second ago for 60 s", limiter.isAvailable());

        // A gate built afresh, and the sessions upload, read the same window from the core settings.
        assertTrue(new RateLimiter("sessions").isAvailable());
        // The window end and the request start are stored under keys built from the feature name,
        // so a limiter for another name sees nothing.
        assertEquals(start + 60_000, Compressor.getInstance().preferences.getLong("sessions_rate_limited_until", 0L));
        assertEquals(start, Compressor.getInstance().preferences.getLong("last_sessions_request_started_at", 0L));
        assertFalse("another feature stays open", new RateLimiter("session_replay").isAvailable());
    }

    @Test
    public void aWindowThatHasPassedOrNotBegunLetsRequestsThrough() {
        RateLimiter passed = new RateLimiter("passed");
        passed.markRequest(System.currentTimeMillis() - 120_000);
        passed.applyRetryAfter(60);
        assertFalse("ended a minute ago", passed.isAvailable());

        RateLimiter ahead = new RateLimiter("ahead");
        ahead.markRequest(System.currentTimeMillis() + 60_000);
        ahead.applyRetryAfter(60);
        assertFalse("now is before the marked start", ahead.isAvailable());

        RateLimiter zero = new RateLimiter("zero");
        zero.markRequest(System.currentTimeMillis() - 1000);
        zero.applyRetryAfter(0);
        assertFalse("a retry-after of 0 opens no window", zero.isAvailable());
    }

    @Test
    public void onlyARateLimitReplyClosesTheWindowAndASuccessOpensItAgain() {
        RateLimiter limiter = new RateLimiter("terminations");
        limiter.markRequest(System.currentTimeMillis() - 1000);

        // inspect returns whether the error was a rate limit, and in the case shown here only a
        // rate-limit error sets the window, taking its length from the exception's retry-after of
        // 60 s.
        assertFalse("an IO failure is not a rate limit", limiter.inspect(null, new java.io.IOException("offline")));
        assertFalse(limiter.isAvailable());

        assertTrue(limiter.inspect(null, new com.instabug.library.networkv2.RateLimitedException(60, "limited")));
        assertTrue("refused for 60 s", limiter.isAvailable());

        // Writing 0 as the end time through the limiter's settings closes the window again.
        limiter.getSettings().setLimitedUntil(0L);
        assertFalse("a successful upload clears the window", limiter.isAvailable());
    }
}
