/*
 * Stand-in for Firebase App Indexing's user actions (not served), under the name the import
 * gives: submit records the action in memory (actions, newest last).
 */
package useractions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageRequestManager {
    private static final ImageRequestManager INSTANCE = new ImageRequestManager();

    public final List<Object> actions = Collections.synchronizedList(new ArrayList<>());

    private ImageRequestManager() {
    }

    public static ImageRequestManager getInstance(Context context) {
        return INSTANCE;
    }

    public void submit(Object action) {
        if (action != null) {
            actions.add(action);
        }
    }
}
