package listeners;

/**
 * Implemented by the screen told when the dasha screen takes the periods of its levels.
 */
public interface DashaDataListener {
}
