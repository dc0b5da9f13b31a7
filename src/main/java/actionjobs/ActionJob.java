package actionjobs;

import android.util.Log;

import java.util.ArrayList;

import actions.Action;
import app.support.TaskHolder;

/**
 * Kind 1: runs the actions added to the holder while its own ran (its secondary list), in order,
 * then clears them. A failing action is logged and the rest still run.
 */
public final class ActionJob implements Runnable {
    private final TaskHolder holder;
    private final int kind;

    public ActionJob(TaskHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 || !(holder.secondary instanceof ArrayList)) {
            return;
        }
        @SuppressWarnings("unchecked")
        ArrayList<Action> pending = (ArrayList<Action>) holder.secondary;
        ArrayList<Action> batch;
        synchronized (pending) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Action action : batch) {
            try {
                action.run();
            } catch (Exception e) {
                Log.e("IBG-Core", "Error while running action: " + e.getMessage(), e);
            }
        }
    }
}
