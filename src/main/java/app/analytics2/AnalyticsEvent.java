/*
 * An event record of name, timestamp and a raw params list, with a static writer that turns a list
 * of events into a JSON array, and an equality based on name, timestamp and the number of params.
 * toJsonArray, hashCode and equals all read the public fields directly at the moment they are
 * called.
 */
package app.analytics2;

import app.callbacks.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent {
    public long timestamp;
    public String eventName;
    public final ArrayList params = new ArrayList();


    /**
     * Each event becomes an object with the keys event, timestamp and params. An empty input list
     * gives an empty array.
     */
    public static JSONArray toJsonArray(List<AnalyticsEvent> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (AnalyticsEvent event : list) {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("event", event.eventName);
            jsonObject.put("timestamp", event.timestamp);
            JSONObject paramsJson = new JSONObject();
            for (Object mapItem : event.params) {
                CommonUtils.assertNull(mapItem);
            }
            // params is written as an object with no keys, whatever the event's list holds.
            jsonObject.put("params", paramsJson);
            array.put(jsonObject);
        }
        return array;
    }


    @Override
    public int hashCode() {
        if (eventName != null) {
            // Example: timestamp 5 and name "open" hash the text "5: open"; a null name always
            // gives -1.
            return (timestamp + ": " + eventName).hashCode();
        } else {
            return -1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AnalyticsEvent) {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
            // Both names go through String.valueOf, so two null names match. Params are compared
            // by count only, and a non-empty pair returns true once the first elements have been
            // touched.
            if ((String.valueOf(analyticsEvent.eventName).equals(String.valueOf(this.eventName))) && (String.valueOf(analyticsEvent.timestamp).equals(String.valueOf(this.timestamp)))
                    && (analyticsEvent.params.size() == this.params.size())) {

                ArrayList thisMap = this.params;
                if (thisMap.size() > 0) {
                    CommonUtils.assertNull(analyticsEvent.params.get(0));
                    thisMap.get(0);
                    return true;
                }

                return true;
            }
        }
        return false;
    }
}
