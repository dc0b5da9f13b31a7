/*
 * Stand-in for the Google Analytics (v4) hit builder, under the name the app's imports give it
 * (play-services-analytics is not served by a registry): a hit is a map of "&"-prefixed fields.
 */
package executors;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHitBuilder {

    protected final Map<String, String> fields = new HashMap<>();

    public AnalyticsHitBuilder set(String name, String value) {
        if (name != null) {
            fields.put(name, value);
        }
        return this;
    }

    /** Like set, but a null value leaves the field out. */
    public AnalyticsHitBuilder setNonNull(String name, String value) {
        if (value != null) {
            set(name, value);
        }
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
