/*
 * Holds two lazily initialized values, each built on first access from a PixelCopyHandlerProvider
 * instance.
 */
package app.screenshot;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyConstants {

    public static final Lazy primaryLazy = LazyKt.lazy(PixelCopyHandlerProvider.threadInstance);

    public static final Lazy secondaryLazy = LazyKt.lazy(PixelCopyHandlerProvider.handlerInstance);
}
