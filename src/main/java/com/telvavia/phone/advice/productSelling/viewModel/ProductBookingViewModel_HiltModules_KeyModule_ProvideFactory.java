/*
 * Provider of the view model's string key. get delegates to the static provide, which takes
 * KeyModule's value and runs it through ContextChecks.checkNotNull before returning it. create
 * hands out one shared instance from InstanceHolder, built once when that holder class is first
 * initialized.
 */
package com.telvavia.phone.advice.productSelling.viewModel;

import checks.ContextChecks;

import javax.inject.Provider;

public final class ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = ProductBookingViewModel_HiltModules.KeyModule.provide();
        ContextChecks.checkNotNull(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}

        public static ProductBookingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
