/*
 * Supplies the FreeSectionDao through the javax.inject Provider interface, chained after a
 * FreeSectionDatabase provider: get() obtains the database and hands it to
 * DataBaseModule.INSTANCE.providesFreeDao.
 */
package com.telvavia.phone.advice.main.dataIntegration;

import util.ContextChecks;

import com.telvavia.phone.advice.main.db.FreeSectionDao;
import com.telvavia.phone.advice.main.db.FreeSectionDatabase;

import javax.inject.Provider;

public final class DataBaseModule_ProvidesFreeDaoFactory implements Provider {
  private final Provider<FreeSectionDatabase> databaseProvider;

  public DataBaseModule_ProvidesFreeDaoFactory(Provider<FreeSectionDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FreeSectionDao get() {
    return providesFreeDao(databaseProvider.get());
  }

  public static DataBaseModule_ProvidesFreeDaoFactory create(
      Provider<FreeSectionDatabase> databaseProvider) {
    return new DataBaseModule_ProvidesFreeDaoFactory(databaseProvider);
  }

  /**
   * Takes the database directly, so it can be called without any provider; the DAO passes through
   * ContextChecks.checkNotNull before it is returned.
   */
  public static FreeSectionDao providesFreeDao(FreeSectionDatabase database) {
    FreeSectionDao dao = DataBaseModule.INSTANCE.providesFreeDao(database);
    ContextChecks.checkNotNull(dao);
    return dao;
  }
}
