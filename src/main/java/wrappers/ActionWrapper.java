package wrappers;

import actions.Action;

/**
 * One action of a composite action, run in its turn.
 */
public final class ActionWrapper implements Action {
    public final Action action;

    public ActionWrapper(Action action) {
        this.action = action;
    }

    @Override
    public Object run() throws Exception {
        return action.run();
    }
}
