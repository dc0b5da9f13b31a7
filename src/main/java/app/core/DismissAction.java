package app.core;

/**
 * A dismiss step run later for the view it names (target).
 */
public final class DismissAction {
    public final Object target;

    public DismissAction(Object target) {
        this.target = target;
    }
}
