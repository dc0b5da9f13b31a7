/*
 * Row wrapping a home response; id is not generated and stays 0 unless set, so replace-inserts
 * overwrite one row.
 */
package com.telvavia.phone.advice.main.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telvavia.phone.advice.main.model.homeExpo2.HomeExpoResponse

@Entity(tableName = "home_table")
class HomeEntity(
    var mHomeExpoResponse: HomeExpoResponse
) {
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0
}
