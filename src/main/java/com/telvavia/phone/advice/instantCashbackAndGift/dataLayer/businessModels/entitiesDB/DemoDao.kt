/*
 * Room DAO for the users table that observes, clears and bulk-writes DemoEntity rows.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.entitiesDB

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface DemoDao {
  
  /**
   * LiveData re-emits whenever the users table changes.
   */
  @Query("SELECT * FROM users")
  fun getAll(): LiveData<List<DemoEntity>>

  @Query("DELETE FROM users")
  fun deleteAll()

  /**
   * REPLACE deletes a conflicting row before inserting; upsertAll updates it instead.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(comments: List<DemoEntity>)
  
  @Upsert
  fun upsertAll(comments: List<DemoEntity>)
}
