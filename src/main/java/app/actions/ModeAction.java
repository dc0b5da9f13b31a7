package app.actions;

import app.core.SdkState;
import app.functional.FunctionalTask;

import binding.SdkBuilder;

/**
 * A change of the SDK's mode; kind 4 disables the SDK, which turns every feature off through the
 * state the build published.
 */
public final class ModeAction implements FunctionalTask {
    public final int kind;

    public ModeAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            SdkBuilder.state = SdkState.DISABLED;
        }
    }
}
