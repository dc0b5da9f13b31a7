package ctstate;

/** The analytics SDK's per-instance state, set up with its context and config. */
public class StateHolder {
}
