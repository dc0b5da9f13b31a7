package app.ratelimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A rate-limit reply closes the feature for its retry-after, counted from the refused request's start. */
public class RateLimiterTest {

    @Test
    public void theWindowRunsFromTheRefusedRequestForItsRetryAfter() {
        RateLimiter limiter = new RateLimiter();
        assertFalse("nothing sent yet", limiter.isAvailable());

        long start = System.currentTimeMillis() - 1000;
        limiter.markRequest(start);
        assertFalse("sent, not refused", limiter.isAvailable());

        limiter.applyRetryAfter(60);
        assertEquals(start + 60_000, limiter.getLimitedUntil());
        assertTrue("refused a second ago for 60 s", limiter.isAvailable());
    }

    @Test
    public void aWindowThatHasPassedOrNotBegunLetsRequestsThrough() {
        RateLimiter passed = new RateLimiter();
        passed.markRequest(System.currentTimeMillis() - 120_000);
        passed.applyRetryAfter(60);
        assertFalse("ended a minute ago", passed.isAvailable());

        RateLimiter ahead = new RateLimiter();
        ahead.markRequest(System.currentTimeMillis() + 60_000);
        ahead.applyRetryAfter(60);
        assertFalse("now is before the marked start", ahead.isAvailable());

        RateLimiter zero = new RateLimiter();
        zero.markRequest(System.currentTimeMillis() - 1000);
        zero.applyRetryAfter(0);
        assertFalse("a retry-after of 0 opens no window", zero.isAvailable());
    }
}
