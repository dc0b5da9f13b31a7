package app.numeric;

import app.functional.FunctionalTask;
import app.holder.SdkSettings;

/**
 * Sets one numeric SDK setting; kind 3 is the primary colour of the SDK's screens.
 */
public final class NumberCommand implements FunctionalTask {
    public final int value;
    public final int kind;

    public NumberCommand(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            SdkSettings.getInstance().primaryColor = value;
        }
    }
}
