/*
 * A task that, when run, passes its value and id to FeatureFlags.update, in that argument order.
 */
package app.tasks7;

import app.flags.FeatureFlags;

public final class IdentifiedTask implements Task2 {
    public final String id;
    public final int value;

    public IdentifiedTask(String id, int value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final void run() {
        String id = this.id;
        int value = this.value;
        FeatureFlags.update(value, id);
    }
}
