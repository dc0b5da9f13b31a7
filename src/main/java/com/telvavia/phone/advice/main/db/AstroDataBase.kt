/*
 * Room database holding only the home table; its response column is stored as JSON through
 * HomeTypeConverter.
 */
package com.telvavia.phone.advice.main.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        HomeEntity::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(HomeTypeConverter::class)
abstract class AstroDataBase : RoomDatabase() {

    abstract fun astroDao(): AstroDao
}
