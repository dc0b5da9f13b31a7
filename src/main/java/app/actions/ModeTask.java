package app.actions;

import app.functional.FunctionalTask;
import app.holder.SdkSettings;

/**
 * A pause or resume of the SDK; kind 4 pauses it: its features stop until it is resumed, while
 * its built state stays as it is (unlike ModeAction, which disables it).
 */
public final class ModeTask implements FunctionalTask {
    public final int kind;

    public ModeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SdkSettings.getInstance().enabled = kind != 4;
    }
}
