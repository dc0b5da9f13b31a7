/*
 * Produces FreeViewModel objects from three stored providers: Application, MainRepository and
 * LocalDataSource. The constructor and create only keep the providers. get resolves all three on
 * each call and passes them to newInstance, so each call creates a new FreeViewModel. newInstance
 * is the single place that calls the FreeViewModel constructor, and it can be used directly when
 * the three dependencies are already at hand.
 */
package com.telvavia.phone.advice.main.viewmodel;

import android.app.Application;

import com.telvavia.phone.advice.main.db.LocalDataSource;
import com.telvavia.phone.advice.main.network.MainRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeViewModel_Factory implements Provider<FreeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public FreeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public FreeViewModel get() {
    // Java evaluates these arguments left to right, so the Application is obtained first and
    // LocalDataSource last, matching the parameter order of FreeViewModel's constructor.
    return newInstance(applicationProvider.get(), mMainRepositoryProvider.get(), localDataSourceProvider.get());
  }

  public static FreeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new FreeViewModel_Factory(applicationProvider, mMainRepositoryProvider, localDataSourceProvider);
  }

  public static FreeViewModel newInstance(Application application,
      MainRepository mMainRepository, LocalDataSource localDataSource) {
    return new FreeViewModel(application, mMainRepository, localDataSource);
  }
}
