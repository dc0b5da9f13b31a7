/*
 * Creates HomeViewModel objects from providers for the Application, MainRepository and
 * ResendOtpUseCase. The providers are stored at construction, through either the constructor or
 * create, and are resolved only inside get. Each get call resolves each provider once before
 * newInstance builds the view model, so every get returns a new HomeViewModel. newInstance can
 * also be called directly when the three dependencies already exist.
 */
package com.telvavia.phone.advice.main.viewmodel;

import android.app.Application;

import com.telvavia.phone.advice.main.network.MainRepository;
import com.telvavia.phone.advice.resendOTP.domain.usecases.ResendOtpUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.resendOtpUseCaseProvider = resendOtpUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments resolve left to right, first Application, then MainRepository, then
    // ResendOtpUseCase, in the same order as HomeViewModel's constructor parameters.
    return newInstance(applicationProvider.get(), mainRepositoryProvider.get(), resendOtpUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider) {
    return new HomeViewModel_Factory(applicationProvider, mainRepositoryProvider, resendOtpUseCaseProvider);
  }

  public static HomeViewModel newInstance(Application application,
      MainRepository mainRepository, ResendOtpUseCase resendOtpUseCase) {
    return new HomeViewModel(application, mainRepository, resendOtpUseCase);
  }
}
