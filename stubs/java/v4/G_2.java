// Stand-in for Firebase Sessions' session event (firebase-sessions is not served): the event as its JSON.
package v4;

import org.json.JSONObject;

public class G_2 {
    public final JSONObject json;

    public G_2(JSONObject json) {
        this.json = json;
    }
}
