package callbacks;

/**
 * Told of a state change (the value describes it).
 */
public interface StateCallback {
    void invoke(Object value);
}
