package screenloading;

import app.util.fn.Supplier;

/**
 * Gives the screen-loading handler (a handlers.LoadingHandler) when the feature starts.
 */
public interface LoadingHandlerProvider extends Supplier {
}
