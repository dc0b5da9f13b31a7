package dispatch;

/**
 * Supplies one setting's current value.
 */
public interface AudienceTarget {
    Object getValue();
}
