/*
 * Constructs a new UserInfoUseCase on each get() call, resolving a coroutine dispatcher and a
 * repository from the two providers stored at construction. The constructor and create() build the
 * factory in the same way. Callers that already hold both values can use newInstance and skip the
 * providers.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases;

import kotlinx.coroutines.CoroutineDispatcher;

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories.BaseRepositoryBoth;

import javax.inject.Provider;

public final class UserInfoUseCase_Factory implements Provider<UserInfoUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<BaseRepositoryBoth<?, ?>> repositoryProvider;

  public UserInfoUseCase_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<BaseRepositoryBoth<?, ?>> repositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoUseCase get() {
    // The dispatcher provider is resolved before the repository provider, in the same order as the
    // arguments of the UserInfoUseCase constructor.
    return newInstance(coroutineDispatcherProvider.get(), repositoryProvider.get());
  }

  public static UserInfoUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<BaseRepositoryBoth<?, ?>> repositoryProvider) {
    return new UserInfoUseCase_Factory(coroutineDispatcherProvider, repositoryProvider);
  }

  public static UserInfoUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      BaseRepositoryBoth<?, ?> repository) {
    return new UserInfoUseCase(coroutineDispatcher, repository);
  }
}
