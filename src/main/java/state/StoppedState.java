package state;

/**
 * The feature stopped.
 */
public final class StoppedState extends State {
}
