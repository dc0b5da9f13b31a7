package com.telvavia.phone.advice.baseCode.roomDatabase

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@TypeConverters(Converters::class, ImageConverters::class)
abstract class AppDatabase : RoomDatabase() {

    /* Since AppDatabase needs a context, we can't simply instantiate it as a singleton inside the companion object.
       Solution: wrap AppDatabase into a singleton using a context parameter. */
    companion object {
        @VisibleForTesting
        private const val DATABASE_NAME = "users-db"

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile read skips the lock once built; the second check inside stops two
            // threads building separate instances.
            return INSTANCE ?: synchronized(this) {
                // Application context, so the singleton never holds on to an activity.
                INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(appContext: Context): AppDatabase {
            return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                // No auto-migration spec: the schema declares no @AutoMigration, and Room refuses a
                // spec it does not require ("Unexpected auto migration specs found").
                .addCallback(object : RoomDatabase.Callback(){
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }

                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }
                }).build()
        }

        object DatabaseMigrations {
            const val DB_VERSION = 1

            /**
             * Schema 1 to 2 adds a nullable TEXT column named body.
             */
            private fun MIGRATION_1_2(): Migration = object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE TABLE_NAME ADD COLUMN body TEXT")
                }
            }

            /**
             * A getter, so each read builds a new array with new Migration objects.
             */
            val MIGRATIONS: Array<Migration>
                get() = arrayOf(MIGRATION_1_2())
        }

    }
}
