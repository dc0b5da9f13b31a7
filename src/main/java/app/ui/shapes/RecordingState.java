package app.ui.shapes;

/**
 * Compared against the button's q by RecordingIconShape to pick its icon.
 */
public enum RecordingState {
    // region enum items
    RECORDING,
    STOPPED;
    // endregion
}
