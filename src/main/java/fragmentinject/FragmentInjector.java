package fragmentinject;

/**
 * Marks a component that fragments' components are built from. It declares no members.
 */
public interface FragmentInjector {
}
