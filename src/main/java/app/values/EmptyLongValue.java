/*
 * An AppUpdateSuccessListener subtype whose constructor takes a long but stores nothing.
 */
package app.values;

public final class EmptyLongValue extends AppUpdateSuccessListener {
    public EmptyLongValue(long value) {
    }
}
