/*
 * Supplies the AstroDataBase through the javax.inject Provider interface by wrapping a Context
 * provider and delegating construction to DataBaseModule.INSTANCE.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import android.content.Context;

import com.telvavia.phone.advice.main.db.AstroDataBase;

import javax.inject.Provider;

public final class DataBaseModule_ProvideDatabaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  public DataBaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: each call asks contextProvider for a Context and calls the module
   * again, so whether callers share one database depends on DataBaseModule and on how often get()
   * runs.
   */
  @Override
  public AstroDataBase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DataBaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DataBaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AstroDataBase provideDatabase(Context context) {
    AstroDataBase database = DataBaseModule.INSTANCE.provideDatabase(context);
    ContextChecks.checkNotNull(database);
    return database;
  }
}
