/*
 * Creates ChoghadiyaViewModel instances for injection. On every call, get asks the Application
 * provider for a value and passes it to newInstance, so each get returns a new view model; create
 * and newInstance are static entry points to the same steps.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class ChoghadiyaViewModel_Factory implements Provider {
   private final Provider<Application> applicationProvider;

   public ChoghadiyaViewModel_Factory(Provider<Application> applicationProvider) {
      this.applicationProvider = applicationProvider;
   }

   public static ChoghadiyaViewModel_Factory create(Provider<Application> provider) {
      return new ChoghadiyaViewModel_Factory(provider);
   }

   public static ChoghadiyaViewModel newInstance(Application application) {
      return new ChoghadiyaViewModel(application);
   }

   public ChoghadiyaViewModel get() {
      return newInstance(this.applicationProvider.get());
   }
}
