/*
 * Activity-retained component built by AppComponentImpl's retained builder. It keeps the parent
 * component and builds ActivityComponentImpl instances that receive both the parent and this
 * object. The activity passed to the builder is only null-checked, not kept.
 */
package app.di2;

import transport.SwitchingProvider;

import scoping.ScopedProviders;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubComponentImpl extends AbstractAppComponent {
    public final AppComponentImpl appComponent;

    /**
     * Alias of this for the anonymous builder, whose own this is the builder.
     */
    public final SubComponentImpl self = this;

    public Provider provider;

    public SubComponentImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
        initialize();
    }

    private void initialize() {
        // The retained lifecycle is served from this one provider, and
        // getActivityRetainedLifecycle casts whatever it returns.
        this.provider = ScopedProviders.cached(new SwitchingProvider(1));
    }

    /**
     * Each build makes a new activity component over this retained component and its parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(appComponent, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Throws ClassCastException if the provider yields anything other than an
        // ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
