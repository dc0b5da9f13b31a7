package app.session.callbacks;

import com.microsoft.clarity.SessionStartedCallback;

public abstract class SessionCallbackHelper {

    /**
     * Invokes the session callback with the given session ID.
     *
     * @param callback  the callback to invoke
     * @param sessionId the session ID to pass
     * @return the callback's result
     */
    public static Object invokeSessionCallback(SessionStartedCallback callback, Object sessionId) {
        // The cast throws ClassCastException unless sessionId is a String or null, and a null
        // callback throws NullPointerException.
        return callback.invoke((String) sessionId);
    }
}
