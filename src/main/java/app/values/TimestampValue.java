/*
 * An AppUpdateSuccessListener subtype that holds a single immutable long value.
 */
package app.values;

public final class TimestampValue extends AppUpdateSuccessListener {
    public final long value;

    public TimestampValue(long value) {
        this.value = value;
    }
}
