package app.components;

import androidx.lifecycle.SavedStateHandle;

import app.di2.AppComponentImpl;
import app.di2.SubComponentImpl;
import app.di2.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component of one view model over the app and activity-retained
 * components. The saved-state handle and the lifecycle must be given before build(); the view
 * models here take neither, so they are only checked.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
    public final int kind;
    public final AppComponentImpl singletonImpl;
    public final SubComponentImpl retainedImpl;
    public final boolean assisted;

    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ComponentBuilder(int kind, AppComponentImpl singletonImpl, SubComponentImpl retainedImpl, boolean assisted) {
        this.kind = kind;
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
        this.assisted = assisted;
    }

    @Override
    public ComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(singletonImpl, retainedImpl);
    }
}
