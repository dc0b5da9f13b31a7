package app.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The known download sessions, by session id.
 */
public final class SessionRegistry {

    public final Map<Integer, SessionEntry> sessions = new HashMap<>();
}
