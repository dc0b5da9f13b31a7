package app.di;

/**
 * Marks a component that the components of views inside its activities are built from. It declares no members.
 */
public interface ViewInjector {
}
