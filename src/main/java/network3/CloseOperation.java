/*
 * Data callback that ends a stream on the first data it receives and discards that data. Kind 0
 * closes the output of a Dispatcher target; any other kind ends the target as a DataSink and then
 * closes it.
 */
package network3;

import app.helpers.MultiModeAction;
import app.selector.ByteBufferList;
import app.selector.DataEmitter;
import stream.DataSink;

public final class CloseOperation extends MultiModeAction {
    public final DataEmitter target;
    public final int kind;

    public CloseOperation(DataEmitter emitter, int kind) {
        // The parent action is always built in mode 2, whatever kind is.
        super(2);
        this.kind = kind;
        this.target = emitter;
    }

    @Override
    public final void onSdkCallback(DataEmitter emitter, ByteBufferList list) {
        switch (kind) {
            case 0:
                list.recycle();
                ((Dispatcher) this.target).output.close();
                return;
            default:
                list.recycle();
                list.recycle();
                DataSink sink = (DataSink) this.target;
                sink.end(null);
                sink.close();
        }
    }
}
