/*
 * Turns a view and everything below it into nested JSON depth-first: toJson records one view, then
 * calls itself for each child and gathers the results under childviews.
 */
package viewtree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a view tree as JSON: each view's class name, id, position and size, its text when it
 * shows one, and its children.
 */
public final class ViewTreeSerializer {
    private ViewTreeSerializer() {
    }

    public static JSONObject toJson(View view) throws JSONException {
        JSONObject json = new JSONObject();
        // getCanonicalName gives null for anonymous or local classes, and a null put removes the
        // key, so such views carry no classname.
        json.put("classname", view.getClass().getCanonicalName());
        json.put("id", view.getId());
        // left and top are pixels relative to the parent from the last layout pass; before any
        // layout, all four values are 0.
        json.put("left", view.getLeft());
        json.put("top", view.getTop());
        json.put("width", view.getWidth());
        json.put("height", view.getHeight());
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            json.put("text", text == null ? "" : text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(toJson(group.getChildAt(i)));
            }
            json.put("childviews", children);
        }
        return json;
    }
}
