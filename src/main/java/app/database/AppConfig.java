package app.database;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One inspection of a screen's views for a bug report: startInspection walks the activity's view
 * tree and keeps it as JSON (class, id, bounds, visibility, children) in hierarchy. A newer
 * inspection cancels a running one (isCancelled), which then stops walking.
 * locationIqKey is the LocationIQ key the splash screen received with the app's settings.
 */
public class AppConfig {
    public static volatile String locationIqKey;

    public volatile boolean isRunning;
    public volatile boolean isCancelled;
    public JSONObject hierarchy;

    public void startInspection(Activity activity) {
        this.isRunning = true;
        try {
            if (activity == null || activity.getWindow() == null) {
                return;
            }
            View root = activity.getWindow().getDecorView();
            JSONObject tree = describe(root);
            if (!isCancelled) {
                this.hierarchy = tree;
            }
        } catch (JSONException e) {
            this.hierarchy = null;
        } finally {
            this.isRunning = false;
        }
    }

    private JSONObject describe(View view) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("class", view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            node.put("id", view.getId());
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        node.put("left", location[0]);
        node.put("top", location[1]);
        node.put("width", view.getWidth());
        node.put("height", view.getHeight());
        node.put("visible", view.getVisibility() == View.VISIBLE);
        if (view instanceof ViewGroup && !isCancelled) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount() && !isCancelled; i++) {
                children.put(describe(group.getChildAt(i)));
            }
            node.put("children", children);
        }
        return node;
    }
}
