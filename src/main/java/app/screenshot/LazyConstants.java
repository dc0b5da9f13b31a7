package app.screenshot;

import app.lazy.LazyHolder;

import kotlin.LazyKt;

/**
 * Holds two shared lazy values supplied by PixelCopyHandlerProvider.
 */
public abstract class LazyConstants {

    public static final LazyHolder primaryLazy = LazyKt.a(PixelCopyHandlerProvider.threadInstance);

    public static final LazyHolder secondaryLazy = LazyKt.a(PixelCopyHandlerProvider.handlerInstance);
}
