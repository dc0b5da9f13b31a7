package outlined;

import android.util.Log;

import com.instabug.library.networkv2.RequestResponse;

/** Log lines built from a message prefix and a cause or a response. */
public final class LogHelpers {
    private LogHelpers() {
    }

    /** Logs the prefix followed by the cause's message. */
    public static void logWithError(String tag, StringBuilder prefix, Throwable throwable) {
        prefix.append(throwable == null ? null : throwable.getMessage());
        Log.e(tag, prefix.toString(), throwable);
    }

    /**
     * Appends the response code to the prefix and logs it; returns a new builder seeded with next,
     * for the caller to append the body to.
     */
    public static StringBuilder logResponseCode(RequestResponse response, StringBuilder prefix, String tag, String next) {
        prefix.append(response == null ? null : response.getResponseCode());
        Log.v(tag, prefix.toString());
        return new StringBuilder(next);
    }
}
