package inspection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import hierarchy.ViewHierarchy;

/**
 * Inspects the views of the screen under report; inspecting is true while one runs. serialize
 * writes an inspected tree as JSON.
 */
public class ViewInspector {
    public volatile boolean inspecting;

    public static JSONObject serialize(ViewHierarchy node) {
        JSONObject json = new JSONObject();
        if (node == null) {
            return json;
        }
        try {
            json.put("class", node.className);
            json.put("id", node.id);
            json.put("left", node.left);
            json.put("top", node.top);
            json.put("width", node.width);
            json.put("height", node.height);
            json.put("visible", node.visible);
            JSONArray children = new JSONArray();
            for (ViewHierarchy child : node.children) {
                children.put(serialize(child));
            }
            json.put("children", children);
        } catch (JSONException e) {
            // Keys are never null, so put does not throw here.
        }
        return json;
    }
}
