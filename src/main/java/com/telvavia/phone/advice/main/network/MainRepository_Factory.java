/*
 * Builds MainRepository objects for dependency injection. get() asks each stored provider for one
 * RemoteDataSource and one LocalDataSource on every call and hands both to newInstance, which
 * calls the constructor. create only wraps the two providers, so nothing is fetched until get
 * runs.
 */
package com.telvavia.phone.advice.main.network;

import com.telvavia.phone.advice.main.db.LocalDataSource;

import javax.inject.Provider;

public final class MainRepository_Factory implements Provider {
  private final Provider<RemoteDataSource> mRemoteDataSourceProvider;

  private final Provider<LocalDataSource> mLocalDataSourceProvider;

  public MainRepository_Factory(Provider<RemoteDataSource> mRemoteDataSourceProvider,
      Provider<LocalDataSource> mLocalDataSourceProvider) {
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
  }

  @Override
  public MainRepository get() {
    // Both providers are queried again on each call, so whether the data sources are shared
    // between repositories depends on how those providers are scoped.
    return newInstance(mRemoteDataSourceProvider.get(), mLocalDataSourceProvider.get());
  }

  public static MainRepository_Factory create(
      Provider<RemoteDataSource> mRemoteDataSourceProvider,
      Provider<LocalDataSource> mLocalDataSourceProvider) {
    return new MainRepository_Factory(mRemoteDataSourceProvider, mLocalDataSourceProvider);
  }

  public static MainRepository newInstance(RemoteDataSource mRemoteDataSource,
      LocalDataSource mLocalDataSource) {
    return new MainRepository(mRemoteDataSource, mLocalDataSource);
  }
}
