package transport;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import javax.inject.Provider;

/**
 * One provider class for the bindings of the activity-retained component, chosen by id: 1 is the
 * component's retained lifecycle (a new one each time; callers cache it).
 */
public final class SwitchingProvider<T> implements Provider<T> {
    public final int id;

    public SwitchingProvider(int id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 1:
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            default:
                throw new AssertionError(id);
        }
    }
}
