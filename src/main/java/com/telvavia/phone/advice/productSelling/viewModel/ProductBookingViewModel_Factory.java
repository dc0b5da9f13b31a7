/*
 * Provider that builds ProductBookingViewModel instances from an Application provider and a
 * MainRepository provider. get() asks both providers at call time and passes the results to
 * newInstance, so each call yields a new view model; create is a static shortcut for the
 * constructor.
 */
package com.telvavia.phone.advice.productSelling.viewModel;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

public final class ProductBookingViewModel_Factory implements Provider {
    private final Provider<Application> applicationProvider;

    private final Provider<MainRepository> mainRepositoryProvider;

    public ProductBookingViewModel_Factory(Provider<Application> applicationProvider,
                                           Provider<MainRepository> mainRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.mainRepositoryProvider = mainRepositoryProvider;
    }

    @Override
    public ProductBookingViewModel get() {
        return newInstance(applicationProvider.get(), mainRepositoryProvider.get());
    }

    public static ProductBookingViewModel_Factory create(
            Provider<Application> applicationProvider, Provider<MainRepository> mainRepositoryProvider) {
        return new ProductBookingViewModel_Factory(applicationProvider, mainRepositoryProvider);
    }

    /**
     * Builds the view model straight from ready values, with no providers involved.
     */
    public static ProductBookingViewModel newInstance(Application application,
                                                      MainRepository mainRepository) {
        return new ProductBookingViewModel(application, mainRepository);
    }
}
