/*
 * Returns the repository from DataModule.INSTANCE on every get() call and caches nothing itself,
 * so whether callers share one instance depends on DataModule. The factory holds no state, so
 * create() hands out the single instance kept in InstanceHolder.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer;

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.repositories.BaseRepositoryBoth;

import javax.inject.Provider;

public final class DataModule_ProvideSomeDependencyFactory implements Provider<BaseRepositoryBoth<?, ?>> {
  public static DataModule_ProvideSomeDependencyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRepositoryBoth<?, ?> provideSomeDependency() {
    return DataModule.INSTANCE.provideSomeDependency();
  }

  @Override
  public BaseRepositoryBoth<?, ?> get() {
    return provideSomeDependency();
  }

  public static final class InstanceHolder {
    private static final DataModule_ProvideSomeDependencyFactory INSTANCE = new DataModule_ProvideSomeDependencyFactory();

    private InstanceHolder() {}
  }
}
