package app.ui.callbacks;

/**
 * Marker interface; declares no methods.
 */
public interface EmptyCallback {
}
