package state;

/**
 * A state of a feature that observers follow (started, stopped, ...).
 */
public abstract class State {
}
