/*
 * Holds two pieces for ProductBookingViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule.provide returns its fully qualified class name as a string key.
 */
package com.telvavia.phone.advice.productSelling.viewModel;

import androidx.lifecycle.ViewModel;

public final class ProductBookingViewModel_HiltModules {
    private ProductBookingViewModel_HiltModules() {}

    public static abstract class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(ProductBookingViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static String provide() {
            return "com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel";
        }
    }
}
