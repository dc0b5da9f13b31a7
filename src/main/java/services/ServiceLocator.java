package services;

/**
 * The lock under which the SDK's shared services (executors) are looked up.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }
}
