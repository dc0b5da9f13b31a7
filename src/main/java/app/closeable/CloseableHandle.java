/*
 * A ResultListener whose close call closes the wrapped DataEmitter.
 */
package app.closeable;

import app.selector.DataEmitter;

import app.results.ResultListener;

public final class CloseableHandle extends ResultListener {
    public final DataEmitter source;

    public CloseableHandle(DataEmitter source) {
        this.source = source;
    }

    @Override
    public final void close() {
        this.source.close();
    }
}
