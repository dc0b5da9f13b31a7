/*
 * An AppUpdateSuccessListener subtype that holds an immutable pair of a long key and a string
 * label.
 */
package app.values;

public final class LabeledLongValue extends AppUpdateSuccessListener {
    public final long key;
    public final String label;

    public LabeledLongValue(long key, String label) {
        this.key = key;
        this.label = label;
    }
}
