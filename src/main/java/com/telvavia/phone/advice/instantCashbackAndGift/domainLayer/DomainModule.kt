/*
 * Registers app-wide singletons with Hilt. One provider returns the Room database from
 * AppDatabase.getInstance. The other builds a UserInfoUseCase on the repository from
 * DataModule.provideSomeDependency. Hilt reuses each result for the whole SingletonComponent.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.domainLayer

import android.content.Context

import androidx.room.RoomDatabase

import com.telvavia.phone.advice.baseCode.roomDatabase.AppDatabase
import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.DataModule
import com.telvavia.phone.advice.instantCashbackAndGift.domainLayer._useCases.UserInfoUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DomainModule {

    @Singleton
    @Provides
    fun provideRoomDatabase(@ApplicationContext context: Context): RoomDatabase {
        return AppDatabase.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideSomeDependency(): UserInfoUseCase {
        // DataModule is called directly, so only the repository argument is given and the
        // dispatcher keeps its Dispatchers.IO default; !! throws NullPointerException if it
        // returns null.
        return UserInfoUseCase(repository = DataModule.provideSomeDependency()!!)
    }

}
