package app.drawing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a view for its first draw: state.drawn turns true once it was drawn, and the listeners
 * waiting for that are dropped.
 */
public final class FirstDrawWatcher {
    public final View view;
    public final State state = new State();

    public FirstDrawWatcher(View view) {
        this.view = view;
    }

    public static final class State {
        public volatile boolean drawn;
        public final List<Runnable> listeners = new ArrayList<>();
    }
}
