package actions;

/** A unit of SDK work run later by an action runner; a failure is caught and logged there. */
public interface Action {
    Object run() throws Exception;
}
