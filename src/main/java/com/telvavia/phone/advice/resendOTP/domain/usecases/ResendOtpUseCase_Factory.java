/*
 * Provider that returns a new ResendOtpUseCase on every get call, built from the ResendRepository
 * the stored provider supplies at that moment; create and newInstance are the static paths to the
 * factory and to the use case.
 */
package com.telvavia.phone.advice.resendOTP.domain.usecases;

import com.telvavia.phone.advice.resendOTP.data.repository.ResendRepository;

import javax.inject.Provider;

public final class ResendOtpUseCase_Factory implements Provider<ResendOtpUseCase> {
  private final Provider<ResendRepository> repositoryProvider;

  public ResendOtpUseCase_Factory(Provider<ResendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResendOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResendOtpUseCase_Factory create(Provider<ResendRepository> repositoryProvider) {
    return new ResendOtpUseCase_Factory(repositoryProvider);
  }

  public static ResendOtpUseCase newInstance(ResendRepository repository) {
    return new ResendOtpUseCase(repository);
  }
}
