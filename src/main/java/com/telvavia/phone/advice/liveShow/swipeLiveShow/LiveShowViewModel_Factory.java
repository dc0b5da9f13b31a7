/*
 * Builds LiveShowViewModel instances from an Application provider and a MainRepository provider.
 * get asks both providers on every call and passes the results to newInstance, so each call yields
 * a new ViewModel; create and newInstance are static entry points that do the same wiring without
 * holding a factory first.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class LiveShowViewModel_Factory implements Provider<LiveShowViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<MainRepository> mMainRepositoryProvider;

    public LiveShowViewModel_Factory(
            Provider<Application> applicationProvider,
            Provider<MainRepository> mMainRepositoryProvider) {
                this.applicationProvider = applicationProvider;
                this.mMainRepositoryProvider = mMainRepositoryProvider;
    }

    @Override
    public LiveShowViewModel get() {
        // Both providers are asked each time, so whether the application and repository are shared
        // depends on how those providers are bound.
        return newInstance(this.applicationProvider.get(), this.mMainRepositoryProvider.get());
    }

    public static LiveShowViewModel_Factory create(Provider<Application> applicationProvider, Provider<MainRepository> mMainRepositoryProvider){
        return new LiveShowViewModel_Factory(applicationProvider, mMainRepositoryProvider);
    }

    /**
     * Takes ready dependencies directly, for callers that already hold both.
     */
    public static LiveShowViewModel newInstance(Application application, MainRepository mainRepository){
        return new LiveShowViewModel(application, mainRepository);
    }
}
