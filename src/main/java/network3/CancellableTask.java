/*
 * Result listener that, once cancelled, also tears down its connection: it detaches and closes the
 * data sink and cancels any attached Cancelable.
 */
package network3;

import app.helpers.MultiModeAction;
import future.ResultListener;
import app.tasks2.DispatchTask;
import app.futures.Cancelable;
import app.selector.DataEmitter;
import stream.DataSink;

public final class CancellableTask extends ResultListener {
    public DataSink sink;
    public Cancelable cancelable;
    public DispatchTask pending;

    @Override
    public final boolean cancel() {
        // When tryCancel reports failure, nothing is closed and false is returned.
        if (!tryCancel(owner)) {
            return false;
        }
        DataEmitter sink = this.sink;
        if (sink != null) {
            // The callback is replaced before close, so the previous handler is detached first.
            sink.setCallback(new MultiModeAction(2));
            this.sink.close();
        }
        Cancelable cancelable = this.cancelable;
        if (cancelable != null) {
            cancelable.cancel();
        }
        return true;
    }
}
