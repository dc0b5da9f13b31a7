/*
 * Room access for cached free-section responses keyed by language id; the helpers stamp timestamps
 * on the nested response, then insert with replace.
 */
package com.telvavia.phone.advice.main.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class FreeSectionDao {

    /**
     * Returns null when no row exists for that language id.
     */
    @Query("SELECT * FROM FREE_SECTION_TABLE where languageId =:id")
    abstract fun readFreeSectionData(id: String): FreeSectionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(data: FreeSectionEntity)

    @Update
    abstract fun update(data: FreeSectionEntity)

    /**
     * Insert operation with automatic createdAt/modifiedAt timestamp
     */
    fun insertWithTimestamp(data: FreeSectionEntity) {
        // The two clock reads can differ by a millisecond, so createdAt and modifiedAt need not
        // match.
        data.freeSectionResponse.createdAt = System.currentTimeMillis()
        data.freeSectionResponse.modifiedAt = System.currentTimeMillis()
        
        insert(data)
    }

    /**
     * Insert (replace) operation that only sets modifiedAt
     */
    fun updateWithTimestamp(data: FreeSectionEntity) {
        // createdAt is left unchanged
        data.freeSectionResponse.modifiedAt = System.currentTimeMillis()
        
        // Uses REPLACE, so a missing row is created; createdAt keeps whatever the passed object
        // carries.
        insert(data)
    }
}
