/*
 * Stand-in for the bug-report SDK's rate-limit error (not served by a registry): a request the
 * server refused for its rate limit; b is the retry-after period in seconds that callers read.
 */
package com.instabug.library.networkv2;

public class RateLimitedException extends Exception {

    public final int b;

    public RateLimitedException(int retryAfterSeconds, String message) {
        super(message);
        this.b = retryAfterSeconds;
    }
}
