/*
 * A BaseDataSource built from an integer limit, with DEFAULT sharing an instance built with 6.
 */
package app.values;

import app.tasks2.BaseDataSource;

public final class DefaultLimit extends BaseDataSource {

    public static final DefaultLimit DEFAULT = new DefaultLimit(6);

    public DefaultLimit(int limit) {
        super(limit);
    }
}
