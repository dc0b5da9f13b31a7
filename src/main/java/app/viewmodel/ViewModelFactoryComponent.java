package app.viewmodel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A component that gives its activities Hilt's view-model factory.
 */
public interface ViewModelFactoryComponent extends DefaultViewModelFactories.ActivityEntryPoint {
}
