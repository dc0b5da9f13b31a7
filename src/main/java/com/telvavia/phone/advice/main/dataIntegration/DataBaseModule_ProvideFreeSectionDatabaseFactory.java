/*
 * Supplies the FreeSectionDatabase through the javax.inject Provider interface, pulling a Context
 * from the wrapped provider and passing it to DataBaseModule.INSTANCE.provideFreeSectionDatabase.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import android.content.Context;

import com.telvavia.phone.advice.main.db.FreeSectionDatabase;

import javax.inject.Provider;

public final class DataBaseModule_ProvideFreeSectionDatabaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  public DataBaseModule_ProvideFreeSectionDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeSectionDatabase get() {
    return provideFreeSectionDatabase(contextProvider.get());
  }

  public static DataBaseModule_ProvideFreeSectionDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DataBaseModule_ProvideFreeSectionDatabaseFactory(contextProvider);
  }

  /**
   * Static so code that already holds a Context can build the database without a provider; the
   * module's result passes through ContextChecks.checkNotNull before it is returned.
   */
  public static FreeSectionDatabase provideFreeSectionDatabase(Context context) {
    FreeSectionDatabase database = DataBaseModule.INSTANCE.provideFreeSectionDatabase(context);
    ContextChecks.checkNotNull(database);
    return database;
  }
}
