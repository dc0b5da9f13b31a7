package state;

/**
 * The feature runs.
 */
public final class StartedState extends State {
}
