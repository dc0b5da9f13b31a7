package app.service;

/**
 * Marks a component that services' components are built from. It declares no members.
 */
public interface ServiceComponent {
}
