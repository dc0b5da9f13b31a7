package listeners;

/**
 * Implemented by the screen told when a minor (antar) dasha period's row is picked.
 */
public interface MinorDashaListener {
}
