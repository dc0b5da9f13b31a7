/*
 * BaseDataSource built by passing its int argument to the superclass constructor, with a shared
 * DEFAULT instance created with 5.
 */
package util.cache;

import app.tasks2.BaseDataSource;

public final class BoundedCache extends BaseDataSource {
    public static final BoundedCache DEFAULT = new BoundedCache(5);

    public BoundedCache(int i) {
        super(i);
    }
}
