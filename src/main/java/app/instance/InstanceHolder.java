/*
 * Holds one shared instance, created eagerly when the class loads.
 */
package app.instance;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
