/*
 * Builds the RoomDatabase by resolving a Context from the injected provider, asking
 * DomainModule.INSTANCE for the database and passing the result through
 * ContextChecks.checkProvided before returning it. Nothing is cached here: each get() resolves the
 * context again and asks the module again.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer;

import checks.ContextChecks;

import android.content.Context;

import androidx.room.RoomDatabase;

import javax.inject.Provider;

public final class DomainModule_ProvideRoomDatabaseFactory implements Provider<RoomDatabase> {
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DomainModule_ProvideRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new DomainModule_ProvideRoomDatabaseFactory(contextProvider);
  }

  public static RoomDatabase provideRoomDatabase(Context context) {
    RoomDatabase database = DomainModule.INSTANCE.provideRoomDatabase(context);
    ContextChecks.checkProvided(database);
    return database;
  }

  @Override
  public RoomDatabase get() {
    return provideRoomDatabase(contextProvider.get());
  }
}
