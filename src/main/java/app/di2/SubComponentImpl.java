package app.di2;

import transport.SwitchingProvider;

import scoping.ScopedProviders;

import javax.inject.Provider;

/**
 * Keeps its parent component. provider is built once, in the constructor.
 */
public final class SubComponentImpl extends AbstractAppComponent {
    public final AppComponentImpl appComponent;

    public final SubComponentImpl self = this;

    public Provider provider;

    public SubComponentImpl(AppComponentImpl appComponent) {
        // Assigned before initialize() so the provider setup runs with the parent already set.
        this.appComponent = appComponent;
        initialize();
    }

    private void initialize() {
        this.provider = ScopedProviders.cached(new SwitchingProvider(1));
    }
}
