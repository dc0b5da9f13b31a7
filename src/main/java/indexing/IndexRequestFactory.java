package indexing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request that sends a screen's view tree for indexing.
 */
public final class IndexRequestFactory {
    private IndexRequestFactory() {
    }

    public static JSONObject create(String tree, String accessToken, String applicationId) {
        JSONObject request = new JSONObject();
        try {
            request.put("tree", tree);
            request.put("access_token", accessToken);
            request.put("app_id", applicationId);
        } catch (JSONException e) {
            // Keys are never null, so put does not throw here.
        }
        return request;
    }
}
