package viewinject;

/**
 * Marks a component that views' components are built from. It declares no members.
 */
public interface ViewInjector {
}
