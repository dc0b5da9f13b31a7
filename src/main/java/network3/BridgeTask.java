/*
 * Runnable carrying up to four untyped arguments whose meaning depends on kind. Kind 0 treats
 * target as a Dispatcher and forwards to its dispatcher with index plus one. Any other kind passes
 * target, subject, index, first and second to a static JBridge call. Each cast throws
 * ClassCastException if the constructor received mismatched types.
 */
package network3;

import android.renderscript.RenderScript;
import android.view.View;

import in.juspay.hypersdk.core.JBridge;

public final class BridgeTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;
    public final Object subject;
    public final Object first;
    public final Object second;

    /**
     * Parameter order differs from field order: hits fills index, and the trailing i chooses kind.
     */
    public BridgeTask(Object dispatcher, Object task, int hits, Object connectTask, Object options, int i) {
        this.kind = i;
        this.target = dispatcher;
        this.subject = task;
        this.index = hits;
        this.first = connectTask;
        this.second = options;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((Dispatcher) this.target).dispatcher.B((FileSource) this.subject, this.index + 1, (CancellableTask) this.first, (app.misc.OwnerBoundStep) this.second);
                return;
            default:
                JBridge.o((JBridge) this.target, (RenderScript) this.subject, this.index, (View) this.first, (View) this.second);
        }
    }
}
