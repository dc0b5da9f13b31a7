/*
 * Room queries that read and write the home table of cached home responses.
 */
package com.telvavia.phone.advice.main.db

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AstroDao {

    @Query("SELECT * FROM HOME_TABLE ORDER By id ASC")
    fun readHomeData(): Flow<List<HomeEntity>>

    /**
     * A row whose id already exists is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHomeData(mHomeEntity: HomeEntity)

}
