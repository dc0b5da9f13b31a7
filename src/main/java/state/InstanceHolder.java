/*
 * BaseDataSource subclass that passes its int to the super constructor and offers a static,
 * mutable instance slot.
 */
package state;

import app.tasks2.BaseDataSource;

public final class InstanceHolder extends BaseDataSource {
    public static InstanceHolder instance;

    public InstanceHolder(int dataSource) {
        super(dataSource);
    }
}
