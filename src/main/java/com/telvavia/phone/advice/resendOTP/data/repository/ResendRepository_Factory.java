/*
 * Provider that builds a new ResendRepository on each get call from the ResendOTPSource its stored
 * provider yields; create wraps a provider, and newInstance takes a source directly.
 */
package com.telvavia.phone.advice.resendOTP.data.repository;

import com.telvavia.phone.advice.resendOTP.data.ResendOTPSource;

import javax.inject.Provider;

public final class ResendRepository_Factory implements Provider<ResendRepository> {
  private final Provider<ResendOTPSource> mRemoteDataSourceProvider;

  public ResendRepository_Factory(Provider<ResendOTPSource> mRemoteDataSourceProvider) {
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  @Override
  public ResendRepository get() {
    // Each call asks the source provider again, so whether the source is shared depends on that
    // provider.
    return newInstance(mRemoteDataSourceProvider.get());
  }

  public static ResendRepository_Factory create(
      Provider<ResendOTPSource> mRemoteDataSourceProvider) {
    return new ResendRepository_Factory(mRemoteDataSourceProvider);
  }

  public static ResendRepository newInstance(ResendOTPSource mRemoteDataSource) {
    return new ResendRepository(mRemoteDataSource);
  }
}
