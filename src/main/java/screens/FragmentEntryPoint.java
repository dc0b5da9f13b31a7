package screens;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A component that gives its fragments Hilt's view-model factory.
 */
public interface FragmentEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
}
