package measurement;

import android.os.Bundle;

/** Logs an analytics event for an app: the app id, the event name and its parameters. */
public interface FollowItemStyle {
    void logEvent(String appId, String name, Bundle parameters);
}
