package sequences;

/**
 * An indexed, mutable sequence: a range of it can be set to one value, and it has a current value.
 */
public interface RechargeState {
    void setRange(int start, int end, Object value);

    Object getValue();
}
