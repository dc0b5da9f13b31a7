package app.wrappers;

/**
 * A changeable box around one value.
 */
public final class ValueHolder {
    public Object value;

    private ValueHolder(Object value) {
        this.value = value;
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
