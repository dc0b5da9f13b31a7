/*
 * Supplies the AstroDao through the javax.inject Provider interface. It depends on a Provider of
 * AstroDataBase rather than a Context, so the database provider must be built first and passed to
 * create.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.db.AstroDao;
import com.telvavia.phone.advice.main.db.AstroDataBase;

import javax.inject.Provider;

public final class DataBaseModule_ProvidesDaoFactory implements Provider {
  private final Provider<AstroDataBase> databaseProvider;

  public DataBaseModule_ProvidesDaoFactory(Provider<AstroDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call fetches the database again before asking for a DAO; no DAO is kept here.
   */
  @Override
  public AstroDao get() {
    return providesDao(databaseProvider.get());
  }

  public static DataBaseModule_ProvidesDaoFactory create(Provider<AstroDataBase> databaseProvider) {
    return new DataBaseModule_ProvidesDaoFactory(databaseProvider);
  }

  public static AstroDao providesDao(AstroDataBase database) {
    AstroDao dao = DataBaseModule.INSTANCE.providesDao(database);
    ContextChecks.checkNotNull(dao);
    return dao;
  }
}
