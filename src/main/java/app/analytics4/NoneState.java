/*
 * Stateless StateBase singleton exposed as INSTANCE, with nothing of its own.
 */
package app.analytics4;

public final class NoneState
extends StateBase {
    public static final NoneState INSTANCE = new NoneState();
}
