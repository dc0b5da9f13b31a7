package app.viewmodel;

/**
 * Marks a component that builds the view-model factory of its activities. It declares no members.
 */
public interface ViewModelFactoryComponent {
}
