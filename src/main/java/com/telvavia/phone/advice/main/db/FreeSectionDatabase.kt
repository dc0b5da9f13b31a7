/*
 * Room database holding only the free-section table, reusing HomeTypeConverter to store the
 * response object as JSON text.
 */
package com.telvavia.phone.advice.main.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        FreeSectionEntity::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(HomeTypeConverter::class)
abstract class FreeSectionDatabase : RoomDatabase() {

    abstract fun freesectionDao(): FreeSectionDao
}
