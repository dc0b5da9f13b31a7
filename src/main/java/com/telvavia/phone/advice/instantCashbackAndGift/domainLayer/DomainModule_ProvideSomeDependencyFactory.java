/*
 * Returns the UserInfoUseCase made by DomainModule.INSTANCE, after first passing it to
 * ContextChecks.checkProvided. The factory is a stateless singleton from InstanceHolder. Each
 * get() asks the module again, so reuse of one use case depends on DomainModule.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer;

import checks.ContextChecks;

import com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases.UserInfoUseCase;

import javax.inject.Provider;

public final class DomainModule_ProvideSomeDependencyFactory implements Provider<UserInfoUseCase> {
  public static DomainModule_ProvideSomeDependencyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoUseCase provideSomeDependency() {
    UserInfoUseCase useCase = DomainModule.INSTANCE.provideSomeDependency();
    ContextChecks.checkProvided(useCase);
    return useCase;
  }

  @Override
  public UserInfoUseCase get() {
    return provideSomeDependency();
  }

  public static final class InstanceHolder {
    private static final DomainModule_ProvideSomeDependencyFactory INSTANCE = new DomainModule_ProvideSomeDependencyFactory();

    private InstanceHolder() {}
  }
}
