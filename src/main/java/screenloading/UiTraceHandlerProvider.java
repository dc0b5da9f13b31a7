package screenloading;

import app.util.fn.Supplier;

/**
 * Gives the factory (a tracking.TraceHandlerFactory) of the UI-trace screen-loading handler.
 */
public interface UiTraceHandlerProvider extends Supplier {
}
