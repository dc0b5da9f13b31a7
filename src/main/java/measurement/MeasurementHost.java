package measurement;

import java.util.UUID;

/**
 * The analytics host a session tracker reports through: whether collection is on, and the app
 * instance identity that a new session after expiry resets.
 */
public class MeasurementHost {

    /** The app instance id; resetData gives a new one. */
    public static final class Identity {
        private volatile String appInstanceId = newId();

        public String appInstanceId() {
            return appInstanceId;
        }

        public void resetData() {
            appInstanceId = newId();
        }

        private static String newId() {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    private final Identity identity = new Identity();
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Identity identity() {
        return identity;
    }
}
