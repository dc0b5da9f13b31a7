package tracking;

import app.screen2.UiLoadingTraceStore;

/**
 * Makes the UI-trace screen-loading handler (a handlers.MilaTiaHandler) that writes into store.
 */
public interface TraceHandlerFactory {
    Object create(UiLoadingTraceStore store);
}
