/*
 * Coroutine exception handler for image prefetches that logs a cancelled-prefetch message with the
 * failure's stack trace, but only when the owning ImagePrefetcher has a logger.
 */
package app.image3;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.logging.Logger2;

import java.util.Arrays;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PrefetchExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final ImagePrefetcher owner;

    public PrefetchExceptionHandler(ImagePrefetcher prefetcher) {
        // Registers under CoroutineExceptionHandler.Key so the coroutine machinery finds it in a
        // context.
        super(CoroutineExceptionHandler.Key);
        this.owner = prefetcher;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        if (owner.logger != null) {
            // Logger2.log is static; the owner's logger only decides whether anything is written.
            Logger2.log("Cancelled image pre fetch \n " + Arrays.toString(throwable.getStackTrace()));
        }
    }
}
