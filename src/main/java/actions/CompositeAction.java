package actions;

import wrappers.ActionWrapper;

/**
 * Runs its actions one after another, in the order given; a failure stops the rest and reaches
 * the runner.
 */
public final class CompositeAction implements Action {
    private final ActionWrapper first;
    private final ActionWrapper[] rest;

    public CompositeAction(ActionWrapper first, ActionWrapper[] rest) {
        this.first = first;
        this.rest = rest;
    }

    @Override
    public Object run() throws Exception {
        first.run();
        for (ActionWrapper action : rest) {
            action.run();
        }
        return null;
    }
}
