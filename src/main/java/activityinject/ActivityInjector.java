package activityinject;

/**
 * Marks a component that activities' components are built from. It declares no members.
 */
public interface ActivityInjector {
}
