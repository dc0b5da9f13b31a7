/*
 * Supplies Hilt with two Room databases, each stored in its own file, and the DAO taken from each.
 * Both databases and both DAOs are app-wide singletons, so every injected DAO talks to one shared
 * database instance. Room opens the file lazily, on first access rather than at build().
 */
package com.telvavia.phone.advice.main.dataIntegration

import android.content.Context
import androidx.room.Room
import com.telvavia.phone.advice.main.db.AstroDataBase
import com.telvavia.phone.advice.main.db.FreeSectionDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object DataBaseModule {

    @Singleton
    @Provides
    fun provideDatabase(
        @ApplicationContext context: Context
    ) = Room.databaseBuilder(
        context,AstroDataBase::class.java, "database_name"
    ).build()

    @Singleton
    @Provides
    fun provideFreeSectionDatabase(
        @ApplicationContext context: Context
    ) = Room.databaseBuilder(
        context,FreeSectionDatabase::class.java, "free_section_database"
    ).build()

    @Singleton
    @Provides
    fun providesDao(
        database: AstroDataBase
    ) = database.astroDao()



    @Singleton
    @Provides
    fun providesFreeDao(
        database: FreeSectionDatabase
    ) = database.freesectionDao()
}
