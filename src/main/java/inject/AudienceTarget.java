package inject;

/**
 * Provides an instance when asked.
 */
public interface AudienceTarget {
    Object get();
}
