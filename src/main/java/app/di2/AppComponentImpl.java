/*
 * Root injection component built over an application context module. Its constructor creates one
 * memoized provider for each network, API-service, database and DAO binding; each is a
 * ModuleProvider tagged with an id that ModuleProvider.get switches on. Bindings that depend on
 * others reach them through this object's provider fields, so a provider resolves its dependencies
 * only when it is first asked for a value. Activity-retained components are built from it through
 * retainedComponentBuilder, and each one keeps a reference back to it.
 */
package app.di2;

import activityinject.ActivityInjector;

import serviceinject.ServiceInjector;

import viewinject.ViewInjector;

import com.telvavia.phone.advice.services.NewMyApplication;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent, ActivityInjector, ServiceInjector, ViewInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    /**
     * Alias of this, used when handing the component to providers and to the anonymous builder,
     * whose own this is the builder.
     */
    public final AppComponentImpl self = this;

    /**
     * Read by ModuleProvider cases 15 and 17 to obtain the application Context for the two
     * databases.
     */
    public final ApplicationContextModule appModule;

    /**
     * Assigned once in the constructor and read by ModuleProvider. A null here at get time would
     * throw, so a new binding needs both an assignment and a switch case.
     */
    public Provider retrofit2Provider;
    public Provider retrofit4Provider;
    public Provider retrofit5Provider;
    public Provider retrofit6Provider;

    public Provider loggingInterceptorProvider;
    public Provider httpClientProvider;
    public Provider converterFactoryProvider;
    public Provider retrofitProvider;
    public Provider apiServiceProvider;
    public Provider apiServiceBlogProvider;
    public Provider apiServiceNumerologyProvider;
    public Provider apiServiceMultiQueueProvider;
    public Provider apiServiceProductBookingProvider;
    public Provider apiServiceVoiceCallingProvider;
    public Provider databaseProvider;
    public Provider daoProvider;
    public Provider freeSectionDatabaseProvider;
    public Provider freeDaoProvider;

    /**
     * Both initializers run before the constructor returns, so every provider field is set before
     * any outside caller can ask a provider for a value.
     */
    public AppComponentImpl(ApplicationContextModule appModule) {
        this.appModule = appModule;
        initialize();
        initialize2();
    }

    /**
     * The application has no injected members, so there is nothing to set.
     */
    @Override
    public void inject(NewMyApplication application) {
    }

    /**
     * Each build makes a new activity-retained component over this one; the saved-state holder is
     * checked but nothing here reads it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new SubComponentImpl(self);
            }
        };
    }

    /**
     * No module binds @DisableFragmentGetContextFix, so the set is empty and the fix stays on.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.<Boolean>of();
    }

    /**
     * DoubleCheck.provider memoizes, so each binding is built at most once per component, and
     * every Retrofit below shares one HTTP client and one converter factory. Example:
     * apiServiceProvider (id 0) asks retrofitProvider (id 1), which asks httpClientProvider (id
     * 2), which asks loggingInterceptorProvider (id 3).
     */
    private void initialize() {
        this.loggingInterceptorProvider = DoubleCheck.provider(new ModuleProvider<>(self, 3));
        this.httpClientProvider = DoubleCheck.provider(new ModuleProvider<>(self, 2));
        this.converterFactoryProvider = DoubleCheck.provider(new ModuleProvider<>(self, 4));
        this.retrofitProvider = DoubleCheck.provider(new ModuleProvider<>(self, 1));
        this.apiServiceProvider = DoubleCheck.provider(new ModuleProvider<>(self, 0));
        this.retrofit2Provider = DoubleCheck.provider(new ModuleProvider<>(self, 6));
        this.apiServiceBlogProvider = DoubleCheck.provider(new ModuleProvider<>(self, 5));
        this.apiServiceNumerologyProvider = DoubleCheck.provider(new ModuleProvider<>(self, 7));
        this.retrofit4Provider = DoubleCheck.provider(new ModuleProvider<>(self, 9));
        this.apiServiceMultiQueueProvider = DoubleCheck.provider(new ModuleProvider<>(self, 8));
        this.retrofit5Provider = DoubleCheck.provider(new ModuleProvider<>(self, 11));
        this.apiServiceProductBookingProvider = DoubleCheck.provider(new ModuleProvider<>(self, 10));
        this.retrofit6Provider = DoubleCheck.provider(new ModuleProvider<>(self, 13));
        this.apiServiceVoiceCallingProvider = DoubleCheck.provider(new ModuleProvider<>(self, 12));
        this.databaseProvider = DoubleCheck.provider(new ModuleProvider<>(self, 15));
        this.daoProvider = DoubleCheck.provider(new ModuleProvider<>(self, 14));
    }

    /**
     * The free-section database (id 17) and its DAO (id 16), wired the same way as
     * databaseProvider and daoProvider.
     */
    private void initialize2() {
        this.freeSectionDatabaseProvider = DoubleCheck.provider(new ModuleProvider<>(self, 17));
        this.freeDaoProvider = DoubleCheck.provider(new ModuleProvider<>(self, 16));
    }
}
