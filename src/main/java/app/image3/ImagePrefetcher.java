/*
 * Holds the shared state for prefetching images: a template downloader, a logger, a five-minute
 * timeout, a pending list and a coroutine scope on the IO dispatcher. The exception handler built
 * here is given this instance and reads its logger field.
 */
package app.image3;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import app.logging.Logger2;
import app.templates.TemplateDownloader;

import java.util.ArrayList;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ImagePrefetcher {

    public final TemplateDownloader cacheConfig;
    public final Logger2 logger;
    public final long timeout;
    public final ArrayList pending;
    public final PrefetchExceptionHandler exceptionHandler;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ImagePrefetcher(TemplateDownloader cacheConfig, Logger2 logger) {
        // Stored as Kotlin's packed Duration value, not as plain milliseconds.
        long timeout = DurationKt.toDuration(5, DurationUnit.MINUTES);
        this.cacheConfig = cacheConfig;
        this.logger = logger;
        this.timeout = timeout;
        this.pending = new ArrayList<>();
        // Built after logger is assigned, because the handler reads owner.logger.
        this.exceptionHandler = new PrefetchExceptionHandler(this);
        // At most four prefetches run at the same time.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().limitedParallelism(4));
    }
}
