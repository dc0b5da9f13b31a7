/*
 * Stateless StateBase singleton exposed as INSTANCE, with no fields or behaviour.
 */
package app.analytics4;

public final class ExtraScreenshotState
extends StateBase {
    public static final ExtraScreenshotState INSTANCE = new ExtraScreenshotState();
}
