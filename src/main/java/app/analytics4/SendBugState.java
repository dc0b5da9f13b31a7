/*
 * StateBase singleton shared through INSTANCE; it adds no fields or methods.
 */
package app.analytics4;

public final class SendBugState
extends StateBase {
    public static final SendBugState INSTANCE = new SendBugState();
}
