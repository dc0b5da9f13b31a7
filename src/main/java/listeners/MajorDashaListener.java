package listeners;

/**
 * Implemented by the screen told when a major dasha period's row is picked.
 */
public interface MajorDashaListener {
}
