/*
 * Base for the view-model component: gathers Hilt's view-model component, factory entry point and
 * generated-component interfaces, declaring no members.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
